/*
 * Shows the signed-in taxpayer's deductible expense records in a RecyclerView. The user can open a
 * record's detail sheet, select and delete records, page through more results, download the list
 * as Excel or PDF, and move to the filter or registration screens. onCreate reads what a previous
 * screen passed: a ready list, filters, a month parameter, a server date and a button flag.
 * onActivityCreated sets up the activity's shared toolbar and calls initView, which either fetches
 * the server date and a form parameter first or reuses the passed values, then calls
 * buscarGastosInicial; in parallel it queries the interbank account and two alert services.
 * Deletion goes from the toolbar delete icon through a confirmation dialog to
 * eliminarGastosDeducibles and callGastosEliminar, whose success reloads the list; itemList,
 * mAdapter, the filter strings and the paging flags are shared by all these callbacks, which run
 * on the main thread.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.CuentaInterbancaria;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Data;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Documentos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Excel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Gastos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.GastosDeduciblesDetalle;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Item;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListadoParamFormulario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Pdf;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters.GastosDeduciblesAdapter;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.dialogs.RentaAlertaDialog;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.sheets.DescargasBottomSheetDialog;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.sheets.GastosDeduciblesBottomSheetialog;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.GastosDeduciblesViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RentaViewModel;

import timber.log.Timber;

/**
 * Receives onClickExcel and onClickPdf from DescargasBottomSheetDialog, for which it registers
 * itself in the download click handler, and handles taps on the disabled floating button through
 * onClick. The injected viewModelFactory must be set before initView runs, since both view models
 * are built from it.
 */
