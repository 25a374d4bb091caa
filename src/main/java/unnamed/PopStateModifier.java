/*
 * Instruction that, given a key taken from the operand stack, restores the most recent saved state
 * and removes the key from the state map. It does nothing when the map is missing or has no value
 * for the key.
 */
package unnamed;

import java.util.ArrayList;

public final class PopStateModifier extends Instruction {
    /**
     * Shared instance built with fixed constructor values.
     */
    public static final PopStateModifier DEFAULT_INSTANCE = new PopStateModifier(0, 1, 1);

    // restores the previously saved state when the key is still registered
    @Override
    public final void apply(OperandStack operands, Applier applier, SlotWriter writer, ComposerState state, ChangeRecorder changes) {
        StateKey key = (StateKey) operands.get(0);
        KeyedStateMap stateMap = state.stateMap;
        if (!(stateMap == null || (StoredValue) stateMap.get(key) == null)) {
            ArrayList savedStates = state.savedStates;
            if (savedStates != null) {
                // Pops the last saved entry; an empty list would make remove(-1) throw
                // IndexOutOfBoundsException.
                BackHandler saved = (BackHandler) savedStates.remove(savedStates.size() - 1);
                if (saved != null) {
                    // A null entry is still popped, but the current state then stays unchanged.
                    state.current = saved;
                }
            }
            // The key is removed whenever it was present, even when there is no saved-state list
            // to pop from.
            stateMap.remove(key);
        }
    }

    public PopStateModifier(int i, int j, int k) {
        super(i, j, k);
    }
}
