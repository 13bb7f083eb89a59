/*
 * Mutable box for one TZonePicture; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TZonePictureHolder {
    public TZonePicture value;

    public TZonePictureHolder() {
    }

    public TZonePictureHolder(TZonePicture value) {
        this.value = value;
    }
}
