/*
 * Shows a fees receipt that has just been issued and lets the user leave the screen or share the
 * receipt as a PDF. onCreate reads the receipt, the currency symbol and a temporary address from
 * the arguments. onActivityCreated then fills the views from that receipt and from static data
 * held in Constantes: the emission response, the issuer and client RUC checks, and the parameter
 * catalogs. The three navigation targets and the back key all hand a flagged Intent to the target
 * fragment and pop the back stack. Sharing fetches the receipt again by number, adds catalog
 * descriptions, requests the PDF, saves it in Downloads and opens a share chooser.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Comprobante;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Incisos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Monedas;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Receptor;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.TiposDocumentos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.Cuota;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.DireccionRhe;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.FormaPagoRhe;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.ProgramacionCuotas;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.GeneradorPdfRheResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.services.FragmentService;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters.CuotaReciboGeneradorAdapter;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.dialogs.PrimerReciboDialog;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.ConvertirNumeroALetras;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.review.ApiReview;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RHEViewModel;

/**
 * Acts as its own click listener, so onClick picks the action by the clicked view's id.
 */
public class GeneradoReciboFragment extends BaseFragment implements Injectable, View.OnClickListener{

    /**
     * Kept so cargarDialogPrimerRecibo can reach the hosting activity through the view's context.
     */
    private View rootView;
    @BindView(R.id.ll_pago_exito)
    LinearLayout ll_pago_exito;
    @BindView(R.id.ll_recuerde_registrar_pagos)
    LinearLayout ll_recuerde_registrar_pagos;
    @BindView(R.id.ll_telefono)
    LinearLayout ll_telefono;
    @BindView(R.id.tv_num_cpe)
    TextView tv_num_cpe;
    @BindView(R.id.btn_share)
    ImageButton btn_share;

    @BindView(R.id.tv_numRuc)
    TextView tv_numRuc;
    @BindView(R.id.tv_nomEmisor)
    TextView tv_nomEmisor;
    @BindView(R.id.tv_direccionEmisor)
    TextView tv_direccionEmisor;
    @BindView(R.id.tv_ubigeoEmisor)
    TextView tv_ubigeoEmisor;
    @BindView(R.id.tv_tlfEmisor)
    TextView tv_tlfEmisor;
    @BindView(R.id.tv_tipoDocCli)
    TextView tv_tipoDocCli;
    @BindView(R.id.tv_numDocCli)
    TextView tv_numDocCli;
    @BindView(R.id.tv_nomCli)
    TextView tv_nomCli;
    @BindView(R.id.tv_direccion_cli)
    TextView tv_direccion_cli;
    @BindView(R.id.tv_ubigeo_cli)
    TextView tv_ubigeo_cli;
    @BindView(R.id.tvMontoNetoPago)
    TextView tvMontoNetoPago;
    @BindView(R.id.tv_titulo_domicilio)
    TextView tv_titulo_domicilio;
    @BindView(R.id.llCreditData)
    LinearLayout llCreditData;
    @BindView(R.id.tv_fecEmision)
    TextView tv_fecEmision;
    @BindView(R.id.tv_tipoMoneda)
    TextView tv_tipoMoneda;
    @BindView(R.id.tv_desServicio)
    TextView tv_desServicio;
    @BindView(R.id.tv_inciso)
    TextView tv_inciso;
    @BindView(R.id.tv_mto_total_rhe)
    TextView tv_mto_total_rhe;
    @BindView(R.id.tv_mto_retencion_ir)
    TextView tv_mto_retencion_ir;
    @BindView(R.id.tv_mto_neto)
    TextView tv_mto_neto;
    @BindView(R.id.tv_des_mto_neto)
    TextView tv_des_mto_neto;
    @BindView(R.id.tvTotalCuotas)
    TextView tvTotalCuotas;
    @BindView(R.id.tv_tipo_forma_pago)
    TextView tv_tipo_forma_pago;
    @BindView(R.id.tv_razon_soc_nombre)
    TextView tv_razon_soc_nombre;
    @BindView(R.id.rvListQuotaRecibo)
    RecyclerView rvListQuotaRecibo;

