/*
 * Holds one request envelope of seven values (a version string, a client-type int, a uid string, a
 * command id, a 64-bit sequence, a binary payload and a token string) and moves it to and from
 * Thrift protocols. Reference fields count as set when they are non-null; the three primitives
 * record being set in a bit field, which the setters, clear(), the copy constructor and both
 * readers keep in step. read and write pick a scheme by the protocol's scheme class. The standard
 * scheme writes tagged fields with ids 1 to 7 and skips unknown ones, while the tuple scheme
 * writes a 7-bit presence mask followed only by the present values in id order. Java serialization
 * goes through the same write and read path using the compact protocol.
 */
package zeus;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Outer package of every Thrift request: the command id, the caller, and the command's own
 * struct serialized in buf.
 */
public class ReqHttpPackage implements TBase<ReqHttpPackage, ReqHttpPackage._Fields>, Serializable, Cloneable, Comparable<ReqHttpPackage> {
  /**
   * Struct descriptor handed to writeStructBegin by the standard scheme; only its name is carried.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ReqHttpPackage");

  /**
   * Each descriptor pairs a field name, its wire type and its id; the ids must match the cases in
   * findByThriftId and in the standard reader, and changing one breaks agreement with any peer
   * still using the old id.
   */
  private static final TField S_VER_FIELD_DESC = new TField("sVer", TType.STRING, (short)1);
  private static final TField E_CLIENT_TYPE_FIELD_DESC = new TField("eClientType", TType.I32, (short)2);
  private static final TField S_UID_FIELD_DESC = new TField("sUid", TType.STRING, (short)3);
  private static final TField N_CMDID_FIELD_DESC = new TField("nCMDID", TType.I32, (short)4);
  private static final TField I_SEQUENCE_FIELD_DESC = new TField("iSequence", TType.I64, (short)5);
  /**
   * buf travels under the STRING wire type because Thrift encodes binary with the same type id;
   * the metadata entry for BUF marks it as binary.
   */
  private static final TField BUF_FIELD_DESC = new TField("buf", TType.STRING, (short)6);
  private static final TField S_TOKEN_FIELD_DESC = new TField("sToken", TType.STRING, (short)7);

  /**
   * Keyed by the scheme class a protocol reports from getScheme(); read and write look up here on
   * every call, so only standard and tuple schemes are served and any other class finds no
   * factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ReqHttpPackageStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReqHttpPackageTupleSchemeFactory());
  }

  /**
   * These fields are public, so assigning them directly skips the isset bits for the primitives:
   * setting nCMDID = 5 by hand leaves isSetNCMDID() false, and the tuple scheme will then leave it
   * out.
   */
  public String sVer;
  public int eClientType;
  public String sUid;
  public int nCMDID;
  public long iSequence;
  public ByteBuffer buf;
  public String sToken;

  /**
   * Maps each field to its Thrift id and name, used by the generic accessors and by fieldForId.
   */
  public enum _Fields implements TFieldIdEnum {
    S_VER((short)1, "sVer"),
    E_CLIENT_TYPE((short)2, "eClientType"),
    S_UID((short)3, "sUid"),
    N_CMDID((short)4, "nCMDID"),
    I_SEQUENCE((short)5, "iSequence"),
    BUF((short)6, "buf"),
    S_TOKEN((short)7, "sToken");

    /**
     * Filled once from every constant when the enum loads, so findByName needs no switch and
     * returns null for an unknown name.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for any id outside 1 to 7, such as 0 or 8, so callers must handle an unknown
     * field themselves.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // S_VER
          return S_VER;
        case 2: // E_CLIENT_TYPE
          return E_CLIENT_TYPE;
        case 3: // S_UID
          return S_UID;
        case 4: // N_CMDID
          return N_CMDID;
        case 5: // I_SEQUENCE
          return I_SEQUENCE;
        case 6: // BUF
          return BUF;
        case 7: // S_TOKEN
          return S_TOKEN;
        default:
          return null;
      }
    }

    /**
     * Variant for callers that treat an unknown id as an error rather than a field to skip.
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
   * Bit positions inside __isset_bitfield for the three primitive fields; one byte holds up to
   * eight flags and three are used here.
   */
  private static final int __ECLIENTTYPE_ISSET_ID = 0;
  private static final int __NCMDID_ISSET_ID = 1;
  private static final int __ISEQUENCE_ISSET_ID = 2;
  /**
   * Starts at 0 so every primitive begins unset; only the setters, the constructors, clear() and
   * the readers change it.
   */
  private byte __isset_bitfield = 0;
  /**
   * Per-field requirement and type metadata, readable through the enum and registered globally
   * against this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in enum order, which follows the field ids.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.S_VER, new FieldMetaData("sVer", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.E_CLIENT_TYPE, new FieldMetaData("eClientType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.S_UID, new FieldMetaData("sUid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.N_CMDID, new FieldMetaData("nCMDID", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.I_SEQUENCE, new FieldMetaData("iSequence", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.BUF, new FieldMetaData("buf", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING          , true)));
    tmpMap.put(_Fields.S_TOKEN, new FieldMetaData("sToken", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // Wrapped unmodifiable so code reading the shared metadata cannot change it.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ReqHttpPackage.class, metaDataMap);
  }

  /**
   * Leaves every reference null and every primitive zero and unset.
   */
  public ReqHttpPackage() {
  }

