// Stand-in for the session-replay library's small helpers (exhaustive, TimeProvider, TimeHelper); not served by any registry.
package com.dynatrace.android.sessionreplay.core.utils

/** Makes a `when` an expression, so the compiler asks for every branch. */
val <T> T.exhaustive: T
    get() = this

fun interface TimeProvider {
    fun now(): Long
}

class TimeHelper(private val timeProvider: TimeProvider) {
    fun elapsedSince(time: Long): Long = timeProvider.now() - time
}
