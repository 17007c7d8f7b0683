/*
 * Shows a list of LisCas514Model rows for one LisCas514CabeceraModel header, loaded from local
 * storage through the view model, and keeps the header's expense total in step with that list. On
 * each resume it subscribes to the view model and shows a progress dialog. When data arrives it
 * fills or hides the list, sums the amounts of the qualifying rows into the header, and persists
 * the header. A pending redirect string in Constantes can open one row's detail screen
 * automatically. One floating button opens the registration screen, the other shows an
 * informational dialog, and tapping a row opens its detail screen.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo.adapter.ArtesaniTurismoAdapter;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * Acts as listener both for the adapter's row taps and for the two floating buttons; the generated
 * binding class fills the view fields during onCreateView.
 */
public class ArtesaniaTurismoFragment extends BaseFragment implements Injectable, ArtesaniTurismoAdapter.ArtesaniTurismoAdapterListener, View.OnClickListener {

    @BindView(R.id.ll_artesnia_turismo)
    LinearLayout llTurismo;

    @BindView(R.id.llSinRegistros_Turismo)
    LinearLayout llSinRegistros_Turismo;

    @BindView(R.id.floating_action_button_turismo)
    FloatingActionButton floatingActionButton_Turismo;

    @BindView(R.id.floating_action_button_turismoDisable)
    FloatingActionButton floatingActionButton_TurismoDisable;

    @BindView(R.id.rv_artesania_turismo)
    RecyclerView rvArtesaniaTurismo;

    /**
     * Injected because the fragment is Injectable, and read in onActivityCreated, so it must be
     * set before that callback runs.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    ArtesaniaTurismoViewModel mViewModel;

    private View view;

    private Toolbar toolbar;
    private ImageView imageSunat;
    private TextView textTitle;
    private TextView textSubtitle;
    private ImageView ic_message;
    private ImageView ivLeft;
    private ImageView ivEdit;
    private ImageView ivHelp;
    private ImageView ivDelete;
    private ImageView menu_left;
    private ImageView ivInformation;
    private ImageView ivNewDoc;
    private ImageView ivRefresh;
    private ConstraintLayout clMenuDeclaraRenta;
    public static boolean estado=true;

    /**
     * Holds the list the observer last delivered, and is null until the first delivery; it is
     * handed unchanged to the registration screen.
     */
    List<LisCas514Model> lstTurismoArtesania;
    /**
     * Read from the arguments in onCreate; when it is absent, totals are still computed but never
     * stored.
     */
    private LisCas514CabeceraModel lisCas514CabeceraModel;

