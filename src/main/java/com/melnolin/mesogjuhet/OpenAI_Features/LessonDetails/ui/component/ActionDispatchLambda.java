package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import m3.a_2;

// () -> Unit: passes a single captured callback to the handler selected by kind.
public final class ActionDispatchLambda implements a_2 {

    public final int kind;
    public final a_2 action;

    public ActionDispatchLambda(int kind, a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Nine handlers share one callback shape; the kind values from 0 to 7 are positional, and
        // any other value runs the volume warning click.
        switch (kind) {
            case 0:
                return ChatMessageItemKt$ChatMessageItem$1$4$2.ideaAction(action);
            case 1:
                return BouncingIconButtonKt.onToggleRecordingClick(action);
            case 2:
                return ChatInputViewKt.invokeCallback2(action);
            case 3:
                return ChatInputViewKt.invokeCallback4(action);
            case 4:
                return ChatInputViewKt.invokeCallback10(action);
            case 5:
                return ChatInputViewKt.invokeCallback12(action);
            case 6:
                return GoalRowKt.invokeGoalRowClick(action);
            case 7:
                return UserNamePromptViewKt.invokeSheetCallback(action);
            default:
                return VolumeWarningViewKt.onVolumeWarningClick(action);
        }
    }
}
