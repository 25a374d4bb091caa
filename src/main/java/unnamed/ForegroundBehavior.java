/*
 * Parcels the foreground behavior by its constant name: writeToParcel writes name() and CREATOR
 * reads it back through valueOf. Renaming a constant therefore makes valueOf throw on parcels
 * written under the old name. KEEP_OPEN is the single value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What becomes of the Termux session of a script run in the foreground.
 */
public enum ForegroundBehavior implements Parcelable {
    KEEP_OPEN;

    public static final Parcelable.Creator<ForegroundBehavior> CREATOR = new Parcelable.Creator<ForegroundBehavior>() {
        @Override
        public ForegroundBehavior createFromParcel(Parcel parcel) {
            return ForegroundBehavior.valueOf(parcel.readString());
        }

        @Override
        public ForegroundBehavior[] newArray(int size) {
            return new ForegroundBehavior[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
