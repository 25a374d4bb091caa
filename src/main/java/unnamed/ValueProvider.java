/*
 * Interface with a single method that supplies a Result from getOutput.
 */
package unnamed;

public interface ValueProvider {
    Result getOutput();
}
