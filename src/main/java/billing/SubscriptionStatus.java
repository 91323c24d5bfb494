/*
 * Parcelable holder of a title, an enabled flag and two integer codes. The constructor converts
 * each raw int through a helper and stores that result minus one. writeToParcel writes the four
 * fields in a fixed order, numbered 1 to 4.
 */
package billing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.D_2;

public final class SubscriptionStatus extends w1.a_2 {
    public static final Parcelable.Creator<SubscriptionStatus> CREATOR = new com.google.android.material.datepicker.d_2(11);
    public final boolean enabled;
    public final String title;
    public final int periodType;
    public final int durationType;

    public SubscriptionStatus(String title, int periodType, int durationType, boolean enabled) {
        this.enabled = enabled;
        this.title = title;
        int periodCode = o3.a_2.P(periodType);
        // For example, a helper result of 3 is stored as 2, and the same holds for the duration
        // code below.
        this.periodType = periodCode - 1;
        int durationCode = D_2.D(durationType);
        this.durationType = durationCode - 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed back to the closing call after all four fields are
        // written.
        int headerPosition = H3.b_2.S(20293, parcel);
        H3.b_2.U(parcel, 1, 4);
        // The flag goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        H3.b_2.L(parcel, 2, this.title);
        H3.b_2.U(parcel, 3, 4);
        parcel.writeInt(this.periodType);
        H3.b_2.U(parcel, 4, 4);
        parcel.writeInt(this.durationType);
        H3.b_2.T(headerPosition, parcel);
    }
}
