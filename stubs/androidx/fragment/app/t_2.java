// Stand-in: the ads SDK's ad load callback, under the package the code names (n: loaded, m: failed).
package androidx.fragment.app;

public abstract class t_2 {
    public abstract void n(Object ad);

    public abstract void m(u3.j_2 error);
}
