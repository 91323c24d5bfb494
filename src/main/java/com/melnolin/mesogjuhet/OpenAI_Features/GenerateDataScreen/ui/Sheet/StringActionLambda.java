package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet;

import kotlin.jvm.functions.Function1;

// (String) -> Unit: passes the new text and a captured callback to SaveListSheet (kind 0) or SelectTopicSheet.
public final class StringActionLambda implements Function1 {

    public final int kind;
    public final Function1 onClick;

    /**
     * Only 0 is a distinct kind here; any other value behaves as the topic-text handler.
     */
    public StringActionLambda(Function1 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object text) {
        switch (kind) {
            case 0:
                // The argument must be a String; kind 0 and every other kind differ only in the
                // handler, not in the argument shape.
                return SaveListSheetKt$SaveListSheet$1.onNameInputChanged((String) text, onClick);
            default:
                return SelectTopicSheetKt$SelectTopicSheet$1.onTopicTextChanged((String) text, onClick);
        }
    }
}
