package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int) that re-runs DetailedMenu with the captured arguments.
public final class DetailedMenuContent implements Function2 {
    public final boolean enabled;
    public final Function0 onHome;
    public final Function0 onProfile;
    public final Function0 onSettings;
    public final Function0 onHelp;
    public final Function0 onAbout;
    public final Function0 onLogout;
    public final Function0 onShare;
    public final Function0 onRate;
    public final Function0 onFeedback;
    public final boolean showBadge;
    public final Modifier modifier;
    public final int width;
    public final int height;
    public final int padding;

    /**
     * Fifteen values are passed positionally to recomposeDetailedMenu; width, height and padding
     * are adjacent ints, so swapping them compiles without error.
     */
    public DetailedMenuContent(boolean enabled, Function0 onHome, Function0 onProfile, Function0 onSettings, Function0 onHelp, Function0 onAbout, Function0 onLogout, Function0 onShare, Function0 onRate, Function0 onFeedback, boolean showBadge, Modifier modifier, int width, int height, int padding) {
        this.enabled = enabled;
        this.onHome = onHome;
        this.onProfile = onProfile;
        this.onSettings = onSettings;
        this.onHelp = onHelp;
        this.onAbout = onAbout;
        this.onLogout = onLogout;
        this.onShare = onShare;
        this.onRate = onRate;
        this.onFeedback = onFeedback;
        this.showBadge = showBadge;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be the Composer and p2 the Integer change flags; the order matches every other
        // restart lambda here.
        DetailedMenuKt.DetailedMenu(enabled, onHome, onProfile, onSettings, onHelp, onAbout, onLogout, onShare, onRate, onFeedback, showBadge, modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(width | 1), RecomposeScopeImplKt.updateChangedFlags(height), padding);
        return Unit.INSTANCE;
    }
}
