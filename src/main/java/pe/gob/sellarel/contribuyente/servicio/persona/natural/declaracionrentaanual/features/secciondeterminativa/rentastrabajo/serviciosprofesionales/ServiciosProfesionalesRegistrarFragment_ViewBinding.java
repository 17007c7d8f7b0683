/*
 * Butter Knife binding of ServiciosProfesionalesRegistrarFragment. The constructor fills its
 * eleven view fields from the inflated layout: the register button, two spinners, seven
 * CustomEditTextMessageIcon fields and a TextInputEditText. unbind() sets them back to null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;

/**
 * Binds the fragment's @BindView fields to the views of its layout, and clears them in unbind().
 */
public class ServiciosProfesionalesRegistrarFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is what makes a second call throw.
   */
  private ServiciosProfesionalesRegistrarFragment target;

  /**
   * source must be the root the fragment inflated, since every id is searched beneath it.
   */
  public ServiciosProfesionalesRegistrarFragment_ViewBinding(ServiciosProfesionalesRegistrarFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view not of the named class, throws an
    // IllegalStateException whose message quotes the field.
    target.btnRegistrarServicioProfesional = Utils.findRequiredViewAsType(source, R.id.btn_registrar_servicio_profesional, "field 'btnRegistrarServicioProfesional'", MaterialButton.class);
    target.spTipoComprobante = Utils.findRequiredViewAsType(source, R.id.sp_tipo_comprobante, "field 'spTipoComprobante'", CustomSpinner.class);
    target.spMedioPago = Utils.findRequiredViewAsType(source, R.id.sp_medio_pago, "field 'spMedioPago'", CustomSpinner.class);
    // montoComprobanteEditText and montoDeducirEditText are separate fields, so the receipt amount
    // and the amount deducted come from different views.
    target.montoComprobanteEditText = Utils.findRequiredViewAsType(source, R.id.monto_comprobante_edit_text, "field 'montoComprobanteEditText'", CustomEditTextMessageIcon.class);
    target.nombreEditText = Utils.findRequiredViewAsType(source, R.id.nombre_edit_text, "field 'nombreEditText'", CustomEditTextMessageIcon.class);
    target.rucEmisorEditText = Utils.findRequiredViewAsType(source, R.id.ruc_emisor_edit_text, "field 'rucEmisorEditText'", CustomEditTextMessageIcon.class);
    target.numeroComprobanteEditText = Utils.findRequiredViewAsType(source, R.id.numero_comprobante_edit_text, "field 'numeroComprobanteEditText'", CustomEditTextMessageIcon.class);
    target.montoDeducirEditText = Utils.findRequiredViewAsType(source, R.id.monto_deducir_edit_text, "field 'montoDeducirEditText'", CustomEditTextMessageIcon.class);
    target.serieComprobanteEditText = Utils.findRequiredViewAsType(source, R.id.serie_comprobante_edit_text, "field 'serieComprobanteEditText'", CustomEditTextMessageIcon.class);
    target.fechaPagoEditText = Utils.findRequiredViewAsType(source, R.id.fecha_pago_edit_text, "field 'fechaPagoEditText'", CustomEditTextMessageIcon.class);
    // observacionSP is bound to an id with a _modif suffix, unlike the other fields; the id and
    // the field name must both match the layout.
    target.observacionSP = Utils.findRequiredViewAsType(source, R.id.observacionSP_edit_text_modif, "field 'observacionSP'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    ServiciosProfesionalesRegistrarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which marks the binding as spent.
    this.target = null;

    // Dropping these references lets the old views be collected while the fragment instance lives
    // on.
    target.btnRegistrarServicioProfesional = null;
    target.spTipoComprobante = null;
    target.spMedioPago = null;
    target.montoComprobanteEditText = null;
    target.nombreEditText = null;
    target.rucEmisorEditText = null;
    target.numeroComprobanteEditText = null;
    target.montoDeducirEditText = null;
    target.serieComprobanteEditText = null;
    target.fechaPagoEditText = null;
    target.observacionSP = null;
  }
}
