/*
 * Holds the create-slip screen's form state as LiveData fields and wraps its server requests. The
 * selected payment type, tribute or fine, period, amount and resolution live in the value fields.
 * A second set of boolean fields tells the layout which boxes to show or enable, and the small
 * show, hide, enable and disable methods only flip those. Changing the payment type is expected to
 * go through the clear methods, so old period, amount and resolution values don't carry over. Each
 * server method starts its request at once and returns a fresh LiveData that receives exactly one
 * value, with a fallback value when the call fails.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.*
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.services.PaymentSlipsApi
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.MultasModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** State of the create screen (bound by payment_slips_create_fragment) and its server calls. */
class PaymentSlipsCreateViewModel(application: Application) : AndroidViewModel(application) {

    val selectTypePay = MutableLiveData<String>()
    val selectTipoMulta = MutableLiveData<String?>("")
    val selectItemCodMulta = MutableLiveData<MultasModel?>()
    @JvmField val selectItemTribute = MutableLiveData<TributoModel?>()
    @JvmField val periodSelect = MutableLiveData<String>("")
    val periodUserSelect = MutableLiveData<String>("")
    val semanaSelect = MutableLiveData<String?>("")
    val mountpay = MutableLiveData<String>("")
    val mountpaySymbol = MutableLiveData<String>("")
    val resolucionBox = MutableLiveData<String>("")
    val resolucion = MutableLiveData<String?>("")
    val resoluciontError = MutableLiveData<String>("")
    val textSecondBox = MutableLiveData<String>("Semana")
    /**
     * Starts null and is set back to null by resetPaymentTypeUserSelect.
     */
    val isPeriodTypeSelectMensual = MutableLiveData<Boolean?>()
    val flujoTributo = MutableLiveData<ValidatorFlujoTributo>()
    val flujoMultas = MutableLiveData<ValidatorFlujoTributo>()
    val flujoTributoAsoc = MutableLiveData<ValidatorFlujoTributo>()
    val dialogConfirmChangeTypePayment = MutableLiveData<Int>()
    val showViewPeriodMulta = MutableLiveData<Boolean>(false)

    // what the layout shows or enables
    val periodCheckBoxVisible = MutableLiveData(false)
    val periodBoxVisible = MutableLiveData(false)
    val yearPeriodEnabled = MutableLiveData(true)
    val monthPeriodEnabled = MutableLiveData(true)
    val selectSemanaEnabled = MutableLiveData(false)
    val resolucionBoxVisible = MutableLiveData(false)
    val montoBoxVisible = MutableLiveData(true)
    val fabVisible = MutableLiveData(false)

    var isGobLoc = false
    var isTextSecondBoxQuincena = false
    /**
     * End date of the monthly period from the last flow answer passed to setFlujo, setFlujoMultas
     * or setFlujoTributoAsoc; clearForChangeTypePaySinmMonto sets it back to null.
     */
    var dateSelectPeriod: String? = null

    fun getSelectItemTribute(): MutableLiveData<TributoModel?> = selectItemTribute
    fun getPeriodSelect(): MutableLiveData<String> = periodSelect

    private val api: PaymentSlipsApi by lazy { PaymentSlipsApi.create(getApplication()) }

    /**
     * Full reset: clears the period and resolution fields through the method below, then the
     * amount, its symbol and the fine type, and hides the period check box and the resolution box;
     * the selected tribute is left as it is.
     */
    fun clearForChangeTypePay() {
        clearForChangeTypePaySinmMonto()
        mountpay.value = ""
        mountpaySymbol.value = ""
        selectTipoMulta.value = ""
        hidePeriodCheckBox()
        hideResolucionBox()
    }

    /**
     * Clears period, week, resolution and the saved period end date, but keeps the amount fields.
     */
    fun clearForChangeTypePaySinmMonto() {
        periodSelect.value = ""
        periodUserSelect.value = ""
        semanaSelect.value = ""
        resolucion.value = ""
        resolucionBox.value = ""
        dateSelectPeriod = null
    }

    fun clearTributoAsoc() {
        selectItemTribute.value = null
    }

    fun enableYearPeriod() { yearPeriodEnabled.value = true }
    fun disableYearPeriod() { yearPeriodEnabled.value = false }
    fun enableMonthPeriod() { monthPeriodEnabled.value = true }
    fun disableMonthPeriod() { monthPeriodEnabled.value = false }
    fun showPeriodCheckBox() { periodCheckBoxVisible.value = true }
    fun hidePeriodCheckBox() { periodCheckBoxVisible.value = false }
    fun hidePeriodBox() { periodBoxVisible.value = false }
    fun showMontoBox() { montoBoxVisible.value = true }
    fun showResolucionBox() { resolucionBoxVisible.value = true }
    fun hideResolucionBox() { resolucionBoxVisible.value = false }
    /**
     * Unlike hideResolucionBox, also empties the typed resolution text.
     */
    fun sethidenResolucionBox() { resolucionBoxVisible.value = false; resolucionBox.value = "" }
    fun enableSelectSemana() { selectSemanaEnabled.value = true }
    fun disableSelectSemana() { selectSemanaEnabled.value = false }

