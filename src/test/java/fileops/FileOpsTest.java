/*
 * Checks the three file helpers of FileOps.DEFAULT against real files in a JUnit TemporaryFolder,
 * which removes everything after each test. The cases are recursive delete, single delete and
 * replace by rename, each with the IOException expected when the file system operation does not
 * take effect.
 */
package fileops;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileOpsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deleteRecursivelyEmptiesTheDirectoryAndRejectsAFile() throws IOException {
        File dir = tmp.newFolder();
        new File(dir, "sub").mkdir();
        new File(dir, "sub/a").createNewFile();
        new File(dir, "b").createNewFile();
        // The empty listing shows that the contents are removed but dir itself stays; sub/a checks
        // that nested folders are entered.
        FileOps.DEFAULT.deleteRecursively(dir);
        assertArrayEquals(new String[0], dir.list());
        // A plain file instead of a directory is expected to throw.
        assertThrows(IOException.class, () -> FileOps.DEFAULT.deleteRecursively(tmp.newFile()));
    }

    @Test
    public void deleteFileFailsOnlyWhenTheFileStays() throws IOException {
        File dir = tmp.newFolder();
        // A file that does not exist counts as deleted, so no exception is expected.
        FileOps.DEFAULT.deleteFile(new File(dir, "missing"));
        new File(dir, "a").createNewFile();
        // dir still holds a, so deleting it fails and the directory stays, which must surface as
        // an IOException.
        assertThrows(IOException.class, () -> FileOps.DEFAULT.deleteFile(dir));
    }

    @Test
    public void replaceFileMovesTheSourceOverTheTarget() throws IOException {
        File source = tmp.newFile();
        Files.write(source.toPath(), "new".getBytes());
        File target = tmp.newFile();
        // target already exists, created empty by newFile, so the rename must overwrite it.
        FileOps.DEFAULT.replaceFile(source, target);
        assertEquals("new", new String(Files.readAllBytes(target.toPath())));
        assertFalse(source.exists());
        // The source is gone after the first move, so the second rename fails with a message
        // naming both paths.
        IOException e = assertThrows(IOException.class, () -> FileOps.DEFAULT.replaceFile(source, target));
        assertEquals("failed to rename " + source + " to " + target, e.getMessage());
    }
}
