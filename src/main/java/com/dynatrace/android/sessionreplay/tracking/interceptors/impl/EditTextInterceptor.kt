/*
 * Hooks an EditText so that focus changes, and text edits of fields that are not secured, are
 * passed to handlers given at construction. interceptView reads the resource name, class name and
 * the secured and masked flags once per call. It then wraps the existing focus listener so that
 * each focus gain or loss reports the current text before the old listener runs.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.extensions.hasValidId
import com.dynatrace.android.sessionreplay.tracking.interceptors.ViewInterceptor
import com.dynatrace.android.sessionreplay.tracking.listeners.TrackableTextWatcher
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.validator.Validation

internal class EditTextInterceptor(
    maskingValidator: Validation<in View>,
    securedViewValidator: Validation<in View>,
    private val inputTakeFocusHandler: (View, String, String, String, Boolean, Boolean) -> Unit,
    private val inputLoseFocusHandler: (View, String, String, String) -> Unit,
    private val inputTextChangeHandler: (View, String) -> Unit
) :
    ViewInterceptor<EditText> {
    @Suppress("UNCHECKED_CAST")
    private val maskingValidator: Validation<View> = maskingValidator as Validation<View>

    @Suppress("UNCHECKED_CAST")
    private val securedViewValidator: Validation<View> = securedViewValidator as Validation<View>

    override fun interceptView(editText: EditText) {
        val viewId = editText.id
        val resourceName = getResourceName(editText)
        val className = editText.javaClass.simpleName
        val secured = securedViewValidator.validate(editText)
        // Secured implies masked, so maskingValidator is only asked when the field is not secured;
        // for example, secured=true gives masked=true without calling it.
        val masked = secured || maskingValidator.validate(editText)

        DTLogger.tracking("Intercepting EditText $viewId name: $resourceName")
        // The previous listener is captured before it is replaced so it can still be called
        // afterwards; without this, the app's own focus handling would stop.
        val oldOnFocusChangeListener = editText.onFocusChangeListener
        editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

            val hidden = (v as EditText).text.toString()
            if (hasFocus) {
                DTLogger.tracking("EditText $resourceName has focus.")
                inputTakeFocusHandler(v, className, resourceName, hidden, secured, masked)
            } else if (!hasFocus) {
                DTLogger.tracking("EditText $resourceName lost focus.")
                inputLoseFocusHandler(v, className, resourceName, hidden)
            }

            oldOnFocusChangeListener?.onFocusChange(v, hasFocus)
        }

        // Text changes of secured fields are not tracked
        if (!secured) {
            val watcher = TrackableTextWatcher(inputTextChangeHandler, UIView(editText))
            editText.addTextChangedListener(watcher)
        }

        // A field that was focused before interception gets no later focus-gain event, so the
        // take-focus handler is called here directly.
        if (editText.hasFocus()) {
            inputTakeFocusHandler(
                editText,
                className,
                resourceName,
                editText.text.toString(),
                secured,
                masked
            )
        }
    }

    /**
     * Returns the id's entry name, or the fallback when the id is not valid or the lookup throws
     * NotFoundException.
     */
    private fun getResourceName(view: View): String {
        return try {
            if (view.hasValidId())
                view.resources.getResourceEntryName(view.id)
            else UNKNOWN_RESOURCE_NAME
        } catch (ignored: Resources.NotFoundException) {
            UNKNOWN_RESOURCE_NAME
        }
    }

    companion object {
        private const val UNKNOWN_RESOURCE_NAME = "Unknown name"
    }
}
