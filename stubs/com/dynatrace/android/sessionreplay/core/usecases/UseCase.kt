// Stand-in for the session-replay library's use-case interface (not served by any registry).
package com.dynatrace.android.sessionreplay.core.usecases

fun interface UseCase<P, R> {
    fun start(params: P): R
}
