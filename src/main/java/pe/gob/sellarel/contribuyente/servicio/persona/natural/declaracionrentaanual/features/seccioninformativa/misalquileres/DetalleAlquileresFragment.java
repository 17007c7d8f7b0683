/*
 * Shows one rental record from the annual income-tax declaration as read-only text, with toolbar
 * actions to edit or delete it. onCreate reads the record and its sibling list from the fragment
 * arguments, onActivityCreated turns the activity's toolbar into an edit/delete bar and fills the
 * views, and onResume starts observing the locally stored box 514 header and "01" detail rows,
 * caching them in fields. Deleting asks for confirmation, removes the record through
 * ArrendadorViewModel and, when it was the last one, also clears those cached 514 rows. It then
 * recomputes the informative box 602 flag and navigates away. Editing opens ArrendadorFragment
 * with the same arguments and form type 2.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.Casilla514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514CabeceraResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.SeccInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.AlquileresResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.AlquileresModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.DeclaracionRentaAnualFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.alquileres3uit.Alquileres3uitViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.Deducciones3uitViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.model.SpinnerModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.DatosSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * Expects to be hosted by MainActivity, whose layout provides toolbar_menu and content_frame, and
 * to receive the arguments "model", "lstModel", "tipoFormulario" and "correlativoAlquiler".
 */
public class DetalleAlquileresFragment extends BaseFragment implements Injectable {
    @BindView(R.id.hint_des_bien)
    TextView hint_des_bien;
    @BindView(R.id.tv_des_bien)
    TextView tv_des_bien;
    @BindView(R.id.hint_sub_bien)
    TextView hint_sub_bien;
    @BindView(R.id.tv_sub_bien)
    TextView tv_sub_bien;
    @BindView(R.id.tv_tipo_bien)
    TextView tv_tipo_bien;
    @BindView(R.id.tv_nombre)
    TextView tv_nombre;
    @BindView(R.id.tv_num_doc)
    TextView tv_num_doc;
    @BindView(R.id.tv_tipo_doc)
    TextView tv_tipo_doc;
    @BindView(R.id.tv_meses_alquiler)
    TextView tv_meses_alquiler;
    @BindView(R.id.tv_monto_alquiler)
    TextView tv_monto_alquiler;
    private static final String[] ITEMS = new String[] {
            "DOC. NACIONAL DE IDENTIDAD",
            "REG. UNICO DE CONTRIBUYENTES",
            "CARNET DE EXTRANJERIA",
            "PASAPORTE",
            "CARNET DE IDENTIDAD",
            "CARNE PERMISO TEMP. PERMANENCIA"
    };

    private static final String[] ITEMS_TIPO_BIEN = new String[] {
            "BIEN MUEBLE",
            "BIEN INMUEBLE(PREDIOS)",
            "BIEN INMUEBLE DISTINTO DE PREDIOS"
    };

    private static final List<SpinnerModel> spnBienAlquiler = new ArrayList<>();
    private static final List<SpinnerModel> spnTipoDoc = DatosSpinner.getTipoBienAlq();

    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> adapterBienAlquiler;
    private ArrayAdapter<String> adapterTipoBien;
    /**
     * Read with Bundle.getInt, so it is 0 when the argument is absent.
     */
    private int correlativoAlquiler;
    private CasillaInformativaModel casillaInformativaModel;

    /**
     * Unboxed from a Serializable argument, so "tipoFormulario" must be present whenever arguments
     * are set, or the int cast throws NullPointerException.
     */
    private int tipoFormulario;
    private final boolean isModif = false;
    boolean excepcionDni, excepcionRuc;

    //region FIELDS
    private List<AlquileresModel> lstModel;
    private AlquileresModel arrendadorModel;
    private ArrendadorViewModel viewModel;
    private Alquileres3uitViewModel viewModelAlquileres;
    private View view, toastLayout;
    private TextView toastText;
    private ImageView ivHelp, ivInformation, ivLeft, ivEdit, ivDelete;
    private TextView textTitle;
    private TextView textSubtitle;
    private Toolbar toolbar;
    private ImageView imageSunat;
    private ConstraintLayout clMenuDeclaraRenta;
    private AlquileresViewModel viewModelAl;
    /**
     * Stays null until the "01" detail observer first delivers data; eliminarConfirmado skips
     * deleting detail rows while it is null.
     */
    List<LisCas514Model> lisCas514List = null;
    /**
     * Filled by the header observer; eliminarConfirmado only resets its first element, and does
     * nothing while it is null or empty.
     */
    List<LisCas514CabeceraModel> lisCas514CabeceraModelsSelect;
    boolean isDetalle;
    //endregion

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    public Deducciones3uitViewModel viewModelCabeceraDeduccion;

