/*
 * Runs a fingerprint identity check. On start it opens a backend session through the NecManager
 * singleton, sets up the NecFingerLiveness capture component, asks the backend which right and
 * left finger to capture and shows both for the user to pick one. Once camera and location
 * permission are granted, it captures the chosen hand, takes the selected finger's WSQ template
 * and posts it for validation. State moves through fields: the selected finger code set by tapping
 * a hand image, the captured hands stored by onResponse, and a try counter raised on each failed
 * match. The activity ends through returnResponseApp with RESULT_OK and a string: an access token
 * on success, the response code on some refusals, or an empty string once the tries run out.
 */
package pe.gob.sellarel.bio.auth.lib.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ar.com.nec.liveness.finger.charlie.NecFingerLiveness;
import ar.com.nec.liveness.finger.core.model.NecFinger;
import ar.com.nec.liveness.finger.core.model.NecFingerLivenessError;
import ar.com.nec.liveness.finger.core.model.NecFingerLivenessHandler;
import ar.com.nec.liveness.finger.core.model.NecFingerLivenessThreshold;
import ar.com.nec.liveness.finger.core.model.NecFormat;
import ar.com.nec.liveness.finger.core.model.NecHand;
import ar.com.nec.liveness.finger.core.model.NecHands;
import ar.com.nec.liveness.finger.core.model.NecOutputSize;
import ar.com.nec.liveness.finger.core.model.NecWSQCompression;

import com.dynatrace.android.internal.api.InstrumentorApi;
import com.google.android.material.button.MaterialButton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import pe.gob.sellarel.bio.auth.lib.R;
import pe.gob.sellarel.bio.auth.lib.api.network.NecError;
import pe.gob.sellarel.bio.auth.lib.api.network.NecEvent;
import pe.gob.sellarel.bio.auth.lib.api.network.NecStatus;
import pe.gob.sellarel.bio.auth.lib.network.AgentData;
import pe.gob.sellarel.bio.auth.lib.network.NecManager;
import pe.gob.sellarel.bio.auth.lib.utils.Timer;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Implements EasyPermissions.PermissionCallbacks so permission outcomes reach onPermissionsGranted
 * and onPermissionsDenied. Implements NecFingerLivenessHandler so the capture component reports
 * back through onResponse and onError.
 */
public class HomeVerifyIdentityActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, NecFingerLivenessHandler {

    /**
     * Request codes that tell the phone-number request apart from the camera-and-location request
     * in the permission callbacks. They must stay distinct from each other.
     */
    private static final int RC_PHONE_PERM = 0x65;
    private static final int RC_CAMERA_PERM = 0x64;


    /**
     * One shared progress dialog. configurarProgressDialog replaces it on each call, and
     * getBestFingerprints shows whichever instance was configured last.
     */
    private ProgressDialog pDialogMensajeConfigurable;
    String jwtSunat;
    String baseUrl;
    String applicationName;
    String license;
    String numDNI;

    MaterialButton _ConsultarMejoresHuiellas;
    private MaterialButton _SiguienteButton;
    String rptaBiometria;
    private EditText _dniClienteText;
    private TextView _comentarioText;
    private TextView _huellaDerechaText;
    private TextView _huellaIzquierdaText;
    /**
     * True only when the IDSUNAT_JWT extra was present at creation.
     */
    boolean EsFlujoApp;


    /**
     * Checkbox that reloads the best fingerprints when its state changes
     */
    private CheckBox fingerprintCheckbox;

    /**
     * Set from onCreate and never changed, so the dialogs and the attempt check all compare
     * numTried against 3.
     */
    private int statusCode;
    private String statusDescription;
    /**
     * Variables de intentos de lectura
     */
    public int numTried = 0;
    public int maxTried = 3;
    /**
     * Generated once per activity instance, so every validation attempt made from this screen
     * sends the same codigoOperacion.
     */
    private final String codigoOperacion = UUID.randomUUID().toString();
    /**
     * Código del dedo seleccionado; 99 indica que aún no se ha seleccionado ninguno
     */
    private int codigodedoSeleccionado = 99;
    private String descripcionDedoSeleccionado;
    private NecFingerLiveness fingerLiveness;
    /**
     * Hands returned by the last successful capture. processResponse reads it only after
     * onResponse has stored it.
     */
    private NecHands<NecFinger> necResult;
    private static final int REQUEST_EXPORT = 314;

    /**
     * Finger codes last assigned by asignarManosInterfaz: 1 to 5 for the right hand, 6 to 10 for
     * the left. The tap handlers copy them into codigodedoSeleccionado.
     */
    private int rightHand;
    private int leftHand;

    /**
     * Started when a capture begins and stopped in onResponse or onError, so the logged duration
     * covers the capture itself.
     */
    Timer fingerCaptureTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent extras configure NecManager below, and the license is read later by
        // inicializarSDKNec, so all of them must be read before createSession runs.
        setContentView(R.layout.activity_home_verify_identity);
        jwtSunat = getIntent().getStringExtra("IDSUNAT_JWT");
        baseUrl = getIntent().getStringExtra("BASE_URL");
        applicationName = getIntent().getStringExtra("APPLICATION_NAME");
        license = getIntent().getStringExtra("LICENSE");


