// Stand-in for the session-replay library's tracking wiring (Injection and the shared pieces it holds: observer holder,
// UI state, screenshot handler, secured and masking checks); not served by any registry.
package com.dynatrace.android.sessionreplay.tracking

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.InputType
import android.view.View
import android.widget.TextView
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.utils.BitmapWrapper
import com.dynatrace.android.sessionreplay.data.daos.localstorage.LocalStorageImageDAO
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfigurationProvider
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import com.dynatrace.android.sessionreplay.tracking.validator.Validation
import java.lang.ref.WeakReference
import java.util.UUID

internal object Injection {
    lateinit var observerHolder: ObserverHolder
    lateinit var uiState: UIState
    lateinit var securedViewValidator: Validation<View>
    lateinit var maskingValidator: Validation<View>
    lateinit var screenshotHandler: ScreenshotHandler

    fun init(maskingConfigurationProvider: MaskingConfigurationProvider) {
        observerHolder = ObserverHolder()
        uiState = UIState()
        securedViewValidator = Validation { it is TextView && isPassword(it.inputType) }
        maskingValidator = Validation { securedViewValidator.validate(it) || maskingConfigurationProvider.isMasked(it) }
        screenshotHandler = ScreenshotHandler()
    }

    private fun isPassword(inputType: Int): Boolean {
        val variation = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        return variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
    }
}

internal class ObserverHolder {
    @Volatile
    var observer: TrackingObserver? = null

    fun notify(event: Event) {
        observer?.onEvent(event)
    }
}

internal class UIState {
    @Volatile
    var currentScreen: String? = null
    @Volatile
    var currentActivity: WeakReference<Activity>? = null
}

/** Draws a view into a bitmap and keeps it, WEBP-encoded, in the temporary screenshot folder. */
internal class ScreenshotHandler {
    fun capture(view: View): String? {
        if (view.width <= 0 || view.height <= 0) return null
        return try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val bytes = BitmapWrapper(bitmap).byteArray
            bitmap.recycle()
            val id = UUID.randomUUID().toString()
            if (LocalStorageImageDAO.Tmp(view.context.applicationContext).save(id, bytes) is com.dynatrace.android.sessionreplay.model.Result.Success) id else null
        } catch (e: RuntimeException) {
            DTLogger.error("Screenshot failed: $e")
            null
        }
    }
}
