/*
 * Composable content lambda that draws a Next action button whose click handler is built from the
 * ad manager and the click action. The handler object is cached in the composition and rebuilt
 * only when either input changes.
 */
package app.generate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.melnolin.mesogjuhet.InterstitialAdManager;
import com.melnolin.mesogjuhet.R;

import components.ButtonComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.MultiActionLambda;

public final class WordsScreenContent implements Function2 {
    public final InterstitialAdManager adManager;
    public final Function0 onClick;

    public WordsScreenContent(InterstitialAdManager adManager, Function0 onClick) {
        this.adManager = adManager;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changedFlags = ((Number) flags).intValue();
        // The low two bits equal 2 when the parent reports no changed parameters; if the composer
        // can also skip, the whole body is skipped.
        if ((changedFlags & 3) != 2 || !((Composer) composer).getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(650085625, changedFlags, -1, "com.yourcompany.yourapp.ui.screens.GenerateWordsOrPhraseScreen.<anonymous> (GenerateWordsOrPhraseScreen.kt:73)");
            }
            String label = StringResources_androidKt.stringResource(R.string.action_next, (Composer) composer, 6);
            ((Composer) composer).startReplaceGroup(1966657382);
            boolean adManagerChanged = ((Composer) composer).changedInstance(this.adManager);
            // The non-short-circuit OR makes both change checks always run and record their
            // inputs.
            boolean changed = adManagerChanged | ((Composer) composer).changed(onClick);
            Object clickAction = ((Composer) composer).rememberedValue();
            // The empty marker means nothing has been remembered yet, as on the first composition.
            if (changed || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new MultiActionLambda(1, this.adManager, onClick);
                ((Composer) composer).updateRememberedValue(clickAction);
            }
            ((Composer) composer).endReplaceGroup();
            // Passing the cached instance keeps the button's click argument stable across
            // recompositions with unchanged inputs.
            ButtonComposables.actionButton(label, (Function0) clickAction, (Composer) composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
