package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Choice of the kind of expense to register. GastosDeduciblesFragment opens it from its add button
 * (arguments mesesParametro, botonDeshabilitadoParametro, fechaServidorParametro), a button that
 * stays invisible, so no screen is built here.
 */
public class SeleccionRegistroGastosDeduciblesFragment extends Fragment {
}
