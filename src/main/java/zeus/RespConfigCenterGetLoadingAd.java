/*
 * Carries two strings, pic and url, and moves them to and from Thrift protocols. Unlike
 * primitive-based structs, presence here is simply a non-null value: setXIsSet(true) changes
 * nothing and setXIsSet(false) nulls the field. read and write pick a scheme by the protocol's
 * scheme class. The standard scheme sends only non-null fields tagged 1 and 2; the tuple scheme
 * sends a 2-bit presence mask followed by the present strings. equals, hashCode and compareTo all
 * treat null as absent, so two objects with both fields null are equal.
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

public class RespConfigCenterGetLoadingAd implements TBase<RespConfigCenterGetLoadingAd, RespConfigCenterGetLoadingAd._Fields>, Serializable, Cloneable, Comparable<RespConfigCenterGetLoadingAd> {
  private static final TStruct STRUCT_DESC = new TStruct("RespConfigCenterGetLoadingAd");

  /**
   * Wire name, STRING type and id for each field. The ids must match findByThriftId and the
   * standard reader's cases.
   */
  private static final TField PIC_FIELD_DESC = new TField("pic", TType.STRING, (short)1);
  private static final TField URL_FIELD_DESC = new TField("url", TType.STRING, (short)2);

  /**
   * read and write look up their scheme here by the protocol's getScheme() class. Only the
   * standard and tuple schemes are registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RespConfigCenterGetLoadingAdStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RespConfigCenterGetLoadingAdTupleSchemeFactory());
  }

  /**
   * Null means unset. Assigning these public fields directly is enough to mark them present, since
   * there is no separate flag.
   */
  public String pic;
  public String url;

  public enum _Fields implements TFieldIdEnum {
    PIC((short)1, "pic"),
    URL((short)2, "url");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for any id other than 1 or 2.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // PIC
          return PIC;
        case 2: // URL
          return URL;
        default:
          return null;
      }
    }

    /**
     * An unknown id raises IllegalArgumentException instead of returning null.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Exact, case-sensitive name match; it returns null for unknown names.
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
   * Both fields are DEFAULT-requirement strings. The read-only map is also registered for this
   * class in FieldMetaData's global table.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PIC, new FieldMetaData("pic", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.URL, new FieldMetaData("url", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RespConfigCenterGetLoadingAd.class, metaDataMap);
  }

  public RespConfigCenterGetLoadingAd() {
  }

  /**
   * Arguments are stored as given, so passing null leaves that field unset.
   */
  public RespConfigCenterGetLoadingAd(
    String pic,
    String url)
  {
    this();
    this.pic = pic;
    this.url = url;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RespConfigCenterGetLoadingAd(RespConfigCenterGetLoadingAd other) {
    // A null field in other is skipped and stays null here. Non-null strings are copied by
    // reference.
    if (other.isSetPic()) {
      this.pic = other.pic;
    }
    if (other.isSetUrl()) {
      this.url = other.url;
    }
  }

  public RespConfigCenterGetLoadingAd deepCopy() {
    return new RespConfigCenterGetLoadingAd(this);
  }

  @Override
  public void clear() {
    // Nulling both fields also makes them count as unset.
    this.pic = null;
    this.url = null;
  }

  public String getPic() {
    return this.pic;
  }

  public RespConfigCenterGetLoadingAd setPic(String pic) {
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
   * The readers call this with true just after assigning a non-null string, which is a no-op. Only
   * false changes anything, by nulling pic.
   */
  public void setPicIsSet(boolean value) {
    if (!value) {
      this.pic = null;
    }
  }

  public String getUrl() {
    return this.url;
  }

  public RespConfigCenterGetLoadingAd setUrl(String url) {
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
   * A null value unsets the field. Any non-String value fails the cast with ClassCastException.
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
   * Returns the field as stored, which may be null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PIC:
      return getPic();

    case URL:
      return getUrl();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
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
    if (that instanceof RespConfigCenterGetLoadingAd)
      return this.equals((RespConfigCenterGetLoadingAd)that);
    return false;
  }

  public boolean equals(RespConfigCenterGetLoadingAd that) {
    if (that == null)
      return false;

    // When both sides are null the field matches; when only one is null the objects differ.
    // Otherwise String.equals decides, so case matters.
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
    List<Object> list = new ArrayList<Object>();

    // Adds a presence flag for each field and the string only when it is present. For example,
    // both fields null gives [false, false].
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
  public int compareTo(RespConfigCenterGetLoadingAd other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // A null field sorts before a non-null one. When both are present, the strings themselves
    // decide the order.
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
   * Dispatches to the standard or tuple reader according to the protocol's scheme class.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Dispatches to the standard or tuple writer in the same way.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RespConfigCenterGetLoadingAd(");
    boolean first = true;

    // A missing field prints as the literal text null.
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

  /**
   * Has nothing to check, since both fields are optional.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Serializes through the compact protocol, wrapping any TException in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * No reset is needed first: on deserialization both fields start null, which already means
   * unset.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class RespConfigCenterGetLoadingAdStandardSchemeFactory implements SchemeFactory {
    public RespConfigCenterGetLoadingAdStandardScheme getScheme() {
      return new RespConfigCenterGetLoadingAdStandardScheme();
    }
  }

  private static class RespConfigCenterGetLoadingAdStandardScheme extends StandardScheme<RespConfigCenterGetLoadingAd> {

    public void read(TProtocol iprot, RespConfigCenterGetLoadingAd struct) throws TException {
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
            // A field sent with a non-STRING type is skipped, and pic keeps whatever it held
            // before.
            if (schemeField.type == TType.STRING) {
              struct.pic = iprot.readString();
              struct.setPicIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // URL
            if (schemeField.type == TType.STRING) {
              struct.url = iprot.readString();
              struct.setUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped, so input with extra fields still reads.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, RespConfigCenterGetLoadingAd struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null field is left out entirely. A reader then leaves its own copy of that field
      // unchanged, which for a fresh object means null.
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

  private static class RespConfigCenterGetLoadingAdTupleSchemeFactory implements SchemeFactory {
    public RespConfigCenterGetLoadingAdTupleScheme getScheme() {
      return new RespConfigCenterGetLoadingAdTupleScheme();
    }
  }

  /**
   * Relies on both ends agreeing on the field order and the 2-bit mask, since no ids or types are
   * sent.
   */
  private static class RespConfigCenterGetLoadingAdTupleScheme extends TupleScheme<RespConfigCenterGetLoadingAd> {

    @Override
    public void write(TProtocol prot, RespConfigCenterGetLoadingAd struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetPic()) {
        optionals.set(0);
      }
      if (struct.isSetUrl()) {
        optionals.set(1);
      }
      // For example, with only url set, the mask has bit 1 on, and a single string follows.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetPic()) {
        oprot.writeString(struct.pic);
      }
      if (struct.isSetUrl()) {
        oprot.writeString(struct.url);
      }
    }

    @Override
    public void read(TProtocol prot, RespConfigCenterGetLoadingAd struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly 2 mask bits. A field whose bit is off keeps its prior value.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.pic = iprot.readString();
        struct.setPicIsSet(true);
      }
      if (incoming.get(1)) {
        struct.url = iprot.readString();
        struct.setUrlIsSet(true);
      }
    }
  }

}
