/*
 * Holds a five-field request record (aid, name, phone, count, fee) and converts it to and from
 * Thrift protocols. The numeric fields have presence bits in __isset_bitfield, while the two
 * strings count as present whenever they are non-null. read and write choose a codec from the
 * schemes map by the protocol's scheme class. The standard codec writes tagged fields ending in a
 * stop marker; the tuple codec writes a five-bit presence mask followed by only the present
 * values. Java serialization goes through the same write and read in compact form, and equals,
 * hashCode and compareTo give value semantics for collections and sorting.
 */
package zeus;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * The fields are public and can be assigned directly, but that does not touch the presence bits.
 * Code that bypasses the setters must call the matching set...IsSet method if the tuple codec,
 * compareTo or isSet should see the value.
 */
public class ReqDiscoveryActivityJoin implements TBase<ReqDiscoveryActivityJoin, ReqDiscoveryActivityJoin._Fields>, Serializable, Cloneable, Comparable<ReqDiscoveryActivityJoin> {
  /**
   * Struct name passed to writeStructBegin by the standard codec.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ReqDiscoveryActivityJoin");

  /**
   * Each descriptor pairs a wire name with its type and numeric id. Ids 1 to 5 must match the
   * cases in findByThriftId and in the standard reader, or incoming fields are skipped.
   */
  private static final TField AID_FIELD_DESC = new TField("aid", TType.I64, (short)1);
  private static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)2);
  private static final TField PHONE_FIELD_DESC = new TField("phone", TType.STRING, (short)3);
  private static final TField COUNT_FIELD_DESC = new TField("count", TType.I32, (short)4);
  private static final TField FEE_FIELD_DESC = new TField("fee", TType.I32, (short)5);

  /**
   * Maps a scheme class to the factory for its codec. read and write look up the entry with the
   * protocol's getScheme(), so a protocol reporting any other class gets null here and fails with
   * a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ReqDiscoveryActivityJoinStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReqDiscoveryActivityJoinTupleSchemeFactory());
  }

  /**
   * Before any assignment these hold zero or null. For aid, count and fee, a zero value can only
   * be told apart from "unset" through the bit mask.
   */
  public long aid;
  public String name;
  public String phone;
  public int count;
  public int fee;

  /**
   * Names each field for the generic TBase accessors; every constant carries its wire id and the
   * name used by findByName.
   */
  public enum _Fields implements TFieldIdEnum {
    AID((short)1, "aid"),
    NAME((short)2, "name"),
    PHONE((short)3, "phone"),
    COUNT((short)4, "count"),
    FEE((short)5, "fee");

    /**
     * Filled once from every constant in the static block below. findByName therefore returns null
     * for any unknown name, including one that differs only in case.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Maps a wire id to its constant; any id outside 1 to 5 yields null rather than an exception.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // AID
          return AID;
        case 2: // NAME
          return NAME;
        case 3: // PHONE
          return PHONE;
        case 4: // COUNT
          return COUNT;
        case 5: // FEE
          return FEE;
        default:
          return null;
      }
    }

    /**
     * Same lookup, but an unknown id becomes an IllegalArgumentException; for example, id 6 gives
     * the message "Field 6 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Bit positions in __isset_bitfield: aid is worth 1, count 2 and fee 4, so a fully set record
   * holds 7. name and phone need no bit because null marks them unset.
   */
  private static final int __AID_ISSET_ID = 0;
  private static final int __COUNT_ISSET_ID = 1;
  private static final int __FEE_ISSET_ID = 2;
  /**
   * A byte has room for eight flags, and only the low three are used.
   */
  private byte __isset_bitfield = 0;
  /**
   * Read-only per-field metadata, registered globally under this class so library code can find it
   * by class. Every field has DEFAULT requirement, so no field is enforced on read or write.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.AID, new FieldMetaData("aid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PHONE, new FieldMetaData("phone", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.COUNT, new FieldMetaData("count", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.FEE, new FieldMetaData("fee", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ReqDiscoveryActivityJoin.class, metaDataMap);
  }

  /**
   * Leaves every field at zero or null, with all presence bits clear.
   */
  public ReqDiscoveryActivityJoin() {
  }

  public ReqDiscoveryActivityJoin(
    long aid,
    String name,
    String phone,
    int count,
    int fee)
  {
    // Runs the no-arg constructor, then marks all three numeric fields set even when the passed
    // value is zero. The strings count as set only if they are non-null.
    this();
    this.aid = aid;
    setAidIsSet(true);
    this.name = name;
    this.phone = phone;
    this.count = count;
    setCountIsSet(true);
    this.fee = fee;
    setFeeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ReqDiscoveryActivityJoin(ReqDiscoveryActivityJoin other) {
    // Copies the presence bits first so the copy reports the same set or unset state. The string
    // references are taken as they are, and a null source string stays null because the guard
    // skips it.
    __isset_bitfield = other.__isset_bitfield;
    this.aid = other.aid;
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetPhone()) {
      this.phone = other.phone;
    }
    this.count = other.count;
    this.fee = other.fee;
  }

  /**
   * Builds the new instance through the copying constructor above, so both objects have identical
   * values and presence bits.
   */
  public ReqDiscoveryActivityJoin deepCopy() {
    return new ReqDiscoveryActivityJoin(this);
  }

  @Override
  public void clear() {
    // Returns the object to the state of a fresh no-arg instance: every bit cleared and every
    // value zeroed or nulled.
    setAidIsSet(false);
    this.aid = 0;
    this.name = null;
    this.phone = null;
    setCountIsSet(false);
    this.count = 0;
    setFeeIsSet(false);
    this.fee = 0;
  }

  public long getAid() {
    return this.aid;
  }

  /**
   * Setters return this so calls can chain. For example, new
   * ReqDiscoveryActivityJoin().setAid(5).setCount(2) leaves the mask at 1 + 2 = 3.
   */
  public ReqDiscoveryActivityJoin setAid(long aid) {
    this.aid = aid;
    setAidIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit. The stored aid stays, so getAid still returns it and the
   * standard codec still writes it.
   */
  public void unsetAid() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AID_ISSET_ID);
  }

  /** Returns true if field aid is set (has been assigned a value) and false otherwise */
  public boolean isSetAid() {
    return EncodingUtils.testBit(__isset_bitfield, __AID_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 without changing aid itself.
   */
  public void setAidIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AID_ISSET_ID, value);
  }

  public String getName() {
    return this.name;
  }

  /**
   * Passing null here has the same effect as unsetName, since presence of name means only that it
   * is non-null.
   */
  public ReqDiscoveryActivityJoin setName(String name) {
    this.name = name;
    return this;
  }

  public void unsetName() {
    this.name = null;
  }

  /** Returns true if field name is set (has been assigned a value) and false otherwise */
  public boolean isSetName() {
    return this.name != null;
  }

  /**
   * Only false has an effect, and it nulls name; true cannot mark a null name as set.
   */
  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  public String getPhone() {
    return this.phone;
  }

  public ReqDiscoveryActivityJoin setPhone(String phone) {
    this.phone = phone;
    return this;
  }

  public void unsetPhone() {
    this.phone = null;
  }

  /** Returns true if field phone is set (has been assigned a value) and false otherwise */
  public boolean isSetPhone() {
    return this.phone != null;
  }

  public void setPhoneIsSet(boolean value) {
    if (!value) {
      this.phone = null;
    }
  }

  public int getCount() {
    return this.count;
  }

  public ReqDiscoveryActivityJoin setCount(int count) {
    this.count = count;
    setCountIsSet(true);
    return this;
  }

  /**
   * Like unsetAid, this leaves the count value in place.
   */
  public void unsetCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __COUNT_ISSET_ID);
  }

  /** Returns true if field count is set (has been assigned a value) and false otherwise */
  public boolean isSetCount() {
    return EncodingUtils.testBit(__isset_bitfield, __COUNT_ISSET_ID);
  }

  public void setCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __COUNT_ISSET_ID, value);
  }

  public int getFee() {
    return this.fee;
  }

  public ReqDiscoveryActivityJoin setFee(int fee) {
    this.fee = fee;
    setFeeIsSet(true);
    return this;
  }

  public void unsetFee() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FEE_ISSET_ID);
  }

  /** Returns true if field fee is set (has been assigned a value) and false otherwise */
  public boolean isSetFee() {
    return EncodingUtils.testBit(__isset_bitfield, __FEE_ISSET_ID);
  }

  public void setFeeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FEE_ISSET_ID, value);
  }

  /**
   * Generic setter: null unsets the field; otherwise the value is cast to the field's boxed type.
   * An Integer passed for AID, or a Long for COUNT, throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case AID:
      if (value == null) {
        unsetAid();
      } else {
        setAid((Long)value);
      }
      break;

    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case PHONE:
      if (value == null) {
        unsetPhone();
      } else {
        setPhone((String)value);
      }
      break;

    case COUNT:
      if (value == null) {
        unsetCount();
      } else {
        setCount((Integer)value);
      }
      break;

    case FEE:
      if (value == null) {
        unsetFee();
      } else {
        setFee((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns the raw value boxed, whatever its presence: an unset count comes back as Integer 0 and
   * an unset name as null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AID:
      return getAid();

    case NAME:
      return getName();

    case PHONE:
      return getPhone();

    case COUNT:
      return getCount();

    case FEE:
      return getFee();

    }
    // Reached only if _Fields gains a constant with no case above. A null field fails earlier, at
    // the switch, with a NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly here with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AID:
      return isSetAid();
    case NAME:
      return isSetName();
    case PHONE:
      return isSetPhone();
    case COUNT:
      return isSetCount();
    case FEE:
      return isSetFee();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Only instances of this type reach the typed comparison; anything else is unequal.
    if (that instanceof ReqDiscoveryActivityJoin)
      return this.equals((ReqDiscoveryActivityJoin)that);
    return false;
  }

  /**
   * Compares field by field in id order and returns false at the first difference.
   */
  public boolean equals(ReqDiscoveryActivityJoin that) {
    if (that == null)
      return false;

    // aid, count and fee are always treated as present, so their raw values are compared even when
    // a presence bit is clear. Two objects that differ only in those bits are therefore equal.
    boolean this_present_aid = true;
    boolean that_present_aid = true;
    if (this_present_aid || that_present_aid) {
      if (!(this_present_aid && that_present_aid))
        return false;
      if (this.aid != that.aid)
        return false;
    }

    // The strings match only if both are null, or both are non-null and equal by String.equals;
    // one null and one set gives false.
    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_phone = true && this.isSetPhone();
    boolean that_present_phone = true && that.isSetPhone();
    if (this_present_phone || that_present_phone) {
      if (!(this_present_phone && that_present_phone))
        return false;
      if (!this.phone.equals(that.phone))
        return false;
    }

    boolean this_present_count = true;
    boolean that_present_count = true;
    if (this_present_count || that_present_count) {
      if (!(this_present_count && that_present_count))
        return false;
      if (this.count != that.count)
        return false;
    }

    boolean this_present_fee = true;
    boolean that_present_fee = true;
    if (this_present_fee || that_present_fee) {
      if (!(this_present_fee && that_present_fee))
        return false;
      if (this.fee != that.fee)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same presence rules as equals: each field adds a presence flag and, when
    // present, its value. Equal objects therefore build equal lists and equal hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_aid = true;
    list.add(present_aid);
    if (present_aid)
      list.add(aid);

    boolean present_name = true && (isSetName());
    list.add(present_name);
    if (present_name)
      list.add(name);

    boolean present_phone = true && (isSetPhone());
    list.add(present_phone);
    if (present_phone)
      list.add(phone);

    boolean present_count = true;
    list.add(present_count);
    if (present_count)
      list.add(count);

    boolean present_fee = true;
    list.add(present_fee);
    if (present_fee)
      list.add(fee);

    // List.hashCode combines the elements in order, so swapping the count and fee values changes
    // the result.
    return list.hashCode();
  }

  @Override
  public int compareTo(ReqDiscoveryActivityJoin other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, an unset field sorts before a set one (Boolean false before
    // true), and values are compared only when both are set. For example, aid unset here but set
    // in other returns -1 without looking at later fields.
    lastComparison = Boolean.valueOf(isSetAid()).compareTo(other.isSetAid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAid()) {
      lastComparison = TBaseHelper.compareTo(this.aid, other.aid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      // Both names are non-null at this point, because their presence matched above and this one
      // is set; they are compared in natural string order.
      lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPhone()).compareTo(other.isSetPhone());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhone()) {
      lastComparison = TBaseHelper.compareTo(this.phone, other.phone);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCount()).compareTo(other.isSetCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCount()) {
      lastComparison = TBaseHelper.compareTo(this.count, other.count);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFee()).compareTo(other.isSetFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFee()) {
      lastComparison = TBaseHelper.compareTo(this.fee, other.fee);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field ties, so the two records rank equal.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Decodes from iprot into this object in place. Fields absent from the input keep their current
   * values, so callers reusing an instance may want clear() first.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Which fields reach the wire depends on the codec chosen; see the two write methods below.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints raw values whether set or not; a fresh instance gives ReqDiscoveryActivityJoin(aid:0,
    // name:null, phone:null, count:0, fee:0).
    StringBuilder sb = new StringBuilder("ReqDiscoveryActivityJoin(");
    boolean first = true;

    sb.append("aid:");
    sb.append(this.aid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("phone:");
    if (this.phone == null) {
      sb.append("null");
    } else {
      sb.append(this.phone);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("count:");
    sb.append(this.count);
    first = false;
    if (!first) sb.append(", ");
    sb.append("fee:");
    sb.append(this.fee);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks because no field is required; the standard codec still calls it after
   * reading and before writing.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization stores the struct in Thrift compact form on the object stream. Any
   * TException is wrapped in IOException to fit the method signature.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Fields missing from the stream stay at the zero or null values that deserialization leaves
      // in place.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each call hands out a new codec instance that keeps no state of its own.
   */
  private static class ReqDiscoveryActivityJoinStandardSchemeFactory implements SchemeFactory {
    public ReqDiscoveryActivityJoinStandardScheme getScheme() {
      return new ReqDiscoveryActivityJoinStandardScheme();
    }
  }

  private static class ReqDiscoveryActivityJoinStandardScheme extends StandardScheme<ReqDiscoveryActivityJoin> {

    /**
     * Reads tagged fields in any order until the STOP marker; a repeated id overwrites the earlier
     * value.
     */
    public void read(TProtocol iprot, ReqDiscoveryActivityJoin struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // AID
            // A known id arriving with an unexpected wire type is skipped rather than rejected,
            // leaving both the field and its presence bit unchanged.
            if (schemeField.type == TType.I64) {
              struct.aid = iprot.readI64();
              struct.setAidIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME
            if (schemeField.type == TType.STRING) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PHONE
            if (schemeField.type == TType.STRING) {
              struct.phone = iprot.readString();
              struct.setPhoneIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // COUNT
            if (schemeField.type == TType.I32) {
              struct.count = iprot.readI32();
              struct.setCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // FEE
            if (schemeField.type == TType.I32) {
              struct.fee = iprot.readI32();
              struct.setFeeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped, so input carrying extra fields still decodes.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field, including a skipped one, must be closed before the next readFieldBegin to
        // keep the protocol in step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * aid, count and fee are written unconditionally, even when their bits are clear. An unset
     * field therefore still goes on the wire as its current value and reads back as set.
     */
    public void write(TProtocol oprot, ReqDiscoveryActivityJoin struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(AID_FIELD_DESC);
      oprot.writeI64(struct.aid);
      oprot.writeFieldEnd();
      // A null string is left out entirely, so it reads back as null, which means unset.
      if (struct.name != null) {
        oprot.writeFieldBegin(NAME_FIELD_DESC);
        oprot.writeString(struct.name);
        oprot.writeFieldEnd();
      }
      if (struct.phone != null) {
        oprot.writeFieldBegin(PHONE_FIELD_DESC);
        oprot.writeString(struct.phone);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(COUNT_FIELD_DESC);
      oprot.writeI32(struct.count);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(FEE_FIELD_DESC);
      oprot.writeI32(struct.fee);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ReqDiscoveryActivityJoinTupleSchemeFactory implements SchemeFactory {
    public ReqDiscoveryActivityJoinTupleScheme getScheme() {
      return new ReqDiscoveryActivityJoinTupleScheme();
    }
  }

  private static class ReqDiscoveryActivityJoinTupleScheme extends TupleScheme<ReqDiscoveryActivityJoin> {

    /**
     * The tuple form carries no field ids: a presence mask comes first, then only the present
     * values in fixed id order. Reader and writer must agree on this exact layout.
     */
    @Override
    public void write(TProtocol prot, ReqDiscoveryActivityJoin struct) throws TException {
      // The cast is unchecked; any protocol that is not a TTupleProtocol throws ClassCastException
      // here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetAid()) {
        optionals.set(0);
      }
      if (struct.isSetName()) {
        optionals.set(1);
      }
      if (struct.isSetPhone()) {
        optionals.set(2);
      }
      if (struct.isSetCount()) {
        optionals.set(3);
      }
      if (struct.isSetFee()) {
        optionals.set(4);
      }
      // Writes the mask in five bits, one per field; for example, aid and fee set gives bits 0 and
      // 4.
      oprot.writeBitSet(optionals, 5);
      // Unlike the standard codec, an unset numeric field is left out here, so it stays unset on
      // the reading side.
      if (struct.isSetAid()) {
        oprot.writeI64(struct.aid);
      }
      if (struct.isSetName()) {
        oprot.writeString(struct.name);
      }
      if (struct.isSetPhone()) {
        oprot.writeString(struct.phone);
      }
      if (struct.isSetCount()) {
        oprot.writeI32(struct.count);
      }
      if (struct.isSetFee()) {
        oprot.writeI32(struct.fee);
      }
    }

    @Override
    public void read(TProtocol prot, ReqDiscoveryActivityJoin struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 5 must match the writer's, or the values that follow are read out of place.
      BitSet incoming = iprot.readBitSet(5);
      // Only fields flagged in the mask are read and marked set; the others keep whatever the
      // target object already held.
      if (incoming.get(0)) {
        struct.aid = iprot.readI64();
        struct.setAidIsSet(true);
      }
      if (incoming.get(1)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.phone = iprot.readString();
        struct.setPhoneIsSet(true);
      }
      if (incoming.get(3)) {
        struct.count = iprot.readI32();
        struct.setCountIsSet(true);
      }
      if (incoming.get(4)) {
        struct.fee = iprot.readI32();
        struct.setFeeIsSet(true);
      }
    }
  }

}
