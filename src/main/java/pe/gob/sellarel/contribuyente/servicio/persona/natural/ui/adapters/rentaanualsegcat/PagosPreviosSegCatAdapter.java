/*
 * Binds previous payment records to cards in a RecyclerView, each showing the order number, the
 * currency-formatted amount, the date and a selection checkbox. The caller's list is stored as is
 * and serves as the single source for binding and counting. The checkbox mirrors whether the
 * record's selection flag is "1". A click does not update that flag here; the list, the index and
 * the new checked state go to the EventListener to handle.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters.rentaanualsegcat;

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

public class PagosPreviosSegCatAdapter extends RecyclerView.Adapter<PagosPreviosSegCatAdapter.ViewHolder> {

    Context context;
    /**
     * Reassigned on every holder creation, so it holds only the last holder made, never the full
     * set of rows on screen.
     */
    ViewHolder viewHolder;

    List<PagosPreviosModel> pagosPrevios;
    private final EventListener eventListener;

    public PagosPreviosSegCatAdapter(List<PagosPreviosModel> pagosPreviosList, EventListener eventListener) {
        pagosPrevios = pagosPreviosList;
        this.eventListener = eventListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pagos_previos_seg_cat, parent, false);
        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvNroOrden.setText(pagosPrevios.get(position).getNumOrd());
        holder.tvMontoPagosPrevios.setText(Utilitario.convertMonedaDecimalString(pagosPrevios.get(position).getMtoPag().toString()));
        holder.tvFecha.setText(pagosPrevios.get(position).getFecPres());
        // A recycled holder may still show a previous record's tick, so it is reset first and then
        // set from this record's flag.
        holder.cbView.setChecked(false);
        holder.cbView.setChecked(pagosPrevios.get(position).getIndSel().equals("1"));

        holder.cbView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The click has already flipped the box by the time this runs, so the value read
                // is the user's new choice, paired with the bind-time position.
                boolean isChecked = holder.cbView.isChecked();
                eventListener.onCheck(pagosPrevios, position, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pagosPrevios.size();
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
            cbView = v.findViewById(R.id.checkbox);
        }
    }

    public interface EventListener {
        /**
         * Receives the adapter's own list, so changes made to the record at that index are what
         * the next bind will show.
         */
        void onCheck(List<PagosPreviosModel> val, int position, boolean isChecked);
    }
}
