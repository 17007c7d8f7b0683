/*
 * Shows the taxpayer's totals for other income in the informative section of the annual return,
 * and links to a detail screen for each kind. The shared toolbar is set up in onActivityCreated,
 * and each onResume asks the view model for the informative-box record. When the record arrives,
 * mostrarDatos turns its box amounts and the cash gifts list from the global pre-declaration into
 * whole-number totals. It writes the grand total back as box 518 through the same view model. A
 * chain of help dialogs steps box by box, each one opening the next as it closes.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.LisLiberaEfec;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.dividendopercibidos.DividendosPercibidosFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.fuenteextranjera.RentasFuenteExtranjeraFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.liberalidadesrecibidas.ListaLiberalidadesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.rentasinafectas.RentasInafectasFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.rentaterceracategoria.RentasTerceraCategoriaFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.rentasexoneradas.RentasExoneradasFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RentaViewModel;

/**
 * Requires viewModelFactory to be injected before onActivityCreated, because both view models are
 * built from it there.
 */
public class MisOtrosIngresosFragment extends BaseFragment implements Injectable {

    private View view;

    /**
     * Supplies the informative-box LiveData and saves the recomputed total income back.
     */
    private MisOtrosIngresosViewModel misOtrosIngresosViewModel;
    /**
     * Used here only to delete stored pension income and insurance premium records when
     * mostrarDatos finds any.
     */
    private RentaViewModel viewModel;

