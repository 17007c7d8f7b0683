package com.sysabex;

import android.app.Activity;
import android.util.Pair;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.codec.TemplateCodec;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentySdk {
	// Lookup tables read by decodeStringA / decodeStringB
	private static byte[] decryptKeyA;
	private static int decryptKeyALength;
	private static byte[] decryptKeyB;
	private static int decryptKeyBOffset;
	private static int selectionStamp;
	// Counters stepped on every branch; their parity picks the live path
	private static int flowCounter;
	private static int flowIndex;

	IdentyCustomEncryption customEncryption;

	protected Action action = Action.CAPTURE;

	protected Map resultsByHand = new HashMap<>();

	protected Map attributesMap = new HashMap<>();

	private CaptureMode captureMode;
	private InlineGuideOption guideOption;
	boolean displayTransactionAlerts;
	private FingerDetectionMode[] detectionModes;
	HashMap fingerAttempts;
	private boolean active;
	WSQCompression wsqCompression;
	IdentyEncrytion encryption;
	String clubId;
	int transactionCount;
	private List pendingList;
	Activity activity;
	protected IdentyResponseListener responseListener;

	protected void notifyError(final ERRORS errors, final Pair[] selectedHandsAndPrints) {
		final IdentyError error = new IdentyError(errors, selectedHandsAndPrints, this.action,
				transactionCount, wsqCompression, encryption, clubId, customEncryption, activity, attributesMap);
		ERRORS timedOut = ERRORS.TIMED_OUT;
		collectPrints:
		{
			if (!errors.equals(timedOut)) {
				int counter = flowCounter + 67;
				flowIndex = counter % 128;
				if (counter % 2 == 0) {
					boolean paused = errors.equals(ERRORS.ACTIVITY_PAUSED);
					int unused = 43 / 0;
					if (paused) {
						break collectPrints;
					}
				} else if (errors.equals(ERRORS.ACTIVITY_PAUSED)) {
					break collectPrints;
				}
				if (!errors.equals(ERRORS.EXCEEDED_TRANSACTION_LIMIT) && !errors.equals(timedOut)
						&& !errors.equals(ERRORS.ACTIVITY_PAUSED_ON_BACK_PRESSED)
						&& !errors.equals(ERRORS.USER_CANCELLED_ON_NEXT_DETECTION)) {
					int next = flowCounter + 21;
					flowIndex = next % 128;
					if (next % 2 != 0) {
						responseListener.onErrorResponse(error, getSelectedFingersSet());
						return;
					}
					responseListener.onErrorResponse(error, getSelectedFingersSet());
					throw null;
				}
			}
		}
		Map printsByHand = this.resultsByHand;
		HashMap attempts = fingerAttempts;
		Action currentAction = this.action;
		boolean isVerificationMode;
		if (currentAction != null) {
			int counter = flowCounter + 89;
			flowIndex = counter % 128;
			if (counter % 2 == 0) {
				currentAction.equals(Action.VERIFY);
				((Object) null).hashCode();
				throw null;
			}
			isVerificationMode = currentAction.equals(Action.VERIFY);
		} else {
			isVerificationMode = false;
		}
		error.fillPrintsInfo(printsByHand, attempts, true,
				isVerificationMode,
				new ArrayList<>(Arrays.asList(selectedHandsAndPrints)),
				new CompletionListener() {
					@Override
					public final void onComplete() {
						responseListener.onErrorResponse(error, getSelectedFingersSet());
					}
				});
		int counter = flowCounter + 109;
		flowIndex = counter % 128;
		if (counter % 2 != 0) {
			return;
		}
		throw null;
	}

	// Writes an encrypted template for the given hand and finger into the user's enroll folder
	private static Object saveTemplate(Object[] args) {
		IdentySdk sdk = (IdentySdk) args[0];
		byte[] templateBytes = (byte[]) args[1];
		Hand hand = (Hand) args[2];
		Finger finger = (Finger) args[3];
		IdentyUser user = (IdentyUser) args[4];
		int counter = flowIndex + 3;
		flowCounter = counter % 128;
		Activity sdkActivity;
		boolean defaultUser;
		try {
			sdkActivity = sdk.activity;
			defaultUser = user.isDefault();
		} catch (Exception ignored) {
			return null;
		}
		String folderName;
		if (!defaultUser) {
			folderName = "ENROLL_U" + user.uid;
		} else {
			int next = flowCounter + 99;
			flowIndex = next % 128;
			folderName = "ENROLL";
		}
		try {
			File folder = StorageFolders.forName(sdkActivity, folderName);
			File file = new File(folder, hand.toString() + "_" + finger.toString() + ".isocryptv4");
			getInstance().getLManager().encryptTemplatev2(templateBytes, file.getAbsolutePath());
		} catch (Exception ignored) {
		}
		return null;
	}

	private void storeAnsiTemplate(byte[] templateBytes, Finger finger, Hand hand, IdentyUser user) {
		try {
			Object[] seedArgs = new Object[]{activity};
			dispatch(new Object[]{this,
					Fpnative.generateID(((Long) SeedProvider.dispatch(seedArgs, 939679700, -939679700,
					(int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
					Template.ANSI_378_2004.ordinal(), templateBytes), hand, finger, user}, -818912761, 818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Exception e) {
			return;
		}
		int counter = flowIndex + 95;
		flowCounter = counter % 128;
		if (counter % 2 == 0) {
			return;
		}
		((Object) null).hashCode();
		throw null;
	}

	private void storeEncodedTemplate(String encodedTemplate, Finger finger, Hand hand, IdentyUser user, Template template) {
		try {
			dispatch(new Object[]{this,
					Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700,
					(int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
					template.ordinal(), TemplateCodec.decode(encodedTemplate)), hand, finger, user}, -818912761, 818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Exception e) {
			return;
		}
		int counter = flowIndex + 119;
		flowCounter = counter % 128;
	}

	private void storeTemplate(byte[] templateBytes, Finger finger, Hand hand, IdentyUser user, Template template) {
		try {
			dispatch(new Object[]{this,
					Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700,
					(int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
					template.ordinal(), templateBytes), hand, finger, user}, -818912761, 818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Exception e) {
			return;
		}
		int counter = flowIndex + 41;
		flowCounter = counter % 128;
	}

	private void storeIsoTemplate(byte[] templateBytes, Finger finger, Hand hand, IdentyUser user) {
		try {
			dispatch(new Object[]{this,
					Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700,
					(int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
					Template.ISO_19794_2.ordinal(), templateBytes), hand, finger, user}, -818912761, 818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Exception e) {
			return;
		}
		int counter = flowIndex + 83;
		flowCounter = counter % 128;
	}

	private void storeEncodedIsoTemplate(String encodedTemplate, Finger finger, Hand hand, IdentyUser user) {
		try {
			dispatch(new Object[]{this,
					Fpnative.generateID(((Long) SeedProvider.dispatch(new Object[]{activity}, 939679700, -939679700,
					(int) System.currentTimeMillis())).longValue(), FingerPositions.of(new Pair<>(hand, finger)).ordinal(),
					Template.ISO_19794_2.ordinal(), TemplateCodec.decode(encodedTemplate)), hand, finger, user}, -818912761,
					818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Exception e) {
			return;
		}
		int counter = flowIndex + 53;
		flowCounter = counter % 128;
		if (counter % 2 != 0) {
			int unused = 97 / 0;
		}
	}

	private static Finger fingerFromName(String name) {
		int counter = flowCounter + 121;
		flowIndex = counter % 128;
		String lowerName = name.toLowerCase();
		if (!lowerName.equals("index")) {
			if (lowerName.equals("middle")) {
				int next = flowIndex + 59;
				flowCounter = next % 128;
				return Finger.MIDDLE;
			}
			if (lowerName.equals("ring")) {
				return Finger.RING;
			}
			if (lowerName.equals("little")) {
				return Finger.LITTLE;
			}
			if (lowerName.equals("thumb")) {
				int next = flowCounter + 67;
				flowIndex = next % 128;
				if (next % 2 != 0) {
					return Finger.THUMB;
				}
				throw null;
			}
			int next = flowIndex + 47;
			flowCounter = next % 128;
			if (next % 2 == 0) {
				return null;
			}
			((Object) null).hashCode();
			throw null;
		}
		return Finger.INDEX;
	}

	static void resetSelectionStamp() {
		selectionStamp = -1019216103;
	}

	private void applyStringPair(String first, String second) {
		try {
			dispatch(new Object[]{this, first, second}, 2112751216, -2112751215,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private void writeTemplateFile(byte[] templateBytes, Hand hand, Finger finger, IdentyUser user) {
		try {
			dispatch(new Object[]{this, templateBytes, hand, finger, user}, -818912761, 818912763,
					((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private Attempt buildAttempt(Hand hand, Finger finger, AttemptDetails details, long first, long second, long third,
			int count, String label) {
		return (Attempt) dispatch(new Object[]{this, hand, finger, details, Long.valueOf(first), Long.valueOf(second),
				Long.valueOf(third), Integer.valueOf(count), label}, -1146135421, 1146135421, count);
	}

	public static void showMessage(String message) {
		int counter = flowIndex + 69;
		flowCounter = counter % 128;
	}

	static void initDecryptKeyA() {
		decryptKeyA = new byte[]{};
		decryptKeyALength = 215;
	}

	static void initDecryptKeyB() {
		decryptKeyB = new byte[]{};
		decryptKeyBOffset = 124;
	}

	// Rebuilds a string from decryptKeyA; the result is stored in out[0]
	private static void decodeStringA(short start, byte lengthShift, int base, Object[] out) {
		int sourceIndex = 32 - start;
		int length = 21 - lengthShift;
		byte[] table = decryptKeyA;
		int value = base + 70;
		byte[] decoded = new byte[length];
		int lastIndex = length - 1;
		int position;
		if (table == null) {
			int shifted = value + sourceIndex;
			sourceIndex++;
			position = 0;
			value = shifted + 2;
		} else {
			position = 0;
		}
		while (true) {
			decoded[position] = (byte) value;
			int nextPosition = position + 1;
			if (position == lastIndex) {
				out[0] = new String(decoded, 0);
				return;
			}
			byte delta = table[sourceIndex];
			sourceIndex++;
			position = nextPosition;
			value = value + delta + 2;
		}
	}

	// Rebuilds a string from decryptKeyB; the result is stored in out[0]
	private static void decodeStringB(short start, short base, short lengthFactor, Object[] out) {
		int value = base * 5 + 107;
		byte[] table = decryptKeyB;
		int length = lengthFactor * 4 + 1;
		int sourceIndex = 3 - start * 3;
		byte[] decoded = new byte[length];
		int lastIndex = length - 1;
		int position;
		if (table == null) {
			value = sourceIndex + lastIndex;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			decoded[position] = (byte) value;
			if (position == lastIndex) {
				out[0] = new String(decoded, 0);
				return;
			}
			position++;
			sourceIndex++;
			value += table[sourceIndex];
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
