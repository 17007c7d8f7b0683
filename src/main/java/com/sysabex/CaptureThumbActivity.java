/*
 * Runs a thumb-only capture screen on top of FingerActivity. onCreate and initCapture each
 * reflectively split a decoded string into elements and turn each element into an int. They then
 * step through those ints with a FlowInterpreter, whose negative result codes drive jumps, value
 * transfers and calls into the parent's onCreate and initCapture. The same interpreter also builds
 * and installs a ThumbCaptureSession. attachBaseContext builds two result arrays through
 * ClassTable-loaded classes, either reusing arrays stored in static fields or rebuilding them, and
 * hands them to enableGImage and setX. onCaptureComplete records the finished session with
 * IdentySdk and then shows a prints dialog, shows a confirm dialog, moves on, or calls
 * FingerActivity.dispatchCall. Strings for reflection are rebuilt at run time by three table
 * decoders, and shared static counters are stepped mod 128 to pick branches.
 */
package com.sysabex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Specializes FingerActivity for a single-thumb flow. Every field here is static, so counter steps
 * taken by one instance change branch choices made later by any other instance in the same
 * process.
 */
public class CaptureThumbActivity extends FingerActivity {
    // Encoded tables used by the string decoders below.
    private static byte[] fieldNameData = null;
    /**
     * Set to 226 by initFieldNameData. Callers use fieldNameMask & 0x38 as the offset argument of
     * decodeFieldName; for 226 (binary 11100010) the mask keeps bits 3 to 5 and leaves binary
     * 00100000, which is 32.
     */
    private static int fieldNameMask;
    /**
     * Read by decodeMethodName only after its first output byte, so callers asking for a one-byte
     * result, as every caller here does, never index it.
     */
    private static byte[] methodNameData;
    private static int methodNameSeed;
    /**
     * Read by decodeString, and also indexed directly by onCaptureComplete, initCapture and
     * onCreate to choose seeds, lengths and offsets. Its contents therefore fix the arguments of
     * later decodes as well as their output.
     */
    private static byte[] stringData;
    private static int stringSeed;
    // Counters driving the opaque branch conditions.
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Stepped the same way as the decode counters by most methods here. The interpreter cases in
     * initCapture and onCreate also overwrite them with values pulled from the FlowInterpreter, so
     * after those cases their range depends on what the interpreter yields.
     */
    private static int stateFlagA;
    private static int stateFlagB;
    /**
     * Source characters for decodeChars, read from its offset argument onward; the static block
     * sets it to an empty array.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged into the per-character transform of decodeChars, together with the
     * character position and the key argument.
     */
    private static long charKey;

    static {
        // The table fields get their real contents only from the init methods called below.
        // fieldNameMask is zeroed here and then set to 226 by initFieldNameData, so the final
        // value comes from that call.
        fieldNameMask = 0;
        methodNameData = null;
        stringData = null;
        // These init calls must finish before any decoder runs. The static block completes before
        // any static method or instance of the class is used, so every decode sees the initialized
        // tables.
        initMethodNameData();
        decodeCounterA = 0;
        decodeCounterB = 1;
        initFieldNameData();
        initStringData();
        stateFlagA = 0;
        stateFlagB = 1;
        encodedChars = new char[]{};
        charKey = -2339388096122593540L;
    }

