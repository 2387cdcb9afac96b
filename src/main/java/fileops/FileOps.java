/*
 * Wraps file deletion and replacement behind an interface, with a shared default implementation in
 * DEFAULT. deleteRecursively empties a directory depth first and leaves the directory itself in
 * place. deleteFile and replaceFile report failures as IOExceptions that their signatures do not
 * declare.
 */
package fileops;

import java.io.File;
import java.io.IOException;

public interface FileOps {

    void deleteRecursively(File directory) throws IOException;

    void deleteFile(File file);

    void replaceFile(File source, File target);

    FileOps DEFAULT = new DefaultFileOps();

    class DefaultFileOps implements FileOps {

        @Override
        public void deleteRecursively(File directory) throws IOException {
            // listFiles gives null when the path is not a directory or cannot be read.
            File[] children = directory.listFiles();
            if (children == null) {
                throw new IOException("not a readable directory: " + directory);
            }
            for (File child : children) {
                // A directory's contents go first because File.delete fails on a non-empty
                // directory.
                if (child.isDirectory()) {
                    deleteRecursively(child);
                }
                if (!child.delete()) {
                    throw new IOException("failed to delete " + child);
                }
            }
        }

        @Override
        public void deleteFile(File file) {
            if (file.delete() == false) {
                // A failed delete is an error only if the file still exists, so deleting a missing
                // file succeeds quietly.
                if (file.exists()){
                    throw sneakyThrow(new IOException("failed to delete " + file));
                }
            }
        }

        @Override
        public void replaceFile(File source, File target) {
            // The target is deleted first because File.renameTo onto an existing file is
            // platform-dependent.
            deleteFile(target);
            if (!source.renameTo(target)) {
                throw sneakyThrow(new IOException("failed to rename " + source + " to " + target));
            }
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The erased cast lets the original exception leave unchanged. The RuntimeException
            // return type lets callers write throw sneakyThrow(...), although the method never
            // returns.
            throw (T) thrown;
        }
    }
}
