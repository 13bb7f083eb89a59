package com.qt.Apollo;

/**
 * Boxes one TRespSendChatMessage in a public value field; the no-arg constructor leaves it null.
 */
public final class TRespSendChatMessageHolder {

    public TRespSendChatMessageHolder() {
    }

    public TRespSendChatMessageHolder(TRespSendChatMessage trespsendchatmessage) {
        value = trespsendchatmessage;
    }

    public TRespSendChatMessage value;
}
