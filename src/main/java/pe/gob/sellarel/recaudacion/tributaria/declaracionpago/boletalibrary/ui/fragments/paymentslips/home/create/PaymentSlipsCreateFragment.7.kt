package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

import android.app.Dialog
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.PaymentSlipsUtils
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.MonthYearPickerDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.SelectTirbutosDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.MultasModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.SelectMultaDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.PaymentCartCreateFragment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Utilitario

class PaymentSlipsCreateFragment : BaseFragmentPayment(), MonthYearPickerDialog.EditNameDialogListener,
    SelectTirbutosDialog.SelectTributoDialogListener,
    SelectMultaDialog.SelectItemMultaDialogListener,
    SelectTirbutosDialog.UpdateDialogListener{

    companion object {
        //fragment instance
        fun newInstance() = PaymentSlipsCreateFragment()
    }

    var dialog: Dialog? = null
    private lateinit var viewModel: PaymentSlipsCreateViewModel
    private var tributeModel: TributoModel? = null
    private var multasModel: MultasModel? = null
    private var period: String = ""
    private var periodValida: String = ""
    private var dialog1: Dialog? = null
    private var valFechaActual: Boolean = false

    fun stop(view: View) {
        val toolbar: Toolbar = requireActivity().findViewById(R.id.toolbar_menu)
        val imageView: LottieAnimationView = toolbar.findViewById(R.id.iv_shopping_car)
        likeAnimation(imageView, R.raw.shopping_carti3, false)
    }

    private fun goToShoppingCar() {
        val fragment: Fragment = PaymentCartCreateFragment()
        // The request code 702 lets the cart fragment report back to this fragment as its target.
        fragment.setTargetFragment(this, 702)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commitAllowingStateLoss()
    }

    private fun showCartItem() {
        showShoppingCar()
        val toolbar: Toolbar = requireActivity().findViewById(R.id.toolbar_menu)
        toolbar.findViewById<ImageView>(R.id.iv_shopping_car).setOnClickListener {
            goToShoppingCar()
        }
    }

    override fun onFinishEditDialog(
        date: Date,
        anual: Boolean,
        selectYear: String,
        modo: Int
    ) {
        // The conversion uses the device's default time zone, so the picked day can shift if the
        // Date was built in another zone.
        val localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // Mode 2 is a month pick and mode 3 is a whole-year pick; any other mode only refreshes
        // the amount box at the end.
        if (modo == 2) {
            // The week selector is enabled only when the picked day falls inside the current
            // flow's semana or quincena range; a null flow or range disables it.
            val flagSelectSemana =
                viewModel.flujoTributo.value?.semana?.betweenDates(localDate) == true ||
                        viewModel.flujoTributo.value?.quincena?.betweenDates(localDate) == true
            if (flagSelectSemana) viewModel.enableSelectSemana()
            else viewModel.disableSelectSemana()
            val formatter = DateTimeFormatter.ofPattern("MM/yyyy")
            viewModel.periodSelect.value = LocalDate.from(localDate).format(formatter)
            viewModel.periodUserSelect.value = LocalDate.from(localDate).format(formatter)
            period =  LocalDate.from(localDate).format(formatter)
            periodValida =  LocalDate.from(localDate).format(formatter)
            if(Constantes.IdTipoPago == "MULTAS"){
                if(tributeModel == null){
                    validaFechaMultaPeriodo()
                    // The loading dialog opens after the query has been started. The observer
                    // closes it through dialog1, so dialog1 must be assigned here before any
                    // response is handled.
                    dialog1 = Dialog(requireContext())
                    Utilitario.DialogLoading(dialog1!!)
                }else{
                    validaFechaMultaPeriodo()
                    dialog1 = Dialog(requireContext())
                    Utilitario.DialogLoading(dialog1!!)
                }
            }else{
                validateTributos()

            }
            // The query observers read valFechaActual, so it has to be set before their response
            // arrives.
            validaFechaActual(period,2)
        }
        else if (modo == 3){
            // A year pick is stored in MM/yyyy form with month 13, for example "13/2024", so it
            // passes the same "/" split as a month pick.
            viewModel.periodSelect.value = "13"+"/"+selectYear
            viewModel.periodUserSelect.value = selectYear
            period = selectYear
            periodValida = viewModel.periodSelect.value!!
            validaFechaActual(period,1)
            if(Constantes.IdTipoPago == "MULTAS"){
                if(tributeModel == null){
                    validaFechaMultaPeriodo()
                    dialog1 = Dialog(requireContext())
                    Utilitario.DialogLoading(dialog1!!)
                }else{
                    validaFechaMultaPeriodo()
                    dialog1 = Dialog(requireContext())
                    Utilitario.DialogLoading(dialog1!!)
                }
            }else{
                validateTributos()
            }

        }

        viewModel.showMontoBox()
    }

    fun validaFechaMultaPeriodo(){

        // MM/yyyy -> yyyyMM
        var periodoConsulta = periodValida
        if (periodValida.contains("/")) {
            val split = periodValida.split("/")
            periodoConsulta = split[1]+split[0]
        }
        // multasModel must already be selected, because the !! throws on null before any request
        // is made.
        viewModel.getValidaMulta(requireContext(),"APPERSONAS-FORM1662",periodoConsulta,multasModel?.cod!!).observe(
            viewLifecycleOwner
        ) {
            response ->
            dialog1?.dismiss()
                // The result is kept in shared Constantes state, so it can be read outside this
                // fragment.
                Constantes.enableBtnPay = response.success
            val mensajeValida: String
            // Html.fromHtml with a flags argument exists only from API 24, so older devices use
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mensajeValida = SpannableString(Html.fromHtml(response.message, Html.FROM_HTML_MODE_LEGACY)).toString()
            } else {
                mensajeValida  = SpannableString(Html.fromHtml(response.message)).toString()
            }
            when{
                Constantes.enableBtnPay == true ->{
                    val indTriAsoc : String? = response.data?.ind_tri_aso
                    // An ind_tri_aso value of "0" means no second check is made. Any other value,
                    // including null, triggers the associated-tribute query.
                    if(indTriAsoc == "0" ) {
                        if(valFechaActual) {
                            messageValidFecha()
                        }
                    }
                    else{
                        validaFechaMultaTributoAsoc()
                    }
                }
                else ->{
                    // On a failed validation, both the amount and its symbol are cleared so no
                    // stale value remains payable.
                    viewModel.mountpay.value = ""
                    viewModel.mountpaySymbol.value = ""
                    dialog = getContext()?.let {
                        PaymentSlipsUtils.Call_DialogAlertBoleta(
                            it,
                            mensajeValida) { validaFechaMultaPeriodoAlert() }
                    }

                    if (valFechaActual)
                        messageValidFecha()
                }
            }

        }
    }

    fun validaFechaMultaTributoAsoc(){
        // MM/yyyy -> yyyyMM
        var periodoConsulta = periodValida
        if (periodValida.contains("/")) {
            val split = periodValida.split("/")
            periodoConsulta = split[1]+split[0]
        }
        // Only the first word of each title is sent as the code. A missing tribute sends an empty
        // string.
        var tributo = if(tributeModel!= null){tributeModel?.title?.split(" ")?.first().toString()}else{""}
        var multa = if(multasModel!!.title != null){multasModel!!.title?.split(" ")?.first().toString()}else{""}
        viewModel.getgetValidaMultaTributoAsocPeriodo(requireContext(),"APPERSONAS-FORM1662",periodoConsulta,tributo,multa).observe(
            viewLifecycleOwner
        ) {
                periodo ->
            dialog1?.dismiss()
            Constantes.enableBtnPay = periodo.success
            val mensajeValida: String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mensajeValida = SpannableString(Html.fromHtml(periodo.message, Html.FROM_HTML_MODE_LEGACY)).toString()
            } else {
                mensajeValida  = SpannableString(Html.fromHtml(periodo.message)).toString()
            }
            when{
                Constantes.enableBtnPay == true ->{
                    if (valFechaActual)
                        messageValidFecha()
                }
                else ->{
                    viewModel.mountpay.value = ""
                    viewModel.mountpaySymbol.value = ""
                    dialog = getContext()?.let {
                        PaymentSlipsUtils.Call_DialogAlertBoleta(
                            it,
                            mensajeValida) { validaFechaMultaTributoAsocAlert() }
                    }
                    if (valFechaActual)
                        messageValidFecha()
                }
            }

        }

    }

    /**
     * The dates are compared as strings. This ordering matches numeric order only because the
     * years have four digits and the months have two, from "MM/yyyy" and ISO LocalDate output.
     */
    fun validaFechaActual(period : String, tipo : Int){
        var dateUserAnio: String? = null
        var dateUserMonth: String? = null
        var dateActualAnio: String? = null
        var dateActualMonth: String? = null
        var date =  LocalDate.now()
        // LocalDate.toString is ISO yyyy-MM-dd, so it always contains "-". Splitting it gives the
        // year at index 0 and the month at index 1.
        var dateformat = date.toString()
        if (period.contains("/")) {
            val split = period.split("/")
            dateUserAnio = split[1]
            dateUserMonth = split[0]
        }else{
            // A year-only period gets an empty month. Because "" compares lower than any month,
            // the year decides the result.
            dateUserAnio = period
            dateUserMonth = ""
        }
        if (dateformat.contains("-")) {
            val split = dateformat.split("-")
            dateActualAnio = split[0]
            dateActualMonth = split[1]
        }else{
            dateActualAnio = dateformat.split("-")[0]
            dateActualMonth = ""
        }
        // Tipo 1 is the annual check. Example: period "2025" with today in 2024-07 sets the flag
        // to true.
        if(tipo == 1) {
            if (dateUserAnio!!.compareTo(dateActualAnio) >= 0 || dateUserMonth!!.compareTo(
                    dateActualMonth
                ) >= 0
            )
                valFechaActual = true
            else
                valFechaActual = false
        }else{
            // Example: "08/2024" against 2024-07 gives true from the month and year test.
            // "01/2025" gives true from the later year alone.
            if((dateUserMonth!!.compareTo(dateActualMonth) >= 0 && dateUserAnio!!.compareTo(dateActualAnio)   >= 0) || (dateUserAnio!!.compareTo(dateActualAnio) > 0))
                valFechaActual = true
            else
                valFechaActual = false
        }

    }

}
