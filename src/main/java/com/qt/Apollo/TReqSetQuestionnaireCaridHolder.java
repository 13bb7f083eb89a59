/*
 * Boxes one TReqSetQuestionnaireCarid in a public field, null after the no-argument constructor.
 */
package com.qt.Apollo;

public final class TReqSetQuestionnaireCaridHolder {
    public TReqSetQuestionnaireCarid value;

    public TReqSetQuestionnaireCaridHolder() {
    }

    public TReqSetQuestionnaireCaridHolder(TReqSetQuestionnaireCarid value) {
        this.value = value;
    }
}
