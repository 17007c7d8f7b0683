/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves): a value per hand.
 */
package ar.com.nec.liveness.finger.core.model;

public class NecHands<T> {
    private final NecHand<T> left;
    private final NecHand<T> right;

    public NecHands(NecHand<T> left, NecHand<T> right) {
        this.left = left;
        this.right = right;
    }

    public NecHand<T> getLeft() {
        return left;
    }

    public NecHand<T> getRight() {
        return right;
    }
}
