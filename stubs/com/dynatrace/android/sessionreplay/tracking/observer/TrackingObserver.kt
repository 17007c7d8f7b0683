// Stand-in for the session-replay library's tracking observer (not served by any registry).
package com.dynatrace.android.sessionreplay.tracking.observer

import com.dynatrace.android.sessionreplay.model.Event

/** Gets every recorded event (the replay agent stores them through the task queue). */
fun interface TrackingObserver {
    fun onEvent(event: Event)
}
