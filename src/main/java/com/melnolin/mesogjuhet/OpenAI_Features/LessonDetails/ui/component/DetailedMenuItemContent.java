package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.melnolin.mesogjuhet.Subscription.ui.compose.ActiveSubscriptionViewKt;
import com.melnolin.mesogjuhet.Subscription.ui.view.SubscriptionBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int): kind 0 re-runs DetailedMenuItem, kind 1 ActiveSubscriptionView,
// any other kind SubscriptionBottomSheet.
public final class DetailedMenuItemContent implements Function2 {

    public final int kind;
    public final Object label;
    public final Object onClick;
    public final int iconRes;
    public final int style;

    /**
     * This constructor always sets kind 0 and requires a String label and a Function0 onClick.
     */
    public DetailedMenuItemContent(int iconRes, int style, String label, Function0 onClick) {
        this.kind = 0;
        this.label = label;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.style = style;
    }

    /**
     * label and onClick are untyped because their types depend on kind: kind 1 expects a String
     * and a Long, and any other kind except 0 expects a Modifier and a Function0.
     */
    public DetailedMenuItemContent(Object label, Object onClick, int iconRes, int style, int kind) {
        this.kind = kind;
        this.label = label;
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.style = style;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                DetailedMenuItemKt.DetailedMenuItem((String) label, iconRes, (Function0) onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(style | 1));
                return Unit.INSTANCE;
            case 1:
                // onClick is cast to Long on this path, so it must hold a boxed number, not a
                // callback.
                ActiveSubscriptionViewKt.ActiveSubscriptionView((String) label, (Long) onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(iconRes | 1), style);
                return Unit.INSTANCE;
            default:
                SubscriptionBottomSheetKt.SubscriptionBottomSheet((Modifier) label, (Function0) onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(iconRes | 1), style);
                return Unit.INSTANCE;
        }
    }
}
