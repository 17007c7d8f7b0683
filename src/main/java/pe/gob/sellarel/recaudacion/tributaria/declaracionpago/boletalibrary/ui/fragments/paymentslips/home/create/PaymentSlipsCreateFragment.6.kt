package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

import android.app.Dialog
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.PaymentSlipsUtils
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.MonthYearPickerDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.SelectTirbutosDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.MultasModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.SelectMultaDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model.PaymentCartCreateModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes

class PaymentSlipsCreateFragment : BaseFragmentPayment(),
    MonthYearPickerDialog.EditNameDialogListener,
    SelectTirbutosDialog.SelectTributoDialogListener,
    SelectMultaDialog.SelectItemMultaDialogListener,
    SelectTirbutosDialog.UpdateDialogListener {

    companion object {
        fun newInstance(): PaymentSlipsCreateFragment {
            val nf = PaymentSlipsCreateFragment()
            return nf
        }
    }

    private lateinit var viewModel: PaymentSlipsCreateViewModel

    private var tributeModel: TributoModel? = null
    private var multasModel: MultasModel? = null
    private var period = ""
    private var paymentType = ""
    private lateinit var sharedPref: SharedPreferences
    private var shopItemCart: ShopItemCart? = null
    private var maxItemCart = "false"
    private var itemMaximo = 20
    internal var dialog: Dialog? = null
    private var isEdit = false


    private fun saveDataInSharedPreferences(view: View) {

        var symbols = DecimalFormatSymbols(Locale.US)
        // The formatter uses US symbols and no decimal places, so 1234567 becomes "S/ 1,234,567"
        // whatever the device locale is.
        val formatter = DecimalFormat("S/ ###,###,###", symbols)
        var amount: BigInteger = BigInteger.ZERO
        var monto = ""


        if (binding.etMontoFake.text.isNotEmpty()) {
            // The field text is parsed as a whole number. Any non-digit character throws
            // NumberFormatException before anything is saved.
            amount = BigInteger(binding.etMontoFake.text.toString())
            monto = formatter.format(BigInteger(binding.etMontoFake.text.toString()))
        } else {
            // An empty amount field shows as "S/ 0" and leaves the stored amount at zero.
            monto = formatter.format(0)
        }


        val montoString = monto.toString()
        var totalPagar: BigInteger = BigInteger.ZERO
        // The current time in milliseconds is the new boleta's id. In edit mode, that id is
        // matched against the id of the boleta being edited.
        val id = System.currentTimeMillis()

        val outputList: ArrayList<PaymentCartCreateModel> = ArrayList()
        val isMensual = viewModel.isPeriodTypeSelectMensual.value
        val selectTipoMulta = viewModel.selectTipoMulta.value
        val itemSemanas = viewModel.semanaSelect.value
        val resolucionContract = viewModel.resolucionBox.value
        val flujoMultas = viewModel.flujoMultas.value
        val flujoTributo = viewModel.flujoTributo.value
        val resolucionMessage = viewModel.textSecondBox.value.toString()


        // This placeholder is always replaced by one of the three branches below.
        var shop = PaymentCartCreateModel(
            null,
            "",
            "",
            "", "", "",
            null,
            "",
            "",
            null, null, null, null, null, null, null, null, null,
            "", "", null, null, ""
        )
        // For MULTAS, the multa model must be set, and a tribute is optional. For every other
        // payment type, the tribute model must be set, or the !! below throws.
        if (Constantes.IdTipoPago.equals("MULTAS") && tributeModel == null) {
            shop = PaymentCartCreateModel(
                id,
                tipoPago = paymentType,
                codTipoPago = "",
                multasItem = multasModel!!.cod,
                tributoItem = "",
                tipoResolucion = "",
                montoPago = amount,
                periodo = period,
                monto = montoString,
                multasModel = multasModel,
                tributoModel = null,
                selectTipoMulta = selectTipoMulta,
                redictOficina = null,
                fechaLimite = null,
                fechaCitacion = null,
                fechaVencimiento = null,
                date = period,
                isPeriodTypeSelectMensual = isMensual,
                itemSemana = itemSemanas,
                resolucionContract = resolucionContract,
                flujoTributo = flujoTributo,
                flujoMultas = flujoMultas,
                resolucionMessage = resolucionMessage
            )
        } else if (Constantes.IdTipoPago.equals("MULTAS") && tributeModel != null) {
            shop = PaymentCartCreateModel(
                id,
                tipoPago = paymentType,
                codTipoPago = tributeModel!!.cod,
                multasItem = multasModel!!.cod,
                tributoItem = "",
                tipoResolucion = "",
                montoPago = amount,
                periodo = period,
                monto = montoString,
                multasModel = multasModel,
                tributoModel = tributeModel,
                selectTipoMulta = selectTipoMulta,
                redictOficina = null,
                fechaLimite = null,
                fechaCitacion = null,
                fechaVencimiento = null,
                date = period,
                isPeriodTypeSelectMensual = isMensual,
                itemSemana = itemSemanas,
                resolucionContract = resolucionContract,
                flujoTributo = flujoTributo,
                flujoMultas = flujoMultas,
                resolucionMessage = resolucionMessage

            )
        } else {
            shop = PaymentCartCreateModel(
                id,
                tipoPago = paymentType,
                codTipoPago = tributeModel!!.cod,
                multasItem = "",
                tributoItem = "",
                tipoResolucion = "",
                montoPago = amount,
                periodo = period,
                monto = montoString,
                multasModel = null,
                tributoModel = tributeModel,
                selectTipoMulta = null,
                redictOficina = null,
                fechaLimite = null,
                fechaCitacion = null,
                fechaVencimiento = null,
                date = period,
                isPeriodTypeSelectMensual = isMensual,
                itemSemana = itemSemanas,
                resolucionContract = resolucionContract,
                flujoTributo = flujoTributo,
                flujoMultas = flujoMultas,
                resolucionMessage = resolucionMessage
            )
        }
        // The list is rebuilt from the current cart, and the total is summed from each item's
        // montoPago, which must not be null.
        if (shopItemCart != null) {
            val paymentCartJson = arguments?.getString("paymentCart", null)
            // When a "paymentCart" argument is present and the screen is in edit mode, the cart
            // item with that argument's id is left out. The edited boleta then replaces it instead
            // of sitting beside it.
            if (paymentCartJson != null) {
                val menuCart: PaymentCartCreateModel =
                    Gson().fromJson(paymentCartJson, PaymentCartCreateModel::class.java)
                for (itemCart in shopItemCart!!.list) {
                    if (!isEdit) {
                        outputList.add(itemCart)
                        totalPagar = totalPagar.add(itemCart.montoPago!!)
                    } else {
                        if (menuCart.id != itemCart.id) {
                            outputList.add(itemCart)
                            totalPagar = totalPagar.add(itemCart.montoPago!!)
                        }
                    }
                }
            } else {
                for (itemCart in shopItemCart!!.list) {
                    outputList.add(itemCart)
                    totalPagar = totalPagar.add(itemCart.montoPago!!)
                }
            }

            // The list is reversed here and reversed again after the new boleta is appended. The
            // new boleta therefore ends up first, and the older items keep their stored order.
            outputList.reverse()
        }

        // The list is only changed while it holds fewer than itemMaximo (20) items. At the limit,
        // nothing is saved and no dialog is shown.
        if (outputList.size < itemMaximo)
            if (Constantes.IdTipoPago == "MULTAS") {
                var nIndex: PaymentCartCreateModel? = null
                var duplicateBoleta = false
                for (cuenta: PaymentCartCreateModel in outputList) {
                    // Two MULTAS boletas count as duplicates when payment type, type code, monthly
                    // flag, date and multa model all match. If several items match, nIndex keeps
                    // the last one.
                    if (cuenta.tipoPago == shop.tipoPago && cuenta.codTipoPago == shop.codTipoPago && cuenta.isPeriodTypeSelectMensual!! == shop.isPeriodTypeSelectMensual!! && cuenta.date == shop.date && cuenta.multasModel!! == shop.multasModel) {
                        duplicateBoleta = true
                        nIndex = cuenta
                    }
                }
                // When adding a new boleta, a duplicate asks whether to replace it. Confirming
                // swaps the old item for the new one and adjusts the total. For example, with a
                // total of 300 that includes an old 100, a new 150 gives 300 - 100 + 150 = 350.
                if (duplicateBoleta && isEdit.not()) {
                    dialog = PaymentSlipsUtils.showDuplicateBoleta(
                        view.context,
                        R.string.title_duplicate_boleta,
                        {
                            dialog?.dismiss()
                            if (nIndex != null) {
                                outputList.remove(nIndex)
                                outputList.add(shop)
                                if (nIndex != null) {
                                    totalPagar = totalPagar.subtract(nIndex!!.montoPago!!)
                                    totalPagar = totalPagar.add(amount)
                                }
                                // This reverse puts the replacement first, the same as the plain
                                // add path below.
                                outputList.reverse()
                                val nuevoTotal = formatter.format(totalPagar)
                                val totalAmountPay = totalPagar
                                val newList = ShopItemCart(
                                    outputList,
                                    totalAmountPay,
                                    nuevoTotal
                                )
                                var totalBoletas: String = Gson().toJson(newList)
                                var editor: SharedPreferences.Editor = sharedPref.edit()
                                // The whole cart is stored as JSON under "paymentCartList".
                                // apply() writes it asynchronously, so the cart icon and animation
                                // update without waiting for the write.
                                editor.putString("paymentCartList", totalBoletas)
                                editor.apply()
                                // maxItemCart records that the cart has just reached the limit. It
                                // is never set back to "false" here.
                                if (outputList.size == itemMaximo) {
                                    maxItemCart = "true"
                                }
                                (outputList.size.toString()).let { it1 -> iconSizeCart(it1) }
                                moveCart()
                                clickAddBoleta(view)
                            }
                        }
                    ) {
                        dialog?.dismiss()

                    }
                } else if (duplicateBoleta && isEdit) {
                    dialog = PaymentSlipsUtils.Call_DialogAlertBoleta(
                        view.context,
                        "Ya existe en el carrito de pagos una boleta de TRIBUTOS con el mismo periodo y tributo.",
                        {
                            dialog?.dismiss()
                        }
                    )
                } else {
                    // Without a duplicate, the boleta is appended and its amount is added to the
                    // running total before saving.
                    outputList.add(shop)
                    totalPagar = totalPagar.add(amount)
                    outputList.reverse()
                    val nuevoTotal = formatter.format(totalPagar)
                    val totalAmountPay = totalPagar
                    val newList = ShopItemCart(
                        outputList,
                        totalAmountPay,
                        nuevoTotal
                    )
                    var totalBoletas: String = Gson().toJson(newList)
                    var editor: SharedPreferences.Editor = sharedPref.edit()
                    editor.putString("paymentCartList", totalBoletas)
                    editor.apply()
                    if (outputList.size == itemMaximo) {
                        maxItemCart = "true"
                    }


                    iconSizeCart(outputList.size.toString())
                    // After an edit, stop(view) is also called. A plain add only animates the
                    // cart.
                    if (isEdit) {
                        moveCart()
                        stop(view)
                    } else {
                        moveCart()
                    }
                    clickAddBoleta(view)
                }

            } else {
                var nIndex: PaymentCartCreateModel? = null
                var duplicateBoleta = false
                for (cuenta: PaymentCartCreateModel in outputList) {
                    // Outside MULTAS, the duplicate key uses the tribute model instead of the
                    // multa model. The other four fields are the same as in the MULTAS check.
                    if (cuenta.tipoPago == shop.tipoPago && cuenta.codTipoPago == shop.codTipoPago && cuenta.isPeriodTypeSelectMensual!! == shop.isPeriodTypeSelectMensual!! && cuenta.date == shop.date && cuenta.tributoModel!! == shop.tributoModel) {
                        duplicateBoleta = true
                        nIndex = cuenta
                    }
                }
                // This does the same replacement as the MULTAS branch. The old amount is taken off
                // the total and the new amount is added.
                if (duplicateBoleta && isEdit.not()) {
                    dialog = PaymentSlipsUtils.showDuplicateBoleta(
                        view.context,
                        R.string.title_duplicate_boleta,
                        {
                            dialog?.dismiss()
                            if (nIndex != null) {
                                outputList.remove(nIndex)
                                outputList.add(shop)
                                if (nIndex != null) {
                                    totalPagar = totalPagar.subtract(nIndex!!.montoPago!!)
                                    totalPagar = totalPagar.add(amount)
                                }
                                outputList.reverse()
                                val nuevoTotal = formatter.format(totalPagar)
                                val totalAmountPay = totalPagar
                                val newList = ShopItemCart(
                                    outputList,
                                    totalAmountPay,
                                    nuevoTotal
                                )
                                var totalBoletas: String = Gson().toJson(newList)
                                var editor: SharedPreferences.Editor = sharedPref.edit()
                                editor.putString("paymentCartList", totalBoletas)
                                editor.apply()
                                if (outputList.size == itemMaximo) {
                                    maxItemCart = "true"
                                }
                                (outputList.size.toString()).let { it1 -> iconSizeCart(it1) }
                                moveCart()
                                clickAddBoleta(view)
                            }
                        }
                    ) {
                        dialog?.dismiss()

                    }
                } else if (duplicateBoleta && isEdit) {
                    dialog = PaymentSlipsUtils.Call_DialogAlertBoleta(
                        view.context,
                        "Ya existe en el carrito de pagos una boleta de TRIBUTOS con el mismo periodo y tributo.",
                        {
                            dialog?.dismiss()
                        }
                    )
                } else {
                    outputList.add(shop)
                    totalPagar = totalPagar.add(amount)
                    outputList.reverse()
                    val nuevoTotal = formatter.format(totalPagar)
                    val totalAmountPay = totalPagar
                    val newList = ShopItemCart(
                        outputList,
                        totalAmountPay,
                        nuevoTotal
                    )
                    var totalBoletas: String = Gson().toJson(newList)
                    var editor: SharedPreferences.Editor = sharedPref.edit()
                    editor.putString("paymentCartList", totalBoletas)
                    editor.apply()
                    if (outputList.size == itemMaximo) {
                        maxItemCart = "true"
                    }


                    iconSizeCart(outputList.size.toString())
                    if (isEdit) {
                        moveCart()
                        stop(view)
                    } else {
                        moveCart()
                    }
                    clickAddBoleta(view)


                }

            }

    }


    /**
     * This plays the cart animation on the toolbar icon. The host activity must have a
     * toolbar_menu containing an iv_shopping_car that is a LottieAnimationView, or the lookup or
     * cast fails.
     */
    fun moveCart() {
        val toolbar: Toolbar = requireActivity().findViewById(R.id.toolbar_menu)
        val ivShoppingCar: View = toolbar.findViewById(R.id.iv_shopping_car)
        likeAnimation(ivShoppingCar as LottieAnimationView, R.raw.shopping_carti3, true)


    }


}
