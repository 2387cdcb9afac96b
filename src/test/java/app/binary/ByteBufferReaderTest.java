/*
 * Checks that ByteBufferReader reads two-byte values counted from its offset field. A read that
 * would run past the limit bytes after that offset returns zero.
 */
package app.binary;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ByteBufferReaderTest {
    @Test
    public void readShortReadsFromTheOffsetUpToTheLimit() {
        ByteBufferReader reader = new ByteBufferReader();
        reader.byteBuffer = ByteBuffer.wrap(new byte[] {9, 9, 0, 5, 0, 7});
        reader.offset = 2;
        reader.limit = 4;
        // Offset 2 plus index 0 reads bytes 0 and 5. Taken high byte first, they give 5.
        assertEquals(5, reader.readShort(0));
        assertEquals(7, reader.readShort(2));
        // Offset 2 plus index 4 reaches byte 6, the end of the four limit bytes, so zero comes
        // back.
        assertEquals(0, reader.readShort(4));
    }
}
