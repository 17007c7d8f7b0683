package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;

/**
 * Named only by DetalleDeduccionesDonacionesFragment.goToModificarDeduccionesDonaciones,
 * which nothing calls; the app holds no screen for it, so it is the plainest fragment.
 */
public class DetalleFuenteExtranjeraSegCatFragment extends BaseFragment {
}
