/*
 * Turns a caller-owned Dialog into the loading screen and shows it.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils

import android.app.Dialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.LoadingBinding

object Utilitario {
    /** Shows the loading dialog (layout loading); the caller dismisses it. */
    @JvmStatic
    fun DialogLoading(dialog: Dialog) {
        dialog.setContentView(LoadingBinding.inflate(dialog.layoutInflater).root)
        // Back and outside taps cannot close it, so if no one calls dismiss the screen stays
        // blocked.
        dialog.setCancelable(false)
        dialog.show()
    }
}
