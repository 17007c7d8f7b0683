package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.PaymentSlipsUtils
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.MonthYearPickerDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.SelectTirbutosDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.PaymentSlipsFraccionamientoFragment1
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.SelectMultaDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeValores.PaymentSlipsValoresFragment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes

class PaymentSlipsCreateFragment : BaseFragmentPayment(),
    MonthYearPickerDialog.EditNameDialogListener,
    SelectTirbutosDialog.SelectTributoDialogListener,
    SelectMultaDialog.SelectItemMultaDialogListener,
    SelectTirbutosDialog.UpdateDialogListener{

    private lateinit var viewModel: PaymentSlipsCreateViewModel
    private val items = listOf("TRIBUTOS", "MULTAS", "FRACCIONAMIENTO", "VALORES")
    var dialog: Dialog? = null
    private var isEdit: Boolean = false
    private var maxItemCart : String = "false"

    companion object {
        fun newInstance() = PaymentSlipsCreateFragment()

        // Item click handler of the payment type popup: switches the visible form for the chosen type
        private fun openSpinnerTypePayListener(
            fragment: PaymentSlipsCreateFragment, it: ListPopupWindow, parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            // The position indexes items, so the popup entries must stay in the same order as this
            // list; positions 0 to 3 map to the four blocks below.
            fragment.viewModel.selectTypePay.value = fragment.items[position]
            Constantes.IdTipoPago = (fragment.items[position])
            // Tributos and Multas show the inline card and hide the child frame; the other two
            // hide the card and load a child fragment into content_frame.
            if (position == 0) {
                fragment.binding.messageTributoAMulta.error = null
                fragment.binding.contentFrameTipoPago.visibility = View.GONE
                fragment.binding.cardData.visibility = View.VISIBLE
                fragment.binding.rlListTritbutos.visibility = View.VISIBLE
                fragment.binding.btnAddShop.visibility = View.VISIBLE
                fragment.binding.rlTipoInf.visibility = View.GONE
                fragment.binding.rlCodMulta.visibility = View.GONE

            }
            if (position == 1) {
                fragment.binding.rlCodMulta.visibility = View.VISIBLE
                fragment.binding.rlTipoInf.visibility = View.VISIBLE
                // Clearing the fine type makes a Multas selection start empty each time it is
                // chosen.
                fragment.viewModel.selectTipoMulta.value = ""
                fragment.binding.contentFrameTipoPago.visibility = View.GONE
                fragment.binding.cardData.visibility = View.VISIBLE
                fragment.binding.btnAddShop.visibility = View.VISIBLE
                fragment.binding.rlListTritbutos.visibility = View.GONE
            }
            if (position == 2) {
                fragment.binding.contentFrameTipoPago.visibility = View.VISIBLE
                fragment.binding.cardData.visibility = View.GONE
                fragment.binding.btnAddShop.visibility = View.GONE
                // Fraccionamiento is pushed with commitAllowingStateLoss, so a tap after state is
                // saved still swaps the form, but the transaction can be lost if the activity is
                // recreated.
                val PaymentSlipsFraccionamientoFragment = PaymentSlipsFraccionamientoFragment1()
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, PaymentSlipsFraccionamientoFragment)
                    .addToBackStack(PaymentSlipsFraccionamientoFragment.javaClass.name)
                    .commitAllowingStateLoss()
            }
            if (position == 3) {
                fragment.binding.contentFrameTipoPago.visibility = View.VISIBLE
                fragment.binding.cardData.visibility = View.GONE
                fragment.binding.btnAddShop.visibility = View.GONE
                val valoresFragment = PaymentSlipsValoresFragment()
                // Valores uses plain commit(), which throws if state was already saved; unlike
                // Fraccionamiento it is tagged by simple class name and pushed with a null
                // back-stack name.
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, valoresFragment, valoresFragment.javaClass.simpleName)
                    .addToBackStack(null)
                    .commit()
            }
            // The popup is dismissed after every choice, including positions that load a child
            // fragment.
            it.dismiss()
        }
    }


    fun clickAddBoleta(view: View) {
        vibratePhone() //Vibrar telefono
        // When editing, the item goes straight to the cart without asking whether to add another
        // slip.
        if (isEdit) {
            goToShoppingCar()
        }else{
            dialog =
                PaymentSlipsUtils.showAddBoletaDialogSize(view.context, maxItemCart, {
                    dialog?.dismiss()
                    goToShoppingCar()
                    stop(view)
                }, {
                    dialog?.dismiss()
                    // A fresh create screen replaces this one, with this fragment as target under
                    // request code 700 so results can flow back to it.
                    newInstance().run {
                        setTargetFragment(this@PaymentSlipsCreateFragment, 700)
                        this@PaymentSlipsCreateFragment.requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.content_frame, this)
                            .addToBackStack(javaClass.name)
                            .commitAllowingStateLoss()
                    }
                    stop(view)
                })
        }
    }


    private fun vibratePhone() {
        val vibrator =requireContext(). getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // VibrationEffect exists only from API 26; older devices use the deprecated millisecond
        // overload, both for 200 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else
            vibrator.vibrate(200)
    }

    private fun validateMoneyFake():String {
        // Locale.US fixes the grouping separator to a comma whatever the device locale, e.g.
        // 1234567 becomes "S/ 1,234,567".
        val symbols = DecimalFormatSymbols(Locale.US)
        val df = DecimalFormat("S/ ###,###,###", symbols)
        // An empty field yields an empty string; any non-digit text makes BigInteger throw
        // NumberFormatException.
        val fakeMessage = if(binding.etMontoFake.text.length>0){
            // BigInteger keeps whole numbers of any length without overflow, and the pattern has
            // no decimal part.
            df.format(BigInteger(binding.etMontoFake.text.toString()))
        }
        else{
            ""
        }
        return fakeMessage
    }

}
