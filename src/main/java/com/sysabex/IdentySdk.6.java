package com.sysabex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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
import android.widget.ExpandableListView;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.UnSupportedTemplateException;
import com.protect.runtime.ReflectionCache;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentySdk {

    private static final byte[] decryptKeyA = null;
    private static final int decryptKeyALength;
    private static int flowState;
    private static int flowStep;

    private int error;
    private int secure;

    private QualityMode qualityMode;

    private boolean qualityModeSet;

    private boolean allowHandChange;

    private int count;

    private FingerDetectionMode[] detectionModes;

    private boolean active;

    private IdentyUser tempUser;

    private boolean paused;

    private List pendingList;

    private boolean verifying;

    Activity activity;

    protected IdentyResponseListener responseListener;

    public boolean verifyWithTemplatesbyteArray(Template template, HashMap<Pair<Hand, Finger>, byte[]> templates) throws Exception {
        try {
            if (template == null) {
                throw new UnSupportedTemplateException();
            }
            if (template.equals(Template.NIST_ITL_1_2015_RECORD_9)) {
                throw new Exception("Template type is not valid " + template);
            }
            int step = flowState + 1;
            flowStep = step % 128;
            int parity = step % 2;
            if (template.equals(Template.NIST_ITL_1_2015_RECORD_14)) {
                throw new Exception("Template type is not valid " + template);
            }

            tempUser = getTempUser();
            if (!qualityModeSet) {
                int modeStep = flowStep + 121;
                flowState = modeStep % 128;
                qualityMode = QualityMode.VERIFICATION;
                if (modeStep % 2 != 0) {
                    // throws ArithmeticException
                    int fault = 0 / 0;
                }
            }

            File externalCacheDir = TempStorage.getDirectory(IdentySdk.this.activity, "TEMP_IDENTY");
            for (Map.Entry<Pair<Hand, Finger>, byte[]> entry : templates.entrySet()) {
                Pair<Hand, Finger> handFingerPair = entry.getKey();
                Hand hand = handFingerPair.first;
                Finger finger = handFingerPair.second;
                byte[] bytes = entry.getValue();


                if (template.equals(Template.PNG)) {
                    // a failure in any step below skips this finger
                    IdentyUser user = this.tempUser;
                    byte[] generatedId;
                    try {
                        generatedId = Fpnative.generateID(((Long) NativeSession.dispatch(new Object[]{activity},
                                939679700, -939679700, (int) System.currentTimeMillis())).longValue(),
                                FingerPositions.fromHandFinger(new Pair<>(hand, finger)).ordinal(),
                                Template.PNG.ordinal(), bytes);
                    } catch (Exception ex) {
                        continue;
                    }
                    int nextStep = flowStep + 23;
                    flowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    byte nameSeed = 45;

                    Class stateClass;
                    String stampField;
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 408;
                        int classLength = TextUtils.getOffsetAfter("", 0) + 22;
                        stateClass = (Class) ReflectionCache.Loader.loadClass(classIndex, classLength,
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 60301));
                        byte nameKey = (byte) -decryptKeyA[12];
                        Object[] nameOut = new Object[1];
                        decodeStringA(nameKey, (byte) (nameKey + 3), nameSeed, nameOut);
                        stampField = (String) nameOut[0];
                    } catch (Exception ex) {
                        continue;
                    }

                    // the cached state is reused unless its stamp is unset or outdated
                    boolean stale;
                    try {
                        long cachedStamp = stateClass.getField(stampField).getLong(null);
                        stale = cachedStamp == -1L;
                        if (!stale) {
                            int classOffset = 123 - TextUtils.lastIndexOf("", '0', 0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int classLength = (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 22;
                            int classCount = 22 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            Object[] classNameOut = new Object[1];
                            decryptString("", classOffset, classLength, classCount, false, classNameOut);
                            Class<?> stampSource = Class.forName((String) classNameOut[0]);
                            int methodOffset = 128 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int methodLength = ExpandableListView.getPackedPositionGroup(0L) + 15;
                            int methodCount = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            Object[] methodNameOut = new Object[1];
                            decryptString("", methodOffset, methodLength, methodCount, false, methodNameOut);
                            stale = cachedStamp + 1898L < ((Long) stampSource.getDeclaredMethod((String) methodNameOut[0])
                                    .invoke(null)).longValue();
                        }
                    } catch (Exception ex) {
                        continue;
                    }

                    Object[] state;
                    if (!stale) {
                        Object cachedState;
                        try {
                            Class cacheClass = (Class) ReflectionCache.Loader.loadClass(409 - TextUtils.indexOf("", "", 0),
                                    22 - ExpandableListView.getPackedPositionType(0L),
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 60301));
                            Object[] fieldNameOut = new Object[1];
                            decodeStringA((byte) 28, decryptKeyA[47], decryptKeyA[36], fieldNameOut);
                            cachedState = cacheClass.getField((String) fieldNameOut[0]).get(null);
                        } catch (Exception ex) {
                            continue;
                        }
                        int stateKey;
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = 687439319;
                            Object keyMethod = ReflectionCache.Loader.methodCache.get(553211912);
                            if (keyMethod == null) {
                                Class keyClass = (Class) ReflectionCache.Loader.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 409,
                                        22 - View.combineMeasuredStates(0, 0),
                                        (char) (60301 - TextUtils.getOffsetBefore("", 0)));
                                byte keyByte = (byte) -decryptKeyA[12];
                                Object[] methodNameOut = new Object[1];
                                decodeStringA(keyByte, (byte) (keyByte + 3), nameSeed, methodNameOut);
                                keyMethod = keyClass.getMethod((String) methodNameOut[0], int.class, int.class);
                                ReflectionCache.Loader.methodCache.put(553211912, keyMethod);
                            }
                            stateKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ex) {
                                continue;
                            }
                        }
                        try {
                            Object[] unpackArgs = new Object[2];
                            unpackArgs[1] = stateKey;
                            unpackArgs[0] = cachedState;
                            Object unpackMethod = ReflectionCache.Loader.methodCache.get(1102749070);
                            if (unpackMethod == null) {
                                unpackMethod = ((Class) ReflectionCache.Loader.loadClass(2655 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (android.os.Process.myPid() >> 22) + 45,
                                        (char) (Gravity.getAbsoluteGravity(0, 0) + 51233)))
                                        .getMethod("startPreview", Object[].class, int.class);
                                ReflectionCache.Loader.methodCache.put(1102749070, unpackMethod);
                            }
                            state = (Object[]) ((Method) unpackMethod).invoke(null, unpackArgs);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ex) {
                                continue;
                            }
                        }
                    } else {
                        Context context;
                        int instanceValue;
                        try {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int classOffset = (globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 123;
                            int classLength = TextUtils.getCapsMode("", 0, 0) + 26;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int classCount = 23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            Object[] classNameOut = new Object[1];
                            decryptString("", classOffset, classLength, classCount, false, classNameOut);
                            Class<?> contextSource = Class.forName((String) classNameOut[0]);
                            int methodOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 131;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int methodLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18;
                            int methodCount = 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            Object[] methodNameOut = new Object[1];
                            decryptString("", methodOffset, methodLength, methodCount, false, methodNameOut);
                            context = (Context) contextSource.getMethod((String) methodNameOut[0])
                                    .invoke(null, (Object[]) null);
                            if (context != null) {
                                context = context.getApplicationContext();
                            }
                            int valueClassOffset = TextUtils.getOffsetAfter("", 0) + 123;
                            int valueClassLength = Drawable.resolveOpacity(0, 0) + 16;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int valueClassCount = (complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 4;
                            Object[] valueClassOut = new Object[1];
                            decryptString("", valueClassOffset, valueClassLength, valueClassCount, false, valueClassOut);
                            Class<?> valueSource = Class.forName((String) valueClassOut[0]);
                            int valueMethodOffset = 126 - MotionEvent.axisFromString("");
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int valueMethodLength = 17 - (currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int valueMethodCount = 17 - (scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1);
                            Object[] valueMethodOut = new Object[1];
                            decryptString("", valueMethodOffset, valueMethodLength, valueMethodCount, true, valueMethodOut);
                            Method method = valueSource.getMethod((String) valueMethodOut[0], Object.class);
                            Object[] valueArgs = new Object[1];
                            valueArgs[0] = this;
                            instanceValue = ((Integer) method.invoke(null, valueArgs)).intValue();
                        } catch (Exception ex) {
                            continue;
                        }
                        try {
                            Object[] createArgs = new Object[3];
                            createArgs[2] = 687439319;
                            createArgs[1] = instanceValue;
                            createArgs[0] = context;
                            Object createMethod = ReflectionCache.Loader.methodCache.get(-2146237801);
                            if (createMethod == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class createClass = (Class) ReflectionCache.Loader.loadClass(409
                                        - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        Color.alpha(0) + 22,
                                        (char) (60300 - TextUtils.lastIndexOf("", '0')));
                                byte createKey = (byte) (decryptKeyALength & 0x39);
                                Object[] createNameOut = new Object[1];
                                decodeStringA(createKey, createKey, nameSeed, createNameOut);
                                createMethod = createClass.getMethod((String) createNameOut[0],
                                        Context.class, int.class, int.class);
                                ReflectionCache.Loader.methodCache.put(-2146237801, createMethod);
                            }
                            state = (Object[]) ((Method) createMethod).invoke(null, createArgs);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ex) {
                                continue;
                            }
                        }
                        if (context != null) {
                            try {
                                int holderIndex = 408 - ImageFormat.getBitsPerPixel(0);
                                int holderLength = 22 - Drawable.resolveOpacity(0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class stateHolder = (Class) ReflectionCache.Loader.loadClass(holderIndex, holderLength,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 60300));
                                Object[] fieldNameOut = new Object[1];
                                decodeStringA((byte) 28, decryptKeyA[47], decryptKeyA[36], fieldNameOut);
                                stateHolder.getField((String) fieldNameOut[0]).set(null, state);
                            } catch (Exception ex) {
                                continue;
                            }
                            long stampValue;
                            try {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classOffset = 125 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int classLength = Gravity.getAbsoluteGravity(0, 0) + 22;
                                int classCount = 21 - (byte) KeyEvent.getModifierMetaStateMask();
                                Object[] classNameOut = new Object[1];
                                decryptString("", classOffset, classLength, classCount, false, classNameOut);
                                Class<?> stampSource = Class.forName((String) classNameOut[0]);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int methodOffset = 128 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                int methodLength = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int methodCount = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                                Object[] methodNameOut = new Object[1];
                                decryptString("", methodOffset, methodLength, methodCount, false, methodNameOut);
                                stampValue = ((Long) stampSource.getDeclaredMethod((String) methodNameOut[0])
                                        .invoke(null)).longValue();
                            } catch (Exception ex) {
                                continue;
                            }
                            try {
                                Long boxedStamp = stampValue;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class stampHolder = (Class) ReflectionCache.Loader.loadClass((uptimeMillis < 0L ? -1
                                        : uptimeMillis == 0L ? 0 : 1) + 408,
                                        21 - TextUtils.lastIndexOf("", '0'),
                                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 60301));
                                byte nameKey = (byte) -decryptKeyA[12];
                                Object[] fieldNameOut = new Object[1];
                                decodeStringA(nameKey, (byte) (nameKey + 3), nameSeed, fieldNameOut);
                                stampHolder.getField((String) fieldNameOut[0]).set(null, boxedStamp);
                            } catch (Exception ex) {
                                continue;
                            }
                        }
                    }

                    // the state is only used when its first two entries agree
                    int stateValue;
                    try {
                        int expected = ((int[]) state[1])[0];
                        if (((int[]) state[0])[0] != expected) {
                            continue;
                        }
                        stateValue = ((int[]) state[3])[0];
                    } catch (Exception ex) {
                        continue;
                    }
                    int checkValue;
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = 0;
                        checkArgs[0] = stateValue;
                        Object checkMethod = ReflectionCache.Loader.methodCache.get(553211912);
                        if (checkMethod == null) {
                            Class checkClass = (Class) ReflectionCache.Loader.loadClass(408 - TextUtils.lastIndexOf("", '0'),
                                    KeyEvent.keyCodeFromString("") + 22,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 60301));
                            byte keyByte = (byte) -decryptKeyA[12];
                            Object[] methodNameOut = new Object[1];
                            decodeStringA(keyByte, (byte) (keyByte + 3), nameSeed, methodNameOut);
                            checkMethod = checkClass.getMethod((String) methodNameOut[0], int.class, int.class);
                            ReflectionCache.Loader.methodCache.put(553211912, checkMethod);
                        }
                        checkValue = (Integer) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception ex) {
                            continue;
                        }
                    }
                    try {
                        Object[] unpackArgs = new Object[2];
                        unpackArgs[1] = checkValue;
                        unpackArgs[0] = state;
                        Object unpackMethod = ReflectionCache.Loader.methodCache.get(1102749070);
                        if (unpackMethod == null) {
                            unpackMethod = ((Class) ReflectionCache.Loader.loadClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2655,
                                    45 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) (51233 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                                    .getMethod("startPreview", Object[].class, int.class);
                            ReflectionCache.Loader.methodCache.put(1102749070, unpackMethod);
                        }
                        ((Method) unpackMethod).invoke(null, unpackArgs);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception ex) {
                            continue;
                        }
                    }

                    int afterStep = flowStep + 121;
                    flowState = afterStep % 128;
                    if (afterStep % 2 != 0) {
                        try {
                            Class stampHolder = (Class) ReflectionCache.Loader.loadClass(408 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 22,
                                    (char) (60301 - View.getDefaultSize(0, 0)));
                            byte stampKey = decryptKeyA[47];
                            Object[] fieldNameOut = new Object[1];
                            decodeStringA((byte) 11, stampKey, (byte) (stampKey | 0x24), fieldNameOut);
                            stampHolder.getField((String) fieldNameOut[0]).getLong(null);
                        } catch (Exception ex) {
                            // the finger is skipped either way
                        }
                        continue;
                    }

                    // second state, reused unless its stamp is unset or outdated
                    long secondStamp;
                    boolean stampSet;
                    try {
                        int holderIndex = 409 - TextUtils.getCapsMode("", 0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class stampHolder = (Class) ReflectionCache.Loader.loadClass(holderIndex,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21,
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 60301));
                        byte stampKey = decryptKeyA[47];
                        Object[] fieldNameOut = new Object[1];
                        decodeStringA((byte) 11, stampKey, (byte) (stampKey | 0x24), fieldNameOut);
                        secondStamp = stampHolder.getField((String) fieldNameOut[0]).getLong(null);
                        stampSet = secondStamp != -1L;
                    } catch (Exception ex) {
                        continue;
                    }
                    Object[] secondState;
                    secondStateReady:
                    {
                        if (stampSet) {
                            int innerStep = flowState + 99;
                            flowStep = innerStep % 128;
                            int innerParity = innerStep % 2;
                            long stampLimit = secondStamp + 2007L;
                            long sourceStamp;
                            try {
                                int classOffset = 124 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                int classLength = 70 - AndroidCharacter.getMirror('0');
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int classCount = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 22;
                                Object[] classNameOut = new Object[1];
                                decryptString("", classOffset, classLength, classCount, false, classNameOut);
                                Class<?> stampSource = Class.forName((String) classNameOut[0]);
                                int methodOffset = Color.red(0) + 128;
                                int methodLength = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int methodCount = 1 - TextUtils.getTrimmedLength("");
                                Object[] methodNameOut = new Object[1];
                                decryptString("", methodOffset, methodLength, methodCount, false, methodNameOut);
                                sourceStamp = ((Long) stampSource.getDeclaredMethod((String) methodNameOut[0])
                                        .invoke(null)).longValue();
                            } catch (Exception ex) {
                                continue;
                            }
                            if (stampLimit >= sourceStamp) {
                                Object cachedState;
                                try {
                                    int holderIndex = 408 - TextUtils.lastIndexOf("", '0');
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class cacheClass = (Class) ReflectionCache.Loader.loadClass(holderIndex,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21,
                                            (char) (60301 - TextUtils.getOffsetBefore("", 0)));
                                    byte fieldKey = decryptKeyA[10];
                                    Object[] fieldNameOut = new Object[1];
                                    decodeStringA(fieldKey, fieldKey, fieldKey, fieldNameOut);
                                    cachedState = cacheClass.getField((String) fieldNameOut[0]).get(null);
                                } catch (Exception ex) {
                                    continue;
                                }
                                int stateKey;
                                try {
                                    Object[] keyArgs = new Object[2];
                                    keyArgs[1] = 0;
                                    keyArgs[0] = -1559811344;
                                    Object keyMethod = ReflectionCache.Loader.methodCache.get(553211912);
                                    if (keyMethod == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class keyClass = (Class) ReflectionCache.Loader.loadClass(410
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                TextUtils.lastIndexOf("", '0') + 23,
                                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 60301));
                                        byte keyByte = (byte) -decryptKeyA[12];
                                        Object[] methodNameOut = new Object[1];
                                        decodeStringA(keyByte, (byte) (keyByte + 3), nameSeed, methodNameOut);
                                        keyMethod = keyClass.getMethod((String) methodNameOut[0], int.class, int.class);
                                        ReflectionCache.Loader.methodCache.put(553211912, keyMethod);
                                    }
                                    stateKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                } catch (Throwable t) {
                                    try {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    } catch (Exception ex) {
                                        continue;
                                    }
                                }
                                try {
                                    Object[] unpackArgs = new Object[2];
                                    unpackArgs[1] = stateKey;
                                    unpackArgs[0] = cachedState;
                                    Object unpackMethod = ReflectionCache.Loader.methodCache.get(1102749070);
                                    if (unpackMethod == null) {
                                        unpackMethod = ((Class) ReflectionCache.Loader.loadClass(TextUtils.lastIndexOf("", '0') + 2656,
                                                TextUtils.indexOf("", '0') + 46,
                                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 51233)))
                                                .getMethod("startPreview", Object[].class, int.class);
                                        ReflectionCache.Loader.methodCache.put(1102749070, unpackMethod);
                                    }
                                    secondState = (Object[]) ((Method) unpackMethod).invoke(null, unpackArgs);
                                    break secondStateReady;
                                } catch (Throwable t) {
                                    try {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    } catch (Exception ex) {
                                        continue;
                                    }
                                }
                            }
                        }
                        int refreshValue;
                        try {
                            int classOffset = android.os.Process.getGidForName("") + 124;
                            int classLength = (android.os.Process.myPid() >> 22) + 16;
                            int classCount = -16777212 - Color.rgb(0, 0, 0);
                            Object[] classNameOut = new Object[1];
                            decryptString("", classOffset, classLength, classCount, false, classNameOut);
                            Class<?> valueSource = Class.forName((String) classNameOut[0]);
                            int methodOffset = TextUtils.indexOf("", '0', 0) + 128;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int methodLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15;
                            int methodCount = (ViewConfiguration.getLongPressTimeout() >> 16) + 16;
                            Object[] methodNameOut = new Object[1];
                            decryptString("", methodOffset, methodLength, methodCount, true, methodNameOut);
                            Method method = valueSource.getMethod((String) methodNameOut[0], Object.class);
                            Object[] valueArgs = new Object[1];
                            valueArgs[0] = this;
                            refreshValue = ((Integer) method.invoke(null, valueArgs)).intValue();
                        } catch (Exception ex) {
                            continue;
                        }
                        Object[] refreshed;
                        try {
                            Object[] refreshArgs = new Object[2];
                            refreshArgs[1] = -1559811344;
                            refreshArgs[0] = refreshValue;
                            Object refreshMethod = ReflectionCache.Loader.methodCache.get(-828087383);
                            if (refreshMethod == null) {
                                int holderIndex = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 409;
                                int holderLength = 22 - TextUtils.getOffsetBefore("", 0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class refreshClass = (Class) ReflectionCache.Loader.loadClass(holderIndex, holderLength,
                                        (char) (60301 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)));
                                Object[] methodNameOut = new Object[1];
                                decodeStringA((byte) 28, decryptKeyA[47], decryptKeyA[36], methodNameOut);
                                refreshMethod = refreshClass.getMethod((String) methodNameOut[0], int.class, int.class);
                                ReflectionCache.Loader.methodCache.put(-828087383, refreshMethod);
                            }
                            refreshed = (Object[]) ((Method) refreshMethod).invoke(null, refreshArgs);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ex) {
                                continue;
                            }
                        }
                        try {
                            Class cacheClass = (Class) ReflectionCache.Loader.loadClass(android.os.Process.getGidForName("") + 410,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 22,
                                    (char) (60301 - (android.os.Process.myTid() >> 22)));
                            byte fieldKey = decryptKeyA[10];
                            Object[] fieldNameOut = new Object[1];
                            decodeStringA(fieldKey, fieldKey, fieldKey, fieldNameOut);
                            cacheClass.getField((String) fieldNameOut[0]).set(null, refreshed);
                        } catch (Exception ex) {
                            continue;
                        }
                        long refreshedStamp;
                        try {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int classOffset = 124 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int classLength = View.resolveSize(0, 0) + 22;
                            int classCount = 21 - TextUtils.lastIndexOf("", '0', 0, 0);
                            Object[] classNameOut = new Object[1];
                            decryptString("", classOffset, classLength, classCount, false, classNameOut);
                            Class<?> stampSource = Class.forName((String) classNameOut[0]);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int methodOffset = (globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 127;
                            int methodLength = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int methodCount = View.resolveSize(0, 0) + 1;
                            Object[] methodNameOut = new Object[1];
                            decryptString("", methodOffset, methodLength, methodCount, false, methodNameOut);
                            refreshedStamp = ((Long) stampSource.getDeclaredMethod((String) methodNameOut[0])
                                    .invoke(null)).longValue();
                        } catch (Exception ex) {
                            continue;
                        }
                        try {
                            Long boxedStamp = refreshedStamp;
                            Class stampHolder = (Class) ReflectionCache.Loader.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 409,
                                    22 - (android.os.Process.myTid() >> 22),
                                    (char) ((android.os.Process.myPid() >> 22) + 60301));
                            byte stampKey = decryptKeyA[47];
                            Object[] fieldNameOut = new Object[1];
                            decodeStringA((byte) 11, stampKey, (byte) (stampKey | 0x24), fieldNameOut);
                            stampHolder.getField((String) fieldNameOut[0]).set(null, boxedStamp);
                            secondState = refreshed;
                        } catch (Exception ex) {
                            continue;
                        }
                    }

                    try {
                        int expected = ((int[]) secondState[1])[0];
                        if (((int[]) secondState[0])[0] != expected) {
                            continue;
                        }
                    } catch (Exception ex) {
                        continue;
                    }
                    int doneStep = flowStep + 43;
                    flowState = doneStep % 128;
                    int doneParity = doneStep % 2;
                    int secondValue;
                    try {
                        secondValue = ((int[]) secondState[3])[0];
                    } catch (Exception ex) {
                        continue;
                    }
                    int secondCheck;
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = 0;
                        checkArgs[0] = secondValue;
                        Object checkMethod = ReflectionCache.Loader.methodCache.get(553211912);
                        if (checkMethod == null) {
                            int holderIndex = 409 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int holderLength = AndroidCharacter.getMirror('0') - 26;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class checkClass = (Class) ReflectionCache.Loader.loadClass(holderIndex, holderLength,
                                    (char) (60301 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)));
                            byte keyByte = (byte) -decryptKeyA[12];
                            Object[] methodNameOut = new Object[1];
                            decodeStringA(keyByte, (byte) (keyByte + 3), nameSeed, methodNameOut);
                            checkMethod = checkClass.getMethod((String) methodNameOut[0], int.class, int.class);
                            ReflectionCache.Loader.methodCache.put(553211912, checkMethod);
                        }
                        secondCheck = (Integer) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception ex) {
                            continue;
                        }
                    }
                    try {
                        Object[] unpackArgs = new Object[2];
                        unpackArgs[1] = secondCheck;
                        unpackArgs[0] = secondState;
                        Object unpackMethod = ReflectionCache.Loader.methodCache.get(1102749070);
                        if (unpackMethod == null) {
                            int holderIndex = AndroidCharacter.getMirror('0') + 2607;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            unpackMethod = ((Class) ReflectionCache.Loader.loadClass(holderIndex,
                                    46 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 51233)))
                                    .getMethod("startPreview", Object[].class, int.class);
                            ReflectionCache.Loader.methodCache.put(1102749070, unpackMethod);
                        }
                        ((Method) unpackMethod).invoke(null, unpackArgs);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception ex) {
                            continue;
                        }
                    }

                    int finalStep = flowStep + 115;
                    flowState = finalStep % 128;
                    int finalParity = finalStep % 2;
                    try {
                        Object[] templateArgs = new Object[5];
                        templateArgs[0] = this;
                        templateArgs[1] = generatedId;
                        templateArgs[2] = hand;
                        templateArgs[3] = finger;
                        templateArgs[4] = user;
                        Class<?> systemClass = Class.forName("java.lang.System");
                        Method method = systemClass.getMethod("identityHashCode", Object.class);
                        Object[] hashArgs = new Object[1];
                        hashArgs[0] = this;
                        dispatch(templateArgs, -818912761, 818912763,
                                ((Integer) method.invoke(null, hashArgs)).intValue());
                    } catch (Exception ex) {
                        continue;
                    }
                } else if (template.equals(Template.WSQ)) {
                    int wsqStep = flowStep + 51;
                    flowState = wsqStep % 128;
                    int wsqParity = wsqStep % 2;
                    addWsqTemplate(bytes, finger, hand, tempUser);
                } else if (template.equals(Template.ISO_19794_2)) {
                    addIso19794_2Template(bytes, finger, hand, tempUser);
                } else if (template.equals(Template.ISO_19794_4)) {
                    addIso19794_4Template(bytes, finger, hand, tempUser);
                } else if (template.equals(Template.ANSI_378_2004)) {
                    addAnsi378Template(bytes, finger, hand, this.tempUser);
                } else {
                    addTemplate(bytes, finger, hand, this.tempUser, template);
                }
            }

            try {
                com.sysabex.app.TempCleaner.clean(externalCacheDir);
            } catch (Exception ex) {

            }

            return verify2(tempUser, error, secure, template);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
