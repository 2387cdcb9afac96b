package app.util2;

import android.os.StrictMode;

import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Support for current process information gathering.
 */
public final class ProcessUtils {

    /** Our process ID. */
    public static int pid;

    /** Our process name. */
    public static String processName;

    /**
     * Returns the name of this process, read from its command line in /proc.
     * Returns null if the process name could not be found.
     **/
    @RecentlyNullable
    public static String getProcessName() {
        // The name is cached after the first successful read; a failed read leaves it null, so
        // later calls try again.
        if (processName == null) {
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }

            // Only a positive pid is read; otherwise the method returns null.
            if (pid > 0) {
                // Read the process commandline from /proc.
                BufferedReader cmdlineReader = null;
                try {
                    // Capacity 25 fits "/proc/", a pid and "/cmdline"; for example,
                    // /proc/12345/cmdline is 19 chars.
                    final String cmdlineFile = new StringBuilder(25)
                            .append("/proc/")
                            .append(pid)
                            .append("/cmdline")
                            .toString();
                    // Disk reads are allowed only while the file is opened, and the previous
                    // policy is restored in finally.
                    final StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        cmdlineReader = new BufferedReader(new FileReader(cmdlineFile));
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    final String cmdline = cmdlineReader.readLine();
                    Preconditions.checkNotNull(cmdline);
                    // trim also strips trailing NUL separators, because it removes every char up
                    // to and including space.
                    processName = cmdline.trim();
                } catch (final IOException ignored) {
                } finally {
                    // Close the reader whether or not reading succeeded.
                    IoUtils.closeQuietly(cmdlineReader);
                }
            }
        }
        return processName;
    }

}
