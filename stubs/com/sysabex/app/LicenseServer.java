package com.sysabex.app;

import java.util.List;

/**
 * Stand-in for the SDK maker's licence server: it refuses every licence and every transaction.
 */
public class LicenseServer {
    public static boolean validate(byte[] licence, String product, String version) {
        return false;
    }

    public static boolean sendTransactions(List<String> transactions) {
        return false;
    }
}
