/*
 * Builds the chat composer bar: a text field, a send icon that switches between a microphone and a
 * send action, and optional attachment and custom send buttons. Typing toggles the icon's mode
 * through a text watcher. Tapping in mic mode checks the RECORD_AUDIO permission and starts a
 * speech session that fades the text field out and a live-transcription hint in. Recognizer
 * callbacks end the session, submit the first match through the submit listener and fade the field
 * back. Enabling and disabling run through setEnabled and a top-most overlay. Child order sets
 * stacking, so later views draw above and take touches first.
 */
package com.gardafen.members.sdk.views;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ChatViewController;
import com.gardafen.members.sdk.controllers.PhotoModalViewController;
import com.gardafen.members.sdk.controllers.shared.BaseChatViewController;
import com.gardafen.members.sdk.controllers.shared.NavigationController;
import com.gardafen.members.sdk.data.Photo;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.ImageUploader;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.PhotoHandler;
import com.gardafen.members.sdk.utils.extensions.StringUtils;
import com.gardafen.members.sdk.views.chat.MessagingSendButton;
import com.gardafen.ui.DimensionUtils;

import java.util.ArrayList;

public class ChatPrompt extends FrameLayout {

    /**
     * Keeps editTextParams as its layout params, so later margin changes to that object move it.
     */
    public ChatPromptEditText editText;
    public TextView hintView;
    public int iconSize;
    public SendIcon sendIcon;
    public FrameLayout.LayoutParams sendIconParams;
    public View separatorView;
    public int bottomMargin;
    public MainActivity activity;
    /**
     * True from the start of a speech session until stopVoiceRecognition; while true, taps on the
     * send icon are ignored.
     */
    public boolean listening;
    public SpeechRecognizer speechRecognizer;
    /**
     * Initialized before the constructor body runs and restored into hintView after each session,
     * replacing the partial transcriptions shown during it.
     */
    public String hintText = ApiInstance.activityHelper.getLocalizedString("Say your message...");
    /**
     * Holds the single fade animation currently in progress, or null once it has ended; each new
     * fade cancels the previous one first.
     */
    public ValueAnimator animator;
    public boolean animating;
    public MicIndicator micIndicator;
    public FrameLayout.LayoutParams editTextParams;
    public ChatPrompt.OnSubmitListener submitListener;
    /**
     * Null until setCustomSubmitButton; when set, the send icon is gone and this button's enabled
     * state follows the text instead.
     */
    public View customSendButton;
    public int customButtonSize;
    public @Nullable ImageView attachmentButton;
    public int verticalPadding;
    public int buttonPadding;
    public BaseChatViewController chatViewController;
    /**
     * Run after a recognized phrase has been submitted.
     */
    public Runnable micEnabledListener;
    /**
     * Read lazily through getDefaultConfiguration on each attachment tap, so assigning a new
     * configuration later takes effect on the next tap.
     */
    public PhotoHandler.PhotoHandlerConfiguration photoConfiguration = null;
    /**
     * Sits above every sibling while the prompt is disabled; setEnabled toggles it.
     */
    public View disabledOverlay;

