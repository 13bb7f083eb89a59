/*
 * Mutable wrapper holding one TReqGetChatMessageBoxs reference in a public value field, null by
 * default.
 */
package com.qt.Apollo;

public final class TReqGetChatMessageBoxsHolder
{
    public TReqGetChatMessageBoxsHolder(){
    }
    public TReqGetChatMessageBoxsHolder(TReqGetChatMessageBoxs value){
        this.value = value;
    }
    public TReqGetChatMessageBoxs value;
}
