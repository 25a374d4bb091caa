/*
 * Modifier element that attaches a fixed NodeReference to a ReferenceNode, setting it when the
 * node is created and setting it again on update. Two elements are equal only when they hold the
 * very same reference.
 */
package unnamed;

final class NodeElement extends ModifierNodeBase {

    public final NodeReference node;

    public NodeElement(NodeReference node) {
        this.node = node;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        NodeElement other;
        if (object instanceof NodeElement) {
            other = (NodeElement) object;
        } else {
            other = null;
        }
        // Compares by reference identity, which stays consistent with hashCode because equal
        // elements share one node.
        return other != null && this.node == other.node;
    }

    @Override
    public final ModifierNode create() {
        ReferenceNode referenceNode = new ReferenceNode(0);
        referenceNode.reference = this.node;
        // Both create and update force enabled to true, so an updated node never stays disabled.
        referenceNode.enabled = true;
        return referenceNode;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ReferenceNode referenceNode = (ReferenceNode) modifierNode;
        referenceNode.reference = this.node;
        referenceNode.enabled = true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so the result is node.hashCode() * 31 + 1231.
        return Boolean.hashCode(true) + (this.node.hashCode() * 31);
    }
}
