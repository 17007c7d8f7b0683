/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves). It does its work with the
 * app's own fingerprint SDK through its facade com.mellano.VerxidSDK: init() hands it the licence,
 * named as the app's asset file that holds it, and the SDK's licence server decides; capture() runs
 * that SDK's capture with the detection modes, WSQ compression and output size set here. Answers come
 * back through the handler: a missing licence file, or a licence the server refuses, reaches onError
 * as LICENSE_ERROR, and so does every capture asked for while no licence is in force.
 */
package ar.com.nec.liveness.finger.charlie;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;

import com.mellano.VerxidSDK;
import com.sysabex.Attempt;
import com.sysabex.FingerAS;
import com.sysabex.FingerOutput;
import com.sysabex.IdentyError;
import com.sysabex.IdentyResponse;
import com.sysabex.IdentyResponseListener;
import com.sysabex.InlineGuideOption;
import com.sysabex.TemplateSize;
import com.sysabex.WSQCompression;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import ar.com.nec.liveness.finger.core.model.NecFinger;
import ar.com.nec.liveness.finger.core.model.NecFingerLivenessError;
import ar.com.nec.liveness.finger.core.model.NecFingerLivenessHandler;
import ar.com.nec.liveness.finger.core.model.NecFormat;
import ar.com.nec.liveness.finger.core.model.NecHand;
import ar.com.nec.liveness.finger.core.model.NecHands;
import ar.com.nec.liveness.finger.core.model.NecOutputSize;

public class NecFingerLiveness {

    /** The fingers of a NecHand, in its order. */
    private static final List<Finger> DEDOS = Arrays.asList(Finger.THUMB, Finger.INDEX, Finger.MIDDLE, Finger.RING, Finger.LITTLE);

    private final NecFingerLivenessConfig config = new NecFingerLivenessConfig();
    private NecFingerLivenessHandler handler;
    private String license;
    private NecOutputSize outputSize = new NecOutputSize(512, 512);
    private NecFormat template = NecFormat.WSQ;
    private NecHands<Boolean> detectionModes;
    private int captureTimeoutLimit = 30;
    private int captureAttempts = 5;
    /** The fingerprint SDK, once its licence server accepted the licence; null until then. */
    private VerxidSDK sdk;

    public void setHandler(NecFingerLivenessHandler handler) {
        this.handler = handler;
    }

    public NecFingerLivenessConfig getConfig() {
        return config;
    }

