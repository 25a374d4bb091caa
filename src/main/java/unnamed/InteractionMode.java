package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a run asks for its input: NONE runs at once, ARGUMENTS asks for arguments and prefix as text,
 * PRESETS offers the script's presets to choose from.
 */
public enum InteractionMode implements Parcelable {
    NONE,
    ARGUMENTS,
    PRESETS;

    public static final Parcelable.Creator<InteractionMode> CREATOR = new ModelCreator(1);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
