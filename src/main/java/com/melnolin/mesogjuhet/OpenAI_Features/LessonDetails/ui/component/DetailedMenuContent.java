/*
 * Captures all arguments of one DetailedMenu call so the recompose scope can replay it. invoke
 * passes the twelve stored values in field order, then the Composer, then the two change-flag
 * words and the defaults mask.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int) that re-runs DetailedMenu with the captured arguments.
public final class DetailedMenuContent implements Function2 {
    public final boolean expanded;
    public final Function0 onDismiss;
    /**
     * Eight Function0 fields follow onDismiss and share its type, so swapping two of them still
     * compiles and attaches a callback to another parameter.
     */
    public final Function0 onShowUserNameSheet;
    public final Function0 onShowUserGoalSheet;
    public final Function0 onShowVoiceSheet;
    public final Function0 onShowVolumeSheet;
    public final Function0 onShowSpeechSpeedSheet;
    public final Function0 onShowLessonLengthSheet;
    public final Function0 onShowHowToUseSheet;
    public final Function0 onReportClick;
    /**
     * isSubscriptionActive is the only boolean besides expanded and is passed just before
     * modifier.
     */
    public final boolean isSubscriptionActive;
    /**
     * modifier is the last value before the ints, matching DetailedMenu's order.
     */
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    /**
     * defaults is forwarded as stored and never goes through updateChangedFlags, unlike the two
     * change-flag words.
     */
    public final int defaults;

    /**
     * Fifteen values are passed positionally to DetailedMenu; changed, changed1 and defaults
     * are adjacent ints, so swapping them compiles without error.
     */
    public DetailedMenuContent(boolean expanded, Function0 onDismiss, Function0 onShowUserNameSheet, Function0 onShowUserGoalSheet, Function0 onShowVoiceSheet, Function0 onShowVolumeSheet, Function0 onShowSpeechSpeedSheet, Function0 onShowLessonLengthSheet, Function0 onShowHowToUseSheet, Function0 onReportClick, boolean isSubscriptionActive, Modifier modifier, int changed, int changed1, int defaults) {
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onShowUserNameSheet = onShowUserNameSheet;
        this.onShowUserGoalSheet = onShowUserGoalSheet;
        this.onShowVoiceSheet = onShowVoiceSheet;
        this.onShowVolumeSheet = onShowVolumeSheet;
        this.onShowSpeechSpeedSheet = onShowSpeechSpeedSheet;
        this.onShowLessonLengthSheet = onShowLessonLengthSheet;
        this.onShowHowToUseSheet = onShowHowToUseSheet;
        this.onReportClick = onReportClick;
        this.isSubscriptionActive = isSubscriptionActive;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * changedArg is not read.
     */
    @Override
    public Object invoke(Object composer, Object changedArg) {
        // composer must be the Composer and changedArg the Integer change flags; the order matches every other
        // restart lambda here.
        DetailedMenuKt.DetailedMenu(expanded, onDismiss, onShowUserNameSheet, onShowUserGoalSheet, onShowVoiceSheet, onShowVolumeSheet, onShowSpeechSpeedSheet, onShowLessonLengthSheet, onShowHowToUseSheet, onReportClick, isSubscriptionActive, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
