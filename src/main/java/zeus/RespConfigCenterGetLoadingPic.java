/*
 * Carries one optional string, pic, and moves it to and from Apache Thrift protocols. read and
 * write look up a factory in the static schemes map by the scheme class the protocol reports. That
 * sends a tuple protocol through the bit-set tuple scheme and other protocols through the
 * field-tagged standard scheme. Presence of pic is decided only by whether the field is null, so
 * the copy constructor, equals, hashCode, compareTo and both schemes all treat null as unset. Java
 * serialization goes through the compact protocol and so reuses the standard scheme path.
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

public class RespConfigCenterGetLoadingPic implements TBase<RespConfigCenterGetLoadingPic, RespConfigCenterGetLoadingPic._Fields>, Serializable, Cloneable, Comparable<RespConfigCenterGetLoadingPic> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RespConfigCenterGetLoadingPic");

  /**
   * Field id 1 with wire type STRING; the standard reader keeps field 1 only when the incoming
   * type is STRING and skips it otherwise.
   */
  private static final TField PIC_FIELD_DESC = new TField("pic", TType.STRING, (short)1);

  /**
   * Filled once in the static block below and afterwards only read by read and write, which create
   * a fresh scheme object from the chosen factory on every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RespConfigCenterGetLoadingPicStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RespConfigCenterGetLoadingPicTupleSchemeFactory());
  }

  /**
   * There is no separate isset flag: any non-null value counts as set, and null counts as unset.
   */
  public String pic;

  /**
   * Links Thrift field ids and field names to the struct's single field, for the reflective
   * setFieldValue, getFieldValue and isSet.
   */
  public enum _Fields implements TFieldIdEnum {
    PIC((short)1, "pic");

    /**
     * Built from every constant's field name in the static block below, so findByName("pic")
     * returns PIC and any other name returns null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Unknown ids give null rather than an exception, e.g. 2 gives null; fieldForId passes this
     * null straight on.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // PIC
          return PIC;
        default:
          return null;
      }
    }

    /**
     * For an id of 7 this throws IllegalArgumentException with the message "Field 7 doesn't
     * exist!".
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
   * DEFAULT requirement means pic is neither required nor optional, which is why validate checks
   * nothing.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PIC, new FieldMetaData("pic", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class at class initialization, so Thrift utilities can
    // look up field metadata by class.
    FieldMetaData.addStructMetaDataMap(RespConfigCenterGetLoadingPic.class, metaDataMap);
  }

  public RespConfigCenterGetLoadingPic() {
  }

  /**
   * Passing null here leaves pic unset.
   */
  public RespConfigCenterGetLoadingPic(
    String pic)
  {
    this();
    this.pic = pic;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RespConfigCenterGetLoadingPic(RespConfigCenterGetLoadingPic other) {
    // Copying the reference is enough for a deep copy because String is immutable.
    if (other.isSetPic()) {
      this.pic = other.pic;
    }
  }

  public RespConfigCenterGetLoadingPic deepCopy() {
    return new RespConfigCenterGetLoadingPic(this);
  }

  @Override
  public void clear() {
    this.pic = null;
  }

  public String getPic() {
    return this.pic;
  }

  public RespConfigCenterGetLoadingPic setPic(String pic) {
    this.pic = pic;
    return this;
  }

  public void unsetPic() {
    this.pic = null;
  }

  /** Returns true if field pic is set (has been assigned a value) and false otherwise */
  public boolean isSetPic() {
    return this.pic != null;
  }

  /**
   * Only false has an effect, clearing pic; true changes nothing because presence follows from the
   * value being non-null.
   */
  public void setPicIsSet(boolean value) {
    if (!value) {
      this.pic = null;
    }
  }

  /**
   * A null value unsets the field; a value that is not a String throws ClassCastException at the
   * cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PIC:
      if (value == null) {
        unsetPic();
      } else {
        setPic((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PIC:
      return getPic();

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
    case PIC:
      return isSetPic();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RespConfigCenterGetLoadingPic)
      return this.equals((RespConfigCenterGetLoadingPic)that);
    return false;
  }

  public boolean equals(RespConfigCenterGetLoadingPic that) {
    if (that == null)
      return false;

    boolean this_present_pic = true && this.isSetPic();
    boolean that_present_pic = true && that.isSetPic();
    // Both unset counts as equal, one set and one unset as unequal, and both set compares the
    // strings.
    if (this_present_pic || that_present_pic) {
      if (!(this_present_pic && that_present_pic))
        return false;
      if (!this.pic.equals(that.pic))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the presence flag followed by the value, so an unset instance hashes the list [false]
    // and pic "a" hashes [true, "a"], matching how equals judges presence.
    List<Object> list = new ArrayList<Object>();

    boolean present_pic = true && (isSetPic());
    list.add(present_pic);
    if (present_pic)
      list.add(pic);

    return list.hashCode();
  }

  @Override
  public int compareTo(RespConfigCenterGetLoadingPic other) {
    // Instances of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because Boolean orders false before true; two unset instances fall
    // through to 0.
    lastComparison = Boolean.valueOf(isSetPic()).compareTo(other.isSetPic());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPic()) {
      lastComparison = TBaseHelper.compareTo(this.pic, other.pic);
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
    // For example a TTupleProtocol reports TupleScheme, so the tuple scheme reads; a
    // TBinaryProtocol reports StandardScheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RespConfigCenterGetLoadingPic(");
    boolean first = true;

    sb.append("pic:");
    if (this.pic == null) {
      sb.append("null");
    } else {
      sb.append(this.pic);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No rules to enforce: pic has no requirement, so every state, unset included, passes.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Replaces default Java field serialization with the Thrift compact encoding; TException is
   * wrapped so callers see only IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Fills this instance in place through read; no constructor of this class runs first, so pic
   * starts as null.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class RespConfigCenterGetLoadingPicStandardSchemeFactory implements SchemeFactory {
    public RespConfigCenterGetLoadingPicStandardScheme getScheme() {
      return new RespConfigCenterGetLoadingPicStandardScheme();
    }
  }

  private static class RespConfigCenterGetLoadingPicStandardScheme extends StandardScheme<RespConfigCenterGetLoadingPic> {

    /**
     * Loops over tagged fields until STOP; unknown ids or mismatched types are skipped, so input
     * carrying extra fields still reads, and a repeated field id leaves the last value.
     */
    public void read(TProtocol iprot, RespConfigCenterGetLoadingPic struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PIC
            if (schemeField.type == TType.STRING) {
              struct.pic = iprot.readString();
              // Has no effect here, since presence follows from the non-null string just read.
              struct.setPicIsSet(true);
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
     * Writes field 1 only when pic is non-null, then a STOP marker, so an unset struct is just
     * struct begin, STOP and struct end.
     */
    public void write(TProtocol oprot, RespConfigCenterGetLoadingPic struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.pic != null) {
        oprot.writeFieldBegin(PIC_FIELD_DESC);
        oprot.writeString(struct.pic);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RespConfigCenterGetLoadingPicTupleSchemeFactory implements SchemeFactory {
    public RespConfigCenterGetLoadingPicTupleScheme getScheme() {
      return new RespConfigCenterGetLoadingPicTupleScheme();
    }
  }

  /**
   * Writes a presence bitset and then bare values with no field headers, so reader and writer must
   * agree on the field set and its order.
   */
  private static class RespConfigCenterGetLoadingPicTupleScheme extends TupleScheme<RespConfigCenterGetLoadingPic> {

    @Override
    public void write(TProtocol prot, RespConfigCenterGetLoadingPic struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetPic()) {
        optionals.set(0);
      }
      // Bit 0 stands for pic: with pic set the output is the bitset {0} and then the string;
      // unset, it is an empty bitset alone.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetPic()) {
        oprot.writeString(struct.pic);
      }
    }

    @Override
    public void read(TProtocol prot, RespConfigCenterGetLoadingPic struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly the one bit the writer emits; the string follows only when that bit is set.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.pic = iprot.readString();
        struct.setPicIsSet(true);
      }
    }
  }

}
