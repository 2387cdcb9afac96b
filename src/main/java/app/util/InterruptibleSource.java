/*
 * Wraps an okio Source so that completion of a coroutine Job interrupts the thread that built the
 * wrapper, but not while a read is inside the delegate. One atomic state, shared by read, invoke
 * and markCompleted, decides when to interrupt. Read marks the state uninterruptible around each
 * delegate read, invoke interrupts at once or defers, and setInterruptible delivers a deferred
 * interrupt when a read ends. Construct it on the thread to be interrupted, read from it, then
 * call markCompleted.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;
import runtime.KotlinChecks;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A forwarding source that is also a cancellation callback for the thread that created it.
 * A cancellation that arrives while a read is in progress is only flagged, and the thread
 * is interrupted once the read has returned.
 */
public final class InterruptibleSource extends ForwardingSource implements Function1 {

    private static final int INTERRUPTIBLE = 0;
    private static final int UNINTERRUPTIBLE = 1;
    private static final int COMPLETED = 2;
    private static final int INTERRUPT_PENDING = 3;
    private static final int INTERRUPTING = 4;
    private static final int INTERRUPTED = 5;

    /**
     * Starts UNINTERRUPTIBLE, so a callback that fires during construction is deferred.
     * INTERRUPTING lasts only from an interrupt call until INTERRUPTED is stored; other methods
     * spin while they see it.
     */
    public final AtomicInteger state = new AtomicInteger(UNINTERRUPTIBLE);

    /**
     * Captured at construction, so interrupts always go to the constructing thread, whichever
     * thread reads later.
     */
    public final Thread thread = Thread.currentThread();

    public InterruptibleSource(Job cancelRegistry, Source source) {
        super(source);

        KotlinChecks.checkParameterNotNull("delegate", source);

        // If the job has already completed, invokeOnCompletion runs the callback at once, before
        // this returns; the loop below handles that case.
        cancelRegistry.invokeOnCompletion(this);

        // A cancellation already recorded by invoke is kept rather than overwritten.
        int old;
        do {
            old = state.get();
            switch (old) {
                case UNINTERRUPTIBLE:
                    break;
                case INTERRUPT_PENDING:
                case INTERRUPTING:
                case INTERRUPTED:
                    return;
                default:
                    failIllegalState(old);
            }
        } while (!state.compareAndSet(old, UNINTERRUPTIBLE));
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        KotlinChecks.checkParameterNotNull("sink", sink);
        try {
            // During the delegate read a cancellation is only recorded; the finally call then
            // delivers it or clears the interrupt flag, even when the read throws.
            setInterruptible(false);
            return super.read(sink, byteCount);
        } finally {
            setInterruptible(true);
        }
    }

    public void setInterruptible(boolean interruptible) {
        while (true) {
            int old = state.get();
            switch (old) {
                case INTERRUPTIBLE:
                case UNINTERRUPTIBLE:
                    // Between reads the state is INTERRUPTIBLE, so invoke can interrupt at once.
                    if (state.compareAndSet(old, interruptible ? INTERRUPTIBLE : UNINTERRUPTIBLE)) {
                        return;
                    }
                    break;
                case INTERRUPTING:
                    break;
                case INTERRUPT_PENDING:
                    // deliver the interrupt that was deferred during the read
                    if (state.compareAndSet(old, INTERRUPTING)) {
                        // Example: invoke lands mid-read and turns UNINTERRUPTIBLE into
                        // INTERRUPT_PENDING; the finally call here then interrupts the thread and
                        // stores INTERRUPTED.
                        thread.interrupt();
                        state.set(INTERRUPTED);
                        return;
                    }
                    break;
                case INTERRUPTED:
                    // INTERRUPTED is final: every later call clears the current thread's interrupt
                    // flag and leaves the state as it is.
                    Thread.interrupted();
                    return;
                // COMPLETED has no case here, so a read after markCompleted throws
                // IllegalStateException.
                default:
                    failIllegalState(old);
            }
        }
    }

    public void markCompleted() {
        while (true) {
            int old = state.get();
            switch (old) {
                case INTERRUPTIBLE:
                case INTERRUPT_PENDING:
                    // A deferred interrupt is dropped; once COMPLETED, invoke does nothing.
                    if (state.compareAndSet(old, COMPLETED)) {
                        return;
                    }
                    break;
                case INTERRUPTING:
                    break;
                case INTERRUPTED:
                    Thread.interrupted();
                    return;
                // UNINTERRUPTIBLE and COMPLETED end up here and throw.
                default:
                    failIllegalState(old);
            }
        }
    }

    /**
     * Cancellation callback: interrupts the thread right away when it is interruptible,
     * otherwise flags the interrupt for later.
     */
    @Override
    public Object invoke(Object cause) {
        while (true) {
            int old = state.get();
            switch (old) {
                case INTERRUPTIBLE:
                    if (state.compareAndSet(old, INTERRUPTING)) {
                        thread.interrupt();
                        state.set(INTERRUPTED);
                        return Unit.INSTANCE;
                    }
                    break;
                case UNINTERRUPTIBLE:
                    if (state.compareAndSet(old, INTERRUPT_PENDING)) {
                        return Unit.INSTANCE;
                    }
                    break;
                // The cause is ignored; in any of these states, including a repeat call, the
                // callback does nothing.
                case COMPLETED:
                case INTERRUPT_PENDING:
                case INTERRUPTING:
                case INTERRUPTED:
                    return Unit.INSTANCE;
                default:
                    failIllegalState(old);
            }
        }
    }

    public static void failIllegalState(int old) {
        throw new IllegalStateException(KotlinChecks.stringPlus("Illegal state: ", old));
    }
}
