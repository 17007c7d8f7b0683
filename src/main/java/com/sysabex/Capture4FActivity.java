/*
 * Runs a four-finger capture screen on top of FingerActivity: lifecycle hooks forward to the base
 * class, and a finished capture is reported to IdentySdk and then answered with a prints dialog, a
 * confirm dialog or a move to the next step. onCreate and initCapture do not call their base
 * versions directly; each rebuilds a list of int instructions from decoded strings and feeds it to
 * a VmFrame, whose negative opcodes call back into host code such as superOnCreate and
 * superOnSetup. attachBaseContext runs a chain of reflective lookups whose classes come from
 * ClassRegistry.resolve and whose Method and Constructor objects are cached in ClassRegistry.cache
 * under int keys, keeping result arrays and longs in static fields so later calls can reuse them.
 * The string decoders read static byte tables and seeds that the static initializer fills, and the
 * counters titleMarginState and trackDrawableState are rewritten by most methods.
 */
package com.sysabex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.sysabex.callbacks.CaptureCallback;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.ui.dialogs.ConfirmDialog;
import com.sysabex.ui.dialogs.PrintsDialog;
import com.shield.core.CipherCursor;
import com.shield.core.loader.ClassRegistry;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The counters and decoding tables below are static, so they are shared by all instances of this
 * activity in the process rather than reset for each new screen.
 */
public class Capture4FActivity extends FingerActivity {
    /**
     * Table read by decodeKeyAString; attachBaseContext also reads single entries of it directly,
     * such as bs[12], bs[17], bs[22], bs[24] and bs[26], as offsets for those decodes.
     */
    private static byte[] decryptKeyA = null;
    /**
     * Set to 188 by initKeyA; attachBaseContext masks it with 0x60, so the derived offset is 188 &
     * 0x60 = 32.
     */
    private static int notesUri;
    /**
     * Table read by decodeKeyBString; decodeCharString takes decryptKeyB[2] as the base of the
     * offsets it passes there.
     */
    private static byte[] decryptKeyB;
    private static int keyBSeed = 0;
    /**
     * Table read by decodeString; several methods also take single entries such as errorBytes[0],
     * [2], [51], [122], [135] and [143] as arguments to it.
     */
    private static byte[] errorBytes;
    /**
     * Set to 255 by initErrorBytes; callers AND it with fixed masks to get decode offsets, so
     * secureValue & 0x142 is 0x42 (66) and secureValue & 0x3b1 is 0xb1 (177).
     */
    private static int secureValue;
    /**
     * notesPath and notesImagePath form a second counter pair used only inside decodeCharString,
     * each update storing a sum % 128 in the other field.
     */
    private static int notesPath;
    private static int notesImagePath;
    /**
     * trackDrawableState and titleMarginState are the first counter pair: a method adds a constant
     * to one, stores the sum % 128 in the other and may branch on the sum's parity, so values stay
     * in 0..127 as long as the source is non-negative.
     */
    private static int trackDrawableState;
    private static int titleMarginState;
    /**
     * charMask, longMask and intMask are each XORed with the same 64-bit constant in
     * decodeCharString before being mixed into every output char.
     */
    private static char charMask;
    private static long longMask;
    private static int intMask;

    static {
        // Order matters here: notesUri and secureValue are first zeroed and then overwritten by
        // initKeyA and initErrorBytes, so moving a zero assignment after its init call would leave
        // that seed at 0 and change the masked offsets derived from it.
        notesUri = 0;
        decryptKeyB = null;
        errorBytes = null;
        secureValue = 0;
        // initKeyB, initKeyA and initErrorBytes each set only their own fields, so their relative
        // order is free, but the decoders rely on all three having run.
        initKeyB();
        notesPath = 0;
        notesImagePath = 1;
        initKeyA();
        initErrorBytes();
        // The counters start at trackDrawableState 0 and titleMarginState 1; the worked parities
        // in the lifecycle methods below follow from these starting values.
        trackDrawableState = 0;
        titleMarginState = 1;
        charMask = '\ua943';
        longMask = 4680720611363619300L;
        intMask = -1729582781;
    }

