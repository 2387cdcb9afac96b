/*
 * Exercises TaskLoop's task queue and its reference count. The queue test enqueues twenty tasks,
 * runs two of them early, then drains the rest and checks their order and the final array size.
 * The count tests read the two kinds of use from one long value and watch when shutdown fires.
 * shutdown is overridden here so that its calls are only counted.
 */
package app.taskloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaskLoopTest {
    /**
     * JUnit builds a fresh test instance per test, so this count starts at zero in each one.
     */
    private int shutdowns;
    private final TaskLoop loop = new TaskLoop() {
        @Override
        public void shutdown() {
            shutdowns++;
        }
    };

    @Test
    public void runsTasksInOrderWhileTheQueueGrows() {
        List<Integer> ran = new ArrayList<>();
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            int n = i;
            expected.add(n);
            loop.enqueue(() -> ran.add(n));
            // Two tasks run after five are queued, so the queue's head has already moved when it
            // later grows, and the order must survive that growth.
            if (i == 4) {
                loop.processNextTask();
                loop.processNextTask();
            }
        }
        while (loop.processNextTask()) {
        }
        assertEquals(expected, ran);
        // At most 18 tasks wait at once (5 queued, 2 run, 15 more queued), and the backing array a
        // ends at 32 slots.
        assertEquals(32, loop.getTaskQueue().a.length);
        assertFalse(loop.processNextTask());
    }

    @Test
    public void shutsDownWhenTheCountEndsAfterASharedUse() {
        loop.incrementRefCount(true);
        // A count that goes back to zero through true calls alone does not shut down.
        loop.decrementRefCount(true);
        assertEquals(0, shutdowns);
        loop.incrementRefCount(true);
        loop.incrementRefCount(false);
        // A true call adds 1 to the upper 32 bits and a false call adds 1 to the lower bits, so
        // one of each gives 0x1_0000_0001.
        assertEquals(0x1_0000_0001L, loop.getRefCount());
        loop.decrementRefCount(false);
        assertEquals(0, shutdowns);
        loop.decrementRefCount(true);
        // With the false use already ended, ending the true use brings the count to zero and
        // shutdown runs once.
        assertEquals(1, shutdowns);
    }

    @Test
    public void oneOfTwoSharedUsesEndingLeavesTheLoopRunning() {
        loop.incrementRefCount(false);
        loop.incrementRefCount(false);
        loop.decrementRefCount(false);
        assertEquals(1L, loop.getRefCount());
        assertEquals(0, shutdowns);
        // Only the second false decrement, which brings the count from 1 to 0, triggers shutdown.
        loop.decrementRefCount(false);
        assertEquals(1, shutdowns);
    }
}
