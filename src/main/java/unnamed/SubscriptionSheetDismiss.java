/*
 * Function0 bound to a GenerateWordsOrPhraseViewModel that runs one of three view model actions,
 * chosen by an action code fixed at construction. Each invoke repeats the same action.
 */
package unnamed;

import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel;

public final class SubscriptionSheetDismiss implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Values above 1 and negative values all go to the phrase branch.
     */
    public final int action;
    public final GenerateWordsOrPhraseViewModel viewModel;

    public SubscriptionSheetDismiss(GenerateWordsOrPhraseViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Action 0 clears the list, 1 closes the subscription sheet, and any other value generates
        // a phrase; each returns Unit.
        switch (this.action) {
            case 0:
                this.viewModel.clearGeneratedList();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.closeSubscriptionSheet();
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.generatePhrase();
                return kotlin.Unit.INSTANCE;
        }
    }
}
