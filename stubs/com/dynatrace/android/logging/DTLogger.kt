// Stand-in for the monitoring library's logger (com.dynatrace.android.logging.DTLogger, not served by any registry): writes to logcat.
package com.dynatrace.android.logging

import android.util.Log

object DTLogger {
    private const val TAG = "SessionReplay"

    fun info(message: String) { Log.i(TAG, message) }
    fun warning(message: String) { Log.w(TAG, message) }
    fun error(message: String) { Log.e(TAG, message) }
    fun tracking(message: String) { Log.d(TAG, message) }
}
