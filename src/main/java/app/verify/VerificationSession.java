/*
 * Runs one face-verification capture from setup to result. The constructor picks a device profile,
 * creates the face detector and the server client session, and opens a camera; it wires callbacks
 * that drive everything afterwards. Camera frames enter through cameraCallback.onFrame, which
 * schedules analysis on frameProcessor and encoding on frameEncoder. Encoded frames come back
 * through encoderCallback, are optionally signed, and are sent over clientSession. Every outcome
 * goes through stateMachine, whose listener forwards it to the external listener and to the bound
 * view. onSessionReady picks either a flash sequence or liveness path-following as captureModel,
 * and faceLock guards faceDetector and faceFeature across the camera, analysis and main threads.
 */
package app.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;

import com.iproov.sdk.IProov;
import com.iproov.sdk.cameray.Orientation;
import com.iproov.sdk.core.exception.CameraException;
import com.iproov.sdk.core.exception.EncoderException;
import com.iproov.sdk.core.exception.FaceDetectorException;
import com.iproov.sdk.core.exception.IProovException;
import com.iproov.sdk.core.exception.InvalidOptionsException;
import com.iproov.sdk.core.exception.KeyStoreManagerException;
import com.iproov.sdk.core.exception.LightingModelException;
import com.iproov.sdk.core.exception.NetworkException;
import com.iproov.sdk.else_.if__2;
import com.iproov.sdk.face.FaceDetector;
import com.iproov.sdk.face.model.FaceFeature;
import com.iproov.sdk.face.model.Pose;
import com.iproov.sdk.graphics.iproov.OpenGLRenderer;
import com.iproov.sdk.logging.IPLog;
import com.iproov.sdk.ui.activity.IProovLandscapeActivity;
import com.iproov.sdk.ui.activity.IProovPortraitActivity;
import com.iproov.sdk.ui.activity.IProovReverseLandscapeActivity;
import com.iproov.sdk.ui.activity.IProovReversePortraitActivity;
import com.ixrerex.nv.R;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import camera.api.CameraApi;
import camera.api.CameraCharacteristicsProvider;
import camera.api.CameraDescriptor;
import camera.api.CameraFacing;
import camera.api.CameraFactory;
import camera.api.CameraSession;
import camera.api.ExifData;
import camera.api.FrameSource;
import camera.api.Size;
import app.animation.ProgressAnimation;
import app.camera.CameraListing;
import app.capture.CaptureEvent;
import app.capture.CaptureState;
import app.capture.CaptureStateMachine;
import app.claim.CaptureMode;
import app.claim.CaptureSession;
import app.claim.ClaimType;
import app.cleanup.ReleaseJob;
import app.color.ColorConversions;
import app.device.DeviceProfile;
import app.device.DeviceProfiles;
import app.dispatch3.DispatchRunnable;
import app.encoder.CodecInfoSelector;
import app.encoder.EncodedFrame;
import app.encoder.Encoder;
import app.encoder.VideoCodec;
import app.enums.EnumOrdinals;
import app.face.FaceDetectorFactory;
import app.fade.ColorAnimation;
import app.fade.ColorAnimator;
import app.flash.FlashLoop;
import app.flash.FlashSequence;
import app.flash.ShapeSet;
import app.frame.FrameKinds;
import app.graphics.Viewport;
import app.jobs.ListenerJob;
import app.jobs.MessageJob;
import app.jobs.PollJob;
import app.keystore.KeyStoreManager;
import app.lighting.Camera1LightingAnalyzer;
import app.lighting.Camera2LightingAnalyzer;
import lighting.ExposureModel;
import lighting.FrameAnalyzer;
import lighting.LightingAnalyzer;
import app.lighting.LightingConfig;
import app.motion.SensorBuffer;
import app.motion.SensorMonitor;
import app.motion.SensorRecorder;
import app.pose.PoseThresholds;
import app.post.RectJob;
import app.prefs.UserPreferences;
import app.render.CameraTexture;
import app.render.FlashProgress;
import app.render.FlashShader;
import app.render.VignetteShader;
import app.sensor.LightSensor;
import app.session.AbortAckCallback;
import app.session.ClientSession;
import app.session.NoOpCallback;
import app.surface.SurfaceInfo;
import app.tasks.BoundTask;
import app.timing.FrameTimer;
import capture.ui.CaptureActivity;
import capture.ui.CaptureView;
import app.util.BitmapUtil;
import app.util.DoubleVector;
import app.util.RectUtil;
import app.util.SmoothingUtil;
import app.util.ThreadPools;
import app.warnings.CameraWarnings;
import app.work.FrameJob;

/**
 * All state is public and shared between the anonymous callbacks built in the constructor and the
 * static helpers, which take the session as a parameter and read its fields directly instead of
 * going through methods.
 */
public final class VerificationSession {
    /**
     * Lens-facing preference lists. The camera search walks each list in order, so with the rear
     * list an external camera is chosen over a back camera when both exist.
     */
    public static final CameraFacing[] FRONT_FACING = {CameraFacing.FRONT};
    public static final CameraFacing[] REAR_FACING = {CameraFacing.EXTERNAL, CameraFacing.BACK};
    public static final String TAG = VerificationSession.class.getSimpleName();
    /**
     * Set only in onSessionReady when the server picks genuine presence assurance; null in
     * liveness mode. startFlashing and onFlash both read it.
     */
    public FlashSequence flashSequence;
    /**
     * Latest detection result, written by analyzeFrame under faceLock and read by the debug
     * overlay under the same lock; null when no face was found in the last analysed frame.
     */
    public FaceFeature faceFeature;
    /**
     * Non-null only after startLiveness succeeds; analyzeFrame takes the path-following branch
     * whenever it is set, and onFrameEncoded drains its sensor recorder.
     */
    public MerchantMapper mapper;
    /**
     * Holds either the flash sequence or the liveness mapper, whichever mode is active;
     * encodeFrame drops frames while it is still null.
     */
    public HomeViewModel captureModel;
    /**
     * When present, it is rotated by the current orientation before being handed to the success or
     * failure result; when null, the result carries no image.
     */
    public Bitmap resultBitmap;
    /**
     * Crop as fractions of the camera frame (0..1 on each side), set on the first liveness face
     * and passed with every sent frame.
     */
    public RectF cropRect;
    /**
     * Built from the server's codec configuration in onSessionReady; startEncoder waits until it
     * and cameraCharacteristics are both set.
     */
    public CodecInfoSelector codecSelector;
    public OpenGLRenderer renderer;
    /**
     * Set in onCameraReady; until then startEncoder and startLiveness do nothing and focal length
     * is applied later.
     */
    public CameraCharacteristicsProvider cameraCharacteristics;
    public CaptureSession captureSession;
    public Encoder encoder;
    public FrameAnalyzer frameAnalyzer;
    public CaptureView captureView;
    public final DeviceProfile deviceProfile;
    public final ExecutorService frameProcessor;
    public final ExecutorService frameEncoder;
    public final FrameTimer processingTimer;
    public final FrameTimer analysisTimer;
    /**
     * Built from the device profile, then passed to the camera factory and to whichever lighting
     * analyzer is created.
     */
    public final ToolbarContentBinding cameraTuning;
    /**
     * Guards faceDetector and faceFeature. Detection in analyzeFrame and release in bindView both
     * take it, so the detector is never released while a detection on it is running.
     */
    public final Object faceLock;
    public final Queue<EncodedFrame> encodedFrames;
    /**
     * Polled once per encoded frame in onFrameEncoded, so timestamps pair with frames in FIFO
     * order; an empty queue gives a null timestamp.
     */
    public final Queue<Long> frameTimestamps;
    /**
     * Count of main frames still owed to the encoder; onFrame takes one unit per camera frame
     * while it is positive.
     */
    public final AtomicInteger pendingFrames;
    /**
     * Defaults to 270 degrees until bindView derives it from the sensor and display rotation.
     */
    public Orientation orientation;
    public int frameCount;
    /**
     * -1 until the first updateProgress call, then that call's wall-clock time in milliseconds.
     */
    public long progressStart;
    /**
     * -1 before the first camera frame, then the System.nanoTime of the latest one.
     */
    public long lastFrameNanos;
    public final Encoder.Callback encoderCallback;
    public final CameraSession.Callback cameraCallback;
    public final FlashSequence.Callback flashCallback;
    public final FrameAnalyzer.Callback analyzerCallback;
    public final MerchantMapper.Listener mapperListener;
    public final Context context;
    public Activity activity;
    public final SessionConfig config;
    public final IProov.b_2 listener;
    public final String token;
    public final CaptureStateMachine stateMachine;
    public FaceDetector faceDetector;
    public final PoseThresholds poseThresholds;
    /**
     * Its monitor serializes access to its pending count and takeFrame between the camera thread
     * and the encoder callback.
     */
    public final DirectionMapper supplementaryFrames;
    public final ClientSession clientSession;
    public LightSensor lightSensor;
    public final CameraSession cameraSession;
    public final UserPreferences preferences;
    public boolean debugOverlay;
    public SensorMonitor sensorMonitor;
    public KeyStoreManager keyStoreManager;
    /**
     * Derived from the key store manager even when that is null; mode 1 sends frames without a
     * signature.
     */
    public final int keyMode;

