/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves): the capture settings of
 * NecFingerLiveness.getConfig(); the SDK hands them to the fingerprint SDK when a capture starts.
 */
package ar.com.nec.liveness.finger.charlie;

import ar.com.nec.liveness.finger.core.model.NecFingerLivenessThreshold;
import ar.com.nec.liveness.finger.core.model.NecWSQCompression;

public class NecFingerLivenessConfig {
    NecFingerLivenessThreshold threshold = NecFingerLivenessThreshold.BALANCED_VERY_HIGH;
    boolean displayBoxes;
    boolean displayFingerOk;
    boolean enableInlineGuide;
    NecWSQCompression wsqCompression = NecWSQCompression.WSQ_15_1;

    public void setThreshold(NecFingerLivenessThreshold threshold) {
        this.threshold = threshold;
    }

    public void setDisplayBoxes(boolean displayBoxes) {
        this.displayBoxes = displayBoxes;
    }

    public void setDisplayFingerOk(boolean displayFingerOk) {
        this.displayFingerOk = displayFingerOk;
    }

    public void setEnableInlineGuide(boolean enableInlineGuide) {
        this.enableInlineGuide = enableInlineGuide;
    }

    public void setWsqCompression(NecWSQCompression wsqCompression) {
        this.wsqCompression = wsqCompression;
    }
}
