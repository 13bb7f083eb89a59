/*
 * Wraps one optional nested TActivity struct and moves it to and from Apache Thrift protocols.
 * read and write pick a scheme from the static schemes map by the protocol's scheme class. A tuple
 * protocol goes through the bit-set tuple scheme and other protocols through the field-tagged
 * standard scheme. Both schemes hand the nested value to TActivity's own read and write. Presence
 * of activity means non-null, and validate passes on to the nested struct's validate. Java
 * serialization uses the compact protocol and so the standard scheme.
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

public class RespDiscoveryActivityDetails implements TBase<RespDiscoveryActivityDetails, RespDiscoveryActivityDetails._Fields>, Serializable, Cloneable, Comparable<RespDiscoveryActivityDetails> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RespDiscoveryActivityDetails");

  /**
   * Field id 1 with wire type STRUCT; the standard reader parses field 1 only when the incoming
   * type is STRUCT and skips it otherwise.
   */
  private static final TField ACTIVITY_FIELD_DESC = new TField("activity", TType.STRUCT, (short)1);

  /**
   * Filled once in the static block below; read and write create a new scheme object from the
   * selected factory on every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RespDiscoveryActivityDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RespDiscoveryActivityDetailsTupleSchemeFactory());
  }

  /**
   * Null means unset; any non-null TActivity reference counts as set.
   */
  public TActivity activity;

  /**
   * Links Thrift field ids and names to the struct's single field, for setFieldValue,
   * getFieldValue and isSet.
   */
  public enum _Fields implements TFieldIdEnum {
    ACTIVITY((short)1, "activity");

    /**
     * Built from every constant's name below, so findByName("activity") returns ACTIVITY and any
     * other name gives null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Unknown ids give null, e.g. 3 gives null; fieldForId returns that null to its caller.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // ACTIVITY
          return ACTIVITY;
        default:
          return null;
      }
    }

    /**
     * For id 3 this throws IllegalArgumentException with the message "Field 3 doesn't exist!".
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
   * The DEFAULT requirement makes activity neither required nor optional; StructMetaData records
   * TActivity as the nested type.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ACTIVITY, new FieldMetaData("activity", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, TActivity.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registration happens once at class initialization and makes this metadata reachable through
    // FieldMetaData by class.
    FieldMetaData.addStructMetaDataMap(RespDiscoveryActivityDetails.class, metaDataMap);
  }

  public RespDiscoveryActivityDetails() {
  }

  /**
   * Stores the given reference as is, with no copy; null leaves the field unset.
   */
  public RespDiscoveryActivityDetails(
    TActivity activity)
  {
    this();
    this.activity = activity;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RespDiscoveryActivityDetails(RespDiscoveryActivityDetails other) {
    // Unlike the plain constructor, this builds a new TActivity with its copy constructor, so the
    // copy gets its own nested struct instead of sharing other's.
    if (other.isSetActivity()) {
      this.activity = new TActivity(other.activity);
    }
  }

  public RespDiscoveryActivityDetails deepCopy() {
    return new RespDiscoveryActivityDetails(this);
  }

  @Override
  public void clear() {
    this.activity = null;
  }

  public TActivity getActivity() {
    return this.activity;
  }

  /**
   * Stores the reference without copying, so later changes to the passed TActivity show through
   * this struct.
   */
  public RespDiscoveryActivityDetails setActivity(TActivity activity) {
    this.activity = activity;
    return this;
  }

  public void unsetActivity() {
    this.activity = null;
  }

  /** Returns true if field activity is set (has been assigned a value) and false otherwise */
  public boolean isSetActivity() {
    return this.activity != null;
  }

  /**
   * Only false does anything, clearing the field; true is a no-op because presence is derived from
   * non-null.
   */
  public void setActivityIsSet(boolean value) {
    if (!value) {
      this.activity = null;
    }
  }

  /**
   * A null value unsets the field; a value of another type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ACTIVITY:
      if (value == null) {
        unsetActivity();
      } else {
        setActivity((TActivity)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ACTIVITY:
      return getActivity();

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
    case ACTIVITY:
      return isSetActivity();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RespDiscoveryActivityDetails)
      return this.equals((RespDiscoveryActivityDetails)that);
    return false;
  }

  public boolean equals(RespDiscoveryActivityDetails that) {
    if (that == null)
      return false;

    boolean this_present_activity = true && this.isSetActivity();
    boolean that_present_activity = true && that.isSetActivity();
    // Both unset counts as equal, one unset as unequal, and both set is decided by TActivity's
    // equals.
    if (this_present_activity || that_present_activity) {
      if (!(this_present_activity && that_present_activity))
        return false;
      if (!this.activity.equals(that.activity))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes [presence] or [presence, activity], so the result depends on TActivity's hashCode and
    // stays consistent with this class's equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_activity = true && (isSetActivity());
    list.add(present_activity);
    if (present_activity)
      list.add(activity);

    return list.hashCode();
  }

  @Override
  public int compareTo(RespDiscoveryActivityDetails other) {
    // Instances of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset activity sorts before a set one because Boolean orders false before true.
    lastComparison = Boolean.valueOf(isSetActivity()).compareTo(other.isSetActivity());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetActivity()) {
      // The nested structs are compared through TBaseHelper once both are known to be set.
      lastComparison = TBaseHelper.compareTo(this.activity, other.activity);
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
    // The protocol's getScheme() picks the entry, e.g. TTupleProtocol maps to TupleScheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RespDiscoveryActivityDetails(");
    boolean first = true;

    sb.append("activity:");
    if (this.activity == null) {
      sb.append("null");
    } else {
      sb.append(this.activity);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No checks of its own, since activity has no requirement; a present nested struct is checked in
   * turn.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (activity != null) {
      activity.validate();
    }
  }

  /**
   * Writes the struct in Thrift compact encoding in place of default Java serialization, wrapping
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
   * Fills this instance in place; activity starts as null because no constructor of this class
   * runs during deserialization.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class RespDiscoveryActivityDetailsStandardSchemeFactory implements SchemeFactory {
    public RespDiscoveryActivityDetailsStandardScheme getScheme() {
      return new RespDiscoveryActivityDetailsStandardScheme();
    }
  }

  private static class RespDiscoveryActivityDetailsStandardScheme extends StandardScheme<RespDiscoveryActivityDetails> {

    /**
     * Reads tagged fields until STOP, skipping unknown ids and mismatched types, so input with
     * extra fields still reads; the nested struct consumes its own fields up to its own STOP.
     */
    public void read(TProtocol iprot, RespDiscoveryActivityDetails struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ACTIVITY
            if (schemeField.type == TType.STRUCT) {
              // A fresh TActivity is created for each occurrence, so a repeated field 1 replaces
              // rather than merges the earlier value.
              struct.activity = new TActivity();
              struct.activity.read(iprot);
              // Has no effect: activity was just assigned a non-null object.
              struct.setActivityIsSet(true);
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
     * validate runs before anything is written, so a nested validation failure leaves the protocol
     * untouched.
     */
    public void write(TProtocol oprot, RespDiscoveryActivityDetails struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Field 1 is emitted only for a non-null activity, followed always by STOP.
      if (struct.activity != null) {
        oprot.writeFieldBegin(ACTIVITY_FIELD_DESC);
        struct.activity.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RespDiscoveryActivityDetailsTupleSchemeFactory implements SchemeFactory {
    public RespDiscoveryActivityDetailsTupleScheme getScheme() {
      return new RespDiscoveryActivityDetailsTupleScheme();
    }
  }

  /**
   * Writes a presence bitset then bare values with no headers, so both sides must use the same
   * field layout.
   */
  private static class RespDiscoveryActivityDetailsTupleScheme extends TupleScheme<RespDiscoveryActivityDetails> {

    @Override
    public void write(TProtocol prot, RespDiscoveryActivityDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetActivity()) {
        optionals.set(0);
      }
      // One bit, bit 0 for activity; when set, the nested struct follows directly through its own
      // write.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetActivity()) {
        struct.activity.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, RespDiscoveryActivityDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read exactly the one bit written; the nested struct is parsed only when that bit is
      // set.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.activity = new TActivity();
        struct.activity.read(iprot);
        struct.setActivityIsSet(true);
      }
    }
  }

}
