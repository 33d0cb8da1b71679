/*
 * Incrementally parses one ZIP local file header at a time from chunks that may split it anywhere.
 * feed copies bytes into an internal buffer until the fixed 30-byte part, and then the full
 * header, are present. buildEntry turns the buffered header into a d0_2 and resets the parser for
 * the next header. State persists between feed calls, so a header can arrive over many writes.
 */
package app.oblanex;

import java.util.Arrays;

public final class ZipLocalHeaderParser {

    public byte[] buffer;
    public int bufferedCount;
    public long signature;
    public boolean invalid;
    public int headerLength;
    public int nameLength;
    public long compressedSize;
    public int compressionMethod;
    public String fileName;

    public final int feed(byte[] data, int offset, int length) {
        int read = fillHeader(30, data, offset, length);
        if (read == -1) {
            return -1;
        }
        // signature stays -1 only until the fixed part is first complete, so these fields are read
        // once per header even across repeated feed calls.
        if (signature == -1) {
            signature = FileDigestUtil.readUInt32(buffer, 0);
            // Local file header signature "PK\3\4".
            if (signature == 67324752) {
                invalid = false;
                compressedSize = FileDigestUtil.readUInt32(buffer, 18);
                compressionMethod = FileDigestUtil.readUInt16(buffer, 8);
                nameLength = FileDigestUtil.readUInt16(buffer, 26);
                // The header size is the 30-byte fixed part plus the name length plus the 16-bit
                // length at offset 28; an unrecognised signature leaves headerLength at 30.
                headerLength = 30 + nameLength + FileDigestUtil.readUInt16(buffer, 28);
                int capacity = buffer.length;
                if (capacity < headerLength) {
                    do {
                        // Doubling from 4096 reaches any required size; for example, a 5000-byte
                        // header grows the buffer to 8192.
                        capacity += capacity;
                    } while (capacity < headerLength);
                    buffer = Arrays.copyOf(buffer, capacity);
                }
            } else {
                invalid = true;
            }
        }
        int nameRead = fillHeader(headerLength, data, offset + read, length - read);
        if (nameRead == -1) {
            return -1;
        }
        int total = read + nameRead;
        if (!invalid && fileName == null) {
            fileName = new String(buffer, 30, nameLength);
        }
        return total;
    }

    public final a2_2 buildEntry() {
        // Only the complete path resets the parser; the other path returns an entry holding the
        // buffered prefix and keeps all state.
        if (bufferedCount < headerLength) {
            return new d0_2(
                    fileName,
                    compressedSize,
                    compressionMethod,
                    true,
                    invalid,
                    Arrays.copyOf(buffer, bufferedCount));
        }
        d0_2 entry = new d0_2(
                fileName,
                compressedSize,
                compressionMethod,
                false,
                invalid,
                Arrays.copyOf(buffer, headerLength));
        reset();
        return entry;
    }

    // Returns -1 while fewer than expectedLength bytes are buffered.
    public final int fillHeader(int expectedLength, byte[] data, int offset, int length) {
        int missing = expectedLength - bufferedCount;
        if (missing <= 0) {
            return 0;
        }
        int toCopy = Math.min(length, missing);
        System.arraycopy(data, offset, buffer, bufferedCount, toCopy);
        bufferedCount += toCopy;
        // On success, returns only the bytes copied by this call, so feed's sum tells the caller
        // how much input it consumed; returns 0 when enough bytes were already buffered.
        return bufferedCount < expectedLength ? -1 : toCopy;
    }

    public final void reset() {
        bufferedCount = 0;
        signature = -1L;
        invalid = false;
        headerLength = 30;
        nameLength = -1;
        compressedSize = -1L;
        compressionMethod = -1;
        fileName = null;
    }

    public ZipLocalHeaderParser() {
        buffer = new byte[4096];
        reset();
    }
}
