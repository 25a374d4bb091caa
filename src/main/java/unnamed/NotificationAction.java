/*
 * An action crosses a parcel as its constant name. writeToParcel writes name() and CREATOR reads
 * it back with valueOf, so the receiving side must have a constant of the same name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An action button on the notification of a script's result.
 */
public enum NotificationAction implements Parcelable {
    ;

    public static final Parcelable.Creator<NotificationAction> CREATOR = new Parcelable.Creator<NotificationAction>() {
        @Override
        public NotificationAction createFromParcel(Parcel parcel) {
            // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
            return NotificationAction.valueOf(parcel.readString());
        }

        @Override
        public NotificationAction[] newArray(int size) {
            return new NotificationAction[size];
        }
    };

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
