package com.melnolin.mesogjuhet.OpenAI_Features.NavHost;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Target's type depends on kind: kind 0 expects a Function0, any other kind a NavHostController, so a mismatched
 * pair fails with ClassCastException.
 */
public final class NavHostCallback implements Function0 {
    public final int kind;
    public final Object target;

    public NavHostCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Function0) this.target).invoke();
            default:
                ((NavHostController) this.target).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
