/*
 * Fills a RecyclerView with previous payment records, one card per record showing the order
 * number, the formatted amount, the date and a checkbox. The list passed to the constructor is
 * held in a final field and read directly on every bind and for the item count. Each box starts
 * checked only when the record's selection flag is "1". Clicking leaves the record unchanged and
 * reports the list, the position and the new checked state to the EventListener, which decides how
 * the data changes.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters.rentaanualtrabajo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.PagosPreviosModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

public class PagosPreviosRentaTrabajoAdapter extends RecyclerView.Adapter<PagosPreviosRentaTrabajoAdapter.ViewHolder> {

    private Context ctx;
    private OnItemClickListener mOnItemClickListenerPP;
    /**
     * Replaced each time onCreateViewHolder runs, so it points only at the newest holder and not
     * at every bound row.
     */
    ViewHolder viewHolder;

    private final List<PagosPreviosModel> pagosPreviosList;
    private final EventListener eventListener;

    public PagosPreviosRentaTrabajoAdapter(List<PagosPreviosModel> pagosPreviosList, EventListener eventListener) {
        this.pagosPreviosList = pagosPreviosList;
        this.eventListener = eventListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.adapter_pagos_previos_renta_trabajo,
                parent, false);
        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvNroOrden.setText(pagosPreviosList.get(position).getNumOrd());
        holder.tvMontoPagosPrevios.setText(Utilitario
                .convertMonedaDecimalString(pagosPreviosList.get(position).getMtoPag().toString()));
        holder.tvFecha.setText(pagosPreviosList.get(position).getFecPres());

        // Because holders are reused, the box is first unchecked and then set from this record's
        // flag, so no tick carries over from an earlier record.
        holder.cbView.setChecked(false);
        holder.cbView.setChecked(pagosPreviosList.get(position).getIndSel().equals("1"));
        holder.cbView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // By the time this handler runs the click has toggled the box, so isChecked is the
                // state just chosen; the position is the one fixed when this row was last bound.
                boolean isChecked = holder.cbView.isChecked();
                eventListener.onCheck(pagosPreviosList, position, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pagosPreviosList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cvPagosPrevios;
        public TextView tvNroOrden, tvFecha, tvMontoPagosPrevios;
        public CheckBox cbView;

        public ViewHolder(View v) {

            super(v);

            cvPagosPrevios = v.findViewById(R.id.cv_pagosPrevios);
            tvNroOrden = v.findViewById(R.id.tv_num_orden);
            tvFecha = v.findViewById(R.id.tv_fecha);
            tvMontoPagosPrevios = v.findViewById(R.id.tv_monto_pagos_previos_SegCat);
            cbView = v.findViewById(R.id.cb_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public interface EventListener {
        /**
         * The adapter never writes the selection flag itself, so keeping the box and the record in
         * agreement after a click is left to this callback.
         */
        void onCheck(List<PagosPreviosModel> val, int position, boolean isChecked);
    }
}
