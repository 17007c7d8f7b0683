/*
 * Wraps one IdentySdk and forwards each call to it with the same arguments and result, so callers
 * reach the SDK through a com.mellano type while still passing com.sysabex listeners, enums,
 * templates and options. The two static newInstance methods build wrappers: each starts IdentySdk
 * initialization and, when the init callback delivers the IdentySdk, wraps it, which runs
 * enableCustomSDK, then hands the wrapper to the caller's listener. Most configuration methods
 * return this so they chain, for example sdk.enableGuide().setDisplayBoxes(true); the void setters
 * break such a chain.
 */
package com.mellano;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;

import com.sysabex.Action;
import com.sysabex.FingerAS;
import com.sysabex.IdentyCustomEncryption;
import com.sysabex.IdentyEncrytion;
import com.sysabex.IdentyResponseListener;
import com.sysabex.IdentySdk;
import com.sysabex.InitializationListener;
import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Wrapper around {@link IdentySdk}.
 */
public class VerxidSDK {
    /**
     * Stays null after the public no-arg constructor; the forwarding methods then throw
     * NullPointerException, except disableDisplayTransactionAlerts, which catches it, prints the
     * trace and still returns this.
     */
    IdentySdk sdk;

    /**
     * Package-private, so outside callers cannot wrap an arbitrary IdentySdk; enableCustomSDK runs
     * here once per wrapper, before the newInstance callbacks hand the wrapper out.
     */
    VerxidSDK(IdentySdk sdk) {
        this.sdk = sdk;
        sdk.enableCustomSDK();
    }


    /**
     * Passes the license file name itself to IdentySdk, unlike the overload below that reads the
     * file into bytes first, and fixes the final flag to false where that overload forwards
     * isUTF8Encoding.
     */
    public static boolean newInstance(Activity activity, String licenseFile,
            final InitializationListener<VerxidSDK> startPreview,
            IdentyResponseListener responseListener, boolean listenToBackPress)
            throws Exception {
        // The listener is raw, so onInit receives Object; this adapter casts it back and gives the
        // caller's typed listener a VerxidSDK instead.
        return IdentySdk.newInstance(activity, licenseFile, new InitializationListener() {
            @Override
            public final void onInit(Object data) {
                // If the callback data is not an IdentySdk, this cast throws ClassCastException
                // inside the callback and the caller's listener is never called.
                IdentySdk sdk = (IdentySdk) data;
                startPreview.onInit(new VerxidSDK(sdk));
            }
        }, responseListener, listenToBackPress, false);
    }

    /**
     * Forwards both limits unchanged, e.g. capture(3, 30) passes 3 and 30; the no-arg capture
     * below calls the SDK without any limits.
     */
    public boolean capture(int allowedAttempts, int allowedTimeLimitInSeconds)
            throws NoDetectionModeException,
            AttemptsExceededLimitException,
            TimeoutExceededLimitModeException {
        return sdk.capture(allowedAttempts, allowedTimeLimitInSeconds);
    }