    /**
     * Set from the "model" argument and later replaced by the server copy in shareConstancia.
     * setearDatos dereferences its receptor, amounts and currency code without null checks, so
     * those must be filled.
     */
    public Comprobante comprobanteBody;
    /**
     * Currency symbol from the "simbolo" argument. It is used as a display prefix and as a regular
     * expression in getCampoSinSimbolos. Bundle.getString returns null for a missing key, so the
     * argument must be supplied whenever arguments are passed.
     */
    public String simbolo = "";
    /**
     * Supplies the client's departamento, provincia and distrito in the credit case. The empty
     * instance is replaced by the "direccionTemp" argument when arguments exist.
     */
    private DireccionRhe direccionRheTemp = new DireccionRhe();
    private CuotaReciboGeneradorAdapter cuotaReciboGeneradorAdapter;
    /**
     * Holds the same list given to the adapter, including the empty Cuota inserted at position 0.
     */
    private List<Cuota> cuotaList = new ArrayList<>();
    private LinearLayout nuevaEmisionLinearLayout;
    private LinearLayout misRecibosLinearLayout;
    private ImageButton regresarImageButton;
    /**
     * Filled by the catalog lookups in setearDatos. Each field stays "" when no catalog entry
     * matches.
     */
    String formPago="";
    String tipoD="";
    String tipoMoneda="";
    String desMoneda="";
    String desPluralMoneda="";
    private RHEViewModel viewModel;
    private FragmentService changeFrag;
    /**
     * Base name of the PDF file. shareConstancia builds it before requesting the PDF, and
     * loadTodasConstanciasPdf reads it when the response arrives.
     */
    String cadenaPDF="";
    /**
     * Receipt number taken in onActivityCreated from Constantes.emitirComprobanteResponse. It
     * stays "" if no receipt argument arrived, and shareConstancia uses it to fetch the receipt
     * again.
     */
    String numeroCpe="";

