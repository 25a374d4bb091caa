/*
 * Maps indexes between a source and a target: starts, ends, offsets and back again.
 */
package unnamed;

public interface IndexMapper {
    int mapStart(int sourceIndex);
    int mapEnd(int sourceIndex);
    int mapOffset(int sourceIndex);
    int unmapOffset(int targetIndex);
}
