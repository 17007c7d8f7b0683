/*
 * Gives payment-slip screens one loading dialog and shortcuts to the host activity's toolbar
 * title, cart icon and cart-count badge. Each toolbar call looks the views up through the activity
 * again, so every toolbar call does nothing when the fragment is detached or the toolbar is
 * absent.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Utilitario

/**
 * Base of the payment-slip screens: the loading dialog and the host toolbar (toolbar_menu with
 * textTitle, iv_shopping_car and its sizeItemCart badge).
 */
open class BaseFragmentPayment : Fragment() {

    private var loading: Dialog? = null

    private fun toolbar(): Toolbar? = activity?.findViewById(R.id.toolbar_menu)

    fun showLoading() {
        // A second call while the dialog is showing keeps the existing one instead of stacking
        // another.
        if (loading?.isShowing == true) return
        loading = Dialog(requireContext()).also { Utilitario.DialogLoading(it) }
    }

    fun hideLoading() {
        // Clearing the reference lets the next showLoading build a fresh dialog.
        loading?.dismiss()
        loading = null
    }

    fun setTitle(@StringRes title: Int) {
        toolbar()?.findViewById<TextView>(R.id.textTitle)?.setText(title)
    }

    fun showShoppingCar() {
        toolbar()?.findViewById<View>(R.id.iv_shopping_car)?.visibility = View.VISIBLE
    }

    /** Writes the number of slips in the cart on the toolbar badge. */
    fun iconSizeCart(size: String) {
        toolbar()?.findViewById<TextView>(R.id.sizeItemCart)?.apply {
            text = size
            // Only the exact text "0" hides the badge; any other string, even an empty one, shows
            // it.
            visibility = if (size == "0") View.GONE else View.VISIBLE
        }
    }

    /** An empty cart: no badge. */
    fun inicioCart(empty: Boolean) {
        if (empty) iconSizeCart("0")
    }
}
