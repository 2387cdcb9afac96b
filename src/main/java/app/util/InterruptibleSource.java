package app.util;

import ga.b0_2;
import ga.g_2;
import ga.l_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A forwarding source that is also a cancellation callback for the thread that created it.
 * A cancellation that arrives while a read is in progress is only flagged, and the thread
 * is interrupted once the read has returned.
 */
public final class InterruptibleSource extends l_2 implements j9.l_2 {

    /**
     * States of the cancellation handshake. INTERRUPTING is brief, and any caller that sees it
     * spins until it becomes INTERRUPTED.
     */
    private static final int INTERRUPTIBLE = 0;
    private static final int UNINTERRUPTIBLE = 1;
    private static final int COMPLETED = 2;
    private static final int INTERRUPT_PENDING = 3;
    private static final int INTERRUPTING = 4;
    private static final int INTERRUPTED = 5;

    /**
     * Starts UNINTERRUPTIBLE, so a cancellation that comes before setInterruptible(true) first
     * runs is only flagged.
     */
    public final AtomicInteger state = new AtomicInteger(UNINTERRUPTIBLE);

    /**
     * The thread that gets interrupted is the one that built this source, not whichever thread
     * calls a method.
     */
    public final Thread thread = Thread.currentThread();

    public InterruptibleSource(s9.f_2 cancelRegistry, b0_2 source) {
        super(source);

        k9.e_2.f("delegate", source);

        cancelRegistry.n(this);

        // A cancellation already recorded by e is kept rather than overwritten.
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
    public long m(g_2 sink, long byteCount) {
        k9.e_2.f("sink", sink);
        try {
            // A cancellation during the read is only flagged. The finally block delivers it after
            // the read returns, even when the read throws.
            setInterruptible(false);
            return super.m(sink, byteCount);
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
                    if (state.compareAndSet(old, interruptible ? INTERRUPTIBLE : UNINTERRUPTIBLE)) {
                        return;
                    }
                    break;
                case INTERRUPTING:
                    break;
                case INTERRUPT_PENDING:
                    // deliver the interrupt that was deferred during the read
                    if (state.compareAndSet(old, INTERRUPTING)) {
                        thread.interrupt();
                        state.set(INTERRUPTED);
                        return;
                    }
                    break;
                case INTERRUPTED:
                    // Clears the calling thread's interrupt status. The state stays INTERRUPTED,
                    // so every later call clears it again.
                    Thread.interrupted();
                    return;
                default:
                    failIllegalState(old);
            }
        }
    }

    /**
     * Must be called outside a read: UNINTERRUPTIBLE, or a second call (COMPLETED), throws. A
     * pending interrupt is dropped.
     */
    public void markCompleted() {
        while (true) {
            int old = state.get();
            switch (old) {
                case INTERRUPTIBLE:
                case INTERRUPT_PENDING:
                    if (state.compareAndSet(old, COMPLETED)) {
                        return;
                    }
                    break;
                case INTERRUPTING:
                    break;
                case INTERRUPTED:
                    Thread.interrupted();
                    return;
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
    public Object e(Object cause) {
        while (true) {
            int old = state.get();
            switch (old) {
                case INTERRUPTIBLE:
                    // Only the winner of this CAS interrupts; any other caller that sees
                    // INTERRUPTING spins until INTERRUPTED is set.
                    if (state.compareAndSet(old, INTERRUPTING)) {
                        thread.interrupt();
                        state.set(INTERRUPTED);
                        return a9.i_2.a;
                    }
                    break;
                case UNINTERRUPTIBLE:
                    if (state.compareAndSet(old, INTERRUPT_PENDING)) {
                        return a9.i_2.a;
                    }
                    break;
                case COMPLETED:
                case INTERRUPT_PENDING:
                case INTERRUPTING:
                case INTERRUPTED:
                    return a9.i_2.a;
                default:
                    failIllegalState(old);
            }
        }
    }

    /**
     * Always throws, so the switch defaults never fall back into the retry loops.
     */
    public static void failIllegalState(int old) {
        throw new IllegalStateException(k9.e_2.i("Illegal state: ", old));
    }
}
