/*
 * Holds one optional list of TActivity structs and moves it to and from Thrift protocols. Whether
 * the list is present depends only on whether vActivities is null, so an empty list counts as set
 * and is written, while a null list is left out. read and write look up a scheme in the static
 * schemes map by the protocol's scheme class. The standard scheme writes a tagged field followed
 * by a stop marker. The tuple scheme writes a one-bit presence mask, then a count and the
 * elements. Java serialization goes through the same write and read using TCompactProtocol.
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
import java.util.Iterator;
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

public class RespDiscoveryActivityList implements TBase<RespDiscoveryActivityList, RespDiscoveryActivityList._Fields>, Serializable, Cloneable, Comparable<RespDiscoveryActivityList> {
  /**
   * Struct name that the standard scheme passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RespDiscoveryActivityList");

  /**
   * Wire descriptor for field id 1. The standard reader matches on this id and the LIST type, not
   * on the name.
   */
  private static final TField V_ACTIVITIES_FIELD_DESC = new TField("vActivities", TType.LIST, (short)1);

  /**
   * Maps each scheme class to the factory that read and write use. Only StandardScheme and
   * TupleScheme are registered, so these are the only encodings this struct handles.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RespDiscoveryActivityListStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RespDiscoveryActivityListTupleSchemeFactory());
  }

  /**
   * Null means unset. The list is kept by reference from the constructor or setVActivities, not
   * copied.
   */
  public List<TActivity> vActivities;

  /**
   * Links the numeric Thrift field id, the field name and the enum constant that setFieldValue,
   * getFieldValue and isSet switch on.
   */
  public enum _Fields implements TFieldIdEnum {
    V_ACTIVITIES((short)1, "vActivities");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * An unknown id returns null rather than throwing, which lets readers skip fields they don't
     * know.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // V_ACTIVITIES
          return V_ACTIVITIES;
        default:
          return null;
      }
    }

    /**
     * Does the same lookup as findByThriftId, but an unknown id such as 2 throws
     * IllegalArgumentException.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Looks the name up in byName, which is filled once from every constant. An unknown name, or
     * one in a different case, returns null.
     */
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
   * Describes vActivities as a list of TActivity structs with default requirement. The
   * unmodifiable map is registered with FieldMetaData so that lookups by this class find it.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.V_ACTIVITIES, new FieldMetaData("vActivities", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, TActivity.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RespDiscoveryActivityList.class, metaDataMap);
  }

  public RespDiscoveryActivityList() {
  }

  public RespDiscoveryActivityList(
    List<TActivity> vActivities)
  {
    this();
    this.vActivities = vActivities;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RespDiscoveryActivityList(RespDiscoveryActivityList other) {
    // An unset source leaves this list null. Otherwise a new ArrayList of the same size is filled
    // with one new TActivity per element, built through TActivity's copy constructor, so the two
    // structs never share a list.
    if (other.isSetVActivities()) {
      List<TActivity> __this__vActivities = new ArrayList<TActivity>(other.vActivities.size());
      for (TActivity other_element : other.vActivities) {
        __this__vActivities.add(new TActivity(other_element));
      }
      this.vActivities = __this__vActivities;
    }
  }

  public RespDiscoveryActivityList deepCopy() {
    return new RespDiscoveryActivityList(this);
  }

  @Override
  public void clear() {
    // Clearing means nulling the list. That makes isSetVActivities false and makes write leave the
    // field out.
    this.vActivities = null;
  }

  /**
   * Returns 0 for both a null list and an empty one; use isSetVActivities to tell them apart.
   */
  public int getVActivitiesSize() {
    return (this.vActivities == null) ? 0 : this.vActivities.size();
  }

  /**
   * Returns null, not an empty iterator, when the list is unset, so callers must check before
   * iterating.
   */
  public Iterator<TActivity> getVActivitiesIterator() {
    return (this.vActivities == null) ? null : this.vActivities.iterator();
  }

  /**
   * Creates the ArrayList on the first add, so adding to an unset struct makes the field set with
   * one element.
   */
  public void addToVActivities(TActivity elem) {
    if (this.vActivities == null) {
      this.vActivities = new ArrayList<TActivity>();
    }
    this.vActivities.add(elem);
  }

  /**
   * Returns the stored list itself, so changes made through it change this struct.
   */
  public List<TActivity> getVActivities() {
    return this.vActivities;
  }

  public RespDiscoveryActivityList setVActivities(List<TActivity> vActivities) {
    this.vActivities = vActivities;
    return this;
  }

  public void unsetVActivities() {
    this.vActivities = null;
  }

  /** Returns true if field vActivities is set (has been assigned a value) and false otherwise */
  public boolean isSetVActivities() {
    return this.vActivities != null;
  }

  /**
   * Only false has an effect, nulling the list. True leaves the list as it is, because presence
   * comes from non-null.
   */
  public void setVActivitiesIsSet(boolean value) {
    if (!value) {
      this.vActivities = null;
    }
  }

  /**
   * Null unsets the field. Any other value is cast to a List of TActivity, so a value of another
   * type fails with ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case V_ACTIVITIES:
      if (value == null) {
        unsetVActivities();
      } else {
        setVActivities((List<TActivity>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case V_ACTIVITIES:
      return getVActivities();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case V_ACTIVITIES:
      return isSetVActivities();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RespDiscoveryActivityList)
      return this.equals((RespDiscoveryActivityList)that);
    return false;
  }

  /**
   * Two structs are equal when both lists are null, or when both are non-null and List.equals
   * holds element by element through TActivity.equals. A null list and an empty list are not
   * equal.
   */
  public boolean equals(RespDiscoveryActivityList that) {
    if (that == null)
      return false;

    boolean this_present_vActivities = true && this.isSetVActivities();
    boolean that_present_vActivities = true && that.isSetVActivities();
    if (this_present_vActivities || that_present_vActivities) {
      if (!(this_present_vActivities && that_present_vActivities))
        return false;
      if (!this.vActivities.equals(that.vActivities))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the presence flag plus, when set, the list. An unset struct therefore hashes as the
    // list [false], which keeps hashCode consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_vActivities = true && (isSetVActivities());
    list.add(present_vActivities);
    if (present_vActivities)
      list.add(vActivities);

    return list.hashCode();
  }

  @Override
  public int compareTo(RespDiscoveryActivityList other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetVActivities()).compareTo(other.isSetVActivities());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVActivities()) {
      lastComparison = TBaseHelper.compareTo(this.vActivities, other.vActivities);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the scheme registered for the protocol's scheme class, which fills this struct
   * in place.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints the list through its own toString, which renders each TActivity with its toString. A
    // null list prints as null.
    StringBuilder sb = new StringBuilder("RespDiscoveryActivityList(");
    boolean first = true;

    sb.append("vActivities:");
    if (this.vActivities == null) {
      sb.append("null");
    } else {
      sb.append(this.vActivities);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Makes no checks, since the single field is not required, so read and write never fail here.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the struct in Thrift compact form instead of the default field
   * layout. A TException is wrapped in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads the compact form that writeObject wrote back into this instance.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class RespDiscoveryActivityListStandardSchemeFactory implements SchemeFactory {
    public RespDiscoveryActivityListStandardScheme getScheme() {
      return new RespDiscoveryActivityListStandardScheme();
    }
  }

  private static class RespDiscoveryActivityListStandardScheme extends StandardScheme<RespDiscoveryActivityList> {

    /**
     * Reads field headers until the stop marker. Field 1 is accepted only with list type, and any
     * other id or type is skipped. Nothing is cleared first, so input without field 1 leaves the
     * current list in place.
     */
    public void read(TProtocol iprot, RespDiscoveryActivityList struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // V_ACTIVITIES
            if (schemeField.type == TType.LIST) {
              {
                TList _list1 = iprot.readListBegin();
                // A new list sized from the header replaces any existing one, so reading again
                // does not add to old contents.
                struct.vActivities = new ArrayList<TActivity>(_list1.size);
                for (int _i3 = 0; _i3 < _list1.size; ++_i3)
                {
                  TActivity _elem2;
                  _elem2 = new TActivity();
                  _elem2.read(iprot);
                  struct.vActivities.add(_elem2);
                }
                iprot.readListEnd();
              }
              // Has no effect here, since the list was just assigned and presence follows from
              // non-null.
              struct.setVActivitiesIsSet(true);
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

    public void write(TProtocol oprot, RespDiscoveryActivityList struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null list is left out entirely. An empty list is written as a list header of size 0, so
      // the reader can tell the two apart.
      if (struct.vActivities != null) {
        oprot.writeFieldBegin(V_ACTIVITIES_FIELD_DESC);
        {
          // The header records element type STRUCT and the count, then each TActivity writes
          // itself.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.vActivities.size()));
          for (TActivity _iter4 : struct.vActivities)
          {
            _iter4.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RespDiscoveryActivityListTupleSchemeFactory implements SchemeFactory {
    public RespDiscoveryActivityListTupleScheme getScheme() {
      return new RespDiscoveryActivityListTupleScheme();
    }
  }

  private static class RespDiscoveryActivityListTupleScheme extends TupleScheme<RespDiscoveryActivityList> {

    @Override
    public void write(TProtocol prot, RespDiscoveryActivityList struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 of a one-bit mask records whether the list is present. The reader must read the same
      // width before anything else.
      BitSet optionals = new BitSet();
      if (struct.isSetVActivities()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetVActivities()) {
        {
          // The tuple form writes only the count and the elements, with no element type, since
          // both sides share the layout.
          oprot.writeI32(struct.vActivities.size());
          for (TActivity _iter5 : struct.vActivities)
          {
            _iter5.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, RespDiscoveryActivityList struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the one-bit mask first. When bit 0 is clear, nothing more is read and vActivities
      // stays as it was.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // Wraps the count in a TList only to use its size; each element is then read by
          // TActivity itself.
          TList _list6 = new TList(TType.STRUCT, iprot.readI32());
          struct.vActivities = new ArrayList<TActivity>(_list6.size);
          for (int _i8 = 0; _i8 < _list6.size; ++_i8)
          {
            TActivity _elem7;
            _elem7 = new TActivity();
            _elem7.read(iprot);
            struct.vActivities.add(_elem7);
          }
        }
        struct.setVActivitiesIsSet(true);
      }
    }
  }

}
