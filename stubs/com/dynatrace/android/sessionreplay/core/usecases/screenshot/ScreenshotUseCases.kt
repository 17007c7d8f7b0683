// Stand-in for the session-replay library's screenshot use cases (not served by any registry).
package com.dynatrace.android.sessionreplay.core.usecases.screenshot

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeSessionUseCase
import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfo
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.FileError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob
import com.dynatrace.android.sessionreplay.model.ScreenshotParams
import com.dynatrace.android.sessionreplay.model.SessionLog

/** Screenshots still named by a stored event or a screenshot job. */
internal class GetAllActiveScreenshotIdsUseCase(
    private val getAllEventsUseCase: UseCase<Any?, List<Event>>,
    private val getAllScreenshotJobsUseCase: UseCase<Any?, List<ScreenshotJob>>,
) : UseCase<Any?, Set<String>> {
    override fun start(params: Any?): Set<String> =
        getAllEventsUseCase.start(null).mapNotNull { it.screenshotId }.toSet() +
            getAllScreenshotJobsUseCase.start(null).map { it.screenshotId }
}

/** Saves to the final folder; when the folder is full the session is purged and the save tried once more. */
internal class StoreScreenshotUseCase(
    private val saveScreenshotUseCase: UseCase<ScreenshotParams, Result<ScreenshotInfo, FileError>>,
    private val purgeSessionUseCase: PurgeSessionUseCase,
    private val saveLogUseCase: UseCase<SessionLog, Boolean>,
) : UseCase<ScreenshotParams, Result<ScreenshotInfo, FileError>> {
    override fun start(params: ScreenshotParams): Result<ScreenshotInfo, FileError> {
        val saved = saveScreenshotUseCase.start(params)
        if (saved !is Result.Error || saved.error != FileError.LimitReached) return saved
        saveLogUseCase.start(SessionLog(params.visitId, "Screenshot storage full, session trimmed"))
        purgeSessionUseCase.start(params.visitId)
        return saveScreenshotUseCase.start(params)
    }
}

internal class MoveScreenshotFromTmpUseCase(
    private val getTmpScreenshotUseCase: UseCase<String, Result<ByteArray, FileError>>,
    private val storeScreenshotUseCase: StoreScreenshotUseCase,
    private val deleteTmpScreenshotUseCase: UseCase<String, Boolean>,
) : UseCase<ScreenshotParams, Result<ScreenshotInfo, FileError>> {
    override fun start(params: ScreenshotParams): Result<ScreenshotInfo, FileError> {
        val bytes = when (val tmp = getTmpScreenshotUseCase.start(params.screenshotId)) {
            is Result.Success -> tmp.data
            is Result.Error -> return tmp
        }
        val stored = storeScreenshotUseCase.start(ScreenshotParams(params.visitId, params.screenshotId, bytes))
        deleteTmpScreenshotUseCase.start(params.screenshotId)
        return stored
    }
}

/** Saves into the final folder unless it already holds [maxBytes]. */
internal class SaveScreenshotUseCase(
    private val finalImageDAO: com.dynatrace.android.sessionreplay.data.daos.ImageDAO,
    private val maxBytes: Long,
) : UseCase<ScreenshotParams, Result<ScreenshotInfo, FileError>> {
    override fun start(params: ScreenshotParams): Result<ScreenshotInfo, FileError> {
        val used = (finalImageDAO.getCurrentStorageSize() as? Result.Success)?.data ?: 0L
        if (used + (params.bytes?.size ?: 0) > maxBytes) return Result.Error(FileError.LimitReached)
        return finalImageDAO.save(params.screenshotId, params.bytes ?: ByteArray(0))
    }
}
