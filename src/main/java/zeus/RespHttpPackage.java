/*
 * Carries a response envelope of five fields: a command id, a sequence number, a result code, an
 * optional message and an optional binary payload. The three numeric fields are primitives, and
 * their presence is kept as bits of __isset_bitfield. The message and the payload count as present
 * only when non-null. read and write choose a scheme through the static schemes map. The standard
 * scheme always writes the three numbers and writes the other two only when non-null. The tuple
 * scheme writes a five-bit presence mask and then only the fields marked in it. The payload is
 * copied on the way in and out, and Java serialization goes through the same code with
 * TCompactProtocol.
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
 * Outer package of every Thrift answer: result 0 means success, and buf then holds the
 * command's response struct.
 */
public class RespHttpPackage implements TBase<RespHttpPackage, RespHttpPackage._Fields>, Serializable, Cloneable, Comparable<RespHttpPackage> {
  /**
   * Struct name that the standard scheme passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RespHttpPackage");

  /**
   * Field ids 1 to 5 with their wire types. The standard reader matches on both, so peers that
   * disagree on an id or type skip that field.
   */
  private static final TField N_CMDID_FIELD_DESC = new TField("nCMDID", TType.I32, (short)1);
  private static final TField I_SEQUENCE_FIELD_DESC = new TField("iSequence", TType.I64, (short)2);
  private static final TField RESULT_FIELD_DESC = new TField("result", TType.I32, (short)3);
  private static final TField S_MESSAGE_FIELD_DESC = new TField("sMessage", TType.STRING, (short)4);
  /**
   * buf travels as Thrift type STRING carrying raw bytes; it is read with readBinary and written
   * with writeBinary.
   */
  private static final TField BUF_FIELD_DESC = new TField("buf", TType.STRING, (short)5);

  /**
   * Scheme factories keyed by scheme class. read and write pick one from here using the protocol's
   * getScheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RespHttpPackageStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RespHttpPackageTupleSchemeFactory());
  }

  /**
   * Presence of these three fields can't be read from the value, since 0 is a legal value; it
   * lives in __isset_bitfield instead.
   */
  public int nCMDID;
  public long iSequence;
  public int result;
  /**
   * Null means unset for both sMessage and buf.
   */
  public String sMessage;
  public ByteBuffer buf;

