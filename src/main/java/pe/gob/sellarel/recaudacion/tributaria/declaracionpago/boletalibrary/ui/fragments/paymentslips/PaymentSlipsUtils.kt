/*
 * Builds the payment-slip dialogs from their bindings, wires each button straight to a caller
 * callback and shows the dialog at once. No button closes its dialog, so callers close it through
 * the returned Dialog, usually inside the callback.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.DialogAlertHelpBoletaBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.DialogDeleteItemCartBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.DialogMessageAddBoletaBinding

/** The dialogs of the payment-slip screens; each returns the dialog it shows. */
object PaymentSlipsUtils {

    /** A message with one "Entendido" button. */
    fun Call_DialogAlertBoleta(context: Context, message: String, OnNegativeButton: () -> Unit): Dialog {
        val dialog = Dialog(context)
        val binding = DialogAlertHelpBoletaBinding.inflate(LayoutInflater.from(context))
        binding.tvMessageAlertBoleta.text = message
        // The click only runs the callback, and the dialog stays open unless the caller dismisses
        // it.
        binding.tvBtnEntendido.setOnClickListener { OnNegativeButton() }
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }

    /** After a slip is added: go to the cart, or add another ("true" when the cart is full). */
    fun showAddBoletaDialogSize(context: Context, maxItemCart: String, goCart: () -> Unit, addOther: () -> Unit): Dialog {
        val dialog = Dialog(context)
        val binding = DialogMessageAddBoletaBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.text = "La boleta se agregó al carrito de pagos."
        // Only the exact string "true" counts as a full cart. The add-other button is then
        // disabled, which leaves the cart button as the only way on.
        if (maxItemCart == "true") {
            binding.tvInfoMaxItemCart.text = "Llegaste al máximo de boletas que puedes agregar al carrito."
            binding.btnCancel.isEnabled = false
        }
        binding.btnOk.setOnClickListener { goCart() }
        binding.btnCancel.setOnClickListener { addOther() }
        dialog.setContentView(binding.root)
        // Back presses and outside taps cannot close it, so the user has to choose one of the two
        // buttons.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /** A yes/no question, e.g. whether to replace a slip already in the cart. */
    fun showDuplicateBoleta(context: Context, @StringRes title: Int, onYes: () -> Unit, onNo: () -> Unit): Dialog {
        val dialog = Dialog(context)
        val binding = DialogDeleteItemCartBinding.inflate(LayoutInflater.from(context))
        binding.tvMessageAlertBoleta.setText(title)
        // The same layout also carries an accept/cancel pair, and hiding it leaves only the yes
        // and no buttons.
        binding.tvBtnAceptar.visibility = android.view.View.GONE
        binding.tvBtnCancelar.visibility = android.view.View.GONE
        binding.tvBtnSi.setOnClickListener { onYes() }
        binding.tvBtnNo.setOnClickListener { onNo() }
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }
}
