// Stand-in: the provider of a value given later.
package deferred;

public interface ValueProvider {
    Object get();
}
