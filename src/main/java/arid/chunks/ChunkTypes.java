/*
 * Holds chunk type ids as four ASCII bytes; the private constructor blocks instances.
 */
package arid.chunks;

/**
 * Ids of the PNG chunk types.
 */
public final class ChunkTypes {
    /** IDAT: image data. */
    public static final byte[] DATA = {'I', 'D', 'A', 'T'};

    private ChunkTypes() {
    }
}
