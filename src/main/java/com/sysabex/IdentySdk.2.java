package com.sysabex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.codec.TextDecoder;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.sysabex.exceptions.UnSupportedTemplateException;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IdentySdk {
    // rolling values that decide which branch the methods below take
    private static int branchSeed;
    private static int branchStep;

    protected IdentyResponseListener responseListener;

    protected Action action = Action.CAPTURE;
    Activity activity;
    private boolean finished;
    private int primaryOption;
    private int secondaryOption;
    private boolean trainingFlag;
    private boolean active;
    private boolean guideEnabled;
    private boolean displayTransactionAlerts;
    private boolean moveNextDialogDisabled;
    private boolean ready;
    private boolean paused;
    private int count;
    private boolean sdFlag;
    private boolean sdEnabled;
    private boolean customSdkEnabled;
    private CaptureMode captureMode;
    private boolean captureBusy;
    private List pendingList;
    int base64Flags;
    private Bitmap.CompressFormat compressFormat;
    private IdentyUser currentUser;

    public boolean checkDeduplication(Template template, HashMap<Pair<Hand, Finger>, byte[]> hashMap) throws Exception {
        if (template == null) {
            throw new UnSupportedTemplateException();
        }
        // The two NIST record templates skip every branch and reach the "not valid" exception at
        // the end. The same happens for SLAP_PNG, SLAP_WSQ, RAW, IDENTY_1, FF_WSQ and
        // FF_ISO_19794_4.
        if (!template.equals(Template.NIST_ITL_1_2015_RECORD_9) && !template.equals(Template.NIST_ITL_1_2015_RECORD_14)) {
            // When branchStep + 31 is odd the call ends in ArithmeticException before the template
            // is looked at further. For example, branchStep 0 gives 31, which is odd, so it
            // throws; branchStep 1 gives 32, which is even, so it goes on.
            int step = branchStep + 31;
            branchSeed = step % 128;
            if (step % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            if (!(template.equals(Template.SLAP_PNG))) {
                if (!(template.equals(Template.SLAP_WSQ))) {
                    if (!(template.equals(Template.RAW)) && !(template.equals(Template.IDENTY_1))) {
                        branchSeed = (branchStep + 37) % 128;
                        if (!(template.equals(Template.FF_WSQ))) {
                            step = branchStep + 101;
                            branchSeed = step % 128;
                            // An odd branchStep + 101 ends the call with NullPointerException, so
                            // the native step is reached only when both parity checks come out
                            // even.
                            if (step % 2 != 0) {
                                throw new NullPointerException();
                            }
                            if (!template.equals(Template.FF_ISO_19794_4)) {
                                HashMap hash = new HashMap();
                                Iterator iterator = hashMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry pair = (Map.Entry) iterator.next();
                                    // The native side receives finger position ordinals rather
                                    // than Pair keys. Two pairs mapping to the same position would
                                    // leave only the last one read.
                                    hash.put(FingerPositions.of((Pair<Hand, Finger>) pair.getKey()).ordinal(), (byte[]) pair.getValue());
                                }
                                // A fresh session handle is taken for each deduplication call and
                                // passed to the native routine.
                                long lSdk = (Long) SdkSession.invoke(new Object[]{activity}, 939679700, -939679700, (int) System.currentTimeMillis());
                                Integer indexesArray[] = (Integer[]) Fpnative.deduplication(lSdk, template.ordinal(), hash);
                                DeduplicationIdentyResponse ir = new DeduplicationIdentyResponse(indexesArray);
                                // The listener receives the result before the action is recorded,
                                // so a failure in recordAction still returns true after delivery.
                                responseListener.onResponse(ir, getSelectedFingersSet());
                                action = Action.DEDUP;
                                try {
                                    recordAction(action.toString());
                                } catch (Exception e) {
                                    return true;
                                }
                                branchStep = (branchSeed + 31) % 128;
                                return true;
                            }
                        }
                    }
                }
            }
        }
        throw new Exception("Template type is not valid " + template);
    }

    public IdentySdk disableDisplayTransactionAlerts() {
        int step = branchStep + 117;
        branchSeed = step % 128;
        // The flag follows the parity of branchStep + 117 rather than being fixed. Then an even
        // branchSeed + 71 makes the call throw instead of returning this.
        displayTransactionAlerts = step % 2 != 0;
        int next = branchSeed + 71;
        branchStep = next % 128;
        if (next % 2 != 0) {
            return this;
        }
        throw new NullPointerException();
    }

    public IdentySdk disableMoveNextDetectionDialog() {
        int step = branchStep + 27;
        branchSeed = step % 128;
        // The value stored follows the parity of branchStep + 27.
        moveNextDialogDisabled = step % 2 != 0;
        return this;
    }

    public IdentySdk disableTraining() {
        int step = branchSeed + 15;
        branchStep = step % 128;
        // An even branchSeed + 15 sets the training flag and marks the intro setting false; an odd
        // sum does the opposite.
        if (step % 2 == 0) {
            trainingFlag = true;
            GuideNoGuideHelper.markIntroSetting(activity, false);
        } else {
            trainingFlag = false;
            GuideNoGuideHelper.markIntroSetting(activity, true);
        }
        branchStep = (branchSeed + 45) % 128;
        return this;
    }

    public IdentySdk displayImages(boolean visible) {
        branchStep = (branchSeed + 5) % 128;
        this.active = visible;
        int step = branchSeed + 77;
        branchStep = step % 128;
        // The value is stored before the parity check, so it stays set even when the call throws.
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return this;
    }



    public IdentySdk displayResult(boolean ready) {
        int step = branchSeed + 79;
        branchStep = step % 128;
        // ready is stored first; only an odd branchSeed + 79 returns this.
        this.ready = ready;
        if (step % 2 != 0) {
            branchSeed = (branchStep + 45) % 128;
            return this;
        }
        throw new NullPointerException();
    }

    protected void logMemory(String Label) {
        Runtime runtime = Runtime.getRuntime();
        // l first holds used bytes, taken as total memory minus free memory. The available figure
        // is computed from l before l is turned into MB. For example, a max of 512 MB and 150 MB
        // used gives 362 MB.
        long l = runtime.totalMemory() - runtime
                .freeMemory();
        long standard = runtime.maxMemory() / 1048576L - l / 1048576L;
        l /= 1048576L;
        String standardUsedLabel = Label + " standard used = " + l + "MB";
        try {
            // Both log lines appear only when LibSettings.isSaveCaptured() is true. An exception
            // from that check is printed and does not stop the method.
            if (LibSettings.isSaveCaptured()) {
                branchStep = (branchSeed + 99) % 128;
                Log.d("Memory", standardUsedLabel);
                branchSeed = (branchStep + 13) % 128;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String standardRemain = Label + " available = " + standard + "MB";
        try {
            if (LibSettings.isSaveCaptured()) {
                Log.d("Memory", standardRemain);
                // Returning here skips the trailing parity check. That check runs only when
                // logging is off and can then throw NullPointerException.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int step = branchStep + 47;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }


    public void enableCustomSDK() {
        branchStep = (branchSeed + 111) % 128;
        customSdkEnabled = true;
    }

    public void enableExitCaptureUsingHandChangeOption() {
        branchSeed = (branchStep + 95) % 128;
        // captureBusy is set before the parity check, so it stays true even when the call throws.
        captureBusy = true;
        int step = branchStep + 117;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    public void enableGImage(Bitmap.CompressFormat compressFormat) {
        int step = branchStep + 23;
        branchSeed = step % 128;
        // finished and the format are stored before the parity test, so an even branchSeed + 1
        // throws with both already set.
        finished = true;
        this.compressFormat = compressFormat;
        int next = branchSeed + 1;
        branchStep = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    public IdentySdk enableGuide() {
        int step = branchStep + 119;
        branchSeed = step % 128;
        // Guide mode is enabled only when branchStep + 119 is even.
        guideEnabled = step % 2 == 0;
        return this;
    }

    public IdentySdk enableStandardCaptureMode() {
        int step = branchSeed + 13;
        branchStep = step % 128;
        // The capture mode is set before the check, so it is kept even when the call throws.
        captureMode = CaptureMode.L;
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return this;
    }

    public IdentySdk enableTraining() {
        int step = branchSeed + 47;
        branchStep = step % 128;
        // The flag is set; the call returns this only when branchStep + 89 is even.
        trainingFlag = true;
        int next = branchStep + 89;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            return this;
        }
        throw new NullPointerException();
    }

    public void enablesd(boolean sdFlag, boolean paused, int count) {
        branchSeed = (branchStep + 117) % 128;
        // All four fields are stored before the parity check can throw.
        this.sdEnabled = true;
        this.paused = paused;
        this.sdFlag = sdFlag;
        this.count = count;
        int step = branchStep + 39;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public boolean enroll(int primaryOption, int secondaryOption) throws NoDetectionModeException,
                                                            AttemptsExceededLimitException,
                                                            TimeoutExceededLimitModeException {
        int step = branchSeed + 95;
        branchStep = step % 128;
        // Only the odd path returns a result, and even then only when branchStep + 119 is even.
        if (step % 2 != 0) {
            this.primaryOption = primaryOption;
            this.secondaryOption = secondaryOption;
            prepareEnrollment();
            boolean enrolled = enroll();
            int next = branchStep + 119;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                return enrolled;
            }
            throw new NullPointerException();
        }
        // On this path enrollment runs fully and its result is dropped before the
        // NullPointerException.
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
        prepareEnrollment();
        enroll();
        throw new NullPointerException();
    }

    public boolean enrollWithCustomTemplates(Template template, HashMap<Hand, String> fpts) throws Exception {
        // Unlike the other enroll methods, this one records the action through applyAction rather
        // than recordAction.
        branchStep = (branchSeed + 65) % 128;

        if (template == null) {
            // With a null template the message is read from the activity's resources, so activity
            // must already be set.
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        }

        action = Action.ENROLL_WITH_TEMPLATE;
        applyAction(action + "_" + template);

        IdentyUser user = getDefaultUser();
        currentUser = user;

        File tempDir = StorageHelper.getTempDir(activity, "TEMP_IDENTY");

        Iterator pairs = fpts.entrySet().iterator();

        while (pairs.hasNext()) {
            Map.Entry pair = (Map.Entry) pairs.next();
            Hand hand = (Hand) pair.getKey();
            String data = (String) pair.getValue();
            // Values here pass through TextDecoder before Base64. The base64 variant below skips
            // that first step, so the same input string is not valid for both methods.
            String decodedData = new String(TextDecoder.decode(data));
            byte[] temp = Base64.decode(decodedData.getBytes(), base64Flags);
            ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(temp));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            while ((ze = zis.getNextEntry()) != null) {
                String fileName = ze.getName();

                if (ze.isDirectory()) {
                    continue;
                }

                // Entry names must contain "_" with the finger after it, or split[1] throws
                // ArrayIndexOutOfBoundsException. For example, "LEFT_INDEX.wsq" gives "INDEX",
                // because the text after the first dot is dropped.
                String[] split      = fileName.split("_");
                String finger       = split[1];
                finger              = finger.split("\\.")[0];
                // The raw entry bytes go to "<entry>crypt" and the helper call below writes the
                // entry's own name. Both paths go through resolveEntryFile, so neither file can
                // land outside tempDir.
                File inFile         = resolveEntryFile(tempDir, fileName + "crypt");
                OutputStream outFIS = new FileOutputStream(inFile);

                //Read file
                try {
                    int len;
                    while ((len = zis.read(buffer)) != -1) {
                        outFIS.write(buffer, 0, len);
                    }
                } finally {
                    // Closing in finally releases the file handle even when reading the entry
                    // fails part way.
                    outFIS.close();
                }

                File outFile = resolveEntryFile(tempDir, fileName);
                // Turns the "crypt" file into outFile. The third and fourth arguments are fixed
                // and the last is this instance's identity hash code.
                invokeHelper(new Object[]{this, inFile.getAbsolutePath(), outFile.getAbsolutePath()}, 2112751216, -2112751215, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke((Object) null, this)).intValue());
                // Only FF_ISO_19794_4 and FF_WSQ entries are enrolled. For any other template the
                // entries are still extracted and converted but not used.
                if (template.equals(Template.FF_ISO_19794_4)) {
                    branchStep = (branchSeed + 109) % 128;
                    showFile(outFile.getAbsolutePath(), resolveFinger(finger), hand, user);
                } else if (template.equals(Template.FF_WSQ)) {
                    int step = branchSeed + 101;
                    branchStep = step % 128;
                    previewFile(outFile.getAbsolutePath(), resolveFinger(finger), hand, user);
                    if (step % 2 == 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                }

                // Closing each entry before the next getNextEntry keeps the stream positioned on
                // entry boundaries.
                zis.closeEntry();
            }
        }

        return true;
    }

    /**
     * Resolves an archive entry name inside baseDir and refuses any name whose canonical path
     * leaves it, such as "../x" or an absolute path. The separator is appended before the prefix
     * test so that a sibling such as "TEMP_IDENTY2" does not pass as being inside "TEMP_IDENTY".
     */
    private static File resolveEntryFile(File baseDir, String name) throws IOException {
        File file = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Archive entry is outside of the target directory: " + name);
        }
        return file;
    }

    /**
     * Enrolls fingers for the default user from base64 encoded zip archives, one archive per hand.
     *
     * @param template template type of the archived files; FF_ISO_19794_4 and FF_WSQ entries are enrolled
     * @param fpts     HashMap<Hand, String> data can be one or more hands;
     * @return boolean true once all archives are processed
     * @throws Exception if the template is null or an archive cannot be processed
     */

    public boolean enrollWithCustomTemplatesbase64(Template template, HashMap<Hand, String> fpts) throws Exception {

        if (template == null) {
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        }

        IdentyUser user = getDefaultUser();
        currentUser = user;

        action = Action.ENROLL_WITH_TEMPLATE;
        recordAction(action + "_" + template);

        File tempDir = StorageHelper.getTempDir(activity, "TEMP_IDENTY");

        Iterator pairs = fpts.entrySet().iterator();

        while (pairs.hasNext()) {
            Map.Entry pair = (Map.Entry) pairs.next();
            Hand hand = (Hand) pair.getKey();
            String data = (String) pair.getValue();
            // Values are plain Base64, decoded with base64Flags and read as one zip archive per
            // hand.
            byte[] temp = Base64.decode(data.getBytes(), base64Flags);
            ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(temp));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            branchStep = (branchSeed + 35) % 128;
            while ((ze = zis.getNextEntry()) != null) {
                String fileName = ze.getName();
                if (ze.isDirectory()) {
                    continue;
                }
                String[] split = fileName.split("_");
                String finger = split[1].split("\\.")[0];
                // As above, names without "_" throw here, and both written files are confined to
                // tempDir.
                File inFile = resolveEntryFile(tempDir, fileName + "crypt");

                //Read file
                try (OutputStream outFIS = new FileOutputStream(inFile)) {
                    int len;
                    while ((len = zis.read(buffer)) != -1) {
                        outFIS.write(buffer, 0, len);
                        branchSeed = (branchStep + 109) % 128;
                    }
                }


                File outFile = resolveEntryFile(tempDir, fileName);

                invokeHelper(new Object[]{this, inFile.getAbsolutePath(), outFile.getAbsolutePath()}, 2112751216, -2112751215, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke((Object) null, this)).intValue());
                // An FF_ISO_19794_4 entry goes to showFile and an FF_WSQ entry goes to
                // previewFile. All other templates leave their extracted files unused.
                if ((!template.equals(Template.FF_ISO_19794_4))) {
                    if (template.equals(Template.FF_WSQ)) {
                        previewFile(outFile.getAbsolutePath(), resolveFinger(finger), hand, user);
                    }
                } else {
                    branchSeed = (branchStep + 79) % 128;
                    showFile(outFile.getAbsolutePath(), resolveFinger(finger), hand, user);
                }

                zis.closeEntry();
            }
        }

        return true;

    }

    /**
     * Enrolls custom formatted fingers for the default user.
     *
     * @param template template type of the values; NIST_ITL_1_2015_RECORD_9 and NIST_ITL_1_2015_RECORD_14 are rejected
     * @param fpts     HashMap<Enumeration, String> String depended from template type  Enumeration Hand for left or right Hand and Finger for actual finger type
     * @return boolean true once all values are processed
     * @throws Exception if the template is null or not valid for this operation
     */
    public boolean enrollWithTemplates(Template template, HashMap<Pair<Hand, Finger>, String> fpts) throws Exception {

        if (template == null) {
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        }

        // NIST record templates are rejected before any user or action state changes.
        if (template.equals(Template.NIST_ITL_1_2015_RECORD_9) || template.equals(Template.NIST_ITL_1_2015_RECORD_14)) {
            throw new Exception(activity.getString(R.string.template_type_is_not_valid) + fpts + " for this operation");
        }
        action = Action.ENROLL_WITH_TEMPLATE;
        recordAction(action + "_" + template);

        IdentyUser user = getDefaultUser();
        currentUser = user;

        StorageHelper.getTempDir(activity, "TEMP_IDENTY");

        Iterator pairs = fpts.entrySet().iterator();
        branchStep = (branchSeed + 5) % 128;

        while (pairs.hasNext()) {
            Map.Entry pair = (Map.Entry) pairs.next();
            Pair<Hand, Finger> tag = (Pair<Hand, Finger>) pair.getKey();
            Hand hand = (Hand) tag.first;
            Finger finger = (Finger) tag.second;
            String data = (String) pair.getValue();
            // WSQ and ISO_19794_4 values are passed as strings to previewFile and showFile.
            // ISO_19794_2 values go to processValue, and any other template goes to
            // processTemplate.
            if (template.equals(Template.WSQ)) {
                previewFile(data, finger, hand, user);
            } else {
                if ((!template.equals(Template.ISO_19794_2))) {
                    if (!template.equals(Template.ISO_19794_4)) {
                        processTemplate(data, finger, hand, user, template);
                    } else {
                        int step = branchSeed + 111;
                        branchStep = step % 128;
                        showFile(data, finger, hand, user);
                        if (step % 2 == 0) {
                            throw new NullPointerException();
                        }
                    }
                } else {
                    processValue(data, finger, hand, user);
                }
            }


        }

        // The parity check runs after every value has been processed, so an odd result throws even
        // though enrollment is done.
        int step = branchStep + 55;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return true;
    }

    /**
     * Enrolls base64 encoded fingers for the default user.
     *
     * @param template template type of the decoded values; NIST_ITL_1_2015_RECORD_9 and NIST_ITL_1_2015_RECORD_14 are rejected
     * @param fpts     HashMap<Enumeration, String>  depended from template type  Enumeration:Hand for left or right Hand and Enumeration: Finger for actual finger type
     * @return boolean true once all values are processed
     * @throws Exception if the template is null or not valid for this operation
     */

    public boolean enrollWithTemplatesbase64(Template template, HashMap<Pair<Hand, Finger>, String> fpts) throws Exception {

        if (template == null) {
            throw new Exception(activity.getString(R.string.template_type_is_unknown));
        }

        // Only the NIST record templates are rejected; every other template, known or not, goes
        // on.
        boolean invalid = template.equals(Template.NIST_ITL_1_2015_RECORD_9);
        if (!invalid) {
            branchStep = (branchSeed + 115) % 128;
            invalid = template.equals(Template.NIST_ITL_1_2015_RECORD_14);
        }
        if (invalid) {
            throw new Exception(activity.getString(R.string.template_type_is_not_valid) + fpts + " for this operation");
        }
        action = Action.ENROLL_WITH_TEMPLATE;
        recordAction(action + "_" + template);

        IdentyUser user = getDefaultUser();
        currentUser = user;

        StorageHelper.getTempDir(activity, "TEMP_IDENTY");

        Iterator pairs = fpts.entrySet().iterator();

        while (pairs.hasNext()) {
            branchStep = (branchSeed + 103) % 128;
            Map.Entry pair = (Map.Entry) pairs.next();
            Pair<Hand, Finger> tag = (Pair<Hand, Finger>) pair.getKey();
            Hand hand = (Hand) tag.first;
            Finger finger = (Finger) tag.second;
            String data = (String) pair.getValue();
            // Each value is Base64 decoded up front, even for templates that use the original
            // string.
            byte[] decodeVal = Base64.decode(data.getBytes(), base64Flags);
            if ((template.equals(Template.WSQ))) {

                processWsqBytes(decodeVal, finger, hand, user);
            } else if ((!template.equals(Template.ISO_19794_2))) {
                if (!template.equals(Template.ISO_19794_4)) {
                    // processTemplate receives the original Base64 string, not decodeVal.
                    processTemplate(data, finger, hand, user, template);
                } else {
                    branchSeed = (branchStep + 33) % 128;
                    previewBytes(decodeVal, finger, hand, user);
                }
            } else {
                processBytes(decodeVal, finger, hand, user);
                branchStep = (branchSeed + 13) % 128;
            }

        }

        return true;
    }

}
