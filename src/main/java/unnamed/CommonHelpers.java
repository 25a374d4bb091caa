/*
 * Static helpers shared across the program: name-to-code lookups, add-then-multiply hash steps,
 * unsigned comparison, pair builders, builder appends and a set of compare-and-set loops on atomic
 * field updaters. The CAS loops share one pattern: try compareAndSet, and on failure retry only
 * while the field still holds the expected value; once another thread has changed it they stop.
 * The boolean variants report whether this call made the swap, while the void variants return
 * silently either way.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class CommonHelpers implements HelperContract {

    /**
     * Maps a request method name to a code from 1 for GET up to 16 for UNLOCK; matching is exact
     * and case-sensitive, so "get" falls through to the failure branch.
     */
    public static int methodFromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("GET")) {
            return 1;
        } else if (name.equals("PUT")) {
            return 2;
        } else if (name.equals("POST")) {
            return 3;
        } else if (name.equals("DELETE")) {
            return 4;
        } else if (name.equals("HEAD")) {
            return 5;
        } else if (name.equals("OPTIONS")) {
            return 6;
        } else if (name.equals("TRACE")) {
            return 7;
        } else if (name.equals("CONNECT")) {
            return 8;
        } else if (name.equals("PATCH")) {
            return 9;
        } else if (name.equals("PROPFIND")) {
            return 10;
        } else if (name.equals("PROPPATCH")) {
            return 11;
        } else if (name.equals("MKCOL")) {
            return 12;
        } else if (name.equals("MOVE")) {
            return 13;
        } else if (name.equals("COPY")) {
            return 14;
        } else if (name.equals("LOCK")) {
            return 15;
        } else if (name.equals("UNLOCK")) {
            return 16;
        } else {
            // Unknown names go to Preconditions2.fail with a no-enum-constant message; if that
            // call returns, the code is 0.
            Preconditions2.fail("No enum constant fi.iki.elonen.NanoHTTPD.Method." + name);
            return 0;
        }
    }

    /**
     * One step of a hash chain: add the element hash to the running hash, then multiply; e.g.
     * running hash 1, element hash 2 and multiplier 31 give 93.
     */
    public static int hashCombineFloat(float state, int hash, int multiplier) {
        return (Float.hashCode(state) + hash) * multiplier;
    }

    /**
     * Same add-then-multiply step, using the object's own hashCode, so a null state throws.
     */
    public static int hashCombineObject(int hash, int multiplier, ValueFunction state) {
        return (state.hashCode() + hash) * multiplier;
    }

    /**
     * Flipping the sign bit maps unsigned order onto signed order, so -1 (all bits set) compares
     * greater than 1.
     */
    public static int compareUnsignedLong(long a, long b) {
        return Long.compare(a ^ Long.MIN_VALUE, b ^ Long.MIN_VALUE);
    }

    /**
     * Same add-then-multiply step as hashCombineObject, for a StateRef.
     */
    public static int hashCombineRef(StateRef state, int hash, int multiplier) {
        return (state.hashCode() + hash) * multiplier;
    }

    /**
     * The Dimensions built from width and height is the first element and the key is the second.
     */
    public static PairValue createDimensionPair(int width, int height, Integer key) {
        return new PairValue(new Dimensions(width, height), key);
    }

    /**
     * The data is the first element and the key, wrapped in an IndexTag, the second; the SlotEntry
     * variant below differs only in using SlotTag.
     */
    public static PairValue createIndexedPair(int key, DataEntry data) {
        return new PairValue(data, new IndexTag(key));
    }

    public static PairValue createIndexedPairSl(int key, SlotEntry data) {
        return new PairValue(data, new SlotTag(key));
    }

    public static PairValue createIndexedPairTl(int key, TableEntry data) {
        return new PairValue(data, new IndexTag(key));
    }

    /**
     * getClass forces a null check on source; the exception is returned, not thrown, for the
     * caller to throw.
     */
    public static ClassCastException newClassCastException(Object source) {
        source.getClass();
        return new ClassCastException();
    }

    /**
     * endGroup runs after resolveString, so the lookup happens inside the group opened by
     * startGroup.
     */
    public static String encodeField(GroupRecorder outputStream, int buffer, int base, GroupRecorder value, boolean reset) {
        outputStream.startGroup(buffer);
        String text = BaseComponent.resolveString(base, value);
        outputStream.endGroup(reset);
        return text;
    }

    /**
     * The number and separator stay appended in the caller's builder, and the whole built text is
     * returned, not just the new part.
     */
    public static String appendFloatChar(StringBuilder builder, float value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    // retries the swap while the field still holds the expected value
    public static void setIfUnchanged(QueueCell field, Object head, CellValue fill) {
        // If another thread replaces head first, the loop ends without writing fill and the caller
        // is not told.
        AtomicReferenceFieldUpdater updater = QueueCell.updater;
        do {
            if (updater.compareAndSet(field, head, fill)) {
                return;
            }
        } while (updater.get(field) == head);

    }

    /**
     * Returns for a non-null node; null goes to NullChecks.throwNull.
     */
    public static void requireNonNullOrThrow(LinkedNode last) {
        if (last != null) {
            return;
        } else {
            NullChecks.throwNull();
        }
    }

    /**
     * Same loop on LinkedHead's updater: lastWrite is stored only while the field still holds
     * lastRead, and a lost race returns without notice.
     */
    public static void compareAndSetNext(LinkedHead current, LinkedSegment lastRead, LinkedSegment lastWrite) {
        AtomicReferenceFieldUpdater updater = LinkedHead.updater;
        do {
            if (updater.compareAndSet(current, lastRead, lastWrite)) {
                return;
            }
        } while (updater.get(current) == lastRead);

    }

    /**
     * Installs head only into an empty field; once any segment is present the loop stops and
     * leaves the existing one.
     */
    public static void setFirstIfNull(LinkedSegment field, LinkedSegment head) {
        AtomicReferenceFieldUpdater updater = LinkedSegment.updater;
        do {
            if (updater.compareAndSet(field, (Object)null, head)) {
                return;
            }
        } while (updater.get(field) == null);

    }

    /**
     * Always throws; source is ignored.
     */
    public static void throwCce(Object source) {
        throw new ClassCastException();
    }

    /**
     * True when value was installed into the empty state slot, false once another thread filled it
     * first.
     */
    public static boolean casStateIfNull(ContinuationCell cell, StateValue value) {
        AtomicReferenceFieldUpdater updater = ContinuationCell.stateUpdater;

        do {
            if (updater.compareAndSet(cell, (Object)null, value)) {
                return true;
            }
        } while (updater.get(cell) == null);

        return false;
    }

    /**
     * Both payload helpers swap on the same payload updater and return whether this call made the
     * swap; they differ only in the replacement type.
     */
    public static boolean casPayload(ContinuationCell cdl, StateToken fragmentState, ActivationToken activity) {
        AtomicReferenceFieldUpdater updater = ContinuationCell.payloadUpdater;

        do {
            if (updater.compareAndSet(cdl, fragmentState, activity)) {
                return true;
            }
        } while (updater.get(cdl) == fragmentState);

        return false;
    }

    public static boolean casPayloadRef(ContinuationCell cdl, StateToken fragmentState, StateToken baseFragment) {
        AtomicReferenceFieldUpdater updater = ContinuationCell.payloadUpdater;

        do {
            if (updater.compareAndSet(cdl, fragmentState, baseFragment)) {
                return true;
            }
        } while (updater.get(cdl) == fragmentState);

        return false;
    }

    /**
     * Unlike casStateIfNull, this expects an arbitrary current value, base, in the same state
     * field.
     */
    public static boolean casListener(ContinuationCell cdl, Object base, Object activity) {
        AtomicReferenceFieldUpdater updater = ContinuationCell.stateUpdater;

        do {
            if (updater.compareAndSet(cdl, base, activity)) {
                return true;
            }
        } while (updater.get(cdl) == base);

        return false;
    }

    /**
     * Replaces the next link only while it still equals base; false means another thread changed
     * it first.
     */
    public static boolean casNextLink(ChainNode node, Object base, ChainNode activity) {
        AtomicReferenceFieldUpdater updater = ChainNode.updater;

        do {
            if (updater.compareAndSet(node, base, activity)) {
                return true;
            }
        } while (updater.get(node) == base);

        return false;
    }

    /**
     * casPrevious and casNext share the loop but use separate updaters, so each touches only its
     * own link of the node.
     */
    public static boolean casPrevious(LinkedNode node, LinkedNode lastRead, LinkedNode activity) {
        AtomicReferenceFieldUpdater updater = LinkedNode.prevUpdater;

        do {
            if (updater.compareAndSet(node, lastRead, activity)) {
                return true;
            }
        } while (updater.get(node) == lastRead);

        return false;
    }

    public static boolean casNext(LinkedNode node, LinkedNode lastRead, LinkedNode activity) {
        AtomicReferenceFieldUpdater updater = LinkedNode.nextUpdater;

        do {
            if (updater.compareAndSet(node, lastRead, activity)) {
                return true;
            }
        } while (updater.get(node) == lastRead);

        return false;
    }

    /**
     * Codes 1 to 4 have names; any other code, 0 included, gives the text "null", not a null
     * reference.
     */
    public static String layoutModeName(int code) {
        String name;
        switch(code) {
            case 1:
                name = "Wrap";
                break;
            case 2:
                name = "Fixed";
                break;
            case 3:
                name = "Expand";
                break;
            case 4:
                name = "MatchParent";
                break;
            default:
                name = "null";
        }

        return name;
    }
}
