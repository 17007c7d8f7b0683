package com.sysabex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Pair;

import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.identy.opencv.core.Mat;

public class IdentySdk{

	// Control-flow counters; some parities end in a thrown exception.
	private static int flowIndex;
	private static int flowSeed;

	// Intent extra keys under which the detection modes are passed.
	private static String DETECTION_MODE_EXTRA;
	private static String DETECTION_MODE_EXTRA_ARRAY;

	long lastEventTime;
	long elapsedTime;
	protected Action action = Action.CAPTURE;
	protected boolean ready = false;
	protected Map resultsByHand = new HashMap<>();
	private long timestamp;
	FingerMatchSecLevel matchSecLevel;
	private int errorLimit;
	private int secureLevel;
	boolean guideEnabled;
	boolean guideAlternate;
	private QualityMode qualityMode;
	private boolean qualityModeLocked;
	private InlineGuideOption inlineGuideOption;
	private String pendingTransaction;
	private FingerAS fingerAs;
	boolean running;
	HashMap templateCache;
	private int count;
	private FingerDetectionMode[] detectionModes;
	HashMap attemptsMap;
	private boolean active;
	WSQCompression wsqCompression;
	IdentyEncrytion encryption;
	private IdentyUser selectedUser;
	private boolean allowHandChange;
	ProgressDialog progressDialog;
	Activity activity;
	protected IdentyResponseListener responseListener;
	LManager lManager;

	final void addTransaction( String value ){

		int next = flowSeed + 107;
		flowIndex = next % 128;
		// An odd sum returns before anything is recorded, so whether the transaction is written
		// depends on the current counter value.
		if( next % 2 != 0 )
			return;

		try{
			// A pending record from buildTransaction is sent once with this value appended and
			// then cleared. Later calls only update the open transaction. Every piece sent ends
			// with "$".
			if( this.pendingTransaction != null ){
				this.lManager.addTransactionv2( this.pendingTransaction + value + "$" );
				this.pendingTransaction = null;
				return;
			}
			this.lManager.updateTransaction( value + "$" );
		} catch( Exception ignored ){
			return;
		}

		next = flowSeed + 77;
		flowIndex = next % 128;
		if( next % 2 != 0 )
			throw new NullPointerException();
	}

	private void startWsqPreview( String imageData, Finger finger, Hand hand, IdentyUser user ){

		try{
			// The generated ID combines the device value, the ordinal of the hand and finger
			// position, and the WSQ template ordinal with the decoded image. The caller's identity
			// hash is passed as the last dispatch argument.
			dispatch( new Object[]{ this,
					Fpnative.generateID( ((Long)DeviceIdentity.dispatch( new Object[]{ this.activity }, 939679700, -939679700,
					(int)System.currentTimeMillis() )).longValue(), FingerPositions.of( new Pair<>( hand, finger ) ).ordinal(),
					Template.WSQ.ordinal(), com.sysabex.codec.StringCodec.decode( imageData ) ), hand, finger, user }, -818912761, 818912763,
					((Integer)Class.forName( "java.lang.System" ).getMethod( "identityHashCode", Object.class )
					.invoke( null, this )).intValue() );
		} catch( Exception e ){
			// This variant prints the failure. The ISO variants return silently.
			e.printStackTrace();
			return;
		}

		int next = flowSeed + 105;
		flowIndex = next % 128;
		if( next % 2 != 0 )
			throw new NullPointerException();
	}

	private void startIsoPreviewFromBytes( byte[] imageBytes, Finger finger, Hand hand, IdentyUser user ){

		try{
			// This takes raw bytes, so no string decoding is done, unlike startIsoPreview.
			dispatch( new Object[]{ this,
					Fpnative.generateID( ((Long)DeviceIdentity.dispatch( new Object[]{ this.activity }, 939679700, -939679700,
					(int)System.currentTimeMillis() )).longValue(), FingerPositions.of( new Pair<>( hand, finger ) ).ordinal(),
					Template.ISO_19794_4.ordinal(), imageBytes ), hand, finger, user }, -818912761, 818912763,
					((Integer)Class.forName( "java.lang.System" ).getMethod( "identityHashCode", Object.class )
					.invoke( null, this )).intValue() );
		} catch( Exception e ){
			return;
		}

		int next = flowSeed + 79;
		flowIndex = next % 128;
		if( next % 2 != 0 )
			throw new NullPointerException();
	}

