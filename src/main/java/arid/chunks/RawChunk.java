/*
 * Serialises one PNG chunk in the order the format fixes: four length bytes, four id bytes, the
 * data, then a CRC-32 taken over id and data together.
 */
package arid.chunks;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.zip.CRC32;

/**
 * One PNG chunk as written to the stream: length, id, the first {@code length} bytes of data, CRC.
 */
public class RawChunk {
    public final int length;
    public final byte[] id;
    public byte[] data;

    /**
     * With alloc false, data stays null, so the caller must set it before writeTo whenever length
     * is above zero.
     */
    public RawChunk(int length, byte[] id, boolean alloc) {
        this.length = length;
        this.id = id;
        if (alloc) {
            data = new byte[length];
        }
    }

    public void writeTo(OutputStream out) {
        try {
            // Big-endian length: 300 is written as the bytes 0, 0, 1, 44.
            out.write(new byte[]{(byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length});
            out.write(id);
            CRC32 crc = new CRC32();
            crc.update(id);
            // A zero-length chunk skips the data entirely, so data may be null then.
            if (length > 0) {
                out.write(data, 0, length);
                crc.update(data, 0, length);
            }
            long value = crc.getValue();
            out.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, which is why writeTo declares no exception.
            throw new UncheckedIOException(e);
        }
    }
}
