/*
 * Represents one entry of mobile, name and role strings plus an int main, serialised with JCE
 * under tags 0 to 3, all read as required. writeTo and readFrom use the same tag order,
 * constructors and readFrom assign through the setters, and equals compares the four fields
 * through JceUtil.
 */
package com.qt.Apollo;

public final class TSingleStudentParentItem extends com.qq.taf.jce.JceStruct implements Cloneable {

    public String className() {
        return "Apollo.TSingleStudentParentItem";
    }

    public String fullClassName() {
        return "com.qt.Apollo.TSingleStudentParentItem";
    }

    public String mobile = "";

    public String name = "";

    public String role = "";

    /**
     * main is an int here but a short in TStructStudentGuardian, so copying from this field into
     * that one needs a narrowing cast.
     */
    public int main = 0;

    /**
     * Keeps the empty-string and zero defaults by passing the initial values to the setters.
     */
    public TSingleStudentParentItem() {
        this.setMobile(this.mobile);
        this.setName(this.name);
        this.setRole(this.role);
        this.setMain(this.main);
    }

    public TSingleStudentParentItem(String mobile, String name, String role, int main) {
        this.setMobile(mobile);
        this.setName(name);
        this.setRole(role);
        this.setMain(main);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getMain() {
        return main;
    }

    public void setMain(int main) {
        this.main = main;
    }

    /**
     * Returns false for null; otherwise it is true only when mobile, name, role and main all match
     * through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TSingleStudentParentItem t = (TSingleStudentParentItem) o;
        return (
                com.qq.taf.jce.JceUtil.equals(this.mobile, t.mobile) &&
                        com.qq.taf.jce.JceUtil.equals(this.name, t.name) &&
                        com.qq.taf.jce.JceUtil.equals(this.role, t.role) &&
                        com.qq.taf.jce.JceUtil.equals(this.main, t.main)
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
     * Tags 0 to 3 follow field order and must match the tags readFrom expects.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        _os.write(mobile, 0);
        _os.write(name, 1);
        _os.write(role, 2);
        _os.write(main, 3);
    }

    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.setMobile(_is.readString(0, true));
        this.setName(_is.readString(1, true));
        this.setRole(_is.readString(2, true));
        // Passing this.main selects the int read; the true flag makes the field required.
        this.setMain(_is.read(this.main, 3, true));
    }

    /**
     * Renders the four fields with their names at the given nesting level.
     */
    public void display(java.lang.StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(mobile, "mobile");
        _ds.display(name, "name");
        _ds.display(role, "role");
        _ds.display(main, "main");
    }

}
