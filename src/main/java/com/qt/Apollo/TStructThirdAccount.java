/*
 * Packs userfrom, threeuserid and threeusername into a JCE struct keyed by numeric tags. The write
 * path emits userfrom as tag 0 and the two strings as tags 1 and 2. The read path pulls the same
 * tags back through the setters, each one required, so reordering tags on one side alone would
 * assign values to the wrong fields. equals checks all three fields, display prints them, and
 * hashCode ignores them and returns a constant.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TStructThirdAccount extends JceStruct implements Cloneable {

    public int userfrom = 0;
    public String threeuserid = "";
    public String threeusername = "";

    public String className() {
        return "Apollo.TStructThirdAccount";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TStructThirdAccount";
    }

    /**
     * The setters are fed the field initializers, so the defaults stay 0, "" and "".
     */
    public TStructThirdAccount() {
        this.setUserfrom(userfrom);
        this.setThreeuserid(threeuserid);
        this.setThreeusername(threeusername);

    }

    public TStructThirdAccount(int userfrom, String threeuserid, String threeusername) {
        this.setUserfrom(userfrom);
        this.setThreeuserid(threeuserid);
        this.setThreeusername(threeusername);

    }

    public int getUserfrom() {
        return userfrom;
    }

    public void setUserfrom(int userfrom) {
        this.userfrom = userfrom;
    }

    public String getThreeuserid() {
        return threeuserid;
    }

    public void setThreeuserid(String threeuserid) {
        this.threeuserid = threeuserid;
    }

    public String getThreeusername() {
        return threeusername;
    }

    public void setThreeusername(String threeusername) {
        this.threeusername = threeusername;
    }

    /**
     * Compares field by field via JceUtil.equals, rejecting null first.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        TStructThirdAccount t = (TStructThirdAccount) o;
        return (JceUtil.equals(userfrom, t.userfrom) && JceUtil.equals(threeuserid, t.threeuserid) && JceUtil.equals(threeusername, t.threeusername));
    }

    /**
     * Every call prints a stack trace and yields 0, so hash-based collections put all instances in
     * one bucket.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");//override java.lang.Object.hashCode
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // o remains null only if super.clone() throws, which the assert flags when assertions are
        // on.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must mirror readFrom exactly.
        _os.write(userfrom, 0);
        _os.write(threeuserid, 1);
        _os.write(threeusername, 2);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setUserfrom(_is.read(userfrom, 0, true));

        this.setThreeuserid(_is.readString(1, true));

        this.setThreeusername(_is.readString(2, true));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userfrom, "userfrom");
        _ds.display(threeuserid, "threeuserid");
        _ds.display(threeusername, "threeusername");

    }
}
