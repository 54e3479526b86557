/*
 * Runs a chat screen on top of the shared chat base, adding "typing" placeholder bubbles, a
 * hand-off to live chat, optional text-to-speech and a restyled navigation bar. A user message
 * becomes a right-aligned bubble. Outside live chat, a placeholder bubble is created whose random
 * id goes out as response_field_id. actionSuccessCompletion walks the reply fields: one echoing
 * that id fills the placeholder's view, and the others get new views. It also updates the context
 * objects and liveChatActive, which starts polling when live chat begins. The
 * placeholderField/placeholderResponseId pair, liveChatActive and the bubbles list are the state
 * shared between these paths.
 */
package com.gardafen.members.sdk.controllers;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseChatViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.ChatPollingService;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.ScreenParser;
import com.gardafen.members.sdk.views.ChatBubble;
import com.gardafen.members.sdk.views.Padding;
import com.gardafen.members.sdk.views.SuggestionChips;
import com.gardafen.members.sdk.views.TDImageButton;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class ChatViewController extends BaseChatViewController {
  public static final String NAME = "ChatViewController";

  public static final int COLOR_THEME2_GRAY = 0xFF969696;
  public static final int COLOR_THEME2_GRAY2 = 0xFF979797;

  /**
   * tts is created by startTts and discarded by shutdownTts; ttsStatus holds the engine's init
   * status and is set to -2 on shutdown, so speak() stays silent until a new engine reports
   * SUCCESS.
   */
  public TextToSpeech tts;
  public int ttsStatus;
  /**
   * True from the moment startTts runs until shutdownTts, whether or not the engine init
   * succeeded.
   */
  public boolean ttsEnabled;

  /**
   * Speaker toggle in the navigation bar; its icon is switched between the on and off drawables by
   * startTts and shutdownTts.
   */
  public TDImageButton ttsButton;

  /**
   * Set only at the end of actionSuccessCompletion from the reply's is_live_chat flag, and cleared
   * by showMessageFromScreenData. While true, submits skip placeholder bubbles and close or back
   * go through the exit confirmation.
   */
  public boolean liveChatActive;

  /**
   * Defaults, replaced by string values from screen data in setupScreenWithData; the color goes to
   * ChatBubble.setPlaceholder and the background becomes the placeholder field's color.
   */
  public String placeholderColor = "0xFFCCCCCC";
  public String placeholderBackground = "0xFFFFFFFF";

  /**
   * Last "context" object found on a restored or returned field; it is sent back with every
   * submitted message.
   */
  public JSONObject contextJson;
  /**
   * Set together with placeholderResponseId in setPlaceholderChatBubble and cleared together in
   * removePlaceholderField, or when a reply field carrying the matching id takes over the
   * placeholder's view.
   */
  public Field placeholderField;
  public UUID placeholderResponseId;
  /**
   * Reset to null at the start of each reply with fields, then taken from the last field that
   * carries live_chat_context.
   */
  public JSONObject liveChatContext;

  public Integer liveChatSequence = null;

  /**
   * Used only for placeholder expiry; removeCallbacksAndMessages(null) drops every pending task on
   * it, so only the latest expiry timer stands.
   */
  public Handler handler = new Handler();

  /**
   * Keeps the onStart scan of existing bubbles from running again once at least one bubble was
   * found.
   */
  public boolean bubblesRestored;

  /**
   * Bubbles in display order, read aloud by speakAllBubbles when TTS starts; cleared whenever a
   * reply brings any chatBubble field.
   */
  public ArrayList<ChatBubble> bubbles = new ArrayList<>();

  public String lastKnownProviderImage = "";

  public boolean scrollPending = false;

  @Override
  public void onStart(@NonNull ScreenActivityType screenActivityType, @Nullable HashMap<ScreenTransitionDataKey, Object> data) {
    super.onStart(screenActivityType, data);

    // Adopt the bubbles already in the container: pick up their context and list them. Only the
    // first bubble gets the keyboard runnable, so the keyboard is toggled once.
    if (!bubblesRestored) {
      Runnable r = () -> showSoftKeyboard();

      for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
        View screenItemView = screenItemsContainer.getChildAt(i);
        if (screenItemView instanceof ChatBubble) {
          ChatBubble bubble = (ChatBubble) screenItemView;
          Object contextData = Misc.fieldDataObject(bubble.getField(), "context");
          if (contextData instanceof JSONObject) {
            contextJson = (JSONObject) contextData;
          }

          bubbles.add(bubble);

          bubble.show(r);
          // Later bubbles receive null, so showSoftKeyboard runs at most once per scan.
          r = null;
          bubblesRestored = true;
        }
      }
    }
    chatPrompt.requestFocusFromTouch();
    chatPrompt.requestFocus();
    // The footer is painted white so it matches the white prompt background set in
    // setupScreenWithData.
    footerItemsContainer.setBackgroundColor(Color.WHITE);
  }

  @Override
  public void onStop() {
    super.onStop();

    if (ttsEnabled) {
      shutdownTts();
    }

    Misc.hideSoftKeyboard(mainAct);
  }

  @Override
  public void onStartPopTransition() {
    super.onStartPopTransition();

    // Polling stops before leaving, so the service is not left running for a screen that is going
    // away.
    stopChatPollingService();

    // When the screen is left during live chat, the screen's exit_action is submitted carrying the
    // latest live chat context; nothing is sent if either is missing.
    if (liveChatActive) {
      Object exitActionData = Misc.screenDataObject(screenData, "exit_action");
      if (exitActionData instanceof JSONObject) {
        // Use the most recent value of "live_chat_context" for the action we are submitting
        final JSONObject context = liveChatContext;
        if (context != null) {
          urlRequest.params.put("live_chat_context", context);
          Action action = ScreenParser.parseAction(((JSONObject) exitActionData));
          handleAction(action, null);
        }
      }
    }

    if (ttsEnabled) {
      shutdownTts();
    }

    Misc.hideSoftKeyboard(mainAct);
  }

  /**
   * Adds the message, and the context objects when present. In live chat, stale placeholders are
   * removed and no new one is made. Otherwise live_chat_context is taken back out and a
   * placeholder bubble is appended, which also adds response_field_id.
   */
  @Override
  public void addParamsToSubmitMessage(String message) {
    super.addParamsToSubmitMessage(message);
    urlRequest.params.put("message", message);
    if (contextJson != null) {
      urlRequest.params.put("context", contextJson);
    }

    if (liveChatContext != null) {
      urlRequest.params.put("live_chat_context", liveChatContext);
    }

    if (liveChatActive) {
      removePlaceholderBubbles();
      if (liveChatContext != null) {
        urlRequest.params.put("live_chat_context", liveChatContext);
      }
    } else {
      urlRequest.params.remove("live_chat_context");
      setPlaceholderChatBubble();
    }
  }

  /**
   * Removes every placeholder bubble but leaves placeholderField and placeholderResponseId as they
   * are.
   */
  public final void removePlaceholderBubbles() {
    for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
      View child = screenItemsContainer.getChildAt(i);
      if (child instanceof ChatBubble && ((ChatBubble) child).isPlaceholder()) {
        screenItemsContainer.removeView(child);
        // Children shift down after a removal; stepping back keeps the next child from being
        // skipped.
        i--;
      }
    }
  }

  /**
   * Seconds become milliseconds, so 5 expires the placeholder after 5000 ms. Each call cancels the
   * previous timer.
   */
  public void setLiveChatPlaceholderExpirationAction(int seconds) {
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(this::removePlaceholderBubbles, seconds * 1000);
  }

  @Override
  public void actionFailureCompletion(com.gardafen.members.sdk.api.Error error) {
    super.actionFailureCompletion(error);
    // In case we had a placeholder text, and we got an error, remove
    // the placeholder
    removePlaceholderField();
  }

  @Override
  public void actionSuccessCompletion(URLResponse response) {
    super.actionSuccessCompletion(response);

    // A reply without fields leaves the live chat state and both contexts untouched.
    if (!response.hasFields()) {
      return;
    }

    boolean newLiveChatState = false;

    // If no field carries live_chat_context, this stays null, newLiveChatState stays false and
    // live chat ends below.
    liveChatContext = null;

    // One chatBubble field anywhere in the reply is enough to clear the list, so only this reply's
    // bubbles are kept for speaking.
    for (int x = 0; x < response.responseFields.size(); x++) {
      // We have a brand new set of fields, so clear out our bubble list
      if (response.responseFields.get(x).type.equals("chatBubble")) {
        bubbles.clear();
        break;
      }
    }

    for (int x = 0; x < response.responseFields.size(); x++) {
      Field field = response.responseFields.get(x);

      Object contextData = Misc.fieldDataObject(field, "context");
      if (contextData instanceof JSONObject) {
        contextJson = (JSONObject) contextData;
      }
      Object liveChatContextData = Misc.fieldDataObject(field, "live_chat_context");
      if (liveChatContextData instanceof JSONObject) {
        liveChatContext = (JSONObject) liveChatContextData;
        newLiveChatState = liveChatContext.optBoolean("is_live_chat");
        liveChatSequence = liveChatContext.optInt("sequence");
      }

      // If we get a field with a "response_field_id", then that field
      // is intended to replace the placeholderField. It also means
      // that the UI has been optimistically updated, so no need to do
      // anything else in this code path (other than speaking the response
      // and checking the field params)
      Object responseFieldIdentifierObject = Misc.fieldDataObject(field, "response_field_id");
      String responseFieldIdentifier = responseFieldIdentifierObject instanceof String ? (String) responseFieldIdentifierObject : null;

      // All five must hold. For example, placeholder id "abc", a field with response_field_id
      // "abc" and both of type chatBubble: the existing placeholder view is reused instead of
      // creating a new view.
      if (placeholderField != null &&
        responseFieldIdentifier != null &&
        placeholderResponseId != null &&
        placeholderResponseId.toString().equals(responseFieldIdentifier) &&
        placeholderField.type.equals(field.type)) {

        placeholderResponseId = null;

        if (ttsEnabled) {
          speak(field.title);
        }

        if (field.params.contains("TDFieldOptionDismissKeyboard")) {
          Misc.hideSoftKeyboard(activity);
        }

        ChatBubble bubble = (ChatBubble) placeholderField.view;
        // Assign this response field to the field for the placeholder view
        bubble.setField(field);
        // Now that its updated, reassign the bubble view to the field we parsed in the request
        // This doesn't really matter in the chat case, but for consistency
        // sake, make it so the field we get from the request defines the view
        field = placeholderField;
        // With placeholderField cleared, removePlaceholderField calls for later fields in this
        // reply leave the now-real bubble in place.
        placeholderField = null;
        bubbles.add(bubble);
      } else {
        // In case a placeholder bubble still exists, remove it since it no longer
        // applies (it was never replaced when this response field came through)
        removePlaceholderField();

        // Process the data option.
        createViewForField(screenItemsContainer, -1, field);

        // If we added a bubble, play it (and manage it) like normal
        if (field.view instanceof ChatBubble) {
          if (ttsEnabled) {
            speak(field.title);
          }

          ChatBubble bubble = (ChatBubble) field.view;
          // Both reuse and create paths end at showBubbleWithTimestamp below, which stamps the
          // time and scrolls.
          bubble.alignWithPlaceholder = true;
          bubbles.add(bubble);
        }
      }

      if (field.view instanceof ChatBubble) {
        ChatBubble bubble = (ChatBubble) field.view;
        showBubbleWithTimestamp(bubble);
      }
    }

    // Turning into live chat switches TTS off, logged so the state change is visible.
    if (!liveChatActive && newLiveChatState && ttsEnabled) {
      Logger.TDLogI(this, " user switched to live chat while TTS was enabled.");
      shutdownTts();
    }
    // A live chat that starts is polled for the advocate's messages (its context names the poll action).
    if (!liveChatActive && newLiveChatState) {
      // The service reaches this controller through a static reference and receives the live
      // context as a JSON string extra.
      ChatPollingService.chatViewController = this;
      mainAct.startService(new Intent(mainAct, ChatPollingService.class)
          .putExtra(ChatPollingService.INTENT_CHAT_POLLING_SERVICE, liveChatContext.toString()));
    }
    // Assigned only after the checks above, which compare the previous state with the new one so
    // they fire only on the transition.
    liveChatActive = newLiveChatState;
    // While the main activity is not resumed, a live chat reply raises a notification using the
    // screen data's default message.
    if (liveChatActive && !MainActivity.isMainActResumed && ApiInstance.activityHelper != null) {
      showBackgroundNotification(null);
    }
  }

  /**
   * Each call makes a fresh UUID; the reply is matched against its string form in
   * actionSuccessCompletion.
   */
  public ChatBubble setPlaceholderChatBubble() {
    placeholderResponseId = UUID.randomUUID();
    urlRequest.params.put("response_field_id", placeholderResponseId);

    // Create a dummy view with the field we've instantiated
    placeholderField = new Field();
    placeholderField.type = "chatBubble";
    placeholderField.color = placeholderBackground;

    createViewForField(screenItemsContainer, -1, placeholderField);

    ChatBubble bubble = (ChatBubble) placeholderField.view;

    // Turns the empty chatBubble into a placeholder using the screen-configured color.
    bubble.setPlaceholder(placeholderColor);

    return bubble;
  }

  /**
   * Both failure cases show a screen-configured message bubble and, through
   * showMessageFromScreenData, end live chat locally.
   */
  public void onNetworkFailure() {
    showMessageFromScreenData("message_no_connection");
  }

  public void onNoResponse() {
    showMessageFromScreenData("message_no_response");
  }

  @Override
  public void setupChatPrompt() {
    super.setupChatPrompt();

    // Both mic listeners read auto_enable_tts_on_mic; this one uses getScreen() while
    // setupScreenWithData installs one bound to the screen it was given.
    chatPrompt.setOnMicEnabledListener(this::autoEnableTtsForMic);
  }

  /**
   * Scans from the end, so the most recently added placeholder is returned; null if none exists.
   */
  public final ChatBubble findPlaceholderBubble() {
    for (int i = screenItemsContainer.getChildCount() - 1; i >= 0; i--) {
      View child = screenItemsContainer.getChildAt(i);
      if (child instanceof ChatBubble) {
        ChatBubble bubble = (ChatBubble) child;
        if (bubble.isPlaceholder()) {
          return bubble;
        }
      }
    }
    return null;
  }

  /**
   * action.value holds a number of seconds; a parsed value of -1 makes the whole action a no-op.
   * With "8", a placeholder is added only if none exists, and placeholders are removed after 8000
   * ms.
   */
  public void chatAgentTypingAction(Action action) {
    int expirationSeconds = Misc.parseInt(action.value);
    if (expirationSeconds != -1) {
      if (findPlaceholderBubble() == null) {
        setPlaceholderChatBubble();
        scrollDown();
      }
      setLiveChatPlaceholderExpirationAction(expirationSeconds);
    }
  }

  @Override
  public void setupScreenWithData(final Screen screen) {
    super.setupScreenWithData(screen);

    Object placeholderColorData = Misc.screenDataObject(screen, "placeholder_color");
    if (placeholderColorData instanceof String) {
      placeholderColor = (String) placeholderColorData;
    }

    Object placeholderBackgroundData = Misc.screenDataObject(screen, "placeholder_background");
    if (placeholderBackgroundData instanceof String) {
      placeholderBackground = (String) placeholderBackgroundData;
    }

    if (screen.title != null) {
      // The title is set in black and passed false to showTitle.
      navigationController.setTitleText(screen.title, "black");
      navigationController.showTitle(false);
    }

    chatPrompt.setOnMicEnabledListener(() -> autoEnableTtsForScreen(screen));
    chatPrompt.setEditTextBackgroundColor(Color.WHITE);

    // Change navigation bar style (theme 2)
    configureTheme2NavBar();

    // Add speaker button to the navigation bar
    addTtsButton();

    // Align suggestion chips with the chat bubble icon and margins
    applySuggestionChipMargins(screen.fields);
  }

  /**
   * The button goes into the progress bar container, starts with the speaker-off icon and toggles
   * TTS on click.
   */
  public final void addTtsButton() {
    ttsButton = new TDImageButton(mainAct);
    ttsButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
    ttsButton.setImageResource(R.drawable.ic_speaker_off);
    navigationController.getProgressBar().addView(ttsButton);
    ttsButton.setPadding(mainAct.pixDimen(R.dimen.gardafen_general_horizontal_margin), 0, 0, 0);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    ttsButton.setLayoutParams(params);
    ttsButton.setOnClickListener(this::onTtsButtonClicked);
  }

  private void onTtsButtonClicked(View v) {
    if (ttsEnabled) {
      shutdownTts();
    } else {
      startTtsWithCheck();
    }
  }

  private void autoEnableTtsForMic() {
    Object enabled = Misc.screenDataObject(getScreen(), "auto_enable_tts_on_mic");
    // Only a Boolean true enables TTS; a missing or non-Boolean value is ignored.
    if ((enabled instanceof Boolean ? (Boolean) enabled : false)) {
      startTtsWithCheck();
    }
  }

  private void autoEnableTtsForScreen(Screen screen) {
    Object enabled = Misc.screenDataObject(screen, "auto_enable_tts_on_mic");
    if ((enabled instanceof Boolean ? (Boolean) enabled : false)) {
      startTtsWithCheck();
    }
  }

  public final void startTtsWithCheck() {
    requestTtsData(() -> startTts());
  }

  /**
   * The auth prompt and permission flags are raised before the check activity launches and lowered
   * in handleTtsCheckResult. 315571 is the request code that the result handler matches.
   */
  public final void requestTtsData(Runnable onrc) {
    // Check whether the TTS data is installed; the result is handled
    // in handleTtsCheckResult()
    Intent checkIntent = new Intent();
    checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
    mainAct.skipAuthPrompt = true;
    mainAct.permissionFlag = true;
    mainAct.startActivityForResult(checkIntent, 315571);
    mainAct.setActivityResultCallback((requestCode, resultCode, data) -> handleTtsCheckResult(onrc, requestCode, resultCode, data));
  }

  private void handleTtsCheckResult(Runnable onrc, int requestCode, int resultCode, Intent data) {
    mainAct.skipAuthPrompt = false;
    mainAct.permissionFlag = false;

    // Results with any other request code only reset the flags.
    switch (requestCode) {
      case 315571:
        if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
          onrc.run();
        } else {
          Intent installIntent = new Intent();
          installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
          mainAct.startActivity(installIntent);
        }
        break;
    }
  }

  /**
   * ttsEnabled is set at once, before the engine reports back, so a second call cannot create a
   * second engine.
   */
  private void startTts() {
    if (ttsEnabled) {
      return;
    }
    ttsButton.setImageResource(R.drawable.ic_speaker);
    tts = new TextToSpeech(mainAct, status -> onTtsInit(status));
    ttsEnabled = true;
  }

  public final void shutdownTts() {
    ttsButton.setImageResource(R.drawable.ic_speaker_off);
    if (tts != null) {
      tts.shutdown();
    }
    tts = null;
    ttsStatus = -2;
    ttsEnabled = false;
  }

  /**
   * Every listed bubble is queued once the engine reports, even on failure, in which case speak()
   * returns without output.
   */
  private void onTtsInit(int status) {
    ttsStatus = status;
    if (status == TextToSpeech.SUCCESS && tts != null) {
      tts.setLanguage(Locale.US);
    }
    speakAllBubbles();
  }

  public final void speakAllBubbles() {
    for (ChatBubble cb : bubbles) {
      speak(cb.getFieldTitle());
    }
  }

  public final void speak(String text) {
    if (ttsStatus != TextToSpeech.SUCCESS) {
      return;
    }
    // QUEUE_ADD appends, so several bubbles are read in order rather than cutting each other off.
    tts.speak(text, TextToSpeech.QUEUE_ADD, null);
  }

  private void showSoftKeyboard() {
    InputMethodManager imm = (InputMethodManager) mainAct.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
  }

  /**
   * The close button fills the bar height with only right padding and gray tint. A bottom
   * separator is added, the progress shade is collapsed to zero height and the footer padding is
   * removed.
   */
  public final void configureTheme2NavBar() {
    TDImageButton ib = navigationController.getCloseButton();
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ib.getLayoutParams();
    params.topMargin = 0;
    params.rightMargin = 0;
    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;

    ib.setPadding(0, 0, mainAct.pixDimen(R.dimen.gardafen_general_horizontal_margin), 0);
    ib.setImageResource(R.drawable.ic_close_theme2);
    ib.setButtonColor(COLOR_THEME2_GRAY);

    navigationController.getProgressBar().addView(getSeparatorView(mainAct));
    navigationController.getProgressBarShade().getLayoutParams().height = 0;

    footerItemsContainer.setPadding(0, 0, 0, 0);
  }

  /**
   * Full-width line, as tall as the separator dimension, pinned to the bottom of its
   * RelativeLayout parent.
   */
  public static View getSeparatorView(ActivityBase act) {
    View separator = new View(act);

    separator.setBackgroundColor(COLOR_THEME2_GRAY2);

    RelativeLayout.LayoutParams params =
      new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, act.pixDimen(R.dimen.gardafen_general_separator));
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    separator.setLayoutParams(params);

    return separator;
  }

  /**
   * Left margin is padding.left scaled by density plus two icon margins and the icon size. With
   * density 2, left 8, icon margin 10 and icon size 40, it is 16 + 20 + 40 = 76. Top adds
   * f.topMargin unscaled; right adds the bubble's horizontal margin.
   */
  public final void applySuggestionChipMargins(List<Field> fields) {
    for (Field f: fields) {
      View suggestionChips = f.view;
      if (suggestionChips instanceof SuggestionChips) {
        Padding p = f.padding;
        int h = ChatBubble.getIconMargin() *2 + ChatBubble.getIconSize();
        int h2 = ChatBubble.getMarginH();
        ((SuggestionChips) suggestionChips).setMargins(
          Math.round(p.left * ApiInstance.density) + h,
          Math.round(p.top* ApiInstance.density) + f.topMargin,
          Math.round(p.right * ApiInstance.density) + h2,
          Math.round(p.bottom * ApiInstance.density));
      }
    }
  }

  @Override
  public void onCloseButtonPressed(Runnable r) {
    // During live chat, closing needs confirmation; otherwise the exit runs at once. Back is
    // handled the same way.
    if (liveChatActive) {
      showExitConfirmation(r);
    } else {
      r.run();
    }
  }

  @Override
  public void onBackButtonPressed(Runnable r) {
    if (liveChatActive) {
      showExitConfirmation(r);
    } else {
      r.run();
    }
  }

  public final void showExitConfirmation(Runnable exitAction) {
    String titleText = null, messageText = null, okText = null, cancelText = null;
    Object title = Misc.screenDataObject(screenData, "exit_confirmation_title");
    if (title instanceof String) {
      titleText = (String) title;
    }

    Object message = Misc.screenDataObject(screenData, "exit_confirmation_message");
    if (message instanceof String) {
      messageText = (String) message;
    }

    Object ok = Misc.screenDataObject(screenData, "exit_confirmation_button_ok");
    if (ok instanceof String) {
      okText = (String) ok;
    }

    Object cancel = Misc.screenDataObject(screenData, "exit_confirmation_button_cancel");
    if (cancel instanceof String) {
      cancelText = (String) cancel;
    }

    // If any of the four texts is missing or not a string, no dialog is shown and the exit
    // proceeds immediately.
    if (titleText == null || messageText == null || okText == null || cancelText == null) {
      exitAction.run();
      return;
    }

    String color = null;
    Object color1 = Misc.screenDataObject(screenData, "exit_confirmation_button_ok_button_color");
    if (color1 instanceof String) {
      color = (String) color1;
    } else {
      // Used when the screen data names no OK button color.
      color = "blue";
    }

    ArrayList<Field> buttons = new ArrayList<>();
    Field okButton = new Field();
    okButton.title = okText;
    okButton.color = color;
    okButton.clickActionListener = f -> onExitConfirmed(exitAction, f);
    buttons.add(okButton);

    // Only the OK button carries an action; the cancel text is handed to the alert view as its
    // cancel label.
    mainAct.showAlertView(titleText, null, messageText, cancelText, buttons, false, null);
  }

  private void onExitConfirmed(Runnable exitAction, Field f) {
    // The alert is dismissed before the exit action runs.
    mainAct.dismissAlertView(true);
    exitAction.run();
  }

  @Override
  public void submitChatMessage(String text) {
    // A message matching a suggestion chip activates that chip instead
    if (activateSuggestionChip(text)) {
      return;
    }
    addUserMessageBubble(text);
    super.submitChatMessage(text);
    // Posted to the handler so it runs after the current message is processed, when the new bubble
    // can be shown and scrolled to.
    mainAct.getHandler().post(() -> showLastUserMessage());
  }

  /**
   * Only the last SuggestionChips view in the container is tried, and its activate result is
   * returned even when false. Null or empty text returns false.
   */
  public final boolean activateSuggestionChip(String text) {
    if (text != null && !text.isEmpty()) {
      for (int x = screenItemsContainer.getChildCount() - 1; x >= 0; x--) {
        View child = screenItemsContainer.getChildAt(x);
        if (child instanceof SuggestionChips) {
          return ((SuggestionChips) child).activate(text);
        }
      }
    }
    return false;
  }

  private void showLastUserMessage() {
    if (getLastUserMessage() != null) {
      ((ChatBubble) getLastUserMessage().view).show(null);
    }
    scrollDown();
  }

  /**
   * User messages are right-aligned chat bubbles with white text.
   */
  public final void addUserMessageBubble(String text) {
    Field field = new Field();
    field.type = ChatBubble.TYPE;
    field.params.add("TDFieldOptionRight");
    field.text = text;
    field.textColor = "white";

    createViewForField(screenItemsContainer, -1, field);
    if (field.view instanceof ChatBubble) {
      showBubbleWithTimestamp((ChatBubble) field.view);
    }
  }

  public final void showBubbleWithTimestamp(final ChatBubble v) {
    // Update the bubble timestamp
    v.setCurrentTimestamp();

    // The timestamp is set immediately, but showing and scrolling are posted so they run on a
    // later pass of the main handler.
    mainAct.getHandler().post(() -> showBubbleAndScroll(v));
  }

  private void showBubbleAndScroll(ChatBubble v) {
    v.show(null);
    rootScrollView.fullScroll(View.FOCUS_DOWN);
  }

  public String getLastKnownProviderImage() {
    return lastKnownProviderImage;
  }

  public void setLastKnownProviderImage(String lastKnownProviderImage) {
    this.lastKnownProviderImage = lastKnownProviderImage;
  }

  /**
   * Title and message come from screen data; a message passed in takes precedence over the
   * configured one. A fixed notification id means each new notification replaces the previous one.
   */
  public final void showBackgroundNotification(String messageFromBubble) {
    try {
      String notificationTitle = null;
      Object notificationTitleObject = Misc.screenDataObject(screenData, "background_message_notification_title");
      if (notificationTitleObject instanceof String) {
        notificationTitle = (String) notificationTitleObject;
      }

      String notificationMessage = messageFromBubble;
      if (notificationMessage == null) {
        Object notificationMessageObject = Misc.screenDataObject(screenData, "background_message_notification_message");
        if (notificationMessageObject instanceof String) {
          notificationMessage = (String) notificationMessageObject;
        }
      }

      String className = "com.gardafen.members.AppMainActivity";
      Class loadClass = Class.forName(className);
      Notification notification = ApiInstance.activityHelper.createNotification(
        notificationTitle,
        notificationMessage,
        mainAct,
        loadClass,
        null,
        false,
        "NOTIFICATION_CHANNEL_ID_USER_SESSION");
      // Assigning the flag replaces any flags set by createNotification.
      notification.flags = Notification.FLAG_AUTO_CANCEL;

      NotificationManager manager = (NotificationManager) mainAct.getSystemService(Context.NOTIFICATION_SERVICE);
      manager.notify(2, notification);
    } catch (ClassNotFoundException e) {
      // The main app class may not be present; in this case,
      // skip showing the notification
    }
  }

  /**
   * Stops current speech only; the engine and ttsEnabled are kept.
   */
  public void stopTTS() {
    if (tts != null) {
      tts.stop();
    }
  }

  public final void showMessageFromScreenData(String messageKey) {
    // Live chat state is dropped before anything else, so the next submit creates placeholders
    // again even if the key has no message object.
    liveChatActive = false;
    liveChatContext = null;

    // Remove any placeholder bubbles
    removePlaceholderBubbles();

    Object dataObject = Misc.screenDataObject(screenData, messageKey);

    if (dataObject instanceof JSONObject) {

      Field field = ScreenParser.parseField(
        (JSONObject) dataObject, null, false, null, null);

      // Notify the user when the app is in the background
      if (!MainActivity.isMainActResumed && ApiInstance.activityHelper != null) {
        showBackgroundNotification(field.title);
      }

      createViewForField(screenItemsContainer, -1, field);
      if (field.view instanceof ChatBubble) {
        showBubbleWithTimestamp((ChatBubble) field.view);
      }
    }
  }

  /**
   * If the placeholder view is no longer attached, for example after removePlaceholderBubbles,
   * nothing is changed and both placeholder fields keep their values.
   */
  public final void removePlaceholderField() {
    if (placeholderField != null && screenItemsContainer.indexOfChild(placeholderField.view) != -1) {
      screenItemsContainer.removeView(placeholderField.view);
      placeholderField = null;
      placeholderResponseId = null;
    }
  }
}
