/*
 * Suspending wrapper that, when invoked, passes the stored request to chain.c and returns its
 * result.
 */
package belvanix

import h2.e_2
import kotlinx.coroutines.CoroutineScope
import l2.g_2

class ChainContinuation(private val chain: e_2,
                        private val request: g_2) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return chain.c(request)
    }
}