    /**
     * Builds the whole session except the view. The callbacks are created before stateMachine,
     * clientSession and the camera, because those objects receive them. Face detector or camera
     * failures surface as IProovException subclasses. When the camera cannot be opened, the
     * executors, detector and client session are released before the exception leaves.
     */
    public VerificationSession(Context context, String baseUrl, String token, SessionConfig sessionConfig, IProov.b_2 listener) throws IProovException {
        // The process-wide profile table is created on first use and reused by later sessions.
        if (DeviceProfiles.instance == null) {
            DeviceProfiles.instance = new DeviceProfiles();
        }
        DeviceProfiles deviceProfiles = DeviceProfiles.instance;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String hardware = Build.HARDWARE;
        IPLog.d("do", "Looking for device profile for: " + manufacturer + " | " + model + " | " + hardware);
        DeviceProfile profile = null;
        // The first profile whose non-null manufacturer, model and hardware all match
        // case-insensitively wins. A null field matches anything, so the list order decides
        // between a specific entry and a generic one; for example, a profile with only a
        // manufacturer set matches every model of that maker.
        for (DeviceProfile candidate : deviceProfiles.profiles) {
            if (candidate.manufacturer != null && !candidate.manufacturer.equalsIgnoreCase(manufacturer)) {
                continue;
            }
            if (candidate.model != null && !candidate.model.equalsIgnoreCase(model)) {
                continue;
            }
            if (candidate.hardware != null && !candidate.hardware.equalsIgnoreCase(hardware)) {
                continue;
            }
            IPLog.d("do", "Device profile found: " + candidate.manufacturer + " | " + candidate.model + " | " + candidate.hardware);
            profile = candidate;
            break;
        }
        // The fallback profile keeps the device's identity and leaves every setting null. Later
        // code treats null as "no override": the camera API is then chosen from the hardware
        // level, and the configured facing list is kept.
        if (profile == null) {
            IPLog.d("do", "No device-specific profile found. Returning default device profile. " + manufacturer + " | " + model + " | " + hardware);
            profile = new DeviceProfile(manufacturer, model, hardware, null, null, null, null);
        }
        this.deviceProfile = profile;
        // Analysis and encoding get separate executors: onFrame feeds frameProcessor, while
        // encodeFrame and finish feed frameEncoder.
        this.frameProcessor = ThreadPools.create("FrameProcessor", 2, 1);
        this.frameEncoder = ThreadPools.create("FrameEncoder", 1, 3);
        this.processingTimer = new FrameTimer();
        this.analysisTimer = new FrameTimer();
        this.cameraTuning = new ToolbarContentBinding(this.deviceProfile);
        this.faceLock = new Object();
        this.encodedFrames = new LinkedBlockingQueue<>();
        this.frameTimestamps = new ConcurrentLinkedQueue<>();
        this.pendingFrames = new AtomicInteger(0);
        this.orientation = Orientation.findByDegrees(270);
        this.frameCount = 0;
        // The -1 sentinels mark "not started" for progress timing and for frame timing.
        this.progressStart = -1L;
        this.lastFrameNanos = -1L;
        // Receives every state-machine transition and maps it onto the external listener. The
        // terminal handlers (result, failure, cancelled) call finish before notifying, so
        // resources are already being released when the caller hears the outcome.
        CaptureEvent.Listener stateListener = new CaptureEvent.Listener() {
            @Override
            public void onProcessing(CaptureEvent.ProcessingEvent event) {
                VerificationSession.this.listener.onProcessing(event.progress, event.message);
            }

            @Override
            public void onFinished(CaptureEvent.StateChangeEvent event) {
                // A finished capture reports lighting metrics tagged with the final status name.
                VerificationSession.this.sendLuxData(event.status.name);
            }

            @Override
            public void onStateChanged(CaptureEvent event) {
                IPLog.i(VerificationSession.TAG, "\ud83d\udd35 " + event);
                // With a view bound, the event is applied on the main thread; without one it is
                // only logged, and bindView later attaches whatever state is current.
                CaptureView view = VerificationSession.this.captureView;
                if (view != null) {
                    DispatchRunnable dispatch = new DispatchRunnable(event, view, 6);
                    SmoothingUtil.MAIN_HANDLER.post(dispatch);
                }
            }

            @Override
            public void onConnected(CaptureEvent.MessageEvent event) {
                VerificationSession owner = VerificationSession.this;
                // An options flag chooses when the capture activity starts. When the flag is
                // false, it starts here on connection; when true, onConnecting starts it instead.
                // For any flag value, exactly one of the two handlers launches it.
                if (!owner.config.options.a.p) {
                    VerificationSession.launchActivity(owner);
                }
                VerificationSession.this.listener.onConnected();
            }

            @Override
            public void onResult(CaptureEvent.AbortEvent event) {
                ClaimResult result = event.result;
                VerificationSession.finish(VerificationSession.this);
                // Only the exact status "Passed" is treated as success; every other status becomes
                // either a network error or a failure.
                boolean passed = result.status.equals("Passed");
                Bitmap bitmap = null;
                if (passed) {
                    VerificationSession owner = VerificationSession.this;
                    Bitmap frame;
                    // The token is returned together with the result bitmap, which is rotated to
                    // the current orientation; it is null when nothing was captured.
                    owner.listener.onSuccess(new IProov.d_2(result.token,
                            (frame = owner.resultBitmap) != null ? BitmapUtil.rotate(frame, owner.orientation) : bitmap));
                } else {
                    String reason = result.reason;
                    // Reasons network_problem and user_timeout, compared case-insensitively,
                    // become a NetworkException. Any other reason, including a null one, becomes a
                    // failure carrying the token, message, reason and image.
                    if (reason != null
                            && (reason.equalsIgnoreCase("network_problem") || result.reason.equalsIgnoreCase("user_timeout"))) {
                        Context appContext;
                        VerificationSession.this.listener.onError(new NetworkException(appContext = VerificationSession.this.context, result.getMessage(appContext)));
                    } else {
                        VerificationSession owner = VerificationSession.this;
                        VerificationSession current;
                        Bitmap frame;
                        owner.listener.onFailure(new IProov.a_2(result.token, result.getMessage(owner.context), result.reason,
                                (frame = (current = VerificationSession.this).resultBitmap) != null ? BitmapUtil.rotate(frame, current.orientation) : bitmap));
                    }
                }
            }

            @Override
            public void onFailure(CaptureEvent.FailureEvent event) {
                IProovException exception = event.exception;
                // The abort is sent before finish, because finish closes the client session and
                // invalidateClaim only sends while it is connected.
                VerificationSession.invalidateClaim(VerificationSession.this, exception.getReason());
                VerificationSession.finish(VerificationSession.this);
                VerificationSession.this.listener.onError(exception);
            }

            @Override
            public void onCancelled(CaptureEvent.ExitEvent event) {
                // A user cancel is reported to the server with the fixed reason user_cancelled,
                // and finish runs before the listener hears of it.
                VerificationSession.invalidateClaim(VerificationSession.this, "user_cancelled");
                VerificationSession.finish(VerificationSession.this);
                VerificationSession.this.listener.onCancelled();
            }

            @Override
            public void onConnecting(CaptureEvent.ConnectingEvent event) {
                VerificationSession owner = VerificationSession.this;
                if (owner.config.options.a.p) {
                    VerificationSession.launchActivity(owner);
                }
                VerificationSession.this.listener.onConnecting();
            }

            @Override
            public void onFlashing(CaptureEvent.FaceEvent event) {}
        };
        this.encoderCallback = new Encoder.Callback() {
            public void onError(Exception e) {
                // An encoder error becomes a failure transition, which in turn aborts the claim
                // and finishes the session through the state listener.
                EncoderException exception = new EncoderException(VerificationSession.this.context, e.getLocalizedMessage());
                VerificationSession.this.stateMachine.transition(new CaptureEvent.FailureEvent(exception));
            }

            public final void onFrameEncoded(byte[] frame, boolean supplementary) {
                IPLog.v(VerificationSession.TAG, "onFrameEncoded -> streamer \ud83d\uded2 frame size=" + frame.length);
                // One timestamp is taken per encoded frame, whether or not the send later
                // succeeds.
                Long timestamp = VerificationSession.this.frameTimestamps.poll();
                VerificationSession owner = VerificationSession.this;
                int mode = owner.keyMode;
                ArrayList sensorEvents = null;
                String signature;
                // Any mode other than 1 signs the frame bytes. A signing failure is logged and
                // null is handed to the encoder, so the frame is still sent.
                if (mode != 1) {
                    byte[] signed;
                    try {
                        signed = owner.keyStoreManager.sign(frame);
                    } catch (KeyStoreManagerException e) {
                        e.printStackTrace();
                        IPLog.w(VerificationSession.TAG, e.getLocalizedMessage());
                        signed = null;
                    }
                    signature = SmoothingUtil.encode(signed);
                } else {
                    signature = null;
                }
                try {
                    VerificationSession current = VerificationSession.this;
                    ClientSession session = current.clientSession;
                    MerchantMapper livenessMapper = current.mapper;
                    // Only in liveness mode: sensor events recorded since the previous frame are
                    // copied and cleared under the recorder's lock. Each event therefore goes out
                    // with exactly one frame; otherwise null is sent.
                    if (livenessMapper != null) {
                        SensorRecorder recorder = livenessMapper.sensorRecorder;
                        Object lock = recorder.lock;
                        synchronized (lock) {
                            SensorBuffer buffer = recorder.buffer;
                            sensorEvents = new ArrayList<>(buffer.events);
                            buffer.events.clear();
                        }
                    }
                    VerificationSession latest = VerificationSession.this;
                    RectF crop = latest.cropRect;
                    VideoCodec codec = (VideoCodec) latest.captureSession.codecConfig.codec;
                    DirectionMapper frames = latest.supplementaryFrames;
                    boolean supplementaryPending;
                    // While enabled, each frame consumes one pending unit and is flagged 1; once
                    // none remain, it is flagged 2. For example, with pending 2 the next two
                    // frames get 1 and the third gets 2.
                    synchronized (frames) {
                        supplementaryPending = false;
                        if (frames.enabled) {
                            int pending = frames.pending;
                            if (pending > 0) {
                                frames.pending = pending - 1;
                                supplementaryPending = true;
                            }
                        }
                    }
                    session.sendFrame(frame, timestamp, sensorEvents, crop, signature, codec, supplementaryPending ? 1 : 2, supplementary);
                } catch (IProovException e) {
                    // Send failures end the capture through the same failure path as camera and
                    // encoder errors.
                    VerificationSession.this.stateMachine.transition(new CaptureEvent.FailureEvent(e));
                }
            }
        };
        ClientSession.Listener sessionListener = new ClientSession.Listener() {
            // Returns 1 only when a sensor monitor exists and its map holds Boolean.TRUE for that
            // type. An unknown type, a false value or a missing monitor all give 0.
            public final int sensorStatus(int sensorType) {
                SensorMonitor monitor = VerificationSession.this.sensorMonitor;
                return monitor != null && monitor.sensorStates.get(Integer.valueOf(sensorType)) == Boolean.TRUE ? 1 : 0;
            }

            // Called once the server describes the session. captureSession is stored first,
            // because isStreaming, startLiveness and updateProgress read it. The handler then sets
            // up the mode-specific model, lighting analysis, sensors and encoder, and finally
            // posts the welcome message.
            public void onSessionReady(CaptureSession session) {
                VerificationSession owner = VerificationSession.this;
                owner.captureSession = session;
                BoundTask task = new BoundTask(owner, 1);
                Handler handler = SmoothingUtil.MAIN_HANDLER;
                handler.post(task);
                // Supplementary frames are only counted when the server enables them.
                VerificationSession.this.supplementaryFrames.enabled = session.supplementaryFramesEnabled;
                String warning = session.warning;
                if (warning != null) {
                    IPLog.w("iProov", warning);
                }
                // In genuine presence assurance the flash sequence becomes the capture model. The
                // server expects one frame per flash plus one more; for example, 8 flash frames
                // give 9.
                if (session.mode == CaptureMode.GENUINE_PRESENCE_ASSURANCE) {
                    VerificationSession.this.flashSequence = new FlashSequence(session.flashData, VerificationSession.this.flashCallback);
                    VerificationSession current = VerificationSession.this;
                    FlashSequence sequence = current.flashSequence;
                    current.captureModel = sequence;
                    current.clientSession.expectedFrames = sequence.getFrameCount() + 1;
                    VerificationSession latest = VerificationSession.this;
                    Context appContext = latest.context;
                    CameraSession camera = latest.cameraSession;
                    LightingConfig lightingConfig = session.lightingConfig;
                    FrameAnalyzer.Callback callback = latest.analyzerCallback;
                    ToolbarContentBinding tuning = latest.cameraTuning;
                    // The lighting analyzer has to match the camera API in use. For a null or
                    // other API there is none, so sendLuxData returns early and non-liveness
                    // analysis yields no state.
                    CameraApi api = camera.getApi();
                    LightingAnalyzer analyzer;
                    if (api != null) {
                        switch (api) {
                            case CAMERA1:
                                analyzer = new Camera1LightingAnalyzer(appContext, lightingConfig, callback, tuning);
                                break;
                            case CAMERA2:
                                analyzer = new Camera2LightingAnalyzer(appContext, lightingConfig, callback, tuning);
                                break;
                            default:
                                analyzer = null;
                                break;
                        }
                    } else {
                        analyzer = null;
                    }
                    latest.frameAnalyzer = analyzer;
                    VerificationSession checked = VerificationSession.this;
                    // Covers the case where the camera became ready before the server: focal
                    // length is applied now. In the opposite order, onCameraReady applies it.
                    if (checked.frameAnalyzer != null && checked.cameraCharacteristics != null) {
                        IPLog.i(VerificationSession.TAG, "Focal Length (init2) = " + VerificationSession.this.cameraCharacteristics.getFocalLength());
                        VerificationSession target = VerificationSession.this;
                        FrameAnalyzer frameAnalyzer = target.frameAnalyzer;
                        float focalLength = target.cameraCharacteristics.getFocalLength();
                        ((LightingAnalyzer) frameAnalyzer).setFocalLength(focalLength);
                    }
                }
                double omega = session.omega;
                // An omega of 0 leaves the detector's own setting untouched.
                if (omega != 0.0) {
                    VerificationSession.this.faceDetector.setOmega(omega);
                }
                LightSensor sensor = VerificationSession.this.lightSensor;
                // The light sensor is absent on devices without one.
                if (sensor != null) {
                    // A delay of 3 is SensorManager.SENSOR_DELAY_NORMAL; the listener is removed
                    // again when the view is unbound.
                    sensor.sensorManager.registerListener(sensor, sensor.sensor, 3);
                }
                if (VerificationSession.this.preferences.isAutoFlashEnabled()) {
                    // With auto flash enabled, a job is posted to the main thread to run 3000 ms
                    // later.
                    handler.postDelayed(new ListenerJob(this, 2), 3000L);
                }
                if (session.mode == CaptureMode.LIVENESS) {
                    // Liveness is also started from onCameraReady. startLiveness needs camera
                    // characteristics and ignores calls once a mapper exists, so whichever of the
                    // two events arrives last creates the mapper.
                    VerificationSession.startLiveness(VerificationSession.this);
                }
                // startEncoder needs both this selector and the camera characteristics; it is also
                // called from onCameraReady, so the encoder is built once, by whichever event
                // comes second.
                VerificationSession.this.codecSelector = new CodecInfoSelector(session.codecConfig);
                VerificationSession.startEncoder(VerificationSession.this);
                VerificationSession current = VerificationSession.this;
                String template = current.config.options.a.h;
                Context appContext = current.context;
                String message;
                // Without a service name the message is empty. Otherwise it names the action
                // (enrol or authenticate) and the service, and includes the username when there is
                // one.
                if (session.serviceName == null) {
                    message = "";
                } else {
                    String action;
                    if (session.claimType == ClaimType.ENROL) {
                        action = appContext.getString(R.string.iproov__enrol);
                    } else {
                        action = appContext.getString(R.string.iproov__authenticate);
                    }
                    String username = session.username;
                    message = username != null
                            ? appContext.getString(R.string.iproov__message_format_with_username, action, username,
                            session.serviceName) : appContext.getString(R.string.iproov__message_format, action, session.serviceName);
                }
                String text = SmoothingUtil.template(template, message);
                // The message event is one of the states isStreaming accepts, now that
                // captureSession is set.
                VerificationSession.this.stateMachine.transition(new CaptureEvent.MessageEvent(text));
            }

            public void onError(IProovException e) {
                VerificationSession.this.stateMachine.transition(new CaptureEvent.FailureEvent(e));
            }
        };
        this.cameraCallback = new CameraSession.Callback() {
            public void onError(Exception e) {
                // SDK exceptions pass through unchanged; anything else is wrapped in a
                // CameraException so the failure path always receives an IProovException.
                if (e instanceof IProovException) {
                    VerificationSession.this.stateMachine.transition(new CaptureEvent.FailureEvent((IProovException) e));
                } else {
                    CameraException exception = new CameraException(VerificationSession.this.context, e);
                    VerificationSession.this.stateMachine.transition(new CaptureEvent.FailureEvent(exception));
                }
            }

            public void onExifData(ExifData exifData) {
                FrameAnalyzer analyzer = VerificationSession.this.frameAnalyzer;
                if (analyzer != null) {
                    ExposureModel model = ((LightingAnalyzer) analyzer).exposureModel;
                    // Under the model's monitor, each missing EXIF value falls back to a fixed
                    // default: brightness 0, ISO 100, aperture 1.8, bias 0, exposure 0.01 s. Focal
                    // length keeps its previous value.
                    synchronized (model) {
                        IPLog.v(ExposureModel.TAG, "C.Lux exifData: " + exifData);
                        model.brightnessValue = SmoothingUtil.valueOr(exifData.brightnessValue, 0.0).doubleValue();
                        model.iso = SmoothingUtil.valueOr(exifData.iso, 100.0).doubleValue();
                        model.aperture = SmoothingUtil.valueOr(exifData.aperture, 1.8).doubleValue();
                        model.exposureBias = SmoothingUtil.valueOr(exifData.exposureBias, 0.0).doubleValue();
                        model.exposureTime = SmoothingUtil.valueOr(exifData.exposureTime, 0.01).doubleValue();
                        model.focalLength = SmoothingUtil.valueOr(exifData.focalLength, model.focalLength).doubleValue();
                        model.exifData = exifData;
                    }
                }
            }

            // Handles each camera frame. Nothing happens until a view is bound. While streaming,
            // the frame is queued for analysis; then at most one encode is scheduled, as a main
            // frame if any are owed, otherwise as a supplementary frame if one is due.
            public void onFrame(FrameSource frame) {
                VerificationSession owner = VerificationSession.this;
                if (owner.captureView == null) {
                    return;
                }
                if (owner.stateMachine.getState() instanceof CaptureEvent.FaceEvent) {
                    long lastFrame = VerificationSession.this.lastFrameNanos;
                }
                // The processing timer starts on the first frame and ticks on each later one.
                if (VerificationSession.this.processingTimer.isRunning()) {
                    VerificationSession.this.processingTimer.tick();
                } else {
                    VerificationSession.this.processingTimer.start();
                }
                VerificationSession.this.lastFrameNanos = System.nanoTime();
                if (isStreaming()) {
                    VerificationSession.this.frameProcessor.execute(new FrameJob(this, frame, 2));
                }
                if (VerificationSession.this.pendingFrames.get() > 0) {
                    VerificationSession.this.pendingFrames.decrementAndGet();
                    IPLog.d(VerificationSession.TAG, " \ud83d\udcf7 EncodeFrame(GPA)");
                    VerificationSession.encodeFrame(VerificationSession.this, frame, false);
                } else {
                    // A supplementary frame is taken only on camera frames that did not go to a
                    // main encode.
                    synchronized (VerificationSession.this.supplementaryFrames) {
                        if (VerificationSession.this.supplementaryFrames.takeFrame()) {
                            CameraCallbackTask task = new CameraCallbackTask(this, 0);
                            SmoothingUtil.MAIN_HANDLER.post(task);
                            IPLog.d(VerificationSession.TAG, "\ud83d\udcf8 EncodeFrame(Supplementary)");
                            VerificationSession.encodeFrame(VerificationSession.this, frame, true);
                        }
                    }
                }
                // The debug text is built under faceLock so the detector and face feature belong
                // to the same moment; it is then posted to the main thread.
                if (VerificationSession.this.preferences.isDebugOverlayEnabled()) {
                    synchronized (VerificationSession.this.faceLock) {
                        VerificationSession current = VerificationSession.this;
                        FrameAnalyzer analyzer = current.frameAnalyzer;
                        CaptureSession session = current.captureSession;
                        FaceFeature feature = current.faceFeature;
                        OpenGLRenderer glRenderer = current.renderer;
                        CameraSession camera = current.cameraSession;
                        CameraCharacteristicsProvider characteristics = current.cameraCharacteristics;
                        FaceDetector detector = current.faceDetector;
                        Encoder frameEncoder = current.encoder;
                        float frameRate = glRenderer.getFrameRate();
                        VerificationSession latest = VerificationSession.this;
                        String info = DebugInfo.build(analyzer, session, feature, glRenderer, camera, characteristics, detector, frameEncoder, frameRate, latest.processingTimer, latest.analysisTimer);
                        MessageJob job = new MessageJob(this, info, 2);
                        SmoothingUtil.MAIN_HANDLER.post(job);
                    }
                }
            }

            // Once the camera reports its characteristics, this fits the preview into the surface.
            // It records lens facing and rotation on the client session, then starts the encoder,
            // and starts liveness if the server already chose it.
            public void onCameraReady(CameraCharacteristicsProvider characteristics) {
                IPLog.i(VerificationSession.TAG, "Camera ready");
                FrameAnalyzer analyzer = VerificationSession.this.frameAnalyzer;
                if (analyzer != null) {
                    float focalLength = characteristics.getFocalLength();
                    ((LightingAnalyzer) analyzer).setFocalLength(focalLength);
                }
                VerificationSession owner = VerificationSession.this;
                owner.cameraCharacteristics = characteristics;
                OpenGLRenderer glRenderer = owner.renderer;
                CameraSession camera = glRenderer.b;
                SurfaceInfo surface = glRenderer.e;
                int surfaceWidth = surface.width;
                int surfaceHeight = surface.height;
                int previewWidth;
                int previewHeight;
                // In portrait the preview size is used as reported; otherwise width and height are
                // swapped, so the ratio is always taken in the surface's own orientation.
                if (((Orientation) surface.orientation).isPortrait()) {
                    previewWidth = camera.getActiveCamera().getPreviewSize().width;
                    previewHeight = camera.getActiveCamera().getPreviewSize().height;
                } else {
                    previewWidth = camera.getActiveCamera().getPreviewSize().height;
                    previewHeight = camera.getActiveCamera().getPreviewSize().width;
                }
                int width = Math.abs(surfaceWidth);
                int height = Math.abs(surfaceHeight);
                // Aspect-preserving fit. Example: a 1080x2340 surface with a 720x1280 preview
                // gives ratio 1.778 and a viewport height of 1920. That is below 2340, so the
                // viewport is 1080x1920 at offset (0, 210).
                double ratio = (double) previewHeight / previewWidth;
                int viewportHeight = (int) (width * ratio);
                int viewportWidth;
                if (height > viewportHeight) {
                    viewportWidth = width;
                } else {
                    viewportWidth = (int) (height / ratio);
                    viewportHeight = height;
                }
                int offsetX = (width - viewportWidth) / 2;
                int offsetY = (height - viewportHeight) / 2;
                glRenderer.d = new Viewport(viewportWidth, viewportHeight, offsetX, offsetY);
                SurfaceInfo currentSurface = glRenderer.e;
                int currentWidth = currentSurface.width;
                int currentHeight = currentSurface.height;
                CameraTexture.previewSize = new Size(currentWidth, currentHeight);
                boolean portrait = glRenderer.c.o.isPortrait();
                float horizontalInset = 0.0F;
                float verticalInset;
                // Each inset is half the share of the surface that the viewport leaves uncovered.
                // In the example above, the portrait branch gives (2340-1920)/2340*0.5 ≈ 0.09,
                // with a horizontal inset of 0.
                if (portrait) {
                    int fullHeight = glRenderer.e.height;
                    verticalInset = (float) (fullHeight - glRenderer.d.height) / fullHeight * 0.5F;
                } else {
                    int fullWidth = glRenderer.e.width;
                    horizontalInset = (float) (fullWidth - glRenderer.d.width) / fullWidth * 0.5F;
                    verticalInset = 0.0F;
                }
                float[] insets = glRenderer.j.d;
                // The insets are written into the renderer array as horizontal, then vertical.
                insets[0] = horizontalInset;
                insets[1] = verticalInset;
                glRenderer.s = true;
                ClientSession session = VerificationSession.this.clientSession;
                CameraFacing facing = characteristics.getLensFacing();
                VerificationSession current = VerificationSession.this;
                int angleDegrees = current.orientation.angleDegrees;
                // Lens facing and rotation are recorded on the client session before the encoder
                // starts, using the orientation as it stands now.
                session.lensFacing = facing;
                session.rotation = angleDegrees;
                VerificationSession.startEncoder(current);
                VerificationSession latest = VerificationSession.this;
                CaptureSession capture = latest.captureSession;
                if (capture != null && capture.mode == CaptureMode.LIVENESS) {
                    VerificationSession.startLiveness(latest);
                }
            }

            public void onWarning(int code, Exception e) {
                // Camera warnings are only logged; capture continues.
                IPLog.w(VerificationSession.TAG, CameraWarnings.describe(code));
                if (e != null) {
                    e.printStackTrace();
                }
            }

            // Turns one frame into a capture state, or null when there is no detector or no
            // analyzer. Liveness mode tracks the face along a path toward a target. Otherwise the
            // lighting analyzer decides, and a READY result is further checked against the pose
            // limits.
            public final CaptureState analyzeFrame(FrameSource frame) throws LightingModelException {
                Bitmap bitmap = BitmapUtil.rotate(frame.getBitmap(VerificationSession.this.mapper != null ? 3 : 4), VerificationSession.this.orientation);
                // Once bindView has released the detector, every frame returns null here without a
                // state.
                synchronized (VerificationSession.this.faceLock) {
                    VerificationSession owner = VerificationSession.this;
                    FaceDetector detector = owner.faceDetector;
                    if (detector == null) {
                        return null;
                    }
                    owner.faceFeature = detector.detectFace(bitmap);
                }
                VerificationSession session = VerificationSession.this;
                MerchantMapper livenessMapper = session.mapper;
                CaptureState state;
                if (livenessMapper != null) {
                    FaceFeature feature = session.faceFeature;
                    Rect frameRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    CaptureState facePath = CaptureState.FACE_PATH;
                    CaptureState endFacePath = CaptureState.END_FACE_PATH;
                    RectF faceRect;
                    if (feature != null) {
                        // The face box as fractions of the frame; for example, a left edge of 270
                        // in a 1080-wide frame becomes 0.25.
                        faceRect = new RectF(feature.getFaceBounds().left / frameRect.width(),
                                feature.getFaceBounds().top / frameRect.height(),
                                feature.getFaceBounds().right / frameRect.width(),
                                feature.getFaceBounds().bottom / frameRect.height());
                    } else {
                        faceRect = null;
                    }
                    state = CaptureState.NO_FACE_PATH;
                    if (feature != null) {
                        RectF faceBounds = feature.getFaceBounds();
                        // Face coordinates are mapped from the frame bitmap into the camera
                        // rectangle before the mapper sees them.
                        Rect cameraFace = RectUtil.mapToCamera(new Rect((int) faceBounds.left, (int) faceBounds.top,
                                (int) faceBounds.right, (int) faceBounds.bottom), frameRect, livenessMapper.cameraRect, 2);
                        livenessMapper.updateFace(cameraFace);
                        // The first detected face fixes the start position, the crop and the
                        // target, and computes the path geometry used by every later frame.
                        if (livenessMapper.startRect == null) {
                            // First face: lay out the crop and the target the face has to move to.
                            livenessMapper.startRect = cameraFace;
                            livenessMapper.startVector = RectUtil.toVector(cameraFace);
                            Rect cameraRect;
                            LivenessConfig livenessConfig;
                            CropLayout layout = new CropLayout(livenessMapper.startRect, cameraRect = livenessMapper.cameraRect, livenessConfig = livenessMapper.config);
                            livenessMapper.layout = layout;
                            Rect cameraBounds = livenessMapper.cameraRect;
                            // The crop keeps the camera's aspect ratio at a configured fraction of
                            // its width; for example, a 1000x1500 camera at scale 0.6 gives a
                            // 600x900 crop.
                            float aspect = cameraBounds.height() * 1.0F / cameraBounds.width();
                            float scale = (float) (layout.mode == 1 ? livenessConfig.primaryScale : livenessConfig.secondaryScale);
                            int cropWidth = (int) (cameraRect.width() * scale);
                            int cropHeight = (int) (cropWidth * aspect);
                            Point point;
                            // The anchor, looked up through the case table, places the crop at one
                            // of eight edge or corner positions. The cases run top-left,
                            // top-centre, top-right, middle-left, middle-right, bottom-left,
                            // bottom-centre, bottom-right. Example: case 5 with a 600x900 crop in
                            // 1000x1500 gives (400, 300).
                            switch (CropAnchorCases.BY_ORDINAL[EnumOrdinals.ordinal(layout.anchor)]) {
                                case 1:
                                    point = new Point(0, 0);
                                    break;
                                case 2:
                                    point = new Point(cameraRect.width() / 2 - cropWidth / 2, 0);
                                    break;
                                case 3:
                                    point = new Point(cameraRect.width() - cropWidth, 0);
                                    break;
                                case 4:
                                    point = new Point(0, cameraRect.height() / 2 - cropHeight / 2);
                                    break;
                                case 5:
                                    point = new Point(cameraRect.width() - cropWidth, cameraRect.height() / 2 - cropHeight / 2);
                                    break;
                                case 6:
                                    point = new Point(0, cameraRect.height() - cropHeight);
                                    break;
                                case 7:
                                    point = new Point(cameraRect.width() / 2 - cropWidth / 2, cameraRect.height() - cropHeight);
                                    break;
                                case 8:
                                    point = new Point(cameraRect.width() - cropWidth, cameraRect.height() - cropHeight);
                                    break;
                                default:
                                    point = null;
                                    break;
                            }
                            int x;
                            int y;
                            Rect crop = new Rect(x = point.x, y = point.y, cropWidth + x, cropHeight + y);
                            livenessMapper.cropRect = crop;
                            Rect cameraSize = livenessMapper.cameraRect;
                            // The crop is converted to fractions of the camera size; for example,
                            // (400,300,1000,1200) in 1000x1500 becomes (0.4, 0.2, 1.0, 0.8). That
                            // value is stored in cropRect and sent with frames.
                            float cropLeft = crop.left * 1.0F / cameraSize.width();
                            float cropTop = crop.top * 1.0F / cameraSize.height();
                            float cropRight = crop.right * 1.0F / cameraSize.width();
                            float cropBottom = crop.bottom * 1.0F / cameraSize.height();
                            RectF relativeCrop = new RectF(cropLeft, cropTop, cropRight, cropBottom);
                            IPLog.i("break", "CROPRECTpre=" + livenessMapper.cropRect);
                            IPLog.i("break", "CROPRECTcamera=" + livenessMapper.cameraRect);
                            IPLog.i("break", "CROPRECTpreF=" + relativeCrop);
                            MerchantMapper.Listener mapperCallback = livenessMapper.listener;
                            Rect postedCrop = livenessMapper.cropRect;
                            VerificationSession.this.cropRect = relativeCrop;
                            IPLog.i(VerificationSession.TAG, "CROPRECTpost=" + postedCrop);
                            // The pixel crop goes to the mapper's listener on the main thread.
                            RectJob job = new RectJob(mapperCallback, postedCrop, 5);
                            SmoothingUtil.MAIN_HANDLER.post(job);
                            livenessMapper.nextStep();
                            // After this 3-second deadline, a face still off target yields a
                            // too-far or too-close hint instead of the plain path state.
                            livenessMapper.deadline = System.currentTimeMillis() + 3000L;
                            Rect cropBounds = livenessMapper.cropRect;
                            // The target is a square with 90% of the crop's shorter side, centred
                            // in the crop and raised by 5% of its height. Example: a 600x900 crop
                            // at (400,300) gives side 540 at (430,480). After a -45 shift it
                            // becomes (430,435,970,975).
                            int side = (int) (Math.min(cropBounds.width(), cropBounds.height()) * 0.9F);
                            int insetTop = (int) ((cropBounds.height() - side) / 2.0F);
                            int insetLeft = (int) ((cropBounds.width() - side) / 2.0F);
                            int targetLeft;
                            int targetTop;
                            (livenessMapper.targetRect = new Rect(targetLeft = cropBounds.left + insetLeft, targetTop = cropBounds.top + insetTop, targetLeft + side, side + targetTop))
                                    .offset(0, (int) (livenessMapper.cropRect.height() * -0.05));
                            // The path is the weighted difference between the target and start
                            // vectors. Its element-wise min and max with ORIGIN form the box that
                            // later progress is clamped into.
                            DoubleVector targetDelta = RectUtil.toVector(livenessMapper.targetRect).minus(livenessMapper.startVector);
                            LivenessConfig weightsConfig = livenessMapper.config;
                            DoubleVector path = targetDelta.times(new DoubleVector(weightsConfig.weights));
                            livenessMapper.pathVector = path;
                            DoubleVector origin = MerchantMapper.ORIGIN;
                            int pathSize = path.size;
                            if (pathSize != origin.size) {
                                throw new IllegalArgumentException("dimensions disagree");
                            }
                            DoubleVector lower = new DoubleVector(pathSize);
                            for (int i = 0; i < path.size; i++) {
                                lower.values[i] = Math.min(origin.values[i], path.values[i]);
                            }
                            livenessMapper.lowerBound = lower;
                            DoubleVector pathForUpper = livenessMapper.pathVector;
                            int upperSize = pathForUpper.size;
                            if (upperSize != origin.size) {
                                throw new IllegalArgumentException("dimensions disagree");
                            }
                            DoubleVector upper = new DoubleVector(upperSize);
                            for (int i = 0; i < pathForUpper.size; i++) {
                                upper.values[i] = Math.max(origin.values[i], pathForUpper.values[i]);
                            }
                            livenessMapper.upperBound = upper;
                            DoubleVector pathForLength = livenessMapper.pathVector;
                            // The path length is the Euclidean norm, and unitPath is the path
                            // divided by it. For example, path (3,4) has length 5 and unit
                            // (0.6,0.8).
                            double sum = 0.0;
                            for (int i = 0; i < pathForLength.size; i++) {
                                double[] values = pathForLength.values;
                                sum += values[i] * values[i];
                            }
                            double length = livenessMapper.pathLength = Math.sqrt(sum);
                            DoubleVector pathForUnit = livenessMapper.pathVector;
                            double inverse = 1.0 / length;
                            DoubleVector unit = new DoubleVector(pathForUnit.size);
                            for (int i = 0; i < pathForUnit.size; i++) {
                                unit.values[i] = pathForUnit.values[i] * inverse;
                            }
                            livenessMapper.unitPath = unit;
                            IPLog.d("break", "start: " + livenessMapper.startRect.toShortString());
                            IPLog.d("break", "crop: " + livenessMapper.cropRect.toShortString());
                            IPLog.d("break", "target: " + livenessMapper.targetRect.toShortString());
                            IPLog.d("break", "current: " + feature.getFaceBounds().toShortString());
                            IPLog.d("break", "camera: " + livenessMapper.cameraRect.toShortString());
                            IPLog.d("break", "screen: " + livenessMapper.screenRect.toShortString());
                            state = facePath;
                        } else if (livenessMapper.layout != null) {
                            // Once every step is done, later frames simply report the end of the
                            // path.
                            if (livenessMapper.step >= livenessMapper.config.stepCount) {
                                state = endFacePath;
                            } else {
                                // Progress is the weighted movement since the start, clamped into
                                // the path's box and projected onto the unit path. Example:
                                // clamped (1.5,2) on path (3,4) gives a dot product of 2.5, so
                                // travelled is 2.5/5 = 0.5.
                                DoubleVector faceDelta = RectUtil.toVector(cameraFace).minus(livenessMapper.startVector);
                                LivenessConfig stepConfig = livenessMapper.config;
                                DoubleVector progress = faceDelta.times(new DoubleVector(stepConfig.weights));
                                DoubleVector lower = livenessMapper.lowerBound;
                                DoubleVector upper = livenessMapper.upperBound;
                                int size = progress.size;
                                if (size != lower.size || size != upper.size) {
                                    throw new IllegalArgumentException("dimensions disagree");
                                }
                                double[] clamped = new double[size];
                                for (int i = 0; i < progress.size; i++) {
                                    clamped[i] = SmoothingUtil.clamp(progress.values[i], lower.values[i], upper.values[i]);
                                }
                                DoubleVector unit = livenessMapper.unitPath;
                                if (size != unit.size) {
                                    throw new IllegalArgumentException("dimensions disagree");
                                }
                                double dot = 0.0;
                                for (int i = 0; i < size; i++) {
                                    dot += clamped[i] * unit.values[i];
                                }
                                // Share of the path travelled so far.
                                double travelled = dot / livenessMapper.pathLength;
                                LivenessConfig thresholdConfig = livenessMapper.config;
                                double threshold = thresholdConfig.progressThreshold;
                                int step = livenessMapper.step;
                                int lastStep = thresholdConfig.stepCount - 1;
                                // Intermediate steps advance when the share travelled passes a
                                // linearly rising bar. With 5 steps (lastStep 4) and threshold
                                // 0.8, step 2 needs more than 0.4.
                                if (step < lastStep && travelled > threshold * step / lastStep) {
                                    livenessMapper.nextStep();
                                } else if (step == lastStep) {
                                    // The last step needs three things: the face centre within
                                    // centerTolerance of the target centre (as a share of camera
                                    // width), a width close to the target width, and enough scale
                                    // change from the start in either direction. Example: widths
                                    // 500 vs 540 give a size error of about 0.074; a start width
                                    // of 250 gives a scale change of 2.
                                    double sizeError = Math.abs(1.0 - cameraFace.width() * 1.0 / livenessMapper.targetRect.width());
                                    Point faceCenter = RectUtil.center(cameraFace);
                                    Point targetCenter = RectUtil.center(livenessMapper.targetRect);
                                    double dy = Math.pow(targetCenter.y - faceCenter.y, 2.0);
                                    double distance = Math.sqrt(Math.pow(targetCenter.x - faceCenter.x, 2.0) + dy) / livenessMapper.cameraRect.width();
                                    double scaleChange = Math.max(cameraFace.width() * 1.0 / livenessMapper.startRect.width(),
                                            livenessMapper.startRect.width() * 1.0 / cameraFace.width());
                                    LivenessConfig toleranceConfig = livenessMapper.config;
                                    if (distance < toleranceConfig.centerTolerance && sizeError < toleranceConfig.sizeTolerance && scaleChange > toleranceConfig.scaleThreshold) {
                                        livenessMapper.nextStep();
                                    }
                                }
                                if (livenessMapper.step == livenessMapper.config.stepCount) {
                                    state = endFacePath;
                                } else {
                                    long deadline = livenessMapper.deadline;
                                    // A deadline of 0 means none is set. Past the deadline, a face
                                    // narrower than the target counts as too far, and anything
                                    // else as too close.
                                    if (deadline != 0L && deadline < System.currentTimeMillis()) {
                                        if (cameraFace.width() * 1.0 / livenessMapper.targetRect.width() < 1.0) {
                                            state = CaptureState.TOO_FAR_FACE_PATH;
                                        } else {
                                            state = CaptureState.TOO_CLOSE_FACE_PATH;
                                        }
                                    } else {
                                        state = facePath;
                                    }
                                }
                            }
                        }
                    } else {
                        // With no face, the state stays NO_FACE_PATH until a start exists, then
                        // FACE_PATH, or END_FACE_PATH once all steps are done.
                        livenessMapper.updateFace(null);
                        if (livenessMapper.step != livenessMapper.config.stepCount) {
                            if (livenessMapper.startRect != null) {
                                state = facePath;
                            }
                        } else {
                            state = endFacePath;
                        }
                    }
                    // Frames with a face go to the sink, counted per step. The first frame of a
                    // new step resets the count to 1 and is always submitted. Later frames are
                    // submitted until the count exceeds maxFramesPerStep; after that, the computed
                    // state is returned without submitting. Example: with a limit of 3, frames 1–3
                    // of a step are submitted and the 4th is not.
                    if (faceRect != null) {
                        FrameSink sink = livenessMapper.frameSink;
                        int sinkStep = livenessMapper.step;
                        int stepCount = livenessMapper.config.stepCount;
                        sink.totalFrames++;
                        int framesInStep = sink.framesInStep + 1;
                        sink.framesInStep = framesInStep;
                        boolean overLimit = framesInStep > sink.maxFramesPerStep;
                        boolean newStep = sinkStep != sink.lastStep;
                        boolean finished = sinkStep == stepCount;
                        if (newStep) {
                            sink.lastStep = sinkStep;
                            sink.framesInStep = 1;
                            if (finished) {
                                // Reaching the final step records the finish time, and
                                // END_FACE_PATH is returned straight away.
                                sink.finishedAt = System.nanoTime();
                            }
                            sink.submit(new FrameSink.Item(frame, bitmap, feature, faceRect, sinkStep, finished, sink.framesInStep));
                            if (finished) {
                                return endFacePath;
                            }
                        } else {
                            if (overLimit) {
                                return state;
                            }
                            sink.submit(new FrameSink.Item(frame, bitmap, feature, faceRect, sinkStep, finished, framesInStep));
                        }
                        // Every submitted frame outside the final step reports FACE_PATH,
                        // replacing any too-far or too-close state computed above.
                        state = facePath;
                    }
                } else {
                    FrameAnalyzer analyzer = session.frameAnalyzer;
                    if (analyzer != null) {
                        state = analyzer.analyze(bitmap, session.faceFeature);
                        FaceFeature feature = VerificationSession.this.faceFeature;
                        if (feature != null) {
                            Pose pose = feature.getPose();
                            if (pose != null) {
                                CaptureState ready = CaptureState.READY;
                                if (state == ready) {
                                    PoseThresholds thresholds = VerificationSession.this.poseThresholds;
                                    // Each axis limit is symmetric. A value above +max gives the
                                    // TOO_HIGH state, and one below -max gives TOO_LOW. Roll, yaw
                                    // and pitch are checked in that order and the first violation
                                    // is returned; a null limit skips its axis. Example: max yaw
                                    // 20 with yaw -25 gives YAW_TOO_LOW.
                                    Float maxRoll = (Float) thresholds.roll;
                                    if (maxRoll != null) {
                                        if (pose.roll > maxRoll) {
                                            return CaptureState.ROLL_TOO_HIGH;
                                        }
                                        if (-pose.roll > (Float) thresholds.roll) {
                                            return CaptureState.ROLL_TOO_LOW;
                                        }
                                    }
                                    Float maxYaw = (Float) thresholds.yaw;
                                    if (maxYaw != null) {
                                        if (pose.yaw > maxYaw) {
                                            return CaptureState.YAW_TOO_HIGH;
                                        }
                                        if (-pose.yaw > (Float) thresholds.yaw) {
                                            return CaptureState.YAW_TOO_LOW;
                                        }
                                    }
                                    Float maxPitch = (Float) thresholds.pitch;
                                    if (maxPitch != null) {
                                        if (pose.pitch > maxPitch) {
                                            return CaptureState.PITCH_TOO_HIGH;
                                        }
                                        if (-pose.pitch > (Float) thresholds.pitch) {
                                            return CaptureState.PITCH_TOO_LOW;
                                        }
                                    }
                                    state = ready;
                                }
                            }
                        }
                    } else {
                        state = null;
                    }
                }
                return state;
            }

            public final boolean isStreaming() {
                // Frames count as streaming in a state-change state, or in a message state once
                // the server session exists.
                return VerificationSession.this.stateMachine.getState() instanceof CaptureEvent.StateChangeEvent
                        || VerificationSession.this.stateMachine.getState() instanceof CaptureEvent.MessageEvent && VerificationSession.this.captureSession != null;
            }
        };
        this.flashCallback = new FlashSequence.Callback() {
            // For each flash, this sets the shader colour and its complement, animates progress,
            // starts the end-of-sequence fade once, and moves the state machine to a face event
            // carrying shape, duration and progress.
            public void onFlash(int index, ShapeSet shape, int duration) {
                String tag = VerificationSession.TAG;
                String shapeName = String.valueOf(shape);
                int number = index + 1;
                IPLog.i(tag, "Flashing " + shapeName + " (#" + number + ")");
                Resources resources = VerificationSession.this.context.getResources();
                // Shape codes map to colours: '0' black, '1' white, b blue, c cyan, g green, m
                // magenta, r red, y yellow. Any other code stays black.
                char code = shape.code;
                int colorRes = R.color.iproov__black;
                if (code != '0') {
                    if (code != '1') {
                        if (code != 'b') {
                            if (code != 'c') {
                                if (code != 'g') {
                                    if (code != 'm') {
                                        if (code != 'r') {
                                            if (code == 'y') {
                                                colorRes = R.color.iproov__yellow;
                                            }
                                        } else {
                                            colorRes = R.color.iproov__red;
                                        }
                                    } else {
                                        colorRes = R.color.iproov__magenta;
                                    }
                                } else {
                                    colorRes = R.color.iproov__green;
                                }
                            } else {
                                colorRes = R.color.iproov__cyan;
                            }
                        } else {
                            colorRes = R.color.iproov__blue;
                        }
                    } else {
                        colorRes = R.color.iproov__white;
                    }
                }
                int color = resources.getColor(colorRes);
                VerificationSession.this.flashSequence.getLength();
                // Progress is the share of flashes shown so far; for example, index 4 of 10 gives
                // 5/10 = 0.5.
                float progress = (float) number / VerificationSession.this.flashSequence.getLength();
                OpenGLRenderer glRenderer = VerificationSession.this.renderer;
                long durationMs = duration;
                glRenderer.g.c[3] = 1.0F;
                if (!glRenderer.c.m) {
                    FlashProgress flashProgress = glRenderer.i;
                    Float current = flashProgress.progress;
                    Float target = progress;
                    (flashProgress.animation = new ProgressAnimation(durationMs, current, target)).startTime = System.currentTimeMillis();
                }
                FlashShader shader = glRenderer.h;
                float[] rgb = shader.color = ColorConversions.toRgb(color);
                GLES20.glUniform3fv(shader.colorHandle, 1, FloatBuffer.wrap(rgb));
                // Each complement channel is the original plus 153, modulo 255. For example, 0
                // becomes 153, 200 becomes 98, and 255 becomes 153.
                int complement = Color.rgb((Color.red(color) + 153) % 255, (Color.green(color) + 153) % 255,
                        (Color.blue(color) + 153) % 255);
                FlashShader complementShader = glRenderer.h;
                float[] complementRgb = complementShader.complementColor = ColorConversions.toRgb(complement);
                GLES20.glUniform3fv(complementShader.complementHandle, 1, FloatBuffer.wrap(complementRgb));
                // From 80% of the sequence onward (index 8 and 9 of a 10-flash sequence), a 1200
                // ms vignette fade starts. The flag is set on first entry, so the fade starts only
                // once.
                if (index >= VerificationSession.this.flashSequence.getLength() * 0.8) {
                    OpenGLRenderer fadeRenderer = VerificationSession.this.renderer;
                    if (!fadeRenderer.k) {
                        fadeRenderer.k = true;
                        ColorAnimator animator = fadeRenderer.j.e;
                        float[] from = VignetteShader.FADE_START;
                        float[] to = VignetteShader.FADE_END;
                        (animator.animation = new ColorAnimation(1200L, from, to)).startTime = System.currentTimeMillis();
                    }
                }
                VerificationSession.this.stateMachine.transition(new CaptureEvent.FaceEvent(shape, duration, progress));
            }
        };
        this.analyzerCallback = new FrameAnalyzer.Callback() {};
        this.mapperListener = new MerchantMapper.Listener() {};
        // The application context is kept for resources and services. The caller's context is also
        // kept as activity when it is one, so launchActivity can use startActivityForResult.
        this.context = context.getApplicationContext();
        boolean isActivity = context instanceof Activity;
        KeyStoreManager keyStore = null;
        this.activity = isActivity ? (Activity) context : null;
        this.config = sessionConfig;
        this.listener = listener;
        this.token = token;
        this.stateMachine = new CaptureStateMachine(stateListener);
        try {
            // A detector failure is rethrown as a fresh FaceDetectorException with the same
            // message.
            this.faceDetector = FaceDetectorFactory.get(context, sessionConfig.options.c).getFaceDetector(context, sessionConfig.options.c);
        } catch (FaceDetectorException e) {
            throw new FaceDetectorException(context, e.getMessage());
        }
        IProov.c_2.a_2 faceOptions;
        this.poseThresholds = new PoseThresholds((faceOptions = sessionConfig.options.c).c, faceOptions.b, faceOptions.a);
        this.supplementaryFrames = new DirectionMapper();
        this.clientSession = new ClientSession(context, baseUrl, token, sessionConfig.options.b, sessionListener);
        try {
            // A device without a light sensor leaves lightSensor null; every later user checks for
            // null.
            this.lightSensor = new LightSensor(context);
        } catch (if__2 e) {
            IPLog.i(TAG, "Device has no light sensor!");
        }
        DeviceProfile cameraProfile = this.deviceProfile;
        CameraSession.Callback callback = this.cameraCallback;
        ToolbarContentBinding tuning = this.cameraTuning;
        CameraFacing[] facings;
        // The configured camera option picks the front list or the rear list; a profile lens
        // facing later replaces either one.
        if (sessionConfig.options.c.d == IProov.Camera.FRONT) {
            facings = FRONT_FACING;
        } else {
            facings = REAR_FACING;
        }
        CameraSession openedSession;
        boolean cameraOpened = false;
        try {
            int hardwareLevel = CameraFactory.getHardwareLevel(context);
            // A hardware level of 0 means no usable camera. Without a profile override, levels at
            // or above the compared level use Camera2 and lower ones use Camera1.
            if (hardwareLevel == 0) {
                throw new CameraException(context, "No cameras available");
            }
            CameraApi api = cameraProfile.cameraApi;
            if (api == null) {
                if (EnumOrdinals.compare(hardwareLevel, 4) >= 0) {
                    api = CameraApi.CAMERA2;
                } else {
                    api = CameraApi.CAMERA1;
                }
            }
            CameraListing listing = CameraFactory.listCameras(context, api);
            CameraFacing profileFacing = cameraProfile.lensFacing;
            if (profileFacing != null) {
                facings = new CameraFacing[]{profileFacing};
            }
            if (listing == null) {
                throw new CameraException(context, "No cameras available");
            }
            // First camera matching the facings in order of preference.
            CameraDescriptor descriptor = null;
            // The outer loop runs over facings, so preference order beats the camera listing
            // order.
            search:
            for (int facingIndex = 0; facingIndex < facings.length; facingIndex++) {
                CameraFacing facing = facings[facingIndex];
                for (Object candidate : (List) listing.cameras) {
                    CameraDescriptor cameraDescriptor = (CameraDescriptor) candidate;
                    if (cameraDescriptor.getFacing() == facing) {
                        descriptor = cameraDescriptor;
                        break search;
                    }
                }
            }
            if (descriptor == null) {
                throw new CameraException(context,
                        "No cameras available for lensFacing: " + Arrays.toString(facings) + " from: " + listing.toString());
            }
            openedSession = CameraFactory.open(context, descriptor, callback, new CameraStateListener(), tuning);
            cameraOpened = true;
        } catch (com.iproov.sdk.cameray.if__2 e) {
            e.printStackTrace();
            throw new CameraException(context, e.getLocalizedMessage());
        } finally {
            // When opening fails, no other object holds this half-built session, so its executors,
            // detector and client session are released here.
            if (!cameraOpened) {
                // Nothing else holds this partly built session, so what it created is released here.
                this.frameProcessor.shutdown();
                this.frameEncoder.shutdown();
                synchronized (this.faceLock) {
                    if (this.faceDetector != null) {
                        this.faceDetector.release();
                        this.faceDetector = null;
                    }
                }
                this.clientSession.close();
            }
        }
        this.cameraSession = openedSession;
        this.preferences = new UserPreferences(context);
        this.debugOverlay = this.preferences.isDebugOverlayEnabled();
        try {
            this.sensorMonitor = new SensorMonitor(context);
        } catch (com.iproov.sdk.break_.if__2 e) {
            IPLog.w(TAG, "Sensor Manager unavailable");
        }
        try {
            // A key store that cannot be created is logged and left null, and the session
            // continues.
            keyStore = this.keyStoreManager = KeyStoreManager.create(context);
        } catch (KeyStoreManagerException e) {
            e.printStackTrace();
            IPLog.w(TAG, "Key Store Manager unavailable: " + e.getLocalizedMessage());
            this.keyStoreManager = null;
        } finally {
            // Running in finally ensures the final keyMode is assigned whether or not the key
            // store was created.
            this.keyMode = KeyStoreManager.getMode(this.keyStoreManager);
        }
    }

