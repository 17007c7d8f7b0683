/*
 * Shows a list of LisCas514Model records as RecyclerView rows, each with date, deduction amount,
 * issuer name and a validity icon, and reports taps on a row's view button to the owning fragment.
 * The fragment passed to the constructor also serves as the listener, so it must implement
 * ArtesaniTurismoAdapterListener. onCreateViewHolder inflates a row and captures the parent's
 * context. onBindViewHolder copies one record into a holder and attaches a click handler tied to
 * that record, and the handler forwards the record through onItemSelected.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

import timber.log.Timber;

public class ArtesaniTurismoAdapter extends RecyclerView.Adapter<ArtesaniTurismoAdapter.ViewHolder> {

  /**
   * Taken from the parent in onCreateViewHolder, which the RecyclerView calls before binding a new
   * holder, so it is set by the time rows are bound.
   */
  private Context context;
  /**
   * The caller's list itself is kept, not a copy, so the row count and contents follow whatever
   * that list holds.
   */
  private final List<LisCas514Model> datos;
  ArtesaniTurismoAdapterListener artesaniaAdapterListener;

  public ArtesaniTurismoAdapter(List<LisCas514Model> datos, BaseFragment baseFragment) {
    this.datos = datos;
    // The cast throws ClassCastException here in the constructor if baseFragment does not
    // implement the listener interface.
    initListener((ArtesaniTurismoAdapterListener) baseFragment);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    View v = LayoutInflater.from(context)
            .inflate(R.layout.adapter_artesania_3ra, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    LisCas514Model dataRegistro = datos.get(position);
    // A new listener per bind captures this position's record, so a recycled holder reports the
    // record it currently shows and not an earlier one.
    holder.bind(context, dataRegistro, new ItemClickListener(dataRegistro));
  }

  @Override
  public int getItemCount() {
    return datos.size();
  }

  private void initListener(ArtesaniTurismoAdapterListener turismo3uitAdapterListener) {
    try {
      this.artesaniaAdapterListener = turismo3uitAdapterListener;
    } catch (ClassCastException e) {
      Timber.tag(e.getMessage()).w(e.getLocalizedMessage());
    }
  }

  public interface ArtesaniTurismoAdapterListener {
    void onItemSelected(LisCas514Model registro);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.tv_fecha_val_turismo)
    TextView tv_fecha_val;

    @BindView(R.id.tv_monto_val_turismo)
    TextView tv_monto_val;

    @BindView(R.id.tv_tipo_turismo)
    TextView tv_tipo_turismo;

    @BindView(R.id.cv_turismo_3uit)
    ConstraintLayout cv_turismo_3uit;

    @BindView(R.id.ic_valido_turismo)
    ImageView icValido;

    @BindView(R.id.btn_view)
    ImageView btn_view;

    public ViewHolder(View itemView){
      super(itemView);
      ButterKnife.bind(this,itemView);
    }

    public void bind(Context context, LisCas514Model datos, View.OnClickListener onClickListener) {
      // A missing fecComprob leaves the date blank instead of calling the formatter.
      tv_fecha_val.setText(datos.fecComprob != null?
              Utilitario.formatoFechaListView(datos.fecComprob) : "");
      // The amount goes through its string form into a BigDecimal and is then formatted with the
      // S/ prefix.
      tv_monto_val.setText(Utilitario.formatMoneyFromBigDecimalToStringWithSymbol(new BigDecimal(String.valueOf(datos.getMtoDeduccion())), "S/ "));
      tv_tipo_turismo.setText(String.valueOf(datos.getDesNomEmisor()));
      // Only the exact string "0" shows the icon, and null or any other value hides it. Both
      // branches are needed because a recycled holder may still carry the previous row's
      // visibility.
      if ("0".equals(datos.getIndEstFormVirt())) {
        icValido.setVisibility(View.VISIBLE);
      }else {
        icValido.setVisibility(View.GONE);
      }

      btn_view.setOnClickListener(onClickListener);

    }
  }

  private class ItemClickListener implements View.OnClickListener {
    private final LisCas514Model model;

    ItemClickListener(LisCas514Model model) {
      this.model = model;
    }

    @Override
    public void onClick(View v) {
      // The id check limits callbacks to clicks from btn_view, the only view this listener is
      // attached to in bind.
      if (v.getId() == R.id.btn_view) {
        artesaniaAdapterListener.onItemSelected(model);
      }
    }
  }

}