    /**
     * Keeps isTextSecondBoxQuincena in step with the label: false for Semana here, true for
     * Quincena below.
     */
    fun showSemanaTextBox() {
        isTextSecondBoxQuincena = false
        textSecondBox.value = "Semana"
        periodBoxVisible.value = true
    }

    fun showQuincenaTextBox() {
        isTextSecondBoxQuincena = true
        textSecondBox.value = "Quincena"
        periodBoxVisible.value = true
    }

    /**
     * A null answer is ignored, keeping the previous flow and date; otherwise the period end date
     * is taken from the answer's monthly part, or is null if it has none.
     */
    fun setFlujo(flujo: ValidatorFlujoTributo?) {
        flujo?.let { flujoTributo.value = it; dateSelectPeriod = it.mensual?.fechaFin }
    }

    fun setFlujoMultas(flujo: ValidatorFlujoTributo?) {
        flujo?.let { flujoMultas.value = it; dateSelectPeriod = it.mensual?.fechaFin }
    }

    fun setFlujoTributoAsoc(flujo: ValidatorFlujoTributo?) {
        flujo?.let { flujoTributoAsoc.value = it; dateSelectPeriod = it.mensual?.fechaFin }
    }

    fun onSelectTypePayMultas() = selectTypePayment("MULTAS")
    fun onSelectTypePayFraccionamiento() = selectTypePayment("FRACCIONAMIENTO")
    fun selectTypePayTributo() = selectTypePayment("TRIBUTOS")
    fun selectTypePayFraccionamiento() = selectTypePayment("FRACCIONAMIENTO")
    fun selectTypePaymentValores() = selectTypePayment("VALORES")

    fun selectTypePayment(type: String) {
        // Writes only on a change, so observers are not notified again for the same type; the
        // first call always writes, since the value starts null.
        if (selectTypePay.value != type) selectTypePay.value = type
    }

    fun setPaymentType() {
        // True only when the current type is MULTAS; a null type gives false.
        showViewPeriodMulta.value = selectTypePay.value == "MULTAS"
    }

    fun resetPaymentTypeUserSelect() {
        isPeriodTypeSelectMensual.value = null
    }

    fun showFab(show: Boolean) { fabVisible.value = show }

    // server calls: each answers on a LiveData; a failed call answers the empty value

    private fun <T> call(call: Call<T>, empty: T): LiveData<T> {
        val result = MutableLiveData<T>()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A null body, which Retrofit gives for non-2xx answers, is replaced by the
                // fallback; postValue can be called from any thread.
                result.postValue(response.body() ?: empty)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A network or parsing failure also yields the fallback, so observers cannot tell
                // it apart from an empty server answer.
                result.postValue(empty)
            }
        })
        return result
    }

    /**
     * Maps the session answer to its success flag; a failed call gives false.
     */
    fun registerRedisCache(context: Context): LiveData<Boolean> =
        Transformations.map(call(api.registrarSesion(), SesionResponse(false))) { it.success }

    fun getDatosUsuarioBean(context: Context) = call(api.obtenerDatosUsuario(), DatosUsuarioResponse(false, UsuarioBeanBoleta()))
    fun getObtenerParamMaxItemCart(context: Context, form: String, codParam: String) =
        call(api.obtenerParametro(codParam, form), emptyList())
    fun getTributosData(context: Context) = call(api.obtenerTributos(), emptyList())
    fun getFavoritesTributes(context: Context) = call(api.obtenerTributosFavoritos(), emptyList())
    fun getObtenerListaTipoMultas(context: Context, form: String) = call(api.obtenerTiposMulta(form), emptyList())
    fun getObtenerListaCodigoMultas(context: Context, form: String) = call(api.obtenerCodigosMulta(form), emptyList())
    fun getObtenerTributoAsociado(context: Context, form: String) = call(api.obtenerTributosAsociados(form), emptyList())
    /**
     * A failed check answers a ValidatorFlujoTributo that carries the connection message in
     * msgError.
     */
    fun validateFlujoTributo(cod: String) = call(api.validarFlujoTributo(cod), ValidatorFlujoTributo(msgError = "Sin conexión"))
    fun validateFlujoMultas(cod: String) = call(api.validarFlujoMulta(cod), ValidatorFlujoTributo(msgError = "Sin conexión"))
    /**
     * The associated-tribute check also fills resolucionError when the call fails.
     */
    fun validateFlujoTributoAsoc(code: String) =
        call(api.validarFlujoTributoAsociado(code), ValidatorFlujoTributo(msgError = "Sin conexión", resolucionError = "Sin conexión"))
    fun validateTributos(context: Context, period: String, cod: String) =
        call(api.validarPeriodoTributo(cod, period), ValidaTributoResponse(false))
    fun getValidaMulta(context: Context, form: String, period: String, codMulta: String) =
        call(api.validarPeriodoMulta(codMulta, period, form), ValidaMultaResponse(false, "Sin conexión"))
    /**
     * An empty tributo is sent as "-".
     */
    fun getgetValidaMultaTributoAsocPeriodo(context: Context, form: String, period: String, tributo: String, multa: String) =
        call(api.validarPeriodoMultaTributoAsoc(multa, tributo.ifEmpty { "-" }, period, form), ValidaMultaResponse(false, "Sin conexión"))
}
