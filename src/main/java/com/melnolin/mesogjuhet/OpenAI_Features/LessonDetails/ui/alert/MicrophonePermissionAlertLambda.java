package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.alert;

// () -> Unit: passes a single captured callback to one of the MicrophonePermissionAlert handlers.
public final class MicrophonePermissionAlertLambda implements m3.a_2 {

    public final int kind;
    public final m3.a_2 onClick;

    /**
     * Unlike most of these lambdas, kind comes first in the argument list: 0 confirm, 1 dismiss,
     * anything else the plain callback.
     */
    public MicrophonePermissionAlertLambda(int toggle, m3.a_2 onClick) {
        this.kind = toggle;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return MicrophonePermissionAlertKt$MicrophonePermissionAlert$2.invokeConfirm(onClick);
            case 1:
                return MicrophonePermissionAlertKt$MicrophonePermissionAlert$3.invokeDismiss(onClick);
            default:
                return MicrophonePermissionAlertKt.invokeCallback(onClick);
        }
    }
}
