package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet;

import androidx.compose.runtime.Composer;

import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.ui.compose.SaveAndOpenButtonsKt;

import java.util.List;

// Restart lambda (Composer, Int): kind 0 re-runs SelectLevelSheet, kind 1 re-runs SaveAndOpenButtons.
public final class SheetContentFactory implements m3.e_2 {

    public final int kind;
    public final boolean visible;
    public final Object content;
    public final m3.a_2 onDismiss;
    /**
     * Declared as Z2.c_2 yet assigned an m3.c_2 or an m3.a_2 depending on constructor; invoke
     * casts it back to the type that kind requires.
     */
    public final Z2.c_2 onSelect;
    public final int changed;

    /**
     * Fixes kind 0: content holds the level List and onSelect an m3.c_2, both cast back in invoke.
     */
    public SheetContentFactory(boolean visible, m3.a_2 onDismiss, List content,
                               m3.c_2 onSelect, int changed) {
        this.kind = 0;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    /**
     * Fixes kind 1: content holds the title String and onSelect an m3.a_2 used by
     * SaveAndOpenButtons.
     */
    public SheetContentFactory(boolean visible, String title, m3.a_2 onDismiss,
                               m3.a_2 onSelect, int changed) {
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
                return SelectLevelSheetKt.recomposeSelectLevelSheet(visible, onDismiss, (List) content, (m3.c_2) onSelect, this.changed, (Composer) composer, (Integer) changed);
            default:
                return SaveAndOpenButtonsKt.invokeSaveAndOpenButtons(visible, (String) content, onDismiss, (m3.a_2) onSelect, this.changed, (Composer) composer, (Integer) changed);
        }
    }
}
