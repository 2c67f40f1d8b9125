/*
 * Reads a zip entry by entry and writes each file under the destination folder, creating folders
 * as needed. It throws ZipException on an entry that would land outside that folder and on an
 * archive with no entries.
 */
package app.emoji.loader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded package zip into a folder, keeping the entries' relative paths.
 */
public class ZipExtractor {

    public void extract(File zipFile, String destDir) throws IOException {
        File dest = new File(destDir);
        // The trailing separator stops a sibling such as "dest2" from passing the prefix test for
        // "dest".
        String destPath = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[4096];
            boolean any = false;
            while ((entry = in.getNextEntry()) != null) {
                any = true;
                File out = new File(dest, entry.getName());
                // Canonical paths resolve ".." and links, so an entry named "../x" is refused
                // before anything is written for it.
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    throw new ZipException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A zip may list a file without its folder entries, so the parent folders are made
                // here.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        os.write(buffer, 0, count);
                    }
                }
            }
            if (!any) {
                throw new ZipException("empty or not a zip: " + zipFile);
            }
        }
    }
}
