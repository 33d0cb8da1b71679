/*
 * Presents a sequence of files as one InputStream, reading them in enumeration order and closing
 * each file once it is exhausted before the next is opened. The constructor opens the first file
 * straight away, so a missing first file fails during construction. An empty enumeration gives a
 * stream that is already at its end.
 */
package app.oblanex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileStream extends InputStream {

    public final Enumeration files;
    public FileInputStream currentStream;

    public ConcatenatedFileStream(Enumeration files) throws IOException {
        this.files = files;
        openNextFile();
    }

    /**
     * Closes the finished file before advancing; currentStream becomes null once the enumeration
     * is used up, which both read methods treat as end of stream.
     */
    public final void openNextFile() throws IOException {
        InputStream previous = currentStream;
        if (previous != null) {
            previous.close();
        }
        currentStream = files.hasMoreElements() ? new FileInputStream((File) files.nextElement()) : null;
    }

    @Override
    public void close() throws IOException {
        super.close();
        InputStream stream = currentStream;
        if (stream != null) {
            stream.close();
            currentStream = null;
        }
    }

    @Override
    public int read() throws IOException {
        while (true) {
            InputStream stream = currentStream;
            if (stream == null) {
                return -1;
            }
            int value = stream.read();
            if (value != -1) {
                return value;
            }
            openNextFile();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (currentStream == null) {
            return -1;
        }
        Objects.requireNonNull(buffer);
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }
        // A single call never spans two files: it returns what one file yields and moves on only
        // when that file reports no bytes.
        do {
            int read = currentStream.read(buffer, offset, length);
            if (read > 0) {
                return read;
            }
            openNextFile();
        } while (currentStream != null);
        return -1;
    }
}
