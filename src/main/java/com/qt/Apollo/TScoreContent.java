/*
 * Carries one score entry: tagid, title and examine strings, a long timestamp, a list of
 * TSubjectScore items and a long cid, serialised with JCE under tags 0 to 5. readFrom decodes the
 * list through a static, lazily built sample list whose single TSubjectScore tells the stream the
 * element type. Tags 0 to 4 are read as required and tag 5 as optional. Construction and decoding
 * go through the setters, and equals compares the list through JceUtil along with the scalar
 * fields.
 */
package com.qt.Apollo;

import java.util.ArrayList;

public final class TScoreContent extends com.qq.taf.jce.JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TScoreContent";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TScoreContent";
    }

    public String tagid = "";

    public String title = "";

    public String examine = "";

    public long timestamp = 0L;

    /**
     * Starts null, unlike the string fields, so code that reads it from a freshly built instance
     * must handle null.
     */
    public ArrayList<TSubjectScore> vSubjectScore = null;

    public long cid = 0L;

    /**
     * Re-applies the initial values, leaving vSubjectScore null and the other fields empty or
     * zero.
     */
    public TScoreContent() {
        this.setTagid(this.tagid);
        this.setTitle(this.title);
        this.setExamine(this.examine);
        this.setTimestamp(this.timestamp);
        this.setVSubjectScore(this.vSubjectScore);
        this.setCid(this.cid);
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through this
     * object.
     */
    public TScoreContent(String tagid, String title, String examine, long timestamp, ArrayList<TSubjectScore> vSubjectScore, long cid) {
        this.setTagid(tagid);
        this.setTitle(title);
        this.setExamine(examine);
        this.setTimestamp(timestamp);
        this.setVSubjectScore(vSubjectScore);
        this.setCid(cid);
    }

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExamine() {
        return examine;
    }

    public void setExamine(String examine) {
        this.examine = examine;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ArrayList<TSubjectScore> getVSubjectScore() {
        return vSubjectScore;
    }

    public void setVSubjectScore(ArrayList<TSubjectScore> vSubjectScore) {
        this.vSubjectScore = vSubjectScore;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TScoreContent t = (TScoreContent) o;
        return (
                com.qq.taf.jce.JceUtil.equals(this.tagid, t.tagid) &&
                        com.qq.taf.jce.JceUtil.equals(this.title, t.title) &&
                        com.qq.taf.jce.JceUtil.equals(this.examine, t.examine) &&
                        com.qq.taf.jce.JceUtil.equals(this.timestamp, t.timestamp) &&
                        com.qq.taf.jce.JceUtil.equals(this.vSubjectScore, t.vSubjectScore) &&
                        com.qq.taf.jce.JceUtil.equals(this.cid, t.cid)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns super.clone(), or null if that throws while assertions are disabled.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * Writes the list as a whole under tag 4; cid goes last under tag 5, which readFrom treats as
     * optional.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        _os.write(tagid, 0);
        _os.write(title, 1);
        _os.write(examine, 2);
        _os.write(timestamp, 3);
        _os.write(vSubjectScore, 4);
        _os.write(cid, 5);
    }

    /**
     * Shared by every instance and built on the first readFrom call; it serves the stream as a
     * type template for list elements.
     */
    static ArrayList<TSubjectScore> cache_vSubjectScore = null;

    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.setTagid(_is.readString(0, true));
        this.setTitle(_is.readString(1, true));
        this.setExamine(_is.readString(2, true));
        this.setTimestamp(_is.read(this.timestamp, 3, true));
        // Sample list whose single element tells the stream which type to decode
        if (cache_vSubjectScore == null) {
            cache_vSubjectScore = new ArrayList<TSubjectScore>();
            com.qt.Apollo.TSubjectScore tmp0 = new com.qt.Apollo.TSubjectScore();
            cache_vSubjectScore.add(tmp0);
        }
        // The result of the read is cast back to ArrayList<TSubjectScore> and stored as the new
        // list, replacing any earlier one.
        this.setVSubjectScore((ArrayList<TSubjectScore>) _is.read(cache_vSubjectScore, 4, true));
        // Tag 5 is optional: when it is absent, the current cid is passed as the fallback, so a
        // fresh instance keeps 0.
        this.setCid(_is.read(this.cid, 5, false));
    }

    /**
     * Renders the six fields with their names at the given nesting level, including the list as a
     * whole.
     */
    public void display(java.lang.StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tagid, "tagid");
        _ds.display(title, "title");
        _ds.display(examine, "examine");
        _ds.display(timestamp, "timestamp");
        _ds.display(vSubjectScore, "vSubjectScore");
        _ds.display(cid, "cid");
    }

}
