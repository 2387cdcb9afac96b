/*
 * Checks that ChainContinuation, invoked as the suspend block of runBlocking, returns whatever its
 * chain function gives for the request it was built with.
 */
package belvanix;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import l2.g_2;

import org.junit.Test;

public class ChainContinuationTest {
    @Test
    public void invokeGivesWhatTheChainReturnsForTheRequest() throws InterruptedException {
        g_2 request = new g_2();
        // The chain answers "result" only for that same request instance, so passing any other
        // argument would yield null and fail.
        ChainContinuation call = new ChainContinuation(r -> r == request ? "result" : null, request);
        assertEquals("result", BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.invoke(scope, (Continuation<Object>) continuation)));
    }
}
