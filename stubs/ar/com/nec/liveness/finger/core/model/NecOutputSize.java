/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves): the size of the output images.
 */
package ar.com.nec.liveness.finger.core.model;

public class NecOutputSize {
    private final int width;
    private final int height;

    public NecOutputSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
