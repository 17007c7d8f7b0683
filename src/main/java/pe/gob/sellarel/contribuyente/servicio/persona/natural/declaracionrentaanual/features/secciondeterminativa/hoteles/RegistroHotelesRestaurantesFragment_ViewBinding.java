/*
 * Sets the sixteen view fields of RegistroHotelesRestaurantesFragment from the given root. Every
 * lookup is required, so the layout must carry each id with a view of the stated class, or binding
 * throws IllegalStateException. Besides the input fields, four LinearLayout containers are bound:
 * two detail bodies and two modify bodies.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextCalendar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;

/**
 * Binds the fragment's @BindView fields to the views of its layout, and clears them in unbind().
 */
public class RegistroHotelesRestaurantesFragment_ViewBinding implements Unbinder {
  /**
   * Set until the first unbind(); a null value afterwards marks the binding as used.
   */
  private RegistroHotelesRestaurantesFragment target;

  public RegistroHotelesRestaurantesFragment_ViewBinding(RegistroHotelesRestaurantesFragment target, View source) {
    this.target = target;

    // On this screen the register button is a plain Button, bound to btn_registrar.
    target.btn_registrar = Utils.findRequiredViewAsType(source, R.id.btn_registrar, "field 'btn_registrar'", Button.class);
    target.txt_ruc_emisor_comp = Utils.findRequiredViewAsType(source, R.id.txt_ruc_emisor_comp, "field 'txt_ruc_emisor_comp'", CustomEditTextMessageIcon.class);
    target.txt_nom_emisor = Utils.findRequiredViewAsType(source, R.id.txt_nom_emisor, "field 'txt_nom_emisor'", CustomEditTextMessageIcon.class);
    // The receipt type appears twice: cet_tipo_comp_detalle as a text field and sp_tipo_comp as a
    // spinner. Both are required views.
    target.cet_tipo_comp_detalle = Utils.findRequiredViewAsType(source, R.id.cet_tipo_comp_detalle, "field 'cet_tipo_comp_detalle'", CustomEditTextMessageIcon.class);
    target.sp_tipo_comp = Utils.findRequiredViewAsType(source, R.id.sp_tipo_comp, "field 'sp_tipo_comp'", CustomSpinner.class);
    target.txt_serie_comp = Utils.findRequiredViewAsType(source, R.id.txt_serie_comp, "field 'txt_serie_comp'", CustomEditTextMessageIcon.class);
    target.txt_num_comp = Utils.findRequiredViewAsType(source, R.id.txt_num_comp, "field 'txt_num_comp'", CustomEditTextMessageIcon.class);
    // The issue date uses the calendar edit text, so the view under txt_fecha_emision must be a
    // CustomEditTextCalendar.
    target.txt_fecha_emision = Utils.findRequiredViewAsType(source, R.id.txt_fecha_emision, "field 'txt_fecha_emision'", CustomEditTextCalendar.class);
    // The payment method is bound the same way, as the text field cet_forma_pago_detalle and the
    // spinner sp_forma_pago.
    target.cet_forma_pago_detalle = Utils.findRequiredViewAsType(source, R.id.cet_forma_pago_detalle, "field 'cet_forma_pago_detalle'", CustomEditTextMessageIcon.class);
    target.sp_forma_pago = Utils.findRequiredViewAsType(source, R.id.sp_forma_pago, "field 'sp_forma_pago'", CustomSpinner.class);
    target.txt_monto_comp = Utils.findRequiredViewAsType(source, R.id.txt_monto_comp, "field 'txt_monto_comp'", CustomEditTextMessageIcon.class);
    target.txt_monto_deducir = Utils.findRequiredViewAsType(source, R.id.txt_monto_deducir, "field 'txt_monto_deducir'", CustomEditTextMessageIcon.class);
    // Four LinearLayout containers follow; a view of any other class under these ids fails the
    // type check.
    target.body_detalle1 = Utils.findRequiredViewAsType(source, R.id.body_detalle1, "field 'body_detalle1'", LinearLayout.class);
    target.body_detalle2 = Utils.findRequiredViewAsType(source, R.id.body_detalle2, "field 'body_detalle2'", LinearLayout.class);
    target.body_modificar1 = Utils.findRequiredViewAsType(source, R.id.body_modificar1, "field 'body_modificar1'", LinearLayout.class);
    target.body_modificar2 = Utils.findRequiredViewAsType(source, R.id.body_modificar2, "field 'body_modificar2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegistroHotelesRestaurantesFragment target = this.target;
    // Calling unbind() twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.btn_registrar = null;
    target.txt_ruc_emisor_comp = null;
    target.txt_nom_emisor = null;
    target.cet_tipo_comp_detalle = null;
    target.sp_tipo_comp = null;
    target.txt_serie_comp = null;
    target.txt_num_comp = null;
    target.txt_fecha_emision = null;
    target.cet_forma_pago_detalle = null;
    target.sp_forma_pago = null;
    target.txt_monto_comp = null;
    target.txt_monto_deducir = null;
    target.body_detalle1 = null;
    target.body_detalle2 = null;
    target.body_modificar1 = null;
    target.body_modificar2 = null;
  }
}
