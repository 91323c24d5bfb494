/*
 * Wraps one of three sheet click handlers as a no-argument Kotlin function, so it can be passed
 * where a click callback is expected; invoke hands the captured label and both callbacks to the
 * chosen handler and returns whatever that handler returns.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// () -> Unit: passes a captured label, selection callback and dismiss callback to SaveListSheet (kind 0),
// SelectLevelSheet (kind 1) or SelectTopicSheet (kind 2).
public final class SheetActionLambda implements Function0 {

    public final int kind;
    public final String label;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    /**
     * Stores kind exactly as given and does not check it.
     */
    public SheetActionLambda(Function1 onSelect, String label, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.label = label;
        this.onDismiss = onDismiss;
    }

    /**
     * Always sets kind 2, which the switch sends to the default topic branch.
     */
    public SheetActionLambda(String label, Function1 onSelect, Function0 onDismiss) {
        this.kind = 2;
        this.label = label;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return SaveListSheetKt$SaveListSheet$1.saveAndDismiss(label, onSelect, onDismiss);
            case 1:
                return SelectLevelSheetKt$SelectLevelSheet$1.onLevelClick(label, onSelect, onDismiss);
            // Kind 2 ends here, and so does every value other than 0 or 1.
            default:
                return SelectTopicSheetKt$SelectTopicSheet$1.onTopicClick(label, onSelect, onDismiss);
        }
    }
}