    public void setNecOutputSize(NecOutputSize outputSize) {
        this.outputSize = outputSize;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setTemplate(NecFormat template) {
        this.template = template;
    }

    public void setDetectionModes(NecHands<Boolean> detectionModes) {
        this.detectionModes = detectionModes;
    }

    public void setCaptureTimeoutLimit(int seconds) {
        this.captureTimeoutLimit = seconds;
    }

    public void setCaptureAttempts(int attempts) {
        this.captureAttempts = attempts;
    }

    /** Hands the licence file to the fingerprint SDK; its answer comes later, on the main thread. */
    public void init(Activity activity) {
        try {
            VerxidSDK.newInstance(activity, license, licensed -> sdk = licensed, new Respuestas(), false);
        } catch (IOException e) {
            // No such licence file: nothing reaches the licence server.
            Log.w("NecFingerLiveness", "init", e);
            handler.onError(NecFingerLivenessError.LICENSE_ERROR);
        } catch (Exception e) {
            // The licence check has started by then; its answer still comes to Respuestas.
            Log.w("NecFingerLiveness", "init", e);
        }
    }

    public void capture(Activity activity) {
        if (sdk == null) {
            handler.onError(NecFingerLivenessError.LICENSE_ERROR);
            return;
        }
        try {
            HashMap<Finger, ArrayList<TemplateSize>> tamanos = new HashMap<>();
            for (Finger dedo : DEDOS) {
                tamanos.put(dedo, new ArrayList<>(Collections.singletonList(TemplateSize.DEFAULT)));
            }
            HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> plantillas = new HashMap<>();
            plantillas.put(Template.valueOf(template.name()), tamanos);
            sdk.setDetectionMode(modos())
                    .setAsSecMode(FingerAS.valueOf(config.threshold.name()))
                    .setWSQCompression(WSQCompression.valueOf(config.wsqCompression.name()))
                    .setDisplayBoxes(config.displayBoxes)
                    .displayResult(config.displayFingerOk)
                    .setInlineGuide(config.enableInlineGuide, new InlineGuideOption(300, 10))
                    .setRequiredTemplates(plantillas);
            sdk.setOutputSize(outputSize.getWidth(), outputSize.getHeight());
            sdk.capture(captureAttempts, captureTimeoutLimit);
        } catch (Exception e) {
            Log.w("NecFingerLiveness", "capture", e);
            handler.onError(NecFingerLivenessError.UNEXPECTED_ERROR);
        }
    }

    /** Thumb alone, or the four other fingers together, per hand. */
    private FingerDetectionMode[] modos() {
        List<FingerDetectionMode> modos = new ArrayList<>();
        List<Boolean> izq = detectionModes.getLeft().toArrayList();
        List<Boolean> der = detectionModes.getRight().toArrayList();
        if (Boolean.TRUE.equals(izq.get(0))) {
            modos.add(FingerDetectionMode.LEFT_THUMB);
        }
        if (!izq.subList(1, 5).contains(Boolean.FALSE) && !izq.subList(1, 5).contains(null)) {
            modos.add(FingerDetectionMode.L4F);
        }
        if (Boolean.TRUE.equals(der.get(0))) {
            modos.add(FingerDetectionMode.RIGHT_THUMB);
        }
        if (!der.subList(1, 5).contains(Boolean.FALSE) && !der.subList(1, 5).contains(null)) {
            modos.add(FingerDetectionMode.R4F);
        }
        return modos.toArray(new FingerDetectionMode[0]);
    }

    /** The fingerprint SDK's answers, passed on to the handler. */
    private class Respuestas implements IdentyResponseListener {
        @Override
        public void onResponse(IdentyResponse response, HashSet<String> transactionKeys) {
            NecFinger[][] manos = new NecFinger[2][5];
            for (Map.Entry<Pair<Hand, Finger>, FingerOutput> e : response.getPrints().entrySet()) {
                HashMap<TemplateSize, String> wsq = e.getValue().getTemplates().get(Template.valueOf(template.name()));
                if (wsq != null) {
                    manos[e.getKey().first == Hand.LEFT ? 0 : 1][DEDOS.indexOf(e.getKey().second)] = new NecFinger(wsq.get(TemplateSize.DEFAULT));
                }
            }
            handler.onResponse(new NecHands<>(mano(manos[0]), mano(manos[1])));
        }

        @Override
        public void onErrorResponse(IdentyError error, HashSet<String> transactionKeys) {
            switch (error.getError()) {
                case LICENSE_NOT_EXIST:
                case LICENSE_EMPTY:
                case LICENSE_VALIDATION_FAILED:
                case LICENSE_ERROR:
                    handler.onError(NecFingerLivenessError.LICENSE_ERROR);
                    break;
                case LICENSE_SERVER_NOT_CONNECTED:
                case NETWORK_ERROR:
                    handler.onError(NecFingerLivenessError.NETWORK_ERROR);
                    break;
                case TIMED_OUT:
                    handler.onError(NecFingerLivenessError.TIMED_OUT);
                    break;
                case ACTIVITY_PAUSED:
                case ACTIVITY_PAUSED_ON_BACK_PRESSED:
                    handler.onError(NecFingerLivenessError.ACTIVITY_PAUSED);
                    break;
                case EXCEEDED_TRANSACTION_LIMIT:
                    handler.onError(NecFingerLivenessError.EXCEEDED_TRANSACTION_LIMIT);
                    break;
                default:
                    handler.onError(NecFingerLivenessError.UNEXPECTED_ERROR);
                    break;
            }
        }

        @Override
        public void onAttempt(Hand hand, int count, HashMap<Finger, Attempt> attempts) {
        }
    }

    private static NecHand<NecFinger> mano(NecFinger[] d) {
        return new NecHand<>(d[0], d[1], d[2], d[3], d[4]);
    }
}
