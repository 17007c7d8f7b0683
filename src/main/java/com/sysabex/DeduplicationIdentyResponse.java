/*
 * Carries, for a DEDUP action, the finger positions whose templates repeat. The array is returned
 * exactly as it was stored.
 */
package com.sysabex;

/**
 * The answer of checkDeduplication: the finger positions whose template repeats another.
 */
public class DeduplicationIdentyResponse extends IdentyResponse {
    private final Integer[] duplicates;

    /**
     * The array is kept by reference, so later changes to it show through getDuplicates.
     */
    public DeduplicationIdentyResponse(Integer[] duplicates) {
        super(Action.DEDUP);
        this.duplicates = duplicates;
    }

    public Integer[] getDuplicates() {
        return duplicates;
    }
}
