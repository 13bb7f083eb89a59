/*
 * Pairs an optional text with an optional TZonePicture and TZoneVideo for JCE encoding under tags
 * 0, 1 and 2. All three tags are optional in both directions: writeTo skips null fields and
 * readFrom reads each tag as not required. The nested picture and video are decoded through static
 * prototypes that every instance shares and that are created on first use.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TZonePictureText extends JceStruct implements Cloneable {
    /**
     * Type templates for tags 1 and 2, created lazily in readFrom and shared by all instances.
     */
    static TZonePicture cache_picture;
    static TZoneVideo cache_video;
    public String text = "";
    public TZonePicture picture = null;
    public TZoneVideo video = null;

    public String className() {
        return "Apollo.TZonePictureText";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TZonePictureText";
    }

    /**
     * A new instance has empty text and no picture or video.
     */
    public TZonePictureText() {
        setText(this.text);
        setPicture(this.picture);
        setVideo(this.video);
    }

    public TZonePictureText(String text, TZonePicture picture, TZoneVideo video) {
        setText(text);
        setPicture(picture);
        setVideo(video);
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TZonePicture getPicture() {
        return this.picture;
    }

    public void setPicture(TZonePicture picture) {
        this.picture = picture;
    }

    public TZoneVideo getVideo() {
        return this.video;
    }

    public void setVideo(TZoneVideo video) {
        this.video = video;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null) {
            TZonePictureText t = (TZonePictureText) o;
            // Compares text, picture and video with JceUtil.equals; the nested structs are
            // compared through their own equals.
            if (JceUtil.equals(this.text, t.text) && JceUtil.equals(this.picture, t.picture) && JceUtil.equals(this.video, t.video)) {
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
        // Object.clone makes a shallow copy, so the copy shares the picture and video objects with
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
        // Each field is written only when non-null. For example, an instance with text, picture
        // and video all null encodes to no tags at all.
        if (this.text != null) {
            _os.write(this.text, 0);
        }
        if (this.picture != null) {
            _os.write(this.picture, 1);
        }
        if (this.video != null) {
            _os.write(this.video, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read here is optional, so the empty encoding described in writeTo decodes without
        // a missing-tag failure.
        setText(_is.readString(0, false));
        if (cache_picture == null) {
            cache_picture = new TZonePicture();
        }
        setPicture((TZonePicture) _is.read(cache_picture, 1, false));
        if (cache_video == null) {
            cache_video = new TZoneVideo();
        }
        setVideo((TZoneVideo) _is.read(cache_video, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints text, picture and video by name at indent level _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.text, "text");
        _ds.display(this.picture, "picture");
        _ds.display(this.video, "video");
    }
}
