/*
 * A ButterKnife binding class that fills the five @BindView fields of ArtesaniaTurismoFragment
 * from the inflated layout and clears them again. The ButterKnife.bind call in the fragment's
 * onCreateView creates it, and unbind releases the view references.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

public class ArtesaniaTurismoFragment_ViewBinding implements Unbinder {
    private ArtesaniaTurismoFragment target;

    /**
     * Each lookup is required: a view that is missing or of another type throws, and the error
     * message names the field.
     */
    public ArtesaniaTurismoFragment_ViewBinding(ArtesaniaTurismoFragment target, View source) {
        this.target = target;

        target.llTurismo = Utils.findRequiredViewAsType(source, R.id.ll_artesnia_turismo, "field 'llTurismo'", LinearLayout.class);
        target.llSinRegistros_Turismo = Utils.findRequiredViewAsType(source, R.id.llSinRegistros_Turismo, "field 'llSinRegistros_Turismo'", LinearLayout.class);
        target.floatingActionButton_Turismo = Utils.findRequiredViewAsType(source, R.id.floating_action_button_turismo, "field 'floatingActionButton_Turismo'", FloatingActionButton.class);
        target.rvArtesaniaTurismo = Utils.findRequiredViewAsType(source, R.id.rv_artesania_turismo, "field 'rvArtesaniaTurismo'", RecyclerView.class);
        target.floatingActionButton_TurismoDisable = Utils.findRequiredViewAsType(source, R.id.floating_action_button_turismoDisable, "field 'floatingActionButton_TurismoDisable'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        ArtesaniaTurismoFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views, so the fragment must
        // not touch them after unbind.
        target.llTurismo = null;
        target.llSinRegistros_Turismo = null;
        target.floatingActionButton_Turismo = null;
        target.rvArtesaniaTurismo = null;
        target.floatingActionButton_TurismoDisable = null;
    }
}