public class GastosDeduciblesFragment extends BaseFragment implements Injectable, DescargasBottomSheetDialog.BottomSheetListener,
        View.OnClickListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Argument key for the serialized list of rows another screen passes in; onCreate wraps it in
     * filtroDocumentos so the list can be shown without a new query.
     */
    private static final String mParamFiltro = "ListaDocumentoDevoluciones";
    /**
     * Argument key for the expense-type filter; initView overwrites the value read under it when
     * Utilitario.getEjercicio returns one of two specific years.
     */
    private static final String gastosParamFiltro = "GastosParamFiltro";
    /**
     * Argument key for the month filter, whose value is later sent as the month argument of the
     * paging and post-delete queries.
     */
    private static final String mesesParamFiltro = "MesesParamFiltro";
    private final boolean visible = false;
    /**
     * Gets a Data object only in onCreate when arguments exist. buscarGastosInicial tests
     * getData() for null to choose between a fresh query (null) and the passed or post-delete list
     * (non-null), so this object switches between the two display paths.
     */
    private final Documentos filtroDocumentos = new Documentos();
    /**
     * Injected before the view is used; both view models in initView and the two download handlers
     * are obtained from this factory.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.rv_gastos)
    RecyclerView rvGastos;
    @BindView(R.id.floating_action_button_gastos)
    ImageView floating_action_btn_gastos;
    @BindView(R.id.floating_action_button_gastosDisabled)
    ImageView floating_action_btn_gastosDisabled;
    @BindView(R.id.ll_filtro)
    LinearLayout ll_filtro;
    @BindView(R.id.tv_noHayInfo)
    TextView tv_noHayInfo;
    Unbinder unbinder;
    @BindView(R.id.txt_numCCI)
    TextView textNumCCI;
    @BindView(R.id.iv_info)
    ImageView iv_info;
    /**
     * Replaced by a new adapter on every load; loadMoreItems appends to, and adapterEliminar
     * reconfigures, whichever adapter is current, so both expect a load to have set it first.
     */
    private GastosDeduciblesAdapter mAdapter;
    private OnFragmentInteractionListener mListener;
    private View view;
    private Toolbar toolbar;
    private ImageView imageSunat;
    private TextView textTitle;
    private ImageView ivDownload;
    private ImageView help;
    private TextView textSubtitle;
    private ImageView ivLeft;
    private ImageView ic_delete;
    private View toastLayout;
    private TextView toastText;
    /**
     * Rows currently shown. The delete icon handler splits this list by selection, and every
     * onItemClickCheck scans it to decide whether the delete icon stays visible; each load assigns
     * it from the same response it hands to the adapter.
     */
    private List<Item> itemList = new ArrayList<>();
    private GastosDeduciblesViewModel viewModel;
    private RentaViewModel rentaViewModel;
    /**
     * True while loadMoreItems waits for a page, and the scroll listener requests nothing while it
     * is set. It is cleared only when a page arrives.
     */
    private boolean mIsLoading = false;
    /**
     * When true the scroll listener stops asking for pages. buscarGastosInicial sets it for the
     * passed-list and post-delete paths, and loadMoreItems sets it whenever a page's row count
     * differs from pageSize.
     */
    private boolean mIsLastPage = false;
    /**
     * Rows per page requested by loadMoreItems, sent as text; a reply with exactly this many rows
     * means another page may follow.
     */
    final int pageSize = 10;
    /**
     * Last page requested. It starts at 1 because the first query asks for page "1"; loadMoreItems
     * increments before requesting, so its first request is page 2. onResume resets it to 1 before
     * reloading.
     */
    private int mCurrentPage = 1;
    /**
     * Year sent by loadMoreItems. initView sets it from the form parameter, and the fresh-query
     * path of buscarGastosInicial, which runs afterwards, replaces it with the device year.
     */
    String añoFiltro = "";
    /**
     * Set true by the server-date callback when validarFechaBotonFloating accepts the date; the
     * floating button then shows an information dialog instead of opening the registration screen.
     */
    private boolean fechaCaduca = false;
    /**
     * Server-date year as text, written by validarFechaBotonFloating and read by the floating
     * button's dialog, which shows it minus one.
     */
    private String anio;
    /**
     * Month filter: it comes from arguments, may be replaced from the form parameter and is
     * replaced again by the fresh-query path; loadMoreItems and the post-delete query send
     * whatever value it holds at that moment.
     */
    String mesFiltro = "";
    String anioParametro = "";
    String mesParametro = "";
    /**
     * Comma-separated expense-type codes sent by loadMoreItems and by the post-delete query.
     */
    String tipoGastoFiltro = "";
    /**
     * Row index the list scrolls to in adapterEliminar after the user cancels a deletion; the
     * delete icon handler writes it while walking the selected rows.
     */
    Integer ultimoRegistroEliminado = 0;
    private final boolean showDialogItemList = true;
    private final boolean showDialogCCI = true;
    /**
     * Set by callGastosEliminar before it reloads. It only has an effect when filtroDocumentos has
     * data: buscarGastosInicial then re-queries instead of redrawing the passed list. The
     * fresh-query path sets it back to false.
     */
    private boolean busquedaPostDelete = false;
    /**
     * Becomes true when Utilitario.activarOpcionesGastoDeducibles accepts the server date, or is
     * taken from the arguments. It decides whether the floating button gets its navigation
     * listener, is passed to every adapter, and is forwarded to the filter and registration
     * screens.
     */
    private boolean botonDeshabilitado = false;
    /**
     * Server date, null until it is passed in or fetched. It is formatted with simpleDateFormat
     * for child screens and parsed in onCreate with the same yyyy-MM-dd pattern, so the value
     * survives the trip between screens.
     */
    private Date fechaServidorParametro = null;
    /**
     * Parses the server's date text and formats the date passed on to other screens; both sides
     * use yyyy-MM-dd, so a parsed date has no time part and lands on midnight.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set in onPause so that onResume reloads only after a pause. On the first resume nothing
     * extra runs, since initView already loads the list.
     */
    private boolean returningToApp = false;

    public GastosDeduciblesFragment() {

    }

    /**
     * Reads everything a previous screen passed. With no arguments every filter keeps its default
     * and filtroDocumentos keeps a null Data, which makes buscarGastosInicial run a fresh query.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            List<List<Item>> filtrodocumentosList = new ArrayList<>();
            List<Item> parametro = (List<Item>) getArguments().getSerializable(mParamFiltro);
            filtrodocumentosList.add(parametro);
            // Giving filtroDocumentos a Data object sends buscarGastosInicial into the passed-list
            // path. This holds even when the serialized list is missing and the items end up null,
            // in which case the no-information view is shown.
            Data data = new Data();
            filtroDocumentos.setData(data);
            filtroDocumentos.getData().setItems((List<Item>) getArguments().getSerializable(mParamFiltro));

            mesFiltro = getArguments().getString(mesesParamFiltro);
            tipoGastoFiltro = getArguments().getString(gastosParamFiltro);
            mesParametro = getArguments().getString("mesesParametro");
            // Bundle.getBoolean returns false when the key is absent, so a screen that does not
            // pass the flag leaves the options off.
            botonDeshabilitado = getArguments().getBoolean("botonDeshabilitadoParametro");
            String dateString = getArguments().getString("fechaServidorParametro");
            // This fragment and its sibling screens write the text with yyyy-MM-dd, the same
            // pattern used to parse it here; a missing key leaves the date null.
            if (dateString != null) {
                fechaServidorParametro = Utilitario.ConvertToDate(dateString, "yyyy-MM-dd");
            } else {
                fechaServidorParametro = null;
            }
        }
    }

    /**
     * Runs after onCreateView, so the bound views exist. It takes the icons from the activity's
     * shared toolbar, sets their visibility for this screen and then calls initView, which uses
     * those toolbar views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar belongs to the activity, so its views are found through getActivity() rather
        // than this fragment's own layout.
        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        toolbar.setBackgroundColor(getResources().getColor(R.color.toolBar));
        imageSunat = toolbar.findViewById(R.id.img_sunat);
        help = (ImageView) toolbar.findViewById(R.id.ic_help);
        textTitle = toolbar.findViewById(R.id.textTitle);
        ivDownload = toolbar.findViewById(R.id.menu_download);
        ivLeft = toolbar.findViewById(R.id.menu_left);
        textSubtitle = toolbar.findViewById(R.id.textSubtitle);
        ic_delete = toolbar.findViewById(R.id.ic_delete);
        rvGastos.setVisibility(View.VISIBLE);
        tv_noHayInfo.setVisibility(View.GONE);
        textSubtitle.setVisibility(View.VISIBLE);
        imageSunat.setImageResource(R.drawable.ic_arrow_back);
        help.setVisibility(View.VISIBLE);
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText(R.string.title_gastos);
        ivDownload.setVisibility(View.VISIBLE);
        ic_delete.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        // Both floating buttons start hidden; initView shows the disabled one only when the server
        // date does not enable the options.
        floating_action_btn_gastos.setVisibility(View.INVISIBLE);
        floating_action_btn_gastosDisabled.setVisibility(View.INVISIBLE);
        // The disabled button is routed to onClick, which shows the registration deadline message.
        floating_action_btn_gastosDisabled.setOnClickListener(this);

        // Makes the toolbar's left image act as a back arrow for this screen; the flag in
        // Constantes is set before leaving, just as in the back callback below.
        if (!imageSunat.isClickable())
            imageSunat.setClickable(true);
        imageSunat.setOnClickListener(v -> {
            Constantes.gastosdeduc = true;
            getActivity().onBackPressed();
        });
        // Registered with the view lifecycle owner, so the callback is removed when this view is
        // destroyed and does not catch back presses meant for later screens; it pops the fragment
        // back stack directly.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Constantes.gastosdeduc = true;
                // Acción personalizada al presionar el botón "Atrás"
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        iv_info.setVisibility(View.VISIBLE);
        // Must come after the toolbar views are fetched, since initView sets listeners on
        // ivDownload, ic_delete and help.
        initView();


    }

    /**
     * Sets up data loading and every click handler. The list load takes one of two routes
     * depending on mesParametro. Three independent requests (interbank account, foreign-income
     * alert and afectaciones alert) start at once and update the screen as each reply arrives, in
     * any order.
     */
    private void initView() {

        Constantes.regresar = true;
        // Overrides the type filter by exercise year: "2024" gives "01,03,04,05", "2022" gives six
        // codes, and any other year keeps the value from the arguments.
        if(Utilitario.getEjercicio(this.getContext()).equals("2024")){
            tipoGastoFiltro = "01,03,04,05";
        }else if(Utilitario.getEjercicio(this.getContext()).equals("2022")) {
            tipoGastoFiltro = "01,03,04,05,07,08";
        }
        // The view's context is cast to AppCompatActivity; the alert dialogs below are shown
        // through its fragment manager.
        AppCompatActivity activity = (AppCompatActivity) view.getContext();
        // Both view models are scoped to this fragment, so onClickExcel and onClickPdf later get
        // the same GastosDeduciblesViewModel instance back.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GastosDeduciblesViewModel.class);

        rentaViewModel = new ViewModelProvider(this, viewModelFactory).get(RentaViewModel.class);

        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());


        // No month parameter means this screen was opened directly: the server date is fetched,
        // then the form parameter, and only then the list. With a parameter, the passed date and
        // flag are reused and the list loads at once.
        if(Utilitario.isNullOrBlank(mesParametro)){
            // The second argument is the user's login and ticket joined by "-", the same key later
            // sent for the form parameters.
            rentaViewModel.getServidorFecha(Utilitario.getTokenUsuario(this.getContext()), usuarioBean.getLogin()+"-"+usuarioBean.getTicket()).observe(getViewLifecycleOwner(), response ->
            {
                ErrorGeneral errorGeneralApi = response.getErrorGeneral();
                Throwable throwable = response.getError();

                // A reply with no date, or an empty one, falls through to the error checks; if it
                // carries no error either, nothing more happens and the list is not loaded.
                if (response.getServidorFecha() != null && !response.getServidorFecha().getFecha().equals("")) {
                    try {
                        // Llenar el obj.
                        fechaServidorParametro = simpleDateFormat.parse(response.getServidorFecha().getFecha());
                        Log.d("fechaServidorParametro:", String.valueOf(fechaServidorParametro));
                        // Se necesita la fecha actual del servidor para activar o desactivar las opciones del fragmento
                        if (Utilitario.activarOpcionesGastoDeducibles(fechaServidorParametro)) {
                            botonDeshabilitado = true;
                            floating_action_btn_gastos.setVisibility(View.INVISIBLE);
                            // Opens SeleccionRegistroGastosDeduciblesFragment in content_frame,
                            // added to the back stack so Back returns here. It passes the month
                            // parameter, flag and server date, so that screen can build this one
                            // again without fetching them.
                            floating_action_btn_gastos.setOnClickListener(v -> {
                                if(!fechaCaduca){
                                    AppCompatActivity appCompatActivity = (AppCompatActivity) v.getContext();
                                    Fragment dialogfrag = new SeleccionRegistroGastosDeduciblesFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mesesParametro", mesParametro);
                                    bundle.putBoolean("botonDeshabilitadoParametro", botonDeshabilitado);
                                    String formattedDate = simpleDateFormat.format(fechaServidorParametro);
                                    bundle.putString("fechaServidorParametro", formattedDate);
                                    dialogfrag.setArguments(bundle);


                                    appCompatActivity.getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.content_frame, dialogfrag).addToBackStack(null).commit();
                                }else{
                                    // Shown when fechaCaduca is true. anio was set by
                                    // validarFechaBotonFloating in this same callback before any
                                    // tap can happen, so an anio of 2000 gives a message naming
                                    // 1999.
                                    String fechaCaduca = "Si deseas registrar comprobantes para el ejercicio "+(Integer.parseInt(anio)-1)+", ingrésalo a través de la opción de Declaración de Renta Anual";
                                    final Dialog dialog = Utilitario.showInformationDialog(getContext(), "", fechaCaduca, getString(R.string.entendido),"");
                                    dialog.findViewById(R.id.btnAccept).setOnClickListener(v2 -> {
                                        dialog.dismiss();
                                    });
                                }

                            });
                        } else {
                            // Options not enabled: the active button stays hidden and disabled,
                            // and its visible disabled twin sends taps to onClick.
                            botonDeshabilitado = false;
                            ic_delete.setVisibility(View.GONE);
                            floating_action_btn_gastos.setVisibility(View.INVISIBLE);
                            floating_action_btn_gastosDisabled.setVisibility(View.VISIBLE);
                            floating_action_btn_gastos.setEnabled(false);
                        }
                        // Besides returning whether the date falls between February 1 and April
                        // 30, this call stores the year in anio and Constantes.ANIO_G_D, which the
                        // click handlers read later.
                        if(validarFechaBotonFloating(fechaServidorParametro)){
                            this.fechaCaduca = true;
                            // Greys out the active button; before API 23 (M) the tint comes from
                            // the older Resources.getColorStateList overload.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                floating_action_btn_gastos.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gris_c4c4c4)));
                            } else {
                                floating_action_btn_gastos.setBackgroundTintList(getResources().getColorStateList(R.color.gris_c4c4c4));
                            }
                        }

                        // Recuperando el listado de parámetros del formulario
                        rentaViewModel.getListadoParametroFormulario(usuarioBean.getLogin()+ "-" + usuarioBean.getTicket(),Utilitario.getTokenUsuario(getContext()), "R18").observe(getViewLifecycleOwner(), response2 ->
                        {
                            ((MainActivity) getActivity()).hideProgressDialog();

                            // Runs only after the server date was parsed, because the year and
                            // month derived below need fechaServidorParametro.
                            ArrayList<ListadoParamFormulario> listadoFormulario = response2.getListadoParamFormResponse();
                            ErrorGeneral errorGeneralApiParam = response2.getErrorGeneral();
                            Throwable throwableParam = response2.getError();

                            if (listadoFormulario != null) {
                                // Takes the first value of the first parameter and appends "/"
                                // before handing it to Utilitario; an empty list or an empty
                                // parameter list would throw here.
                                mesParametro = listadoFormulario.get(0).getListaParametro().get(0).getVal() + "/";
                                String anioGastoDeducible = Utilitario.obtenerAnioGastoDeducible(mesParametro, fechaServidorParametro);
                                añoFiltro = anioGastoDeducible;
                                String mesFiltroGastos = Utilitario.obtenerMesGastoDeducible(mesParametro, fechaServidorParametro);
                                this.mesFiltro = mesFiltroGastos;

                                // filtroDocumentos has no Data on this route, so the fresh-query
                                // branch runs, and it overwrites añoFiltro and mesFiltro with
                                // values computed from the device clock.
                                buscarGastosInicial(usuarioBean);


                            } else if (errorGeneralApiParam != null) {
                                // Every API error ends at goindice; a 401 that carries an error
                                // list is also logged first.
                                if ("401".equals(errorGeneralApiParam.getCod()) && errorGeneralApiParam.getErrors() != null) {
                                    Timber.w(errorGeneralApiParam.getCod().concat(":").concat(errorGeneralApiParam.getMsg() + "->"));
                                    ((MainActivity) getActivity()).goindice();
                                } else {
                                    ((MainActivity) getActivity()).goindice();
                                }
                            } else if (throwableParam != null) {
                                ((MainActivity) getActivity()).hideProgressDialog();
                                // A transport failure is logged, shown in a long toast and then
                                // also ends at goindice.
                                Timber.e(throwableParam.getMessage());
                                Toast.makeText(getContext(), throwableParam.getMessage(), Toast.LENGTH_LONG).show();
                                ((MainActivity) getActivity()).goindice();
                            }

                        });

                    } catch (ParseException e) {
                        // An unparseable date is only printed; no later request runs, so the list
                        // stays empty.
                        e.printStackTrace();
                    }
                } else if (errorGeneralApi != null) {

                    // Same handling as for the form-parameter reply: a 401 with errors is logged,
                    // and every error returns to goindice.
                    if ("401".equals(errorGeneralApi.getCod()) && errorGeneralApi.getErrors() != null) {
                        Timber.w(errorGeneralApi.getCod().concat(":").concat(errorGeneralApi.getMsg() + "->"));
                        ((MainActivity) getActivity()).goindice();
                    } else {
                        ((MainActivity) getActivity()).goindice();
                    }
                } else if (throwable != null) {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    Timber.e(throwable.getMessage());
                    Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                    ((MainActivity) getActivity()).goindice();
                }
            });


        }else{
            //Configuración para el control (Habilitar o deshabilitar botones)
            if (botonDeshabilitado) {
                // Reuses botonDeshabilitado from the arguments. The listener opens the
                // registration screen with the month, flag and date this fragment received, unless
                // fechaCaduca is set.
                floating_action_btn_gastos.setVisibility(View.INVISIBLE);
                floating_action_btn_gastos.setOnClickListener(v -> {
                    if(!fechaCaduca){
                        AppCompatActivity appCompatActivity = (AppCompatActivity) v.getContext();
                        Fragment dialogfrag = new SeleccionRegistroGastosDeduciblesFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("mesesParametro", mesParametro);
                        bundle.putBoolean("botonDeshabilitadoParametro", botonDeshabilitado);
                        String formattedDate = simpleDateFormat.format(fechaServidorParametro);
                        bundle.putString("fechaServidorParametro", formattedDate);
                        dialogfrag.setArguments(bundle);
                        appCompatActivity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_frame, dialogfrag).addToBackStack(null).commit();
                    }else {
                        String fechaCaduca = "Si deseas registrar comprobantes para el ejercicio AAAA-1, ingrésalo a través de la opción de Declaración de Renta Anual";
                        final Dialog dialog = Utilitario.showInformationDialog(getContext(), "", fechaCaduca,getString(R.string.entendido), "");
                        dialog.findViewById(R.id.btnAccept).setOnClickListener(v2 -> {
                            dialog.dismiss();
                        });
                    }
                });
            }else{

                // Without the flag both floating buttons stay hidden, so neither the registration
                // screen nor the deadline message can be reached from here.
                ic_delete.setVisibility(View.GONE);
                floating_action_btn_gastos.setVisibility(View.INVISIBLE);
                floating_action_btn_gastosDisabled.setVisibility(View.INVISIBLE);
                floating_action_btn_gastos.setEnabled(false);
            }

            // With arguments, filtroDocumentos has Data, so this shows the passed list, or
            // re-queries when a deletion has just succeeded.
            buscarGastosInicial(usuarioBean);
        }



        ((MainActivity) getActivity()).showDialogProgress();
        // Runs on both routes. Each showDialogProgress before a request is matched by a
        // hideProgressDialog in that request's observer.
        viewModel.consultarCuentaInterbancaria(Utilitario.getTokenUsuario(this.getContext()), usuarioBean.getNumRUC()).observe(getViewLifecycleOwner(), response ->
        {
            ((MainActivity) getActivity()).hideProgressDialog();

            List<CuentaInterbancaria> CuentasInterbancariasResponse = response.getCuentaInterbancaria();
            ErrorGeneral errorGeneralApi = response.getErrorGeneral();
            Throwable throwable = response.getError();

            // A null or empty reply shows the no-account message; a non-empty one shows only the
            // first account's code.
            if (CuentasInterbancariasResponse == null || CuentasInterbancariasResponse.size() == 0) {
                textNumCCI.setText(getString(R.string.msj_cci_vacio));
                textNumCCI.setVisibility(View.VISIBLE);

            }

            if (CuentasInterbancariasResponse != null) {
                if (CuentasInterbancariasResponse.size() != 0) {
                    textNumCCI.setText("");
                    textNumCCI.setText(CuentasInterbancariasResponse.get(0).getCodCuenta());
                }

            } else if (errorGeneralApi != null) {
                // Only a 401 leaves this screen; any other API error leaves the text as set above.
                if ("401".equals(errorGeneralApi.getCod())) {
                    ((MainActivity) getActivity()).goindice();
                }
            } else if (throwable != null) {
                ((MainActivity) getActivity()).hideProgressDialog();
                Timber.e(throwable.getMessage());
                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                ((MainActivity) getActivity()).goindice();
            }
        });

        // Builds two periods from the year before the current one. The integer subtraction happens
        // before the string join, so if añoActualMenosUno() returns 2000 the value is
        // "199913,199813".
        String periodoExcepcionRentas = Utilitario.añoActualMenosUno() - 1 + "13,"
                + (Utilitario.añoActualMenosUno() - 2) + "13";

        ((MainActivity) getActivity()).showDialogProgress();
        // The period list and the two code arguments are sent as given; a reply whose cod is "1"
        // shows its message in a RentaAlertaDialog.
        viewModel.consultarRentasExtranjeras(Utilitario.getTokenUsuario(this.getContext()), usuarioBean.getNumRUC(), periodoExcepcionRentas,"0705,0707","116").observe(getViewLifecycleOwner(), response ->
        {
            ((MainActivity) getActivity()).hideProgressDialog();

            Documentos RentasExtranjerasResponse = response.getDocumentos();
            ErrorGeneral errorGeneralApi = response.getErrorGeneral();
            Throwable throwable = response.getError();

            if (RentasExtranjerasResponse != null) {
                Bundle args = new Bundle();
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                RentaAlertaDialog modal = new RentaAlertaDialog();

                // Only cod "1" opens the dialog, and any other cod is ignored. The message is
                // passed under the "MSG" key that RentaAlertaDialog reads from its arguments.
                if (RentasExtranjerasResponse.getCod().equals("1")) {
                    String mensajeLimpio = RentasExtranjerasResponse.getMsg();
                    args.putString("MSG", mensajeLimpio);
                    modal.setArguments(args);
                    modal.show(ft, "dialog");
                }
            } else if (errorGeneralApi != null) {
                if ("401".equals(errorGeneralApi.getCod()) && errorGeneralApi.getErrors() != null) {
                    Timber.w(errorGeneralApi.getCod().concat(":").concat(errorGeneralApi.getMsg() + "->"));
                    ((MainActivity) getActivity()).goindice();
                } else {
                    ((MainActivity) getActivity()).goindice();
                }
            } else if (throwable != null) {
                ((MainActivity) getActivity()).hideProgressDialog();
                Timber.e(throwable.getMessage());
                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                ((MainActivity) getActivity()).goindice();
            }
        });

        ((MainActivity) getActivity()).showDialogProgress();
        // Same pattern as the foreign-income request: a reply with cod "1" shows its message in a
        // RentaAlertaDialog, and errors return to goindice.
        viewModel.consultarAfectaciones(Utilitario.getTokenUsuario(this.getContext()), usuarioBean.getNumRUC()).observe(getViewLifecycleOwner(), response ->
        {
            ((MainActivity) getActivity()).hideProgressDialog();

            Documentos AfectacionesResponse = response.getDocumentos();
            ErrorGeneral errorGeneralApi = response.getErrorGeneral();
            Throwable throwable = response.getError();

            if (AfectacionesResponse != null) {
                Bundle args = new Bundle();
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                RentaAlertaDialog modal = new RentaAlertaDialog();

                if (AfectacionesResponse.getCod().equals("1")) {
                    String mensajeLimpio = AfectacionesResponse.getMsg();
                    args.putString("MSG", mensajeLimpio);
                    modal.setArguments(args);
                    modal.show(ft, "dialog");
                }

            } else if (errorGeneralApi != null) {
                if ("401".equals(errorGeneralApi.getCod()) && errorGeneralApi.getErrors() != null) {
                    Timber.w(errorGeneralApi.getCod().concat(":").concat(errorGeneralApi.getMsg() + "->"));
                    ((MainActivity) getActivity()).goindice();
                } else {
                    ((MainActivity) getActivity()).goindice();
                }
            } else if (throwable != null) {
                ((MainActivity) getActivity()).hideProgressDialog();
                Timber.e(throwable.getMessage());
                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                ((MainActivity) getActivity()).goindice();
            }
        });

        // Opens the download sheet with this fragment as its listener, so the chosen option
        // arrives in onClickExcel or onClickPdf.
        ivDownload.setOnClickListener(v -> {
            DescargasBottomSheetDialog customDialog = new DescargasBottomSheetDialog();
            customDialog.setOnChooseReasonListener(this);
            customDialog.show(getFragmentManager(), "descargasBottomSheetDialog");
        });

        // Opens GastosFiltroFragment with the same three arguments the registration screen gets;
        // here a null server date is passed as null instead of being formatted.
        ll_filtro.setOnClickListener(v -> {
            AppCompatActivity activity1 = (AppCompatActivity) v.getContext();
            Fragment dialogfrag = new GastosFiltroFragment();
            Bundle bundle = new Bundle();
            bundle.putString("mesesParametro", mesParametro);
            bundle.putBoolean("botonDeshabilitadoParametro", botonDeshabilitado);
            String formattedDate = fechaServidorParametro != null ? simpleDateFormat.format(fechaServidorParametro) : null;
            bundle.putString("fechaServidorParametro", formattedDate);
            dialogfrag.setArguments(bundle);
            activity1.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, dialogfrag).addToBackStack(null).commit();
        });

        // Splits itemList by selection into new Item copies: unselected rows go to deleteItemsTrue
        // and selected ones to deleteItems. For rows [A unselected, B selected], deletedItems
        // receives ([A], [B]), and B is the row eliminarGastosDeducibles deletes. With nothing
        // selected an information dialog appears instead.
        ic_delete.setOnClickListener(v -> {
            Integer position = 0;
            if (itemList != null) {

                List<Item> deleteItemsTrue = new ArrayList<>();
                List<Item> deleteItems = new ArrayList<>();

                // Copies are built field by field, so the later requests do not hold the adapter's
                // own Item objects.
                for (int o = 0; o < itemList.size(); o++) {
                    if (itemList.get(o).getIsSelected() == false) {
                        Item item2 = new Item();
                        item2.setRazonSocial(itemList.get(o).getRazonSocial());
                        item2.setTipoDocumento(itemList.get(o).getTipoDocumento());
                        item2.setSerie(itemList.get(o).getSerie());
                        item2.setDocumento(itemList.get(o).getDocumento());
                        item2.setTipoGasto(itemList.get(o).getTipoGasto());
                        item2.setDesGasto(itemList.get(o).getDesGasto());
                        item2.setFecEmision(itemList.get(o).getFecEmision());
                        item2.setCodMoneda(itemList.get(o).getCodMoneda());
                        item2.setSimbolo(itemList.get(o).getSimbolo());
                        item2.setCodMoneda(itemList.get(o).getCodMoneda());
                        item2.setMontoBase(itemList.get(o).getMontoBase());
                        item2.setMontoDeduccion(itemList.get(o).getMontoDeduccion());
                        item2.setIndInconsistencia(itemList.get(o).getIndInconsistencia());
                        item2.setDescInconsistencia(itemList.get(o).getDescInconsistencia());
                        item2.setRazonSocial(itemList.get(o).getRazonSocial());
                        item2.setCoddocModif(itemList.get(o).getCoddocModif());
                        item2.setNumRucEmisor(itemList.get(o).getNumRucEmisor());
                        item2.setIsSelected(itemList.get(o).getIsSelected());
                        deleteItemsTrue.add(item2);

                        Log.e("GASTOS delete", " delete position: ->" + position);
                    } else {
                        Item item2 = new Item();
                        item2.setRazonSocial(itemList.get(o).getRazonSocial());
                        item2.setTipoDocumento(itemList.get(o).getTipoDocumento());
                        item2.setSerie(itemList.get(o).getSerie());
                        item2.setDocumento(itemList.get(o).getDocumento());
                        item2.setTipoGasto(itemList.get(o).getTipoGasto());
                        item2.setDesGasto(itemList.get(o).getDesGasto());
                        item2.setFecEmision(itemList.get(o).getFecEmision());
                        item2.setCodMoneda(itemList.get(o).getCodMoneda());
                        item2.setSimbolo(itemList.get(o).getSimbolo());
                        item2.setCodMoneda(itemList.get(o).getCodMoneda());
                        item2.setMontoBase(itemList.get(o).getMontoBase());
                        item2.setMontoDeduccion(itemList.get(o).getMontoDeduccion());
                        item2.setIndInconsistencia(itemList.get(o).getIndInconsistencia());
                        item2.setDescInconsistencia(itemList.get(o).getDescInconsistencia());
                        item2.setRazonSocial(itemList.get(o).getRazonSocial());
                        item2.setCoddocModif(itemList.get(o).getCoddocModif());
                        item2.setNumRucEmisor(itemList.get(o).getNumRucEmisor());
                        item2.setIsSelected(itemList.get(o).getIsSelected());
                        deleteItems.add(item2);
                        ultimoRegistroEliminado = position++;
                    }

                    position++;
                }
                if (!deleteItems.isEmpty()) {
                    deletedItems(deleteItemsTrue, deleteItems);
                } else {
                    mensageInfo(getString(R.string.No_ingreso_dato));
                }

            }
        });

        // Explains the interbank account field in a one-button dialog.
        iv_info.setOnClickListener(v -> {
            mensageInfocci(getString(R.string.msj_info_cci));
        });

        // Opens a help web page in whatever app handles ACTION_VIEW for that link.
        help.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://renta.sellarel.gob.pe/personas/deduccion-adicional-para-rentas-de-trabajo");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

    }

    /**
     * Chooses one of three ways to fill the list. With no Data in filtroDocumentos it runs a fresh
     * query based on the device date. Otherwise it re-queries with the stored filters right after
     * a successful deletion, and in any other case shows the passed list unchanged. Each path
     * builds a new adapter with the same two click handlers, and the method ends by adding a
     * scroll listener that pages through loadMoreItems.
     */
    public void buscarGastosInicial(UsuarioBean usuarioBean) {
        // A new vertical layout manager is made on each call; the scroll listener added below
        // reads this one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvGastos.setLayoutManager(layoutManager);
        rvGastos.setHasFixedSize(true);

        if (filtroDocumentos.getData() == null) {

            busquedaPostDelete = false;

            ((MainActivity) getActivity()).showDialogProgress();

            textSubtitle.setText("Consulta "+Utilitario.obtenerAnioGastoDeducible(mesParametro, fechaServidorParametro));
            // The month is read from characters 3 to 5 of the device date written as dd/MM/yyyy.
            // Month 03 gives mesActual 3, which is below 5, so mesFiltro becomes "01,02,03,04";
            // month 07 gives just "07".
            SimpleDateFormat formatofecha = new SimpleDateFormat("dd/MM/yyyy");
            final Calendar c = Calendar.getInstance();
            final String strFecha = formatofecha.format(c.getTime());
            int mesActual = Integer.parseInt(strFecha.substring(3,5));
            // añoFiltro takes the device year, replacing any value set from the form parameter.
            String anioActual = String.valueOf(Utilitario.añoActual());
            añoFiltro = anioActual;
            if(mesActual<5){
                mesFiltro = "01,02,03,04";
            }else{
                mesFiltro = strFecha.substring(3,5);
            }

            // Requests page "1" with "10" rows and a fixed type list; tipoGastoFiltro is not sent
            // here.
            viewModel.consultarDocumentos(Utilitario.getTokenUsuario(this.getContext()), usuarioBean.getNumRUC(), anioActual, "01,03,04,05", mesFiltro, "1", "10").observe(getViewLifecycleOwner(), response ->
            {
                ((MainActivity) getActivity()).hideProgressDialog();

                Documentos DocumentosResponse = response.getDocumentos();
                ErrorGeneral errorGeneralApi = response.getErrorGeneral();
                Throwable throwable = response.getError();

                if (DocumentosResponse != null) {

                    itemList = DocumentosResponse.getData().getItems();
                    // For months 1 to 4 the previous year's December rows are fetched too, and
                    // gastosAnnoAnterior builds the adapter for the combined list, so this branch
                    // does not build one.
                    if (mesActual<5){
                        gastosAnnoAnterior(usuarioBean);

                    }else{
                        if (itemList == null || itemList.size() == 0) {

                            tv_noHayInfo.setVisibility(View.VISIBLE);
                            ivDownload.setVisibility(View.GONE);
                            rvGastos.setVisibility(View.GONE);

                        } else {

                            tv_noHayInfo.setVisibility(View.GONE);

                            rvGastos.setVisibility(View.VISIBLE);
                            ivDownload.setVisibility(View.VISIBLE);
                        }

                        // The adapter is given the response's row list; the check handler below
                        // scans itemList, which was assigned from the same response.
                        mAdapter = new GastosDeduciblesAdapter(getContext(), DocumentosResponse.getData().getItems(), 2, botonDeshabilitado);
                        rvGastos.setAdapter(mAdapter);

                        // onItemClick opens the detail sheet for the tapped row. onItemClickCheck
                        // stores the check on the row, then shows the delete icon if any row in
                        // itemList is selected and hides it when none is.
                        mAdapter.setOnItemClickListener(new GastosDeduciblesAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, Item Item) {
                                GastosDeduciblesBottomSheetialog customDialog = new GastosDeduciblesBottomSheetialog();

                                Bundle extraData = new Bundle();
                                extraData.putSerializable("item", Item);

                                customDialog.setArguments(extraData);
                                customDialog.show(getFragmentManager(), "gastosDeduciblesBottomSheetialog");
                            }

                            @Override
                            public void onItemClickCheck(View view, int position, Item item, Boolean bolean) {
                                item.setIsSelected(bolean);
                                boolean isSelect = false;

                                for (Item Item : itemList) {

                                    if (Item.getIsSelected()) {
                                        isSelect = true;
                                        ic_delete.setVisibility(View.VISIBLE);
                                        if (!botonDeshabilitado) {
                                            ic_delete.setEnabled(false);
                                        }
                                    }
                                }
                                if (!isSelect) {
                                    ic_delete.setVisibility(View.GONE);
                                }
                                Log.e("GASTOS prueba 1", "adapter position: -> " + item.getIsSelected() + " checked : " + bolean + " position: " + position);

                            }
                        });
                    }



                } else if (errorGeneralApi != null) {
                    // Only a 401 is handled; any other error leaves the screen as it was, with the
                    // progress dialog already hidden.
                    if ("401".equals(errorGeneralApi.getCod())) {
                        ((MainActivity) getActivity()).goindice();
                    }
                }
            });

        } else {
            // The subtitle shows the year Utilitario derives from the month parameter and the
            // server date.
            textSubtitle.setText("Consulta "+Utilitario.obtenerAnioGastoDeducible(mesParametro, fechaServidorParametro));
            if (busquedaPostDelete) {
                // After a deletion the whole filtered set is fetched at once, page "1" with "1000"
                // rows, using the stored type and month filters and the year derived from the
                // month parameter.
                viewModel.consultarDocumentos(Utilitario.getTokenUsuario(this.getContext()), usuarioBean.getNumRUC(), Utilitario.obtenerAnioGastoDeducible(mesParametro, fechaServidorParametro), tipoGastoFiltro, mesFiltro, "1", "1000").observe(getViewLifecycleOwner(), response ->
                        {
                            ((MainActivity) getActivity()).hideProgressDialog();

                            Documentos DocumentosResponse = response.getDocumentos();
                            ErrorGeneral errorGeneralApi = response.getErrorGeneral();
                            Throwable throwable = response.getError();

                            if (DocumentosResponse != null) {

                                itemList = DocumentosResponse.getData().getItems();

                                if (itemList == null || itemList.size() == 0) {

                                    tv_noHayInfo.setVisibility(View.VISIBLE);
                                    ivDownload.setVisibility(View.GONE);
                                    rvGastos.setVisibility(View.GONE);

                                } else {

                                    tv_noHayInfo.setVisibility(View.GONE);

                                    rvGastos.setVisibility(View.VISIBLE);
                                    ivDownload.setVisibility(View.VISIBLE);
                                }
                                rvGastos.setAdapter(null);

                                mAdapter = new GastosDeduciblesAdapter(getContext(), DocumentosResponse.getData().getItems(), 2, botonDeshabilitado);
                                rvGastos.setAdapter(mAdapter);

                                mAdapter.setOnItemClickListener(new GastosDeduciblesAdapter.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(View view, Item Item) {
                                        GastosDeduciblesBottomSheetialog customDialog = new GastosDeduciblesBottomSheetialog();

                                        Bundle extraData = new Bundle();
                                        extraData.putSerializable("item", Item);

                                        customDialog.setArguments(extraData);
                                        customDialog.show(getFragmentManager(), "gastosDeduciblesBottomSheetialog");
                                    }

                                    @Override
                                    public void onItemClickCheck(View view, int position, Item item, Boolean bolean) {

                                        item.setIsSelected(bolean);
                                        boolean isSelect = false;

                                        for (Item Item : itemList) {

                                            if (Item.getIsSelected()) {
                                                isSelect = true;
                                                ic_delete.setVisibility(View.VISIBLE);
                                                if (!botonDeshabilitado) {
                                                    ic_delete.setEnabled(false);
                                                }
                                            }
                                        }
                                        if (!isSelect) {
                                            ic_delete.setVisibility(View.GONE);
                                        }
                                        Log.e("GASTOS prueba 1", "adapter position: -> " + item.getIsSelected() + " checked : " + bolean + " position: " + position);

                                    }

                                });

                            } else if (errorGeneralApi != null) {
                                if ("401".equals(errorGeneralApi.getCod())) {
                                    ((MainActivity) getActivity()).goindice();
                                }
                            }
                        }

                );
            } else {
                // Shows the list passed in the arguments without any request; for a non-empty list
                // the views keep the visibility set in onActivityCreated.
                itemList = filtroDocumentos.getData().getItems();

                if (itemList == null || itemList.size() == 0) {

                    tv_noHayInfo.setVisibility(View.VISIBLE);
                    rvGastos.setVisibility(View.GONE);
                    ivDownload.setVisibility(View.GONE);
                }

                mAdapter = new GastosDeduciblesAdapter(getContext(), filtroDocumentos.getData().getItems(), 2, botonDeshabilitado);
                rvGastos.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(new GastosDeduciblesAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, Item Item) {
                        GastosDeduciblesBottomSheetialog customDialog = new GastosDeduciblesBottomSheetialog();

                        Bundle extraData = new Bundle();
                        extraData.putSerializable("item", Item);

                        customDialog.setArguments(extraData);
                        customDialog.show(getFragmentManager(), "gastosDeduciblesBottomSheetialog");
                    }

                    @Override
                    public void onItemClickCheck(View view, int position, Item item, Boolean bolean) {

                        item.setIsSelected(bolean);
                        boolean isSelect = false;

                        for (Item Item : itemList) {

                            if (Item.getIsSelected()) {
                                isSelect = true;
                                ic_delete.setVisibility(View.VISIBLE);
                                if (!botonDeshabilitado) {
                                    ic_delete.setEnabled(false);
                                }
                            }
                        }
                        if (!isSelect) {
                            ic_delete.setVisibility(View.GONE);
                        }
                        Log.e("GASTOS prueba 2", "adapter position: -> " + item.getIsSelected() + " checked : " + bolean + " position: " + position);

                    }
                });
            }

            // Set at once for both non-fresh paths, even while the post-delete request is still
            // pending, so scrolling never loads extra pages for these results.
            mIsLastPage = true;
        }

        // Asks for the next page on every scroll event after the first, as long as nothing is
        // loading and the last page has not been reached; an exception from loadMoreItems is
        // discarded.
        rvGastos.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private boolean isFirstCall = true; // Variable para rastrear la primera llamada

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // RecyclerView also calls onScrolled with zero deltas after a layout pass, so the
                // first call is skipped; otherwise page 2 would be requested as soon as the list
                // appears.
                if (isFirstCall) {
                    isFirstCall = false; // Marcar como no primera llamada después del primer llamado
                    return; // No hacer nada en el primer llamado
                }

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!mIsLoading && !mIsLastPage) {
                    try {
                        loadMoreItems();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Fetches the previous year's December page ("12", page "1", "10" rows) with a type list that
     * adds 07 and 08, appends it to itemList and builds the adapter for the combined list. It is
     * called only from the fresh-query path for months 1 to 4, after the current-year rows are
     * already in itemList.
     */
    private void gastosAnnoAnterior(UsuarioBean usuarioBean) {
        String anioAnterior = String.valueOf(Utilitario.añoActualMenosUno());
        viewModel.consultarDocumentos(Utilitario.getTokenUsuario(this.getContext()), usuarioBean.getNumRUC(), anioAnterior,
                "01,03,04,05,07,08",
                "12", "1", "10").observe(getViewLifecycleOwner(), response ->
                {
                    ((MainActivity) getActivity()).hideProgressDialog();

                    Documentos DocumentosResponse = response.getDocumentos();
                    ErrorGeneral errorGeneralApi = response.getErrorGeneral();
                    Throwable throwable = response.getError();

                    if (DocumentosResponse != null) {

                        // Rows are appended into the list returned by the first query, so the
                        // adapter receives the current-year rows followed by the December rows of
                        // the previous year. If the first query returned no list, an empty list is
                        // used instead.
                        if (itemList == null) {
                            itemList = new ArrayList<>();
                        }
                        // Example: 3 current-year rows plus 2 December rows give an itemList of 5,
                        // and the empty-state check below sees 5.
                        for (int i = 0; i < DocumentosResponse.getData().getItems().size(); i++) {
                            itemList.add(DocumentosResponse.getData().getItems().get(i));
                        }

                        if (itemList == null || itemList.size() == 0) {

                            tv_noHayInfo.setVisibility(View.VISIBLE);
                            ivDownload.setVisibility(View.GONE);
                            rvGastos.setVisibility(View.GONE);

                        } else {

                            tv_noHayInfo.setVisibility(View.GONE);

                            rvGastos.setVisibility(View.VISIBLE);
                            ivDownload.setVisibility(View.VISIBLE);
                        }

                        // Unlike the other paths, the adapter receives itemList itself, so
                        // onItemClickCheck scans exactly the rows the adapter was given.
                        mAdapter = new GastosDeduciblesAdapter(getContext(), itemList, 2, botonDeshabilitado);
                        rvGastos.setAdapter(mAdapter);

                        mAdapter.setOnItemClickListener(new GastosDeduciblesAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, Item Item) {
                                GastosDeduciblesBottomSheetialog customDialog = new GastosDeduciblesBottomSheetialog();

                                Bundle extraData = new Bundle();
                                extraData.putSerializable("item", Item);

                                customDialog.setArguments(extraData);
                                customDialog.show(getFragmentManager(), "gastosDeduciblesBottomSheetialog");
                            }

                            @Override
                            public void onItemClickCheck(View view, int position, Item item, Boolean bolean) {
                                item.setIsSelected(bolean);
                                boolean isSelect = false;

                                for (Item Item : itemList) {

                                    if (Item.getIsSelected()) {
                                        isSelect = true;
                                        ic_delete.setVisibility(View.VISIBLE);
                                        if (!botonDeshabilitado) {
                                            ic_delete.setEnabled(false);
                                        }
                                    }
                                }
                                if (!isSelect) {
                                    ic_delete.setVisibility(View.GONE);
                                }
                                Log.e("GASTOS prueba 1", "adapter position: -> " + item.getIsSelected() + " checked : " + bolean + " position: " + position);

                            }

                        });

                    } else if (errorGeneralApi != null) {
                        // Only a 401 is acted on; other errors leave the current-year rows
                        // undisplayed.
                        if ("401".equals(errorGeneralApi.getCod())) {
                            ((MainActivity) getActivity()).goindice();
                        }
                    }
                }
        );
    }

    /**
     * One-button information dialog with the accept label, used when the delete icon is tapped
     * with nothing selected.
     */
    private void mensageInfo(String mensajeNoInfo) {
        final Dialog dialog = Utilitario.showInformationDialog(getContext(), "", mensajeNoInfo, getString(R.string.aceptar), "");
        dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {
            dialog.dismiss();

        });
    }

    /**
     * Same dialog as mensageInfo but with the "understood" label, used for the interbank account
     * help.
     */
    private void mensageInfocci(String mensajeInfoCCI) {
        final Dialog dialog = Utilitario.showInformationDialog(getContext(), "", mensajeInfoCCI, getString(R.string.entendido), "");
        dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {
            dialog.dismiss();

        });
    }

    /**
     * Asks for confirmation. Accept passes both lists to eliminarGastosDeducibles, whose second
     * argument holds the rows to delete. Cancel clears the selection on every row of itemList and
     * resets the adapter through adapterEliminar.
     */
    private void deletedItems(List<Item> deleteItems, List<Item> itemEliminado) {
        String mensajeEliminado = getString(R.string.msj_gastos_eliminado);
        final Dialog dialog = Utilitario.showInformationDialog(getContext(), "", mensajeEliminado, getString(R.string.aceptar), getString(R.string.cancelar));
        dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {
            eliminarGastosDeducibles(deleteItems, itemEliminado);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (itemList != null) {
                for (Item item : itemList) {
                    item.setIsSelected(false);
                }
                adapterEliminar(itemList);
            }
            dialog.dismiss();
        });
    }

    /**
     * Called after a cancelled deletion: it calls selectAll on the adapter, hides the delete icon
     * and scrolls to ultimoRegistroEliminado. The click handlers are installed again, and this
     * version also puts "buttom" = 1 in the detail sheet's arguments, which the other handlers do
     * not.
     */
    private void adapterEliminar(List<Item> deleteList) {
        mAdapter.selectAll();
        ic_delete.setVisibility(View.GONE);
        rvGastos.smoothScrollToPosition(ultimoRegistroEliminado);


        mAdapter.setOnItemClickListener(new GastosDeduciblesAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Item Item) {
                GastosDeduciblesBottomSheetialog customDialog = new GastosDeduciblesBottomSheetialog();

                Bundle extraData = new Bundle();
                extraData.putSerializable("item", Item);
                extraData.putSerializable("buttom", 1);

                customDialog.setArguments(extraData);
                customDialog.show(getFragmentManager(), "gastosDeduciblesBottomSheetialog");
            }

            @Override
            public void onItemClickCheck(View view, int position, Item item, Boolean bolean) {
                item.setIsSelected(bolean);
                boolean isSelect = false;

                for (Item Item : itemList) {

                    if (Item.getIsSelected()) {
                        isSelect = true;
                        ic_delete.setVisibility(View.VISIBLE);
                        if (!botonDeshabilitado) {
                            ic_delete.setEnabled(false);
                        }
                    }
                }
                if (!isSelect) {
                    ic_delete.setVisibility(View.GONE);
                }
                Log.e("GASTOS prueba 3", "adapter position: -> " + item.getIsSelected() + " checked : " + bolean + " position: " + position);

            }
        });
    }

    /**
     * Shows the custom toast view inflated in onCreateView, so onCreateView must have run; the
     * text view inside it is updated before each show.
     */
    public void msgToast(String msj) {
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toastText.setText(msj);
        toast.show();
    }

    /**
     * Sorts the rows to delete by expense type into four detail lists, for 01, 03, 04 and 05; rows
     * of any other type are skipped. Each detail carries the exercise year, the issuer number, the
     * document code from obtenerCodigoTipoDocumento, the series and the number. For rows typed
     * [01, 04, 04] two requests go out: one with one detail for 01 and one with two details for
     * 04.
     */
    public void eliminarGastosDeducibles(List<Item> registrados, List<Item> itemEliminado) {
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());
        Map<String, Object> gastosRegistrar = new HashMap<>();
        List<GastosDeduciblesDetalle> detalle = new ArrayList<>();
        List<GastosDeduciblesDetalle> detalleGE = new ArrayList<>();
        List<GastosDeduciblesDetalle> detalleGT = new ArrayList<>();
        List<GastosDeduciblesDetalle> detalleGS = new ArrayList<>();

        for (Item i : itemEliminado) {

            if (i.getTipoGasto().equals("01")) {
                // The header keys are written again for every matching row; the indTipoGasto
                // written here is replaced by the group's code before each request.
                gastosRegistrar.put("accion", "0");
                gastosRegistrar.put("indTipoGasto", i.getTipoGasto());
                gastosRegistrar.put("numRucContribuyente", usuarioBean.getNumRUC());
                gastosRegistrar.put("codUsuario", usuarioBean.getUsuarioSOL());

                GastosDeduciblesDetalle detalleItem = new GastosDeduciblesDetalle();
                // Integer.parseInt throws if Utilitario returns a year that is not numeric, so the
                // month parameter and server date must already be set.
                detalleItem.setAnnEjercicio(Integer.parseInt(Utilitario.obtenerAnioGastoDeducible(mesParametro, fechaServidorParametro)));
                detalleItem.setNumDocEmisor(i.getNumRucEmisor());
                detalleItem.setCodTipComprob(obtenerCodigoTipoDocumento(i.getTipoDocumento()));
                detalleItem.setNumSerie(i.getSerie());
                detalleItem.setNumComprob(i.getDocumento());
                detalle.add(detalleItem);
            }

            if (i.getTipoGasto().equals("03")) {
                gastosRegistrar.put("accion", "0");
                gastosRegistrar.put("indTipoGasto", i.getTipoGasto());
                gastosRegistrar.put("numRucContribuyente", usuarioBean.getNumRUC());
                gastosRegistrar.put("codUsuario", usuarioBean.getUsuarioSOL());

                GastosDeduciblesDetalle detalleItem = new GastosDeduciblesDetalle();
                detalleItem.setAnnEjercicio(Integer.parseInt(Utilitario.obtenerAnioGastoDeducible(mesParametro, fechaServidorParametro)));
                detalleItem.setNumDocEmisor(i.getNumRucEmisor());
                detalleItem.setCodTipComprob(obtenerCodigoTipoDocumento(i.getTipoDocumento()));
                detalleItem.setNumSerie(i.getSerie());
                detalleItem.setNumComprob(i.getDocumento());
                detalleGE.add(detalleItem);
            }

            if (i.getTipoGasto().equals("04")) {
                gastosRegistrar.put("accion", "0");
                gastosRegistrar.put("indTipoGasto", i.getTipoGasto());
                gastosRegistrar.put("numRucContribuyente", usuarioBean.getNumRUC());
                gastosRegistrar.put("codUsuario", usuarioBean.getUsuarioSOL());

                GastosDeduciblesDetalle detalleItem = new GastosDeduciblesDetalle();
                detalleItem.setAnnEjercicio(Integer.parseInt(Utilitario.obtenerAnioGastoDeducible(mesParametro, fechaServidorParametro)));
                // A value of exactly 8 characters (a DNI) is sent as "01-" followed by it. Any
                // other length is sent unchanged.
                detalleItem.setNumDocEmisor(i.getNumRucEmisor().length() == 8 ? "01-" + i.getNumRucEmisor() : i.getNumRucEmisor());
                detalleItem.setCodTipComprob(obtenerCodigoTipoDocumento(i.getTipoDocumento()));
                detalleItem.setNumSerie(i.getSerie());
                detalleItem.setNumComprob(i.getDocumento());
                detalleGT.add(detalleItem);
            }

            if (i.getTipoGasto().equals("05")) {
                gastosRegistrar.put("accion", "0");
                gastosRegistrar.put("indTipoGasto", i.getTipoGasto());
                gastosRegistrar.put("numRucContribuyente", usuarioBean.getNumRUC());
                gastosRegistrar.put("codUsuario", usuarioBean.getUsuarioSOL());

                GastosDeduciblesDetalle detalleItem = new GastosDeduciblesDetalle();
                detalleItem.setAnnEjercicio(Integer.parseInt(Utilitario.obtenerAnioGastoDeducible(mesParametro, fechaServidorParametro)));
                detalleItem.setNumDocEmisor(i.getNumRucEmisor());
                detalleItem.setCodTipComprob(obtenerCodigoTipoDocumento(i.getTipoDocumento()));
                detalleItem.setNumSerie(i.getSerie());
                detalleItem.setNumComprob(i.getDocumento());
                detalleGS.add(detalleItem);
            }

        }
        // One delete request is sent for each non-empty group, in the order 01, 03, 04, 05. All of
        // them share the same map, and "detalle" and "indTipoGasto" are replaced before each call.
        if (detalle.size() != 0) {
            gastosRegistrar.put("detalle", detalle);
            gastosRegistrar.put("indTipoGasto", "01");
            callGastosEliminar(gastosRegistrar, registrados);
        }
        if (detalleGE.size() != 0) {
            gastosRegistrar.put("detalle", detalleGE);
            gastosRegistrar.put("indTipoGasto", "03");
            callGastosEliminar(gastosRegistrar, registrados);
        }

        if (detalleGT.size() != 0) {
            gastosRegistrar.put("detalle", detalleGT);
            gastosRegistrar.put("indTipoGasto", "04");
            callGastosEliminar(gastosRegistrar, registrados);
        }
        if (detalleGS.size() != 0) {
            gastosRegistrar.put("detalle", detalleGS);
            gastosRegistrar.put("indTipoGasto", "05");
            callGastosEliminar(gastosRegistrar, registrados);
        }

    }

    /**
     * Posts one delete request and handles its reply. A reply with cod "200" reloads the list with
     * busquedaPostDelete set, hides the delete icon and shows a success toast; when several groups
     * are sent, each success triggers its own reload and toast.
     */
    private void callGastosEliminar(Map<String, Object> gastosRegistrar, List<Item> registrados) {
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(this.getContext());
        viewModel.postEliminarGastosDeducibles(Utilitario.getTokenUsuario(this.getContext()),
                usuarioBean.getNumRUC(),
                gastosRegistrar).observe(getViewLifecycleOwner(), response -> {
            ((MainActivity) getActivity()).hideProgressDialog();

            Gastos gastosResponse = response.getGastosResponse();

            ErrorGeneral errorGeneralApi = response.getErrorGeneral();
            Throwable throwable = response.getError();

            if (gastosResponse != null) {
                String cod = gastosResponse.getCod();

                // Any other cod in a non-null reply is ignored without a message.
                if ("200".equals(cod)) {
                    busquedaPostDelete = true;
                    buscarGastosInicial(usuarioBean);
                    ic_delete.setVisibility(View.GONE);
                    msgToast(getString(R.string.toast_exito_eliminar2));

                }

            } else if (errorGeneralApi != null) {


                // A 401 returns to goindice; a 422 opens one dialog per returned error, so several
                // errors stack several dialogs.
                if ("401".equals(errorGeneralApi.getCod())) {
                    ((MainActivity) getActivity()).goindice();


                } else if ("422".equals(errorGeneralApi.getCod())) {

                    List<pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Error> errors = errorGeneralApi.getErrors();
                    for (pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Error e : errors) {

                        final Dialog dialog = Utilitario.showInformationDialog(getContext(), "",
                                e.getMsg(), getString(R.string.aceptar), "");

                        dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {
                            dialog.dismiss();


                        });

                    }
                }
            } else if (throwable != null) {
                ((MainActivity) getActivity()).hideProgressDialog();
                // A transport failure shows the generic service-error dialog.
                showDialogInfo(getString(R.string.servicio_error));
            }
        });
    }

    /**
     * One-button dialog with the "understood" label for any message.
     */
    public void showDialogInfo(String mensaje) {
        final Dialog dialog = Utilitario.showInformationDialog(getContext(), "", mensaje, getString(R.string.entendido), "");

        dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Maps the row's displayed document description back to the code the delete request needs, by
     * comparing it with string resources. Two descriptions map to "FV", and the others to "03",
     * "01" and "02". Text that matches none returns an empty string, and since the checks are not
     * chained, the last match wins.
     */
    private String obtenerCodigoTipoDocumento(String tipo) {
        String tipoDoc = "";

        if (tipo.equals(getString(R.string.Desccripcion_Gastos_Formulario)) || tipo.equals(getString(R.string.Desccripcion_Gastos_Formulario2)))
            tipoDoc = "FV";
        if (tipo.equals(getString(R.string.Desccripcion_Gastos_Boleta))) tipoDoc = "03";
        if (tipo.equals(getString(R.string.Desccripcion_Gastos_RHE))) tipoDoc = "01";
        if (tipo.equals(getString(R.string.Desccripcion_Gastos_RHF))) tipoDoc = "02";

        return tipoDoc;
    }

    /**
     * Loads the next page with the stored year, type and month filters and appends it to the
     * current adapter. The observer is tied to the fragment's lifecycle rather than the view's.
     */
    private void loadMoreItems() {

        mIsLoading = true;
        // Incremented before the request, so the first call asks for page 2.
        mCurrentPage += 1;
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(this.getContext());

        viewModel.consultarDocumentos(Utilitario.getTokenUsuario(this.getContext()), usuarioBean.getNumRUC(), añoFiltro, tipoGastoFiltro, mesFiltro, mCurrentPage + "", pageSize + "").observe(this, response -> {
            ((MainActivity) getActivity()).hideProgressDialog();

            Documentos DocumentosResponse = response.getDocumentos();
            ErrorGeneral errorGeneralApi = response.getErrorGeneral();
            Throwable throwable = response.getError();

            // A null reply returns before mIsLoading is cleared, so the scroll listener asks for
            // nothing more.
            if (DocumentosResponse == null) {
                return;
            }
            mAdapter.addAll(DocumentosResponse.getData().getItems());

            mIsLoading = false;
            // A page of 10 rows keeps paging on, while a page of 7 marks the end. The rows are
            // added before this check, so a short last page is still shown.
            mIsLastPage = pageSize != DocumentosResponse.getData().getItems().size();
        });

    }

    /**
     * Inflates the layout and binds the ButterKnife fields that onActivityCreated and every later
     * method use. The toast layout is also inflated here once and reused by msgToast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_gastos_deducibles, container, false);
        unbinder = ButterKnife.bind(this, view);
        toastLayout = inflater.inflate(R.layout.custom_toast_message, (ViewGroup) view.findViewById(R.id.rl_toast));
        toastText = toastLayout.findViewById(R.id.tv_titulo);

        return view;
    }

    /**
     * Forwards a URI to mListener when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * After a pause it resets paging to page 1 and runs buscarGastosInicial again for the current
     * user; errors during that reload are discarded. The help icon is shown again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(returningToApp){
            try {
                mCurrentPage = 1;
                buscarGastosInicial(Utilitario.getUsuarioBean(this.getContext()));
            }catch (Exception e){}
            returningToApp = false;
        }

        help.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the download sheet. Requests an Excel file for the year derived from the month
     * parameter and the server date, with the fixed type list, and hands the Base64 content to
     * storetoExcelandOpen under a random name.
     */
    @Override
    public void onClickExcel() {
        ((MainActivity) getActivity()).showDialogProgress();
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(this.getContext());
        // Returns the same view model instance initView created, because both are keyed to this
        // fragment's store.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GastosDeduciblesViewModel.class);
        viewModel.generarExcel(Utilitario.getTokenUsuario(this.getContext()), usuarioBean.getNumRUC(), Utilitario.obtenerAnioGastoDeducible(mesParametro, fechaServidorParametro), "01,03,04,05").observe(this, response -> {
            ((MainActivity) getActivity()).hideProgressDialog();
            if (response.getExcel() != null) {
                Excel excel = response.getExcel();
                // From Android 11 (R) the file is written without any permission check. Earlier
                // versions need both storage permissions; when either is missing they are
                // requested and nothing is written, so the user must pick the option again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The name is a random UUID with its dashes removed; storetoExcelandOpen adds
                    // a number and the extension.
                    storetoExcelandOpen(getContext(), excel.getData().getDocBase64(), UUID.randomUUID().toString().replace("-", ""));
                } else {
                    int permissionWrite = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int permissionRead = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permissionWrite != PackageManager.PERMISSION_GRANTED || permissionRead != PackageManager.PERMISSION_GRANTED)
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    else
                        storetoExcelandOpen(getContext(), excel.getData().getDocBase64(), UUID.randomUUID().toString().replace("-", ""));
                }
            } else
                Toast.makeText(getContext(), "No se encontro un archivo disponible", Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Same flow as onClickExcel, for a PDF opened through storetoPdfndOpen.
     */
    @Override
    public void onClickPdf() {
        ((MainActivity) getActivity()).showDialogProgress();
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(this.getContext());
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GastosDeduciblesViewModel.class);
        viewModel.generarPDF(Utilitario.getTokenUsuario(this.getContext()), usuarioBean.getNumRUC(), Utilitario.obtenerAnioGastoDeducible(mesParametro, fechaServidorParametro), "01,03,04,05").observe(this, response -> {
            ((MainActivity) getActivity()).hideProgressDialog();
            if (response.getPdf() != null) {
                Pdf pdf = response.getPdf();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    storetoPdfndOpen(getContext(), pdf.getData().getDocBase64(), UUID.randomUUID().toString().replace("-", ""));
                } else {
                    int permissionWrite = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int permissionRead = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permissionWrite != PackageManager.PERMISSION_GRANTED || permissionRead != PackageManager.PERMISSION_GRANTED)
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    else
                        storetoPdfndOpen(getContext(), pdf.getData().getDocBase64(), UUID.randomUUID().toString().replace("-", ""));
                }
            } else
                Toast.makeText(getContext(), "No se encontro un archivo disponible", Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Decodes the Base64 file into the WorkBox folder under Utilitario.getMainFolder and opens it
     * in an outside viewer. The name is fileName, then a random number from 0 to 9999, then
     * ".xls", and an existing file with that name is deleted first. From API 23 (M) the file is
     * shared through a FileProvider content URI; before that a plain file URI is used.
     */
    private void storetoExcelandOpen(Context context, String base64String, String fileName) {
        //Obtener ruta general
        String base = Utilitario.getMainFolder(context).getAbsolutePath();
        File fileTemp = new File(base + "/WorkBox");
        //Crear directorio si no existe
        if (!fileTemp.exists())
            fileTemp.mkdirs();
//Generar numero de archivo para que quede unico
        Random rn = new Random();
        int anInt = rn.nextInt(10000);
//Crear archivo a decodificar
        String fichero = fileName + anInt + ".xls";
        File mDecodeFile = new File(fileTemp, fichero);
//Si existe el archivo es reemplazado
        if (mDecodeFile.exists())
            mDecodeFile.delete();
//Decodificar archivo del base64
        try {
            FileOutputStream fos = new FileOutputStream(mDecodeFile);
            // The whole Base64 text is decoded in memory and written at once; a write failure is
            // only printed, and the viewer is still started.
            fos.write(Base64.decode(base64String, Base64.DEFAULT));
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Points at the same WorkBox folder as fileTemp, so file is the one just written.
        File fileAux = new File(Utilitario.getMainFolder(context), "WorkBox");
        File file = new File(fileAux, fichero);
        Uri path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The authority is the package name plus a fixed suffix; it has to equal the authority
            // of a FileProvider declared for this app, or getUriForFile fails.
            path = FileProvider.getUriForFile(context, context.getPackageName() + ".pe.gob.sellarel.contribuyente.servicio.persona.natural" +
                    ".utils.provider", file);
        } else {
            path = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/vnd.ms-excel");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // setFlags replaces the flags set on the line above, so the intent carries only the read
        // grant, which lets the viewer open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app handles the file type.
            Toast.makeText(getContext(), "No tiene instalada una aplicacion para ver este archivo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as storetoExcelandOpen, writing a ".pdf" file and opening it with the
     * application/pdf type.
     */
    private void storetoPdfndOpen(Context context, String base64String, String fileName) {
        //Obtener ruta general
        String base = Utilitario.getMainFolder(context).getAbsolutePath();
        File fileTemp = new File(base + "/WorkBox");
        //Crear directorio si no existe
        if (!fileTemp.exists())
            fileTemp.mkdirs();
//Generar numero de archivo para que quede unico
        Random rn = new Random();
        int anInt = rn.nextInt(10000);
//Crear archivo a decodificar
        String fichero = fileName + anInt + ".pdf";
        File mDecodeFile = new File(fileTemp, fichero);
//Si existe el archivo es reemplazado
        if (mDecodeFile.exists())
            mDecodeFile.delete();
//Decodificar archivo del base64
        try {
            FileOutputStream fos = new FileOutputStream(mDecodeFile);
            fos.write(Base64.decode(base64String, Base64.DEFAULT));
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        File fileAux = new File(Utilitario.getMainFolder(context), "WorkBox");
        File file = new File(fileAux, fichero);
        Uri path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            path = FileProvider.getUriForFile(context, context.getPackageName() + ".pe.gob.sellarel.contribuyente.servicio.persona.natural" +
                    ".utils.provider", file);
        } else {
            path = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // As in the Excel path, this call replaces the previous flags and keeps only the read
        // grant.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No tiene instalada una aplicacion para ver este archivo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code sent with the storage permission request; because the request is made through
     * the activity, the result goes to the activity.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Handles taps on the disabled floating button, the only view registered with this listener,
     * by showing the deadline message for the year before Constantes.ANIO_G_D.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.floating_action_button_gastosDisabled) {
            String fechaCaduca = "Si deseas registrar comprobantes para el ejercicio "+(Integer.parseInt(Constantes.ANIO_G_D+"")-1)+", ingrésalo a través de la opción de Declaración de Renta Anual";
            final Dialog dialog = Utilitario.showInformationDialog(getContext(), "", fechaCaduca, getString(R.string.entendido), "");
            dialog.findViewById(R.id.btnAccept).setOnClickListener(v2 -> {
                dialog.dismiss();
            });
        }

    }
    /**
     * Returns true when fechaActual falls between February 1 and April 30 of its own year, both
     * ends included, and stores that year in Constantes.ANIO_G_D and anio. The limits are midnight
     * dates, and a date parsed from yyyy-MM-dd is also midnight, so April 30 equals the end and
     * passes, while May 1 and January 31 fail.
     */
    private boolean validarFechaBotonFloating(Date fechaActual) throws ParseException {
        // Creamos un objeto Calendar
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fechaActual);
        // Obtenemos el año actual de la fecha proporcionada
        int añoActual = calendar.get(Calendar.YEAR);
        Constantes.ANIO_G_D = añoActual;
        anio = Integer.toString(añoActual);

        // Creamos las fechas de inicio y fin del plazo
        String fechaInicioPlazoStr = "01-02-" + añoActual;
        String fechaFinPlazoStr = "30-04-" + añoActual;

        // Formateador para parsear las cadenas de texto en objetos Date
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        // Parseamos las cadenas de fecha de inicio y fin del plazo a objetos Date
        Date fechaInicioPlazo = sdf.parse(fechaInicioPlazoStr);
        Date fechaFinPlazo = sdf.parse(fechaFinPlazoStr);

        // Verificamos si la fecha actual está dentro del plazo
        return fechaActual.compareTo(fechaInicioPlazo) >= 0 && fechaActual.compareTo(fechaFinPlazo) <= 0;
    }

    /**
     * Marks that the fragment left the foreground, so the next onResume reloads the list.
     */
    @Override
    public void onPause() {
        super.onPause();
        returningToApp = true;
    }

    /**
     * Callback to the host; onButtonPressed calls it only when mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
