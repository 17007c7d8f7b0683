/*
 * Builds or edits one payment slip and stores it in a cart kept as JSON in SharedPreferences. The
 * user picks a type from a popup, then a tribute or a fine code (plus an associated tribute for
 * some fines), a monthly or annual period, an amount and optional week and resolution fields;
 * FRACCIONAMIENTO and VALORES instead replace the content frame with another fragment. Choices go
 * into LiveData on PaymentSlipsCreateViewModel, whose observers here request a flow for the chosen
 * code and use it to enable period options and boxes, while the period picker and the server
 * checks for the chosen period decide whether the slip may be added. Constantes carries state
 * shared with other screens, above all IdTipoPago, which most branches compare with "MULTAS", and
 * enableBtnPay, set by the fine checks. In edit mode the slip arrives as JSON in the arguments, is
 * loaded into the form when the tribute catalog arrives, and on save replaces the cart entry with
 * the same id.
 */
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
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.PaymentCartCreateFragment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model.PaymentCartCreateModel
import android.app.AlertDialog
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.PaymentSlipsFraccionamientoFragment1
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeValores.PaymentSlipsValoresFragment
import android.text.Html
import android.text.SpannableString
import androidx.fragment.app.Fragment
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Utilitario
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.Grupo
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.grupoCodigoMulta
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.tipoCodigoMulta

/**
 * Acts as listener for the month/year picker and for the tribute and fine selection dialogs; their
 * results come back through onFinishEditDialog, selectTributo, selectMulta and update, which write
 * into the view model and this fragment's fields.
 */
