/*
 * Fills the six view fields of an ArtesaniTurismoAdapter.ViewHolder from one list-item view and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor is what reaches this
 * constructor, so these fields are set before the adapter calls the holder's bind.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

public class ArtesaniTurismoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind nulls it, so a repeat call throws.
   */
  private ArtesaniTurismoAdapter.ViewHolder target;

  public ArtesaniTurismoAdapter$ViewHolder_ViewBinding(ArtesaniTurismoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the inflated item layout with the stated view class, or
    // IllegalStateException is thrown naming the field.
    target.tv_fecha_val = Utils.findRequiredViewAsType(source, R.id.tv_fecha_val_turismo, "field 'tv_fecha_val'", TextView.class);
    target.tv_monto_val = Utils.findRequiredViewAsType(source, R.id.tv_monto_val_turismo, "field 'tv_monto_val'", TextView.class);
    target.tv_tipo_turismo = Utils.findRequiredViewAsType(source, R.id.tv_tipo_turismo, "field 'tv_tipo_turismo'", TextView.class);
    target.cv_turismo_3uit = Utils.findRequiredViewAsType(source, R.id.cv_turismo_3uit, "field 'cv_turismo_3uit'", ConstraintLayout.class);
    target.icValido = Utils.findRequiredViewAsType(source, R.id.ic_valido_turismo, "field 'icValido'", ImageView.class);
    target.btn_view = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btn_view'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArtesaniTurismoAdapter.ViewHolder target = this.target;
    // Rejects a second unbind of the same holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fecha_val = null;
    target.tv_monto_val = null;
    target.tv_tipo_turismo = null;
    target.cv_turismo_3uit = null;
    target.icValido = null;
    target.btn_view = null;
  }
}
