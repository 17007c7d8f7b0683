/*
 * Shows the additional deductions of casilla 514 in the work-income section of the annual
 * declaration. It reads the locally stored casilla 514 header entries and the work summary through
 * Deducciones3uitViewModel, shows one amount per expense type, and opens a detail fragment when a
 * row is tapped. On each resume it subscribes to both LiveData sources, and the header observer
 * drives mostrarMontos. That method either displays the amounts and recomputes the capped casilla
 * 514 total, or first completes the shared declaration in Constantes.preDeclaracion and registers
 * the result back through the view model. The toolbar download icon builds a request from that
 * shared declaration, fetches a PDF, saves it and hands it to an external viewer.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022.Deduccion3Adicionales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.cabecera.Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.Casilla514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.Casilla514Detalle;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514CabeceraMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514CabeceraResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ResumenTrabajoModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud.EsSaludFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles.HotelesRestaurantesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.alquileres3uit.Alquileres3uitFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesania.ArtesaniaFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo.ArtesaniaTurismoFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales.ServiciosProfesionalesListarFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

import timber.log.Timber;

public class Deduccion3uiAdicionalesFragment extends BaseFragment implements Injectable{

    /**
     * Root view from onCreateView; irAlquileres and irServiciosIndependientes take the hosting
     * activity from its context.
     */
    private View view;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    public Deducciones3uitViewModel viewModel;

    /**
     * Latest work summary delivered by loadDataResumenTrabajo. calcularTotalMontos reads casillas
     * 510 and 511 from it and actualizarDeduccion3UITAdicionales writes casilla 514 back into it,
     * so it must be set before the header observer reaches the total.
     */
    public ResumenTrabajoModel resumenTrabajoModel;

    /**
     * The toolbar, its title and the download icon belong to the activity, not to this fragment's
     * layout, so other screens share them; onResume shows the icon and onPause hides it.
     */
    private Toolbar toolbar;
    private TextView textTitle;
    private ImageView menu_download;
    private Context ctx;

    /**
     * Latest header entries as models, set by the header observer or by the empty-list branch of
     * mostrarMontos. obtenerListaCabeceraXTipo iterates it, so it must be non-null before any row
     * is tapped or a redirect runs.
     */
    List<LisCas514CabeceraModel> lisCas514CabeceraModelsSelect;

    /**
     * Becomes true once a redirect fires; the next time onActivityCreated runs for this instance,
     * such as when its view is rebuilt on returning from the opened fragment, the activity's alert
     * messages are shown.
     */
    private boolean showAlert = false;

    /**
     * The first four rows receive the amounts of types 01, 03, 04 and 05 from mostrarMontos;
     * txtArtesaniaTurismo only navigates and never gets an amount here.
     */
    @BindView(R.id.txt_alquiler_bienes_inmuebles) TextView txtAlquilerBienesInmuebles;
    @BindView(R.id.txt_servicios_independientes) TextView txtServiciosIndependientes;
    @BindView(R.id.txt_aportaciones_esSalud) TextView txtAportacionesEsSalud;
    @BindView(R.id.txt_hoteles_restaurantes) TextView txtHotelesRestaurantes;
    @BindView(R.id.txt_artesania_turismo) TextView txtArtesaniaTurismo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_deduccion_3_uit_adicionales, container, false);
        // Binding must happen here, before initEvents in onActivityCreated attaches listeners to
        // these views.
        ButterKnife.bind(this, view);

        ctx = getActivity();
        // Looked up through getActivity(), so the host layout must contain toolbar_menu with
        // textTitle and menu_download inside it.
        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        textTitle = toolbar.findViewById(R.id.textTitle);
        menu_download = toolbar.findViewById(R.id.menu_download);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hidden on leaving because the icon is in the shared toolbar and its listener still
        // points at this fragment's downloadPdf.
        menu_download.setVisibility(View.GONE);

        ((MainActivity) getActivity()).ocultarAlertMensajes();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here, before onResume calls subscribeObservers, which depends on viewModel.
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(Deducciones3uitViewModel.class);
        initEvents();

        if(showAlert) {
            ((MainActivity) getActivity()).mostrarAlertMensajes();
        }

    }

    /**
     * setOnClickListener replaces any earlier listener, so the shared download icon is re-pointed
     * at this fragment's downloadPdf each time this runs.
     */
    private void initEvents() {
        txtAlquilerBienesInmuebles.setOnClickListener(v -> goToAlquilerBienesInmuebles());
        txtServiciosIndependientes.setOnClickListener(v -> goToServiciosIndependientes());
        txtAportacionesEsSalud.setOnClickListener(v -> goToAportacionesEssalud());
        txtHotelesRestaurantes.setOnClickListener(v -> goToHotelesRestaurantes());
        txtArtesaniaTurismo.setOnClickListener(v -> goToArtesaniaTurismo());


        menu_download.setOnClickListener(view -> downloadPdf());
    }

    /**
     * Passes the type 05 entry to the hotels and restaurants screen after setting its static
     * estado flag; if no 05 entry exists the bundle carries null.
     */
    private void goToHotelesRestaurantes() {
        LisCas514CabeceraModel entity = obtenerListaCabeceraXTipo("05");

        HotelesRestaurantesFragment.estado = true;
        Fragment fragment = HotelesRestaurantesFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lisCas514CabeceraModel", entity);
        fragment.setArguments(bundle);
        // Same pattern in every navigation method: replace content_frame, add a back-stack entry
        // named after the fragment class so Back returns here, and use commitAllowingStateLoss so
        // the commit still proceeds if state was already saved, for example when an
        // observer-driven redirect calls it.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Opens the EsSalud screen with the type 04 entry, or null if none.
     */
    private void goToAportacionesEssalud() {
        LisCas514CabeceraModel entity = obtenerListaCabeceraXTipo("04");
        Fragment fragment = EsSaludFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lisCas514CabeceraModel", entity);
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Delegates to the public method, which takes the activity from the root view's context
     * instead of getActivity().
     */
    private void goToServiciosIndependientes() {
        irServiciosIndependientes();
    }

    private void goToAlquilerBienesInmuebles() {
        irAlquileres();
    }

    /**
     * Opens the artesania-turismo screen with the type 08 entry; redirect does not route type 08.
     */
    private void goToArtesaniaTurismo() {
        LisCas514CabeceraModel entity = obtenerListaCabeceraXTipo("08");
        Fragment fragment = ArtesaniaTurismoFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lisCas514CabeceraModel", entity);
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Opens the artesania screen with the type 07 entry, using the same replace-and-back-stack
     * pattern.
     */
    private void goToArtesania() {
        LisCas514CabeceraModel entity = obtenerListaCabeceraXTipo("07");
        Fragment fragment = ArtesaniaFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lisCas514CabeceraModel", entity);
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress dialog shown below is hidden by the header observer once its data arrives.
        textTitle.setText(getContext().getString(R.string.deduccion_3ui_adicionales));
        toolbar.setVisibility(View.VISIBLE);
        menu_download.setVisibility(View.VISIBLE);

        ((MainActivity) getActivity()).showDialogProgress();

        // Runs on every resume, so each return to this screen reloads both sources and re-runs
        // mostrarMontos.
        subscribeObservers();
    }

    /**
     * The summary observer is registered first; calcularTotalMontos, reached from the header
     * observer, reads resumenTrabajoModel, so the summary must already have been delivered when a
     * header list containing a 06 entry arrives.
     */
    private void subscribeObservers() {
        loadDataResumenTrabajo(viewModel.getResumenTrabajo());
        loadDataLocalCabecera(viewModel.getLocalLisCas514Cabecera());
    }

    private void loadDataLocalCabecera(LiveData<LisCas514CabeceraResponse> lisCas514CabeceraResponse) {
        // Bound to the fragment lifecycle; each emission replaces the selected list, redraws
        // amounts and hides the progress dialog. mostrarMontos can call this again with a new
        // LiveData, adding another observer.
        lisCas514CabeceraResponse.observe(this, resource -> {
            lisCas514CabeceraModelsSelect = resource.getLisCas514Cabecera();
            mostrarMontos(resource.getLisCas514Cabecera());
            ((MainActivity)getActivity()).hideProgressDialog();
        });
    }

    /**
     * Takes one of three paths. A non-empty list with a 06 entry is displayed and totalled. A
     * non-empty list without 06 gets a zero 06 entry appended to the shared declaration,
     * registered, and reloaded. An empty or null list makes it complete the shared declaration and
     * register every entry. Either way a non-empty Constantes.REDIRECT is followed at the end.
     */
    private void mostrarMontos(List<LisCas514CabeceraModel> lisCas514CabeceraModel) {

        if(lisCas514CabeceraModel != null && !lisCas514CabeceraModel.isEmpty()) {
            // Whether a 06 entry exists decides between display and adding that entry.
            Boolean existeServiciosIndependientes = false;
            for (LisCas514CabeceraModel x : lisCas514CabeceraModel) {
                if (x.getIndTipoGasto().equals("06")) {
                    existeServiciosIndependientes = true;
                    break;
                }
            }

            if(existeServiciosIndependientes) {
                for (LisCas514CabeceraModel x : lisCas514CabeceraModel) {
                    // Codes other than 01, 03, 04 and 05 fall through the switch without touching
                    // a row but are still summed in calcularTotalMontos.
                    switch (x.getIndTipoGasto()) {
                        case "01": {
                            // An amount exactly equal to Constantes.EMPTY_DOUBLE shows the
                            // placeholder string instead of a formatted amount; the double
                            // comparison is exact.
                            if (x.getMtoGasto() != Constantes.EMPTY_DOUBLE) {
                                this.txtAlquilerBienesInmuebles.setText(Utilitario.convertMonedaDecimalString(String.valueOf(x.getMtoGasto())));
                            } else{
                                this.txtAlquilerBienesInmuebles.setText(getResources().getString(R.string.renta_item_precioi));
                            }
                            break;
                        }
                        case "03": {
                            if (x.getMtoGasto() != Constantes.EMPTY_DOUBLE) {
                                this.txtServiciosIndependientes.setText(Utilitario.convertMonedaDecimalString(String.valueOf(x.getMtoGasto())));
                            } else {
                                this.txtServiciosIndependientes.setText(getResources().getString(R.string.renta_item_precioi));
                            }
                            break;
                        }
                        case "04": {
                            if (x.getMtoGasto() != Constantes.EMPTY_DOUBLE) {
                                this.txtAportacionesEsSalud.setText(Utilitario.convertMonedaDecimalString(String.valueOf(x.getMtoGasto())));
                            } else {
                                this.txtAportacionesEsSalud.setText(getResources().getString(R.string.renta_item_precioi));
                            }
                            break;
                        }
                        case "05": {
                            if (x.getMtoGasto() != Constantes.EMPTY_DOUBLE) {
                                this.txtHotelesRestaurantes.setText(Utilitario.convertMonedaDecimalString(String.valueOf(x.getMtoGasto())));
                            } else {
                                this.txtHotelesRestaurantes.setText(getResources().getString(R.string.renta_item_precioi));
                            }
                            break;
                        }
                    }
                }
                // The total is taken over the whole list, not only the four displayed types.
                calcularTotalMontos(lisCas514CabeceraModel);
            }else{
                Casilla514Detalle casilla514Detalle = new Casilla514Detalle();
                casilla514Detalle.setRefTabla("t9878cas514det");
                casilla514Detalle.setLisCas514(new ArrayList<>());

                // New 06 entry with a zero amount and its own detail object holding an empty list,
                // so downloadPdf can iterate it.
                LisCas514Cabecera lisCas514Cabecera = new LisCas514Cabecera("06", new Double("0"), casilla514Detalle);
                // Mutates the static shared declaration, which downloadPdf and other screens read.
                Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera().add(lisCas514Cabecera);

                // Maps the last element, the 06 entry just appended, from entity to response to
                // model, so the registered model comes from what was stored.
                LisCas514CabeceraModel lisCas514CabeceraModel1 = LisCas514CabeceraMapper.mapEntity(LisCas514CabeceraMapper.map(
                        Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera().get(
                                Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera().size()-1
                        )));
                viewModel.registrarCab514(lisCas514CabeceraModel1);
                // Reloads through a fresh observer, so the display and total wait for that next
                // emission.
                loadDataLocalCabecera(viewModel.getLocalLisCas514Cabecera());

            }
        }else{
            // No entries came from the view model, so the shared declaration is completed
            // directly; nothing is displayed or totalled in this path.
            if(Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera() != null){

                List <LisCas514Cabecera> lisCas514mapper = Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera();

                // The header table reference is filled only when null or empty; an existing value
                // is kept.
                if(Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getRefTabla() == null || Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getRefTabla().equals("")) {
                    Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().setRefTabla("t9027cas514cab");
                }


                // With no entries at all (or no list yet), the four expense types 01, 03, 04 and 05
                // are seeded with zero amounts. All four share the same Casilla514Detalle instance.
                if(lisCas514mapper == null || lisCas514mapper.size() == 0) {
                    // A null list is replaced by a new one installed into the header, so the adds
                    // below land in it and lisCas514mapper and the getter refer to the same list,
                    // which the size check after seeding relies on.
                    if (lisCas514mapper == null) {
                        lisCas514mapper = new ArrayList<>();
                        Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().setLisCas514Cabecera(lisCas514mapper);
                    }
                    Casilla514Detalle casilla514Detalle = new Casilla514Detalle();
                    casilla514Detalle.setRefTabla("t9878cas514det");
                    casilla514Detalle.setLisCas514(new ArrayList<>());
                    LisCas514Cabecera lisCas514Cabecera = new LisCas514Cabecera("01", new Double("0"), casilla514Detalle);
                    LisCas514Cabecera lisCas514CabeceraA = new LisCas514Cabecera("03", new Double("0"), casilla514Detalle);
                    LisCas514Cabecera lisCas514CabeceraB = new LisCas514Cabecera("04", new Double("0"), casilla514Detalle);
                    LisCas514Cabecera lisCas514CabeceraC = new LisCas514Cabecera("05", new Double("0"), casilla514Detalle);


                    Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera().add(lisCas514Cabecera);
                    Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera().add(lisCas514CabeceraA);
                    Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera().add(lisCas514CabeceraB);
                    Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera().add(lisCas514CabeceraC);

                }
                // Holds for any existing list and after seeding. Each entry ends with a detail
                // object whose table reference is set and whose list is non-null, because
                // downloadPdf iterates every entry's detail list.
                if(lisCas514mapper != null && lisCas514mapper.size() > 0) {
                    for (int i = 0; i < Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera().size(); i++) {
                        Casilla514Detalle casilla514Detalle;
                        LisCas514Cabecera lisCas514Cabecera = Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera().get(i);
                        if(lisCas514Cabecera.getCasilla514Detalle() == null) {
                            casilla514Detalle = new Casilla514Detalle();
                            casilla514Detalle.setRefTabla("t9878cas514det");
                            casilla514Detalle.setLisCas514(new ArrayList<>());
                            lisCas514Cabecera.setCasilla514Detalle(casilla514Detalle);
                        }else{

                            casilla514Detalle = lisCas514Cabecera.getCasilla514Detalle();
                            casilla514Detalle.setRefTabla("t9878cas514det");
                            if(casilla514Detalle.getLisCas514() == null) casilla514Detalle.setLisCas514(new ArrayList<>());

                            lisCas514Cabecera.setCasilla514Detalle(casilla514Detalle);

                        }
                        // The indexed element is the same object as lisCas514Cabecera, so this
                        // repeats the assignment already made above.
                        Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera().get(i).setCasilla514Detalle(casilla514Detalle);
                    }
                }
            }

            // Set directly, since this path gets no observer emission to fill the selected list;
            // each entry is then registered through the view model one at a time.
            lisCas514CabeceraModelsSelect = LisCas514CabeceraMapper.mapEntityList(LisCas514CabeceraMapper.mapList(Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().getLisCas514Cabecera()));

            for (LisCas514CabeceraModel x: lisCas514CabeceraModelsSelect){
                viewModel.registrarCab514(x);
            }
        }

        // Checked after every path, including the one that only re-subscribes, so a redirect can
        // fire before amounts are shown.
        if (!Constantes.REDIRECT.equals("")) {
            showAlert = true;
            redirect();
        }

    }

    /**
     * Characters 4 and 5 (zero-based) of Constantes.REDIRECT are the expense type code: "ABCD05XY"
     * yields "05" and opens hotels and restaurants. REDIRECT needs at least six characters or
     * substring throws StringIndexOutOfBoundsException; codes other than 01, 03, 04 and 05 only
     * show a toast.
     */
    private void redirect() {
        String tipGasto = Constantes.REDIRECT;
        switch (tipGasto.substring(4, 6)) {
            case "01": {
                goToAlquilerBienesInmuebles();
                break;
            }
            case "03": {
                goToServiciosIndependientes();
                break;
            }
            case "04": {
                goToAportacionesEssalud();
                break;
            }
            case "05": {
                goToHotelesRestaurantes();
                break;
            }
            default:
                Toast.makeText(getContext(), "No se puede redireccionar", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Linear scan without break, so with duplicate codes the last match wins; returns null when no
     * entry has the code, and throws NullPointerException if the selected list is still null.
     */
    public LisCas514CabeceraModel obtenerListaCabeceraXTipo(String tipoGasto){
        LisCas514CabeceraModel modelLisCas514Cabecera = null;
        for(LisCas514CabeceraModel x : lisCas514CabeceraModelsSelect ){
            if(tipoGasto.equals(x.getIndTipoGasto())){
                modelLisCas514Cabecera = x;
            }
        }
        return modelLisCas514Cabecera;
    }

    /**
     * Opens rentals for type 01, creating Alquileres3uitFragment by its constructor; the root
     * view's context must be the hosting AppCompatActivity for the cast to hold.
     */
    public void irAlquileres(){
        LisCas514CabeceraModel lisCas514CabeceraModel = obtenerListaCabeceraXTipo("01");

        AppCompatActivity activity = (AppCompatActivity) view.getContext();
        Fragment fragment = new Alquileres3uitFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("lisCas514CabeceraModel",  lisCas514CabeceraModel);
        fragment.setArguments(bundle);

        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Opens the independent-services list for type 03 the same way, via
     * ServiciosProfesionalesListarFragment.
     */
    public void irServiciosIndependientes(){
        LisCas514CabeceraModel lisCas514CabeceraModel = obtenerListaCabeceraXTipo("03");

        AppCompatActivity activity = (AppCompatActivity) view.getContext();
        Fragment fragment = new ServiciosProfesionalesListarFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("lisCas514CabeceraModel",  lisCas514CabeceraModel);
        fragment.setArguments(bundle);

        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }


    /**
     * Casilla 514 is the smallest of the summed expenses, casilla 510 minus 511, and three UIT,
     * rounded half-up to whole units. Example: UIT 5150 gives 15450; 510 of 20000 and 511 of 8000
     * give 12000; expenses 3000, 2500.4, 0 and 1200 sum to 6700.4; the minimum 6700.4 rounds to
     * 6700.
     */
    private void calcularTotalMontos(List<LisCas514CabeceraModel> lisCas514CabeceraModel) {

        BigDecimal casilla514 = BigDecimal.ZERO;
        BigDecimal valorCD = BigDecimal.ZERO;
        // When UIT equals Constantes.EMPTY_DOUBLE the cap becomes zero, so casilla 514 cannot
        // exceed zero.
        BigDecimal valor3UIT = Constantes.UIT == Constantes.EMPTY_DOUBLE ? BigDecimal.ZERO : new BigDecimal(Constantes.UIT).multiply(new BigDecimal("3"));
        // Each casilla equal to Constantes.EMPTY_DOUBLE counts as zero; if 511 exceeds 510 the
        // limit is negative and min passes that negative value through.
        BigDecimal limitanteCasillas = (resumenTrabajoModel.getMtoCas510() == Constantes.EMPTY_DOUBLE ? BigDecimal.ZERO : new BigDecimal(resumenTrabajoModel.getMtoCas510())).subtract(resumenTrabajoModel.getMtoCas511() == Constantes.EMPTY_DOUBLE ? BigDecimal.ZERO : new BigDecimal(resumenTrabajoModel.getMtoCas511()));

        if(lisCas514CabeceraModel != null) {
            for (LisCas514CabeceraModel a : lisCas514CabeceraModel) {
                System.out.println("tipo gasto " + a.getIndTipoGasto() + "- mtoGasto - " + a.getMtoGasto());
                // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
                // 0.1000000000000000055…; the final rounding to scale 0 absorbs this.
                valorCD = valorCD.add(new BigDecimal(a.getMtoGasto()));
            }

            casilla514 = valorCD.min(limitanteCasillas).min(valor3UIT);
            // Scale 0 gives a string without a fraction, which Long.parseLong in
            // actualizarDeduccion3UITAdicionales requires; "6700.4" would throw
            // NumberFormatException.
            casilla514 = casilla514.setScale(0, RoundingMode.HALF_UP);

            System.out.println("valorCD -> " + valorCD);
            System.out.println("valor3UIT -> " + valor3UIT);
            System.out.println("limitanteCasillas -> " + limitanteCasillas);
            System.out.println("casilla514 -> " + casilla514);
        }

        // Runs even for a null list, storing zero.
        actualizarDeduccion3UITAdicionales(casilla514);
    }

    private void actualizarDeduccion3UITAdicionales(BigDecimal total) {
        // BigDecimal.toString prints plain digits at scale 0, e.g. "6700", so parsing succeeds;
        // the view model then persists the updated summary.
        resumenTrabajoModel.setMtoCas514(Long.parseLong(String.valueOf(total)));
        viewModel.updateMontoDeducciones3UIT(resumenTrabajoModel);
    }


    private void loadDataResumenTrabajo(LiveData<ResumenTrabajoResponse> resumenTrabajoResponseLiveData) {
        // An emission without a summary model keeps the previously held one.
        resumenTrabajoResponseLiveData.observe(this,listado -> {
            if(listado.getResumenTrabajoModel() != null){
                resumenTrabajoModel= listado.getResumenTrabajoModel();
            }

        });
    }

    /**
     * Builds the PDF request from the shared declaration's header and casilla 514 data with medium
     * code "3"; the request is sent only when at least one detail list holds a non-null item,
     * otherwise an information dialog is shown.
     */
    private void downloadPdf(){
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());
        Cabecera cabecera = Constantes.preDeclaracion.declaracion.generales.cabecera;
        Casilla514Cabecera casilla514Cabecera =   Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.casilla514Cabecera;
        Deduccion3Adicionales deducciones3UIT = new Deduccion3Adicionales();
        deducciones3UIT.setCabecera(cabecera);
        deducciones3UIT.setCasilla514Cabecera(casilla514Cabecera);
        deducciones3UIT.setCodMedio("3");


        boolean existeTienda = false;
        // break leaves only the inner loop; the outer loop keeps going but cannot reset the flag.
        // Every entry needs a non-null detail object and list, which mostrarMontos provides.
        for(LisCas514Cabecera cabeceraA : deducciones3UIT.getCasilla514Cabecera().getLisCas514Cabecera()){
            for (LisCas514 x : cabeceraA.getCasilla514Detalle().getLisCas514()){
                if(x != null){
                    existeTienda = true;
                    break;
                }
            }
        }

        if(existeTienda) {
            ((MainActivity) getActivity()).showDialogProgress();

            String Authorization = Utilitario.getTokenUsuario(getContext());
            // The user identifier sent with the token is login and ticket joined by a hyphen.
            String usuario  = usuarioBean.getLogin()+"-"+usuarioBean.getTicket();


            final LiveData<LisCas514CabeceraResponse> deduccionPdf =
                    viewModel.getDeduccion3AdicionalesPdf(Authorization,usuario,deducciones3UIT);


            loadDeduccionPdf(deduccionPdf);
        }else {
            showDialogInfo("Sr. Contribuyente no cuenta con informaci\u00f3n en esta casilla");
        }

    }

    private void loadDeduccionPdf(LiveData<LisCas514CabeceraResponse> deduccionPdf) {
        // Observes with the view's lifecycle owner, so the observer is dropped when this view is
        // destroyed.
        deduccionPdf.observe(getViewLifecycleOwner(),result -> {
            ((MainActivity) getActivity()).hideProgressDialog();


            ResponseBody responseBody = result.getdeduccion3AdiPdf();

            ErrorGeneral errorGeneral = result.getErrorGeneral();
            Throwable error = result.getError();


            if (responseBody != null) {
                // Fixed file name in the app's main folder, so each download overwrites the
                // previous PDF.
                String path = Utilitario.getMainFolder(getContext()).getAbsolutePath()+"/FV709_RUC_PERIODO_C514.pdf";
                // When writing fails nothing further happens and no message is shown.
                if(Utilitario.writeResponseBody(result.getdeduccion3AdiPdf(), path)) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    // Replaces the process-wide VM policy with an empty one built from a fresh
                    // builder.
                    StrictMode.setVmPolicy(builder.build());
                    File file = new File(path);
                    Uri pdfUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From API 23 a content URI comes from FileProvider; the authority must
                        // match a provider declared for the app, and older versions use a plain
                        // file URI.
                        pdfUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.provider", file);
                    } else {
                        pdfUri = Uri.fromFile(file);
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(pdfUri, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // setFlags replaces rather than adds, so the intent ends up carrying only the
                    // read-grant flag that lets the viewer open the content URI.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Thrown when no installed app handles application/pdf.
                        Toast.makeText(getContext(), "No tiene instalada una aplicacion para ver este archivo", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (errorGeneral != null) {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    // Error code 404 shows the not-found screen, 401 sends the user to login, and
                    // any other code returns to the index.
                    if (Objects.equals(errorGeneral.getCod(), "404")) {
                        ((MainActivity) getActivity()).showError404();
                    } else if (Objects.equals(errorGeneral.getCod(), "401")) {
                        ((BaseActivity) getActivity()).goLogin();
                    } else {
                        ((MainActivity) getActivity()).goindice();
                    }

                } else if (error != null) {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    // A transport or processing error is logged, its message shown, and the user
                    // returned to the index; when body, error code and error are all null nothing
                    // happens beyond hiding the dialog.
                    Timber.e(error);
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    ((MainActivity) getActivity()).goindice();
                }
            }
        });
    }

    private void showDialogInfo(String s) {
        // Information dialog with an empty title and the "entendido" label; its accept button only
        // dismisses it.
        final Dialog dialog = Utilitario.showInformationDialog(getContext(),
                "", s, getString(R.string.entendido), "");

        dialog.findViewById(R.id.btnAccept).setOnClickListener((view) -> {
            dialog.dismiss();
        });
    }

}