    /**
     * Must be injected before onCreateView, which builds the ViewModel from it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_generado_recibo, container, false);
        ButterKnife.bind(this,rootView);
        // These three views are looked up by hand instead of through ButterKnife bindings.
        nuevaEmisionLinearLayout = rootView.findViewById(R.id.nuevaEmisionLinearLayout);
        misRecibosLinearLayout = rootView.findViewById(R.id.misRecibosLinearLayout);
        regresarImageButton = rootView.findViewById(R.id.regresarImageButton);
        misRecibosLinearLayout.setOnClickListener(this);
        nuevaEmisionLinearLayout.setOnClickListener(this);
        regresarImageButton.setOnClickListener(this);
        btn_share.setOnClickListener(this);

        // The ViewModel is scoped to this fragment, so both share requests go through the same
        // instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RHEViewModel.class);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Argument keys are "model", "simbolo" and "direccionTemp". Without arguments the field
        // defaults stay in place and onActivityCreated skips filling the views.
        if (getArguments() != null) {
            comprobanteBody = (Comprobante) getArguments().getSerializable("model");
            simbolo = getArguments().getString("simbolo");
            direccionRheTemp = (DireccionRhe) getArguments().getSerializable("direccionTemp");
        }
        ApiReview apiReview = new ApiReview(getActivity().getApplicationContext(), getActivity());
        apiReview.requestReviewInfoFlow();
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        try{
            // The host must be MainActivity. Any other host makes the cast fail, and a new
            // ClassCastException naming the context is thrown.
            changeFrag = (FragmentService) ((MainActivity)context);
        }catch(ClassCastException e){
            throw new ClassCastException(context + "must implement LogoutUser");
        }
    }

    @Override
    public void onClick(View view) {
        // The three navigation cases send the same three boolean extras, with only one set to
        // true: GO_TO_RECIBO for the receipt list, NUEVA_EMISION for a new emission,
        // BACK_GENERADOR for going back. The extras are written onto the activity's own Intent, so
        // they stay on it afterwards. A target fragment must have been set, or getTargetFragment()
        // returns null.
        switch (view.getId()){

            case R.id.misRecibosLinearLayout:
                    Intent intent1 = getActivity().getIntent();
                    intent1.putExtra("GO_TO_RECIBO", true);
                    intent1.putExtra("NUEVA_EMISION", false);
                    intent1.putExtra("BACK_GENERADOR", false);
                    // The target's onActivityResult is called directly, before popBackStack, so it
                    // reads the flags before it is shown again.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent1);
                    getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.nuevaEmisionLinearLayout:
                Intent intent2 = getActivity().getIntent();
                intent2.putExtra("GO_TO_RECIBO", false);
                intent2.putExtra("NUEVA_EMISION", true);
                intent2.putExtra("BACK_GENERADOR", false);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent2);
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.regresarImageButton:
                Intent intent3 = getActivity().getIntent();
                intent3.putExtra("GO_TO_RECIBO", false);
                intent3.putExtra("NUEVA_EMISION", false);
                intent3.putExtra("BACK_GENERADOR", true);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent3);
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_share:
                shareConstancia();
                break;

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are filled only when a receipt argument was given. Otherwise only the back-key
        // handling below is set up.
        if (comprobanteBody != null) {
            // Must run before setearDatos, which writes numeroCpe into tv_num_cpe.
            numeroCpe = Constantes.emitirComprobanteResponse.getNumeroCpe().toString();
            String desCelular="-";
            if(Constantes.validarRheRucEmisor.getDatosContribuyente().getContacto().getNumTelefono1()!=null) {
                desCelular = Constantes.validarRheRucEmisor.getDatosContribuyente().getContacto().getNumTelefono1().trim();
            }
            ll_telefono.setVisibility(View.VISIBLE);
            tv_razon_soc_nombre.setText("Nombres y Apellidos o Razón Social");
            // The dialog, the payment title and the receipt data are independent, and the receipt
            // number is written last.
            cargarDialogPrimerRecibo();
            cargarTituloPagoRegConExito();
            setearDatos();
            tv_num_cpe.setText(Constantes.emitirComprobanteResponse.getNumeroCpe().toString());
        }

        // The root view must be focusable and focused for the key listener to receive the back
        // key. The back key then does the same as regresarImageButton.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if( event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
                Intent intent3 = getActivity().getIntent();
                intent3.putExtra("GO_TO_RECIBO", false);
                intent3.putExtra("NUEVA_EMISION", false);
                intent3.putExtra("BACK_GENERADOR", true);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent3);
                getActivity().getSupportFragmentManager().popBackStack();

                return true;
            }
            return false;
        });
    }

    /**
     * Shows PrimerReciboDialog only when the electronic-issuer indicator is explicitly false. The
     * indicator is then set to true on the shared Constantes object, so later screens in the same
     * process don't show it again. A null indicator shows nothing.
     */
    private void cargarDialogPrimerRecibo() {
        if( Constantes.condicionesEmision.getIndEmisorElectronico() != null && !Constantes.condicionesEmision.getIndEmisorElectronico()) {
            AppCompatActivity app = (AppCompatActivity) rootView.getContext();
            Bundle args = new Bundle();
            FragmentTransaction ft = app.getSupportFragmentManager().beginTransaction();
            PrimerReciboDialog dialog = new PrimerReciboDialog();
            dialog.setArguments(args);
            dialog.show(ft, "dialog");
            Constantes.condicionesEmision.setIndEmisorElectronico(true); // ya se vio que no es emisor electronico
        }
    }

