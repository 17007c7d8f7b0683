/*
 * Shows a searchable tribute picker dialog built in code: a search box above a list whose rows
 * come from `shown`. While the search text is blank, the list shows listData as given, headers
 * included. Any other text replaces `shown` with the matching items of listDataBusqueda. Tapping a
 * tribute row hands it to the selection listener and closes the dialog. Tapping its star sends an
 * add or remove favourite request and, once the server answers, calls the update listener and
 * closes. The setters must run before the dialog is created, because onCreateDialog takes listData
 * to fill the first list.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.services.PaymentSlipsApi
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.PaymentSlipItemTributoBinding
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.PaymentSlipItemTributoHeaderBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The tribute list: headers (type 0), favourites (type 1) and all tributes (type 2). Typing filters
 * the search list; a row's star adds the tribute to the favourites or takes it out.
 */
class SelectTirbutosDialog : DialogFragment() {

    /**
     * Receives the tribute whose row was tapped; the dialog dismisses itself right after this
     * call.
     */
    interface SelectTributoDialogListener {
        fun selectTributo(item: TributoModel)
    }

    /**
     * Called after a favourite add or remove request gets any server answer, just before the
     * dialog closes, so the owner can reload its lists.
     */
    interface UpdateDialogListener {
        fun update()
    }

    private var listener: SelectTributoDialogListener? = null
    private var updateListener: UpdateDialogListener? = null
    /**
     * List shown while the search text is blank, header rows included; it is used as given, not
     * copied.
     */
    private var listData: MutableList<TributoModel> = mutableListOf()
    /**
     * List searched once text is typed; header rows stay only if their title matches.
     */
    private var listDataBusqueda: MutableList<TributoModel> = mutableListOf()
    /**
     * Rows the adapter reads; the whole list is replaced on each text change, never edited in
     * place.
     */
    private var shown: List<TributoModel> = emptyList()

    fun setListener(listener: SelectTributoDialogListener) { this.listener = listener }
    fun setUpdateListener(listener: UpdateDialogListener) { updateListener = listener }
    fun setListData(list: MutableList<TributoModel>) { listData = list }
    fun setListDataBusqueda(list: MutableList<TributoModel>) { listDataBusqueda = list }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val search = EditText(context).apply { hint = "Buscar tributo" }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val adapter = Adapter()
        list.adapter = adapter
        shown = listData
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Non-blank text keeps the items whose title contains the trimmed text, case
                // ignored, with a null title counting as empty; for example " renta" matches
                // "Impuesto a la Renta".
                shown = if (s.isBlank()) listData
                else listDataBusqueda.filter { it.title.orEmpty().contains(s.trim(), ignoreCase = true) }
                // The list object was replaced, so the whole adapter is refreshed.
                adapter.notifyDataSetChanged()
            }
        })
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        }
        return Dialog(context).apply { setContentView(root) }
    }

    private fun cambiarFavorito(item: TributoModel) {
        val api = PaymentSlipsApi.create(requireContext())
        // A favourite row (type 1) is removed from favourites; a row of any other type is added.
        val call = if (item.type == 1) api.quitarTributoFavorito(item.cod!!) else api.agregarTributoFavorito(item.cod!!)
        call.enqueue(object : Callback<List<Any>> {
            // Runs for any HTTP answer, error statuses included, since Retrofit calls onFailure
            // only when no response arrives.
            override fun onResponse(call: Call<List<Any>>, response: Response<List<Any>>) {
                updateListener?.update()
                // Allowing state loss keeps the dismiss from throwing if the answer arrives after
                // the host has saved its state.
                dismissAllowingStateLoss()
            }

            override fun onFailure(call: Call<List<Any>>, t: Throwable) {}
        })
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Favourite rows and general tribute rows share view type 1; only headers get 0.
         */
        override fun getItemViewType(position: Int) = if (shown[position].type == 0) 0 else 1
        override fun getItemCount() = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = if (viewType == 0) PaymentSlipItemTributoHeaderBinding.inflate(inflater, parent, false).root
            else PaymentSlipItemTributoBinding.inflate(inflater, parent, false).root
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = shown[position]
            if (getItemViewType(position) == 0) {
                val row = PaymentSlipItemTributoHeaderBinding.bind(holder.itemView)
                row.tvTitle.text = item.title
                // Only the header whose cod is "0000" shows the favourite icon.
                row.ivFavorite.visibility = if (item.cod == "0000") View.VISIBLE else View.GONE
            } else {
                val row = PaymentSlipItemTributoBinding.bind(holder.itemView)
                row.tvTitle.text = item.title
                row.rlDeleteItem.visibility = View.GONE
                // The star is offered only for tributes that have no grupo.
                row.lySettings.visibility = if (item.grupo == null) View.VISIBLE else View.GONE
                // A selected star marks a row that is already a favourite.
                row.ivSettings.isSelected = item.type == 1
                row.ivSettings.setOnClickListener { cambiarFavorito(item) }
                row.root.setOnClickListener {
                    listener?.selectTributo(item)
                    dismiss()
                }
            }
        }
    }
}
