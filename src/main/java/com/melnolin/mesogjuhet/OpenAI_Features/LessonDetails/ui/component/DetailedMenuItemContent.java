package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.melnolin.mesogjuhet.Subscription.ui.compose.ActiveSubscriptionViewKt;
import com.melnolin.mesogjuhet.Subscription.ui.view.SubscriptionBottomSheetKt;

import m3.a_2;

// Restart lambda (Composer, Int): kind 0 re-runs DetailedMenuItem, kind 1 ActiveSubscriptionView,
// any other kind SubscriptionBottomSheet.
public final class DetailedMenuItemContent implements m3.e_2 {

    public final int kind;
    public final Object label;
    public final Object onClick;
    public final int iconRes;
    public final int style;

    /**
     * This constructor always sets kind 0 and requires a String label and an a_2 onClick.
     */
    public DetailedMenuItemContent(int iconRes, int style, String label, a_2 onClick) {
        this.kind = 0;
        this.label = label;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.style = style;
    }

    /**
     * label and onClick are untyped because their types depend on kind: kind 1 expects a String
     * and a Long, and any other kind except 0 expects a Modifier and an a_2.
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
                return DetailedMenuItemKt.recomposeDetailedMenuItem((String) label, iconRes, (a_2) onClick, style, (Composer) composer, (Integer) changed);
            case 1:
                // onClick is cast to Long on this path, so it must hold a boxed number, not a
                // callback.
                return ActiveSubscriptionViewKt.renderActiveSubscriptionView((String) label, (Long) onClick, iconRes, style, (Composer) composer, (Integer) changed);
            default:
                return SubscriptionBottomSheetKt.recomposeSubscriptionBottomSheet((Modifier) label, (a_2) onClick, iconRes, style, (Composer) composer, (Integer) changed);
        }
    }
}
