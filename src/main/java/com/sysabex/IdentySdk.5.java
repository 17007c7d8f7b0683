package com.sysabex;

import android.app.Activity;
import android.util.Base64;
import android.util.Pair;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.codec.TemplateCodec;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import com.sysabex.exceptions.UnSupportedTemplateException;
import com.sysabex.statusupdate.FingerStatusUpdator;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IdentySdk {
    private static int stateCounter;
    private static int cursorSeed;
    Activity activity;
    private boolean active;
    private FingerDetectionMode[] detectionModes;
    private boolean displayBoxes;
    private boolean displayTransactionAlerts;
    int base64Flags;
    WSQCompression wsqCompression;
    private int secureLevel;
    FingerMatchSecLevel matchSecLevel;
    private int errorLevel;
    private boolean customEncryption;
    private int outputHeight;
    private int outputWidth;
    private int drawableId;
    private String mode;
    private List pendingList;
    String encryptionKey;
    IdentyEncrytion encryption;
    private boolean qualityDefault;
    protected IdentyResponseListener responseListener;
    HashMap requiredTemplates;
    private IdentyUser currentUser;
    private boolean inlineGuideEnabled;
    private FingerStatusUpdator statusUpdator;
    private QualityMode qualityMode;
    private InlineGuideOption inlineGuideOption;
    private boolean paused;
    private String locale;

    public IdentySdk setDisplayBoxes(boolean displayBoxes) {
        this.displayBoxes = displayBoxes;
        return this;
    }

    public IdentySdk setDisplayImages(boolean display) {
        this.active = display;
        return this;
    }

    public IdentySdk setEncryption(IdentyEncrytion encryption, String encryptionKey) {
        this.encryption = encryption;
        this.encryptionKey = encryptionKey;
        return this;
    }

    public IdentySdk setFingerPrintDrawable(int id, boolean d) {
        this.drawableId = id;
        this.customEncryption = d;
        return this;
    }

    public IdentySdk setInlineGuide(boolean inlineGuideEnabled, InlineGuideOption inlineGuideOption) {
        this.inlineGuideEnabled = inlineGuideEnabled;
        this.inlineGuideOption = inlineGuideOption;
        return this;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMatchSecLevel(FingerMatchSecLevel matchSecLevel) {
        this.matchSecLevel = matchSecLevel;
    }

    /**
     * Accepts only "COMMERCIAL" or "DEMO" in any letter case; null or any other value throws and
     * leaves the previous mode in place.
     */
    public IdentySdk setMode(String mode) throws Exception {
        if (mode != null) {
            if (!mode.equalsIgnoreCase("COMMERCIAL") && !mode.equalsIgnoreCase("DEMO")) {
                throw new Exception(" Invalid mode option");
            }
            this.mode = mode;
            return this;
        }
        throw new Exception(" Invalid mode option");
    }

    public void setOutputSize(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
    }

    public IdentySdk setQualityMode(QualityMode qualityMode) {
        int seed = stateCounter + 59;
        cursorSeed = seed % 128;
        this.qualityMode = qualityMode;
        // the flag follows the parity of the shared counter
        this.qualityDefault = seed % 2 == 0;
        return this;
    }

    public IdentySdk setRequiredTemplates(HashMap<Template, HashMap<Finger, ArrayList<TemplateSize>>> templates) {
        this.requiredTemplates = templates;
        return this;
    }

    public void setSelectedFingers(List<Pair<Hand, Finger>> feed) {
        // A null or empty list is ignored and the earlier selection is kept, so this setter cannot
        // clear the selection.
        if (feed != null && feed.size() != 0) {
            this.pendingList = feed;
        }
    }

    public void setStatusUpdator(FingerStatusUpdator statusUpdator) {
        this.statusUpdator = statusUpdator;
    }

    public IdentySdk setWSQCompression(WSQCompression wsqCompression) {
        this.wsqCompression = wsqCompression;
        return this;
    }

    protected IdentyUser getCurrentUser() {
        return this.currentUser;
    }

    /**
     * Maps a zip entry name to a file under base, refusing names that would resolve outside it.
     */
    private static File entryFile(File base, String name) throws IOException {
        File target = new File(base, name);
        String basePath = base.getCanonicalPath();
        // Appending the separator stops a sibling whose name shares the prefix (base "tmp" against
        // "tmp2") from passing the startsWith check below.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // Both paths are canonicalized, so ".." segments and symlinks in a zip entry name are
        // resolved before the containment test; any entry that lands outside the directory aborts
        // the whole call with IOException.
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Zip entry is outside of the target directory: " + name);
        }
        return target;
    }

    /**
     * Uses the default user and the current error and secure levels.
     */
    public boolean verify() throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
        return verify(getDefaultUser(), this.errorLevel, this.secureLevel);
    }

    /**
     * Each map value is decoded by TemplateCodec, then Base64, then unzipped; every file entry
     * becomes one finger of the hand given by its key, all added to a fresh temporary user.
     */
    public boolean verifyWithCustomTemplates(Template template, HashMap<Hand, String> customTemplates) throws Exception {
        if (template != null) {
            this.currentUser = getTempUser();
            File file = StorageHelper.getDirectory(this.activity, "TEMP_IDENTY");
            // A null map throws NullPointerException here, while an empty map skips straight to
            // verification with no enrolled fingers.
            for (Map.Entry<Hand, String> entry : customTemplates.entrySet()) {
                Hand key = entry.getKey();
                String decoded = new String(TemplateCodec.decode(entry.getValue()));
                byte[] bytes = Base64.decode(decoded.getBytes(), this.base64Flags);
                ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(bytes));
                byte[] buffer = new byte[1024];
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    String name = nextEntry.getName();
                    if (!nextEntry.isDirectory()) {
                        // Entry names must contain an underscore followed by the position text, as
                        // in "x_3.ext" giving "3"; a name without "_" throws
                        // ArrayIndexOutOfBoundsException and stops processing of the remaining
                        // entries.
                        String positionStr = name.split("_")[1].split("\\.")[0];
                        // The raw entry bytes are written to name + "crypt" first; the reflective
                        // call then reads that file and produces the plain file at name, so the
                        // two writes must stay in this order.
                        File file2 = entryFile(file, name + "crypt");
                        try (OutputStream fileOutputStream = new FileOutputStream(file2)) {
                            stateCounter = (cursorSeed + 69) % 128;
                            // Reading stops at -1, the end of the current entry, not of the whole
                            // archive; closeEntry then moves on.
                            int read = zipInputStream.read(buffer);
                            while (read != -1) {
                                fileOutputStream.write(buffer, 0, read);
                                read = zipInputStream.read(buffer);
                            }
                        }
                        File file4 = entryFile(file, name);
                        invokeByReflection(new Object[]{this, file2.getAbsolutePath(), file4.getAbsolutePath()}, 2112751216, -2112751215, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
                        // Only the two FF_ template kinds are acted on; any other non-null
                        // template still unpacks every entry to disk but enrolls nothing, and the
                        // result comes from verifyForTemplate alone.
                        if (template.equals(Template.FF_ISO_19794_4)) {
                            enrollFile(file4.getAbsolutePath(), fingerFromName(positionStr), key, this.currentUser);
                        } else if (template.equals(Template.FF_WSQ)) {
                            verifyFile(file4.getAbsolutePath(), fingerFromName(positionStr), key, this.currentUser);
                        }
                        zipInputStream.closeEntry();
                    }
                }
            }
            return verifyForTemplate(this.currentUser, this.errorLevel, this.secureLevel, template);
        }
        throw new Exception(this.activity.getString(R.string.template_type_is_unknown));
    }

    /**
     * Same flow as verifyWithCustomTemplates except the value is plain Base64 with no
     * TemplateCodec step, and a null template throws UnSupportedTemplateException instead of the
     * localized message.
     */
    public boolean verifyWithCustomTemplatesbase64(Template template, HashMap<Hand, String> customTemplates) throws Exception {
        if (template != null) {
            this.currentUser = getTempUser();
            File file = StorageHelper.getDirectory(this.activity, "TEMP_IDENTY");
            for (Map.Entry<Hand, String> entry : customTemplates.entrySet()) {
                Hand key = entry.getKey();
                byte[] bytes = Base64.decode(entry.getValue().getBytes(), this.base64Flags);
                ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(bytes));
                byte[] buffer = new byte[1024];
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    String name = nextEntry.getName();
                    if (!nextEntry.isDirectory()) {
                        String positionStr = name.split("_")[1].split("\\.")[0];
                        File cryptFile = entryFile(file, name + "crypt");
                        try (OutputStream fileOutputStream = new FileOutputStream(cryptFile)) {
                            int read = zipInputStream.read(buffer);
                            while (read != -1) {
                                fileOutputStream.write(buffer, 0, read);
                                read = zipInputStream.read(buffer);
                            }
                        }
                        File file2 = entryFile(file, name);
                        invokeByReflection(new Object[]{this, cryptFile.getAbsolutePath(), file2.getAbsolutePath()}, 2112751216, -2112751215, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
                        if (template.equals(Template.FF_ISO_19794_4)) {
                            enrollFile(file2.getAbsolutePath(), fingerFromName(positionStr), key, this.currentUser);
                        } else if (template.equals(Template.FF_WSQ)) {
                            cursorSeed = (stateCounter + 15) % 128;
                            verifyFile(file2.getAbsolutePath(), fingerFromName(positionStr), key, this.currentUser);
                        }
                        zipInputStream.closeEntry();
                    }
                }
            }
            return verifyForTemplate(this.currentUser, this.errorLevel, this.secureLevel, template);
        }
        throw new UnSupportedTemplateException();
    }

    public boolean verifyWithTemplates(Template template, HashMap<Pair<Hand, Finger>, String> customTemplates) throws Exception {
        // A null template is rejected before the temporary user is created, so currentUser is left
        // unchanged on this path.
        if (template == null) {
            throw new Exception(this.activity.getString(R.string.template_type_is_unknown));
        }
        // The two NIST record types are refused outright; every other kind falls through to the
        // branch chain below, with unlisted kinds going to enrollEncodedTemplate.
        if (template.equals(Template.NIST_ITL_1_2015_RECORD_9) || template.equals(Template.NIST_ITL_1_2015_RECORD_14)) {
            throw new Exception("Template type is not valid " + template);
        }
        this.currentUser = getTempUser();
        StorageHelper.getDirectory(this.activity, "TEMP_IDENTY");
        for (Map.Entry<Pair<Hand, Finger>, String> entry : customTemplates.entrySet()) {
            Pair<Hand, Finger> key = entry.getKey();
            Hand hand = key.first;
            Finger finger = key.second;
            String value = entry.getValue();
            // For PNG and ANSI_378_2004 the decoded value is wrapped by Fpnative.generateID
            // together with the finger position ordinal and template ordinal before being handed
            // on reflectively.
            if (template.equals(Template.PNG)) {
                IdentyUser user = this.currentUser;
                try {
                    invokeByReflection(new Object[]{this, Fpnative.generateID(((Long) AppIdProvider.dispatch(new Object[]{this.activity}, 939679700, -939679700, (int) System.currentTimeMillis())).longValue(), FingerPositions.positionOf(new Pair<>(hand, finger)).ordinal(), Template.PNG.ordinal(), TemplateCodec.decode(value)), hand, finger, user}, -818912761, 818912763, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
                } catch (Exception e) {
                }
            } else if (template.equals(Template.WSQ)) {
                // For WSQ, ISO_19794_2 and ISO_19794_4 the map value is passed through as is, as a
                // path or encoded string, with no TemplateCodec decode here.
                verifyFile(value, finger, hand, this.currentUser);
            } else if (template.equals(Template.ISO_19794_2)) {
                enrollEncoded(value, finger, hand, this.currentUser);
            } else if (template.equals(Template.ISO_19794_4)) {
                enrollFile(value, finger, hand, this.currentUser);
            } else if (template.equals(Template.ANSI_378_2004)) {
                IdentyUser user2 = this.currentUser;
                try {
                    Activity activity = this.activity;
                    byte[] generateID = Fpnative.generateID(((Long) AppIdProvider.dispatch(new Object[]{activity}, 939679700, -939679700, (int) System.currentTimeMillis())).longValue(), FingerPositions.positionOf(new Pair<>(hand, finger)).ordinal(), Template.ANSI_378_2004.ordinal(), TemplateCodec.decode(value));
                    Object[] objArr = new Object[5];
                    objArr[0] = this;
                    objArr[1] = generateID;
                    objArr[2] = hand;
                    objArr[3] = finger;
                    objArr[4] = user2;
                    invokeByReflection(objArr, -818912761, 818912763, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
                } catch (Exception e2) {
                }
            } else {
                enrollEncodedTemplate(value, finger, hand, this.currentUser, template);
            }
        }
        // Unlike the two custom-template methods, this finishes through the general verify rather
        // than verifyForTemplate.
        return verify(this.currentUser, this.errorLevel, this.secureLevel);
    }
}
