/*
 * Drives the return's main screen in three lifecycle steps. onCreateView inflates the layout and
 * wires each section button to swap content_frame. onActivityCreated creates the view model and
 * either redisplays the return held in Constantes or starts a load. onResume resets the toolbar
 * and redisplays whenever a return is in memory. The two static values Constantes.preDeclaracion
 * and Constantes.UIT are the state shared with the sections. mostrar renders only from
 * Constantes.preDeclaracion, never from a response object, so it gives the same text whichever
 * path calls it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.Objects;
import java.util.function.Supplier;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Uit;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.DeclaracionResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.SeccionDeterminativaViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.Deduccion3uiAdicionalesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.pagosprevios.PagosPreviosFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.deduccionitf.DeduccionItfFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla350.Casilla350Fragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.deducciondonaciones.DeduccionesDonacionesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.MisAlquileresFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.MisOtrosIngresosFragment;

/**
 * The annual return of the exercise: loads the pre-declaration of the user's RUC through
 * DeclaracionRepository (which keeps it in Constantes.preDeclaracion and the local tables) and the
 * UIT of the year (Constantes.UIT, the cap of the 3-UIT deductions), then offers one button per section. newInstance(true) is a return from a
 * section: the loaded return is shown again without loading it anew, so local changes stay.
 */
public class DeclaracionRentaAnualFragment extends BaseFragment implements Injectable {

    /**
     * Argument key. Its value is set to true after the first onActivityCreated, so later rebuilds
     * of this view redisplay the return instead of reloading it.
     */
    private static final String DESDE_SECCION = "desdeSeccion";
    /**
     * Form code passed unchanged to getPreDeclaracion.
     */
    static final String FORMULARIO = "0709";

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned in onActivityCreated, so it is still null while onCreateView and the button wiring
     * run.
     */
    SeccionDeterminativaViewModel viewModel;

    /**
     * Kept from onCreateView so that seccion and mostrar can look up views later.
     */
    private View view;
    private TextView tvContribuyente;
    private TextView tvEstado;

    /**
     * Passing false forces a load. Passing true still falls back to loading when
     * Constantes.preDeclaracion is null.
     */
    public static DeclaracionRentaAnualFragment newInstance(boolean desdeSeccion) {
        DeclaracionRentaAnualFragment fragment = new DeclaracionRentaAnualFragment();
        Bundle args = new Bundle();
        args.putBoolean(DESDE_SECCION, desdeSeccion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_declaracion_renta_anual, container, false);
        tvContribuyente = view.findViewById(R.id.tv_contribuyente_declaracion);
        tvEstado = view.findViewById(R.id.tv_estado_declaracion);
        // Runs before the view is returned, so every button is visible and wired before any data
        // arrives. mostrar separately reveals ll_secciones_declaracion once a return is shown.
        secciones();
        return view;
    }

    /** The sections whose screens are built, one line each. */
    private void secciones() {
        // The constructor references and lambdas defer creation, so every click builds a new
        // section fragment with fresh state.
        seccion(R.id.btn_deduccion_3uit, Deduccion3uiAdicionalesFragment::new);
        seccion(R.id.btn_mis_alquileres, MisAlquileresFragment::new);
        seccion(R.id.btn_mis_otros_ingresos, MisOtrosIngresosFragment::new);
        seccion(R.id.btn_casilla_350, Casilla350Fragment::new);
        seccion(R.id.btn_deduccion_itf, DeduccionItfFragment::new);
        seccion(R.id.btn_donaciones, DeduccionesDonacionesFragment::new);
        // The three prior-payment buttons share one fragment class and differ only in the category
        // argument, which PagosPreviosFragment reads back in its cargar.
        seccion(R.id.btn_pagos_previos_primera, () -> PagosPreviosFragment.newInstance(PagosPreviosFragment.PRIMERA_CATEGORIA));
        seccion(R.id.btn_pagos_previos_segunda, () -> PagosPreviosFragment.newInstance(PagosPreviosFragment.SEGUNDA_CATEGORIA));
        seccion(R.id.btn_pagos_previos_trabajo, () -> PagosPreviosFragment.newInstance(PagosPreviosFragment.RENTA_TRABAJO));
    }

