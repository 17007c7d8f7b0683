// Stand-in for the session-replay library's view check interface (not served by any registry).
package com.dynatrace.android.sessionreplay.tracking.validator

fun interface Validation<T> {
    fun validate(item: T): Boolean
}
