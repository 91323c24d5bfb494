package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import kotlin.jvm.functions.Function0;

// () -> Unit: passes two captured callbacks to the DetailedMenu handler selected by kind.
public final class DetailedMenuCallback implements Function0 {

    public final int kind;
    public final Function0 first;
    public final Function0 second;

    /**
     * Both callbacks are forwarded to every handler; kind values 0 to 6 map to distinct pair
     * handlers, and any other value goes to the default one.
     */
    public DetailedMenuCallback(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                first.invoke();
                return second.invoke();
            case 1:
                first.invoke();
                return second.invoke();
            case 2:
                first.invoke();
                return second.invoke();
            case 3:
                first.invoke();
                return second.invoke();
            case 4:
                first.invoke();
                return second.invoke();
            case 5:
                first.invoke();
                return second.invoke();
            case 6:
                first.invoke();
                return second.invoke();
            default:
                first.invoke();
                return second.invoke();
        }
    }
}
