/*
 * Connects the layout views of the detail screen to the matching package-private fields of
 * DetalleArtesaniaTurismoFragment under ButterKnife's Unbinder contract. ButterKnife.bind creates
 * this object, and its constructor looks up each view by id in the inflated layout and casts it to
 * the field's type. unbind later sets the same fields back to null. The object keeps a reference
 * to the fragment from construction until unbind, and unbind may run only once.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextCalendar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;

public class DetalleArtesaniaTurismoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; it is set to null on unbind, and that null later
   * marks the bindings as cleared.
   */
  private DetalleArtesaniaTurismoFragment target;

  public DetalleArtesaniaTurismoFragment_ViewBinding(DetalleArtesaniaTurismoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type. The quoted field name is used in that error message, so a layout change that
    // drops any of these ids fails at bind time rather than later.
    target.sp_tipo_comp = Utils.findRequiredViewAsType(source, R.id.sp_tipo_comp_turismo, "field 'sp_tipo_comp'", CustomSpinner.class);
    target.sp_forma_pago = Utils.findRequiredViewAsType(source, R.id.sp_forma_pago_turismo, "field 'sp_forma_pago'", CustomSpinner.class);
    target.txt_ruc_emisor_comp = Utils.findRequiredViewAsType(source, R.id.txt_ruc_emisor_comp_turismo, "field 'txt_ruc_emisor_comp'", CustomEditTextMessageIcon.class);
    target.txt_nom_emisor = Utils.findRequiredViewAsType(source, R.id.txt_nom_emisor_turismo, "field 'txt_nom_emisor'", CustomEditTextMessageIcon.class);
    target.txt_serie_comp = Utils.findRequiredViewAsType(source, R.id.txt_serie_comp_turismo, "field 'txt_serie_comp'", CustomEditTextMessageIcon.class);
    target.txt_num_comp = Utils.findRequiredViewAsType(source, R.id.txt_num_comp_turismo, "field 'txt_num_comp'", CustomEditTextMessageIcon.class);
    target.txt_fecha_emision = Utils.findRequiredViewAsType(source, R.id.txt_fecha_emision_turismo, "field 'txt_fecha_emision'", CustomEditTextCalendar.class);
    target.txt_monto_comp = Utils.findRequiredViewAsType(source, R.id.txt_monto_comp_turismo, "field 'txt_monto_comp'", CustomEditTextMessageIcon.class);
    target.txt_monto_deducir = Utils.findRequiredViewAsType(source, R.id.txt_monto_deducir_turismo, "field 'txt_monto_deducir'", CustomEditTextMessageIcon.class);
    target.txt_observacionAT = Utils.findRequiredViewAsType(source, R.id.txt_observacionAT, "field 'txt_observacionAT'", TextInputEditText.class);
    target.btn_registrar = Utils.findRequiredViewAsType(source, R.id.btn_registrar_turismo, "field 'btn_registrar'", Button.class);
    target.body_modificar1 = Utils.findRequiredViewAsType(source, R.id.body_modificar1_turismo, "field 'body_modificar1'", LinearLayout.class);
    target.body_detalle1 = Utils.findRequiredViewAsType(source, R.id.body_detalle1_turismo, "field 'body_detalle1'", LinearLayout.class);
    target.body_modificar2 = Utils.findRequiredViewAsType(source, R.id.body_modificar2_turismo, "field 'body_modificar2'", LinearLayout.class);
    target.body_detalle2 = Utils.findRequiredViewAsType(source, R.id.body_detalle2_turismo, "field 'body_detalle2'", LinearLayout.class);
    target.cet_tipo_comp_detalle = Utils.findRequiredViewAsType(source, R.id.cet_tipo_comp_detalle_turismo, "field 'cet_tipo_comp_detalle'", CustomEditTextMessageIcon.class);
    target.cet_forma_pago_detalle = Utils.findRequiredViewAsType(source, R.id.cet_forma_pago_detalle_turismo, "field 'cet_forma_pago_detalle'", CustomEditTextMessageIcon.class);
  }

  @Override
  public void unbind() {
    DetalleArtesaniaTurismoFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields releases the fragment even though the local
    // copy is still used below.
    this.target = null;

    // Every field assigned in the constructor is reset here, so the fragment keeps no views once
    // its layout is released.
    target.sp_tipo_comp = null;
    target.sp_forma_pago = null;
    target.txt_ruc_emisor_comp = null;
    target.txt_nom_emisor = null;
    target.txt_serie_comp = null;
    target.txt_num_comp = null;
    target.txt_fecha_emision = null;
    target.txt_monto_comp = null;
    target.txt_monto_deducir = null;
    target.txt_observacionAT = null;
    target.btn_registrar = null;
    target.body_modificar1 = null;
    target.body_detalle1 = null;
    target.body_modificar2 = null;
    target.body_detalle2 = null;
    target.cet_tipo_comp_detalle = null;
    target.cet_forma_pago_detalle = null;
  }
}
