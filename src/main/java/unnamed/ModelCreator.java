/*
 * Parcelable.Creator for six types, chosen by kind. Kind 0 reads an int as a default lazy-layout
 * key and kind 1 reads an InteractionMode by name. Kinds 2 to 4 read Compose float, int and long
 * snapshot states, and any other kind reads a Script. Parcel is read sequentially, so each branch
 * must read the same values, in the same order and types, that its writer wrote. newArray returns
 * an array typed for the same kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.Lazy_androidKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ModelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. Every value outside 0 to 4 selects Script.
     */
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return Lazy_androidKt.getDefaultLazyLayoutKey(parcel.readInt());
            case 1:
                {
                    parcel.getClass();
                    // Enum.valueOf throws IllegalArgumentException if the string names no
                    // constant.
                    return InteractionMode.valueOf(parcel.readString());
                }
            case 2:
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(parcel.readFloat());
            case 3:
                return SnapshotIntStateKt.mutableIntStateOf(parcel.readInt());
            case 4:
                return SnapshotLongStateKt.mutableLongStateOf(parcel.readLong());
            default:
                {
                    parcel.getClass();
                    int id = parcel.readInt();
                    String name = parcel.readString();
                    ArrayList<String> codePages = parcel.createStringArrayList();
                    ArrayList<String> pageNames = parcel.createStringArrayList();
                    String interpreter = parcel.readString();
                    String fileExtension = parcel.readString();
                    String commandPrefix = parcel.readString();
                    String executionParams = parcel.readString();
                    int envVarCount = parcel.readInt();
                    // A count is read first, then that many key/value string pairs, so count 2
                    // reads four strings. LinkedHashMap keeps the order in which pairs were read,
                    // and a repeated key keeps its later value. A negative count makes the
                    // constructor throw before the loop.
                    Map<String, String> envVars = new LinkedHashMap<String, String>(envVarCount);
                    for (int index = 0; index != envVarCount; index++) {
                        envVars.put(parcel.readString(), parcel.readString());
                    }
                    String iconPath = parcel.readString();
                    // Booleans travel as ints, and any non-zero int reads as true.
                    boolean runInBackground = parcel.readInt() != 0;
                    boolean openNewSession = parcel.readInt() != 0;
                    // Nested Parcelables are read in place by their own CREATOR, consuming their
                    // values from the current position.
                    ForegroundBehavior foregroundSessionBehavior = (ForegroundBehavior) ForegroundBehavior.CREATOR.createFromParcel(parcel);
                    boolean reuseSession = parcel.readInt() != 0;
                    boolean keepSessionOpen = parcel.readInt() != 0;
                    boolean useHeartbeat = parcel.readInt() != 0;
                    long heartbeatTimeout = parcel.readLong();
                    long heartbeatInterval = parcel.readLong();
                    // A presence int comes before the value. If it is 0, the result is null and no
                    // value int is read, so the ints 1, 42 give 42.
                    Integer categoryId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                    int orderIndex = parcel.readInt();
                    boolean notifyOnResult = parcel.readInt() != 0;
                    InteractionMode interactionMode = (InteractionMode) InteractionMode.CREATOR.createFromParcel(parcel);
                    ArrayList<String> argumentPresets = parcel.createStringArrayList();
                    ArrayList<String> envVarPresets = parcel.createStringArrayList();
                    ArrayList<String> tags = parcel.createStringArrayList();
                    String adbCode = parcel.readString();
                    int presetCount = parcel.readInt();
                    // A count, then that many NotificationActions. A negative count makes the
                    // ArrayList constructor throw.
                    ArrayList<NotificationAction> presets = new ArrayList<NotificationAction>(presetCount);
                    for (int index = 0; index != presetCount; index++) {
                        presets.add(NotificationAction.CREATOR.createFromParcel(parcel));
                    }
                    // The argument order follows Script's constructor, not the read order, so keep
                    // the two orders separate when editing.
                    return new Script(id, orderIndex, heartbeatTimeout, heartbeatInterval, foregroundSessionBehavior, interactionMode, categoryId, name, interpreter, fileExtension, commandPrefix, executionParams, iconPath, adbCode, codePages, pageNames, argumentPresets, envVarPresets, tags, presets, envVars, runInBackground, openNewSession, reuseSession, keepSessionOpen, useHeartbeat, notifyOnResult);
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                // Kind 0 has no specific element type here, so it gets a plain Object array.
                return new Object[size];
            case 1:
                return new InteractionMode[size];
            case 2:
                return new MutableFloatState[size];
            case 3:
                return new MutableIntState[size];
            case 4:
                return new MutableLongState[size];
            default:
                return new Script[size];
        }
    }
}
