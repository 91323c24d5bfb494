/*
 * Re-invokes wordDetailContent with a captured modifier, enabled flag, text, click handler, word
 * detail view model and two masks. Only changedFlags is adjusted: the lowest bit is ORed in and
 * the result goes through updateChangedFlags, so a stored 4 becomes 5 before that adjustment.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.viewModel.WordDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WordDetailComposableLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String text;
    public final Function0 onClick;
    public final WordDetailViewModel viewModel;
    public final int changedFlags;
    /**
     * Handed to wordDetailContent exactly as stored; unlike changedFlags, it is neither ORed nor
     * passed through updateChangedFlags.
     */
    public final int extraFlags;

    public WordDetailComposableLambda(Modifier modifier, boolean enabled, String text, Function0 onClick, WordDetailViewModel viewModel, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed only to be dropped; the captured masks replace it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WordDetailComposables.wordDetailContent(this.modifier, this.enabled, this.text, this.onClick, this.viewModel, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