    public static DetalleAlquileresFragment newInstance() {
        return new DetalleAlquileresFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The record shown here; setearDatosArrendador dereferences it, so "model" must be
            // supplied.
            arrendadorModel = (AlquileresModel) getArguments().getSerializable("model");
            // Unchecked cast; the list still includes the record being shown, which is why a size
            // of 1 means "last record" during deletion.
            lstModel = (List<AlquileresModel>) getArguments().getSerializable("lstModel");
            tipoFormulario = (int) getArguments().getSerializable("tipoFormulario");
            correlativoAlquiler = getArguments().getInt("correlativoAlquiler");
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These views belong to the activity's toolbar, not to this fragment, so every icon and
        // visibility change below alters the shared toolbar.
        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        imageSunat = toolbar.findViewById(R.id.img_sunat);
        textTitle = toolbar.findViewById(R.id.textTitle);
        textSubtitle = toolbar.findViewById(R.id.textSubtitle);
        ivLeft = toolbar.findViewById(R.id.menu_left);
        ivEdit = toolbar.findViewById(R.id.ivRefresh);
        ivDelete = toolbar.findViewById(R.id.ivNewDoc);
        ivHelp = toolbar.findViewById(R.id.ivhelp);
        ivInformation = toolbar.findViewById(R.id.ivInformation);
        clMenuDeclaraRenta = toolbar.findViewById(R.id.clMenuDeclaraRenta);
        // The logo slot becomes a back arrow, and the ivRefresh and ivNewDoc slots are reused as
        // the edit and delete buttons.
        imageSunat.setImageResource(R.drawable.ic_arrow_back);
        ivEdit.setImageResource(R.drawable.ic_edit);
        ivDelete.setImageResource(R.drawable.ic_delete_menu);
        textTitle.setVisibility(View.VISIBLE);
        ivInformation.setVisibility(View.GONE);
        textSubtitle.setVisibility(View.GONE);
        ivLeft.setVisibility((View.GONE));
        ivEdit.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);
        ivHelp.setVisibility(View.GONE);
        clMenuDeclaraRenta.setVisibility(View.VISIBLE);
        ivHelp.setVisibility(View.GONE);
        // Runs before the view models are fetched, which works because initView only fills text
        // and sets listeners; viewModel is first used when delete is confirmed.
        initView();
        // All four view models are scoped to this fragment and built by the injected factory, so
        // viewModelFactory must be injected before this point.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ArrendadorViewModel.class);
        viewModelAlquileres = ViewModelProviders.of(this, viewModelFactory).get(Alquileres3uitViewModel.class);
        viewModelCabeceraDeduccion = ViewModelProviders.of(this, viewModelFactory).get(Deducciones3uitViewModel.class);
        viewModelAl = ViewModelProviders.of(this, viewModelFactory).get(AlquileresViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views bound by ButterKnife here exist before onActivityCreated fills them.
        view = inflater.inflate(R.layout.fragment_alquileres_secccion_informativa, container, false);
        ButterKnife.bind(this, view);
        // The toast layout is inflated once and reused by every msgToast call; toastText is looked
        // up in whatever view inflate returns.
        toastLayout = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.rl_toast));
        toastText   = toastLayout.findViewById(R.id.tv_titulo);
        return view;
    }

