package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.MonthYearPickerDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.SelectTirbutosDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.MultasModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.SelectMultaDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.PaymentCartCreateFragment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model.PaymentCartCreateModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes

class PaymentSlipsCreateFragment : BaseFragmentPayment(),
    MonthYearPickerDialog.EditNameDialogListener,
    SelectTirbutosDialog.SelectTributoDialogListener,
SelectTirbutosDialog.UpdateDialogListener,
SelectMultaDialog.SelectItemMultaDialogListener {

    private lateinit var viewModel: PaymentSlipsCreateViewModel
    private var multasModel: MultasModel?=null
    private var tributeModel: TributoModel?=null
    private var paymentType=""
    private var period=""
    private var isEdit=false
    private var resetPeriodCheckBox= false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is bound to this fragment's lifecycle, so it stops intercepting back
        // presses once the fragment is destroyed; while active it replaces the default back
        // navigation.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d("mmmm","apu")
                registerRedisCache()
            }
        })
    }

    override fun onResume() {
        super.onResume()

    }
    /**
     * Returns the like flag unchanged so callers can store the new state; when false the static
     * cart icon replaces the animation.
     */
    private fun likeAnimation(imageView: LottieAnimationView, animation: Int, like:Boolean):Boolean{
        if(like){
            imageView.scaleX = 1F
            imageView.scaleY = 1F
            imageView.setAnimation(animation)
            // The animation plays 36 times in all, the first run plus 35 repeats.
            imageView.repeatCount = 35
            imageView.playAnimation()

        }else{
            imageView.scaleX = 1F
            imageView.scaleY = 1F
            imageView.setImageResource(R.drawable.shopping_cart)
        }
       return like
    }

    fun setBtnBack(){
        val toolbar = requireActivity().findViewById<View>(R.id.toolbar_menu) as Toolbar
        val btnBack = toolbar.findViewById<ImageView>(R.id.img_b)
        btnBack.visibility=View.VISIBLE
        btnBack.setOnClickListener {
            // When editing an existing cart item, back returns to the cart instead of the previous
            // screen.
            if(isEdit){
                goToShoppingCar()
            }else{
                requireActivity().onBackPressed()
            }
        }
    }


    private fun goToBack() {
        val nextFrag = PaymentCartCreateFragment()
        // Request code 702 identifies this fragment as the target when the cart fragment returns a
        // result.
        nextFrag.setTargetFragment(this, 702)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, nextFrag)
            .addToBackStack(nextFrag.javaClass.name)
            .commitAllowingStateLoss()
    }
    private fun loadSelectedDataToUpdate(){
        if(isEdit){
            val paymentCartJson = arguments?.getString("paymentCart", null)
            // The cart item arrives as JSON in the "paymentCart" argument; a missing argument
            // yields null from Gson and the property reads below fail.
            val paymentCartModel: PaymentCartCreateModel=Gson().fromJson(paymentCartJson,PaymentCartCreateModel::class.java)

            viewModel.selectTypePay.value=paymentCartModel.tipoPago
            viewModel.selectTipoMulta.value=paymentCartModel.tipoMulta
            viewModel.selectItemCodMulta.value=paymentCartModel.multasModel
            viewModel.selectItemTribute.value=paymentCartModel.tributoModel

            // Constantes.IdTipoPago is global state, not taken from the cart item; in "MULTAS"
            // mode only the tribute list visibility follows whether the item carries a tribute,
            // while any other mode hides the fine code and infraction type rows.
            if(Constantes.IdTipoPago=="MULTAS" && paymentCartModel.tributoModel==null){
                binding.rlListTritbutos.isVisible=false
            }else if(Constantes.IdTipoPago=="MULTAS" && paymentCartModel.tributoModel!=null){
                binding.rlListTritbutos.isVisible=true
            }else{
                binding.rlListTritbutos.isVisible=true
                binding.rlCodMulta.isVisible=false
                binding.rlTipoInf.isVisible=false
            }
            if(paymentCartModel.multasModel!=null){
                multasModel=paymentCartModel.multasModel!!
            }
            if(paymentCartModel.tributoModel!=null){
                tributeModel=paymentCartModel.tributoModel!!
            }
            // date and tipoPago are required here; a cart item without them throws a
            // NullPointerException.
            period=paymentCartModel.date!!
            paymentType= paymentCartModel.tipoPago!!

            resetCheckBox()
            // These observers are registered only in edit mode, after the view model has been
            // filled from the cart item; LiveData replays the current value on observe, so each
            // handler runs once at once with the restored selection.
            viewModel.selectItemCodMulta.observe(viewLifecycleOwner){
                resetCheckBox()
                if(it != null && it.title!!.isNotEmpty()){
                    viewModel.clearForChangeTypePaySinmMonto()
                    viewModel.disableYearPeriod()
                    viewModel.disableMonthPeriod()
                    if(resetPeriodCheckBox!=true){
                        viewModel.showPeriodCheckBox()
                    }
                    viewModel.hidePeriodBox ()
                    viewModel.enableYearPeriod()
                    viewModel.enableMonthPeriod()
                    // Only the first space-separated word of the title is sent as the code, so a
                    // title "1234 Some fine" validates "1234".
                    viewModel.validateFlujoMultas(it.title.split(" ").first()).observe(viewLifecycleOwner, Observer{
                        viewModel.setFlujoMultas(it)
                    } )
                    binding.etMonto.isEnabled = true
                }
            }

            viewModel.selectItemTribute.observe(viewLifecycleOwner){
                // When the selection is cleared or its title is empty, only the checkbox reset
                // runs and the rest of the form is left as it was.
                resetCheckBox()
                if(it != null && it.title!!.isNotEmpty()){
                    viewModel.clearForChangeTypePaySinmMonto()
                    // In edit mode the period restored from the cart item is kept, so a replayed
                    // selection does not wipe it.
                    if(!isEdit){
                        period=""
                    }
                    viewModel.disableYearPeriod()
                    viewModel.disableMonthPeriod()
                    viewModel.showPeriodCheckBox()
                    viewModel.hidePeriodBox ()
                    viewModel.enableYearPeriod()
                    viewModel.enableMonthPeriod()
                    if(Constantes.IdTipoPago=="MULTAS"){
                        viewModel.validateFlujoTributoAsoc(it.title.split(" ").first()).observe(viewLifecycleOwner, Observer{
                            viewModel.setFlujoTributoAsoc(it)
                        } )
                    }else{
                        viewModel.validateFlujoTributo(it.title.split(" ").first()).observe(viewLifecycleOwner, Observer{
                            viewModel.setFlujo(it)
                        } )
                    }
                    binding.etMonto.isEnabled = true
                }
            }
            viewModel.mountpay.value=paymentCartModel.montoPago.toString()
            viewModel.mountpaySymbol.value=paymentCartModel.montoPagoSimbolo


            // A missing period-type flag throws here as well, so the radio buttons always get one
            // of the two states.
            val isMonthSelect=paymentCartModel.isPeriodTypeSelectMensual!!
            if (isMonthSelect) {
                binding.rbmensual.isChecked = true
                viewModel.periodSelect.value = paymentCartModel.date
                viewModel.periodUserSelect.value = paymentCartModel.date
            } else {
                binding.rbanual.isChecked = true
                // An annual period is stored with a "13/" prefix in place of a month, so a saved
                // date "2023" becomes "13/2023" for periodSelect, while periodUserSelect keeps the
                // plain date shown to the user.
                viewModel.periodSelect.value = "13/${paymentCartModel.date}"
                viewModel.periodUserSelect.value = paymentCartModel.date
            }
            viewModel.semanaSelect.value=paymentCartModel.semana
            viewModel.showMontoBox()
            viewModel.resolucionBox.postValue(paymentCartModel.resolucion)

            binding.tlMontoFake.isVisible=false
            binding.tlMonto.isVisible=true

            // Validation runs last, after amount, period, week and resolution have all been
            // restored.
            if(Constantes.IdTipoPago=="MULTAS"){
                validaFechaMultaPeriodo()
            }else{
                validateTributos()
            }
        }
    }

    /**
     * Sets the initial visibility of the form fields.
     */
    private fun initView() {

        // Period controls, week selection and resolution stay hidden until a payment type or item
        // is chosen; only the amount box starts visible.
        viewModel.hidePeriodCheckBox()
        viewModel.hidePeriodBox ()
        viewModel.disableSelectSemana()
        viewModel.hideResolucionBox()
        viewModel.showMontoBox()
    }
}