	public boolean removeEnrollment(){

		int next = flowSeed + 37;
		flowIndex = next % 128;

		IdentyUser user = getDefaultUser();
		// This covers the fixed set of finger positions removed for the default user, in order
		// from left to right.
		FingerDetectionMode[] modes = new FingerDetectionMode[ 10 ];
		modes[ 0 ] = FingerDetectionMode.LEFT_INDEX;
		modes[ 1 ] = FingerDetectionMode.LEFT_MIDDLE;
		modes[ 2 ] = FingerDetectionMode.LEFT_RING;
		modes[ 3 ] = FingerDetectionMode.LEFT_LITTLE;
		modes[ 4 ] = FingerDetectionMode.LEFT_THUMB;
		modes[ 5 ] = FingerDetectionMode.RIGHT_INDEX;
		modes[ 6 ] = FingerDetectionMode.RIGHT_MIDDLE;
		modes[ 7 ] = FingerDetectionMode.RIGHT_RING;
		modes[ 8 ] = FingerDetectionMode.RIGHT_LITTLE;
		modes[ 9 ] = FingerDetectionMode.LEFT_THUMB;
		boolean removed = removeEnrollment( modes, user );

		next = flowSeed + 17;
		flowIndex = next % 128;
		return removed;
	}

	private void startIsoPreview( String imageData, Finger finger, Hand hand, IdentyUser user ){

		try{
			dispatch( new Object[]{ this,
					Fpnative.generateID( ((Long)DeviceIdentity.dispatch( new Object[]{ this.activity }, 939679700, -939679700,
					(int)System.currentTimeMillis() )).longValue(), FingerPositions.of( new Pair<>( hand, finger ) ).ordinal(),
					Template.ISO_19794_4.ordinal(), com.sysabex.codec.StringCodec.decode( imageData ) ), hand, finger, user }, -818912761,
					818912763,
					((Integer)Class.forName( "java.lang.System" ).getMethod( "identityHashCode", Object.class )
					.invoke( null, this )).intValue() );
		} catch( Exception e ){
			return;
		}

		// This works the other way round from its siblings. It reads flowIndex, writes flowSeed,
		// and throws on an even sum.
		int next = flowIndex + 79;
		flowSeed = next % 128;
		if( next % 2 != 0 )
			return;
		throw new NullPointerException();
	}

	public boolean removeEnrollment( IdentyUser user ){

		int next = flowIndex + 25;
		flowSeed = next % 128;

		// This is the same position list as the no-argument overload, applied to the given user.
		FingerDetectionMode[] modes = new FingerDetectionMode[ 10 ];
		modes[ 0 ] = FingerDetectionMode.LEFT_INDEX;
		modes[ 1 ] = FingerDetectionMode.LEFT_MIDDLE;
		modes[ 2 ] = FingerDetectionMode.LEFT_RING;
		modes[ 3 ] = FingerDetectionMode.LEFT_LITTLE;
		modes[ 4 ] = FingerDetectionMode.LEFT_THUMB;
		modes[ 5 ] = FingerDetectionMode.RIGHT_INDEX;
		modes[ 6 ] = FingerDetectionMode.RIGHT_MIDDLE;
		modes[ 7 ] = FingerDetectionMode.RIGHT_RING;
		modes[ 8 ] = FingerDetectionMode.RIGHT_LITTLE;
		modes[ 9 ] = FingerDetectionMode.LEFT_THUMB;
		boolean removed = removeEnrollment( modes, user );

		next = flowIndex + 13;
		flowSeed = next % 128;
		// An even sum throws after removal has already happened, so the caller sees an exception
		// even though the enrolment is gone.
		if( next % 2 == 0 )
			throw new ArithmeticException( "/ by zero" );
		return removed;
	}

