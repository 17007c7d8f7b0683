/*
 * Butter Knife view binding for DetalleDeduccionesDonacionesFragment: the constructor looks up
 * each view of the inflated layout by id and assigns it to the matching fragment field, and
 * unbind() sets those fields back to null. Build it only after the layout is inflated, passing
 * that layout's root as source, and call unbind() once when that view goes away; a second call
 * throws.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.deducciondonaciones;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;

public class DetalleDeduccionesDonacionesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  private DetalleDeduccionesDonacionesFragment target;

  public DetalleDeduccionesDonacionesFragment_ViewBinding(DetalleDeduccionesDonacionesFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout or the view is not of the
    // given class, Butter Knife throws an IllegalStateException, and the quoted field text is used
    // only in that message.
    target.sp_modalidad_donacion = Utils.findRequiredViewAsType(source, R.id.sp_modalidad_donacion, "field 'sp_modalidad_donacion'", CustomSpinner.class);
    target.sp_tipo_doc_donatario = Utils.findRequiredViewAsType(source, R.id.sp_tipo_doc_donatario, "field 'sp_tipo_doc_donatario'", CustomSpinner.class);
    target.sp_tipo_donacion = Utils.findRequiredViewAsType(source, R.id.sp_tipo_donacion, "field 'sp_tipo_donacion'", CustomSpinner.class);
    target.btn_registrar = Utils.findRequiredViewAsType(source, R.id.btn_registrar, "field 'btn_registrar'", MaterialButton.class);
    // Every id here must exist in the layout the fragment inflates, so renaming a field or an id
    // means changing both sides of this pairing.
    target.cet_fecha_donacion = Utils.findRequiredViewAsType(source, R.id.cet_fecha_donacion, "field 'cet_fecha_donacion'", CustomEditTextMessageIcon.class);
    target.cet_monto_donacion = Utils.findRequiredViewAsType(source, R.id.cet_monto_donacion, "field 'cet_monto_donacion'", CustomEditTextMessageIcon.class);
    target.cet_num_doc_donatario = Utils.findRequiredViewAsType(source, R.id.cet_num_doc_donatario, "field 'cet_num_doc_donatario'", CustomEditTextMessageIcon.class);
    target.cet_nombre_donatario = Utils.findRequiredViewAsType(source, R.id.cet_nombre_donatario, "field 'cet_nombre_donatario'", CustomEditTextMessageIcon.class);
    target.cet_monto_deduccion = Utils.findRequiredViewAsType(source, R.id.cet_monto_deduccion, "field 'cet_monto_deduccion'", CustomEditTextMessageIcon.class);
    target.cet_tipo_donacion_detalle = Utils.findRequiredViewAsType(source, R.id.cet_tipo_donacion_detalle, "field 'cet_tipo_donacion_detalle'", CustomEditTextMessageIcon.class);
    target.cet_modalidad_donacion_detalle = Utils.findRequiredViewAsType(source, R.id.cet_modalidad_donacion_detalle, "field 'cet_modalidad_donacion_detalle'", CustomEditTextMessageIcon.class);
    target.cet_tipo_doc_donatario_detalle = Utils.findRequiredViewAsType(source, R.id.cet_tipo_doc_donatario_detalle, "field 'cet_tipo_doc_donatario_detalle'", CustomEditTextMessageIcon.class);
    // The two LinearLayout containers are bound like any other view; nothing here changes their
    // visibility.
    target.body_modificar = Utils.findRequiredViewAsType(source, R.id.body_modificar, "field 'body_modificar'", LinearLayout.class);
    target.body_detalle = Utils.findRequiredViewAsType(source, R.id.body_detalle, "field 'body_detalle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetalleDeduccionesDonacionesFragment target = this.target;
    // Guards against a second call, because this.target is null only after a previous unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy, so those
    // views can be collected while the fragment instance itself is kept.
    target.sp_modalidad_donacion = null;
    target.sp_tipo_doc_donatario = null;
    target.sp_tipo_donacion = null;
    target.btn_registrar = null;
    target.cet_fecha_donacion = null;
    target.cet_monto_donacion = null;
    target.cet_num_doc_donatario = null;
    target.cet_nombre_donatario = null;
    target.cet_monto_deduccion = null;
    target.cet_tipo_donacion_detalle = null;
    target.cet_modalidad_donacion_detalle = null;
    target.cet_tipo_doc_donatario_detalle = null;
    target.body_modificar = null;
    target.body_detalle = null;
  }
}
