/*
 * Butter Knife binding of the five TextViews of Deduccion3uiAdicionalesFragment: they are found by
 * id under the inflated view and cleared on unbind.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

/**
 * Binds the fragment's @BindView fields to the views of its layout, and clears them in unbind().
 */
public class Deduccion3uiAdicionalesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), so a second call throws instead of nulling the fields twice.
   */
  private Deduccion3uiAdicionalesFragment target;

  public Deduccion3uiAdicionalesFragment_ViewBinding(Deduccion3uiAdicionalesFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id, or a view that isn't a TextView, throws
    // IllegalStateException naming the quoted field. Field names and ids differ in style
    // (txtAportacionesEsSalud against txt_aportaciones_esSalud), so both are spelled out here.
    target.txtAlquilerBienesInmuebles = Utils.findRequiredViewAsType(source, R.id.txt_alquiler_bienes_inmuebles, "field 'txtAlquilerBienesInmuebles'", TextView.class);
    target.txtServiciosIndependientes = Utils.findRequiredViewAsType(source, R.id.txt_servicios_independientes, "field 'txtServiciosIndependientes'", TextView.class);
    target.txtAportacionesEsSalud = Utils.findRequiredViewAsType(source, R.id.txt_aportaciones_esSalud, "field 'txtAportacionesEsSalud'", TextView.class);
    target.txtHotelesRestaurantes = Utils.findRequiredViewAsType(source, R.id.txt_hoteles_restaurantes, "field 'txtHotelesRestaurantes'", TextView.class);
    target.txtArtesaniaTurismo = Utils.findRequiredViewAsType(source, R.id.txt_artesania_turismo, "field 'txtArtesaniaTurismo'", TextView.class);
  }

  @Override
  public void unbind() {
    Deduccion3uiAdicionalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped; the TextViews' text is left as it was.
    target.txtAlquilerBienesInmuebles = null;
    target.txtServiciosIndependientes = null;
    target.txtAportacionesEsSalud = null;
    target.txtHotelesRestaurantes = null;
    target.txtArtesaniaTurismo = null;
  }
}
