package app.util2;

import androidx.annotation.RecentlyNonNull;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility methods for reading and writing to streams.
 */
@Deprecated
public final class IoUtils {

    /**
     * Copies the contents of the {@link InputStream} to the {@link OutputStream}.
     *
     * If closeStreams is true, then we make sure to close both streams regardless of success or
     * failure. Otherwise, neither stream will be closed after this method completes.
     *
     * @param inputStream the {@code InputStream} to read data from.
     * @param outputStream the {@code OutputStream} to write data to.
     * @param closeStreams Whether we should close both streams after the method completes.
     * @return The total number of bytes copied
     */
    @Deprecated
    public static long copy(
            @RecentlyNonNull final InputStream inputStream,
            @RecentlyNonNull final OutputStream outputStream,
            final boolean closeStreams
    ) throws IOException {
        // The total is a long, so copies larger than 2 GB do not overflow the count.
        long bytesCopied = 0;
        try {
            // Use a temporary buffer to copy from one stream to the next.
            final byte[] buffer = new byte[1024];
            int read;
            // A read may return fewer than 1024 bytes, so only the count actually read is written
            // and added.
            while ((read = inputStream.read(buffer, 0, 1024)) != -1) {
                bytesCopied += read;
                outputStream.write(buffer, 0, read);
            }
        } finally {
            // When closeStreams is false, the caller keeps ownership and must close both streams.
            // Quiet closing stops a close error from replacing an exception thrown by the copy.
            if (closeStreams) {
                // Always close the streams and do so silently.
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
        return bytesCopied;
    }

    /** Closes the specified {@code Closeable} instance, ignoring any {@link IOException}. */
    public static void closeQuietly(final Closeable closeable) {
        try {
            // A null argument is accepted and does nothing.
            if (closeable != null) {
                closeable.close();
            }
        } catch (final IOException e) {
        }
    }
}
