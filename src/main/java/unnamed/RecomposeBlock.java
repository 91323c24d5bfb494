/*
 * Function2 taking a Composer and a changed int that redraws one of three composable blocks for a
 * GenerateWordsOrPhraseViewModel, selected by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.View.ToggleSectionKt;
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component.GeneratedListViewKt;
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlock implements Function2 {
    public final int kind;
    public final GenerateWordsOrPhraseViewModel viewModel;
    public final int changed;

    public RecomposeBlock(GenerateWordsOrPhraseViewModel viewModel, int changed, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Integer integer = (Integer)changedArg;
        switch (this.kind) {
            case 0:
                integer.intValue();
                // Kind 0 replays the stored mask with its low bit set, so changed 2 is sent as
                // updateChangedFlags(3).
                GenerateWordsOrPhraseScreen.Content(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 pass the stored mask and the incoming int as they are, and return
                // whatever the helper returns.
                return ToggleSectionKt.toggleSectionBlock(this.viewModel, this.changed, composer, integer.intValue());
            default:
                return GeneratedListViewKt.generatedListViewBlock(this.viewModel, this.changed, composer, integer.intValue());
        }
    }
}
