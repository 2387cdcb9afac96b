/*
 * Single no-argument callback, which BackClickListener runs as the fragment's host action.
 */
package compass;

public interface ActionCallback {
    void run();
}
