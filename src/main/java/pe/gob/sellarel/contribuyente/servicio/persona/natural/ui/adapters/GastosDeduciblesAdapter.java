/*
 * RecyclerView adapter for a paged list of deductible expenses that reports row taps and check
 * changes to one optional listener. It works on the caller's own list: the constructor and addAll
 * fill in missing IsSelected flags, and addAll appends pages in place. The check boxes only show
 * those flags, which the caller keeps up to date and then redraws with selectAll.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Item;

/**
 * Rows of the deductible expenses list: issuer, receipt, expense type and deducted amount, with a
 * check box that marks the row for deletion. The check box shows each row's IsSelected flag.
 */
public class GastosDeduciblesAdapter extends RecyclerView.Adapter<GastosDeduciblesAdapter.ViewHolder> {

    private final Context context;
    private final List<Item> items;
    private final int modo;
    private final boolean botonDeshabilitado;
    /**
     * Optional; while none is set, taps and check changes do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Item item);

        void onItemClickCheck(View view, int position, Item item, Boolean bolean);
    }

    public GastosDeduciblesAdapter(Context context, List<Item> items, int modo, boolean botonDeshabilitado) {
        this.context = context;
        this.items = items;
        this.modo = modo;
        this.botonDeshabilitado = botonDeshabilitado;
        // The flags are filled in before the first bind reads them.
        sinSeleccion(items);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Appends the rows of the next page. */
    public void addAll(List<Item> nuevos) {
        // The new page's flags are set first. The rows then go at the end of the same list the
        // caller passed, so 10 rows plus a page of 5 notify an insert at positions 10 to 14.
        sinSeleccion(nuevos);
        int inicio = items.size();
        items.addAll(nuevos);
        notifyItemRangeInserted(inicio, nuevos.size());
    }

    /** Shows every row's check box again from its IsSelected flag. */
    public void selectAll() {
        // This only redraws. The caller sets each item's IsSelected first, and every visible check
        // box is then rebound from it.
        notifyDataSetChanged();
    }

    // The screen reads getIsSelected() as a boolean, so a row without the flag starts unselected.
    private static void sinSeleccion(List<Item> lista) {
        if (lista == null) return;
        for (Item item : lista) {
            if (item.getIsSelected() == null) item.setIsSelected(false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gastos_deducibles, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = items.get(position);
        holder.tvRazonSocial.setText(item.getRazonSocial());
        // Shows the document type, the series and number joined by a hyphen, then two spaces and
        // the issue date.
        holder.tvComprobante.setText(item.getTipoDocumento() + " " + item.getSerie() + "-" + item.getDocumento() + "  " + item.getFecEmision());
        holder.tvTipoGasto.setText(item.getDesGasto());
        holder.tvMonto.setText(item.getSimbolo() + " " + item.getMontoDeduccion());
        // The old listener is removed before setChecked. Otherwise, restoring a recycled holder's
        // state would report a check change for this row that the user never made.
        holder.cbGasto.setOnCheckedChangeListener(null);
        holder.cbGasto.setChecked(Boolean.TRUE.equals(item.getIsSelected()));
        holder.cbGasto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onItemClickListener != null) {
                // The position is read at click time, because the position bound earlier goes
                // stale once rows are inserted; the item is the one captured at bind.
                onItemClickListener.onItemClickCheck(buttonView, holder.getAdapterPosition(), item, isChecked);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, item);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbGasto;
        final TextView tvRazonSocial;
        final TextView tvComprobante;
        final TextView tvTipoGasto;
        final TextView tvMonto;

        ViewHolder(View view) {
            super(view);
            cbGasto = view.findViewById(R.id.cb_gasto);
            tvRazonSocial = view.findViewById(R.id.tv_razon_social_gasto);
            tvComprobante = view.findViewById(R.id.tv_comprobante_gasto);
            tvTipoGasto = view.findViewById(R.id.tv_tipo_gasto);
            tvMonto = view.findViewById(R.id.tv_monto_gasto);
        }
    }
}
