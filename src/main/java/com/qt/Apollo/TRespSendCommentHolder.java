package com.qt.Apollo;

/**
 * Boxes one TRespSendComment in a public value field; null until set.
 */
public final class TRespSendCommentHolder {

    public TRespSendCommentHolder() {
    }

    public TRespSendCommentHolder(TRespSendComment trespsendcomment) {
        value = trespsendcomment;
    }

    public TRespSendComment value;
}
