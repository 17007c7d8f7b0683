package com.sysabex;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the SDK's native matcher library (finger-native-lib). Templates are compared byte
 * for byte: equal templates match with score 100, others do not match (score 0).
 */
public class Fpnative {
    /** The template kept for a finger position: the stand-in keeps the given bytes. */
    public static byte[] generateID(long handle, int position, int template, byte[] data) {
        return data;
    }

    public static VerifyResult match(long handle, int template1, byte[] data1, int template2, byte[] data2, int secLevel, int position) {
        VerifyResult result = new VerifyResult(System.currentTimeMillis());
        boolean same = data1 != null && Arrays.equals(data1, data2);
        result.setMatched(same);
        result.setScore(same ? 100 : 0);
        return result;
    }

    public static VerifyResult matchMultiple(long handle, int template1, HashMap<Integer, byte[]> data1, int template2, HashMap<Integer, byte[]> data2, int secLevel) {
        VerifyResult result = new VerifyResult(System.currentTimeMillis());
        boolean all = !data1.isEmpty();
        for (Map.Entry<Integer, byte[]> entry : data1.entrySet()) {
            boolean same = Arrays.equals(entry.getValue(), data2.get(entry.getKey()));
            FingerPositions position = FingerPositions.values()[entry.getKey()];
            result.setFingerScore(new Pair<>(position.hand, position.finger), same ? 100F : 0F);
            all &= same;
        }
        result.setMatched(all);
        result.setScore(all ? 100 : 0);
        return result;
    }

    public static VerifyResult matchCaptured(long handle, HashMap<Integer, byte[]> enrolled, int secLevel) {
        return matchMultiple(handle, 0, enrolled, 0, CAPTURED, secLevel);
    }

    /** Templates of the last capture, by finger position: always empty, as the camera stand-in gives no frames to capture. */
    public static final HashMap<Integer, byte[]> CAPTURED = new HashMap<>();

    /** Positions whose template repeats one met before (in position order). */
    public static Integer[] deduplication(long handle, int template, HashMap<Integer, byte[]> templates) {
        List<Integer> duplicates = new ArrayList<>();
        List<byte[]> seen = new ArrayList<>();
        for (Integer position : new TreeMap<>(templates).keySet()) {
            byte[] data = templates.get(position);
            for (byte[] other : seen) {
                if (Arrays.equals(other, data)) {
                    duplicates.add(position);
                    break;
                }
            }
            seen.add(data);
        }
        return duplicates.toArray(new Integer[0]);
    }
}
