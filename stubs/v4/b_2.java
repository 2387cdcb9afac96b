// Stand-in: the ads SDK's wrapper of an object passed to it (a).
package v4;

public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
