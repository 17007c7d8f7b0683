/*
 * Drives a form for one landlord entry of a rental. The user picks a document type, enters the
 * landlord's document number, the rental amount and the months, and chooses an asset type, subtype
 * and description; the form then builds an AlquileresModel and hands it to ArrendadorViewModel to
 * register or modify it. The launch arguments set the mode: onActivityCreated sets up the shared
 * activity toolbar, gets the view models and calls initView, and onResume attaches the field
 * listeners through eventos. Paired helpers translate spinner positions to and from stored codes,
 * and an inline swap converts the asset-type codes. The flags isDetalle, isModif, flag,
 * excepcionDni and excepcionRuc are shared between listeners, and they decide whether loaded
 * values are re-applied and whether saving is blocked.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListaParametroD;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListadoParamDoc;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.AlquileresModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.alquileres3uit.Alquileres3uitViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.Deducciones3uitViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.model.SpinnerModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.dialogs.MisAlquileresDialog;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.AES256Cryptor;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.DatosSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RentaViewModel;

import timber.log.Timber;

public class ArrendadorFragment extends BaseFragment implements Injectable {
    //usings viewmodels
    private RentaViewModel rentaViewModel;
    /**
     * Runs the RUC and DNI lookups and receives the finished model in registrar and modificar.
     */
    private ArrendadorViewModel viewModel;
    private Alquileres3uitViewModel viewModelAlquileres;
    public Deducciones3uitViewModel viewModelCabeceraDeduccion;
    /**
     * Fetches the locally stored detail list opened by the detail button. It comes from the same
     * provider and class as viewModelAlquileres, so ViewModelProvider returns the same instance
     * for both fields.
     */
    private Alquileres3uitViewModel alquileresViewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    //toolbar
    private Toolbar toolbar;
    private ImageView imageSunat, ivLeft, ivEdit, ivDelete, ivHelp, ivInformation;
    private TextView textTitle, textSubtitle;
    private ConstraintLayout clMenuDeclaraRenta;
    //container view fragment
    private View view;
    /**
     * Items of the subtype spinner. The field is static, so every instance of this fragment shares
     * it and it outlives them; cargarBienAlquiler replaces it only for a type id above zero.
     */
    private static List<SpinnerModel> spnBienAlquiler = new ArrayList<>();

    @BindView(R.id.btnRegistrar)
    MaterialButton btnRegistrar;

    @BindView(R.id.backgroundContent)
    LinearLayout backgroundContent;

    //region Components UI
    @BindView(R.id.cetTipoDocumento)
    CustomEditTextMessageIcon cetTipoDocumento;

    @BindView(R.id.cetTipoBienAlquilado)
    CustomEditTextMessageIcon cetTipoBienAlquilado;

    @BindView(R.id.cetBienAlquilado)
    CustomEditTextMessageIcon cetBienAlquilado;

    @BindView(R.id.spTipoDocumento)
    CustomSpinner spTipoDocumento;

    @BindView(R.id.cetNumDocumento)
    CustomEditTextMessageIcon cetNumDocumento;

    @BindView(R.id.cetNombreRazon)
    CustomEditTextMessageIcon cetNombreRazon;
    @BindView(R.id.spTipoBienAlquilado)
    CustomSpinner spTipoBienAlquilado;
    @BindView(R.id.spBienAlquilado)
    CustomSpinner spBienAlquilado;

    @BindView(R.id.cetDescripcionBien)
    CustomEditTextMessageIcon cetDescripcionBien;

    @BindView(R.id.cetMontoAlquiler)
    CustomEditTextMessageIcon cetMontoAlquiler;

    @BindView(R.id.cetMesAlquiler)
    CustomEditTextMessageIcon cetMesAlquiler;
    @BindView(R.id.btnDetalle)
    MaterialButton btnDetalle;

    List<LisCas514Model> lisCas514List = null;
    List<LisCas514CabeceraModel> lisCas514CabeceraModelsSelect;

    //endregion

    //region Variables
    private AlquileresModel arrendadorModel;
    private List<AlquileresModel> lstModel;

    /**
     * Mode read from the arguments. 1 registers a new entry. 2 opens the stored entry and moves
     * straight into editing. 3 is turned into 2 by the first document-type selection, which then
     * leaves the loaded number and name in place.
     */
    private int tipoFormulario;
    /**
     * Correlative passed in with the arguments and stored only on a newly registered model;
     * modification reuses the loaded model's numCorrPredio.
     */
    private int correlativoAlquiler;
    /**
     * True while the screen shows stored values. Listeners then skip clearing fields or re-apply
     * arrendadorModel, and in modify mode the first real change sets it back to false.
     */
    boolean isDetalle;

    //tipos de documento y tipos de bien
    private static final String[] ITEMS                 = {"DNI/LE", "RUC", "CARNET EXTRANJERIA", "NUMERO INTERNO DEPENDENCIA", "PARTIDA DE NACIMIENTO","CEDULA DIPLOMATICA", "PASAPORTE","DOC.TRIB.NO.DOM.SIN.RUC","CARNE DE PERM.TEMP.PERMANENCIA"};
    /**
     * Labels for the asset-type spinner. The code addresses them by 1-based spinner position: 1 is
     * BIEN MUEBLE, 2 is BIEN INMUEBLE(PREDIOS) and 3 is BIEN INMUEBLE DISTINTO DE PREDIOS.
     * Position or id 0 is treated as no selection.
     */
    private static final String[] ITEMS_TIPO_BIEN  = {"BIEN MUEBLE", "BIEN INMUEBLE(PREDIOS)", "BIEN INMUEBLE DISTINTO DE PREDIOS"};
    private ArrayAdapter<String> adapter,adapterTipoBien, adapterBienAlquiler;
    /**
     * Document-type position taken from the loaded model. The document-type listener compares it
     * with the selected id to tell a user change from the selection made while loading.
     */
    private int tipoDoc = 0;
    private UsuarioBean usuarioBean;
    int limpiarDescripcion=0;
    //endregion

    //region Toast
    private View toastLayout;
    private TextView toastText;
    //endregion

    private boolean flag = false, isModif = false;
    //variables que se validan al cambiar el Spinner del tipo de documento
    boolean excepcionDni;
    /**
     * Set by the RUC lookup, as excepcionDni is by the DNI lookup, and read by validarExcepciones
     * to block saving. The document-type listener resets both on every selection because a new
     * type invalidates earlier lookups.
     */
    boolean excepcionRuc;

    /**
     * Accepts an inserted chunk only if all of its characters are ASCII letters, digits or ñ/Ñ;
     * otherwise the whole chunk is dropped. Pasting "AB-12" inserts nothing, while typing "A" is
     * kept. Spaces and accented vowels are rejected as well.
     */
    InputFilter letrasYNumeros = (source, start, end, dest, dstart, dend) -> {
        // A deletion arrives with an empty source, which fails the pattern and returns an empty
        // string. That equals the replacement anyway, so deleting text still works.
        if (!source.toString().matches("[a-zA-Z0-9ñÑ]+")) {
            return "";
        }
        return null;
    };

    /**
     * No arguments are set here. onCreate reads the mode and model only from getArguments, so
     * without them tipoFormulario stays 0 and configurarFragment applies no layout.
     */
    public static ArrendadorFragment newInstance() {
        return new ArrendadorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // model is the stored entry shown in detail and modify modes; lstModel is read
            // alongside it as a serialized list.
            this.arrendadorModel = (AlquileresModel) getArguments().getSerializable("model");
            this.lstModel = (List<AlquileresModel>) getArguments().getSerializable("lstModel");
            // When arguments exist they must carry tipoFormulario, because the Integer cast is
            // unboxed and a missing key would throw.
            this.tipoFormulario = (Integer) getArguments().getSerializable("tipoFormulario");
            this.correlativoAlquiler = getArguments().getInt("correlativoAlquiler");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar belongs to the activity, so these views are shared with other screens and
        // reconfigured here. The back arrow is set, and the edit and delete icons get their images
        // but stay hidden until a mode shows them.
        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        imageSunat = toolbar.findViewById(R.id.img_sunat);
        textTitle = toolbar.findViewById(R.id.textTitle);
        textSubtitle = toolbar.findViewById(R.id.textSubtitle);
        ivLeft = toolbar.findViewById(R.id.menu_left);
        ivEdit = toolbar.findViewById(R.id.ivRefresh);
        ivHelp = toolbar.findViewById(R.id.ivhelp);
        ivDelete = toolbar.findViewById(R.id.ivNewDoc);
        ivHelp=toolbar.findViewById(R.id.ivhelp);
        ivInformation = toolbar.findViewById(R.id.ivInformation);
        clMenuDeclaraRenta = toolbar.findViewById(R.id.clMenuDeclaraRenta);

        imageSunat.setImageResource(R.drawable.ic_arrow_back);
        ivEdit.setImageResource(R.drawable.ic_edit);
        ivDelete.setImageResource(R.drawable.ic_delete_menu);

        textTitle.setVisibility(View.VISIBLE);
        ivInformation.setVisibility(View.GONE);
        textSubtitle.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        ivEdit.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivHelp.setVisibility(View.GONE);
        clMenuDeclaraRenta.setVisibility(View.VISIBLE);
        ivHelp.setVisibility(View.GONE);

        // The view models are obtained after the toolbar setup and before initView, because the
        // button listeners wired there call them.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ArrendadorViewModel.class);
        viewModelAlquileres = ViewModelProviders.of(this, viewModelFactory).get(Alquileres3uitViewModel.class);
        viewModelCabeceraDeduccion = ViewModelProviders.of(this, viewModelFactory).get(Deducciones3uitViewModel.class);
        alquileresViewModel = ViewModelProviders.of(this, viewModelFactory).get(Alquileres3uitViewModel.class);
        rentaViewModel =  ViewModelProviders.of(this, viewModelFactory).get(RentaViewModel.class);


        // Cached user data for cargarTipoDoc; the RUC and DNI lookups read the user bean again
        // from Utilitario on each call.
        this.usuarioBean = Utilitario.getUsuarioBean(getContext());


        // initView runs last because it reads the toolbar views found above, and in mode 2 it
        // fires the edit click.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the views before onActivityCreated, which uses them through initView.
        view = inflater.inflate(R.layout.fragment_arrendador, container, false);
        ButterKnife.bind(this, view);
        //region Toast
        toastLayout = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.rl_toast));
        // The custom toast layout and its text view are kept in fields and reused by msgToast for
        // every success message.
        toastText = toastLayout.findViewById(R.id.tv_titulo);
        //endregion
        return view;
    }

    /**
     * Builds the adapters, applies the layout for the mode and wires the buttons. The spinner,
     * text and focus listeners are attached later, in onResume through eventos.
     */
    private void initView() {
        textTitle.setText(getContext().getString(R.string.title_dato_arrendador));
        toolbar.setVisibility(View.VISIBLE);

        //seteando el spinner de tipo de documento
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, ITEMS);
        // Document types come from the fixed ITEMS array. codTipoDocumento translates the selected
        // position into a code when saving.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spTipoDocumento.setHint(getResources().getString(R.string.documento_identidad));
        spTipoDocumento.setAdapter(adapter);
        // The name field starts locked because for DNI and RUC the lookups fill it. The
        // document-type listener unlocks it for the other types.
        cetNombreRazon.getTextInputEditText().setEnabled(false);
        cetNombreRazon.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        //seteando el spinner de tipo de bien alquilado

        adapterTipoBien = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, ITEMS_TIPO_BIEN);
        adapterTipoBien.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spTipoBienAlquilado.setHint(getResources().getString(R.string.tipo_bien_alquilado_hint));
        spTipoBienAlquilado.setAdapter(adapterTipoBien);

        // Descriptions accept only the characters allowed by letrasYNumeros until a subtype
        // installs its own filters.
        cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{letrasYNumeros});

        // Id 0 keeps the list already held in the static field, so the subtype spinner has an
        // adapter before any type is picked.
        cargarBienAlquiler(0);

        //region Listeners
        configurarFragment(this.tipoFormulario);
        // validarExcepciones blocks saving after a flagged lookup, a zero amount, a short
        // description or a short DNI or RUC. Modes other than 1 and 2 do nothing on click.
        btnRegistrar.setOnClickListener(view -> {
            if (!validarExcepciones()) return;
            switch (tipoFormulario) {
                case 1: //registrar
                    registrar();
                    break;
                case 2: //modificar
                    modificar();
                    break;
            }
        });
        // Loads the stored list and opens it in a dialog. activarBoton enables this button only
        // for BIEN INMUEBLE(PREDIOS) with a name present.
        btnDetalle.setOnClickListener(view -> {
            subscribeObservers();
        });

        ivEdit.setOnClickListener(view -> {
            formularioModificar();
        });

        ivDelete.setOnClickListener(view -> {
        });

        backgroundContent.setOnClickListener(view -> {
            closeKeyborad();
        });
        //endregion

        //condicion para activar la funcion de editar desde el fragment formulario
        if (this.tipoFormulario == 2) {
            // Mode 2 first shows the detail layout through configurarFragment. This simulated edit
            // click then switches to formularioModificar, so the entry opens editable with its
            // values loaded.
            ivEdit.performClick();
        }
    }

    /**
     * Casts the activity to MainActivity, so this fragment must be hosted there.
     */
    private void closeKeyborad() {
        ((MainActivity) getActivity()).hideKeyboard(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached on every resume, after initView has already set the initial
        // selections and texts.
        eventos();
    }

    /**
     * Wires the dependent fields. The document type sets the number rules, the asset type reloads
     * the subtypes and the subtype sets the description rules. Text and focus listeners check the
     * months, the amount and the document number.
     */
    private void eventos() {
        spTipoDocumento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any document-type selection invalidates earlier lookup results, so both
                // exception flags are cleared before the number is checked again.
                excepcionDni = false;
                excepcionRuc = false;
                cetNumDocumento.hideMessage();
                // In modify mode, the first selection that differs from the loaded type ends
                // detail mode. flag keeps this from happening more than once, and later selections
                // then reset the number and name fields below.
                if (id != tipoDoc && isModif && !flag) {
                    isDetalle = false;
                    flag = true;
                }

                // In detail mode, or with no selection, the loaded number and name are left
                // untouched.
                if (position < 0 || isDetalle) {
                    cetNumDocumento.hideMessage();
                } else {
                    // This local tipoDoc holds the selected label and hides the field with the
                    // same name inside the listener.
                    String tipoDoc = spTipoDocumento.getSelectedItem() != null ? spTipoDocumento.getSelectedItem().toString() : "";
                    if (tipoDoc.isEmpty()) {
                        cetNumDocumento.showMessage(getContext().getString(R.string.excepcion_debes_seleccionar_documento));
                    }
                    // Mode 3 is changed to 2 here, and this selection skips the reset, so the
                    // loaded number and name survive.
                    if (tipoFormulario == 3) {
                        tipoFormulario = 2;
                    }else{
                        // The id decides the input rules. 1 (DNI) allows 8 digits and 2 (RUC)
                        // allows 11, both with a locked name that a lookup fills. Any other id
                        // allows up to 15 letters or digits and an editable name. Every branch
                        // clears the number and the name.
                        switch ((int) id) {
                            case 1://dni
                                // setFilters replaces the whole filter list, so a letrasYNumeros
                                // filter set by the other-documents branch is removed. The numeric
                                // input type limits the keyboard instead.
                                cetNumDocumento.getTextInputEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
                                cetNumDocumento.getTextInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                                cetNumDocumento.getTextInputEditText().setText("");
                                cetNombreRazon.setEditTextHint(getResources().getString(R.string.nombre_apellidos));
                                cetNombreRazon.setText("");
                                cetNombreRazon.getTextInputEditText().setEnabled(false);
                                cetNombreRazon.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));

                                break;
                            case 2: //ruc
                                cetNumDocumento.getTextInputEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
                                cetNumDocumento.getTextInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                                cetNumDocumento.getTextInputEditText().setText("");
                                cetNombreRazon.setEditTextHint(getResources().getString(R.string.razon_social));
                                cetNombreRazon.setText("");
                                cetNombreRazon.getTextInputEditText().setEnabled(false);
                                cetNombreRazon.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));

                                break;

                            default: //otros documentos
                                cetNumDocumento.setEditTextInputType(InputType.TYPE_CLASS_TEXT);
                                cetNumDocumento.getTextInputEditText().setText("");
                                cetNumDocumento.getTextInputEditText().setFilters(new InputFilter[] {letrasYNumeros, new InputFilter.LengthFilter(15)});
                                cetNombreRazon.setEditTextHint(getResources().getString(R.string.nombre_apellidos));
                                cetNombreRazon.setText("");
                                // These document types have no lookup, so the user types the name
                                // and the field is unlocked with normal text color.
                                cetNombreRazon.getTextInputEditText().setEnabled(true);
                                cetNombreRazon.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));
                                break;
                        }
                    }
                    // Old name messages are cleared whatever the new type is.
                    cetNombreRazon.hideMessage();
                    cetNombreRazon.setTextviewText(null);
                }
                // Runs for every selection, detail mode included, so the button states follow the
                // current fields.
                validarFormulario();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spTipoBienAlquilado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new asset type invalidates the previous subtype and description, so both are
                // reset before the new list loads.
                spBienAlquilado.setSelection(0);
                cetDescripcionBien.getTextInputEditText().setText("");

                // Only a real type, with id above 0, loads its subtype list and shows or hides the
                // dependent fields.
                if (id > 0) {
                    cargarBienAlquiler((int) id);
                    //oculta subtipo y descripcion cuando el tipo es bien inmueble (predios)
                    deshabilitarCamposPorTipoBien((int) id);
                    // Loading the list replaced the subtype adapter and reset its selection. In
                    // detail mode the stored values are therefore written back from
                    // arrendadorModel.
                    if (isDetalle) {
                        setearDatosArrendador(arrendadorModel);
                    }
                }
                validarFormulario();

                // In modify mode, once a real type is chosen, detail mode ends. Later type changes
                // then keep the user's choices instead of reloading the model.
                if (id == 0 || !isModif) return;
                isDetalle = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spBienAlquilado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every subtype change clears the description, because its format depends on the
                // subtype.
                cetDescripcionBien.hideMessage();
                cetDescripcionBien.setText("");

                validarFormulario();

                // The asset-type position picks the description rules. 1 (BIEN MUEBLE) and 3 (BIEN
                // INMUEBLE DISTINTO DE PREDIOS) have their own helpers; any other position only
                // gets letrasYNumeros.
                int olItem = spTipoBienAlquilado.getSelectedItemPosition();

                if(position == -1) {
                    cetDescripcionBien.setEditTextHint("");
                }

                switch (olItem) {
                    case 1:
                        // Under BIEN MUEBLE, subtype 2 is a free description. Its filter is set
                        // here, and inputBienAlquiladoPorBienMueble then applies a maximum length
                        // of 25.
                        if(spBienAlquilado.getSelectedItemPosition() == 2){
                            cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{letrasYNumeros});
                        }
                        inputBienAlquiladoPorBienMueble((int) id);
                        break;

                    case 3:
                        if(spBienAlquilado.getSelectedItemPosition() == 4){
                            cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{letrasYNumeros});
                        }
                        inputBienAlquiladoPorBienInmuebleDist((int) id);
                        break;

                    default:
                        cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{letrasYNumeros});
                        break;
                }

                //Tratamiento de caso al momento de modificar
                if(isModif){
                    // In modify mode, loadTextBienAlquilado restores the original description when
                    // the selection matches the loaded model and leaves it empty otherwise.
                    int olTipoBien = spTipoBienAlquilado.getSelectedItemPosition();
                    int olSubTipoBien = spBienAlquilado.getSelectedItemPosition();

                    loadTextBienAlquilado(olTipoBien, olSubTipoBien);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Months use a numeric keyboard and the watcher below keeps them between 1 and 12.
        cetMesAlquiler.getTextInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        cetMesAlquiler.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than the callback text. A value above 12 or equal to 0
                // clears the field, so "13" or "0" disappears as it is typed while "12" or "05"
                // stays.
                String cadena = cetMesAlquiler.getTextInputEditText().getText().toString();
                if(!cadena.equals("")){
                    int cadenaInt = Integer.parseInt(cadena);
                    if(cadenaInt > 12 || cadenaInt == 0){
                        cetMesAlquiler.getTextInputEditText().setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //validacion numero documento de identidad
        cetNumDocumento.getTextInputEditText().setOnFocusChangeListener((view, hasFocus) -> {
            // Gaining focus only hides the message. Losing focus validates the form and, for a
            // complete number, starts the matching lookup.
            if (hasFocus) {
                cetNumDocumento.hideMessage();
            } else {
                cetNumDocumento.hideMessage();
                validarFormulario();

                // Position 2 (RUC) with exactly 11 characters runs the RUC lookup; position 1
                // (DNI) with exactly 8 runs the DNI lookup below.
                if (spTipoDocumento.getSelectedItemPosition() == 2 && cetNumDocumento.getText().length() == 11) {
                    excepcionPadronRUC(cetNumDocumento.getText());
                }

                if (spTipoDocumento.getSelectedItemPosition() == 1 && cetNumDocumento.getText().length() == 8) {
                    excepcionPadronReniec(cetNumDocumento.getText());
                }

                // Shorter numbers get the length messages from validarRuc, which also clears the
                // name.
                validarRuc();
            }
        });

        //validacion descripcion bien alquilado
        cetDescripcionBien.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Editing the description hides its message; validarExcepciones applies the length
                // rules themselves.
                cetDescripcionBien.hideMessage();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The amount uses a numeric keyboard, while the displayed text carries the "S/ " prefix
        // and separators added on blur.
        cetMontoAlquiler.getTextInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        cetMontoAlquiler.getTextInputEditText().addTextChangedListener(cetMontoAlquilerTextWatcher);
        cetMontoAlquiler.getTextInputEditText().setFilters(new InputFilter[] {new Utilitario.DigitsInputFilter(12, 2, Constantes.MAX_VALUE)});
        cetMontoAlquiler.getTextInputEditText().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Gaining focus removes every space and then the "S/" prefix, so "S/ 1,500.00"
                // becomes "1,500.00" for editing. The commas stay until blur.
                cetMontoAlquiler.setText(cetMontoAlquiler.getText().replace(" ", "").replace("S/ ".replace(" ", ""), ""));
            } else {
                if (cetMontoAlquiler.getTextInputEditText().getText().toString().isEmpty()) {
                    // An empty field is shown as the bare prefix. The amount watcher is removed
                    // and added again, so it stays registered after this text change.
                    cetMontoAlquiler.setText("S/ ");
                    cetMontoAlquiler.getTextInputEditText().removeTextChangedListener(cetMontoAlquilerTextWatcher);
                    cetMontoAlquiler.getTextInputEditText().addTextChangedListener(cetMontoAlquilerTextWatcher);
                } else {
                    // On blur the value is reformatted with the prefix. Thousands separators are
                    // removed before it is parsed as a BigDecimal, and the input filter limits it
                    // to digits with up to 2 decimals.
                    cetMontoAlquiler.getTextInputEditText().setText(Utilitario.formatMoneyFromBigDecimalToStringWithSymbol(new BigDecimal(cetMontoAlquiler.getText().replace(",", "")), "S/ "));
                }
            }
        });

        // These three fields re-run validarFormulario on every edit, in addition to their own
        // watchers.
        cetMontoAlquiler.getTextInputEditText().addTextChangedListener(formTextWatcher);
        cetDescripcionBien.getTextInputEditText().addTextChangedListener(formTextWatcher);
        cetMesAlquiler.getTextInputEditText().addTextChangedListener(formTextWatcher);
    }

    private final TextWatcher cetMontoAlquilerTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs validarExcepciones on each amount edit, so the amount and all the other checks
            // show their messages while the user types. The boolean result is not used here.
            validarExcepciones();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    //region Metodos Especiales
    private void cargarBienAlquiler(int idTipoBien) {
        // Rebuilds the subtype spinner. The hint is cleared first and set again after the new
        // adapter is attached.
        spBienAlquilado.setHint("");

        // Id 0 keeps whatever list the static field already holds; a positive id loads the
        // subtypes for that type from DatosSpinner.
        if(idTipoBien > 0){
            spnBienAlquiler.clear();
            spnBienAlquiler = DatosSpinner.getBienAlquilado(idTipoBien);
        }

        // A new adapter is created on every call, which resets the spinner selection.
        // setearDatosArrendador sets the stored subtype only after calling this.
        adapterBienAlquiler =  new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, spnBienAlquiler);
        adapterBienAlquiler.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spBienAlquilado.setHint(getString(R.string.seleccione_bien_hint));
        spBienAlquilado.setAdapter(adapterBienAlquiler);
    }

    //Oculta subtipo y descripcion cuando el tipo es bien inmueble (predios)
    private void deshabilitarCamposPorTipoBien(int id) {
        // Position 2, BIEN INMUEBLE(PREDIOS), has no subtype or description, so both are hidden
        // and their messages cleared. Any other type shows them again.
        if(id == 2){
            cetDescripcionBien.hideMessage();
            cetDescripcionBien.setTextviewText(null);
            cetDescripcionBien.setVisibility(View.GONE);

            spBienAlquilado.setError(null);
            spBienAlquilado.setVisibility(View.GONE);
        }else{
            cetDescripcionBien.setVisibility(View.VISIBLE);
            spBienAlquilado.setVisibility(View.VISIBLE);
        }
    }

    //verifica cual es el tipo de bien alquilado mueble
    private void inputBienAlquiladoPorBienMueble(int posBien){
        // posBien is the subtype spinner position; 0 leaves the hint and filters unchanged.
        int olBien = posBien;

        if(olBien > 0){
            cetDescripcionBien.getTextInputEditText().setHint("");
            switch (olBien){
                case 1:
                    cetDescripcionBien.setEditTextHint("");
                    cetDescripcionBien.setEditTextHint(getResources().getString(R.string.numero_placa_hint));
                    // Subtype 1 takes a plate of up to 6 letters or digits. validarExcepciones
                    // requires at least 6, so the plate must be exactly 6 long.
                    cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{letrasYNumeros, new InputFilter.LengthFilter(6)});
                    break;

                default:
                    cetDescripcionBien.setEditTextHint(getResources().getString(R.string.descripci_n_del_bien_cv));
                    // Any other subtype gets the generic description hint and a maximum length of
                    // 25.
                    cetDescripcionBien.setEditTextMaxLength(25);
                    break;
            }
        }
    }

    //verifica cual es el tipo de bien alquilado inmueble distinto de predios
    private void inputBienAlquiladoPorBienInmuebleDist(int posBien){
        // Sets hints and length limits for BIEN INMUEBLE DISTINTO DE PREDIOS from the subtype
        // position; 0 changes nothing.
        int olBien = posBien;

        if(olBien > 0){
            cetDescripcionBien.getTextInputEditText().setHint("");
            switch (olBien){
                case 1:
                    cetDescripcionBien.setEditTextHint(getResources().getString(R.string.partida_registral_hint));
                    // Subtypes 1 to 3 are capped at 10 letters or digits. validarExcepciones
                    // requires 10 for subtypes 2 and 3 and for a non-empty subtype 1, so those
                    // values must be exactly 10 long.
                    cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{letrasYNumeros, new InputFilter.LengthFilter(10)});
                    break;

                case 2:
                case 3:
                    cetDescripcionBien.setEditTextHint(getResources().getString(R.string.matricula_hint));
                    cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{letrasYNumeros, new InputFilter.LengthFilter(10)});
                    break;

                default:
                    cetDescripcionBien.setEditTextHint(getResources().getString(R.string.descripci_n_del_bien_cv));
                    // The default branch sets only a length filter, so any characters are accepted
                    // up to 25.
                    cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                    break;
            }
        }
    }
    //endregion

    //region Servicios
    public void cargarTipoDoc(){
        // Requests the document-type parameters with the login-ticket string, the user token and a
        // fixed parameter key. On data the adapter is rebuilt from ITEMS. A 401 that carries an
        // error list sends the user to the index screen. A failure is logged and shown in a toast.
        rentaViewModel.getListadoParametroDoc(usuarioBean.getLogin()+"-"+usuarioBean.getTicket(), Utilitario.getTokenUsuario(getContext()),"R43").observe(getViewLifecycleOwner(), respuesta -> {
            ((MainActivity)getActivity()).hideProgressDialog();

            ArrayList<ListadoParamDoc> datos = respuesta.getListadoParamDocResponse();
            ErrorGeneral errorGeneral = respuesta.getErrorGeneral();
            Throwable t;
            if(datos!=null){
                for(ListaParametroD parametroD: datos.get(0).getListaParametro()){
                }
                //seteando el spinner de tipo de documento
                adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, ITEMS);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spTipoDocumento.setHint(getResources().getString(R.string.documento_identidad));
                spTipoDocumento.setAdapter(adapter);

            }else if(errorGeneral!=null){
                if ("401".equals(errorGeneral.getCod()) && errorGeneral.getErrors() != null) {
                    Timber.w(errorGeneral.getCod().concat(":").concat(errorGeneral.getMsg() + "->"));
                    ((MainActivity) getActivity()).goindice();
                }
            }else if((t = respuesta.getError())!=null){
                ((MainActivity) getActivity()).hideProgressDialog();
                Timber.e(t.getMessage());
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    //codigo del tipo de documento segun la posicion del spinner
    private String codTipoDocumento(int posTipoDoc){
        // Translates a document-type position into the code stored on the model, with the exercise
        // setting picking the table. In the table for the value tested first, positions 1 to 9 all
        // have codes; for example, 4 gives "14". In the other table, 4 gives "7" and positions 7
        // to 9 give an empty string.
        String valor = "";
        if (Utilitario.getEjercicio(getContext()).equals("2023")) {
            switch (posTipoDoc) {
                case 1://DNI
                    valor = "1";
                break;
                case 2: //RUC
                    valor = "6";
                break;
                case 3://CREEI
                    valor = "4";
                    break;
                case 4: //"NUMERO INTERNO DEPENDENCIA"
                    valor = "14";
                    break;
                case 5: //"PARTIDA NACIMIENTO"
                    valor = "15";
                    break;
                case 6: //"CEDULA DIPLOMATICA"
                    valor = "16";
                    break;
                case 7: // PASAPORTE
                    valor = "7";
                    break;
                case 8: // DOC.TRIB.NO.DOM.SIN.RUC
                    valor = "18";
                    break;
                case 9: // CPP
                    valor = "23";
                    break;

            }
        } else {
            switch (posTipoDoc) {
                case 1://DNI
                    valor = "1";
                    break;
                case 2: //RUC
                    valor = "6";
                    break;
                case 3://CREEI
                    valor = "4";
                    break;
                case 4: //"NUMERO INTERNO DEPENDENCIA"
                    valor = "7";
                    break;
                case 5: //"PARTIDA NACIMIENTO"
                    valor = "A";
                    break;
                case 6: //"CEDULA DIPLOMATICA"
                    valor = "F";
                    break;
            }
        }
        return valor;
    }

    /**
     * Reverses codTipoDocumento under the same exercise check, so "14" maps back to 4 only in the
     * first table. An unknown code gives 0, which selects no type. The code must not be null,
     * since a switch on a null String throws.
     */
    private int posTipoDoc(String codTipoDoc){
        int posTipoDoc=0;
        if (Utilitario.getEjercicio(getContext()).equals("2023")) {
            switch (codTipoDoc) {
                case "1"://DNI
                    posTipoDoc = 1;
                    break;
                case "6": //RUC
                    posTipoDoc = 2;
                    break;
                case "4"://CREEI
                    posTipoDoc = 3;
                    break;
                case "14": //"NUMERO INTERNO DEPENDENCIA"
                    posTipoDoc = 4;
                    break;
                case "15": //"PARTIDA NACIMIENTO"
                    posTipoDoc = 5;
                    break;
                case "16"://"CEDULA DIPLOMATICA"
                    posTipoDoc = 6;
                    break;
                case "7"://"PASAPORTE"
                    posTipoDoc = 7;
                    break;
                case "18"://"DOC. TRIB. NO. DOM. SIN. RUC"
                    posTipoDoc = 8;
                    break;
                case "23"://"CPP"
                    posTipoDoc = 9;
                    break;
            }
        } else {
            switch (codTipoDoc) {
                case "1"://DNI
                    posTipoDoc = 1;
                    break;
                case "6": //RUC
                    posTipoDoc = 2;
                    break;
                case "4"://CREEI
                    posTipoDoc = 3;
                    break;
                case "7": //"NUMERO INTERNO DEPENDENCIA"
                    posTipoDoc = 4;
                    break;
                case "A": //"PARTIDA NACIMIENTO"
                    posTipoDoc = 5;
                    break;
                case "F"://"CEDULA DIPLOMATICA"
                    posTipoDoc = 6;
                    break;
            }
        }

        return posTipoDoc;
    }

    //codigo del bien alquilado segun la posicion del spinner
    private String codBienAlquilado(int posBienAquilado){
        // Subtype codes depend on the asset-type position already selected. BIEN MUEBLE maps 1 and
        // 2 to "01" and "04". BIEN INMUEBLE DISTINTO DE PREDIOS maps 1 to 4 to "01", "04", "03"
        // and "02". BIEN INMUEBLE(PREDIOS) and unknown positions give an empty code.
        String valor = "";
        int posTipoBien = spTipoBienAlquilado.getSelectedItemPosition();

        switch (posTipoBien){
            case 1://BIEN MUEBLE
                valor = (posBienAquilado == 1) ? "01" : ((posBienAquilado == 2) ? "04" : "");
                break;

            case 3://BIEN INMUEBLE DISTINTOS DE PREDIOS
                valor = (posBienAquilado == 1) ? "01" : (posBienAquilado == 2) ? "04" : (posBienAquilado == 3) ? "03" : (posBienAquilado == 4) ? "02" : "";
                break;
        }

        return valor;
    }

    /**
     * Reverses codBienAlquilado for an explicit type position; for example, the stored "02" under
     * type 3 returns 4. Any unmatched code or type gives 0, and a null code would throw in the
     * String switch.
     */
    private int posBienAlquilado(String codTipoBienAlquilado, int posTipBien){
        int posBienAlquiler = 0;
        switch (posTipBien){
            case 1: //BIEN MUEBLE
                switch (codTipoBienAlquilado){
                    case "01"://NUMERO DE PLACA
                        posBienAlquiler = 1;
                        break;

                    case "04"://DESCRIPCION DEL BIEN
                        posBienAlquiler = 2;
                        break;
                }
                break;

            case 3: //BIEN INMUEBLE DISTINTO DE PREDIOS
                switch (codTipoBienAlquilado){

                    case "01"://PARTIDA REGISTRAL
                        posBienAlquiler = 1;
                        break;

                    case "02":
                        posBienAlquiler = 4;
                        break;

                    case "03":
                        posBienAlquiler = 3;
                        break;

                    case "04":
                        posBienAlquiler = 2;
                        break;
                }
                break;
        }

        return  posBienAlquiler;
    }

    //setear datos
    private void setearDatosArrendador(AlquileresModel alquileresModel){
        // Writes a stored entry into both the spinners and the read-only text fields, so one call
        // serves the detail and modify layouts. Order matters: the subtype list must be loaded
        // before its selection is set, and loadHintBienAlquilado reads that selection.
        int posTipoDoc = posTipoDoc(alquileresModel.getCodDocIdeDec());
        // The stored type code is parsed as a number. Null means no type and leaves the type
        // spinner at 0.
        int subTipoBien = (alquileresModel.getCodTipBien() != null)
                   ? Integer.parseInt(alquileresModel.getCodTipBien()): 0;

        // Stored type codes and spinner positions differ for the first two types, mirroring the
        // swap in registrar and modificar. For example, "01" parses to 1 and selects position 2,
        // BIEN INMUEBLE(PREDIOS), while "02" selects position 1.
        if(subTipoBien == 1){
            subTipoBien = 2;
        }
        else if(subTipoBien == 2) {
            subTipoBien = 1;
        }

        int posBienAlquilado = posBienAlquilado(alquileresModel.getCodSubTipBien(), subTipoBien);

        spTipoDocumento.setSelection(posTipoDoc);
        // Remembered so that the document-type listener can tell this loaded selection from a user
        // change.
        this.tipoDoc = posTipoDoc;
        int olPosicion = 0;
        // Finds the label at the same 1-based position in DatosSpinner's list and shows "-" for an
        // empty label. With position 0 nothing matches and the field keeps its previous text.
        for (SpinnerModel tdoc : DatosSpinner.getTipoDoc()) {
            olPosicion++;
            if(olPosicion == posTipoDoc) cetTipoDocumento.getTextInputEditText().setText(!tdoc.toString().isEmpty() ? tdoc.toString() : "-");
        }

        if(subTipoBien > 0){
            cargarBienAlquiler(subTipoBien);
        }

        spTipoBienAlquilado.setSelection(subTipoBien);
        olPosicion = 0;
        for (SpinnerModel tdoc : DatosSpinner.getTipoBien()) {
            olPosicion++;
            if(olPosicion == subTipoBien) cetTipoBienAlquilado.setText(!tdoc.toString().isEmpty() ? tdoc.toString() : "-");
        }

        spBienAlquilado.setSelection(posBienAlquilado);
        loadHintBienAlquilado(subTipoBien, posBienAlquilado);
        olPosicion = 0;
        for(SpinnerModel bienAl : DatosSpinner.getBienAlquilado(subTipoBien)){
            olPosicion++;
            if(olPosicion == posBienAlquilado) cetBienAlquilado.setText(!bienAl.toString().isEmpty() ? bienAl.toString() : "-");
        }

        cetNumDocumento.setText(String.valueOf(alquileresModel.getNumDocIdeDec()));
        // A zero amount is shown as an empty string instead of a formatted zero.
        cetMontoAlquiler.setText(Utilitario.convertMonedaString(alquileresModel.getMtoAlquiler() != 0 ? String.valueOf(alquileresModel.getMtoAlquiler()) : ""));
        cetMesAlquiler.setText(String.valueOf(alquileresModel.getNumMesesAlq()));

        //VISUALIZAR DESCRIPCION PREDIO
        cetDescripcionBien.setText(alquileresModel.getDesBienAlq());

        //verifica si es un bien inmueble(predios) para no mostrar el campo de texto plano
        if(subTipoBien == 2 && isDetalle){
            // For BIEN INMUEBLE(PREDIOS), detail mode hides the read-only subtype text, and modify
            // mode (below) hides the subtype spinner and description.
            cetBienAlquilado.setVisibility(View.GONE);
        }

        if(subTipoBien == 2 && isModif){
            spBienAlquilado.setVisibility(View.GONE);
            cetDescripcionBien.setVisibility(View.GONE);
        }

        cetNombreRazon.setText(alquileresModel.getDesRazSoc());

        // For DNI and RUC the name comes from a lookup, so the field stays locked after loading.
        if(posTipoDoc == 1 || posTipoDoc == 2){
            cetNombreRazon.getTextInputEditText().setEnabled(false);
            cetNombreRazon.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        }
    }

    //cargar hint y filtros de la descripcion del bien alquilado
    private void loadHintBienAlquilado(int subTipoBien, int bienAlquilado){
        // Makes the same filter and hint choice as the subtype listener, but from explicit
        // positions, for loading a stored entry. The inner subtype checks still read the spinner,
        // so its selection must already be set.
        switch (subTipoBien){
            case 1:
                if(spBienAlquilado.getSelectedItemPosition() == 2){
                    cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{letrasYNumeros});
                }

                inputBienAlquiladoPorBienMueble(bienAlquilado);
                break;

            case 3:
                if(spBienAlquilado.getSelectedItemPosition() == 4){
                    cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{letrasYNumeros});
                }

                inputBienAlquiladoPorBienInmuebleDist(bienAlquilado);
                break;

            default:
                cetDescripcionBien.getTextInputEditText().setFilters(new InputFilter[]{letrasYNumeros});
                break;
        }
    }

    //region Metodo
    /*
     * Conserva la descripcion original si el tipo y subtipo coinciden con los del modelo
     */
    private void loadTextBienAlquilado(int olTipoBien, int olSubTipoBien) {
        // Compares the stored type code with the chosen type converted to a code. The stored
        // subtype code is turned into a position with the chosen type before that conversion,
        // because posBienAlquilado expects a position. For example, stored "03"/"02" with type
        // position 3 and subtype 4 gives 3 and 4, a match, so the stored description returns.
        // arrendadorModel must be present.
        int tipoBienOF = (arrendadorModel.getCodTipBien() != null) ? Integer.parseInt(arrendadorModel.getCodTipBien()) : 0;
        int subTipoBienOF = (arrendadorModel.getCodSubTipBien() != null) ? posBienAlquilado(arrendadorModel.getCodSubTipBien(), olTipoBien) : 0;

        //intercambiando las posiciones
        if (olTipoBien == 1) {
            olTipoBien = 2;
        } else if (olTipoBien == 2) {
            olTipoBien = 1;
        }

        if (olTipoBien == tipoBienOF && olSubTipoBien == subTipoBienOF)
            cetDescripcionBien.setText(this.arrendadorModel.getDesBienAlq());
        else cetDescripcionBien.setText("");
    }
    //endregion

    private final TextWatcher formTextWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Validates the form and, when the chosen label matches neither label compared here,
            // requires a name through validaRazon.
            validarFormulario();

            if (spTipoDocumento.getSelectedItemPosition() > 0 && !spTipoDocumento.getSelectedItem().toString().equals("DOC. NACIONAL DE IDENTIDAD") && !spTipoDocumento.getSelectedItem().toString().equals("REG. UNICO DE CONTRIBUYENTES")) {
                validaRazon();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private final TextWatcher formTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shared by the amount, description and months fields, so any edit recomputes the
            // button states.
            validarFormulario();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    //endregion

    //region Configurar fragment
    private void configurarFragment(int tipoFormulario) {
        // Only modes 1 and 2 apply a layout. Mode 2 shows detail here, and initView then switches
        // it to editing.
        switch (tipoFormulario) {
            case 1: // registrar
                formularioRegistrar();
                break;
            case 2: // detalle
                formularioDetalle();
                break;
        }
    }
    //endregion

    //region Opciones de formulario
    public void formularioRegistrar() {
        // Register mode: every input is empty, the spinners are at position 0, and the editable
        // controls replace the read-only texts.
        isDetalle = false;
        ivDelete.setVisibility(View.GONE);
        ivEdit.setVisibility(View.GONE);
        btnRegistrar.setVisibility(View.VISIBLE);

        spTipoDocumento.setSelection(0);
        cetTipoDocumento.setVisibility(View.GONE);
        cetTipoBienAlquilado.setVisibility(View.GONE);
        spTipoDocumento.setVisibility(View.VISIBLE);
        spTipoBienAlquilado.setVisibility(View.VISIBLE);
        cetNombreRazon.setVisibility(View.VISIBLE);

        cetNombreRazon.setText("");
        cetNumDocumento.setText("");
        cetMontoAlquiler.setText("");
        cetMesAlquiler.setText("");

        spTipoBienAlquilado.setSelection(0);
        spBienAlquilado.setSelection(0);

        cetDescripcionBien.setText("");

        habilitarCamposFormulario(true);
    }

    /**
     * Detail mode hides the spinners behind read-only texts, disables every field and fills them
     * from arrendadorModel.
     */
    public void formularioDetalle() {
        ivDelete.setVisibility(View.VISIBLE);
        ivEdit.setVisibility(View.VISIBLE);
        // isDetalle is set before loading so that the listeners treat the loaded values as stored
        // data.
        isDetalle = true;
        btnRegistrar.setVisibility(View.GONE);
        cetTipoDocumento.setVisibility(View.VISIBLE);
        cetTipoBienAlquilado.setVisibility(View.VISIBLE);
        spTipoDocumento.setVisibility(View.GONE);
        spTipoBienAlquilado.setVisibility(View.GONE);
        cetBienAlquilado.setVisibility(View.VISIBLE);
        cetDescripcionBien.setVisibility(View.VISIBLE);
        spBienAlquilado.setVisibility(View.GONE);

        habilitarCamposFormulario(false);
        // Reads arrendadorModel, so detail mode needs the model argument.
        setearDatosArrendador(arrendadorModel);
    }


    /**
     * Modify mode keeps isDetalle as the detail layout left it and adds isModif. The first
     * selection events therefore re-apply the model, and later ones follow the user. The register
     * button is shown with the update label.
     */
    public void formularioModificar(){
        isModif = true;
        ivEdit.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        btnRegistrar.setVisibility(View.VISIBLE);
        btnRegistrar.setText(getResources().getString(R.string.update));

        cetTipoDocumento.setVisibility(View.GONE);
        cetTipoBienAlquilado.setVisibility(View.GONE);
        cetBienAlquilado.setVisibility(View.GONE);
        spTipoDocumento.setVisibility(View.VISIBLE);
        spTipoBienAlquilado.setVisibility(View.VISIBLE);
        spBienAlquilado.setVisibility(View.VISIBLE);

        habilitarCamposFormulario(true);
        // Loading again fills the spinners that the detail layout left hidden and decides the
        // subtype visibility for the modify layout.
        setearDatosArrendador(arrendadorModel);

        //Restablece el filtro del numero de documento segun el tipo seleccionado
        switch (spTipoDocumento.getSelectedItemPosition()){
            case 1://DNI
                cetNumDocumento.getTextInputEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
                break;

            case 2://RUC
                cetNumDocumento.getTextInputEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
                break;

            default:
                // The number text is kept; only the length and character rules are reapplied for
                // the selected type.
                cetNumDocumento.getTextInputEditText().setFilters(new InputFilter[] {letrasYNumeros, new InputFilter.LengthFilter(15)});
                break;
        }
    }
    //habilitar o no habilitar componentes
    private void habilitarCamposFormulario(boolean estado){
        // Switches every input together. For DNI and RUC the name field is locked again afterwards
        // by setearDatosArrendador and the document-type listener.
        spTipoDocumento.setEnabled(estado);
        cetTipoDocumento.setEnabled(estado);
        cetNumDocumento.setEnabled(estado);
        cetMontoAlquiler.setEnabled(estado);
        cetMesAlquiler.setEnabled(estado);
        spTipoBienAlquilado.setEnabled(estado);
        cetTipoBienAlquilado.setEnabled(estado);
        cetBienAlquilado.setEnabled(estado);
        spBienAlquilado.setEnabled(estado);
        cetDescripcionBien.setEnabled(estado);
        cetNombreRazon.setEnabled(estado);
    }
    //endregion

    //region validar Formulario
    private void validarFormulario() {
        // Enables saving only when the document type, number, amount, months and asset type are
        // filled and the subtype rule below holds. A null label or text counts as empty.
        String tipoDoc = spTipoDocumento.getSelectedItem() != null ? spTipoDocumento.getSelectedItem().toString() : "";
        String numDoc = cetNumDocumento.getText() != null ? cetNumDocumento.getText() : "";
        String montoAlquiler = cetMontoAlquiler.getText() != null ? cetMontoAlquiler.getText() : "";
        String mesesAlquiler = cetMesAlquiler.getText() != null ? cetMesAlquiler.getText() : "";
        String tipoBien = spTipoBienAlquilado.getSelectedItem() != null ? spTipoBienAlquilado.getSelectedItem().toString() : "";
        // This is the asset-type position. 2 is BIEN INMUEBLE(PREDIOS), for which the subtype and
        // description are not required.
        int posBienAlquilado = spTipoBienAlquilado.getSelectedItemPosition();

        boolean hintPredios = false;

        //Verifica que no sea el campo ="02: Bien inmueble(Predios)" para validar los campos de subtipobien y descripcionbien de predio

        if(posBienAlquilado != 2){
            String subtipoBien = spBienAlquilado.getSelectedItem() != null ? spBienAlquilado.getSelectedItem().toString() : "";
            String descripcionBien = cetDescripcionBien.getText();
            // Other types need both a subtype label and a description.
            hintPredios = (!subtipoBien.isEmpty() && !descripcionBien.isEmpty());

            //Con tipo 3 y subtipo 1 la descripcion es opcional
            if(spBienAlquilado.getSelectedItemPosition() == 1 && spTipoBienAlquilado.getSelectedItemPosition() == 3){
                hintPredios = true;
            }
        } else {
            hintPredios = true;
        }

        // For example, a complete form with BIEN INMUEBLE(PREDIOS) passes, while BIEN MUEBLE
        // without a description keeps saving disabled. activarBoton then sets the colors and
        // decides the detail button on its own.
        if (!tipoDoc.isEmpty() && !numDoc.isEmpty() && !montoAlquiler.isEmpty() && !mesesAlquiler.isEmpty() && !tipoBien.isEmpty() && hintPredios) {
            btnRegistrar.setEnabled(true);
            btnDetalle.setEnabled(true);
            activarBoton(true, posBienAlquilado);
        } else activarBoton(false,posBienAlquilado);

    }

    /**
     * Rejects the user's own RUC at once, without a lookup. Any other RUC goes to the RUC service,
     * and the name is filled from the result. The answer arrives asynchronously, so the outcome is
     * kept in excepcionRuc for validarExcepciones.
     */
    private void excepcionPadronRUC(String ruc) {
        // Compares the field text with the logged user's RUC; the ruc parameter is used only for
        // the remote call.
        if (cetNumDocumento.getText().equals(Utilitario.getUsuarioBean(getContext()).getNumRUC())) {
            cetNumDocumento.showMessage(getString(R.string.CUS30_Excepcion_4));
            excepcionRuc = true;
        } else {

            UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());

            // The header value is login and ticket joined by a hyphen, the same string the DNI
            // lookup uses as its encryption key.
            viewModel.getRuc(
                    Utilitario.getTokenUsuario(getContext()),
                    usuarioBean.getLogin() + "-" + usuarioBean.getTicket(),
                    ruc
            ).observe(getViewLifecycleOwner(), datosPrincipalesResponse -> {
                ErrorGeneral errorGeneral = datosPrincipalesResponse.getErrorGeneral();
                Throwable t;
                if (datosPrincipalesResponse.getDatosPrincipales() != null) {
                    if(datosPrincipalesResponse.getDatosPrincipales().getDdpNumruc() != null) { //un RUC inexistente llega con numero de RUC nulo
                        excepcionRuc = false;
                        ((MainActivity) getActivity()).hideProgressDialog();
                        cetNombreRazon.setText(datosPrincipalesResponse.getDatosPrincipales().getDdpNombre());
                    } else {
                        excepcionRuc = true;
                        ((MainActivity) getActivity()).hideProgressDialog();
                        cetNumDocumento.showMessage(getResources().getString(R.string.exp3_registro_retencion));
                        cetNombreRazon.setText("");
                    }
                } else if (errorGeneral != null) {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    cetNombreRazon.setText("");
                    // A 404 shows the not-found screen and sets excepcionRuc. A 401 goes to login
                    // without changing it. Any other code sets it. The number message is shown in
                    // all three cases.
                    if (errorGeneral.getCod().equals("404")) {
                        ((MainActivity) getActivity()).showError404();
                        excepcionRuc = true;
                    } else if (errorGeneral.getCod().equals("401")) {
                        ((BaseActivity) getActivity()).goLogin();
                    } else
                        excepcionRuc = true;
                    cetNumDocumento.showMessage(getResources().getString(R.string.exp3_registro_retencion));
                } else if ((t = datosPrincipalesResponse.getError()) != null) {
                    // A failure without data or an error code also blocks saving and shows the
                    // not-found screen.
                    excepcionRuc = true;
                    cetNombreRazon.setText("");
                    ((MainActivity) getActivity()).hideProgressDialog();
                    ((MainActivity) getActivity()).showError404();
                    cetNumDocumento.showMessage(getResources().getString(R.string.exp3_registro_retencion));
                }
            });
        }
    }

    /**
     * Sends the DNI both encrypted with the login-ticket string and as plain text. A response with
     * data clears excepcionDni and fills the name as given name plus both surnames. Anything else
     * blocks saving and shows the invalid-DNI message.
     */
    private void excepcionPadronReniec(String dni) {

        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());

        viewModel.getDNI(
                Utilitario.getTokenUsuario(getContext()),
                usuarioBean.getLogin() + "-" + usuarioBean.getTicket(),
                AES256Cryptor.encrypt(dni, usuarioBean.getLogin() + "-" + usuarioBean.getTicket()),
                dni
        ).observe(getViewLifecycleOwner(), dniResponse -> {
            if (dniResponse.getDni() != null) {
                excepcionDni = false;
                cetNombreRazon.setText(dniResponse.getDni().getDesNombrePnat() + " " + dniResponse.getDni().getDesApepatPnat() + " " + dniResponse.getDni().getDesApematPnat());
            } else {
                excepcionDni = true;
                cetNombreRazon.setText("");
                cetNumDocumento.showMessage(getResources().getString(R.string.excepcion_dni_no_valido));
            }
        });
    }

    //region Pre validaciones
    private void validarRuc() {
        // Only shows length messages and returns nothing; validarExcepciones repeats the same
        // checks before saving. For example, a RUC of 10 digits gets the 11-digit message and an
        // emptied name.
        if (spTipoDocumento.getSelectedItemPosition() == 2 && cetNumDocumento.getText().length() < 11) {
            cetNumDocumento.showMessage(getResources().getString(R.string.excepcion_ruc_menor_a_111));
            cetNombreRazon.setText("");
        }

        if (spTipoDocumento.getSelectedItemPosition() == 1 && cetNumDocumento.getText().length() < 8) {
            cetNumDocumento.showMessage(getResources().getString(R.string.excepcion_dni_menor_a_81));
            cetNombreRazon.setText("");
        }
    }
    //endregion

    private boolean validarExcepciones() {
        //Excepcion RUC || DNI no valido
        if (spTipoDocumento.getSelectedItemPosition() == 2 && cetNumDocumento.getText().length() == 11 && this.excepcionRuc) {
            // The checks run in order, and the first failure shows its message and returns false.
            // A flagged lookup for a complete RUC or DNI is checked first.
            String messageExp = getResources().getString(R.string.exp3_registro_retencion);
            cetNumDocumento.showMessage(messageExp);
            this.cetNombreRazon.setText("");
            return false;
        }
        if (spTipoDocumento.getSelectedItemPosition() == 1 && cetNumDocumento.getText().length() == 8 && this.excepcionDni) {
            String messageExp = getResources().getString(R.string.excepcion_dni_no_valido);
            cetNumDocumento.showMessage(messageExp);
            this.cetNombreRazon.setText("");
            return false;
        }

        double montoValidar = 0.0;
        try{
            // S, slash, space, comma and dot are all stripped before parsing, so the value only
            // tells zero from non-zero: "S/ 1,500.75" gives 150075. Text that cannot be parsed
            // leaves 0.
            montoValidar = cetMontoAlquiler.getText() != null ? Double.parseDouble(cetMontoAlquiler.getText().replaceAll("[S/ ,.]", "")) : Constantes.EMPTY_DOUBLE.doubleValue();
        }catch (Exception e){}

        // Zero fails unless the text is exactly "S/"; an empty field and "S/ 0.00" both fail.
        if (montoValidar == 0.0 && !cetMontoAlquiler.getText().equals("S/")) {
            cetMontoAlquiler.showMessage(getResources().getString(R.string.excepcion_monto_no_valido));
            return false;
        }else{
            cetMontoAlquiler.hideMessage();
        }

        // A plate for BIEN MUEBLE needs 6 characters, and with its length filter this means
        // exactly 6.
        if (spTipoBienAlquilado.getSelectedItemPosition() == 1 && spBienAlquilado.getSelectedItemPosition() == 1 && cetDescripcionBien.getText().length()  < 6) {
            cetDescripcionBien.showMessage(getResources().getString(R.string.excepcion_6_digitos));
            return false;
        }

        //longitud minima de la descripcion para bien inmueble distinto de predios
        if (spTipoBienAlquilado.getSelectedItemPosition() == 3 &&
           (spBienAlquilado.getSelectedItemPosition() == 2 || spBienAlquilado.getSelectedItemPosition() == 3 ||
           (spBienAlquilado.getSelectedItemPosition() == 1 && cetDescripcionBien.getText().length() != 0))) {


            // Subtypes 2 and 3 of BIEN INMUEBLE DISTINTO DE PREDIOS, and a non-empty subtype 1,
            // need at least 10 characters. Their 10-character filter makes that exactly 10.
            if(cetDescripcionBien.getText().length() < 10){
                cetDescripcionBien.showMessage(getResources().getString(R.string.excepcion_concesion_minera));
                return false;
            }
        }
        // Reached only when the description passed, so any earlier description message is removed.
        cetDescripcionBien.hideMessage();

        //SI EL USUARIO MODIFICA EL TIPO DE DOCUMENTO A OTRO TIENE QUE PONER MINIMO 11 DIGITOS
        if (spTipoDocumento.getSelectedItemPosition() == 2 && cetNumDocumento.getText().length() < 11) {
            // The length checks come last, so a complete but flagged number has already been
            // handled above.
            cetNumDocumento.showMessage(getResources().getString(R.string.excepcion_ruc_menor_a_111));
            this.cetNombreRazon.setText("");

            return false;
        }

        //SI EL USUARIO MODIFICA EL TIPO DE DOCUMENTO A OTRO TIENE QUE PONER MINIMO 08 DIGITOS
        if (spTipoDocumento.getSelectedItemPosition() == 1 && cetNumDocumento.getText().length() < 8) {
            cetNumDocumento.showMessage(getResources().getString(R.string.excepcion_dni_menor_a_81));
            this.cetNombreRazon.setText("");

            return false;
        }

        return true;
    }

    //region Servicios
    public void registrar() {
        // Asks for confirmation first. The model is built and sent only when accept is pressed,
        // from the field values at that moment.
        String messageDialog = getString(R.string.msg_registrar_alquileres);
        Dialog dialog = Utilitario.showInformationDialog(getContext(), "", messageDialog, getString(R.string.aceptar), getString(R.string.cancel_ssl));
        dialog.findViewById(R.id.btnAccept).setOnClickListener(btnAccept -> {
            String codTipoDoc = codTipoDocumento(spTipoDocumento.getSelectedItemPosition());
            // The type code is "0" plus the asset-type position, and then "01" and "02" are
            // swapped. So BIEN MUEBLE is stored as "02", BIEN INMUEBLE(PREDIOS) as "01", and
            // position 3 stays "03"; setearDatosArrendador reverses this.
            String codTipoBien = "0" + spTipoBienAlquilado.getSelectedItemPosition();

            //intercambiando los codigos
            if(codTipoBien.equals("01")){
                codTipoBien = "02";
            }
            else if(codTipoBien.equals("02")) {
                codTipoBien = "01";
            }
            // Empty for BIEN INMUEBLE(PREDIOS), which has no subtype.
            String codSubTipBien = codBienAlquilado(spBienAlquilado.getSelectedItemPosition());
            String numDocIdeDec = cetNumDocumento.getText();
            // Only the integer part of the amount is stored. Example: "S/ 1,500.75" gives 1500. The
            // blur formatting adds the symbol and separators, which are dropped first, and the dot.
            // Without a dot, the whole text is taken as the integer part.
            String monto = cetMontoAlquiler.getText().replaceAll("[S/ ,]", "");
            String montoDecimal = monto.contains(".") ? monto.substring(0, monto.indexOf(".")) : monto;
            long mtoAlquiler = Long.parseLong(montoDecimal);
            // The months watcher has kept this value between 1 and 12.
            int mesesAlquiler = cetMesAlquiler.getText() != null ? Integer.parseInt(cetMesAlquiler.getText()) : 0;
            String desBienAlq = cetDescripcionBien.getText();
            String desRazSoc = cetNombreRazon.getText();

            // Id 0 together with the passed correlative describes a new entry. The constructor
            // takes the subtype code before the type code.
            AlquileresModel model = new AlquileresModel(0,
                    codTipoDoc,
                    codSubTipBien,
                    codTipoBien,
                    desBienAlq,
                    mtoAlquiler,
                    correlativoAlquiler,
                    numDocIdeDec,
                    mesesAlquiler,
                    desRazSoc);

            // The fragment closes right after handing over the model, and the success toast is
            // shown without waiting for any result from registrar.
            viewModel.registrar(model);
            dialog.dismiss();
            msgToast(tipoFormulario);
            getActivity().getSupportFragmentManager().popBackStack();
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(btnCancel -> {
            dialog.dismiss();
        });
    }

    /**
     * Works like registrar, but the model keeps the loaded entry's id and numCorrPredio, so
     * arrendadorModel must be present.
     */
    public void modificar() {
        String messageDialog = getString(R.string.msg_modificar_alquileres);
        Dialog dialog = Utilitario.showInformationDialog(getContext(), "", messageDialog, getString(R.string.aceptar), getString(R.string.cancel_ssl));
        dialog.findViewById(R.id.btnAccept).setOnClickListener(btnAccept -> {
            String codTipoDoc = codTipoDocumento(spTipoDocumento.getSelectedItemPosition());
            String codTipoBien = "0" + spTipoBienAlquilado.getSelectedItemPosition();

            //intercambiando los codigos
            if(codTipoBien.equals("01")){
                codTipoBien = "02";
            }
            else if(codTipoBien.equals("02")) {
                codTipoBien = "01";
            }
            String codSubTipBien = codBienAlquilado(spBienAlquilado.getSelectedItemPosition());
            String numDocIdeDec = cetNumDocumento.getText();

            // Keeps only the integer part, as registration does. Example: "S/ 1,500.00" becomes 1500.
            String monto = cetMontoAlquiler.getText().replaceAll("[S/ ,]", "");
            String montoDecimal = monto.contains(".") ? monto.substring(0, monto.indexOf(".")) : monto;
            long mtoAlquiler = Long.parseLong(montoDecimal);
            int mesesAlquiler = cetMesAlquiler.getText() != null ? Integer.parseInt(cetMesAlquiler.getText()) : 0;
            String desBienAlq = cetDescripcionBien.getText();
            int numCorrPredio = arrendadorModel != null ? arrendadorModel.getNumCorrPredio() : 0;
            String desRazSoc = cetNombreRazon.getText();

            AlquileresModel model = new AlquileresModel(arrendadorModel.id,
                    codTipoDoc,
                    codSubTipBien,
                    codTipoBien,
                    desBienAlq,
                    mtoAlquiler,
                    numCorrPredio,//se envia el mismo correlativo
                    numDocIdeDec,
                    mesesAlquiler,
                    desRazSoc);

            viewModel.modificar(model);
            // Two back-stack entries are popped here, one more than after registration.
            getActivity().getSupportFragmentManager().popBackStack();
            getActivity().getSupportFragmentManager().popBackStack();
            dialog.dismiss();
            msgToast(tipoFormulario);
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(btnCancel -> {
            dialog.dismiss();
        });
    }
    //endregion

    //region toast
//toast personalizado registrar
    public void msgToast(int tipoFormulario) {
        // Builds a toast around the shared toastLayout. Modes 1, 2 and 3 set their success text
        // and show it; any other mode shows nothing.
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        //Mensaje para registrar
        if (tipoFormulario == 1) {
            toastText.setText(getString(R.string.toast_exito_registro));
            toast.show();
        }
        //Mensaje para modificar
        else if (tipoFormulario == 2) {
            toastText.setText(getString(R.string.toast_exito_modificar));
            toast.show();
        }
        //Mensaje para eliminar
        else if (tipoFormulario == 3) {
            toastText.setText(getString(R.string.toast_exito_eliminar));
            toast.show();
        } else {
            toast.cancel();
        }
    }
    //endregion

    //region Funcion de activar boton btn detalle/registrar
    private void activarBoton(boolean estado, int tipoBienAlquilado) {
        // Colors follow estado for both buttons, but the detail button is then decided separately.
        btnRegistrar.setEnabled(estado);

        if (estado) {
            btnRegistrar.setBackgroundColor(getResources().getColor(R.color.atr_gastos_F5A177));
            btnDetalle.setBackgroundColor(getResources().getColor(R.color.atr_gastos_F5A177));

        } else {
            btnRegistrar.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
            btnDetalle.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
        }

        // Detail is enabled only with a non-empty name and position 2, BIEN INMUEBLE(PREDIOS). For
        // example, a property entry with a looked-up name enables detail even while saving is
        // still disabled.
        if (cetNombreRazon.getText().length() != 0 && tipoBienAlquilado == 2) {
            btnDetalle.setEnabled(true);
            btnDetalle.setBackgroundColor(getResources().getColor(R.color.atr_gastos_F5A177));
        } else {
            btnDetalle.setEnabled(false);
            btnDetalle.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
        }
    }

    private void validaRazon() {
        // A null name counts as empty, which shows the required-name message; any text clears it.
        String cetRazon = cetNombreRazon.getText() != null ? cetNombreRazon.getText() : "";

        if (cetRazon.length() > 0) {
            cetNombreRazon.hideMessage();
            cetNombreRazon.setTextviewText(null);
        } else {
            String messageExp = getString(R.string.CUS30_Excepcion_25);
            cetNombreRazon.showMessage(messageExp);
        }
    }
    //endregion

    private void subscribeObservers() {
        // Reads the stored detail list through the local view model with the literal "01" and
        // shows it once it arrives.
        LiveData<LisCas514Response> lisCas514Response = alquileresViewModel.getLocalLisCas514Detalles("01");
        loadDataLocal(lisCas514Response);
    }

    private void loadDataLocal(LiveData<LisCas514Response> lisCas514Response) {
        // The observer is tied to the fragment itself, and each emission is passed to
        // loadRecyclerView.
        lisCas514Response.observe(this, response -> {
            loadRecyclerView(response.getCas514List());
        });
    }

    //ABRE EL POPUP DE FRAGMENT DE LISTA
    private void loadRecyclerView(List<LisCas514Model> lisCas514Models) {
        // A non-empty list opens MisAlquileresDialog with this fragment as target and request code
        // 300. A null or empty list shows an information dialog with an accept button and an empty
        // cancel label.
        if (lisCas514Models != null && !lisCas514Models.isEmpty()){
            DialogFragment dialogFragment = new MisAlquileresDialog(lisCas514Models);
            dialogFragment.setTargetFragment(this, 300);
            dialogFragment.show(getActivity().getSupportFragmentManager(), null);
        } else {
            String mensajeDialog = getString(R.string.alquileres_lista_vacia_dialog);
            Dialog dialog = Utilitario.showInformationDialog(getContext(),"", mensajeDialog, getString(R.string.aceptar),"");

            dialog.findViewById(R.id.btnAccept).setOnClickListener(btnAccept -> {
                dialog.dismiss();
            });
        }
    }
    //endregion
}
