/*
 * Replays one composable that takes a visibility flag and a dismiss callback; the same three
 * captured values reach every target, and kind alone decides which composable the recompose scope
 * restarts.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.AdjustVolumeSheetKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.HowToUseSheetKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.LessonLengthSheetKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.UserGoalSheetKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.UserNameSheetKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.VoiceSelectionSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int) for composables taking a visibility flag and a dismiss callback;
// kind selects RotatingIconButton or one of the lesson sheets.
public final class SheetOpenContent implements Function2 {

    /**
     * Kind 0 restarts RotatingIconButton, kinds 1 to 5 restart the volume, how-to-use, lesson
     * length, goal and name sheets, and any other value restarts the voice selection sheet.
     */
    public final int kind;
    public final boolean visible;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * Kind comes last and is not range-checked, so a value such as 9 or -1 falls through to
     * VoiceSelectionSheet.
     */
    public SheetOpenContent(boolean visible, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * The parameter changed shadows the field and is not read; the captured flags are read as
     * this.changed.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // Every branch sets bit 0 on the captured flags before updateChangedFlags, so
                // changed 6 becomes 7, and then returns Unit.
                RotatingIconButtonKt.RotatingIconButton(visible, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AdjustVolumeSheetKt.AdjustVolumeSheet(visible, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                HowToUseSheetKt.HowToUseSheet(visible, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                LessonLengthSheetKt.LessonLengthSheet(visible, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                UserGoalSheetKt.UserGoalSheet(visible, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                UserNameSheetKt.UserNameSheet(visible, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 6 is the first value to reach this default, along with every value outside 0 to
            // 5.
            default:
                VoiceSelectionSheetKt.VoiceSelectionSheet(visible, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