class PaymentSlipsCreateFragment : BaseFragmentPayment(), MonthYearPickerDialog.EditNameDialogListener,
    SelectTirbutosDialog.SelectTributoDialogListener, SelectMultaDialog.SelectItemMultaDialogListener, SelectTirbutosDialog.UpdateDialogListener {

    companion object {
        /**
         * Creates an instance without arguments, so onCreateView leaves isEdit, isMulta and
         * isTriAsoc false and the form starts empty in create mode.
         */
        fun newInstance() = PaymentSlipsCreateFragment()

        // Item click handler of the payment type popup: switches the visible form for the chosen type
        private fun openSpinnerTypePayListener(
            fragment: PaymentSlipsCreateFragment, it: ListPopupWindow, parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            // The position indexes items, whose order is TRIBUTOS, MULTAS, FRACCIONAMIENTO,
            // VALORES; setting selectTypePay fires its observer, which clears the form, and the
            // same text goes into Constantes.IdTipoPago, the value the rest of the screen compares
            // with "MULTAS".
            fragment.viewModel.selectTypePay.value = fragment.items[position]
            Constantes.IdTipoPago = (fragment.items[position])
            // TRIBUTOS shows the tribute row and the add button, clears the tribute field error
            // and hides rlTipoInf and rlCodMulta.
            if (position == 0) {
                fragment.binding.messageTributoAMulta.error = null
                fragment.binding.contentFrameTipoPago.visibility = View.GONE
                fragment.binding.cardData.visibility = View.VISIBLE
                fragment.binding.rlListTritbutos.visibility = View.VISIBLE
                fragment.binding.btnAddShop.visibility = View.VISIBLE
                fragment.binding.rlTipoInf.visibility = View.GONE
                fragment.binding.rlCodMulta.visibility = View.GONE

            }
            // MULTAS shows rlCodMulta and rlTipoInf, blanks the chosen infraction type and hides
            // the tribute row; the tribute row comes back only when the chosen fine requires an
            // associated tribute, as decided in selectMulta.
            if (position == 1) {
                fragment.binding.rlCodMulta.visibility = View.VISIBLE
                fragment.binding.rlTipoInf.visibility = View.VISIBLE
                fragment.viewModel.selectTipoMulta.value = ""
                fragment.binding.contentFrameTipoPago.visibility = View.GONE
                fragment.binding.cardData.visibility = View.VISIBLE
                fragment.binding.btnAddShop.visibility = View.VISIBLE
                fragment.binding.rlListTritbutos.visibility = View.GONE
            }
            // FRACCIONAMIENTO and VALORES hide this form and replace the content_frame container
            // with their own fragment on the back stack; the first commits with state loss allowed
            // and names the entry after the class, the second uses a plain commit with the simple
            // class name as tag.
            if (position == 2) {
                fragment.binding.contentFrameTipoPago.visibility = View.VISIBLE
                fragment.binding.cardData.visibility = View.GONE
                fragment.binding.btnAddShop.visibility = View.GONE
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
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, valoresFragment, valoresFragment.javaClass.simpleName)
                    .addToBackStack(null)
                    .commit()
            }
            it.dismiss()
        }
    }

    private var appContext: Context? = null
    private var cartAnimation: AnimationDrawable? = null
    /**
     * Whichever alert is showing right now; the button lambdas dismiss through this reference, so
     * a newer alert assigned here is the one they close.
     */
    var dialog: Dialog? = null
    /**
     * True when the arguments ask to edit a slip already in the cart; it blocks the type picker,
     * sends the toolbar back arrow to the cart screen and makes the save replace the slip whose id
     * came in the arguments.
     */
    private var isEdit: Boolean = false
    /**
     * Read from the arguments; in edit mode it forces Constantes.IdTipoPago to "MULTAS" so every
     * fine branch applies without a type being picked.
     */
    private var isMulta: Boolean = false
    /**
     * Fine code picked in SelectMultaDialog or loaded for editing; saving a MULTAS slip and the
     * fine period check both assert it is non-null.
     */
    private var multasModel: MultasModel? = null
    private lateinit var sharedPref: SharedPreferences
    private var shopItemCart: ShopItemCart? = null
    private var tributeFlow: ValidatorFlujoTributo? = null
    /**
     * Tribute picked in the tribute dialog. For MULTAS it is the associated tribute, and whether
     * it is null decides which of the two fine slip shapes is saved and which flow supplies the
     * period range in the picker.
     */
    private var tributeModel: TributoModel? = null
    /**
     * Set by validaFechaActual when the chosen period is the current one or later; the period
     * check callbacks then show the "not yet due" notice, and messageValidFecha clears it so the
     * notice shows once per pick.
     */
    private var valFechaActual: Boolean = false
    /**
     * Period as the user picked it: "MM/yyyy" for monthly, "yyyy" for annual. It is saved as both
     * periodo and date of the slip and is part of the duplicate test.
     */
    private var period = ""
    /**
     * Period in the form the checks use: "MM/yyyy" for monthly and "13/yyyy" for annual, e.g. the
     * year 2024 gives "13/2024", which the fine checks send as "202413".
     */
    private var periodValida = ""
    private var paymentType = ""
    /**
     * Passed as text to the add-slip dialog; becomes "true" once a save leaves the cart holding
     * exactly itemMaximo slips.
     */
    private var maxItemCart = "false"
    /**
     * Parallel to tipoNombreInfraccion: both are filled in the same loop in obtenerDatos, so a
     * position in the infraction type popup indexes the same entry in each.
     */
    private var listTipoInfraccion: ArrayList<listTipos> = ArrayList()
    private val tipoNombreInfraccion: ArrayList<String> = ArrayList()
    /**
     * Every fine code received in obtenerDatos; openSpinnerTypeMulta filters it by type into
     * listDataMulta.
     */
    private val listDataFiltro: ArrayList<MultasModel> = ArrayList()
    /**
     * List handed to SelectMultaDialog: headers plus the codes of groups "0124" and "99" at first,
     * then only the codes of the chosen infraction type.
     */
    private val listDataMulta: ArrayList<MultasModel> = ArrayList()

    /**
     * Order is relied on by position everywhere: index 0 TRIBUTOS, 1 MULTAS, 2 FRACCIONAMIENTO, 3
     * VALORES.
     */
    val items = listOf("TRIBUTOS", "MULTAS", "FRACCIONAMIENTO", "VALORES")
    /**
     * Tribute list for the dialog outside MULTAS, with header entries; rebuilt by
     * getFavoritesTributes.
     */
    private var listData: MutableList<TributoModel> = mutableListOf()
    /**
     * Flat tribute list without headers, passed to the dialog as its search list.
     */
    private var listDataBusqueda: MutableList<TributoModel> = mutableListOf()
    private lateinit var viewModel: PaymentSlipsCreateViewModel
    lateinit var binding: PaymentSlipsCreateFragmentBinding
    private var dialog1: Dialog? = null

    /**
     * Cart size limit; 20 until the parameter request arrives and replaces it with
     * Constantes.maxItemCartParam converted with toInt.
     */
    private var itemMaximo = 20
    private var isMonthlyPeriod: Boolean = false
    /**
     * Set true by selectMulta; the edit-mode fine observer then skips showing the period checkbox
     * again.
     */
    private var resetPeriodCheckBox: Boolean = false
    /**
     * From the arguments; when true the fine observer validates the fine code through the
     * associated tribute flow instead of the fine flow, and it sets the default branch of the
     * resolution check.
     */
    private var isTriAsoc: Boolean = false

    val codTributesOnlyMonthPeriod: ArrayList<String> = arrayListOf("2011", "2031", "2041")
    val secondValidUseCase: ArrayList<String> = arrayListOf("8131")
    val thirtValidUseCase: ArrayList<String> = arrayListOf("8132")

    /**
     * Associated tribute list for the dialog in MULTAS mode, with header entries;
     * listDataTributoAsocFiltro is its search list. Both are rebuilt in obtenerDatos.
     */
    private var listDataTributoAsociados: MutableList<TributoModel> = mutableListOf()
    private var listDataTributoAsocFiltro: MutableList<TributoModel> = mutableListOf()

    /**
     * Shows the loader and requests tributes, then asks the view model for the cache registration.
     * A false result hides the loader and triggers the activity's back press to leave; a true one
     * reloads the tributes and loads the fine catalogs through obtenerDatos. The back callback in
     * onAttach calls this again.
     */
    fun registerRedisCache() {
        showLoading()
        getTributos()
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

    /**
     * Takes the second component of the emitted pair and copies three user fields into Constantes;
     * the user object is asserted non-null, and string templates turn a null field into the text
     * "null".
     */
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

        // Clears values other screens may have left in Constantes; IdTipoPago stays empty until a
        // type is picked or an edited fine sets it.
        Constantes.numeroOrdenFake.clear()
        Constantes.IdTipoPago = ""
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar_menu)
        toolbar.findViewById<ImageView>(R.id.img_b).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.iconHelp).visibility = View.GONE


        // The view model must exist before registerRedisCache, getDatosUserBean and the parameter
        // request, which all call it; binding is only assigned further down, so listeners and
        // observers come after the inflate.
        viewModel = ViewModelProvider(this).get(PaymentSlipsCreateViewModel::class.java)
        registerRedisCache()
        getDatosUserBean()
        super.onCreateView(inflater, container, savedInstanceState)

        // Fetches the cart size parameter; each returned item overwrites
        // Constantes.maxItemCartParam and itemMaximo, so the last one wins, and a value that is
        // not a whole number makes toInt throw.
        viewModel.getObtenerParamMaxItemCart(
            requireContext(),
            "APPERSONAS-FORM1662",
            "0170"
        ).observe(viewLifecycleOwner, { it ->
            it.forEach { itemMax ->
                Constantes.maxItemCartParam = itemMax.valParam
                itemMaximo = Constantes.maxItemCartParam.toInt()
            }
        })

        showCartItem()

        setTitle(R.string.title_payment_slips_create)
        // Inflates with data binding and gives it this fragment as lifecycle owner so LiveData
        // bound in the layout through vm updates the views.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.payment_slips_create_fragment, container, false)
        binding.lifecycleOwner = this
        binding.vm = viewModel

        // Private preferences file holding the cart as JSON under "paymentCartList", the key
        // saveDataInSharedPreferences writes.
        sharedPref = requireContext().getSharedPreferences("sp_shop_data", Context.MODE_PRIVATE)

        // getBoolean never returns null here, so the expression is null only when no arguments
        // were passed; any argument bundle enters the block.
        if (arguments?.getBoolean("isEdit", false) != null) {
            isEdit = requireArguments().getBoolean("isEdit", false)
            isMulta = requireArguments().getBoolean("isMulta", false)
            isTriAsoc = requireArguments().getBoolean("isTriAsoc", false)


            // Edit mode shows the data card directly and relabels the toolbar title and the add
            // button, since no type is picked from the popup.
            if (isEdit) {
                if (isMulta) {
                    Constantes.IdTipoPago = "MULTAS"
                }


                requireActivity().findViewById<Toolbar>(R.id.toolbar_menu)
                    .findViewById<TextView>(R.id.textTitle).text = "Editar boleta"
                binding.contentFrameTipoPago.visibility = View.GONE
                binding.cardData.visibility = View.VISIBLE
                binding.btnAddShop.visibility = View.VISIBLE
                binding.btnAddShop.text = "ACTUALIZAR"
            }
        }

        // The stored cart, or null when nothing was ever saved; shopItemCart stays null in that
        // case and the type picker opens without a limit check.
        val gson = Gson()
        val jsonListCart = sharedPref.getString("paymentCartList", null)

        jsonListCart?.let {
            shopItemCart = gson.fromJson(jsonListCart, ShopItemCart::class.java)
        }

        setBtnBack()
        observers()
        // The type popup opens only outside edit mode, and only while the stored cart holds fewer
        // than itemMaximo slips; with 20 stored and a limit of 20 the limit alert appears instead.
        binding.tvTypePay.setOnClickListener {
            if (!isEdit) {
                if (shopItemCart != null) {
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

        // Shows the cart count from the stored list; with no stored cart inicioCart(true) is
        // called instead.
        shopItemCart?.list?.size?.let { size -> iconSizeCart(size.toString()) }
        if (shopItemCart == null) {
            inicioCart(true)
        }



        // The period picker opens only once a fine code (MULTAS) or tribute is chosen; a selection
        // whose title is "" blocks it, while a null selection yields null, which differs from "",
        // and lets it open.
        binding.lnCalendar.setOnClickListener {

            if (Constantes.IdTipoPago == "MULTAS") {
                if (viewModel.selectItemCodMulta.value?.title != "") {
                    openPeriodPicker(it)
                }
            } else {
                if (viewModel.selectItemTribute.value?.title != "") {
                    openPeriodPicker(it)
                }
            }


        }

        // etMontoFake holds the raw digits being typed and etMonto shows the formatted amount;
        // only one is visible at a time. Gaining focus moves the cursor to the end and, for a fine
        // whose period check failed, disables the add button.
        binding.etMontoFake.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    Log.d("mootnooo", binding.etMontoFake.text.toString())
                    binding.etMontoFake.setSelection(binding.etMontoFake.length())
                    if (Constantes.IdTipoPago == "MULTAS" && Constantes.enableBtnPay == false) {
                        binding.btnAddShop.isEnabled = false
                    }
                    binding.tlMontoFake.visibility = View.VISIBLE
                    binding.tlMonto.visibility = View.GONE
                } else {
                    // Leaving the field swaps back to the formatted view only when the amount has
                    // no error, e.g. typing "1500" shows "S/ 1,500" in etMonto; with an error the
                    // raw field stays visible.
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

        // Despite its name, openSelectPeriod opens the tribute selection dialog, fed with
        // associated tributes in MULTAS mode.
        binding.tvSearch.setOnClickListener {
            openSelectPeriod()
        }

        // The loader is hidden here while the requests started above may still be pending;
        // initView then sets the starting visibility through the view model.
        hideLoading()
        initView()

        binding.llTipoCodigoMulta.setOnClickListener {
           openCodigoMultas()
        }

         binding.llTipoMultaInfraccion.setOnClickListener {
           openSpinnerTypeMulta()
        }

        return binding.root
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is bound to this fragment's lifecycle, so it stops intercepting back
        // presses once the fragment is destroyed; it takes one back press for the session check,
        // after which back navigation is the default one.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d("mmmm","apu")
                isEnabled = false
                // A true result keeps the user on the screen with reloaded catalogs; only a false
                // one triggers the back press, which the now disabled callback no longer
                // intercepts.
                registerRedisCache()
            }
        })
    }

    override fun onResume() {
        super.onResume()

    }
    /**
     * Starts the given Lottie animation on the toolbar cart icon when like is true, or puts back
     * the static cart drawable when false; the scale is reset in both cases and like is returned
     * unchanged.
     */
    private fun likeAnimation(imageView: LottieAnimationView, animation: Int, like:Boolean):Boolean{
        if(like){
            imageView.scaleX = 1F
            imageView.scaleY = 1F
            imageView.setAnimation(animation)
            // The animation runs once and then repeats 35 more times.
            imageView.repeatCount = 35
            imageView.playAnimation()

        }else{
            imageView.scaleX = 1F
            imageView.scaleY = 1F
            imageView.setImageResource(R.drawable.shopping_cart)
        }
       return like
    }

    /**
     * In edit mode the toolbar back arrow opens the cart screen as a new back stack entry;
     * otherwise it goes through the activity's back press, where the callback from onAttach may
     * take it first.
     */
    fun setBtnBack(){
        val toolbar = requireActivity().findViewById<View>(R.id.toolbar_menu) as Toolbar
        val btnBack = toolbar.findViewById<ImageView>(R.id.img_b)
        btnBack.visibility=View.VISIBLE
        btnBack.setOnClickListener {
            if(isEdit){
                goToShoppingCar()
            }else{
                requireActivity().onBackPressed()
            }
        }
    }


    private fun goToBack() {
        val nextFrag = PaymentCartCreateFragment()
        nextFrag.setTargetFragment(this, 702)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, nextFrag)
            .addToBackStack(nextFrag.javaClass.name)
            .commitAllowingStateLoss()
    }
    /**
     * Fills the form from the slip JSON in the arguments; it is called from the tribute callback
     * in getTributos, so it runs again each time the tribute list is delivered while the arguments
     * hold a slip.
     */
    private fun loadSelectedDataToUpdate(){
        if(isEdit){
            val paymentCartJson = arguments?.getString("paymentCart", null)
            val paymentCartModel: PaymentCartCreateModel=Gson().fromJson(paymentCartJson,PaymentCartCreateModel::class.java)

            // Setting the type first matters: its observer, when active, runs during this
            // assignment and resets tribute, fine code and amount, so the values set right after
            // are not wiped.
            viewModel.selectTypePay.value=paymentCartModel.tipoPago
            viewModel.selectTipoMulta.value=paymentCartModel.tipoMulta
            viewModel.selectItemCodMulta.value=paymentCartModel.multasModel
            viewModel.selectItemTribute.value=paymentCartModel.tributoModel

            // In MULTAS the tribute row appears only when the slip carries an associated tribute;
            // other types show the tribute row and hide the two fine rows.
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
            // The stored date and type are asserted non-null; period keeps "MM/yyyy" or "yyyy" as
            // saved.
            period=paymentCartModel.date!!
            paymentType= paymentCartModel.tipoPago!!

            // These two observers are registered on top of the ones from observers(), so in edit
            // both sets react to each change of fine code and tribute; a LiveData that already
            // holds a value delivers it to a new active observer at once.
            resetCheckBox()
            viewModel.selectItemCodMulta.observe(viewLifecycleOwner){
                resetCheckBox()
                if(it != null && it.title!!.isNotEmpty()){
                    viewModel.clearForChangeTypePaySinmMonto()
                    viewModel.disableYearPeriod()
                    viewModel.disableMonthPeriod()
                    // Once a fine was picked in this session (selectMulta sets the flag), the
                    // period checkbox is not shown again.
                    if(resetPeriodCheckBox!=true){
                        viewModel.showPeriodCheckBox()
                    }
                    viewModel.hidePeriodBox ()
                    viewModel.enableYearPeriod()
                    viewModel.enableMonthPeriod()
                    viewModel.validateFlujoMultas(it.title.split(" ").first()).observe(viewLifecycleOwner, Observer{
                        viewModel.setFlujoMultas(it)
                    } )
                    binding.etMonto.isEnabled = true
                }
            }

            // Edit-mode tribute observer: in MULTAS the tribute is the associated one and goes
            // through the associated tribute flow, otherwise through the plain tribute flow.
            viewModel.selectItemTribute.observe(viewLifecycleOwner){
                resetCheckBox()
                if(it != null && it.title!!.isNotEmpty()){
                    viewModel.clearForChangeTypePaySinmMonto()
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
            // montoPago is a BigInteger, so the amount is restored as plain digits, e.g. 1500
            // becomes "1500".
            viewModel.mountpay.value=paymentCartModel.montoPago.toString()
            viewModel.mountpaySymbol.value=paymentCartModel.montoPagoSimbolo


            // Annual slips keep only the year in date and get the "13/" prefix in periodSelect;
            // e.g. a stored "2023" yields periodSelect "13/2023" and periodUserSelect "2023",
            // while a monthly "05/2024" is used as is in both.
            val isMonthSelect=paymentCartModel.isPeriodTypeSelectMensual!!
            if (isMonthSelect) {
                binding.rbmensual.isChecked = true
                viewModel.periodSelect.value = paymentCartModel.date
                viewModel.periodUserSelect.value = paymentCartModel.date
            } else {
                binding.rbanual.isChecked = true
                viewModel.periodSelect.value = "13/${paymentCartModel.date}"
                viewModel.periodUserSelect.value = paymentCartModel.date
            }
            // periodValida is taken from periodSelect so the fine checks below query the restored
            // period.
            periodValida = viewModel.periodSelect.value!!
            viewModel.semanaSelect.value=paymentCartModel.semana
            viewModel.showMontoBox()
            // postValue hands the resolution to the main thread, so its observer validates it only
            // after this method has returned.
            viewModel.resolucionBox.postValue(paymentCartModel.resolucion)

            // The formatted amount field is shown, not the raw digits field.
            binding.tlMontoFake.isVisible=false
            binding.tlMonto.isVisible=true

            // Re-runs the period checks for the restored period: the fine check for MULTAS, the
            // tribute check otherwise.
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

        viewModel.hidePeriodCheckBox()
        viewModel.hidePeriodBox ()
        viewModel.disableSelectSemana()
        viewModel.hideResolucionBox()
        viewModel.showMontoBox()
    }

    /**
     * "Agregar al carrito" acts only on a form with an amount, no error on the amount or week field and,
     * for MULTAS, a period the check accepted (the flag the amount's focus listener reads).
     */
    private fun habilitarAgregar() {
        // E.g. amount "S/ 1,500" with no field errors enables the button for a tribute, but for a
        // fine it stays disabled while Constantes.enableBtnPay is false.
        binding.btnAddShop.isEnabled = binding.tlMontoFake.error == null && binding.senconBox.error == null
                && !viewModel.mountpay.value.isNullOrEmpty() && !(Constantes.IdTipoPago == "MULTAS" && Constantes.enableBtnPay == false)
    }

    /**
     * Registers the screen's observers; they write to binding, so this must run after the inflate.
     * The last three use observeForever, which has no lifecycle owner and delivers regardless of
     * the view's state.
     */
    private fun observers() {




        // Any type change, including picking the same type again, empties the selections and both
        // amount fields; the tribute and fine observers then receive an empty model.
        viewModel.selectTypePay.observe(viewLifecycleOwner, Observer { pay ->

            paymentType = pay
            viewModel.clearForChangeTypePay()
            binding.messageTributoAMulta.hint = "Tributo"
            viewModel.selectItemTribute.value = TributoModel()
            viewModel.selectItemCodMulta.value = MultasModel()
            viewModel.mountpay.value = ""
            binding.etMonto.text.clear()
            binding.etMontoFake.text.clear()

        })

        // Only text that parses to exactly zero is flagged: "S/ 0" gives 0 and the error, "S/
        // 1,500" does not parse because of the comma and counts as 1, and empty text clears the
        // error. The button state is recomputed each time.
        viewModel.mountpay.observe(viewLifecycleOwner, Observer { s ->

            if (s.replace("S/", "").trim().isNotEmpty() && (s.replace("S/", "").trim()
                    .toIntOrNull() ?: 1) == 0
            ) {
                binding.tlMontoFake.error = "Debes ingresar un monto mayor a cero"
            } else {
                binding.tlMontoFake.error = null
            }
            habilitarAgregar()
        })




        // Amount and calendar are enabled only while one of the two period radios is checked.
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

                // Fortnight mode accepts only "1" or "2", week mode "1" to "5". The test is on the
                // exact text, so "01" or " 2" are errors too.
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
            habilitarAgregar()
        })


        // Fires on each fine code change, including the null set by the infraction type popup and
        // the empty model set by a type change; only a non-null value with a non-empty title
        // starts validation.
        viewModel.selectItemCodMulta.observe(viewLifecycleOwner, Observer {

            resetCheckBox()


            if (it != null && it.title!!.isNotEmpty()) {

                //BORRAR LOS DATOS DEL MONTO

                viewModel.clearForChangeTypePaySinmMonto()

                // Outside edit mode a new fine code drops the associated tribute picked for the
                // previous one.
                if (!isEdit) {

                    tributeModel = null
                }

                //DESHABILITAR TODOS LAS CAJAS DEL PERIODO.

                viewModel.disableYearPeriod()
                viewModel.disableMonthPeriod()

                //OCULTAMOS LOS INPUTTEXT DE SEMANA Y QUINCENA
                if (isEdit) viewModel.showPeriodCheckBox()
                viewModel.hidePeriodBox()

                //ACTIVAR LOS PERIODOS

                viewModel.enableYearPeriod()
                viewModel.enableMonthPeriod()

                //Verificamos si es multas para este caso es tributo asociado o multa pura
                if (Constantes.IdTipoPago == "MULTAS" && isTriAsoc) {
                    // The code sent is the first space-separated word of the title, e.g. a title
                    // "A12 something" sends "A12"; the response is stored through
                    // setFlujoTributoAsoc or setFlujoMultas, whose observers enable the period
                    // options.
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


        // Same reset sequence for a tribute; the response of the flow request drives the
        // flujoTributo or flujoTributoAsoc observer.
        viewModel.selectItemTribute.observe(viewLifecycleOwner, Observer {

            resetCheckBox()


            if (it != null && it.title!!.isNotEmpty()) {

                //BORRAR LOS DATOS DEL MONTO

                viewModel.clearForChangeTypePaySinmMonto()

                // A new tribute outside edit mode forgets the period of the previous one, so it is
                // not saved with the new tribute.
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


        // Applies a tribute flow: each period option follows its flag, and when only one is
        // allowed it is checked for the user. The week or fortnight box type and the resolution
        // box also come from the flow; the resolution box is only shown here, never hidden.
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


            if (tributo.isAnualEnable && !tributo.isMensualEnable) {

                binding.rdgTipoDeclaracion.check(R.id.rbanual)
                binding.rdgTipoDeclaracion.setBackgroundColor(3)

            }

            if (tributo.isMensualEnable && !tributo.isAnualEnable) {
                binding.rdgTipoDeclaracion.check(R.id.rbmensual)
            }


            if (tributo.isQuincena) {

                viewModel.showQuincenaTextBox()
            } else {

                viewModel.showSemanaTextBox()
            }

            if (tributo.resolucion) {

                viewModel.showResolucionBox()
            }


        })

        // Applies a fine flow. An empty msgError means the code is accepted; msgError is asserted
        // non-null. Any other message is shown in an alert whose button hides the resolution box,
        // replaces the fine code with an empty model and resets the hint.
        viewModel.flujoMultas.observe(viewLifecycleOwner, Observer { ValidatorFlujoMultas ->


            if (ValidatorFlujoMultas.msgError!!.isEmpty()) {

                // With an associated tribute that has a period list, tvTaxSelect is enabled only
                // once a period is chosen and the checkbox is visible; otherwise tvTaxSelect is
                // enabled and the checkbox hidden.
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

                activity?.runOnUiThread(java.lang.Runnable {
                    val builder1 =
                        AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                    builder1.setMessage(ValidatorFlujoMultas.msgError)
                    builder1.setCancelable(true)
                    builder1.setPositiveButton(
                        "Aceptar"
                    ) { dialog, id ->

                        viewModel.hideResolucionBox()
                        viewModel.selectItemCodMulta.value = MultasModel()
                        binding.messageTributoAMulta.hint = "Tributo"
                        dialog.cancel()
                    }


                    val alert11 = builder1.create()
                    alert11.show()
                })

            }

        })

        // Applies an associated tribute flow the same way as the fine flow, except that the
        // resolution box is hidden when the flow does not ask for one and the error alert only
        // closes itself.
        viewModel.flujoTributoAsoc.observe(viewLifecycleOwner, Observer { ValidatorFlujoTributo ->

            if (ValidatorFlujoTributo.msgError!!.isEmpty()) {

                if ((tributeModel != null && tributeModel!!.listPeriod.isNotEmpty())) {

                    binding.tvTaxSelect.isEnabled = period.isNotEmpty()
                    binding.checkBox.visibility = View.VISIBLE
                } else {

                    binding.tvTaxSelect.isEnabled = true
                    binding.checkBox.visibility = View.GONE
                }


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

        // Validates the resolution code as typed: empty clears the error, any length other than 11
        // after trimming is an error, and an 11-character code goes on to the month or
        // administration check.
        viewModel.resolucionBox.observe(viewLifecycleOwner, Observer {


            if (it.isNotEmpty()) {


                if (it.trim().length != 11) {

                    binding.tlCodigoResolucion.error =
                        "Debes ingresar un código de resolución de 11 caracteres"
                } else {

                    binding.tlCodigoResolucion.error = null

                    // The multas flow's resolucion flag decides between the month check and the
                    // tribute-associated administration check. Until that flow arrives, a fine
                    // without an associated tribute takes the month check.
                    if (viewModel.flujoMultas.value?.resolucion ?: !isTriAsoc) {

                        // Characters at indices 5 and 6 are read as a month, e.g. "ABCDE13XXXX"
                        // gives 13 and is rejected; they must be digits for toInt.
                        if (it.trim().substring(
                                5, 7
                            ).toInt() > 12
                        ) {

                            binding.tlCodigoResolucion.error =
                                "Debes ingresar un código de resolución válido"

                        } else {
                            // Whatever MantenimientoController().validresolucion returns is set
                            // directly as the field error.
                            binding.tlCodigoResolucion.error =
                                MantenimientoController().validresolucion(
                                    it, "5", paymentType
                                )


                        }
                    } else {

                        // The whole trimmed resolution code is sent to the associated tribute flow
                        // request; its resolucionError becomes both the view model error and the
                        // field error, and validresolucionadmin then checks the code against the
                        // current flow's tributoResolucion with every "T" removed.
                        viewModel.validateFlujoTributoAsoc(it.trim())
                            .observe(viewLifecycleOwner, Observer { res ->


                                viewModel.resoluciontError.value = res!!.resolucionError


                                if (res.resolucionError.isNotEmpty())
                                    binding.tlCodigoResolucion.error = res.resolucionError
                                else
                                    binding.tlCodigoResolucion.error = null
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


                                    // The administration code is cut from the resolution: indices
                                    // 7 and 8 when isGobLoc, compared with tributoResolucion as
                                    // is; otherwise indices 6 to 9, compared with "T" removed.
                                    // E.g. "01234567890" gives "78" or "6789".
                                    var codadmin = ""
                                    var compare = viewModel.flujoTributoAsoc.value!!.tributoResolucion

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
                                        // In the error text the expected code is always shown
                                        // without "T".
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
        // Further fine flow handling besides the observer above: in edit with an associated
        // tribute only the hint changes, otherwise the period options follow the flow's flags; the
        // single-option auto check applies in every case.
        viewModel.flujoMultas.observeForever {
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

            if (it.isAnualEnable && !it.isMensualEnable) {
                binding.rdgTipoDeclaracion.check(R.id.rbanual)
                binding.rdgTipoDeclaracion.setBackgroundColor(3)
            }

            if (it.isMensualEnable && !it.isAnualEnable) {
                binding.rdgTipoDeclaracion.check(R.id.rbmensual)
            }
        }

        // Period options and auto check from the associated tribute flow, applied each time it
        // changes.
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

        // Flags a non-empty resolution whose length differs from the tribute flow's
        // resolucionMaxLengh; with no tribute flow loaded the length is compared with null and any
        // text is flagged.
        viewModel.resolucion.observeForever {
            Log.d("", "observers: $it")
            binding.resolucionbox.error =
                if (!it.isNullOrEmpty() && it.length != viewModel.flujoTributo.value?.resolucionMaxLengh ) {
                    "Debes ingresar 13 d\u00edgitos."
                } else {
                    null
                }
        }

    }

    /**
     * Unchecks both period radios; the next semanaSelect change then disables the amount and
     * calendar.
     */
    private fun resetCheckBox() {
        binding.rdgTipoDeclaracion.clearCheck()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Help text follows the selected type; with no type selected yet the tribute text is shown.
     */
    private fun openAlertHelp(v: View) {
        dialog = PaymentSlipsUtils.Call_DialogAlertBoleta(
            v.context,
            when (viewModel.selectTypePay.value) {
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


    /**
     * Configures the picker with a limit date, the allowed range from the matching flow and the
     * mode; the choice comes back in onFinishEditDialog. A null isPeriodTypeSelectMensual counts
     * as annual.
     */
    private fun openPeriodPicker(v: View) {
        val dialog = MonthYearPickerDialog()
        if (Constantes.IdTipoPago.equals("MULTAS")) {
            if (this.tributeModel != null) {

                // Fine with associated tribute: in edit the limit date is the fine flow's monthly
                // fechaFin, otherwise dateSelectPeriod; the range always comes from the associated
                // tribute flow.
                val fechaFin = if (isEdit) {
                    viewModel.flujoMultas.value!!.mensual!!.fechaFin
                } else {
                    viewModel.dateSelectPeriod
                }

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
                // Plain fine: until a period is chosen the limit is the fine flow's monthly
                // fechaFin; that flow and periodUserSelect are both asserted non-null.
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
            // Tributes take the limit from dateSelectPeriod and the range from the tribute flow.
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
        dialog.setListener(this)
        dialog.show(parentFragmentManager, "MonthYearPickerDialog")

    }


    /**
     * Shows the four types under tvTypePay. MULTAS and FRACCIONAMIENTO call their own view model
     * methods; TRIBUTOS and VALORES pass through the when, whose first branches match a change
     * away from the current type, e.g. TRIBUTOS to VALORES hits the first branch while TRIBUTOS
     * again falls to selectTypePayTributo.
     */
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
                    viewModel.selectTypePay.value == items[0] && (items[position] == items[1] || items[position] == items[2] || items[position] == items[3]) -> {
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

                viewModel.selectTypePayment(items[position])
                newInstance()
            }

            // Common to every choice: records the type in the view model, then
            // openSpinnerTypePayListener sets selectTypePay, whose observer clears the form, and
            // switches the layout for the position.
            viewModel.selectTypePayment(items[position])
            viewModel.setPaymentType()
            viewModel.resetPaymentTypeUserSelect()

            viewModel.showFab(true)
            openSpinnerTypePayListener(this, popupMenu, parent, view, position, id)
            popupMenu.dismiss()
        })

        popupMenu.show()
    }

    /**
     * Vibrates, then in edit goes straight to the cart. Otherwise a dialog offers going to the
     * cart or starting another slip in a fresh instance pushed on the back stack; both stop the
     * cart animation.
     */
    fun clickAddBoleta(view: View) {
        vibratePhone() //Vibrar telefono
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
                    // The new create screen gets this fragment as target with request code 700;
                    // the cart itself stays in preferences.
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


    /**
     * Vibrates for 200 ms, with VibrationEffect from API 26 and the older vibrate(long) below it.
     */
    private fun vibratePhone() {
        val vibrator =requireContext(). getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else
            vibrator.vibrate(200)
    }

    /**
     * Formats the raw digits with US grouping and an "S/ " prefix, e.g. "1234567" becomes "S/
     * 1,234,567"; empty text gives "". The text must be digits only for BigInteger.
     */
    private fun validateMoneyFake():String {
        val symbols = DecimalFormatSymbols(Locale.US)
        val df = DecimalFormat("S/ ###,###,###", symbols)
        val fakeMessage = if(binding.etMontoFake.text.length>0){
            df.format(BigInteger(binding.etMontoFake.text.toString()))
        }
        else{
            ""
        }
        return fakeMessage
    }

    /**
     * Builds a slip from the form and writes the updated cart to preferences. The stored list is
     * copied, the new slip checked against it for a duplicate and, if it passes, added, the total
     * recomputed and the cart saved, after which clickAddBoleta continues.
     */
    private fun saveDataInSharedPreferences(view: View) {

        var symbols = DecimalFormatSymbols(Locale.US)
        val formatter = DecimalFormat("S/ ###,###,###", symbols)
        var amount: BigInteger = BigInteger.ZERO
        var monto = ""


        // With no amount the slip gets zero and the text "S/ 0".
        if (binding.etMontoFake.text.isNotEmpty()) {
            amount = BigInteger(binding.etMontoFake.text.toString())
            monto = formatter.format(BigInteger(binding.etMontoFake.text.toString()))
        } else {
            monto = formatter.format(0)
        }


        val montoString = monto.toString()
        var totalPagar: BigInteger = BigInteger.ZERO
        // The time in milliseconds serves as slip id; in edit the old slip is found by its id.
        val id = System.currentTimeMillis()

        val outputList: ArrayList<PaymentCartCreateModel> = ArrayList()
        val isMensual = viewModel.isPeriodTypeSelectMensual.value
        val selectTipoMulta = viewModel.selectTipoMulta.value
        val itemSemanas = viewModel.semanaSelect.value
        val resolucionContract = viewModel.resolucionBox.value
        val flujoMultas = viewModel.flujoMultas.value
        val flujoTributo = viewModel.flujoTributo.value
        val resolucionMessage = viewModel.textSecondBox.value.toString()


        // Placeholder only: each of the three branches below replaces it.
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
        // Three slip shapes: a fine alone (empty tribute code), a fine with its associated tribute
        // (codTipoPago is the tribute code), and a tribute (no fine). The fine model is asserted
        // for MULTAS and the tribute model otherwise.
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
        // Copies the stored slips and sums their amounts; when editing, the slip whose id matches
        // the argument slip is left out so the new one takes its place.
        if (shopItemCart != null) {
            val paymentCartJson = arguments?.getString("paymentCart", null)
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

            // Reversing before and after the add puts the new slip first: stored [a, b, c] becomes
            // [c, b, a], then [c, b, a, s], and is saved as [s, a, b, c].
            outputList.reverse()
        }

        // With the copied list already at itemMaximo or more the method ends without saving and
        // without a message.
        if (outputList.size < itemMaximo)
            if (Constantes.IdTipoPago == "MULTAS") {
                var nIndex: PaymentCartCreateModel? = null
                var duplicateBoleta = false
                // Duplicate for a fine: same type, tribute code, monthly flag, date and fine model
                // (by the model's equals); the last match is kept. Both monthly flags are asserted
                // non-null.
                for (cuenta: PaymentCartCreateModel in outputList) {
                    if (cuenta.tipoPago == shop.tipoPago && cuenta.codTipoPago == shop.codTipoPago && cuenta.isPeriodTypeSelectMensual!! == shop.isPeriodTypeSelectMensual!! && cuenta.date == shop.date && cuenta.multasModel!! == shop.multasModel) {
                        duplicateBoleta = true
                        nIndex = cuenta
                    }
                }
                // Outside edit a duplicate asks for confirmation and, if accepted, the new slip
                // replaces the old one.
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
                                    // Swaps the old amount for the new one, e.g. a total of 300
                                    // holding a 100 slip becomes 200 and then 350 with a new 150.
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
                                // maxItemCart turns "true" only when the cart hits the limit
                                // exactly.
                                if (outputList.size == itemMaximo) {
                                    maxItemCart = "true"
                                }
                                iconSizeCart(outputList.size.toString())
                                moveCart()
                                clickAddBoleta(view)
                            }
                        }
                    ) {
                        dialog?.dismiss()

                    }
                } else if (duplicateBoleta && isEdit) {
                    // In edit a duplicate only shows a message; nothing is saved.
                    dialog = PaymentSlipsUtils.Call_DialogAlertBoleta(
                        view.context,
                        "Ya existe en el carrito de pagos una boleta de MULTAS con el mismo periodo y multa.",
                        {
                            dialog?.dismiss()
                        }
                    )
                } else {
                    // No duplicate: append, add the amount to the total, format it, store the JSON
                    // and update the count and animation.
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
                    // In edit the animation is started and stopped right away, and clickAddBoleta
                    // then opens the cart.
                    if (isEdit) {
                        moveCart()
                        stop(view)
                    } else {
                        moveCart()
                    }
                    clickAddBoleta(view)
                }

            } else {
                // Tribute branch: the same steps, with the duplicate compared by tribute model
                // instead of fine model.
                var nIndex: PaymentCartCreateModel? = null
                var duplicateBoleta = false
                for (cuenta: PaymentCartCreateModel in outputList) {
                    if (cuenta.tipoPago == shop.tipoPago && cuenta.codTipoPago == shop.codTipoPago && cuenta.isPeriodTypeSelectMensual!! == shop.isPeriodTypeSelectMensual!! && cuenta.date == shop.date && cuenta.tributoModel!! == shop.tributoModel) {
                        duplicateBoleta = true
                        nIndex = cuenta
                    }
                }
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
                                iconSizeCart(outputList.size.toString())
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
     * Plays the cart animation on the toolbar icon, which must be a LottieAnimationView.
     */
    fun moveCart() {
        val toolbar: Toolbar = requireActivity().findViewById(R.id.toolbar_menu)
        val ivShoppingCar: View = toolbar.findViewById(R.id.iv_shopping_car)
        likeAnimation(ivShoppingCar as LottieAnimationView, R.raw.shopping_carti3, true)


    }

    /**
     * Stops the cart animation by putting back the static drawable.
     */
    fun stop(view: View) {
        val toolbar: Toolbar = requireActivity().findViewById(R.id.toolbar_menu)
        val imageView: LottieAnimationView = toolbar.findViewById(R.id.iv_shopping_car)
        likeAnimation(imageView, R.raw.shopping_carti3, false)
    }

    /**
     * Replaces the content frame with a new cart screen on the back stack, with this fragment as
     * target and request code 702.
     */
    private fun goToShoppingCar() {
        val fragment: Fragment = PaymentCartCreateFragment()
        fragment.setTargetFragment(this, 702)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commitAllowingStateLoss()
    }

    /**
     * Makes the toolbar cart visible through the base class and opens the cart screen when its
     * icon is tapped.
     */
    private fun showCartItem() {
        showShoppingCar()
        val toolbar: Toolbar = requireActivity().findViewById(R.id.toolbar_menu)
        toolbar.findViewById<ImageView>(R.id.iv_shopping_car).setOnClickListener {
            goToShoppingCar()
        }
    }

    /**
     * Receives the picked period: mode 2 is monthly and mode 3 annual. It stores the period in
     * every form the screen uses, runs the matching period check and finally shows the amount box.
     */
    override fun onFinishEditDialog(
        date: Date,
        anual: Boolean,
        selectYear: String,
        modo: Int
    ) {
        // The picked Date is turned into a LocalDate in the device's time zone.
        val localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        if (modo == 2) {
            // Week or fortnight entry is enabled only when the date falls within the tribute
            // flow's semana or quincena range.
            val flagSelectSemana =
                viewModel.flujoTributo.value?.semana?.betweenDates(localDate) == true ||
                        viewModel.flujoTributo.value?.quincena?.betweenDates(localDate) == true
            if (flagSelectSemana) viewModel.enableSelectSemana()
            else viewModel.disableSelectSemana()
            // E.g. March 2024 gives "03/2024" for periodSelect, periodUserSelect, period and
            // periodValida alike.
            val formatter = DateTimeFormatter.ofPattern("MM/yyyy")
            viewModel.periodSelect.value = LocalDate.from(localDate).format(formatter)
            viewModel.periodUserSelect.value = LocalDate.from(localDate).format(formatter)
            period =  LocalDate.from(localDate).format(formatter)
            periodValida =  LocalDate.from(localDate).format(formatter)
            // Fines start the fine check and show a loading dialog, which the check's response
            // dismisses; both branches do the same. Tributes use validateTributos.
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
            // In monthly mode validaFechaActual runs after the checks start, in annual mode
            // before; the check callbacks read valFechaActual only when their results arrive.
            validaFechaActual(period,2)
        }
        else if (modo == 3){
            // Annual: e.g. 2024 gives periodSelect "13/2024", periodUserSelect and period "2024",
            // and periodValida "13/2024".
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

    /**
     * Checks the chosen period for the fine code. On success a fine without an associated tribute
     * only gets the date notice, while any other ind_tri_aso value, including missing response
     * data, goes on to the associated tribute check; on failure the amount is cleared and the
     * server message shown.
     */
    fun validaFechaMultaPeriodo(){

        // MM/yyyy -> yyyyMM
        var periodoConsulta = periodValida
        if (periodValida.contains("/")) {
            val split = periodValida.split("/")
            periodoConsulta = split[1]+split[0]
        }
        // E.g. periodValida "05/2024" is queried as "202405"; the fine code is asserted non-null.
        viewModel.getValidaMulta(requireContext(),"APPERSONAS-FORM1662",periodoConsulta,multasModel?.cod!!).observe(
            viewLifecycleOwner
        ) {
            response ->
            dialog1?.dismiss()
                // The success flag becomes the shared Constantes.enableBtnPay, which keeps the add
                // button disabled for fines until a check passes.
                Constantes.enableBtnPay = response.success
            val mensajeValida: String
            // The message may contain HTML and is reduced to plain text; FROM_HTML_MODE_LEGACY
            // exists from API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mensajeValida = SpannableString(Html.fromHtml(response.message, Html.FROM_HTML_MODE_LEGACY)).toString()
            } else {
                mensajeValida  = SpannableString(Html.fromHtml(response.message)).toString()
            }
            when{
                Constantes.enableBtnPay == true ->{
                    val indTriAsoc : String? = response.data?.ind_tri_aso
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
                    // A rejected period clears the amount and its symbol; the alert keeps its own
                    // reference so its button closes it, and it is also stored in dialog.
                    viewModel.mountpay.value = ""
                    viewModel.mountpaySymbol.value = ""
                    var alertaMulta: Dialog? = null
                    alertaMulta = getContext()?.let {
                        PaymentSlipsUtils.Call_DialogAlertBoleta(
                            it,
                            mensajeValida) { alertaMulta?.dismiss() }
                    }
                    dialog = alertaMulta

                    if (valFechaActual)
                        messageValidFecha()
                }
            }

        }
    }

    /**
     * Second check for a fine that needs an associated tribute: sends the period with the tribute
     * code and the fine code. The result sets enableBtnPay; failure clears the amount and shows
     * the message, and in both cases the date notice may follow.
     */
    fun validaFechaMultaTributoAsoc(){
        // MM/yyyy -> yyyyMM
        var periodoConsulta = periodValida
        if (periodValida.contains("/")) {
            val split = periodValida.split("/")
            periodoConsulta = split[1]+split[0]
        }
        // Codes are the first space-separated word of each title, "" when there is no tribute; a
        // title without spaces is sent whole.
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
                    var alertaMulta: Dialog? = null
                    alertaMulta = getContext()?.let {
                        PaymentSlipsUtils.Call_DialogAlertBoleta(
                            it,
                            mensajeValida) { alertaMulta?.dismiss() }
                    }
                    dialog = alertaMulta
                    if (valFechaActual)
                        messageValidFecha()
                }
            }

        }

    }

    /**
     * Sets valFechaActual when the period is the current one or later, comparing year and month as
     * strings; with four-digit years and two-digit months this follows numeric order.
     */
    fun validaFechaActual(period : String, tipo : Int){
        var dateUserAnio: String? = null
        var dateUserMonth: String? = null
        var dateActualAnio: String? = null
        var dateActualMonth: String? = null
        var date =  LocalDate.now()
        var dateformat = date.toString()
        // Monthly "MM/yyyy" splits into month and year; an annual "yyyy" keeps the year and an
        // empty month.
        if (period.contains("/")) {
            val split = period.split("/")
            dateUserAnio = split[1]
            dateUserMonth = split[0]
        }else{
            dateUserAnio = period
            dateUserMonth = ""
        }
        // LocalDate.toString is ISO "yyyy-MM-dd", so this branch always applies.
        if (dateformat.contains("-")) {
            val split = dateformat.split("-")
            dateActualAnio = split[0]
            dateActualMonth = split[1]
        }else{
            dateActualAnio = dateformat.split("-")[0]
            dateActualMonth = ""
        }
        // Annual: the empty month sorts below any month, so the result rests on the year, e.g. in
        // 2024 "2024" is true and "2023" false.
        if(tipo == 1) {
            if (dateUserAnio!!.compareTo(dateActualAnio) >= 0 || dateUserMonth!!.compareTo(
                    dateActualMonth
                ) >= 0
            )
                valFechaActual = true
            else
                valFechaActual = false
        }else{
            // Monthly: e.g. in May 2024, "06/2024" and "04/2025" are true, "12/2023" false.
            if((dateUserMonth!!.compareTo(dateActualMonth) >= 0 && dateUserAnio!!.compareTo(dateActualAnio)   >= 0) || (dateUserAnio!!.compareTo(dateActualAnio) > 0))
                valFechaActual = true
            else
                valFechaActual = false
        }

    }

    /**
     * Shows the not-yet-due notice and clears the flag, so it appears once per picked period.
     */
    fun messageValidFecha() {
        valFechaActual = false
        dialog =
            context?.let {
                PaymentSlipsUtils.Call_DialogAlertBoleta(
                    it,
                    "El periodo seleccionado aún no ha vencido.",
                    OnNegativeButton = {
                        dialog?.dismiss()
                    }
                )
            }
    }

    /**
     * Loads the tribute catalog and builds the lists with favorites first; each delivery also
     * reloads the edit data when the arguments hold a slip. The loader is hidden right after the
     * request is made.
     */
    fun getTributos() {

        showLoading()

        viewModel.getTributosData(requireContext())
            .observe(viewLifecycleOwner) {

                // An empty catalog leaves listData and listDataBusqueda unchanged.
                if (it.isNotEmpty()) {
                    getFavoritesTributes(it)
                }

                if (arguments?.getString("paymentCart", null) != null) {
                    loadSelectedDataToUpdate()
                }
            }

        hideLoading()

    }


    private fun getFavoritesTributes(dataTributos: List<TributoModel>) {

        showLoading()

        val listDataAux = mutableListOf<TributoModel>()

        viewModel.getFavoritesTributes(requireContext())
            .observe(viewLifecycleOwner) {  dataTributos2 ->

                val dataString = ArrayList<TributoModel>()

                val finalList = ArrayList<TributoModel>()

                if (dataTributos2.isNotEmpty()) {
                    dataString.add(
                        TributoModel(
                            "Mis tributos frecuentes",
                            "0000"
                        )
                    )

                    dataTributos2!!.forEach { response ->

                        dataString.add(
                            TributoModel(
                                response!!.desLar!!,
                                response.codTri!!,
                                1,
                                response.indTri.toString(),
                                response.ind_tri_aso.toString(),
                                response.tipo.toString(),
                                null,
                                orden=response.orden.toString()
                            )
                        )
                        // Sorting includes the header, so it stays first only while every code
                        // sorts after "0000".
                        if (dataString.size > 1) {
                            dataString.sortBy { it.cod }
                        }
                    }
                }

                dataString.add(
                    TributoModel(
                        "Todos los tributos",
                        "99"
                    )
                )

                dataTributos.forEach { data ->

                    if (dataTributos2.isNotEmpty()) {

                        // A catalog entry is added once for each favorite that differs from it in
                        // both code and title, e.g. with three favorites none of which match, it
                        // is added three times before the de-duplication step; a favorite matching
                        // by code or title adds nothing for that entry.
                        dataTributos2.forEach { response ->

                            if (response!!.codTri != data.cod && response.desLar != data.title) {

                                data.cod?.let { cod ->
                                    data.title?.let { title ->
                                        TributoModel(
                                            title,
                                            cod,
                                            2,
                                            data.indTri.toString(),
                                            data.ind_tri_aso.toString(),
                                            data.tipo.toString(),
                                            null,
                                            orden =data.orden.toString()
                                        )
                                    }
                                }?.let { finalList.add(it) }
                            }

                        }


                    } else {
                        finalList.add(
                            TributoModel(
                                data.title,
                                data.cod,
                                2,
                                data.indTri.toString(),
                                data.ind_tri_aso.toString(),
                                data.tipo.toString(),
                                null,
                                orden =data.orden.toString()
                            )

                        )
                    }

                }

                if (finalList.size > 1) {
                    finalList.sortBy { it.cod }
                }

                dataString.addAll(finalList)
                listData.clear()
                // Drop duplicates while keeping the current order
                val ArrayTributos: List<TributoModel> = dataString.toSet().toList()
                listData.addAll(ArrayTributos)
                hideLoading()
            }

        // Until the favorites arrive, listData falls back to the plain catalog, but only when it
        // is empty.
        if (listData.isEmpty()) {
            listData.addAll(dataTributos)
        }

        dataTributos.forEach { data ->

            listDataAux.add(
                TributoModel(
                    data.title,
                    data.cod,
                    2,
                    data.indTri.toString(),
                    data.ind_tri_aso.toString(),
                    data.tipo.toString(),
                    null,
                    orden= data.orden.toString()
                )

            )

        }
        // The search list is replaced, not appended to.
        listDataBusqueda.clear()
        listDataBusqueda.addAll(listDataAux)


    }

    /**
     * Opens the tribute dialog with this fragment as both selection and update listener; MULTAS
     * uses the associated tribute lists.
     */
    private fun openSelectPeriod() {

        val mBuilder = SelectTirbutosDialog()
        mBuilder.setListener(this)
        mBuilder.setUpdateListener(this)
        if (Constantes.IdTipoPago == "MULTAS") {
            mBuilder.setListData(listDataTributoAsociados)
            mBuilder.setListDataBusqueda(listDataTributoAsocFiltro)
        } else {
            mBuilder.setListData(listData)
            mBuilder.setListDataBusqueda(listDataBusqueda)
        }
        mBuilder.show(requireActivity().supportFragmentManager, "SelectTirbutosDialog.kt")
    }

    /**
     * The LiveData is set before tributeModel, so observers run by the assignment still see the
     * previous tributeModel.
     */
    override fun selectTributo(item: TributoModel) {
        viewModel.getSelectItemTribute().value = item
        tributeModel = item
    }

    /**
     * Asks whether the chosen tribute and period need week or fortnight entry: indSemDoc of 0 or
     * less disables it, 1 shows the week box, higher values the fortnight box. The date notice
     * follows whatever the response. Observed with the fragment itself as owner.
     */
    private fun validateTributos() {

        // MM/yyyy becomes yyyyMM, e.g. "03/2024" gives "202403" and "13/2024" gives "202413"; a
        // missing period is asserted.
        val auxDate =
            viewModel.getPeriodSelect().value?.split("/")?.reversed()?.joinToString("")

        viewModel.validateTributos(
            requireContext(),
            auxDate!!,
            viewModel.getSelectItemTribute().value!!.cod!!
        ).observe(
            this@PaymentSlipsCreateFragment,
            {


                if (it != null) {
                    if (it.success == true) {

                        val indSemDoc = it.data?.indSemDoc!!.toInt()
                        when {

                            indSemDoc <= 0 -> {
                                viewModel.disableSelectSemana()
                            }

                            indSemDoc == 1 -> {
                                viewModel.enableSelectSemana()
                                viewModel.showSemanaTextBox()
                            }

                            else -> {
                                viewModel.enableSelectSemana()
                                viewModel.showQuincenaTextBox()
                            }

                        }

                    }

                }


                if(valFechaActual){
                    messageValidFecha()
                }

            }
        )
    }


    /**
     * Loads three catalogs: infraction types for the popup, fine codes grouped for
     * SelectMultaDialog, and associated tributes for the tribute dialog in MULTAS mode.
     */
    fun obtenerDatos() {
        showLoading()
        viewModel.getObtenerListaTipoMultas(
            requireContext(),
            "APPERSONAS-FORM1662"
        ).observe(viewLifecycleOwner) {
            // Both lists are cleared and refilled together so positions stay aligned.
            listTipoInfraccion.clear()
            tipoNombreInfraccion.clear()
            for (i in it!!) {
                listTipoInfraccion.add(
                    listTipos(
                        i!!.id,
                        i.nombre
                    )
                );
                tipoNombreInfraccion.add(i!!.nombre.toString())
            }
        }

        viewModel.getObtenerListaCodigoMultas(
            requireContext(),
            "APPERSONAS-FORM1662"
        ).observe(viewLifecycleOwner) {
            // Every delivered fine code is appended to listDataFiltro as a new MultasModel.
            for (i in it) {
                listDataFiltro.add(
                    MultasModel(
                        i!!.title, i.cod, i.type, i.indTri,
                        i.ind_tri_aso, i.tipo, i.grupo, i.orden
                    )
                )
            }
            // listDataMulta gets a header for group "0124" with that group's codes, then a header
            // for group "99" with those; codes in other groups are not listed until an infraction
            // type is picked.
            listDataMulta.clear()
            if (it.size > 0) {
                //multa_mas_utilizados
                listDataMulta.add(
                    MultasModel(
                        "Códigos mas utilizados:",
                        "0124",
                        0,
                        "", "",
                        tipoCodigoMulta("0000", ""),
                        grupoCodigoMulta("0124", ""), ""
                    )
                )
                for (j in it.indices) {
                    if (it.get(j)!!.grupo!!.id == "0124") {
                        listDataMulta.add(
                            it.get(j)!!
                        )
                    }
                }
                //todos_los_codigos_de_multas
                if (it.size > 0) {
                    listDataMulta.add(
                        MultasModel(
                            "Todos los códigos:",
                            "99",
                            0,
                            "", "",
                            tipoCodigoMulta("99", ""),
                            grupoCodigoMulta("99", ""), ""
                        )
                    )

                    for (j in it.indices) {
                        if (it.get(j)!!.grupo!!.id == "99") {
                            listDataMulta.add(
                                it.get(j)!!
                            )
                        }
                    }
                }

            }
            Log.d("maxitem", Constantes.maxItemCartParam.toString())



        }

        // listDataTributoAsociados gets the group "0127" header and codes, then the group "99"
        // header and codes; only the group "99" codes go to the search list.
        viewModel.getObtenerTributoAsociado(
            requireContext(),
            "APPERSONAS-FORM1662"
        ).observe(viewLifecycleOwner) {

            listDataTributoAsocFiltro.clear()
            listDataTributoAsociados.clear()
            if (it.size > 0) {
                listDataTributoAsociados.add(
                    TributoModel(
                        "Códigos más utilizados:", "0127",
                        0, "", "",
                        "", Grupo("0127", ""),
                        ""
                    )
                )
                for (j in it.indices) {
                    if (it.get(j).grupo!!.id == "0127") {
                        listDataTributoAsociados.add(
                            it.get(j)
                        )
                    }
                }
            }
            if (it.size > 0) {
                listDataTributoAsociados.add(
                    TributoModel(
                        "Todos los códigos:", "99",
                        0, "", "",
                        "", Grupo("99", ""),
                        ""
                    )
                )
                for (j in it.indices) {
                    if (it.get(j).grupo!!.id == "99") {
                        listDataTributoAsociados.add(
                            it.get(j)
                        )
                        listDataTributoAsocFiltro.add(
                            it.get(j)!!
                        )
                    }
                }
            }

            // No most-used codes: list every code under a single header
            if (listDataTributoAsociados.size > 1 && listDataTributoAsociados[1].grupo!!.id == "99") {
                listDataTributoAsociados.clear()
                listDataTributoAsociados.add(
                    TributoModel(
                        "Todos los códigos:", "99",
                        0, "", "",
                        "", Grupo("99", ""),
                        ""
                    )
                )

                for (j in it.indices) {
                    listDataTributoAsociados.add(
                        it.get(j)
                    )
                    listDataTributoAsocFiltro.add(
                        it.get(j)!!
                    )
                }
            }
        }
    }

    /**
     * The infraction type popup: the picked name becomes selectTipoMulta and listDataMulta is
     * rebuilt from listDataFiltro with only the fines of the picked type's id.
     */
    private fun openSpinnerTypeMulta() {
        val listPopupWindow2 =
            ListPopupWindow(requireContext(), null, R.attr.listPopupWindowStyle)
        listPopupWindow2.setAnchorView(binding.llTipoMultaInfraccion)
        listPopupWindow2.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.payment_slips_item_spinner,
                tipoNombreInfraccion
            )
        )
        // For ids T01 to T08 each match also clears the fine code, the tribute and the
        // amount-related fields. When no fine matches, the list is left empty and the selections
        // stay; an id outside these leaves listDataMulta as it was.
        listPopupWindow2.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectTipoMulta.value = tipoNombreInfraccion[position]
            // Keep only the fines of the chosen infraction type
            when (listTipoInfraccion[position].id) {
                "T01" -> {

                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T01") {


                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()


                        }
                    }
                    listPopupWindow2.dismiss()
                }

                "T02" -> {
                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T02") {

                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()

                        }
                    }
                    listPopupWindow2.dismiss()
                }

                "T03" -> {

                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T03") {

                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()


                        }
                    }
                    listPopupWindow2.dismiss()

                }
                "T04" -> {
                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T04") {
                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()

                        }
                    }
                    listPopupWindow2.dismiss()
                }
                "T05" -> {
                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T05") {
                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()

                        }
                    }
                    listPopupWindow2.dismiss()
                }

                "T06" -> {

                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T06") {

                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()


                        }
                    }
                    listPopupWindow2.dismiss()

                }
                "T07" -> {

                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T07") {

                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()


                        }
                    }
                    listPopupWindow2.dismiss()

                }
                "T08" -> {
                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T08") {
                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()


                        }
                    }
                    listPopupWindow2.dismiss()
                }

            }
            listPopupWindow2.dismiss()
        }
        listPopupWindow2.show()
    }


    /**
     * The dialog receives listDataMulta itself, as filtered by the last infraction type.
     */
    private fun openCodigoMultas() {
        val dialog = SelectMultaDialog()
        dialog.setListener(this)

        dialog.setListData(listDataMulta)


        dialog.show(requireActivity().supportFragmentManager, "SelectTirbutosDialog.kt")
    }

    /**
     * Records the chosen fine. The LiveData is set while multasModel is still null, so observers
     * triggered by it see no fine; multasModel is assigned right after.
     */
    override fun selectMulta(item: MultasModel) {
        resetPeriodCheckBox = true
        multasModel = null
        tributeModel = null
        viewModel.selectItemCodMulta.value = item
        multasModel = item
        // A fine with ind_tri_aso "1" requires an associated tribute: the tribute row is shown
        // with the "Tributo asociado" hint.
        if (item.ind_tri_aso?.equals("1") == true) {
            if (isEdit) {
                binding.rlListTritbutos.visibility = View.VISIBLE
                binding.messageTributoAMulta.hint = "Tributo asociado"
                viewModel.clearTributoAsoc()


            } else {

                binding.rlListTritbutos.visibility = View.VISIBLE
                binding.messageTributoAMulta.hint = "Tributo asociado"
                viewModel.clearTributoAsoc()
            }

        }//ind_tri_aso=1 requerido tributo asociado
        else {
            // Other fines hide the tribute row and show the period checkbox directly.
            binding.rlListTritbutos.visibility = View.GONE
            viewModel.clearTributoAsoc()
            viewModel.showPeriodCheckBox()


        }
    }


    /**
     * Called by the tribute dialog; outside MULTAS it reloads the tribute lists, in MULTAS nothing
     * is reloaded.
     */
    override fun update() {
        if(Constantes.IdTipoPago != "MULTAS"){
            getTributos()
        }
    }
}
