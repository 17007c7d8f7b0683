/*
 * Binds the instalment list rows, records which positions are checked and reports each change to
 * the owning fragment. Header rows (type 1 and 2) show only a title; plan rows (type 3 and 4) show
 * the plan's data and a check box. In edit mode every position starts checked, and the fragment's
 * limit and duplicate checks are skipped. After each check change, the adapter sends the fragment
 * the new total of the checked rows and asks it to validate again.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.ItemPagoFraccionamientoBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.PaymentSlipItemFraccionamientoHeaderBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.PaymentSlipsFraccionamientoFragment1
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model.PaymentCartCreateModel

/**
 * Rows of the instalment screen: headers (type 1 current, 2 lost) and plans (3 current, 4 lost) with a
 * check box. Checking runs the screen's limit and duplicate rules before the plan is kept.
 */
class PaymentSlipsFraccionamientoAdapter(
    private val list: List<PaymentCartCreateModel>,
    private val context: Context,
    private val fragment: PaymentSlipsFraccionamientoFragment1,
    private val isEdit: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface FraccionamientoDirListener {
        fun verificaValor(isChecked: Boolean, dato: String)
    }

    /**
     * Holds positions, not items, so it matches the rows only while the list keeps its order; in
     * edit mode it starts with every index, headers too.
     */
    private val checked = mutableSetOf<Int>().apply { if (isEdit) addAll(list.indices) }

    /**
     * The item type is the view type, so types 1 and 2 inflate the header layout and any other
     * type inflates the plan layout.
     */
    override fun getItemViewType(position: Int) = list[position].type
    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = if (viewType == 1 || viewType == 2) PaymentSlipItemFraccionamientoHeaderBinding.inflate(inflater, parent, false).root
        else ItemPagoFraccionamientoBinding.inflate(inflater, parent, false).root
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val plan = item.fraccVigentesPerdidaModel
        if (item.type == 1 || item.type == 2) {
            PaymentSlipItemFraccionamientoHeaderBinding.bind(holder.itemView).tvTitle.text = plan?.title
            return
        }
        val row = ItemPagoFraccionamientoBinding.bind(holder.itemView)
        row.tvCodTributoFrac.text = "${plan?.cod_tri} - ${plan?.des_tri}"
        row.tvTipoDocFrac.text = plan?.des_tip_doc
        row.tvNumDocFrac.text = plan?.num_doc_rin
        row.tvEntidadFrac.text = plan?.des_entidad
        row.tvMontoCuotaFrac.text = plan?.montoCuotaSymbol
        row.tvMontoSaldoFrac.text = plan?.montoSaldoSymbol
        row.tvCuotasPendientesFrac.text = "${plan?.ctd_pendientes} de ${plan?.ctd_cuotas}"
        row.llEditMontoPagoFracc.visibility = View.GONE
        row.tvMessageErrorFracc.visibility = View.GONE
        // The pending-instalment row shows only for type 3.
        row.llCuotaPendiente.visibility = if (item.type == 3) View.VISIBLE else View.GONE
        // Cleared first, so that setting isChecked on a recycled row does not fire the previous
        // row's listener.
        row.cbSelectFrac.setOnCheckedChangeListener(null)
        row.cbSelectFrac.isChecked = position in checked
        row.cbSelectFrac.setOnCheckedChangeListener { box, isChecked ->
            if (isChecked) {
                // A true answer from either fragment check refuses the tick; a null answer lets it
                // through.
                if (!isEdit && (fragment.validateCantItem() == true || fragment.validateDuplicate(item) == true)) {
                    // Unticking fires this listener again with false, which runs the else branch
                    // and the total update before this return.
                    box.isChecked = false
                    return@setOnCheckedChangeListener
                }
                checked.add(position)
                fragment.recibeItemFracc(item)
            } else {
                checked.remove(position)
                fragment.removeItemFracc(item)
            }
            // Totals the montoPago of every checked position, with null counting as 0; positions 3
            // and 5 holding 120 and 80 send 200.
            fragment.sumaMontoValores(checked.sumOf { list[it].montoPago?.toLong() ?: 0L })
            fragment.validaItemIsChecked()
        }
    }
}
