/*
 * Re-invokes SwipeToRevealRow for one lesson with its captured modifier, weight, click handler and
 * inner content. The call is forced by ORing the lowest bit into the stored changed mask before
 * updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import com.melnolin.mesogjuhet.Model.Lesson;

public final class LessonItemLambda implements Function2 {
    /**
     * Although the constructor accepts a ComposableLambda, it is held as a Function2, which is the
     * form SwipeToRevealRow receives here.
     */
    public final Function2 content;
    public final int changedFlags;
    public final Lesson lesson;
    public final Modifier modifier;
    public final Function0 onClick;
    public final float weight;

    public LessonItemLambda(Lesson lesson, Modifier modifier, float weight, Function0 onClick, ComposableLambda content, int changedFlags) {
        this.lesson = lesson;
        this.modifier = modifier;
        this.weight = weight;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The final 0 is a separate argument after the adjusted mask. changedArg itself is only
        // cast and is never used.
        SwipeToRevealRowKt.SwipeToRevealRow(this.lesson, this.modifier, this.weight, this.onClick, this.content, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