    /**
     * Finishes a capture round in a fixed order: the parent's handling, then recording with
     * IdentySdk, then one of four follow-ups chosen by SDK settings.
     */
    @Override
    public void onCaptureComplete(HashMap<Pair<Hand, Finger>, FingerCapture> results,
            HashMap<Pair<Hand, Finger>, FingerCapture> otherResults, Bitmap bitmap, boolean success,
            boolean forceFinish) {
        // The outer try exists so that any Throwable, checked or not, leaves through rethrow
        // without the method having to declare it.
        try {
            // The parent's handling runs before any early return, so a failed or non-matching
            // capture still gets the base behaviour.
            super.onCaptureComplete(results, otherResults, bitmap, success, forceFinish);
            if (!success) {
                // A failed capture only steps the shared counter before returning; for example,
                // stateFlagB 1 gives 24, which becomes stateFlagA.
                int i = stateFlagB + 23;
                stateFlagA = i % 128;
                int i1 = i % 2;
                return;
            }
            // When matching is off, nothing is recorded and no dialog is shown.
            if (!matchingEnabled) {
                return;
            }
            // Recording is wrapped in an empty catch, so an error while gathering or sending
            // session data does not stop the dialog or next-step handling below.
            try {
                // complete() runs before the session's times, attempts and image bytes are read,
                // so the values read afterwards come from the finished session.
                this.captureSession.complete();
                IdentySdk instance = IdentySdk.getInstance();
                FingerDetectionMode mode = this.detectionMode;
                long startTime = this.captureSession.detectionTime;
                long endTime = this.captureSession.captureTime;
                int attempts = this.captureSession.attempts;
                byte[] imageData = this.captureSession.getImageBytes();
                CaptureSession session = this.captureSession;
                // Passes detectionTime and captureTime separately, a zero long, the attempt count
                // and the image bytes. The total time argument is processingTime + captureTime of
                // the same session; for example, 120 and 80 give 200.
                instance.recordCapture(mode, results, startTime, endTime, 0L, attempts, imageData,
                        session.processingTime + session.captureTime, this.captureSession.options,
                        this.captureSession.allowHandChange, this.captureSession.resume);
            } catch (Exception e) {}
            Exception e;
            try {
                // When printed results are to be shown, the dialog is built inside a Runnable
                // posted to the UI thread, and this method returns right after posting without
                // waiting for it.
                if (IdentySdk.getInstance().isDisplayPrints()) {
                    // Holds this under another name because, inside the anonymous Runnable, this
                    // refers to the Runnable rather than the activity.
                    CaptureThumbActivity activity = this;
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // The active flag is tested when the Runnable runs, not when it is
                            // posted, so a screen that became inactive in between gets no dialog.
                            if (FingerActivity.active) {
                                // Picks the thumb capture for the hand of the current detection
                                // mode from results. HashMap.get gives null when that key is
                                // absent, and that null is what the dialog then receives.
                                activity.resultDialog = new com.sysabex.ui.dialogs.PrintsDialog(activity,
                                        results.get(new Pair<>(activity.detectionMode.getHand(),
                                        Finger.THUMB)), activity.resultListener);
                                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                params.copyFrom(activity.resultDialog.getWindow().getAttributes());
                                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                                activity.resultDialog.show();
                            }
                        }
                    });
                    // Returning here keeps the ready and move-next branches below from also
                    // running when prints are displayed.
                    return;
                }
                // When the SDK reports ready and the screen is active, a ConfirmDialog is created
                // and stored in resultDialog. A no-arg method found through a decoded class and
                // method name is then invoked on it. Either way the method returns without moving
                // on.
                if ((IdentySdk.getInstance().isReady() ? 1 : 0) == 1) {
                    if (FingerActivity.active) {
                        com.sysabex.ui.dialogs.ConfirmDialog dialog = (com.sysabex.ui.dialogs.ConfirmDialog) (resultDialog = new com.sysabex.ui.dialogs.ConfirmDialog(this,
                                resultListener));
                        try {
                            byte[] data = stringData;
                            byte b = (byte) -data[137];
                            short s = (short) data[1];
                            Object[] os = new Object[1];
                            decodeString(b, s, (short) (s | 0x6c), os);
                            Class<?> c = Class.forName((String) os[0]);
                            short s1 = (short) data[9];
                            Object[] os1 = new Object[1];
                            decodeString((byte) 71, s1, (short) 122, os1);
                            c.getMethod((String) os1[0], null).invoke(dialog, null);
                            return;
                        } catch (Throwable e1) {
                            // Method.invoke wraps the called method's exception in an
                            // InvocationTargetException, and this unwraps it. A rethrown Exception
                            // is caught by the handler below and dropped; an Error reaches the
                            // outer handler.
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    return;
                }
                // With the move-next dialog turned off, the flow advances at once through
                // moveNext. With it turned on, execution falls through to the dispatchCall below.
                if ((IdentySdk.getInstance().isDisplayMoveNextDialog() ? 1 : 0) != 1) {
                    moveNext();
                    return;
                }
            } catch (Exception e1) {
                e = e1;
                return;
            }
            // The counter parity picks between two identical dispatchCall calls, so the outcome
            // does not depend on it.
            int i = stateFlagA + 77;
            stateFlagB = i % 128;
            int i1 = i % 2;
            try {
                if (i1 != 0) {
                    // Passes this with two fixed ints and the identity hash of this, obtained by
                    // invoking System.identityHashCode reflectively.
                    FingerActivity.dispatchCall(new Object[]{this}, -1427316646, 1427316652,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    return;
                }
                FingerActivity.dispatchCall(new Object[]{this}, -1427316646, 1427316652,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
            } catch (Exception e1) {
                e = e1;
                return;
            }
            try {
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Exception e1) {
                    e = e1;
                }
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds two result arrays in sequence after attaching the base context. Each array is either
     * reused from a static field, if a stored long shows it is recent enough, or rebuilt and
     * stored. The arrays are then checked and passed to enableGImage and setX. The labeled blocks
     * act as forward jumps: break l1 goes to the cause unwrapping at the end, break l2 to the
     * checks on the first array, break l3 to the rebuild of the first array, and break l4 to a
     * RuntimeException.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            // The base context is attached before any later step passes this into reflective calls
            // that may use it as a Context.
            super.attachBaseContext(context);
            // The counter parity chooses between two sets of loadClass arguments for reading the
            // stored long.
            int i = stateFlagB + 119;
            stateFlagA = i % 128;
            int i1 = i % 2;
            Throwable e;
            l1: {
                Object[] os;
                l2: {
                    l3: {
                        l4: {
                            long l;
                            Exception e1;
                            l5: {
                                try {
                                    if ((i1 != 0 ? 1 : 0) != 1) {
                                        Class c = (Class) com.guard.runtime.loader.ClassTable.loadClass(TextUtils.indexOf("", "") + 461,
                                                Gravity.getAbsoluteGravity(0, 0) + 19, (char) (Color.alpha(0) + 60441));
                                        byte b = (byte) (fieldNameMask & 0x38);
                                        byte b1 = (byte) -fieldNameData[22];
                                        Object[] os1 = new Object[1];
                                        decodeFieldName(b, b1, (byte) b1, os1);
                                        // Reads a stored long from a static field whose name comes
                                        // from decodeFieldName. A value of -1 means nothing is
                                        // stored and jumps to the rebuild path at l3; any other
                                        // value goes on to the recency test.
                                        l = c.getField((String) os1[0]).getLong(null);
                                        if (l != -1L) {
                                            break l5;
                                        }
                                        break l3;
                                    }
                                    int i2 = (ViewConfiguration.getEdgeSlop() >> 16) + 461;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class c = (Class) com.guard.runtime.loader.ClassTable.loadClass(i2,
                                            18
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (char) (60441 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                                    byte b = (byte) (fieldNameMask & 0x38);
                                    byte b1 = (byte) -fieldNameData[22];
                                    Object[] os1 = new Object[1];
                                    decodeFieldName(b, b1, (byte) b1, os1);
                                    l = c.getField((String) os1[0]).getLong(null);
                                } catch (Exception e2) {
                                    e1 = e2;
                                    break l4;
                                }
                                int i2;
                                try {
                                    try {
                                        int i3 = 33 / 0;
                                        i2 = l != -1L ? 18 : 80;
                                    } catch (Exception e2) {
                                        e1 = e2;
                                        break l4;
                                    }
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                                if (i2 != 18) {
                                    break l3;
                                }
                            }
                            // Recency test: the stored long plus 1917 is compared with the long
                            // returned by a decoded static no-arg method. When the sum is smaller,
                            // the stored array is treated as out of date and rebuilt.
                            try {
                                float length = PointF.length(0.0F, 0.0F);
                                char c = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                int i2 = ExpandableListView.getPackedPositionChild(0L) + 23;
                                int alpha = Color.alpha(0);
                                Object[] os1 = new Object[1];
                                decodeChars(c, i2, alpha, os1);
                                Class<?> c1 = Class.forName((String) os1[0]);
                                char c2 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 57298);
                                int i3 = View.resolveSizeAndState(0, 0, 0) + 15;
                                int i4 = TextUtils.lastIndexOf("", '0') + 23;
                                Object[] os2 = new Object[1];
                                decodeChars(c2, i3, i4, os2);
                                // Example: a stored value of 10000 gives 11917. A current value of
                                // 11918 forces a rebuild, while 11917 or less keeps the stored
                                // array.
                                if (l + 1917L < ((Long) c1.getDeclaredMethod((String) os2[0]).invoke(null)).longValue()) {
                                    break l3;
                                }
                            } catch (Exception e2) {
                                // Reflective failures in the recency test also end in the
                                // RuntimeException at the l4 exit.
                                e1 = e2;
                                break l4;
                            }
                            int i2 = 461 - TextUtils.getOffsetAfter("", 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class c = (Class) com.guard.runtime.loader.ClassTable.loadClass(i2,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19,
                                    (char) (60441 - View.getDefaultSize(0, 0)));
                            byte[] bs = fieldNameData;
                            byte b = (byte) (bs[26] - 1);
                            byte b1 = (byte) b;
                            Object[] os1 = new Object[1];
                            decodeFieldName(b, b1, (byte) b1, os1);
                            // Reuse path: reads the stored array from the static field named by
                            // decodeFieldName(bs[26] - 1, ...). The rebuild path writes that same
                            // field name at its own store step.
                            Object o = c.getField((String) os1[0]).get(null);
                            try {
                                Object[] os2 = new Object[2];
                                os2[1] = 0;
                                os2[0] = 962211456;
                                // methodCache is keyed by int. On a miss, the class comes from
                                // ClassTable.loadClass, the method is found by a decoded name and
                                // stored, so later calls skip the lookup. Key -982575505 is also
                                // filled at two later sites with the same (int, int) signature,
                                // and whichever runs first fills it.
                                Object o1 = com.guard.runtime.loader.ClassTable.methodCache.get(-982575505);
                                if (o1 == null) {
                                    Class c1 = (Class) com.guard.runtime.loader.ClassTable.loadClass(461 - Color.alpha(0),
                                            TextUtils.getOffsetBefore("", 0) + 19,
                                            (char) (60441 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                                    byte b2 = (byte) (fieldNameMask & 0x38);
                                    byte b3 = (byte) -bs[22];
                                    Object[] os3 = new Object[1];
                                    decodeFieldName(b2, b3, (byte) b3, os3);
                                    o1 = c1.getMethod((String) os3[0], int.class, int.class);
                                    com.guard.runtime.loader.ClassTable.methodCache.put(-982575505, o1);
                                }
                                // The cached method turns (962211456, 0) into an int selector,
                                // which enableGImage then takes along with the stored object to
                                // give the first result array os.
                                int intValue = (Integer) ((Method) o1).invoke(null, os2);
                                Object[] os3 = new Object[2];
                                os3[1] = intValue;
                                os3[0] = o;
                                Object o2 = com.guard.runtime.loader.ClassTable.methodCache.get(1210340764);
                                if (o2 == null) {
                                    int i3 = -16774665 - Color.rgb(0, 0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    o2 = ((Class) com.guard.runtime.loader.ClassTable.loadClass(i3,
                                            38
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                            .getMethod("enableGImage", Object[].class, int.class);
                                    com.guard.runtime.loader.ClassTable.methodCache.put(1210340764, o2);
                                }
                                os = (Object[]) ((Method) o2).invoke(null, os3);
                            } catch (Throwable e2) {
                                e = e2;
                                break l1;
                            }
                            // Steps the counter before jumping past the rebuild path to the checks
                            // at l2.
                            int i3 = stateFlagB + 121;
                            stateFlagA = i3 % 128;
                            int i4 = i3 % 2;
                            break l2;
                        }
                        // Target of l4: every failure in the read and recency steps ends here as a
                        // plain RuntimeException.
                        throw new RuntimeException();
                    }
                    // Rebuild path: a decoded static method taking an Object is invoked with this
                    // to give an int. That int, followed by 0 and 962211456, is then passed to a
                    // cached three-int method that returns the first result array.
                    char c = (char) (65117 - TextUtils.indexOf("", ""));
                    int i2 = 16 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 37;
                    Object[] os1 = new Object[1];
                    decodeChars(c, i2, i3, os1);
                    Class<?> c1 = Class.forName((String) os1[0]);
                    char c2 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int i4 = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                    int i5 = 53 - TextUtils.indexOf("", "", 0, 0);
                    Object[] os2 = new Object[1];
                    decodeChars(c2, i4, i5, os2);
                    int intValue = ((Integer) c1.getMethod((String) os2[0], Object.class).invoke(null, this)).intValue();
                    try {
                        Object[] os3 = new Object[3];
                        os3[2] = 962211456;
                        os3[1] = 0;
                        os3[0] = intValue;
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(-1706173866);
                        if (o == null) {
                            int i6 = 461 - (android.os.Process.myPid() >> 22);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class c3 = (Class) com.guard.runtime.loader.ClassTable.loadClass(i6,
                                    19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 60442));
                            byte b = (byte) (fieldNameMask & 0x38);
                            byte b1 = (byte) -fieldNameData[22];
                            Object[] os4 = new Object[1];
                            decodeFieldName(b, b1, (byte) b1, os4);
                            o = c3.getMethod((String) os4[0], int.class, int.class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-1706173866, o);
                        }
                        os = (Object[]) ((Method) o).invoke(null, os3);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    int i6 = 461 - Color.alpha(0);
                    float length = PointF.length(0.0F, 0.0F);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class c3 = (Class) com.guard.runtime.loader.ClassTable.loadClass(i6,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19,
                            (char) (60442 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                    byte[] bs = fieldNameData;
                    byte b = (byte) (bs[26] - 1);
                    byte b1 = (byte) b;
                    Object[] os3 = new Object[1];
                    decodeFieldName(b, b1, (byte) b1, os3);
                    // Stores the fresh array in the field the reuse path reads. The long stored
                    // below goes into the field the first read takes its value from, because both
                    // use the same decodeFieldName arguments. A later attach that passes the
                    // recency test can then reuse the array.
                    c3.getField((String) os3[0]).set(null, os);
                    long longValue;
                    try {
                        char c4 = (char) TextUtils.indexOf("", "", 0, 0);
                        int i7 = 22 - KeyEvent.normalizeMetaState(0);
                        int i8 = TextUtils.lastIndexOf("", '0', 0) + 1;
                        Object[] os4 = new Object[1];
                        decodeChars(c4, i7, i8, os4);
                        Class<?> c5 = Class.forName((String) os4[0]);
                        char c6 = (char) (57298 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        int i9 = 14 - TextUtils.indexOf("", '0');
                        int i10 = (KeyEvent.getMaxKeyCode() >> 16) + 22;
                        Object[] os5 = new Object[1];
                        decodeChars(c6, i9, i10, os5);
                        longValue = ((Long) c5.getDeclaredMethod((String) os5[0]).invoke(null)).longValue();
                    } catch (Exception e1) {
                        // A failure while getting the current long is also turned into a plain
                        // RuntimeException.
                        throw new RuntimeException();
                    }
                    // The long is boxed because Field.set takes an Object; the first read takes
                    // the value back with getLong.
                    Long l = longValue;
                    int i7 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 461;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class c4 = (Class) com.guard.runtime.loader.ClassTable.loadClass(i7,
                            19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) (60440 - (byte) KeyEvent.getModifierMetaStateMask()));
                    byte b2 = (byte) (fieldNameMask & 0x38);
                    byte b3 = (byte) -bs[22];
                    Object[] os4 = new Object[1];
                    decodeFieldName(b2, b3, (byte) b3, os4);
                    c4.getField((String) os4[0]).set(null, l);
                }
                // The first array must hold int arrays at indexes 0, 1 and 9, and the first
                // elements of 0 and 1 pick the branch. Both branches pass os[9][0] and 0 through
                // the (int, int) method and then call enableGImage with the array and that result.
                // A missing element or a wrong type raises an exception that leaves through the
                // outer handler.
                int i2 = ((int[]) os[1])[0];
                int i3 = ((int[]) os[0])[0];
                if ((i3 == i2 ? 4 : 40) != 40) {
                    int i4 = ((int[]) os[9])[0];
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = 0;
                        os1[0] = i4;
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(-982575505);
                        if (o == null) {
                            Class c = (Class) com.guard.runtime.loader.ClassTable.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                    + 462, (android.os.Process.myPid() >> 22) + 19,
                                    (char) (TextUtils.indexOf("", '0', 0) + 60442));
                            byte b = (byte) (fieldNameMask & 0x38);
                            byte b1 = (byte) -fieldNameData[22];
                            Object[] os2 = new Object[1];
                            decodeFieldName(b, b1, (byte) b1, os2);
                            o = c.getMethod((String) os2[0], int.class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-982575505, o);
                        }
                        int intValue = (Integer) ((Method) o).invoke(null, os1);
                        Object[] os2 = new Object[2];
                        os2[1] = intValue;
                        os2[0] = os;
                        Object o1 = com.guard.runtime.loader.ClassTable.methodCache.get(1210340764);
                        if (o1 == null) {
                            int i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 2552;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            o1 = ((Class) com.guard.runtime.loader.ClassTable.loadClass(i5,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 37, (char) ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("enableGImage", Object[].class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(1210340764, o1);
                        }
                        ((Method) o1).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                } else {
                    List list = new ArrayList<>();
                    list.add((String) os[2]);
                    list.add((String) os[3]);
                    list.add((String) os[4]);
                    list.add((String) os[5]);
                    list.add((String) os[6]);
                    list.add((String) os[7]);
                    list.add((String) os[8]);
                    Toast.makeText(null, i3 / ((i3 - 1) * i3 % 2), 0).show();
                    // The same enableGImage step as in the first branch runs here, so the array is
                    // handed on whichever way the comparison went.
                    int i4 = ((int[]) os[9])[0];
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = 0;
                        os1[0] = i4;
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(-982575505);
                        if (o == null) {
                            Class c = (Class) com.guard.runtime.loader.ClassTable.loadClass((android.os.Process.getThreadPriority(0) + 20
                                    >> 6) + 461, ImageFormat.getBitsPerPixel(0) + 20,
                                    (char) (60441 - (ViewConfiguration.getTouchSlop() >> 8)));
                            byte b = (byte) (fieldNameMask & 0x38);
                            byte b1 = (byte) -fieldNameData[22];
                            Object[] os2 = new Object[1];
                            decodeFieldName(b, b1, (byte) b1, os2);
                            o = c.getMethod((String) os2[0], int.class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-982575505, o);
                        }
                        int intValue = (Integer) ((Method) o).invoke(null, os1);
                        Object[] os2 = new Object[2];
                        os2[1] = intValue;
                        os2[0] = os;
                        Object o1 = com.guard.runtime.loader.ClassTable.methodCache.get(1210340764);
                        if (o1 == null) {
                            int i5 = 2551 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int i6 = 36 - TextUtils.indexOf("", '0');
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            o1 = ((Class) com.guard.runtime.loader.ClassTable.loadClass(i5, i6,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                    .getMethod("enableGImage", Object[].class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(1210340764, o1);
                        }
                        ((Method) o1).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                }
                // Second stage, built the same way for the array os1 with its own pair of fields.
                // The long is read through decodeFieldName(18, bs[26], bs[23]) and the array
                // through decodeFieldName(35, -bs[22], bs[23]). The block labels l6, l7 and l8
                // serve as jumps to the checks, to the rebuild and past the store step.
                byte[] bs;
                Object[] os1;
                l6: {
                    byte b;
                    l7: {
                        long l;
                        long longValue;
                        try {
                            int i4 = 633 - AndroidCharacter.getMirror('0');
                            int i5 = 27 - TextUtils.indexOf("", "", 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class c = (Class) com.guard.runtime.loader.ClassTable.loadClass(i4, i5,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                            // b is kept at 18 so that the long written at the end of the rebuild
                            // path is decoded with the same arguments as this read.
                            b = (byte) 18;
                            bs = fieldNameData;
                            byte b1 = (byte) bs[26];
                            byte b2 = (byte) bs[23];
                            Object[] os2 = new Object[1];
                            decodeFieldName(b, b1, b2, os2);
                            long l1 = c.getField((String) os2[0]).getLong(null);
                            // -1 means no stored value and sends control straight to the rebuild
                            // at the end of l7.
                            if (l1 == -1L) {
                                break l7;
                            }
                            // Here the margin is 1964, and the stored array is reused only while
                            // the stored value plus 1964 is at least the current long. Example: a
                            // stored 5000 gives 6964; a current 6964 keeps the array, 6965
                            // rebuilds it.
                            l = l1 + 1964L;
                            char c1 = (char) TextUtils.getOffsetBefore("", 0);
                            int i6 = 21 - TextUtils.lastIndexOf("", '0');
                            int i7 = MotionEvent.axisFromString("") + 1;
                            Object[] os3 = new Object[1];
                            decodeChars(c1, i6, i7, os3);
                            Class<?> c2 = Class.forName((String) os3[0]);
                            char c3 = (char) (57298 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            int i8 = Gravity.getAbsoluteGravity(0, 0) + 15;
                            int i9 = 22 - Color.green(0);
                            Object[] os4 = new Object[1];
                            decodeChars(c3, i8, i9, os4);
                            longValue = ((Long) c2.getDeclaredMethod((String) os4[0]).invoke(null)).longValue();
                        } catch (Exception e1) {
                            // A failure reading the stored long or the current value is replaced
                            // by a plain RuntimeException.
                            throw new RuntimeException();
                        }
                        // Reuse path: the stored object and a selector are passed to setX to give
                        // os1. The selector comes from the cached three-int method under key
                        // 1250120384, called with (-1841267115, 0, 11).
                        if (l >= longValue) {
                            Class c = (Class) com.guard.runtime.loader.ClassTable.loadClass(585 - View.resolveSize(0, 0),
                                    TextUtils.getOffsetBefore("", 0) + 27,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                            byte b1 = (byte) -bs[22];
                            byte b2 = (byte) bs[23];
                            Object[] os2 = new Object[1];
                            decodeFieldName((byte) 35, b1, b2, os2);
                            Object o = c.getField((String) os2[0]).get(null);
                            try {
                                Object[] os3 = new Object[3];
                                os3[2] = 11;
                                os3[1] = 0;
                                os3[0] = -1841267115;
                                Object o1 = com.guard.runtime.loader.ClassTable.methodCache.get(1250120384);
                                if (o1 == null) {
                                    int i4 = 585 - (ViewConfiguration.getTapTimeout() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class c1 = (Class) com.guard.runtime.loader.ClassTable.loadClass(i4,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 27, (char) TextUtils.getCapsMode("", 0, 0));
                                    byte b3 = (byte) (bs[11] - 1);
                                    byte b4 = (byte) -bs[22];
                                    Object[] os4 = new Object[1];
                                    decodeFieldName(b3, b4, (byte) b4, os4);
                                    o1 = c1.getMethod((String) os4[0], int.class, int.class, int.class);
                                    com.guard.runtime.loader.ClassTable.methodCache.put(1250120384, o1);
                                }
                                int intValue = (Integer) ((Method) o1).invoke(null, os3);
                                Object[] os4 = new Object[2];
                                os4[1] = intValue;
                                os4[0] = o;
                                Object o2 = com.guard.runtime.loader.ClassTable.methodCache.get(-203482893);
                                if (o2 == null) {
                                    int i4 = 2699 - ImageFormat.getBitsPerPixel(0);
                                    int i5 = 27 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    o2 = ((Class) com.guard.runtime.loader.ClassTable.loadClass(i4, i5,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 39870))).getMethod("setX", Object[].class, int.class);
                                    com.guard.runtime.loader.ClassTable.methodCache.put(-203482893, o2);
                                }
                                os1 = (Object[]) ((Method) o2).invoke(null, os4);
                                break l6;
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                        }
                    }
                    // Rebuild path for os1. A null context passes through as a null
                    // applicationContext instead of raising an exception here.
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    char c = (char) (65118 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                    int i4 = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                    int i5 = 37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] os2 = new Object[1];
                    decodeChars(c, i4, i5, os2);
                    Class<?> c1 = Class.forName((String) os2[0]);
                    char c2 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    int i6 = 16 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int i7 = 54 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] os3 = new Object[1];
                    decodeChars(c2, i6, i7, os3);
                    // As in the first stage, an int is obtained by passing this to a decoded
                    // static method that takes an Object.
                    int intValue = ((Integer) c1.getMethod((String) os3[0], Object.class).invoke(null, this)).intValue();
                    l8: {
                        try {
                            // A constructor taking one int is cached in the same methodCache map
                            // under its own key and is then called with -1892002977 to create an
                            // argument object.
                            Object[] os4 = {-1892002977};
                            Object o = com.guard.runtime.loader.ClassTable.methodCache.get(702591374);
                            if (o == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                o = ((Class) com.guard.runtime.loader.ClassTable.loadClass(547
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        View.MeasureSpec.getMode(0) + 38,
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getDeclaredConstructor(int.class);
                                com.guard.runtime.loader.ClassTable.methodCache.put(702591374, o);
                            }
                            Object o1 = ((Constructor) o).newInstance(os4);
                            Object[] os5 = new Object[5];
                            os5[4] = -1841267115;
                            os5[3] = o1;
                            os5[2] = 0;
                            os5[1] = intValue;
                            // The five arguments must line up with the cached method's signature
                            // (Context, int, int, the loaded class, int): applicationContext, the
                            // int from this, 0, the constructed object and -1841267115.
                            os5[0] = applicationContext;
                            Object o2 = com.guard.runtime.loader.ClassTable.methodCache.get(-1654164478);
                            if (o2 == null) {
                                Class c3 = (Class) com.guard.runtime.loader.ClassTable.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 585, 27 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte b1 = (byte) (fieldNameMask & 0x38);
                                byte b2 = (byte) -bs[22];
                                Object[] os6 = new Object[1];
                                decodeFieldName(b1, b2, (byte) b2, os6);
                                o2 = c3.getMethod((String) os6[0], Context.class, int.class, int.class,
                                        (Class) com.guard.runtime.loader.ClassTable.loadClass(TextUtils.indexOf("", '0', 0, 0) + 752,
                                        Color.rgb(0, 0, 0) + 16777262,
                                        (char) (58667 - ExpandableListView.getPackedPositionType(0L))), int.class);
                                com.guard.runtime.loader.ClassTable.methodCache.put(-1654164478, o2);
                            }
                            os1 = (Object[]) ((Method) o2).invoke(null, os5);
                            // Without an application context, the fresh os1 and its long are not
                            // stored, so the next attach rebuilds again.
                            if ((applicationContext != null ? 0 : 1) != 0) {
                                break l8;
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        Class c3 = (Class) com.guard.runtime.loader.ClassTable.loadClass(585 - TextUtils.getCapsMode("", 0, 0),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 27,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte b1 = (byte) -bs[22];
                        byte b2 = (byte) bs[23];
                        Object[] os4 = new Object[1];
                        decodeFieldName((byte) 35, b1, b2, os4);
                        // The array and then the long are written to the same decoded field names
                        // the reuse path reads, so a recent rebuild can be reused next time.
                        c3.getField((String) os4[0]).set(null, os1);
                        long longValue;
                        try {
                            char c4 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int i8 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 21;
                            float length = PointF.length(0.0F, 0.0F);
                            int i9 = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                            Object[] os5 = new Object[1];
                            decodeChars(c4, i8, i9, os5);
                            Class<?> c5 = Class.forName((String) os5[0]);
                            char c6 = (char) (ImageFormat.getBitsPerPixel(0) + 57299);
                            int i10 = KeyEvent.keyCodeFromString("") + 15;
                            int i11 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22;
                            Object[] os6 = new Object[1];
                            decodeChars(c6, i10, i11, os6);
                            longValue = ((Long) c5.getDeclaredMethod((String) os6[0]).invoke(null)).longValue();
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        Long l = longValue;
                        int i8 = (KeyEvent.getMaxKeyCode() >> 16) + 585;
                        int i9 = 27 - TextUtils.getOffsetAfter("", 0);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class c4 = (Class) com.guard.runtime.loader.ClassTable.loadClass(i8, i9,
                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte b3 = (byte) bs[26];
                        byte b4 = (byte) bs[23];
                        Object[] os5 = new Object[1];
                        decodeFieldName(b, b3, b4, os5);
                        c4.getField((String) os5[0]).set(null, l);
                    }
                }
                // The first elements of os1[0] and os1[1] must match; otherwise the
                // RuntimeException message is the os1[0] value. For example, 3 and 3 pass, while 7
                // against 3 throws with the message "7".
                int i4 = ((int[]) os1[1])[0];
                int i5 = ((int[]) os1[0])[0];
                if ((i5 == i4 ? 34 : 75) != 34) {
                    throw new RuntimeException(String.valueOf(i5));
                }
                // The counter parity picks either os1[2][1] with (1, 106) or os1[2][0] with (0,
                // 11) as input to the cached three-int method; setX then gets os1 and the result.
                // Example: stateFlagB 0 gives 11, which is odd, so index 1 is used and os1[2] must
                // hold at least two ints.
                int i6 = stateFlagB + 11;
                stateFlagA = i6 % 128;
                if (i6 % 2 != 0) {
                    int i7 = ((int[]) os1[2])[1];
                    try {
                        Object[] os2 = new Object[3];
                        os2[2] = 106;
                        os2[1] = 1;
                        os2[0] = i7;
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(1250120384);
                        if (o == null) {
                            Class c = (Class) com.guard.runtime.loader.ClassTable.loadClass(585
                                    - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    26 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) View.combineMeasuredStates(0, 0));
                            byte b = (byte) (bs[11] - 1);
                            byte b1 = (byte) -bs[22];
                            Object[] os3 = new Object[1];
                            decodeFieldName(b, b1, (byte) b1, os3);
                            o = c.getMethod((String) os3[0], int.class, int.class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(1250120384, o);
                        }
                        int intValue = (Integer) ((Method) o).invoke(null, os2);
                        Object[] os3 = new Object[2];
                        os3[1] = intValue;
                        os3[0] = os1;
                        Object o1 = com.guard.runtime.loader.ClassTable.methodCache.get(-203482893);
                        if (o1 == null) {
                            o1 = ((Class) com.guard.runtime.loader.ClassTable.loadClass(2700
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    View.combineMeasuredStates(0, 0) + 27,
                                    (char) (39871 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                                    .getMethod("setX", Object[].class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-203482893, o1);
                        }
                        ((Method) o1).invoke(null, os3);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                } else {
                    int i7 = ((int[]) os1[2])[0];
                    try {
                        Object[] os2 = new Object[3];
                        os2[2] = 11;
                        os2[1] = 0;
                        os2[0] = i7;
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(1250120384);
                        if (o == null) {
                            int i8 = 585 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class c = (Class) com.guard.runtime.loader.ClassTable.loadClass(i8,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 26,
                                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            byte b = (byte) (bs[11] - 1);
                            byte b1 = (byte) -bs[22];
                            Object[] os3 = new Object[1];
                            decodeFieldName(b, b1, (byte) b1, os3);
                            o = c.getMethod((String) os3[0], int.class, int.class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(1250120384, o);
                        }
                        int intValue = (Integer) ((Method) o).invoke(null, os2);
                        Object[] os3 = new Object[2];
                        os3[1] = intValue;
                        os3[0] = os1;
                        Object o1 = com.guard.runtime.loader.ClassTable.methodCache.get(-203482893);
                        if (o1 == null) {
                            int i8 = (byte) KeyEvent.getModifierMetaStateMask() + 2701;
                            int i9 = View.MeasureSpec.getMode(0) + 27;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            o1 = ((Class) com.guard.runtime.loader.ClassTable.loadClass(i8, i9,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39870)))
                                    .getMethod("setX", Object[].class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-203482893, o1);
                        }
                        ((Method) o1).invoke(null, os3);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                }
                // Normal completion; the code after the l1 block runs only when a break l1 carries
                // a failure there.
                try {
                    return;
                } catch (Throwable e1) {
                    e = e1;
                }
            }
            // InvocationTargetException and similar wrappers carry the called method's exception
            // as their cause, so the cause is thrown when present and the wrapper otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes length characters of encodedChars starting at offset, using key, into out[0].
    private static void decodeChars(char key, int length, int offset, Object[] out) {
        try {
            // The cursor object carries the character position. Its index is changed only by the
            // cached advance method, which receives the cursor as both arguments, so each loop
            // ends only if that call moves the index forward.
            com.guard.runtime.DecodeCursor cursor = new com.guard.runtime.DecodeCursor();
            // Two passes: the first fills ls with one transformed long per character, and the
            // second narrows each long to a char. Every while(true) here is left by return on
            // success or by break with a failure in e1.
            long[] ls = new long[length];
            cursor.index = 0;
            Throwable e1;
            while (true) {
                // While the index is still below length, the first pass continues; otherwise the
                // cursor is reset for the second pass.
                if ((cursor.index < length ? 95 : 9) == 9) {
                    char[] cs = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if ((cursor.index < length ? 1 : 0) == 0) {
                            out[0] = new String(cs);
                            return;
                        }
                        // The counter step in the second pass only changes shared state; its
                        // parity is not used here.
                        int i2 = decodeCounterA + 29;
                        decodeCounterB = i2 % 128;
                        int i3 = i2 % 2;
                        // The narrowing cast keeps the low 16 bits of each long; for example,
                        // 65601 (0x10041) becomes char 65.
                        cs[cursor.index] = (char) (int) ls[cursor.index];
                        // Each character is followed by the same cached advance call. A failure
                        // there breaks out to the cause unwrapping at the end.
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = cursor;
                            os1[0] = cursor;
                            Object o = com.guard.runtime.loader.ClassTable.methodCache.get(-1244620553);
                            if (o == null) {
                                int i4 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 295;
                                int i5 = TextUtils.lastIndexOf("", '0', 0) + 23;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class c1 = (Class) com.guard.runtime.loader.ClassTable.loadClass(i4, i5,
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o = c1.getMethod((String) os2[0], Object.class, Object.class);
                                com.guard.runtime.loader.ClassTable.methodCache.put(-1244620553, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                    }
                    break;
                }
                // Each first-pass character steps the counter pair, and the parity of the sum
                // picks one of two ways to index encodedChars.
                int i2 = decodeCounterB + 91;
                decodeCounterA = i2 % 128;
                if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                    // The position is saved before any call because the advance at the end of the
                    // step changes cursor.index, and the transformed value must go into the slot
                    // for the character that was read.
                    int index = cursor.index;
                    char c1 = encodedChars[offset + cursor.index];
                    long longValue;
                    try {
                        // The source character is passed as an int to a cached single-int method,
                        // whose long result goes into the transform below.
                        Object[] os1 = {(int) c1};
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(-1246938550);
                        if (o == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class c2 = (Class) com.guard.runtime.loader.ClassTable.loadClass(1722
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    TextUtils.getOffsetBefore("", 0) + 33, (char) (android.os.Process.myTid() >> 22));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 1), os2);
                            o = c2.getMethod((String) os2[0], int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-1246938550, o);
                        }
                        longValue = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e2) {
                        e1 = e2;
                        break;
                    }
                    long l = cursor.index;
                    long keyValue = charKey;
                    long longValue1;
                    try {
                        // The transform takes the long, the position, charKey and the key as an
                        // int, in that order. Its result becomes the slot value that the second
                        // pass narrows.
                        Object[] os1 = new Object[4];
                        os1[3] = (int) key;
                        os1[2] = keyValue;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(-1908151408);
                        if (o == null) {
                            Class c2 = (Class) com.guard.runtime.loader.ClassTable.loadClass(View.MeasureSpec.getSize(0) + 2321,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 18,
                                    (char) (TextUtils.indexOf("", '0') + 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 3);
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 3), os2);
                            o = c2.getMethod((String) os2[0], long.class, long.class, long.class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-1908151408, o);
                        }
                        longValue1 = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e2) {
                        e1 = e2;
                        break;
                    }
                    ls[index] = longValue1;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(-1244620553);
                        if (o == null) {
                            Class c2 = (Class) com.guard.runtime.loader.ClassTable.loadClass(TextUtils.indexOf("", '0') + 296,
                                    22 - TextUtils.indexOf("", ""), (char) TextUtils.indexOf("", "", 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, os2);
                            o = c2.getMethod((String) os2[0], Object.class, Object.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-1244620553, o);
                        }
                        ((Method) o).invoke(null, os1);
                        // Back to the counter step and bounds test for the next character.
                        continue;
                    } catch (Throwable e2) {
                        e1 = e2;
                    }
                } else {
                    int index = cursor.index;
                    char c1 = encodedChars[offset >>> cursor.index];
                    long longValue;
                    try {
                        Object[] os1 = {(int) c1};
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(-1246938550);
                        if (o == null) {
                            Class c2 = (Class) com.guard.runtime.loader.ClassTable.loadClass((ViewConfiguration.getLongPressTimeout()
                                    >> 16) + 1722, 33 - (android.os.Process.myTid() >> 22), (char) Color.blue(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 1), os2);
                            o = c2.getMethod((String) os2[0], int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-1246938550, o);
                        }
                        longValue = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e2) {
                        e1 = e2;
                        break;
                    }
                    long l = cursor.index;
                    long keyValue = charKey;
                    long longValue1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = (int) key;
                        os1[2] = keyValue;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(-1908151408);
                        if (o == null) {
                            Class c2 = (Class) com.guard.runtime.loader.ClassTable.loadClass(2321 - Color.red(0), 18 - Color.green(0),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0')));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 3);
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 3), os2);
                            o = c2.getMethod((String) os2[0], long.class, long.class, long.class, int.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-1908151408, o);
                        }
                        longValue1 = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e2) {
                        e1 = e2;
                        break;
                    }
                    ls[index] = longValue1;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o = com.guard.runtime.loader.ClassTable.methodCache.get(-1244620553);
                        if (o == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class c2 = (Class) com.guard.runtime.loader.ClassTable.loadClass(296
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    21 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, os2);
                            o = c2.getMethod((String) os2[0], Object.class, Object.class);
                            com.guard.runtime.loader.ClassTable.methodCache.put(-1244620553, o);
                        }
                        ((Method) o).invoke(null, os1);
                        continue;
                    } catch (Throwable e2) {
                        e1 = e2;
                    }
                }
                // Reached only after a failed reflective call has set e1.
                break;
            }
            Throwable cause = e1.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e1;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from stringData into out[0].
    private static void decodeString(byte seed, short length, short offset, Object[] out) {
        // The output has length + 1 bytes; for example, length 3 gives 4 bytes.
        byte[] data = stringData;
        int i = length + 1;
        // The table index starts at offset + 4 and is incremented before each read, so output byte
        // k (k ≥ 1) uses data[offset + 4 + k].
        int i1 = offset + 4;
        // The first output byte is seed + 44 and needs no table read.
        int i2 = seed + 44;
        byte[] bs = new byte[i];
        int i3 = -1;
        int i4 = i - 1;
        // With no table, the start value becomes (offset + 4) − (seed + 44) − 2; for example,
        // offset 0 and seed 0 give 4 − 44 − 2 = −42.
        if (data == null) {
            i2 = i1 + -i2 - 2;
            i3 = -1;
        }
        while (true) {
            i3++;
            bs[i3] = (byte) i2;
            i1++;
            if (i3 == i4) {
                // String(byte[], int hibyte) makes each char (hibyte << 8) | (byte & 0xff), so a
                // hibyte of 0 yields chars in 0..255.
                out[0] = new String(bs, 0);
                return;
            }
            // Each next byte is the previous value minus the table byte minus 2, narrowed to a
            // byte on storing. Example: seed 10, length 1 and offset 0 give first byte 54, then 54
            // − data[5] − 2.
            i2 = i2 + -data[i1] - 2;
        }
    }

    /**
     * Replaces the whole string table and its seed. It is called from the static block before any
     * decode.
     */
    static void initStringData() {
        stringData = new byte[]{};
        stringSeed = 86;
    }

    @Override
    protected void onResume() {
        // Steps the shared counters around the parent's onResume; the parities are computed here
        // and then discarded.
        int i = stateFlagB + 33;
        stateFlagA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        super.onResume();
        if (i1 == 1) {
            try {
                int i2 = 77 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateFlagA + 17;
        stateFlagB = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 41 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    protected void onPause() {
        // Two counter steps bracket the parent's onPause, and neither parity is used afterwards.
        int i = stateFlagA + 103;
        stateFlagB = i % 128;
        int i1 = i % 2;
        super.onPause();
        int i2 = stateFlagA + 71;
        stateFlagB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    protected void initCapture(Bundle bundle) {
        try {
            // The interpreter is bound to this activity and the bundle. Cases below pass inputs
            // through intArg and objectArg before execute and read outputs from intValue and
            // objectValue afterwards.
            FlowInterpreter adapter = new FlowInterpreter(this, bundle);
            // Bytes from stringData are used directly as decode seeds, lengths and offsets, so the
            // program text depends on the table contents.
            byte[] data = stringData;
            byte b = (byte) data[4];
            short s = (short) data[9];
            Object[] os = new Object[1];
            decodeString(b, (short) 106, s, os);
            String s1 = (String) os[0];
            byte b1 = (byte) data[37];
            short s2 = (short) b1;
            Object[] os1 = new Object[1];
            decodeString(b1, s2, (short) (s2 | 0x11e), os1);
            String s3 = (String) os1[0];
            Throwable e;
            l1: {
                byte b2;
                Object[] os2;
                try {
                    // A method named by a decoded string is looked up on a decoded class and
                    // invoked on s1 with s3 as its one argument, giving the Object array of
                    // program elements. The class and the parameter type are decoded with
                    // identical arguments, so the method's parameter type is its own class.
                    Object[] os3 = {s3};
                    b2 = (byte) 62;
                    short s4 = (short) -data[130];
                    Object[] os4 = new Object[1];
                    decodeString(b2, s4, (short) (s4 | 0x100), os4);
                    Class<?> c = Class.forName((String) os4[0]);
                    short s5 = (short) data[17];
                    short s6 = (short) data[43];
                    Object[] os5 = new Object[1];
                    decodeString((byte) 71, s5, s6, os5);
                    String s7 = (String) os5[0];
                    Class[] cs = new Class[1];
                    short s8 = (short) -data[130];
                    Object[] os6 = new Object[1];
                    decodeString(b2, s8, (short) (s8 | 0x100), os6);
                    cs[0] = Class.forName((String) os6[0]);
                    os2 = (Object[]) c.getMethod(s7, cs).invoke(s1, os3);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                // Each element becomes an int in two reflective steps: a static one-argument
                // method of a decoded class maps the element to an object, and a no-arg method on
                // that object gives the int.
                int[] is = new int[os2.length];
                int i = 0;
                while (true) {
                    if (i < os2.length) {
                        Object o = os2[i];
                        byte[] data2;
                        Object o1;
                        try {
                            Object[] os3 = {o};
                            data2 = stringData;
                            short s4 = (short) -data2[132];
                            Object[] os4 = new Object[1];
                            decodeString(b2, s4, (short) (s4 | 0x10e), os4);
                            Class<?> c = Class.forName((String) os4[0]);
                            short s5 = (short) data2[14];
                            Object[] os5 = new Object[1];
                            decodeString((byte) 74, s5, (short) 109, os5);
                            String s6 = (String) os5[0];
                            Class[] cs = new Class[1];
                            short s7 = (short) -data2[130];
                            Object[] os6 = new Object[1];
                            decodeString(b2, s7, (short) (s7 | 0x100), os6);
                            cs[0] = Class.forName((String) os6[0]);
                            o1 = c.getMethod(s6, cs).invoke(null, os3);
                        } catch (Throwable e1) {
                            // A failure in the first step is unwrapped and thrown at once; a
                            // failure in the second step breaks out to the unwrapping after the l1
                            // block.
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        int intValue;
                        try {
                            short s4 = (short) -data2[132];
                            Object[] os3 = new Object[1];
                            decodeString(b2, s4, (short) (s4 | 0x10e), os3);
                            Class<?> c = Class.forName((String) os3[0]);
                            short s5 = (short) data2[35];
                            Object[] os4 = new Object[1];
                            decodeString((byte) 61, s5, (short) 115, os4);
                            intValue = (Integer) c.getMethod((String) os4[0], null).invoke(o1, null);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        is[i] = intValue;
                        i++;
                        continue;
                    }
                    // Runs the decoded instruction sequence.
                    int i1 = 0;
                    // i1 is the program counter into is and starts at 0. i2 is the default next
                    // position, used by every case that ends with break.
                    while (true) {
                        int i2 = i1 + 1;
                        try {
                            switch (adapter.execute(is[i1])) {
                                // Cases that only set i1 and continue are jumps: -16 to 24, -15 to
                                // 34, -11 to 1, -9 to 26 and -1 to 20.
                                case -16:
                                    i1 = 24;
                                    continue;
                                case -15:
                                    i1 = 34;
                                    continue;
                                case -14:
                                    {
                                        // Conditional jump: after execute(15), a zero intValue
                                        // jumps to 33 and anything else moves on to the next
                                        // instruction.
                                        adapter.execute(15);
                                        if (adapter.intValue == 0) {
                                            i1 = 33;
                                            continue;
                                        }
                                        break;
                                    }
                                case -13:
                                    {
                                        // Pattern used by every transfer case: intArg first names
                                        // how many values the case will read, execute(2) prepares
                                        // them, and execute(3) or execute(14) then yields each one
                                        // in turn as objectValue or intValue.
                                        adapter.intArg = 1;
                                        adapter.execute(2);
                                        adapter.execute(14);
                                        stateFlagB = adapter.intValue;
                                        break;
                                    }
                                case -12:
                                    {
                                        // Pushes the current stateFlagA into the interpreter
                                        // through intArg and execute(9).
                                        adapter.intArg = stateFlagA;
                                        adapter.execute(9);
                                        break;
                                    }
                                case -11:
                                    i1 = 1;
                                    continue;
                                case -10:
                                    // The only normal way out of initCapture.
                                    return;
                                case -9:
                                    i1 = 26;
                                    continue;
                                case -8:
                                    {
                                        // Reads two objects in order, an activity and a session,
                                        // and installs the session as that activity's
                                        // captureSession.
                                        adapter.intArg = 2;
                                        adapter.execute(2);
                                        adapter.execute(3);
                                        FingerActivity activity = (FingerActivity) adapter.objectValue;
                                        adapter.execute(3);
                                        activity.captureSession = (CaptureSession) adapter.objectValue;
                                        break;
                                    }
                                case -7:
                                    {
                                        // Reads five values in the order of ThumbCaptureSession's
                                        // constructor: activity, callback, detection mode and two
                                        // ints treated as booleans (non-zero is true). The new
                                        // session is pushed back with execute(28).
                                        adapter.intArg = 5;
                                        adapter.execute(2);
                                        adapter.execute(3);
                                        Activity activity = (Activity) adapter.objectValue;
                                        adapter.execute(3);
                                        com.sysabex.callbacks.CaptureCallback listener = (com.sysabex.callbacks.CaptureCallback) adapter.objectValue;
                                        adapter.execute(3);
                                        FingerDetectionMode mode = (FingerDetectionMode) adapter.objectValue;
                                        adapter.execute(14);
                                        boolean z = adapter.intValue != 0;
                                        adapter.execute(14);
                                        boolean z1 = adapter.intValue != 0;
                                        adapter.objectArg = new ThumbCaptureSession(activity, listener, mode, z, z1);
                                        adapter.execute(28);
                                        break;
                                    }
                                case -6:
                                    {
                                        // Reads one activity and pushes its isCapturing flag as 1
                                        // or 0.
                                        adapter.intArg = 1;
                                        adapter.execute(2);
                                        adapter.execute(3);
                                        adapter.intArg = ((FingerActivity) adapter.objectValue).isCapturing
                                                ? 1 : 0;
                                        adapter.execute(9);
                                        break;
                                    }
                                case -5:
                                    {
                                        // Reads the SDK instance and pushes isSdkReady as 1 or 0.
                                        adapter.intArg = 1;
                                        adapter.execute(2);
                                        adapter.execute(3);
                                        adapter.intArg = ((IdentySdk) adapter.objectValue).isSdkReady()
                                                ? 1 : 0;
                                        adapter.execute(9);
                                        break;
                                    }
                                case -4:
                                    {
                                        // Pushes the IdentySdk singleton as an object value.
                                        adapter.objectArg = IdentySdk.getInstance();
                                        adapter.execute(28);
                                        break;
                                    }
                                case -3:
                                    {
                                        // Reads one activity and pushes its detection mode.
                                        adapter.intArg = 1;
                                        adapter.execute(2);
                                        adapter.execute(3);
                                        adapter.objectArg = ((FingerActivity) adapter.objectValue).detectionMode;
                                        adapter.execute(28);
                                        break;
                                    }
                                case -2:
                                    {
                                        // Reads an activity and a bundle and runs the parent's
                                        // initCapture on that activity through superOnInitViews.
                                        adapter.intArg = 2;
                                        adapter.execute(2);
                                        adapter.execute(3);
                                        FingerActivity activity = (FingerActivity) adapter.objectValue;
                                        adapter.execute(3);
                                        Bundle bundle1 = (Bundle) adapter.objectValue;
                                        ((CaptureThumbActivity) activity).superOnInitViews(bundle1);
                                        break;
                                    }
                                case -1:
                                    i1 = 20;
                                    continue;
                                default:
                                    break;
                            }
                            // Cases ending with break continue at the next instruction.
                            i1 = i2;
                        } catch (Throwable e1) {
                            short s4 = (short) (b2 & 0x53);
                            short s5 = (short) 302;
                            Object[] os3 = new Object[1];
                            decodeString(b2, s4, s5, os3);
                            // All four tests decode the same class and check adjacent ranges, so
                            // together they catch an instance of that class raised while i2 is in
                            // 4..18. Example: a throw while running index 5 gives i2 6, is handled
                            // and resumes at 18; a throw at index 20 gives i2 21 and is rethrown.
                            if (!Class.forName((String) os3[0]).isInstance(e1) || i2 < 4 || i2 > 7) {
                                Object[] os4 = new Object[1];
                                decodeString(b2, s4, s5, os4);
                                if (!Class.forName((String) os4[0]).isInstance(e1) || i2 < 8 || i2 > 10) {
                                    Object[] os5 = new Object[1];
                                    decodeString(b2, s4, s5, os5);
                                    if (!Class.forName((String) os5[0]).isInstance(e1) || i2 < 11 || i2 > 12) {
                                        Object[] os6 = new Object[1];
                                        decodeString(b2, s4, s5, os6);
                                        if (!Class.forName((String) os6[0]).isInstance(e1) || i2 < 13 || i2 > 18) {
                                            throw e1;
                                        }
                                    }
                                }
                            }
                            // The caught exception is handed to the interpreter through objectArg
                            // and execute(26) before resuming at 18.
                            adapter.objectArg = e1;
                            adapter.execute(26);
                            i1 = 18;
                        }
                    }
                }
            }
            // Reached when building the program failed; the wrapped cause is thrown in place of
            // the reflection wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            // Uses the same program scheme as initCapture, but the first string is decoded with
            // seed b and length b | 0x80, so it yields a different program.
            FlowInterpreter adapter = new FlowInterpreter(this, bundle);
            byte[] data = stringData;
            byte b = (byte) data[4];
            Object[] os = new Object[1];
            decodeString(b, (short) (b | 0x80), (short) 142, os);
            int i = 0;
            String s = (String) os[0];
            byte b1 = (byte) data[37];
            short s1 = (short) b1;
            Object[] os1 = new Object[1];
            decodeString(b1, s1, (short) (s1 | 0x11e), os1);
            String s2 = (String) os1[0];
            Throwable e;
            l1: {
                byte b2;
                Object[] os2;
                try {
                    Object[] os3 = {s2};
                    b2 = (byte) 62;
                    short s3 = (short) -data[130];
                    Object[] os4 = new Object[1];
                    decodeString(b2, s3, (short) (s3 | 0x100), os4);
                    Class<?> c = Class.forName((String) os4[0]);
                    short s4 = (short) data[17];
                    short s5 = (short) data[43];
                    Object[] os5 = new Object[1];
                    decodeString((byte) 71, s4, s5, os5);
                    String s6 = (String) os5[0];
                    Class[] cs = new Class[1];
                    short s7 = (short) -data[130];
                    Object[] os6 = new Object[1];
                    decodeString(b2, s7, (short) (s7 | 0x100), os6);
                    cs[0] = Class.forName((String) os6[0]);
                    os2 = (Object[]) c.getMethod(s6, cs).invoke(s, os3);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                // Elements are turned into ints just as in initCapture, except that both
                // reflective steps share one try, so either failure breaks out to the unwrapping
                // after the l1 block.
                int[] is = new int[os2.length];
                int i1 = 0;
                while (true) {
                    if (i1 < os2.length) {
                        Object o = os2[i1];
                        int intValue;
                        try {
                            Object[] os3 = {o};
                            byte[] data2 = stringData;
                            short s3 = (short) -data2[132];
                            Object[] os4 = new Object[1];
                            decodeString(b2, s3, (short) (s3 | 0x10e), os4);
                            Class<?> c = Class.forName((String) os4[0]);
                            short s4 = (short) data2[14];
                            Object[] os5 = new Object[1];
                            decodeString((byte) 74, s4, (short) 109, os5);
                            String s5 = (String) os5[0];
                            Class[] cs = new Class[1];
                            short s6 = (short) -data2[130];
                            Object[] os6 = new Object[1];
                            decodeString(b2, s6, (short) (s6 | 0x100), os6);
                            cs[0] = Class.forName((String) os6[0]);
                            Object o1 = c.getMethod(s5, cs).invoke(null, os3);
                            short s7 = (short) -data2[132];
                            Object[] os7 = new Object[1];
                            decodeString(b2, s7, (short) (s7 | 0x10e), os7);
                            Class<?> c1 = Class.forName((String) os7[0]);
                            short s8 = (short) data2[35];
                            Object[] os8 = new Object[1];
                            decodeString((byte) 61, s8, (short) 115, os8);
                            intValue = (Integer) c1.getMethod((String) os8[0], null).invoke(o1, null);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        is[i1] = intValue;
                        i1++;
                        continue;
                    }
                    // Runs the decoded instruction sequence.
                    while (true) {
                        // i is the program counter; i2 is the position after the current
                        // instruction, restored at the end of the loop for cases ending with
                        // break.
                        int i2 = i + 1;
                        try {
                            int opcode = adapter.execute(is[i]);
                            // i is preset to 9 after each instruction, so a case that continues
                            // without setting i goes to 9; only -17 can do this.
                            i = 9;
                            switch (opcode) {
                                // Plain jumps: -18 to 38, -15 to 39, -14 to 41, -10 to 1, -9 to
                                // 22, -4 to 11, -3 to 23 and -1 to 5.
                                case -18:
                                    i = 38;
                                    continue;
                                case -17:
                                    {
                                        // After execute(23), an intValue of 86 jumps to 34, and
                                        // any other value goes to the preset 9. The test against
                                        // 44 does not change this.
                                        adapter.execute(23);
                                        int value = adapter.intValue;
                                        if (value != 44 && value == 86) {
                                            i = 34;
                                        }
                                        continue;
                                    }
                                case -16:
                                    {
                                        // Throws whatever object execute(20) leaves in
                                        // objectValue; the catch below then decides whether to
                                        // handle it.
                                        adapter.execute(20);
                                        throw (Throwable) adapter.objectValue;
                                    }
                                case -15:
                                    i = 39;
                                    continue;
                                case -14:
                                    i = 41;
                                    continue;
                                case -13:
                                    {
                                        // execute(19) followed by a zero intValue jumps to 32; -8
                                        // works the same way with execute(15) and target 21.
                                        adapter.execute(19);
                                        if (adapter.intValue == 0) {
                                            i = 32;
                                            continue;
                                        }
                                        break;
                                    }
                                case -12:
                                    {
                                        // -12 and -7 pull one int into stateFlagA and stateFlagB
                                        // respectively; -11 and -6 push stateFlagB and stateFlagA.
                                        adapter.intArg = 1;
                                        adapter.execute(2);
                                        adapter.execute(14);
                                        stateFlagA = adapter.intValue;
                                        break;
                                    }
                                case -11:
                                    {
                                        adapter.intArg = stateFlagB;
                                        adapter.execute(9);
                                        break;
                                    }
                                case -10:
                                    i = 1;
                                    continue;
                                case -9:
                                    i = 22;
                                    continue;
                                case -8:
                                    {
                                        adapter.execute(15);
                                        if (adapter.intValue == 0) {
                                            i = 21;
                                            continue;
                                        }
                                        break;
                                    }
                                case -7:
                                    {
                                        adapter.intArg = 1;
                                        adapter.execute(2);
                                        adapter.execute(14);
                                        stateFlagB = adapter.intValue;
                                        break;
                                    }
                                case -6:
                                    {
                                        adapter.intArg = stateFlagA;
                                        adapter.execute(9);
                                        break;
                                    }
                                case -5:
                                    // The only normal way out of onCreate.
                                    return;
                                case -4:
                                    i = 11;
                                    continue;
                                case -3:
                                    i = 23;
                                    continue;
                                case -2:
                                    {
                                        // Reads an activity and a bundle and runs the parent's
                                        // onCreate on that activity through superOnCreate.
                                        adapter.intArg = 2;
                                        adapter.execute(2);
                                        adapter.execute(3);
                                        FingerActivity activity = (FingerActivity) adapter.objectValue;
                                        adapter.execute(3);
                                        Bundle bundle1 = (Bundle) adapter.objectValue;
                                        ((CaptureThumbActivity) activity).superOnCreate(bundle1);
                                        break;
                                    }
                                case -1:
                                    i = 5;
                                    continue;
                                default:
                                    break;
                            }
                        } catch (Throwable e1) {
                            // Unlike initCapture, any Throwable is handled here, provided i2 is in
                            // 35..38. It is passed in through objectArg and execute(26), and the
                            // program resumes at 33; for example, a throw at index 36 (i2 37)
                            // resumes at 33.
                            if (i2 < 35 || i2 > 38) {
                                throw e1;
                            }
                            i2 = 33;
                            adapter.objectArg = e1;
                            adapter.execute(26);
                        }
                        // Break cases and handled exceptions both continue from i2.
                        i = i2;
                    }
                }
            }
            // Reached only when building the program failed; the cause is thrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from fieldNameData into out[0].
    private static void decodeFieldName(byte offset, int seed, short lengthDelta, Object[] out) {
        // The table is read from offset + 4 onward, one byte per output byte after the first; byte
        // k uses bs[offset + 3 + k].
        int i1 = offset + 4;
        byte[] bs = fieldNameData;
        // The first output byte is seed + 100 and needs no table read.
        int i2 = seed + 100;
        // The output has 19 − lengthDelta bytes; for example, lengthDelta 15 gives 4. lengthDelta
        // must be below 19, because the first byte is written before the length is checked.
        int i3 = 19 - lengthDelta;
        byte[] bs1 = new byte[i3];
        int i4 = i3 - 1;
        int i5;
        if (bs == null) {
            // Without a table, the start value is lowered by the last index plus 6 and the read
            // position moves on by one.
            i2 = i2 + -i4 - 6;
            i1++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i2;
            if (i5 == i4) {
                out[0] = new String(bs1, 0);
                return;
            }
            i5++;
            // Each next byte is the previous value minus the table byte minus 6, narrowed to a
            // byte. Example: offset 32 and lengthDelta 15 give four bytes, read through bs[36],
            // bs[37] and bs[38].
            i2 = i2 + -bs[i1] - 6;
            i1++;
        }
    }

    // Decodes a string from methodNameData into out[0].
    private static void decodeMethodName(byte lengthUnits, int seed, short offset, Object[] out) {
        // The read position starts at 3 − offset × 4 and is incremented before each read, so the
        // first table byte used is bs[4 − 4 × offset].
        int i1 = 3 - offset * 4;
        int i2 = seed + 113;
        byte[] bs = methodNameData;
        // The output has lengthUnits × 4 + 1 bytes. The callers here pass 0, giving one byte, seed
        // + 113, which is returned before any table read.
        int i3 = lengthUnits * 4 + 1;
        byte[] bs1 = new byte[i3];
        int i4;
        if (bs == null) {
            // Without a table, the start value becomes the read position minus the output length.
            i2 = -i3 + i1;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            i1++;
            int i5 = i4 + 1;
            bs1[i4] = (byte) i2;
            if (i5 == i3) {
                out[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i1];
            i4 = i5;
            // Each next byte is the previous value minus the table byte, with no extra constant,
            // unlike the other two decoders.
            i2 = -b1 + i2;
        }
    }

    /**
     * Sets the field-name table and the mask used to derive decodeFieldName offsets; the static
     * block calls it after zeroing fieldNameMask.
     */
    static void initFieldNameData() {
        fieldNameData = new byte[]{};
        fieldNameMask = 226;
    }

    /**
     * Sets the method-name table and its seed; the static block calls it first among the init
     * methods.
     */
    static void initMethodNameData() {
        methodNameData = new byte[]{};
        methodNameSeed = 75;
    }

    /**
     * T is inferred as RuntimeException at each call site, so checked exceptions escape
     * undeclared. The RuntimeException return type lets callers write throw rethrow(x), which the
     * compiler treats as ending the path; the method itself only throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets interpreter case -2 run FingerActivity's initCapture on an activity reference it holds.
     * Calling initCapture on that reference directly would dispatch to this class's override and
     * run the interpreter again.
     */
    private void superOnInitViews(Bundle p0) {
        super.initCapture(p0);
    }

    /**
     * Gives case -2 of onCreate access to FingerActivity's onCreate for the same reason, avoiding
     * a re-entry into this class's onCreate.
     */
    private void superOnCreate(Bundle p0) {
        super.onCreate(p0);
    }
}
