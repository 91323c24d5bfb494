package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import m3.a_2;

// () -> Unit: passes two captured callbacks to the DetailedMenu handler selected by kind.
public final class DetailedMenuCallback implements a_2 {

    public final int kind;
    public final a_2 first;
    public final a_2 second;

    /**
     * Both callbacks are forwarded to every handler; kind values 0 to 6 map to distinct pair
     * handlers, and any other value goes to E.
     */
    public DetailedMenuCallback(a_2 first, a_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return DetailedMenuKt$DetailedMenu$1.invokeCallbackPairD(first, second);
            case 1:
                return DetailedMenuKt$DetailedMenu$1.invokeCallbackPairA(first, second);
            case 2:
                return DetailedMenuKt$DetailedMenu$1.invokeCallbackPairG(first, second);
            case 3:
                return DetailedMenuKt$DetailedMenu$1.invokeCallbackPairH(first, second);
            case 4:
                return DetailedMenuKt$DetailedMenu$1.invokeCallbackPairC(first, second);
            case 5:
                return DetailedMenuKt$DetailedMenu$1.invokeCallbackPairF(first, second);
            case 6:
                return DetailedMenuKt$DetailedMenu$1.invokeCallbackPairB(first, second);
            default:
                return DetailedMenuKt$DetailedMenu$1.invokeCallbackPairE(first, second);
        }
    }
}
