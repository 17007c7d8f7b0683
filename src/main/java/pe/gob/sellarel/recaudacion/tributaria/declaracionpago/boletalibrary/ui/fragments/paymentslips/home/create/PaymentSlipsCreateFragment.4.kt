package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.PaymentSlipsUtils
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.MonthYearPickerDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.SelectTirbutosDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.SelectMultaDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes

class PaymentSlipsCreateFragment :
    BaseFragmentPayment(), MonthYearPickerDialog.EditNameDialogListener, SelectTirbutosDialog.SelectTributoDialogListener,
    SelectMultaDialog.SelectItemMultaDialogListener, SelectTirbutosDialog.UpdateDialogListener {

    private lateinit var viewModel: PaymentSlipsCreateViewModel
    var dialog: Dialog? = null
    private var isEdit = false
    private var tributeModel: TributoModel? = null

    private fun observers() {
        // observeForever is not tied to the view lifecycle, so these observers outlive the view
        // and run again on each emission.
        viewModel.flujoMultas.observeForever {
            // With an associated tribute the period toggles are left to the flujoTributoAsoc
            // observer; only the hint changes here.
            if (isEdit && tributeModel != null) {
                binding.messageTributoAMulta.hint = "Tributo asociado"
            } else {
                if (isEdit && tributeModel == null) {
                    if (it.isAnualEnable) viewModel.enableYearPeriod()
                    else viewModel.disableYearPeriod()

                    if (it.isMensualEnable) viewModel.enableMonthPeriod()
                    else viewModel.disableMonthPeriod()
                } else {
                    if (it.isAnualEnable) viewModel.enableYearPeriod()
                    else viewModel.disableYearPeriod()

                    if (it.isMensualEnable) viewModel.enableMonthPeriod()
                    else viewModel.disableMonthPeriod()
                }
            }

            // Forces the radio choice when exactly one period type is allowed; when both or
            // neither are allowed the current check is left as is.
            if (it.isAnualEnable && !it.isMensualEnable) {
                binding.rdgTipoDeclaracion.check(R.id.rbanual)
                binding.rdgTipoDeclaracion.setBackgroundColor(3)
            }

            if (it.isMensualEnable && !it.isAnualEnable) {
                binding.rdgTipoDeclaracion.check(R.id.rbmensual)
            }
        }

        // Mirrors the flujoMultas rules for the associated tribute, with no edit-mode check.
        viewModel.flujoTributoAsoc.observeForever {
            if (it.isAnualEnable) viewModel.enableYearPeriod()
            else viewModel.disableYearPeriod()


            if (it.isMensualEnable) viewModel.enableMonthPeriod()
            else viewModel.disableMonthPeriod()


            if (it.isAnualEnable && !it.isMensualEnable) {
                binding.rdgTipoDeclaracion.check(R.id.rbanual)
                binding.rdgTipoDeclaracion.setBackgroundColor(3)
            }

            if (it.isMensualEnable && !it.isAnualEnable) {
                binding.rdgTipoDeclaracion.check(R.id.rbmensual)
            }
        }

        viewModel.resolucion.observeForever {
            Log.d("", "observers: $it")
            // Flags an error only for non-empty text whose length differs from resolucionMaxLengh;
            // if flujoTributo has no value, any non-empty text is flagged.
            binding.resolucionbox.error =
                if (!it.isNullOrEmpty() && it.length != viewModel.flujoTributo.value?.resolucionMaxLengh ) {
                    "Debes ingresar 13 d\u00edgitos."
                } else {
                    null
                }
        }

    }

    private fun resetCheckBox() {
        binding.rdgTipoDeclaracion.clearCheck()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openAlertHelp(v: View) {
        dialog = PaymentSlipsUtils.Call_DialogAlertBoleta(
            v.context,
            when (viewModel.selectTypePay.value) {
                // Branches follow the order of items: index 0 tributos, 1 multas, 2
                // fraccionamiento, 3 valores; any other value, including null, falls back to the
                // tributos help text.
                items[0] -> {
                    getString(R.string.text_alert_help_tributo)
                }
                items[1] -> {
                    getString(R.string.text_alert_help_multa)
                }
                items[2] -> {
                    getString(R.string.text_alert_help_fraccionamiento)
                }
                items[3] -> {
                    getString(R.string.text_alert_help_valores)
                }
                else -> {
                    getString(R.string.text_alert_help_tributo)
                }
            }.toString()
        ) { dialog?.dismiss() }
    }


    private fun openPeriodPicker(v: View) {
        val dialog = MonthYearPickerDialog()
        // Mode is read from the global Constantes.IdTipoPago, not from the view model, so the
        // picker data source follows whatever that field last held.
        if (Constantes.IdTipoPago.equals("MULTAS")) {
            // With an associated tribute the picker limits are taken from flujoTributoAsoc instead
            // of the fine's own periods.
            if (this.tributeModel != null) {

                val fechaFin = if (isEdit) {
                    // In edit mode the end date is forced from the fine's monthly period; both !!
                    // throw if flujoMultas or its mensual entry is null.
                    viewModel.flujoMultas.value!!.mensual!!.fechaFin
                } else {
                    viewModel.dateSelectPeriod
                }

                // A null isPeriodTypeSelectMensual counts as not monthly, so it yields the annual
                // data and the annual code 3.
                val data = if (viewModel.isPeriodTypeSelectMensual.value == true) {
                    viewModel.flujoTributoAsoc.value?.mensual
                } else {
                    viewModel.flujoTributoAsoc.value?.anual
                }

                // 3 = annual period, 2 = monthly period
                dialog.setData(fechaFin, data,
                    if (viewModel.isPeriodTypeSelectMensual.value != true) 3
                    else 2
                )
            } else {
                // Throws if periodUserSelect has no value; an empty selection falls back to the
                // fine's monthly end date, otherwise the date already chosen is reused.
                val fechaFin = if (viewModel.periodUserSelect.value!!.isEmpty()) {
                    viewModel.flujoMultas.value!!.mensual!!.fechaFin
                } else {
                    viewModel.dateSelectPeriod
                }

                dialog.setData(fechaFin,
                    if (viewModel.isPeriodTypeSelectMensual.value == true) {
                        viewModel.flujoMultas.value?.mensual
                    } else {
                        viewModel.flujoMultas.value?.anual
                    }, if (viewModel.isPeriodTypeSelectMensual.value != true) 3
                    else 2
                )
            }
        } else {
            val fechaFin = viewModel.dateSelectPeriod
            dialog.setData(fechaFin,
                if (viewModel.isPeriodTypeSelectMensual.value == true) {
                    viewModel.flujoTributo.value?.mensual
                } else {
                    viewModel.flujoTributo.value?.anual
                }, if (viewModel.isPeriodTypeSelectMensual.value != true) 3
                else 2
            )
        }
        // This fragment receives the picked month or year through EditNameDialogListener.
        dialog.setListener(this)
        dialog.show(parentFragmentManager, "MonthYearPickerDialog")

    }

    /**
     * The order is relied on by index in openAlertHelp and in the popup click handler.
     */
    private val items = listOf("TRIBUTOS", "MULTAS", "FRACCIONAMIENTO", "VALORES")

    private fun openSpinnerTypePay() {
        val popupMenu = ListPopupWindow(requireContext(), null, R.attr.listPopupWindowStyle)
        popupMenu.anchorView = binding.tvTypePay
        popupMenu.setAdapter(
            ArrayAdapter(
                requireContext(), R.layout.payment_slips_item_spinner,
                items
            )
        )

        popupMenu.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            if (items[position].equals(items[1])) {
                viewModel.onSelectTypePayMultas()
            } else if (items[position].equals(items[2])) {
                viewModel.onSelectTypePayFraccionamiento()
            } else {
                when {
                    // Reached only for TRIBUTOS or VALORES, since MULTAS and FRACCIONAMIENTO are
                    // taken by the branches above; the four cases below fire when the chosen type
                    // differs from the current one.
                    viewModel.selectTypePay.value == items[0] && (items[position] == items[1] || items[position] == items[2] || items[position] == items[3]) -> {
                        // Stores the index picked in the popup, matching the position in items.
                        viewModel.dialogConfirmChangeTypePayment.value = position
                        viewModel.selectTypePayment(items[position])
                        viewModel.showFab(true)
                        viewModel.showViewPeriodMulta.value = false
                        newInstance()
                    }
                    viewModel.selectTypePay.value == items[1] && (items[position] == items[0] || items[position] == items[2] || items[position] == items[3]) -> {
                        viewModel.dialogConfirmChangeTypePayment.value = position
                        viewModel.selectTypePayment(items[position])
                        viewModel.showFab(true)
                        viewModel.showViewPeriodMulta.value = false
                        newInstance()
                    }
                    viewModel.selectTypePay.value == items[2] && (items[position] == items[0] || items[position] == items[1] || items[position] == items[3]) -> {
                        viewModel.dialogConfirmChangeTypePayment.value = position
                        viewModel.selectTypePayment(items[position])
                        viewModel.showFab(true)
                        viewModel.showViewPeriodMulta.value = false
                        newInstance()
                    }
                    viewModel.selectTypePay.value == items[3] && (items[position] == items[0] || items[position] == items[1] || items[position] == items[2]) -> {
                        viewModel.dialogConfirmChangeTypePayment.value = position
                        viewModel.selectTypePayment(items[position])
                        viewModel.showFab(true)
                        viewModel.showViewPeriodMulta.value = false
                        newInstance()
                    }
                    // Reached when the choice equals the current type or no type is selected yet.
                    items[position] == items[0] -> {
                        viewModel.selectTypePayTributo()
                    }

                    items[position] == items[2] -> {
                        viewModel.selectTypePayFraccionamiento()
                    }
                    items[position] == items[3] -> {
                        viewModel.selectTypePaymentValores()
                    }
                    else -> {
                        newInstance()
                    }
                }

                // Runs after any branch of the when, so every path except MULTAS and
                // FRACCIONAMIENTO records the chosen type here, and again below.
                viewModel.selectTypePayment(items[position])
                newInstance()
            }

            // Runs for every choice, including MULTAS and FRACCIONAMIENTO, so the selected type is
            // always stored before setPaymentType and the user-selection reset.
            viewModel.selectTypePayment(items[position])
            viewModel.setPaymentType()
            viewModel.resetPaymentTypeUserSelect()

            viewModel.showFab(true)
            // Closes the popup only after the view model has been updated.
            popupMenu.dismiss()
        })

        popupMenu.show()
    }

    companion object {
        @JvmStatic
        fun newInstance() = PaymentSlipsCreateFragment()
    }
}
