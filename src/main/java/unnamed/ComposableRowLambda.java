/*
 * Re-invokes one of five composables from a captured item, an enabled flag, a click handler and a
 * changed mask. Kind picks the target: 0 is GenerateButton with item as a String, 1 is
 * MicrophonePermissionAlert with item as a Function0, 2 is GoalRow with a LearningGoal, 3 is
 * VoiceRow with a VoiceModel, and any other value is AddLessonSheet with item as a Function2. The
 * second constructor takes item as a Function, which fits kind 1 and the default branch.
 */
package unnamed;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.Model.LearningGoal;
import com.melnolin.mesogjuhet.Model.VoiceModel;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.alert.MicrophonePermissionAlertKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.GoalRowKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.VoiceRowKt;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.sheet.AddLessonSheetKt;

public final class ComposableRowLambda implements Function2 {
    public final int kind;
    /**
     * Its runtime type has to fit kind, because each branch casts it without a check. For example,
     * kind 2 with a String item throws ClassCastException inside invoke.
     */
    public final Object item;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public ComposableRowLambda(Object item, boolean enabled, Function0 onClick, int flags, int kind) {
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
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ButtonsKt.GenerateButton((String) this.item, this.enabled, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            // Only kind 0 unboxes changedArg. This and the later branches ignore it and build
            // their mask from flags alone, with the lowest bit ORed in.
            case 1:
                MicrophonePermissionAlertKt.MicrophonePermissionAlert(this.enabled, this.onClick, (Function0) this.item, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                GoalRowKt.GoalRow((LearningGoal) this.item, this.enabled, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                VoiceRowKt.VoiceRow((VoiceModel) this.item, this.enabled, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                AddLessonSheetKt.AddLessonSheet(this.enabled, this.onClick, (Function2) this.item, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the first constructor, with the arguments in a different order; item
     * receives the given function.
     */
    public ComposableRowLambda(boolean enabled, Function0 onClick, Function function, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.item = function;
        this.flags = flags;
    }
}
