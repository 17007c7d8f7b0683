// Stand-in for the session-replay library's send-error handling (RetryManager, SessionErrorHandler); not served by any registry.
package com.dynatrace.android.sessionreplay.core.manager

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.executor.services.SessionStopHandler
import com.dynatrace.android.sessionreplay.core.usecases.sync.DeleteAllSyncDataUseCase

/** Counts failed sends in a row; shared by every handler. */
class RetryManager(private val maxFailures: Int = 3) {
    private var failures = 0

    @Synchronized
    fun registerFailure(): Boolean = ++failures < maxFailures

    @Synchronized
    fun reset() {
        failures = 0
    }
}

interface SessionErrorHandler {
    /** Returns true while sending may be retried later. */
    fun onSendError(visitId: String): Boolean
    fun onSessionExpired(visitId: String)
}

internal class SessionErrorHandlerImpl(
    private val deleteAllSyncDataUseCase: DeleteAllSyncDataUseCase,
    private val sessionStopHandler: SessionStopHandler,
    private val retryManager: RetryManager,
) : SessionErrorHandler {
    override fun onSendError(visitId: String): Boolean {
        if (retryManager.registerFailure()) return true
        DTLogger.error("Sending failed too often, sync data of $visitId dropped and replay stopped")
        deleteAllSyncDataUseCase.start(null)
        sessionStopHandler.stop()
        retryManager.reset()
        return false
    }

    override fun onSessionExpired(visitId: String) {
        DTLogger.info("Session $visitId expired")
    }
}
