// Stand-in: a value given later (Handler: what is called with its provider once it is there).
package deferred;

public interface DeferredValue {
    interface Handler {
        void handle(ValueProvider provider);
    }
}
