package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ValidatorFlujoTributo
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.listTipos
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.PaymentSlipsCreateFragmentBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.PaymentSlipsUtils
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.MonthYearPickerDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.SelectTirbutosDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.MultasModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.SelectMultaDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes

class PaymentSlipsCreateFragment : BaseFragmentPayment(), MonthYearPickerDialog.EditNameDialogListener,
    SelectTirbutosDialog.SelectTributoDialogListener, SelectMultaDialog.SelectItemMultaDialogListener, SelectTirbutosDialog.UpdateDialogListener {

    companion object {
        fun newInstance() = PaymentSlipsCreateFragment()
    }

    private var appContext: Context? = null
    private var cartAnimation: AnimationDrawable? = null
    var dialog: Dialog? = null
    private var isEdit: Boolean = false
    private var isMulta: Boolean = false
    private var multasModel: MultasModel? = null
    private lateinit var sharedPref: SharedPreferences
    private var shopItemCart: ShopItemCart? = null
    private var tributeFlow: ValidatorFlujoTributo? = null
    private var tributeModel: TributoModel? = null
    private var valFechaActual: Boolean = false
    private var period = ""
    private var periodValida = ""
    private var paymentType = ""
    private var maxItemCart = "false"
    private var listTipoInfraccion: ArrayList<listTipos> = ArrayList()
    private val tipoNombreInfraccion: ArrayList<String> = ArrayList()
    private val listDataFiltro: ArrayList<MultasModel> = ArrayList()
    private val listDataMulta: ArrayList<MultasModel> = ArrayList()

    val items = listOf("TRIBUTOS", "MULTAS", "FRACCIONAMIENTO", "VALORES")
    private var listData: List<TributoModel> = ArrayList()
    private var listDataBusqueda: List<TributoModel> = ArrayList()
    private lateinit var viewModel: PaymentSlipsCreateViewModel
    lateinit var binding: PaymentSlipsCreateFragmentBinding
    private var dialog1: Dialog? = null

    private var itemMaximo = 20
    private var isMonthlyPeriod: Boolean = false
    private var resetPeriodCheckBox: Boolean = false
    private var isTriAsoc: Boolean = false

    val codTributesOnlyMonthPeriod: ArrayList<String> = arrayListOf("2011", "2031", "2041")
    val secondValidUseCase: ArrayList<String> = arrayListOf("8131")
    val thirtValidUseCase: ArrayList<String> = arrayListOf("8132")

    private var listDataTributoAsociados: List<TributoModel> = java.util.ArrayList()
    private var listDataTributoAsocFiltro: List<TributoModel> = java.util.ArrayList()

    fun registerRedisCache() {
        showLoading()
        getTributos()
        // A false result leaves the screen via back press after hiding the loader; only a true
        // result goes on to load data with obtenerDatos.
        viewModel.registerRedisCache(requireContext()).observe(viewLifecycleOwner, {
            if (!it) {
                getTributos()
                hideLoading()
                activity?.onBackPressed()
            } else {
                getTributos()
                obtenerDatos()
            }
        })
    }

    fun getDatosUserBean() {
        viewModel.getDatosUsuarioBean(requireContext()).observe(viewLifecycleOwner, { (_, usuarioBean) ->
            Constantes.UsuarioSOLB = "${usuarioBean!!.usuarioSOL}"
            Constantes.numRucB = "${usuarioBean.numRUC}"
            Constantes.nombreCompletoB = "${usuarioBean.nombreCompleto}"
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Global cart state from a previous visit is cleared here, so every opening of this screen
        // starts with no payment type chosen.
        Constantes.numeroOrdenFake.clear()
        Constantes.IdTipoPago = ""
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar_menu)
        toolbar.findViewById<ImageView>(R.id.img_b).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.iconHelp).visibility = View.GONE


        // The view model must exist before registerRedisCache and the parameter lookups below,
        // since they all call into it.
        viewModel = ViewModelProvider(this).get(PaymentSlipsCreateViewModel::class.java)
        registerRedisCache()
        getDatosUserBean()
        super.onCreateView(inflater, container, savedInstanceState)

        viewModel.getObtenerParamMaxItemCart(
            requireContext(),
            "APPERSONAS-FORM1662",
            "0170"
        ).observe(viewLifecycleOwner, { it ->
            it.forEach { itemMax ->
                Constantes.maxItemCartParam = itemMax.valParam
                // toInt throws on a non-numeric parameter value; if the list holds several
                // entries, the last one wins. Until the call returns, the default of 20 applies.
                itemMaximo = Constantes.maxItemCartParam.toInt()
            }
        })

        showCartItem()

        setTitle(R.string.title_payment_slips_create)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.payment_slips_create_fragment, container, false)
        binding.lifecycleOwner = this
        binding.vm = viewModel

        sharedPref = requireContext().getSharedPreferences("sp_shop_data", Context.MODE_PRIVATE)

        // getBoolean never returns null, so this only checks that arguments were passed at all.
        if (arguments?.getBoolean("isEdit", false) != null) {
            isEdit = requireArguments().getBoolean("isEdit", false)
            isMulta = requireArguments().getBoolean("isMulta", false)
            isTriAsoc = requireArguments().getBoolean("isTriAsoc", false)


            if (isEdit) {
                if (isMulta) {
                    // Marks the global payment type so the period picker and amount field below
                    // follow the MULTAS rules while editing.
                    Constantes.IdTipoPago = "MULTAS"
                }


                requireActivity().findViewById<Toolbar>(R.id.toolbar_menu)
                    .findViewById<TextView>(R.id.textTitle).text = "Editar boleta"
                // Editing skips the payment-type chooser and shows the data card directly, with
                // the add button relabelled as update.
                binding.contentFrameTipoPago.visibility = View.GONE
                binding.cardData.visibility = View.VISIBLE
                binding.btnAddShop.visibility = View.VISIBLE
                binding.btnAddShop.text = "ACTUALIZAR"
            }
        }

        val gson = Gson()
        val jsonListCart = sharedPref.getString("paymentCartList", null)

        jsonListCart?.let {
            // The cart is stored in shared preferences as Gson JSON; with no saved entry,
            // shopItemCart stays null and is treated as an empty cart below.
            shopItemCart = gson.fromJson(jsonListCart, ShopItemCart::class.java)
        }

        setBtnBack()
        observers()
        binding.tvTypePay.setOnClickListener {
            if (!isEdit) {
                if (shopItemCart != null) {
                    // With the default limit of 20, a cart already holding 20 slips blocks
                    // choosing a new type; the message shows the raw parameter text, not
                    // itemMaximo.
                    if (shopItemCart!!.list.size >= itemMaximo) {
                        dialog = PaymentSlipsUtils.Call_DialogAlertBoleta(
                            requireContext(),
                            "Solo puedes agregar ${Constantes.maxItemCartParam} boletas de pago como máximo."
                        ) {
                            dialog?.dismiss()
                        }
                    } else {
                        openSpinnerTypePay()
                    }
                } else {
                    openSpinnerTypePay()
                }
            }
        }

        // The cart badge is shown only when a saved cart exists; otherwise the cart starts from
        // its initial state.
        shopItemCart?.list?.size?.let { size -> iconSizeCart(size.toString()) }
        if (shopItemCart == null) {
            inicioCart(true)
        }



        binding.lnCalendar.setOnClickListener {

            if (Constantes.IdTipoPago == "MULTAS") {
                // A null selection also passes this check, because null differs from an empty
                // string; only an explicit empty title blocks the picker.
                if (viewModel.selectItemCodMulta.value?.title != "") {
                    openPeriodPicker(it)
                }
            } else {
                if (viewModel.selectItemTribute.value?.title != "") {
                    openPeriodPicker(it)
                }
            }


        }

        // Two amount fields take turns: the editable one shows while focused, and the display
        // field is refreshed from validateMoneyFake when focus leaves.
        binding.etMontoFake.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    Log.d("mootnooo", binding.etMontoFake.text.toString())
                    binding.etMontoFake.setSelection(binding.etMontoFake.length())
                    // For MULTAS, adding to the cart stays disabled while typing unless the global
                    // flag has enabled payment.
                    if (Constantes.IdTipoPago == "MULTAS" && Constantes.enableBtnPay == false) {
                        binding.btnAddShop.isEnabled = false
                    }
                    binding.tlMontoFake.visibility = View.VISIBLE
                    binding.tlMonto.visibility = View.GONE
                } else {
                    // The display field is updated only when the editable field shows no error, so
                    // an invalid amount stays on screen for correction.
                    if (binding.tlMontoFake.error == null) {
                        binding.tlMonto.visibility = View.VISIBLE
                        binding.tlMontoFake.visibility = View.GONE
                        val newValue = validateMoneyFake()


                        binding.etMonto.setText(newValue)
                    }

                    if (Constantes.IdTipoPago == "MULTAS") {
                        if (Constantes.enableBtnPay == false) {
                        }
                    }
                }

            }

        // The visible amount field hands its focus over to the editable one
        binding.etMonto.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Focus is handed to the editable field and the keyboard is requested for it,
                    // so the display field is never edited directly.
                    binding.etMontoFake.requestFocus()
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(binding.etMontoFake, InputMethodManager.SHOW_IMPLICIT)
                }
            }

        binding.btnAddShop.setOnClickListener {
            saveDataInSharedPreferences(it)
        }

        binding.btnHelp.setOnClickListener {
            openAlertHelp(it)
        }

        binding.tvSearch.setOnClickListener {
            openSelectPeriod()
        }

        hideLoading()
        initView()

        binding.llTipoCodigoMulta.setOnClickListener {
           openCodigoMultas()
        }

         binding.llTipoMultaInfraccion.setOnClickListener {
           openSpinnerTypeMulta()
        }

        // The inflated binding root is returned as this fragment's view; the super call above is
        // made only for its side effects.
        return binding.root
    }

}
