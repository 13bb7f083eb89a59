/*
 * Describes one content entry for JCE encoding: an id, title and summary text, counters, a link
 * with its urlType, an embedded TZoneAction and TZoneSenderObject, a publish time, a tag, an icon
 * and picture size. writeTo writes the twenty fields under tags 0 to 19 in declaration order, and
 * readFrom reads them back in the same order. Tags 0 to 15 are read as required and 16 to 19 as
 * optional, so input that lacks the last four tags still decodes. The two nested structs are
 * decoded through static prototypes that every instance shares.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TZoneObject extends JceStruct implements Cloneable {
    /**
     * Prototypes built lazily in readFrom and handed to the stream as type templates for tags 11
     * and 13; one pair is shared by all instances.
     */
    static TZoneAction cache_action;
    static TZoneSenderObject cache_sender;
    public long zid = 0;
    public String title = "";
    public String summary = "";
    public int hot = 0;
    public int type = 0;
    public String pic = "";
    public int likeNum = 0;
    public int shareNum = 0;
    public int msgNum = 0;
    public String url = "";
    public int urlType = 0;
    /**
     * Null until set or decoded; readFrom reads tag 11 as required, so encoded data must carry an
     * action.
     */
    public TZoneAction action = null;
    public long publishTime = 0;
    /**
     * Null until set or decoded; readFrom reads tag 13 as required, so encoded data must carry a
     * sender.
     */
    public TZoneSenderObject sender = null;
    public String tag = "";
    public int opentype = 0;
    public int index = 0;
    public String icon = "";
    public int picHeight = 0;
    public int picWidth = 0;

    public String className() {
        return "Apollo.TZoneObject";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TZoneObject";
    }

    /**
     * Passes each field's initializer through its setter, so a new instance has every number at 0,
     * every string empty, and action and sender null.
     */
    public TZoneObject() {
        setZid(this.zid);
        setTitle(this.title);
        setSummary(this.summary);
        setHot(this.hot);
        setType(this.type);
        setPic(this.pic);
        setLikeNum(this.likeNum);
        setShareNum(this.shareNum);
        setMsgNum(this.msgNum);
        setUrl(this.url);
        setUrlType(this.urlType);
        setAction(this.action);
        setPublishTime(this.publishTime);
        setSender(this.sender);
        setTag(this.tag);
        setOpentype(this.opentype);
        setIndex(this.index);
        setIcon(this.icon);
        setPicHeight(this.picHeight);
        setPicWidth(this.picWidth);
    }

    /**
     * Sets all twenty fields through their setters in tag order; the arguments are stored as
     * given, with no checks and no copies.
     */
    public TZoneObject(long zid, String title, String summary, int hot, int type, String pic, int likeNum, int shareNum, int msgNum, String url, int urlType, TZoneAction action, long publishTime, TZoneSenderObject sender, String tag, int opentype, int index, String icon, int picHeight, int picWidth) {
        setZid(zid);
        setTitle(title);
        setSummary(summary);
        setHot(hot);
        setType(type);
        setPic(pic);
        setLikeNum(likeNum);
        setShareNum(shareNum);
        setMsgNum(msgNum);
        setUrl(url);
        setUrlType(urlType);
        setAction(action);
        setPublishTime(publishTime);
        setSender(sender);
        setTag(tag);
        setOpentype(opentype);
        setIndex(index);
        setIcon(icon);
        setPicHeight(picHeight);
        setPicWidth(picWidth);
    }

    public long getZid() {
        return this.zid;
    }

    public void setZid(long zid) {
        this.zid = zid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getHot() {
        return this.hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getLikeNum() {
        return this.likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getShareNum() {
        return this.shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getMsgNum() {
        return this.msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return this.urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public TZoneAction getAction() {
        return this.action;
    }

    public void setAction(TZoneAction action) {
        this.action = action;
    }

    public long getPublishTime() {
        return this.publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public TZoneSenderObject getSender() {
        return this.sender;
    }

    public void setSender(TZoneSenderObject sender) {
        this.sender = sender;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getOpentype() {
        return this.opentype;
    }

    public void setOpentype(int opentype) {
        this.opentype = opentype;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPicHeight() {
        return this.picHeight;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public int getPicWidth() {
        return this.picWidth;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null) {
            TZoneObject t = (TZoneObject) o;
            // Compares all twenty fields with JceUtil.equals; the nested action and sender are
            // compared through their own equals methods.
            if (JceUtil.equals(this.zid, t.zid) && JceUtil.equals(this.title, t.title) && JceUtil.equals(this.summary, t.summary) && JceUtil.equals(this.hot, t.hot) && JceUtil.equals(this.type, t.type) && JceUtil.equals(this.pic, t.pic) && JceUtil.equals(this.likeNum, t.likeNum) && JceUtil.equals(this.shareNum, t.shareNum) && JceUtil.equals(this.msgNum, t.msgNum) && JceUtil.equals(this.url, t.url) && JceUtil.equals(this.urlType, t.urlType) && JceUtil.equals(this.action, t.action) && JceUtil.equals(this.publishTime, t.publishTime) && JceUtil.equals(this.sender, t.sender) && JceUtil.equals(this.tag, t.tag) && JceUtil.equals(this.opentype, t.opentype) && JceUtil.equals(this.index, t.index) && JceUtil.equals(this.icon, t.icon) && JceUtil.equals(this.picHeight, t.picHeight) && JceUtil.equals(this.picWidth, t.picWidth)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the copy shares the action and sender objects with
        // the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field goes out under its own tag, from 0 for zid up to 19 for picWidth; readFrom
        // matches fields by these tag numbers, so a tag must not be reused for a different field.
        _os.write(this.zid, 0);
        _os.write(this.title, 1);
        _os.write(this.summary, 2);
        _os.write(this.hot, 3);
        _os.write(this.type, 4);
        _os.write(this.pic, 5);
        _os.write(this.likeNum, 6);
        _os.write(this.shareNum, 7);
        _os.write(this.msgNum, 8);
        _os.write(this.url, 9);
        _os.write(this.urlType, 10);
        _os.write(this.action, 11);
        _os.write(this.publishTime, 12);
        _os.write(this.sender, 13);
        _os.write(this.tag, 14);
        _os.write(this.opentype, 15);
        _os.write(this.index, 16);
        // icon is the one field here written only when non-null; readFrom reads tag 17 as
        // optional, so leaving it out of the encoding is accepted.
        if (this.icon != null) {
            _os.write(this.icon, 17);
        }
        // picHeight and picWidth are written unconditionally, even though readFrom reads tags 18
        // and 19 as optional.
        _os.write(this.picHeight, 18);
        _os.write(this.picWidth, 19);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 15 are read as required, so each must be present in the input; for int and
        // long fields the current value is passed in to select the overload and type.
        setZid(_is.read(this.zid, 0, true));
        setTitle(_is.readString(1, true));
        setSummary(_is.readString(2, true));
        setHot(_is.read(this.hot, 3, true));
        setType(_is.read(this.type, 4, true));
        setPic(_is.readString(5, true));
        setLikeNum(_is.read(this.likeNum, 6, true));
        setShareNum(_is.read(this.shareNum, 7, true));
        setMsgNum(_is.read(this.msgNum, 8, true));
        setUrl(_is.readString(9, true));
        setUrlType(_is.read(this.urlType, 10, true));
        // The prototype is created once, on the first decode, and reused by later calls as the
        // type template for tag 11.
        if (cache_action == null) {
            cache_action = new TZoneAction();
        }
        setAction((TZoneAction) _is.read(cache_action, 11, true));
        setPublishTime(_is.read(this.publishTime, 12, true));
        // Same lazy setup as cache_action, here for the sender struct under tag 13.
        if (cache_sender == null) {
            cache_sender = new TZoneSenderObject();
        }
        setSender((TZoneSenderObject) _is.read(cache_sender, 13, true));
        setTag(_is.readString(14, true));
        setOpentype(_is.read(this.opentype, 15, true));
        // Tags 16 to 19 are optional: for a missing int tag, the current field value passed in is
        // returned, so on a fresh instance index stays 0.
        setIndex(_is.read(this.index, 16, false));
        setIcon(_is.readString(17, false));
        setPicHeight(_is.read(this.picHeight, 18, false));
        setPicWidth(_is.read(this.picWidth, 19, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints all twenty fields by name at indent level _level, in tag order, with the nested
        // action and sender printed through their own display.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.zid, "zid");
        _ds.display(this.title, "title");
        _ds.display(this.summary, "summary");
        _ds.display(this.hot, "hot");
        _ds.display(this.type, "type");
        _ds.display(this.pic, "pic");
        _ds.display(this.likeNum, "likeNum");
        _ds.display(this.shareNum, "shareNum");
        _ds.display(this.msgNum, "msgNum");
        _ds.display(this.url, "url");
        _ds.display(this.urlType, "urlType");
        _ds.display(this.action, "action");
        _ds.display(this.publishTime, "publishTime");
        _ds.display(this.sender, "sender");
        _ds.display(this.tag, "tag");
        _ds.display(this.opentype, "opentype");
        _ds.display(this.index, "index");
        _ds.display(this.icon, "icon");
        _ds.display(this.picHeight, "picHeight");
        _ds.display(this.picWidth, "picWidth");
    }
}
