/*
 * Holds three optional lists for a discovery home page response (two of TTopAd and one of
 * TActivity) and moves them over Apache Thrift protocols. A field counts as set exactly when its
 * list reference is non-null, and the size and iterator getters, equals, hashCode, compareTo and
 * both wire formats all branch on that null test. read and write pick a scheme by the protocol's
 * scheme class: the standard scheme writes tagged fields with ids 1 to 3 and ends with a stop
 * marker, while the tuple scheme writes a three-bit presence mask and then bare counts and
 * elements. Java serialization is routed through the compact protocol, and each element encodes
 * itself through its own read and write.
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

public class RespDiscoveryHomePage implements TBase<RespDiscoveryHomePage, RespDiscoveryHomePage._Fields>, Serializable, Cloneable, Comparable<RespDiscoveryHomePage> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
   * it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RespDiscoveryHomePage");

  /**
   * Each descriptor pairs a wire name with type LIST and the numeric id that the standard reader's
   * switch matches on, so ids 1, 2 and 3 must stay in step with _Fields and the read cases.
   */
  private static final org.apache.thrift.protocol.TField V_TOP_ADS_FIELD_DESC = new org.apache.thrift.protocol.TField("vTopAds", org.apache.thrift.protocol.TType.LIST, (short)1);
  private static final org.apache.thrift.protocol.TField V_HOT_TOPICS_FIELD_DESC = new org.apache.thrift.protocol.TField("vHotTopics", org.apache.thrift.protocol.TType.LIST, (short)2);
  private static final org.apache.thrift.protocol.TField V_ACTIVITIES_FIELD_DESC = new org.apache.thrift.protocol.TField("vActivities", org.apache.thrift.protocol.TType.LIST, (short)3);

  /**
   * Keyed by the scheme class a protocol reports through getScheme(); read and write look up here,
   * and only the two scheme classes registered below have entries.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RespDiscoveryHomePageStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RespDiscoveryHomePageTupleSchemeFactory());
  }

  /**
   * Public and nullable: null means unset, an empty list means set with zero elements, and the two
   * are encoded differently on the wire.
   */
  public List<TTopAd> vTopAds;
  public List<TTopAd> vHotTopics;
  public List<TActivity> vActivities;

  /**
   * Maps wire ids and names to constants, which setFieldValue, getFieldValue and isSet switch on
   * for access by field.
   */
  public enum _Fields implements TFieldIdEnum {
    V_TOP_ADS((short)1, "vTopAds"),
    V_HOT_TOPICS((short)2, "vHotTopics"),
    V_ACTIVITIES((short)3, "vActivities");

    /**
     * Filled once in the static block below from every constant, keyed by its wire name.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * An unknown id returns null instead of throwing, and fieldForId hands that null straight back
     * to its caller.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return V_TOP_ADS;
        case 2:
          return V_HOT_TOPICS;
        case 3:
          return V_ACTIVITIES;
        default:
          return null;
      }
    }

    /**
     * Example: findByThriftIdOrThrow(4) finds no constant and throws IllegalArgumentException with
     * the message "Field 4 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Exact, case-sensitive lookup; any other string gives null.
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
   * Per field: DEFAULT requirement and a list whose elements are the given struct class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.V_TOP_ADS, new FieldMetaData("vTopAds", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, TTopAd.class))));
    tmpMap.put(_Fields.V_HOT_TOPICS, new FieldMetaData("vHotTopics", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, TTopAd.class))));
    tmpMap.put(_Fields.V_ACTIVITIES, new FieldMetaData("vActivities", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, TActivity.class))));
    // Wrapped as unmodifiable after filling, then registered with FieldMetaData under this class
    // so it can be found by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RespDiscoveryHomePage.class, metaDataMap);
  }

  public RespDiscoveryHomePage() {
  }

  /**
   * Stores the given list references as they are, without copying; a null argument leaves that
   * field unset.
   */
  public RespDiscoveryHomePage(
    List<TTopAd> vTopAds,
    List<TTopAd> vHotTopics,
    List<TActivity> vActivities)
  {
    this();
    this.vTopAds = vTopAds;
    this.vHotTopics = vHotTopics;
    this.vActivities = vActivities;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RespDiscoveryHomePage(RespDiscoveryHomePage other) {
    // Each set list is rebuilt as a new ArrayList whose elements come from the TTopAd or TActivity
    // copy constructor, so the copy shares no list with other; unset lists stay null.
    if (other.isSetVTopAds()) {
      List<TTopAd> __this__vTopAds = new ArrayList<TTopAd>(other.vTopAds.size());
      for (TTopAd other_element : other.vTopAds) {
        __this__vTopAds.add(new TTopAd(other_element));
      }
      this.vTopAds = __this__vTopAds;
    }
    if (other.isSetVHotTopics()) {
      List<TTopAd> __this__vHotTopics = new ArrayList<TTopAd>(other.vHotTopics.size());
      for (TTopAd other_element : other.vHotTopics) {
        __this__vHotTopics.add(new TTopAd(other_element));
      }
      this.vHotTopics = __this__vHotTopics;
    }
    if (other.isSetVActivities()) {
      List<TActivity> __this__vActivities = new ArrayList<TActivity>(other.vActivities.size());
      for (TActivity other_element : other.vActivities) {
        __this__vActivities.add(new TActivity(other_element));
      }
      this.vActivities = __this__vActivities;
    }
  }

  /**
   * Same as the copy constructor: new lists and copied elements.
   */
  public RespDiscoveryHomePage deepCopy() {
    return new RespDiscoveryHomePage(this);
  }

  @Override
  public void clear() {
    // Nulls every list, so all three fields become unset rather than empty.
    this.vTopAds = null;
    this.vHotTopics = null;
    this.vActivities = null;
  }

  /**
   * Returns 0 both for an unset list and for an empty one, so size alone cannot tell the two
   * apart.
   */
  public int getVTopAdsSize() {
    return (this.vTopAds == null) ? 0 : this.vTopAds.size();
  }

  public Iterator<TTopAd> getVTopAdsIterator() {
    // Unlike the size getter, this gives null rather than an empty iterator when the field is
    // unset.
    return (this.vTopAds == null) ? null : this.vTopAds.iterator();
  }

  public void addToVTopAds(TTopAd elem) {
    // Creates the list on first add, which also makes the field count as set.
    if (this.vTopAds == null) {
      this.vTopAds = new ArrayList<TTopAd>();
    }
    this.vTopAds.add(elem);
  }

  public List<TTopAd> getVTopAds() {
    // Returns the live list, so edits through it change this object.
    return this.vTopAds;
  }

  public RespDiscoveryHomePage setVTopAds(List<TTopAd> vTopAds) {
    // Returns this so calls can be chained, as in setVTopAds(a).setVHotTopics(b).
    this.vTopAds = vTopAds;
    return this;
  }

  public void unsetVTopAds() {
    this.vTopAds = null;
  }

  /** Returns true if field vTopAds is set (has been assigned a value) and false otherwise */
  public boolean isSetVTopAds() {
    return this.vTopAds != null;
  }

  public void setVTopAdsIsSet(boolean value) {
    // Only false has an effect, by nulling the list; true changes nothing, because being set is
    // defined by the list reference alone.
    if (!value) {
      this.vTopAds = null;
    }
  }

  /**
   * The vHotTopics accessors follow the same null-versus-empty rules as the vTopAds ones and hold
   * the same element type.
   */
  public int getVHotTopicsSize() {
    return (this.vHotTopics == null) ? 0 : this.vHotTopics.size();
  }

  public Iterator<TTopAd> getVHotTopicsIterator() {
    return (this.vHotTopics == null) ? null : this.vHotTopics.iterator();
  }

  public void addToVHotTopics(TTopAd elem) {
    if (this.vHotTopics == null) {
      this.vHotTopics = new ArrayList<TTopAd>();
    }
    this.vHotTopics.add(elem);
  }

  public List<TTopAd> getVHotTopics() {
    return this.vHotTopics;
  }

  public RespDiscoveryHomePage setVHotTopics(List<TTopAd> vHotTopics) {
    this.vHotTopics = vHotTopics;
    return this;
  }

  public void unsetVHotTopics() {
    this.vHotTopics = null;
  }

  /** Returns true if field vHotTopics is set (has been assigned a value) and false otherwise */
  public boolean isSetVHotTopics() {
    return this.vHotTopics != null;
  }

  public void setVHotTopicsIsSet(boolean value) {
    if (!value) {
      this.vHotTopics = null;
    }
  }

  /**
   * The vActivities accessors follow the same rules, with TActivity elements.
   */
  public int getVActivitiesSize() {
    return (this.vActivities == null) ? 0 : this.vActivities.size();
  }

  public Iterator<TActivity> getVActivitiesIterator() {
    return (this.vActivities == null) ? null : this.vActivities.iterator();
  }

  public void addToVActivities(TActivity elem) {
    if (this.vActivities == null) {
      this.vActivities = new ArrayList<TActivity>();
    }
    this.vActivities.add(elem);
  }

  public List<TActivity> getVActivities() {
    return this.vActivities;
  }

  public RespDiscoveryHomePage setVActivities(List<TActivity> vActivities) {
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

  public void setVActivitiesIsSet(boolean value) {
    if (!value) {
      this.vActivities = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field. The casts are unchecked, so a list of another element type is
    // stored here without error.
    switch (field) {
    case V_TOP_ADS:
      if (value == null) {
        unsetVTopAds();
      } else {
        setVTopAds((List<TTopAd>)value);
      }
      break;

    case V_HOT_TOPICS:
      if (value == null) {
        unsetVHotTopics();
      } else {
        setVHotTopics((List<TTopAd>)value);
      }
      break;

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
    // An unset field yields null; the throw after the switch runs only if no case matches.
    switch (field) {
    case V_TOP_ADS:
      return getVTopAds();

    case V_HOT_TOPICS:
      return getVHotTopics();

    case V_ACTIVITIES:
      return getVActivities();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch, which could not handle it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case V_TOP_ADS:
      return isSetVTopAds();
    case V_HOT_TOPICS:
      return isSetVHotTopics();
    case V_ACTIVITIES:
      return isSetVActivities();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any other type, including null, is never equal.
    if (that instanceof RespDiscoveryHomePage)
      return this.equals((RespDiscoveryHomePage)that);
    return false;
  }

  /**
   * Fields match when both are unset, or both are set and List.equals holds, which compares
   * elements in order using their own equals; a set empty list does not equal an unset one.
   */
  public boolean equals(RespDiscoveryHomePage that) {
    if (that == null)
      return false;

    // The leading true has no effect; the value is just the presence test.
    boolean this_present_vTopAds = true && this.isSetVTopAds();
    boolean that_present_vTopAds = true && that.isSetVTopAds();
    if (this_present_vTopAds || that_present_vTopAds) {
      if (!(this_present_vTopAds && that_present_vTopAds))
        return false;
      if (!this.vTopAds.equals(that.vTopAds))
        return false;
    }

    boolean this_present_vHotTopics = true && this.isSetVHotTopics();
    boolean that_present_vHotTopics = true && that.isSetVHotTopics();
    if (this_present_vHotTopics || that_present_vHotTopics) {
      if (!(this_present_vHotTopics && that_present_vHotTopics))
        return false;
      if (!this.vHotTopics.equals(that.vHotTopics))
        return false;
    }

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
    // Builds a list of each presence flag, followed by the list itself only when present, so
    // objects that are equal produce equal lists; with all fields unset the list is [false, false,
    // false].
    List<Object> list = new ArrayList<Object>();

    boolean present_vTopAds = true && (isSetVTopAds());
    list.add(present_vTopAds);
    if (present_vTopAds)
      list.add(vTopAds);

    boolean present_vHotTopics = true && (isSetVHotTopics());
    list.add(present_vHotTopics);
    if (present_vHotTopics)
      list.add(vHotTopics);

    boolean present_vActivities = true && (isSetVActivities());
    list.add(present_vActivities);
    if (present_vActivities)
      list.add(vActivities);

    return list.hashCode();
  }

  @Override
  public int compareTo(RespDiscoveryHomePage other) {
    // Objects of different runtime classes are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. For each, unset sorts before set because Boolean false is
    // less than true, then two set lists go to TBaseHelper.compareTo, and the first non-zero
    // result decides.
    lastComparison = Boolean.valueOf(isSetVTopAds()).compareTo(other.isSetVTopAds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVTopAds()) {
      lastComparison = TBaseHelper.compareTo(this.vTopAds, other.vTopAds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVHotTopics()).compareTo(other.isSetVHotTopics());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVHotTopics()) {
      lastComparison = TBaseHelper.compareTo(this.vHotTopics, other.vHotTopics);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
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

  /**
   * May return null for an unknown id, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Gets a fresh scheme object from the factory that matches the protocol and lets it fill this
    // object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // An unset field prints as null and a set one uses the list's own toString, e.g.
    // RespDiscoveryHomePage(vTopAds:[], vHotTopics:null, vActivities:null).
    StringBuilder sb = new StringBuilder("RespDiscoveryHomePage(");
    boolean first = true;

    sb.append("vTopAds:");
    if (this.vTopAds == null) {
      sb.append("null");
    } else {
      sb.append(this.vTopAds);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("vHotTopics:");
    if (this.vHotTopics == null) {
      sb.append("null");
    } else {
      sb.append(this.vHotTopics);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("vActivities:");
    if (this.vActivities == null) {
      sb.append("null");
    } else {
      sb.append(this.vActivities);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty: no field is required, so read and write accept any mix of set and unset fields.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization writes this object as compact-protocol bytes into the object stream,
      // wrapping any TException in an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Reads with the same compact protocol that writeObject uses; the two must stay matched or
      // the bytes will not parse.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class RespDiscoveryHomePageStandardSchemeFactory implements SchemeFactory {
    /**
     * Returns a new scheme object on each call.
     */
    public RespDiscoveryHomePageStandardScheme getScheme() {
      return new RespDiscoveryHomePageStandardScheme();
    }
  }

  private static class RespDiscoveryHomePageStandardScheme extends StandardScheme<RespDiscoveryHomePage> {

    /**
     * Reads field headers until STOP, so fields may come in any order. A known id with a non-LIST
     * type, or an unknown id, is skipped rather than rejected, and a repeated field replaces the
     * list read earlier.
     */
    public void read(TProtocol iprot, RespDiscoveryHomePage struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // V_TOP_ADS
            if (schemeField.type == TType.LIST) {
              {
                // The size in the list header presizes the ArrayList and bounds the loop; each
                // element reads its own bytes through TTopAd.read, and the element type in the
                // header is not checked.
                TList _list8 = iprot.readListBegin();
                struct.vTopAds = new ArrayList<TTopAd>(_list8.size);
                for (int _i10 = 0; _i10 < _list8.size; ++_i10)
                {
                  TTopAd _elem9;
                  _elem9 = new TTopAd();
                  _elem9.read(iprot);
                  struct.vTopAds.add(_elem9);
                }
                iprot.readListEnd();
              }
              // The list assignment above is what marks the field set; this call with true changes
              // nothing.
              struct.setVTopAdsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // V_HOT_TOPICS
            if (schemeField.type == TType.LIST) {
              {
                // Same pattern as field 1, with TTopAd elements.
                TList _list11 = iprot.readListBegin();
                struct.vHotTopics = new ArrayList<TTopAd>(_list11.size);
                for (int _i13 = 0; _i13 < _list11.size; ++_i13)
                {
                  TTopAd _elem12;
                  _elem12 = new TTopAd();
                  _elem12.read(iprot);
                  struct.vHotTopics.add(_elem12);
                }
                iprot.readListEnd();
              }
              struct.setVHotTopicsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // V_ACTIVITIES
            if (schemeField.type == TType.LIST) {
              {
                // Same pattern, with TActivity elements.
                TList _list14 = iprot.readListBegin();
                struct.vActivities = new ArrayList<TActivity>(_list14.size);
                for (int _i16 = 0; _i16 < _list14.size; ++_i16)
                {
                  TActivity _elem15;
                  _elem15 = new TActivity();
                  _elem15.read(iprot);
                  struct.vActivities.add(_elem15);
                }
                iprot.readListEnd();
              }
              struct.setVActivitiesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, skipped ones included, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct has been consumed; since validate is empty, it never rejects
      // input.
      struct.validate();
    }

    public void write(TProtocol oprot, RespDiscoveryHomePage struct) throws TException {
      // Only non-null lists are written, so unset fields are absent from the stream. For example,
      // two ads in vTopAds produce a field header with id 1 and type LIST, a list header (STRUCT,
      // 2), two encoded ads and a list end.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.vTopAds != null) {
        oprot.writeFieldBegin(V_TOP_ADS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.vTopAds.size()));
          for (TTopAd _iter17 : struct.vTopAds)
          {
            _iter17.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.vHotTopics != null) {
        oprot.writeFieldBegin(V_HOT_TOPICS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.vHotTopics.size()));
          for (TTopAd _iter18 : struct.vHotTopics)
          {
            _iter18.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.vActivities != null) {
        oprot.writeFieldBegin(V_ACTIVITIES_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.vActivities.size()));
          for (TActivity _iter19 : struct.vActivities)
          {
            _iter19.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's while loop; without it the reader would go on
      // consuming bytes past this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RespDiscoveryHomePageTupleSchemeFactory implements SchemeFactory {
    /**
     * Returns a new tuple scheme object on each call.
     */
    public RespDiscoveryHomePageTupleScheme getScheme() {
      return new RespDiscoveryHomePageTupleScheme();
    }
  }

  /**
   * Writes no field headers, ids or stop marker, so reader and writer must agree on field order
   * and on the bit positions 0, 1 and 2.
   */
  private static class RespDiscoveryHomePageTupleScheme extends TupleScheme<RespDiscoveryHomePage> {

    @Override
    public void write(TProtocol prot, RespDiscoveryHomePage struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set when field id i+1 is present; for example, vTopAds and vActivities set
      // without vHotTopics gives bits 0 and 2.
      BitSet optionals = new BitSet();
      if (struct.isSetVTopAds()) {
        optionals.set(0);
      }
      if (struct.isSetVHotTopics()) {
        optionals.set(1);
      }
      if (struct.isSetVActivities()) {
        optionals.set(2);
      }
      // The width of 3 must match readBitSet(3) in the reader.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetVTopAds()) {
        {
          // Writes only the count, with no element type, then each element in list order.
          oprot.writeI32(struct.vTopAds.size());
          for (TTopAd _iter20 : struct.vTopAds)
          {
            _iter20.write(oprot);
          }
        }
      }
      if (struct.isSetVHotTopics()) {
        {
          oprot.writeI32(struct.vHotTopics.size());
          for (TTopAd _iter21 : struct.vHotTopics)
          {
            _iter21.write(oprot);
          }
        }
      }
      if (struct.isSetVActivities()) {
        {
          oprot.writeI32(struct.vActivities.size());
          for (TActivity _iter22 : struct.vActivities)
          {
            _iter22.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, RespDiscoveryHomePage struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear are left untouched, so any list already in struct stays as it
      // was.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        {
          // The TList is built here only to carry the count read from the stream.
          TList _list23 = new TList(TType.STRUCT, iprot.readI32());
          struct.vTopAds = new ArrayList<TTopAd>(_list23.size);
          for (int _i25 = 0; _i25 < _list23.size; ++_i25)
          {
            TTopAd _elem24;
            _elem24 = new TTopAd();
            _elem24.read(iprot);
            struct.vTopAds.add(_elem24);
          }
        }
        struct.setVTopAdsIsSet(true);
      }
      if (incoming.get(1)) {
        {
          TList _list26 = new TList(TType.STRUCT, iprot.readI32());
          struct.vHotTopics = new ArrayList<TTopAd>(_list26.size);
          for (int _i28 = 0; _i28 < _list26.size; ++_i28)
          {
            TTopAd _elem27;
            _elem27 = new TTopAd();
            _elem27.read(iprot);
            struct.vHotTopics.add(_elem27);
          }
        }
        struct.setVHotTopicsIsSet(true);
      }
      if (incoming.get(2)) {
        {
          TList _list29 = new TList(TType.STRUCT, iprot.readI32());
          struct.vActivities = new ArrayList<TActivity>(_list29.size);
          for (int _i31 = 0; _i31 < _list29.size; ++_i31)
          {
            TActivity _elem30;
            _elem30 = new TActivity();
            _elem30.read(iprot);
            struct.vActivities.add(_elem30);
          }
        }
        struct.setVActivitiesIsSet(true);
      }
    }
  }

}
