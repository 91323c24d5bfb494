package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import m3.a_2;

// Restart lambda (Composer, Int) that re-runs DetailedMenu with the captured arguments.
public final class DetailedMenuContent implements m3.e_2 {
    public final boolean enabled;
    public final a_2 onHome;
    public final a_2 onProfile;
    public final a_2 onSettings;
    public final a_2 onHelp;
    public final a_2 onAbout;
    public final a_2 onLogout;
    public final a_2 onShare;
    public final a_2 onRate;
    public final a_2 onFeedback;
    public final boolean showBadge;
    public final Modifier modifier;
    public final int width;
    public final int height;
    public final int padding;

    /**
     * Fifteen values are passed positionally to recomposeDetailedMenu; width, height and padding
     * are adjacent ints, so swapping them compiles without error.
     */
    public DetailedMenuContent(boolean enabled, a_2 onHome, a_2 onProfile, a_2 onSettings, a_2 onHelp, a_2 onAbout, a_2 onLogout, a_2 onShare, a_2 onRate, a_2 onFeedback, boolean showBadge, Modifier modifier, int width, int height, int padding) {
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
        return DetailedMenuKt.recomposeDetailedMenu(enabled, onHome, onProfile, onSettings, onHelp, onAbout, onLogout, onShare, onRate, onFeedback, showBadge, modifier, width, height, padding, (Composer) p1, (Integer) p2);
    }
}
