// Stand-in: the request chain that ChainContinuation calls (its library is unknown): c passes the request on and gives back the result.
package h2;

import l2.g_2;

public interface e_2 {
    Object c(g_2 request);
}
