// Stand-in: the ads SDK's full-screen ad callback, under the package the code names (f: dismissed, g: shown).
package androidx.activity.result;

public abstract class c_2 {
    public abstract void f();

    public abstract void g();
}
