/*
 * Shows fraccionamiento payment rows fetched through the view model and lets the user move chosen
 * rows into a payment cart. The cart is kept as JSON in the "sp_shop_data" preferences under
 * "paymentCartList". onCreateView reads the stored cart into fraccItemListShared, then loadData
 * turns the response into a flat list of section headers and payable rows for the adapter, which
 * receives this fragment as its listener. Picked rows wait in fraccListGuarda while the public
 * methods check duplicates and the cart cap and update the amount and button state; the add button
 * then merges the pending rows into the stored cart, rewrites it and offers to open the cart. In
 * edit mode, set by the "isEdit" argument, only the cart entry passed as "paymentCart" is shown
 * and the button leads back to the cart.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson

import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.listFracc
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.FragmentPaymentSlipsFraccionamiento1Binding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.PaymentSlipsUtils
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateFragment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.adapter.PaymentSlipsFraccionamientoAdapter
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.viewModel.PaymentSlipsFraccionamientoViewModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.PaymentCartCreateFragment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model.PaymentCartCreateModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Utilitario

/**
 * The fragment itself is handed to every PaymentSlipsFraccionamientoAdapter it creates, so the
 * selection state below lives in fields that persist across those callbacks for as long as the
 * fragment instance does.
 */
class PaymentSlipsFraccionamientoFragment1 : BaseFragmentPayment(), PaymentSlipsFraccionamientoAdapter.FraccionamientoDirListener, View.OnClickListener {
    /**
     * Created in onCreateView before the binding is inflated, so binding.vmFrac receives a
     * non-null model; loadData force-unwraps it.
     */
    private var viewModel: PaymentSlipsFraccionamientoViewModel? = null
    lateinit var binding: FragmentPaymentSlipsFraccionamiento1Binding
    /**
     * Holds whichever dialog was created last. The loading dialog made in onCreateView is later
     * dismissed through this field by loadData. Each alert callback dismisses the dialog held when
     * the callback runs.
     */
    internal var dialog: Dialog? = null
    /**
     * Result slot of validateDuplicate; the alert callbacks there set it back to false when the
     * user closes the message.
     */
    internal var valid: Boolean = false
    /**
     * Filled only in edit mode, from the "paymentCart" argument inside listaLoad; removeItemFracc
     * reads it in edit mode to find the cart entry being replaced.
     */
    lateinit var listEditFracc: PaymentCartCreateModel

    private lateinit var sharedPref: SharedPreferences

    /**
     * Raised by validateDuplicate when the candidate matches a stored cart item, and lowered again
     * when that alert is dismissed.
     */
    private var validCaso1: Boolean = false
    /**
     * Returned by validateCantItem; stays true from the moment the cap alert is shown until the
     * user dismisses it.
     */
    private var validItems: Boolean = false
    /**
     * Read from the arguments in onCreateView; most methods below branch on it, and in edit mode
     * validaItemIsChecked and validaMonto leave the button untouched.
     */
    private var isEdit: Boolean = false

    /**
     * The last row passed to recibeItemFracc.
     */
    private var listaItemFracc: PaymentCartCreateModel? = null
    private var textTitle: TextView?=null
    private var iconHelp: ImageView?=null
    private var imageBack: ImageView? = null
    private var iv_shopping_car: ImageView? = null
    private var sizeItem: TextView? = null

    /**
     * Overwritten for every row kept by loadData, so after a load it holds the converted code of
     * the last row processed.
     */
    private var cod_tributo: String? = null
    private var validCaso2: Boolean = false

    /**
     * Passed as text ("false" or "true") to showAddBoletaDialogSize; recibeItemFracc switches it
     * to "true" when pending plus stored items reach the cap, and nothing here sets it back.
     */
    private var maxItemCart: String = "false"

    /**
     * Items already stored in the cart, loaded from preferences; saveDataInSharedPreferences
     * appends the pending items to it and writes it back.
     */
    private val fraccItemListShared = arrayListOf<PaymentCartCreateModel>()
    /**
     * Rows picked on this screen that are not yet stored; emptied when they are merged into the
     * cart on save.
     */
    private val fraccListGuarda = arrayListOf<PaymentCartCreateModel>()

