/*
 * Saved-state record for a side sheet that adds a single int, copied from the behavior's h field
 * when saving and read back from the Parcel when restoring.
 */
package sidesheet;

import I.f_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends d0.b_2 {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new f_2(9);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after the superclass has consumed its part, matching writeToParcel, which writes
        // this int after the superclass data.
        this.state = parcel.readInt();
    }

    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior sideSheetBehavior) {
        super(superState);
        this.state = sideSheetBehavior.h;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
    }
}
