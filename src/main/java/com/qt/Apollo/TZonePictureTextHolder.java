/*
 * Mutable box for one TZonePictureText; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TZonePictureTextHolder {
    public TZonePictureText value;

    public TZonePictureTextHolder() {
    }

    public TZonePictureTextHolder(TZonePictureText value) {
        this.value = value;
    }
}