    // Para el cambiar datos del Toolbar
    private Toolbar toolbar;
    private ImageView imageSunat;
    private TextView textTitle;
    private TextView textSubtitle;
    private ImageView ivLeft;
    private ConstraintLayout clMenuDeclaraRenta;
    private ImageView ivInformation;


    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.view_info) ImageView viewInfo;
    @BindView(R.id.ivMisRentasExoneradas) ImageView ivMisRentasExoneradas;
    @BindView(R.id.ivMisDividendosPercibidos) ImageView ivMisDividendosPercibidos;
    @BindView(R.id.ivMisRentasInafectas) ImageView ivMisRentasInafectas;
    @BindView(R.id.ivMisRentasFuenteExtranjera) ImageView ivMisRentasFuenteExtranjera;
    @BindView(R.id.ivMisRentasTerceraCategoria) ImageView ivMisRentasTerceraCategoria;
    @BindView(R.id.ivLiberalidades) ImageView ivLiberalidades;

    @BindView(R.id.tvTotalRentasExoneradas) TextView tvTotalRentasExoneradas;
    @BindView(R.id.tvTotalRentasInafectas) TextView tvTotalRentasInafectas;
    @BindView(R.id.tvTotalRentasTercera) TextView tvTotalRentasTercera;
    @BindView(R.id.tvTotalDividendosPercibidos) TextView tvTotalDividendosPercibidos;
    @BindView(R.id.tvTotalRentasFuentesExtranjeras) TextView tvTotalRentasFuentesExtranjeras;
    @BindView(R.id.tvTotalLiberalidades) TextView tvTotalLiberalidades;
    @BindView(R.id.tvTotalIngresosEjercicio) TextView tvTotalIngresosEjercicio;

    /**
     * Last record delivered by the LiveData; actualizarMontoIngresosEjercicio changes it and
     * passes it back to the view model, so it must be set before that method runs.
     */
    private CasillaInformativaModel casillaInformativaModel;


    public MisOtrosIngresosFragment() { }

    public static MisOtrosIngresosFragment newInstance() { return new MisOtrosIngresosFragment(); }

    /**
     * Runs after onCreateView, so the Butter Knife fields are bound by now; initEvents must follow
     * the toolbar lookups because it also wires ivInformation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        imageSunat = toolbar.findViewById(R.id.img_sunat);
        textTitle = toolbar.findViewById(R.id.textTitle);
        textSubtitle = toolbar.findViewById(R.id.textSubtitle);
        ivLeft = toolbar.findViewById(R.id.menu_left);
        ivInformation = toolbar.findViewById(R.id.ivInformation);
        clMenuDeclaraRenta = toolbar.findViewById(R.id.clMenuDeclaraRenta);
        // The logo view becomes a back arrow that pops the activity's back stack, returning to
        // whichever screen added this fragment.
        imageSunat.setImageResource(R.drawable.ic_arrow_back);
        textTitle.setVisibility(View.VISIBLE);
        ivInformation.setVisibility(View.VISIBLE);
        textSubtitle.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        clMenuDeclaraRenta.setVisibility(View.GONE);

        if (!imageSunat.isClickable()){
            imageSunat.setClickable(true);
        }
        imageSunat.setOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());

        initView();
        initEvents();

        // Both view models are scoped to this fragment and are ready before onResume first calls
        // subscribeObservers.
        misOtrosIngresosViewModel = ViewModelProviders.of(this, viewModelFactory).get(MisOtrosIngresosViewModel.class);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RentaViewModel.class);
    }

    private void initView(){
        textTitle.setText(getContext().getString(R.string.titulo_mis_otros_ingresos));
        toolbar.setVisibility((View.VISIBLE));
    }

    /**
     * Clears the informative-section flag and the toolbar menu each time the screen returns, then
     * reloads the record so totals changed on a detail screen show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constantes.isSeccionInformativa = false;
        clMenuDeclaraRenta.setVisibility(View.GONE);
        subscribeObservers();
        // Uses the static box-200 value kept by the exonerated-income screen when it is non-zero.
        // If the observer's callback runs after this line, mostrarDatos writes mtoCas200 over this
        // text.
        if(RentasExoneradasFragment.casilla200 != 0.0){
            tvTotalRentasExoneradas.setText(Utilitario.convertMonedaString(java.math.BigDecimal.valueOf(RentasExoneradasFragment.casilla200).toBigInteger().toString()));
        }
    }

    /**
     * Shows the activity's progress dialog; loadDataLocal's observer hides it once a response
     * arrives, whether or not that response carries a model.
     */
    void subscribeObservers() {
        ((MainActivity) getActivity()).showDialogProgress();
        loadDataLocal(misOtrosIngresosViewModel.getCasillaInformativa());
    }

    /**
     * Observes with this fragment as lifecycle owner, so updates arrive only while the fragment is
     * started. A response with a null model leaves the previous totals and casillaInformativaModel
     * as they were.
     */
    private void loadDataLocal(LiveData<CasillaInformativaResponse> casillaInformativaResponseLiveData) {
        casillaInformativaResponseLiveData.observe(this, response -> {
            if(response.getCasillaInformativaModel() != null){
                casillaInformativaModel = response.getCasillaInformativaModel();
                mostrarDatos(casillaInformativaModel);
            }
            ((MainActivity) getActivity()).hideProgressDialog();
        });
    }

    /**
     * Each box amount is a string. Null or empty falls back to Constantes.EMPTY_DOUBLE, and any
     * other text goes through Double.parseDouble, which throws NumberFormatException if the text
     * is not a number.
     */
    public void mostrarDatos(CasillaInformativaModel casillaInformativaModel){
        double mto200;
        if (casillaInformativaModel.mtoCas200 !=null && !casillaInformativaModel.mtoCas200.equals("")){
            mto200 = Double.parseDouble(casillaInformativaModel.mtoCas200);
        }else{
            mto200 = Constantes.EMPTY_DOUBLE;
        }

        double mto201;
        if (casillaInformativaModel.mtoCas201 !=null && !casillaInformativaModel.mtoCas201.equals("")){
            mto201 = Double.parseDouble(casillaInformativaModel.mtoCas201);
        }else{
            mto201 = Constantes.EMPTY_DOUBLE;
        }

        double mto203;
        if (casillaInformativaModel.mtoCas203 !=null && !casillaInformativaModel.mtoCas203.equals("")){
            mto203 = Double.parseDouble(casillaInformativaModel.mtoCas203);
        }else{
            mto203 = Constantes.EMPTY_DOUBLE;
        }

        double mto998;
        if (casillaInformativaModel.mtoCas998 !=null && !casillaInformativaModel.mtoCas998.equals("")){
            mto998 = Double.parseDouble(casillaInformativaModel.mtoCas998);
        }else{
            mto998 = Constantes.EMPTY_DOUBLE;
        }

        double mto999;
        if (casillaInformativaModel.mtoCas999 !=null && !casillaInformativaModel.mtoCas999.equals("")){
            mto999 = Double.parseDouble(casillaInformativaModel.mtoCas999);
        }else{
            mto999 = Constantes.EMPTY_DOUBLE;
        }

        // Adds up impRecib over every cash gift in the global pre-declaration. Each entry must
        // hold parseable text, and a null list or null holder leaves the total at zero.
        double totalLiberalidades = 0.00;
        if (Constantes.preDeclaracion.declaracion.seccInformativa.liberalidadEfectivo != null && Constantes.preDeclaracion.declaracion.seccInformativa.liberalidadEfectivo.lisLiberaEfec != null && Constantes.preDeclaracion.declaracion.seccInformativa.liberalidadEfectivo.lisLiberaEfec.size() > 0){
            for (LisLiberaEfec item: Constantes.preDeclaracion.declaracion.seccInformativa.liberalidadEfectivo.lisLiberaEfec){
                totalLiberalidades += Double.parseDouble(item.impRecib);
            }
        }

        // Limpiando las rentas por pensión y prima del seguro guardadas
        if(Constantes.eRentaPorPensiones.size() > 0 || Constantes.eRentaPrima.size() > 0){
            // Both stores are cleared and both flags reset together, even if only one of the two
            // global lists has entries.
            viewModel.deleteAllRentaPensiones();
            viewModel.deleteAllRentaPrima();
            Constantes.flagRentaPorPensiones = false;
            Constantes.flagRentaPrima = false;
        }

        // Shows each amount as its integer part only, because toBigInteger drops the fraction
        // without rounding: 1500.75 becomes "1500" before currency formatting.
        tvTotalRentasExoneradas.setText(Utilitario.convertMonedaString(java.math.BigDecimal.valueOf(mto200).toBigInteger().toString()));
        tvTotalRentasInafectas.setText(Utilitario.convertMonedaString(java.math.BigDecimal.valueOf(mto201).toBigInteger().toString()));
        tvTotalRentasTercera.setText(Utilitario.convertMonedaString(java.math.BigDecimal.valueOf(mto203).toBigInteger().toString()));
        tvTotalDividendosPercibidos.setText(Utilitario.convertMonedaString(java.math.BigDecimal.valueOf(mto998).toBigInteger().toString()));
        tvTotalRentasFuentesExtranjeras.setText(Utilitario.convertMonedaString(java.math.BigDecimal.valueOf(mto999).toBigInteger().toString()));
        tvTotalLiberalidades.setText(Utilitario.convertMonedaString(java.math.BigDecimal.valueOf(totalLiberalidades).toBigInteger().toString()));

        // Sums the unrounded doubles first and truncates once. For example, 1500.75 + 200.50 + 0 +
        // 0 + 0 + 0 gives 1701.25, shown as "1701", while the separate lines read 1500 and 200.
        // The grand total can therefore be larger than the sum of the displayed lines.
        String totalIngresos = String.valueOf(java.math.BigDecimal.valueOf(mto200 + mto201 + mto203 + mto998 + mto999 + totalLiberalidades).toBigInteger());
        tvTotalIngresosEjercicio.setText(Utilitario.convertMonedaString(totalIngresos));

        actualizarMontoIngresosEjercicio(totalIngresos);
    }

    /**
     * Stores the total as box 518 on the current model and asks the view model to save it. From
     * mostrarDatos the string is a BigInteger's digits, so it is never empty and the save always
     * happens.
     */
    public void actualizarMontoIngresosEjercicio(String total){
        final String value = String.valueOf(total);

        if(!value.isEmpty()){
            casillaInformativaModel.setMtoCas518(value);
            misOtrosIngresosViewModel.updateTotalIngresosEjercicio(casillaInformativaModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mis_otros_ingresos, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Wires the info icon, the toolbar information icon and one icon per income kind to its detail
     * screen.
     */
    private void initEvents() {
        viewInfo.setOnClickListener(view ->
                Utilitario.showInformationDialog(getContext(), "", getString(R.string.mensaje_otras_ingresos), "", "", "", false, true));

        ivInformation.setOnClickListener(view -> dialogoMisOtrosIngresos());

        ivMisRentasExoneradas.setOnClickListener(view -> goToMisRentasExoneradas());

        ivMisDividendosPercibidos.setOnClickListener(view -> goToMisDividendosPercibidos());

        ivMisRentasInafectas.setOnClickListener(view -> goToMisRentasInafectas());

        ivMisRentasFuenteExtranjera.setOnClickListener(view -> goToMisRentasFuenteExtranjera());

        ivMisRentasTerceraCategoria.setOnClickListener(view -> goToMisRentasTerceraCategoria());

        ivLiberalidades.setOnClickListener(view -> goToLiberalidadesRecibidas());
    }

    /**
     * Opens a standalone help dialog with no title bar, closed by its cancel view.
     */
    public void dialogoMisOtrosIngresos() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_mis_otros_ingresos);
        dialog.show();

        dialog.findViewById(R.id.txt_cancelar).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Starts the help chain, which runs in a fixed order: exonerated income, box 200, unaffected
     * income, box 201, box 203, box 203 help, box 998, box 999, then box 999 help.
     */
    public void dialogoRentasExoneradas() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rentas_exoneradas);

        dialog.show();
        // The next dialog is shown before this one is dismissed, so one of the chain's dialogs is
        // always on screen until the end.
        dialog.findViewById(R.id.txt_cancelar).setOnClickListener(view -> {
            dialogoCasilla200();
            dialog.dismiss();
        });
    }

    /**
     * Second step of the chain; its cancel view moves on to the unaffected-income dialog.
     */
    public void dialogoCasilla200() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_casilla_200);

        dialog.show();
        dialog.findViewById(R.id.txt_cancelar).setOnClickListener(view -> {
            dialogoRentasInafectas();
            dialog.dismiss();
        });
    }

    /**
     * Third step; its cancel view moves on to the box 201 dialog.
     */
    public void dialogoRentasInafectas() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rentas_inafectas);

        dialog.show();
        dialog.findViewById(R.id.txt_cancelar).setOnClickListener(view -> {
            dialogoCasilla201();
            dialog.dismiss();
        });
    }

    /**
     * Fourth step; its cancel view moves on to the box 203 dialog.
     */
    public void dialogoCasilla201() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_casilla_201);

        dialog.show();
        dialog.findViewById(R.id.txt_cancelar).setOnClickListener(view -> {
            dialogoCasilla203();
            dialog.dismiss();
        });
    }

    /**
     * Fifth step; its cancel view moves on to the box 203 help dialog.
     */
    public void dialogoCasilla203() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_casilla_203);

        dialog.show();
        dialog.findViewById(R.id.txt_cancelar).setOnClickListener(view -> {
            dialogoAyudaCasilla203();
            dialog.dismiss();
        });
    }

    /**
     * Sixth step; its cancel view moves on to the box 998 dialog.
     */
    public void dialogoAyudaCasilla203() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ayuda_casilla_203);

        dialog.show();
        dialog.findViewById(R.id.txt_cancelar).setOnClickListener(view -> {
            dialogoCasilla998();
            dialog.dismiss();
        });
    }

    /**
     * Seventh step; its cancel view moves on to the box 999 dialog.
     */
    public void dialogoCasilla998() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_casilla_998);

        dialog.show();
        dialog.findViewById(R.id.txt_cancelar).setOnClickListener(view -> {
            dialogoCasilla999();
            dialog.dismiss();
        });
    }

    /**
     * Eighth step; its cancel view moves on to the final help dialog.
     */
    public void dialogoCasilla999() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_casilla_999);

        dialog.show();
        dialog.findViewById(R.id.txt_cancelar).setOnClickListener(view -> {
            dialogoAyudaCasilla999();
            dialog.dismiss();
        });
    }

    /**
     * Last dialog in the chain; its cancel view only dismisses it.
     */
    public void dialogoAyudaCasilla999() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ayuda_casilla_999);

        dialog.show();
        dialog.findViewById(R.id.txt_cancelar).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Each goTo method replaces the activity's content frame and records the step under the target
     * class name. Back, or the toolbar arrow, then returns here and triggers onResume again.
     * commitAllowingStateLoss lets the commit go through even after the activity has saved its
     * state, at the cost of that transaction being lost if the state is restored.
     */
    private void goToMisRentasExoneradas() {
        RentasExoneradasFragment fragment = RentasExoneradasFragment.newInstance();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Same navigation pattern, targeting the dividends screen.
     */
    private void goToMisDividendosPercibidos() {
        DividendosPercibidosFragment fragment = DividendosPercibidosFragment.newInstance();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Same navigation pattern, targeting the unaffected income screen.
     */
    private void goToMisRentasInafectas(){
        RentasInafectasFragment fragment = RentasInafectasFragment.newInstance();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Same navigation pattern, targeting the foreign-source income screen.
     */
    private void goToMisRentasFuenteExtranjera(){
        RentasFuenteExtranjeraFragment fragment = RentasFuenteExtranjeraFragment.newInstance();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Same navigation pattern, targeting the third-category income screen.
     */
    private void goToMisRentasTerceraCategoria(){
        RentasTerceraCategoriaFragment fragment = RentasTerceraCategoriaFragment.newInstance();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Same navigation pattern, targeting the received cash gifts list.
     */
    private void goToLiberalidadesRecibidas(){
        ListaLiberalidadesFragment fragment = ListaLiberalidadesFragment.newInstance();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

}
