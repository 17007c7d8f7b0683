/*
 * Checks that ChunkStreamWriter with a block size of 8 writes only full IDAT chunks and keeps the
 * rest pending.
 */
package arid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChunkStreamWriterTest {
    @Test
    public void writesImageDataInChunksOfAtMostTheBlockSize() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ChunkStreamWriter writer = new ChunkStreamWriter(out, 8);

        for (int i = 0; i < 20; i++) {
            // Fills the next free slot, 8 minus remaining, then advance(1) counts it.
            writer.buffer[8 - writer.remaining] = (byte) i;
            writer.advance(1);
        }

        ByteBuffer written = ByteBuffer.wrap(out.toByteArray());
        List<Integer> lengths = new ArrayList<>();
        while (written.hasRemaining()) {
            int length = written.getInt();
            byte[] id = new byte[4];
            written.get(id);
            assertEquals("IDAT", new String(id));
            // Skips the data and the 4 bytes after it; each chunk is a length, an id, the data and
            // 4 more bytes.
            written.position(written.position() + length + 4);
            lengths.add(length);
        }
        // 20 bytes give two chunks of 8, leaving 4 pending.
        assertEquals(Arrays.asList(8, 8), lengths);
        assertEquals(4, writer.pending);
    }
}
