/*
 * Restart callback for one of two composables, built with the arguments to replay. Each
 * constructor fixes kind and fills the shared fields with values of different types. invoke casts
 * them back to the types that kind expects, then calls the screen again with the given Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import app.generate.GenerateWordsOrPhraseScreenKt;

import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GenerateScreenUpdater implements Function2 {
    public final int kind;
    /**
     * Holds the List for kind 0 and the Modifier for kind 1.
     */
    public final Object content;
    public final Function0 callback;
    /**
     * Holds the Function1 handler for kind 0 and the String for kind 1.
     */
    public final Object text;
    public final ViewModel viewModel;
    /**
     * Mask given at construction; invoke passes it with its low bit set through
     * updateChangedFlags, so 6 goes in as 7.
     */
    public final int changed;

    public GenerateScreenUpdater(List list, Function1 handler, SubscriptionViewModel subscriptionViewModel, Function0 callback, int changed) {
        this.kind = 0;
        this.content = list;
        this.text = handler;
        this.viewModel = subscriptionViewModel;
        this.callback = callback;
        this.changed = changed;
    }

    public GenerateScreenUpdater(Modifier modifier, Function0 callback, String text, GenerateWordsOrPhraseViewModel generateWordsOrPhraseViewModel, int changed) {
        this.kind = 1;
        this.content = modifier;
        this.callback = callback;
        this.text = text;
        this.viewModel = generateWordsOrPhraseViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Integer integer = (Integer)changedArg;
        switch (this.kind) {
            case 0:
                integer.intValue();
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel)this.viewModel;
                SubscriptionContentKt.SubscriptionContent((List)this.content, (Function1)this.text, subscriptionViewModel, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                integer.intValue();
                GenerateWordsOrPhraseScreenKt.GenerateWordsOrPhraseScreen((Modifier)this.content, this.callback, (String)this.text, (GenerateWordsOrPhraseViewModel)this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
