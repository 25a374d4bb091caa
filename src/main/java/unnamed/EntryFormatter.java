/*
 * Callback that takes a string and replaces one slot of a snapshot state list with a value built
 * from that string and a stored text, in a form chosen by the variant. Each call is a single state
 * write to the list at the stored index.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntryFormatter implements Function1 {
    public final SnapshotStateList list;
    public final int variant;
    public final String text;
    public final int index;

    /**
     * Parameters come as list, index, text, variant, which differs from the field order.
     */
    public EntryFormatter(SnapshotStateList list, int index, String text, int variant) {
        this.variant = variant;
        this.list = list;
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        String input = (String) obj;
        // With text "b" and input "a", variant 0 stores "a=b" and 1 stores "b=a". Variant 2 stores
        // Pair("a", "b") and any other variant stores Pair("b", "a"). A null input
        // throws first.
        switch (variant) {
            case 0:
                input.getClass();
                // set replaces the element at index; an index outside the list throws instead of
                // appending.
                list.set(index, new StringBuilder(input).append("=").append(text).toString());
                return unitValue;
            case 1:
                input.getClass();
                list.set(index, new StringBuilder(text).append("=").append(input).toString());
                return unitValue;
            case 2:
                input.getClass();
                list.set(index, new Pair(input, text));
                return unitValue;
            default:
                input.getClass();
                // Any variant above 2, or a negative one, ends here.
                list.set(index, new Pair(text, input));
                return unitValue;
        }
    }
}