  /**
   * All three primitives are marked set whatever values are passed, so a zero command id still
   * counts as present.
   */
  public ReqHttpPackage(
    String sVer,
    int eClientType,
    String sUid,
    int nCMDID,
    long iSequence,
    ByteBuffer buf,
    String sToken)
  {
    this();
    this.sVer = sVer;
    this.eClientType = eClientType;
    setEClientTypeIsSet(true);
    this.sUid = sUid;
    this.nCMDID = nCMDID;
    setNCMDIDIsSet(true);
    this.iSequence = iSequence;
    setISequenceIsSet(true);
    // Takes its own copy of the caller's buffer, so later changes to that buffer or its position
    // do not reach this object.
    this.buf = TBaseHelper.copyBinary(buf);
    this.sToken = sToken;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ReqHttpPackage(ReqHttpPackage other) {
    // The flags are copied as one byte first so the primitives keep their exact set/unset state;
    // strings are shared because they are immutable, while buf gets its own copy.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetSVer()) {
      this.sVer = other.sVer;
    }
    this.eClientType = other.eClientType;
    if (other.isSetSUid()) {
      this.sUid = other.sUid;
    }
    this.nCMDID = other.nCMDID;
    this.iSequence = other.iSequence;
    if (other.isSetBuf()) {
      this.buf = TBaseHelper.copyBinary(other.buf);
    }
    if (other.isSetSToken()) {
      this.sToken = other.sToken;
    }
  }

  public ReqHttpPackage deepCopy() {
    return new ReqHttpPackage(this);
  }

  @Override
  public void clear() {
    // Each primitive has its flag cleared and its value zeroed, so a cleared object matches a
    // newly built one.
    this.sVer = null;
    setEClientTypeIsSet(false);
    this.eClientType = 0;
    this.sUid = null;
    setNCMDIDIsSet(false);
    this.nCMDID = 0;
    setISequenceIsSet(false);
    this.iSequence = 0;
    this.buf = null;
    this.sToken = null;
  }

  public String getSVer() {
    return this.sVer;
  }

  public ReqHttpPackage setSVer(String sVer) {
    this.sVer = sVer;
    return this;
  }

  public void unsetSVer() {
    this.sVer = null;
  }

  /** Returns true if field sVer is set (has been assigned a value) and false otherwise */
  public boolean isSetSVer() {
    return this.sVer != null;
  }

  /**
   * Passing true does nothing, since presence of a reference field is the non-null value itself;
   * the readers call it only after assigning the value.
   */
  public void setSVerIsSet(boolean value) {
    if (!value) {
      this.sVer = null;
    }
  }

  public int getEClientType() {
    return this.eClientType;
  }

  public ReqHttpPackage setEClientType(int eClientType) {
    this.eClientType = eClientType;
    setEClientTypeIsSet(true);
    return this;
  }

  public void unsetEClientType() {
    // Clears only the flag; the stored int keeps its old value and getEClientType still returns
    // it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ECLIENTTYPE_ISSET_ID);
  }

  /** Returns true if field eClientType is set (has been assigned a value) and false otherwise */
  public boolean isSetEClientType() {
    return EncodingUtils.testBit(__isset_bitfield, __ECLIENTTYPE_ISSET_ID);
  }

