/*
 * Carries one optional string, orderno, and moves it to and from Apache Thrift protocols. read and
 * write select a scheme from the static schemes map by the protocol's reported scheme class. That
 * routes tuple protocols to the bit-set tuple scheme and other protocols to the field-tagged
 * standard scheme. A null orderno means unset everywhere, in copying, equality, hashing, ordering
 * and both wire formats. Java serialization uses the compact protocol and so the standard scheme.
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

public class RespDiscoveryActivityJoin implements TBase<RespDiscoveryActivityJoin, RespDiscoveryActivityJoin._Fields>, Serializable, Cloneable, Comparable<RespDiscoveryActivityJoin> {
  /**
   * Struct name used by writeStructBegin in the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RespDiscoveryActivityJoin");

  /**
   * Field id 1 typed STRING; the standard reader keeps field 1 only when the incoming type is
   * STRING and skips it otherwise.
   */
  private static final TField ORDERNO_FIELD_DESC = new TField("orderno", TType.STRING, (short)1);

  /**
   * Written only in the static block below; each read or write call asks the chosen factory for a
   * new scheme object.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RespDiscoveryActivityJoinStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RespDiscoveryActivityJoinTupleSchemeFactory());
  }

  /**
   * Presence is the non-null check alone; there is no separate flag to keep in step.
   */
  public String orderno;

  /**
   * Links the Thrift field id and name to orderno, for the reflective accessors below.
   */
  public enum _Fields implements TFieldIdEnum {
    ORDERNO((short)1, "orderno");

    /**
     * Filled from every constant's name, so findByName("orderno") returns ORDERNO and anything
     * else returns null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Any id other than 1 gives null, which fieldForId passes on unchanged.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // ORDERNO
          return ORDERNO;
        default:
          return null;
      }
    }

    /**
     * For id 4 this throws IllegalArgumentException with the message "Field 4 doesn't exist!".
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
   * The DEFAULT requirement leaves orderno neither required nor optional, which is why validate
   * has nothing to check.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ORDERNO, new FieldMetaData("orderno", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registered once at class initialization so the metadata can be found through FieldMetaData
    // by class.
    FieldMetaData.addStructMetaDataMap(RespDiscoveryActivityJoin.class, metaDataMap);
  }

  public RespDiscoveryActivityJoin() {
  }

  /**
   * A null argument leaves orderno unset.
   */
  public RespDiscoveryActivityJoin(
    String orderno)
  {
    this();
    this.orderno = orderno;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RespDiscoveryActivityJoin(RespDiscoveryActivityJoin other) {
    // Sharing the String reference is a full deep copy because strings are immutable.
    if (other.isSetOrderno()) {
      this.orderno = other.orderno;
    }
  }

  public RespDiscoveryActivityJoin deepCopy() {
    return new RespDiscoveryActivityJoin(this);
  }

  @Override
  public void clear() {
    this.orderno = null;
  }

  public String getOrderno() {
    return this.orderno;
  }

  public RespDiscoveryActivityJoin setOrderno(String orderno) {
    this.orderno = orderno;
    return this;
  }

  public void unsetOrderno() {
    this.orderno = null;
  }

  /** Returns true if field orderno is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderno() {
    return this.orderno != null;
  }

  /**
   * Only false clears the value; true has no effect because presence is read from the field being
   * non-null.
   */
  public void setOrdernoIsSet(boolean value) {
    if (!value) {
      this.orderno = null;
    }
  }

  /**
   * A null value unsets; a value that is not a String throws ClassCastException at the cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ORDERNO:
      if (value == null) {
        unsetOrderno();
      } else {
        setOrderno((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ORDERNO:
      return getOrderno();

    }
    // Reached for a constant without a case above; a null field instead throws
    // NullPointerException from the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ORDERNO:
      return isSetOrderno();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RespDiscoveryActivityJoin)
      return this.equals((RespDiscoveryActivityJoin)that);
    return false;
  }

  public boolean equals(RespDiscoveryActivityJoin that) {
    if (that == null)
      return false;

    boolean this_present_orderno = true && this.isSetOrderno();
    boolean that_present_orderno = true && that.isSetOrderno();
    // Two unset values are equal; exactly one set is unequal; both set compares the strings.
    if (this_present_orderno || that_present_orderno) {
      if (!(this_present_orderno && that_present_orderno))
        return false;
      if (!this.orderno.equals(that.orderno))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // An unset struct hashes [false] and orderno "x" hashes [true, "x"], keeping hashCode
    // consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_orderno = true && (isSetOrderno());
    list.add(present_orderno);
    if (present_orderno)
      list.add(orderno);

    return list.hashCode();
  }

  @Override
  public int compareTo(RespDiscoveryActivityJoin other) {
    // Objects of different runtime classes are ordered by their class names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because Boolean orders false before true.
    lastComparison = Boolean.valueOf(isSetOrderno()).compareTo(other.isSetOrderno());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderno()) {
      // Both are set here, so the strings are compared in natural String order.
      lastComparison = TBaseHelper.compareTo(this.orderno, other.orderno);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // For example TTupleProtocol reports TupleScheme and gets the tuple scheme; TCompactProtocol
    // reports StandardScheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RespDiscoveryActivityJoin(");
    boolean first = true;

    sb.append("orderno:");
    if (this.orderno == null) {
      sb.append("null");
    } else {
      sb.append(this.orderno);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * orderno has no requirement, so every state, unset included, passes.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Serializes via the Thrift compact encoding instead of default field serialization, wrapping
   * TException in IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads into this instance in place; orderno starts as null because no constructor of this class
   * runs.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class RespDiscoveryActivityJoinStandardSchemeFactory implements SchemeFactory {
    public RespDiscoveryActivityJoinStandardScheme getScheme() {
      return new RespDiscoveryActivityJoinStandardScheme();
    }
  }

  private static class RespDiscoveryActivityJoinStandardScheme extends StandardScheme<RespDiscoveryActivityJoin> {

    /**
     * Reads tagged fields until STOP; unknown ids and wrong types are skipped so extra fields
     * don't break reading, and a repeated id keeps the last value.
     */
    public void read(TProtocol iprot, RespDiscoveryActivityJoin struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ORDERNO
            if (schemeField.type == TType.STRING) {
              struct.orderno = iprot.readString();
              // Has no effect, since the string just read already makes orderno non-null.
              struct.setOrdernoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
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
     * Emits field 1 only when orderno is non-null and always ends with STOP, so an unset struct is
     * just begin, STOP and end.
     */
    public void write(TProtocol oprot, RespDiscoveryActivityJoin struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.orderno != null) {
        oprot.writeFieldBegin(ORDERNO_FIELD_DESC);
        oprot.writeString(struct.orderno);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RespDiscoveryActivityJoinTupleSchemeFactory implements SchemeFactory {
    public RespDiscoveryActivityJoinTupleScheme getScheme() {
      return new RespDiscoveryActivityJoinTupleScheme();
    }
  }

  /**
   * Writes a presence bitset followed by bare values with no field headers, so reader and writer
   * must share the same field layout.
   */
  private static class RespDiscoveryActivityJoinTupleScheme extends TupleScheme<RespDiscoveryActivityJoin> {

    @Override
    public void write(TProtocol prot, RespDiscoveryActivityJoin struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetOrderno()) {
        optionals.set(0);
      }
      // Bit 0 stands for orderno: set gives the bitset {0} followed by the string, unset gives an
      // empty bitset alone.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetOrderno()) {
        oprot.writeString(struct.orderno);
      }
    }

    @Override
    public void read(TProtocol prot, RespDiscoveryActivityJoin struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly the one bit written; the string is read only when that bit is set.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.orderno = iprot.readString();
        struct.setOrdernoIsSet(true);
      }
    }
  }

}
