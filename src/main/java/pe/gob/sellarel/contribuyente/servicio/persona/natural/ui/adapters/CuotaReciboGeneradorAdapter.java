/*
 * RecyclerView adapter that turns a list of Cuota into rows of number, due date and amount,
 * formatting each amount with the currency symbol passed in. The list index doubles as the shown
 * instalment number, so the list order is the row order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.Cuota;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * Instalment schedule of an issued credit receipt. The caller puts an empty Cuota at position 0:
 * that row is the header, and each following row is instalment number = position.
 */
public class CuotaReciboGeneradorAdapter extends RecyclerView.Adapter<CuotaReciboGeneradorAdapter.ViewHolder> {

    private final Context context;
    private final List<Cuota> cuotas;
    private final String simbolo;

    public CuotaReciboGeneradorAdapter(Context context, List<Cuota> cuotas, String simbolo, Context contexto) {
        this.context = context;
        this.cuotas = cuotas;
        this.simbolo = simbolo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cuota_recibo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every bind sets all three texts, on both the header and the data rows, so a holder
        // recycled between the two kinds never keeps stale text.
        if (position == 0) {
            holder.tvNumero.setText(R.string.recibo_cuota);
            holder.tvVencimiento.setText(R.string.recibo_vencimiento);
            holder.tvMonto.setText(R.string.recibo_monto_cuota);
            return;
        }
        Cuota cuota = cuotas.get(position);
        // For a list of the header plus three instalments, rows 1, 2 and 3 show 1, 2 and 3,
        // whatever the Cuota objects hold.
        holder.tvNumero.setText(String.valueOf(position));
        holder.tvVencimiento.setText(cuota.getFecVencimiento());
        // A missing amount leaves the cell blank instead of being formatted.
        holder.tvMonto.setText(cuota.getMtoCuota() == null ? "" : Utilitario.convertMontoDecimalConSimbolo(cuota.getMtoCuota(), simbolo));
    }

    @Override
    public int getItemCount() {
        // The count includes the header entry, so the header plus n instalments shows n+1 rows.
        return cuotas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvNumero;
        final TextView tvVencimiento;
        final TextView tvMonto;

        ViewHolder(View view) {
            super(view);
            tvNumero = view.findViewById(R.id.tv_num_cuota);
            tvVencimiento = view.findViewById(R.id.tv_fec_vencimiento_cuota);
            tvMonto = view.findViewById(R.id.tv_monto_cuota);
        }
    }
}
