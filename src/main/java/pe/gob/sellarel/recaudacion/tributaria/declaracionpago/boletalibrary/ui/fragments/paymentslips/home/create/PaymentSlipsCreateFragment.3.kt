package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.MonthYearPickerDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.SelectTirbutosDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.MultasModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.SelectMultaDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes

class PaymentSlipsCreateFragment : BaseFragmentPayment(), MonthYearPickerDialog.EditNameDialogListener,
    SelectTirbutosDialog.SelectTributoDialogListener, SelectMultaDialog.SelectItemMultaDialogListener,
    SelectTirbutosDialog.UpdateDialogListener{

    private lateinit var viewModel: PaymentSlipsCreateViewModel
    var isEdit = false
    private var period = ""
    private var paymentType = ""
    private var isTriAsoc = false
    private var tributeModel: TributoModel? = null


    private fun observers() {




        viewModel.selectTypePay.observe(viewLifecycleOwner, Observer { pay ->

            paymentType = pay
            // Changing the payment type resets both selections and the amount. Anything entered
            // for the previous type is discarded.
            viewModel.clearForChangeTypePay()
            binding.messageTributoAMulta.hint = "Tributo"
            viewModel.selectItemTribute.value = TributoModel()
            viewModel.selectItemCodMulta.value = MultasModel()
            viewModel.mountpay.value = ""
            binding.etMonto.text.clear()
            binding.etMontoFake.text.clear()

        })

        // Both checks drop the "S/" prefix first. A value that is not a whole number (for example
        // "12.50") falls back to 1, so it shows no error here. Only text that parses to 0, such as
        // "0", "S/ 0" or "00", flags the field.
        viewModel.mountpay.observe(viewLifecycleOwner, Observer { s ->

            if (s.replace("S/", "").trim().isNotEmpty() && (s.replace("S/", "").trim()
                    .toIntOrNull() ?: 1) == 0
            ) {
                binding.tlMontoFake.error = "Debes ingresar un monto mayor a cero"
            } else {
                binding.tlMontoFake.error = null
            }
        })




        // The amount box and the calendar are enabled only once either the monthly or the annual
        // option is checked. This is re-evaluated on every week/fortnight input change.
        viewModel.semanaSelect.observe(viewLifecycleOwner, Observer {

            if (!binding.rbmensual.isChecked && !binding.rbanual.isChecked) {

                binding.etMonto.isEnabled = false
                binding.lnCalendar.isEnabled = false
            } else {

                binding.etMonto.isEnabled = true
                binding.lnCalendar.isEnabled = true
            }

            if (it.isNullOrEmpty()) {
                binding.senconBox.error = null
            } else {

                // A fortnight accepts only "1" or "2". A week accepts "1" to "5". An empty value
                // clears the error.
                binding.senconBox.error = if (viewModel.isTextSecondBoxQuincena) {

                    if (it !in listOf("1", "2"))
                        "Debes ingresar “1” o “2”"
                    else null

                } else {

                    if (it !in listOf("1", "2", "3", "4", "5"))
                        "Debes ingresar un valor del 1 al 5"
                    else null
                }
            }

        })


        viewModel.selectItemCodMulta.observe(viewLifecycleOwner, Observer {

            resetCheckBox()


            // A blank title skips all setup, so only a real selection starts flow validation. A
            // non-null item must have a non-null title.
            if (it != null && it.title!!.isNotEmpty()) {

                //BORRAR LOS DATOS DEL MONTO

                viewModel.clearForChangeTypePaySinmMonto()

                // In edit mode the previously loaded tributeModel is kept, so its periods still
                // drive the checkbox in the flow observers.
                if (!isEdit) {

                    tributeModel = null
                }

                //DESHABILITAR TODOS LAS CAJAS DEL PERIODO.

                viewModel.disableYearPeriod()
                viewModel.disableMonthPeriod()

                //OCULTAMOS LOS INPUTTEXT DE SEMANA Y QUINCENA
                if (isEdit) viewModel.showPeriodCheckBox()
                // The order matters: every period input is disabled and hidden first, then year
                // and month are re-enabled. The flow result that arrives later then narrows what
                // stays enabled.
                viewModel.hidePeriodBox()

                //ACTIVAR LOS PERIODOS

                viewModel.enableYearPeriod()
                viewModel.enableMonthPeriod()

                //Verificamos si es multas para este caso es tributo asociado o multa pura
                if (Constantes.IdTipoPago == "MULTAS" && isTriAsoc) {
                    // Only the first space-separated word of the title goes to the service. For
                    // example, "1011 Multa" sends "1011".
                    viewModel.validateFlujoTributoAsoc(it.title!!.split(" ").first())
                        .observe(viewLifecycleOwner, Observer { tributo ->

                            viewModel.setFlujoTributoAsoc(tributo)

                        })
                } else {
                    //Consumo el servicio para validar de que si tiene flujo especial
                    viewModel.validateFlujoMultas(it.title!!.split(" ").first())
                        .observe(viewLifecycleOwner, Observer { tributo ->

                            viewModel.setFlujoMultas(tributo)

                        })
                }


                binding.etMonto.isEnabled = true

            }


        })


        viewModel.selectItemTribute.observe(viewLifecycleOwner, Observer {

            resetCheckBox()


            if (it != null && it.title!!.isNotEmpty()) {

                //BORRAR LOS DATOS DEL MONTO

                viewModel.clearForChangeTypePaySinmMonto()

                // A new tribute selection outside edit mode forgets the chosen period. That keeps
                // tvTaxSelect disabled until a period is picked again.
                if (!isEdit) {
                    period = ""
                }

                //DESHABILITAR TODOS LAS CAJAS DEL PERIODO.

                viewModel.disableYearPeriod()
                viewModel.disableMonthPeriod()

                viewModel.showPeriodCheckBox()

                //OCULTAMOS LOS INPUTTEXT DE SEMANA Y QUINCENA
                viewModel.hidePeriodBox()

                //ACTIVAR LOS PERIODOS

                viewModel.enableYearPeriod()
                viewModel.enableMonthPeriod()


                //Consumo el servicio para validar de que si tiene flujo normal o flujo especial
                if (Constantes.IdTipoPago == "MULTAS") {
                    viewModel.validateFlujoTributoAsoc(it.title!!.split(" ").first())
                        .observe(viewLifecycleOwner, Observer { tributo ->

                            viewModel.setFlujoTributoAsoc(tributo)

                        })
                } else {
                    viewModel.validateFlujoTributo(it.title!!.split(" ").first())
                        .observe(viewLifecycleOwner, Observer { tributo ->

                            viewModel.setFlujo(tributo)

                        })
                }

                //ACTIVAR LA CAJA DE MONTO

                binding.etMonto.isEnabled = true

            }


        })


        viewModel.flujoTributo.observe(viewLifecycleOwner, Observer { tributo ->

            if (tributo.isAnualEnable) {

                viewModel.enableYearPeriod()

            } else {

                viewModel.disableYearPeriod()
            }


            if (tributo.isMensualEnable) {

                viewModel.enableMonthPeriod()
            } else {

                viewModel.disableMonthPeriod()
            }


            // When only one of annual or monthly is allowed, that option is checked automatically,
            // so the user cannot leave it unset.
            if (tributo.isAnualEnable && !tributo.isMensualEnable) {

                binding.rdgTipoDeclaracion.check(R.id.rbanual)
                binding.rdgTipoDeclaracion.setBackgroundColor(3)

            }

            if (tributo.isMensualEnable && !tributo.isAnualEnable) {
                binding.rdgTipoDeclaracion.check(R.id.rbmensual)
            }


            // Exactly one of the fortnight or week boxes is shown for the selected tribute.
            if (tributo.isQuincena) {

                viewModel.showQuincenaTextBox()
            } else {

                viewModel.showSemanaTextBox()
            }

            if (tributo.resolucion) {

                viewModel.showResolucionBox()
            }


        })

        viewModel.flujoMultas.observe(viewLifecycleOwner, Observer { ValidatorFlujoMultas ->


            if (ValidatorFlujoMultas.msgError!!.isEmpty()) {

                // The period checkbox appears only when the loaded tributeModel has periods. The
                // tax selector is then usable only after a period has been chosen.
                if ((tributeModel != null && tributeModel!!.listPeriod.isNotEmpty())) {

                    binding.tvTaxSelect.isEnabled = period.isNotEmpty()
                    binding.checkBox.visibility = View.VISIBLE
                } else {

                    binding.tvTaxSelect.isEnabled = true
                    binding.checkBox.visibility = View.GONE
                }


                if (ValidatorFlujoMultas.resolucion) {

                    viewModel.showResolucionBox()
                }


            } else {

                // The error dialog is shown on the UI thread through the activity. If the fragment
                // is detached, activity is null and nothing is shown.
                activity?.runOnUiThread(java.lang.Runnable {
                    val builder1 =
                        AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                    builder1.setMessage(ValidatorFlujoMultas.msgError)
                    builder1.setCancelable(true)
                    builder1.setPositiveButton(
                        "Aceptar"
                    ) { dialog, id ->

                        viewModel.hideResolucionBox()
                        // Accepting replaces the selection with an empty MultasModel. That re-runs
                        // the multa observer, which does nothing for a blank title.
                        viewModel.selectItemCodMulta.value = MultasModel()
                        binding.messageTributoAMulta.hint = "Tributo"
                        dialog.cancel()
                    }


                    val alert11 = builder1.create()
                    alert11.show()
                })

            }

        })

        viewModel.flujoTributoAsoc.observe(viewLifecycleOwner, Observer { ValidatorFlujoTributo ->

            if (ValidatorFlujoTributo.msgError!!.isEmpty()) {

                if ((tributeModel != null && tributeModel!!.listPeriod.isNotEmpty())) {

                    binding.tvTaxSelect.isEnabled = period.isNotEmpty()
                    binding.checkBox.visibility = View.VISIBLE
                } else {

                    binding.tvTaxSelect.isEnabled = true
                    binding.checkBox.visibility = View.GONE
                }


                // A tribute-associated flow without resolution hides the resolution box. The
                // multas flow leaves it as it was.
                if (ValidatorFlujoTributo.resolucion) {
                    viewModel.showResolucionBox()
                } else
                    viewModel.sethidenResolucionBox()

            } else {
                activity?.runOnUiThread(java.lang.Runnable {
                    val builder1 =
                        AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                    builder1.setMessage(ValidatorFlujoTributo.msgError)
                    builder1.setCancelable(true)
                    builder1.setPositiveButton(
                        "Aceptar"
                    ) { dialog, id -> dialog.cancel() }

                    val alert11 = builder1.create()
                    alert11.show()
                })
            }

        })

        viewModel.resolucionBox.observe(viewLifecycleOwner, Observer {


            // An empty code clears any previous error instead of reporting a length error.
            if (it.isNotEmpty()) {


                // The code is trimmed and must be exactly 11 characters. Only then are the
                // substring reads below in range.
                if (it.trim().length != 11) {

                    binding.tlCodigoResolucion.error =
                        "Debes ingresar un código de resolución de 11 caracteres"
                } else {

                    binding.tlCodigoResolucion.error = null

                    // This needs a multas flow already delivered to flujoMultas. Its resolucion
                    // flag decides between the month check and the tribute-associated
                    // administration check.
                    if (viewModel.flujoMultas.value!!.resolucion) {

                        // Characters at indexes 5 and 6 are read as a number. For example, in
                        // "01234131234", "13" is above 12, so the code is rejected before the
                        // controller check runs.
                        if (it.trim().substring(
                                5, 7
                            ).toInt() > 12
                        ) {

                            binding.tlCodigoResolucion.error =
                                "Debes ingresar un código de resolución válido"

                        } else {
                            binding.tlCodigoResolucion.error =
                                MantenimientoController().validresolucion(
                                    it, "5", paymentType
                                )


                        }
                    } else {

                        viewModel.validateFlujoTributoAsoc(it.trim())
                            .observe(viewLifecycleOwner, Observer { res ->


                                viewModel.resoluciontError.value = res!!.resolucionError


                                if (res.resolucionError.isNotEmpty())
                                    binding.tlCodigoResolucion.error = res.resolucionError
                                else
                                    binding.tlCodigoResolucion.error = null
                                // The controller result takes precedence over the service error
                                // set just above. A non-empty result replaces both the field error
                                // and resoluciontError.
                                val validaradmin = MantenimientoController().validresolucionadmin(
                                    it, viewModel.flujoTributoAsoc.value!!.tributoResolucion.replace(
                                        "T",
                                        ""
                                    ), paymentType, res!!.resolucionError
                                )

                                if (validaradmin.isNotEmpty()) {
                                    binding.tlCodigoResolucion.error = validaradmin
                                    viewModel.resoluciontError.value = validaradmin

                                } else {
                                    binding.tlCodigoResolucion.error = null


                                    var codadmin = ""
                                    var compare = viewModel.flujoTributoAsoc.value!!.tributoResolucion

                                    // The administration code is taken from different positions
                                    // depending on isGobLoc. With isGobLoc, two characters at 7..8
                                    // are compared to tributoResolucion unchanged. Otherwise, four
                                    // characters at 6..9 are compared to tributoResolucion with
                                    // every "T" removed.
                                    if (viewModel.isGobLoc) {
                                        codadmin = it.trim().substring(7, 9)
                                    } else {
                                        codadmin = it.trim().substring(6, 10)
                                        compare = compare.replace("T", "")
                                    }

                                    if (codadmin == compare) {
                                        viewModel.resoluciontError.value = ""
                                        binding.tlCodigoResolucion.error = null
                                    } else {
                                        // The message always shows the code without "T", even in
                                        // the isGobLoc case, where the comparison used the raw
                                        // value.
                                        if (viewModel.isGobLoc) compare =
                                            compare.replace("T", "")
                                        viewModel.resoluciontError.value =
                                            "El código de la administración tributaria debe de ser $compare"
                                        binding.tlCodigoResolucion.error = "El código de la administración tributaria debe de ser $compare"
                                    }

                                }

                            })
                    }
                }


            } else {

                binding.tlCodigoResolucion.error = null
            }

        })
    }

}
