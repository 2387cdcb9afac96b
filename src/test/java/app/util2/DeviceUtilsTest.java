/*
 * Covers three device helpers under Robolectric. The process name must equal the trimmed /proc
 * cmdline of the running process. A package's signature digest is the SHA-1 of its signature bytes
 * only when exactly one signature is installed. Reporting a crash to DropBox with a null context
 * logs an error under the CrashUtils tag instead of throwing.
 */
package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    @Test
    public void processNameIsReadFromProc() throws Exception {
        int pid = (int) ProcessHandle.current().pid();
        // ShadowProcess is given the real pid, so the helper reads this JVM's own /proc entry; the
        // test therefore needs a /proc file system.
        ShadowProcess.setPid(pid);
        String cmdline = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline"))).trim();
        assertEquals(cmdline, ProcessUtils.getProcessName());
    }

    @Test
    public void signatureDigestOnlyForASingleSignature() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        install(context, "one", new Signature(new byte[] {1, 2, 3}));
        install(context, "two", new Signature(new byte[] {1}), new Signature(new byte[] {2}));
        install(context, "none");
        // For package "one" the expected digest is SHA-1 over the three bytes 1, 2, 3.
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(new byte[] {1, 2, 3});
        assertArrayEquals(sha1, PackageSignatures.getSignatureDigest(context, "one"));
        // Two signatures give null, as does a package with none.
        assertNull(PackageSignatures.getSignatureDigest(context, "two"));
        assertNull(PackageSignatures.getSignatureDigest(context, "none"));
    }

    private static void install(Context context, String name, Signature... signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.signatures = signatures;
        // Installing through the shadow package manager makes the PackageInfo, with its
        // signatures, visible to package lookups by the code under test.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void reportToDropBoxLogsInsteadOfThrowing() {
        // With a null context the DropBox step fails, and the helper must catch that and log this
        // exact message.
        CrashUtils.reportToDropBox(null, new RuntimeException());
        assertEquals("Error adding exception to DropBox!", ShadowLog.getLogsForTag("CrashUtils").get(0).msg);
    }
}
