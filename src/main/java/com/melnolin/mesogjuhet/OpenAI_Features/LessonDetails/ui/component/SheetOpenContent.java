package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.AdjustVolumeSheetKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.HowToUseSheetKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.LessonLengthSheetKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.UserGoalSheetKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.UserNameSheetKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.VoiceSelectionSheetKt;

import m3.a_2;

// Restart lambda (Composer, Int) for composables taking a visibility flag and a dismiss callback;
// kind selects RotatingIconButton or one of the lesson sheets.
public final class SheetOpenContent implements m3.e_2 {

    public final int kind;
    public final boolean visible;
    public final a_2 onDismiss;
    public final int changed;

    /**
     * Kind is positional: 0 RotatingIconButton, then volume, how-to-use, lesson length, user goal
     * and user name sheets for 1 to 5, and any higher value the voice selection sheet.
     */
    public SheetOpenContent(boolean visible, a_2 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * Every branch shares the signature (visible, onDismiss, captured changed, Composer, Integer),
     * which is why one class can serve all seven composables.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return RotatingIconButtonKt.updateRotatingIconButton(visible, onDismiss, this.changed, (Composer) composer, (Integer) changed);
            case 1:
                return AdjustVolumeSheetKt.rerunAdjustVolumeSheet(visible, onDismiss, this.changed, (Composer) composer, (Integer) changed);
            case 2:
                return HowToUseSheetKt.rerunHowToUseSheet(visible, onDismiss, this.changed, (Composer) composer, (Integer) changed);
            case 3:
                return LessonLengthSheetKt.relaunchLessonLengthSheet(visible, onDismiss, this.changed, (Composer) composer, (Integer) changed);
            case 4:
                return UserGoalSheetKt.recomposeUserGoalSheet(visible, onDismiss, this.changed, (Composer) composer, (Integer) changed);
            case 5:
                return UserNameSheetKt.userNameSheetScopeUpdate(visible, onDismiss, this.changed, (Composer) composer, (Integer) changed);
            default:
                return VoiceSelectionSheetKt.recomposeVoiceSelectionSheet(visible, onDismiss, this.changed, (Composer) composer, (Integer) changed);
        }
    }
}