	private void buildTransaction( String value ){

		try{
			this.timestamp = Calendar.getInstance().getTimeInMillis();
			// The pending record has the form
			// value,timestamp,v6|fingerAs|secLevel|8000.0|attempts|timeLimit$. If fingerAs or
			// matchSecLevel is null, the exception is swallowed and any earlier pendingTransaction
			// stays as it was.
			this.pendingTransaction = value + "," + this.timestamp + ",v6|" + this.fingerAs.getShortform() + "|"
					+ this.matchSecLevel.getShortform() + "|8000.0|" + getAllowedAttempts() + "|" + getAllowedTimeLimit() + "$";
		} catch( Exception e ){
			return;
		}

		int next = flowSeed + 5;
		flowIndex = next % 128;
		if( next % 2 != 0 )
			throw new NullPointerException();
	}

	protected boolean isModeAvailable( FingerDetectionMode requiredDetectionMode ){

		boolean available = false;
		// Returns false when there is no action or hand changes are not allowed.
		if( (this.action != null) && this.allowHandChange ){

			int next = flowSeed + 29;
			flowIndex = next % 128;
			if( next % 2 != 0 )
				throw new NullPointerException();

			// TWO_THUMB is never available for a hand change. The method returns false for it.
			if( !requiredDetectionMode.equals( FingerDetectionMode.TWO_THUMB ) ){

				if( !requiredDetectionMode.canClub() ){

					// For a mode that cannot club, exactly one configured mode must share its
					// code. When verifying, the same finger on the other hand must also be
					// enrolled for the selected user.
					List<FingerDetectionMode> oppositeModes = new ArrayList<>();
					// detectionModes must not be null here, or the loop throws.
					for( FingerDetectionMode detectionMode : this.detectionModes )
						if( (detectionMode.getCode() != null) && detectionMode.getCode().equals( requiredDetectionMode.getCode() ) ){
							oppositeModes.add( detectionMode.changeHand() );
						}

					if( oppositeModes.size() != 1 || (this.action.equals( Action.VERIFY )
							&& !isEnrolled( new FingerDetectionMode[]{ requiredDetectionMode.changeHand() }, this.selectedUser )) )
						return false;
				}
				else{

					// For a clubbable mode, exactly one configured clubbable mode with the same
					// code must be on the other hand.
					List<FingerDetectionMode> siblingModes = new ArrayList<>();
					for( FingerDetectionMode detectionMode : this.detectionModes )
						if( detectionMode.canClub() && (detectionMode.getCode() != null) && detectionMode.getCode().equals( requiredDetectionMode.getCode() ) ){
							int step = flowSeed + 15;
							flowIndex = step % 128;
							if( !detectionMode.getHand().equals( requiredDetectionMode.getHand() ) )
								siblingModes.add( detectionMode );
						}

					if( siblingModes.size() != 1 )
						return false;

					if( this.action.equals( Action.VERIFY ) ){

						// For verification, every clubbable mode with the matching code is
						// switched to the other hand, and all of those must be enrolled.
						List<FingerDetectionMode> verifyModes = new ArrayList<>();
						FingerDetectionMode[] modes = this.detectionModes;
						int length = modes.length;
						for( int index = 0; index < length; index++ ){
							int step = flowIndex + 117;
							flowSeed = step % 128;
							FingerDetectionMode detectionMode = modes[ index ];
							if( detectionMode.canClub() && (detectionMode.getCode() != null) ){
								int check = flowSeed + 113;
								flowIndex = check % 128;
								if( check % 2 != 0 )
									throw new ArithmeticException( "/ by zero" );
								else if( !detectionMode.getCode().equals( requiredDetectionMode.getCode() ) )
									continue;

								int add = flowSeed + 59;
								flowIndex = add % 128;
								verifyModes.add( detectionMode.changeHand() );
								if( add % 2 != 0 )
									throw new NullPointerException();
							}
						}

						if( !isEnrolled( verifyModes.toArray( new FingerDetectionMode[ 0 ] ), this.selectedUser ) )
							return false;
					}
				}
				available = true;
			}
		}
		return available;
	}

