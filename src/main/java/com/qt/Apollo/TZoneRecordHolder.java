/*
 * Mutable box whose public value field carries one TZoneRecord, set by the constructor or
 * directly.
 */
package com.qt.Apollo;

public final class TZoneRecordHolder
{
        public TZoneRecordHolder(){}
        public TZoneRecordHolder(TZoneRecord value)
        {
                this.value = value;
        }

        public TZoneRecord value;
}
