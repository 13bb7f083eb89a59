/*
 * Holds a list of PhotoProperty records and converts it to and from Thrift protocols. Its one
 * field, photos, is unset exactly when it is null. That single null check drives isSetPhotos,
 * equals, hashCode, compareTo and both wire formats. read and write look up a scheme factory by
 * the protocol's scheme class. The standard scheme writes a tagged field with a typed list header,
 * while the tuple scheme writes a one-bit presence set followed by a bare count and the elements.
 * Java serialization goes through the same write and read path, using a compact protocol over the
 * object stream.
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

public class RespPhotoWallQuery implements TBase<RespPhotoWallQuery, RespPhotoWallQuery._Fields>, Serializable, Cloneable, Comparable<RespPhotoWallQuery> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RespPhotoWallQuery");

  /**
   * Field id 1 with wire type LIST; the standard reader decodes photos only when both id and type
   * match, so changing either breaks reading of data already encoded.
   */
  private static final TField PHOTOS_FIELD_DESC = new TField("photos", TType.LIST, (short)1);

  /**
   * Maps a protocol's scheme class to the factory that read and write use, filled once by the
   * static block below; a protocol reporting any other scheme class gets null here and read or
   * write then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RespPhotoWallQueryStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RespPhotoWallQueryTupleSchemeFactory());
  }

  /**
   * Null means unset; an empty list counts as set and is written as a zero-length list.
   */
  public List<PhotoProperty> photos;

  public enum _Fields implements TFieldIdEnum {
    PHOTOS((short)1, "photos");

    /**
     * Name-to-constant index built once from every _Fields value for findByName; an unknown name
     * yields null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Any id other than 1 yields null, and fieldForId passes that null on unchanged.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // PHOTOS
          return PHOTOS;
        default:
          return null;
      }
    }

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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes photos as a DEFAULT-requirement list of PhotoProperty structs; the map is then
    // registered under RespPhotoWallQuery.class so FieldMetaData lookups by class can find it.
    tmpMap.put(_Fields.PHOTOS, new FieldMetaData("photos", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, PhotoProperty.class))));
    // Wrapped unmodifiable so code reading the shared metaDataMap cannot alter the field
    // description.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RespPhotoWallQuery.class, metaDataMap);
  }

  public RespPhotoWallQuery() {
  }

  public RespPhotoWallQuery(
    List<PhotoProperty> photos)
  {
    this();
    // Keeps the caller's list itself, so later changes to that list show through this object.
    this.photos = photos;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RespPhotoWallQuery(RespPhotoWallQuery other) {
    // Builds a new list of the same size and copies each element through PhotoProperty's copy
    // constructor, so the copy shares neither the list nor its elements with other; an unset
    // source leaves photos null.
    if (other.isSetPhotos()) {
      List<PhotoProperty> __this__photos = new ArrayList<PhotoProperty>(other.photos.size());
      for (PhotoProperty other_element : other.photos) {
        __this__photos.add(new PhotoProperty(other_element));
      }
      this.photos = __this__photos;
    }
  }

  public RespPhotoWallQuery deepCopy() {
    return new RespPhotoWallQuery(this);
  }

  @Override
  public void clear() {
    this.photos = null;
  }

  public int getPhotosSize() {
    return (this.photos == null) ? 0 : this.photos.size();
  }

  /**
   * Gives null, not an empty iterator, when photos is unset, so callers must check before
   * iterating; getPhotosSize instead reports 0 for both null and empty.
   */
  public Iterator<PhotoProperty> getPhotosIterator() {
    return (this.photos == null) ? null : this.photos.iterator();
  }

  /**
   * Creates the list on first use, which also turns the field from unset to set.
   */
  public void addToPhotos(PhotoProperty elem) {
    if (this.photos == null) {
      this.photos = new ArrayList<PhotoProperty>();
    }
    this.photos.add(elem);
  }

  public List<PhotoProperty> getPhotos() {
    return this.photos;
  }

  public RespPhotoWallQuery setPhotos(List<PhotoProperty> photos) {
    this.photos = photos;
    return this;
  }

  public void unsetPhotos() {
    this.photos = null;
  }

  /** Returns true if field photos is set (has been assigned a value) and false otherwise */
  public boolean isSetPhotos() {
    return this.photos != null;
  }

  /**
   * Passing true does nothing because presence is the non-null list itself; only false clears it.
   */
  public void setPhotosIsSet(boolean value) {
    if (!value) {
      this.photos = null;
    }
  }

  /**
   * A null value unsets photos; any other value is cast to List, so a non-list throws
   * ClassCastException while the element type goes unchecked.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PHOTOS:
      if (value == null) {
        unsetPhotos();
      } else {
        setPhotos((List<PhotoProperty>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PHOTOS:
      return getPhotos();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PHOTOS:
      return isSetPhotos();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RespPhotoWallQuery)
      return this.equals((RespPhotoWallQuery)that);
    return false;
  }

  /**
   * Equal when both lack photos, or both hold lists equal under List.equals, which compares
   * PhotoProperty elements pairwise in order.
   */
  public boolean equals(RespPhotoWallQuery that) {
    if (that == null)
      return false;

    boolean this_present_photos = true && this.isSetPhotos();
    boolean that_present_photos = true && that.isSetPhotos();
    if (this_present_photos || that_present_photos) {
      if (!(this_present_photos && that_present_photos))
        return false;
      if (!this.photos.equals(that.photos))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the pair of presence flag and list, so an unset field and an empty list hash
    // differently, just as equals tells them apart.
    List<Object> list = new ArrayList<Object>();

    boolean present_photos = true && (isSetPhotos());
    list.add(present_photos);
    if (present_photos)
      list.add(photos);

    return list.hashCode();
  }

  @Override
  public int compareTo(RespPhotoWallQuery other) {
    // Objects of different classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true, so an instance with photos unset comes before one with
    // photos set; only when both are set does TBaseHelper compare the lists.
    lastComparison = Boolean.valueOf(isSetPhotos()).compareTo(other.isSetPhotos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhotos()) {
      lastComparison = TBaseHelper.compareTo(this.photos, other.photos);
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
    // Fields missing from the input keep whatever this object already held, because nothing is
    // cleared before decoding.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RespPhotoWallQuery(");
    boolean first = true;

    sb.append("photos:");
    if (this.photos == null) {
      sb.append("null");
    } else {
      sb.append(this.photos);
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
   * TException is wrapped in IOException to fit the Java serialization signature; the compact
   * bytes written here are what readObject expects.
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class RespPhotoWallQueryStandardSchemeFactory implements SchemeFactory {
    public RespPhotoWallQueryStandardScheme getScheme() {
      return new RespPhotoWallQueryStandardScheme();
    }
  }

  private static class RespPhotoWallQueryStandardScheme extends StandardScheme<RespPhotoWallQuery> {

    public void read(TProtocol iprot, RespPhotoWallQuery struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads fields until the STOP marker; an unknown id, or id 1 arriving with a type other than
      // LIST, is skipped so that decoding continues past it.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PHOTOS
            if (schemeField.type == TType.LIST) {
              {
                TList _list1 = iprot.readListBegin();
                // Sizes the list from the header count, then reads exactly that many PhotoProperty
                // structs, each decoding itself from the same protocol.
                struct.photos = new ArrayList<PhotoProperty>(_list1.size);
                for (int _i3 = 0; _i3 < _list1.size; ++_i3)
                {
                  PhotoProperty _elem2;
                  _elem2 = new PhotoProperty();
                  _elem2.read(iprot);
                  struct.photos.add(_elem2);
                }
                iprot.readListEnd();
              }
              struct.setPhotosIsSet(true);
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

    public void write(TProtocol oprot, RespPhotoWallQuery struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset list writes no field, so a reader of this output leaves photos as it was, null on
      // a fresh object.
      if (struct.photos != null) {
        oprot.writeFieldBegin(PHOTOS_FIELD_DESC);
        {
          // The header records element type STRUCT and the count, and then each element writes
          // itself.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.photos.size()));
          for (PhotoProperty _iter4 : struct.photos)
          {
            _iter4.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RespPhotoWallQueryTupleSchemeFactory implements SchemeFactory {
    public RespPhotoWallQueryTupleScheme getScheme() {
      return new RespPhotoWallQueryTupleScheme();
    }
  }

  private static class RespPhotoWallQueryTupleScheme extends TupleScheme<RespPhotoWallQuery> {

    @Override
    public void write(TProtocol prot, RespPhotoWallQuery struct) throws TException {
      // The tuple scheme needs a TTupleProtocol; any other protocol makes this cast throw
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetPhotos()) {
        optionals.set(0);
      }
      // One presence bit, bit 0 for photos; the reader must ask for the same width of 1 or the
      // following bytes are misread.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetPhotos()) {
        {
          // Unlike the standard scheme, no element-type header is sent, only the i32 count
          // followed by each element.
          oprot.writeI32(struct.photos.size());
          for (PhotoProperty _iter5 : struct.photos)
          {
            _iter5.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, RespPhotoWallQuery struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Example: when bit 0 arrives clear, nothing else in the stream belongs to this struct, and
      // photos is left untouched.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The count comes straight from the stream; a negative count makes the ArrayList
          // constructor throw IllegalArgumentException.
          TList _list6 = new TList(TType.STRUCT, iprot.readI32());
          struct.photos = new ArrayList<PhotoProperty>(_list6.size);
          for (int _i8 = 0; _i8 < _list6.size; ++_i8)
          {
            PhotoProperty _elem7;
            _elem7 = new PhotoProperty();
            _elem7.read(iprot);
            struct.photos.add(_elem7);
          }
        }
        struct.setPhotosIsSet(true);
      }
    }
  }

}