	public boolean enroll( IdentyUser identyUser ) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {

		// The check on an empty or null mode list runs before the permission check, so a missing
		// configuration throws even without camera access.
		if( this.detectionModes == null || this.detectionModes.length == 0 )
			throw new NoDetectionModeException();

		if( !checkCameraPermission() ){
			int next = flowSeed + 41;
			flowIndex = next % 128;
			return false;
		}

		this.action = Action.ENROLL;
		this.selectedUser = identyUser;
		// A locked quality mode is kept. Otherwise enrolment forces the ENROLLMENT quality.
		if( !this.qualityModeLocked ){
			this.qualityMode = QualityMode.ENROLLMENT;
			int next = flowSeed + 123;
			flowIndex = next % 128;
		}
		this.resultsByHand = new HashMap<>();
		boolean guide;
		// Only the first configured mode chooses the guide. A thumb picks guideAlternate, and
		// anything else, including a null finger, picks guideEnabled.
		if( this.detectionModes[ 0 ].getFinger() != null ){
			int next = flowSeed + 31;
			flowIndex = next % 128;
			if( this.detectionModes[ 0 ].getFinger().equals( Finger.THUMB ) ){
				next = flowSeed + 5;
				flowIndex = next % 128;
				guide = this.guideAlternate;
			} else
				guide = this.guideEnabled;
		} else
			guide = this.guideEnabled;

		Intent intent = new Intent( this.activity, GuideNoGuideHelper.getRegistrationClass( this.activity, guide, this.detectionModes ) );
		intent.putExtra( "type", "register" );
		// The same mode array goes under both extra keys, so a reader of either key sees identical
		// data.
		intent.putExtra( DETECTION_MODE_EXTRA, this.detectionModes );
		intent.putExtra( DETECTION_MODE_EXTRA_ARRAY, this.detectionModes );
		// Request code 101 marks a registration result and 102 a verification result.
		this.activity.startActivityForResult( intent, 101 );
		try{
			// The transaction is only staged after the activity starts. Its failure never changes
			// the true return.
			buildTransaction( this.action.toString() );
		} catch( Exception ignored ){ }
		return true;
	}

	protected boolean verify2( IdentyUser user, int errLimit, int secLevel, Template format ){

		try{
			this.errorLimit = errLimit;
			this.secureLevel = secLevel;
			if( this.detectionModes == null || this.detectionModes.length == 0 )
				throw new NoDetectionModeException();

			if( !checkCameraPermission() )
				return false;

			// The session is prepared before enrolment is checked. A user who is not enrolled
			// therefore returns false after prepareSession has already run.
			prepareSession();

			this.selectedUser = user;
			this.resultsByHand = new HashMap<>();
			if( !this.qualityModeLocked ){
				this.qualityMode = QualityMode.VERIFICATION;
				int next = flowIndex + 1;
				flowSeed = next % 128;
			}

			if( !isEnrolled( this.detectionModes, user ) )
				return false;

			boolean guide;
			if( this.detectionModes[ 0 ].getFinger() != null && this.detectionModes[ 0 ].getFinger().equals( Finger.THUMB ) ){
				int next = flowIndex + 125;
				int reduced = next % 128;
				flowSeed = reduced;
				if( next % 2 == 0 )
					throw new NullPointerException();
				guide = this.guideAlternate;
				reduced += 43;
				flowIndex = reduced % 128;
			} else
				guide = this.guideEnabled;

			// The action is set to VERIFY only after every precondition passes. A false return
			// leaves the earlier action in place.
			this.action = Action.VERIFY;

			Intent intent = new Intent( this.activity, GuideNoGuideHelper.getVerifyClass( this.activity, guide, this.detectionModes ) );
			intent.putExtra( "type", "verify" );
			intent.putExtra( DETECTION_MODE_EXTRA, this.detectionModes );
			intent.putExtra( DETECTION_MODE_EXTRA_ARRAY, this.detectionModes );
			this.activity.startActivityForResult( intent, 102 );
			// The transaction text is the action name joined to the template, for example
			// "VERIFYWITH_TEMPLATE_" followed by the format name, and it is built only after the
			// verify activity has been started.
			buildTransaction( this.action + "WITH_TEMPLATE_" + format );
			return true;
		} catch( Throwable thrown ){
			// Any Throwable from the steps above, checked or not, is rethrown unchanged rather
			// than wrapped, so NoDetectionModeException reaches the caller even though this method
			// declares no exceptions.
			throw sneakyThrow( thrown );
		}
	}

