/*
 * Holds a three-field request record made up of the numbers aid, count and type, and converts it
 * to and from Thrift protocols. Each field has a presence bit in __isset_bitfield; the
 * constructor, setters and readers set it, and the unset methods and clear() clear it. read and
 * write dispatch through the schemes map, on the protocol's scheme class, to one of two codecs.
 * The standard codec always writes all three tagged fields; the tuple codec writes a three-bit
 * presence mask followed by only the set values. Java serialization reuses the same path in
 * compact form, and equals, hashCode and compareTo give value semantics.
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
 * Direct assignment to the public fields skips the presence bits; only the setters, the
 * constructors and the readers keep the bits in step.
 */
public class ReqDiscoveryActivityList implements TBase<ReqDiscoveryActivityList, ReqDiscoveryActivityList._Fields>, Serializable, Cloneable, Comparable<ReqDiscoveryActivityList> {
  private static final TStruct STRUCT_DESC = new TStruct("ReqDiscoveryActivityList");

  /**
   * Wire ids 1 to 3 here must match findByThriftId and the cases in the standard reader.
   */
  private static final TField AID_FIELD_DESC = new TField("aid", TType.I64, (short)1);
  private static final TField COUNT_FIELD_DESC = new TField("count", TType.I32, (short)2);
  private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)3);

  /**
   * The protocol's getScheme() result keys this lookup; a protocol reporting a class not listed
   * here gets null and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ReqDiscoveryActivityListStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReqDiscoveryActivityListTupleSchemeFactory());
  }

  /**
   * All three fields start at zero, so only the bit mask distinguishes "set to 0" from "never
   * set".
   */
  public long aid;
  public int count;
  public int type;

  /**
   * Constants for the generic accessors, each holding its wire id and the field name used by
   * findByName.
   */
  public enum _Fields implements TFieldIdEnum {
    AID((short)1, "aid"),
    COUNT((short)2, "count"),
    TYPE((short)3, "type");

    /**
     * Built once from all constants; an unknown name returns null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Any id other than 1, 2 or 3 yields null.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // AID
          return AID;
        case 2: // COUNT
          return COUNT;
        case 3: // TYPE
          return TYPE;
        default:
          return null;
      }
    }

    /**
     * Turns the null from findByThriftId into IllegalArgumentException naming the bad id.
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
   * aid is worth 1 in the mask, count 2 and type 4; a record built with the three-argument
   * constructor holds 7.
   */
  private static final int __AID_ISSET_ID = 0;
  private static final int __COUNT_ISSET_ID = 1;
  private static final int __TYPE_ISSET_ID = 2;
  /**
   * Only the low three bits of this byte carry meaning.
   */
  private byte __isset_bitfield = 0;
  /**
   * Every field is DEFAULT requirement, so nothing is enforced on read or write; the map is
   * registered globally under this class for library lookups.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.AID, new FieldMetaData("aid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.COUNT, new FieldMetaData("count", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ReqDiscoveryActivityList.class, metaDataMap);
  }

  /**
   * All values zero and all bits clear.
   */
  public ReqDiscoveryActivityList() {
  }

  public ReqDiscoveryActivityList(
    long aid,
    int count,
    int type)
  {
    // Marks every field set, including one passed as zero.
    this();
    this.aid = aid;
    setAidIsSet(true);
    this.count = count;
    setCountIsSet(true);
    this.type = type;
    setTypeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ReqDiscoveryActivityList(ReqDiscoveryActivityList other) {
    // All three fields are primitives, so copying the mask and the values yields a fully
    // independent copy.
    __isset_bitfield = other.__isset_bitfield;
    this.aid = other.aid;
    this.count = other.count;
    this.type = other.type;
  }

  /**
   * The copy equals this object and reports the same presence bits.
   */
  public ReqDiscoveryActivityList deepCopy() {
    return new ReqDiscoveryActivityList(this);
  }

  @Override
  public void clear() {
    // Clears each bit and zeroes each value, matching a fresh no-arg instance.
    setAidIsSet(false);
    this.aid = 0;
    setCountIsSet(false);
    this.count = 0;
    setTypeIsSet(false);
    this.type = 0;
  }

  public long getAid() {
    return this.aid;
  }

  /**
   * Returns this for chaining; setAid(0) still marks aid as set.
   */
  public ReqDiscoveryActivityList setAid(long aid) {
    this.aid = aid;
    setAidIsSet(true);
    return this;
  }

  /**
   * The aid value itself is kept, so getAid, equals and the standard codec still see it.
   */
  public void unsetAid() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AID_ISSET_ID);
  }

  /** Returns true if field aid is set (has been assigned a value) and false otherwise */
  public boolean isSetAid() {
    return EncodingUtils.testBit(__isset_bitfield, __AID_ISSET_ID);
  }

  /**
   * Flips bit 0 only; aid is untouched.
   */
  public void setAidIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AID_ISSET_ID, value);
  }

  public int getCount() {
    return this.count;
  }

  public ReqDiscoveryActivityList setCount(int count) {
    this.count = count;
    setCountIsSet(true);
    return this;
  }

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

  public int getType() {
    return this.type;
  }

  /**
   * Marks type set even for 0, which the tuple codec then writes.
   */
  public ReqDiscoveryActivityList setType(int type) {
    this.type = type;
    setTypeIsSet(true);
    return this;
  }

  /**
   * Clears only bit 2 and leaves type's value in place.
   */
  public void unsetType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TYPE_ISSET_ID);
  }

  /** Returns true if field type is set (has been assigned a value) and false otherwise */
  public boolean isSetType() {
    return EncodingUtils.testBit(__isset_bitfield, __TYPE_ISSET_ID);
  }

  public void setTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TYPE_ISSET_ID, value);
  }

  /**
   * Null unsets the field; otherwise the value is cast, so an Integer given for AID or a Long for
   * COUNT or TYPE throws ClassCastException.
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

    case COUNT:
      if (value == null) {
        unsetCount();
      } else {
        setCount((Integer)value);
      }
      break;

    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        setType((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns the current value boxed whether or not it is set, so an unset type comes back as 0.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AID:
      return getAid();

    case COUNT:
      return getCount();

    case TYPE:
      return getType();

    }
    // Reached only by a _Fields constant with no case above; a null argument fails at the switch
    // with a NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AID:
      return isSetAid();
    case COUNT:
      return isSetCount();
    case TYPE:
      return isSetType();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Arguments of any other type are unequal.
    if (that instanceof ReqDiscoveryActivityList)
      return this.equals((ReqDiscoveryActivityList)that);
    return false;
  }

  /**
   * Returns false at the first field whose values differ, in id order.
   */
  public boolean equals(ReqDiscoveryActivityList that) {
    if (that == null)
      return false;

    // Every field is treated as present, so raw values are compared and presence bits play no
    // part; an unset aid of 0 equals a set aid of 0.
    boolean this_present_aid = true;
    boolean that_present_aid = true;
    if (this_present_aid || that_present_aid) {
      if (!(this_present_aid && that_present_aid))
        return false;
      if (this.aid != that.aid)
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

    boolean this_present_type = true;
    boolean that_present_type = true;
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (this.type != that.type)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds a presence flag and its value, giving the same hash for any two objects that
    // equals accepts.
    List<Object> list = new ArrayList<Object>();

    boolean present_aid = true;
    list.add(present_aid);
    if (present_aid)
      list.add(aid);

    boolean present_count = true;
    list.add(present_count);
    if (present_count)
      list.add(count);

    boolean present_type = true;
    list.add(present_type);
    if (present_type)
      list.add(type);

    // The order of elements matters: count 1 and type 2 hash differently from count 2 and type 1.
    return list.hashCode();
  }

  @Override
  public int compareTo(ReqDiscoveryActivityList other) {
    // Objects of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Per field in id order, unset sorts before set, and values are compared only when both are
    // set. For example, equal aids with count set here but unset in other returns 1.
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
    lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      lastComparison = TBaseHelper.compareTo(this.type, other.type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // All fields tie.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fills this object in place; fields missing from the input keep their current values and bits.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Picks the codec the same way read does.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints raw values whatever the presence bits; a fresh instance gives
    // ReqDiscoveryActivityList(aid:0, count:0, type:0).
    StringBuilder sb = new StringBuilder("ReqDiscoveryActivityList(");
    boolean first = true;

    sb.append("aid:");
    sb.append(this.aid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("count:");
    sb.append(this.count);
    first = false;
    if (!first) sb.append(", ");
    sb.append("type:");
    sb.append(this.type);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so there is nothing to check; the standard codec calls it before writing
   * and after reading.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Serializes through the Thrift compact protocol instead of default field serialization, and
   * wraps any TException in IOException.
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
      // Any field absent from the stream stays zero and unset.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * A new codec instance is handed out on every call.
   */
  private static class ReqDiscoveryActivityListStandardSchemeFactory implements SchemeFactory {
    public ReqDiscoveryActivityListStandardScheme getScheme() {
      return new ReqDiscoveryActivityListStandardScheme();
    }
  }

  private static class ReqDiscoveryActivityListStandardScheme extends StandardScheme<ReqDiscoveryActivityList> {

    /**
     * Consumes tagged fields in any order until STOP; a repeated id overwrites the earlier value.
     */
    public void read(TProtocol iprot, ReqDiscoveryActivityList struct) throws TException {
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
            // A known id with an unexpected type is skipped, leaving the field and its bit as they
            // were.
            if (schemeField.type == TType.I64) {
              struct.aid = iprot.readI64();
              struct.setAidIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // COUNT
            if (schemeField.type == TType.I32) {
              struct.count = iprot.readI32();
              struct.setCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TYPE
            if (schemeField.type == TType.I32) {
              struct.type = iprot.readI32();
              struct.setTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 3 are skipped, so extra fields in the input do not break decoding.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Writes all three fields whatever their bits, so an unset field still travels as its current
     * value and reads back as set.
     */
    public void write(TProtocol oprot, ReqDiscoveryActivityList struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(AID_FIELD_DESC);
      oprot.writeI64(struct.aid);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(COUNT_FIELD_DESC);
      oprot.writeI32(struct.count);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ReqDiscoveryActivityListTupleSchemeFactory implements SchemeFactory {
    public ReqDiscoveryActivityListTupleScheme getScheme() {
      return new ReqDiscoveryActivityListTupleScheme();
    }
  }

  private static class ReqDiscoveryActivityListTupleScheme extends TupleScheme<ReqDiscoveryActivityList> {

    @Override
    public void write(TProtocol prot, ReqDiscoveryActivityList struct) throws TException {
      // Unchecked cast: a protocol that is not a TTupleProtocol throws ClassCastException here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i of the mask flags field i+1; for example, aid and type set gives bits 0 and 2.
      BitSet optionals = new BitSet();
      if (struct.isSetAid()) {
        optionals.set(0);
      }
      if (struct.isSetCount()) {
        optionals.set(1);
      }
      if (struct.isSetType()) {
        optionals.set(2);
      }
      // Three bits, one per field; the reader must request the same width.
      oprot.writeBitSet(optionals, 3);
      // Values follow the mask in id order, and unset fields are omitted, unlike in the standard
      // codec.
      if (struct.isSetAid()) {
        oprot.writeI64(struct.aid);
      }
      if (struct.isSetCount()) {
        oprot.writeI32(struct.count);
      }
      if (struct.isSetType()) {
        oprot.writeI32(struct.type);
      }
    }

    @Override
    public void read(TProtocol prot, ReqDiscoveryActivityList struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 3 must match the writer's, or the values that follow are read out of place.
      BitSet incoming = iprot.readBitSet(3);
      // Only flagged fields are read and marked set; unflagged ones keep whatever the target
      // already held.
      if (incoming.get(0)) {
        struct.aid = iprot.readI64();
        struct.setAidIsSet(true);
      }
      if (incoming.get(1)) {
        struct.count = iprot.readI32();
        struct.setCountIsSet(true);
      }
      if (incoming.get(2)) {
        struct.type = iprot.readI32();
        struct.setTypeIsSet(true);
      }
    }
  }

}