  public void setEClientTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ECLIENTTYPE_ISSET_ID, value);
  }

  public String getSUid() {
    return this.sUid;
  }

  public ReqHttpPackage setSUid(String sUid) {
    this.sUid = sUid;
    return this;
  }

  public void unsetSUid() {
    this.sUid = null;
  }

  /** Returns true if field sUid is set (has been assigned a value) and false otherwise */
  public boolean isSetSUid() {
    return this.sUid != null;
  }

  public void setSUidIsSet(boolean value) {
    if (!value) {
      this.sUid = null;
    }
  }

  public int getNCMDID() {
    return this.nCMDID;
  }

  public ReqHttpPackage setNCMDID(int nCMDID) {
    this.nCMDID = nCMDID;
    setNCMDIDIsSet(true);
    return this;
  }

  public void unsetNCMDID() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NCMDID_ISSET_ID);
  }

  /** Returns true if field nCMDID is set (has been assigned a value) and false otherwise */
  public boolean isSetNCMDID() {
    return EncodingUtils.testBit(__isset_bitfield, __NCMDID_ISSET_ID);
  }

  public void setNCMDIDIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NCMDID_ISSET_ID, value);
  }

  public long getISequence() {
    return this.iSequence;
  }

  public ReqHttpPackage setISequence(long iSequence) {
    this.iSequence = iSequence;
    setISequenceIsSet(true);
    return this;
  }

  public void unsetISequence() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISEQUENCE_ISSET_ID);
  }

  /** Returns true if field iSequence is set (has been assigned a value) and false otherwise */
  public boolean isSetISequence() {
    return EncodingUtils.testBit(__isset_bitfield, __ISEQUENCE_ISSET_ID);
  }

  public void setISequenceIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISEQUENCE_ISSET_ID, value);
  }

  /**
   * Replaces buf with a right-sized buffer before returning the backing array, so the array holds
   * exactly the remaining bytes; as a side effect the stored buffer object may change.
   */
  public byte[] getBuf() {
    setBuf(TBaseHelper.rightSize(buf));
    return buf == null ? null : buf.array();
  }

  /**
   * Returns a copy, so moving the returned buffer's position or changing its contents leaves buf
   * untouched.
   */
  public ByteBuffer bufferForBuf() {
    return TBaseHelper.copyBinary(buf);
  }

  public ReqHttpPackage setBuf(byte[] buf) {
    // The array is copied before wrapping, so later writes to the caller's array are not seen
    // here.
    this.buf = buf == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(buf, buf.length));
    return this;
  }

  public ReqHttpPackage setBuf(ByteBuffer buf) {
    this.buf = TBaseHelper.copyBinary(buf);
    return this;
  }

  public void unsetBuf() {
    this.buf = null;
  }

  /** Returns true if field buf is set (has been assigned a value) and false otherwise */
  public boolean isSetBuf() {
    return this.buf != null;
  }

  public void setBufIsSet(boolean value) {
    if (!value) {
      this.buf = null;
    }
  }

  public String getSToken() {
    return this.sToken;
  }

  public ReqHttpPackage setSToken(String sToken) {
    this.sToken = sToken;
    return this;
  }

  public void unsetSToken() {
    this.sToken = null;
  }

  /** Returns true if field sToken is set (has been assigned a value) and false otherwise */
  public boolean isSetSToken() {
    return this.sToken != null;
  }

  public void setSTokenIsSet(boolean value) {
    if (!value) {
      this.sToken = null;
    }
  }

  /**
   * A null value unsets the field; other values are cast to the boxed type of the field (String,
   * Integer, Long or ByteBuffer), so BUF expects a ByteBuffer here, not a byte[].
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case S_VER:
      if (value == null) {
        unsetSVer();
      } else {
        setSVer((String)value);
      }
      break;

    case E_CLIENT_TYPE:
      if (value == null) {
        unsetEClientType();
      } else {
        setEClientType((Integer)value);
      }
      break;

    case S_UID:
      if (value == null) {
        unsetSUid();
      } else {
        setSUid((String)value);
      }
      break;

    case N_CMDID:
      if (value == null) {
        unsetNCMDID();
      } else {
        setNCMDID((Integer)value);
      }
      break;

    case I_SEQUENCE:
      if (value == null) {
        unsetISequence();
      } else {
        setISequence((Long)value);
      }
      break;

    case BUF:
      if (value == null) {
        unsetBuf();
      } else {
        setBuf((ByteBuffer)value);
      }
      break;

    case S_TOKEN:
      if (value == null) {
        unsetSToken();
      } else {
        setSToken((String)value);
      }
      break;

    }
  }

  /**
   * Primitives are returned boxed even when their flag is unset; BUF goes through getBuf, so it
   * yields a byte[] and may right-size the stored buffer.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case S_VER:
      return getSVer();

    case E_CLIENT_TYPE:
      return getEClientType();

    case S_UID:
      return getSUid();

    case N_CMDID:
      return getNCMDID();

    case I_SEQUENCE:
      return getISequence();

    case BUF:
      return getBuf();

    case S_TOKEN:
      return getSToken();

    }
    // Reached only if a constant is added to _Fields without a matching case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked first, because a switch on a null enum would otherwise fail with a less clear
    // exception.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case S_VER:
      return isSetSVer();
    case E_CLIENT_TYPE:
      return isSetEClientType();
    case S_UID:
      return isSetSUid();
    case N_CMDID:
      return isSetNCMDID();
    case I_SEQUENCE:
      return isSetISequence();
    case BUF:
      return isSetBuf();
    case S_TOKEN:
      return isSetSToken();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ReqHttpPackage)
      return this.equals((ReqHttpPackage)that);
    return false;
  }

  /**
   * Reference fields are compared only when at least one side has them and then must match on both
   * sides; the three primitives are compared by value alone, so two objects both holding nCMDID 0
   * are equal even if only one has its flag set.
   */
  public boolean equals(ReqHttpPackage that) {
    if (that == null)
      return false;

    boolean this_present_sVer = true && this.isSetSVer();
    boolean that_present_sVer = true && that.isSetSVer();
    if (this_present_sVer || that_present_sVer) {
      if (!(this_present_sVer && that_present_sVer))
        return false;
      if (!this.sVer.equals(that.sVer))
        return false;
    }

    boolean this_present_eClientType = true;
    boolean that_present_eClientType = true;
    if (this_present_eClientType || that_present_eClientType) {
      if (!(this_present_eClientType && that_present_eClientType))
        return false;
      if (this.eClientType != that.eClientType)
        return false;
    }

    boolean this_present_sUid = true && this.isSetSUid();
    boolean that_present_sUid = true && that.isSetSUid();
    if (this_present_sUid || that_present_sUid) {
      if (!(this_present_sUid && that_present_sUid))
        return false;
      if (!this.sUid.equals(that.sUid))
        return false;
    }

    boolean this_present_nCMDID = true;
    boolean that_present_nCMDID = true;
    if (this_present_nCMDID || that_present_nCMDID) {
      if (!(this_present_nCMDID && that_present_nCMDID))
        return false;
      if (this.nCMDID != that.nCMDID)
        return false;
    }

    boolean this_present_iSequence = true;
    boolean that_present_iSequence = true;
    if (this_present_iSequence || that_present_iSequence) {
      if (!(this_present_iSequence && that_present_iSequence))
        return false;
      if (this.iSequence != that.iSequence)
        return false;
    }

    boolean this_present_buf = true && this.isSetBuf();
    boolean that_present_buf = true && that.isSetBuf();
    if (this_present_buf || that_present_buf) {
      if (!(this_present_buf && that_present_buf))
        return false;
      // ByteBuffer.equals compares the remaining bytes only, so buffers with different positions
      // or capacities but the same remaining content are equal.
      if (!this.buf.equals(that.buf))
        return false;
    }

    boolean this_present_sToken = true && this.isSetSToken();
    boolean that_present_sToken = true && that.isSetSToken();
    if (this_present_sToken || that_present_sToken) {
      if (!(this_present_sToken && that_present_sToken))
        return false;
      if (!this.sToken.equals(that.sToken))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag and then the value for each field in the same way equals decides
    // presence, so objects that equals treats as equal produce the same list and hash.
    List<Object> list = new ArrayList<Object>();

    boolean present_sVer = true && (isSetSVer());
    list.add(present_sVer);
    if (present_sVer)
      list.add(sVer);

    boolean present_eClientType = true;
    list.add(present_eClientType);
    if (present_eClientType)
      list.add(eClientType);

    boolean present_sUid = true && (isSetSUid());
    list.add(present_sUid);
    if (present_sUid)
      list.add(sUid);

    boolean present_nCMDID = true;
    list.add(present_nCMDID);
    if (present_nCMDID)
      list.add(nCMDID);

    boolean present_iSequence = true;
    list.add(present_iSequence);
    if (present_iSequence)
      list.add(iSequence);

    boolean present_buf = true && (isSetBuf());
    list.add(present_buf);
    if (present_buf)
      list.add(buf);

    boolean present_sToken = true && (isSetSToken());
    list.add(present_sToken);
    if (present_sToken)
      list.add(sToken);

    return list.hashCode();
  }

  /**
   * Compares field by field in id order, first by presence and then by value, returning at the
   * first difference; false sorts before true, so an object missing sVer orders before one that
   * has it.
   */
  @Override
  public int compareTo(ReqHttpPackage other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetSVer()).compareTo(other.isSetSVer());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSVer()) {
      lastComparison = TBaseHelper.compareTo(this.sVer, other.sVer);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, the primitives here are ordered by their isset flags before their values.
    lastComparison = Boolean.valueOf(isSetEClientType()).compareTo(other.isSetEClientType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEClientType()) {
      lastComparison = TBaseHelper.compareTo(this.eClientType, other.eClientType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSUid()).compareTo(other.isSetSUid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSUid()) {
      lastComparison = TBaseHelper.compareTo(this.sUid, other.sUid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNCMDID()).compareTo(other.isSetNCMDID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNCMDID()) {
      lastComparison = TBaseHelper.compareTo(this.nCMDID, other.nCMDID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetISequence()).compareTo(other.isSetISequence());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetISequence()) {
      lastComparison = TBaseHelper.compareTo(this.iSequence, other.iSequence);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBuf()).compareTo(other.isSetBuf());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBuf()) {
      lastComparison = TBaseHelper.compareTo(this.buf, other.buf);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSToken()).compareTo(other.isSetSToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSToken()) {
      lastComparison = TBaseHelper.compareTo(this.sToken, other.sToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the enum lookup, so an unknown id yields null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The scheme is chosen per call from the protocol's reported class, and each call gets a new
   * scheme object from its factory.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ReqHttpPackage(");
    boolean first = true;

    sb.append("sVer:");
    if (this.sVer == null) {
      sb.append("null");
    } else {
      sb.append(this.sVer);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("eClientType:");
    sb.append(this.eClientType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("sUid:");
    if (this.sUid == null) {
      sb.append("null");
    } else {
      sb.append(this.sUid);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("nCMDID:");
    sb.append(this.nCMDID);
    first = false;
    if (!first) sb.append(", ");
    sb.append("iSequence:");
    sb.append(this.iSequence);
    first = false;
    if (!first) sb.append(", ");
    sb.append("buf:");
    if (this.buf == null) {
      sb.append("null");
    } else {
      TBaseHelper.toString(this.buf, sb);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("sToken:");
    if (this.sToken == null) {
      sb.append("null");
    } else {
      sb.append(this.sToken);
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
   * Writes the struct in compact protocol form onto the object stream; a TException is wrapped so
   * it fits the IOException that serialization expects.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads back what writeObject wrote, using the same compact protocol, so the two must stay
   * matched.
   */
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
   * Hands out a new standard scheme for each read or write.
   */
  private static class ReqHttpPackageStandardSchemeFactory implements SchemeFactory {
    public ReqHttpPackageStandardScheme getScheme() {
      return new ReqHttpPackageStandardScheme();
    }
  }

  private static class ReqHttpPackageStandardScheme extends StandardScheme<ReqHttpPackage> {

    /**
     * Reads tagged fields until a STOP marker, matching on id and wire type; fields the stream
     * leaves out keep whatever values the object already held.
     */
    public void read(TProtocol iprot, ReqHttpPackage struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // S_VER
            // A field whose id matches but whose type does not is skipped, not failed: a peer
            // sending sVer as an int leaves sVer as it was.
            if (schemeField.type == TType.STRING) {
              struct.sVer = iprot.readString();
              struct.setSVerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // E_CLIENT_TYPE
            if (schemeField.type == TType.I32) {
              struct.eClientType = iprot.readI32();
              struct.setEClientTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // S_UID
            if (schemeField.type == TType.STRING) {
              struct.sUid = iprot.readString();
              struct.setSUidIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // N_CMDID
            if (schemeField.type == TType.I32) {
              struct.nCMDID = iprot.readI32();
              struct.setNCMDIDIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // I_SEQUENCE
            if (schemeField.type == TType.I64) {
              struct.iSequence = iprot.readI64();
              struct.setISequenceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // BUF
            if (schemeField.type == TType.STRING) {
              // The payload is stored as the ByteBuffer the protocol returns, with no extra copy.
              struct.buf = iprot.readBinary();
              struct.setBufIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // S_TOKEN
            if (schemeField.type == TType.STRING) {
              struct.sToken = iprot.readString();
              struct.setSTokenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped whole, so newer peers can add fields without breaking this
          // reader.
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
     * Reference fields are written only when non-null, while the three primitives are always
     * written, set or not.
     */
    public void write(TProtocol oprot, ReqHttpPackage struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.sVer != null) {
        oprot.writeFieldBegin(S_VER_FIELD_DESC);
        oprot.writeString(struct.sVer);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(E_CLIENT_TYPE_FIELD_DESC);
      oprot.writeI32(struct.eClientType);
      oprot.writeFieldEnd();
      if (struct.sUid != null) {
        oprot.writeFieldBegin(S_UID_FIELD_DESC);
        oprot.writeString(struct.sUid);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(N_CMDID_FIELD_DESC);
      oprot.writeI32(struct.nCMDID);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(I_SEQUENCE_FIELD_DESC);
      oprot.writeI64(struct.iSequence);
      oprot.writeFieldEnd();
      if (struct.buf != null) {
        oprot.writeFieldBegin(BUF_FIELD_DESC);
        oprot.writeBinary(struct.buf);
        oprot.writeFieldEnd();
      }
      if (struct.sToken != null) {
        oprot.writeFieldBegin(S_TOKEN_FIELD_DESC);
        oprot.writeString(struct.sToken);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the struct and is what the reader's loop waits for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple scheme for each read or write.
   */
  private static class ReqHttpPackageTupleSchemeFactory implements SchemeFactory {
    public ReqHttpPackageTupleScheme getScheme() {
      return new ReqHttpPackageTupleScheme();
    }
  }

  /**
   * Packs the struct without field ids or types, so writer and reader must agree exactly on the
   * field set and their order.
   */
  private static class ReqHttpPackageTupleScheme extends TupleScheme<ReqHttpPackage> {

    @Override
    public void write(TProtocol prot, ReqHttpPackage struct) throws TException {
      // The cast requires a TTupleProtocol; any other protocol reporting the tuple scheme class
      // fails here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i records whether the field with id i + 1 follows: with only sVer and nCMDID set, bits
      // 0 and 3 are on and just those two values are written.
      BitSet optionals = new BitSet();
      if (struct.isSetSVer()) {
        optionals.set(0);
      }
      if (struct.isSetEClientType()) {
        optionals.set(1);
      }
      if (struct.isSetSUid()) {
        optionals.set(2);
      }
      if (struct.isSetNCMDID()) {
        optionals.set(3);
      }
      if (struct.isSetISequence()) {
        optionals.set(4);
      }
      if (struct.isSetBuf()) {
        optionals.set(5);
      }
      if (struct.isSetSToken()) {
        optionals.set(6);
      }
      // Exactly seven bits are written, one per field, whatever the highest set bit is.
      oprot.writeBitSet(optionals, 7);
      // Values follow in the same order as the bits, which the reader depends on to know what to
      // read next.
      if (struct.isSetSVer()) {
        oprot.writeString(struct.sVer);
      }
      if (struct.isSetEClientType()) {
        oprot.writeI32(struct.eClientType);
      }
      if (struct.isSetSUid()) {
        oprot.writeString(struct.sUid);
      }
      if (struct.isSetNCMDID()) {
        oprot.writeI32(struct.nCMDID);
      }
      if (struct.isSetISequence()) {
        oprot.writeI64(struct.iSequence);
      }
      if (struct.isSetBuf()) {
        oprot.writeBinary(struct.buf);
      }
      if (struct.isSetSToken()) {
        oprot.writeString(struct.sToken);
      }
    }

    @Override
    public void read(TProtocol prot, ReqHttpPackage struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same seven-bit mask; each set bit means the next value in id order is present.
      BitSet incoming = iprot.readBitSet(7);
      // Fields whose bit is off are left untouched, so they keep the values the object already
      // held.
      if (incoming.get(0)) {
        struct.sVer = iprot.readString();
        struct.setSVerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.eClientType = iprot.readI32();
        struct.setEClientTypeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.sUid = iprot.readString();
        struct.setSUidIsSet(true);
      }
      if (incoming.get(3)) {
        struct.nCMDID = iprot.readI32();
        struct.setNCMDIDIsSet(true);
      }
      if (incoming.get(4)) {
        struct.iSequence = iprot.readI64();
        struct.setISequenceIsSet(true);
      }
      if (incoming.get(5)) {
        // The payload is taken as the protocol returns it, with no extra copy.
        struct.buf = iprot.readBinary();
        struct.setBufIsSet(true);
      }
      if (incoming.get(6)) {
        struct.sToken = iprot.readString();
        struct.setSTokenIsSet(true);
      }
    }
  }

}