    /**
     * The rows currently shown, header rows included; validateDuplicate scans it for the four
     * special document codes.
     */
    private var datosConsultaFracc = arrayListOf<PaymentCartCreateModel>()

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    /**
     * The order of the calls at the end matters: the stored cart must be loaded, and in edit mode
     * its single entry shown, before loadData decides whether to fetch and before
     * validaItemIsChecked sets the button from the pending list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(PaymentSlipsFraccionamientoViewModel::class.java)
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_slips_fraccionamiento1, container, false)
        binding.vmFrac = viewModel
        binding.lifecycleOwner = this
        // The toolbar belongs to the hosting activity, so the title, help icon and cart icon
        // changed here are shared views that keep these settings after this fragment leaves.
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar_menu)
        imageBack = toolbar.findViewById(R.id.img_b)
        iv_shopping_car = toolbar.findViewById(R.id.iv_shopping_car)
        sizeItem = toolbar.findViewById(R.id.sizeItemCart)
        iconHelp=toolbar.findViewById(R.id.iconHelp)
        iconHelp?.visibility=View.VISIBLE
        textTitle=toolbar.findViewById(R.id.textTitle)
        // A single Dialog is prepared by Utilitario.DialogLoading; loadData dismisses it once the
        // list is built, or at once in edit mode.
        dialog = Dialog(requireContext())

        Utilitario.DialogLoading(dialog!!)

        textTitle?.setText(R.string.title_fraccionamiento_boleta)
        iv_shopping_car?.visibility=View.GONE

        sharedPref = requireContext().getSharedPreferences(
            "sp_shop_data",
            Context.MODE_PRIVATE
        )
        // Null when no cart has been saved yet; listaLoad is then skipped, so fraccItemListShared
        // stays empty and, in edit mode, no adapter is attached.
        val shopData = sharedPref.getString("paymentCartList",  null)

        if(arguments!=null) {
            if (arguments?.getBoolean("isEdit", false) != null) {
                isEdit = requireArguments().getBoolean("isEdit", false)
                // Edit mode relabels the button, hides the amount views and enables the button
                // right away, because the selection checks later in this file skip the button when
                // isEdit is true.
                if (isEdit) {
                    textTitle?.text = "Editar Boleta"
                    binding.btnAddShopFraccionamiento.text = "ACTUALIZAR"
                    binding.tvMontoAPagar.visibility=View.GONE
                    binding.tvValueMontoAPagar.visibility=View.GONE
                    binding.btnAddShopFraccionamiento.setBackgroundResource(R.drawable.background_button_paycart_enabled)
                    binding.btnAddShopFraccionamiento.isEnabled = true
                }
            }
        }

        if(shopData!=null) {
            // The save path reverses the list before writing it, so reversing again here restores
            // the order it had in memory before the save; a stored [B, A] comes back as [A, B].
            val obj=Gson().fromJson(shopData, ShopItemCart::class.java)
            Collections.reverse(obj.list)
            listaLoad(obj)
        }
        showCartITem()
        eventOnclick()
        loadData()
        validaItemIsChecked()
        return binding.root

    }

    /**
     * Copies the stored items into fraccItemListShared, replacing anything already there, and
     * updates the toolbar badge with their count. In edit mode it also parses the entry being
     * edited and shows only that entry in the list.
     */
    private fun listaLoad(obj: ShopItemCart) {
        fraccItemListShared.clear()
        for (i in 0 until obj.list.size) {
            fraccItemListShared.add(obj.list[i])
        }

        val s=fraccItemListShared.size.toString()

        iconSizeCart(s)

        if(isEdit) {
            val paymentCartItem = requireArguments().getString("paymentCart", null)
            // Gson yields null when "paymentCart" is missing, and the lateinit field would then
            // hold null even though its type is non-null.
            listEditFracc = Gson().fromJson(paymentCartItem, PaymentCartCreateModel::class.java)

            if(binding.rvPagoFraccionamiento!=null) {
                binding.rvPagoFraccionamiento.adapter = PaymentSlipsFraccionamientoAdapter(
                    Collections.singletonList(listEditFracc),
                    requireContext(),
                    this@PaymentSlipsFraccionamientoFragment1,
                    isEdit
                )
                binding.rvPagoFraccionamiento.layoutManager = LinearLayoutManager(context)
                // Existing dividers are removed before one is added, so building the list again
                // does not stack divider lines.
                while (binding.rvPagoFraccionamiento.itemDecorationCount > 0)
                    binding.rvPagoFraccionamiento.removeItemDecorationAt(0)
                binding.rvPagoFraccionamiento.addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
            // The empty-state check uses the number of stored cart items, not the single entry
            // shown. With an empty stored list it shows the exception message and hides the
            // button.
            exception11(s.toInt())
        }
    }

    /**
     * showShoppingCar comes from the base class; the click handler is attached to the activity's
     * toolbar icon, so it replaces any handler another screen set there.
     */
    private fun showCartITem() {
        showShoppingCar()
        requireActivity().findViewById<Toolbar>(R.id.toolbar_menu)
                .findViewById<ImageView>(R.id.iv_shopping_car)
                .setOnClickListener {
                    goToShoppingCar()
                }
    }

    /**
     * The cart screen replaces content_frame as a new back-stack entry, so Back returns to this
     * fragment rather than popping to an earlier one.
     */
    private fun goToShoppingCar() {
        val paymentCartCreateFragment = PaymentCartCreateFragment()
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, paymentCartCreateFragment)
                .addToBackStack(null)
                .commit()
    }


