/*
 * Hashes a list of files with SHA-256 into one Base64 string. It also reads little-endian unsigned
 * integers, which ZipLocalHeaderParser uses.
 */
package app.oblanex;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class FileDigestUtil {

    public static String computeDigest(List files)
            throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        // All files feed one digest in list order, so the result is the hash of their
        // concatenation, and reordering the list changes it.
        for (File file : (List<File>) files) {
            InputStream input = new FileInputStream(file);
            try {
                int read;
                do {
                    read = input.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
            } catch (Throwable e) {
                // On a read failure the file is closed quietly and the original error is rethrown,
                // so an error from close never hides it.
                try {
                    input.close();
                } catch (Throwable ignored) {
                }
                throw e;
            }
            input.close();
        }
        return Base64.encodeToString(digest.digest(), 11);
    }

    // Little-endian unsigned 16-bit value.
    public static int readUInt16(byte[] data, int offset) {
        // Masking with 0xFF stops sign extension: bytes 0x34, 0x12 give 0x1234, and a byte 0xFF
        // counts as 255 rather than -1.
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    // Little-endian unsigned 32-bit value.
    public static long readUInt32(byte[] data, int offset) {
        long low = readUInt16(data, offset);
        long high = readUInt16(data, offset + 2);
        return ((high << 16) | low) & 0xFFFFFFFFL;
    }
}
