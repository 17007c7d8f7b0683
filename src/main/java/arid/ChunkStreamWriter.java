package arid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import arid.chunks.ChunkTypes;
import arid.chunks.RawChunk;

import com.app.support.CipherState;
import com.app.support.ReflectionCache;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Buffers bytes and writes them to the stream as chunks of at most {@code blockSize} bytes.
 */
public final class ChunkStreamWriter {
    private static byte[] keyBytesA = null;
    private static int keyIndexB;
    private static byte[] keyBytesD;
    private static int keyConstE = 0;
    private static int stateA;
    private static int stateB;
    private static int counterA;
    private static int counterB;
    private static char keyCharF;
    private static long keyLongR;
    private static int keyIntG;
    public int pending = 0;
    private long totalLength = 0L;
    private int blockCount = 0;
    private final OutputStream out;
    private final int blockSize;
    public byte[] buffer;
    public int remaining;

    static {
        keyIndexB = 0;
        keyBytesD = null;
        initKeyBytesD();
        stateA = 0;
        stateB = 1;
        initKeyBytesA();
        counterA = 0;
        counterB = 1;
        keyCharF = '\ua943';
        keyLongR = 9074269092938557763L;
        keyIntG = 1531310618;
    }

    // Writes the pending bytes of the buffer as one chunk.
    private void flushBlock() {
        int step = counterA + 93;
        counterB = step % 128;
        int parity = step % 2;
        int pending = this.pending;
        if ((pending > 0 ? 68 : 38) != 38 && pending > 0) {
            RawChunk chunk = new RawChunk(this.pending, ChunkTypes.DATA, false);
            chunk.data = buffer;
            chunk.writeTo(out);
            totalLength += (long) (chunk.length + 12);
            blockCount++;
            this.pending = 0;
            remaining = blockSize;
            int nextStep = counterA + 41;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    public final void advance(int count) {
        int counter = counterA;
        int step = counter + 3;
        counterB = step % 128;
        int parity = step % 2;
        pending += count;
        int left = remaining - count;
        remaining = left;
        int zero = 0;
        if ((left >= 0 ? 1 : 0) != 1) {
            throw new PngjOutputException("");
        }
        counter += 75;
        int next = counter % 128;
        counterB = next;
        int nextParity = counter % 2;
        if ((left != 0 ? 1 : zero) == 0) {
            next += 45;
            counterA = next % 128;
            int lastParity = next % 2;
            flushBlock();
        }
    }

    // Flushes pending data, verifies the reflective result and releases the buffer.
    public final void execute() {
        try {
            flushBlock();
            Throwable e;
            failed: {
                byte nameSeed;
                Object[] result;
                loaded: {
                    byte nameOffset;
                    stale: {
                        try {
                            Class holderClass = (Class) ReflectionCache.Loader.resolve(TextUtils.indexOf("", "", 0, 0) + 1055,
                                    TextUtils.indexOf("", "") + 21, (char) (TextUtils.lastIndexOf("", '0', 0) + 42883));
                            nameSeed = (byte) 0;
                            nameOffset = (byte) (nameSeed | 0x11);
                            Object[] stampName = new Object[1];
                            decodeKeyA(nameSeed, nameOffset, nameSeed, stampName);
                            long stamp = holderClass.getField((String) stampName[0]).getLong(null);
                            // an unset stamp forces a new computation
                            if ((stamp != -1L ? 0 : 1) == 1) {
                                break stale;
                            }
                            char timeKey = (char) (48 - AndroidCharacter.getMirror('0'));
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int timeOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1;
                            Object[] clockClassName = new Object[1];
                            decryptString("",
                                    "", timeKey, timeOffset, "\0\0\0\0", clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char nowKey = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                    + 25186);
                            int nowOffset = TextUtils.getTrimmedLength("") - 960463598;
                            Object[] nowName = new Object[1];
                            decryptString("",
                                    "", nowKey, nowOffset, "\0\0\0\0", nowName);
                            // a stamp older than 1885 units forces a new computation
                            if (stamp + 1885L < ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue()) {
                                break stale;
                            }
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        int loaderIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1055;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class holderClass = (Class) ReflectionCache.Loader.resolve(loaderIndex,
                                22 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 42883));
                        byte keyIndex = (byte) (keyIndexB & 7);
                        byte negKey = (byte) -keyIndex;
                        Object[] cachedName = new Object[1];
                        decodeKeyA(keyIndex, negKey, (byte) (negKey & 0xf), cachedName);
                        Object cached = holderClass.getField((String) cachedName[0]).get(null);
                        try {
                            Object[] maskArgs = new Object[2];
                            maskArgs[1] = 0;
                            maskArgs[0] = 204952815;
                            Object maskMethod = ReflectionCache.Loader.cache.get(823289726);
                            if (maskMethod == null) {
                                int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 1055;
                                float minVolume = AudioTrack.getMinVolume();
                                Class maskClass = (Class) ReflectionCache.Loader.resolve(classIndex,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21,
                                        (char) (Drawable.resolveOpacity(0, 0) + 42882));
                                byte tableByte = (byte) keyBytesA[28];
                                Object[] maskName = new Object[1];
                                decodeKeyA(nameSeed, (byte) (nameSeed | 0x14), tableByte, maskName);
                                maskMethod = maskClass.getMethod((String) maskName[0], int.class, int.class);
                                ReflectionCache.Loader.cache.put(823289726, maskMethod);
                            }
                            int mask = (Integer) ((Method) maskMethod).invoke(null, maskArgs);
                            Object[] transformArgs = new Object[2];
                            transformArgs[1] = mask;
                            transformArgs[0] = cached;
                            Object transformMethod = ReflectionCache.Loader.cache.get(1029259672);
                            if (transformMethod == null) {
                                int classIndex = 2726 - TextUtils.indexOf("", '0', 0, 0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                transformMethod = ((Class) ReflectionCache.Loader.resolve(classIndex,
                                        (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 22,
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 48197)))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.Loader.cache.put(1029259672, transformMethod);
                            }
                            result = (Object[]) ((Method) transformMethod).invoke(null, transformArgs);
                        } catch (Throwable ex) {
                            e = ex;
                            break failed;
                        }
                        int step = counterB + 31;
                        counterA = step % 128;
                        int parity = step % 2;
                        break loaded;
                    }
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    char appKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 55204);
                    long uptime = SystemClock.uptimeMillis();
                    int appOffset = 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    Object[] appClassName = new Object[1];
                    decryptString("",
                            "", appKey, appOffset, "\0\0\0\0", appClassName);
                    Class<?> appClass = Class.forName((String) appClassName[0]);
                    char getterKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 57291);
                    int getterOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    Object[] getterName = new Object[1];
                    decryptString("",
                            "", getterKey, getterOffset, "\0\0\0\0", getterName);
                    Context context = (Context) appClass.getMethod((String) getterName[0]).invoke(null, null);
                    if ((context != null ? 85 : 33) != 33) {
                        int step = counterA + 61;
                        counterB = step % 128;
                        int parity = step % 2;
                        context = context.getApplicationContext();
                    }
                    char hashKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43654);
                    float minVolume = AudioTrack.getMinVolume();
                    int hashOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    Object[] hashClassName = new Object[1];
                    decryptString("",
                            "", hashKey, hashOffset, "\0\0\0\0", hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    char hashMethodKey = (char) (39450 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    int mode = View.MeasureSpec.getMode(0);
                    Object[] hashMethodName = new Object[1];
                    decryptString("",
                            "", hashMethodKey, mode, "\0\0\0\0", hashMethodName);
                    int hash = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this)).intValue();
                    try {
                        Object[] computeArgs = new Object[3];
                        computeArgs[2] = 204952815;
                        computeArgs[1] = hash;
                        computeArgs[0] = context;
                        Object computeMethod = ReflectionCache.Loader.cache.get(-1280719715);
                        if (computeMethod == null) {
                            int classIndex = Color.green(0) + 1055;
                            long realtime = SystemClock.elapsedRealtime();
                            Class computeClass = (Class) ReflectionCache.Loader.resolve(classIndex,
                                    (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 20,
                                    (char) (42882 - View.getDefaultSize(0, 0)));
                            byte keyIndex = (byte) (keyIndexB & 7);
                            byte negKey = (byte) -keyIndex;
                            Object[] computeName = new Object[1];
                            decodeKeyA(keyIndex, negKey, (byte) (negKey & 0xf), computeName);
                            computeMethod = computeClass.getMethod((String) computeName[0], Context.class, int.class, int.class);
                            ReflectionCache.Loader.cache.put(-1280719715, computeMethod);
                        }
                        result = (Object[]) ((Method) computeMethod).invoke(null, computeArgs);
                    } catch (Throwable ex) {
                        e = ex;
                        break failed;
                    }
                    // stores the new result together with the current time stamp
                    if (context != null) {
                        Class storeClass = (Class) ReflectionCache.Loader.resolve(1055 - (android.os.Process.myTid() >> 22),
                                20 - android.os.Process.getGidForName(""), (char) (Color.green(0) + 42882));
                        byte keyIndex = (byte) (keyIndexB & 7);
                        byte negKey = (byte) -keyIndex;
                        Object[] storeName = new Object[1];
                        decodeKeyA(keyIndex, negKey, (byte) (negKey & 0xf), storeName);
                        storeClass.getField((String) storeName[0]).set(null, result);
                        long now;
                        try {
                            char clockKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            int clockOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                            Object[] clockClassName = new Object[1];
                            decryptString("",
                                    "", clockKey, clockOffset, "\0\0\0\0", clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            char nowKey = (char) (TextUtils.getCapsMode("", 0, 0) + 25186);
                            int nowOffset = -960463598 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            Object[] nowName = new Object[1];
                            decryptString("",
                                    "", nowKey, nowOffset, "\0\0\0\0", nowName);
                            now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1055;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class stampClass = (Class) ReflectionCache.Loader.resolve(classIndex,
                                21
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                (char) (42881 - ExpandableListView.getPackedPositionChild(0L)));
                        Object[] stampName = new Object[1];
                        decodeKeyA(nameSeed, nameOffset, nameSeed, stampName);
                        stampClass.getField((String) stampName[0]).set(null, stamp);
                    }
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if ((actual == expected ? 0 : 1) == 1) {
                    List details = new ArrayList<>();
                    details.add((String) result[2]);
                    details.add((String) result[3]);
                    throw new RuntimeException(String.valueOf(actual));
                }
                int code = ((int[]) result[4])[0];
                try {
                    Object[] maskArgs = new Object[2];
                    maskArgs[1] = 0;
                    maskArgs[0] = code;
                    Object maskMethod = ReflectionCache.Loader.cache.get(823289726);
                    if (maskMethod == null) {
                        int classIndex = TextUtils.indexOf("", "", 0) + 1055;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class maskClass = (Class) ReflectionCache.Loader.resolve(classIndex,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20,
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 42882));
                        byte tableByte = (byte) keyBytesA[28];
                        Object[] maskName = new Object[1];
                        decodeKeyA(nameSeed, (byte) (nameSeed | 0x14), tableByte, maskName);
                        maskMethod = maskClass.getMethod((String) maskName[0], int.class, int.class);
                        ReflectionCache.Loader.cache.put(823289726, maskMethod);
                    }
                    int mask = (Integer) ((Method) maskMethod).invoke(null, maskArgs);
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = mask;
                    transformArgs[0] = result;
                    Object transformMethod = ReflectionCache.Loader.cache.get(1029259672);
                    if (transformMethod == null) {
                        transformMethod = ((Class) ReflectionCache.Loader.resolve(2727
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 23,
                                (char) (48197 - (ViewConfiguration.getTapTimeout() >> 16))))
                                .getMethod("", Object[].class, int.class);
                        ReflectionCache.Loader.cache.put(1029259672, transformMethod);
                    }
                    ((Method) transformMethod).invoke(null, transformArgs);
                } catch (Throwable ex) {
                    e = ex;
                    break failed;
                }
                pending = 0;
                buffer = null;
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void decryptString(String cipherText, String keyText, char keyChar, int keyShift, String tableText, Object[] result) {
        try {
            char[] table = (char[]) ((tableText != null ? 25 : 86) != 86 ? tableText.toCharArray() : tableText);
            Object keySource;
            if ((keyText != null ? 36 : 97) != 36) {
                keySource = keyText;
            } else {
                int step = stateA + 51;
                stateB = step % 128;
                int parity = step % 2;
                keySource = keyText.toCharArray();
            }
            char[] key = (char[]) keySource;
            Object textSource;
            if ((cipherText != null ? 89 : 79) != 89) {
                textSource = cipherText;
            } else {
                int step = stateB + 41;
                stateA = step % 128;
                if ((step % 2 != 0 ? 1 : 0) == 1) {
                    cipherText.toCharArray();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                textSource = cipherText.toCharArray();
            }
            char[] text = (char[]) textSource;
            CipherState state = new CipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= keyChar;
            tableCopy[2] += (char) keyShift;
            int textLength = text.length;
            char[] plain = new char[textLength];
            state.position = 0;
            while (state.position < textLength) {
                Throwable e;
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        Object firstMethod = ReflectionCache.Loader.cache.get(-1426981132);
                        if (firstMethod == null) {
                            Class firstClass = (Class) ReflectionCache.Loader.resolve(TextUtils.indexOf("", "", 0, 0) + 884,
                                    TextUtils.indexOf("", "") + 38, (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                            byte low = (byte) -1;
                            byte next = (byte) (low + 1);
                            Object[] firstName = new Object[1];
                            decodeKeyD(low, next, (byte) next, firstName);
                            firstMethod = firstClass.getMethod((String) firstName[0], Object.class);
                            ReflectionCache.Loader.cache.put(-1426981132, firstMethod);
                        }
                        first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.Loader.cache.get(-1613323318);
                        if (secondMethod == null) {
                            int classIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1807;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class secondClass = (Class) ReflectionCache.Loader.resolve(classIndex,
                                    43 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 50899));
                            byte low = (byte) -1;
                            byte next = (byte) (low + 1);
                            Object[] secondName = new Object[1];
                            decodeKeyD(low, next, (byte) (next + 1), secondName);
                            secondMethod = secondClass.getMethod((String) secondName[0], Object.class);
                            ReflectionCache.Loader.cache.put(-1613323318, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable ex) {
                        e = ex;
                        break failed;
                    }
                    int keyValue = keyCopy[state.position % 4] * 32718;
                    char tableValue = tableCopy[first];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableValue;
                        updateArgs[1] = keyValue;
                        updateArgs[0] = state;
                        Object updateMethod = ReflectionCache.Loader.cache.get(-1126520046);
                        if (updateMethod == null) {
                            int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 1235;
                            float minVolume = AudioTrack.getMinVolume();
                            Class updateClass = (Class) ReflectionCache.Loader.resolve(classIndex,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18,
                                    (char) (Drawable.resolveOpacity(0, 0) + 53727));
                            byte low = (byte) -1;
                            byte next = (byte) (low + 1);
                            Object[] updateName = new Object[1];
                            decodeKeyD(low, next, (byte) (next + 3), updateName);
                            updateMethod = updateClass.getMethod((String) updateName[0], Object.class, int.class, int.class);
                            ReflectionCache.Loader.cache.put(-1126520046, updateMethod);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable ex) {
                        e = ex;
                        break failed;
                    }
                    int mixedKey = keyCopy[second] * 32718;
                    char mixedTable = tableCopy[first];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) mixedTable;
                        mixArgs[0] = mixedKey;
                        Object mixMethod = ReflectionCache.Loader.cache.get(-1320361619);
                        if (mixMethod == null) {
                            int classIndex = 231 - TextUtils.indexOf("", '0', 0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            mixMethod = ((Class) ReflectionCache.Loader.resolve(classIndex,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                    + 29, (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.Loader.cache.put(-1320361619, mixMethod);
                        }
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable ex) {
                        e = ex;
                        break failed;
                    }
                    tableCopy[second] = mixed;
                    keyCopy[second] = state.current;
                    int position = state.position;
                    char encoded = text[state.position];
                    plain[position] = (char) (int) (keyCopy[second] ^ encoded
                            ^ (keyLongR ^ 0x7dee47a998e8a943L)
                            ^ (int) (keyIntG ^ 0x7dee47a998e8a943L)
                            ^ (char) (int) (keyCharF ^ 0x7dee47a998e8a943L));
                    state.position++;
                    continue;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            result[0] = new String(plain);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ChunkStreamWriter(OutputStream outputStream, int blockSize) {
        out = outputStream;
        if (blockSize <= 0) {
            blockSize = 32768;
        }
        this.blockSize = blockSize;
        buffer = new byte[blockSize];
        remaining = blockSize;
    }

    private static void decodeKeyA(int start, int offset, byte length, Object[] result) {
        int index = offset + 4;
        int value = 115 - start * 15;
        byte[] table = keyBytesA;
        int size = length + 4;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            value = last + index - 6;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            position++;
            value = value + table[index] - 6;
        }
    }

    private static void decodeKeyD(int start, byte count, byte base, Object[] result) {
        int size = count * 4 + 1;
        byte[] table = keyBytesD;
        int value = 100 - base;
        int index = start + 4;
        byte[] bytes = new byte[size];
        int position;
        if (table == null) {
            int same;
            size = same = size;
            position = 0;
            value = index + -same;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            index++;
            if (next == size) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            position = next;
            value += -delta;
        }
    }

    static void initKeyBytesA() {
        keyBytesA = new byte[]{};
        keyIndexB = 169;
    }

    static void initKeyBytesD() {
        keyBytesD = new byte[]{};
        keyConstE = 219;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
