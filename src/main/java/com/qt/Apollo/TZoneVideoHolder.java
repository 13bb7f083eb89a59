/*
 * Mutable box holding one TZoneVideo in its public value field.
 */
package com.qt.Apollo;

/**
 * 视频
 */
public final class TZoneVideoHolder
{
        public TZoneVideoHolder(){}
        public TZoneVideoHolder(TZoneVideo value)
        {
                this.value = value;
        }

        public TZoneVideo value;
}
