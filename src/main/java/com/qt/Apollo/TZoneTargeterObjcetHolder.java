/*
 * Mutable box holding one TZoneTargeterObjcet in its public value field, null until assigned.
 */
package com.qt.Apollo;

public final class TZoneTargeterObjcetHolder
{
        public TZoneTargeterObjcetHolder(){}
        public TZoneTargeterObjcetHolder(TZoneTargeterObjcet value)
        {
                this.value = value;
        }

        public TZoneTargeterObjcet value;
}
