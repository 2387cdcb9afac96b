package app.binary;

import a9.g_2;

import java.nio.ByteBuffer;

public class ByteBufferReader {
    public int position;
    public ByteBuffer byteBuffer;

    public int offset;
    public int limit;

    public ByteBufferReader() {
        // Create the shared instance on first use.
        if (g_2.u == null) {
            g_2.u = new g_2();
        }
    }

    /** Returns the 16-bit value at {@code offset + i}, or 0 when {@code i} is not below the limit. */
    public final int readShort(int i) {
        // The limit is compared with i alone, not offset + i, so the limit is measured from
        // offset.
        if (i < this.limit) {
            return this.byteBuffer.getShort(this.offset + i);
        }
        return 0;
    }
}