    /**
     * Forwards to the base onResume with a counter update before and after it; both updates read
     * the same titleMarginState, so from the initial 1 trackDrawableState becomes 106 and then 26.
     */
    @Override
    protected void onResume() {
        int step = titleMarginState + 105;
        trackDrawableState = step % 128;
        int parity = step % 2;
        super.onResume();
        int nextStep = titleMarginState + 25;
        trackDrawableState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Forwards to the base onPause after one counter update; branch is 11 when titleMarginState +
     * 91 is odd and 14 when it is even, so with titleMarginState 1 the sum is 92 and branch is 14.
     */
    @Override
    protected void onPause() {
        int step = titleMarginState + 91;
        trackDrawableState = step % 128;
        int branch = step % 2 != 0 ? 11 : 14;
        super.onPause();
        if (branch != 14) {
            try {
                int trap = 27 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The base class handles the capture first; this override then reports it and picks the
     * follow-up screen. Both result maps are keyed by (hand, finger) pairs and are handed on to
     * PrintsDialog as received.
     */
    @Override
    public void onCaptureComplete(HashMap<Pair<Hand, Finger>, FingerCapture> results, HashMap<Pair<Hand, Finger>, FingerCapture> otherResults, Bitmap bitmap, boolean success, boolean forceFinish) {
        try {
            // super runs before anything else, failure included, so the base class sees every
            // result; the success and matchingEnabled checks below only gate what this class adds.
            super.onCaptureComplete(results, otherResults, bitmap, success, forceFinish);
            // On failure the method ends without reporting or showing a dialog; with
            // titleMarginState 1 the sum is 10, which is even, so the return is taken.
            if (!success) {
                int step = titleMarginState + 9;
                trackDrawableState = step % 128;
                if (step % 2 == 0) {
                    return;
                }
                throw null;
            }
            // When matching is disabled nothing is reported and no dialog appears, even after a
            // successful capture.
            if (!matchingEnabled) {
                return;
            }
            try {
                // complete() is called before detectionTime, captureTime, attempts and the image
                // bytes are read, so those reads see the session after completion.
                this.captureSession.complete();
                IdentySdk instance = IdentySdk.getInstance();
                FingerDetectionMode mode = this.detectionMode;
                long captureStart = this.captureSession.detectionTime;
                long captureEnd = this.captureSession.captureTime;
                int attemptCount = this.captureSession.attempts;
                byte[] previewData = this.captureSession.getImageBytes();
                CaptureSession state = this.captureSession;
                // Arguments follow a fixed order: mode, results, detection time, capture time, a
                // constant 0L, attempt count, image bytes, then processingTime + captureTime as
                // one total, followed by options, allowHandChange and resume.
                instance.recordCapture(mode, results, captureStart, captureEnd, 0L, attemptCount, previewData,
                        state.processingTime + state.captureTime, this.captureSession.options,
                        this.captureSession.allowHandChange, this.captureSession.resume);
            } catch (Exception exception) {
                // Reporting is best effort.
            }

            // e receives an exception from the blocks below; the labelled block l1 lets the
            // not-ready path jump straight to the dispatch step at the end.
            Exception e;
            l1: {
                int i;
                try {
                    // When prints are to be displayed, dialog creation is posted to the UI thread
                    // and the method returns at once, so the readiness and move-next checks below
                    // are not reached on this path.
                    if (IdentySdk.getInstance().isDisplayPrints()) {
                        final Capture4FActivity activity = this;
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // The check runs when the Runnable executes, not when it is
                                // posted, so a screen that stopped being active in between shows
                                // no dialog.
                                if (FingerActivity.active) {
                                    // The dialog is kept in resultDialog and reports user choices
                                    // to resultListener, the same fields the confirm path below
                                    // uses.
                                    activity.resultDialog = new PrintsDialog(activity, results, otherResults, activity.resultListener);
                                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                    layoutParams.copyFrom(activity.resultDialog.getWindow().getAttributes());
                                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    activity.resultDialog.show();
                                }
                            }
                        });
                        return;
                    }
                    // When the SDK is not ready, isDisplayMoveNextDialog decides: false calls
                    // moveNext and returns, true breaks out of l1 to the dispatchCall step below.
                    boolean ready = IdentySdk.getInstance().isReady();
                    i = 0;
                    if (!ready) {
                        // The ternary maps true to 0 and false to 1, so the != 1 test holds
                        // exactly when the move-next dialog is enabled.
                        if ((IdentySdk.getInstance().isDisplayMoveNextDialog() ? 0 : 1) != 1) {
                            break l1;
                        }
                        moveNext();
                        return;
                    }
                    // A ready SDK gets a ConfirmDialog stored in resultDialog; the method then
                    // called on it is found by reflection from a class name and a method name
                    // built by decodeString.
                    ConfirmDialog dialog = (ConfirmDialog) (resultDialog = new ConfirmDialog(this, resultListener));
                    try {
                        // Offsets come from errorBytes[122] and secureValue: with secureValue 255,
                        // s is 255 & 0x142 = 66 and the third argument is (byte)(66 | 0x1d) = 95,
                        // so the class name has 113 - 95 = 18 chars.
                        byte b6 = (byte) errorBytes[122];
                        int secure = secureValue;
                        short s = (short) (secure & 0x142);
                        Object[] arrayOfObject = new Object[1];
                        decodeString(b6, s, (byte) (s | 0x1d), arrayOfObject);
                        Class<?> clazz = Class.forName((String) arrayOfObject[0]);
                        // For the method name b1 is 255 & 0x147 = 71, s1 is 69 and the third
                        // argument is (byte)(69 | 0x28) = 109, so decodeString builds 113 - 109 =
                        // 4 chars.
                        byte b1 = (byte) (secure & 0x147);
                        short s1 = (short) (b1 - 2);
                        Object[] os1 = new Object[1];
                        decodeString(b1, s1, (byte) (s1 | 0x28), os1);
                        // Passing null as both parameter types and arguments means the target must
                        // be a public method of that class with no parameters.
                        clazz.getMethod((String) os1[0], null).invoke(dialog, null);
                    } catch (Throwable e1) {
                        // Reflection wraps the dialog's own exception in an
                        // InvocationTargetException; throwing its cause lets an Exception reach
                        // the catch below as itself, while an Error goes on to the outer
                        // sneakyThrow handler.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                } catch (Exception exception) {
                    e = exception;
                    return;
                }
                // Reached only after the reflective call on the confirm dialog returned normally;
                // i is 0 here, so an odd sum returns.
                int i1 = trackDrawableState + 97;
                titleMarginState = i1 % 128;
                if ((i1 % 2 != 0 ? 1 : i) == 1) {
                    return;
                }
                throw null;
            }
            // Reached only through break l1, that is when the SDK is not ready and the move-next
            // dialog is enabled.
            int i = titleMarginState + 117;
            trackDrawableState = i % 128;
            int i1 = i % 2;
            try {
                // The activity goes to FingerActivity.dispatchCall with a fixed pair of int
                // arguments and a third int obtained reflectively from the activity; an exception
                // here is only stored in e, so the method still returns normally.
                FingerActivity.dispatchCall(new Object[]{this}, -1427316646, 1427316652,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, this)).intValue());
                return;
            } catch (Exception exception) {
                e = exception;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows any Throwable, checked ones included, without wrapping it, so
            // callers see the original type and stack trace.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds or reuses two result arrays through reflective calls and, when their first entries
     * match, passes chosen entries on to further reflective methods.
     */
    @Override
    public void attachBaseContext(Context baseContext) {
        try {
            // super runs first, so the activity has its base context before any of the lookups
            // below begin.
            super.attachBaseContext(baseContext);
            // Reflective checks run once the base context is attached.
            Throwable e;
            // Three nested labels route control: l1 collects a failure in e for the
            // unwrap-and-rethrow at the end, l2 is left once the first result array os is ready,
            // and l3 is left when no usable saved value exists and os must be rebuilt.
            l1: {
                byte[] bs;
                Object[] os;
                l2: {
                    byte b;
                    byte b1;
                    l3: {
                        long l;
                        long longValue;
                        try {
                            // Each ClassRegistry.resolve argument is a constant plus a platform
                            // value that is fixed at run time; for example, elapsedRealtime is
                            // positive on a running device, so its sign adds 1 and the first
                            // argument is 585.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class c = (Class) ClassRegistry.resolve((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) + 584, TextUtils.getOffsetAfter("", 0) + 27,
                                    (char) View.combineMeasuredStates(0, 0));
                            // b and b1 (18 and 14) are passed again with bs[24] before the fresh
                            // long is stored, so the field read here and the field written at the
                            // end of the rebuild path share one name.
                            b = (byte) 18;
                            b1 = (byte) (b - 4);
                            bs = decryptKeyA;
                            byte b2 = (byte) bs[24];
                            Object[] os1 = new Object[1];
                            decodeKeyAString(b, b1, b2, os1);
                            // A value of -1 in this static long field means no earlier result is
                            // kept, and control leaves l3 to rebuild os from scratch.
                            long l1 = c.getField((String) os1[0]).getLong(null);
                            if (l1 == -1L) {
                                break l3;
                            }
                            // The saved long is extended by 1861 and compared with a long returned
                            // by a reflectively called static method with no parameters; a saved
                            // 10000 keeps the old result in use until the fresh value exceeds
                            // 11861.
                            l = l1 + 1861L;
                            char c1 = (char) TextUtils.indexOf("", "", 0, 0);
                            float length = PointF.length(0.0F, 0.0F);
                            int i = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                            Object[] os2 = new Object[1];
                            decodeCharString("",
                                    "", c1, i, "", os2);
                            Class<?> c2 = Class.forName((String) os2[0]);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char c3 = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    + 40488);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i1 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1384238350;
                            Object[] os3 = new Object[1];
                            decodeCharString("",
                                    "", c3, i1, "", os3);
                            longValue = ((Long) c2.getDeclaredMethod((String) os3[0]).invoke(null)).longValue();
                        } catch (Exception e1) {
                            // A failure to get the fresh long is replaced by a new
                            // RuntimeException with no cause, so the original exception does not
                            // reach the caller.
                            throw new RuntimeException();
                        }
                        if (l >= longValue) {
                            int i = 585 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class c = (Class) ClassRegistry.resolve(i,
                                    28 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            // notesUri & 0x60 is 188 & 0x60 = 32; together with bs[26] + 1 and
                            // bs[24] it names the static field holding the kept object.
                            byte b2 = (byte) (notesUri & 0x60);
                            byte b3 = (byte) (bs[26] + 1);
                            byte b4 = (byte) bs[24];
                            Object[] os1 = new Object[1];
                            decodeKeyAString(b2, b3, b4, os1);
                            // The kept object is read back from that field and passed, with an int
                            // from the 1250120384 method, to the -203482893 method, whose Object[]
                            // result becomes os.
                            Object o = c.getField((String) os1[0]).get(null);
                            try {
                                Object[] os2 = new Object[3];
                                os2[2] = 11;
                                os2[1] = 0;
                                os2[0] = -144260197;
                                // Each Method is looked up once and stored in ClassRegistry.cache
                                // under its int key; later calls reuse it, so a key and the
                                // signature passed to getMethod must stay paired everywhere the
                                // key appears.
                                Object o1 = ClassRegistry.cache.get(1250120384);
                                if (o1 == null) {
                                    int i1 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 585;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class c1 = (Class) ClassRegistry.resolve(i1,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 26,
                                            (char) View.resolveSizeAndState(0, 0, 0));
                                    byte b5 = (byte) (bs[17] - 1);
                                    byte b6 = (byte) (bs[26] + 1);
                                    byte b7 = (byte) bs[22];
                                    Object[] os3 = new Object[1];
                                    decodeKeyAString(b5, b6, b7, os3);
                                    // The lookup asks for a method with three int parameters,
                                    // invoked with a null receiver, matching the three-element os2
                                    // built above.
                                    o1 = c1.getMethod((String) os3[0], int.class, int.class, int.class);
                                    ClassRegistry.cache.put(1250120384, o1);
                                }
                                // os2 is filled from index 2 down to 0 but passed whole as the
                                // argument array, so its index order (-144260197, 0, 11) is the
                                // parameter order.
                                int intValue = (Integer) ((Method) o1).invoke(null, os2);
                                Object[] os3 = new Object[2];
                                os3[1] = intValue;
                                os3[0] = o;
                                Object o2 = ClassRegistry.cache.get(-203482893);
                                if (o2 == null) {
                                    o2 = ((Class) ClassRegistry.resolve(2700
                                            - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            27 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            (char) (39871 - (ViewConfiguration.getTapTimeout() >> 16))))
                                            .getMethod("", Object[].class, int.class);
                                    ClassRegistry.cache.put(-203482893, o2);
                                }
                                // Leaving l2 here skips the rebuild, so a reused result is not
                                // written back to the static fields.
                                os = (Object[]) ((Method) o2).invoke(null, os3);
                                break l2;
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                        }
                    }
                    // Rebuild path: reached when the saved long is -1 or the kept result has
                    // expired.
                    Context applicationContext;
                    // A null baseContext is passed on as null instead of calling
                    // getApplicationContext on it.
                    if (baseContext != null) {
                        applicationContext = baseContext.getApplicationContext();
                    } else {
                        applicationContext = baseContext;
                    }
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 60716);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int i = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                    Object[] os1 = new Object[1];
                    decodeCharString("",
                            "", c, i, "", os1);
                    Class<?> c1 = Class.forName((String) os1[0]);
                    char c2 = (char) (49574 - AndroidCharacter.getMirror('0'));
                    int green = Color.green(0);
                    Object[] os2 = new Object[1];
                    decodeCharString("",
                            "", c2, green, "", os2);
                    // An int is derived reflectively from this activity; it becomes the second
                    // argument of the rebuild call.
                    int intValue = ((Integer) c1.getMethod((String) os2[0], Object.class).invoke(null, this)).intValue();
                    l4: {
                        try {
                            // The 702591374 key caches a Constructor taking one int; it is called
                            // with 1074110959 and the new object fills slot 3 of the rebuild
                            // arguments.
                            Object[] os3 = {1074110959};
                            Object o = ClassRegistry.cache.get(702591374);
                            if (o == null) {
                                int i1 = 547 - View.MeasureSpec.getSize(0);
                                double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                o = ((Class) ClassRegistry.resolve(i1,
                                        (convertQuartSecToDecDegrees1 > 0.0 ? 1
                                        : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 38,
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                                        .getDeclaredConstructor(int.class);
                                ClassRegistry.cache.put(702591374, o);
                            }
                            Object o1 = ((Constructor) o).newInstance(os3);
                            // os4 holds, in index order, the application context, the int from
                            // this activity, 0, the constructed object and -144260197, matching
                            // the five parameters requested below.
                            Object[] os4 = new Object[5];
                            os4[4] = -144260197;
                            os4[3] = o1;
                            os4[2] = 0;
                            os4[1] = intValue;
                            os4[0] = applicationContext;
                            Object o2 = ClassRegistry.cache.get(-1654164478);
                            if (o2 == null) {
                                Class c3 = (Class) ClassRegistry.resolve(585 - View.MeasureSpec.getSize(0),
                                        27 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte b2 = (byte) bs[12];
                                byte b3 = (byte) (bs[26] + 1);
                                byte b4 = (byte) bs[22];
                                Object[] os5 = new Object[1];
                                decodeKeyAString(b2, b3, b4, os5);
                                // The fourth parameter type is itself a class from
                                // ClassRegistry.resolve rather than a platform type.
                                o2 = c3.getMethod((String) os5[0], Context.class, int.class, int.class,
                                        (Class) ClassRegistry.resolve((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 751, TextUtils.lastIndexOf("", '0', 0, 0) + 47,
                                        (char) (TextUtils.getOffsetBefore("", 0) + 58667)), int.class);
                                ClassRegistry.cache.put(-1654164478, o2);
                            }
                            os = (Object[]) ((Method) o2).invoke(null, os4);
                            // With a null application context the test picks 97 and leaves l4, so
                            // neither the new array nor the fresh long is stored and the next call
                            // rebuilds again.
                            if ((applicationContext != null ? 53 : 97) == 97) {
                                break l4;
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        int i1 = 585 - View.combineMeasuredStates(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class c3 = (Class) ClassRegistry.resolve(i1,
                                27 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) ExpandableListView.getPackedPositionGroup(0L));
                        byte b2 = (byte) (notesUri & 0x60);
                        byte b3 = (byte) (bs[26] + 1);
                        byte b4 = (byte) bs[24];
                        Object[] os3 = new Object[1];
                        decodeKeyAString(b2, b3, b4, os3);
                        // The new array replaces the kept value in the same static field the reuse
                        // path reads, named by the same 32, bs[26] + 1 and bs[24] offsets.
                        c3.getField((String) os3[0]).set(null, os);
                        long longValue;
                        try {
                            char c4 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            int i2 = ViewConfiguration.getEdgeSlop() >> 16;
                            Object[] os4 = new Object[1];
                            decodeCharString("",
                                    "", c4, i2, "", os4);
                            Class<?> c5 = Class.forName((String) os4[0]);
                            char c6 = (char) (40489 - View.resolveSize(0, 0));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1384238352;
                            Object[] os5 = new Object[1];
                            decodeCharString("",
                                    "", c6, i3, "", os5);
                            longValue = ((Long) c5.getDeclaredMethod((String) os5[0]).invoke(null)).longValue();
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        // The fresh long is boxed because Field.set takes an Object; storing it
                        // resets the point the 1861 comparison measures from.
                        Long l = longValue;
                        Class c4 = (Class) ClassRegistry.resolve(584 - TextUtils.lastIndexOf("", '0'),
                                TextUtils.indexOf("", "", 0) + 27,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte b5 = (byte) bs[24];
                        Object[] os4 = new Object[1];
                        decodeKeyAString(b, b1, b5, os4);
                        c4.getField((String) os4[0]).set(null, l);
                        int i2 = trackDrawableState + 63;
                        titleMarginState = i2 % 128;
                        int i3 = i2 % 2;
                    }
                }
                // os[0][0] and os[1][0] are compared; matching values take the branch that feeds
                // an entry of os[2] through the 1250120384 and -203482893 methods.
                int i = ((int[]) os[1])[0];
                int i1 = ((int[]) os[0])[0];
                // 7 marks equal entries and 34 different ones, so the branch is entered only when
                // the two entries match.
                if ((i1 == i ? 7 : 34) != 34) {
                    int i2 = trackDrawableState + 95;
                    titleMarginState = i2 % 128;
                    // Parity picks the entry and the last argument: an odd sum uses os[2][0] with
                    // 11, an even one uses os[2][1] with 119.
                    if ((i2 % 2 == 0 ? 73 : 82) != 73) {
                        int i3 = ((int[]) os[2])[0];
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = 11;
                            os1[1] = 0;
                            os1[0] = i3;
                            Object o = ClassRegistry.cache.get(1250120384);
                            if (o == null) {
                                Class c = (Class) ClassRegistry.resolve(585
                                        - (ViewConfiguration.getLongPressTimeout() >> 16), Color.blue(0) + 27,
                                        (char) Gravity.getAbsoluteGravity(0, 0));
                                byte b = (byte) (bs[17] - 1);
                                byte b1 = (byte) (bs[26] + 1);
                                byte b2 = (byte) bs[22];
                                Object[] os2 = new Object[1];
                                decodeKeyAString(b, b1, b2, os2);
                                o = c.getMethod((String) os2[0], int.class, int.class, int.class);
                                ClassRegistry.cache.put(1250120384, o);
                            }
                            int intValue = (Integer) ((Method) o).invoke(null, os1);
                            // The resulting int is passed with os itself to the -203482893 method,
                            // and that call's return value is not kept.
                            Object[] os2 = new Object[2];
                            os2[1] = intValue;
                            os2[0] = os;
                            Object o1 = ClassRegistry.cache.get(-203482893);
                            if (o1 == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                o1 = ((Class) ClassRegistry.resolve((complexToFloat > 0.0F ? 1
                                        : complexToFloat == 0.0F ? 0 : -1) + 2700,
                                        27 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39871)))
                                        .getMethod("", Object[].class, int.class);
                                ClassRegistry.cache.put(-203482893, o1);
                            }
                            ((Method) o1).invoke(null, os2);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    } else {
                        int i3 = ((int[]) os[2])[1];
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = 119;
                            os1[1] = 0;
                            os1[0] = i3;
                            Object o = ClassRegistry.cache.get(1250120384);
                            if (o == null) {
                                Class c = (Class) ClassRegistry.resolve((ViewConfiguration.getScrollBarSize() >> 8)
                                        + 585, 27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) Color.red(0));
                                byte b = (byte) (bs[17] - 1);
                                byte b1 = (byte) (bs[26] + 1);
                                byte b2 = (byte) bs[22];
                                Object[] os2 = new Object[1];
                                decodeKeyAString(b, b1, b2, os2);
                                o = c.getMethod((String) os2[0], int.class, int.class, int.class);
                                ClassRegistry.cache.put(1250120384, o);
                            }
                            int intValue = (Integer) ((Method) o).invoke(null, os1);
                            Object[] os2 = new Object[2];
                            os2[1] = intValue;
                            os2[0] = os;
                            Object o1 = ClassRegistry.cache.get(-203482893);
                            if (o1 == null) {
                                o1 = ((Class) ClassRegistry.resolve((ViewConfiguration.getPressedStateDuration()
                                        >> 16) + 2700, 27 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) (39871 - Color.green(0)))).getMethod("", Object[].class, int.class);
                                ClassRegistry.cache.put(-203482893, o1);
                            }
                            ((Method) o1).invoke(null, os2);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                } else {
                    int[] is = new int[i1];
                    int i2 = i1 - 1;
                    is[i2] = 1;
                    Toast.makeText(null, is[i1 * i2 % 2 - 1], 1).show();
                    // Unequal entries also end with os[2][0] and 11 passed through the same two
                    // cached methods.
                    int i3 = ((int[]) os[2])[0];
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = 11;
                        os1[1] = 0;
                        os1[0] = i3;
                        Object o = ClassRegistry.cache.get(1250120384);
                        if (o == null) {
                            Class c = (Class) ClassRegistry.resolve(585 - View.MeasureSpec.getMode(0),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 27, (char) TextUtils.getOffsetAfter("", 0));
                            byte b = (byte) (bs[17] - 1);
                            byte b1 = (byte) (bs[26] + 1);
                            byte b2 = (byte) bs[22];
                            Object[] os2 = new Object[1];
                            decodeKeyAString(b, b1, b2, os2);
                            o = c.getMethod((String) os2[0], int.class, int.class, int.class);
                            ClassRegistry.cache.put(1250120384, o);
                        }
                        int intValue = (Integer) ((Method) o).invoke(null, os1);
                        Object[] os2 = new Object[2];
                        os2[1] = intValue;
                        os2[0] = os;
                        Object o1 = ClassRegistry.cache.get(-203482893);
                        if (o1 == null) {
                            int i4 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2700;
                            int i5 = 27 - Color.argb(0, 0, 0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            o1 = ((Class) ClassRegistry.resolve(i4, i5,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 39870)))
                                    .getMethod("", Object[].class, int.class);
                            ClassRegistry.cache.put(-203482893, o1);
                        }
                        ((Method) o1).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                }
                // A second kept result follows the same pattern with other classes and keys: a -1
                // field means rebuild, otherwise saved + 1905 is compared with a fresh long, and
                // the result array becomes os1.
                l5: {
                    long l;
                    Exception e1;
                    try {
                        Class c = (Class) ClassRegistry.resolve(461 - Color.red(0), 19 - View.resolveSize(0, 0),
                                (char) (KeyEvent.keyCodeFromString("") + 60441));
                        byte b = (byte) bs[12];
                        byte b1 = (byte) (bs[26] + 1);
                        byte b2 = (byte) bs[22];
                        Object[] os1 = new Object[1];
                        decodeKeyAString(b, b1, b2, os1);
                        // A failure while reading this field stores e1 and leaves l5, which ends
                        // in a new RuntimeException rather than the unwrap-and-rethrow path.
                        l = c.getField((String) os1[0]).getLong(null);
                    } catch (Exception e2) {
                        e1 = e2;
                        break l5;
                    }
                    Object[] os1;
                    l6: {
                        if (l != -1L) {
                            int i2 = titleMarginState + 59;
                            trackDrawableState = i2 % 128;
                            int i3 = i2 % 2;
                            // For example, a saved 5000 keeps the old result in use until the
                            // fresh long exceeds 6905.
                            long l1 = l + 1905L;
                            long longValue;
                            try {
                                float length = PointF.length(0.0F, 0.0F);
                                char c = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                int defaultSize = View.getDefaultSize(0, 0);
                                Object[] os2 = new Object[1];
                                decodeCharString("",
                                        "", c, defaultSize, "", os2);
                                Class<?> c1 = Class.forName((String) os2[0]);
                                char c2 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 40489);
                                int i4 = 1384238350 - TextUtils.indexOf("", '0', 0, 0);
                                Object[] os3 = new Object[1];
                                decodeCharString("",
                                        "", c2, i4, "", os3);
                                longValue = ((Long) c1.getDeclaredMethod((String) os3[0]).invoke(null)).longValue();
                            } catch (Exception e2) {
                                e1 = e2;
                                break l5;
                            }
                            if (l1 >= longValue) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class c = (Class) ClassRegistry.resolve((elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 460, TextUtils.indexOf("", "", 0) + 19,
                                        (char) (KeyEvent.normalizeMetaState(0) + 60441));
                                byte b = bs[26];
                                byte b1 = (byte) bs[22];
                                Object[] os2 = new Object[1];
                                // The field holding the second kept object is named with bs[26] +
                                // 1 as both first and third offset and bs[22] in between; the same
                                // triple is used when the rebuilt array is stored.
                                decodeKeyAString((byte) (b + 1), b1, (byte) (b + 1), os2);
                                Object o = c.getField((String) os2[0]).get(null);
                                try {
                                    Object[] os3 = new Object[2];
                                    os3[1] = 0;
                                    // The -982575505 method takes two ints, here 815746900 and 0;
                                    // its int result and the kept object go to the 1210340764
                                    // method, whose return becomes os1.
                                    os3[0] = 815746900;
                                    Object o1 = ClassRegistry.cache.get(-982575505);
                                    if (o1 == null) {
                                        Class c1 = (Class) ClassRegistry.resolve(461 - View.MeasureSpec.getMode(0),
                                                19 - TextUtils.getCapsMode("", 0, 0),
                                                (char) (View.getDefaultSize(0, 0) + 60441));
                                        byte b2 = (byte) bs[12];
                                        byte b3 = (byte) (bs[26] + 1);
                                        byte b4 = (byte) bs[22];
                                        Object[] os4 = new Object[1];
                                        decodeKeyAString(b2, b3, b4, os4);
                                        o1 = c1.getMethod((String) os4[0], int.class, int.class);
                                        ClassRegistry.cache.put(-982575505, o1);
                                    }
                                    int intValue = (Integer) ((Method) o1).invoke(null, os3);
                                    Object[] os4 = new Object[2];
                                    os4[1] = intValue;
                                    os4[0] = o;
                                    Object o2 = ClassRegistry.cache.get(1210340764);
                                    if (o2 == null) {
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        o2 = ((Class) ClassRegistry.resolve((complexToFloat > 0.0F ? 1
                                                : complexToFloat == 0.0F ? 0 : -1) + 2551,
                                                (ViewConfiguration.getScrollBarSize() >> 8) + 37,
                                                (char) View.MeasureSpec.getMode(0)))
                                                .getMethod("", Object[].class, int.class);
                                        ClassRegistry.cache.put(1210340764, o2);
                                    }
                                    os1 = (Object[]) ((Method) o2).invoke(null, os4);
                                    break l6;
                                } catch (Throwable e2) {
                                    e = e2;
                                    break l1;
                                }
                            }
                        }
                        // Rebuild path for the second result: an int from this activity, 0 and
                        // 815746900 go to the three-int -1706173866 method, whose return is the
                        // new os1.
                        char c = (char) (60717 - (ViewConfiguration.getTapTimeout() >> 16));
                        int i2 = ViewConfiguration.getScrollBarSize() >> 8;
                        Object[] os2 = new Object[1];
                        decodeCharString("",
                                "", c, i2, "", os2);
                        Class<?> c1 = Class.forName((String) os2[0]);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char c2 = (char) (49527 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        int i3 = ViewConfiguration.getTapTimeout() >> 16;
                        Object[] os3 = new Object[1];
                        decodeCharString("",
                                "", c2, i3, "", os3);
                        int intValue = ((Integer) c1.getMethod((String) os3[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            Object[] os4 = new Object[3];
                            os4[2] = 815746900;
                            os4[1] = 0;
                            os4[0] = intValue;
                            Object o = ClassRegistry.cache.get(-1706173866);
                            if (o == null) {
                                Class c3 = (Class) ClassRegistry.resolve(461
                                        - ExpandableListView.getPackedPositionGroup(0L),
                                        TextUtils.getOffsetAfter("", 0) + 19,
                                        (char) (TextUtils.indexOf("", '0') + 60442));
                                byte b = (byte) bs[12];
                                byte b1 = (byte) (bs[26] + 1);
                                byte b2 = (byte) bs[22];
                                Object[] os5 = new Object[1];
                                decodeKeyAString(b, b1, b2, os5);
                                o = c3.getMethod((String) os5[0], int.class, int.class, int.class);
                                ClassRegistry.cache.put(-1706173866, o);
                            }
                            os1 = (Object[]) ((Method) o).invoke(null, os4);
                        } catch (Throwable e2) {
                            e = e2;
                            break l1;
                        }
                        int i4 = 461 - KeyEvent.keyCodeFromString("");
                        int i5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
                        float scrollFriction1 = ViewConfiguration.getScrollFriction();
                        Class c3 = (Class) ClassRegistry.resolve(i4, i5,
                                (char) (60442 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1)));
                        byte b = bs[26];
                        byte b1 = (byte) bs[22];
                        Object[] os4 = new Object[1];
                        decodeKeyAString((byte) (b + 1), b1, (byte) (b + 1), os4);
                        // The rebuilt array is stored before the fresh long, the same order as in
                        // the first check.
                        c3.getField((String) os4[0]).set(null, os1);
                        long longValue;
                        try {
                            char c4 = (char) (-16777216 - Color.rgb(0, 0, 0));
                            int i6 = android.os.Process.myTid() >> 22;
                            Object[] os5 = new Object[1];
                            decodeCharString("",
                                    "", c4, i6, "", os5);
                            Class<?> c5 = Class.forName((String) os5[0]);
                            char c6 = (char) (TextUtils.getCapsMode("", 0, 0) + 40489);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int i7 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1384238350;
                            Object[] os6 = new Object[1];
                            decodeCharString("",
                                    "", c6, i7, "", os6);
                            longValue = ((Long) c5.getDeclaredMethod((String) os6[0]).invoke(null)).longValue();
                        } catch (Exception e2) {
                            throw new RuntimeException();
                        }
                        Long l1 = longValue;
                        Class c4 = (Class) ClassRegistry.resolve(509 - AndroidCharacter.getMirror('0'),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19,
                                (char) (60441 - (ViewConfiguration.getJumpTapTimeout() >> 16)));
                        byte b2 = (byte) bs[12];
                        byte b3 = (byte) (bs[26] + 1);
                        byte b4 = (byte) bs[22];
                        Object[] os5 = new Object[1];
                        decodeKeyAString(b2, b3, b4, os5);
                        // The fresh long goes to the field named by bs[12], bs[26] + 1 and bs[22],
                        // the same field the second check reads its saved value from.
                        c4.getField((String) os5[0]).set(null, l1);
                        int i6 = trackDrawableState + 1;
                        titleMarginState = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    // Matching os1[0][0] and os1[1][0] lead to one more two-call step and a normal
                    // return; an even titleMarginState + 3 picks os1[9][0] and an odd one
                    // os1[47][0], so os1 needs at least 48 entries on that path.
                    int i2 = ((int[]) os1[1])[0];
                    if (((int[]) os1[0])[0] == i2) {
                        int i3 = titleMarginState + 3;
                        trackDrawableState = i3 % 128;
                        if ((i3 % 2 != 0 ? 81 : 88) != 81) {
                            int i4 = ((int[]) os1[9])[0];
                            try {
                                Object[] os2 = new Object[2];
                                os2[1] = 0;
                                os2[0] = i4;
                                Object o = ClassRegistry.cache.get(-982575505);
                                if (o == null) {
                                    Class c = (Class) ClassRegistry.resolve((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 461, 18 - android.os.Process.getGidForName(""),
                                            (char) (60441 - View.MeasureSpec.makeMeasureSpec(0, 0)));
                                    byte b = (byte) bs[12];
                                    byte b1 = (byte) (bs[26] + 1);
                                    byte b2 = (byte) bs[22];
                                    Object[] os3 = new Object[1];
                                    decodeKeyAString(b, b1, b2, os3);
                                    o = c.getMethod((String) os3[0], int.class, int.class);
                                    ClassRegistry.cache.put(-982575505, o);
                                }
                                int intValue = (Integer) ((Method) o).invoke(null, os2);
                                Object[] os3 = new Object[2];
                                os3[1] = intValue;
                                os3[0] = os1;
                                Object o1 = ClassRegistry.cache.get(1210340764);
                                if (o1 == null) {
                                    o1 = ((Class) ClassRegistry.resolve(View.MeasureSpec.getSize(0) + 2551,
                                            37 - Color.red(0), (char) TextUtils.indexOf("", "", 0, 0)))
                                            .getMethod("", Object[].class, int.class);
                                    ClassRegistry.cache.put(1210340764, o1);
                                }
                                ((Method) o1).invoke(null, os3);
                            } catch (Throwable e2) {
                                e = e2;
                                break l1;
                            }
                        } else {
                            int i4 = ((int[]) os1[47])[0];
                            try {
                                Object[] os2 = new Object[2];
                                os2[1] = 0;
                                os2[0] = i4;
                                Object o = ClassRegistry.cache.get(-982575505);
                                if (o == null) {
                                    int i5 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 461;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class c = (Class) ClassRegistry.resolve(i5,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18,
                                            (char) (Color.alpha(0) + 60441));
                                    byte b = (byte) bs[12];
                                    byte b1 = (byte) (bs[26] + 1);
                                    byte b2 = (byte) bs[22];
                                    Object[] os3 = new Object[1];
                                    decodeKeyAString(b, b1, b2, os3);
                                    o = c.getMethod((String) os3[0], int.class, int.class);
                                    ClassRegistry.cache.put(-982575505, o);
                                }
                                int intValue = (Integer) ((Method) o).invoke(null, os2);
                                Object[] os3 = new Object[2];
                                os3[1] = intValue;
                                os3[0] = os1;
                                Object o1 = ClassRegistry.cache.get(1210340764);
                                if (o1 == null) {
                                    o1 = ((Class) ClassRegistry.resolve((ViewConfiguration.getTouchSlop() >> 8)
                                            + 2551, 37 - KeyEvent.keyCodeFromString(""),
                                            (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                            .getMethod("", Object[].class, int.class);
                                    ClassRegistry.cache.put(1210340764, o1);
                                }
                                ((Method) o1).invoke(null, os3);
                            } catch (Throwable e2) {
                                e = e2;
                                break l1;
                            }
                        }
                        try {
                            return;
                        } catch (Throwable e2) {
                            e = e2;
                            break l1;
                        }
                    }
                    List list = new ArrayList<>();
                    list.add((String) os1[2]);
                    list.add((String) os1[3]);
                    list.add((String) os1[4]);
                    list.add((String) os1[5]);
                    list.add((String) os1[6]);
                    list.add((String) os1[7]);
                    list.add((String) os1[8]);
                    throw null;
                }
                throw new RuntimeException();
            }
            // A failure collected in e is unwrapped once: when it carries a cause, that cause is
            // thrown instead of e.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Deciphers a char string with a key schedule driven by the cursor's position.
    private static void decodeCharString(String s, String s1, char c, int i, String s2, Object[] os) {
        // Of the three strings, s is the text to decode, s1 the key and s2 the state table; each
        // becomes a char array, with null staying null.
        try {
            int i1 = notesPath + 113;
            notesImagePath = i1 % 128;
            int i2 = i1 % 2;
            Object o;
            if (s2 != null) {
                o = s2.toCharArray();
                int i3 = notesImagePath + 125;
                notesPath = i3 % 128;
                int i4 = i3 % 2;
            } else {
                o = s2;
            }
            char[] cs = (char[]) o;
            Object o1;
            if (s1 != null) {
                int i3 = notesImagePath + 61;
                notesPath = i3 % 128;
                if ((i3 % 2 != 0 ? 72 : 59) == 72) {
                    s1.toCharArray();
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                o1 = s1.toCharArray();
            } else {
                o1 = s1;
            }
            char[] cs1 = (char[]) o1;
            char[] cs2 = (char[]) ((s != null ? 1 : 0) != 0 ? s.toCharArray() : s);
            // A fresh CipherCursor carries the position and the current value between the
            // reflective calls of each round.
            CipherCursor club = new CipherCursor();
            int length = cs1.length;
            char[] cs3 = new char[length];
            int length1 = cs.length;
            char[] cs4 = new char[length1];
            // Working copies keep the caller's arrays unchanged; c is then XORed into the first
            // key char and i added to the third table char, so the same strings with other c and i
            // give different output.
            System.arraycopy(cs1, 0, cs3, 0, length);
            System.arraycopy(cs, 0, cs4, 0, length1);
            cs3[0] ^= c;
            cs4[2] += (char) i;
            int length2 = cs2.length;
            char[] cs5 = new char[length2];
            // One output char is produced per input char, in order from position 0.
            club.position = 0;
            while (club.position < length2) {
                Throwable e;
                l2: {
                    int intValue;
                    int intValue1;
                    try {
                        Object[] os1 = {club};
                        // The four per-round methods are each looked up once through
                        // ClassRegistry.resolve and cached under an int key; their names come from
                        // decodeKeyBString with offsets based on decryptKeyB[2].
                        Object o2 = ClassRegistry.cache.get(-1426981132);
                        if (o2 == null) {
                            Class c1 = (Class) ClassRegistry.resolve(Color.alpha(0) + 884,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 38,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte b = (byte) (decryptKeyB[2] - 1);
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeKeyBString(b, b1, (byte) b1, os2);
                            o2 = c1.getMethod((String) os2[0], Object.class);
                            ClassRegistry.cache.put(-1426981132, o2);
                        }
                        // The first two calls read the cursor and return two indexes: intValue
                        // into the table copy cs4 and intValue1 into both copies.
                        intValue = (Integer) ((Method) o2).invoke(null, os1);
                        Object[] os2 = {club};
                        Object o3 = ClassRegistry.cache.get(-1613323318);
                        if (o3 == null) {
                            Class c1 = (Class) ClassRegistry.resolve(TextUtils.indexOf("", "", 0) + 1807,
                                    KeyEvent.getDeadChar(0, 0) + 42,
                                    (char) (50898 - (ViewConfiguration.getWindowTouchSlop() >> 8)));
                            byte b = decryptKeyB[2];
                            byte b1 = (byte) (b - 1);
                            Object[] os3 = new Object[1];
                            decodeKeyBString(b1, (byte) b1, (byte) b, os3);
                            o3 = c1.getMethod((String) os3[0], Object.class);
                            ClassRegistry.cache.put(-1613323318, o3);
                        }
                        intValue1 = (Integer) ((Method) o3).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // position % 4 cycles through key chars 0 to 3, so the key must hold at least
                    // four chars; the chosen char is scaled by 32718 and sent with a table char to
                    // the cursor update.
                    int i3 = cs3[club.position % 4] * 32718;
                    char c1 = cs4[intValue];
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = (int) c1;
                        os1[1] = i3;
                        os1[0] = club;
                        Object o2 = ClassRegistry.cache.get(-1126520046);
                        if (o2 == null) {
                            Class c2 = (Class) ClassRegistry.resolve(TextUtils.indexOf("", "", 0) + 1235,
                                    18 - (android.os.Process.myTid() >> 22),
                                    (char) (TextUtils.indexOf("", '0') + 53728));
                            byte b = (byte) (decryptKeyB[2] - 1);
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeKeyBString(b, b1, (byte) (b1 + 3), os2);
                            o2 = c2.getMethod((String) os2[0], Object.class, int.class, int.class);
                            ClassRegistry.cache.put(-1126520046, o2);
                        }
                        ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // A new char is computed from the key char at intValue1 and the same table
                    // char and written to cs4[intValue1], while cs3[intValue1] takes the cursor's
                    // current value, so both copies change every round.
                    int i4 = cs3[intValue1] * 32718;
                    char c2 = cs4[intValue];
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = (int) c2;
                        os1[0] = i4;
                        Object o2 = ClassRegistry.cache.get(-1320361619);
                        if (o2 == null) {
                            int i5 = 231 - TextUtils.lastIndexOf("", '0', 0);
                            int i6 = 29 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            float minVolume = AudioTrack.getMinVolume();
                            o2 = ((Class) ClassRegistry.resolve(i5, i6,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class, int.class);
                            ClassRegistry.cache.put(-1320361619, o2);
                        }
                        charValue = (Character) ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    cs4[intValue1] = charValue;
                    cs3[intValue1] = club.current;
                    int position = club.position;
                    char c3 = cs2[club.position];
                    // The output char is the updated key char XOR the input char XOR the three
                    // masks, each first XORed with the same constant, truncated to 16 bits.
                    long l = cs3[intValue1] ^ c3 ^ (longMask ^ 0x7dee47a998e8a943L);
                    cs5[position] = (char) (int) ((int) (intMask ^ 0x7dee47a998e8a943L) ^ l
                            ^ (char) (int) (charMask ^ 0x7dee47a998e8a943L));
                    // Advancing the position here is what ends the loop after length2 rounds; a
                    // failed call instead leaves through l2 to the unwrap-and-rethrow below.
                    club.position++;
                    continue;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The result is returned through os[0], the same out-parameter pattern the other
            // decoders use.
            os[0] = new String(cs5);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rebuilds a string from errorBytes, starting at the given offsets.
    private static void decodeString(byte b, short s, int i, Object[] os) {
        // Builds 113 - i bytes by a running sum: the first is b + 44, each later one adds
        // errorBytes at the next index after 180 - s and subtracts 2; for i = 110 that is three
        // bytes, b + 44, then plus errorBytes[181 - s] - 2, then plus errorBytes[182 - s] - 2.
        byte[] errors = errorBytes;
        int i1 = 180 - s;
        int i2 = 113 - i;
        int i3 = b + 44;
        byte[] bs = new byte[i2];
        int i4;
        if (errors == null) {
            i3 = i1 + i3 - 2;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bs[i4] = (byte) i3;
            if (i5 == i2) {
                // new String(bytes, 0) takes each byte as the low 8 bits of a char with a zero
                // high byte, so each byte becomes one char in the range 0 to 255.
                os[0] = new String(bs, 0);
                return;
            }
            i1++;
            i3 = i3 + errors[i1] - 2;
            i4 = i5;
        }
    }

    /**
     * Installs the table for decodeString and sets secureValue to 255, the value the masked
     * offsets in the callers are computed from.
     */
    static void initErrorBytes() {
        errorBytes = new byte[]{};
        secureValue = 255;
    }

    // The instruction stream is run through the frame interpreter.
    @Override
    protected void initCapture(Bundle savedInstanceState) {
        // Opcode -2 below later reads a FingerActivity and a Bundle as operands from this frame
        // and hands the Bundle to superOnSetup.
        try {
            VmFrame time = new VmFrame(this, savedInstanceState);
            byte[] errors = errorBytes;
            // Two strings are decoded first: s1 is the receiver and s3 the single argument of a
            // reflective call whose Object[] result holds the instructions.
            byte b = (byte) errors[51];
            short s = (short) errors[143];
            Object[] os = new Object[1];
            decodeString(b, s, (byte) s, os);
            String s1 = (String) os[0];
            byte b1 = (byte) errors[143];
            short s2 = (short) errors[2];
            int secure = secureValue;
            Object[] os1 = new Object[1];
            decodeString(b1, s2, (byte) (secure & 0x170), os1);
            String s3 = (String) os1[0];
            Throwable e;
            l1: {
                Object[] os2;
                try {
                    Object[] os3 = {s3};
                    short s4 = (short) -errors[135];
                    Object[] os4 = new Object[1];
                    decodeString((byte) (secure & 0x3e), s4, (byte) (secure & 0x161), os4);
                    Class<?> c = Class.forName((String) os4[0]);
                    Object[] os5 = new Object[1];
                    decodeString((byte) (secure & 0x147), (short) (secure & 0x3b1), (byte) (secure & 0x16c), os5);
                    String s5 = (String) os5[0];
                    Class[] cs = new Class[1];
                    short s6 = (short) -errors[135];
                    Object[] os6 = new Object[1];
                    decodeString((byte) (secure & 0x3e), s6, (byte) (secure & 0x161), os6);
                    cs[0] = Class.forName((String) os6[0]);
                    // getMethod gets one parameter type, itself a decoded class name; the length
                    // of the returned array sets how many instructions there are.
                    os2 = (Object[]) c.getMethod(s5, cs).invoke(s1, os3);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                // Each element goes to a static one-argument method, and the returned object is
                // asked for an int through a method with no parameters; these ints are the
                // instruction words.
                int[] is = new int[os2.length];
                int i = 0;
                while (true) {
                    if (i < os2.length) {
                        Object o = os2[i];
                        int secure1;
                        byte[] errors1;
                        Object o1;
                        byte b2;
                        try {
                            Object[] os3 = {o};
                            secure1 = secureValue;
                            errors1 = errorBytes;
                            short s4 = (short) errors1[2];
                            Object[] os4 = new Object[1];
                            decodeString((byte) (secure1 & 0x3e), s4, (byte) (secure1 & 0x160), os4);
                            Class<?> c = Class.forName((String) os4[0]);
                            Object[] os5 = new Object[1];
                            decodeString((byte) (secure1 & 0x14a), (short) (secure1 & 0x3ad), (byte) (secure1 & 0x16a),
                                    os5);
                            String s5 = (String) os5[0];
                            Class[] cs = new Class[1];
                            short s6 = (short) -errors1[135];
                            Object[] os6 = new Object[1];
                            decodeString((byte) (secure1 & 0x3e), s6, (byte) (secure1 & 0x161), os6);
                            cs[0] = Class.forName((String) os6[0]);
                            o1 = c.getMethod(s5, cs).invoke(null, os3);
                            b2 = (byte) (secure1 & 0x3e);
                        } catch (Throwable e1) {
                            // A failure in the first call throws its cause, and a failure in the
                            // second leaves the loop through e; both end by throwing the cause, or
                            // the exception itself when it has none.
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        int intValue;
                        try {
                            short s4 = (short) errors1[2];
                            Object[] os3 = new Object[1];
                            decodeString(b2, s4, (byte) (secure1 & 0x160), os3);
                            Class<?> c = Class.forName((String) os3[0]);
                            Object[] os4 = new Object[1];
                            decodeString((byte) (secure1 & 0x3d), (short) (secure1 & 0x3a7), (byte) (secure1 & 0x169),
                                    os4);
                            intValue = (Integer) c.getMethod((String) os4[0], null).invoke(o1, null);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        is[i] = intValue;
                        i++;
                        continue;
                    }
                    // i1 is the index of the next instruction and i2 the one after it; step
                    // returns an opcode, negative opcodes run host actions or jumps, and any other
                    // value falls through to i2.
                    int i1 = 0;
                    while (true) {
                        int i2 = i1 + 1;
                        Throwable e1;
                        try {
                            switch (time.step(is[i1])) {
                                // Negative opcodes without a body are plain jumps: -16 to 24, -15
                                // to 36, -11 to 1, -9 to 26 and -1 to 21.
                                case -16:
                                    i1 = 24;
                                    continue;
                                case -15:
                                    i1 = 36;
                                    continue;
                                case -14:
                                    {
                                        // A conditional jump: when step(13) leaves result 0
                                        // execution goes to 35, otherwise to the next instruction.
                                        time.step(13);
                                        if (time.result == 0) {
                                            i1 = 35;
                                            continue;
                                        }
                                        i1 = i2;
                                        continue;
                                    }
                                case -13:
                                    {
                                        // Each host action first sets register to a count that
                                        // matches the number of step(3) and step(12) reads that
                                        // follow, such as 1 here, 2 for -8 and 6 for -7.
                                        time.register = 1;
                                        time.step(2);
                                        time.step(12);
                                        // The value read with step(12) replaces titleMarginState
                                        // directly, so this counter is not limited to 0..127 after
                                        // this opcode.
                                        titleMarginState = time.result;
                                        i1 = i2;
                                        continue;
                                    }
                                case -12:
                                    {
                                        // trackDrawableState is handed to the frame through
                                        // register and step(8), the reverse direction of opcode
                                        // -13.
                                        time.register = trackDrawableState;
                                        time.step(8);
                                        i1 = i2;
                                        continue;
                                    }
                                case -11:
                                    i1 = 1;
                                    continue;
                                case -10:
                                    // -10 is the only normal exit from this loop.
                                    return;
                                case -9:
                                    i1 = 26;
                                    continue;
                                case -8:
                                    {
                                        time.register = 2;
                                        time.step(2);
                                        time.step(3);
                                        // The first operand is the target activity and the second
                                        // its new captureSession, read in that order.
                                        FingerActivity target = (FingerActivity) time.operand;
                                        time.step(3);
                                        target.captureSession = (CaptureSession) time.operand;
                                        i1 = i2;
                                        continue;
                                    }
                                case -7:
                                    {
                                        time.register = 6;
                                        try {
                                            time.step(2);
                                        } catch (Throwable e2) {
                                            e1 = e2;
                                            break;
                                        }
                                        time.step(3);
                                        Activity activity = (Activity) time.operand;
                                        time.step(3);
                                        CaptureCallback callback = (CaptureCallback) time.operand;
                                        time.step(3);
                                        FingerDetectionMode mode = (FingerDetectionMode) time.operand;
                                        time.step(12);
                                        boolean z = time.result != 0;
                                        time.step(12);
                                        boolean z1 = time.result != 0;
                                        time.step(12);
                                        boolean z2 = time.result != 0;
                                        // FingerCaptureHelper gets the three operands and three
                                        // flags in the order they were read, and is handed back to
                                        // the frame through stackValue and step(22).
                                        time.stackValue = new FingerCaptureHelper(activity,
                                                callback, mode, z, z1, z2);
                                        time.step(22);
                                        i1 = i2;
                                        continue;
                                    }
                                case -6:
                                    {
                                        time.register = 1;
                                        time.step(2);
                                        time.step(3);
                                        // The target's isCapturing flag goes back to the frame as
                                        // 1 or 0.
                                        time.register = ((FingerActivity) time.operand).isCapturing ? 1 : 0;
                                        time.step(8);
                                        i1 = i2;
                                        continue;
                                    }
                                case -5:
                                    {
                                        time.register = 1;
                                        time.step(2);
                                        time.step(3);
                                        // isSdkReady goes back the same way, as 1 or 0.
                                        time.register = ((IdentySdk) time.operand).isSdkReady() ? 1 : 0;
                                        time.step(8);
                                        i1 = i2;
                                        continue;
                                    }
                                case -4:
                                    {
                                        // The IdentySdk instance is handed to the frame through
                                        // stackValue and step(22), the same return path used by -3
                                        // and -7.
                                        time.stackValue = IdentySdk.getInstance();
                                        time.step(22);
                                        i1 = i2;
                                        continue;
                                    }
                                case -3:
                                    {
                                        time.register = 1;
                                        try {
                                            time.step(2);
                                        } catch (Throwable e2) {
                                            e1 = e2;
                                            break;
                                        }
                                        time.step(3);
                                        time.stackValue = ((FingerActivity) time.operand).detectionMode;
                                        time.step(22);
                                        i1 = i2;
                                        continue;
                                    }
                                case -2:
                                    {
                                        time.register = 2;
                                        time.step(2);
                                        time.step(3);
                                        // superOnSetup runs FingerActivity's initCapture; calling
                                        // initCapture on the target would enter this override
                                        // again.
                                        FingerActivity target = (FingerActivity) time.operand;
                                        time.step(3);
                                        Bundle state = (Bundle) time.operand;
                                        ((Capture4FActivity) target).superOnSetup(state);
                                        i1 = i2;
                                        continue;
                                    }
                                case -1:
                                    i1 = 21;
                                    continue;
                                default:
                                    i1 = i2;
                                    continue;
                            }
                        } catch (Throwable e2) {
                            e1 = e2;
                        }
                        // e1 is handed back to the frame only when it is an instance of the
                        // decoded class and i2 lies in 4 to 7, 8 to 10, 11 to 12 or 13 to 19; all
                        // four tests decode the same name, so together they cover 4 to 19, and
                        // other failures propagate.
                        int secure1 = secureValue;
                        byte b2 = (byte) (secure1 & 0x3e);
                        short s4 = (short) (b2 & 0x53);
                        Object[] os3 = new Object[1];
                        decodeString(b2, s4, (byte) (s4 | 0x4c), os3);
                        if (!Class.forName((String) os3[0]).isInstance(e1) || i2 < 4 || i2 > 7) {
                            byte b3 = (byte) (secure1 & 0x3e);
                            short s5 = (short) (b3 & 0x53);
                            byte b4 = (byte) (s5 | 0x4c);
                            Object[] os4 = new Object[1];
                            decodeString(b3, s5, b4, os4);
                            if (!Class.forName((String) os4[0]).isInstance(e1) || i2 < 8 || i2 > 10) {
                                byte b5 = (byte) (secure1 & 0x3e);
                                short s6 = (short) (b5 & 0x53);
                                byte b6 = (byte) (s6 | 0x4c);
                                Object[] os5 = new Object[1];
                                decodeString(b5, s6, b6, os5);
                                if (!Class.forName((String) os5[0]).isInstance(e1) || i2 < 11 || i2 > 12) {
                                    byte b7 = (byte) (secure1 & 0x3e);
                                    short s7 = (short) (b7 & 0x53);
                                    byte b8 = (byte) (s7 | 0x4c);
                                    Object[] os6 = new Object[1];
                                    decodeString(b7, s7, b8, os6);
                                    if (!Class.forName((String) os6[0]).isInstance(e1) || i2 < 13 || i2 > 19) {
                                        throw e1;
                                    }
                                }
                            }
                        }
                        // A handled exception goes to the frame through stackValue and step(20),
                        // and execution resumes at instruction 19.
                        time.stackValue = e1;
                        time.step(20);
                        i1 = 19;
                    }
                }
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // The instruction stream is run through the frame interpreter.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Same setup as initCapture, except that the receiver string uses secureValue & 0x3a0 =
        // 0xa0 (160) as its second offset and errorBytes[0] as its third.
        try {
            VmFrame time = new VmFrame(this, savedInstanceState);
            byte[] errors = errorBytes;
            byte b = (byte) errors[51];
            int secure = secureValue;
            byte b1 = (byte) errors[0];
            Object[] os = new Object[1];
            decodeString(b, (short) (secure & 0x3a0), b1, os);
            String s = (String) os[0];
            byte b2 = (byte) errors[143];
            short s1 = (short) errors[2];
            Object[] os1 = new Object[1];
            decodeString(b2, s1, (byte) (secure & 0x170), os1);
            String s2 = (String) os1[0];
            Throwable e;
            l1: {
                Object[] os2;
                try {
                    Object[] os3 = {s2};
                    short s3 = (short) -errors[135];
                    Object[] os4 = new Object[1];
                    decodeString((byte) (secure & 0x3e), s3, (byte) (secure & 0x161), os4);
                    Class<?> c = Class.forName((String) os4[0]);
                    Object[] os5 = new Object[1];
                    decodeString((byte) (secure & 0x147), (short) (secure & 0x3b1), (byte) (secure & 0x16c), os5);
                    String s4 = (String) os5[0];
                    Class[] cs = new Class[1];
                    short s5 = (short) -errors[135];
                    Object[] os6 = new Object[1];
                    decodeString((byte) (secure & 0x3e), s5, (byte) (secure & 0x161), os6);
                    cs[0] = Class.forName((String) os6[0]);
                    os2 = (Object[]) c.getMethod(s4, cs).invoke(s, os3);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                int[] is = new int[os2.length];
                int i = 0;
                while (true) {
                    if (i < os2.length) {
                        Object o = os2[i];
                        int intValue;
                        try {
                            Object[] os3 = {o};
                            int secure1 = secureValue;
                            byte[] errors1 = errorBytes;
                            short s3 = (short) errors1[2];
                            Object[] os4 = new Object[1];
                            decodeString((byte) (secure1 & 0x3e), s3, (byte) (secure1 & 0x160), os4);
                            Class<?> c = Class.forName((String) os4[0]);
                            Object[] os5 = new Object[1];
                            decodeString((byte) (secure1 & 0x14a), (short) (secure1 & 0x3ad), (byte) (secure1 & 0x16a),
                                    os5);
                            String s4 = (String) os5[0];
                            Class[] cs = new Class[1];
                            short s5 = (short) -errors1[135];
                            Object[] os6 = new Object[1];
                            decodeString((byte) (secure1 & 0x3e), s5, (byte) (secure1 & 0x161), os6);
                            cs[0] = Class.forName((String) os6[0]);
                            // Both reflective calls share one try here, so a failure in either
                            // leaves the conversion loop through e.
                            Object o1 = c.getMethod(s4, cs).invoke(null, os3);
                            short s6 = (short) errors1[2];
                            Object[] os7 = new Object[1];
                            decodeString((byte) (secure1 & 0x3e), s6, (byte) (secure1 & 0x160), os7);
                            Class<?> c1 = Class.forName((String) os7[0]);
                            Object[] os8 = new Object[1];
                            decodeString((byte) (secure1 & 0x3d), (short) (secure1 & 0x3a7), (byte) (secure1 & 0x169),
                                    os8);
                            intValue = (Integer) c1.getMethod((String) os8[0], null).invoke(o1, null);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        is[i] = intValue;
                        i++;
                        continue;
                    }
                    int i1 = 0;
                    while (true) {
                        int i2 = i1 + 1;
                        Throwable e1;
                        try {
                            int opcode = time.step(is[i1]);
                            // i1 is preset to 18 before the switch, so a case that continues
                            // without assigning it, opcode -8 when result is 0, jumps to
                            // instruction 18.
                            i1 = 18;
                            switch (opcode) {
                                // Plain jumps in this list: -14 to 27, -10 to 28, -9 to 30, -4 to
                                // 10, -3 to 8 and -1 to 5.
                                case -14:
                                    i1 = 27;
                                    continue;
                                case -13:
                                    {
                                        // step(17) is compared with 18: any other result jumps to
                                        // 1, and 18 jumps to 20.
                                        time.step(17);
                                        if (time.result != 18) {
                                            i1 = 1;
                                            continue;
                                        }
                                        i1 = 20;
                                        continue;
                                    }
                                case -12:
                                    {
                                        time.register = 1;
                                        time.step(2);
                                        time.step(3);
                                        // The operand's hashCode goes back to the frame through
                                        // register and step(8).
                                        time.register = time.operand.hashCode();
                                        time.step(8);
                                        i1 = i2;
                                        continue;
                                    }
                                case -11:
                                    {
                                        // -11 throws the operand read by step(15); the catch below
                                        // treats it like any other failure of that instruction.
                                        time.step(15);
                                        throw (Throwable) time.operand;
                                    }
                                case -10:
                                    i1 = 28;
                                    continue;
                                case -9:
                                    i1 = 30;
                                    continue;
                                case -8:
                                    {
                                        time.step(13);
                                        if (time.result == 0) {
                                            continue;
                                        }
                                        i1 = i2;
                                        continue;
                                    }
                                case -7:
                                    {
                                        time.register = 1;
                                        try {
                                            time.step(2);
                                        } catch (Throwable e2) {
                                            e1 = e2;
                                            break;
                                        }
                                        time.step(12);
                                        // As in initCapture, a value from the frame replaces
                                        // titleMarginState directly.
                                        titleMarginState = time.result;
                                        i1 = i2;
                                        continue;
                                    }
                                case -6:
                                    {
                                        time.register = trackDrawableState;
                                        time.step(8);
                                        i1 = i2;
                                        continue;
                                    }
                                case -5:
                                    // -5 is the only normal exit from this loop.
                                    return;
                                case -4:
                                    i1 = 10;
                                    continue;
                                case -3:
                                    i1 = 8;
                                    continue;
                                case -2:
                                    {
                                        try {
                                            time.register = 2;
                                            time.step(2);
                                        } catch (Throwable e2) {
                                            e1 = e2;
                                            break;
                                        }
                                        time.step(3);
                                        // superOnCreate runs FingerActivity's onCreate with the
                                        // Bundle operand, for the same reason superOnSetup exists.
                                        FingerActivity target = (FingerActivity) time.operand;
                                        time.step(3);
                                        Bundle state = (Bundle) time.operand;
                                        ((Capture4FActivity) target).superOnCreate(state);
                                        i1 = i2;
                                        continue;
                                    }
                                case -1:
                                    i1 = 5;
                                    continue;
                                default:
                                    i1 = i2;
                                    continue;
                            }
                        } catch (Throwable e2) {
                            e1 = e2;
                        }
                        // Only failures whose i2 is 23 to 27 are handled, with no type check; they
                        // go to the frame through stackValue and step(20) and execution resumes at
                        // 19, while others propagate.
                        if (i2 < 23 || i2 > 27) {
                            throw e1;
                        }
                        i1 = 19;
                        time.stackValue = e1;
                        time.step(20);
                    }
                }
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rebuilds a string from decryptKeyA, starting at the given offsets.
    private static void decodeKeyAString(byte b, byte b1, byte b2, Object[] os) {
        // Same running-sum scheme as decodeString with other constants: 19 - b2 bytes, starting at
        // 115 - b1 and adding decryptKeyA[b + 4], [b + 5] and so on, minus 6 each time; b2 = 10
        // gives nine chars.
        byte[] bs = decryptKeyA;
        int i = b + 4;
        int i1 = 19 - b2;
        int i2 = 115 - b1;
        byte[] bs1 = new byte[i1];
        int i3;
        if (bs == null) {
            int i4 = i;
            i++;
            i2 = i4 + i1 - 6;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            bs1[i3] = (byte) i2;
            if (i4 == i1) {
                os[0] = new String(bs1, 0);
                return;
            }
            byte b3 = bs[i];
            i++;
            i2 = i2 + b3 - 6;
            i3 = i4;
        }
    }

    // Rebuilds a string from decryptKeyB, starting at the given offsets.
    private static void decodeKeyBString(byte b, short s, int i, Object[] os) {
        // Builds b * 4 + 1 bytes: the first is 100 - i and each later one adds the next
        // decryptKeyB entry, read from index 4 - s * 4 upward with nothing subtracted; b = 2 and s
        // = 0 give nine bytes using entries 4 through 11.
        byte[] bs = decryptKeyB;
        int i1 = b * 4 + 1;
        int i2 = 4 - s * 4;
        int i3 = 100 - i;
        byte[] bs1 = new byte[i1];
        int i4 = i1 - 1;
        int i5;
        if (bs == null) {
            int i6 = i2;
            i5 = 0;
            i2++;
            i3 = i4 + i6;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i3;
            // The loop stops right after writing index i4, so one fewer table entry is read than
            // bytes are written, as in the other two decoders.
            if (i5 == i4) {
                os[0] = new String(bs1, 0);
                return;
            }
            i5++;
            byte b1 = bs[i2];
            i2++;
            i3 += b1;
        }
    }

    /**
     * Installs decodeKeyAString's table and sets notesUri, which attachBaseContext masks with
     * 0x60.
     */
    static void initKeyA() {
        decryptKeyA = new byte[]{};
        notesUri = 188;
    }

    /**
     * Installs decodeKeyBString's table and sets keyBSeed to 213.
     */
    static void initKeyB() {
        decryptKeyB = new byte[]{};
        keyBSeed = 213;
    }

    /**
     * T is inferred at each call site, where throw sneakyThrow(x) makes it RuntimeException, so a
     * checked Throwable passes without a throws clause; the method always throws and never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives interpreter opcode -2 in initCapture a way to reach FingerActivity.initCapture;
     * calling initCapture directly would dispatch to this class's override again.
     */
    private void superOnSetup(Bundle state) {
        super.initCapture(state);
    }

    /**
     * Gives interpreter opcode -2 in onCreate a way to reach FingerActivity.onCreate without
     * re-entering this class's override.
     */
    private void superOnCreate(Bundle state) {
        super.onCreate(state);
    }
}