    /**
     * Does nothing until both the codec selector and the camera characteristics exist. The encoder
     * is sized to the preview and its codec started. Output is then polled on a minimum-priority
     * thread (priority 1 is Thread.MIN_PRIORITY), with callbacks delivered on a dedicated handler
     * thread.
     */
    public static void startEncoder(VerificationSession session) {
        if (session.codecSelector != null && session.cameraCharacteristics != null) {
            Encoder encoder = new Encoder(session.cameraCharacteristics.getPreviewSize(), session.encoderCallback, session.codecSelector);
            session.encoder = encoder;
            HandlerThread thread = new HandlerThread("EncoderCallback");
            thread.start();
            Handler handler = new Handler(thread.getLooper());
            encoder.codec.start();
            PollJob job = new PollJob(encoder, handler, thread, 3);
            Thread pollThread = new Thread(job, "EncoderPoll");
            pollThread.setPriority(1);
            pollThread.start();
        }
    }

    /**
     * Frames are dropped until both the encoder and a capture model exist; otherwise the encode is
     * queued on the encode executor.
     */
    public static void encodeFrame(VerificationSession session, FrameSource frame, boolean supplementary) {
        IPLog.v(TAG, "\ud83d\udcc0 encodeFrame() " + FrameKinds.label(supplementary ? 1 : 2));
        if (session.encoder != null && session.captureModel != null) {
            session.frameEncoder.execute(new EncodeFrameTask(session, frame, supplementary));
        }
    }

