/*
 * Holds the fine-code dialog's current search text, which starts empty.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The search text of the fine-code dialog (select_multa_payment_slips). */
class SelectMultasViewModel : ViewModel() {
    val textoBusqueda = MutableLiveData("")
}
