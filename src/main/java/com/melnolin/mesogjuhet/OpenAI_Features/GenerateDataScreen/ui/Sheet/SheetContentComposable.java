/*
 * Holds the arguments of one sheet composable so the recompose scope can call it again; invoke
 * casts the untyped selected value to the type the chosen sheet needs and forwards the Integer it
 * receives as the last argument.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int): kind 0 re-runs SaveListSheet, any other kind re-runs SelectTopicSheet.
public final class SheetContentComposable implements Function2 {

    public final int kind;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final String title;
    public final Function1 onSelect;
    /**
     * Must be a Function1 when kind is 0 and a String for any other kind; a mismatch throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object selected;
    public final int changed;

    public SheetContentComposable(boolean enabled, Function0 onDismiss,
                                  String title, Function1 onSelect, Object selected,
                                  int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.title = title;
        this.onSelect = onSelect;
        this.selected = selected;
        this.changed = changed;
    }

    /**
     * The invoke parameter changed shadows the field, so the captured flags are read as
     * this.changed and the incoming Integer is passed last.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return SaveListSheetKt.recomposeSaveListSheet(enabled, onDismiss, title, onSelect,
                        (Function1) selected, this.changed, (Composer) composer, (Integer) changed);
            default:
                return SelectTopicSheetKt.recomposeSelectTopicSheet(enabled, onDismiss, title, onSelect, (String) selected,
                        this.changed, (Composer) composer, (Integer) changed);
        }
    }
}