    public static ArtesaniaTurismoFragment newInstance() {
        return new ArtesaniaTurismoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Binding must come before initComponents, which attaches listeners to the bound floating
        // buttons and would otherwise hit null fields.
        this.view = inflater.inflate(R.layout.artesania_turismo_fragment, container, false);
        ButterKnife.bind(this, this.view);
        initComponents();
        return this.view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, before onResume, which is the first place the view model is read.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ArtesaniaTurismoViewModel.class);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // Read from the arguments under this key; without arguments the field stays null.
            lisCas514CabeceraModel = (LisCas514CabeceraModel)getArguments().getSerializable("lisCas514CabeceraModel");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the registration or detail screen reloads the
        // list; the progress dialog shown next is hidden in loadRecyclerView on both the empty and
        // the non-empty path.
        subscribeObservers();
        ((MainActivity)getActivity()).showDialogProgress();

    }



    private void subscribeObservers() {
        // Fetches the local detail rows for the fixed code passed here and hands the LiveData to
        // loadDataLocal.
        loadDataLocal(mViewModel.getLocalLisCas514Detalles("08"));
    }

    private void loadDataLocal(LiveData<LisCas514Response> cas514Response){
        // The observer is tied to this fragment's lifecycle; each emission rebuilds the list and
        // recomputes the total.
        cas514Response.observe(this, response -> {
            List<LisCas514Model> lisCas514Models = response.getCas514List();

            final List<LisCas514Model> listLisCas514Model = lisCas514Models;

            loadRecyclerView(listLisCas514Model);
        });
    }

    private void loadRecyclerView(List<LisCas514Model> cas514Models){

        lstTurismoArtesania = cas514Models;

        // A null or empty list shows the no-records panel and persists a zero total, so a header
        // whose rows were all removed is reset instead of keeping its old amount.
        if (cas514Models==null || cas514Models.isEmpty()){
            llTurismo.setVisibility(View.GONE);
            llSinRegistros_Turismo.setVisibility(View.VISIBLE);
            ((MainActivity)getActivity()).hideProgressDialog();
            calculateCas514(new ArrayList<>());
        }
        else {
            llTurismo.setVisibility(View.VISIBLE);
            llSinRegistros_Turismo.setVisibility(View.GONE);
            loadDataRecyclerView(cas514Models);
            calculateCas514(cas514Models);
            // Only this path makes the enabled floating button visible; the empty path leaves its
            // visibility unchanged.
            floatingActionButton_Turismo.setVisibility(View.VISIBLE);

        }

    }

    private void calculateCas514(List<LisCas514Model> lisCas514Models){
        // Only rows whose indEstFormVirt is "1" count: rows of 100.50 ("1"), 50.00 ("0") and 20.00
        // ("1") give 120.50. Null or empty input leaves the total at 0.00, which is still written
        // to the header.
        double montoDeduccion=0.00;

        if (lisCas514Models!=null){

            if (!lisCas514Models.isEmpty()){

                for(LisCas514Model item: lisCas514Models){
                    if (item.getIndEstFormVirt().equals("1")){
                        montoDeduccion=montoDeduccion+item.getMtoDeduccion();
                    }
                }

            }

        }

        actualizarMontoTurismoDeducciones3UIT(montoDeduccion);

    }

    private void actualizarMontoTurismoDeducciones3UIT(double monto){
        if(lisCas514CabeceraModel!=null){
            // Overwrites the header's mtoGasto with the computed sum and asks the view model to
            // persist the header.
            lisCas514CabeceraModel.setMtoGasto(monto);
            mViewModel.updateMonto(lisCas514CabeceraModel);
        }
    }

    private void loadDataRecyclerView(List<LisCas514Model> list) {

        //Ordenando por fecha
        list = Utilitario.ordenarFecha(list);

        // The adapter gets this fragment as its listener, so row taps arrive in onItemSelected.
        ArtesaniTurismoAdapter adapter = new ArtesaniTurismoAdapter(list, this);

        // When the bound view is absent only the list setup is skipped; the progress dialog is
        // still hidden and any redirect still runs.
        if (rvArtesaniaTurismo != null) {
            rvArtesaniaTurismo.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvArtesaniaTurismo.setAdapter(adapter);
            rvArtesaniaTurismo.setItemAnimator(new DefaultItemAnimator());
        }

        ((MainActivity)getActivity()).hideProgressDialog();

        // A non-empty redirect string makes the code look for one row in the sorted list and open
        // it directly.
        if(!Constantes.REDIRECT.equals("")){
            goRedirect(list);
        }
    }

    private void goRedirect(List<LisCas514Model> datos) {
        // Drops the first seven characters and splits the rest on hyphens; field 0 is matched
        // against numDocEmisor and field 3 against numComprob, so at least four fields are needed
        // or get(3) throws.
        String rd = Constantes.REDIRECT.substring(7);
        // SE OBTIENEN LOS DATOS DEL ITEM
        String[] splitIndex = rd.split("-");
        ArrayList<String> itemArr = new ArrayList<String>(Arrays.asList(splitIndex));

        String rucEmisor = itemArr.get(0);
        String nroComp = itemArr.get(3);
        LisCas514Model modelo;

        // The literal text "null" in the emitter field clears the redirect without selecting
        // anything; otherwise the first row matching both emitter and receipt number opens its
        // detail, and no match does nothing.
        if(!rucEmisor.equals("null")){

            for (Iterator<LisCas514Model> it = datos.iterator(); it.hasNext(); ) {

                modelo = it.next();
                if ((modelo.numDocEmisor.equals(rucEmisor) && modelo.numComprob.equals(nroComp))){
                    onItemSelected(modelo);
                    break;
                }
            }

        } else {
            Constantes.REDIRECT="";
        }

    }

    /**
     * Orders rows by fecComprob in the reverse of its natural order, because y is compared against
     * x.
     */
    class  ComparadorFecha implements Comparator<LisCas514Model> {
        @Override
        public int compare(LisCas514Model x, LisCas514Model y) {
            return y.getFecComprob().compareTo(x.getFecComprob());
        }
    }

    /**
     * Opens the registration screen directly, with no dialog first.
     */
    private void mostrarPopupInicial() {
        registrarArtesaniaTurismo();
    }

    // Indica si la fecha actual esta estrictamente entre 2022-01-31 y 2022-05-01
    private boolean ValidarFechaActual(){
        Date fechaSistema = new Date();
        Date fecha1 = new Date();
        Date fecha2 = new Date();
        Date fechaFormateada = new Date();
        Boolean resultado=false;

        // Formatting and then reparsing the current time with a day-only pattern drops the time of
        // day, so the comparisons below work by calendar day.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        String formateada = ft.format(fechaSistema.getTime());

        try {
            fecha1 = ft.parse("2022-01-31");

            fecha2 = ft.parse("2022-05-01");

            // Fecha sistema
            fechaFormateada = ft.parse(formateada);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        Boolean firstDate = fechaFormateada.before(fecha2);
        Boolean lastDate = fechaFormateada.after(fecha1);

        // Both bounds are exclusive: a day equal to either boundary gives false.
        if (firstDate==true && lastDate==true){
                resultado=true;
            }
            else{
                resultado=false;
            }

        return resultado;
    }



    private  void  mostrarPopupInicial2(){
        Date fecha = new Date();
        SimpleDateFormat ft;
        ft = new SimpleDateFormat("yyyy-MM-dd");
        String formateada = ft.format(fecha.getTime());
        // The year comes from the first four characters of the formatted date, and the message
        // names the year before it.
        int anioFormateado = Integer.parseInt(formateada.substring(0,4));
        String mensaje = "Si deseas registrar comprobantes para el ejercicio "+String.valueOf((anioFormateado-1))+", ingrésalo a través de la opción de Declaración de Renta Anual";

        final Dialog popup2 = Utilitario.showInformationDialog(getContext(), "", mensaje, getString(R.string.entendido), "");

        // The dialog's accept button only dismisses it.
        popup2.findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup2.dismiss();
            }
        });

    }


    private void registrarArtesaniaTurismo() {
        // Passes the list last delivered through the constructor; replacing content_frame with a
        // back stack entry lets Back return here, where onResume reloads the list.
        RegistroArtesaniTurismoFragment detalleFragment = new RegistroArtesaniTurismoFragment(lstTurismoArtesania);
        getFragmentManager().beginTransaction().replace(R.id.content_frame, detalleFragment).addToBackStack(null).commit();
    }

    private void modificarArtesniaTurismo(LisCas514Model lisCas514Model) {
        DetalleArtesaniaTurismoFragment detalleFragment = new DetalleArtesaniaTurismoFragment();
        Bundle bundle = new Bundle();
        // The detail screen reads the row under this key.
        bundle.putSerializable("turismoArtesania", lisCas514Model);
        detalleFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.content_frame, detalleFragment).addToBackStack(null).commit();
    }

    @Override
    public void onClick(View view) {

        // Both floating buttons share this handler and are told apart by view ID; any other ID is
        // ignored.
        switch (view.getId()) {
            case R.id.floating_action_button_turismo:

                mostrarPopupInicial();

                break;
            case R.id.floating_action_button_turismoDisable:

                mostrarPopupInicial2();

                break;

        }

    }

    @Override
    public void onItemSelected(LisCas514Model artesaniaTurismo) {
        // Also reached from goRedirect when the redirect matches a row.
        modificarArtesniaTurismo(artesaniaTurismo);
    }

    private void initComponents() {

        // The toolbar belongs to the host activity, so this needs the activity attached and its
        // layout to contain toolbar_menu.
        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        imageSunat = (ImageView) toolbar.findViewById(R.id.img_sunat);
        textTitle = (TextView) toolbar.findViewById(R.id.textTitle);
        textSubtitle = (TextView) toolbar.findViewById(R.id.textSubtitle);
        ic_message = (ImageView) toolbar.findViewById(R.id.ic_message);
        // Several fields point at the same toolbar views: ivLeft and menu_left share menu_left,
        // ivEdit and ivRefresh share ivRefresh, and ivDelete and ivNewDoc share ivNewDoc, so
        // changing one changes the other.
        ivLeft = (ImageView) toolbar.findViewById(R.id.menu_left);
        ivEdit = (ImageView) toolbar.findViewById(R.id.ivRefresh);
        ivHelp = (ImageView) toolbar.findViewById(R.id.ivhelp);
        ivDelete = (ImageView) toolbar.findViewById(R.id.ivNewDoc);
        ivNewDoc = (ImageView) toolbar.findViewById(R.id.ivNewDoc);
        menu_left = (ImageView) toolbar.findViewById(R.id.menu_left);
        ivRefresh = (ImageView) toolbar.findViewById(R.id.ivRefresh);
        ivInformation = (ImageView) toolbar.findViewById(R.id.ivInformation);
        clMenuDeclaraRenta = (ConstraintLayout) toolbar.findViewById(R.id.clMenuDeclaraRenta);

        // Turns the logo into a back arrow and hides the toolbar controls this screen does not
        // use.
        imageSunat.setImageResource(R.drawable.ic_arrow_back);
        textTitle.setVisibility(View.VISIBLE);
        ivNewDoc.setVisibility(View.GONE);
        ivInformation.setVisibility(View.GONE);

        textSubtitle.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        ivRefresh.setVisibility(View.GONE);
        menu_left.setVisibility(View.GONE);
        ic_message.setVisibility(View.GONE);

        floatingActionButton_Turismo.setOnClickListener(this);
        floatingActionButton_TurismoDisable.setOnClickListener(this);

        clMenuDeclaraRenta.setVisibility(View.VISIBLE);
        ivHelp.setVisibility(View.GONE);

        textTitle.setText(getString(R.string.title_turismo_artesania));
        toolbar.setVisibility(View.VISIBLE);
    }
}
