/*
 * Checks how ReviewAnalyticsListener registers its handlers with an AnalyticsBridge. The handle
 * helper builds a fresh AnalyticsState, runs the listener with the bridge given through a
 * supplier, and returns the state. The test can then compare the state's handlers with what the
 * bridge stored under each key. Repeated calls on one bridge show which keys are tried in turn.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import analytics.AnalyticsEventReceiver;
import analytics.AnalyticsState;
import breadcrumbs.BreadcrumbListener;
import bridge.AnalyticsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewAnalyticsListenerTest {
    private static AnalyticsState handle(AnalyticsBridge bridge) {
        AnalyticsState state = new AnalyticsState();
        // An empty anonymous BreadcrumbListener gives pendingListeners one entry, so the later
        // equality check with eventHandler.a compares a non-empty list.
        state.pendingListeners.add(new BreadcrumbListener() {
        });
        new ReviewAnalyticsListener(state).handle(() -> bridge);
        return state;
    }

    @Test
    public void registersUnderClxThenCrashThenNone() {
        AnalyticsBridge bridge = new AnalyticsBridge();
        AnalyticsState state = handle(bridge);
        AnalyticsEventReceiver receiver = bridge.listeners.get("clx");
        // The receiver stored under "clx" must hold the very same handler objects that were set on
        // the state.
        assertSame(state.eventHandler, receiver.eventHandler);
        assertSame(state.breadcrumbHandler, receiver.breadcrumbHandler);
        assertEquals(state.pendingListeners, state.eventHandler.a);
        // "clx" is taken now: the next registration falls back to "crash".
        AnalyticsState second = handle(bridge);
        assertSame(second.eventHandler, bridge.listeners.get("crash").eventHandler);
        // Both are taken: nothing is registered or set.
        AnalyticsState third = handle(bridge);
        assertNull(third.eventHandler);
        assertNull(third.breadcrumbHandler);
    }
}
