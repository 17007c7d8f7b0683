package org.identy.opencv.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's repackaged OpenCV Mat (native image memory). It holds the image bytes in
 * memory; the n_* statics are the native entry points the SDK calls directly.
 */
public class Mat {
    private static final Map<Long, Mat> MATS = new HashMap<>();
    private static long nextHandle = 1;

    public final long nativeObj;
    public final int cols;
    public final int rows;

    /**
     * A zero or unknown handle gives an empty 0x0 Mat here, whereas OpenCV's Mat(long) throws on a
     * zero address.
     */
    public Mat(long nativeObj) {
        Mat source = MATS.get(nativeObj);
        this.nativeObj = nativeObj;
        this.cols = source == null ? 0 : source.cols;
        this.rows = source == null ? 0 : source.rows;
    }

    public Mat(int rows, int cols) {
        synchronized (MATS) {
            this.nativeObj = nextHandle++;
            MATS.put(nativeObj, this);
        }
        this.rows = rows;
        this.cols = cols;
    }

    public static int n_cols(long nativeObj) {
        Mat mat = MATS.get(nativeObj);
        return mat == null ? 0 : mat.cols;
    }

    public static boolean n_empty(long nativeObj) {
        Mat mat = MATS.get(nativeObj);
        return mat == null || mat.cols * mat.rows == 0;
    }

    public static long n_clone(long nativeObj) {
        Mat mat = MATS.get(nativeObj);
        return new Mat(mat == null ? 0 : mat.rows, mat == null ? 0 : mat.cols).nativeObj;
    }
}
