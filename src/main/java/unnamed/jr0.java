package unnamed;

public interface jr0 {
    /**
     * Runs block with the given continuation, so callers may suspend.
     */
    Object a(ek1 block, ym0 continuation);

    wd1 b();
}