    /**
     * Fills every receipt view. The issuer fields are first taken from the receipt's emisor and
     * then overwritten from the logged user and Constantes.validarRheRucEmisor, so those later
     * values win. Client address and ubigeo depend on the payment form and the document type.
     * Amounts are shown stripped of symbols and then re-formatted, and the net amount is also
     * written out in words.
     */
    public void setearDatos() {
        // Looks up the payment-form description by code. If several entries match, the last match
        // wins.
        if(comprobanteBody.getFormaPago()!=null){
            for(FormaPagoRhe formaPagoRhe: Constantes.consultarParametria.getFormasPago()){
                if(formaPagoRhe.getCodFormaPago().equals(comprobanteBody.getFormaPago().getCodFormaPago())){
                    formPago=formaPagoRhe.getDesFormaPago();
                }
            }
        }
        // Codes are compared after removing every '0' character, so a catalog code "06" matches a
        // receptor code "6".
        for(TiposDocumentos td: Constantes.consultarParametria.getTiposDocumentos()){
            if(td.getCodTipDoc().replace("0","").equals(comprobanteBody.getReceptor().getCodTipoDoc().replace("0",""))){
                tipoD=td.getDesCortaTipDoc();
            }
        }

        for(Monedas monedas: Constantes.consultarParametria.getMonedas()){
            if(monedas.getCodMoneda().equals(comprobanteBody.getCodMoneda())){
                tipoMoneda=monedas.getCodMoneda();
            }
        }

        tv_num_cpe.setText(numeroCpe);

        // This guarded pass is the only place that fills desMoneda and desPluralMoneda, which
        // tv_tipoMoneda uses below.
        if( Constantes.consultarParametria != null ) {
            if(Constantes.consultarParametria.getTiposDocumentos()!= null && !Constantes.consultarParametria.getTiposDocumentos().isEmpty()){
                for(TiposDocumentos td: Constantes.consultarParametria.getTiposDocumentos()){
                    if(td.getCodTipDoc().replace("0","").equals(comprobanteBody.getReceptor().getCodTipoDoc().replace("0",""))){
                        tipoD=td.getDesCortaTipDoc();
                    }
                }
            }
            if(Constantes.consultarParametria.getMonedas() != null && !Constantes.consultarParametria.getMonedas().isEmpty()){
                for(Monedas monedas: Constantes.consultarParametria.getMonedas()){
                    if(monedas.getCodMoneda().equals(comprobanteBody.getCodMoneda())){
                        tipoMoneda=monedas.getCodMoneda();
                        desMoneda=monedas.getDesMoneda();
                        desPluralMoneda=monedas.getDesPluralMoneda();
                    }
                }
            }
        }
        tv_tipo_forma_pago.setText(formPago);

        tv_numRuc.setText(comprobanteBody.getNumRuc());
        // getNumTelefono() is trimmed without a null check, so an emisor must carry a non-null
        // phone.
        if(comprobanteBody.getEmisor() != null){
            tv_nomEmisor.setText(comprobanteBody.getEmisor().getDesRazonSocial());
            tv_direccionEmisor.setText(comprobanteBody.getEmisor().getDesDireccion());
            tv_ubigeoEmisor.setText(comprobanteBody.getEmisor().getDesDepartamento()+" - "+comprobanteBody.getEmisor().getDesProvincia()+" - "+comprobanteBody.getEmisor().getDesDistrito());

            String digitoVerificadorJes = "-";
            // A blank phone is shown as "-".
            tv_tlfEmisor.setText(comprobanteBody.getEmisor().getNumTelefono().trim().equals("") ? digitoVerificadorJes : comprobanteBody.getEmisor().getNumTelefono().trim());
        }

        // The RUC of the logged user replaces the one from the receipt.
        UsuarioBean user = Utilitario.getUsuarioBean(getContext());
        String rucEmisor = user.getNumRUC();
        tv_numRuc.setText(rucEmisor);
        tv_nomEmisor.setText(Constantes.validarRheRucEmisor.getDatosContribuyente().getDesNomApe());
        tv_direccionEmisor.setText(Constantes.validarRheRucEmisor.getDatosContribuyente().getDesDireccion());
        String digitoVerificadorJes = "-";
        // Shows "-" when the contact phone is null or blank, otherwise the trimmed phone.
        tv_tlfEmisor.setText(Constantes.validarRheRucEmisor.getDatosContribuyente().getContacto().getNumTelefono1() != null && !Constantes.validarRheRucEmisor.getDatosContribuyente().getContacto().getNumTelefono1().trim().equals("") ? Constantes.validarRheRucEmisor.getDatosContribuyente().getContacto().getNumTelefono1().trim() : digitoVerificadorJes);

        String depEmisor="";
        String modEmisor="";
        String disEmisor="";
        // Each ubigeo part is trimmed only when non-null, and stays "" otherwise.
        if (Constantes.validarRheRucEmisor.getDatosContribuyente().getUbigeo().getDesDepartamento() != null) {
            depEmisor = Constantes.validarRheRucEmisor.getDatosContribuyente().getUbigeo().getDesDepartamento().trim();
        }
        if (Constantes.validarRheRucEmisor.getDatosContribuyente().getUbigeo().getDesProvincia()!= null) {
            modEmisor = Constantes.validarRheRucEmisor.getDatosContribuyente().getUbigeo().getDesProvincia().trim();
        }
        if (Constantes.validarRheRucEmisor.getDatosContribuyente().getUbigeo().getDesDistrito()!= null) {
            disEmisor = Constantes.validarRheRucEmisor.getDatosContribuyente().getUbigeo().getDesDistrito().trim();
        }
        String dirEmisor=depEmisor+" - "+modEmisor+" - "+disEmisor;
        // The issuer ubigeo, for example "LIMA - LIMA - MIRAFLORES", is written only when all
        // three parts are non-empty. Otherwise the label keeps any text set earlier from the
        // receipt's emisor.
        if(depEmisor.isEmpty() || modEmisor.isEmpty() || disEmisor.isEmpty()) {
        }else {
            tv_ubigeoEmisor.setText(dirEmisor);
        }

        tv_tipoDocCli.setText(tipoD);

        tv_numDocCli.setText(comprobanteBody.getReceptor().getNumDocIdentidad());
        tv_nomCli.setText(comprobanteBody.getReceptor().getDesRazonSocial());
        tv_direccion_cli.setText(comprobanteBody.getReceptor().getDireccion().getDesDireccion());

        // Payment-form code "2" is the branch that shows the credit block. Document type "6" picks
        // the fiscal-domicile title, and other types pick the client-domicile title. The ubigeo
        // comes from direccionRheTemp, and instalments are shown only when at least one
        // programming exists.
        if(comprobanteBody.getFormaPago()!= null && comprobanteBody.getFormaPago().getCodFormaPago()!=null && comprobanteBody.getFormaPago().getCodFormaPago().equals("2")){
            if(comprobanteBody.getReceptor().getCodTipoDoc().equals("6")){
                tv_titulo_domicilio.setText(R.string.title_domicilio_fiscal);
            }else{
                tv_titulo_domicilio.setText(R.string.title_domicilio_cliente);
            }
            tv_direccion_cli.setText(comprobanteBody.getReceptor().getDireccion().getDesDireccion());
            tv_ubigeo_cli.setText(direccionRheTemp.getDesDepartamento() + " - " +
                    direccionRheTemp.getDesProvincia() + " - " +
                    direccionRheTemp.getDesDistrito());
            llCreditData.setVisibility(View.VISIBLE);
            if(comprobanteBody.getFormaPago()!=null && comprobanteBody.getFormaPago().getProgramacionCuotas() !=null  && !comprobanteBody.getFormaPago().getProgramacionCuotas().isEmpty())
                showProgramacionCuotas(comprobanteBody.getFormaPago().getProgramacionCuotas().get(0),comprobanteBody.getFormaPago());
        }else {
            // Outside that branch, a type "6" client takes its ubigeo from
            // Constantes.validarRheRuc. Any other client type has all three address views hidden.
            if(comprobanteBody.getReceptor().getCodTipoDoc().equals("6")){
                tv_titulo_domicilio.setText(R.string.title_domicilio_fiscal);
                tv_direccion_cli.setText(comprobanteBody.getReceptor().getDireccion().getDesDireccion());
                tv_ubigeo_cli.setText(Constantes.validarRheRuc.getDatosContribuyente().getUbigeo().getDesDepartamento() + " - " +
                        Constantes.validarRheRuc.getDatosContribuyente().getUbigeo().getDesProvincia() + " - " +
                        Constantes.validarRheRuc.getDatosContribuyente().getUbigeo().getDesDistrito());
            }else{
                tv_titulo_domicilio.setVisibility(View.GONE);
                tv_direccion_cli.setVisibility(View.GONE);
                tv_ubigeo_cli.setVisibility(View.GONE);
            }
            llCreditData.setVisibility(View.GONE);
        }
        // A missing issue date is shown as an empty string.
        String fecEmision = comprobanteBody.getFecEmision() != null ? Utilitario.formatFechaToDDMMYYYY(comprobanteBody.getFecEmision()) : "";
        tv_fecEmision.setText(fecEmision);

        // The plural currency name is used only when the net amount is greater than 1. For example
        // 1.00 and 0.50 show the singular name, and 1.50 shows the plural one.
        if(comprobanteBody.getMtoNeto().doubleValue()>1){
            tv_tipoMoneda.setText(desPluralMoneda);
        }else{
            tv_tipoMoneda.setText(desMoneda);
        }

        tv_desServicio.setText(comprobanteBody.getDesServicio());

        // Each BigDecimal is turned into text, stripped of symbols, spaces and separators, and
        // then formatted again with simbolo.
        tv_mto_total_rhe.setText(Utilitario.convertMonedaDecimalStringTv(getCampoSinSimbolos(String.valueOf(comprobanteBody.getMtoTotalCpe())),simbolo));
        tv_mto_retencion_ir.setText(Utilitario.convertMonedaDecimalStringTv(getCampoSinSimbolos(String.valueOf(comprobanteBody.getMtoTributo())),simbolo));
        tv_mto_neto.setText(Utilitario.convertMonedaDecimalStringTv(getCampoSinSimbolos(String.valueOf(comprobanteBody.getMtoNeto())),simbolo));

        // The legend is built from the plain net amount text and the trimmed currency code.
        ConvertirNumeroALetras convertirNumeroALetras = new ConvertirNumeroALetras();
        String monto_neto_string = comprobanteBody.getMtoNeto().toString().trim();
        String moneda_string = comprobanteBody.getCodMoneda().trim();
        String leyenda = convertirNumeroALetras.Convertir(monto_neto_string, true, moneda_string);
        tv_des_mto_neto.setText(leyenda);
    }

