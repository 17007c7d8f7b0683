// Stand-in for the session-replay library's trim use cases (not served by any registry).
package com.dynatrace.android.sessionreplay.core.usecases.trim

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.DeleteEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.SessionLog

/** Picks the older half of the events (in time order) for removal. */
internal class TrimEventsUseCase : UseCase<List<Event>, List<Event>> {
    override fun start(params: List<Event>): List<Event> = params.sortedBy { it.startTime }.take((params.size + 1) / 2)
}

internal class TrimSessionUseCase(
    private val getAllEventsByVisitIdUseCase: GetAllEventsByVisitIdUseCase,
    private val trimEventsUseCase: TrimEventsUseCase,
    private val deleteEventsUseCase: DeleteEventsUseCase,
    private val saveLogUseCase: UseCase<SessionLog, Boolean>,
) : UseCase<String, Unit> {
    override fun start(params: String) {
        val trimmed = trimEventsUseCase.start(getAllEventsByVisitIdUseCase.start(params))
        deleteEventsUseCase.start(ArrayList(trimmed))
        saveLogUseCase.start(SessionLog(params, "Session trimmed: ${trimmed.size} events removed"))
    }
}
