/*
 * Shows a menu of clickable tiles and sends each tap to a screen through the hosting MainActivity,
 * which onAttach stores as a FragmentService. For some tiles it first asks
 * Utilitario.isTokenExpired and, if the token has expired, starts AuthenticatorSunatActivity with
 * a request code instead of navigating. onCreateView wires the tiles, onActivityCreated takes over
 * and reconfigures the activity's shared toolbar, and onResume shows the mailbox button again. A
 * chain of LiveData observers (validaFechaPresentacion, then cargaParametros, then
 * loadListaRucsLocal) fetches parameters through RentaViewModel. Together they decide between the
 * rent history, an error, or the negative welcome screen.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.callback.Callback;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Parametria;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ParametriaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.parametro.ParametroResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ParametroDetalleModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ParametroModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.services.FragmentService;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.activities.AuthenticatorSunatActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RentaViewModel;

/**
 * Acts as the single click listener for every menu tile and dispatches on the clicked view's id.
 */
public class PersonaNaturalFragment extends BaseFragment implements Injectable, View.OnClickListener {

    /**
     * Kept so onActivityCreated can hide the keyboard for it and the annual rent tile can reach
     * the activity through its context.
     */
    private View rootView;
    /**
     * The toolbar and the icons below it live in the activity's layout, not this fragment's, so
     * this fragment only changes what they show and whether they are visible.
     */
    private Toolbar toolbar;
    private ImageView imageSunat;
    private ImageView ivShared;
    private ImageView ivPdf;
    private TextView textTitle;
    private TextView textSubtitle;
    private ImageView menuLeft;
    private ImageView ivRefresh,ivNewDoc,ivHelp, ivDownload;
    private ImageView imageMessage;
    private ConstraintLayout btnMailBox;


    /**
     * Created in onActivityCreated and scoped to this fragment; the observer methods below call
     * it, so they depend on onActivityCreated having run.
     */
    private RentaViewModel viewModel;
    /**
     * Set in onAttach to the host MainActivity; every navigation call in onClick and in the
     * observers goes through it.
     */
    private FragmentService changeFrag;
    private TextView textVersion;

    private ConstraintLayout constraint_gastos;
    private ConstraintLayout constraint_hotel;
    private ConstraintLayout constraint_declaracion;
    private ConstraintLayout constraint_genera;
    private ConstraintLayout constraint_registroruc;
    private ConstraintLayout constraint_ReporteTrib;
    private ConstraintLayout constraint_Modifica;
    private ConstraintLayout constraint_calendario;
    private ConstraintLayout constraint_recibohe;
    private ConstraintLayout constraint_statement_and_pay;

    /**
     * Request codes passed to startActivityForResult so the login result can be matched to the
     * tile that asked for it.
     */
    private final int PICK_DECLARACION = 1;
    private final int PICK_GASTOS = 2;
    private final int PICK_REPORTE_TRIBUTARIO = 3;
    private final int PICK_MODIFICA_DATOS = 4;
    private final int PICK_RECIBO = 6;
    private final int PICK_STATEMENT_AND_PAY = 7;

