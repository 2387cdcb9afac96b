// Stand-in: the value source that SkuDetailsCallback hands on when it serves as a provider.
package values;

public interface ValueProvider {
    Object value();
}