  public enum _Fields implements TFieldIdEnum {
    N_CMDID((short)1, "nCMDID"),
    I_SEQUENCE((short)2, "iSequence"),
    RESULT((short)3, "result"),
    S_MESSAGE((short)4, "sMessage"),
    BUF((short)5, "buf");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Ids outside 1 to 5 return null, so readers can skip them.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // N_CMDID
          return N_CMDID;
        case 2: // I_SEQUENCE
          return I_SEQUENCE;
        case 3: // RESULT
          return RESULT;
        case 4: // S_MESSAGE
          return S_MESSAGE;
        case 5: // BUF
          return BUF;
        default:
          return null;
      }
    }

    /**
     * An unknown id, for example 6, throws IllegalArgumentException instead of returning null.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Looks up the exact field name in byName; unknown names return null.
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
   * Bit positions in __isset_bitfield: bit 0 for nCMDID, bit 1 for iSequence and bit 2 for result.
   * For example, setting only result gives the byte 4.
   */
  private static final int __NCMDID_ISSET_ID = 0;
  private static final int __ISEQUENCE_ISSET_ID = 1;
  private static final int __RESULT_ISSET_ID = 2;
  /**
   * One byte holds all three presence bits, so any further primitive field would need an index
   * below 8.
   */
  private byte __isset_bitfield = 0;
  /**
   * Metadata for each field, all with default requirement. The true flag on buf marks its STRING
   * type as binary. The map is made unmodifiable and registered with FieldMetaData under this
   * class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.N_CMDID, new FieldMetaData("nCMDID", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.I_SEQUENCE, new FieldMetaData("iSequence", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.RESULT, new FieldMetaData("result", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.S_MESSAGE, new FieldMetaData("sMessage", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BUF, new FieldMetaData("buf", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING          , true)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RespHttpPackage.class, metaDataMap);
  }

  public RespHttpPackage() {
  }

  /**
   * Marks all three primitives as set, even when they are passed 0. It stores a copy of buf made
   * by TBaseHelper.copyBinary rather than the caller's buffer, while sMessage is stored as given.
   */
  public RespHttpPackage(
    int nCMDID,
    long iSequence,
    int result,
    String sMessage,
    ByteBuffer buf)
  {
    this();
    this.nCMDID = nCMDID;
    setNCMDIDIsSet(true);
    this.iSequence = iSequence;
    setISequenceIsSet(true);
    this.result = result;
    setResultIsSet(true);
    this.sMessage = sMessage;
    this.buf = TBaseHelper.copyBinary(buf);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RespHttpPackage(RespHttpPackage other) {
    // Copying the bitfield first carries over which primitives were set. An unset field stays
    // unset in the copy, even though its value is copied too.
    __isset_bitfield = other.__isset_bitfield;
    this.nCMDID = other.nCMDID;
    this.iSequence = other.iSequence;
    this.result = other.result;
    // Strings are immutable, so sharing sMessage is enough. buf gets its own copy so the two
    // structs don't share bytes.
    if (other.isSetSMessage()) {
      this.sMessage = other.sMessage;
    }
    if (other.isSetBuf()) {
      this.buf = TBaseHelper.copyBinary(other.buf);
    }
  }

  public RespHttpPackage deepCopy() {
    return new RespHttpPackage(this);
  }

  @Override
  public void clear() {
    // Each primitive is marked unset and reset to 0. After clear the getters return 0, and the
    // standard write sends zeros for these fields.
    setNCMDIDIsSet(false);
    this.nCMDID = 0;
    setISequenceIsSet(false);
    this.iSequence = 0;
    setResultIsSet(false);
    this.result = 0;
    this.sMessage = null;
    this.buf = null;
  }

  public int getNCMDID() {
    return this.nCMDID;
  }

  /**
   * Setting a value always marks it present, so setNCMDID(0) makes isSetNCMDID true.
   */
  public RespHttpPackage setNCMDID(int nCMDID) {
    this.nCMDID = nCMDID;
    setNCMDIDIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit. The stored number is kept, and getNCMDID still returns it.
   */
  public void unsetNCMDID() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NCMDID_ISSET_ID);
  }

  /** Returns true if field nCMDID is set (has been assigned a value) and false otherwise */
  public boolean isSetNCMDID() {
    return EncodingUtils.testBit(__isset_bitfield, __NCMDID_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 through EncodingUtils.setBit and leaves the other bits unchanged.
   */
  public void setNCMDIDIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NCMDID_ISSET_ID, value);
  }

  public long getISequence() {
    return this.iSequence;
  }

  public RespHttpPackage setISequence(long iSequence) {
    this.iSequence = iSequence;
    setISequenceIsSet(true);
    return this;
  }

  /**
   * Clears bit 1 only; iSequence keeps its value.
   */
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

  public int getResult() {
    return this.result;
  }

  public RespHttpPackage setResult(int result) {
    this.result = result;
    setResultIsSet(true);
    return this;
  }

  /**
   * Clears bit 2 only; result keeps its value.
   */
  public void unsetResult() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RESULT_ISSET_ID);
  }

  /** Returns true if field result is set (has been assigned a value) and false otherwise */
  public boolean isSetResult() {
    return EncodingUtils.testBit(__isset_bitfield, __RESULT_ISSET_ID);
  }

  public void setResultIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RESULT_ISSET_ID, value);
  }

  public String getSMessage() {
    return this.sMessage;
  }

  /**
   * Passing null here has the same effect as unsetSMessage.
   */
  public RespHttpPackage setSMessage(String sMessage) {
    this.sMessage = sMessage;
    return this;
  }

  public void unsetSMessage() {
    this.sMessage = null;
  }

  /** Returns true if field sMessage is set (has been assigned a value) and false otherwise */
  public boolean isSetSMessage() {
    return this.sMessage != null;
  }

  /**
   * Only false has an effect. True can't create a message, because presence follows from non-null.
   */
  public void setSMessageIsSet(boolean value) {
    if (!value) {
      this.sMessage = null;
    }
  }

  /**
   * Trims buf with TBaseHelper.rightSize so its backing array holds exactly the readable bytes,
   * stores a copy of that through setBuf, and returns the stored copy's array. That array belongs
   * to this struct, so writing into it changes buf. A null buf returns null.
   */
  public byte[] getBuf() {
    setBuf(TBaseHelper.rightSize(buf));
    return buf == null ? null : buf.array();
  }

  /**
   * Returns a fresh copy, so the caller's position changes or writes don't affect buf.
   */
  public ByteBuffer bufferForBuf() {
    return TBaseHelper.copyBinary(buf);
  }

  /**
   * Copies the array with Arrays.copyOf before wrapping it, so later changes to the caller's array
   * are not seen. Passing null unsets the field.
   */
  public RespHttpPackage setBuf(byte[] buf) {
    this.buf = buf == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(buf, buf.length));
    return this;
  }

  /**
   * Stores a copy made by TBaseHelper.copyBinary, not the given buffer.
   */
  public RespHttpPackage setBuf(ByteBuffer buf) {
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

  /**
   * Only false has an effect, nulling buf.
   */
  public void setBufIsSet(boolean value) {
    if (!value) {
      this.buf = null;
    }
  }

  /**
   * Null unsets the field. Other values are cast to the field's boxed type: Integer, Long, String
   * or ByteBuffer. A byte array for BUF, or an Integer for I_SEQUENCE, fails with
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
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

    case RESULT:
      if (value == null) {
        unsetResult();
      } else {
        setResult((Integer)value);
      }
      break;

    case S_MESSAGE:
      if (value == null) {
        unsetSMessage();
      } else {
        setSMessage((String)value);
      }
      break;

    case BUF:
      if (value == null) {
        unsetBuf();
      } else {
        setBuf((ByteBuffer)value);
      }
      break;

    }
  }

  /**
   * Primitives come back boxed. BUF returns a byte array through getBuf, which also replaces buf
   * with a trimmed copy.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case N_CMDID:
      return getNCMDID();

    case I_SEQUENCE:
      return getISequence();

    case RESULT:
      return getResult();

    case S_MESSAGE:
      return getSMessage();

    case BUF:
      return getBuf();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case N_CMDID:
      return isSetNCMDID();
    case I_SEQUENCE:
      return isSetISequence();
    case RESULT:
      return isSetResult();
    case S_MESSAGE:
      return isSetSMessage();
    case BUF:
      return isSetBuf();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RespHttpPackage)
      return this.equals((RespHttpPackage)that);
    return false;
  }

  /**
   * The three primitives are always compared by value, and their presence bits are ignored. So a
   * struct with nCMDID unset and 0 equals one with nCMDID set to 0. sMessage and buf must be both
   * null, or both non-null and equal; ByteBuffer.equals compares only the remaining bytes.
   */
  public boolean equals(RespHttpPackage that) {
    if (that == null)
      return false;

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

    boolean this_present_result = true;
    boolean that_present_result = true;
    if (this_present_result || that_present_result) {
      if (!(this_present_result && that_present_result))
        return false;
      if (this.result != that.result)
        return false;
    }

    boolean this_present_sMessage = true && this.isSetSMessage();
    boolean that_present_sMessage = true && that.isSetSMessage();
    if (this_present_sMessage || that_present_sMessage) {
      if (!(this_present_sMessage && that_present_sMessage))
        return false;
      if (!this.sMessage.equals(that.sMessage))
        return false;
    }

    boolean this_present_buf = true && this.isSetBuf();
    boolean that_present_buf = true && that.isSetBuf();
    if (this_present_buf || that_present_buf) {
      if (!(this_present_buf && that_present_buf))
        return false;
      if (!this.buf.equals(that.buf))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: each primitive always adds a true flag and its boxed value. Each optional
    // field adds a presence flag and, when present, its value.
    List<Object> list = new ArrayList<Object>();

    boolean present_nCMDID = true;
    list.add(present_nCMDID);
    if (present_nCMDID)
      list.add(nCMDID);

    boolean present_iSequence = true;
    list.add(present_iSequence);
    if (present_iSequence)
      list.add(iSequence);

    boolean present_result = true;
    list.add(present_result);
    if (present_result)
      list.add(result);

    boolean present_sMessage = true && (isSetSMessage());
    list.add(present_sMessage);
    if (present_sMessage)
      list.add(sMessage);

    boolean present_buf = true && (isSetBuf());
    list.add(present_buf);
    if (present_buf)
      list.add(buf);

    return list.hashCode();
  }

  @Override
  public int compareTo(RespHttpPackage other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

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
    lastComparison = Boolean.valueOf(isSetResult()).compareTo(other.isSetResult());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResult()) {
      lastComparison = TBaseHelper.compareTo(this.result, other.result);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSMessage()).compareTo(other.isSetSMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSMessage()) {
      lastComparison = TBaseHelper.compareTo(this.sMessage, other.sMessage);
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
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fills this struct from the protocol using the scheme registered for its scheme class.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints the three numbers whether or not they are set, then the message, then the payload
    // rendered by TBaseHelper.toString. Null values print as null.
    StringBuilder sb = new StringBuilder("RespHttpPackage(");
    boolean first = true;

    sb.append("nCMDID:");
    sb.append(this.nCMDID);
    first = false;
    if (!first) sb.append(", ");
    sb.append("iSequence:");
    sb.append(this.iSequence);
    first = false;
    if (!first) sb.append(", ");
    sb.append("result:");
    sb.append(this.result);
    first = false;
    if (!first) sb.append(", ");
    sb.append("sMessage:");
    if (this.sMessage == null) {
      sb.append("null");
    } else {
      sb.append(this.sMessage);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("buf:");
    if (this.buf == null) {
      sb.append("null");
    } else {
      TBaseHelper.toString(this.buf, sb);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so nothing is checked and read and write never fail here.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Serializes with Thrift compact encoding instead of Java's default field layout. A TException
   * becomes an IOException.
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

  private static class RespHttpPackageStandardSchemeFactory implements SchemeFactory {
    public RespHttpPackageStandardScheme getScheme() {
      return new RespHttpPackageStandardScheme();
    }
  }

  private static class RespHttpPackageStandardScheme extends StandardScheme<RespHttpPackage> {

    /**
     * Loops over field headers until the stop marker. Each known id is taken only with its
     * expected type, and taking it sets that field's presence; wrong types and unknown ids are
     * skipped. The struct is not cleared first, so a field missing from the input keeps its
     * earlier value and presence.
     */
    public void read(TProtocol iprot, RespHttpPackage struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // N_CMDID
            if (schemeField.type == TType.I32) {
              struct.nCMDID = iprot.readI32();
              struct.setNCMDIDIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // I_SEQUENCE
            if (schemeField.type == TType.I64) {
              struct.iSequence = iprot.readI64();
              struct.setISequenceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // RESULT
            if (schemeField.type == TType.I32) {
              struct.result = iprot.readI32();
              struct.setResultIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // S_MESSAGE
            if (schemeField.type == TType.STRING) {
              struct.sMessage = iprot.readString();
              struct.setSMessageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // BUF
            if (schemeField.type == TType.STRING) {
              // The buffer from readBinary is stored directly, without the copyBinary step that
              // setBuf applies.
              struct.buf = iprot.readBinary();
              struct.setBufIsSet(true);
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
     * The three primitives are written every time, so an unset field goes out as its stored value,
     * which is 0 after clear, and the reader then marks it set. sMessage and buf are written only
     * when non-null.
     */
    public void write(TProtocol oprot, RespHttpPackage struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(N_CMDID_FIELD_DESC);
      oprot.writeI32(struct.nCMDID);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(I_SEQUENCE_FIELD_DESC);
      oprot.writeI64(struct.iSequence);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(RESULT_FIELD_DESC);
      oprot.writeI32(struct.result);
      oprot.writeFieldEnd();
      if (struct.sMessage != null) {
        oprot.writeFieldBegin(S_MESSAGE_FIELD_DESC);
        oprot.writeString(struct.sMessage);
        oprot.writeFieldEnd();
      }
      if (struct.buf != null) {
        oprot.writeFieldBegin(BUF_FIELD_DESC);
        oprot.writeBinary(struct.buf);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RespHttpPackageTupleSchemeFactory implements SchemeFactory {
    public RespHttpPackageTupleScheme getScheme() {
      return new RespHttpPackageTupleScheme();
    }
  }

  private static class RespHttpPackageTupleScheme extends TupleScheme<RespHttpPackage> {

    @Override
    public void write(TProtocol prot, RespHttpPackage struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Builds a five-bit presence mask in which bit i stands for the field with id i+1; the mask
      // is written before any value.
      BitSet optionals = new BitSet();
      if (struct.isSetNCMDID()) {
        optionals.set(0);
      }
      if (struct.isSetISequence()) {
        optionals.set(1);
      }
      if (struct.isSetResult()) {
        optionals.set(2);
      }
      if (struct.isSetSMessage()) {
        optionals.set(3);
      }
      if (struct.isSetBuf()) {
        optionals.set(4);
      }
      // Values follow in field order, only for set bits. For example, with only result and
      // sMessage set, bits 2 and 3 are on, and the stream holds the mask, one I32 and one string.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetNCMDID()) {
        oprot.writeI32(struct.nCMDID);
      }
      if (struct.isSetISequence()) {
        oprot.writeI64(struct.iSequence);
      }
      if (struct.isSetResult()) {
        oprot.writeI32(struct.result);
      }
      if (struct.isSetSMessage()) {
        oprot.writeString(struct.sMessage);
      }
      if (struct.isSetBuf()) {
        oprot.writeBinary(struct.buf);
      }
    }

    @Override
    public void read(TProtocol prot, RespHttpPackage struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same five-bit width, then the values in the same order write used. Fields whose
      // bit is clear keep their current values.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.nCMDID = iprot.readI32();
        struct.setNCMDIDIsSet(true);
      }
      if (incoming.get(1)) {
        struct.iSequence = iprot.readI64();
        struct.setISequenceIsSet(true);
      }
      if (incoming.get(2)) {
        struct.result = iprot.readI32();
        struct.setResultIsSet(true);
      }
      if (incoming.get(3)) {
        struct.sMessage = iprot.readString();
        struct.setSMessageIsSet(true);
      }
      if (incoming.get(4)) {
        struct.buf = iprot.readBinary();
        struct.setBufIsSet(true);
      }
    }
  }

}
