/*
 * Thrift request struct whose single field is a long id, aid. Because aid is a primitive, whether
 * it was assigned is kept in bit 0 of __isset_bitfield, which the constructor, setAid, unsetAid,
 * clear and both decoders maintain. read and write pick a scheme by the protocol's scheme class.
 * The standard scheme writes a tagged field and skips anything unknown when reading, while the
 * tuple scheme writes a one-bit presence mask followed by the value. Java serialization reuses the
 * same path over a compact protocol.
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

public class ReqDiscoveryActivityDetails implements TBase<ReqDiscoveryActivityDetails, ReqDiscoveryActivityDetails._Fields>, Serializable, Cloneable, Comparable<ReqDiscoveryActivityDetails> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ReqDiscoveryActivityDetails");

  /**
   * Field id 1 with wire type I64; both the standard scheme's read switch and
   * _Fields.findByThriftId must use the same id.
   */
  private static final TField AID_FIELD_DESC = new TField("aid", TType.I64, (short)1);

  /**
   * Maps the scheme class reported by TProtocol.getScheme to a factory; read and write look up
   * this map on every call, and a protocol reporting an unregistered scheme makes the lookup
   * return null.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ReqDiscoveryActivityDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReqDiscoveryActivityDetailsTupleSchemeFactory());
  }

  /**
   * Zero is a legal value, so presence cannot be inferred from the number; isSetAid reads the flag
   * bit instead.
   */
  public long aid;

  /**
   * Single constant tying the field name "aid" to Thrift id 1, used by the generic accessors and
   * as the metaDataMap key.
   */
  public enum _Fields implements TFieldIdEnum {
    AID((short)1, "aid");

    /**
     * Built once from all constants, so findByName("aid") returns AID and any other name returns
     * null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Any id other than 1 gives null, letting readers decide to skip the field.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // AID
          return AID;
        default:
          return null;
      }
    }

    /**
     * Throwing variant: an id of 2 raises IllegalArgumentException with the message "Field 2
     * doesn't exist!".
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
   * aid's flag lives in bit 0 of this byte, so a set aid leaves __isset_bitfield at 1 and an unset
   * one at 0.
   */
  private static final int __AID_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  /**
   * The requirement is DEFAULT, so validate enforces nothing; registering with FieldMetaData lets
   * generic Thrift code find this layout by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.AID, new FieldMetaData("aid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ReqDiscoveryActivityDetails.class, metaDataMap);
  }

  public ReqDiscoveryActivityDetails() {
  }

  /**
   * Unlike the no-arg constructor, this raises the flag, so even new
   * ReqDiscoveryActivityDetails(0) reports isSetAid as true.
   */
  public ReqDiscoveryActivityDetails(
    long aid)
  {
    this();
    this.aid = aid;
    setAidIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ReqDiscoveryActivityDetails(ReqDiscoveryActivityDetails other) {
    // The flag byte and the primitive are copied directly; there is no reference-typed state to
    // duplicate.
    __isset_bitfield = other.__isset_bitfield;
    this.aid = other.aid;
  }

  public ReqDiscoveryActivityDetails deepCopy() {
    return new ReqDiscoveryActivityDetails(this);
  }

  @Override
  public void clear() {
    // Lowers the flag before zeroing, so afterwards isSetAid is false and getAid returns 0.
    setAidIsSet(false);
    this.aid = 0;
  }

  public long getAid() {
    return this.aid;
  }

  /**
   * Returns this for chaining; the flag is raised for every value, including 0.
   */
  public ReqDiscoveryActivityDetails setAid(long aid) {
    this.aid = aid;
    setAidIsSet(true);
    return this;
  }

  /**
   * Only the flag is lowered; aid keeps its previous number, so getAid may still return it.
   */
  public void unsetAid() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AID_ISSET_ID);
  }

  /** Returns true if field aid is set (has been assigned a value) and false otherwise */
  public boolean isSetAid() {
    return EncodingUtils.testBit(__isset_bitfield, __AID_ISSET_ID);
  }

  public void setAidIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AID_ISSET_ID, value);
  }

  /**
   * Generic setter: a non-null value must be a Long, else a ClassCastException is thrown; null
   * unsets aid without changing the stored number.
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

    }
  }

  /**
   * Returns aid boxed as a Long whether or not its flag is set.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AID:
      return getAid();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here before the switch would throw a NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AID:
      return isSetAid();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ReqDiscoveryActivityDetails)
      return this.equals((ReqDiscoveryActivityDetails)that);
    return false;
  }

  /**
   * aid counts as present on both sides regardless of its flag, so equality reduces to comparing
   * the numbers; an unset 0 equals a set 0.
   */
  public boolean equals(ReqDiscoveryActivityDetails that) {
    if (that == null)
      return false;

    boolean this_present_aid = true;
    boolean that_present_aid = true;
    if (this_present_aid || that_present_aid) {
      if (!(this_present_aid && that_present_aid))
        return false;
      if (this.aid != that.aid)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list holds the constant presence flag true and the boxed aid, so equal aids give equal
    // hashes, matching equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_aid = true;
    list.add(present_aid);
    if (present_aid)
      list.add(aid);

    return list.hashCode();
  }

  @Override
  public int compareTo(ReqDiscoveryActivityDetails other) {
    // Objects of different runtime classes are ordered by class name first.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset aid sorts before a set one because Boolean false sorts before true; only when both
    // are set are the numbers compared.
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
    return 0;
  }

  /**
   * Returns null for ids other than 1.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // A new scheme instance is built per call, so no state carries over between messages.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ReqDiscoveryActivityDetails(");
    boolean first = true;

    sb.append("aid:");
    sb.append(this.aid);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing is required, so any state passes; the standard scheme calls this after reading and
   * before writing.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the compact-protocol encoding into the object stream; a TException
   * is rethrown as IOException to fit the method's signature.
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Registered under StandardScheme.class, chosen for tagged protocols.
   */
  private static class ReqDiscoveryActivityDetailsStandardSchemeFactory implements SchemeFactory {
    public ReqDiscoveryActivityDetailsStandardScheme getScheme() {
      return new ReqDiscoveryActivityDetailsStandardScheme();
    }
  }

  private static class ReqDiscoveryActivityDetailsStandardScheme extends StandardScheme<ReqDiscoveryActivityDetails> {

    /**
     * Reads tagged fields until STOP; id 1 with type I64 is stored and flagged, while a wrong type
     * or any other id is passed to TProtocolUtil.skip so the stream stays aligned. If aid is
     * absent from the input, the struct keeps its earlier value and flag.
     */
    public void read(TProtocol iprot, ReqDiscoveryActivityDetails struct) throws TException {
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
            if (schemeField.type == TType.I64) {
              struct.aid = iprot.readI64();
              struct.setAidIsSet(true);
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
     * aid is always written, even when unset, so a reader receives 0 and marks it as set.
     */
    public void write(TProtocol oprot, ReqDiscoveryActivityDetails struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(AID_FIELD_DESC);
      oprot.writeI64(struct.aid);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ReqDiscoveryActivityDetailsTupleSchemeFactory implements SchemeFactory {
    public ReqDiscoveryActivityDetailsTupleScheme getScheme() {
      return new ReqDiscoveryActivityDetailsTupleScheme();
    }
  }

  /**
   * Writes no tags or types, so reader and writer must agree on the one-bit mask and the field
   * order.
   */
  private static class ReqDiscoveryActivityDetailsTupleScheme extends TupleScheme<ReqDiscoveryActivityDetails> {

    @Override
    public void write(TProtocol prot, ReqDiscoveryActivityDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks aid as present; when it is clear, nothing but the mask is written.
      BitSet optionals = new BitSet();
      if (struct.isSetAid()) {
        optionals.set(0);
      }
      // Writes exactly 1 bit, matching readBitSet(1) on the reading side.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetAid()) {
        oprot.writeI64(struct.aid);
      }
    }

    @Override
    public void read(TProtocol prot, ReqDiscoveryActivityDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // When bit 0 is clear, no value follows and the struct's aid and flag stay as they were.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.aid = iprot.readI64();
        struct.setAidIsSet(true);
      }
    }
  }

}
