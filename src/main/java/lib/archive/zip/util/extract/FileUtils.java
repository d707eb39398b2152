package lib.archive.zip.util.extract;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip archive into a folder (the zipFile argument names the archive, location the
 * folder). The constructor makes the target folder; extract writes every entry of the archive
 * under it, folders included.
 */
public class FileUtils {

	/**
	 * Only creates location; the archive itself is read by extract.
	 */
	public FileUtils(String zipFile, String location) {
		new File(location).mkdirs();
	}

	/**
	 * Extracts zipFile into location, keeping the folders of the archive. Entries that would land
	 * outside location are skipped. Returns false when the archive cannot be read.
	 */
	public static boolean extract(String zipFile, String location) {
		try {
			File base = new File(location);
			base.mkdirs();
			// The trailing separator keeps a sibling such as /data/book7x from passing the prefix
			// test for /data/book7.
			String basePath = base.getCanonicalPath() + File.separator;
			ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
			try {
				byte[] buffer = new byte[8192];
				ZipEntry entry;
				while ((entry = zin.getNextEntry()) != null) {
					File target = new File(base, entry.getName());
					// Names using .. or absolute paths that resolve outside location are skipped,
					// not written.
					if (!(target.getCanonicalPath() + File.separator).startsWith(basePath)) {
						continue;
					}
					if (entry.isDirectory()) {
						target.mkdirs();
					} else {
						// Parent folders are made here because an archive need not list a folder
						// entry before its files.
						target.getParentFile().mkdirs();
						OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
						try {
							copy(zin, out, buffer);
						} finally {
							out.close();
						}
					}
					zin.closeEntry();
				}
			} finally {
				zin.close();
			}
			return true;
		} catch (IOException e) {
			// Any read or write error stops the whole extraction. Files already written stay in
			// place.
			e.printStackTrace();
			return false;
		}
	}

	private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
		int count;
		// read returns -1 at the end of the current entry, not at the end of the archive.
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
	}
}