    /**
     * Depends on the static Constantes.PAGO_MOMENTO_EMISION. When it is true, only the success
     * block is made visible and the reminder keeps its layout visibility.
     */
    public void cargarTituloPagoRegConExito() {
        if( Constantes.PAGO_MOMENTO_EMISION ) {
            ll_pago_exito.setVisibility(View.VISIBLE);
        } else {
            ll_pago_exito.setVisibility(View.GONE);
            ll_recuerde_registrar_pagos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a formatted amount into plain digits. It removes simbolo (treated as a regular
     * expression), a set of currency symbols, the letters S, C, F and r, all whitespace, minus
     * signs and commas. For example "S/ 1,234.50" becomes "1234.50". A leading minus is removed,
     * so the result is unsigned.
     */
    public String getCampoSinSimbolos( String asd ) {
        asd = asd.replaceAll(simbolo,"");
        asd = asd.replaceAll("S/|€|$|£|¥|Fr|C$|₩","");
        asd = asd.replaceAll("[S]","").replaceAll("[$]","").replaceAll("[C$]","").replaceAll("[Fr]","").replaceAll("[F]","");
        asd = asd.replaceAll(" ","");
        asd = asd.replaceAll(" +","");
        asd = asd.replaceAll("-", "");
        asd = asd.replaceAll("\\s","");
        asd = asd.replaceAll(",","");
        return asd.trim();
    }

    /**
     * Hides the action bar while this screen is in front, and onStop shows it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        float sdasd = getActivity().getResources().getDisplayMetrics().density;
        System.out.println("a ver "+sdasd);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    /**
     * Shows the progress dialog and fetches the receipt by numeroCpe, passing the token and a
     * "login-ticket" session string. The receptor and net amount are captured before
     * comprobanteBody is replaced, because the server copy then gets the local net amount, ubigeo
     * code and document number written back onto it.
     */
    public void shareConstancia() {
        ((MainActivity) getActivity()).showDialogProgress();
        UsuarioBean user = Utilitario.getUsuarioBean(getContext());

        Receptor rece = comprobanteBody.getReceptor();
        BigDecimal mtoNeto = comprobanteBody.getMtoNeto();
        viewModel.getComprobante(Utilitario.getTokenUsuario(getContext()),
                user.getLogin() + "-" + user.getTicket(),
                numeroCpe)
                .observe(getViewLifecycleOwner(), comprobanteResponse -> {
                    ErrorGeneral errorGeneral = comprobanteResponse.getErrorGeneral();
                    if (comprobanteResponse.getComprobante() != null) {
                        comprobanteBody = comprobanteResponse.getComprobante();
                        comprobanteBody.setMtoNeto(mtoNeto);
                        // The Utilitario find results are dereferenced directly, so each code must
                        // exist in its catalog.
                        Monedas moneda = Utilitario.findMonedaByCodMoneda(comprobanteBody.getCodMoneda());
                        comprobanteBody.setDesMoneda(moneda.getDesMoneda());
                        comprobanteBody.setDesLargoMoneda(moneda.getDesPluralMoneda());
                        comprobanteBody.setSimMoneda(moneda.getSimMoneda());
                        comprobanteBody.getReceptor().getDireccion().setCodUbigeo(rece.getDireccion().getCodUbigeo());

                        TiposDocumentos tiposDocumentos = Utilitario.findTipoDocumentoByCodTipoDocumento(comprobanteBody.getReceptor().getCodTipoDoc());

                        comprobanteBody.getReceptor().setDesTipoDoc(tiposDocumentos.getDesCortaTipDoc());
                        comprobanteBody.getReceptor().setNumDocIdentidad(rece.getNumDocIdentidad());
                        // The issuer's document description always comes from catalog code "6".
                        TiposDocumentos tiposDocumentos2 = Utilitario.findTipoDocumentoByCodTipoDocumento("6");
                        comprobanteBody.getEmisor().setDesTipoDoc(tiposDocumentos2.getDesCortaTipDoc());

                        Incisos incisos = Utilitario.findIncisoByCodInciso(comprobanteBody.getCodInciso());

                        comprobanteBody.setDesInciso(incisos.getDesInciso());
                        // Converts the due date of every instalment in the first programming
                        // exactly once. The first is converted explicitly, and the loop skips it
                        // by counter a. This runs only when the first programming has at least one
                        // cuota.
                        if (comprobanteBody.getFormaPago() != null && comprobanteBody.getFormaPago().getProgramacionCuotas() != null && !comprobanteBody.getFormaPago().getProgramacionCuotas().isEmpty() && !comprobanteBody.getFormaPago().getProgramacionCuotas().get(0).getCuota().isEmpty()) {
                            comprobanteBody.getFormaPago().getProgramacionCuotas().get(0).getCuota().get(0).setFecVencimiento(Utilitario.cambiarFormatoFecha(comprobanteBody.getFormaPago().getProgramacionCuotas().get(0).getCuota().get(0).getFecVencimiento(), "yyyy-mm-dd", "dd/mm/yyyy"));
                            int a = 1;
                            for (Cuota cuota : comprobanteBody.getFormaPago().getProgramacionCuotas().get(0).getCuota()) {
                                if (a != 1) {
                                    cuota.setFecVencimiento(Utilitario.cambiarFormatoFecha(cuota.getFecVencimiento(), "yyyy-mm-dd", "dd/mm/yyyy"));
                                }
                                a++;
                            }
                        }
                        // Builds the file name from the "RHE" prefix, the RUC, serie "E001" and
                        // the receipt number. For example RUC 10123456789 and number 15 give
                        // "RHE10123456789E00115".
                        cadenaPDF = "RHE" + comprobanteBody.getNumRuc() + "E001" + comprobanteBody.getNumCpe();
                        // The PDF shows the issuer name from Constantes.validarRheRucEmisor
                        // instead of the one returned by the server.
                        comprobanteBody.getEmisor().setDesRazonSocial(Constantes.validarRheRucEmisor.getDatosContribuyente().getDesNomApe());
                        // The progress dialog stays up until the PDF response arrives, where
                        // loadTodasConstanciasPdf hides it. Each tap registers new observers on
                        // both LiveData.
                        loadTodasConstanciasPdf(viewModel.getGenerarPdfRhe(
                                Utilitario.getTokenUsuario(getContext()),
                                user.getLogin() + "-" + user.getTicket(),
                                "1",
                                comprobanteBody,
                                "E001",
                                comprobanteBody.getNumCpe()));
                    }
                    else {
                        ((MainActivity) getActivity()).hideProgressDialog();
                        // Without a receipt in the response, progress is hidden and the server
                        // error is shown.
                        Utilitario.showMessageError(getActivity(), getContext(), errorGeneral, comprobanteResponse.getError());
                    }

                });
    }

    /**
     * Hides the progress dialog on any response. On success it writes the PDF body to the public
     * Downloads folder as cadenaPDF plus ".pdf" and shares it. The write must report true before
     * anything is shared.
     */
    private void loadTodasConstanciasPdf(LiveData<GeneradorPdfRheResponse> getGeneradorPdfRhe) {
        getGeneradorPdfRhe.observe(getViewLifecycleOwner(), constanciaPDFResponse -> {
            ((MainActivity) getActivity()).hideProgressDialog();
            ErrorGeneral errorGeneral = constanciaPDFResponse.getErrorGeneral();
            if (constanciaPDFResponse.getGeneradorPdfRhe() != null) {
                String rutaPDF = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + cadenaPDF + ".pdf";
                Boolean pdfWrittenResponse = Utilitario.writeResponseBody(constanciaPDFResponse.getGeneradorPdfRhe(), rutaPDF);
                if (pdfWrittenResponse) {
                    File shareFile = new File(rutaPDF);
                    // FileProvider needs the authority to match a provider declared by the app.
                    // Here it is the package name followed by the fixed suffix.
                    Uri contentUri = FileProvider.getUriForFile(getActivity(),
                            "".concat(getActivity().getPackageName()).concat(".pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.provider"), shareFile);
                    String[] testStringArrayForClipData = {"application/pdf"};
                    // ClipData carrying the content Uri, together with the read-grant flag, lets
                    // the receiving app open the file.
                    ClipData testClipData = new ClipData("", (testStringArrayForClipData), new ClipData.Item(contentUri));

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.setClipData(testClipData);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Any exception from launching the chooser is caught and nothing further
                    // happens.
                    try {
                        startActivity(Intent.createChooser(shareIntent, "share file with"));
                    } catch (Exception ex) {

                    }
                }
            } else {
                ((MainActivity) getActivity()).hideProgressDialog();
                // Without a PDF body, progress is hidden again and the server error is shown.
                Utilitario.showMessageError(getActivity(), getContext(), errorGeneral, constanciaPDFResponse.getError());
            }
        });
    }

    /**
     * Restores the action bar that onResume hid.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    /**
     * Shows the pending credit amount with simbolo and the instalment count. The count is taken
     * from the first programming before refreshRecycler adds its placeholder, so the placeholder
     * is not counted.
     */
    private void showProgramacionCuotas(ProgramacionCuotas programacionCuotas, FormaPagoRhe formPago) {
        tvMontoNetoPago.setText(
                Utilitario.convertMontoDecimalConSimbolo(
                        formPago.getMtoNetoPendientePagoCredito(),
                        simbolo));
        int size = formPago.getProgramacionCuotas().get(0).getCuota().size();
        tvTotalCuotas.setText(String.valueOf(size));
        refreshRecycler(programacionCuotas.getCuota());
    }

    /**
     * Inserts an empty Cuota at index 0 of the list it is given, which is the receipt's own list,
     * so a second call would add a second one. It then attaches a new adapter. A null or empty
     * list leaves the RecyclerView without an adapter.
     */
    private void refreshRecycler(List<Cuota> cuotaList) {
        if ( cuotaList != null && !cuotaList.isEmpty() && cuotaList.size() > 0) {
            cuotaList.add(0, new Cuota());
            cuotaReciboGeneradorAdapter = new CuotaReciboGeneradorAdapter(getContext(), cuotaList, simbolo, getContext());
            rvListQuotaRecibo.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvListQuotaRecibo.setHasFixedSize(true);
            rvListQuotaRecibo.setAdapter(cuotaReciboGeneradorAdapter);
            this.cuotaList = cuotaList;
        }
    }

}
