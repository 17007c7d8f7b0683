/*
 * Shows the annual return entry screen; its button swaps the activity's content frame for
 * DeclaracionRentaAnualFragment, built with newInstance(false).
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.DeclaracionRentaAnualFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;

/** The entry of the annual return, opened by the home menu's tile. */
public class RentaAnualFragment extends BaseFragment implements Injectable {

    /**
     * Builds the view each time the fragment needs one. The click handler replaces the screen with
     * a back-stack entry, so Back returns here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_renta_anual, container, false);
        // the button leads into the annual return of the exercise
        view.findViewById(R.id.btn_ir_declaracion).setOnClickListener(v -> getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, DeclaracionRentaAnualFragment.newInstance(false))
                .addToBackStack(null)
                .commit());
        return view;
    }
}
