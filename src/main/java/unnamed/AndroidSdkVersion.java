/*
 * Reads the platform SDK level once, at class load, through reflection, so the class also loads
 * where the Android classes are absent.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class AndroidSdkVersion {

    public static final Integer sdkInt;

    static {
        Integer version;
        try {
            Class buildVersion = Class.forName("android.os.Build$VERSION");
            Field field = buildVersion.getField("SDK_INT");
            Object value = field.get((Object)null);
            version = value instanceof Integer ? (Integer)value : null;
        } catch (Throwable e) {
            version = null;
        }

        // Any failure, a non-Integer value, or a value of zero or below leaves sdkInt null.
        sdkInt = version == null ? null : (version > 0 ? version : null);
    }
}
