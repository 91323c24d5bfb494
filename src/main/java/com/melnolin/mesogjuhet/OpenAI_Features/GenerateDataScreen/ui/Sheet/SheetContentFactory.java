package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet;

import androidx.compose.runtime.Composer;

import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.ui.compose.SaveAndOpenButtonsKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int): kind 0 re-runs SelectLevelSheet, kind 1 re-runs SaveAndOpenButtons.
public final class SheetContentFactory implements Function2 {

    public final int kind;
    public final boolean visible;
    public final Object content;
    public final Function0 onDismiss;
    /**
     * Declared as Function yet assigned a Function1 or a Function0 depending on constructor; invoke
     * casts it back to the type that kind requires.
     */
    public final Function onSelect;
    public final int changed;

    /**
     * Fixes kind 0: content holds the level List and onSelect a Function1, both cast back in invoke.
     */
    public SheetContentFactory(boolean visible, Function0 onDismiss, List content,
                               Function1 onSelect, int changed) {
        this.kind = 0;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    /**
     * Fixes kind 1: content holds the title String and onSelect a Function0 used by
     * SaveAndOpenButtons.
     */
    public SheetContentFactory(boolean visible, String title, Function0 onDismiss,
                               Function0 onSelect, int changed) {
        this.kind = 1;
        this.visible = visible;
        this.content = title;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // The parameter changed is the Composer's restart value, distinct from the
                // captured this.changed.
                return SelectLevelSheetKt.recomposeSelectLevelSheet(visible, onDismiss, (List) content, (Function1) onSelect, this.changed, (Composer) composer, (Integer) changed);
            default:
                return SaveAndOpenButtonsKt.invokeSaveAndOpenButtons(visible, (String) content, onDismiss, (Function0) onSelect, this.changed, (Composer) composer, (Integer) changed);
        }
    }
}
