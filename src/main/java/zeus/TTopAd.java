/*
 * Holds a Thrift struct of three fields, a 64-bit aid and the strings pic and url, and converts it
 * to and from any Thrift protocol. read and write look up the protocol's scheme class in the
 * static schemes map and hand the object to one of two schemes. The standard scheme writes tagged
 * fields ending in a stop marker. The tuple scheme writes a three-bit presence mask followed by
 * only the present values. Presence of aid is tracked in __isset_bitfield because a long cannot be
 * null, while pic and url count as present whenever they are non-null. Java serialization reuses
 * the same write and read through the compact protocol.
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

public class TTopAd implements TBase<TTopAd, TTopAd._Fields>, Serializable, Cloneable, Comparable<TTopAd> {
  /**
   * The struct and field descriptors are what the standard scheme writes. The short ids 1 to 3 are
   * the wire tags the readers switch on, so they must stay equal to the ids in _Fields.
   */
  private static final TStruct STRUCT_DESC = new TStruct("TTopAd");

  private static final TField AID_FIELD_DESC = new TField("aid", TType.I64, (short)1);
  private static final TField PIC_FIELD_DESC = new TField("pic", TType.STRING, (short)2);
  private static final TField URL_FIELD_DESC = new TField("url", TType.STRING, (short)3);

  /**
   * Maps the scheme class that a protocol reports to the factory for this type's matching scheme.
   * read and write look it up on every call, and a protocol reporting any other scheme class gets
   * null from this map.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TTopAdStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TTopAdTupleSchemeFactory());
  }

  /**
   * The fields are public and can be assigned directly. Assigning aid this way does not set its
   * presence bit, unlike setAid, so isSetAid and compareTo would still treat it as unset.
   */
  public long aid;
  public String pic;
  public String url;

  /**
   * Pairs each wire id with its field name, so callers can look up a field by id or by name.
   */
  public enum _Fields implements TFieldIdEnum {
    AID((short)1, "aid"),
    PIC((short)2, "pic"),
    URL((short)3, "url");

    /**
     * Filled once from every constant in the static block below, so findByName returns null for
     * any name the struct does not define.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null rather than throwing for an id the struct does not define. For example, id 4
     * gives null, which lets generic code pass over unknown fields.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // AID
          return AID;
        case 2: // PIC
          return PIC;
        case 3: // URL
          return URL;
        default:
          return null;
      }
    }

    /**
     * Strict variant for callers that treat an unknown id as an error; for example, id 4 throws
     * IllegalArgumentException.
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
   * Bit 0 of __isset_bitfield records whether aid was assigned. aid is the only primitive field,
   * so one byte is enough.
   */
  private static final int __AID_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  /**
   * Unmodifiable per-field metadata. It is also registered with FieldMetaData under TTopAd.class,
   * so generic Thrift code can look it up by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.AID, new FieldMetaData("aid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.PIC, new FieldMetaData("pic", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.URL, new FieldMetaData("url", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(TTopAd.class, metaDataMap);
  }

  public TTopAd() {
  }

  /**
   * Sets all three fields and marks aid as present. pic and url count as present only if the
   * strings passed in are non-null.
   */
  public TTopAd(
    long aid,
    String pic,
    String url)
  {
    this();
    this.aid = aid;
    setAidIsSet(true);
    this.pic = pic;
    this.url = url;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TTopAd(TTopAd other) {
    // Copies the presence bits first so the copy keeps aid's set or unset state. Strings are
    // immutable, so sharing them still gives an independent copy.
    __isset_bitfield = other.__isset_bitfield;
    this.aid = other.aid;
    if (other.isSetPic()) {
      this.pic = other.pic;
    }
    if (other.isSetUrl()) {
      this.url = other.url;
    }
  }

  public TTopAd deepCopy() {
    return new TTopAd(this);
  }

  @Override
  public void clear() {
    // Returns the object to the state of the no-argument constructor: aid unset and zero, both
    // strings null.
    setAidIsSet(false);
    this.aid = 0;
    this.pic = null;
    this.url = null;
  }

  public long getAid() {
    return this.aid;
  }

  /**
   * Returns this so setters can be chained, as in new TTopAd().setAid(5).setPic(p).
   */
  public TTopAd setAid(long aid) {
    this.aid = aid;
    setAidIsSet(true);
    return this;
  }

  /**
   * Only clears the presence bit. The stored value is kept, so getAid still returns it afterwards.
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

  public String getPic() {
    return this.pic;
  }

  public TTopAd setPic(String pic) {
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
   * Passing true does nothing, because presence of pic is simply being non-null. Only false has an
   * effect, and it clears the string.
   */
  public void setPicIsSet(boolean value) {
    if (!value) {
      this.pic = null;
    }
  }

  public String getUrl() {
    return this.url;
  }

  public TTopAd setUrl(String url) {
    this.url = url;
    return this;
  }

  public void unsetUrl() {
    this.url = null;
  }

  /** Returns true if field url is set (has been assigned a value) and false otherwise */
  public boolean isSetUrl() {
    return this.url != null;
  }

  public void setUrlIsSet(boolean value) {
    if (!value) {
      this.url = null;
    }
  }

  /**
   * Generic setter keyed by field. A null value unsets the field; any other value is cast, so aid
   * needs a Long and the others a String. A value of another type fails with ClassCastException.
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

    case PIC:
      if (value == null) {
        unsetPic();
      } else {
        setPic((String)value);
      }
      break;

    case URL:
      if (value == null) {
        unsetUrl();
      } else {
        setUrl((String)value);
      }
      break;

    }
  }

  /**
   * Returns aid boxed as a Long even when it is unset, so the result cannot tell unset from zero;
   * isSet makes that distinction.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AID:
      return getAid();

    case PIC:
      return getPic();

    case URL:
      return getUrl();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front, because a switch on a null enum would otherwise throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AID:
      return isSetAid();
    case PIC:
      return isSetPic();
    case URL:
      return isSetUrl();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TTopAd)
      return this.equals((TTopAd)that);
    return false;
  }

  /**
   * Compares field by field. aid is treated as present on both sides, so two objects with the same
   * aid value match whatever their presence bits. A string field matches only if it is null on
   * both sides or equal on both.
   */
  public boolean equals(TTopAd that) {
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

    boolean this_present_pic = true && this.isSetPic();
    boolean that_present_pic = true && that.isSetPic();
    if (this_present_pic || that_present_pic) {
      if (!(this_present_pic && that_present_pic))
        return false;
      if (!this.pic.equals(that.pic))
        return false;
    }

    boolean this_present_url = true && this.isSetUrl();
    boolean that_present_url = true && that.isSetUrl();
    if (this_present_url || that_present_url) {
      if (!(this_present_url && that_present_url))
        return false;
      if (!this.url.equals(that.url))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding a presence flag and then the value for each field, mirroring equals.
    // For example, aid 7 with null pic and url hashes the list [true, 7, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_aid = true;
    list.add(present_aid);
    if (present_aid)
      list.add(aid);

    boolean present_pic = true && (isSetPic());
    list.add(present_pic);
    if (present_pic)
      list.add(pic);

    boolean present_url = true && (isSetUrl());
    list.add(present_url);
    if (present_url)
      list.add(url);

    return list.hashCode();
  }

  @Override
  public int compareTo(TTopAd other) {
    // Objects of different classes are ordered by class name. Otherwise fields are compared in id
    // order, and an unset field sorts before a set one because false compares below true. Unlike
    // equals, this uses aid's presence bit.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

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
    lastComparison = Boolean.valueOf(isSetUrl()).compareTo(other.isSetUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUrl()) {
      lastComparison = TBaseHelper.compareTo(this.url, other.url);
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
   * Delegates to the scheme the protocol reports. The tuple scheme is chosen only when the
   * protocol reports TupleScheme, so both ends of a link must use the same kind of protocol.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints aid even when it is unset, and prints absent strings as null. A new object prints as
    // TTopAd(aid:0, pic:null, url:null).
    StringBuilder sb = new StringBuilder("TTopAd(");
    boolean first = true;

    sb.append("aid:");
    sb.append(this.aid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("pic:");
    if (this.pic == null) {
      sb.append("null");
    } else {
      sb.append(this.pic);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("url:");
    if (this.url == null) {
      sb.append("null");
    } else {
      sb.append(this.url);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the Thrift compact encoding into the object stream in place of
   * default field serialization, and wraps any TException in an IOException.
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
   * Returns a new scheme on every call; the scheme keeps no state between calls.
   */
  private static class TTopAdStandardSchemeFactory implements SchemeFactory {
    public TTopAdStandardScheme getScheme() {
      return new TTopAdStandardScheme();
    }
  }

  private static class TTopAdStandardScheme extends StandardScheme<TTopAd> {

    /**
     * Reads fields until the stop marker and accepts them in any order. A known id with the wrong
     * wire type is skipped rather than failing, and so is an unknown id. Fields missing from the
     * input keep whatever value the object already held.
     */
    public void read(TProtocol iprot, TTopAd struct) throws TException {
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
          case 2: // PIC
            if (schemeField.type == TType.STRING) {
              struct.pic = iprot.readString();
              struct.setPicIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // URL
            if (schemeField.type == TType.STRING) {
              struct.url = iprot.readString();
              struct.setUrlIsSet(true);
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
     * Always writes aid, even when its presence bit is clear, but omits pic and url when they are
     * null. After a round trip the reader therefore reports aid as set.
     */
    public void write(TProtocol oprot, TTopAd struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(AID_FIELD_DESC);
      oprot.writeI64(struct.aid);
      oprot.writeFieldEnd();
      if (struct.pic != null) {
        oprot.writeFieldBegin(PIC_FIELD_DESC);
        oprot.writeString(struct.pic);
        oprot.writeFieldEnd();
      }
      if (struct.url != null) {
        oprot.writeFieldBegin(URL_FIELD_DESC);
        oprot.writeString(struct.url);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TTopAdTupleSchemeFactory implements SchemeFactory {
    public TTopAdTupleScheme getScheme() {
      return new TTopAdTupleScheme();
    }
  }

  private static class TTopAdTupleScheme extends TupleScheme<TTopAd> {

    @Override
    public void write(TProtocol prot, TTopAd struct) throws TException {
      // Writes a three-bit mask (bit 0 aid, bit 1 pic, bit 2 url) and then only the present
      // values, in that order. For example, aid set, pic set and url null gives bits 0 and 1,
      // followed by a long and one string.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetAid()) {
        optionals.set(0);
      }
      if (struct.isSetPic()) {
        optionals.set(1);
      }
      if (struct.isSetUrl()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetAid()) {
        oprot.writeI64(struct.aid);
      }
      if (struct.isSetPic()) {
        oprot.writeString(struct.pic);
      }
      if (struct.isSetUrl()) {
        oprot.writeString(struct.url);
      }
    }

    @Override
    public void read(TProtocol prot, TTopAd struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the bits and values in exactly the order write emitted them, because the tuple
      // encoding carries no field tags.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.aid = iprot.readI64();
        struct.setAidIsSet(true);
      }
      if (incoming.get(1)) {
        struct.pic = iprot.readString();
        struct.setPicIsSet(true);
      }
      if (incoming.get(2)) {
        struct.url = iprot.readString();
        struct.setUrlIsSet(true);
      }
    }
  }

}
