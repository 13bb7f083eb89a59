/*
 * Carries two long values, commentId and index, as a JCE struct. writeTo always writes both,
 * commentId as tag 0 and index as tag 1. readFrom requires only tag 0 and treats tag 1 as
 * optional, so data without an index still decodes. equals compares both through JceUtil, and
 * display prints them by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespSendComment extends JceStruct
        implements Cloneable {

    public TRespSendComment() {
        commentId = 0L;
        index = 0L;
    }

    /**
     * Defaults are applied first and then replaced by the arguments, matching the no-arg
     * constructor plus both setters.
     */
    public TRespSendComment(long commentId, long index) {
        this.commentId = 0L;
        this.index = 0L;
        this.commentId = commentId;
        this.index = index;
    }

    public String className() {
        return "Apollo.TRespSendComment";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TRespSendComment";
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    /**
     * Both values must match under JceUtil.equals; a null argument yields false.
     */
    public boolean equals(Object o) {
        boolean flag;
        if (o == null) {
            flag = false;
        } else {
            TRespSendComment trespsendcomment = (TRespSendComment) o;
            flag = JceUtil.equals(commentId, trespsendcomment.commentId)
                    && JceUtil.equals(index, trespsendcomment.index);
        }
        return flag;
    }

    public int hashCode() {
        int hash = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return hash;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Both tags are always written, even though the reader also accepts data that lacks tag 1.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(commentId, 0);
        jceoutputstream.write(index, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // commentId is required, so a stream without tag 0 fails to decode.
        setCommentId(jceinputstream.read(commentId, 0, true));
        // The current index is passed as the default, so a stream without tag 1 leaves index
        // unchanged: a fresh object keeps 0, while an object reused after decoding index 7 still
        // holds 7.
        setIndex(jceinputstream.read(index, 1, false));
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(commentId, "commentId");
        jcedisplayer.display(index, "index");
    }

    public long commentId;
    public long index;
}
