package app.generate;

import base.UnitResult;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.melnolin.mesogjuhet.InterstitialAdManager;
import com.melnolin.mesogjuhet.R;

import components.ButtonComposables;

import functions.BiStringCallback;
import functions.ComposableFunction0;

import unnamed.MultiActionLambda;

/**
 * Composable lambda that draws the "next" action button and keeps its click handler stable across
 * recompositions.
 */
public final class WordsScreenContent implements BiStringCallback {
    public final InterstitialAdManager adManager;
    public final ComposableFunction0 onClick;

    public WordsScreenContent(InterstitialAdManager interstitialAdManager, ComposableFunction0 composableFunction0) {
        this.adManager = interstitialAdManager;
        this.onClick = composableFunction0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags = ((Number) obj2).intValue();
        // Bits 0-1 equal to 2 mean the parameters are unchanged; the body is skipped only if the
        // composer also allows skipping.
        if ((changedFlags & 3) != 2 || !((Composer) obj).getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(650085625, changedFlags, -1, "com.yourcompany.yourapp.ui.screens.GenerateWordsOrPhraseScreen.<anonymous> (GenerateWordsOrPhraseScreen.kt:73)");
            }
            // The flag 6 is passed to stringResource as the changed mask for this call.
            String label = StringResources_androidKt.stringResource(R.string.action_next, (Composer) obj, 6);
            ((Composer) obj).startReplaceGroup(1966657382);
            boolean adManagerChanged = ((Composer) obj).changedInstance(this.adManager);
            ComposableFunction0 composableFunction0 = this.onClick;
            // Either input changing invalidates the remembered handler; the bitwise OR evaluates
            // both checks so the composer records both slots.
            boolean changed = adManagerChanged | ((Composer) obj).changed(composableFunction0);
            Object clickAction = ((Composer) obj).rememberedValue();
            // The handler is rebuilt on first composition (empty slot) or when an input changed,
            // otherwise the cached one is reused.
            if (changed || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new MultiActionLambda(1, this.adManager, composableFunction0);
                ((Composer) obj).updateRememberedValue(clickAction);
            }
            ((Composer) obj).endReplaceGroup();
            ButtonComposables.actionButton(label, (ComposableFunction0) clickAction, (Composer) obj, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