    /**
     * Adds children in a fixed order: separator, edit text, second separator, hint, send icon,
     * touch interceptor, disabled overlay. Because a FrameLayout draws later children on top and
     * offers them touches first, this order puts the interceptor over the icon and the overlay
     * over everything.
     */
    public ChatPrompt(@NonNull MainActivity context, String initialText, BaseChatViewController chatVC) {
        super(context);
        this.activity = context;
        this.chatViewController = chatVC;
        this.addView(this.separatorView = ChatViewController.getSeparatorView(context));

        this.iconSize = Math.round(25 * ApiInstance.density);
        this.bottomMargin = DimensionUtils.dpResToPx(this.getContext(), R.dimen.spacing_12);
        this.customButtonSize = DimensionUtils.dpResToPx(this.getContext(), R.dimen.chat_prompt_button_size);
        this.verticalPadding = DimensionUtils.dpResToPx(this.getContext(), R.dimen.spacing_4);
        this.buttonPadding = DimensionUtils.dpResToPx(this.getContext(), R.dimen.spacing_12);

        // The text watcher field is already set here, because field initializers run before this
        // part of the constructor.
        this.addView((this.editText = new ChatPromptEditText(context, initialText)));
        this.editText.addTextChangedListener(this.textWatcher);
        int margin = this.getHorizontalMargin();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; both sides start with the same inset,
        // round(density * 14), e.g. 28 px at density 2.
        this.editTextParams = new LayoutParams(-1, -2);
        this.editTextParams.gravity = Gravity.CENTER_VERTICAL;
        this.editTextParams.leftMargin = margin;
        this.editTextParams.rightMargin = margin;
        this.editText.setLayoutParams(this.editTextParams);
        this.addView(ChatViewController.getSeparatorView(context));
        this.addHintView();
        this.addSendIcon();

        // Must run before the click listener can fire, since startVoiceRecognition uses the
        // recognizer.
        this.initSpeechRecognizer();
        // Built once and captured by the click lambda, so every speech session reuses the same
        // request.
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                context.getPackageName());
        // Partial results are what drive onPartialResults to show live text in the hint view.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        this.sendIcon.setOnClickListener(v -> onMicOrSendClick(intent, v));
        this.addTouchInterceptor();
        this.addDisabledOverlay();
    }

    private void showMicPermissionDenied() {
        this.activity.showError(ApiInstance.activityHelper.getLocalizedString("Error") + ": "
                + ApiInstance.activityHelper.getLocalizedString("Microphone permission denied"));
    }

    /**
     * In send mode the raw, untrimmed text is submitted; clearing it afterwards fires the watcher,
     * which sees empty text and switches the icon back to mic mode.
     */
    private void onMicOrSendClick(Intent intent, View v) {
        if (this.listening) {
            return;
        }
        // Mic mode starts recognition only once permission is granted, either at once or after the
        // system dialog answers; otherwise an error is shown.
        if (this.sendIcon.isInMicMode()) {
            this.checkMicPermission(
                    () -> startVoiceRecognition(intent),
                    this::showMicPermissionDenied
            );
        } else {
            this.submitListener.onSubmit(this.editText.getText().toString());
            this.editText.setText("");
        }
    }

    /**
     * Used by the custom send button; unlike the send icon it has no mic mode, so it always
     * submits.
     */
    private void onCustomSendClick(View v) {
        if (this.submitListener != null) {
            this.submitListener.onSubmit(this.editText.getText().toString());
            this.editText.setText("");
        }
    }

    /**
     * Emptiness is judged on trimmed text, so whitespace-only input counts as empty: it selects
     * mic mode or disables the custom send button.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            boolean isEmpty = charSequence.toString().trim().isEmpty();
            // The custom-button branch applies only while the send icon is hidden; otherwise the
            // icon's mode is switched.
            if (customSendButton != null && sendIcon.getVisibility() == View.GONE) {
                customSendButton.setEnabled(!isEmpty);
            } else {
                sendIcon.setMicMode(isEmpty);
            }
        }

        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Runs during the fade back from listening. Example: an animated value of 0.3 gives the edit
     * text alpha 0.3 and the hint alpha 0.7.
     */
    private void updateEditTextFade(ValueAnimator animationView) {
        float scale = (float) animationView.getAnimatedValue();
        this.editText.setAlpha(scale);
        this.hintView.setAlpha(1f - scale);
    }

    /**
     * Asks the provider for its configuration at tap time and passes it with the TEXT button type;
     * the tapped view is not used.
     */
    public static void onAttachClicked(PhotoHandler photoHandler, PhotoHandler.ConfigurationProvider provider, View view) {
        photoHandler.updateUploadOptions(provider.getConfiguration(), ImageUploader.ButtonType.TEXT);
    }

    /**
     * Both activity flags are cleared for any request code, undoing what checkMicPermission set.
     * An empty grantResults array counts as a denial, so onDenyMic runs.
     */
    private void onPermissionResult(Runnable onEnableMic, Runnable onDenyMic, int requestCode, String permissions[], int[] grantResults) {
        this.activity.skipAuthPrompt = false;
        this.activity.permissionFlag = false;
        // Only results carrying the request code passed to requestPermissions in
        // checkMicPermission pick a callback; every entry must be granted for onEnableMic to run.
        if (requestCode == 28469) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                onEnableMic.run();
            } else {
                onDenyMic.run();
            }
        }
    }

    /**
     * Runs during the fade into listening. The animator goes from 1 to 0.2, so the edit text dims
     * to 0.2 while the hint rises to 0.8.
     */
    private void updateHintFade(ValueAnimator animationView) {
        float scale = (float) animationView.getAnimatedValue();
        this.editText.setAlpha(scale);
        this.hintView.setAlpha(1f - scale);
    }

    /**
     * Order: the listening fade and mic indicator are set up, the recognizer starts, and then
     * listening blocks further taps on the icon.
     */
    private void startVoiceRecognition(Intent intent) {
        ((ChatViewController)this.chatViewController).stopTTS();
        this.beginListeningAnimation();
        this.speechRecognizer.startListening(intent);
        this.listening = true;
        // While detached, text changes cannot flip the send icon's mode; stopVoiceRecognition
        // attaches the watcher again.
        this.editText.removeTextChangedListener(this.textWatcher);
        Misc.hideSoftKeyboard(this.activity);
    }

    /**
     * Returns without effect when no screen named "QuickBloxPhotoModal" exists. The modal receives
     * the photo and this prompt through the screen's data map. If another screen is already
     * presented with its own navigation controller, the modal is shown on that stack so it appears
     * above it.
     */
    public final void showPhotoModal(Photo photo) {
        Screen newScreenData = ApiInstance.data.getScreenByName("QuickBloxPhotoModal");
        if (newScreenData == null) return;
        newScreenData.data.put("photo_data", photo);
        newScreenData.data.put("photo_modal_action_data", this);
        PhotoModalViewController photoModalViewController = new PhotoModalViewController();
        photoModalViewController.screenData = newScreenData;
        photoModalViewController.setPhotoUuid(photo.uuid);
        NavigationController navController = activity.navigationController;
        if (navController.presentedViewController != null && navController.presentedViewController.navigationController != null)
            navController.presentedViewController.navigationController.showModalScreen(photoModalViewController, null);
        else
            navController.showModalScreen(photoModalViewController, null);
    }

    /**
     * Being clickable, the overlay consumes touches meant for the controls below it. The maximum
     * translation Z draws it above every sibling regardless of order. It is kept out of focus and
     * accessibility, and it starts hidden.
     */
    public final void addDisabledOverlay() {
        this.disabledOverlay = new FrameLayout(this.getContext());
        this.disabledOverlay.setLayoutParams(new LayoutParams(-1, -1));
        this.disabledOverlay.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white_60p));
        this.disabledOverlay.setClickable(true);
        this.disabledOverlay.setFocusable(false);
        this.disabledOverlay.setTranslationZ(Float.MAX_VALUE);
        this.disabledOverlay.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.disabledOverlay.setVisibility(GONE);
        this.addView(this.disabledOverlay);
    }

    /**
     * Creates a new indicator for each listening session; stopVoiceRecognition removes it again.
     */
    public final void addMicIndicator() {
        this.micIndicator = new MicIndicator(this.activity, this.sendIcon);
        // horizontal overhang of the indicator on each side of the send icon
        int inset = Math.round(ApiInstance.density * 15);
        int extra = DimensionUtils.dpResToPx(this.getContext(), R.dimen.spacing_8);
        // Example: iconSize 50 and density 2 give an inset of 30, a 110-px-wide view, and a right
        // margin 30 px smaller than the icon's, so it extends 30 px past the icon on each side.
        LayoutParams params = new LayoutParams(this.iconSize + inset * 2, this.iconSize);
        params.gravity = Gravity.END|Gravity.CENTER_VERTICAL;
        params.bottomMargin = this.bottomMargin;
        params.rightMargin = this.sendIconParams.rightMargin - inset;
        params.topMargin = this.verticalPadding+extra;
        this.micIndicator.setLayoutParams(params);
        this.addView(this.micIndicator);
    }

    /**
     * Margins are density-scaled; at density 2 they are 30 top and bottom, 54 left and 120 right.
     */
    public final void addHintView() {
        this.hintView = new TextView(activity);
        this.hintView.setTextColor(Color.BLACK);
        this.hintView.setText(this.hintText);
        LayoutParams params = new LayoutParams(-1, -2);
        params.topMargin = Math.round(ApiInstance.density * 15);
        params.leftMargin = Math.round(ApiInstance.density * 27);
        params.rightMargin = Math.round(ApiInstance.density * 60);
        params.bottomMargin = Math.round(ApiInstance.density * 15);
        this.hintView.setLayoutParams(params);
        this.addView(hintView);
        // Kept invisible rather than gone, so it stays laid out and the listening fade only has to
        // change its visibility and alpha.
        this.hintView.setVisibility(View.INVISIBLE);
    }

    /**
     * Called from the constructor and again by onAttachedToWindow after a detach has destroyed the
     * previous recognizer.
     */
    public final void initSpeechRecognizer() {
        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.activity);
        this.speechRecognizer.setRecognitionListener(new RecognitionListener() {
            public void onReadyForSpeech(Bundle params) {

            }

            public void onBeginningOfSpeech() {

            }

            // The input level drives the send icon's pulsing scale while listening.
            public void onRmsChanged(float rmsdB) {
                sendIcon.setMicScale(rmsdB);
            }

            public void onBufferReceived(byte[] buffer) {

            }

            // The end of speech and errors both restore the idle state through the same path.
            public void onEndOfSpeech() {
                stopVoiceRecognition();
            }

            public void onError(int error) {
                stopVoiceRecognition();
            }

            // Only the first entry is submitted, and the mic-enabled listener runs after it; the
            // edit text is cleared even when there are no matches.
            public void onResults(Bundle results) {
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && matches.size() > 0) {
                    String bestResult = matches.get(0);
                    submitListener.onSubmit(bestResult);
                    micEnabledListener.run();
                }
                editText.setText("");
            }

            // Shows the running transcription in the hint view, which is visible during the
            // session; stopVoiceRecognition puts hintText back afterwards.
            public void onPartialResults(Bundle partialResults) {
                ArrayList<String> text = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (text != null && text.size() > 0) {
                    hintView.setText(text.get(0));
                }
            }

            public void onEvent(int eventType, Bundle params) {

            }
        });
    }

    /**
     * The recognizer is destroyed when the prompt leaves the window, which releases its binding
     * to the recognition service; attached again, the prompt gets a new one. Destroying cancels a
     * running session without calling the listener, so the session is ended here first.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the constructor has already created the recognizer, so this does
        // nothing then.
        if (this.speechRecognizer == null) this.initSpeechRecognizer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.listening) this.stopVoiceRecognition();
        this.speechRecognizer.destroy();
        this.speechRecognizer = null;
    }

    /**
     * The icon is square at iconSize, e.g. 50 px at density 2, with its padding and END,
     * vertically centred gravity. It starts in mic mode.
     */
    public final void addSendIcon() {
        this.sendIcon = new SendIcon(this.activity, this.chatViewController);
        this.sendIcon.setContentDescription(StringUtils.localized("Send"));
        int margin = DimensionUtils.dpResToPx(this.getContext(), R.dimen.spacing_18);
        this.sendIconParams = new LayoutParams(this.iconSize, this.iconSize);
        this.sendIconParams.gravity = Gravity.END|Gravity.CENTER_VERTICAL;
        this.sendIconParams.setMargins(0, this.verticalPadding, margin, this.verticalPadding);
        this.sendIcon.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        this.sendIcon.setLayoutParams(sendIconParams);
        // Set directly, not from the current text; the watcher updates the mode only on the next
        // text change.
        this.sendIcon.setMicMode(true);
        this.addView(this.sendIcon);
    }

    /**
     * Enlarges the send icon's touch area. Example: iconSize 50 and bottomMargin 24 give a 98-px
     * square anchored to the end edge. Views added later, such as the mic indicator, custom send
     * button and attachment button, stack above it and take touches first where they overlap.
     */
    public final void addTouchInterceptor() {
        TouchForwardView interceptor = new TouchForwardView(this.activity);

        int s = (this.iconSize+2*this.bottomMargin);
        LayoutParams intParams = new LayoutParams(s,s);
        intParams.gravity = Gravity.END|Gravity.CENTER_VERTICAL;
        interceptor.setLayoutParams(intParams);
        this.addView(interceptor);
    }

    /**
     * Cancelling a running listening fade fires its end listener, which hides the edit text and
     * clears animator. This happens before the edit text is made visible and the new animator is
     * assigned here, so neither change is undone.
     */
    public final void stopVoiceRecognition() {
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
        this.listening = false;
        this.micIndicator.stopShadeAlphaAnim();
        // Removing the watcher before adding it keeps a single registration when this runs more
        // than once, e.g. from onError, onEndOfSpeech and onDetachedFromWindow.
        this.editText.removeTextChangedListener(this.textWatcher);
        this.editText.addTextChangedListener(this.textWatcher);
        // Fades the edit text from 0 to 1 over 300 ms while the hint fades out.
        this.animator = ValueAnimator.ofFloat(0, 1);
        this.editText.setVisibility(View.VISIBLE);
        this.sendIcon.resetMicScale();
        this.sendIcon.setShadeAlpha(0);
        // The guard lets a repeated call pass after the indicator has already been removed.
        if (this.indexOfChild(this.micIndicator) != -1)
            this.removeView(this.micIndicator);
        this.animator.setDuration(300);
        this.animator.start();
        this.animating = true;
        this.animator.addUpdateListener(this::updateEditTextFade);
        this.animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {

            }

            // Once the fade completes, the hint is hidden and reset to its default text, and focus
            // is requested for the prompt.
            public void onAnimationEnd(Animator animation) {
                animating = false;
                animator = null;
                hintView.setVisibility(View.INVISIBLE);
                hintView.setText(hintText);
                requestFocus();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Shows the message in the edit text, then disables every child and raises the overlay through
     * setEnabled.
     */
    public void disableChatPromptWithMessage(String message) {
        this.editText.setText(message);
        this.setEnabled(false);
    }

    /**
     * Disables the controls one by one and clears the text, but does not show the overlay or block
     * focus the way setEnabled(false) does.
     */
    public void disableChatPrompt() {
        this.customSendButton.setEnabled(false);
        this.hintView.setEnabled(false);
        if (this.attachmentButton != null)
            this.attachmentButton.setEnabled(false);
        this.editText.setEnabled(false);
        this.sendIcon.setEnabled(false);
        this.editText.setText("");
        this.setEditTextBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Restores the plain horizontal inset on the left once the button is gone; the early return
     * makes repeated calls no-ops.
     */
    public void hideAttachmentButton() {
        if (this.attachmentButton == null || this.attachmentButton.getVisibility() == View.GONE) return;
        this.attachmentButton.setVisibility(View.GONE);
        this.editTextParams.leftMargin = this.getHorizontalMargin();
        this.editText.setLayoutParams(this.editTextParams);
    }

    /**
     * Hides the send icon, which routes the watcher to this button's enabled state.
     */
    public void setCustomSubmitButton(View view) {
        this.sendIcon.setVisibility(View.GONE);
        this.customSendButton = view;
        this.customSendButton.setContentDescription(StringUtils.localized("Send message"));
        this.customSendButton.setBackgroundResource(R.drawable.gardafen_bg_general_focusable_rounded);
        LayoutParams sendButtonParams = new LayoutParams(this.customButtonSize, this.customButtonSize);
        sendButtonParams.gravity = Gravity.END|Gravity.CENTER_VERTICAL;
        sendButtonParams.setMargins(0, this.verticalPadding, 0, this.verticalPadding);
        this.customSendButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        this.customSendButton.setLayoutParams(sendButtonParams);
        customSendButton.setOnClickListener(this::onCustomSendClick);

        // Both horizontal margins are 0, so the edit text's right margin equals customButtonSize
        // and the text ends where the button begins. The addView below triggers the layout pass
        // that applies it.
        this.editTextParams.rightMargin = sendButtonParams.leftMargin + sendButtonParams.width + sendButtonParams.rightMargin;
        // Initial enabled state comes from the current trimmed text, since the watcher fires only
        // on later changes.
        this.customSendButton.setEnabled(!this.editText.getText().toString().trim().isEmpty());
        this.addView(this.customSendButton);
        if (ApiInstance.isAutomatedTesting) {
            this.customSendButton.setContentDescription("sendButton");
        }
    }

    /**
     * MessagingSendButton children stay disabled when the trimmed text is empty, even if the
     * prompt is being enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            if (child instanceof MessagingSendButton)
                child.setEnabled(enabled && !this.editText.getText().toString().trim().isEmpty());
            else
                child.setEnabled(enabled);
        }
        if (enabled) {
            this.disabledOverlay.setVisibility(View.GONE);
            this.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        } else { // disabled
            this.disabledOverlay.setVisibility(View.VISIBLE);
            // The combined flags equal FOCUS_BLOCK_DESCENDANTS, so no child can take focus while
            // disabled.
            this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS|FOCUS_AFTER_DESCENDANTS);
        }
    }

    public void showAttachmentButton() {
        if (this.attachmentButton == null || this.attachmentButton.getVisibility() == View.VISIBLE) return;
        this.attachmentButton.setVisibility(View.VISIBLE);
        LayoutParams params = (LayoutParams) this.attachmentButton.getLayoutParams();
        // With zero side margins the left inset equals customButtonSize, so the text starts right
        // after the button.
        this.editTextParams.leftMargin = params.leftMargin + params.width + params.rightMargin;
        this.editText.setLayoutParams(this.editTextParams);
    }

    /**
     * When a permission request is already in progress, neither callback runs and the tap has no
     * effect.
     */
    public final void checkMicPermission(Runnable onEnableMic, Runnable onDenyMic) {
        if (this.hasMicPermission()) {
            onEnableMic.run();
        } else {
            // The two activity flags set here are cleared in onPermissionResult when the answer
            // arrives.
            if (!this.activity.permissionRequestInProgress()) {
                this.activity.skipAuthPrompt = true;
                this.activity.permissionFlag = true;
                this.activity.setOnRequestPermissionResultCallback((requestCode, permissions, grantResults) ->
                    onPermissionResult(onEnableMic, onDenyMic, requestCode, permissions, grantResults)
                );
                this.activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 28469);
            }
        }
    }

    /**
     * Cancelling the back fade first runs its end listener, which hides the hint; making the hint
     * visible after the cancel keeps it shown.
     */
    public final void beginListeningAnimation() {
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
        this.hintView.setVisibility(View.VISIBLE);
        this.addMicIndicator();
        this.animator = ValueAnimator.ofFloat(1f, 0.2f);
        this.animator.setDuration(300);
        this.animator.start();
        this.animating = true;
        this.animator.addUpdateListener(this::updateHintFade);
        this.animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {

            }

            // The edit text becomes invisible only after the fade finishes, leaving the hint as
            // the visible content.
            public void onAnimationEnd(Animator animation) {
                editText.setVisibility(View.INVISIBLE);
                animating = false;
                animator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private PhotoHandler.PhotoHandlerConfiguration getDefaultConfiguration() {
        return this.photoConfiguration;
    }

    /**
     * Default setup: photos open in the photo modal, there is no error callback, and the
     * configuration is read from photoConfiguration at each tap.
     */
    public void addAttachmentButton() {
        this.photoConfiguration = new PhotoHandler.PhotoHandlerConfiguration(true, true, true, null);
        this.addAttachmentButton(this::showPhotoModal, null, ResourcesCompat.getDrawable(this.getResources(), R.drawable.icn_attachment, null), this::getDefaultConfiguration);
    }

    /**
     * One PhotoHandler is created per button and captured by its click listener.
     */
    public void addAttachmentButton(@NonNull PhotoHandler.OnPhotoReady photoReady, @Nullable PhotoHandler.OnError onError, Drawable attachIcon, PhotoHandler.ConfigurationProvider provider) {
        PhotoHandler photoHandler = new PhotoHandler(this.activity, photoReady, onError);
        this.attachmentButton = new ImageView(this.getContext());
        this.attachmentButton.setImageDrawable(attachIcon);
        this.attachmentButton.setContentDescription(StringUtils.localized("Attach file"));
        this.attachmentButton.setBackgroundResource(R.drawable.gardafen_bg_general_focusable_rounded);
        LayoutParams params = new FrameLayout.LayoutParams(this.customButtonSize, this.customButtonSize);
        params.gravity = Gravity.START|Gravity.CENTER_VERTICAL;
        params.setMargins(0, this.verticalPadding, 0, this.verticalPadding);
        this.attachmentButton.setPadding(this.buttonPadding, this.buttonPadding, this.buttonPadding, this.buttonPadding);
        this.attachmentButton.setLayoutParams(params);
        this.addView(this.attachmentButton);
        this.attachmentButton.setOnClickListener(view -> onAttachClicked(photoHandler, provider, view));
        // Hidden first because showAttachmentButton returns early for a visible button; otherwise
        // the edit text's left margin would not move to clear it.
        this.attachmentButton.setVisibility(View.GONE);
        this.showAttachmentButton();
        if (ApiInstance.isAutomatedTesting) {
            this.attachmentButton.setContentDescription("_Attach_Button");
        }
    }

    @Nullable
    public ImageView getAttachmentButton() {
        return this.attachmentButton;
    }

    /**
     * Reads a dimension resource, not the bottomMargin field used for the icon layouts.
     */
    public int getBottomMargin() {
        return this.getResources().getDimensionPixelSize(R.dimen.gardafen_chat_prompt_bottom_padding);
    }

    /**
     * round(density * 14), e.g. 28 px at density 2 or 42 px at density 3.
     */
    private int getHorizontalMargin() {
        return Math.round(ApiInstance.density * 14);
    }

    public ChatPromptEditText getEditText() {
        return this.editText;
    }

    /**
     * Null until setCustomSubmitButton has been called.
     */
    public View getMessagingSendButton() {
        return this.customSendButton;
    }

    /**
     * The lint suppression covers Activity.checkSelfPermission, which needs API level 23.
     */
    @SuppressLint("NewApi")
    public boolean hasMicPermission() {
        return this.activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void setEditTextBackgroundColor(int color) {
        this.editText.setBackgroundFillColor(color);
    }

    public void setEditTextHintColor(int color) {
        this.editText.setHintTextColor(color);
    }

    public void setEditTextStrokeColor(int color) {
        this.editText.setStrokePaintColor(color);
    }

    public void setEditTextStrokeFocusedColor(int color) {
        this.editText.setStrokePaintFocusedColor(color);
    }

    public void setEditTextTextColor(int color) {
        this.editText.setTextColor(color);
    }

    public void setHint(String hint) {
        this.editText.setHint(hint);
    }

    public void setOnMicEnabledListener(Runnable onMicEnabled) {
        this.micEnabledListener = onMicEnabled;
    }

    public void setOnSubmitListener(ChatPrompt.OnSubmitListener onSubmitListener) {
        this.submitListener = onSubmitListener;
    }

    public void setSeparatorBackgroundColor(int color) {
        this.separatorView.setBackgroundColor(color);
    }

    /**
     * Receives the text to send: the edit text's content, or the first speech match.
     */
    public interface OnSubmitListener {
        void onSubmit(String message);
    }

    //
    // used to forward mic touches to the SendIcon
    //

    public class TouchForwardView extends View {
        public TouchForwardView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Passes the whole gesture to the send icon and returns its result, so the icon's own
            // handling decides whether the touch is consumed.
            return sendIcon.onTouchEvent(event);
        }
    }

}
