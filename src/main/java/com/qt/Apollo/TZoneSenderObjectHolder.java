/*
 * Mutable box holding one TZoneSenderObject in its public value field, null until assigned.
 */
package com.qt.Apollo;

public final class TZoneSenderObjectHolder
{
        public TZoneSenderObjectHolder(){}
        public TZoneSenderObjectHolder(TZoneSenderObject value)
        {
                this.value = value;
        }

        public TZoneSenderObject value;
}
