/*
 * Holds a single FlowState reference, fixed at construction.
 */
package unnamed;

public final class ResourceHolder {
    public final FlowState delegate;

    public ResourceHolder(FlowState flowState) {
        this.delegate = flowState;
    }
}
