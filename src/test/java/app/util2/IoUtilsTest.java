/*
 * Checks IoUtils.copy and closeQuietly. Both streams are wrapped so that their close calls bump
 * one shared counter, which shows whether copy closed them. copy must return the byte count and
 * leave the streams open when its flag is false. With the flag true it must close both, even after
 * a read fails. closeQuietly must accept null and swallow an IOException thrown by close.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class IoUtilsTest {
    private final AtomicInteger closes = new AtomicInteger();
    /**
     * The output's close only counts, so its bytes stay readable through size afterwards.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream() {
        @Override
        public void close() {
            closes.incrementAndGet();
        }
    };

    private InputStream input(InputStream in) {
        return new FilterInputStream(in) {
            @Override
            public void close() {
                closes.incrementAndGet();
            }
        };
    }

    @Test
    public void copyCountsEveryByteAndClosesOnlyWhenAsked() throws IOException {
        // All 3000 bytes are counted and written, and with the flag false nothing is closed.
        assertEquals(3000, IoUtils.copy(input(new ByteArrayInputStream(new byte[3000])), out, false));
        assertEquals(3000, out.size());
        assertEquals(0, closes.get());
        assertEquals(5, IoUtils.copy(input(new ByteArrayInputStream(new byte[5])), out, true));
        // One copy with the flag true closes both streams, taking the counter from 0 to 2.
        assertEquals(2, closes.get());
    }

    @Test
    public void failedCopyStillClosesAndCloseQuietlySwallowsErrors() {
        InputStream failing = input(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        });
        assertThrows(IOException.class, () -> IoUtils.copy(failing, out, true));
        // The counter starts at zero in this test instance, so 2 means both the failing input and
        // the output were closed despite the exception.
        assertEquals(2, closes.get());
        IoUtils.closeQuietly(null);
        IoUtils.closeQuietly(() -> {
            throw new IOException("close");
        });
    }
}
