// Stand-in: the ads SDK's ad load error (code a, message b, domain c).
package u3;

public final class j_2 {
    public int a;
    public String b;
    public String c;
}
