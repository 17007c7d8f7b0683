/*
 * LManager answers through this: onSuccess with itself, or onFailure with false.
 */
package com.sysabex.app;

public interface LicenseCallback {
    void onFailure(boolean connectionFailed);

    void onSuccess(LManager manager);
}
