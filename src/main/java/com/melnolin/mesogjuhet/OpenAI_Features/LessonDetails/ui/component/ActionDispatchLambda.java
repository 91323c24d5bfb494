/*
 * Captures one callback and a kind tag and runs the callback when it is invoked.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import kotlin.jvm.functions.Function0;

// () -> Unit: passes a single captured callback to the handler selected by kind.
public final class ActionDispatchLambda implements Function0 {

    public final int kind;
    public final Function0 action;

    /**
     * Kind is not range-checked; values 0 to 7 and any other value are all accepted.
     */
    public ActionDispatchLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // All nine branches, the default included, call action.invoke() and return its result, so
        // for example kind 3 and kind 42 behave the same.
        switch (kind) {
            case 0:
                return action.invoke();
            case 1:
                return action.invoke();
            case 2:
                return action.invoke();
            case 3:
                return action.invoke();
            case 4:
                return action.invoke();
            case 5:
                return action.invoke();
            case 6:
                return action.invoke();
            case 7:
                return action.invoke();
            default:
                return action.invoke();
        }
    }
}