	public boolean enroll( IdentyUser identyUser, int secLevel ) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {

		FingerDetectionMode[] modes = this.detectionModes;
		if( modes != null ){
			int next = flowSeed + 39;
			flowIndex = next % 128;
			if( next % 2 != 0 )
				throw new NullPointerException();

			if( modes.length != 0 ){
				// secureLevel is stored only when modes exist. Otherwise NoDetectionModeException
				// is thrown before anything changes.
				this.secureLevel = secLevel;
				boolean enrolled = enroll( identyUser );
				next = flowSeed + 115;
				flowIndex = next % 128;
				return enrolled;
			}
		}
		throw new NoDetectionModeException();
	}

	// args: sdk, hand, finger, capture result, three timestamps, attempt number, result text
	private static Object addAttempt( Object[] args ){

		IdentySdk sdk = (IdentySdk)args[ 0 ];
		Hand hand = (Hand)args[ 1 ];
		Finger finger = (Finger)args[ 2 ];
		CaptureResult capture = (CaptureResult)args[ 3 ];
		long firstTime = ((Number)args[ 4 ]).longValue();
		long secondTime = ((Number)args[ 5 ]).longValue();
		long thirdTime = ((Number)args[ 6 ]).longValue();
		int attemptNumber = ((Number)args[ 7 ]).intValue();
		String result = (String)args[ 8 ];

		int next = flowIndex + 1;
		flowSeed = next % 128;

		try{
			// A hand's finger map is created on first use, so later lookups can assume it exists.
			if( !sdk.resultsByHand.containsKey( hand ) ){
				sdk.resultsByHand.put( hand, new HashMap<>() );
				next = flowSeed + 17;
				flowIndex = next % 128;
			}
		} catch( Exception e ){
			return null;
		}

		try{
			Map fingerResults = (Map)sdk.resultsByHand.get( hand );
			List attempts = new ArrayList<>();
			// Earlier attempts for this finger carry over into the new record. Without that, each
			// capture would drop the attempt history.
			if( fingerResults.containsKey( finger ) )
				attempts = ((FingerCaptureRecord)fingerResults.get( finger )).attempts;

			int score = capture.score;
			double quality = capture.quality;
			int brightness = capture.getBrightness();
			int contrast = capture.getContrast();
			float focus = capture.getFocus();
			float angle = capture.getAngle();
			float coverage = capture.getCoverage();
			float sharpness = capture.getSharpness();
			float distance = capture.getDistance();
			float centerOffset = capture.getCenterOffset();
			boolean live = capture.isLive();
			int retryCount = capture.retryCount;
			FingerAS attemptFingerAs = capture.getFingerAs();
			Attempt attempt = new Attempt( score, quality, brightness, contrast, focus, angle, coverage,
					sharpness, distance, centerOffset, firstTime, secondTime, thirdTime, live, false, result, retryCount,
					attemptNumber, attemptFingerAs, null );

			Hand captureHand = capture.hand;
			Finger captureFinger = capture.finger;
			Date captureDate = capture.captureDate;
			Map metadata = capture.getMetadata();
			double recordQuality = capture.quality;
			int recordScore = capture.score;
			int recordBrightness = capture.getBrightness();
			float recordFocus = capture.getFocus();
			boolean accepted = capture.isAccepted();
			Mat image = capture.image;
			String label = capture.label;
			// The column count is read directly from the native Mat. A capture without an image
			// throws here, and null is returned.
			int columns = Mat.n_cols( capture.image.nativeObj );
			int recordRetryCount = capture.retryCount;
			FingerDetectionMode detectionMode = capture.detectionMode;
			FingerAS recordFingerAs = capture.getFingerAs();
			FingerCaptureRecord record = new FingerCaptureRecord( captureHand, captureFinger, captureDate, metadata, recordQuality,
					recordScore, recordBrightness, recordFocus, accepted, image, label, firstTime, secondTime,
					thirdTime, null, columns, recordRetryCount, detectionMode, recordFingerAs );
			attempts.add( attempt );
			record.attempts = attempts;
			fingerResults.put( finger, record );
			return attempt;
		} catch( Exception e ){
			return null;
		}
	}
}