    public static void finish(VerificationSession session) {
        // Release is queued on the encode executor instead of running on the caller's thread. The
        // client session is then closed, the flash sequence stopped by its flag, and the activity
        // reference dropped.
        session.frameEncoder.execute(new ReleaseJob(session, 6));
        session.clientSession.close();
        FlashSequence sequence = session.flashSequence;
        if (sequence != null) {
            sequence.stopped = true;
        }
        session.activity = null;
    }

    /**
     * Sends client_abort with the reason, under the session monitor, only while connected; when
     * disconnected, nothing is sent. If the JSON put fails, the abort still goes out without a
     * reason.
     */
    public static void invalidateClaim(VerificationSession session, String reason) {
        IPLog.i(TAG, "\ud83d\udeae Invalidating claim...");
        ClientSession clientSession = session.clientSession;
        synchronized (clientSession) {
            if (clientSession.isConnected()) {
                JSONObject object = new JSONObject();
                try {
                    object.put("reason", reason);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clientSession.send("client_abort", object, AbortAckCallback.INSTANCE);
            }
        }
    }

    /**
     * Liveness runs only with a portrait orientation option; any other orientation fails the
     * capture. The mapper is created at most once and needs camera characteristics, and it reads
     * livenessConfig from captureSession.
     */
    public static void startLiveness(VerificationSession session) {
        if (session.config.options.a.o != Orientation.PORTRAIT) {
            session.stateMachine.transition(new CaptureEvent.FailureEvent(new InvalidOptionsException(session.context,
                    "Liveness Assurance is currently only supported in portrait orientation")));
        } else if (session.mapper == null && session.cameraCharacteristics != null) {
            DisplayMetrics displayMetrics = session.context.getResources().getDisplayMetrics();
            MerchantMapper livenessMapper = new MerchantMapper(session.context, session.cameraCharacteristics,
                    new Size(displayMetrics.widthPixels, displayMetrics.heightPixels), session.captureSession.livenessConfig,
                    session.mapperListener);
            session.mapper = livenessMapper;
            session.captureModel = livenessMapper;
            // The server expects one frame per step plus one more; for example, 4 steps give 5.
            // The region of interest is set to the whole frame, and the sensor monitor records
            // into the mapper's recorder.
            session.clientSession.expectedFrames = livenessMapper.config.stepCount + 1;
            session.cameraSession.setRegionOfInterest(new RectF(0.0F, 0.0F, 1.0F, 1.0F));
            SensorMonitor monitor = session.sensorMonitor;
            if (monitor != null) {
                monitor.recorder = session.mapper.sensorRecorder;
            }
        }
    }

    public static void launchActivity(VerificationSession session) {
        Context context = session.context;
        Orientation orientation = session.config.options.a.o;
        Class activityClass;
        // The activity class follows the configured orientation; portrait and any unlisted value
        // use the portrait activity.
        switch (orientation) {
            case LANDSCAPE:
                activityClass = IProovLandscapeActivity.class;
                break;
            case REVERSE_PORTRAIT:
                activityClass = IProovReversePortraitActivity.class;
                break;
            case REVERSE_LANDSCAPE:
                activityClass = IProovReverseLandscapeActivity.class;
                break;
            default:
                activityClass = IProovPortraitActivity.class;
                break;
        }
        Intent intent = new Intent(context, activityClass);
        // startActivityForResult is used only when the caller's Activity and a request code are
        // both present. Otherwise the intent is started from the application context, which
        // requires FLAG_ACTIVITY_NEW_TASK. In both cases the activity reference is dropped
        // afterwards.
        if (session.activity != null && session.config.options.a.q != null) {
            IPLog.i(TAG, "launch with startActivityForResult");
            session.activity.startActivityForResult(intent, session.config.options.a.q.intValue());
        } else {
            IPLog.i(TAG, "launch with startActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            session.context.startActivity(intent);
        }
        session.activity = null;
    }

    /**
     * Maps server progress to a message. Below 0.75 it shows streaming, switching to the slow
     * variant 3 s after the first call. Below 0.875 it shows finding (enrol) or identifying a
     * face, and below 0.94 creating or confirming identity. Below 0.975 it shows assessing
     * liveness or genuine presence, and anything higher shows loading. For example, 0.8 on an
     * enrol shows "finding face". captureSession must already be set.
     */
    public final void updateProgress(double progress) {
        if (progressStart == -1L) {
            progressStart = System.currentTimeMillis();
        }
        boolean slow = System.currentTimeMillis() - progressStart > 3000L;
        Context context = this.context;
        CaptureSession session = captureSession;
        ClaimType claimType = session.claimType;
        CaptureMode mode = session.mode;
        ClaimType enrol = ClaimType.ENROL;
        String string;
        if (progress < 0.75) {
            string = context.getResources()
                    .getString(slow ? R.string.iproov__progress_streaming_slow
                    : R.string.iproov__progress_streaming);
        } else if (progress < 0.875) {
            string = claimType.equals(enrol) ? context.getResources().getString(R.string.iproov__progress_finding_face)
                    : context.getResources().getString(R.string.iproov__progress_identifying_face);
        } else if (progress < 0.94) {
            string = claimType.equals(enrol)
                    ? context.getResources().getString(R.string.iproov__progress_creating_identity)
                    : context.getResources().getString(R.string.iproov__progress_confirming_identity);
        } else if (progress < 0.975) {
            switch (mode) {
                case LIVENESS:
                    string = context.getResources().getString(R.string.iproov__progress_assessing_liveness);
                    break;
                default:
                    string = context.getResources()
                            .getString(R.string.iproov__progress_assessing_genuine_presence);
                    break;
            }
        } else {
            string = context.getResources().getString(R.string.iproov__progress_loading);
        }
        stateMachine.transition(new CaptureEvent.ProcessingEvent(progress, string));
    }

    public void bindView(CaptureView view) {
        // Binding the same view again does nothing, so attach and the posted task run once per
        // change.
        if (this.captureView == view) {
            return;
        }
        this.captureView = view;
        if (view != null) {
            IPLog.i(TAG, "\ud83d\udd34 Activity bound!");
            Orientation sensorOrientation = cameraSession.getActiveCamera().getSensorOrientation();
            Orientation displayOrientation = Orientation.findByDegrees(((CaptureActivity) this.captureView).getWindowManager()
                    .getDefaultDisplay().getRotation() * 90);
            // The capture orientation is the sensor orientation plus the display rotation, modulo
            // 360. For example, a 270 sensor with rotation 1 (90) gives 0.
            orientation = Orientation.findByDegrees((sensorOrientation.angleDegrees + displayOrientation.angleDegrees) % 360);
            // The current state is applied to the new view, so events that arrived while unbound
            // are reflected immediately.
            stateMachine.getState().attach(this.captureView);
            activity = null;
            BoundTask task = new BoundTask(this, 1);
            SmoothingUtil.MAIN_HANDLER.post(task);
        } else {
            // Unbinding stops the light sensor and sensor monitor, halts the renderer and closes
            // its camera, then releases the detector under faceLock. analyzeFrame sees null
            // afterwards and returns no state.
            IPLog.i(TAG, "\ud83d\udd34 Activity unbound!");
            LightSensor sensor = this.lightSensor;
            if (sensor != null) {
                sensor.sensorManager.unregisterListener(sensor, sensor.sensor);
            }
            SensorMonitor monitor = sensorMonitor;
            if (monitor != null) {
                synchronized (monitor) {
                    monitor.sensorManager.unregisterListener(monitor);
                    monitor.handlerThread.quit();
                }
            }
            OpenGLRenderer glRenderer = renderer;
            if (glRenderer != null) {
                synchronized (glRenderer) {
                    IPLog.d("OpenGLRenderer", "Stopping renderer");
                    glRenderer.o = false;
                    glRenderer.q = 0;
                    glRenderer.p = 0;
                    CameraTexture texture = glRenderer.f;
                    if (texture != null) {
                        synchronized (texture) {
                            CameraTexture.textureId = 0;
                            CameraTexture.surfaceTexture = null;
                        }
                    }
                    CameraSession camera = glRenderer.b;
                    if (camera != null) {
                        camera.close(new BoundTask(glRenderer, 0));
                    }
                }
            }
            synchronized (faceLock) {
                FaceDetector detector = this.faceDetector;
                if (detector != null) {
                    detector.release();
                    this.faceDetector = null;
                }
            }
            activity = null;
        }
    }

    /**
     * Sends lighting metrics only when an analyzer exists and the session is connected. The
     * analyzer's metrics are merged with time, state, autoStartEnabled (0.0 when the option flag
     * is true, else 1.0) and, if a sensor exists, its lux value read under the sensor's monitor.
     */
    public final void sendLuxData(String state) {
        FrameAnalyzer analyzer = this.frameAnalyzer;
        if (analyzer == null) {
            return;
        }
        Map metrics = analyzer.getMetrics();
        HashMap<String, Object> values = new HashMap<>(metrics);
        values.put("time", System.currentTimeMillis());
        values.put("state", state);
        values.put("autoStartEnabled", config.options.a.a ? 0.0 : 1.0);
        LightSensor sensor = this.lightSensor;
        if (sensor != null) {
            float lux;
            synchronized (sensor) {
                lux = sensor.lux;
            }
            values.put("sLux", lux);
        }
        JSONObject object = new JSONObject();
        // A value JSON rejects is logged and skipped, and the remaining keys are still sent.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            try {
                object.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ClientSession session = clientSession;
        synchronized (session) {
            if (session.isConnected()) {
                String tag = ClientSession.TAG;
                IPLog.d(tag, "Sending client_lux_data...");
                try {
                    IPLog.d(tag, "sendClientLuxData: " + object.toString(2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                session.send("client_lux", object, NoOpCallback.INSTANCE);
            }
        }
    }

    public void startFlashing() {
        CaptureEvent state = stateMachine.getState();
        boolean allowed = preferences.sharedPreferences.getBoolean(UserPreferences.keyPrefix() + "_alwaysAllowFlashingStart", false) || preferences.isAutoFlashEnabled();
        // Because && binds tighter than ||, a state that allows flashing is enough by itself.
        // Otherwise a session, a flash sequence, permission from the preferences and a
        // state-change state are all needed.
        if (captureSession != null && flashSequence != null && allowed && state instanceof CaptureEvent.StateChangeEvent || state.canStartFlashing()) {
            IPLog.i(TAG, "*** START FLASHING *** " + processingTimer.report());
            // Flashing switches the camera to flashing mode, marks supplementary frames as
            // flashing, and starts the loop thread. It then reports lux data with the state
            // flashing_start and turns camera flashing on.
            if (flashSequence != null && renderer != null) {
                stateMachine.transition(new CaptureEvent.FaceEvent());
                cameraSession.startFlashingMode();
                supplementaryFrames.flashing = true;
                FlashSequence sequence = flashSequence;
                float frameRate = renderer.getFrameRate();
                // Flash speed is 3500 ms divided by the frame rate, clamped to 250..800 ms. For
                // example, 30 fps gives 116.7, raised to 250, and 5 fps gives 700.
                int speed = (int) SmoothingUtil.clamp(1.0 / frameRate * 3500.0, 250.0, 800.0);
                IPLog.d(FlashSequence.TAG, "Flash speed: " + speed + "ms");
                FlashLoop loop = new FlashLoop(sequence, speed);
                Thread thread = new Thread(loop, "FlashingLoop");
                // Priority 10 is Thread.MAX_PRIORITY, given to the flash loop.
                thread.setPriority(10);
                thread.start();
                sendLuxData("flashing_start");
                cameraSession.setFlashing(true);
            }
        }
    }
}
