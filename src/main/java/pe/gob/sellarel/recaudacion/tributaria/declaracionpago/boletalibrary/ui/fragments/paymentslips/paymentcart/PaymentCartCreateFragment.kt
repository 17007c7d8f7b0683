/*
 * Shows the payment cart stored as Gson JSON in shared preferences. The user can delete a slip
 * after confirming, or reopen it for editing in the screen that built it. mostrar is the single
 * place that reads the stored cart into the cart field and redraws the list, empty panel, total
 * and cart badge. eliminar saves a new cart and then calls mostrar, so the screen always matches
 * what is stored. Row icons bound by the inner adapter call confirmarEliminar and editar, while
 * the continue button only opens an alert.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ShopItemCart
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.DialogDeleteItemCartBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.FragmentPaymentCartCreateBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.ItemPaymentCartBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.PaymentSlipsUtils
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateFragment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.PaymentSlipsFraccionamientoFragment1
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model.PaymentCartCreateModel

/**
 * The cart (sp_shop_data/paymentCartList): its slips and total; a slip can be deleted, or edited back
 * in the screen that made it (isEdit, isMulta, isTriAsoc, paymentCart).
 */
class PaymentCartCreateFragment : BaseFragmentPayment() {

    private lateinit var binding: FragmentPaymentCartCreateBinding
    /**
     * Cart last read by mostrar; null when nothing is stored. Delete is reachable only from a row,
     * and rows exist only when this holds a list, which eliminar relies on.
     */
    private var cart: ShopItemCart? = null
    /**
     * The dialog opened last, either the alert or the delete confirmation; the alert's callback
     * dismisses through it.
     */
    private var dialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentCartCreateBinding.inflate(inflater, container, false)
        setTitle(R.string.title_payment_cart)
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar_menu)
        toolbar.findViewById<ImageView>(R.id.img_b).apply {
            visibility = View.VISIBLE
            setOnClickListener { requireActivity().onBackPressed() }
        }
        toolbar.findViewById<View>(R.id.iconHelp).visibility = View.GONE
        showShoppingCar()
        binding.rvItemPaymentCart.layoutManager = LinearLayoutManager(requireContext())
        binding.btnCartContinuar.setOnClickListener {
            // The callback reads the field on click, after Call_DialogAlertBoleta's result has
            // been stored in it.
            dialog = PaymentSlipsUtils.Call_DialogAlertBoleta(requireContext(),
                "El pago en línea no está disponible en esta versión.") { dialog?.dismiss() }
        }
        mostrar()
        return binding.root
    }

    /**
     * Every read and write of the cart uses this private file and the key paymentCartList.
     */
    private fun prefs() = requireContext().getSharedPreferences("sp_shop_data", Context.MODE_PRIVATE)

    private fun mostrar() {
        cart = prefs().getString("paymentCartList", null)?.let { Gson().fromJson(it, ShopItemCart::class.java) }
        val items = cart?.list ?: mutableListOf()
        // Empty cart: empty panel shown, total hidden, continue disabled; deleting the last slip
        // flips all three.
        binding.llCartEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.llMontoTotal.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding.btnCartContinuar.isEnabled = items.isNotEmpty()
        binding.tvTotal.text = cart?.totalAmountPaySymbol ?: ""
        binding.rvItemPaymentCart.adapter = Adapter(items)
        iconSizeCart(items.size.toString())
    }

    private fun eliminar(item: PaymentCartCreateModel) {
        // Keeps a slip when its id or its num_doc_rin differs, so every slip matching both values
        // is removed.
        val list = cart!!.list.filter { it.id != item.id || it.num_doc_rin != item.num_doc_rin }.toMutableList()
        // Null amounts count as zero; for example, slips of 150 and 30 left give a total of 180.
        val total = list.fold(BigInteger.ZERO) { sum, it -> sum.add(it.montoPago ?: BigInteger.ZERO) }
        // Uses US symbols and a pattern with no decimals, so a total of 1234567 is shown as "S/
        // 1,234,567".
        val simbolo = DecimalFormat("S/ ###,###,###", DecimalFormatSymbols(Locale.US)).format(total)
        // apply updates the in-memory preferences at once, so the mostrar call below already reads
        // the new cart.
        prefs().edit().putString("paymentCartList", Gson().toJson(ShopItemCart(list, total, simbolo))).apply()
        mostrar()
    }

    /**
     * Reuses the delete dialog layout with its Sí and No buttons hidden; only Aceptar deletes, and
     * it closes the dialog first.
     */
    private fun confirmarEliminar(item: PaymentCartCreateModel) {
        val d = Dialog(requireContext())
        val b = DialogDeleteItemCartBinding.inflate(layoutInflater)
        b.tvMessageAlertBoleta.text = "¿Deseas eliminar la boleta del carrito de pagos?"
        b.tvBtnSi.visibility = View.GONE
        b.tvBtnNo.visibility = View.GONE
        b.tvBtnAceptar.setOnClickListener { d.dismiss(); eliminar(item) }
        b.tvBtnCancelar.setOnClickListener { d.dismiss() }
        d.setContentView(b.root)
        d.show()
        dialog = d
    }

    private fun editar(item: PaymentCartCreateModel) {
        val multa = item.tipoPago == "MULTAS"
        // FRACCIONAMIENTO slips reopen in the instalment screen; every other type reopens in the
        // create screen.
        val next: Fragment = if (item.tipoPago == "FRACCIONAMIENTO") PaymentSlipsFraccionamientoFragment1() else PaymentSlipsCreateFragment()
        next.arguments = Bundle().apply {
            putBoolean("isEdit", true)
            putBoolean("isMulta", multa)
            // True only for a MULTAS slip that carries a tribute; a slip of another type that has
            // one gives false.
            putBoolean("isTriAsoc", multa && item.tributoModel != null)
            putString("paymentCart", Gson().toJson(item))
        }
        // Added to the back stack, so back returns here and onCreateView reloads the cart from
        // preferences.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, next)
            .addToBackStack(next.javaClass.name)
            .commitAllowingStateLoss()
    }

    private inner class Adapter(val items: List<PaymentCartCreateModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemPaymentCartBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Views are looked up again from itemView on each bind, since the holder keeps no
            // references.
            val row = ItemPaymentCartBinding.bind(holder.itemView)
            row.tvTipoPago.text = "Tipo de pago"
            row.tvNameTipoPago.text = item.tipoPago
            // The title falls back in order: fine title, tribute title, instalment line, then
            // codTipoPago. For example, cod_tri "A", des_tip_doc "B" and num_doc_rin "C" show "A -
            // B C".
            row.tvCodTributo.text = item.multasModel?.title ?: item.tributoModel?.title
                ?: item.fraccVigentesPerdidaModel?.let { "${it.cod_tri} - ${it.des_tip_doc} ${it.num_doc_rin}" } ?: item.codTipoPago
            // The associated tribute rows appear only for a fine that has a tribute; each value
            // view copies its label's visibility.
            row.tvTributoAsociado.visibility = if (item.multasModel != null && item.tributoModel != null) View.VISIBLE else View.GONE
            row.tvNametributosAsociado.visibility = row.tvTributoAsociado.visibility
            row.tvTributoAsociado.text = "Tributo asociado"
            row.tvNametributosAsociado.text = item.tributoModel?.title
            row.tvPeriodo.text = item.periodo
            row.tvMontoPago.text = item.montoPagoSimbolo
            // Week and resolution rows hide when their value is null or empty.
            row.tvSemana.visibility = if (item.semana.isNullOrEmpty()) View.GONE else View.VISIBLE
            row.tvSemanaValue.visibility = row.tvSemana.visibility
            row.tvSemana.text = "Semana/quincena"
            row.tvSemanaValue.text = item.semana
            row.tvResolucion.visibility = if (item.resolucion.isNullOrEmpty()) View.GONE else View.VISIBLE
            row.tvResolucionValue.visibility = row.tvResolucion.visibility
            row.tvResolucion.text = "Resolución"
            row.tvResolucionValue.text = item.resolucion
            // VALORES slips can only be deleted.
            row.icEditItemPago.visibility = if (item.tipoPago == "VALORES") View.GONE else View.VISIBLE
            row.icEditItemPago.setOnClickListener { editar(item) }
            row.icDeleteItemPago.setOnClickListener { confirmarEliminar(item) }
        }
    }
}
