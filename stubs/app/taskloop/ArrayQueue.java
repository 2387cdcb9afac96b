// Stand-in: kotlinx.coroutines' internal ArrayQueue, a ring buffer of 16 slots that TaskLoop fills and grows itself (a = elements, b = head, c = tail).
package app.taskloop;

public final class ArrayQueue<T> {
    public Object[] a = new Object[16];
    public int b;
    public int c;
}
