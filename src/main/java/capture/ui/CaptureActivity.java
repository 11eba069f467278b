/*
 * Runs a face-capture screen. onCreate takes the shared VerificationSession from IProov and binds
 * this activity to it. It then finds the views and applies colours, fonts, the logo and window
 * flags from the session config. The session's state machine delivers events to the listener
 * methods, which change prompts, progress and overlay state and start or cancel a countdown and
 * timers. setScanState drives the overlay and remembers currentState so that repeated calls do
 * nothing. Back press and a pause while not finishing post an ExitEvent to the session. The exit,
 * abort and failure events call finish, which cancels timers and the countdown and unbinds from
 * the session before closing.
 */
package capture.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import callbacks.ReadyCallback;

import colors.ContextColorHelper;

import com.iproov.sdk.IProov;
import com.iproov.sdk.core.exception.CameraPermissionException;
import com.iproov.sdk.graphics.iproov.OpenGLRenderer;
import com.iproov.sdk.logging.IPLog;
import com.iproov.sdk.ui.views.LivenessDebugOverlay;
import com.iproov.sdk.ui.views.OverlayView;
import com.iproov.sdk.ui.views.ProgressView;
import com.iproov.sdk.ui.views.ShapesView;
import com.ixrerex.nv.R;

import device.FeedbackController;
import device.ScreenController;

import event.CaptureEvent;
import event.CaptureState;

import fonts.FontLoader;

import graphics.CallbackAnimatorListener;
import graphics.OverlayAnimationListener;
import graphics.OverlayPulseListener;
import graphics.OverlayUpdateListener;
import graphics.ReticleAnimator;
import graphics.ScanAnimator;
import graphics.ScanLineType;

import app.layout.DelayedAction;

import image.loader.PermissionDelegate;

import mode.CaptureMode;

import prefs.UserPreferences;

import app.verify.VerificationSession;

import timer.TimeoutTimer;

/**
 * Implements CaptureView, which extends CaptureEventListener, so the same object serves as both
 * the session's view and its event listener.
 */
public class CaptureActivity extends Activity implements CaptureView, CaptureEvent.CaptureEventListener {

    public static final int NO_FLAG = 0;

    public CaptureMode captureMode;

    /**
     * retry(false) creates this timer; cancelTimers cancels all three timers and sets them to
     * null.
     */
    public TimeoutTimer timeoutTimer;

    public TimeoutTimer scanTimer;

    public TimeoutTimer resultTimer;

    public UserPreferences prefs;

    public ScreenController screenController;

    public TextView debugView;
    public ImageView histogramPreview;

    public TextView titleView;
    public TextView promptView;
    public ImageView logoView;

    public ShapesView shapesView;
    public OverlayView overlay;
    public OpenGLRenderer renderer;
    public ProgressView progressView;

    /**
     * Taken from captureManager.config.a in onCreate; its a field supplies the colours, font, logo
     * and flags read throughout the class.
     */
    public IProov.c_2 config;

    public ProgressBar         connectingProgress;

    public SwitchCompat debugSwitch;

    public VerificationSession captureManager;

    /**
     * Last value applied by setScanState. The int default of 0 matches no case, so the first call
     * proceeds unless it also passes 0.
     */
    public int currentState;
    public FeedbackController feedback;

    public LivenessDebugOverlay debugOverlay;

    public View header;

    public CaptureActivity() {
    }

