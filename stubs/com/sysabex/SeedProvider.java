package com.sysabex;

/**
 * Stand-in for the native session of the matcher library: hands out the handle that Fpnative
 * calls take (one per process).
 */
public class SeedProvider {
    private static final long HANDLE = 1L;

    public static Object dispatch(Object[] args, int key1, int key2, int time) {
        return HANDLE;
    }
}