    /**
     * Each click replaces content_frame through the activity's fragment manager and adds the step
     * to the back stack. Back then pops to this fragment, which rebuilds its view and passes
     * through onActivityCreated again.
     */
    private void seccion(int boton, Supplier<Fragment> pantalla) {
        View button = view.findViewById(boton);
        button.setVisibility(View.VISIBLE);
        // Every id passed in must exist in fragment_declaracion_renta_anual, because findViewById
        // returns null for a missing id and setVisibility would then throw.
        button.setOnClickListener(v -> getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, pantalla.get())
                .addToBackStack(null)
                .commit());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment instance, which stays the same while it sits on the back stack.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeccionDeterminativaViewModel.class);
        // A missing arguments Bundle counts as false, so a fragment built without newInstance
        // always loads.
        boolean desdeSeccion = getArguments() != null && getArguments().getBoolean(DESDE_SECCION);
        // Both conditions are required: a fragment returning from a section with no return in
        // memory still loads.
        if (desdeSeccion && Constantes.preDeclaracion != null) {
            mostrar();
        } else {
            cargar();
        }
        if (getArguments() != null) {
            // back into view from a section (its view made anew): the return stays as the sections left it
            getArguments().putBoolean(DESDE_SECCION, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after onActivityCreated on the first entry, so the title and the
        // toolbar's visibility are restored each time this screen comes back.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_menu);
        ((TextView) toolbar.findViewById(R.id.textTitle)).setText(getString(R.string.title_declaracion_renta_anual));
        toolbar.setVisibility(View.VISIBLE);
        // Also checks declaracion because mostrar dereferences it. On a first entry with an older
        // return already in memory, this shows that return before the load answers; cargada then
        // shows the result again.
        if (Constantes.preDeclaracion != null && Constantes.preDeclaracion.declaracion != null) {
            mostrar();
        }
    }

    private void cargar() {
        // Stores the exercise in preferences under NUM_EJERCICIO before either request starts.
        String ejercicio = Utilitario.getEjercicio(getContext());
        Utilitario.putPreferenceString(getContext(), "NUM_EJERCICIO", ejercicio);
        tvEstado.setText(getString(R.string.declaracion_cargando, ejercicio));
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());
        String token = Utilitario.getTokenUsuario(getContext());
        // The user string is the login and the ticket joined by a dash, for example login ABC and
        // ticket 42 give "ABC-42". PagosPreviosFragment builds it the same way.
        String usuario = usuarioBean.getLogin() + "-" + usuarioBean.getTicket();

        ((MainActivity) getActivity()).showDialogProgress();
        // This request is independent of the pre-declaration request, and cargada does not wait
        // for its answer.
        viewModel.getValorUIT(token, usuario).observe(getViewLifecycleOwner(), response -> {
            if (response.getUit() != null) {
                for (Uit uit : response.getUit()) {
                    // Only an entry whose anio equals the exercise is taken. With duplicates the
                    // last match wins; with no match, Constantes.UIT keeps its previous value.
                    if (ejercicio.equals(uit.getAnio())) {
                        Constantes.UIT = uit.getValor();
                    }
                }
            }
        });
        // The period argument is the exercise string with "13" appended, so a four-digit exercise
        // gives six characters. The form code, "0" and "1" are passed unchanged.
        viewModel.getPreDeclaracion(token, usuario, usuarioBean.getNumRUC(), ejercicio + "13", FORMULARIO, "0", "1")
                .observe(getViewLifecycleOwner(), this::cargada);
    }

    /**
     * Has three outcomes: a 401 sends the user to login, success shows the return, and anything
     * else shows the reason on the status line.
     */
    private void cargada(DeclaracionResponse response) {
        ((MainActivity) getActivity()).hideProgressDialog();
        // The 401 check comes first. Objects.equals lets a null code fall through without
        // throwing.
        if (response.getErrorGeneral() != null && Objects.equals(response.getErrorGeneral().getCod(), "401")) {
            ((BaseActivity) getActivity()).goLogin();
        } else if (Constantes.preDeclaracion != null && response.getErrorGeneral() == null && response.getError() == null) {
            mostrar();
        } else {
            // Also reached when neither error is set but no return is in memory. The errorGeneral
            // message takes precedence; otherwise the error object is converted with
            // String.valueOf.
            String motivo = response.getErrorGeneral() != null ? response.getErrorGeneral().getMsg() : String.valueOf(response.getError());
            tvEstado.setText(getString(R.string.declaracion_no_cargada, motivo));
        }
    }

    /**
     * Any caller must first ensure that Constantes.preDeclaracion and its declaracion are set.
     */
    private void mostrar() {
        tvContribuyente.setText(Constantes.preDeclaracion.declaracion.generales.desRazonSocial);
        // A missing resumenTrabajo shows 0 for box 514. generales, seccDeterminativa and
        // rentaTrabajo are expected to be present.
        long casilla514 = Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo == null ? 0
                : Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas514;
        // The exercise is read again from Utilitario rather than taken from cargar. Box 514 is
        // shown as a plain whole number, without money formatting.
        tvEstado.setText(getString(R.string.declaracion_cargada, Utilitario.getEjercicio(getContext()), String.valueOf(casilla514)));
        view.findViewById(R.id.ll_secciones_declaracion).setVisibility(View.VISIBLE);
    }
}
