/*
 * Lists the taxpayer's debts under collection and lets the user tick some and add them to the
 * payment cart as VALORES slips. The list arrives once from the ViewModel, and the ticks live in
 * elegidos. Each tick goes through puedeElegir, which reads the cart from shared preferences and
 * refuses a tick past the cart limit or for a value already in the cart. agregar then rewrites the
 * whole cart JSON with the new slips at the front and the total recomputed, clears the ticks and
 * offers to go to the cart or to create another slip. Tapping a value's number opens a details
 * dialog.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeValores

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ValorModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.FragmentPaymentSlipsValoresBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.ItemPagoValoresBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.ModalValoresDatosBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.PaymentSlipsUtils
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateFragment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeValores.viewModel.PaymentSlipsValoresViewModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.PaymentCartCreateFragment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model.PaymentCartCreateModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes

/**
 * The taxpayer's debts under collection (valores): the checked ones go to the cart as VALORES slips,
 * within the cart limit and once each; a value's number opens its details.
 */
class PaymentSlipsValoresFragment : BaseFragmentPayment() {

    private lateinit var binding: FragmentPaymentSlipsValoresBinding
    private var valores: List<ValorModel> = emptyList()
    /**
     * Ticked values in the order they were ticked; the running total, the counter and the add
     * button follow this set.
     */
    private val elegidos = linkedSetOf<ValorModel>()
    /**
     * Last dialog opened here, so the alert and add-confirmation callbacks can close it.
     */
    private var dialog: Dialog? = null
    /**
     * Whole numbers with comma grouping and no decimals, using US symbols: 1234567 formats as "S/
     * 1,234,567".
     */
    private val formato = DecimalFormat("S/ ###,###,###", DecimalFormatSymbols(Locale.US))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_slips_valores, container, false)
        val viewModel = ViewModelProvider(this).get(PaymentSlipsValoresViewModel::class.java)
        binding.vmVal = viewModel
        binding.lifecycleOwner = this
        setTitle(R.string.title_valores_boleta)
        binding.rvPagoValores.layoutManager = LinearLayoutManager(requireContext())
        // Stays disabled until actualizarMonto sees at least one tick.
        binding.btnAddShopValores.isEnabled = false
        binding.btnAddShopValores.setOnClickListener { agregar() }
        showLoading()
        // Loading is shown until the answer arrives; an empty list shows the empty message and
        // hides the buttons.
        viewModel.getObtenerListValores(requireContext(), "APPERSONAS-FORM1662").observe(viewLifecycleOwner) {
            hideLoading()
            valores = it
            binding.tvExcepcion11.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.clContainButtons.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            // A new adapter on each answer binds every row again from valores.
            binding.rvPagoValores.adapter = Adapter()
        }
        return binding.root
    }

    private fun prefs() = requireContext().getSharedPreferences("sp_shop_data", Context.MODE_PRIVATE)

    /**
     * Read fresh on every use, so slips added by other screens count; a missing entry gives an
     * empty cart.
     */
    private fun cart(): ShopItemCart =
        prefs().getString("paymentCartList", null)?.let { Gson().fromJson(it, ShopItemCart::class.java) } ?: ShopItemCart()

    private fun actualizarMonto() {
        // Null balances count as 0; balances of 1500 and 250 give "2 seleccionados" and "S/
        // 1,750".
        val total = elegidos.fold(BigInteger.ZERO) { s, v -> s.add(BigInteger.valueOf(v.mto_saldo ?: 0)) }
        binding.tvCantItemSelect.text = "${elegidos.size} seleccionados"
        binding.tvValueMontoAPagarVal.text = formato.format(total)
        binding.btnAddShopValores.isEnabled = elegidos.isNotEmpty()
    }

    /** Whether the value may be checked: the cart limit and no slip of the same value in the cart. */
    private fun puedeElegir(valor: ValorModel): Boolean {
        val cart = cart()
        val mensaje = when {
            // Counts the cart and the current ticks together: with a limit of 10, 7 slips in the
            // cart and 3 ticked make 7 + 3 = 10, so the next tick is refused.
            cart.list.size + elegidos.size >= Constantes.maxItemCartParam.toInt() ->
                "Solo puedes agregar ${Constantes.maxItemCartParam} boletas de pago como máximo."
            // A value is a duplicate when a VALORES slip in the cart has its num_val_doc as
            // tributoItem.
            cart.list.any { it.tipoPago == "VALORES" && it.tributoItem == valor.num_val_doc } ->
                "El valor que intentas seleccionar ya existe en el carrito de pagos."
            else -> return true
        }
        dialog = PaymentSlipsUtils.Call_DialogAlertBoleta(requireContext(), mensaje) { dialog?.dismiss() }
        return false
    }

    private fun agregar() {
        val cart = cart()
        val list = cart.list.toMutableList()
        // Ids are this time plus the tick index, so slips added together get distinct ids.
        val id = System.currentTimeMillis()
        elegidos.forEachIndexed { i, v ->
            val monto = BigInteger.valueOf(v.mto_saldo ?: 0)
            // Each insert goes to the front, so ticks A then B end as B, A, followed by the slips
            // already in the cart.
            list.add(0, PaymentCartCreateModel(id + i, "VALORES", v.cod_tri, "", v.num_val_doc, "",
                monto, v.periodo, formato.format(monto), null, null, null, null, null, null, null, v.periodo, true,
                "", "", null, null, ""))
        }
        // The total covers the whole cart, old slips included, with null amounts counting as 0,
        // and is saved together with its formatted text.
        val total = list.fold(BigInteger.ZERO) { s, it -> s.add(it.montoPago ?: BigInteger.ZERO) }
        prefs().edit().putString("paymentCartList", Gson().toJson(ShopItemCart(list, total, formato.format(total)))).apply()
        // The ticks are cleared and the rows bound again, so no box stays checked for values now
        // in the cart.
        elegidos.clear()
        actualizarMonto()
        binding.rvPagoValores.adapter?.notifyDataSetChanged()
        iconSizeCart(list.size.toString())
        // Passed as the text "true" or "false": "true" once the cart has reached the limit.
        val lleno = if (list.size >= Constantes.maxItemCartParam.toInt()) "true" else "false"
        // One callback opens the cart and the other opens the create screen; both close this
        // dialog first.
        dialog = PaymentSlipsUtils.showAddBoletaDialogSize(requireContext(), lleno, {
            dialog?.dismiss()
            abrir(PaymentCartCreateFragment())
        }, {
            dialog?.dismiss()
            abrir(PaymentSlipsCreateFragment())
        })
    }

    private fun abrir(next: androidx.fragment.app.Fragment) {
        // Replaces the main content and adds the change to the back stack under the class name;
        // commitAllowingStateLoss does not throw if the activity has already saved its state.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, next)
            .addToBackStack(next.javaClass.name)
            .commitAllowingStateLoss()
    }

    private fun detalle(v: ValorModel) {
        val d = Dialog(requireContext())
        val b = ModalValoresDatosBinding.inflate(layoutInflater)
        b.tvDenTributo.text = v.den_tri
        b.tvFecEmi.text = "Fecha de emisión: ${v.fec_emi}"
        b.tvFecNoti.text = "Fecha de notificación: ${v.fec_noti}"
        // A missing coactive file number shows as "-".
        b.tvNumExpCoa.text = "Expediente coactivo: ${v.num_exp_coa ?: "-"}"
        // The associated-tribute row is hidden when trib_asoc is null or empty.
        b.llTributAsociado.visibility = if (v.trib_asoc.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.tvTribAsoc.text = v.trib_asoc
        b.tvBtnEntendido.setOnClickListener { d.dismiss() }
        d.setContentView(b.root)
        d.show()
        dialog = d
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = valores.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemPagoValoresBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val v = valores[position]
            val row = ItemPagoValoresBinding.bind(holder.itemView)
            row.tvTipoDoc.text = v.des_tip_doc
            row.tvNumValDoc.text = v.num_val_doc
            row.tvCodtributo.text = "${v.cod_tri} - ${v.den_tri}"
            row.tvPeriodo.text = v.periodo
            row.tvDesEtapa.text = v.des_etapa
            row.tvMontoSaldo.text = formato.format(BigInteger.valueOf(v.mto_saldo ?: 0))
            row.llEditMontoPago.visibility = View.GONE
            row.tvMessageError.visibility = View.GONE
            row.tvNumValDoc.setOnClickListener { detalle(v) }
            // Cleared before setting isChecked, so a recycled row does not fire the previous row's
            // listener.
            row.cbSelectValores.setOnCheckedChangeListener(null)
            row.cbSelectValores.isChecked = v in elegidos
            row.cbSelectValores.setOnCheckedChangeListener { box, isChecked ->
                if (isChecked && !puedeElegir(v)) {
                    box.isChecked = false
                } else {
                    if (isChecked) elegidos.add(v) else elegidos.remove(v)
                    actualizarMonto()
                }
            }
        }
    }
}
