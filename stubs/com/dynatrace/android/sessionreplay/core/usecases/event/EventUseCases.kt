// Stand-in for the session-replay library's event use cases (not served by any registry).
package com.dynatrace.android.sessionreplay.core.usecases.event

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.MoveScreenshotFromTmpUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetSessionUseCase
import com.dynatrace.android.sessionreplay.data.daos.sqlite.ReplayStore
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.EventType
import com.dynatrace.android.sessionreplay.model.RageTapParams
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotParams
import com.dynatrace.android.sessionreplay.model.TrackEventParams
import com.dynatrace.android.sessionreplay.model.UIEvent

internal class GetAllEventsByVisitIdUseCase(private val store: ReplayStore) : UseCase<String, List<Event>> {
    override fun start(params: String): List<Event> = store.getEvents(params)
}

internal class DeleteEventsUseCase(private val store: ReplayStore) : UseCase<ArrayList<Event>, Unit> {
    override fun start(params: ArrayList<Event>) = store.deleteEvents(params.map { it.id })
}

/** Stores an event of a known session; its screenshot goes from the temporary to the final folder first. */
internal class TrackEventUseCase(
    private val saveEventUseCase: UseCase<TrackEventParams, Boolean>,
    private val getSessionUseCase: GetSessionUseCase,
    private val moveScreenshotFromTmpUseCase: MoveScreenshotFromTmpUseCase,
) : UseCase<TrackEventParams, Boolean> {
    override fun start(params: TrackEventParams): Boolean {
        if (getSessionUseCase.start(params.visitId) !is Result.Success) {
            DTLogger.warning("No session ${params.visitId}, event dropped")
            return false
        }
        val event = params.event
        event.screenshotId?.let { id ->
            when (val moved = moveScreenshotFromTmpUseCase.start(ScreenshotParams(params.visitId, id))) {
                is Result.Success -> event.screenshotSize = moved.data.size
                is Result.Error -> event.screenshotId = null
            }
        }
        return saveEventUseCase.start(params)
    }
}

/** Three touches or more within the window make the last touch a rage tap. */
internal class TrackRageTapUseCase(
    private val getAllEventsBetweenSystemTimesUseCase: UseCase<RageTapParams, List<Event>>,
    private val updateRageTapTouchesUseCase: UseCase<UIEvent, Unit>,
) : UseCase<RageTapParams, Boolean> {
    override fun start(params: RageTapParams): Boolean {
        val touches = getAllEventsBetweenSystemTimesUseCase.start(params).filterIsInstance<UIEvent>().filter { it.type == EventType.TOUCH }
        if (touches.size < MIN_TOUCHES) return false
        updateRageTapTouchesUseCase.start(touches.last().also { it.rageTap = touches.size })
        return true
    }

    companion object {
        const val MIN_TOUCHES = 3
    }
}
