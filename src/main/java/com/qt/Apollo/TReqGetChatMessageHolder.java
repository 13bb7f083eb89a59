/*
 * Mutable wrapper holding one TReqGetChatMessage in a public value field, null by default.
 */
package com.qt.Apollo;

public final class TReqGetChatMessageHolder
{
    public TReqGetChatMessageHolder(){
    }

    public TReqGetChatMessageHolder(TReqGetChatMessage value){
        this.value = value;
    }

    public TReqGetChatMessage value;

}
