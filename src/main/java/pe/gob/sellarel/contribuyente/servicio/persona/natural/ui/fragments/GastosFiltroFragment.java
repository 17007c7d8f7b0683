/*
 * Shows a filter screen where the user picks expense-type cards and month cards, then queries the
 * view model for matching documents and opens GastosDeduciblesFragment with the results. Each
 * card's selection lives in a boolean field that starts true (unselected) and flips to false when
 * picked. The click listeners installed in initView change only these flags and the card styling.
 * When the filter button is tapped, obtenerParametro turns the false flags into code lists,
 * prepareData joins them into comma-separated strings, and realizarFiltro sends them with the
 * token, RUC and a year derived from the arguments read in onCreate. The toolbar download icon
 * opens a bottom sheet whose callbacks fetch an Excel or PDF as Base64, write it under a WorkBox
 * folder and hand it to a viewer app.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Documentos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Excel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Pdf;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DocumentosResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ExcelResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.PdfResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.sheets.DescargasBottomSheetDialog;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.GastosDeduciblesViewModel;

import timber.log.Timber;

public class GastosFiltroFragment extends Fragment implements Injectable, DescargasBottomSheetDialog.BottomSheetListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Keys of the result bundle handed to GastosDeduciblesFragment: gastosParamFiltro holds the
     * joined type codes, mesesParamFiltro the joined month codes and mParamFiltro the serialized
     * document items.
     */
    private static final String gastosParamFiltro = "GastosParamFiltro";
    private static final String mesesParamFiltro = "MesesParamFiltro";
    private static final String mParamFiltro = "ListaDocumentoDevoluciones";
    /**
     * Request code sent with PERMISSIONS_STORAGE; both permissions are asked for together whenever
     * either check in the download callbacks is not granted.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Card icons, swapped between a marked and an unmarked drawable as each type card toggles.
     */
    @BindView(R.id.img_alquiler)
    ImageView img_alquiler;
    @BindView(R.id.img_essalud)
    ImageView img_essalud;
    @BindView(R.id.img_servicios)
    ImageView img_servicios;
    @BindView(R.id.img_hoteles)
    ImageView img_hoteles;
    /**
     * Filter button; its click runs realizarFiltro with the bundle created in initView.
     */
    @BindView(R.id.btnRegistrar_GastosDeducibles)
    MaterialButton ll_filtrar;
    /**
     * Month cards, January through December; each pairs with a tv label and a val flag of the same
     * position.
     */
    @BindView(R.id.ll_mes_ene)
    LinearLayout cvEne;
    @BindView(R.id.ll_mes_febrero)
    LinearLayout cvFeb;
    @BindView(R.id.ll_mes_marzo)
    LinearLayout cvMar;
    @BindView(R.id.ll_mes_abril)
    LinearLayout cvAbr;
    @BindView(R.id.ll_mes_mayo)
    LinearLayout cvMay;
    @BindView(R.id.ll_mes_junio)
    LinearLayout cvJun;
    @BindView(R.id.ll_mes_julio)
    LinearLayout cvJul;
    @BindView(R.id.ll_mes_agosto)
    LinearLayout cvAgo;
    @BindView(R.id.ll_mes_setiembre)
    LinearLayout cvSet;
    @BindView(R.id.ll_mes_octubre)
    LinearLayout cvOct;
    @BindView(R.id.ll_mes_noviembre)
    LinearLayout cvNov;
    @BindView(R.id.ll_mes_diciembre)
    LinearLayout cvDic;
    /**
     * Expense-type cards; each toggles one of value1 to value4 and restyles its label and icon.
     */
    @BindView(R.id.ll_arrendamiento)
    LinearLayout cvArriendamiento;
    @BindView(R.id.ll_esSalud)
    LinearLayout cvEssalud;
    @BindView(R.id.ll_hoteles_restaurantes)
    LinearLayout cvHoteles;
    @BindView(R.id.ll_honorarios)
    LinearLayout cvHonorarios;
    /**
     * Month labels; their text colour flips to white when the month is selected and back to orange
     * when it is deselected.
     */
    @BindView(R.id.tv_ene)
    TextView tvEne;
    @BindView(R.id.tv_feb)
    TextView tvFeb;
    @BindView(R.id.tv_mar)
    TextView tvMar;
    @BindView(R.id.tv_abr)
    TextView tvAbr;
    @BindView(R.id.tv_may)
    TextView tvMay;
    @BindView(R.id.tv_jun)
    TextView tvJun;
    @BindView(R.id.tv_jul)
    TextView tvJul;
    @BindView(R.id.tv_ago)
    TextView tvAgo;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_oct)
    TextView tvOct;
    @BindView(R.id.tv_nov)
    TextView tvNov;
    @BindView(R.id.tv_dic)
    TextView tvDic;
    /**
     * Type-card labels, recoloured together with their card background on each toggle.
     */
    @BindView(R.id.tv_tg_arriendamiento)
    TextView tvArriendamiento;
    @BindView(R.id.tv_tg_essalud)
    TextView tvEssalud;
    @BindView(R.id.tv_tg_hoteles)
    TextView tvHoteles;
    @BindView(R.id.tv_tg_honorarios)
    TextView tvHonorarios;
    /**
     * Holds the binding made in onCreateView by ButterKnife.bind.
     */
    Unbinder unbinder;

    /**
     * Cleared in onDetach; onButtonPressed forwards to it only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Inflated root layout; realizarFiltro casts its context to AppCompatActivity to reach the
     * support fragment manager.
     */
    private View view;
    /**
     * These toolbar views belong to the host activity, not to this layout, so they are looked up
     * in onActivityCreated.
     */
    private Toolbar toolbar;
    private ImageView imageSunat, ivLeft, ivDownload, help, ic_delete;
    private TextView textTitle;
    private TextView textSubtitle;

    /**
     * Type selection flags, true meaning unselected: value1 is the hotels card (code 05), value2
     * arrendamiento (01), value3 honorarios (03) and value4 essalud (04).
     */
    private boolean value1 = true, value2 = true, value3 = true, value4 = true, value5 = true, value6 = true;
    /**
     * Month selection flags, true meaning unselected: val1 maps to month code "01" and so on up to
     * val12, which maps to "12".
     */
    private boolean val1 = true, val2 = true, val3 = true, val4 = true, val5 = true, val6 = true, val7 = true,
            val8 = true, val9 = true, val10 = true, val11 = true, val12 = true;
    /**
     * Rebuilt from scratch by obtenerParametro on every filter tap.
     */
    List<String> listaTipoGasto = new ArrayList<>();
    List<String> listaMeses = new ArrayList<>();
    /**
     * gastoParametro and mesesParametro are the joined code strings built by prepareData.
     * mesParametro comes from the arguments, feeds the year helper and is forwarded to the results
     * fragment.
     */
    String gastoParametro = "", mesesParametro = "", mesParametro = "";

    private GastosDeduciblesViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private String mParam1;
    private String mParam2;
    /**
     * Read from the arguments in onCreate and only passed on to the results fragment; it stays
     * false when no arguments are set.
     */
    private boolean botonDeshabilitado = false;
    /**
     * Server date text, parsed with fechaFormato before the year is derived. It stays null when
     * the arguments lack it.
     */
    private String fechaServidorParametro = null;
    /**
     * Date pattern used with ConvertToDate for fechaServidorParametro, e.g. text like
     * "2020-03-15".
     */
    String fechaFormato = "yyyy-MM-dd";

    /**
     * Stores only param1 and param2. The mesesParametro, botonDeshabilitadoParametro and
     * fechaServidorParametro keys are not set here, so onCreate reads null, false and null for
     * them.
     */
    public static GastosFiltroFragment newInstance(String param1, String param2) {
        GastosFiltroFragment fragment = new GastosFiltroFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Configures the activity's shared toolbar for this screen: a back icon, a visible title, and
     * the delete, help and left icons hidden.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity() is assumed to be attached and to contain toolbar_menu; every lookup below
        // depends on it.
        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        imageSunat = toolbar.findViewById(R.id.img_sunat);
        textTitle = toolbar.findViewById(R.id.textTitle);
        ivDownload = toolbar.findViewById(R.id.menu_download);
        ivLeft = toolbar.findViewById(R.id.menu_left);

        imageSunat.setImageResource(R.drawable.ic_back);
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText("Tus Gastos Deducibles");
        ic_delete = toolbar.findViewById(R.id.ic_delete);
        ic_delete.setVisibility(View.GONE);

        help = toolbar.findViewById(R.id.ic_help);
        help.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);

        // Each click handler here runs between Callback.onClick_enter and onClick_exit, with exit
        // in a finally block so it is reached even if the body throws.
        imageSunat.setOnClickListener(view -> {
            Callback.onClick_enter(view);
            try {
                // The flag is cleared before onBackPressed so that whatever reads
                // Constantes.gastosdeduc afterwards sees false.
                Constantes.gastosdeduc = false;
                getActivity().onBackPressed();
            } finally {
                Callback.onClick_exit();
            }

        });
        // Must run after ivDownload is assigned above, because initView attaches a listener to it.
        initView();
    }

    /**
     * Expense codes sent with the Excel request. initView sets the default string, and the card
     * toggles never change it.
     */
    String tipoGasto = "";

    /**
     * Builds the view model and wires every click listener. The cards only flip their flags and
     * styling; no request is made until the filter button is tapped.
     */
    private void initView() {
        tipoGasto = "01,03,04,05,06";//POR DEFECTO
        // ViewModelProviders scoped to this fragment return the same instance on later calls, so
        // the lookups repeated in the download callbacks reuse it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GastosDeduciblesViewModel.class);
        // One bundle, captured by the filter listener, is reused for every tap, so each successful
        // filter overwrites the keys a previous one wrote.
        Bundle data = new Bundle();

        ll_filtrar.setOnClickListener(view -> {
            Callback.onClick_enter(view);
            try {
                realizarFiltro(data);
            } finally {
                Callback.onClick_exit();
            }
        });

        ivDownload.setOnClickListener(view -> {
            Callback.onClick_enter(view);
            try {
                // The sheet receives this fragment as its listener, so its Excel and PDF choices
                // call back into onClickExcel and onClickPdf.
                DescargasBottomSheetDialog editPhotoBottomSheetDialog = new DescargasBottomSheetDialog();
                editPhotoBottomSheetDialog.setOnChooseReasonListener(GastosFiltroFragment.this);
                editPhotoBottomSheetDialog.show(getFragmentManager(), "descargasBottomSheetDialog");
            } finally {
                Callback.onClick_exit();
            }
        });

        // On the first tap the hotel card gets the filled drawable, white text and the marked
        // icon, and value1 becomes false (selected). A second tap restores the outlined look and
        // sets value1 back to true.
        cvHoteles.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (value1) {
                    cvHoteles.setBackground(v.getResources().getDrawable(R.drawable.border_orange_sunat_b));
                    tvHoteles.setTextColor(v.getResources().getColor(R.color.white));
                    img_hoteles.setImageResource(R.drawable.ic_hoteles_marcado);
                    value1 = false;
                    Log.d("HOTELES 1", "");
                } else {
                    cvHoteles.setBackgroundColor(v.getResources().getColor(R.color.white));
                    cvHoteles.setBackground(v.getResources().getDrawable(R.drawable.border_orange_sunat));
                    tvHoteles.setTextColor(v.getResources().getColor(R.color.hotel_naranja));
                    img_hoteles.setImageResource(R.drawable.ic_hoteles_sin_marcar);
                    value1 = true;
                    Log.d("HOTELES 2", "");
                }
            } finally {
                Callback.onClick_exit();
            }
        });

        // Same toggle pattern for arrendamiento, driving value2 and therefore code 01.
        cvArriendamiento.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (value2) {
                    cvArriendamiento.setBackground(v.getResources().getDrawable(R.drawable.border_green_filtro_b));
                    tvArriendamiento.setTextColor(v.getResources().getColor(R.color.white));
                    img_alquiler.setImageResource(R.drawable.ic_alquiler_marcado);
                    value2 = false;

                    Log.d("cvArriendamiento 1", "");
                } else {
                    cvArriendamiento.setBackgroundColor(v.getResources().getColor(R.color.white));
                    cvArriendamiento.setBackground(v.getResources().getDrawable(R.drawable.border_green_filtro));
                    tvArriendamiento.setTextColor(v.getResources().getColor(R.color.arrendamiento_verde));
                    img_alquiler.setImageResource(R.drawable.ic_alquiler_sin_marcar);
                    value2 = true;

                    Log.d("cvArriendamiento 2", "");
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // Same toggle pattern for honorarios, driving value3 and therefore code 03.
        cvHonorarios.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (value3) {
                    cvHonorarios.setBackground(v.getResources().getDrawable(R.drawable.border_purple_filtro_b));
                    tvHonorarios.setTextColor(v.getResources().getColor(R.color.white));
                    img_servicios.setImageResource(R.drawable.ic_servicios_marcado);
                    value3 = false;

                    Log.d("cvHonorarios 1", "");
                } else {
                    cvHonorarios.setBackgroundColor(v.getResources().getColor(R.color.white));
                    cvHonorarios.setBackground(v.getResources().getDrawable(R.drawable.border_purple_filtro));
                    tvHonorarios.setTextColor(v.getResources().getColor(R.color.honorarios_morado));
                    img_servicios.setImageResource(R.drawable.ic_servicios_sin_marcar);
                    value3 = true;

                    Log.d("cvHonorarios 2", "");
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // Same toggle pattern for essalud, driving value4 and therefore code 04.
        cvEssalud.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (value4) {
                    cvEssalud.setBackground(v.getResources().getDrawable(R.drawable.border_blue_light_filtro_b));
                    tvEssalud.setTextColor(v.getResources().getColor(R.color.white));
                    img_essalud.setImageResource(R.drawable.ic_esalud_marcado);
                    value4 = false;

                    Log.d("cvEssalud 1", "");
                } else {
                    cvEssalud.setBackgroundColor(v.getResources().getColor(R.color.white));
                    cvEssalud.setBackground(v.getResources().getDrawable(R.drawable.border_blue_light_filtro));
                    tvEssalud.setTextColor(v.getResources().getColor(R.color.essalud_celeste));
                    img_essalud.setImageResource(R.drawable.ic_esalud_sin_marcar);
                    value4 = true;

                    Log.d("cvEssalud 2", "");
                }
            } finally {
                Callback.onClick_exit();
            }
        });

        // Month toggles work like the type cards but change only the background and text colour;
        // January drives val1 and code "01".
        cvEne.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val1) {
                    cvEne.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    tvEne.setTextColor(v.getResources().getColor(R.color.white));
                    val1 = false;
                } else {
                    cvEne.setBackgroundColor(v.getResources().getColor(R.color.white));
                    cvEne.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    tvEne.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    val1 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });

        // February toggle, driving val2 and month code "02".
        cvFeb.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val2) {
                    tvFeb.setTextColor(v.getResources().getColor(R.color.white));
                    cvFeb.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val2 = false;
                } else {
                    tvFeb.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvFeb.setBackgroundColor(v.getResources().getColor(R.color.white));
                    cvFeb.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val2 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // March toggle, driving val3 and month code "03".
        cvMar.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val3) {
                    tvMar.setTextColor(v.getResources().getColor(R.color.white));
                    cvMar.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val3 = false;
                } else {
                    tvMar.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvMar.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val3 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // April toggle, driving val4 and month code "04".
        cvAbr.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val4) {
                    tvAbr.setTextColor(v.getResources().getColor(R.color.white));
                    cvAbr.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val4 = false;
                } else {
                    tvAbr.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvAbr.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val4 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // May toggle, driving val5 and month code "05".
        cvMay.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val5) {
                    tvMay.setTextColor(v.getResources().getColor(R.color.white));
                    cvMay.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val5 = false;
                } else {
                    tvMay.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvMay.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val5 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // June toggle, driving val6 and month code "06".
        cvJun.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val6) {
                    tvJun.setTextColor(v.getResources().getColor(R.color.white));
                    cvJun.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val6 = false;
                } else {
                    tvJun.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvJun.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val6 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // July toggle, driving val7 and month code "07".
        cvJul.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val7) {
                    tvJul.setTextColor(v.getResources().getColor(R.color.white));
                    cvJul.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val7 = false;
                } else {
                    tvJul.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvJul.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val7 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // August toggle, driving val8 and month code "08".
        cvAgo.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val8) {
                    tvAgo.setTextColor(v.getResources().getColor(R.color.white));
                    cvAgo.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val8 = false;
                } else {
                    tvAgo.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvAgo.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val8 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // September toggle, driving val9 and month code "09".
        cvSet.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val9) {
                    tvSet.setTextColor(v.getResources().getColor(R.color.white));
                    cvSet.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val9 = false;
                } else {
                    tvSet.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvSet.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val9 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // October toggle, driving val10 and month code "10".
        cvOct.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val10) {
                    tvOct.setTextColor(v.getResources().getColor(R.color.white));
                    cvOct.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val10 = false;
                } else {
                    tvOct.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvOct.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val10 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // November toggle, driving val11 and month code "11".
        cvNov.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val11) {
                    tvNov.setTextColor(v.getResources().getColor(R.color.white));
                    cvNov.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val11 = false;
                } else {
                    tvNov.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvNov.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val11 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
        // December toggle, driving val12 and month code "12".
        cvDic.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (val12) {
                    tvDic.setTextColor(v.getResources().getColor(R.color.white));
                    cvDic.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro_b));
                    val12 = false;
                } else {
                    tvDic.setTextColor(v.getResources().getColor(R.color.orange_sunat));
                    cvDic.setBackground(v.getResources().getDrawable(R.drawable.border_orange_filtro));
                    val12 = true;
                }
            } finally {
                Callback.onClick_exit();
            }
        });
    }

    /**
     * Rebuilds the code lists from the flags and, only when both lists are non-empty, shows
     * progress and queries documents; otherwise it shows a toast naming what is missing. For
     * example, with the hotels card and March selected it sends gastos "05" and meses "03".
     */
    public void realizarFiltro(Bundle data) {
        obtenerParametro();
        // The four branches cover every combination of empty and non-empty lists, so exactly one
        // of them runs on each tap.
        if (listaTipoGasto.size() != 0 && listaMeses.size() != 0) {
            // usuarioBean is dereferenced for getNumRUC below, so a stored user must exist.
            UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());

            ((MainActivity) getActivity()).showDialogProgress();
            // The year comes from Utilitario.obtenerAnioGastoDeducible, given mesParametro and the
            // parsed server date. Observing with the view lifecycle owner stops delivery once this
            // fragment's view is destroyed.
            viewModel.consultarDocumentos(Utilitario.getTokenUsuario(getContext()), usuarioBean.getNumRUC(),
                    Utilitario.obtenerAnioGastoDeducible(mesParametro, Utilitario.ConvertToDate(fechaServidorParametro, fechaFormato)),
                    gastoParametro, mesesParametro, "1", "1000")
                    .observe(getViewLifecycleOwner(),
                            (DocumentosResponse result) -> {
                                ((MainActivity) getActivity()).hideProgressDialog();
                                // The response is inspected in order: documents first, then a
                                // service error, then a thrown error. The progress dialog is
                                // hidden before any of them is handled.
                                Documentos documentos = result.getDocumentos();
                                ErrorGeneral errorGeneral = result.getErrorGeneral();
                                Throwable error = result.getError();

                                if (documentos != null) {
                                    // The item list is cast to Serializable to fit the bundle, so
                                    // the list the model returns must be serializable at runtime.
                                    data.putSerializable(mParamFiltro, (Serializable) documentos.getData().getItems());
                                    data.putString(mesesParamFiltro, mesesParametro);
                                    data.putString(gastosParamFiltro, gastoParametro);
                                    data.putString("mesesParametro", mesParametro);
                                    data.putBoolean("botonDeshabilitadoParametro", botonDeshabilitado);
                                    data.putString("fechaServidorParametro", fechaServidorParametro);

                                    // replace plus addToBackStack lets back navigation return to
                                    // this filter screen. onCreateView then resets every flag, so
                                    // the user starts with no cards selected.
                                    Fragment fragment = new GastosDeduciblesFragment();
                                    fragment.setArguments(data);
                                    FragmentManager fragmentManager = ((AppCompatActivity) view.getContext()).getSupportFragmentManager();
                                    fragmentManager.beginTransaction()
                                            .replace(R.id.content_frame, fragment)
                                            .addToBackStack(null)
                                            .commit();
                                } else if (errorGeneral != null) {
                                    // Builds a "cod:msg->" string for logging. The toast shows the
                                    // message of the first entry of getErrors, so that list is
                                    // expected to have at least one entry.
                                    String error1 = errorGeneral.getCod().concat(":").concat(errorGeneral.getMsg() + "->");
                                    Toast.makeText(getContext(), "" + errorGeneral.getErrors().get(0).getMsg(), Toast.LENGTH_LONG).show();
                                    String codigo = errorGeneral.getCod();
                                    // Code "401" is logged as a warning and the activity's
                                    // goindice is called; any other code is logged as an error and
                                    // the user stays here.
                                    if ("401".equals(codigo)) {
                                        Timber.w(error1);
                                        ((MainActivity) getActivity()).goindice();
                                    } else {
                                        Timber.e(error1);
                                    }

                                } else if (error != null) {
                                    // A failure without a service error body is logged and its
                                    // message is shown as a toast.
                                    Timber.e(error.getMessage());
                                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
        } else if (listaTipoGasto.size() == 0 && listaMeses.size() != 0) {
            // The three toasts tell the user which selection is missing: types only, months only,
            // or both.
            Toast.makeText(getContext(), "Debes seleccionar los tipos de gastos a consultar", Toast.LENGTH_LONG).show();
        } else if (listaTipoGasto.size() != 0 && listaMeses.size() == 0) {
            Toast.makeText(getContext(), "Debes seleccionar los meses a consultar", Toast.LENGTH_LONG).show();
        } else if (listaTipoGasto.size() == 0 && listaMeses.size() == 0) {
            Toast.makeText(getContext(), "Debes seleccionar los tipos de gastos y los meses a consultar", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears both lists and refills them from the flags in a fixed order, so the result does not
     * depend on click order. Type codes are always ordered 05, 01, 03, 04, and months ascend. For
     * example, selecting essalud then hotels yields ["05","04"].
     */
    public void obtenerParametro() {
        listaTipoGasto.clear();
        listaMeses.clear();
        if (!value1)
            listaTipoGasto.add("05");//HOTELES

        if (!value2)
            listaTipoGasto.add("01");//ARRENDAMIENTO

        if (!value3)
            listaTipoGasto.add("03");//SERVICIOS PERSONALES

        if (!value4)
            listaTipoGasto.add("04");//ESSALUD

        if (!val1)
            listaMeses.add("01");//ENE
        if (!val2)
            listaMeses.add("02");//FEB
        if (!val3)
            listaMeses.add("03");//MAR
        if (!val4)
            listaMeses.add("04");//ABR
        if (!val5)
            listaMeses.add("05");//MAY
        if (!val6)
            listaMeses.add("06");//JUN
        if (!val7)
            listaMeses.add("07");//JUL
        if (!val8)
            listaMeses.add("08");//AGO
        if (!val9)
            listaMeses.add("09");//SEP
        if (!val10)
            listaMeses.add("10");//OCT
        if (!val11)
            listaMeses.add("11");//NOV
        if (!val12)
            listaMeses.add("12");//DEC

        // Runs after both lists are filled, so the joined strings always match the current
        // selection.
        prepareData();
    }


    /**
     * Joins each list with commas and no trailing separator: ["05","03"] becomes "05,03", a single
     * item stays as-is, and an empty list gives "".
     */
    public void prepareData() {
        // The counters start at 1, so a counter equal to size() marks the last element, the one
        // appended without a comma.
        int contTipoGasto = 1, contMes = 1;
        // Both strings are reset first; otherwise a second tap would append to the previous
        // result.
        gastoParametro = "";
        mesesParametro = "";
        for (String cadaTiposGasto : listaTipoGasto) {
            if (contTipoGasto == listaTipoGasto.size()) {
                gastoParametro += cadaTiposGasto;
            } else {
                gastoParametro += cadaTiposGasto + ",";
            }
            contTipoGasto++;
        }
        for (String cadaMeses : listaMeses) {
            if (contMes == listaMeses.size()) {
                mesesParametro += cadaMeses;
            } else {
                mesesParametro += cadaMeses + ",";
            }
            contMes++;
        }

        Log.d("DATAA=?>>>>>", gastoParametro + "mESES =====>" + mesesParametro);
    }

    /**
     * Android recreates fragments through this no-argument constructor, so arguments must go
     * through setArguments rather than constructor parameters.
     */
    public GastosFiltroFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the launch arguments. The three literal keys match those realizarFiltro writes for
     * GastosDeduciblesFragment; absent keys leave null or false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mesParametro = getArguments().getString("mesesParametro");
            botonDeshabilitado = getArguments().getBoolean("botonDeshabilitadoParametro");
            fechaServidorParametro = getArguments().getString("fechaServidorParametro");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must happen here, before onActivityCreated and initView touch the bound card
        // views.
        view = inflater.inflate(R.layout.fragment_gastos_filtro, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Every flag is reset to unselected each time the view is created, matching the unselected
        // styling the freshly inflated layout shows.
        value1 = value2 = value3 = value4 = value5 = value6 = true;
        val1 = val2 = val3 = val4 = val5 = val6 = val7 = val8 = val9 = val10 = val11 = val12 = true;

        return view;
    }

    /**
     * Forwards the URI to mListener when one is set; otherwise nothing happens.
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

    /**
     * Drops the listener reference once the fragment leaves its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Shows progress and requests the Excel for tipoGasto. The response is observed with the
     * fragment itself as owner, so delivery follows the fragment's lifecycle rather than its
     * view's.
     */
    @Override
    public void onClickExcel() {

        ((MainActivity) getActivity()).showDialogProgress();
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GastosDeduciblesViewModel.class);

        viewModel.generarExcel(Utilitario.getTokenUsuario(getContext()), usuarioBean.getNumRUC(),
                Utilitario.obtenerAnioGastoDeducible(mesParametro, Utilitario.ConvertToDate(fechaServidorParametro, fechaFormato)),
                tipoGasto)
                .observe(this, (ExcelResponse response) -> {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    // A null Excel means nothing is available, and the user gets a toast instead
                    // of a file.
                    if (response.getExcel() != null) {
                        Excel excel = response.getExcel();

                        // If either storage permission is missing, only the permission request is
                        // made and no file is written in that pass; tapping download again after
                        // granting reaches the save branch.
                        int permissionStatusWrite = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int permissionStatusRead = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

                        if (permissionStatusWrite != PackageManager.PERMISSION_GRANTED || permissionStatusRead != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        } else {
                            // The UUID with its dashes removed is 32 hex characters and serves as
                            // the base of the file name.
                            storetoExcelandOpen(getContext(), excel.getData().getDocBase64(), UUID.randomUUID().toString().replace("-", ""));
                        }
                    } else {
                        Toast.makeText(getContext(), "No se encontro un archivo disponible", Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Same flow as onClickExcel, but sends the fixed code string "01,03,04,05,07,08" instead of
     * tipoGasto and saves a PDF.
     */
    @Override
    public void onClickPdf() {

        ((MainActivity) getActivity()).showDialogProgress();
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GastosDeduciblesViewModel.class);

        viewModel.generarPDF(Utilitario.getTokenUsuario(getContext()), usuarioBean.getNumRUC(),
                Utilitario.obtenerAnioGastoDeducible(mesParametro, Utilitario.ConvertToDate(fechaServidorParametro, fechaFormato)), "01,03,04,05,07,08")
                .observe(this, (PdfResponse response) -> {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    // A null Pdf leads to the same not-available toast as the Excel path.
                    if (response.getPdf() != null) {
                        Pdf pdf = response.getPdf();

                        int permissionStatusWrite = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int permissionStatusRead = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

                        if (permissionStatusWrite != PackageManager.PERMISSION_GRANTED || permissionStatusRead != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        } else {
                            storetoPdfndOpen(getContext(), pdf.getData().getDocBase64(), UUID.randomUUID().toString().replace("-", ""));
                        }
                    } else {
                        Toast.makeText(getContext(), "No se encontro un archivo disponible", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Decodes the Base64 document into WorkBox under Utilitario.getMainFolder, then opens it with
     * any app that views PDFs.
     */
    private void storetoPdfndOpen(Context mContext, String docBase64, String aleatoriNumber) {

        String path = Utilitario.getMainFolder(mContext).getAbsolutePath();
        File file = new File(path + "/" + "WorkBox");
        // mkdirs creates WorkBox and any missing parents on first use.
        if (!file.exists()) {
            file.mkdirs();
        }

        // Appends a random 0–9999 to the UUID base, e.g. base "ab12…ef" plus 42 gives
        // "ab12…ef42.pdf".
        String fileName = aleatoriNumber + new Random().nextInt(10000) + ".pdf";

        File outputFile = new File(file, fileName);
        // A file with the same name is deleted first so the new bytes are not mixed with old ones.
        if (outputFile.exists()) {
            outputFile.delete();
        }

        // Base64.DEFAULT decoding accepts line breaks in the text. Any exception is only printed,
        // and the method still goes on to open the file.
        try {
            FileOutputStream fos = new FileOutputStream(outputFile);
            byte[] decodedString = Base64.decode(docBase64, Base64.DEFAULT);
            fos.write(decodedString);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rebuilds the same WorkBox/fileName path so that it can be turned into a URI.
        File newFile = new File(Utilitario.getMainFolder(mContext), "WorkBox");
        File outFile = new File(newFile, fileName);

        Uri pdfFile;
        // From API 23 on, a FileProvider content URI is used. Its authority, the package name plus
        // this suffix, must match a provider declared in the manifest, or getUriForFile throws.
        // Older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pdfFile = FileProvider.getUriForFile(
                    mContext, mContext.getPackageName() + ".pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.provider",
                    outFile);
        } else
            pdfFile = Uri.fromFile(outFile);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pdfFile, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Read-URI permission lets the external viewer open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When no installed app handles the type, a short toast is shown instead of a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No tiene instalada una aplicacion para ver este archivo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as storetoPdfndOpen, but the file gets the .xls suffix and the
     * application/vnd.ms-excel type.
     */
    private void storetoExcelandOpen(Context mContext, String docBase64, String aleatoriNumber) {

        String path = Utilitario.getMainFolder(mContext).getAbsolutePath();
        File file = new File(path + "/" + "WorkBox");
        if (!file.exists()) {
            file.mkdirs();
        }

        // Same naming scheme as the PDF path: UUID base, then a random 0–9999, then ".xls".
        String fileName = aleatoriNumber + new Random().nextInt(10000) + ".xls";
        File outputFile = new File(file, fileName);
        if (outputFile.exists()) {
            outputFile.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(outputFile);
            byte[] decodedString = Base64.decode(docBase64, Base64.DEFAULT);
            fos.write(decodedString);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        File newFile = new File(Utilitario.getMainFolder(mContext), "WorkBox");
        File outFile = new File(newFile, fileName);

        Uri excelFile;
        // Uses the same provider authority rule as the PDF path for API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            excelFile = FileProvider.getUriForFile(
                    mContext, mContext.getPackageName() + ".pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.provider",
                    outFile);
        } else
            excelFile = Uri.fromFile(outFile);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(excelFile, "application/vnd.ms-excel");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No tiene instalada una aplicacion para ver este archivo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback contract that onButtonPressed calls with a URI.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
