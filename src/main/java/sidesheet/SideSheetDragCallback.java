/*
 * Supplies a SideSheetBehavior with side-dependent geometry: edge 0 measures from the parent's
 * left, any other edge from its right. Each override switches on edge and derives its answer from
 * the behavior's fields l, m, n, o and k_2 and from the view's current bounds. u() and w() are the
 * reference values that k, L and y build on.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends C1.b_2 {
    public final int edge;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int edge) {
        super(18);
        this.edge = edge;
        this.behavior = sideSheetBehavior;
    }

    @Override // C1.b_2
    public final int D(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override // C1.b_2
    public final int E() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override // C1.b_2
    public final boolean I(float velocity) {
        switch (this.edge) {
            case 0:
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override // C1.b_2
    public final boolean L(View view) {
        switch (this.edge) {
            case 0:
                // Edge 0 compares the view's right side with half the span from w() to u(); with
                // l=300, n=0 and o=0, u() is 0 and w() is -300, so the threshold is 150 and a
                // right side of 100 gives true.
                return view.getRight() < (u() - w()) / 2;
            default:
                // For other edges the threshold is the midpoint between u() and m; m=1080, l=300
                // and o=0 give u()=780 and a threshold of 930.
                return view.getLeft() > (u() + this.behavior.m) / 2;
        }
    }

    @Override // C1.b_2
    public final boolean M(float velocityX, float velocityY) {
        switch (this.edge) {
            case 0:
                // Both edges share this test: the horizontal speed must beat the vertical one and
                // exceed 500 in magnitude, so (-600, 200) passes and (400, 100) fails.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    this.behavior.getClass();
                    if (Math.abs(velocityX) > 500) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    this.behavior.getClass();
                    if (Math.abs(velocityX) > 500) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override // C1.b_2
    public final boolean T(View view, float velocity) {
        switch (this.edge) {
            case 0:
                // Adds k_2 times the velocity to the view's left (its right for other edges) and
                // tests whether the absolute sum exceeds 0.5.
                return Math.abs(view.getLeft() + (this.behavior.k_2 * velocity)) > 0.5f;
            default:
                return Math.abs(view.getRight() + (this.behavior.k_2 * velocity)) > 0.5f;
        }
    }

    @Override // C1.b_2
    public final void U(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int leftMargin) {
        switch (this.edge) {
            case 0:
                // Only positions at or below m change a margin; edge 0 copies the given value into
                // leftMargin, while other edges set rightMargin to m minus position, so m=1080 and
                // position 780 give 300.
                if (position <= this.behavior.m) {
                    marginLayoutParams.leftMargin = leftMargin;
                    return;
                }
                return;
            default:
                if (position <= this.behavior.m) {
                    marginLayoutParams.rightMargin = this.behavior.m - position;
                    break;
                }
                break;
        }
    }

    @Override // C1.b_2
    public final int j(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override // C1.b_2
    public final float k(int position) {
        switch (this.edge) {
            case 0:
                float hiddenOffset = w();
                // A position at w() maps to 0 and one at u() to 1; with l=300, n=0 and o=0,
                // position -150 gives (-150+300)/300 = 0.5.
                return (position - hiddenOffset) / (u() - hiddenOffset);
            default:
                float sheetEdge = this.behavior.m;
                // Here m maps to 0 and u() to 1; with m=1080 and u()=780, position 930 gives
                // 150/300 = 0.5.
                return (sheetEdge - position) / (sheetEdge - u());
        }
    }

    @Override // C1.b_2
    public final int u() {
        switch (this.edge) {
            case 0:
                // Floored at 0: n=-50 and o=20 give 0, not -30.
                return Math.max(0, this.behavior.n + this.behavior.o);
            default:
                // m=1080, l=300 and o=0 give 780; this is also floored at 0.
                return Math.max(0, this.behavior.m - this.behavior.l - this.behavior.o);
        }
    }

    @Override // C1.b_2
    public final int w() {
        switch (this.edge) {
            case 0:
                return (-this.behavior.l) - this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override // C1.b_2
    public final int x() {
        switch (this.edge) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override // C1.b_2
    public final int y() {
        switch (this.edge) {
            case 0:
                return -this.behavior.l;
            default:
                return u();
        }
    }

    @Override // C1.b_2
    public final int z(View view) {
        switch (this.edge) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }
}
