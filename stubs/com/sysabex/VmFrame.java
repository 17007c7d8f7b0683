package com.sysabex;

import android.os.Bundle;

/**
 * Stand-in for the app-protection runtime that the obfuscated code calls: it decodes nothing and
 * holds no hidden classes, so every lookup by index fails and the code it gates stays gated.
 */
public class VmFrame {
    public int register;
    public int result;
    public Object operand;
    public Object stackValue;

    public VmFrame(Object self, Bundle state) {
    }

    /** Runs one instruction; with no instruction tables there is nothing to run. */
    public int step(int instruction) {
        return 0;
    }
}