    @Override
    public void onBackPressed() {
        IPLog.d("d","*** onBackPressed() ***");
        // The state machine is told about the exit before the default back handling closes the
        // activity.
        captureManager.stateMachine.post(new CaptureEvent.ExitEvent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle nullOrSavedStateBundle) {
        IPLog.d("d", "*** onCreate() ***");

        // A null session stops startup here; the exception text names launch mode as a common
        // cause.
        captureManager = IProov.getCaptureManager();
        if (captureManager == null) {
            throw new IllegalStateException("Error launching iProov. A common cause of this error is launching iProov from an Activity with android:launchMode=\"singleInstance\". Please either change the launchMode in AndroidManifest.xml, or consider using Option.ui.activityCompatibilityRequestCode and read the FAQ (https://github.com/iProov/android/wiki/Frequently-Asked-Questions).");
        }
        config = captureManager.config.a;
        super.onCreate(nullOrSavedStateBundle);
        prefs = new UserPreferences(this);
        // dispatchTouchEvent passes every touch to this detector, which must exist before the
        // first touch arrives.
        gestureDetector = new GestureDetector(this, new TapGestureListener());
        setContentView(R.layout.iproov__activity_iproov);
        overlay = findViewById(R.id.iproov__ovalView);
        renderer = findViewById(R.id.iproov__rendererView);
        debugView = findViewById(R.id.iproov__textViewDebug);
        shapesView = findViewById(R.id.iproov__shapesView);
        histogramPreview = findViewById(R.id.iproov__imageHistogramPreView);
        progressView = findViewById(R.id.iproov__progressBarCaptureBottom);
        logoView = findViewById(R.id.iproov__logoImageView);
        titleView = findViewById(R.id.iproov__titleTextView);
        promptView = findViewById(R.id.iproov__promptTextView);
        connectingProgress = findViewById(R.id.iproov__connecting_progressBar);
        debugOverlay = findViewById(R.id.iproov__liveness_debug_overlay);
        debugSwitch = findViewById(R.id.iproov__debugOverlaySwitch);
        header = findViewById(R.id.iproov__header);
        // Paired with bindActivity(null) in both finish and onDestroy.
        captureManager.bindActivity(this);

        // When config.a.o does not report portrait, the title is limited to one line.
        if(!config.a.o.isPortrait()){
            titleView.setMaxLines(1);
        }

        // updateDebugVisibility overwrites this a few lines below, using the debug flag instead of
        // developer mode.
        histogramPreview.setVisibility(prefs.isDeveloperMode() ? View.VISIBLE : View.INVISIBLE);

        // The listener is attached before setChecked, so restoring the saved value can already
        // fire it.
        debugSwitch.setOnCheckedChangeListener(new DebugSwitchListener(this));
        debugSwitch.setChecked(prefs.isDebugOn());
        debugSwitch.setVisibility(prefs.isDeveloperMode() ? View.VISIBLE : View.GONE);
        updateDebugVisibility();

        Typeface customFont = null;
        // A value other than -1 in config.a.j is loaded through FontLoader and takes precedence
        // over the asset path in config.a.i. A null or empty path leaves the default typeface in
        // place.
        if(config.a.j!=-1){
            try {
                customFont = FontLoader.loadFont(this, config.a.j);
            } catch (RuntimeException e){
                IPLog.w("catch", "Font resource not found");
                // A failure is rethrown rather than falling back to a default, so a bad font
                // setting stops onCreate.
                throw new RuntimeException("Font resource not found");
            }
        } else if(config.a.i != null && !config.a.i.isEmpty()){
            String path = config.a.i;
            AssetManager am = getAssets();
            try {
                customFont = Typeface.createFromAsset(am, path);
            } catch (RuntimeException e) {
                IPLog.w("catch", "Font asset not found " + path);
                throw new RuntimeException("Font asset not found " + path);
            }
        }

        if(customFont != null){
            if(promptView != null) {
                promptView.setTypeface(customFont);
                // The flag is OR-ed in so that paint flags already set are kept.
                promptView.setPaintFlags(promptView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
            if(titleView != null) {
                titleView.setTypeface(customFont);
                titleView.setPaintFlags(titleView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
        }

        screenController = new ScreenController(getWindow());
        feedback = new FeedbackController(this);

        // FLAG_SECURE is set unless config.a.n is true, so by default the window is excluded from
        // screenshots and non-secure displays.
        if (!config.a.n) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Keeping the screen on lasts until onStop clears the flag and deactivates the controller.
        screenController.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        screenController.setActive(true);

        titleView.setTextColor(config.a.t);
        header.setBackgroundColor(config.a.r);
        promptView.setTextColor(config.a.u);
        int color = config.a.s;
        int color2 = config.a.w;

        RectShape shape = new RectShape();

        // Background layer filled with config.a.s; the foreground layer uses config.a.w.
        ShapeDrawable background = new ShapeDrawable(shape);
        background.getPaint().setColor(color);

        ShapeDrawable foreground = new ShapeDrawable(shape);
        foreground.getPaint().setColor(color2);

        // The foreground is clipped horizontally from the start edge, so a rising progress level
        // reveals more of it from that edge onward.
        ClipDrawable foregroundClip = new ClipDrawable(foreground, Gravity.START, ClipDrawable.HORIZONTAL);

        Drawable[] layers = { background, foregroundClip };

        LayerDrawable drawable = new LayerDrawable(layers);
        // These standard ids let the ProgressBar find which layer is the track and which layer the
        // progress level applies to.
        drawable.setId(0, android.R.id.background);
        drawable.setId(1, android.R.id.progress);

        progressView.setProgressDrawable(drawable);

        captureManager.renderer = renderer;
        // The renderer is stored on the session first, and then the permission delegate is set on
        // it through the session's reference.
        captureManager.renderer.setPermissionsDelegate(new PermissionDelegate(captureManager, 5));
        renderer.setBackgroundColor(config.a.d);
    }

    @Override
    public void onDestroy() {
        IPLog.d("d", "*** onDestroy() ***");
        // Unbinding runs again even if finish already did it. Each overlay animator that exists is
        // cancelled so that none keeps running on a destroyed view.
        captureManager.bindActivity(null);
        OverlayView overlayView = this.overlay;
        if (overlayView.j != null) {
            overlayView.j.cancel();
        }
        if (overlayView.k != null) {
            overlayView.k.cancel();
        }
        if (overlayView.l != null) {
            overlayView.l.cancel();
        }
        if (overlayView.m != null) {
            overlayView.m.cancel();
        }
        ScanAnimator scanAnimator = overlayView.i;
        if (scanAnimator != null) {
            scanAnimator.animator.cancel();
        }
        ReticleAnimator reticleAnimator = overlayView.h;
        if (reticleAnimator != null) {
            reticleAnimator.animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        IPLog.d("d", "*** onPause() ***");
        // Leaving the foreground without finishing counts as an exit unless skipNextPauseExit is
        // set. The flag is reset after every pause, so it spares only one pause.
        if(!isFinishing() && !skipNextPauseExit) {
            captureManager.stateMachine.post(new CaptureEvent.ExitEvent());
        }
        skipNextPauseExit = false;
        super.onPause();
        // The renderer is paused after the activity's own pause; onResume restarts it after
        // super.onResume.
        renderer.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2001 is handled. An empty result array, as from an interrupted
        // request, is ignored, and a denial posts a FailureEvent carrying
        // CameraPermissionException.
        switch(requestCode) {
            case 2001: {
                if (grantResults.length > 0){
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        IPLog.d("d","Camera permission granted");
                    } else {
                        IPLog.d("d","Camera permission denied");
                        CameraPermissionException exception = new CameraPermissionException(captureManager.context);
                        captureManager.stateMachine.post(new CaptureEvent.FailureEvent(exception));
                    }
                }

                break;
            }
        }
    }

    @Override
    public void onResume() {
        IPLog.d("d", "*** onResume() ***");
        super.onResume();
        renderer.onResume();
    }

    @Override
    public void onStop() {
        IPLog.d("d", "*** onStop() ***");
        screenController.setActive(false);
        screenController.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }


    @Override
    public void onEvent(CaptureEvent event) {
    }

    @Override
    public void onFace(CaptureEvent.FaceEvent event) {
        // Null shapes mean no face. The code plays feedback, shows the scanning prompt, switches
        // the overlay to state 7, hides the title's parent and clears the prompt background.
        if (event.shapes == null){
            feedback.play(FeedbackController.FeedbackKind.NO_FACE);
            setPrompt(R.string.iproov__prompt_scanning);
            setScanState(7);
            ((View)titleView.getParent()).setVisibility(View.INVISIBLE);
            ((View) promptView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        } else {
            shapesView.setShapes(event.shapes);
            // Maps fraction onto about 33–99. For example, 0 gives 33, 0.5 gives (int)66.6 = 66,
            // and 1.0 gives (int)99.9 = 99. The low end matches the 33 passed when the IN_OVAL
            // countdown starts.
            progressView.a((int)(event.fraction * 66.6 + 33.3), event.duration);
        }
    }

    @Override
    public void onFailure(CaptureEvent.FailureEvent event) {
        finish();
    }

    @Override
    public void onSuccess(CaptureEvent.SuccessEvent event) {
        // Only genuine presence mode closes on success; in other modes the activity stays open.
        if (captureManager.sessionClaim.mode == CaptureMode.GENUINE_PRESENCE_ASSURANCE) {
            finish();
        }
    }


    /**
     * Null until the first event, so the first state always runs the transition switch.
     */
    public CaptureState lastState = null;

    @Override
    public void onStateChanged(CaptureEvent.StateChangeEvent event) {
        CaptureState newState = event.state;
        // Overlay and timers only react when the state actually changes
        if (lastState == null || lastState != newState) {
            switch (newState) {
                case SCANNING: {
                    // The overlay is set to state 11 before the animator check, so it changes even
                    // when no new animator starts.
                    setScanState(11);
                    OverlayView overlayView = this.overlay;
                    DelayedAction action = new DelayedAction(this, 3);
                    // overlay.j is created once. If it already exists, nothing new starts, though
                    // lastState is still updated after the switch.
                    if (overlayView.j != null) {
                        break;
                    }
                    (overlayView.j = ValueAnimator.ofFloat(1.0F, 2.0F).setDuration(600L)).setStartDelay(400L);
                    overlayView.j.addUpdateListener(new OverlayUpdateListener(overlayView));
                    overlayView.j.addListener(new OverlayAnimationListener(overlayView, action));
                    overlayView.j.start();
                    break;
                }
                case IN_OVAL:
                    // With config.a.a false and no countdown running, a 2000 ms countdown ticking
                    // every 1000 ms starts. With config.a.a true, no countdown starts; the prompt
                    // asks for a tap, and the tap handler starts flashing.
                    if (!config.a.a && countDownTimer == null) {
                        countDownTimer = new PromptCountdown(this, FIRST_COUNT_DOWN_DURATION, 1000L).start();
                        progressView.a(33, FIRST_COUNT_DOWN_DURATION);
                    }
                    setScanState(5);
                    feedback.play(FeedbackController.FeedbackKind.READY);
                    break;
                // Face-framing states leave the overlay and any running countdown untouched; only
                // the prompt switch below reacts to them.
                case FRAME_FACE_IS_NOT_CENTERED:
                case FRAME_NO_FACE:
                case FRAME_FACE_IS_TOO_SMALL:
                case FRAME_FACE_IS_TOO_BIG:
                    break;
                default:
                    // Any other new state cancels a running countdown and sends progress back to 0
                    // before the overlay moves to state 6.
                    if (countDownTimer != null) {
                        cancelCountdown();
                        progressView.a(0, 100L);
                    }
                    setScanState(6);
                    break;
            }
            lastState = newState;
        }

        // Runs on every event, including repeats of the same state, so the prompt is refreshed
        // even when the transition switch is skipped.
        switch (newState) {
            case SCANNING:
                setPrompt(R.string.iproov__prompt_liveness_scan_completed);
                break;
            case IN_OVAL:
                if (config.a.a) {
                    setPrompt(R.string.iproov__prompt_tap_to_begin);
                } else {
                    setPrompt(R.string.iproov__prompt_get_ready);
                }
                break;
            case FRAME_FACE_IS_NOT_CENTERED:
                setPrompt(R.string.iproov__prompt_liveness_align_face);
                break;
            case FRAME_NO_FACE:
                setPrompt(R.string.iproov__prompt_liveness_no_target);
                break;
            case FRAME_FACE_IS_TOO_SMALL:
                setPrompt(R.string.iproov__prompt_too_far);
                break;
            case FRAME_FACE_IS_TOO_BIG:
                setPrompt(R.string.iproov__prompt_too_close);
                break;
            case LOOKING:
                setPrompt(R.string.iproov__prompt_genuine_presence_align_face);
                break;
            case FAR:
                setPrompt(R.string.iproov__prompt_too_far);
                break;
            case NEAR:
                setPrompt(R.string.iproov__prompt_too_close);
                break;
            case TOO_BRIGHT:
                setPrompt(R.string.iproov__prompt_too_bright);
                break;
            case FACE_ROLL_TOO_POSITIVE:
                setPrompt(R.string.iproov__prompt_roll_too_high);
                break;
            case FACE_ROLL_TOO_NEGATIVE:
                setPrompt(R.string.iproov__prompt_roll_too_low);
                break;
            case TURN_HEAD_RIGHT:
                setPrompt(R.string.iproov__prompt_yaw_too_high);
                break;
            case TURN_HEAD_LEFT:
                setPrompt(R.string.iproov__prompt_yaw_too_low);
                break;
            case FACE_PITCH_TOO_POSITIVE:
                setPrompt(R.string.iproov__prompt_pitch_too_low);
                break;
            case FACE_PITCH_TOO_NEGATIVE:
                setPrompt(R.string.iproov__prompt_pitch_too_high);
                break;
            default:
                break;
        }
    }

    /**
     * When true, the next onPause posts no ExitEvent; onPause sets it back to false every time.
     */
    public boolean skipNextPauseExit = false;
    public GestureDetector gestureDetector;

    /**
     * A confirmed single tap, meaning one not followed by a second tap, cancels any countdown and
     * starts flashing. The state is not checked first.
     */
    private class TapGestureListener extends  GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            cancelCountdown();
            captureManager.startFlashing();
            return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Views receive a touch only when the detector does not report it handled.
        return gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMessage(final CaptureEvent.MessageEvent event) {
        String message = event.message;
        // A message replaces the connecting spinner with the title. It is announced only when it
        // differs from the current title text, so repeats are not read out again.
        if (message != null) {
            connectingProgress.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            if (!message.equals(this.titleView.getText().toString())) {
                titleView.announceForAccessibility(message);
            }
            titleView.setText(message);
        }

        // Runs on every message, even a null one. A resource id in config.a.k other than -1 wins,
        // then the drawable in config.a.l; if neither is set, the logo stays unchanged.
        if (config.a.k != -1) {
            logoView.setImageResource(config.a.k);
        } else if (config.a.l != null) {
            logoView.setImageDrawable(config.a.l);
        }
    }

    @Override
    public void onAbort(CaptureEvent.AbortEvent event) { finish(); }

    /**
     * The exit, abort and failure handlers and GPA success all end here. The cancel helpers null
     * their fields, so a second call finds nothing left to cancel.
     */
    @Override
    public void finish() {
        IPLog.d("d", "*** finish() ***");
        cancelTimers();
        cancelCountdown();
        captureManager.bindActivity(null);
        super.finish();
    }

    @Override
    public void onExit(CaptureEvent.ExitEvent event) { finish(); }

    @Override
    public void onConnecting(CaptureEvent.ConnectingEvent event) {
        // The title stays hidden and the spinner shown until onMessage delivers a non-null
        // message.
        titleView.setVisibility(View.GONE);
        connectingProgress.setVisibility(View.VISIBLE);
        setPrompt(R.string.iproov__prompt_connecting);
    }

    public CountDownTimer countDownTimer;
    /**
     * The same value is passed to the countdown and to progressView.a when IN_OVAL starts, so both
     * use 2000 ms.
     */
    private static final long FIRST_COUNT_DOWN_DURATION = 2000L;

    /**
     * Clearing the field matters because IN_OVAL starts a countdown only when this field is null.
     */
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * -1 clears the text without any announcement. Any other id is announced only when its string
     * differs from the shown text; a repeated prompt is set again but not read out twice.
     */
    public final void setPrompt(int resId) {
        if (resId != -1 && !this.getString(resId).equals(promptView.getText().toString())) {
            promptView.announceForAccessibility(this.getString(resId));
        }
        if (resId == -1) {
            promptView.setText("");
        } else {
            promptView.setText(resId);
        }
    }

    /**
     * Both branches cancel timers first, so at most one timeoutTimer exists. failed=true moves the
     * overlay to state 11 with retry feedback; otherwise a 1000 ms TimeoutTimer is created and the
     * overlay moves to state 9.
     */
    public void retry(boolean failed) {
        if (failed) {
            cancelTimers();
            setScanState(11);
            feedback.play(FeedbackController.FeedbackKind.RETRY);
        } else {
            cancelTimers();
            timeoutTimer = new TimeoutTimer(1000L, false, new TimeoutCallback(this, 0));
            setScanState(9);
        }
    }

    /**
     * Returns early when state equals currentState, and it refuses 8 while in 9, 10 or 11. For
     * example, currentState 10 and state 8 changes nothing and leaves 10. A number with no case
     * still becomes currentState.
     */
    public void setScanState(int state) {
        if (currentState == state) {
            return;
        } else if (state == 8) {
            if (currentState == 9 || currentState == 10 || currentState == 11) {
                return;
            }
        }
        switch (state) {
            case 1:
                overlay.setFGColor(config.a.e);
                overlay.setBGColor(config.a.e);
                overlay.setOvalVisible(true);
                overlay.setReticleVisible(true);
                overlay.a(false, false);
                overlay.d(false, false);
                break;
            case 2:
                overlay.setFGColor(config.a.f);
                overlay.setBGColor(config.a.f);
                overlay.setOvalVisible(true);
                overlay.setReticleVisible(true);
                overlay.a(false, false);
                overlay.d(false, false);
                break;
            case 3:
                overlay.setFGColor(config.a.f);
                overlay.setBGColor(config.a.f);
                break;
            case 4:
                overlay.setScanLineType(ScanLineType.OUTSIDE_OVAL_ONLY);
                overlay.setOvalVisible(true);
                overlay.setReticleVisible(true);
                overlay.a(false, false);
                overlay.d(true, true);
                break;
            case 5:
                overlay.setFGColor(config.a.g);
                overlay.setBGColor(config.a.g);
                overlay.b();
                break;
            case 6: {
                overlay.setFGColor(config.a.f);
                overlay.setBGColor(config.a.f);
                // reticle.state 2 marks the 100 ms reverse as already done, so later calls to
                // state 6 do not reverse it again.
                ReticleAnimator reticle = overlay.h;
                if (reticle.state == 2) {
                    break;
                }
                reticle.state = 2;
                reticle.animator.setDuration(100L);
                reticle.animator.reverse();
                break;
            }
            // This is the appearance used by onFace when no face is found: white foreground,
            // transparent background, half alpha and no reticle.
            case 7:
                overlay.setFGColor(ContextColorHelper.getColor(this, R.color.iproov__white));
                overlay.setBGColor(ContextColorHelper.getColor(this, android.R.color.transparent));
                overlay.d(false, true);
                overlay.setAlpha(0.5F);
                overlay.setReticleVisible(false);
                break;
            case 8:
                overlay.setFGColor(config.a.x);
                overlay.setBGColor(config.a.v);
                overlay.setScanLineType(ScanLineType.FULLSCREEN);
                overlay.setOvalVisible(false);
                overlay.setReticleVisible(false);
                overlay.d(true, true);
                overlay.a(false, false);
                break;
            case 9: {
                overlay.setFGColor(config.a.x);
                overlay.setBGColor(config.a.v);
                overlay.a(false, true);
                OverlayView overlayView = this.overlay;
                ReadyCallback callback = new ReadyCallback(this, 7);
                // An existing overlay.k means the animation already ran, so the callback runs at
                // once. Otherwise the oval and reticle are shown and a 400 ms animator from 2 to 1
                // carries the callback.
                if (overlayView.k != null) {
                    callback.run();
                    break;
                }
                overlayView.setOvalVisible(true);
                overlayView.setReticleVisible(true);
                (overlayView.k = ValueAnimator.ofFloat(2.0F, 1.0F).setDuration(400L)).addUpdateListener(new OverlayPulseListener(overlayView, 0));
                overlayView.k.addListener(new CallbackAnimatorListener(callback));
                overlayView.k.start();
                break;
            }
            case 10:
                overlay.setFGColor(config.a.x);
                overlay.setBGColor(config.a.v);
                overlay.d(false, true);
                overlay.a(true, true);
                break;
            case 11:
                overlay.setFGColor(config.a.x);
                overlay.setBGColor(config.a.x);
                overlay.d(false, false);
                overlay.a(false, false);
                overlay.b();
                break;
            default:
                break;
        }
        this.currentState = state;
    }

    /**
     * Each timer is cancelled and set to null, so later null checks treat it as gone and retry can
     * create a fresh one.
     */
    public void cancelTimers(){
        if(timeoutTimer != null){
            timeoutTimer.timer.cancel();
            timeoutTimer = null;
        }
        if(scanTimer != null){
            scanTimer.timer.cancel();
            scanTimer = null;
        }
        if(resultTimer != null){
            resultTimer.timer.cancel();
            resultTimer = null;
        }
    }

    public final void updateDebugVisibility() {
        // INVISIBLE rather than GONE keeps the layout space for both views when debug is off.
        debugView.setVisibility(prefs.isDebugOn() ? View.VISIBLE : View.INVISIBLE);
        histogramPreview.setVisibility(prefs.isDebugOn() ? View.VISIBLE : View.INVISIBLE);
    }

}
