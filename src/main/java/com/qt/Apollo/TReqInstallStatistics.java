/*
 * Carries three strings, version, device and deviceId, and encodes them in the Jce tagged format
 * under tags 0, 1 and 2. writeTo and readFrom must keep those tags in step, and readFrom treats
 * all three as required. equals compares the three strings in order, display prints them with
 * their names, and the remaining methods are plain accessors and name lookups.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqInstallStatistics extends JceStruct implements Cloneable
{
    public java.lang.String version = "";
    public java.lang.String device = "";
    public java.lang.String deviceId = "";

    /**
     * Reapplies the empty-string defaults through the setters, so a new instance encodes three
     * empty strings.
     */
    public TReqInstallStatistics()
    {
        this.setVersion(this.version);
        this.setDevice(this.device);
        this.setDeviceId(this.deviceId);
    }

    /**
     * Stores the three arguments through the setters without any validation.
     */
    public TReqInstallStatistics(java.lang.String version, java.lang.String device, java.lang.String deviceId){ 
        this.setVersion(version);
        this.setDevice(device);
        this.setDeviceId(deviceId);
    }
    /**
     * Returns false for null. Otherwise it returns true only when version, device and deviceId all
     * match under JceUtil.equals, checked in that order and stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o != null)
        {
            com.qt.Apollo.TReqInstallStatistics other = (com.qt.Apollo.TReqInstallStatistics)o;
            boolean versionEqual = JceUtil.equals(this.version, other.version);

            if (versionEqual)
            {
                boolean deviceEqual = JceUtil.equals(this.device, other.device);

                if (deviceEqual)
                {
                    boolean deviceIdEqual = JceUtil.equals(this.deviceId, other.deviceId);

                    if (deviceIdEqual)
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Prints a stack trace, then returns 0 for every instance, so equal instances always share the
     * same hash.
     */
    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Makes a shallow copy through Object.clone; the fields are immutable strings, so the copy and
     * the original share nothing mutable.
     */
    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }

        return o;
    }

    /**
     * Writes all three fields to tags 0 to 2 with no null guard. The order and tag numbers mirror
     * readFrom, which requires each tag to be present.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.version, 0);
        os.write(this.device, 1);
        os.write(this.deviceId, 2);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        this.setVersion(is.readString(0, true));
        this.setDevice(is.readString(1, true));
        this.setDeviceId(is.readString(2, true));
    }

    /**
     * Appends version, device and deviceId with their names to sb at the given indentation level.
     */
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.qq.taf.jce.JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.version, "version");
        displayer.display(this.device, "device");
        displayer.display(this.deviceId, "deviceId");
    }

    /**
     * Returns the struct name without the Java package prefix, unlike fullClassName below.
     */
    public String className()
    {
        return "Apollo.TReqInstallStatistics";
    }

    public String fullClassName()
    {
        return "com.qt.Apollo.TReqInstallStatistics";
    }

    public java.lang.String getVersion()
    {
        return this.version;
    }

    public void setVersion(java.lang.String version)
    {
        this.version = version;
    }

    public java.lang.String getDevice()
    {
        return this.device;
    }

    public void setDevice(java.lang.String device)
    {
        this.device = device;
    }

    public java.lang.String getDeviceId()
    {
        return this.deviceId;
    }

    public void setDeviceId(java.lang.String deviceId)
    {
        this.deviceId = deviceId;
    }
}
