/*
 * Defers one captured callback behind a kind tag, and every branch makes the same call.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.alert;

// () -> Unit: passes a single captured callback to one of the MicrophonePermissionAlert handlers.
public final class MicrophonePermissionAlertLambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;

    public MicrophonePermissionAlertLambda(int kind, kotlin.jvm.functions.Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        // Kinds 0, 1 and any other value all run onClick.invoke() and return its result, so kind
        // does not change the effect.
        switch (kind) {
            case 0:
                return onClick.invoke();
            case 1:
                return onClick.invoke();
            default:
                return onClick.invoke();
        }
    }
}
