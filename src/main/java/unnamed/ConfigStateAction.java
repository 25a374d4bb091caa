/*
 * Runs one fixed action on a shared hs2 state, chosen by caseId: it clears the state to an empty
 * string or to null, sets it to false or true, or reads its current value.
 */
package unnamed;

/**
 * Updates or reads a widget configuration state, depending on the case id.
 */
public final class ConfigStateAction implements pj1 {
    public final int caseId;
    public final hs2 state;

    public ConfigStateAction(hs2 mutableState, int i) {
        this.caseId = i;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        hs2 it = this.state;
        switch (this.caseId) {
            case 0:
                it.setValue("");
                return nr4.a;
            case 1:
                it.setValue(null);
                return nr4.a;
            case 2:
                it.setValue(null);
                return nr4.a;
            case 3:
                it.setValue(null);
                return nr4.a;
            case 4:
                it.setValue(null);
                return nr4.a;
            case 5:
                it.setValue(null);
                return nr4.a;
            case 6:
                // Case 6 is the only read; it returns the state's value cast to e72, while every
                // other case writes and returns nr4.a.
                return (e72) it.getValue();
            case 7: {
                it.setValue(Boolean.FALSE);
                return nr4.a;
            }
            // Any caseId other than 0 to 7, negatives included, sets the state to true.
            default: {
                it.setValue(Boolean.TRUE);
                return nr4.a;
            }
        }
    }
}
