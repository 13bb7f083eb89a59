/*
 * Thrift struct for one photo-wall entry: an id, a URL, an upload time and the uploader's name.
 * The values sit in public fields. The two long fields track whether they were assigned through
 * bits in __isset_bitfield, while the String fields count as set when non-null. read and write
 * look up a scheme by the protocol's scheme class and delegate to a nested standard scheme (tagged
 * fields, unknown ones skipped) or tuple scheme (a 4-bit presence mask, then the present values in
 * id order). Java serialization is routed through the same write and read over a compact protocol.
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

public class PhotoProperty implements TBase<PhotoProperty, PhotoProperty._Fields>, Serializable, Cloneable, Comparable<PhotoProperty> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PhotoProperty");

  /**
   * Each descriptor pairs a field name with its wire type and Thrift id; ids 1 to 4 must match the
   * cases in _Fields.findByThriftId and in the standard scheme's read switch, or fields would be
   * skipped on read.
   */
  private static final TField PHOTOID_FIELD_DESC = new TField("photoid", TType.I64, (short)1);
  private static final TField PHOTO_URL_FIELD_DESC = new TField("photoUrl", TType.STRING, (short)2);
  private static final TField CREATE_TIME_FIELD_DESC = new TField("createTime", TType.I64, (short)3);
  private static final TField UPLOAD_NAME_FIELD_DESC = new TField("uploadName", TType.STRING, (short)4);

  /**
   * Maps the scheme class a protocol reports through getScheme to the factory that builds the
   * matching reader and writer; a protocol reporting any other scheme class makes schemes.get
   * return null and read or write fail with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new PhotoPropertyStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PhotoPropertyTupleSchemeFactory());
  }

  /**
   * A primitive, so 0 cannot signal absence; whether it was assigned is held in bit
   * __PHOTOID_ISSET_ID of __isset_bitfield.
   */
  public long photoid;
  /**
   * Null means unset; isSetPhotoUrl tests for null rather than a flag bit.
   */
  public String photoUrl;
  /** 上传时间（秒），照片墙按天分组 */
  public long createTime;
  /** 上传者名字 */
  public String uploadName;

  /**
   * One constant per struct field, carrying its Thrift id and name; the generic setFieldValue,
   * getFieldValue and isSet switch on these, and metaDataMap is keyed by them.
   */
  public enum _Fields implements TFieldIdEnum {
    PHOTOID((short)1, "photoid"),
    PHOTO_URL((short)2, "photoUrl"),
    CREATE_TIME((short)3, "createTime"),
    UPLOAD_NAME((short)4, "uploadName");

    /**
     * Filled once from every constant in the static block below, so findByName("photoUrl") yields
     * PHOTO_URL and an unknown name yields null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for any id outside 1 to 4, leaving it to the caller to skip or reject that
     * field.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // PHOTOID
          return PHOTOID;
        case 2: // PHOTO_URL
          return PHOTO_URL;
        case 3: // CREATE_TIME
          return CREATE_TIME;
        case 4: // UPLOAD_NAME
          return UPLOAD_NAME;
        default:
          return null;
      }
    }

    /**
     * Throwing variant: an id of 7 raises IllegalArgumentException with the message "Field 7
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
   * Bit positions inside __isset_bitfield: bit 0 for photoid, bit 1 for createTime; with both
   * assigned the byte holds 0b11, i.e. 3.
   */
  private static final int __PHOTOID_ISSET_ID = 0;
  private static final int __CREATETIME_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  /**
   * Per-field name, requirement and type, made unmodifiable and registered with FieldMetaData
   * under this class so generic Thrift code can look up the struct's layout; every field is
   * DEFAULT, so none is enforced as required.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PHOTOID, new FieldMetaData("photoid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.PHOTO_URL, new FieldMetaData("photoUrl", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CREATE_TIME, new FieldMetaData("createTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.UPLOAD_NAME, new FieldMetaData("uploadName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PhotoProperty.class, metaDataMap);
  }

  public PhotoProperty() {
  }

  /**
   * Sets photoid and raises its flag; photoUrl counts as set only if the argument is non-null, and
   * createTime and uploadName stay unset.
   */
  public PhotoProperty(
    long photoid,
    String photoUrl)
  {
    this();
    this.photoid = photoid;
    setPhotoidIsSet(true);
    this.photoUrl = photoUrl;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PhotoProperty(PhotoProperty other) {
    // Copying the bitfield first carries both long fields' presence flags over; the Strings are
    // immutable, so sharing their references is enough for a deep copy.
    __isset_bitfield = other.__isset_bitfield;
    this.photoid = other.photoid;
    if (other.isSetPhotoUrl()) {
      this.photoUrl = other.photoUrl;
    }
    this.createTime = other.createTime;
    this.uploadName = other.uploadName;
  }

  public PhotoProperty deepCopy() {
    return new PhotoProperty(this);
  }

  @Override
  public void clear() {
    // Lowers the flags and zeroes or nulls every field, returning the object to the state the
    // no-arg constructor leaves.
    setPhotoidIsSet(false);
    this.photoid = 0;
    this.photoUrl = null;
    setCreateTimeIsSet(false);
    this.createTime = 0;
    this.uploadName = null;
  }

  public long getCreateTime() {
    return this.createTime;
  }

  /**
   * Returns this so setters can chain, e.g. new PhotoProperty().setPhotoid(5).setCreateTime(t);
   * assigning always raises the createTime flag, even for 0.
   */
  public PhotoProperty setCreateTime(long createTime) {
    this.createTime = createTime;
    setCreateTimeIsSet(true);
    return this;
  }

  public boolean isSetCreateTime() {
    return EncodingUtils.testBit(__isset_bitfield, __CREATETIME_ISSET_ID);
  }

  public void setCreateTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CREATETIME_ISSET_ID, value);
  }

  public String getUploadName() {
    return this.uploadName;
  }

  /**
   * There is no flag to raise: a non-null name is itself the presence marker, and passing null
   * leaves the field unset.
   */
  public PhotoProperty setUploadName(String uploadName) {
    this.uploadName = uploadName;
    return this;
  }

  public boolean isSetUploadName() {
    return this.uploadName != null;
  }

  public long getPhotoid() {
    return this.photoid;
  }

  public PhotoProperty setPhotoid(long photoid) {
    this.photoid = photoid;
    setPhotoidIsSet(true);
    return this;
  }

  /**
   * Lowers only the flag; the stored number is kept, so getPhotoid can still return the old value
   * while isSetPhotoid is false.
   */
  public void unsetPhotoid() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PHOTOID_ISSET_ID);
  }

  /** Returns true if field photoid is set (has been assigned a value) and false otherwise */
  public boolean isSetPhotoid() {
    return EncodingUtils.testBit(__isset_bitfield, __PHOTOID_ISSET_ID);
  }

  public void setPhotoidIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PHOTOID_ISSET_ID, value);
  }

  public String getPhotoUrl() {
    return this.photoUrl;
  }

  public PhotoProperty setPhotoUrl(String photoUrl) {
    this.photoUrl = photoUrl;
    return this;
  }

  public void unsetPhotoUrl() {
    this.photoUrl = null;
  }

  /** Returns true if field photoUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPhotoUrl() {
    return this.photoUrl != null;
  }

  /**
   * Passing true has no effect, because a String field is set exactly when it is non-null; only
   * false changes state, by nulling the field.
   */
  public void setPhotoUrlIsSet(boolean value) {
    if (!value) {
      this.photoUrl = null;
    }
  }

  /**
   * Generic setter keyed by _Fields; the long fields expect a boxed Long and the String fields a
   * String, otherwise a ClassCastException is thrown. A null value unsets photoid, photoUrl and
   * uploadName.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PHOTOID:
      if (value == null) {
        unsetPhotoid();
      } else {
        setPhotoid((Long)value);
      }
      break;

    case PHOTO_URL:
      if (value == null) {
        unsetPhotoUrl();
      } else {
        setPhotoUrl((String)value);
      }
      break;

    case CREATE_TIME:
      setCreateTime(value == null ? 0 : (Long)value);
      break;

    case UPLOAD_NAME:
      setUploadName((String)value);
      break;

    }
  }

  /**
   * Returns the long fields autoboxed to Long; the value is returned whether or not its flag is
   * set.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PHOTOID:
      return getPhotoid();

    case PHOTO_URL:
      return getPhotoUrl();

    case CREATE_TIME:
      return getCreateTime();

    case UPLOAD_NAME:
      return getUploadName();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch, which would otherwise throw a
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PHOTOID:
      return isSetPhotoid();
    case PHOTO_URL:
      return isSetPhotoUrl();
    case CREATE_TIME:
      return isSetCreateTime();
    case UPLOAD_NAME:
      return isSetUploadName();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PhotoProperty)
      return this.equals((PhotoProperty)that);
    return false;
  }

  /**
   * Each field is compared in two steps: presence first, so a field set on only one side gives
   * false, then value. photoid is treated as always present, so 0 and unset compare alike. Two
   * null photoUrls count as equal, while null against "a" returns false.
   */
  public boolean equals(PhotoProperty that) {
    if (that == null)
      return false;

    boolean this_present_photoid = true;
    boolean that_present_photoid = true;
    if (this_present_photoid || that_present_photoid) {
      if (!(this_present_photoid && that_present_photoid))
        return false;
      if (this.photoid != that.photoid)
        return false;
    }

    boolean this_present_photoUrl = true && this.isSetPhotoUrl();
    boolean that_present_photoUrl = true && that.isSetPhotoUrl();
    if (this_present_photoUrl || that_present_photoUrl) {
      if (!(this_present_photoUrl && that_present_photoUrl))
        return false;
      if (!this.photoUrl.equals(that.photoUrl))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag and, when present, the value for the same fields equals checks, then
    // takes List.hashCode. Objects equal under equals(PhotoProperty) therefore build equal lists
    // and equal hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_photoid = true;
    list.add(present_photoid);
    if (present_photoid)
      list.add(photoid);

    boolean present_photoUrl = true && (isSetPhotoUrl());
    list.add(present_photoUrl);
    if (present_photoUrl)
      list.add(photoUrl);

    return list.hashCode();
  }

  @Override
  public int compareTo(PhotoProperty other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true, so an object whose photoid is unset sorts before one whose
    // photoid is set, whatever the numbers.
    lastComparison = Boolean.valueOf(isSetPhotoid()).compareTo(other.isSetPhotoid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhotoid()) {
      lastComparison = TBaseHelper.compareTo(this.photoid, other.photoid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPhotoUrl()).compareTo(other.isSetPhotoUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhotoUrl()) {
      lastComparison = TBaseHelper.compareTo(this.photoUrl, other.photoUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for an unknown id, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The factory builds a fresh scheme object on every call, so the schemes hold no state between
    // messages.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PhotoProperty(");
    boolean first = true;

    sb.append("photoid:");
    sb.append(this.photoid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("photoUrl:");
    // An unset photoUrl prints as the word null rather than being left out.
    if (this.photoUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.photoUrl);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so this accepts any state; the standard scheme still calls it after
   * reading and before writing.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Replaces default Java field serialization with the compact-protocol encoding written into the
   * object stream; TException is wrapped in IOException because the method signature only allows
   * the latter.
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
   * Registered in schemes under StandardScheme.class and selected when the protocol is a tagged,
   * field-by-field one.
   */
  private static class PhotoPropertyStandardSchemeFactory implements SchemeFactory {
    public PhotoPropertyStandardScheme getScheme() {
      return new PhotoPropertyStandardScheme();
    }
  }

  private static class PhotoPropertyStandardScheme extends StandardScheme<PhotoProperty> {

    /**
     * Reads tagged fields until a STOP marker. A known id whose wire type matches is stored and
     * flagged. A type mismatch or an unknown id is passed to TProtocolUtil.skip, so input with
     * extra or retyped fields still parses. Fields missing from the input keep whatever values the
     * struct already had.
     */
    public void read(TProtocol iprot, PhotoProperty struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PHOTOID
            if (schemeField.type == TType.I64) {
              struct.photoid = iprot.readI64();
              struct.setPhotoidIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PHOTO_URL
            if (schemeField.type == TType.STRING) {
              struct.photoUrl = iprot.readString();
              // This call has no effect by itself; the non-null string just read is what marks
              // photoUrl as set.
              struct.setPhotoUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CREATE_TIME
            if (schemeField.type == TType.I64) {
              struct.createTime = iprot.readI64();
              struct.setCreateTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // UPLOAD_NAME
            if (schemeField.type == TType.STRING) {
              // No flag call is needed: the non-null string marks uploadName as set.
              struct.uploadName = iprot.readString();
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
     * Both longs are written even when their flags are clear, so a reader will store 0 for an
     * unassigned photoid or createTime and mark it set; the String fields are left out when null.
     */
    public void write(TProtocol oprot, PhotoProperty struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(PHOTOID_FIELD_DESC);
      oprot.writeI64(struct.photoid);
      oprot.writeFieldEnd();
      if (struct.photoUrl != null) {
        oprot.writeFieldBegin(PHOTO_URL_FIELD_DESC);
        oprot.writeString(struct.photoUrl);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(CREATE_TIME_FIELD_DESC);
      oprot.writeI64(struct.createTime);
      oprot.writeFieldEnd();
      if (struct.uploadName != null) {
        oprot.writeFieldBegin(UPLOAD_NAME_FIELD_DESC);
        oprot.writeString(struct.uploadName);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field loop on the reading side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PhotoPropertyTupleSchemeFactory implements SchemeFactory {
    public PhotoPropertyTupleScheme getScheme() {
      return new PhotoPropertyTupleScheme();
    }
  }

  /**
   * Writes no field tags or types, so both sides must agree on the field order and the bit count
   * for the stream to line up.
   */
  private static class PhotoPropertyTupleScheme extends TupleScheme<PhotoProperty> {

    @Override
    public void write(TProtocol prot, PhotoProperty struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks Thrift field id i+1 as present; with photoid and uploadName set, bits 0 and 3
      // are raised.
      BitSet optionals = new BitSet();
      if (struct.isSetPhotoid()) {
        optionals.set(0);
      }
      if (struct.isSetPhotoUrl()) {
        optionals.set(1);
      }
      if (struct.isSetCreateTime()) {
        optionals.set(2);
      }
      if (struct.isSetUploadName()) {
        optionals.set(3);
      }
      // Exactly 4 bits, matching readBitSet(4) in read; the values that follow appear in id order
      // and only for fields whose bit is set.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetPhotoid()) {
        oprot.writeI64(struct.photoid);
      }
      if (struct.isSetPhotoUrl()) {
        oprot.writeString(struct.photoUrl);
      }
      if (struct.isSetCreateTime()) {
        oprot.writeI64(struct.createTime);
      }
      if (struct.isSetUploadName()) {
        oprot.writeString(struct.uploadName);
      }
    }

    @Override
    public void read(TProtocol prot, PhotoProperty struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values must be consumed in the same order the writer emitted them, since nothing else in
      // the stream says which value is which.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.photoid = iprot.readI64();
        struct.setPhotoidIsSet(true);
      }
      if (incoming.get(1)) {
        struct.photoUrl = iprot.readString();
        struct.setPhotoUrlIsSet(true);
      }
      if (incoming.get(2)) {
        struct.createTime = iprot.readI64();
        struct.setCreateTimeIsSet(true);
      }
      if (incoming.get(3)) {
        // As in the standard scheme, the non-null string alone marks uploadName as set.
        struct.uploadName = iprot.readString();
      }
    }
  }

}
