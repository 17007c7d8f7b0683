/*
 * Every lookup is required: findRequiredViewAsType throws IllegalStateException when the layout
 * lacks an id or the view is not of the stated class. The layout must therefore hold all eleven
 * views, and the fragment can use its fields without null checks until unbind().
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextCalendar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextSpinnerPadding;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;

/**
 * Binds the fragment's @BindView fields to the views of its layout, and clears them in unbind().
 */
public class RegistroAporteEsSaludFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind().
   */
  private RegistroAporteEsSaludFragment target;

  public RegistroAporteEsSaludFragment_ViewBinding(RegistroAporteEsSaludFragment target, View source) {
    this.target = target;

    target.cet_numero_documento = Utils.findRequiredViewAsType(source, R.id.cet_numero_documento, "field 'cet_numero_documento'", CustomEditTextMessageIcon.class);
    // cs_numero_documento and cet_numero_documento are separate views, a spinner-style field and a
    // text field, and both are required.
    target.cs_numero_documento = Utils.findRequiredViewAsType(source, R.id.cs_numero_documento, "field 'cs_numero_documento'", CustomEditTextSpinnerPadding.class);
    target.csTipoDoc = Utils.findRequiredViewAsType(source, R.id.csTipoDoc, "field 'csTipoDoc'", CustomSpinner.class);
    // cet_formulario is bound as a CustomSpinner, not an edit text, so the view under that id must
    // be of that class.
    target.cet_formulario = Utils.findRequiredViewAsType(source, R.id.cet_formulario, "field 'cet_formulario'", CustomSpinner.class);
    target.cet_num_formulario = Utils.findRequiredViewAsType(source, R.id.cet_num_formulario, "field 'cet_num_formulario'", CustomEditTextMessageIcon.class);
    target.cet_nombre = Utils.findRequiredViewAsType(source, R.id.cet_nombre, "field 'cet_nombre'", CustomEditTextMessageIcon.class);
    target.cet_fecha_pago = Utils.findRequiredViewAsType(source, R.id.cet_fecha_pago, "field 'cet_fecha_pago'", CustomEditTextCalendar.class);
    // The field is cet_periodo but the layout id is cet_Periodo with a capital P; renaming either
    // side breaks the lookup.
    target.cet_periodo = Utils.findRequiredViewAsType(source, R.id.cet_Periodo, "field 'cet_periodo'", CustomEditTextMessageIcon.class);
    target.cet_aportacion = Utils.findRequiredViewAsType(source, R.id.cet_aportacion, "field 'cet_aportacion'", CustomEditTextMessageIcon.class);
    target.cet_monto_deducir = Utils.findRequiredViewAsType(source, R.id.cet_monto_deducir, "field 'cet_monto_deducir'", CustomEditTextMessageIcon.class);
    target.btnRegistrar = Utils.findRequiredViewAsType(source, R.id.btn_registrar, "field 'btnRegistrar'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    RegistroAporteEsSaludFragment target = this.target;
    // Calling unbind() a second time throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must be
    // added to the other.
    target.cet_numero_documento = null;
    target.cs_numero_documento = null;
    target.csTipoDoc = null;
    target.cet_formulario = null;
    target.cet_num_formulario = null;
    target.cet_nombre = null;
    target.cet_fecha_pago = null;
    target.cet_periodo = null;
    target.cet_aportacion = null;
    target.cet_monto_deducir = null;
    target.btnRegistrar = null;
  }
}
