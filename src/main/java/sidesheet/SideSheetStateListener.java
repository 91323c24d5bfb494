/*
 * Callback that moves a SideSheetBehavior to the state fixed at construction; the View it receives
 * is not read. States 1 and 2 are refused with IllegalArgumentException. Otherwise the state goes
 * to the behavior's r method when no sheet view is held, or to a runnable built for the sheet
 * view. That runnable runs at once, or is posted to run after a pending layout.
 */
package sidesheet;

import M.n_2;

import V.t_2;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.e0_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SideSheetStateListener implements t_2 {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateListener(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override // V.t_2
    public final boolean a(View view) {
        int ignored = SideSheetBehavior.w;
        this.behavior.getClass();
        int targetState = this.state;
        if (targetState == 1 || targetState == 2) {
            // For 2 the message reads "STATE_SETTLING should not be set externally."
            throw new IllegalArgumentException(androidx.compose.foundation.b_2.q(new StringBuilder("STATE_"), targetState == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference reference = this.behavior.p;
        // A null reference and one whose referent has been cleared both take this branch.
        if (reference == null || reference.get() == null) {
            this.behavior.r(targetState);
        } else {
            View sheetView = (View)this.behavior.p.get();
            n_2 settleRunnable = new n_2(this.behavior, targetState, 1);
            ViewParent parent = sheetView.getParent();
            // While a layout is pending, an attached sheet settles after it
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap ignoredMap = e0_2.a;
                if (sheetView.isAttachedToWindow()) {
                    sheetView.post(settleRunnable);
                    return true;
                }
            }
            settleRunnable.run();
        }
        // Returns true on every path that does not throw.
        return true;
    }
}
