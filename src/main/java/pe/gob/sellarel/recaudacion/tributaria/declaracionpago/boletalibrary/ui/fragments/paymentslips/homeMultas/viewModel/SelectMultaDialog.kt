/*
 * Shows the fine codes of one infraction type in a dialog inflated from
 * select_multa_payment_slips, with a search box, a back button and a list fed from `shown`. While
 * the search text is blank, the list shows listData as given, headers included. Other text keeps
 * only the code rows whose title matches, and the text is mirrored into SelectMultasViewModel.
 * Tapping a code row hands it to the listener and closes the dialog. setListData has to be called
 * before the dialog is created, since that is when the first list is taken.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.ItemCodigoMultasBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.PaymentSlipItemMultasHeaderBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.SelectMultaPaymentSlipsBinding

/** The fine codes of the chosen infraction type: headers (type 0) and codes; typing filters the codes. */
class SelectMultaDialog : DialogFragment() {

    interface SelectItemMultaDialogListener {
        fun selectMulta(item: MultasModel)
    }

    private var listener: SelectItemMultaDialogListener? = null
    /**
     * Used as given, not copied; both the blank-search view and the search draw from it.
     */
    private var listData: ArrayList<MultasModel> = ArrayList()
    private var shown: List<MultasModel> = emptyList()

    fun setListener(listener: SelectItemMultaDialogListener) { this.listener = listener }
    fun setListData(list: ArrayList<MultasModel>) { listData = list }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: SelectMultaPaymentSlipsBinding =
            DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.select_multa_payment_slips, null, false)
        // The ViewModel is scoped to this dialog, so its search text lives only as long as the
        // dialog.
        binding.vmM = ViewModelProvider(this).get(SelectMultasViewModel::class.java)
        shown = listData
        val adapter = Adapter()
        binding.rvMultas.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMultas.adapter = adapter
        binding.btnBack.setOnClickListener { dismiss() }
        binding.textTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Mirrors the raw, untrimmed text into the bound ViewModel.
                binding.vmM?.textoBusqueda?.value = s.toString()
                shown = if (s.isBlank()) listData
                else listData.filter { it.type != 0 && it.title.orEmpty().contains(s.trim(), ignoreCase = true) }
                adapter.notifyDataSetChanged()
            }
        })
        return Dialog(requireContext()).apply { setContentView(binding.root) }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int) = if (shown[position].type == 0) 0 else 1
        override fun getItemCount() = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = if (viewType == 0) PaymentSlipItemMultasHeaderBinding.inflate(inflater, parent, false).root
            else ItemCodigoMultasBinding.inflate(inflater, parent, false).root
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = shown[position]
            if (getItemViewType(position) == 0) {
                PaymentSlipItemMultasHeaderBinding.bind(holder.itemView).tvTitleMH.text = item.title
            } else {
                ItemCodigoMultasBinding.bind(holder.itemView).tvTitleMulta.text = item.title
                // Only code rows get a click handler, so header rows cannot be picked.
                holder.itemView.setOnClickListener {
                    listener?.selectMulta(item)
                    dismiss()
                }
            }
        }
    }
}