    /**
     * Must be injected before onActivityCreated, because ViewModelProvider uses it there to build
     * RentaViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;


    /**
     * Android recreates fragments through this no-argument constructor, so it has to stay public
     * and empty.
     */
    public PersonaNaturalFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_persona_natural, container, false);
        // If the layout lacks any of these ids, findViewById returns null and the
        // setOnClickListener calls below fail.
        constraint_gastos = rootView.findViewById(R.id.constraint_gastos);
        constraint_hotel = rootView.findViewById(R.id.constraint_hotel);
        textVersion = rootView.findViewById(R.id.tv_version);
        textVersion.setText("V.2.4.1");

        constraint_declaracion = rootView.findViewById(R.id.constraint_declaracion);
        constraint_genera = rootView.findViewById(R.id.constraint_genera);

        constraint_registroruc = rootView.findViewById(R.id.constraint_registroruc);
        constraint_ReporteTrib= rootView.findViewById(R.id.constraint_ReporteTrib);
        constraint_Modifica = rootView.findViewById(R.id.constraint_modifica);
        constraint_recibohe=rootView.findViewById(R.id.constraint_recibohe);
        constraint_statement_and_pay = rootView.findViewById(R.id.constraint_statement_and_pay);

        constraint_gastos.setOnClickListener(this);
        constraint_hotel.setOnClickListener(this);
        constraint_declaracion.setOnClickListener(this);
        constraint_genera.setOnClickListener(this);
        constraint_registroruc.setOnClickListener(this);
        constraint_ReporteTrib.setOnClickListener(this);
        constraint_Modifica.setOnClickListener(this);
        constraint_recibohe.setOnClickListener(this);
        constraint_statement_and_pay.setOnClickListener(this);

        // Clears the shared static rentaGeneral every time the menu view is built, so a value left
        // from an earlier flow is dropped.
        Constantes.rentaGeneral = null;

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        ((MainActivity)getActivity()).hideKeyboard(rootView);
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RentaViewModel.class);

        // Looked up through getActivity() because the toolbar belongs to the activity; the lookups
        // need the activity's view to exist already.
        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        imageSunat = toolbar.findViewById(R.id.img_sunat);
        textTitle = toolbar.findViewById(R.id.textTitle);
        textSubtitle = toolbar.findViewById(R.id.textSubtitle);
        ivRefresh=toolbar.findViewById(R.id.ivRefresh);
        ivNewDoc=toolbar.findViewById(R.id.ivNewDoc);
        ivHelp=toolbar.findViewById(R.id.ivhelp);
        imageMessage=toolbar.findViewById(R.id.ic_message);

        textSubtitle.setText(" ");

        ivDownload = toolbar.findViewById(R.id.menu_download);
        imageSunat.setImageResource(R.drawable.ic_sunat_menu);

        // Makes the logo ignore taps while this menu is showing.
        if(imageSunat.isClickable()){
            imageSunat.setClickable(false);
        }

        textTitle.setVisibility(View.GONE);
        ivDownload.setVisibility(View.INVISIBLE);
        textSubtitle.setVisibility(View.INVISIBLE);
        menuLeft=toolbar.findViewById(R.id.menu_left);
        menuLeft.setVisibility(View.VISIBLE);
        ivShared=toolbar.findViewById(R.id.menu_shared);
        ivPdf=toolbar.findViewById(R.id.menu_pdf);
        ivShared.setVisibility(View.GONE);
        ivPdf.setVisibility(View.GONE);
        btnMailBox=toolbar.findViewById(R.id.btnMailBox);
        btnMailBox.setVisibility(View.VISIBLE);

        ivRefresh.setVisibility(View.GONE);
        ivNewDoc.setVisibility(View.GONE);
        ivHelp.setVisibility(View.GONE);

        // Called only after the toolbar has been set up.
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails for any activity other than MainActivity; the exception is rethrown
            // with the context added to its message.
            changeFrag = (MainActivity)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + "must implement LogoutUser");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onClick hides the mailbox button when leaving the menu, so it is shown again here each
        // time the menu returns. Constantes.regresar is reset to false.
        btnMailBox.setVisibility(View.VISIBLE);
        imageMessage.setImageResource(R.drawable.ic_buzon);
        imageMessage.setVisibility(View.VISIBLE);
        Constantes.regresar = false;

    }

    @Override
    public void onClick(View v) {
        // onClick_enter and onClick_exit bracket the click for Dynatrace; the catch makes sure
        // exit still runs when a branch throws, and then rethrows the same Throwable.
        Callback.onClick_enter(v);
        try { switch (v.getId() ) {

            case R.id.constraint_hotel:
                // Renames the current Dynatrace user action and attaches a resource id as a
                // reported value.
                Dynatrace.modifyUserAction(builder -> {
                    builder.setActionName("HOTELES Y RESTAURANTES : CLICK  MENU PRINCIPAL");
                    builder.reportValue("HOTELES Y RESTAURANTES :  ID OPCIÓN", R.id.constraint_hotel);
                });

                // Opens without any token check.
                changeFrag.goConsultar(1);
                break;
            case R.id.constraint_gastos:
                Dynatrace.modifyUserAction(builder -> {
                    builder.setActionName("TUS GASTOS DEDUCIBLES : CLICK  MENU PRINCIPAL");
                    builder.reportValue("TUS GASTOS DEDUCIBLES  :  ID OPCIÓN", R.id.constraint_gastos);
                });
                // When the token has expired, login starts and the tile is not opened here;
                // otherwise goGastos runs directly.
                if (Utilitario.isTokenExpired(v.getContext())) {
                    Intent intent = new Intent(v.getContext(), AuthenticatorSunatActivity.class);
                    startActivityForResult(intent, PICK_GASTOS);
                } else {
                    changeFrag.goGastos(1);

                }
                break;
            // Annual rent runs no token check and bypasses changeFrag: it replaces content_frame
            // with a new RentaAnualFragment, and addToBackStack(null) lets Back return to this
            // menu.
            case R.id.constraint_declaracion:
                Dynatrace.modifyUserAction(builder -> {
                    builder.setActionName("RENTA ANUAL : CLICK  MENU PRINCIPAL");
                    builder.reportValue("RENTA ANUAL :  ID OPCIÓN", R.id.constraint_declaracion);
                });
                // 1) Captura el contexto
                AppCompatActivity activity = (AppCompatActivity) rootView.getContext();
                // 2) Crea el fragmento
                RentaAnualFragment fragment = new RentaAnualFragment();
                // 3) Realiza el reemplazo e incluye el fragmento en la pila hacia atrás
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                break;

            case R.id.constraint_genera:
                Dynatrace.modifyUserAction(builder -> {
                    builder.setActionName("GENERA TU CLAVE SOL : CLICK  MENU PRINCIPAL");
                    builder.reportValue("GENERA TU CLAVE SOL :  ID OPCIÓN", R.id.constraint_genera);
                });
                // Generating the access key and RUC registration open directly, without a token
                // check.
                changeFrag.goGenera(1);
                break;

            case R.id.constraint_registroruc:
                Dynatrace.modifyUserAction(builder -> {
                    builder.setActionName("INSCRIPCION AL RUC : CLICK  MENU PRINCIPAL");
                    builder.reportValue("INSCRIPCION AL RUC :  ID OPCIÓN", R.id.nav_registroruc);
                });
                changeFrag.gorRegistroRuc(1);
                break;

            case R.id.constraint_ReporteTrib:
                Dynatrace.modifyUserAction(builder -> {
                    builder.setActionName("REPORTE TRIBUTARIO PARA TERCEROS : CLICK  MENU PRINCIPAL");
                    builder.reportValue("REPORTE TRIBUTARIO PARA TERCEROS :  ID OPCIÓN", R.id.constraint_registroruc);
                });

                // Same token check as the expenses tile, with its own request code.
                if (Utilitario.isTokenExpired(v.getContext())) {
                    Intent intent = new Intent(v.getContext(), AuthenticatorSunatActivity.class);
                    startActivityForResult(intent, PICK_REPORTE_TRIBUTARIO);
                } else {
                    changeFrag.goReporteTributario(1);
                }
                break;

            case R.id.constraint_modifica:
                Dynatrace.modifyUserAction(builder -> {
                    builder.setActionName("VALIDA TUS DATOS DE CONTACTO : CLICK  MENU PRINCIPAL");
                    builder.reportValue("VALIDA TUS DATOS DE CONTACTO :  ID OPCIÓN", R.id.constraint_registroruc);
                });
                // Same token check, tagged with PICK_MODIFICA_DATOS.
                if (Utilitario.isTokenExpired(v.getContext())) {
                    Intent intent = new Intent(v.getContext(), AuthenticatorSunatActivity.class);
                    startActivityForResult(intent, PICK_MODIFICA_DATOS);
                } else {
                    changeFrag.goModifica(1);

                }
                break;

            case R.id.constraint_recibohe:
                Dynatrace.modifyUserAction(builder -> {
                    builder.setActionName("RECIBO POR HONORARIO ELECTRONICO : CLICK  MENU PRINCIPAL");
                    builder.reportValue("RECIBO POR HONORARIO ELECTRONICO :  ID OPCIÓN", R.id.constraint_recibohe);
                });
                // Same token check, tagged with PICK_RECIBO.
                if (Utilitario.isTokenExpired(v.getContext())) {
                    Intent intent = new Intent(v.getContext(), AuthenticatorSunatActivity.class);
                    startActivityForResult(intent, PICK_RECIBO);
                }else {
                    changeFrag.goReciboMenu(1);
                }
                break;

            case R.id.constraint_statement_and_pay:
                Dynatrace.modifyUserAction(builder -> {
                    builder.setActionName("DECLARACIONES Y PAGOS : CLICK  MENU PRINCIPAL");
                    builder.reportValue("DECLARACIONES Y PAGOS :  ID OPCIÓN", R.id.constraint_statement_and_pay);
                });
                if (Utilitario.isTokenExpired(v.getContext())) {
                    Intent intent = new Intent(v.getContext(), AuthenticatorSunatActivity.class);
                    // Unlike the other tiles, the login is started from the activity, so its
                    // result goes to the activity's onActivityResult rather than this fragment's.
                    requireActivity().startActivityForResult(intent, PICK_STATEMENT_AND_PAY);
                }else {
                    changeFrag.goPaymentSlips(1);
                }
                break;


            default:
                break;
        }
            // Runs after every click, including ids that match no case; onResume shows the button
            // again.
            btnMailBox.setVisibility(View.GONE);
            Callback.onClick_exit();
        } catch (Throwable th) {
            Callback.onClick_exit();
            throw th;
        }
    }

    /**
     * Observes the parameter fetch. When data is true, a user RUC that is not null and does not
     * start with "20" goes straight to the rent history. A RUC that starts with "20", or a null
     * RUC, is checked against the local list fetched with key "R06". If data is not true, error
     * codes come first, then a throwable; if neither is set, nothing happens and the progress
     * dialog stays up.
     */
    public void cargaParametros(LiveData<ParametroResponse> responseLiveData) {

        responseLiveData.observe(this, parametroResponse -> {

            ErrorGeneral error = parametroResponse.getErrorGeneral();
            Throwable throwable = parametroResponse.getError();

            UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());

            // getData() is a Boolean, so it is checked for null before unboxing.
            if (parametroResponse.getData() != null && parametroResponse.getData()) {
                ((MainActivity)getActivity()).hideProgressDialog();

                if (usuarioBean.getNumRUC() != null && !usuarioBean.getNumRUC().startsWith("20")) {
                    ((MainActivity)getActivity()).hideProgressDialog();
                    changeFrag.goMiHistorialRentas(1);

                } else {
                    loadListaRucsLocal(viewModel.getListaRucs("R06"));
                }

            } else if (error != null) {

                ((MainActivity) getActivity()).hideProgressDialog();
                // "500" shows a toast and goes to goindice; "404" only shows the 404 error; "401"
                // only goes to goindice; any other code does both.
                if (error.getCod().equals("500")) {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    Toast.makeText(getContext(),
                            "Ocurrió un error, intentar más tarde",
                            Toast.LENGTH_LONG).show();
                    ((MainActivity)getActivity()).goindice();

                } else if (error.getCod().equals("404")) {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    ((MainActivity)getActivity()).showError404();

                } else if (error.getCod().equals("401")) {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    ((MainActivity)getActivity()).goindice();

                } else {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    ((MainActivity)getActivity()).showError404();
                    ((MainActivity)getActivity()).goindice();
                }
            } else if (throwable != null) {
                ((MainActivity) getActivity()).hideProgressDialog();
                ((MainActivity)getActivity()).showError404();
                ((MainActivity)getActivity()).goindice();
            }
        });
    }


    /**
     * Reads the user once, before observing, and uses it in every emission. Which path runs
     * depends only on whether parametria is null: when it is null an errorServices toast appears,
     * whatever the error and throwable hold.
     */
    private void validaFechaPresentacion(LiveData<ParametriaResponse> parametriaResponseLiveData) {

        final UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());

        parametriaResponseLiveData.observe(this, parametriaResponse -> {

            Parametria parametria = parametriaResponse.getParametria();
            ErrorGeneral error = parametriaResponse.getErrorGeneral();
            Throwable throwable = parametriaResponse.getError();

            if (parametria != null) {

                if (parametria.isEsPresentacion()) {

                    // The second argument joins login and ticket with a hyphen, so login "ABC" and
                    // ticket "123" give "ABC-123".
                    cargaParametros(viewModel.getParametros(Utilitario.getTokenUsuario(getContext()),
                            usuarioBean.getLogin() + "-" + usuarioBean.getTicket()));

                } else {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    // When submission is not open yet, the dialog shows the fiscal year and the
                    // start date taken from Utilitario.
                    Utilitario.showInformationDialog(getContext(), "Renta Anual "
                            + Utilitario.getEjercicio(getContext()) + " – Personas", "Este formulario estará disponible a partir del " +
                            Utilitario.getFechaIniVigPres(getContext()) + ".");
                }

            } else {
                ((MainActivity) getActivity()).hideProgressDialog();
                Toast.makeText(getContext(),
                        getString(R.string.errorServices),
                        Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Looks for the user's RUC in the locally stored list; a match opens the rent history,
     * otherwise the negative welcome screen is shown.
     */
    private void loadListaRucsLocal(LiveData<ParametroResponse> listaRucs) {

        final  UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());


        listaRucs.observe(this, parametroResponse -> {

            // Stays true unless the user's RUC is found in the local list
            boolean rucNoRegistrado = true;

            // When the model or its list is null, the loop is skipped, the flag stays true and the
            // negative welcome is shown.
            ParametroModel parametroModel = parametroResponse.getParametroModel();

            if(parametroModel != null && parametroResponse.getParametroModel().listaParametro != null) {

                // The loop does not break, so a RUC that appears twice in the list calls
                // goMiHistorialRentas twice.
                for(ParametroDetalleModel rucLocal : parametroResponse.getParametroModel().listaParametro) {

                    // A null user RUC never matches. A null list
                    // item value never matches.
                    if (usuarioBean.getNumRUC() != null && usuarioBean.getNumRUC().equals(rucLocal.getVal())) {

                        ((MainActivity) getActivity()).hideProgressDialog();
                        rucNoRegistrado = false;
                        changeFrag.goMiHistorialRentas(1);
                    }
                }

            }

            // Also covers an empty list: no iteration clears the flag, so the negative welcome
            // screen appears.
            if(rucNoRegistrado){

                ((MainActivity) getActivity()).hideProgressDialog();
                ((MainActivity)getActivity()).showBienvenidaNegativa();

            }

        });
    }

}