    /**
     * Unlike the other setters, this one swallows any Exception from the SDK and prints its stack
     * trace, so a failure does not break a call chain; isDisplayTransactionAlerts shows the
     * resulting state.
     */
    public VerxidSDK disableDisplayTransactionAlerts() {
        try {
            sdk.disableDisplayTransactionAlerts();
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return this;
    }

    public VerxidSDK disableMoveNextDetectionDialog() {
        sdk.disableMoveNextDetectionDialog();
        return this;
    }

    public VerxidSDK disableTraining() {
        sdk.disableTraining();
        return this;
    }

    public VerxidSDK displayImages(boolean display) {
        sdk.displayImages(display);
        return this;
    }

    public VerxidSDK displayResult(boolean display) {
        sdk.displayResult(display);
        return this;
    }

    public VerxidSDK enableGImage(Bitmap.CompressFormat format) {
        sdk.enableGImage(format);
        return this;
    }

    public VerxidSDK enableGuide() {
        sdk.enableGuide();
        return this;
    }

    public VerxidSDK enableTraining() {
        sdk.enableTraining();
        return this;
    }

    public boolean enroll(int allowedAttempts, int allowedTimeLimitInSeconds)
            throws NoDetectionModeException,
            AttemptsExceededLimitException,
            TimeoutExceededLimitModeException {
        return sdk.enroll(allowedAttempts, allowedTimeLimitInSeconds);
    }

    /**
     * Templates are keyed by Hand only, one string per hand, in contrast to enrollWithTemplates,
     * which keys by Hand and Finger pair; the base64 variant below takes the same map shape.
     */
    public boolean enrollWithCustomTemplates(Template type,
                                             HashMap<Hand, String> templates)
            throws Exception {
        return sdk.enrollWithCustomTemplates(type, templates);
    }

    public boolean enrollWithCustomTemplatesbase64(Template type,
                                                   HashMap<Hand, String> templates)
            throws Exception {
        return sdk.enrollWithCustomTemplatesbase64(type, templates);
    }

    public boolean enrollWithTemplates(Template type,
                                       HashMap<Pair<Hand, Finger>, String> templates)
            throws Exception {
        return sdk.enrollWithTemplates(type, templates);
    }


    /**
     * Returns the type of action of the underlying SDK.
     *
     * @return the action
     */
    public Action getAction() {
        return sdk.getAction();
    }

    public int getAllowedAttempts() {
        return sdk.getAllowedAttempts();
    }

    public int getAllowedTimeLimit() {
        return sdk.getAllowedTimeLimit();
    }

    public int getBase64EncodingFlag() {
        return sdk.getBase64EncodingFlag();
    }

    public FingerDetectionMode[] getDetections() {
        return sdk.getDetections();
    }

    public int getFingerPrintDrawable() {
        return sdk.getFingerPrintDrawable();
    }

    /**
     * Returns the com.sysabex option type, not this package's InlineGuideOption; code in
     * com.mellano can build the SDK type for setInlineGuide with the protected
     * InlineGuideOption.toIdentyOption.
     */
    public com.sysabex.InlineGuideOption getGuideOption() {
        return sdk.getGuideOption();
    }

    public List<Pair<Hand, Finger>> getSelectedFingers() {
        return sdk.getSelectedFingers();
    }

    public com.sysabex.WSQCompression getWSQCompression() {
        return sdk.getWSQCompression();
    }

    public boolean isAllowTabletLandscape() {
        return sdk.isAllowTabletLandscape();
    }

    public boolean isDemoMode() {
        return sdk.isDemoMode();
    }

    public boolean isDisableOuterBox() {
        return sdk.isDisableOuterBox();
    }

    public boolean isDisplayMoveNextDialog() {
        return sdk.isDisplayMoveNextDialog();
    }

    public boolean isDisplayPrints() {
        return sdk.isDisplayPrints();
    }

    public boolean isDisplayTransactionAlerts() {
        return sdk.isDisplayTransactionAlerts();
    }

    public boolean isEnrolled(FingerDetectionMode[] modes,
                              IdentyUser user) {
        return sdk.isEnrolled(modes, user);
    }

    public boolean isInlineGuide() {
        return sdk.isInlineGuide();
    }

    /**
     * Returns void, as do setAllowTabletLandscape, setAllowVerificationAfterSpoof, setOutputSize
     * and setSelectedFingers, so these must be called as separate statements rather than chained.
     */
    public void setAllowHandChange(boolean allowHandChange) {
        sdk.setAllowHandChange(allowHandChange);
    }

    public void setAllowTabletLandscape(boolean allowTabletLandscape) {
        sdk.setAllowTabletLandscape(allowTabletLandscape);
    }

    public void setAllowVerificationAfterSpoof(boolean allow) {
        sdk.setAllowVerificationAfterSpoof(allow);
    }

    public VerxidSDK setAsSecMode(FingerAS asSecMode) {
        sdk.setAsSecMode(asSecMode);
        return this;
    }

    public VerxidSDK setBase64EncodingFlag(int encodingFlag){
        sdk.setBase64EncodingFlag(encodingFlag);
        return this;
    }

    public VerxidSDK setCustomEncryption(IdentyCustomEncryption encryption) {
        sdk.setCustomEncryption(encryption);
        return this;
    }

    public VerxidSDK setDetectionMode(
            FingerDetectionMode[] detections) {
        sdk.setDetectionMode(detections);
        return this;
    }

    public VerxidSDK setDisplayBoxes(boolean display) {
        sdk.setDisplayBoxes(display);
        return this;
    }

    /**
     * Calls sdk.setDisplayImages, a different SDK method from the displayImages forwarded above.
     */
    public VerxidSDK setDisplayImages(boolean displayImages) {
        sdk.setDisplayImages(displayImages);
        return this;
    }

    public VerxidSDK setEncryption(IdentyEncrytion type,
                                   String publicKey) {
        sdk.setEncryption(type, publicKey);
        return this;
    }

    public VerxidSDK setFingerPrintDrawable(int resourceIdentifier, boolean status) {
        sdk.setFingerPrintDrawable(resourceIdentifier, status);
        return this;
    }

    public VerxidSDK setInlineGuide(boolean setInline,
                                    com.sysabex.InlineGuideOption option) {
        sdk.setInlineGuide(setInline, option);
        return this;
    }

    /**
     * Unlike the other fluent setters, declares a checked Exception, so a chain that includes it
     * needs a try block or a throws clause.
     */
    public VerxidSDK setMode(String string) throws Exception {
        sdk.setMode(string);
        return this;
    }

    public void setOutputSize(int width, int height) {
        sdk.setOutputSize(width, height);
    }

    /**
     * Nested map from template type to finger to the list of template sizes wanted for that
     * finger; passed through here without copying or validation.
     */
    public VerxidSDK setRequiredTemplates(HashMap<Template, HashMap<Finger, ArrayList<com.sysabex.TemplateSize>>> templates) {
        sdk.setRequiredTemplates(templates);
        return this;
    }

    public void setSelectedFingers(List<Pair<Hand, com.sysabex.enums.Finger>>
                                           selectedFingers) {
        sdk.setSelectedFingers(selectedFingers);
    }

    public VerxidSDK setWSQCompression(com.sysabex.WSQCompression compression) {
        sdk.setWSQCompression(compression);
        return this;
    }

    /**
     * No user or limits are passed here; verify(user, attempts, seconds) below passes all three.
     */
    public boolean verify() throws NoDetectionModeException,
            AttemptsExceededLimitException,
            TimeoutExceededLimitModeException {
        return sdk.verify();
    }

    public boolean verifyWithCustomTemplates(Template type,
                                             HashMap<Hand, String> templates)
            throws Exception {
        return sdk.verifyWithCustomTemplates(type, templates);
    }

    public boolean verifyWithCustomTemplatesbase64(Template
                                                           type,
                                                   HashMap<Hand, String> templates) throws Exception {
        return sdk.verifyWithCustomTemplatesbase64(type, templates);
    }

    public boolean verifyWithTemplates(Template type,
                                       HashMap<Pair<Hand, Finger>, String> templates) throws Exception {
        return sdk.verifyWithTemplates(type, templates);
    }

    /**
     * Same as verifyWithTemplates, but the template values are raw byte arrays instead of strings.
     */
    public boolean verifyWithTemplatesbyteArray(Template type,
                                                HashMap<Pair<Hand, Finger>, byte[]> templates) throws Exception {
        return sdk.verifyWithTemplatesbyteArray(type, templates);
    }

    /**
     * Reads the license by passing the activity's assets and the file name to
     * LManager.getFileDataFromFile, then gives the bytes to IdentySdk along with the caller's
     * isUTF8Encoding flag. Any exception from the read propagates before IdentySdk is called.
     */
    public static boolean newInstance(Activity activity, String licenseFile,
                                      final InitializationListener<VerxidSDK> dispatchDisplayHint,
                                      IdentyResponseListener responseListener,
                                      boolean listenToBackPress, boolean isUTF8Encoding) throws Exception {
        byte[] fileData = LManager.getFileDataFromFile(activity.getAssets(), licenseFile);
        return IdentySdk.newInstance(activity, fileData, new InitializationListener() {
            @Override
            public final void onInit(Object data) {
                // Same cast and wrap as the other overload; only the listener parameter's name
                // differs.
                IdentySdk sdk = (IdentySdk) data;
                dispatchDisplayHint.onInit(new VerxidSDK(sdk));
            }
        }, responseListener, listenToBackPress, isUTF8Encoding);
    }

    public boolean capture() throws NoDetectionModeException,
            AttemptsExceededLimitException,
            TimeoutExceededLimitModeException {
        return sdk.capture();
    }

    /**
     * enroll has four overloads here: no arguments, attempt and time limits, a user, and a user
     * with a required attempt count; each forwards to the matching IdentySdk overload.
     */
    public boolean enroll() throws NoDetectionModeException,
            AttemptsExceededLimitException,
            TimeoutExceededLimitModeException {
        return sdk.enroll();
    }

    public boolean verify(IdentyUser user, int allowedAttempts, int allowedTimeLimitInSeconds)
            throws NoDetectionModeException, AttemptsExceededLimitException,
            TimeoutExceededLimitModeException {
        return sdk.verify(user, allowedAttempts, allowedTimeLimitInSeconds);
    }

    public boolean enroll(IdentyUser user) throws NoDetectionModeException,
            AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        return sdk.enroll(user);
    }



    /**
     * Leaves sdk null; see the field for what the forwarding methods then do.
     */
    public VerxidSDK() {
        this.sdk = null;
    }

    /**
     * Like the other forwarders, this dereferences sdk without a null check, so on a wrapper from
     * the no-arg constructor it throws NullPointerException.
     */
    public boolean enroll(IdentyUser user, int requiredAttempts) throws NoDetectionModeException,
            AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        return sdk.enroll(user, requiredAttempts);
    }
}