//region OBSERVERS

    @Override
    public void onResume() {
        super.onResume();
        // Observers are registered on each resume, so the cached 514 lists are refreshed whenever
        // the screen returns to the foreground.
        subscribeObservers();
    }

    private void subscribeObservers() {
        loadDataLocalCabecera(viewModelCabeceraDeduccion.getLocalLisCas514Cabecera());
        // The same code "01" is matched against getIndTipoGasto in eliminar and
        // eliminarConfirmado.
        loadDataCasilla514(viewModelAlquileres.getLocalLisCas514Detalles("01"));
    }

    private void loadDataCasilla514(LiveData<LisCas514Response> lisCas514Response) {
        lisCas514Response.observe(this, response -> {
            // Only caches the rows; nothing is redrawn.
            lisCas514List = response.getCas514List();
        });
    }

    private void loadDataLocalCabecera(LiveData<LisCas514CabeceraResponse> lisCas514CabeceraResponse) {
        lisCas514CabeceraResponse.observe(this, response -> {
            lisCas514CabeceraModelsSelect = response.getLisCas514Cabecera();
        });
    }

    /**
     * Resolves the informative box model that loadAlquileresDataLocal writes to. When the
     * repository returns none, the model is built from the in-memory pre-declaration instead.
     */
    private void LoadDataCasillaInformativa(LiveData<CasillaInformativaResponse> casillaInformativaResponseLiveData) {
        casillaInformativaResponseLiveData.observe(this, response -> {
            if (response.getCasillaInformativaModel() != null) {
                casillaInformativaModel = response.getCasillaInformativaModel();
            } else {
                // Creates an empty informative section and box if the pre-declaration has none, so
                // the mapping below always gets a non-null entity.
                if (Constantes.preDeclaracion.declaracion.seccInformativa == null) {
                    Constantes.preDeclaracion.declaracion.seccInformativa = new SeccInformativa();
                    Constantes.preDeclaracion.declaracion.seccInformativa.casillaInformativa = new CasillaInformativa();
                }
                // map followed by mapEntity converts the data-layer entity into the
                // CasillaInformativaModel type used by the view model.
                casillaInformativaModel = CasillaInformativaMapper.mapEntity(CasillaInformativaMapper.map(Constantes.preDeclaracion.declaracion.seccInformativa.casillaInformativa));
            }
        });
    }
    
    /**
     * Derives box 602 from whether any rentals remain: "1" when the list has elements, "0" when it
     * is empty or null. For example, after deleting the only record the list is empty, so 602
     * becomes "0", flagUltimo is true and the progress dialog is hidden. It relies on the casilla
     * observer having already set casillaInformativaModel.
     */
    private void loadAlquileresDataLocal(LiveData<AlquileresResponse> alquileresResponseLiveData) {
        alquileresResponseLiveData.observe(this, response -> {
            if (response.getAlquileresModelList() != null) {
                if (response.getAlquileresModelList().size() > 0) {
                    String monto = "1";
                    casillaInformativaModel.setMtoCas602(monto);
                    Constantes.flagUltimo = false;
                } else {
                    String monto = "0";
                    casillaInformativaModel.setMtoCas602(monto);
                    Constantes.flagUltimo = true;
                    ((MainActivity) getActivity()).hideProgressDialog();
                }
            } else {
                String monto = "0";
                casillaInformativaModel.setMtoCas602(monto);
                Constantes.flagUltimo = true;
                ((MainActivity) getActivity()).hideProgressDialog();
            }
            // Persists the updated box for each delivery of the rental list.
            viewModelAl.updateAlquilleres(casillaInformativaModel);
        });

    }

    //endregion

    private void initView() {

        // ivEdit and ivDelete come from the toolbar lookups in onActivityCreated, so initView must
        // run after them.
        ivEdit.setOnClickListener(view -> {
            formularioModificar();
        });
        ivDelete.setOnClickListener(view -> {
            eliminar();
        });


        setearDatosArrendador(arrendadorModel);
    }

    private void setearDatosArrendador(AlquileresModel alquileresModel){

        // A null asset type marks a record without asset data: only document, number, amount,
        // months and name are filled, and the asset views keep their layout state.
        String tipoBien = alquileresModel.getCodTipBien();
        String doc, bien, nBien;
        if (tipoBien == null){
            // Every "0" is stripped from the code before the lookup, so a stored "06" is looked up
            // as "6".
            doc = desTipoDoc(alquileresModel.getCodDocIdeDec().replace("0",""));

            tv_tipo_doc.setText(doc);
            tv_num_doc.setText(String.valueOf(alquileresModel.getNumDocIdeDec()));
            // An amount of exactly 0 is passed to convertMonedaString as an empty string.
            tv_monto_alquiler.setText(Utilitario.convertMonedaString(alquileresModel.getMtoAlquiler() != 0 ? String.valueOf(alquileresModel.getMtoAlquiler()) : ""));
            tv_meses_alquiler.setText(String.valueOf(alquileresModel.getNumMesesAlq()));
            tv_nombre.setText(alquileresModel.getDesRazSoc());
        }else{

            // The fiscal year selects the document catalog; only "2023" uses getTipoDoc2023.
            if(Utilitario.getEjercicio(getContext()).equals("2023")){
                doc = desTipoDoc2023(alquileresModel.getCodDocIdeDec().replace("0",""));
                tv_tipo_doc.setText(doc);
            }else{
                doc = desTipoDoc(alquileresModel.getCodDocIdeDec().replace("0",""));
                tv_tipo_doc.setText(doc);
            }

            bien = desTipoBien(alquileresModel.getCodTipBien().replace("0",""));

            // codBien stays 0 only if no asset type is set; it picks the switch case below that
            // decides which asset views are shown.
            int codBien = 0;
            if(alquileresModel.getCodTipBien() != null && !alquileresModel.getCodSubTipBien().equals("")){
            }

            if(alquileresModel.getCodTipBien() != null){
                // In this branch getCodTipBien is non-null, so the parse always runs, and a
                // non-numeric code throws NumberFormatException.
                codBien = Integer.parseInt(alquileresModel.getCodTipBien());
            }

            // The sub-type code is zero-stripped here too, and desSubBien receives the numeric
            // asset type to choose its catalog.
            nBien = desSubBien(alquileresModel.getCodSubTipBien().replace("0",""),codBien);

            tv_num_doc.setText(String.valueOf(alquileresModel.getNumDocIdeDec()));
            tv_monto_alquiler.setText(Utilitario.convertMonedaString(alquileresModel.getMtoAlquiler() != 0 ? String.valueOf(alquileresModel.getMtoAlquiler()) : ""));
            tv_meses_alquiler.setText(String.valueOf(alquileresModel.getNumMesesAlq()));
            tv_tipo_bien.setText(bien);
            tv_sub_bien.setText(nBien);
            tv_des_bien.setText(alquileresModel.getDesBienAlq());
            tv_nombre.setText(alquileresModel.getDesRazSoc());

            // Case 1 hides the sub-type and description rows. Cases 2 and 3 set the description
            // label by sub-type. Any other value leaves the views as laid out.
            switch(codBien){
                case 0:

                    hint_sub_bien.setVisibility(View.GONE);
                    hint_des_bien.setVisibility(View.GONE);
                    tv_des_bien.setVisibility(View.GONE);
                    tv_sub_bien.setVisibility(View.GONE);

                    // falls through to the same hint texts as case 2

                case 2:

                    // For example, a sub-type "04" becomes "4" and gets the label "Descripción del
                    // Bien".
                    if (alquileresModel.getCodSubTipBien().replace("0","").equals("1")){
                        hint_des_bien.setText("Número de Placa");
                    }else if(alquileresModel.getCodSubTipBien().replace("0","").equals("4")){
                        hint_des_bien.setText("Descripción del Bien");

                    }


                    break;

                case 1:

                    hint_sub_bien.setVisibility(View.GONE);
                    hint_des_bien.setVisibility(View.GONE);
                    tv_sub_bien.setVisibility(View.GONE);
                    tv_des_bien.setVisibility(View.GONE);

                    break;

                case 3:

                    // Under type 3, sub-types "3" and "4" share the "Matrícula" label, and other
                    // sub-types keep the layout's label.
                    if (alquileresModel.getCodSubTipBien().replace("0","").equals("1")){
                        hint_des_bien.setText("Partida Registral");
                    }else if(alquileresModel.getCodSubTipBien().replace("0","").equals("4")){
                        hint_des_bien.setText("Matrícula");

                    }else if(alquileresModel.getCodSubTipBien().replace("0","").equals("3")){
                        hint_des_bien.setText("Matrícula");

                    }else if(alquileresModel.getCodSubTipBien().replace("0","").equals("2")){
                        hint_des_bien.setText("Descripción del Bien");

                    }

                    break;
            }
        }
    }

    /**
     * Linear scan of the document catalog. The last matching entry wins, and no match yields "".
     */
    private String desTipoDoc(String codDoc){

       String des = "";

       for (SpinnerModel sm : DatosSpinner.getTipoDoc()){
           if (sm.getValor().equals(codDoc)){
               des = sm.getDescripcion();
           }
       }

       return des;

    }

    /**
     * Same lookup as desTipoDoc, but over the 2023 document catalog.
     */
    private String desTipoDoc2023(String codDoc){

        String des = "";

        for (SpinnerModel sm : DatosSpinner.getTipoDoc2023()){
            if (sm.getValor().equals(codDoc)){
                des = sm.getDescripcion();
            }
        }

        return des;

    }

    /**
     * Same lookup over the asset-type catalog; codDoc here is an asset type code.
     */
    private String desTipoBien(String codDoc){

        String des = "";

        for (SpinnerModel sm : DatosSpinner.getTipoBien()){
            if (sm.getValor().equals(codDoc)){
                des = sm.getDescripcion();
            }
        }

        return des;

    }

    /**
     * Maps a zero-stripped sub-type code to its label in the catalog for codBien, returning "-"
     * when nothing matches. Some pairs are remapped first. Type 2 with sub-type "4" is looked up
     * as type 1, value "2". Type 3 swaps "2" and "4", so (3, "2") searches for "4".
     */
    private String desSubBien(String codDoc, int codBien){

        String des = "-";
        // This starting value is always overwritten by one of the branches below.
        String codiDoc = "2";

        if(codBien == 2 && codDoc.equals("4")){

            codBien = 1;
            codDoc = "2";

        }

        if(codBien == 3 && codDoc.equals("2")){

            codiDoc = "4";

        }else if(codBien == 3 && codDoc.equals("4")){

            codiDoc = "2";

        }else{

            codiDoc = codDoc;

        }

        // Last match wins, as in the other lookups.
        for (SpinnerModel sm : DatosSpinner.getBienAlquilado(codBien)){
            if (sm.getValor().equals(codiDoc)){
                des = sm.getDescripcion();
            }
        }

        return des;

    }

    /**
     * Chooses the confirmation text, then shows a dialog whose accept button runs the deletion.
     * The alternate validation message is used only when this is the sole record and the 514
     * header has a "01" entry with at least one detail row.
     */
    public void eliminar() {
        String title = getString(R.string.msg_eliminar_alquileres);
        // Requires seccDeterminativa and its rentaTrabajo to be non-null in the pre-declaration.
        // The header read here is later handed to eliminarConfirmado.
        Casilla514Cabecera casilla514Cabecera = Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.getCasilla514Cabecera();

        if (lstModel != null) {
            if (lstModel.size() == 1 && casilla514Cabecera != null) {
                boolean isDetalle = false;
                List<LisCas514Cabecera> lisCas514Cabecera = Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.getCasilla514Cabecera().getLisCas514Cabecera();

                if (lisCas514Cabecera != null && lisCas514Cabecera.size() > 0) {
                    for (LisCas514Cabecera cabecera : lisCas514Cabecera) {
                        if (cabecera.getIndTipoGasto().equals("01")) {
                            if (cabecera.getCasilla514Detalle() != null) {
                                if (cabecera.getCasilla514Detalle().getLisCas514() != null) {
                                    // Any element at all sets the flag; the rows themselves are
                                    // not inspected.
                                    for (LisCas514 cas : cabecera.getCasilla514Detalle().getLisCas514()) {
                                        isDetalle = true;
                                    }
                                }
                            }
                        }
                    }

                    if (isDetalle) {
                        title = getString(R.string.alquileres_eliminacion_validacion);
                    }
                }
            }
        }

        // The dialog layout must contain btnAccept and btnCancel, which are wired below.
        Dialog dialogInformation = Utilitario.showInformationDialog(getContext(), "", title,
                getString(R.string.aceptar), getString(R.string.cancel_ssl));

        dialogInformation.findViewById(R.id.btnAccept).setOnClickListener(view -> {
            eliminarConfirmado(casilla514Cabecera, dialogInformation, view);
        });
        dialogInformation.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            dialogInformation.dismiss();
        });
    }

    /**
     * Deletes the record first, then clears dependent box 514 data when the list held only this
     * record. It then reloads the informative box and rental list to set box 602, and finally
     * navigates and shows the deletion toast.
     */
    private void eliminarConfirmado(Casilla514Cabecera casilla514Cabecera, Dialog dialogInformation, View view) {
        viewModel.eliminar(arrendadorModel.id);
        if (lstModel != null) {
            // lstModel is not changed by the deletion call, so a size of 1 still means this record
            // was the last one.
            if (lstModel.size() == 1 && Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera() != null) {
                if (casilla514Cabecera.getLisCas514Cabecera() != null) {
                    for (LisCas514Cabecera cabecera : casilla514Cabecera.getLisCas514Cabecera()) {
                        if (cabecera.getIndTipoGasto().equals("01")) {
                            if (lisCas514List != null) {
                                // Deletes every cached "01" detail row by id; rows not yet
                                // delivered by the observer are not touched.
                                for (LisCas514Model lisCas514 : lisCas514List) {
                                    viewModelAlquileres.eliminar(lisCas514.id);
                                }
                            }

                            if (lisCas514CabeceraModelsSelect != null) {
                                if (lisCas514CabeceraModelsSelect.size() != 0) {
                                    if(lisCas514CabeceraModelsSelect.get(0) != null){
                                        // The first cached header gets an amount of EMPTY_DOUBLE
                                        // and is saved through updateMonto.
                                        lisCas514CabeceraModelsSelect.get(0).setMtoGasto(Constantes.EMPTY_DOUBLE);
                                        viewModelAlquileres.updateMonto(lisCas514CabeceraModelsSelect.get(0));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        ((MainActivity) getActivity()).showDialogProgress();
        // The casilla observer is registered before the rentals observer because the rentals
        // callback writes into casillaInformativaModel.
        LoadDataCasillaInformativa(viewModelAl.getCasillaInformativa());
        loadAlquileresDataLocal(viewModelAl.getAlquilleres());
        // Number of records left after this deletion. For example, 3 in the list gives 2, so the
        // back stack is popped; 1 gives 0, so the declaration main screen replaces this one.
        // lstModel must be non-null here.
        int size = lstModel.size() - 1;

        if (size == 0) {
            Fragment fragment;
            fragment = DeclaracionRentaAnualFragment.newInstance(true);
            showFragment(fragment, 1);

            // Set immediately for navigation; the rentals observer sets it again when its data
            // arrives.
            Constantes.flagUltimo = true;
        } else {
            Constantes.flagUltimo = false;
            getActivity().getSupportFragmentManager().popBackStack();
        }
        dialogInformation.dismiss();
        msgToast(3);


    }


    /**
     * Codes 1, 2 and 3 show the register, modify and delete messages; any other value cancels the
     * toast without showing it. Each call builds a new Toast around the shared toastLayout.
     */
    public void msgToast(int num){

        Toast toast = new Toast(getContext().getApplicationContext());

        toast.setGravity(Gravity.BOTTOM , 0 , 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);

        if(num == 1){
            toastText.setText(getString(R.string.toast_exito_registro));
            toast.show();
        }else if(num == 2){
            toastText.setText(getString(R.string.toast_exito_modificar));
            toast.show();
        }else if(num == 3){
            toastText.setText(getString(R.string.toast_exito_eliminar));
            toast.show();
        }else{
            toast.cancel();
        }
    }

    /**
     * Opens the edit form with the same record and list plus tipoFormulario 2. It casts the
     * inflated view's context to AppCompatActivity, so that context must be the hosting activity.
     */
    public void formularioModificar() {
        AppCompatActivity activity = (AppCompatActivity) view.getContext();
        ArrendadorFragment myFragment = new ArrendadorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", arrendadorModel);
        bundle.putSerializable("lstModel", (Serializable) lstModel);
        bundle.putSerializable("tipoFormulario", 2);
        myFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, myFragment).addToBackStack(myFragment.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Replaces the content frame and adds to the back stack only while the activity is neither
     * finishing nor destroyed; a plain commit throws if the state is already saved.
     */
    private void showFragment(final Fragment fragment, Integer identifierFragment) {
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
        }
    }
}
