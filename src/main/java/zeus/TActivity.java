/*
 * Holds one activity record of seventeen fields and encodes it to and from Thrift protocols.
 * String fields and the vPic list count as unset when null. The ten primitive fields carry their
 * presence in bits 0 to 9 of __isset_bitfield, which setters turn on and unset methods turn off
 * without changing the stored value. read and write dispatch through the schemes map, either to a
 * tagged standard encoding or to a compact tuple encoding led by a 17-bit presence set. equals and
 * hashCode compare primitive values directly, while compareTo and the tuple writer consult the
 * presence bits. So flag state affects ordering and tuple output but not equality.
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

public class TActivity implements TBase<TActivity, TActivity._Fields>, Serializable, Cloneable, Comparable<TActivity> {
  private static final TStruct STRUCT_DESC = new TStruct("TActivity");

  /**
   * Ids 1 to 17 paired with wire types; the standard reader accepts a field only when both id and
   * type match, so renumbering or retyping an entry breaks decoding of data written earlier.
   */
  private static final TField AID_FIELD_DESC = new TField("aid", TType.I64, (short)1);
  private static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short)2);
  private static final TField DES_FIELD_DESC = new TField("des", TType.STRING, (short)3);
  private static final TField V_PIC_FIELD_DESC = new TField("vPic", TType.LIST, (short)4);
  private static final TField START_TIME_FIELD_DESC = new TField("startTime", TType.I64, (short)5);
  private static final TField END_TIME_FIELD_DESC = new TField("endTime", TType.I64, (short)6);
  private static final TField ADDRESS_FIELD_DESC = new TField("address", TType.STRING, (short)7);
  private static final TField AREA_FIELD_DESC = new TField("area", TType.STRING, (short)8);
  private static final TField HOT_NUM_FIELD_DESC = new TField("hotNum", TType.I32, (short)9);
  private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)10);
  private static final TField PRICE_FIELD_DESC = new TField("price", TType.I32, (short)11);
  private static final TField MIN_FIELD_DESC = new TField("min", TType.I32, (short)12);
  private static final TField MAX_FIELD_DESC = new TField("max", TType.I32, (short)13);
  private static final TField NOTICE_FIELD_DESC = new TField("notice", TType.STRING, (short)14);
  private static final TField B_OVER_FIELD_DESC = new TField("bOver", TType.BOOL, (short)15);
  private static final TField B_JOIN_FIELD_DESC = new TField("bJoin", TType.BOOL, (short)16);
  private static final TField GRAPHIC_DETAILS_FIELD_DESC = new TField("graphicDetails", TType.STRING, (short)17);

  /**
   * Maps a protocol's scheme class to the factory used by read and write; a protocol reporting any
   * other scheme class gets null here, and read or write then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TActivityStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TActivityTupleSchemeFactory());
  }

  /**
   * Primitive fields hold 0 or false when unset; only the matching bit in __isset_bitfield tells
   * an explicit zero apart from an absent value.
   */
  public long aid;
  /**
   * Each String or List field is unset exactly when it is null, with no separate flag.
   */
  public String title;
  public String des;
  public List<String> vPic;
  public long startTime;
  public long endTime;
  public String address;
  public String area;
  public int hotNum;
  public int type;
  public int price;
  public int min;
  public int max;
  public String notice;
  public boolean bOver;
  public boolean bJoin;
  public String graphicDetails;

  public enum _Fields implements TFieldIdEnum {
    AID((short)1, "aid"),
    TITLE((short)2, "title"),
    DES((short)3, "des"),
    V_PIC((short)4, "vPic"),
    START_TIME((short)5, "startTime"),
    END_TIME((short)6, "endTime"),
    ADDRESS((short)7, "address"),
    AREA((short)8, "area"),
    HOT_NUM((short)9, "hotNum"),
    TYPE((short)10, "type"),
    PRICE((short)11, "price"),
    MIN((short)12, "min"),
    MAX((short)13, "max"),
    NOTICE((short)14, "notice"),
    B_OVER((short)15, "bOver"),
    B_JOIN((short)16, "bJoin"),
    GRAPHIC_DETAILS((short)17, "graphicDetails");

    /**
     * Name-to-constant index built once over all seventeen values, read by findByName; an unknown
     * name yields null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Ids outside 1 to 17 yield null, and fieldForId hands that null straight to its caller.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // AID
          return AID;
        case 2: // TITLE
          return TITLE;
        case 3: // DES
          return DES;
        case 4: // V_PIC
          return V_PIC;
        case 5: // START_TIME
          return START_TIME;
        case 6: // END_TIME
          return END_TIME;
        case 7: // ADDRESS
          return ADDRESS;
        case 8: // AREA
          return AREA;
        case 9: // HOT_NUM
          return HOT_NUM;
        case 10: // TYPE
          return TYPE;
        case 11: // PRICE
          return PRICE;
        case 12: // MIN
          return MIN;
        case 13: // MAX
          return MAX;
        case 14: // NOTICE
          return NOTICE;
        case 15: // B_OVER
          return B_OVER;
        case 16: // B_JOIN
          return B_JOIN;
        case 17: // GRAPHIC_DETAILS
          return GRAPHIC_DETAILS;
        default:
          return null;
      }
    }

    /**
     * Example: findByThriftIdOrThrow(18) finds no constant and throws IllegalArgumentException
     * naming field 18.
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
   * Bit positions in __isset_bitfield for the ten primitive fields; object fields need none
   * because null already marks them unset. Each position must stay distinct and below 16, since
   * the bitfield is a short.
   */
  private static final int __AID_ISSET_ID = 0;
  private static final int __STARTTIME_ISSET_ID = 1;
  private static final int __ENDTIME_ISSET_ID = 2;
  private static final int __HOTNUM_ISSET_ID = 3;
  private static final int __TYPE_ISSET_ID = 4;
  private static final int __PRICE_ISSET_ID = 5;
  private static final int __MIN_ISSET_ID = 6;
  private static final int __MAX_ISSET_ID = 7;
  private static final int __BOVER_ISSET_ID = 8;
  private static final int __BJOIN_ISSET_ID = 9;
  /**
   * Example: after only setAid and setHotNum, bits 0 and 3 are on and the value is 1 + 8 = 9.
   */
  private short __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Every field is DEFAULT requirement, so metadata marks none of them as required.
    tmpMap.put(_Fields.AID, new FieldMetaData("aid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.TITLE, new FieldMetaData("title", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DES, new FieldMetaData("des", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.V_PIC, new FieldMetaData("vPic", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.START_TIME, new FieldMetaData("startTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.END_TIME, new FieldMetaData("endTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.ADDRESS, new FieldMetaData("address", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.AREA, new FieldMetaData("area", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOT_NUM, new FieldMetaData("hotNum", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PRICE, new FieldMetaData("price", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MIN, new FieldMetaData("min", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MAX, new FieldMetaData("max", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.NOTICE, new FieldMetaData("notice", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.B_OVER, new FieldMetaData("bOver", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.B_JOIN, new FieldMetaData("bJoin", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.GRAPHIC_DETAILS, new FieldMetaData("graphicDetails", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // Wrapped unmodifiable and registered under TActivity.class, so FieldMetaData lookups by class
    // see a fixed description.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(TActivity.class, metaDataMap);
  }

  public TActivity() {
  }

  /**
   * Every primitive argument is stored and flagged present, so even 0 or false counts as set.
   * Object arguments are stored as given, and a null one leaves that field unset; vPic keeps the
   * caller's list without copying.
   */
  public TActivity(
    long aid,
    String title,
    String des,
    List<String> vPic,
    long startTime,
    long endTime,
    String address,
    String area,
    int hotNum,
    int type,
    int price,
    int min,
    int max,
    String notice,
    boolean bOver,
    boolean bJoin,
    String graphicDetails)
  {
    this();
    this.aid = aid;
    setAidIsSet(true);
    this.title = title;
    this.des = des;
    this.vPic = vPic;
    this.startTime = startTime;
    setStartTimeIsSet(true);
    this.endTime = endTime;
    setEndTimeIsSet(true);
    this.address = address;
    this.area = area;
    this.hotNum = hotNum;
    setHotNumIsSet(true);
    this.type = type;
    setTypeIsSet(true);
    this.price = price;
    setPriceIsSet(true);
    this.min = min;
    setMinIsSet(true);
    this.max = max;
    setMaxIsSet(true);
    this.notice = notice;
    this.bOver = bOver;
    setBOverIsSet(true);
    this.bJoin = bJoin;
    setBJoinIsSet(true);
    this.graphicDetails = graphicDetails;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TActivity(TActivity other) {
    // Copying the whole bitfield carries over presence for all ten primitives at once, so the
    // primitive values themselves can be copied without checks.
    __isset_bitfield = other.__isset_bitfield;
    this.aid = other.aid;
    if (other.isSetTitle()) {
      this.title = other.title;
    }
    if (other.isSetDes()) {
      this.des = other.des;
    }
    if (other.isSetVPic()) {
      // A new list holding the same String references; the copy shares no list with other, and
      // Strings cannot change, so nothing mutable is shared.
      List<String> __this__vPic = new ArrayList<String>(other.vPic);
      this.vPic = __this__vPic;
    }
    this.startTime = other.startTime;
    this.endTime = other.endTime;
    if (other.isSetAddress()) {
      this.address = other.address;
    }
    if (other.isSetArea()) {
      this.area = other.area;
    }
    this.hotNum = other.hotNum;
    this.type = other.type;
    this.price = other.price;
    this.min = other.min;
    this.max = other.max;
    if (other.isSetNotice()) {
      this.notice = other.notice;
    }
    this.bOver = other.bOver;
    this.bJoin = other.bJoin;
    if (other.isSetGraphicDetails()) {
      this.graphicDetails = other.graphicDetails;
    }
  }

  public TActivity deepCopy() {
    return new TActivity(this);
  }

  @Override
  public void clear() {
    // Each primitive's flag is cleared and its value reset to 0 or false. A cleared object
    // therefore writes zeros under the standard scheme and nothing under the tuple scheme.
    setAidIsSet(false);
    this.aid = 0;
    this.title = null;
    this.des = null;
    this.vPic = null;
    setStartTimeIsSet(false);
    this.startTime = 0;
    setEndTimeIsSet(false);
    this.endTime = 0;
    this.address = null;
    this.area = null;
    setHotNumIsSet(false);
    this.hotNum = 0;
    setTypeIsSet(false);
    this.type = 0;
    setPriceIsSet(false);
    this.price = 0;
    setMinIsSet(false);
    this.min = 0;
    setMaxIsSet(false);
    this.max = 0;
    this.notice = null;
    setBOverIsSet(false);
    this.bOver = false;
    setBJoinIsSet(false);
    this.bJoin = false;
    this.graphicDetails = null;
  }

  public long getAid() {
    return this.aid;
  }

  /**
   * Any value, 0 included, marks aid present.
   */
  public TActivity setAid(long aid) {
    this.aid = aid;
    setAidIsSet(true);
    return this;
  }

  /**
   * Clears only bit 0; aid keeps its value, equals still compares it, and the standard writer
   * still emits it.
   */
  public void unsetAid() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AID_ISSET_ID);
  }

  /** Returns true if field aid is set (has been assigned a value) and false otherwise */
  public boolean isSetAid() {
    return EncodingUtils.testBit(__isset_bitfield, __AID_ISSET_ID);
  }

  /**
   * EncodingUtils updates bit 0 alone, leaving the other nine flags as they were.
   */
  public void setAidIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AID_ISSET_ID, value);
  }

  public String getTitle() {
    return this.title;
  }

  public TActivity setTitle(String title) {
    this.title = title;
    return this;
  }

  public void unsetTitle() {
    this.title = null;
  }

  /** Returns true if field title is set (has been assigned a value) and false otherwise */
  public boolean isSetTitle() {
    return this.title != null;
  }

  /**
   * For object fields true has no effect, because presence is the non-null value; only false
   * clears it. The other string fields' IsSet methods work the same way.
   */
  public void setTitleIsSet(boolean value) {
    if (!value) {
      this.title = null;
    }
  }

  public String getDes() {
    return this.des;
  }

  public TActivity setDes(String des) {
    this.des = des;
    return this;
  }

  public void unsetDes() {
    this.des = null;
  }

  /** Returns true if field des is set (has been assigned a value) and false otherwise */
  public boolean isSetDes() {
    return this.des != null;
  }

  public void setDesIsSet(boolean value) {
    if (!value) {
      this.des = null;
    }
  }

  /**
   * Reports 0 both when vPic is unset and when it is an empty list.
   */
  public int getVPicSize() {
    return (this.vPic == null) ? 0 : this.vPic.size();
  }

  /**
   * Gives null rather than an empty iterator when vPic is unset, so callers must check first.
   */
  public Iterator<String> getVPicIterator() {
    return (this.vPic == null) ? null : this.vPic.iterator();
  }

  /**
   * Creates the list on first add, which also turns vPic from unset to set.
   */
  public void addToVPic(String elem) {
    if (this.vPic == null) {
      this.vPic = new ArrayList<String>();
    }
    this.vPic.add(elem);
  }

  public List<String> getVPic() {
    return this.vPic;
  }

  /**
   * Keeps the caller's list itself, so later changes to it are visible here and in serialized
   * output.
   */
  public TActivity setVPic(List<String> vPic) {
    this.vPic = vPic;
    return this;
  }

  public void unsetVPic() {
    this.vPic = null;
  }

  /** Returns true if field vPic is set (has been assigned a value) and false otherwise */
  public boolean isSetVPic() {
    return this.vPic != null;
  }

  public void setVPicIsSet(boolean value) {
    if (!value) {
      this.vPic = null;
    }
  }

  public long getStartTime() {
    return this.startTime;
  }

  public TActivity setStartTime(long startTime) {
    this.startTime = startTime;
    setStartTimeIsSet(true);
    return this;
  }

  /**
   * Clearing bit 1 leaves startTime at its old value; isSetStartTime then reports false, so
   * compareTo and the tuple writer treat it as absent while equals still compares the value.
   */
  public void unsetStartTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __STARTTIME_ISSET_ID);
  }

  /** Returns true if field startTime is set (has been assigned a value) and false otherwise */
  public boolean isSetStartTime() {
    return EncodingUtils.testBit(__isset_bitfield, __STARTTIME_ISSET_ID);
  }

  public void setStartTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STARTTIME_ISSET_ID, value);
  }

  public long getEndTime() {
    return this.endTime;
  }

  public TActivity setEndTime(long endTime) {
    this.endTime = endTime;
    setEndTimeIsSet(true);
    return this;
  }

  /**
   * Same as unsetStartTime but for bit 2; endTime keeps its value.
   */
  public void unsetEndTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ENDTIME_ISSET_ID);
  }

  /** Returns true if field endTime is set (has been assigned a value) and false otherwise */
  public boolean isSetEndTime() {
    return EncodingUtils.testBit(__isset_bitfield, __ENDTIME_ISSET_ID);
  }

  public void setEndTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ENDTIME_ISSET_ID, value);
  }

  public String getAddress() {
    return this.address;
  }

  public TActivity setAddress(String address) {
    this.address = address;
    return this;
  }

  public void unsetAddress() {
    this.address = null;
  }

  /** Returns true if field address is set (has been assigned a value) and false otherwise */
  public boolean isSetAddress() {
    return this.address != null;
  }

  public void setAddressIsSet(boolean value) {
    if (!value) {
      this.address = null;
    }
  }

  public String getArea() {
    return this.area;
  }

  public TActivity setArea(String area) {
    this.area = area;
    return this;
  }

  public void unsetArea() {
    this.area = null;
  }

  /** Returns true if field area is set (has been assigned a value) and false otherwise */
  public boolean isSetArea() {
    return this.area != null;
  }

  public void setAreaIsSet(boolean value) {
    if (!value) {
      this.area = null;
    }
  }

  public int getHotNum() {
    return this.hotNum;
  }

  public TActivity setHotNum(int hotNum) {
    this.hotNum = hotNum;
    setHotNumIsSet(true);
    return this;
  }

  /**
   * Clears bit 3 only; getHotNum still returns the last stored number.
   */
  public void unsetHotNum() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOTNUM_ISSET_ID);
  }

  /** Returns true if field hotNum is set (has been assigned a value) and false otherwise */
  public boolean isSetHotNum() {
    return EncodingUtils.testBit(__isset_bitfield, __HOTNUM_ISSET_ID);
  }

  public void setHotNumIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOTNUM_ISSET_ID, value);
  }

  public int getType() {
    return this.type;
  }

  public TActivity setType(int type) {
    this.type = type;
    setTypeIsSet(true);
    return this;
  }

  /**
   * Clears bit 4; the type value itself is unchanged.
   */
  public void unsetType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TYPE_ISSET_ID);
  }

  /** Returns true if field type is set (has been assigned a value) and false otherwise */
  public boolean isSetType() {
    return EncodingUtils.testBit(__isset_bitfield, __TYPE_ISSET_ID);
  }

  public void setTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TYPE_ISSET_ID, value);
  }

  public int getPrice() {
    return this.price;
  }

  public TActivity setPrice(int price) {
    this.price = price;
    setPriceIsSet(true);
    return this;
  }

  /**
   * Clears bit 5; price keeps its value and the standard writer still sends it.
   */
  public void unsetPrice() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PRICE_ISSET_ID);
  }

  /** Returns true if field price is set (has been assigned a value) and false otherwise */
  public boolean isSetPrice() {
    return EncodingUtils.testBit(__isset_bitfield, __PRICE_ISSET_ID);
  }

  public void setPriceIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PRICE_ISSET_ID, value);
  }

  public int getMin() {
    return this.min;
  }

  public TActivity setMin(int min) {
    this.min = min;
    setMinIsSet(true);
    return this;
  }

  /**
   * Clears bit 6; min keeps its value.
   */
  public void unsetMin() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MIN_ISSET_ID);
  }

  /** Returns true if field min is set (has been assigned a value) and false otherwise */
  public boolean isSetMin() {
    return EncodingUtils.testBit(__isset_bitfield, __MIN_ISSET_ID);
  }

  public void setMinIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MIN_ISSET_ID, value);
  }

  public int getMax() {
    return this.max;
  }

  public TActivity setMax(int max) {
    this.max = max;
    setMaxIsSet(true);
    return this;
  }

  /**
   * Clears bit 7; max keeps its value.
   */
  public void unsetMax() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAX_ISSET_ID);
  }

  /** Returns true if field max is set (has been assigned a value) and false otherwise */
  public boolean isSetMax() {
    return EncodingUtils.testBit(__isset_bitfield, __MAX_ISSET_ID);
  }

  public void setMaxIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAX_ISSET_ID, value);
  }

  public String getNotice() {
    return this.notice;
  }

  public TActivity setNotice(String notice) {
    this.notice = notice;
    return this;
  }

  public void unsetNotice() {
    this.notice = null;
  }

  /** Returns true if field notice is set (has been assigned a value) and false otherwise */
  public boolean isSetNotice() {
    return this.notice != null;
  }

  public void setNoticeIsSet(boolean value) {
    if (!value) {
      this.notice = null;
    }
  }

  /**
   * Returns the stored flag whether or not it was ever set; an unset bOver and an explicit false
   * differ only through isSetBOver.
   */
  public boolean isBOver() {
    return this.bOver;
  }

  public TActivity setBOver(boolean bOver) {
    this.bOver = bOver;
    setBOverIsSet(true);
    return this;
  }

  /**
   * Clears bit 8 without resetting bOver.
   */
  public void unsetBOver() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BOVER_ISSET_ID);
  }

  /** Returns true if field bOver is set (has been assigned a value) and false otherwise */
  public boolean isSetBOver() {
    return EncodingUtils.testBit(__isset_bitfield, __BOVER_ISSET_ID);
  }

  public void setBOverIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BOVER_ISSET_ID, value);
  }

  public boolean isBJoin() {
    return this.bJoin;
  }

  public TActivity setBJoin(boolean bJoin) {
    this.bJoin = bJoin;
    setBJoinIsSet(true);
    return this;
  }

  /**
   * Clears bit 9 without resetting bJoin.
   */
  public void unsetBJoin() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BJOIN_ISSET_ID);
  }

  /** Returns true if field bJoin is set (has been assigned a value) and false otherwise */
  public boolean isSetBJoin() {
    return EncodingUtils.testBit(__isset_bitfield, __BJOIN_ISSET_ID);
  }

  public void setBJoinIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BJOIN_ISSET_ID, value);
  }

  public String getGraphicDetails() {
    return this.graphicDetails;
  }

  public TActivity setGraphicDetails(String graphicDetails) {
    this.graphicDetails = graphicDetails;
    return this;
  }

  public void unsetGraphicDetails() {
    this.graphicDetails = null;
  }

  /** Returns true if field graphicDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetGraphicDetails() {
    return this.graphicDetails != null;
  }

  public void setGraphicDetailsIsSet(boolean value) {
    if (!value) {
      this.graphicDetails = null;
    }
  }

  /**
   * A null value unsets the field. Otherwise primitive fields need the exact boxed type: Long for
   * aid, startTime and endTime, Integer for the int fields, Boolean for bOver and bJoin. Example:
   * an Integer passed for AID fails the cast to Long with ClassCastException.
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

    case TITLE:
      if (value == null) {
        unsetTitle();
      } else {
        setTitle((String)value);
      }
      break;

    case DES:
      if (value == null) {
        unsetDes();
      } else {
        setDes((String)value);
      }
      break;

    case V_PIC:
      if (value == null) {
        unsetVPic();
      } else {
        setVPic((List<String>)value);
      }
      break;

    case START_TIME:
      if (value == null) {
        unsetStartTime();
      } else {
        setStartTime((Long)value);
      }
      break;

    case END_TIME:
      if (value == null) {
        unsetEndTime();
      } else {
        setEndTime((Long)value);
      }
      break;

    case ADDRESS:
      if (value == null) {
        unsetAddress();
      } else {
        setAddress((String)value);
      }
      break;

    case AREA:
      if (value == null) {
        unsetArea();
      } else {
        setArea((String)value);
      }
      break;

    case HOT_NUM:
      if (value == null) {
        unsetHotNum();
      } else {
        setHotNum((Integer)value);
      }
      break;

    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        setType((Integer)value);
      }
      break;

    case PRICE:
      if (value == null) {
        unsetPrice();
      } else {
        setPrice((Integer)value);
      }
      break;

    case MIN:
      if (value == null) {
        unsetMin();
      } else {
        setMin((Integer)value);
      }
      break;

    case MAX:
      if (value == null) {
        unsetMax();
      } else {
        setMax((Integer)value);
      }
      break;

    case NOTICE:
      if (value == null) {
        unsetNotice();
      } else {
        setNotice((String)value);
      }
      break;

    case B_OVER:
      if (value == null) {
        unsetBOver();
      } else {
        setBOver((Boolean)value);
      }
      break;

    case B_JOIN:
      if (value == null) {
        unsetBJoin();
      } else {
        setBJoin((Boolean)value);
      }
      break;

    case GRAPHIC_DETAILS:
      if (value == null) {
        unsetGraphicDetails();
      } else {
        setGraphicDetails((String)value);
      }
      break;

    }
  }

  /**
   * Primitive values come back boxed even when unset, so an unset price returns 0; check isSet to
   * tell the cases apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AID:
      return getAid();

    case TITLE:
      return getTitle();

    case DES:
      return getDes();

    case V_PIC:
      return getVPic();

    case START_TIME:
      return getStartTime();

    case END_TIME:
      return getEndTime();

    case ADDRESS:
      return getAddress();

    case AREA:
      return getArea();

    case HOT_NUM:
      return getHotNum();

    case TYPE:
      return getType();

    case PRICE:
      return getPrice();

    case MIN:
      return getMin();

    case MAX:
      return getMax();

    case NOTICE:
      return getNotice();

    case B_OVER:
      return isBOver();

    case B_JOIN:
      return isBJoin();

    case GRAPHIC_DETAILS:
      return getGraphicDetails();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field throws IllegalArgumentException before the switch; a constant missing from the
    // switch reaches the IllegalStateException below.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AID:
      return isSetAid();
    case TITLE:
      return isSetTitle();
    case DES:
      return isSetDes();
    case V_PIC:
      return isSetVPic();
    case START_TIME:
      return isSetStartTime();
    case END_TIME:
      return isSetEndTime();
    case ADDRESS:
      return isSetAddress();
    case AREA:
      return isSetArea();
    case HOT_NUM:
      return isSetHotNum();
    case TYPE:
      return isSetType();
    case PRICE:
      return isSetPrice();
    case MIN:
      return isSetMin();
    case MAX:
      return isSetMax();
    case NOTICE:
      return isSetNotice();
    case B_OVER:
      return isSetBOver();
    case B_JOIN:
      return isSetBJoin();
    case GRAPHIC_DETAILS:
      return isSetGraphicDetails();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TActivity)
      return this.equals((TActivity)that);
    return false;
  }

  /**
   * For primitive fields the presence variables are fixed at true, so values are compared directly
   * and flags are ignored. Example: an object with aid unset and 0 equals one where setAid(0) was
   * called. String and list fields must be both null or both equal.
   */
  public boolean equals(TActivity that) {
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

    boolean this_present_title = true && this.isSetTitle();
    boolean that_present_title = true && that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title))
        return false;
      if (!this.title.equals(that.title))
        return false;
    }

    boolean this_present_des = true && this.isSetDes();
    boolean that_present_des = true && that.isSetDes();
    if (this_present_des || that_present_des) {
      if (!(this_present_des && that_present_des))
        return false;
      if (!this.des.equals(that.des))
        return false;
    }

    boolean this_present_vPic = true && this.isSetVPic();
    boolean that_present_vPic = true && that.isSetVPic();
    if (this_present_vPic || that_present_vPic) {
      if (!(this_present_vPic && that_present_vPic))
        return false;
      // List.equals compares elements in order, so the same URLs or strings in a different order
      // are unequal.
      if (!this.vPic.equals(that.vPic))
        return false;
    }

    boolean this_present_startTime = true;
    boolean that_present_startTime = true;
    if (this_present_startTime || that_present_startTime) {
      if (!(this_present_startTime && that_present_startTime))
        return false;
      if (this.startTime != that.startTime)
        return false;
    }

    boolean this_present_endTime = true;
    boolean that_present_endTime = true;
    if (this_present_endTime || that_present_endTime) {
      if (!(this_present_endTime && that_present_endTime))
        return false;
      if (this.endTime != that.endTime)
        return false;
    }

    boolean this_present_address = true && this.isSetAddress();
    boolean that_present_address = true && that.isSetAddress();
    if (this_present_address || that_present_address) {
      if (!(this_present_address && that_present_address))
        return false;
      if (!this.address.equals(that.address))
        return false;
    }

    boolean this_present_area = true && this.isSetArea();
    boolean that_present_area = true && that.isSetArea();
    if (this_present_area || that_present_area) {
      if (!(this_present_area && that_present_area))
        return false;
      if (!this.area.equals(that.area))
        return false;
    }

    boolean this_present_hotNum = true;
    boolean that_present_hotNum = true;
    if (this_present_hotNum || that_present_hotNum) {
      if (!(this_present_hotNum && that_present_hotNum))
        return false;
      if (this.hotNum != that.hotNum)
        return false;
    }

    boolean this_present_type = true;
    boolean that_present_type = true;
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (this.type != that.type)
        return false;
    }

    boolean this_present_price = true;
    boolean that_present_price = true;
    if (this_present_price || that_present_price) {
      if (!(this_present_price && that_present_price))
        return false;
      if (this.price != that.price)
        return false;
    }

    boolean this_present_min = true;
    boolean that_present_min = true;
    if (this_present_min || that_present_min) {
      if (!(this_present_min && that_present_min))
        return false;
      if (this.min != that.min)
        return false;
    }

    boolean this_present_max = true;
    boolean that_present_max = true;
    if (this_present_max || that_present_max) {
      if (!(this_present_max && that_present_max))
        return false;
      if (this.max != that.max)
        return false;
    }

    boolean this_present_notice = true && this.isSetNotice();
    boolean that_present_notice = true && that.isSetNotice();
    if (this_present_notice || that_present_notice) {
      if (!(this_present_notice && that_present_notice))
        return false;
      if (!this.notice.equals(that.notice))
        return false;
    }

    boolean this_present_bOver = true;
    boolean that_present_bOver = true;
    if (this_present_bOver || that_present_bOver) {
      if (!(this_present_bOver && that_present_bOver))
        return false;
      if (this.bOver != that.bOver)
        return false;
    }

    boolean this_present_bJoin = true;
    boolean that_present_bJoin = true;
    if (this_present_bJoin || that_present_bJoin) {
      if (!(this_present_bJoin && that_present_bJoin))
        return false;
      if (this.bJoin != that.bJoin)
        return false;
    }

    boolean this_present_graphicDetails = true && this.isSetGraphicDetails();
    boolean that_present_graphicDetails = true && that.isSetGraphicDetails();
    if (this_present_graphicDetails || that_present_graphicDetails) {
      if (!(this_present_graphicDetails && that_present_graphicDetails))
        return false;
      if (!this.graphicDetails.equals(that.graphicDetails))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags and values in field order and hashes it. Primitive fields
    // always add true and their value, which matches equals ignoring their flags, so equal objects
    // hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_aid = true;
    list.add(present_aid);
    if (present_aid)
      list.add(aid);

    boolean present_title = true && (isSetTitle());
    list.add(present_title);
    if (present_title)
      list.add(title);

    boolean present_des = true && (isSetDes());
    list.add(present_des);
    if (present_des)
      list.add(des);

    boolean present_vPic = true && (isSetVPic());
    list.add(present_vPic);
    if (present_vPic)
      list.add(vPic);

    boolean present_startTime = true;
    list.add(present_startTime);
    if (present_startTime)
      list.add(startTime);

    boolean present_endTime = true;
    list.add(present_endTime);
    if (present_endTime)
      list.add(endTime);

    boolean present_address = true && (isSetAddress());
    list.add(present_address);
    if (present_address)
      list.add(address);

    boolean present_area = true && (isSetArea());
    list.add(present_area);
    if (present_area)
      list.add(area);

    boolean present_hotNum = true;
    list.add(present_hotNum);
    if (present_hotNum)
      list.add(hotNum);

    boolean present_type = true;
    list.add(present_type);
    if (present_type)
      list.add(type);

    boolean present_price = true;
    list.add(present_price);
    if (present_price)
      list.add(price);

    boolean present_min = true;
    list.add(present_min);
    if (present_min)
      list.add(min);

    boolean present_max = true;
    list.add(present_max);
    if (present_max)
      list.add(max);

    boolean present_notice = true && (isSetNotice());
    list.add(present_notice);
    if (present_notice)
      list.add(notice);

    boolean present_bOver = true;
    list.add(present_bOver);
    if (present_bOver)
      list.add(bOver);

    boolean present_bJoin = true;
    list.add(present_bJoin);
    if (present_bJoin)
      list.add(bJoin);

    boolean present_graphicDetails = true && (isSetGraphicDetails());
    list.add(present_graphicDetails);
    if (present_graphicDetails)
      list.add(graphicDetails);

    return list.hashCode();
  }

  @Override
  public int compareTo(TActivity other) {
    // Objects of different classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, each first by presence (unset sorts before set, as false
    // precedes true) and then by value, and the first difference decides. Example: aid 5 against
    // aid 7, both set, returns a negative number whatever the later fields hold.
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
    lastComparison = Boolean.valueOf(isSetTitle()).compareTo(other.isSetTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitle()) {
      lastComparison = TBaseHelper.compareTo(this.title, other.title);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDes()).compareTo(other.isSetDes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDes()) {
      lastComparison = TBaseHelper.compareTo(this.des, other.des);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVPic()).compareTo(other.isSetVPic());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVPic()) {
      // TBaseHelper compares the two lists; this runs only when both vPic lists are set, so
      // neither is null.
      lastComparison = TBaseHelper.compareTo(this.vPic, other.vPic);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStartTime()).compareTo(other.isSetStartTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStartTime()) {
      lastComparison = TBaseHelper.compareTo(this.startTime, other.startTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEndTime()).compareTo(other.isSetEndTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEndTime()) {
      lastComparison = TBaseHelper.compareTo(this.endTime, other.endTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAddress()).compareTo(other.isSetAddress());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAddress()) {
      lastComparison = TBaseHelper.compareTo(this.address, other.address);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArea()).compareTo(other.isSetArea());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArea()) {
      lastComparison = TBaseHelper.compareTo(this.area, other.area);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHotNum()).compareTo(other.isSetHotNum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHotNum()) {
      lastComparison = TBaseHelper.compareTo(this.hotNum, other.hotNum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      lastComparison = TBaseHelper.compareTo(this.type, other.type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrice()).compareTo(other.isSetPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrice()) {
      lastComparison = TBaseHelper.compareTo(this.price, other.price);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMin()).compareTo(other.isSetMin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMin()) {
      lastComparison = TBaseHelper.compareTo(this.min, other.min);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMax()).compareTo(other.isSetMax());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMax()) {
      lastComparison = TBaseHelper.compareTo(this.max, other.max);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNotice()).compareTo(other.isSetNotice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNotice()) {
      lastComparison = TBaseHelper.compareTo(this.notice, other.notice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBOver()).compareTo(other.isSetBOver());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBOver()) {
      lastComparison = TBaseHelper.compareTo(this.bOver, other.bOver);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBJoin()).compareTo(other.isSetBJoin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBJoin()) {
      lastComparison = TBaseHelper.compareTo(this.bJoin, other.bJoin);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGraphicDetails()).compareTo(other.isSetGraphicDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGraphicDetails()) {
      lastComparison = TBaseHelper.compareTo(this.graphicDetails, other.graphicDetails);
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
    // Decodes with the scheme matching the protocol. Fields missing from the input keep their
    // current values and flags, because nothing is cleared first.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field in id order, including unset primitives at their current values and null
    // object fields as "null", so unset and zero look the same here.
    StringBuilder sb = new StringBuilder("TActivity(");
    boolean first = true;

    sb.append("aid:");
    sb.append(this.aid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("des:");
    if (this.des == null) {
      sb.append("null");
    } else {
      sb.append(this.des);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("vPic:");
    if (this.vPic == null) {
      sb.append("null");
    } else {
      sb.append(this.vPic);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("startTime:");
    sb.append(this.startTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("endTime:");
    sb.append(this.endTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("address:");
    if (this.address == null) {
      sb.append("null");
    } else {
      sb.append(this.address);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("area:");
    if (this.area == null) {
      sb.append("null");
    } else {
      sb.append(this.area);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hotNum:");
    sb.append(this.hotNum);
    first = false;
    if (!first) sb.append(", ");
    sb.append("type:");
    sb.append(this.type);
    first = false;
    if (!first) sb.append(", ");
    sb.append("price:");
    sb.append(this.price);
    first = false;
    if (!first) sb.append(", ");
    sb.append("min:");
    sb.append(this.min);
    first = false;
    if (!first) sb.append(", ");
    sb.append("max:");
    sb.append(this.max);
    first = false;
    if (!first) sb.append(", ");
    sb.append("notice:");
    if (this.notice == null) {
      sb.append("null");
    } else {
      sb.append(this.notice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("bOver:");
    sb.append(this.bOver);
    first = false;
    if (!first) sb.append(", ");
    sb.append("bJoin:");
    sb.append(this.bJoin);
    first = false;
    if (!first) sb.append(", ");
    sb.append("graphicDetails:");
    if (this.graphicDetails == null) {
      sb.append("null");
    } else {
      sb.append(this.graphicDetails);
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
   * Serializes the struct in Thrift compact form onto the Java object stream, wrapping TException
   * in IOException to fit the serialization signature.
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
      // Decodes the compact form written by writeObject; the two methods must keep using the same
      // protocol.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class TActivityStandardSchemeFactory implements SchemeFactory {
    public TActivityStandardScheme getScheme() {
      return new TActivityStandardScheme();
    }
  }

  private static class TActivityStandardScheme extends StandardScheme<TActivity> {

    public void read(TProtocol iprot, TActivity struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads fields until the STOP marker. An id with an unexpected wire type, or an id this
      // struct lacks, is skipped, so decoding carries on past it.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // AID
            if (schemeField.type == TType.I64) {
              // Stores the value and then the flag, so an aid present in the input counts as set
              // even when it is 0.
              struct.aid = iprot.readI64();
              struct.setAidIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TITLE
            if (schemeField.type == TType.STRING) {
              struct.title = iprot.readString();
              // This call does nothing, since the non-null string already marks title present; the
              // same holds for the other string and list fields.
              struct.setTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DES
            if (schemeField.type == TType.STRING) {
              struct.des = iprot.readString();
              struct.setDesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // V_PIC
            if (schemeField.type == TType.LIST) {
              {
                TList _list1 = iprot.readListBegin();
                // Sizes the list from the header count, then reads exactly that many strings.
                struct.vPic = new ArrayList<String>(_list1.size);
                for (int _i3 = 0; _i3 < _list1.size; ++_i3)
                {
                  String _elem2;
                  _elem2 = iprot.readString();
                  struct.vPic.add(_elem2);
                }
                iprot.readListEnd();
              }
              struct.setVPicIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // START_TIME
            if (schemeField.type == TType.I64) {
              struct.startTime = iprot.readI64();
              struct.setStartTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // END_TIME
            if (schemeField.type == TType.I64) {
              struct.endTime = iprot.readI64();
              struct.setEndTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ADDRESS
            if (schemeField.type == TType.STRING) {
              struct.address = iprot.readString();
              struct.setAddressIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // AREA
            if (schemeField.type == TType.STRING) {
              struct.area = iprot.readString();
              struct.setAreaIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // HOT_NUM
            if (schemeField.type == TType.I32) {
              struct.hotNum = iprot.readI32();
              struct.setHotNumIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // TYPE
            if (schemeField.type == TType.I32) {
              struct.type = iprot.readI32();
              struct.setTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // PRICE
            if (schemeField.type == TType.I32) {
              struct.price = iprot.readI32();
              struct.setPriceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // MIN
            if (schemeField.type == TType.I32) {
              struct.min = iprot.readI32();
              struct.setMinIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // MAX
            if (schemeField.type == TType.I32) {
              struct.max = iprot.readI32();
              struct.setMaxIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // NOTICE
            if (schemeField.type == TType.STRING) {
              struct.notice = iprot.readString();
              struct.setNoticeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // B_OVER
            if (schemeField.type == TType.BOOL) {
              struct.bOver = iprot.readBool();
              struct.setBOverIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // B_JOIN
            if (schemeField.type == TType.BOOL) {
              struct.bJoin = iprot.readBool();
              struct.setBJoinIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // GRAPHIC_DETAILS
            if (schemeField.type == TType.STRING) {
              struct.graphicDetails = iprot.readString();
              struct.setGraphicDetailsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids not in 1 to 17 are skipped by wire type, which keeps the stream aligned for the
            // next field.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Primitive fields are written unconditionally, whatever their flags; object fields only when
     * non-null. Example: a fresh TActivity with only title set writes title plus zeros or false
     * for all ten primitives, and a standard reader then marks all ten present.
     */
    public void write(TProtocol oprot, TActivity struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(AID_FIELD_DESC);
      oprot.writeI64(struct.aid);
      oprot.writeFieldEnd();
      if (struct.title != null) {
        oprot.writeFieldBegin(TITLE_FIELD_DESC);
        oprot.writeString(struct.title);
        oprot.writeFieldEnd();
      }
      if (struct.des != null) {
        oprot.writeFieldBegin(DES_FIELD_DESC);
        oprot.writeString(struct.des);
        oprot.writeFieldEnd();
      }
      if (struct.vPic != null) {
        oprot.writeFieldBegin(V_PIC_FIELD_DESC);
        {
          // The list header records element type STRING and the count, followed by the strings
          // themselves.
          oprot.writeListBegin(new TList(TType.STRING, struct.vPic.size()));
          for (String _iter4 : struct.vPic)
          {
            oprot.writeString(_iter4);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(START_TIME_FIELD_DESC);
      oprot.writeI64(struct.startTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(END_TIME_FIELD_DESC);
      oprot.writeI64(struct.endTime);
      oprot.writeFieldEnd();
      if (struct.address != null) {
        oprot.writeFieldBegin(ADDRESS_FIELD_DESC);
        oprot.writeString(struct.address);
        oprot.writeFieldEnd();
      }
      if (struct.area != null) {
        oprot.writeFieldBegin(AREA_FIELD_DESC);
        oprot.writeString(struct.area);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(HOT_NUM_FIELD_DESC);
      oprot.writeI32(struct.hotNum);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PRICE_FIELD_DESC);
      oprot.writeI32(struct.price);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MIN_FIELD_DESC);
      oprot.writeI32(struct.min);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MAX_FIELD_DESC);
      oprot.writeI32(struct.max);
      oprot.writeFieldEnd();
      if (struct.notice != null) {
        oprot.writeFieldBegin(NOTICE_FIELD_DESC);
        oprot.writeString(struct.notice);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(B_OVER_FIELD_DESC);
      oprot.writeBool(struct.bOver);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(B_JOIN_FIELD_DESC);
      oprot.writeBool(struct.bJoin);
      oprot.writeFieldEnd();
      if (struct.graphicDetails != null) {
        oprot.writeFieldBegin(GRAPHIC_DETAILS_FIELD_DESC);
        oprot.writeString(struct.graphicDetails);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TActivityTupleSchemeFactory implements SchemeFactory {
    public TActivityTupleScheme getScheme() {
      return new TActivityTupleScheme();
    }
  }

  private static class TActivityTupleScheme extends TupleScheme<TActivity> {

    @Override
    public void write(TProtocol prot, TActivity struct) throws TException {
      // The tuple scheme needs a TTupleProtocol; any other protocol makes this cast throw
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i + 1. Example: with aid and title set and all else unset, bits
      // 0 and 1 are on and every other bit is off.
      BitSet optionals = new BitSet();
      if (struct.isSetAid()) {
        optionals.set(0);
      }
      if (struct.isSetTitle()) {
        optionals.set(1);
      }
      if (struct.isSetDes()) {
        optionals.set(2);
      }
      if (struct.isSetVPic()) {
        optionals.set(3);
      }
      if (struct.isSetStartTime()) {
        optionals.set(4);
      }
      if (struct.isSetEndTime()) {
        optionals.set(5);
      }
      if (struct.isSetAddress()) {
        optionals.set(6);
      }
      if (struct.isSetArea()) {
        optionals.set(7);
      }
      if (struct.isSetHotNum()) {
        optionals.set(8);
      }
      if (struct.isSetType()) {
        optionals.set(9);
      }
      if (struct.isSetPrice()) {
        optionals.set(10);
      }
      if (struct.isSetMin()) {
        optionals.set(11);
      }
      if (struct.isSetMax()) {
        optionals.set(12);
      }
      if (struct.isSetNotice()) {
        optionals.set(13);
      }
      if (struct.isSetBOver()) {
        optionals.set(14);
      }
      if (struct.isSetBJoin()) {
        optionals.set(15);
      }
      if (struct.isSetGraphicDetails()) {
        optionals.set(16);
      }
      // The width of 17 must equal the reader's readBitSet(17), or every following value is
      // misread.
      oprot.writeBitSet(optionals, 17);
      // Values follow in the same order as their bits, and only for fields flagged present;
      // reordering either side throws the reader out of step.
      if (struct.isSetAid()) {
        oprot.writeI64(struct.aid);
      }
      if (struct.isSetTitle()) {
        oprot.writeString(struct.title);
      }
      if (struct.isSetDes()) {
        oprot.writeString(struct.des);
      }
      if (struct.isSetVPic()) {
        {
          // No element-type header here, only the i32 count followed by each string.
          oprot.writeI32(struct.vPic.size());
          for (String _iter5 : struct.vPic)
          {
            oprot.writeString(_iter5);
          }
        }
      }
      if (struct.isSetStartTime()) {
        oprot.writeI64(struct.startTime);
      }
      if (struct.isSetEndTime()) {
        oprot.writeI64(struct.endTime);
      }
      if (struct.isSetAddress()) {
        oprot.writeString(struct.address);
      }
      if (struct.isSetArea()) {
        oprot.writeString(struct.area);
      }
      if (struct.isSetHotNum()) {
        oprot.writeI32(struct.hotNum);
      }
      if (struct.isSetType()) {
        oprot.writeI32(struct.type);
      }
      if (struct.isSetPrice()) {
        oprot.writeI32(struct.price);
      }
      if (struct.isSetMin()) {
        oprot.writeI32(struct.min);
      }
      if (struct.isSetMax()) {
        oprot.writeI32(struct.max);
      }
      if (struct.isSetNotice()) {
        oprot.writeString(struct.notice);
      }
      if (struct.isSetBOver()) {
        oprot.writeBool(struct.bOver);
      }
      if (struct.isSetBJoin()) {
        oprot.writeBool(struct.bJoin);
      }
      if (struct.isSetGraphicDetails()) {
        oprot.writeString(struct.graphicDetails);
      }
    }

    @Override
    public void read(TProtocol prot, TActivity struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 17 presence bits, then only the values whose bits are on, in the order the
      // writer used; fields whose bits are off keep their current values and flags.
      BitSet incoming = iprot.readBitSet(17);
      if (incoming.get(0)) {
        struct.aid = iprot.readI64();
        struct.setAidIsSet(true);
      }
      if (incoming.get(1)) {
        struct.title = iprot.readString();
        struct.setTitleIsSet(true);
      }
      if (incoming.get(2)) {
        struct.des = iprot.readString();
        struct.setDesIsSet(true);
      }
      if (incoming.get(3)) {
        {
          // The count comes straight from the stream; a negative count makes the ArrayList
          // constructor throw IllegalArgumentException.
          TList _list6 = new TList(TType.STRING, iprot.readI32());
          struct.vPic = new ArrayList<String>(_list6.size);
          for (int _i8 = 0; _i8 < _list6.size; ++_i8)
          {
            String _elem7;
            _elem7 = iprot.readString();
            struct.vPic.add(_elem7);
          }
        }
        struct.setVPicIsSet(true);
      }
      if (incoming.get(4)) {
        struct.startTime = iprot.readI64();
        struct.setStartTimeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.endTime = iprot.readI64();
        struct.setEndTimeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.address = iprot.readString();
        struct.setAddressIsSet(true);
      }
      if (incoming.get(7)) {
        struct.area = iprot.readString();
        struct.setAreaIsSet(true);
      }
      if (incoming.get(8)) {
        struct.hotNum = iprot.readI32();
        struct.setHotNumIsSet(true);
      }
      if (incoming.get(9)) {
        struct.type = iprot.readI32();
        struct.setTypeIsSet(true);
      }
      if (incoming.get(10)) {
        struct.price = iprot.readI32();
        struct.setPriceIsSet(true);
      }
      if (incoming.get(11)) {
        struct.min = iprot.readI32();
        struct.setMinIsSet(true);
      }
      if (incoming.get(12)) {
        struct.max = iprot.readI32();
        struct.setMaxIsSet(true);
      }
      if (incoming.get(13)) {
        struct.notice = iprot.readString();
        struct.setNoticeIsSet(true);
      }
      if (incoming.get(14)) {
        struct.bOver = iprot.readBool();
        struct.setBOverIsSet(true);
      }
      if (incoming.get(15)) {
        struct.bJoin = iprot.readBool();
        struct.setBJoinIsSet(true);
      }
      // Last of the 17 bits; no more data for this struct follows graphicDetails.
      if (incoming.get(16)) {
        struct.graphicDetails = iprot.readString();
        struct.setGraphicDetailsIsSet(true);
      }
    }
  }

}
