/*
 * Fee-receipt issuing screen. On first use it loads three server answers in a chain and caches
 * them in static Constantes fields that other screens share. On submit it validates the form,
 * builds a Comprobante, validates a RUC client when needed and has the server issue the receipt.
 * It then hands the issued receipt, its currency symbol and the client's address to
 * GeneradoReciboFragment. Every server call is observed with the view lifecycle owner, and the
 * progress dialog opened before a chain is closed by its last step or by error.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Comprobante;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Receptor;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.Cuota;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.DireccionRhe;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.EmitirComprobante;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.FormaPagoRhe;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.ProgramacionCuotas;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.services.FragmentService;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RHEViewModel;

/**
 * Issuing form of an electronic fee receipt: client document, amount, description, payment form
 * and, on credit, the number of monthly instalments. It loads the issuing parameters, the issuer's
 * data and conditions into Constantes, has the server issue the receipt and opens
 * GeneradoReciboFragment with it; that screen answers through onActivityResult.
 */
public class EmitirReciboFragment extends BaseFragment implements Injectable {

    /**
     * This code differs from BaseFragment's login codes (2, 3, 4, 6), so onActivityResult can pass
     * every other code to it.
     */
    static final int REQUEST_RECIBO_GENERADO = 20;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private RHEViewModel viewModel;
    private EditText etTipoDoc;
    private EditText etNumDoc;
    private EditText etDescripcion;
    private EditText etMonto;
    private EditText etCuotas;
    private RadioButton rbCredito;
    /**
     * Set by onActivityResult when the user asks for a new receipt, and cleared by the next
     * onResume.
     */
    private boolean limpiarFormulario = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emitir_recibo, container, false);
        etTipoDoc = view.findViewById(R.id.et_tipo_doc_cliente);
        etNumDoc = view.findViewById(R.id.et_num_doc_cliente);
        etDescripcion = view.findViewById(R.id.et_descripcion_recibo);
        etMonto = view.findViewById(R.id.et_monto_recibo);
        etCuotas = view.findViewById(R.id.et_num_cuotas);
        rbCredito = view.findViewById(R.id.rb_credito);
        view.findViewById(R.id.btn_emitir_recibo).setOnClickListener(v -> emitir());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RHEViewModel.class);
        // The cached data are static and shared, so they load only when one of the three is still
        // missing; once all three are set, later visits skip the calls.
        if (Constantes.consultarParametria == null || Constantes.validarRheRucEmisor == null || Constantes.condicionesEmision == null) {
            cargarDatosEmision();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The answer from the receipt screen can arrive while this screen is not shown, so
        // onActivityResult only raises the flag. The fields are cleared here once the screen is
        // back in front; the document type field is kept.
        if (limpiarFormulario) {
            limpiarFormulario = false;
            etNumDoc.setText("");
            etDescripcion.setText("");
            etMonto.setText("");
            etCuotas.setText("");
        }
    }

    private String loginTicket() {
        UsuarioBean user = Utilitario.getUsuarioBean(getContext());
        // Joins the stored user's login, a hyphen and the ticket, so login ABC with ticket 42
        // gives ABC-42; every service call here sends it along with the token.
        return user.getLogin() + "-" + user.getTicket();
    }

    /** Issuing parameters, then the issuer's data, then its issuing conditions. */
    private void cargarDatosEmision() {
        // The token and RUC are read once and reused by all three calls.
        String token = Utilitario.getTokenUsuario(getContext());
        String ruc = Utilitario.getUsuarioBean(getContext()).getNumRUC();
        ((MainActivity) getActivity()).showDialogProgress();
        // Each call starts inside the previous one's observer, so the order is parameters, issuer,
        // then conditions. A failure at any step stops the chain and leaves the later fields
        // untouched.
        viewModel.getParametriaRhe(token, loginTicket()).observe(getViewLifecycleOwner(), parametria -> {
            if (parametria.getParametriaRhe() == null) {
                error(parametria.getErrorGeneral(), parametria.getError());
                return;
            }
            // Stored before the next call, so if a later step fails the parameters stay cached.
            // The next visit still repeats all three calls, because the check in onActivityCreated
            // needs all three.
            Constantes.consultarParametria = parametria.getParametriaRhe();
            viewModel.validarRuc(token, loginTicket(), ruc).observe(getViewLifecycleOwner(), emisor -> {
                if (emisor.getValidarRucRhe() == null) {
                    error(emisor.getErrorGeneral(), emisor.getError());
                    return;
                }
                Constantes.validarRheRucEmisor = emisor.getValidarRucRhe();
                // Only this last observer closes the progress dialog on success; the earlier steps
                // leave it open for the next call.
                viewModel.getCondicionesEmision(token, loginTicket(), ruc).observe(getViewLifecycleOwner(), condiciones -> {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    if (condiciones.getCondicionesEmision() == null) {
                        error(condiciones.getErrorGeneral(), condiciones.getError());
                        return;
                    }
                    Constantes.condicionesEmision = condiciones.getCondicionesEmision();
                });
            });
        });
    }

    private void error(ErrorGeneral errorGeneral, Throwable throwable) {
        ((MainActivity) getActivity()).hideProgressDialog();
        // A 401 code sends the user to goindice. Any other failure, including one with only a
        // throwable and no ErrorGeneral, is shown as a message.
        if (errorGeneral != null && "401".equals(errorGeneral.getCod())) {
            ((MainActivity) getActivity()).goindice();
        } else {
            Utilitario.showMessageError(getActivity(), getContext(), errorGeneral, throwable);
        }
    }

    /** Checks the fields; a RUC client is validated first, so the receipt screen can show its address. */
    private void emitir() {
        String tipoDoc = etTipoDoc.getText().toString().trim();
        String numDoc = etNumDoc.getText().toString().trim();
        String descripcion = etDescripcion.getText().toString().trim();
        String monto = etMonto.getText().toString().trim();
        String numCuotas = etCuotas.getText().toString().trim();
        // Instalments count only on credit and only as one or two digits, so the range is 0 to 99.
        // Credit with 0, a blank or text fails the check below.
        int cuotas = rbCredito.isChecked() && numCuotas.matches("[0-9]{1,2}") ? Integer.parseInt(numCuotas) : 0;
        // The regex runs before new BigDecimal, so the parse never sees malformed text. "150" and
        // "150.5" pass, while "150.505", ".5" and "1,50" do not; "0.00" passes the regex but fails
        // the sign test.
        if (tipoDoc.isEmpty() || numDoc.isEmpty() || descripcion.isEmpty() || !monto.matches("[0-9]+(\\.[0-9]{1,2})?")
                || new BigDecimal(monto).signum() <= 0 || (rbCredito.isChecked() && cuotas < 1)) {
            Toast.makeText(getContext(), getString(R.string.recibo_datos_incompletos), Toast.LENGTH_LONG).show();
            return;
        }
        Comprobante comprobante = comprobante(tipoDoc, numDoc, descripcion, new BigDecimal(monto), cuotas);
        String token = Utilitario.getTokenUsuario(getContext());
        ((MainActivity) getActivity()).showDialogProgress();
        // The document type is compared as typed. Only a RUC client goes through validarRuc, and
        // its ubigeo becomes the address; other document types send an empty one.
        if (Constantes.TIPO_DOC_RUC.equals(tipoDoc)) {
            viewModel.validarRuc(token, loginTicket(), numDoc).observe(getViewLifecycleOwner(), cliente -> {
                if (cliente.getValidarRucRhe() == null) {
                    error(cliente.getErrorGeneral(), cliente.getError());
                    return;
                }
                Constantes.validarRheRuc = cliente.getValidarRucRhe();
                enviar(token, comprobante, cliente.getValidarRucRhe().getDatosContribuyente().getUbigeo());
            });
        } else {
            enviar(token, comprobante, new DireccionRhe());
        }
    }

    private Comprobante comprobante(String tipoDoc, String numDoc, String descripcion, BigDecimal monto, int cuotas) {
        Receptor receptor = new Receptor();
        receptor.setCodTipoDoc(tipoDoc);
        receptor.setNumDocIdentidad(numDoc);
        // The receptor always carries an empty address here; the client's address goes separately
        // to the receipt screen.
        receptor.setDireccion(new DireccionRhe());
        FormaPagoRhe formaPago = new FormaPagoRhe();
        // "2" marks credit and "1" cash; enviar reads the code back from the issued receipt with
        // the same meaning.
        formaPago.setCodFormaPago(cuotas > 0 ? "2" : "1");
        if (cuotas > 0) {
            // One due date a month from today; the server splits the net amount among them.
            List<Cuota> lista = new ArrayList<>();
            Calendar fecha = Calendar.getInstance();
            for (int i = 0; i < cuotas; i++) {
                // The calendar is advanced in place, so each date builds on the previous one.
                // Three instalments fall one, two and three months out, and a day cut short at a
                // month's end (the 31st in a 30-day month) stays cut short for the rest.
                fecha.add(Calendar.MONTH, 1);
                Cuota cuota = new Cuota();
                // Locale.US keeps the digits ASCII whatever the device language is.
                cuota.setFecVencimiento(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(fecha.getTime()));
                lista.add(cuota);
            }
            // The whole schedule goes into a single ProgramacionCuotas, placed inside a list.
            ProgramacionCuotas programacion = new ProgramacionCuotas();
            programacion.setCuota(lista);
            List<ProgramacionCuotas> programaciones = new ArrayList<>();
            programaciones.add(programacion);
            formaPago.setProgramacionCuotas(programaciones);
        }
        Comprobante comprobante = new Comprobante();
        comprobante.setNumRuc(Utilitario.getUsuarioBean(getContext()).getNumRUC());
        comprobante.setReceptor(receptor);
        comprobante.setFormaPago(formaPago);
        // The currency is always PEN on issue; the symbol shown later is looked up from the code
        // the server returns.
        comprobante.setCodMoneda("PEN");
        comprobante.setDesServicio(descripcion);
        comprobante.setMtoTotalCpe(monto);
        return comprobante;
    }

    /** The server issues the receipt and answers it with its number, amounts and instalments. */
    private void enviar(String token, Comprobante comprobante, DireccionRhe direccion) {
        viewModel.emitirComprobante(token, loginTicket(), comprobante).observe(getViewLifecycleOwner(), response -> {
            ((MainActivity) getActivity()).hideProgressDialog();
            Comprobante emitido = response.getComprobante();
            if (emitido == null) {
                error(response.getErrorGeneral(), response.getError());
                return;
            }
            EmitirComprobante emision = new EmitirComprobante();
            // Only the receipt number goes into the static Constantes.emitirComprobanteResponse.
            emision.setNumeroCpe(Long.valueOf(emitido.getNumCpe()));
            Constantes.emitirComprobanteResponse = emision;
            // A cash receipt is paid when issued; on credit the user is reminded to register the payments.
            Constantes.PAGO_MOMENTO_EMISION = !"2".equals(emitido.getFormaPago().getCodFormaPago());
            GeneradoReciboFragment generado = new GeneradoReciboFragment();
            Bundle args = new Bundle();
            // The receipt screen receives the issued Comprobante, the currency symbol for its
            // code, and the address with nulls turned into empty text.
            args.putSerializable("model", emitido);
            args.putString("simbolo", Utilitario.findMonedaByCodMoneda(emitido.getCodMoneda()).getSimMoneda());
            args.putSerializable("direccionTemp", sinNulos(direccion));
            generado.setArguments(args);
            // The target fragment and request code let GeneradoReciboFragment answer through this
            // fragment's onActivityResult. addToBackStack keeps this screen, so Back returns to
            // the form.
            generado.setTargetFragment(this, REQUEST_RECIBO_GENERADO);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, generado).addToBackStack(null).commit();
        });
    }

    /** The client's address as its look-up returned it, with empty text where the service gives none. */
    private static DireccionRhe sinNulos(DireccionRhe direccion) {
        // Builds a new object and only reads the one passed in; each missing field becomes an
        // empty string.
        DireccionRhe d = new DireccionRhe();
        d.setDesDireccion(Objects.toString(direccion.getDesDireccion(), ""));
        d.setCodUbigeo(Objects.toString(direccion.getCodUbigeo(), ""));
        d.setDesDepartamento(Objects.toString(direccion.getDesDepartamento(), ""));
        d.setDesProvincia(Objects.toString(direccion.getDesProvincia(), ""));
        d.setDesDistrito(Objects.toString(direccion.getDesDistrito(), ""));
        return d;
    }

    /** The receipt screen's answer: a new issue clears the form, "my receipts" opens the receipts menu. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other codes, such as the login ones, go on to BaseFragment.
        if (requestCode != REQUEST_RECIBO_GENERADO) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Closing the receipt screen any other way leaves the form as it is.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // NUEVA_EMISION wins when both extras are set.
        if (data.getBooleanExtra("NUEVA_EMISION", false)) {
            limpiarFormulario = true;
        } else if (data.getBooleanExtra("GO_TO_RECIBO", false)) {
            ((FragmentService) getActivity()).goReciboMenu(1);
        }
    }
}
