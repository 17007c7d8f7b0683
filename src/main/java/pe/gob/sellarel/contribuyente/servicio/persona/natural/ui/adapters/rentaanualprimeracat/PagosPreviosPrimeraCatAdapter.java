/*
 * Shows previous payment records in a RecyclerView, one card each with the order number, formatted
 * amount, date and a checkbox. The adapter keeps the list it was given, not a copy, and reads it
 * for every bind and for the item count. A box is checked only when the record's selection flag
 * equals "1". A tap changes no record; instead it passes the list, the position and the box's new
 * state to the EventListener.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters.rentaanualprimeracat;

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

public class PagosPreviosPrimeraCatAdapter extends RecyclerView.Adapter<PagosPreviosPrimeraCatAdapter.ViewHolder> {

    Context context;
    /**
     * Each onCreateViewHolder call overwrites this field, so it only refers to the most recently
     * created holder, not to every visible row.
     */
    ViewHolder viewHolder;

    List<PagosPreviosModel> pagosPrevios;
    private final EventListener eventListener;

    public PagosPreviosPrimeraCatAdapter(List<PagosPreviosModel> pagosPreviosList, EventListener eventListener) {
        pagosPrevios = pagosPreviosList;
        this.eventListener = eventListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pagos_previos, parent, false);
        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvNroOrden.setText(pagosPrevios.get(position).getNumOrd());
        holder.tvMontoPagosPrevios.setText(Utilitario.convertMonedaDecimalString(pagosPrevios.get(position).getMtoPag().toString()));
        holder.tvFecha.setText(pagosPrevios.get(position).getFecPres());

        // Holders are recycled, so the box is cleared before the record's own flag is applied; any
        // flag other than "1" leaves it unchecked.
        holder.cbView.setChecked(false);
        holder.cbView.setChecked(pagosPrevios.get(position).getIndSel().equals("1"));

        holder.cbView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // This runs after the tap has already toggled the box, so it reads the state the
                // user just chose; position is the value captured when this row was bound.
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
            tvMontoPagosPrevios = v.findViewById(R.id.tv_monto_pagos_previos);
            cbView = v.findViewById(R.id.cb_view);
        }
    }

    public interface EventListener {
        void onCheck(List<PagosPreviosModel> val, int position, boolean isChecked);
    }
}
