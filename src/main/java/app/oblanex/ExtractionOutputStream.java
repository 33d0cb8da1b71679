/*
 * Splits an incoming byte stream of ZIP local entries: a ZipLocalHeaderParser collects each header
 * across write calls, and the parsed entry decides where the following bytes go. Depending on the
 * entry's flags, the data is written to a file under outputDir, or the header and data are
 * forwarded to callback with their positions. remaining counts data bytes left in the current
 * entry, and written counts bytes forwarded in the d() case. When both are zero, the next bytes
 * start a header.
 */
package app.oblanex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ExtractionOutputStream extends OutputStream {

    public final File outputDir;
    public final com.google.android.play.core.assetpacks.p_2 callback;
    public final ZipLocalHeaderParser parser = new ZipLocalHeaderParser();
    public d0_2 currentEntry;
    public FileOutputStream currentFile;
    public long remaining;
    public long written;

    public ExtractionOutputStream(
            File outputDir,
            com.google.android.play.core.assetpacks.p_2 callback) {
        this.outputDir = outputDir;
        this.callback = callback;
    }

    @Override
    public final void write(int value) throws IOException {
        write(new byte[]{(byte) value}, 0, 1);
    }

    @Override
    public final void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public final void write(byte[] data, int offset, int length) throws IOException {
        while (length > 0) {
            // Between entries: parse the next local file header first.
            if (remaining == 0 && written == 0) {
                int parsed = parser.feed(data, offset, length);
                // -1 means every byte of this call went into the parser buffer without completing
                // a header, so the next write resumes parsing.
                if (parsed == -1) {
                    return;
                }
                offset += parsed;
                length -= parsed;
                a2_2 entry = parser.buildEntry();
                currentEntry = (d0_2) entry;
                if (entry.d()) {
                    remaining = 0L;
                    callback.k(currentEntry.f(), currentEntry.f().length);
                    written = currentEntry.f().length;
                } else if (!currentEntry.h() || currentEntry.g()) {
                    byte[] header = currentEntry.f();
                    callback.k(header, header.length);
                    remaining = currentEntry.b();
                } else {
                    callback.i(currentEntry.f());
                    File outputFile = new File(outputDir, currentEntry.c());
                    // Canonical paths resolve links and .. segments, so a name of ../x under
                    // /data/out resolves to /data/x and is rejected; the appended separator also
                    // rejects outputDir itself.
                    if (!outputFile.getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Entry is outside of the target directory");
                    }
                    outputFile.getParentFile().mkdirs();
                    remaining = currentEntry.b();
                    currentFile = new FileOutputStream(outputFile);
                }
            }
            if (currentEntry.g()) {
                continue;
            }
            int count = length;
            if (currentEntry.d()) {
                callback.d(written, data, offset, count);
                written += count;
            } else if (currentEntry.h()) {
                // Capping at remaining keeps the next header's bytes out of this file; once
                // remaining reaches zero the file is closed and the loop parses the next header.
                count = (int) Math.min(count, remaining);
                currentFile.write(data, offset, count);
                remaining -= count;
                if (remaining == 0) {
                    currentFile.close();
                }
            } else {
                count = (int) Math.min(count, remaining);
                com.google.android.play.core.assetpacks.p_2 p2 = callback;
                long headerSize = currentEntry.f().length;
                // The position counts from the start of the header: with a 40-byte header, b() of
                // 100 and remaining 100, the first chunk lands at 40, and after 60 bytes the next
                // chunk lands at 100.
                p2.d(headerSize + currentEntry.b() - remaining, data, offset, count);
                remaining -= count;
            }
            offset += count;
            length -= count;
        }
    }
}
