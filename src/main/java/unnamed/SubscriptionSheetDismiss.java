package unnamed;

import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel;

public final class SubscriptionSheetDismiss implements m3.a_2 {
    public final int action;
    public final GenerateWordsOrPhraseViewModel viewModel;

    public SubscriptionSheetDismiss(GenerateWordsOrPhraseViewModel generateWordsOrPhraseViewModel, int i) {
        this.action = i;
        this.viewModel = generateWordsOrPhraseViewModel;
    }

    @Override
    public final Object invoke() {
        // Action 0 clears the list, 1 closes the subscription sheet, and any other value generates
        // a phrase; each returns Z2.p_2.a.
        switch (this.action) {
            case 0:
                this.viewModel.clearGeneratedList();
                return Z2.p_2.a;
            case 1:
                this.viewModel.closeSubscriptionSheet();
                return Z2.p_2.a;
            default:
                this.viewModel.generatePhrase();
                return Z2.p_2.a;
        }
    }
}
