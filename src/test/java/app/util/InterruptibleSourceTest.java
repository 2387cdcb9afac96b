/*
 * Checks InterruptibleSource, which wraps an okio Source and ties it to a coroutine Job. Reads
 * pass through to the wrapped source. Cancelling the job interrupts the reading thread at once
 * when no read is running, but only after the read returns when one is. The After hook clears the
 * thread's interrupt flag so that one test's interrupt cannot leak into the next.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import okio.Buffer;
import okio.ForwardingSource;

import org.junit.After;
import org.junit.Test;

public class InterruptibleSourceTest {
    /**
     * A fresh Job with no parent is made for each test, and cancelling it is what sets the
     * interrupt.
     */
    private final Job job = JobKt.Job(null);

    @After
    public void clearInterrupt() {
        Thread.interrupted();
    }

    @Test
    public void forwardsReadsAndInterruptsAtOnceBetweenReads() throws IOException {
        InterruptibleSource source = new InterruptibleSource(job, new Buffer().writeUtf8("north"));
        Buffer sink = new Buffer();
        assertEquals(5, source.read(sink, 100));
        assertEquals("north", sink.readUtf8());
        job.cancel(null);
        assertTrue(Thread.interrupted());
    }

    @Test
    public void interruptDuringAReadWaitsUntilTheReadReturns() throws IOException {
        boolean[] interruptedInRead = {true};
        InterruptibleSource source = new InterruptibleSource(job, new ForwardingSource(new Buffer().writeUtf8("n")) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                job.cancel(null);
                // Records whether the flag was already set while still inside the read; the test
                // expects it to be clear here.
                interruptedInRead[0] = Thread.currentThread().isInterrupted();
                return super.read(sink, byteCount);
            }
        });
        assertEquals(1, source.read(new Buffer(), 1));
        assertFalse(interruptedInRead[0]);
        // Thread.interrupted reads the flag and also clears it.
        assertTrue(Thread.interrupted());
    }
}
