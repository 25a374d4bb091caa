/*
 * Declares the per-message-type operations for building, merging, comparing, hashing, sizing,
 * writing, parsing and freezing messages, which arrive as plain Object or MessageInfo; only
 * mergeFrom may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void merge(Object message, Object other);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    MessageInfo newInstance();

    int hashCodeOf(MessageInfo message);

    void writeTo(Object message, TypeConverters writer);

    int serializedSizeOf(MessageInfo message);

    void mergeFrom(Object message, FieldReader reader, ExtensionLookup extensions) throws IOException;

    boolean contentEquals(MessageInfo message, MessageInfo other);
}