    private fun eventOnclick() {
        // Both toolbar views found in onCreateView are force-unwrapped here, so a toolbar without
        // iconHelp or img_b throws at this point.
        iconHelp!!.setOnClickListener {
            val messageAlert = getString(R.string.text_alert_help_fraccionamiento)
            dialog = PaymentSlipsUtils.Call_DialogAlertBoleta(requireView().context, messageAlert) {
                valid = false
                dialog!!.dismiss()
            }
        }

        // Back is handled as a forward navigation: edit mode opens the cart screen and normal mode
        // opens the create screen, each pushed onto the back stack.
        imageBack!!.setOnClickListener {
            if (isEdit) {
                val paymentCartCreateFragment = PaymentCartCreateFragment()
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, paymentCartCreateFragment)
                        .addToBackStack(null)
                        .commit()
            } else {
                val paymentSlipsCreateFragment = PaymentSlipsCreateFragment()
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.content_frame, paymentSlipsCreateFragment)
                        .addToBackStack(null)
                        .commit()
            }
        }

        // The order is the animation, then the save, then the dialog. The stored cart is therefore
        // already rewritten when either dialog choice navigates away. view?.let skips both steps
        // once the fragment's view is gone.
        binding.btnAddShopFraccionamiento.setOnClickListener {

            moveCart()
            view?.let { saveDataInSharedPreferences(it) }
            view?.let { clickAddBoleta(it) }
        }
    }

    private fun moveCart() {
        // The toolbar view with this id must be a LottieAnimationView. Lottie's view extends
        // ImageView, which fits the ImageView lookup in showCartITem.
        val targetView = requireActivity().findViewById<Toolbar>(R.id.toolbar_menu).findViewById<LottieAnimationView>(R.id.iv_shopping_car)
        likeAnimation(targetView,R.raw.shopping_carti3,true)
    }

    /**
     * With like = true the raw animation is loaded and played, and repeatCount 35 means 35 repeats
     * after the first run. With like = false the icon shows the static cart drawable instead. Both
     * branches reset the scale to 1, and callers ignore the returned flag.
     */
    private fun likeAnimation(imageView: LottieAnimationView, animation: Int, like: Boolean): Boolean? {
        if (like) {
            imageView.scaleX = 1f
            imageView.scaleY = 1f
            imageView.setAnimation(animation)
            imageView.repeatCount = 35
            imageView.playAnimation()
        } else {
            imageView.scaleX = 1F
            imageView.scaleY = 1F
            imageView.setImageResource(R.drawable.shopping_cart)

        }
        return like
    }

    /**
     * Edit mode goes straight to the cart, since the save has already written the update.
     * Otherwise the phone vibrates and a dialog sized by maxItemCart opens. Its first callback
     * opens the cart and its second reopens the create screen, and both reset the toolbar icon
     * afterwards.
     */
    private fun clickAddBoleta(root: View) {
        if(isEdit){
            goToShoppingCar()
        }else{
            // Vibrate for 200 milliseconds
            vibratePhone()
            dialog = PaymentSlipsUtils.showAddBoletaDialogSize(root.context, maxItemCart, {
                dialog!!.dismiss()
                goToShoppingCar()
                stop(root)
            }, {
                dialog!!.dismiss()
                val paymentSlipsCreateFragment = PaymentSlipsCreateFragment()
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, paymentSlipsCreateFragment)
                    .addToBackStack(null)
                    .commit()
                stop(root)
            })
        }
    }

    /**
     * API 26 and later need a VibrationEffect. Older releases only have the millisecond overload,
     * which later releases deprecate.
     */
    private fun vibratePhone() {
        val vibrator =
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    200,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(200)
        }
    }

    /**
     * Puts the static cart drawable back on the toolbar icon after the add dialog is closed.
     */
    private fun stop(root: View) {
        val targetView = requireActivity().findViewById<Toolbar>(R.id.toolbar_menu).findViewById<LottieAnimationView>(R.id.iv_shopping_car)
        likeAnimation(targetView,R.raw.shopping_carti3,false)
    }

    override fun verificaValor(isChecked: Boolean, dato: String) {
        TODO("Not yet implemented")
    }

    override fun onClick(v: View) {
        TODO("Not yet implemented")
    }


    /**
     * Merges the pending rows into the stored list, empties the pending list, sums every montoPago
     * and writes the whole cart back. Example: stored amounts 150 and 80 plus one pending 40 give
     * a count of 3 for the badge and a total of 270, formatted as "S/ 270".
     */
    private fun saveDataInSharedPreferences(view: View) {
        var SumMonTotal: BigInteger = BigInteger.ZERO
        for (i in 0 until fraccListGuarda.size) {
            fraccItemListShared.add(fraccListGuarda[i])
        }
        fraccListGuarda.clear()

        for (i in 0 until fraccItemListShared.size) {
            SumMonTotal  = SumMonTotal.add(fraccItemListShared[i].montoPago)
        }
        iconSizeCart(fraccItemListShared.size.toString())

        var montoPagoSymbol = validateMoneyFakeSymbol(SumMonTotal)

        // The in-memory list is reversed too, so it stays in stored order after this call.
        // onCreateView's reverse undoes this on the next load.
        Collections.reverse(fraccItemListShared)
        val obj=ShopItemCart(fraccItemListShared,SumMonTotal,montoPagoSymbol)

        val gson = Gson()
        val json = gson.toJson(obj)

        sharedPref = requireContext().getSharedPreferences(
            "sp_shop_data",
            Context.MODE_PRIVATE
        )
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a screen opened right after reads the new cart.
        val editor = sharedPref.edit()
        editor.putString("paymentCartList", json)
        editor.apply()
    }

    /**
     * Formats a whole amount with Locale.US symbols and the literal prefix "S/ ", grouping by
     * threes with no decimals. Example: 1234567 becomes "S/ 1,234,567" and 0 becomes "S/ 0".
     * BigInteger input is formatted exactly, with no rounding through double.
     */
    fun validateMoneyFakeSymbol(mto_sal: BigInteger): String {
        //simbolos del Locale.US
        val symbols = DecimalFormatSymbols(Locale.US)
        //patron del formato
        val pattern = "S/ ###,###,###,###"
        //Formateador
        val decimalFormat = DecimalFormat(pattern, symbols)

        return decimalFormat.format(mto_sal)
    }

    /**
     * Fetches and shows the list only outside edit mode. The observer is tied to the view
     * lifecycle, and every emission rebuilds the whole list and a new adapter. The loading dialog
     * is dismissed on both paths.
     */
    private fun loadData() {
        if(!isEdit) {
            viewModel!!.getObtenerListFraccionamiento(
                context = requireContext(),
                form = "APPERSONAS-FORM1662"
            ).observe(viewLifecycleOwner, Observer { result ->
                val datosFracc = result

                val listaFracc = arrayListOf<PaymentCartCreateModel>()
                val posMinVigente = 0


                // The pattern's text splits on "-" with the year at index 0 and the month at index
                // 1, so perdFracc ends up as "MM/yyyy" for the current month in the America/Lima
                // zone.
                val tz = TimeZone.getTimeZone("America/Lima")
                val sdf = SimpleDateFormat("yyyy-MM-dd'-'HH-mm-ss")
                sdf.setTimeZone(tz)
                val localTime = sdf.format(Date())

                val year: String
                val month: String

                val data = localTime.split("-").toTypedArray()
                month = data[1]
                year = data[0]
                val perdFracc = month + "/" + year

                // Both the result and its data are force-unwrapped, so an emission without data
                // throws here instead of showing the empty state.
                if (datosFracc!!.data!!.fracVigPerdida != null) {
                    if (datosFracc.data!!.fracVigPerdida?.fraccVigentes?.isNotEmpty() == true &&
                        datosFracc.data!!.fracVigPerdida?.fraccVigentes != null
                    ){
                        // The section header goes in front of the first listed item
                        var headerVigenteAdded = false
                        // Rows whose mto_saldo is null are skipped. The "Fraccionamientos
                        // vigentes" header is added only in front of the first row kept, so a
                        // section with no kept rows gets no header.
                        for (i in datosFracc.data!!.fracVigPerdida?.fraccVigentes!!.indices) {
                            if (datosFracc.data!!.fracVigPerdida?.fraccVigentes?.get(i)?.mto_saldo != null) {

                                val datosFracVigente =
                                    datosFracc.data!!.fracVigPerdida?.fraccVigentes?.get(i)!!

                                val codTri = datosFracVigente.cod_tri!!
                                // Drops the characters at index 0 and index 4: "X123Y456" becomes
                                // "123456". A cod_tri shorter than five characters throws here.
                                val codTributo = codTri.substring(1, 4) + codTri.substring(5)
                                cod_tributo = codTributo

                                // Active rows pay the installment amount: both the pay and
                                // installment labels come from mto_cuota, and only the balance
                                // label comes from mto_saldo.
                                val montoPagoSymbol = validateMoneyFakeSymbol(BigInteger.valueOf(datosFracVigente.mto_cuota!!))
                                val montoCuotaSymbol = validateMoneyFakeSymbol(BigInteger.valueOf(datosFracVigente.mto_cuota!!))
                                val montoSaldoSymbol = validateMoneyFakeSymbol(BigInteger.valueOf(datosFracVigente.mto_saldo!!.toLong()))
                                // The header and the row built in the same pass share this
                                // timestamp as their first field.
                                val currentTime = System.currentTimeMillis()

                                if (!headerVigenteAdded) {

                                    // Header rows carry a listFracc whose second field is the
                                    // section title and whose other fields are empty or zero. Type
                                    // 1 is used only for this header, and 3 only for active rows.
                                    val listFraccVigentesPerdida = listFracc(
                                        "",
                                        "Fraccionamientos vigentes",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        0,
                                        "",
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        0,
                                        "",
                                        0,
                                        1,
                                        ""
                                    )

                                    listaFracc.add(
                                        PaymentCartCreateModel(
                                            currentTime,
                                            "FRACCIONAMIENTO",
                                            "",
                                            "",
                                            "",
                                            "",
                                            BigInteger.ZERO,
                                            "",
                                            "",
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            listFraccVigentesPerdida,
                                            null,
                                            "",
                                            null,
                                            "",
                                            "",
                                            null,
                                            null,
                                            null,
                                            1))
                                    headerVigenteAdded = true
                                }

                                val listFraccVigentesPerdida = listFracc(
                                    "PAGO DE FRACCIONAMIENTO Vigente",
                                    codTributo,
                                    datosFracVigente.num_doc_rin,
                                    datosFracVigente.cod_tip_doc,
                                    datosFracVigente.des_tip_doc,
                                    datosFracVigente.ind_entidad,
                                    datosFracVigente.des_entidad,
                                    datosFracVigente.cod_tri,
                                    datosFracVigente.ctd_cuotas,
                                    datosFracVigente.ctd_pendientes,
                                    datosFracVigente.mto_cuota,
                                    montoCuotaSymbol,
                                    datosFracVigente.mto_saldo,
                                    montoSaldoSymbol,
                                    datosFracVigente.ind_aplaza,
                                    datosFracVigente.cod_tip_doc,
                                    datosFracVigente.des_tri,
                                    datosFracVigente.des_etapa,
                                    datosFracVigente.mto_cuota!!,
                                    montoPagoSymbol,
                                    posMinVigente,
                                    3,
                                    perdFracc
                                )

                                // Each payable row copies cod_tri, the amount as BigInteger, its
                                // formatted label and num_doc_rin from the listFracc it wraps.
                                listaFracc.add(
                                    PaymentCartCreateModel(
                                        currentTime,
                                        "FRACCIONAMIENTO",
                                        "",
                                        "",
                                        "",
                                        listFraccVigentesPerdida.cod_tri,
                                        BigInteger.valueOf(listFraccVigentesPerdida.mto_cuota!!),
                                        "",
                                        listFraccVigentesPerdida.montoSymbol,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        listFraccVigentesPerdida,
                                        listFraccVigentesPerdida.num_doc_rin,
                                        "",
                                        null,
                                        "",
                                        "",
                                        null,
                                        null,
                                        null,
                                        3))
                            }
                        }
                    }

                    // The lost-plan section mirrors the active one. The differences are that the
                    // amount to pay is the whole mto_saldo instead of the installment, the header
                    // title differs and the types are 2 and 4.
                    if (datosFracc.data!!.fracVigPerdida?.fraccPerdida?.isNotEmpty() == true && datosFracc.data!!.fracVigPerdida?.fraccPerdida != null) {

                        val posMinPerdida: Int = 0
                        var headerPerdidaAdded = false

                        for (j in datosFracc.data!!.fracVigPerdida?.fraccPerdida!!.indices) {
                            if (datosFracc.data!!.fracVigPerdida?.fraccPerdida?.get(j)?.mto_saldo != null) {
                                val datosFracPerdida =
                                    datosFracc.data!!.fracVigPerdida?.fraccPerdida?.get(j)!!

                                val codTri = datosFracPerdida.cod_tri!!
                                val codTributo = codTri.substring(1, 4) + codTri.substring(5)
                                cod_tributo = codTributo

                                // Here the pay label and the balance label are both built from
                                // mto_saldo, while the installment label still comes from
                                // mto_cuota.
                                val montoPagoSymbol = validateMoneyFakeSymbol(BigInteger.valueOf(datosFracPerdida.mto_saldo!!.toLong()))
                                val montoCuotaSymbol = validateMoneyFakeSymbol(BigInteger.valueOf(datosFracPerdida.mto_cuota!!))
                                val montoSaldoSymbol= validateMoneyFakeSymbol(BigInteger.valueOf(datosFracPerdida.mto_saldo!!.toLong()))
                                val currentTime = System.currentTimeMillis()

                                if (!headerPerdidaAdded) {
                                    val listFraccVigentesPerdida = listFracc(
                                        "",
                                        "Fraccionamientos en situación de pérdida",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        0,
                                        "",
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        0,
                                        "",
                                        0,
                                        2,
                                        ""
                                    )
                                    listaFracc.add(
                                        PaymentCartCreateModel(
                                            currentTime,
                                            "FRACCIONAMIENTO",
                                            "",
                                            "",
                                            "",
                                            "",
                                            BigInteger.ZERO,
                                            "",
                                            "",
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            listFraccVigentesPerdida,
                                            null,
                                            "",
                                            null,
                                            "",
                                            "",
                                            null,
                                            null,
                                            null,
                                            2))
                                    headerPerdidaAdded = true
                                }

                                val listFraccVigentesPerdida = listFracc(
                                    "PAGO DE FRACCIONAMIENTO Perdida",
                                    codTributo,
                                    datosFracPerdida.num_doc_rin,
                                    datosFracPerdida.cod_tip_doc,
                                    datosFracPerdida.des_tip_doc,
                                    datosFracPerdida.ind_entidad,
                                    datosFracPerdida.des_entidad,
                                    datosFracPerdida.cod_tri,
                                    datosFracPerdida.ctd_cuotas,
                                    datosFracPerdida.ctd_pendientes,
                                    datosFracPerdida.mto_cuota,
                                    montoCuotaSymbol,
                                    datosFracPerdida.mto_saldo,
                                    montoSaldoSymbol,
                                    datosFracPerdida.ind_aplaza,
                                    datosFracPerdida.cod_tip_doc,
                                    datosFracPerdida.des_tri,
                                    datosFracPerdida.des_etapa,
                                    datosFracPerdida.mto_saldo!!.toLong(),
                                    montoPagoSymbol,
                                    posMinPerdida,
                                    4,
                                    perdFracc
                                )

                                listaFracc.add(
                                    PaymentCartCreateModel(
                                        currentTime,
                                        "FRACCIONAMIENTO",
                                        "",
                                        "",
                                        "",
                                        listFraccVigentesPerdida.cod_tri,
                                        BigInteger.valueOf(listFraccVigentesPerdida.mto_saldo!!.toLong()),
                                        "",
                                        listFraccVigentesPerdida.montoSymbol,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        listFraccVigentesPerdida,
                                        listFraccVigentesPerdida.num_doc_rin,
                                        "",
                                        null,
                                        "",
                                        "",
                                        null,
                                        null,
                                        null,
                                        4))
                            }
                        }
                    }
                }

                // The shown list is replaced wholesale, and validateDuplicate reads this same list
                // for its second check.
                datosConsultaFracc = listaFracc

                binding.rvPagoFraccionamiento.adapter = PaymentSlipsFraccionamientoAdapter(
                    datosConsultaFracc,
                    requireContext(),
                    this@PaymentSlipsFraccionamientoFragment1,
                    isEdit
                )
                binding.rvPagoFraccionamiento.layoutManager = LinearLayoutManager(context)
                while (binding.rvPagoFraccionamiento.itemDecorationCount > 0)
                    binding.rvPagoFraccionamiento.removeItemDecorationAt(0)
                binding.rvPagoFraccionamiento.addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
                // The size counts the header rows, so it is 0, and the empty-state message shows,
                // only when neither section kept any row.
                exception11(datosConsultaFracc.size!!)
                dialog!!.dismiss()
            })
        }else {
            dialog!!.dismiss()
        }
    }

    /**
     * An empty count shows the exception text and hides the button and amount with INVISIBLE,
     * which keeps their layout space. Any other count shows them again.
     */
    fun exception11(size: Int) {
        if (size == 0) {
            binding.tvExcepcion11.visibility=View.VISIBLE
            binding.btnAddShopFraccionamiento.visibility=View.INVISIBLE
            binding.tvMontoAPagar.visibility=View.INVISIBLE
            binding.tvValueMontoAPagar.visibility=View.INVISIBLE
        } else {
            binding.tvExcepcion11.visibility=View.GONE
            binding.btnAddShopFraccionamiento.visibility=View.VISIBLE
            binding.tvMontoAPagar.visibility=View.VISIBLE
            binding.tvValueMontoAPagar.visibility=View.VISIBLE
        }
    }

    /**
     * Outside edit mode the add button is enabled only while at least one picked row is pending.
     * Right after onCreateView the pending list is empty, so it starts disabled.
     */
    fun validaItemIsChecked(){//BUTTON AGREGAR AL CARRITO TRUE OR FALSE
        if(!isEdit) {
            if (fraccListGuarda.isEmpty()) {
                binding.btnAddShopFraccionamiento.setBackgroundResource(R.drawable.background_button_paycart_disabled)
                binding.btnAddShopFraccionamiento.isEnabled = false
            } else {
                binding.btnAddShopFraccionamiento.setBackgroundResource(R.drawable.background_button_paycart_enabled)
                binding.btnAddShopFraccionamiento.isEnabled = true
            }
        }
    }

    /**
     * Two checks that can each open an alert. First, the candidate is compared with every stored
     * cart item that has a model, on des_tip_doc, per_doc and num_doc_rin. Second, a rule about
     * four document codes is applied against the shown list. The candidate must carry a model,
     * because it is force-unwrapped in both checks.
     */
    fun validateDuplicate(paymentCartCreateModel: PaymentCartCreateModel):Boolean? {

        valid = false
        for (i in 0 until fraccItemListShared.size) {
            if (fraccItemListShared[i].fraccVigentesPerdidaModel != null) {
                if (fraccItemListShared[i].fraccVigentesPerdidaModel!!.des_tip_doc == paymentCartCreateModel.fraccVigentesPerdidaModel!!.des_tip_doc
                    && fraccItemListShared[i].fraccVigentesPerdidaModel!!.per_doc == paymentCartCreateModel.fraccVigentesPerdidaModel!!.per_doc
                    && fraccItemListShared[i].fraccVigentesPerdidaModel!!.num_doc_rin == paymentCartCreateModel.fraccVigentesPerdidaModel!!.num_doc_rin) {
                    // Every matching stored item opens its own alert, and each new alert replaces
                    // the one held in dialog.
                    validCaso1 = true
                    valid = true
                    dialog =
                        PaymentSlipsUtils.Call_DialogAlertBoleta(
                            requireView().context,
                            "La boleta de fraccionamiento que intentas seleccionar ya existe en el carrito de pagos."
                        ) {//MensajeBoleta duplicada
                            validCaso1 = false
                            valid = validCaso1
                            dialog!!.dismiss()
                        }
                }
            }

        }
        // validCaso2 is overwritten by each listed row that has a model until a row has one of the
        // four codes, where the loop stops. valid also becomes true when such a row exists.
        val duplicado = valid
        // Header rows also carry a model, with an empty cod_tip_doc, so a header scanned before
        // any of the four codes sets validCaso2 to false like any other row.
        for (item in 0 until datosConsultaFracc.size)
        {
            if(datosConsultaFracc[item].fraccVigentesPerdidaModel!=null ) {
                if (datosConsultaFracc[item].fraccVigentesPerdidaModel!!.cod_tip_doc == "032001" || datosConsultaFracc[item].fraccVigentesPerdidaModel!!.cod_tip_doc == "032006" || datosConsultaFracc[item].fraccVigentesPerdidaModel!!.cod_tip_doc == "032009" || datosConsultaFracc[item].fraccVigentesPerdidaModel!!.cod_tip_doc == "032010") {
                    validCaso2 = true
                    valid = true
                    break
                } else {
                    validCaso2 = false
                }
            }

        }

        // When that holds, picking an item outside the four codes shows the message. Picking one
        // of them sets valid back to the result of the duplicate check above.
        if(validCaso2) {
            // Example: the shown list holds a row with "032006". A candidate with "032001" returns
            // whatever the duplicate check found. A candidate with any other code opens this
            // message and returns true.
            if (paymentCartCreateModel.fraccVigentesPerdidaModel!!.cod_tip_doc != "032001" && paymentCartCreateModel.fraccVigentesPerdidaModel!!.cod_tip_doc != "032006" && paymentCartCreateModel.fraccVigentesPerdidaModel!!.cod_tip_doc != "032009" && paymentCartCreateModel.fraccVigentesPerdidaModel!!.cod_tip_doc != "032010") {
                dialog =
                    PaymentSlipsUtils.Call_DialogAlertBoleta(
                        requireView().context,
                        "Primero debe de cancelar la cuota indicada en la solicitud (cuota de acogimiento y/o pago de amortización)"
                    ) {
                        validCaso2 = false
                        valid = validCaso2
                        dialog!!.dismiss()
                    }
            } else {
                validCaso2 = false
                valid = duplicado
            }
        }

        // The caller receives the value at the time of the call. The alert callbacks reset the
        // fields later and only affect the next read.
        return valid
    }

    /**
     * Counts pending plus stored items against Constantes.maxItemCartParam; reaching the cap
     * exactly already opens the alert. If the cap were 10, 4 pending plus 6 stored would be
     * blocked. Otherwise the method returns the current validItems unchanged.
     */
    fun validateCantItem():Boolean? {

        if((fraccListGuarda.size + fraccItemListShared.size) >= Constantes.maxItemCartParam.toInt()) {
            validItems= true

            dialog =
                PaymentSlipsUtils.Call_DialogAlertBoleta(
                    requireContext(),
                    "Solo puedes agregar ${Constantes.maxItemCartParam} boletas de pago como máximo."
                ) {
                    validItems = false
                    dialog!!.dismiss()
                }
        }
        return validItems
    }

    /**
     * Edit mode keeps only the newly received row in the pending list, as it came in. Otherwise a
     * fresh cart model is built from the row with a new timestamp, copying its cod_tri, amount,
     * per_doc, label, model, num_doc_rin and type. Nothing here stops the same row from being
     * queued twice; validateDuplicate only compares against stored items.
     */
    fun recibeItemFracc(datosFraccSelect : PaymentCartCreateModel){
        listaItemFracc=datosFraccSelect
        if(isEdit){
            fraccListGuarda.clear()
            fraccListGuarda.add(listaItemFracc!!)
        }else {

            val paymentCartCreate = PaymentCartCreateModel(
                System.currentTimeMillis(),
                "FRACCIONAMIENTO",
                "",
                "",
                "",
                listaItemFracc!!.fraccVigentesPerdidaModel?.cod_tri,
                listaItemFracc!!.montoPago?.let { BigInteger.valueOf(it.toLong()) },
                listaItemFracc!!.fraccVigentesPerdidaModel?.per_doc,
                listaItemFracc!!.montoPagoSimbolo,
                null,
                null,
                null,
                null,
                null,
                listaItemFracc!!.fraccVigentesPerdidaModel,
                listaItemFracc!!.fraccVigentesPerdidaModel!!.num_doc_rin,
                "",
                null,
                "",
                "",
                null,
                null,
                "",
                listaItemFracc!!.type)

            fraccListGuarda.add(paymentCartCreate)
        }

        // Once pending plus stored reaches the cap exactly, the add dialog is told it is full on
        // every later call.
        val sizeNum = (if(fraccListGuarda.isEmpty()) 0 else fraccListGuarda.size) +
                (if(fraccItemListShared.isEmpty()) 0 else fraccItemListShared.size)

        if(sizeNum==Constantes.maxItemCartParam.toInt()) {
            maxItemCart = "true"
        }
    }

    /**
     * Shows the given total with the "S/ " format; a null sum throws at the force-unwrap. Example:
     * 350 is shown as "S/ 350".
     */
    fun sumaMontoValores(sum : Long?){

        val montoSymbol = validateMoneyFakeSymbol(BigInteger.valueOf(sum!!))

        binding.tvValueMontoAPagar.text = montoSymbol
    }

    /**
     * Removes at most one entry, the first match, and stops at once so the loop never continues
     * over shifted indices. Edit mode removes from the stored cart the entry matching the edited
     * item's num_doc_rin and ignores the argument. The next save then writes the cart without the
     * old entry but with any pending replacement.
     */
    fun removeItemFracc(datosFraccRemove : PaymentCartCreateModel){

        if(isEdit){
            for (i in 0 until fraccItemListShared.size) {
                val fraccVigentesPerdidaModel = listEditFracc.fraccVigentesPerdidaModel
                if(fraccVigentesPerdidaModel?.num_doc_rin == fraccItemListShared[i].num_doc_rin) {
                    fraccItemListShared.remove(fraccItemListShared[i])
                    break
                }
            }
        }else{
            // Outside edit mode only the pending list is searched, using the argument's
            // num_doc_rin.
            for (i in 0 until fraccListGuarda.size) {
                val fraccVigentesPerdidaModel = datosFraccRemove.fraccVigentesPerdidaModel!!
                if(fraccVigentesPerdidaModel.num_doc_rin === fraccListGuarda[i].num_doc_rin) {
                    fraccListGuarda.remove(fraccListGuarda[i])
                    break
                }
            }
        }



    }

    /**
     * Outside edit mode, only the exact text "null" enables the add button; any other text
     * disables it.
     */
    fun validaMonto(validaMontoBtn:String){
        if(!isEdit) {
            if (validaMontoBtn == "null") {
                binding.btnAddShopFraccionamiento.setBackgroundResource(R.drawable.background_button_paycart_enabled)
                binding.btnAddShopFraccionamiento.isEnabled = true
            } else {
                binding.btnAddShopFraccionamiento.setBackgroundResource(R.drawable.background_button_paycart_disabled)
                binding.btnAddShopFraccionamiento.isEnabled = false
            }
        }
    }
    /**
     * An indicator of 1 hides the bottom button container with GONE; every other value shows it.
     */
    fun ocultaBotonInferior(indicador:Int){
        if(indicador==1){
            binding.containsButtonsFraa.visibility=View.GONE
        }else{
            binding.containsButtonsFraa.visibility=View.VISIBLE
        }
    }

    /**
     * The parameters are not stored. The fragment gets an empty argument bundle, so isEdit stays
     * false and the list is fetched.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PaymentSlipsFraccionamientoFragment1().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
