package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import app.generate.GenerateWordsOrPhraseScreenKt;

import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel;

import java.util.List;

/**
 * One restart callback for two screens; content and text change type with the kind, so each cast
 * in invoke relies on the matching constructor.
 */
public final class GenerateScreenUpdater implements m3.e_2 {
    public final int kind;
    public final Object content;
    public final m3.a_2 callback;
    public final Object text;
    public final ViewModel viewModel;
    public final int changed;

    /**
     * Kind 0: content holds the list, text the handler, and viewModel a SubscriptionViewModel.
     */
    public GenerateScreenUpdater(List list, m3.c_2 handler, SubscriptionViewModel subscriptionViewModel, m3.a_2 callback, int i) {
        this.kind = 0;
        this.content = list;
        this.text = handler;
        this.viewModel = subscriptionViewModel;
        this.callback = callback;
        this.changed = i;
    }

    /**
     * Kind 1: content holds the Modifier, text the String, and viewModel the generate view model.
     */
    public GenerateScreenUpdater(Modifier modifier, m3.a_2 callback, String str, GenerateWordsOrPhraseViewModel generateWordsOrPhraseViewModel, int i) {
        this.kind = 1;
        this.content = modifier;
        this.callback = callback;
        this.text = str;
        this.viewModel = generateWordsOrPhraseViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Integer integer = (Integer)changedArg;
        switch (this.kind) {
            case 0:
                integer.intValue();
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel)this.viewModel;
                SubscriptionContentKt.SubscriptionContent((List)this.content, (m3.c_2)this.text, subscriptionViewModel, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Z2.p_2.a;
            // Only the two constructors set kind, so default is always kind 1.
            default:
                integer.intValue();
                GenerateWordsOrPhraseScreenKt.GenerateWordsOrPhraseScreen((Modifier)this.content, this.callback, (String)this.text, (GenerateWordsOrPhraseViewModel)this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Z2.p_2.a;
        }
    }
}
