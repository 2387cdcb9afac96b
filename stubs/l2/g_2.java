// Stand-in: the request that the chain h2.e_2 takes (its library is unknown; no member of it is used).
package l2;

public class g_2 {
}
