package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.Model.LearningGoal;
import com.melnolin.mesogjuhet.Model.VoiceModel;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.alert.MicrophonePermissionAlertKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.GoalRowKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.VoiceRowKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.sheet.AddLessonSheetKt;

/**
 * Restarts one of five composables; item holds a different type for each kind, and its cast only
 * fails when invoked.
 */
public final class ComposableRowLambda implements functions.BiStringCallback {
    public final int kind;
    public final Object item;
    public final boolean enabled;
    public final functions.ComposableFunction0 onClick;
    public final int flags;

    public ComposableRowLambda(Object item, boolean enabled, functions.ComposableFunction0 onClick, int flags, int kind) {
        this.kind = kind;
        this.item = item;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 1 forces recomposition of the button.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ButtonsKt.generateButton((String) this.item, this.enabled, this.onClick, composer, iUpdateChangedFlags);
                return core.UnitResult.INSTANCE;
            case 1:
                // Here item is the second callback rather than a value shown in the row.
                return MicrophonePermissionAlertKt.recomposeMicrophonePermissionAlert(this.enabled, this.onClick, (functions.ComposableFunction0) this.item, this.flags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return GoalRowKt.updateGoalRow((LearningGoal) this.item, this.enabled, this.onClick, this.flags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return VoiceRowKt.recomposeVoiceRow((VoiceModel) this.item, this.enabled, this.onClick, this.flags, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                // Every kind from 4 upward falls back to the add-lesson sheet.
                return AddLessonSheetKt.recomposeAddLessonSheet(this.enabled, this.onClick, (functions.BiStringCallback) this.item, this.flags, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Variant used when item is itself a function; only kinds 1 and 4 cast it to a function type,
     * so others would fail.
     */
    public ComposableRowLambda(boolean enabled, functions.ComposableFunction0 onClick, core.AnyFunction function, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.item = function;
        this.flags = flags;
    }
}
