/*
 * Unchecked error carrying only a message, so writers need not declare it.
 */
package arid;

/**
 * Thrown when more bytes are written than the chunk buffer holds.
 */
public class PngjOutputException extends RuntimeException {
    public PngjOutputException(String message) {
        super(message);
    }
}
