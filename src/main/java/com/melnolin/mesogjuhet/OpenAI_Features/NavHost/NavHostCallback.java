package com.melnolin.mesogjuhet.OpenAI_Features.NavHost;

import x0.y_2;

/**
 * Target's type depends on kind: kind 0 expects an m3.a_2, any other kind a y_2, so a mismatched
 * pair fails with ClassCastException.
 */
public final class NavHostCallback implements m3.a_2 {
    public final int kind;
    public final Object target;

    public NavHostCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return AiChatNavHostKt$AiChatNavHost$1$1$1.onFinish((m3.a_2) obj);
            default:
                return AiChatNavHostKt$AiChatNavHost$1$1$2.navigateBack((y_2) obj);
        }
    }
}
