/*
 * Runs a live video call inside a client-supplied FrameLayout, using the OpenTok Session,
 * Publisher and Subscriber classes, and draws a ring of round control buttons around the draggable
 * self-preview. Builder.build wires the views, connects the session and keeps the screen on. From
 * there, control moves through callbacks: a connected session starts the publisher, the renderer's
 * ready callback runs the white background reveal, and that reveal flies the buttons onto an
 * orbit. Each received stream gets a subscriber whose view joins a vertical stack once video
 * arrives. disconnectSession fades and tears everything down, while stop clears the views at once;
 * publisherRenderer.flipped is the shared flag for "controls hidden", checked by every button tap.
 */
package com.gardafen.members.sdk.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.opentok.android.BaseVideoCapturer;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.gardafen.accessibility.CircleButtonAccessibilityDelegate;
import com.gardafen.accessibility.InnerAccessibilityDelegate;
import com.gardafen.accessibility.UtilsKt;
import com.gardafen.accessibility.VideoPreviewButtonAccessibilityDelegate;
import com.gardafen.graphics.ColorKt;
import com.gardafen.localization.StringResource;
import com.gardafen.members.sdk.R;
import com.gardafen.ui.DimensionUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoRoomManager {
    /**
     * Durations in milliseconds: 400 for the disconnect fade, 950 for the reveal and the buttons'
     * entry flight, and 300 for hiding or showing the controls.
     */
    private static final int ANIMATION_DURATION_DISCONNECT_MS = 400;
    private static final int ANIMATION_DURATION_LONG_MS = 950;
    private static final int ANIMATION_DURATION_SHORT_MS = 300;
    private FrameLayout buttonLayer;
    /**
     * Set once publisher.cycleCamera returns on the worker thread, and cleared through the handler
     * 1000 ms later. While it is true, taps on the switch button do nothing.
     */
    private boolean cameraSwitching;
    /**
     * Display density, set in setupControlButtons and again on every positionButtonsOnOrbit call.
     * It converts orbitRadius, buttonSpacing and the 5 dp edge margin to pixels, and it scales the
     * edge-avoidance angles in computeLaunchAngle.
     */
    private float density;
    /**
     * Last root-container size seen by the layout listener, compared against the new size so the
     * publisher is repositioned only when the size actually changes.
     */
    private int containerHeight;
    private int containerWidth;
    private Context context;
    private FrameLayout rootContainer;
    private ViewGroup waitingRoomContainer;
    private LinearLayout subscriberContainer;
    /**
     * Lets onStreamDropped find the Subscriber built for a Stream. It is kept in step with the
     * subscribers list: both are added to in onStreamReceived and removed from in onStreamDropped.
     */
    private HashMap<Stream, Subscriber> subscriberByStream;
    private ArrayList<Subscriber> subscribers;
    private Session session;
    private Publisher publisher;
    private PublisherViewVideoRenderer publisherRenderer;
    private ShadowedCircleButton hangupButton;
    private ShadowedCircleButton helpButton;
    private ShadowedCircleButton muteButton;
    private ShadowedCircleButton uploadButton;
    private ShadowedCircleButton switchCameraButton;
    private VideoAuthDetails authDetails;
    private Handler handler;
    private View.OnClickListener hangupListener;
    private Runnable stopCallback;
    private Runnable revealStartCallback;
    private Runnable revealEndCallback;
    private VideoEventListener eventListener;
    /**
     * Set to true by almost any user action (button taps, dragging or tapping the preview,
     * hideUserControls, disconnectSession) and never reset; didUserStartInteraction reports it.
     */
    private boolean userInteracted;
    private int buttonColor;
    private StringResource stringResource;
    private VideoLogger logger;
    private VideoStatManager statManager;
    private VideoSurveyTracker surveyTracker;
    /**
     * Distance in dp from the centre of the publisher view to the centre of each control button;
     * it is multiplied by density before use.
     */
    private float orbitRadius = 120.0f;
    /**
     * Extra distance in dp that the buttons drift outward as they fade away in hide and show; at
     * fraction 1 they sit orbitRadius + 15 dp from the centre.
     */
    private float buttonSpacing = 15.0f;
    /**
     * Order in this list decides each button's place on the arc (the first one sits at the start
     * angle) and the accessibility traversal order. Hangup is inserted at index 0 and
     * switch-camera at 1; mute, help and upload are appended in the order they are created.
     */
    private ArrayList<ShadowedCircleButton> controlButtons;
    /**
     * Starts true; the mute button flips it only after passing the new value to the publisher, and
     * startPublisher copies it into the publisher when the publisher is first built.
     */
    private boolean audioEnabled;
    /**
     * Kept in a field so startPublisher can attach the same listener instance to the publisher it
     * builds.
     */
    PublisherKit.PublisherListener publisherListener;

    public static boolean isTouchExplorationEnabled(Context context) {
        return UtilsKt.touchExplorationEnabled(context);
    }

    /**
     * Stored in a static field that all instances share, and read only in startPublisher as the
     * renderer's start position. It must therefore be set before the session connects to affect
     * this call; it defaults to {0, 0}.
     */
    public static void setLaunchButtonLocation(float[] location) {
        VideoRoomManager.launchButtonLocation = location;
    }

    /**
     * Collects the settings for a VideoRoomManager; build() both creates the manager and starts
     * the call. authDetails, container and stopCallback are used without null checks, and
     * eventListener is called in almost every callback, so all four should be set.
     */
    public static class Builder {

        @NonNull
        FrameLayout container;

        Runnable stopCallback;

        VideoAuthDetails authDetails;

        Context context;

        int buttonColor;
        VideoEventListener eventListener;
        StringResource stringResource;
        Runnable revealStartCallback;
        Runnable revealEndCallback;
        VideoLogger.VideoLoggerCaller loggerCaller;

        long consultId;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * A container owned by the client to attach the video room to. The video room manager will
         * add all necessary views beneath this container.
         *
         * @param container the frame layout to attach views to
         * @return this builder
         */
        public Builder inContainer(@NonNull FrameLayout container) {
            this.container = container;
            return this;
        }

        /**
         * Set events to be called when the video view starts and finishes its reveal animation.
         * This gives client code a chance to animate its own views in time with the video animation.
         * @param revealStartCallback the event to call when the reveal starts
         * @param revealEndCallback the event to call when the reveal ends
         * @return this builder
         */
        public Builder withRevealEvents(Runnable revealStartCallback, Runnable revealEndCallback) {
            this.revealStartCallback = revealStartCallback;
            this.revealEndCallback = revealEndCallback;
            return this;
        }

        public Builder withColor(int color) {
            this.buttonColor = color;
            return this;
        }

        public Builder withConsultId(long consultId) {
            this.consultId = consultId;
            return this;
        }

        public Builder withStopEvent(@NonNull Runnable stopCallback) {
            this.stopCallback = stopCallback;
            return this;
        }

        public Builder withStringResource(StringResource stringResource) {
            this.stringResource = stringResource;
            return this;
        }

        public Builder withVideoAuthDetails(@NonNull VideoAuthDetails videoAuthDetails) {
            this.authDetails = videoAuthDetails;
            return this;
        }

        public Builder withVideoEventListener(VideoEventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public Builder withVideoLoggerCaller(VideoLogger.VideoLoggerCaller loggerCaller) {
            this.loggerCaller = loggerCaller;
            return this;
        }

        /**
         * Copies the builder fields into a new manager, then runs setupContainerLayout,
         * connectSession, setupLayoutListener and setKeepScreenOn in that order. The layers must
         * exist before any session callback can add the publisher view to buttonLayer.
         */
        public VideoRoomManager build() {
            VideoRoomManager vrm = new VideoRoomManager();
            vrm.context = context;
            vrm.rootContainer = container;
            vrm.authDetails = authDetails;

            vrm.buttonColor = buttonColor;
            vrm.eventListener = eventListener;
            vrm.stringResource = stringResource;
            vrm.stopCallback = stopCallback;
            vrm.revealStartCallback = revealStartCallback;
            vrm.revealEndCallback = revealEndCallback;

            // The no-argument Handler binds to the Looper of the thread that calls build, so build
            // should run on the main thread; the camera-switch reset and the logger release are
            // posted here.
            vrm.handler = new Handler();

            // Reads the conference token from authDetails right away, so build throws if
            // withVideoAuthDetails was never called.
            vrm.logger = new VideoLogger(authDetails.getConferenceJWT(), loggerCaller);
            vrm.statManager = new VideoStatManager(consultId);
            vrm.surveyTracker = new VideoSurveyTracker(eventListener);

            vrm.setupContainerLayout();
            vrm.connectSession();
            vrm.setupLayoutListener();
            vrm.setKeepScreenOn(true);
            return vrm;
        }
    }

    /**
     * Only the collections, the audio default and the publisher listener are set up here; all
     * other fields are filled in by Builder.build.
     */
    private VideoRoomManager() {
        this.subscriberByStream = new HashMap<>();
        this.subscribers = new ArrayList<>();
        this.controlButtons = new ArrayList<>();
        this.audioEnabled = true;
        this.publisherListener = new PublisherKit.PublisherListener() {
            public void onError(PublisherKit publisherKit, OpentokError opentokError) {
                // stop() runs before the error is reported. Because stop only schedules the logger
                // release 5 s later, the logger is still present for the logPublisherError call
                // below.
                stop();
                eventListener.onEvent(VideoEventListener.EventType.ERR, "Publisher error code: " + opentokError.getErrorCode() + " ," +
                        "msg: " + opentokError.getMessage());
                if(logger != null) {
                    logger.logPublisherError();
                }
            }

            public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Publisher streamCreated");
                if(logger != null) {
                    logger.logPublisherStreamCreated();
                    // Stats tracking and both stats listeners are installed only while the logger
                    // exists, and each stats callback checks again, so once scheduleLoggerRelease
                    // nulls the logger, stats stop being recorded.
                    statManager.startTracking(publisherKit);
                    publisher.setAudioStatsListener(new PublisherKit.AudioStatsListener() {
                        @Override
                        public void onAudioStats(PublisherKit publisherKit, PublisherKit.PublisherAudioStats[] audioStats) {
                            if(logger != null) {
                                statManager.trackAudio(publisherKit, audioStats);
                            }
                        }
                    });
                    publisher.setVideoStatsListener(new PublisherKit.VideoStatsListener() {
                        @Override
                        public void onVideoStats(PublisherKit publisherKit, PublisherKit.PublisherVideoStats[] videoStats) {
                            if(logger != null) {
                                statManager.trackVideo(publisherKit, videoStats);
                            }
                        }
                    });
                }
            }

            public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Publisher streamDestroyed");
                if(logger != null) {
                    logger.logPublisherStreamDestroyed();
                }
            }
        };
    }

    /**
     * Builds the two full-size layers inside the root container. Children are drawn in the order
     * they are added, so the buttons and publisher preview in buttonLayer draw above the
     * subscriber video.
     */
    private void setupContainerLayout() {
        // Consume clicks on the container so they do not reach the views behind it
        rootContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {}
        });

        // A view the size of the container, to hold the subscriber video(s), when it's time to show them.
        // It's important that this is a LinearLayout ViewGroup so that setting vertical
        // will work when two subscribers exist (two layouts - each with a single child, by the way)
        subscriberContainer = new LinearLayout(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        subscriberContainer.setLayoutParams(linearParams);
        rootContainer.addView(subscriberContainer);

        // A view the size of the container which can hold upload/mute/etc buttons when it's time to show them.
        buttonLayer = new FrameLayout(context);
        buttonLayer.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Added after subscriberContainer so that it stacks on top; setWaitingRoomContainer later
        // inserts its view at index 0, beneath both layers.
        rootContainer.addView(buttonLayer);
    }

    /**
     * Called from startRevealAnimation once the publisher has shown video. It creates hangup,
     * optional switch-camera and mute buttons, starting them fully transparent. It then runs a 950
     * ms flight in which the whole fan swings in from far outside the view onto its orbit while
     * fading in.
     */
    private void setupControlButtons() {
        // Hang up button
        hangupButton = new ShadowedCircleButton(this.context, R.drawable.icn_midconsult_hangup);
        CircleButtonAccessibilityDelegate.createAndSet(hangupButton, stringResource, "Hang up button.", this::isHangupTouchExplorationEnabled);
        hangupButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // flipped means the controls are hidden; taps that land on invisible buttons
                // during or after the hide animation are ignored.
                if (publisherRenderer.flipped)   return;
                eventListener.onEvent(VideoEventListener.EventType.INFO, "VideoRoomManager: hangup button tapped");
                userInteracted = true;
                if (hangupListener != null) { hangupListener.onClick(v); }
            }
        });
        buttonLayer.addView(hangupButton);
        // Inserted at the front even if help or upload buttons were appended earlier. For example,
        // [help] becomes [hangup, help], then switch is inserted to give [hangup, switch, help],
        // and mute is appended to give [hangup, switch, help, mute].
        controlButtons.add(0, hangupButton);
        hangupButton.setAlpha(0.0f);

        // The switch button exists only on devices that report more than one camera; otherwise
        // switchCameraButton stays null and the camera listener returns early.
        if (Camera.getNumberOfCameras() > 1 ) {// Add a swap camera button
            switchCameraButton = new ShadowedCircleButton(this.context, R.drawable.icn_midconsult_switch);
            CircleButtonAccessibilityDelegate.createAndSet(switchCameraButton, stringResource, "Switch camera button.", "Front camera displayed.", this::isSwitchCameraTouchExplorationEnabled);
            switchCameraButton.setIconTint(this.buttonColor);
            switchCameraButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (publisherRenderer.flipped) { return; }
                    if(!cameraSwitching) {
                        eventListener.onEvent(VideoEventListener.EventType.INFO, "VideoRoomManager: switch button tapped");
                        userInteracted = true;
                        rotateCameraIcon(switchCameraButton);
                        if(publisher != null && publisher.getCapturer() != null) {
                            // cycleCamera runs on a new worker thread rather than the UI thread;
                            // the icon rotation above starts at once on the UI thread regardless.
                            Thread switchThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    publisher.cycleCamera();
                                    // The flag is written from the worker thread after the cycle
                                    // has finished, and the reset is posted to the handler's
                                    // thread, so the 1 s lockout counts from the end of the
                                    // switch.
                                    cameraSwitching = true;
                                    resetCameraSwitching();
                                }

                                private void resetCameraSwitching() {
                                    handler.postDelayed(() -> cameraSwitching = false, 1000);
                                }
                            });
                            switchThread.start();
                        }
                    }
                }
            });
            buttonLayer.addView(switchCameraButton);
            controlButtons.add(1, switchCameraButton);
            switchCameraButton.setAlpha(0.0f);
        }

        // Mute button
        muteButton = new ShadowedCircleButton(this.context,
                audioEnabled ? R.drawable.icn_midconsult_sound : R.drawable.icn_midconsult_mute);
        controlButtons.add(muteButton);
        CircleButtonAccessibilityDelegate.createAndSet(muteButton, stringResource, "Mute button.", this::isMuteTouchExplorationEnabled);
        // Runs after mute is added, so it wraps the delegates of the buttons present at this
        // point; help or upload buttons created later get no wrapper of their own.
        setupButtonTraversal();
        // Called after the accessibility delegate is set, because it updates that delegate's title
        // as well as the icon and colours.
        updateMuteButton();
        muteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (publisherRenderer.flipped) { return; }
                eventListener.onEvent(VideoEventListener.EventType.INFO, "VideoRoomManager: mute button tapped");
                userInteracted = true;
                if (publisher != null) {
                    publisher.setPublishAudio(!audioEnabled);
                    audioEnabled = !audioEnabled;
                    updateMuteButton();
                }
            }
        });
        buttonLayer.addView(muteButton);
        muteButton.setAlpha(0.0f);

        // Have to specify 'cache before use' for later button transforms
        setButtonsLayerType(View.LAYER_TYPE_HARDWARE);

        // The layer type is set twice before the flight; both calls apply the same hardware layer
        // to the same buttons.
        density = this.context.getResources().getDisplayMetrics().density;
        final float translationRadius = orbitRadius * density;
        final float angleIncrement = getButtonSpacingAngle();
        // Centres the fan on 315 degrees, which points up and to the left. With three buttons and
        // a 38 degree step, the start angle is 315 - 38 = 277, so the buttons sit at 277, 315 and
        // 353 degrees.
        final float startAngle = computeStartAngle(315f, angleIncrement);

        // Radius shrinks from five orbit radii to one; with density 2, that is from 1200 px to 240
        // px from the preview centre.
        ValueAnimator animator = ValueAnimator.ofFloat(5 * translationRadius, translationRadius); // Start well outside the visible area
        animator.setInterpolator(new DecelerateInterpolator(1.1f));
        animator.setDuration(ANIMATION_DURATION_LONG_MS);
        setButtonsLayerType(View.LAYER_TYPE_HARDWARE); // Cache the views for transforms
        // Listeners are added after start(). The first frame is delivered later on the looper, so
        // these listeners still receive every update.
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float radius =  (float) animation.getAnimatedValue();
                // Offsets the fan by 135 degrees at the start and by 0 at the end. With a start
                // angle of 277 and fraction 0.5, the first button is drawn at 277 + 67.5 = 344.5
                // degrees, so the fan sweeps back as it closes in.
                float gatherAngle = startAngle + 135 * (1 - animation.getAnimatedFraction()); // Gather 135 degrees
                positionButtonsOnOrbit(radius, gatherAngle, angleIncrement);
                setButtonsAlpha(animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Dropping the hardware layer after the flight frees the cached layers once the
                // transforms stop changing.
                setButtonsLayerType(View.LAYER_TYPE_NONE);
            }
        });
    }

    /**
     * Wraps each button's existing delegate so that screen readers move through the buttons in
     * list order, setting traversal-after to the previous button and traversal-before to the next
     * one.
     */
    private void setupButtonTraversal() {
        AccessibilityDelegateCompat existingDelegate;

        for (int i = 0; i < controlButtons.size(); i++) {
            ShadowedCircleButton button = controlButtons.get(i);

            final int index = i;
            existingDelegate = ViewCompat.getAccessibilityDelegate(button);
            ViewCompat.setAccessibilityDelegate(button, new InnerAccessibilityDelegate(
                    existingDelegate, null, (View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) -> {
                        // index is captured when the delegate is built, but controlButtons is read
                        // when the node info is filled. A button appended later can therefore
                        // become mute's "next" even though it has no wrapper of its own.
                        if (index > 0) {
                            ShadowedCircleButton previousButton = controlButtons.get(index - 1);
                            accessibilityNodeInfoCompat.setTraversalAfter(previousButton);
                        }
                        if (index < controlButtons.size() - 1) {
                            ShadowedCircleButton nextButton = controlButtons.get(index + 1);
                            accessibilityNodeInfoCompat.setTraversalBefore(nextButton);
                        }

                        return Unit.INSTANCE;
            }));
        }
    }

    /**
     * Runs from the session's onConnected. It builds the renderer, capturer and publisher,
     * attaches the listeners, adds the preview view to buttonLayer and publishes it. The
     * renderer's ready callback starts the reveal, which creates the control buttons, so the
     * buttons cannot exist before the preview has shown video.
     */
    private void startPublisher() {
        Runnable onReady = new Runnable() {
            @Override
            public void run() {
                startRevealAnimation();
            }
        };
        publisherRenderer = new PublisherViewVideoRenderer(context, onReady, eventListener);
        Publisher.Builder publisherBuilder = new Publisher.Builder(context)
                .renderer(publisherRenderer);
        VideoCapturer videoCapturer = new VideoCapturer(context);
        publisherBuilder.capturer(videoCapturer);
        publisher = publisherBuilder.build();

        publisher.setPublisherListener(publisherListener);
        publisher.setPublishAudio(audioEnabled);
        publisher.setCameraListener(new Publisher.CameraListener() {
            public void onCameraChanged(Publisher publisher, int i) {
                if (switchCameraButton == null) { return; }
                // Camera index 1 is labelled as the front camera and any other index as the back
                // camera; only the accessibility description changes.
                if (i == 1) {
                    InnerAccessibilityDelegate.get(switchCameraButton).setUnlocalizedDescription("Front camera displayed.");
                } else {
                    InnerAccessibilityDelegate.get(switchCameraButton).setUnlocalizedDescription("Back camera displayed.");
                }
            }

            public void onCameraError(Publisher publisher, OpentokError opentokError) {}
        });

        // The preview starts from the shared static launch location set through
        // setLaunchButtonLocation.
        publisherRenderer.startPosition = launchButtonLocation;
        // A drag that starts while the controls are visible hides them; a drag while they are
        // hidden leaves them hidden.
        publisherRenderer.onDragStart = new Runnable() {
            @Override
            public void run() {
                userInteracted = true;
                if (!publisherRenderer.flipped) {
                    hideControlButtons();
                }
            }
        };

        View publisherView = publisher.getView();
        VideoPreviewButtonAccessibilityDelegate.createAndSet(publisherView,
                stringResource,
                "Video preview, what the provider sees. Double tap to reveal controls.",
                this::isPreviewTouchExplorationEnabled);
        // Tapping the preview toggles the controls: hidden ones are shown, visible ones are
        // hidden.
        publisherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInteracted = true;
                if (publisherRenderer.flipped) {
                    showControlButtons();
                } else {
                    hideControlButtons();
                }
            }
        });
        buttonLayer.addView(publisherView);
        // Publishing happens after the view is attached, so the preview is already in the layer
        // when the renderer starts drawing frames.
        session.publish(publisher);
    }

    /**
     * Repositions the preview each time the root container's measured size changes, for example on
     * rotation.
     */
    private void setupLayoutListener() {
        // This drops the empty click listener set in setupContainerLayout. setOnClickListener had
        // already marked the container clickable, and it stays that way until stop or the
        // disconnect animation calls setClickable(false).
        rootContainer.setOnClickListener(null);
        View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int existingWidth = containerWidth;
                int existingHeight = containerHeight;
                int changedWidth = rootContainer.getWidth();
                int changedHeight = rootContainer.getHeight();
                // Layout passes that leave the size unchanged are skipped, so a preview the user
                // has dragged is not snapped back to the corner.
                if (changedWidth != existingWidth || changedHeight != existingHeight) {
                    containerWidth = rootContainer.getWidth();
                    containerHeight = rootContainer.getHeight();
                    updatePublisherPosition(containerWidth, containerHeight);
                }
            }
        };

        rootContainer.addOnLayoutChangeListener(layoutChangeListener);
    }

    // Place the publisher view at the bottom-right corner of the new container size
    private void updatePublisherPosition(int newWidth, int newHeight) {
        // Before the publisher exists, size changes are only recorded in containerWidth and
        // containerHeight; nothing is moved.
        if (publisher == null || publisherRenderer == null) {
            return;
        }
        if (publisher != null && publisher.getView() != null) {
            View publisherView = publisher.getView();
            // Translations are offsets from the layer's top-left corner. With a 1080 x 1920
            // container and a 300 px preview, the view goes to (780, 1620), flush with the
            // bottom-right corner.
            int newX = newWidth - publisherRenderer.size;
            int newY = newHeight - publisherRenderer.size;
            publisherView.setTranslationX(newX);
            publisherView.setTranslationY(newY);
            updateSubscriberOrientation();
            // Hidden buttons are not moved here; showControlButtons computes their angle from the
            // preview's position when it runs.
            if (!publisherRenderer.flipped) { // Control buttons move along with the publisher shell
                final float radius = orbitRadius * density;
                final float angleIncrement = getButtonSpacingAngle();
                final float startAngle = computeStartAngle(computeLaunchAngle(), angleIncrement);
                positionButtonsOnOrbit( radius, startAngle, angleIncrement );
            }
        }
    }

    /**
     * A zero width or height means the layout pass has not yet happened, so the orientation is
     * left alone for now; otherwise the stack is always vertical.
     */
    private void updateSubscriberOrientation() {
        int width = subscriberContainer.getWidth();
        int height = subscriberContainer.getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        subscriberContainer.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Subscriber views are wrapped in a FrameLayout (see createSubscriber). This searches each
     * wrapper for the given view and removes the whole wrapper, so the name label goes with it.
     */
    private void removeSubscriberView(View subscriberView) {
        for (int i = 0; i < subscriberContainer.getChildCount(); i++) {
            View child = subscriberContainer.getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup container = (ViewGroup) child;
                for (int j = 0; j < container.getChildCount(); j++) {
                    View containerChild = container.getChildAt(j);
                    if (containerChild == subscriberView) {
                        subscriberContainer.removeView(container);
                    }
                }
            }
        }
    }

    /**
     * Applies the given layer type to every current control button; the animations switch to
     * hardware layers so that alpha, scale and translation changes reuse a cached layer.
     */
    private void setButtonsLayerType(int type ) {
        for (int i = 0; i < controlButtons.size(); i++) {
            ShadowedCircleButton buttonToScale = controlButtons.get(i);
            buttonToScale.setLayerType(type, null);
        }
    }

    /**
     * Step between neighbouring buttons in degrees: 38 for up to four buttons and 34 for five or
     * more, so larger fans stay narrower.
     */
    private float getButtonSpacingAngle() {
        return controlButtons.size() < 5 ? 38f : 34f;
    }

    /**
     * Moves back half the fan's span so the buttons are centred on launchAngle. For four buttons
     * at 38 degrees around 270, the result is 270 - 38 * 3 / 2 = 213.
     */
    private float computeStartAngle(float launchAngle, float angleIncrement) {
        return launchAngle - angleIncrement * (controlButtons.size() - 1) / 2.0f;
    }

    private void setButtonsScale(float f) {
        for (int i = 0; i < controlButtons.size(); i++) {
            controlButtons.get(i).setScaleX(f);
            controlButtons.get(i).setScaleY(f);
        }
    }

    private void setButtonsAlpha(float f) {
        for( int i = 0; i < controlButtons.size(); i++ ) {
            controlButtons.get(i).setAlpha(f);
        }
    }

    /**
     * One frame of the hide and show animations: fraction 0 is fully shown and 1 is fully gone. At
     * 0.5 with density 2, the radius grows by 15 px (half of 30), the fan turns 47.5 degrees back,
     * the spacing widens by 5.5 degrees, and alpha and scale are both 0.5.
     */
    private void applyButtonsAnimationFrame(float fraction, float radius, float spacingRadius, float angleIncrement, float startAngle ) {
        float translationRadius = spacingRadius * fraction;
        float rotationAngle = 95 * fraction; // Rotate 95 degrees
        float spacingIncrement = 11 * fraction; // Increase spacing by 11 degrees
        float newAlpha = 1.0f - fraction;
        positionButtonsOnOrbit( radius + translationRadius, startAngle - rotationAngle, angleIncrement + spacingIncrement);
        setButtonsAlpha(newAlpha);
        setButtonsScale(newAlpha);
    };

    /**
     * Angles are measured in degrees clockwise from straight up around the preview's centre.
     * Adding 90 and subtracting the cosine and sine places angle 0 above the centre, 90 to the
     * right, 180 below and 270 to the left. 315 is therefore up and to the left.
     */
    private void positionButtonsOnOrbit(float radius, float currentAngle, float angleIncrement) {
        if (publisher == null || publisherRenderer == null) {
            return;
        }
        float currentX = publisher.getView().getTranslationX();
        // The centre comes from the preview's current translation plus half its size, so the
        // buttons follow the preview wherever it has been dragged.
        float centerX = currentX + (publisherRenderer.size) / 2f;
        float currentY = publisher.getView().getTranslationY();
        float centerY = currentY + (publisherRenderer.size) / 2f;
        density = this.context.getResources().getDisplayMetrics().density;
        float buttonTranslation = ShadowedCircleButton.getButtonSize(context) / 2.0f;
        for (int i = 0; i < controlButtons.size(); i++) {
            float buttonAngle = (float) (currentAngle + 90.0);
            // 0.017453292 is pi / 180, converting degrees to radians for Math.cos and Math.sin.
            double radians = buttonAngle * 0.017453292f;
            float xTranslation = (float) Math.cos(radians) * radius;
            float yTranslation = (float) Math.sin(radians) * radius;
            ShadowedCircleButton buttonToPosition = controlButtons.get(i);
            // Subtracting half the button size turns the computed centre point into the button's
            // top-left translation.
            buttonToPosition.setTranslationX((centerX - buttonTranslation) - xTranslation);
            buttonToPosition.setTranslationY((centerY - buttonTranslation) - yTranslation);
            // Keeps each button above the preview view, which was added to the same layer.
            buttonToPosition.bringToFront();
            currentAngle += angleIncrement;
        }
    }

    /**
     * Chooses the fan's centre direction so the buttons point away from the nearest edge, treating
     * the preview as square. Previews near the bottom fan upward: 315 (up-left) on the right half
     * and 45 (up-right) on the left. Previews near the top use 225 on the right half and 135 on
     * the left. Other previews point sideways, toward the centre of the screen.
     */
    private float computeLaunchAngle() {
        // The screen-edge tests allow 5 dp of slack; for a preview of size s in a container of
        // height H, "near the bottom" means centreY > H - s/2 - margin.
        float edgeMargin = 5.0f * density;
        float viewWidth = publisherRenderer.size;
        float viewHeight = viewWidth;
        float centerX = publisher.getView().getTranslationX() + (viewWidth / 2.0f);
        float centerY = publisher.getView().getTranslationY() + (viewHeight / 2.0f);
        if (centerY > (rootContainer.getHeight() - (viewHeight / 2.0f)) - edgeMargin) { // Near the bottom
            return centerX > ((float) rootContainer.getWidth()) / 2.0f ? 315.0f : 45.0f;
        } else if (centerY < (viewHeight / 2.0f) + edgeMargin) {// Near the top
            return centerX > ((float) rootContainer.getWidth()) / 2.0f ? 225.0f : 135.0f;
        } else if (centerX > ((float) rootContainer.getWidth()) / 2.0f) { // Right side - start at 270
            float arc = 270.0f;
            // The side angle bends by half the dp distance into the danger zone. With size 300,
            // density 2 and centreY 200, the angle is 270 - (100 / 2) / 2 = 245, tilting the fan
            // downward and away from the top edge.
            if (centerY < viewWidth) {
                arc = 270 - (viewWidth - centerY) / density / 2.0f ; // Turn away from the top edge
            } else if (centerY > rootContainer.getHeight() - viewWidth) {
                arc = 270 + (centerY - (rootContainer.getHeight() - viewWidth)) / density / 2.0f; // Turn away from the bottom edge
            }
            return arc;
        } else {
            // Mirror of the right-side case: the base is 90 (pointing right), and the angle
            // increases near the top and decreases near the bottom.
            float arc = 90.0f; // Start at 90
            if (centerY < viewWidth) {
                arc = 90 + (viewWidth - centerY) / density / 2.0f ; // Turn away from the top edge
            } else if (centerY > rootContainer.getHeight() - viewWidth) {
                arc = 90 - (centerY - (rootContainer.getHeight() - viewWidth)) / density / 2.0f ; // Turn away from the bottom edge
            }
            return arc;
        }
    }

    /**
     * Runs when the publisher renderer signals it is ready. The background fades from transparent
     * to opaque white over 950 ms while the buttons are built and flown in during that same
     * period; the client's reveal callbacks run before the fade and after it.
     */
    private void startRevealAnimation() {
        if (revealStartCallback != null) { revealStartCallback.run(); }
        // The animated value 0 to 255 is used directly as the alpha of a white colour.
        ValueAnimator animator = ValueAnimator.ofInt(0, 255);
        animator.setDuration(ANIMATION_DURATION_LONG_MS);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int fraction = (Integer) animation.getAnimatedValue();
                int color = Color.argb(fraction, 255, 255, 255);
                rootContainer.setBackgroundColor(color);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (revealEndCallback != null) { revealEndCallback.run(); }
            }
        });
        setupControlButtons();
    }

    /**
     * Changes the window flag only when the context is an Activity; any other context leaves the
     * screen-on setting untouched.
     */
    private void setKeepScreenOn(boolean keepScreenOn) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (keepScreenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Sound-on state shows the sound icon tinted with the brand colour on a clear fill. Muted
     * state shows the mute icon in white on a brand-coloured fill, with a highlight colour derived
     * from it when pressed. The accessibility title changes too, when a delegate is present.
     */
    private void updateMuteButton() {
        CircleButtonAccessibilityDelegate delegate = InnerAccessibilityDelegate.get(muteButton);

        if (audioEnabled) {
            muteButton.icon.setImageResource(R.drawable.icn_midconsult_sound);
            muteButton.setIconTint(buttonColor);
            muteButton.setButtonColor(Color.TRANSPARENT);
            muteButton.setPressedColor(Color.LTGRAY);
            if (delegate != null) delegate.setUnlocalizedTitle("Mute button.");
        } else {
            muteButton.icon.setImageResource(R.drawable.icn_midconsult_mute);
            muteButton.setIconTint(Color.WHITE);
            muteButton.setButtonColor(buttonColor);
            muteButton.setPressedColor(ColorKt.highlightColor(buttonColor));
            if (delegate != null) delegate.setUnlocalizedTitle("Mute button, audio is muted.");
        }
    }

    /**
     * Reads the API key, session id and token from authDetails. Every listener must be registered
     * before connect, because the connect call starts the callback chain that builds the
     * publisher.
     */
    private void connectSession() {
        String apiKey = authDetails.getTokboxApiKey();
        String sessionId = authDetails.getTokboxSessionId();
        String token = authDetails.getTokboxToken();
        session = new Session.Builder(context, apiKey, sessionId).build();       // 1. init+create Session.
        session.setSessionListener(new Session.SessionListener() {
            // 2. register session listener
            public void onConnected(Session session) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Session connected, session_id: " + session.getSessionId());
                if(logger != null) {
                    logger.logSessionConnected();
                }
                // The publisher is created only after the session is connected, since
                // startPublisher ends by publishing into this session.
                startPublisher();
            }

            public void onDisconnected(Session session) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Session disconnected, session_id: " + session.getSessionId());
                if(logger != null) {
                    logger.logSessionDisconnected();
                    logger.logStats(statManager);
                }
                // Nulling the field makes a later disconnectSession run its callback immediately,
                // and makes onPause and onResume no-ops.
                VideoRoomManager.this.session = null;
            }

            public void onError(Session session, OpentokError opentokError) {
                eventListener.onEvent(VideoEventListener.EventType.ERR, "Session error code: " + opentokError.getErrorCode() + " ," +
                        "msg: " + opentokError.getMessage());
                if(logger != null) {
                    logger.logSessionError();
                }
                // The error is logged before stop(), while the logger is still present.
                stop();
            }

            public void onStreamDropped(Session session, Stream stream) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Session streamDropped, session_id: " + session.getSessionId());
                if(logger != null) {
                    logger.logStreamDestroyed();
                    // Stats tracking for the stream ends, and the survey tracker records a
                    // departure, even when no subscriber was created for the stream.
                    statManager.stopTracking(stream.getStreamId());
                }

                if(surveyTracker != null) {
                    surveyTracker.userDisconnected();
                }

                // An unknown stream leaves the subscriber collections and views unchanged.
                Subscriber subscriber = subscriberByStream.get(stream);
                if (subscriber == null) {
                    return;
                }
                subscribers.remove(subscriber);
                subscriberByStream.remove(stream);
                removeSubscriberView(subscriber.getView());
                updateSubscriberOrientation();
            }

            public void onStreamReceived(Session session, Stream stream) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Session streamReceived, session_id: " + session.getSessionId());
                if(logger != null) {
                    logger.logStreamCreated();
                }

                // createSubscriber also subscribes to the stream; the view is added to the screen
                // later, when video data first arrives.
                Subscriber subscriber = createSubscriber(stream);
                subscribers.add(subscriber);
                subscriberByStream.put(stream, subscriber);
                if(logger != null) {
                    statManager.startTracking(subscriber);
                }

                if(surveyTracker != null) {
                    surveyTracker.userConnected();
                }
            }
        });

        session.setReconnectionListener(new Session.ReconnectionListener() {
            @Override
            public void onReconnected(Session session) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Session onReconnected, session_id: " + session.getSessionId());
                if(logger != null) {
                    logger.logSessionReconnected();
                }
            }

            @Override
            public void onReconnecting(Session session) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Session onReconnecting, session_id: " + session.getSessionId());
                if(logger != null) {
                    logger.logSessionReconnecting();
                }
            }
        });

        session.setArchiveListener(new Session.ArchiveListener() {
            @Override
            public void onArchiveStarted(Session session, String s, String s1) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Session onArchiveStarted, session_id: " + session.getSessionId());
                if(logger != null) {
                    logger.logArchiveStarted();
                }
            }

            @Override
            public void onArchiveStopped(Session session, String s) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Session onArchiveStopped, session_id: " + session.getSessionId());
                if(logger != null) {
                    logger.logArchiveStopped();
                }
            }
        });

        session.setConnectionListener(new Session.ConnectionListener() {
            @Override
            public void onConnectionCreated(Session session, Connection connection) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Session onConnectionCreated, session_id: " + session.getSessionId());
                if(logger != null) {
                    logger.logConnectionCreated();
                }
            }

            @Override
            public void onConnectionDestroyed(Session session, Connection connection) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Session onConnectionDestroyed, session_id: " + session.getSessionId());
                if(logger != null) {
                    logger.logConnectionDestroyed();
                }
            }
        });

        session.connect(token);                                               // 3. connect
    }

    /**
     * Builds and subscribes a Subscriber for the stream and attaches its listeners. Its view is
     * placed in a weighted wrapper only when onVideoDataReceived fires, so the stack grows only
     * for streams that actually deliver video. Any subscriber error stops the whole room.
     */
    private Subscriber createSubscriber(Stream stream) {
        final Subscriber subscriber = new Subscriber.Builder(context, stream).build();
        subscriber.setVideoListener(new SubscriberKit.VideoListener() {
            public void onVideoDataReceived(SubscriberKit subscriberKit) {
                subscriber.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
                FrameLayout subscriberLayout = new FrameLayout(context);
                // Height 0 with weight 1 gives each wrapper an equal share of the vertical stack;
                // two subscribers on a 1920 px container get 960 px each.
                LinearLayout.LayoutParams subscriberLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                subscriberLayoutParams.weight = 1.0f; //Give each subscriber video view equal space
                subscriberLayout.setLayoutParams(subscriberLayoutParams);
                subscriberLayout.addView(subscriber.getView());
                try {
                    // The connection data is parsed as JSON. A missing or empty userName adds no
                    // label, and malformed JSON is reported as an ERR event; in both cases the
                    // video is still added below.
                    JSONObject data = new JSONObject(stream.getConnection().getData());
                    String userName = data.optString("userName");

                    if(!TextUtils.isEmpty(userName)) {
                        TextView textView = new TextView(context, null);
                        FrameLayout.LayoutParams nameViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setLayoutParams(nameViewLayoutParams);
                        textView.setText(userName);
                        textView.setTextColor(Color.WHITE);
                        textView.setGravity(Gravity.CENTER);
                        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.video_attendee_name_label_bg_color));
                        int sidePadding = DimensionUtils.dpResToPx(context, R.dimen.video_spacing_16);
                        int verticalPadding = DimensionUtils.dpResToPx(context, R.dimen.video_spacing_4);
                        textView.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
                        subscriberLayout.addView(textView);
                    }
                } catch (JSONException e) {
                    eventListener.onEvent(VideoEventListener.EventType.ERR, "onVideoDataReceived, error: " + e.getMessage());
                }
                // Added to the stack after the label is attached, so the label sits on top of the
                // video inside the wrapper.
                subscriberContainer.addView(subscriberLayout);
                updateSubscriberOrientation();
            }

            public void onVideoDisableWarning(SubscriberKit subscriberKit) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Subscriber onVideoDisableWarning, session_id: " + subscriberKit.getSession().getSessionId());
                if(logger != null) {
                    logger.logSubscriberVideoDisableWarning();
                }
            }

            public void onVideoDisableWarningLifted(SubscriberKit subscriberKit) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Subscriber onVideoDisableWarningLifted, session_id: " + subscriberKit.getSession().getSessionId());
                if(logger != null) {
                    logger.logSubscriberVideoDisableWarningLifted();
                }
            }

            public void onVideoDisabled(SubscriberKit subscriberKit, String s) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Subscriber onVideoDisabled, session_id: " + subscriberKit.getSession().getSessionId());
                if(logger != null) {
                    logger.logSubscriberVideoDisabled();
                }
            }

            public void onVideoEnabled(SubscriberKit subscriberKit, String s) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Subscriber onVideoEnabled, session_id: " + subscriberKit.getSession().getSessionId());
                if(logger != null) {
                    logger.logSubscriberVideoEnabled();
                }
            }
        });
        session.subscribe(subscriber);

        subscriber.setSubscriberListener(new SubscriberKit.SubscriberListener() {
            @Override
            public void onConnected(SubscriberKit subscriberKit) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Subscriber connected");
                if(logger != null) {
                    logger.logSubscriberConnected();
                }
            }

            @Override
            public void onDisconnected(SubscriberKit subscriberKit) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Subscriber disconnected");
                if(logger != null) {
                    logger.logSubscriberDisconnected();
                }
            }

            @Override
            public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
                // stop() runs before the error event and the log call.
                stop();
                eventListener.onEvent(VideoEventListener.EventType.ERR, "Subscriber error code: " + opentokError.getErrorCode() + " ," +
                        "msg: " + opentokError.getMessage());
                if(logger != null) {
                    logger.logSubscriberError();
                }
            }
        });

        subscriber.setStreamListener(new SubscriberKit.StreamListener() {
            @Override
            public void onReconnected(SubscriberKit subscriberKit) {
                eventListener.onEvent(VideoEventListener.EventType.INFO, "Subscriber Stream onReconnected, session_id: " + subscriberKit.getSession().getSessionId());
                if(logger != null) {
                    logger.logSubscriberReconnected();
                }
            }

            @Override
            public void onDisconnected(SubscriberKit subscriberKit) {
                // Intentionally left blank
            }
        });

        // Subscriber stats go through the helpers below, which drop them once the logger has been
        // released.
        subscriber.setVideoStatsListener((subscriberKit, subscriberVideoStats) -> trackSubscriberVideoStats(subscriberKit, subscriberVideoStats));
        subscriber.setAudioStatsListener((subscriberKit, subscriberAudioStats) -> trackSubscriberAudioStats(subscriberKit, subscriberAudioStats));
        return subscriber;
    }

    /**
     * Ends the call with a fade. With no session, the callback runs at once and nothing is
     * animated. Otherwise subscriber views and subscriptions are removed and the background fades
     * from white to clear over 400 ms. When the fade ends, listeners are detached, the session is
     * unpublished and disconnected, and the callback runs.
     */
    public void disconnectSession(final Runnable callback) {
        if (session == null) {
            if (callback != null) {
                callback.run();
            }
            return;
        }

        setKeepScreenOn(false);
        // The controls are hidden only if they are visible; hideControlButtons reads the preview
        // position, so it needs the publisher to exist.
        if (publisherRenderer != null && !publisherRenderer.flipped) {
            hideControlButtons();
        }
        userInteracted = true;
        if (subscribers.size() > 0) {
            for (Subscriber subscriber: subscribers) {
                if (subscriber != null && subscriber.getView() != null) {
                    removeSubscriberView(subscriber.getView());
                    session.unsubscribe(subscriber);
                }
            }
        }
        if (publisherRenderer != null) {
            publisherRenderer.dismiss();
        }
        final ValueAnimator animator = ValueAnimator.ofInt(255, 0);
        animator.setDuration(ANIMATION_DURATION_DISCONNECT_MS);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int fraction = (Integer) animation.getAnimatedValue();
                int color = Color.argb(fraction, 255, 255, 255);
                rootContainer.setBackgroundColor(color);
                // The waiting room fades three times faster than the background. At fraction 0.2
                // its alpha is 1 - 0.6 = 0.4, and from one third of the way through (about 133 ms)
                // it stays at 0.
                float waitingRoomAlpha = 1.0f - 3.0f * animation.getAnimatedFraction();
                if (waitingRoomAlpha < 0.0f) {
                    waitingRoomAlpha = 0.0f;
                }
                if (waitingRoomContainer != null) {
                    waitingRoomContainer.setAlpha(waitingRoomAlpha);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // All listeners are detached before the session is disconnected, so no publisher
                // or session callback from the teardown reaches this manager.
                if (publisher != null) {
                    rootContainer.removeAllViews();
                    rootContainer.setBackgroundColor(Color.TRANSPARENT);
                    rootContainer.setClickable(false); // Allow the click events to hit what is behind
                    BaseVideoCapturer capturer = publisher.getCapturer();
                    if (capturer != null) {
                        capturer.onStop();
                    }
                    publisher.setPublisherListener(null);
                    publisher.setAudioLevelListener(null);
                    publisher.setCameraListener(null);
                    publisher.setAudioStatsListener(null);
                    publisher.setVideoStatsListener(null);
                }
                if (session != null) {
                    session.setSessionListener(null);
                    session.setReconnectionListener(null);
                    session.setArchiveListener(null);
                    session.setConnectionListener(null);
                    session.unpublish(publisher);
                    session.disconnect();
                }

                // Both are nulled even if onDisconnected already cleared the session. The logger
                // stays alive for another 5 s so any pending log calls still go out.
                publisher = null;
                session = null;
                scheduleLoggerRelease();
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    /**
     * Releases the logger 5 s after the call. stop and disconnectSession can both schedule it; the
     * null check makes the second run do nothing.
     */
    private void scheduleLoggerRelease() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once logger is null, every stats and logging path in this class is skipped,
                // because each one checks the logger first.
                if(logger == null) { return; }
                logger.quitSafely();
                logger = null;
            }
        }, 5000);
    }

    /**
     * True only after the preview exists and the controls have been hidden; before the publisher
     * starts, it reports false.
     */
    public boolean areControlButtonsHidden() {
        return publisherRenderer != null && publisherRenderer.flipped;
    }

    /**
     * Turns the icon from 0 to -180 degrees over 250 ms; each tap starts again from 0 rather than
     * from the previous rotation.
     */
    private void rotateCameraIcon(ShadowedCircleButton button) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, -180f);
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                button.icon.setRotation((Float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * Sets flipped first, so button taps are ignored from the first frame of the fade. The arc is
     * computed from the preview's current position. The animator accelerates the buttons outward
     * and fades and shrinks them over 300 ms.
     */
    private void hideControlButtons() {
        if (publisherRenderer != null) {
            publisherRenderer.setFlipped(true);
        }
        final float radius = orbitRadius * density;
        final float spacingRadius = buttonSpacing * density;
        final float angleIncrement = getButtonSpacingAngle();
        final float startAngle = computeStartAngle(computeLaunchAngle(), angleIncrement);

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(ANIMATION_DURATION_SHORT_MS);
        animator.setInterpolator(new AccelerateInterpolator(1.5f));
        setButtonsLayerType(View.LAYER_TYPE_HARDWARE); // Cache the views for transforms
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                applyButtonsAnimationFrame((Float) animation.getAnimatedValue(), radius, spacingRadius, angleIncrement, startAngle);
            }
        });
    }

    /**
     * Reverse of hideControlButtons, running the same frame function from fraction 1 down to 0
     * with a decelerating curve. When it ends, the hardware layers are dropped, and the hangup
     * button is sent a focus event if touch exploration is on.
     */
    private void showControlButtons() {
        publisherRenderer.setFlipped(false);
        final float radius = orbitRadius * density;
        final float spacingRadius =  buttonSpacing * density;
        final float angleIncrement = getButtonSpacingAngle();
        final float startAngle = computeStartAngle(computeLaunchAngle(), angleIncrement);

        // It reads publisherRenderer and the preview view without null checks, so it expects the
        // publisher to exist.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(ANIMATION_DURATION_SHORT_MS);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        setButtonsLayerType(View.LAYER_TYPE_HARDWARE); // Cache the views for transforms
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                applyButtonsAnimationFrame((Float) animation.getAnimatedValue(), radius, spacingRadius, angleIncrement, startAngle);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setButtonsLayerType(View.LAYER_TYPE_NONE);
                // Moving screen-reader focus to hangup puts the user at the first button in the
                // traversal order.
                if (UtilsKt.touchExplorationEnabled(context)) {
                    if(hangupButton != null) {
                        hangupButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }
        });
    }

    /**
     * Public entry for the client to hide the controls; it counts as user interaction and expects
     * the publisher to exist.
     */
    public void hideUserControls() {
        userInteracted = true;
        hideControlButtons();
    }

    public boolean didUserStartInteraction() {
        return userInteracted;
    }

    /**
     * Forwards the lifecycle event to the session; before connecting, or after the session is
     * cleared, it does nothing.
     */
    public void onPause() {
        if (session != null) {
            session.onPause();
        }
    }

    public void onResume() {
        if (session != null) {
            session.onResume();
        }
    }

    /**
     * Applies the accessibility importance value to the preview and every current control button;
     * publisherRenderer must already exist.
     */
    public void setButtonsImportantForAccessibility(int value) {
        View rendererView = publisherRenderer.getView();
        if (rendererView != null) {
            rendererView.setImportantForAccessibility(value);
        }

        for (ShadowedCircleButton button : controlButtons) {
            button.setImportantForAccessibility(value);
        }
    }

    /**
     * Adds a help button and appends it to controlButtons. It starts transparent and unpositioned,
     * and becomes visible the next time an animation sets the buttons' alpha and position.
     */
    public void setHelpButtonClickListener(View.OnClickListener onClickListener) {
        // Only the first call has effect; later calls keep the original listener.
        if (helpButton != null) { return; }
        helpButton = new ShadowedCircleButton(this.context, R.drawable.icn_midconsult_help);
        CircleButtonAccessibilityDelegate.createAndSet(helpButton, stringResource, "Help button.", this::isHelpTouchExplorationEnabled);
        helpButton.setIconTint(buttonColor);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publisherRenderer.flipped) { return; }
                userInteracted = true;
                if (onClickListener != null) {
                    onClickListener.onClick(helpButton);
                }
            }
        });
        buttonLayer.addView(helpButton);
        controlButtons.add(helpButton);
        helpButton.setAlpha(0.0f);
    }

    /**
     * The listener is read when hangup is tapped, so it can be set before or after the buttons
     * exist.
     */
    public void setHangupButtonClickListener(View.OnClickListener onClickListener) {
        hangupListener = onClickListener;
    }

    /**
     * Has no effect before the publisher is built; the value is not stored for later.
     */
    public void setPublishVideo(boolean publishVideo) {
        if (publisher != null) {
            publisher.setPublishVideo(publishVideo);
        }
    }

    /**
     * Same pattern as the help button: created once, appended to controlButtons, and hidden until
     * an animation positions it.
     */
    public void setUploadButtonClickListener(View.OnClickListener onClickListener) {
        if (uploadButton != null) { return; }
        uploadButton = new ShadowedCircleButton(this.context, R.drawable.icn_midconsult_upload);
        CircleButtonAccessibilityDelegate.createAndSet(uploadButton, stringResource, "Upload image button.", this::isUploadTouchExplorationEnabled);
        uploadButton.setIconTint(buttonColor);
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publisherRenderer.flipped) { return; }
                userInteracted = true;
                if (onClickListener != null) {
                    onClickListener.onClick(uploadButton);
                }
            }
        });
        buttonLayer.addView(uploadButton);
        controlButtons.add(uploadButton);
        uploadButton.setAlpha(0.0f);
    }

    public void setWaitingRoomContainer(ViewGroup viewGroup) {
        this.waitingRoomContainer = viewGroup;
        // Index 0 puts the waiting room beneath the subscriber and button layers;
        // disconnectSession fades it out.
        this.rootContainer.addView(this.waitingRoomContainer, 0);
    }

    /**
     * Returns false when no survey tracker exists; otherwise the tracker decides.
     */
    public boolean shouldShowSurvey() {
        if(surveyTracker != null) {
            return surveyTracker.surveyCriteriaMet();
        } else {
            return false;
        }
    }

    /**
     * Tears down the views at once without disconnecting the session. It clears the screen-on
     * flag, schedules the logger release and hands control back through the stop callback, which
     * must have been set in the builder.
     */
    public void stop() {
        setKeepScreenOn(false);
        scheduleLoggerRelease();
        // Removing every child also removes the waiting room, the subscriber stack and the
        // buttons; none of them are added back.
        rootContainer.removeAllViews();
        rootContainer.setBackgroundColor(Color.TRANSPARENT);
        rootContainer.setClickable(false); // Allow the click events to hit what is behind
        this.stopCallback.run();
    }

    /**
     * Reads the publisher's view directly, so it needs the publisher to exist.
     */
    public int getPublisherViewId() {
        return publisher.getView().getId();
    }

    /**
     * Each of these suppliers is evaluated when the delegate asks, so a change to touch
     * exploration mid-call is picked up.
     */
    private Boolean isHelpTouchExplorationEnabled() {
        return UtilsKt.touchExplorationEnabled(this.context);
    }

    private Boolean isHangupTouchExplorationEnabled() {
        return UtilsKt.touchExplorationEnabled(this.context);
    }

    private Boolean isSwitchCameraTouchExplorationEnabled() {
        return UtilsKt.touchExplorationEnabled(this.context);
    }

    private Boolean isMuteTouchExplorationEnabled() {
        return UtilsKt.touchExplorationEnabled(this.context);
    }

    private Boolean isPreviewTouchExplorationEnabled() {
        return UtilsKt.touchExplorationEnabled(this.context);
    }

    private Boolean isUploadTouchExplorationEnabled() {
        return UtilsKt.touchExplorationEnabled(this.context);
    }

    /**
     * Static, so a location set through setLaunchButtonLocation applies to every instance created
     * later.
     */
    @NonNull
    private static float[] launchButtonLocation = new float[]{0.0f, 0.0f};

    /**
     * Subscriber stats are recorded only while the logger exists, using the same gate as the
     * publisher stats.
     */
    private void trackSubscriberVideoStats(SubscriberKit subscriberKit, SubscriberKit.SubscriberVideoStats videoStats) {
        if(logger != null) {
            statManager.trackVideo(subscriberKit, videoStats);
        }
    }

    private void trackSubscriberAudioStats(SubscriberKit subscriberKit, SubscriberKit.SubscriberAudioStats audioStats) {
        if(logger != null) {
            statManager.trackAudio(subscriberKit, audioStats);
        }
    }
}
