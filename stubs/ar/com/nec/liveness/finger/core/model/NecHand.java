/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves): one value per finger of a hand, thumb first.
 */
package ar.com.nec.liveness.finger.core.model;

import java.util.ArrayList;
import java.util.Arrays;

public class NecHand<T> {
    private final T thumb;
    private final T index;
    private final T middle;
    private final T ring;
    private final T little;

    public NecHand(T thumb, T index, T middle, T ring, T little) {
        this.thumb = thumb;
        this.index = index;
        this.middle = middle;
        this.ring = ring;
        this.little = little;
    }

    /** Thumb, index, middle, ring, little: all five, in that order. */
    public ArrayList<T> toArrayList() {
        return new ArrayList<>(Arrays.asList(thumb, index, middle, ring, little));
    }
}