        _comentarioText = (TextView) findViewById(R.id.lblVerifComment);
        _huellaDerechaText = (TextView) findViewById(R.id.lblHuellaDer);
        _huellaIzquierdaText = (TextView) findViewById(R.id.lblHuellaIzq);
        fingerprintCheckbox = findViewById(R.id.checkBox);
        _SiguienteButton = (MaterialButton) findViewById(R.id.btnValidarIdentidad);
        _ConsultarMejoresHuiellas = null;


        _SiguienteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attempt limit is checked first. Once numTried reaches maxTried, a tap ends
                // the activity with an empty result instead of starting a capture.
                if (numTried < maxTried){
                    // 99 means no hand image has been tapped yet. Capture can only start after the
                    // user picks a finger.
                    if (codigodedoSeleccionado != 99){
                        String cameraPermission = Manifest.permission.CAMERA;
                        String gpsPermission = Manifest.permission.ACCESS_FINE_LOCATION;

                        // Camera and fine location are requested together. The result comes back
                        // under RC_CAMERA_PERM, and a grant leads to requestCaptureFingers.
                        PermissionRequest permissionRequest = new PermissionRequest.Builder(HomeVerifyIdentityActivity.this, RC_CAMERA_PERM, cameraPermission, gpsPermission)
                                .setRationale("¿Podría concedernos el permiso para acceder a su cámara y a su ubicación?")
                                .setPositiveButtonText("ACEPTAR")
                                .setNegativeButtonText("CANCELAR")
                                .build();

                        EasyPermissions.requestPermissions(permissionRequest);

                    }else{
                        Toast.makeText(HomeVerifyIdentityActivity.this, getString(R.string.mensaje_app_seleccionar_manos), Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(HomeVerifyIdentityActivity.this, "Cantidad de intentos superados.", Toast.LENGTH_SHORT).show();
                    returnResponseApp("");
                }
            }
        });
        // Any toggle of the checkbox, checked or unchecked, queries the backend again and redraws
        // both hand images.
        InstrumentorApi.setOnCheckedChangedListener(fingerprintCheckbox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getBestFingerprints();
            }
        });

        if (jwtSunat!=null) {
            EsFlujoApp = true;
        }
        else {
            EsFlujoApp = false;
        }

        // The bearer token, base URL, app name and context must be set on the singleton before
        // createSession, because every later NecManager call in this class depends on them.
        NecManager.INSTANCE.setToken("Bearer " + jwtSunat);
        NecManager.INSTANCE.setBaseUrl(baseUrl);
        NecManager.INSTANCE.setApplicationName(applicationName);
        NecManager.INSTANCE.setContext(getApplicationContext());
        createSession();

    }

    private void getBestFingerprints() {
        pDialogMensajeConfigurable.show();
        Timer timer = new Timer();
        NecManager.INSTANCE.log(NecEvent.GET_BEST_FINGER_STARTED, NecStatus.SUCCESSFUL, null, "",null);
        // The callback dismisses the progress dialog first, so it closes on every outcome. A null
        // model stands for a connection failure.
        NecManager.INSTANCE.getBestFingerprints(false, modelo -> {
            this.pDialogMensajeConfigurable.dismiss();

            if (modelo != null) { //Si es distinto de error de conexion
                NecManager.INSTANCE.log(NecEvent.GET_BEST_FINGER_SUCCESS, NecStatus.SUCCESSFUL, timer.stop(), "",null);
                String codigoRpta = modelo.getRespuesta();
                int accion;
                // Maps the response code to an action. For example, "316" gives action 0, which
                // shows both fingers. "312" and "313" give actions 1 and 2, which show a blocking
                // alert. Any other code, including "308" and "70019", ends in the default branch.
                switch (codigoRpta) {
                    case "312":
                        accion = 1;
                        break;
                    case "313":
                        accion = 2;
                        break;
                    case "316":
                        accion = 0;
                        break;
                    case "308":
                        accion = 3;
                        break;
                    case "70019":
                        accion = 4;
                        break;
                    default:
                        accion = -1;
                        break;
                }

                switch (accion) {
                    case 0:
                        // The finger codes come back as strings and are parsed to int.
                        // asignarManosInterfaz draws a hand only for right codes 1 to 5 and left
                        // codes 6 to 10.
                        this.asignarManosInterfaz("", Integer.parseInt(modelo.getCodigoDer()), modelo.getDescripcionDer(), Integer.parseInt(modelo.getCodigoIzq()), modelo.getDescripcionIzq());
                        break;
                    case 1:
                    case 2:
                        // The three-argument dialog is used here, so pressing Ok passes codigoRpta
                        // (for example "312") to processResult as the activity's result and closes
                        // the activity.
                        configurarAlertDialog("Lo sentimos", modelo.getDescripcion(), codigoRpta);
                        break;
                    default:
                        // Codes 0 match no finger case, so both hand images are cleared and only
                        // the backend's description is shown. With no images, neither side can be
                        // tapped.
                        asignarManosInterfaz(modelo.getDescripcion(), 0, "", 0, "");
                        break;
                }
            }
            else {
                NecManager.INSTANCE.log(NecEvent.GET_BEST_FINGER_ERROR, NecStatus.ERROR, timer.stop(), "", NecError.UNEXPECTED_ERROR);
                Toast.makeText(getApplicationContext(),
                        "En este momento no podemos atenderlo, puede volver a intentarlo en unos minutos.",
                        Toast.LENGTH_SHORT).show();
            }
            return null;
        });
    }


    /**
     * Método para inicializar el componente NecFingerLiveness
     */
    private void inicializarSDKNec() {
        // Called only after a session has been created. The config options and the license must be
        // set before init, and setHandler routes results to onResponse and onError.
        fingerLiveness = new NecFingerLiveness();
        fingerLiveness.setHandler(this);
        fingerLiveness.getConfig().setThreshold(NecFingerLivenessThreshold.BALANCED_VERY_HIGH);
        fingerLiveness.getConfig().setDisplayBoxes(false);
        fingerLiveness.getConfig().setDisplayFingerOk(true);
        fingerLiveness.getConfig().setEnableInlineGuide(true);
        fingerLiveness.getConfig().setWsqCompression(NecWSQCompression.WSQ_15_1);
        // Asks for 512 by 512 output images.
        fingerLiveness.setNecOutputSize(new NecOutputSize(512, 512));
        fingerLiveness.setLicense(license);
        fingerLiveness.init(this);
    }


    /**
     * Captura las huellas
     */
    private void requestCaptureFingers() {


        // Each hand starts with all five positions disabled. Only the hand that holds the selected
        // finger is switched on below, so the other hand is not captured.
        NecHand<Boolean> left = new NecHand<>(false, false, false, false, false);
        NecHand<Boolean> right = new NecHand<>(false, false, false, false, false);

        // Code 1 or 6 turns on only the first position of its hand, which is the thumb by the
        // comments in asignarManosInterfaz. Codes 2 to 5 and 7 to 10 all turn on the other four
        // positions together, and processResponse later keeps only the selected one.
        switch (codigodedoSeleccionado) {
            case 1:
                right = new NecHand<>(true, false, false, false, false);
                break;
            case 2:
                right = new NecHand<>(false, true, true, true, true);
                break;
            case 3:
                right = new NecHand<>(false, true, true, true, true);
                break;
            case 4:
                right = new NecHand<>(false, true, true, true, true);
                break;
            case 5:
                right = new NecHand<>(false, true, true, true, true);
                break;
            case 6:
                left = new NecHand<>(true, false, false, false, false);
                break;
            case 7:
                left = new NecHand<>(false, true, true, true, true);
                break;
            case 8:
                left = new NecHand<>(false, true, true, true, true);
                break;
            case 9:
                left = new NecHand<>(false, true, true, true, true);
                break;
            case 10:
                left = new NecHand<>(false, true, true, true, true);
                break;
        }
        // The timer must be set before capture, because onResponse stops it without a null check.
        fingerCaptureTimer = new Timer();
        NecManager.INSTANCE.log(NecEvent.FINGER_CAPTURE_STARTED, NecStatus.SUCCESSFUL, null, "",null);
        NecHands<Boolean> detectionHands = new NecHands<>(left, right);
        fingerLiveness.setTemplate(NecFormat.WSQ);
        fingerLiveness.setDetectionModes(detectionHands);
        // Sets the capture timeout limit to 40, in the units the capture component uses.
        fingerLiveness.setCaptureTimeoutLimit(40); // Límite de tiempo para la captura de la huella
        fingerLiveness.capture(this);
    }

    private void getNecConfig() {
        // Must run after inicializarSDKNec because it writes to fingerLiveness. When the backend
        // returns nroIntentos, it is parsed as the capture component's attempt count.
        NecManager.INSTANCE.getConfiguration(configuration -> {
            if (configuration.getNroIntentos() != null) {
                fingerLiveness.setCaptureAttempts(Integer.parseInt(configuration.getNroIntentos()));
            }
            return null;
        });
    }

    /**
     * Configuración general de lo necesario
     */
    private void createSession() {
        // AgentData is initialized before any backend call. The progress dialog is configured
        // here, on the UI thread, so runOnUiThread runs at once and the show() on the next line
        // sees the new dialog.
        AgentData.INSTANCE.initialize(this);

        configurarProgressDialog("Consultando las huellas a capturar");
        pDialogMensajeConfigurable.show();
        Timer timer = new Timer();
        // A null session shows a toast and leaves the screen without a capture component. On
        // success, the order matters: set up the SDK, load its config, fetch the fingers to offer,
        // then ask for phone permission.
        NecManager.INSTANCE.createSession(session -> {
            if (session == null) {
                NecManager.INSTANCE.log(NecEvent.FINGER_COMPONENT_INIT_FAILED, NecStatus.ERROR, timer.stop(), "", NecError.UNEXPECTED_ERROR);
                pDialogMensajeConfigurable.dismiss();
                Toast.makeText(getApplicationContext(),
                        "En este momento no podemos atenderlo, puede volver a intentarlo en unos minutos.",
                        Toast.LENGTH_SHORT).show();
            }
            else {
                NecManager.INSTANCE.log(NecEvent.FINGER_COMPONENT_INIT, NecStatus.SUCCESSFUL, null, "",null);
                inicializarSDKNec();
                NecManager.INSTANCE.log(NecEvent.FINGER_COMPONENT_INIT_FINISHED, NecStatus.SUCCESSFUL, timer.stop(), "",null);
                getNecConfig();
                getBestFingerprints();
                askPhoneNumberPermission();
            }
            return null;
        });
    }

    private void askPhoneNumberPermission() {
        // READ_PHONE_NUMBERS exists only from API 26. On older versions no permission is asked and
        // the backend gets a null number.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionRequest permissionRequest = new PermissionRequest.Builder(HomeVerifyIdentityActivity.this, RC_PHONE_PERM,
                    Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
                    .setRationale("¿Podría concedernos el permiso para acceder a su número de teléfono?")
                    .setPositiveButtonText("ACEPTAR")
                    .setNegativeButtonText("CANCELAR")
                    .build();
            EasyPermissions.requestPermissions(permissionRequest);
        }
        else {
            setPhoneNumber(null);
        }
    }

    private void setPhoneNumber(String phoneNumber) {

        Timer timer = new Timer();
        NecManager.INSTANCE.log(NecEvent.PERSON_PHONE_NUMBER_FETCH_STARTED, NecStatus.SUCCESSFUL, null, "",null);
        // The callback receives a boolean that is true on failure. Failure is only logged, and the
        // verification flow goes on either way.
        NecManager.INSTANCE.setPhoneNumber(phoneNumber, error -> {
            if (error) {
                NecManager.INSTANCE.log(NecEvent.PERSON_PHONE_NUMBER_FETCH_FINISHED, NecStatus.ERROR, timer.stop(), "", NecError.UNEXPECTED_ERROR);
            }
            else {
                NecManager.INSTANCE.log(NecEvent.PERSON_PHONE_NUMBER_FETCH_FINISHED, NecStatus.SUCCESSFUL, timer.stop(), "",null);
            }
            return null;
        });
     }

    /**
     * Método que se encarga de enviar al RENIEC la data de la huella capturada, para su validación
     *
     * @param jsonValidation JSONObject con toda la data necesaria para validar la huella capturada
     * @throws UnsupportedEncodingException
     */
    private void sendRequestValidation(JSONObject jsonValidation) throws UnsupportedEncodingException {
        new ArrayList<>();

        Timer timer = new Timer();
        NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION_FETCH_STARTED, NecStatus.SUCCESSFUL, null, "",null);
        configurarProgressDialog("Validando su identidad");
        // Configuring the dialog and showing it are both posted to the UI thread in that order.
        // This keeps the show after the new dialog is built, even when the caller is on another
        // thread.
        runOnUiThread(() -> pDialogMensajeConfigurable.show());
        String json = jsonValidation.toString();
        NecManager.INSTANCE.validateFingerprints(json, modelo -> {

            this.pDialogMensajeConfigurable.dismiss();
            if (modelo == null) {
                rptaBiometria = "BIOMETRIA : NO SE PUDO VALIDAR IDENTIDAD " + NecError.UNEXPECTED_ERROR;
                NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION_FETCH_FINISHED, NecStatus.ERROR, timer.stop(), "", NecError.UNEXPECTED_ERROR);
                NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION, NecStatus.ERROR, null, "", NecError.UNEXPECTED_ERROR);
                Toast.makeText(getApplicationContext(),
                        "En este momento no podemos atenderlo, puede volver a intentarlo en unos minutos.",
                        Toast.LENGTH_SHORT).show();
            }
            else {

                // "70006" is the only success code. It passes the access token to the
                // three-argument dialog, whose Ok returns that token as the activity result.
                if(modelo.getRespuesta() != null){
                    if(modelo.getRespuesta().equals("70006")){
                        rptaBiometria = "BIOMETRIA : VALIDACION RENIEC EXITOSO "+modelo.getRespuesta();
                        NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION_FETCH_FINISHED, NecStatus.SUCCESSFUL, timer.stop(), "", null);
                        NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION, NecStatus.SUCCESSFUL, null, "", null);
                        configurarAlertDialog("¡Verificación de identidad!", "Proceso de validación de tu identidad con el RENIEC se completó exitosamente", modelo.getAccessToken());
                    }else if(modelo.getRespuesta().equals("70007")){
                        rptaBiometria = "BIOMETRIA : NO SE PUDO VALIDAR IDENTIDAD "+modelo.getRespuesta();
                        NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION_FETCH_FINISHED, NecStatus.UNSUCCESSFUL, timer.stop(), "", null);
                        NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION, NecStatus.UNSUCCESSFUL, null, "", null);
                        // Only a "70007" answer uses up an attempt. For example, after the first
                        // such answer the message reads "Tienes 2 intento(s) de 3". Other failures
                        // below leave numTried unchanged.
                        this.numTried++;
                        configurarAlertDialog("Lo sentimos","No se pudo validar tu identidad.\nTienes " + (this.maxTried - this.numTried) + " intento(s) de " + this.maxTried + ".\nPor favor vuelve a intentar.");
                    }else{
                        rptaBiometria = "BIOMETRIA : NO SE PUDO VALIDAR IDENTIDAD "+modelo.getRespuesta();
                        NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION_FETCH_FINISHED, NecStatus.UNSUCCESSFUL, timer.stop(), "", null);
                        NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION, NecStatus.UNSUCCESSFUL, null, "", null);
                        Toast.makeText(getApplicationContext(),
                                "En este momento no podemos atenderlo, puede volver a intentarlo en unos minutos.",
                                Toast.LENGTH_SHORT).show();
                    }
                }else{
                    rptaBiometria = "BIOMETRIA : NO SE PUDO VALIDAR IDENTIDAD "+NecStatus.UNSUCCESSFUL;
                    NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION_FETCH_FINISHED, NecStatus.UNSUCCESSFUL, timer.stop(), "", null);
                    NecManager.INSTANCE.log(NecEvent.FINGER_VERIFICATION, NecStatus.UNSUCCESSFUL, null, "", null);
                    Toast.makeText(getApplicationContext(),
                            "En este momento no podemos atenderlo, puede volver a intentarlo en unos minutos.",
                            Toast.LENGTH_SHORT).show();
                }
            }
            return null;
        });

    }

    /**
     * Método para determinar que mano y dedo se debe considerar para el match
     *
     * @param mensaje:
     *                                      Mensaje a mostrar como comentario (vacío para ocultarlo)
     * @param dedoDerecha:
     *                                      Código correspondiente al dedo de la mano derecha
     * @param descripcionDerecha:
     *                                      Descripción del dedo a capturar de la mano derecha
     * @param dedoIzquierda:
     *                                      Código correspondiente al dedo de la mano izquierda
     * @param descripcionIzquierda:
     *                                      Descripción del dedo a capturar de la mano izquierda
     **/
    private void asignarManosInterfaz(String mensaje, int dedoDerecha, String descripcionDerecha, int dedoIzquierda, String descripcionIzquierda) {

        // Saturation 0 turns a drawable grayscale. This filter marks the finger that is not
        // selected.
        final ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);


        // An empty message hides the comment label completely (GONE), so it takes no layout space.
        if (!mensaje.isEmpty()) {
            _comentarioText.setText(mensaje);
            _comentarioText.setVisibility(View.VISIBLE);
        } else {
            _comentarioText.setText("");
            _comentarioText.setVisibility(View.GONE);
        }

        // Codes 1 to 5 choose the right-hand picture and record the code in rightHand. Any other
        // value leaves rightHand unchanged and shows no picture, which turns off the tap handler
        // below.
        Drawable imgRightHand;
        switch (dedoDerecha) {
            case 1: //Pulgar
                imgRightHand = getResources().getDrawable(R.drawable.right_thumb);
                this.rightHand = 1;
                imgRightHand.clearColorFilter();
                break;
            case 2: //indice
                imgRightHand = getResources().getDrawable(R.drawable.right_index);
                this.rightHand = 2;
                imgRightHand.clearColorFilter();
                break;
            case 3: //medio
                imgRightHand = getResources().getDrawable(R.drawable.right_middle);
                this.rightHand = 3;
                imgRightHand.clearColorFilter();
                break;
            case 4: //anular
                imgRightHand = getResources().getDrawable(R.drawable.right_ring);
                this.rightHand = 4;
                imgRightHand.clearColorFilter();
                break;
            case 5: //menique
                imgRightHand = getResources().getDrawable(R.drawable.right_little);
                this.rightHand = 5;
                imgRightHand.clearColorFilter();
                break;
            default:
                imgRightHand = null;
        }

        // The compound drawable in the top slot (index 1) shows which finger is offered. The tap
        // handlers read it back from that slot instead of keeping their own reference.
        _huellaDerechaText.setText(descripcionDerecha);
        _huellaDerechaText.setCompoundDrawablesWithIntrinsicBounds(null, imgRightHand, null, null);
        // Tapping the right picture grays the left one, restores color on the right one and makes
        // the right finger the selection. The drawables are cleared and set again so the view
        // takes up the changed filters.
        _huellaDerechaText.setOnClickListener(v -> {
            if (_huellaDerechaText.getCompoundDrawables()[1] == null) return;
            // Obtiene la imagen (drawable)colocada al componente izquierdo
            Drawable[] imgI = _huellaIzquierdaText.getCompoundDrawables();

            //elimina el color a los componentes izquierdos
            _huellaIzquierdaText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The left hand has no image when the left code was not between 6 and 10.
            if (imgI[1] != null) imgI[1].setColorFilter(filter);

            _huellaIzquierdaText.setCompoundDrawablesWithIntrinsicBounds(null, imgI[1], null, null);

            // Obtiene la imagen (drawable)colocada al componente derecho
            Drawable[] img2 = _huellaDerechaText.getCompoundDrawables();

            // Coloca el color a los componentes de la derecha
            _huellaDerechaText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            img2[1].clearColorFilter();

            _huellaDerechaText.setCompoundDrawablesWithIntrinsicBounds(null, img2[1], null, null);

            // rightHand is read when the tap happens, while descripcionDerecha is the value
            // captured when this method ran.
            codigodedoSeleccionado = rightHand;
            descripcionDedoSeleccionado = descripcionDerecha;
            _SiguienteButton.setEnabled(true);

        });
        // A new assignment clears the stored description. codigodedoSeleccionado is not touched
        // here.
        descripcionDedoSeleccionado = "";

        Drawable imgLeftHand;
        switch (dedoIzquierda) {
            case 6: //Pulgar
                imgLeftHand = getResources().getDrawable(R.drawable.left_thumb);
                this.leftHand = 6;
                imgLeftHand.clearColorFilter();
                break;
            case 7: //indice
                imgLeftHand = getResources().getDrawable(R.drawable.left_index);
                this.leftHand = 7;
                imgLeftHand.clearColorFilter();
                break;
            case 8: //medio
                imgLeftHand = getResources().getDrawable(R.drawable.left_middle);
                this.leftHand = 8;
                imgLeftHand.clearColorFilter();
                break;
            case 9: //anular
                imgLeftHand = getResources().getDrawable(R.drawable.left_ring);
                this.leftHand = 9;
                imgLeftHand.clearColorFilter();
                break;
            case 10: //menique
                imgLeftHand = getResources().getDrawable(R.drawable.left_little);
                this.leftHand = 10;
                imgLeftHand.clearColorFilter();
                break;
            default:
                imgLeftHand = null;
        }
        _huellaIzquierdaText.setText(descripcionIzquierda);
        _huellaIzquierdaText.setCompoundDrawablesWithIntrinsicBounds(null, imgLeftHand, null, null);
        // Mirror of the right-hand handler. It grays the right picture and selects the left
        // finger, whose codes 6 to 10 route processResponse to the left hand.
        _huellaIzquierdaText.setOnClickListener(v -> {
            if (_huellaIzquierdaText.getCompoundDrawables()[1] == null) return;
            // Obtiene la imagen (drawable)colocada al componente derecho
            Drawable[] imgI = _huellaDerechaText.getCompoundDrawables();
            //elimina el color a los componentes de la derecha
            _huellaDerechaText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (imgI[1] != null) imgI[1].setColorFilter(filter);
            _huellaDerechaText.setCompoundDrawablesWithIntrinsicBounds(null, imgI[1], null, null);

            // Obtiene la imagen (drawable)colocada al componente izquierdo
            Drawable[] img2 = _huellaIzquierdaText.getCompoundDrawables();
            // Coloca el color a los componentes lado izquierdo
            _huellaIzquierdaText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            img2[1].clearColorFilter();
            _huellaIzquierdaText.setCompoundDrawablesWithIntrinsicBounds(null, img2[1], null, null);

            codigodedoSeleccionado = leftHand;
            descripcionDedoSeleccionado = descripcionIzquierda;
            _SiguienteButton.setEnabled(true);

        });

        // Obtiene la imagen (drawable)colocada al componente derecho
        Drawable[] imgI = _huellaDerechaText.getCompoundDrawables();
        _huellaDerechaText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Sin dedo asignado no hay imagen que atenuar
        if (imgI[1] != null) {
            imgI[1].setColorFilter(filter);
        }
        _huellaDerechaText.setCompoundDrawablesWithIntrinsicBounds(null, imgI[1], null, null);

        Drawable[] img2 = _huellaIzquierdaText.getCompoundDrawables();
        _huellaIzquierdaText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (img2[1] != null) {
            img2[1].setColorFilter(filter);
        }
        _huellaIzquierdaText.setCompoundDrawablesWithIntrinsicBounds(null, img2[1], null, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults[0] is the first permission in the request: the camera for RC_CAMERA_PERM
        // and READ_PHONE_NUMBERS for RC_PHONE_PERM. A grant of that entry alone is enough to go
        // ahead.
        if (requestCode == RC_CAMERA_PERM) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestCaptureFingers();
            }
            else if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permissions))) {
                new AppSettingsDialog.Builder(this).build().show();
            }
        }
        else if (requestCode == RC_PHONE_PERM) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                setPhoneNumber(null);
            }
            else {
                TelephonyManager tManager = (TelephonyManager)
                        getSystemService(Context.TELEPHONY_SERVICE);
                // The device's line number, read only after the phone permission was granted, is
                // sent through setPhoneNumber.
                String phoneNumber = tManager.getLine1Number();
                setPhoneNumber(phoneNumber);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts the same capture and phone-number paths as onRequestPermissionsResult, for grants
        // delivered through the EasyPermissions callbacks.
        if (requestCode == RC_CAMERA_PERM) {
            requestCaptureFingers();
        }
        else if (requestCode == RC_PHONE_PERM) {
            TelephonyManager tManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
            String phoneNumber = tManager.getLine1Number();
            setPhoneNumber(phoneNumber);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial is only logged. No capture starts, and the user can tap the button again.
        if (requestCode == RC_CAMERA_PERM) {
            NecManager.INSTANCE.log(NecEvent.FINGER_CAPTURE_STARTED, NecStatus.UNSUCCESSFUL, null, "",NecError.NO_CAMERA_PERMISSION);
        }
        else if (requestCode == RC_PHONE_PERM) {
            NecManager.INSTANCE.log(NecEvent.PERSON_PHONE_NUMBER_FETCH_STARTED, NecStatus.UNSUCCESSFUL, null, "", NecError.UNEXPECTED_ERROR);
        }
    }

    private void configurarProgressDialog(String mensaje) {
        // Builds a new spinner dialog that cannot be cancelled and puts it in the shared field.
        // Running on the UI thread lets network callbacks call this method.
        runOnUiThread(() -> {
            pDialogMensajeConfigurable = new ProgressDialog(HomeVerifyIdentityActivity.this);
            pDialogMensajeConfigurable.setCancelable(false);
            pDialogMensajeConfigurable.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialogMensajeConfigurable.setMessage(mensaje);
        });

    }

    /**
     * Informational alert used after a failed match. Its Ok button ends the activity only once the
     * attempt limit is reached; otherwise the dialog just closes and the user can retry.
     */
    private void configurarAlertDialog(String titulo, String Mensaje) {

        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextColor(ContextCompat.getColor(this, R.color.black));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(20);
        title.setText(titulo);
        title.setPadding(0,30,0,0);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.BOLD);

        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this)
                .setCustomTitle(title)
                .setMessage(Mensaje)
                .setPositiveButton("Ok", (dialog, which) -> {
                    if (numTried >= maxTried) {
                        dialog.dismiss();
                        returnResponseApp("");
                    }
                });


        alerDialog.setCancelable(false);
        AlertDialog dialog = alerDialog.show();

        Button buttonbackground = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonbackground.setTextColor(Color.parseColor("#3BC1CC"));

        // The message view exists only after show() has built the dialog, so the centering has to
        // come after show().
        TextView messageTxt = dialog.findViewById(android.R.id.message);
        messageTxt.setGravity(Gravity.CENTER);
    }

    /**
     * Overload whose Ok button always ends the activity, returning the given string as the result.
     * That string is an access token on a successful validation, or a response code from
     * getBestFingerprints.
     */
    private void configurarAlertDialog(String titulo, String Mensaje, String accessToken) {
        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this)
                .setTitle(titulo)
                .setMessage(Mensaje)
                .setPositiveButton("Ok", (dialog, which) -> {
                    processResult(accessToken);
                });

        alerDialog.setCancelable(false);
        AlertDialog dialog = alerDialog.show();

        Button buttonbackground = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonbackground.setTextColor(Color.parseColor("#3BC1CC"));

        TextView messageTxt = dialog.findViewById(android.R.id.message);
        messageTxt.setGravity(Gravity.CENTER);
    }

    public void processResult(String response ) {
        String rpta = response;
        returnResponseApp(rpta);
    }

    /**
     * Always reports RESULT_OK. The outcome is carried in the "stringDataKey" extra, and an empty
     * string is used when the attempt limit is reached.
     */
    private void returnResponseApp(String resultado) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("stringDataKey", resultado);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Retorno de ocurrir un error
     *
     * @param error : Error
     **/

    @Override
    public void onError(NecFingerLivenessError error) {
        // Each error shows the same toast and is logged as a capture error, with the component's
        // error mapped to the matching NecError. Unknown kinds are logged as UNEXPECTED_ERROR.
        Toast.makeText(getApplicationContext(),
                getString(R.string.mensaje_sin_captura),
                Toast.LENGTH_SHORT).show();
        // An error before any capture (a licence refused at init) times from here.
        if (fingerCaptureTimer == null) fingerCaptureTimer = new Timer();

        switch (error) {
            case LICENSE_ERROR:
                NecManager.INSTANCE.log(NecEvent.FINGER_CAPTURE_ERROR, NecStatus.ERROR, fingerCaptureTimer.stop(), "", NecError.LICENSE_ERROR);
                break;
            case TIMED_OUT:
                NecManager.INSTANCE.log(NecEvent.FINGER_CAPTURE_ERROR, NecStatus.ERROR, fingerCaptureTimer.stop(), "", NecError.TIMED_OUT);
                break;
            case NETWORK_ERROR:
                NecManager.INSTANCE.log(NecEvent.FINGER_CAPTURE_ERROR, NecStatus.ERROR, fingerCaptureTimer.stop(), "", NecError.NETWORK_ERROR);
                break;
            case ACTIVITY_PAUSED:
                NecManager.INSTANCE.log(NecEvent.FINGER_CAPTURE_ERROR, NecStatus.ERROR, fingerCaptureTimer.stop(), "", NecError.ACTIVITY_PAUSED);
                break;
            case EXCEEDED_TRANSACTION_LIMIT:
                NecManager.INSTANCE.log(NecEvent.FINGER_CAPTURE_ERROR, NecStatus.ERROR, fingerCaptureTimer.stop(), "", NecError.EXCEEDED_TRANSACTION_LIMIT);
                break;
            default:
                NecManager.INSTANCE.log(NecEvent.FINGER_CAPTURE_ERROR, NecStatus.ERROR, fingerCaptureTimer.stop(), "", NecError.UNEXPECTED_ERROR);
                break;
        }
    }

    /**
     * Retorno de las huellas capturadas por el componente
     *
     * @param response : Huellas capturadas
     **/
    @Override
    public void onResponse(NecHands<NecFinger> response) {
        // fingerCaptureTimer is set in requestCaptureFingers. onResponse relies on a capture
        // having been started before it is called.
        NecManager.INSTANCE.log(NecEvent.FINGER_CAPTURE_SUCCESS, NecStatus.SUCCESSFUL, fingerCaptureTimer.stop(), "",null);
        // The hands are stored before the dialog opens, because its Ok button reads necResult
        // through processResponse. The dialog is posted to the UI thread because it is built from
        // this callback.
        necResult = response;
        runOnUiThread(() -> {
            showSuccessDialog();
        });
    }

    private void processResponse() {
        NecHand<NecFinger> hand;
        // Codes 6 and above belong to the left hand. The index matches the constructor position
        // used in requestCaptureFingers: for example, code 3 gives the right hand at index 2 and
        // code 8 gives the left hand at index 2.
        if (codigodedoSeleccionado >= 6) hand = necResult.getLeft();
        else hand = necResult.getRight();
        int index = codigodedoSeleccionado >= 6 ? codigodedoSeleccionado - 6: codigodedoSeleccionado - 1;
        sendFinger(hand.toArrayList().get(index).getTemplate());
    }

    private void showSuccessDialog() {
        Dialog dialogSuccessFinger = new Dialog(HomeVerifyIdentityActivity.this);
        dialogSuccessFinger.setCancelable(false);
        dialogSuccessFinger.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuccessFinger.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogSuccessFinger.setContentView(R.layout.dialog_fourf_message);

        TextView tvMainText = (TextView) dialogSuccessFinger.findViewById(R.id.tv_mainText);
        TextView tvSmallMessage = (TextView) dialogSuccessFinger.findViewById(R.id.tv_smallMessage);
        Button buttonCancel = (Button) dialogSuccessFinger.findViewById(R.id.button_cancel);
        Button buttonNext = (Button) dialogSuccessFinger.findViewById(R.id.button_next);
        ImageView imageBckg = (ImageView) dialogSuccessFinger.findViewById(R.id.imageView);
        ImageView imgForg = (ImageView) dialogSuccessFinger.findViewById(R.id.imageView2);
        View lineAcross2 = dialogSuccessFinger.findViewById(R.id.lineAcross2);
        // Only one button is shown. Cancel and its divider are hidden, and the weight on the Next
        // button lets it fill the row.
        buttonCancel.setVisibility(View.GONE);
        lineAcross2.setVisibility(View.GONE);
        buttonNext.setText("Ok");
        // Ok sends the selected finger for validation and then closes this dialog, so the
        // validation progress dialog shows in its place.
        buttonNext.setOnClickListener(v -> {
            processResponse();
            dialogSuccessFinger.dismiss();
        });
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buttonNext.getLayoutParams();
        layoutParams.weight = 2;
        buttonNext.setLayoutParams(layoutParams);

        tvMainText.setText("¡Captura de la huella exitosa!");
        tvSmallMessage.setText("Se procederá a validar tu identidad\ncon el RENIEC");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.complete_background);
        int color = 0xFF38C0CC;
        // MULTIPLY tints the background picture with the given ARGB color.
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        imageBckg.setImageDrawable(drawable);
        imgForg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.complete_foreground));

        dialogSuccessFinger.show();
    }

    /**
     * Builds the validation body. raw is empty and alto and ancho are 0 because only the WSQ
     * template is sent. fingerPosition is the selected code, 1 to 10.
     */
    private void sendFinger(String finger) {
        try {
            JSONObject jsonValidation = new JSONObject();
            jsonValidation.put("raw", "");
            jsonValidation.put("alto", 0);
            jsonValidation.put("ancho", 0);
            jsonValidation.put("wsq", finger);
            jsonValidation.put("flujoOrigen", "android");
            jsonValidation.put("codigoOperacion", codigoOperacion);
            jsonValidation.put("fingerPosition", codigodedoSeleccionado);
            //Realiza el envio y el retorno de una respuesta.
            sendRequestValidation(jsonValidation);
        } catch (JSONException | UnsupportedEncodingException jsonException) {
            jsonException.printStackTrace();
            Toast.makeText(getApplicationContext(),
                    "En este momento no podemos atenderlo, puede volver a intentarlo en unos minutos.",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
