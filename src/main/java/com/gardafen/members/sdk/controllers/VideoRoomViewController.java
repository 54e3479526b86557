/*
 * Runs a video visit screen from its start to its teardown. onStart reads the consult id and the
 * video auth details and asks for the video permissions. Once they are granted it builds a
 * VideoRoomManager in the video room container, starts the waiting-room status polling service
 * with a local broadcast receiver, wires the room's buttons and asks for a precise location to
 * upload. A Completed or Cancelled status broadcast, a confirmed exit or a later permission denial
 * ends the visit through disconnectSession, which lets the manager disconnect and then calls
 * finishVideoRoom; failures before or during connecting go through handleConnectionFailure
 * instead. State is shared with the rest of the app through ApiInstance flags
 * (videoConsultRunning, userInteractionEnabled, the header view) and preferences, and
 * pendingModalName pairs each modal opened from the room with the header hiding that follows its
 * dismissal.
 */
package com.gardafen.members.sdk.controllers;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.BaseBundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gardafen.concurrency.NamedThread;
import com.gardafen.localization.StringResource;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.GardafenSdkPreferences;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDDialog;
import com.gardafen.members.sdk.internal.VideoAuthDetails;
import com.gardafen.members.sdk.internal.VideoEventListener;
import com.gardafen.members.sdk.internal.VideoLogger;
import com.gardafen.members.sdk.internal.VideoRoomManager;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.ui.IBottomBarActions;
import com.gardafen.members.sdk.utils.AnalyticsEventType;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.Constants;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.IndicatorViewActions;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.RequestPermissionResultCallback;
import com.gardafen.members.sdk.utils.ScreenParser;
import com.gardafen.members.sdk.utils.WaitingRoomPollingService;
import com.gardafen.members.sdk.utils.extensions.UrlRequestUtils;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.CustomCarouselBase;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * consultId, getConsultIdFromHiddenFields and getVideoAuthDetails are inherited and used as given;
 * onStart treats a consult id of -1 as "not found".
 */
public final class VideoRoomViewController extends UpcomingConsultViewController {
   public static final String NAME = "VideoRoomViewController";
   /**
    * Default accent, replaced in onStart by the first child screen's barColor when that is
    * non-empty; the fallback exit alert colours its Yes button with it.
    */
   public String barColor = "purple";
   /**
    * Taken from the waiting room field whose view is a CustomCarouselBase, so that scrolling it
    * can hide the call controls.
    */
   public CustomCarouselBase carousel;
   /**
    * Looked up by the name "ImageUploadInfo" in setupVideoRoomButtons; when it is null the upload
    * button gets no click listener.
    */
   public Screen imageUploadScreen;
   /**
    * Set in onStart and cleared by the reveal callback, by finishVideoRoom outside a standalone
    * activity and by handleConnectionFailure.
    */
   public boolean isLoading;
   /**
    * The "exitButton" field of the exit dialog; handleAction compares fields by identity against
    * it to recognise the exit click.
    */
   public Field exitButtonField;
   /**
    * Activity indicator of the view that launched the room; stopped on reveal and on failure, and
    * a CallToActionButton also gives the manager its spinner location.
    */
   public IndicatorViewActions sender;
   /**
    * Name of the modal opened from the room; applyHeaderVisibility(false, name) skips hiding the
    * header while a different modal name is pending, and hiding clears it.
    */
   public String pendingModalName;
   /**
    * Null until onStart's permission-granted path builds it; several callers check for null before
    * using it.
    */
   public VideoRoomManager videoRoomManager;
   public Screen roomScreen;
   public Screen helpModalScreen;
   /**
    * Built in buildWaitingRoomView, starts fully transparent and is handed to the manager.
    */
   public LinearLayout waitingRoomContainer;
   /**
    * View of the "consultStateText" field, updated by consultStatusReceiver.
    */
   public TextView statusTextView;
   /**
    * When null, setBottomBarFullScreen does nothing.
    */
   @Nullable
   public IBottomBarActions bottomBarActions = null;

   /**
    * Registered by startStatusPolling for "consult_status_intent" local broadcasts and removed by
    * unregisterStatusReceiver; broadcasts for another consultation id are ignored.
    */
   public BroadcastReceiver consultStatusReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         if (intent != null && intent.getExtras() != null && intent.getAction().equals("consult_status_intent")) {
            BaseBundle extras = intent.getExtras();
            String statusText = extras.getString("status_text");
            // getInt yields 0 when the extra is absent, and the int is widened to compare with the
            // long consultId, so 1234 matches a consultId of 1234L.
            int consultationId = extras.getInt("consultation_id");
            String consultStatus = extras.getString("consult_status");
            if (consultationId == VideoRoomViewController.this.consultId) {
               // The last processed status is stored only in this branch, so a broadcast without
               // status_text, or one arriving before the waiting room view exists, leaves the
               // stored status as it was.
               if (statusText != null && VideoRoomViewController.this.statusTextView != null) {
                  VideoRoomViewController.this.statusTextView.setText(statusText);
                  VideoRoomViewController.this.statusTextView.setContentDescription(statusText);
                  GardafenSdkPreferences.Companion.getInstance().setLastProcessedConsultStatus(consultStatus);
               }

               // Matching ignores case, so "COMPLETED" or "cancelled" also tears the session down;
               // any other status only updates the text.
               if (consultStatus != null && (consultStatus.equalsIgnoreCase("Completed") || consultStatus.equalsIgnoreCase("Cancelled"))) {
                  VideoRoomViewController.this.disconnectSession(null);
               }

            }
         } else {
            Logger.TDLogI(this, "Verification Of Intent failed");
         }
      }
   };

   /**
    * Loads the upload screen's controller by name, records it as the pending modal, shows the
    * header and presents the controller as a modal over the top controller, then stops publishing
    * the user's video; onModalDismissed turns publishing back on.
    */
   private void openImageUploadInfo(View view) {
      BaseViewController controller = Screen.loadScreenByName(this.activity, this.imageUploadScreen.name);
      // member_id is copied only when this controller's request already carries it.
      if (this.urlRequest.params.containsKey("member_id")) {
         controller.urlRequest.params.put("member_id", this.urlRequest.params.get("member_id"));
      }

      this.pendingModalName = this.imageUploadScreen.name;
      this.applyHeaderVisibility(true, null);
      this.mainAct.navigationController.getTopController().navigationController.showModalScreen(controller, null);
      this.videoRoomManager.setPublishVideo(false);
   }

   /**
    * Unlike the upload screen, the help modal reuses the controller registered in
    * mainAct.viewControllers under the screen's osController and gives it the screen's data.
    */
   private void openHelpModal(View view) {
      BaseViewController controller = this.mainAct.viewControllers.get(this.helpModalScreen.osController);
      controller.screenData = this.helpModalScreen;
      this.pendingModalName = this.helpModalScreen.name;
      this.applyHeaderVisibility(true, null);
      this.mainAct.navigationController.getTopController().navigationController.showModalScreen(controller, null);
      this.videoRoomManager.setPublishVideo(false);
   }

   /**
    * Last step of disconnectSession, run from the manager's disconnect callback.
    */
   private void finishVideoRoom(Runnable onFinished) {
      // A standalone SDK activity is simply finished, using the same still animation for enter and
      // exit, once the dialog shown after the visit (its survey) is closed. In that branch onFinished
      // is not run and the other shared flags are not reset here; interaction comes back at once, so
      // that the survey takes touches and Back.
      if (Misc.isSdk() && Misc.isSdkStandaloneActivity(this.mainAct)) {
         ApiInstance.userInteractionEnabled = true;
         final MainActivity activity = this.mainAct;
         activity.dialogManager.whenHidden(() -> {
            activity.finish();
            int stillAnimation = com.gardafen.members.sdk.R.anim.gardafen_still0;
            activity.overridePendingTransition(stillAnimation, stillAnimation);
            return kotlin.Unit.INSTANCE;
         });
      } else {
         // Outside a standalone activity the caller's callback runs first, then the activity's
         // reference to this controller and the running flag are cleared and interaction is
         // enabled again.
         if (onFinished != null) {
            onFinished.run();
         }

         this.activity.videoRoomViewController = null;
         ApiInstance.videoConsultRunning = false;
         this.mainAct.activityDetected();
         this.isLoading = false;
         ApiInstance.userInteractionEnabled = true;
      }

   }

   /**
    * Showing the header sets the main layout container's top margin to the header's layout height,
    * for example 56 px of header gives a 56 px margin; hiding it sets the margin to 0 so the video
    * takes the full height. Nothing happens when ApiInstance.headerView is null.
    */
   public final void applyHeaderVisibility(boolean visible, String modalName) {
      if (ApiInstance.headerView != null) {
         if (visible) {
            ApiInstance.headerView.setVisibility(View.VISIBLE);
            int headerHeight = ApiInstance.headerView.getLayoutParams().height;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.mainAct.mainLayoutContainer.getLayoutParams();
            layoutParams.topMargin = headerHeight;
         } else {
            // Only the modal that was opened from the video room may hide the header again
            if (modalName != null && this.pendingModalName != null && !modalName.equals(this.pendingModalName)) {
               return;
            }

            ApiInstance.headerView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.mainAct.mainLayoutContainer.getLayoutParams();
            layoutParams.topMargin = 0;
            // Cleared so that the next hide is not held back by a modal that is already closed.
            this.pendingModalName = null;
         }

      }
   }

   /**
    * Does nothing when the activity has no navigation controller; disconnectSession and
    * handleConnectionFailure call it on teardown.
    */
   public final void restoreRootAccessibility() {
      if (this.mainAct.navigationController != null) {
         // This undoes the video room's focus lock.
         this.mainAct.navigationController.getRootContentContainer().setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
         this.mainAct.navigationController.getRootContentContainer().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
      }

   }

   /**
    * Reads "exit_actions" from the screen data; any value other than a JSON array does nothing.
    * Entries for which parseAction returns null are skipped, the rest are handled in array order
    * with no field. Both exit paths run these before disconnectSession.
    */
   public final void runExitActions() {
      Object exitActions = Misc.screenDataObject(this.screenData, "exit_actions");
      if (exitActions instanceof JSONArray) {
         JSONArray actions = (JSONArray)exitActions;

         for(int i = 0; i < actions.length(); ++i) {
            Action action = ScreenParser.parseAction(actions.optJSONObject(i));
            if (action != null) {
               Logger.TDLogI(this, "Video room exit action: " + action);
               this.handleAction(action, null, true);
            }
         }

      }
   }

   /**
    * Posted half a second after the reveal callback. It stops the launching indicator, and only
    * when roomScreen is set builds a white vertical container at alpha 0, hands it to the manager,
    * then creates a view for each field of the room screen and adjusts a few of them by name or
    * view type.
    */
   public final void buildWaitingRoomView() {
      if (this.sender != null) {
         this.sender.stopActivityIndicatorView();
      }

      // Converts dp to px: 20 dp at density 2.75 rounds to 55 px, at density 1.5 to 30 px.
      float density = this.mainAct.getResources().getDisplayMetrics().density;
      if (this.roomScreen != null) {
         this.waitingRoomContainer = new LinearLayout(this.activity);
         this.waitingRoomContainer.setOrientation(LinearLayout.VERTICAL);
         this.waitingRoomContainer.setBackgroundColor(Color.WHITE);
         this.waitingRoomContainer.setAlpha(0.0F);
         FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
         this.waitingRoomContainer.setLayoutParams(containerParams);
         this.videoRoomManager.setWaitingRoomContainer(this.waitingRoomContainer);

         for (Field field : this.roomScreen.fields) {
            // Fields whose params contain "TDFieldOptionIgnore" get no view.
            if (!field.params.contains("TDFieldOptionIgnore")) {
               this.createViewForField(this.waitingRoomContainer, null, field);
               // Only views with margin layout params are adjusted; fields that produced no view
               // are left as they are.
               if (field.view != null && field.view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                  ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)field.view.getLayoutParams();
                  if (field.name.equals("gardafenLogo")) {
                     layoutParams.topMargin = Math.round(20.0F * density);
                  } else if (field.name.equals("consultStateText") && field.view instanceof TextView) {
                     // Kept so the status receiver can update it; until a broadcast arrives it
                     // shows a localized loading text, which is also its content description.
                     this.statusTextView = (TextView)field.view;
                     this.statusTextView.setGravity(Gravity.CENTER);
                     this.statusTextView.setText(ApiInstance.activityHelper.getLocalizedString("Loading your visit status..."));
                     this.statusTextView.setContentDescription(ApiInstance.activityHelper.getLocalizedString("Loading your visit status..."));
                     if (this.videoRoomManager != null) {
                        // Forward and down focus moves go to the manager's publisher view, while
                        // left and up point at the text itself so focus does not leave in those
                        // directions.
                        int publisherViewId = this.videoRoomManager.getPublisherViewId();
                        this.statusTextView.setNextFocusForwardId(publisherViewId);
                        this.statusTextView.setNextFocusDownId(publisherViewId);
                     }

                     this.statusTextView.setNextFocusLeftId(this.statusTextView.getId());
                     this.statusTextView.setNextFocusUpId(this.statusTextView.getId());
                     // The focused accessibility event is sent 800 ms later through the activity's
                     // handler, not at build time.
                     this.mainAct.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           VideoRoomViewController.this.statusTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                     }, 800L);
                     layoutParams.topMargin = Math.round(20.0F * density);
                     layoutParams.bottomMargin = 0;
                  } else if (field.view instanceof CustomCarouselBase) {
                     this.carousel = (CustomCarouselBase)field.view;
                     this.carousel.setOnScrollListener(new CustomCarouselBase.OnScrollListener() {
                        @Override
                        public void onScroll() {
                           // Scrolling hides the call controls only while the user has not started
                           // interacting with the room.
                           if (!VideoRoomViewController.this.videoRoomManager.didUserStartInteraction()) {
                              VideoRoomViewController.this.videoRoomManager.hideUserControls();
                           }

                        }
                     });
                  }
               }
            }
         }

         // Fade the waiting room in once it has been laid out
         this.waitingRoomContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
               ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
               animator.setDuration(750L);
               animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                  @Override
                  public void onAnimationUpdate(ValueAnimator animation) {
                     VideoRoomViewController.this.waitingRoomContainer.setAlpha((Float)animation.getAnimatedValue());
                  }
               });
               animator.start();
               VideoRoomViewController.this.waitingRoomContainer.removeOnLayoutChangeListener(this);
            }
         });
      }
   }

   /**
    * Location upload needs screen data, a consult id other than -1 and a string
    * "send_location_url" in the screen data.
    */
   public final boolean canSendLocationData() {
      return this.screenData != null && this.consultId != -1L && this.getSendLocationUrl() != null;
   }

   /**
    * Writes the waiting-room polling settings to preferences and tells startStatusPolling whether
    * to poll. A missing or non-object config writes the defaults 20 s foreground, 40 s background,
    * 120 minutes and coefficient 3.0 and returns true; "enable": false returns false without
    * writing anything, keeping earlier values.
    */
   public final boolean loadPollingConfig() {
      Object config = Misc.screenDataObject(this.screenData, "status_polling_config");
      GardafenSdkPreferences preferences = GardafenSdkPreferences.Companion.getInstance();
      if (!(config instanceof JSONObject)) {
         preferences.setPollingConfigForegroundDelaySeconds(20);
         preferences.setPollingConfigBackgroundDelaySeconds(40);
         preferences.setPollingMaxTimeMinutes(120);
         preferences.setPollingConfigFailureCoef(3.0F);
         return true;
      } else {
         JSONObject configJson = (JSONObject)config;
         Logger.TDLogI(this, "WaitingRoomPolling config: " + configJson);
         if (!configJson.optBoolean("enable", true)) {
            return false;
         } else {
            // Each key falls back on its own, so {"interval_foreground": 10} gives 10 s, 40 s, 120
            // minutes and 3.0.
            int foregroundInterval = configJson.optInt("interval_foreground", 20);
            int backgroundInterval = configJson.optInt("interval_background", 40);
            int maxPollingTime = configJson.optInt("max_polling_time", 120);
            float failureCoefficient = (float)configJson.optDouble("failure_coefficient", 3.0D);
            preferences.setPollingConfigForegroundDelaySeconds(foregroundInterval);
            preferences.setPollingConfigBackgroundDelaySeconds(backgroundInterval);
            preferences.setPollingMaxTimeMinutes(maxPollingTime);
            preferences.setPollingConfigFailureCoef(failureCoefficient);
            return true;
         }
      }
   }

   /**
    * Non-string values, or no value, give null.
    */
   @Nullable
   public final String getSendLocationUrl() {
      Object url = Misc.screenDataObject(this.screenData, "send_location_url");
      return url instanceof String ? (String)url : null;
   }

   private void onExitClicked(View view) {
      this.showExitConfirmation();
   }

   /**
    * Runs onGranted at once when all VIDEO_PERMISSIONS are already granted; otherwise requests
    * them with code 56789 and runs one of the runnables from the result callback. While another
    * permission request is in progress, neither runnable runs.
    */
   public final void runWithVideoPermissions(final Runnable onGranted, final Runnable onDenied) {
      if (Misc.arePermissionsGranted(this.mainAct, Constants.VIDEO_PERMISSIONS)) {
         onGranted.run();
      } else if (!this.mainAct.permissionRequestInProgress()) {
         this.mainAct.setOnRequestPermissionResultCallback(new RequestPermissionResultCallback() {
            @Override
            public void onPermissionRequestResult(int requestCode, String[] permissions, int[] grantResults) {
               // skipAuthPrompt is reset for every result, including ones for other request codes,
               // which are otherwise ignored.
               VideoRoomViewController.this.mainAct.skipAuthPrompt = false;
               if (requestCode == 56789) {
                  int resultCount = grantResults.length;
                  boolean allGranted = false;
                  int i = 0;

                  // Example: results [GRANTED, DENIED] stop at the second entry with allGranted
                  // false; an empty array leaves it true, but the resultCount check below still
                  // sends that case to onDenied.
                  while(true) {
                     allGranted = true;
                     if (i >= resultCount) {
                        break;
                     }

                     // Any result other than PERMISSION_GRANTED counts as a denial of the whole
                     // set.
                     if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                     }

                     ++i;
                  }

                  if (allGranted && resultCount > 0) {
                     onGranted.run();
                  } else {
                     onDenied.run();
                     // onDenied runs first; the error alert is shown only when not running as an
                     // SDK.
                     if (!Misc.isSdk()) {
                        VideoRoomViewController.this.mainAct.showError(ApiInstance.activityHelper.getLocalizedString("Required permission denied"));
                     }
                  }
               }

            }
         });
         MainActivity activity = this.mainAct;
         // Set before the request and cleared in the callback above.
         activity.skipAuthPrompt = true;
         activity.requestPermissions(Constants.VIDEO_PERMISSIONS.toArray(new String[0]), 56789);
      }

   }

   /**
    * Needs videoRoomManager built. With a CallToActionButton launcher its spinner centre is passed
    * to VideoRoomManager and user interaction is blocked until the reveal callback enables it
    * again. It then hides the header unconditionally, makes the bottom bar full screen, marks the
    * consult as running and wires the hang-up, upload and help buttons.
    */
   public final void setupVideoRoomButtons() {
      if (this.sender instanceof CallToActionButton) {
         VideoRoomManager.setLaunchButtonLocation(((CallToActionButton)this.sender).getSpinnerCenterLocation());
         ApiInstance.userInteractionEnabled = false;
      }

      this.applyHeaderVisibility(false, null);
      this.setBottomBarFullScreen(true);
      ApiInstance.videoConsultRunning = true;
      this.videoRoomManager.setHangupButtonClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            VideoRoomViewController.this.showExitConfirmation();
         }
      });
      // Screens are found by fixed names; a missing one leaves its button without a listener.
      this.imageUploadScreen = ApiInstance.data.getScreenByName("ImageUploadInfo");
      if (this.imageUploadScreen != null) {
         this.videoRoomManager.setUploadButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               VideoRoomViewController.this.openImageUploadInfo(view);
            }
         });
      }

      this.helpModalScreen = ApiInstance.data.getScreenByName("ConsultationHelpModal");
      if (this.helpModalScreen != null) {
         this.videoRoomManager.setHelpButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               VideoRoomViewController.this.openHelpModal(view);
            }
         });
      }

   }

    /**
     * Forwards configuration changes to the waiting room's direct children that implement
     * FieldValueHandler; nested views are not visited, and nothing happens before the container
     * exists.
     */
    @Override
    public void onConfigurationChanged() {
        if (this.waitingRoomContainer != null) {
            int i = 0;

            while (true) {
                int childCount = this.waitingRoomContainer.getChildCount();
                if (i >= childCount) {
                    break;
                }

                View child = this.waitingRoomContainer.getChildAt(i);
                if (child instanceof FieldValueHandler) {
                    ((FieldValueHandler) child).onConfigurationChanged();
                }
                ++i;
            }
        }
    }

   /**
    * Prefers the screen's dialog named "exitDialog", the first match winning; without one it shows
    * an alert whose Yes button, in barColor, dismisses the alert, runs the exit actions and
    * disconnects, and whose No label comes from the platform string.
    */
   public final void showExitConfirmation() {
      for (TDDialog dialog : this.screenData.dialogs) {
         if (dialog.getName().equals("exitDialog")) {
            this.showExitDialog(dialog);
            return;
         }
      }

      ArrayList<Field> buttons = new ArrayList<>();
      Field yesButton = new Field();
      yesButton.title = this.mainAct.getString(android.R.string.yes);
      yesButton.color = this.barColor;
      ClickActionListener yesListener = new ClickActionListener() {
         @Override
         public void onFieldClicked(Field field) {
            VideoRoomViewController.this.mainAct.dismissAlertView(true);
            VideoRoomViewController.this.runExitActions();
            VideoRoomViewController.this.disconnectSession(null);
         }
      };
      yesButton.clickActionListener = yesListener;
      buttons.add(yesButton);
      this.mainAct.showAlertView(null, null, ApiInstance.activityHelper.getLocalizedString("Are you sure you want to leave this Video visit?"), this.mainAct.getString(android.R.string.no), buttons, false, null);
   }

   /**
    * Remembers the dialog's "exitButton" field so handleAction can spot its click. When the
    * manager says no survey is due, that field's action becomes "dismiss", so the dialog only
    * closes while handleAction does the teardown. A dialog without such a field leaves the field
    * stored by an earlier call.
    */
   public final void showExitDialog(TDDialog dialog) {
      for (Field field : dialog.getFields()) {
         if (field.name.equals("exitButton")) {
            this.exitButtonField = field;
            break;
         }
      }

      if (this.exitButtonField != null && !this.videoRoomManager.shouldShowSurvey()) {
         this.exitButtonField.action.value = "dismiss";
      }

      this.mainAct.showDialog(this, dialog);
   }

   /**
    * Tears down a room that failed to connect without asking the manager to disconnect. The
    * receiver is removed first so status broadcasts stop reaching it; header, bottom bar, shared
    * flags and root accessibility are then restored, and a standalone SDK activity is finished.
    * onStart passes true for missing data, the permission denial passes false.
    */
   public final void handleConnectionFailure(boolean showError) {
      this.unregisterStatusReceiver();
      if (showError) {
         this.mainAct.showError(ApiInstance.activityHelper.getLocalizedString("Error connecting to video call. Please try again later."));
      }

      if (this.sender != null) {
         this.sender.stopActivityIndicatorView();
      }

      this.applyHeaderVisibility(true, null);
      this.setBottomBarFullScreen(false);
      ApiInstance.videoConsultRunning = false;
      this.mainAct.activityDetected();
      this.activity.videoRoomViewController = null;
      this.isLoading = false;
      ApiInstance.userInteractionEnabled = true;
      this.restoreRootAccessibility();
      if (Misc.isSdk() && Misc.isSdkStandaloneActivity(this.mainAct)) {
         this.mainAct.finish();
      }

   }

   /**
    * Polls only when the config allows it. The consult id and start time are written to
    * preferences before the service starts, and the receiver is unregistered before registering so
    * repeated calls leave a single registration.
    */
   public final void startStatusPolling() {
      if (this.loadPollingConfig()) {
         GardafenSdkPreferences preferences = GardafenSdkPreferences.Companion.getInstance();
         preferences.setLastOpenedConsultId(this.consultId);
         Intent pollingIntent = new Intent(this.mainAct, WaitingRoomPollingService.class);
         preferences.setWaitingRoomPoolingStartTimestamp(System.currentTimeMillis());
         this.mainAct.startService(pollingIntent);
         this.unregisterStatusReceiver();
         LocalBroadcastManager.getInstance(this.mainAct).registerReceiver(this.consultStatusReceiver, new IntentFilter("consult_status_intent"));
      }
   }

   /**
    * LocalBroadcastManager ignores a receiver that is not registered, which lets every teardown
    * path call this.
    */
   private void unregisterStatusReceiver() {
      LocalBroadcastManager.getInstance(this.mainAct).unregisterReceiver(this.consultStatusReceiver);
   }

   private void logLocationUnavailable() {
      Logger.TDLogD(this, "Unable to get user precise location");
   }

   /**
    * Runs only when location data can be sent; the runnable passed in logs that no location was
    * available, and this controller is passed as well, so its location callbacks below carry the
    * flow on.
    */
   public final void requestPreciseLocation() {
      if (this.canSendLocationData()) {
         this.mainAct.locationHandler.performLocationChecks(new Runnable() {
            @Override
            public void run() {
               VideoRoomViewController.this.logLocationUnavailable();
            }
         }, this);
      }

   }

   /**
    * Posts this controller's request params, filled by onLocationReceived, to the given URL; it
    * runs on the location send thread.
    */
   private void sendLocation(String url) {
      ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, url, this.urlRequest.params, false);
   }

   /**
    * Teardown for a connected room: status updates stop, accessibility and the header return, the
    * navigation bar is set from the top controller and the bottom bar leaves full screen, then the
    * manager disconnects and its callback calls finishVideoRoom.
    */
   public void disconnectSession(final Runnable onFinished) {
      this.unregisterStatusReceiver();
      this.restoreRootAccessibility();
      // Interaction stays blocked until finishVideoRoom enables it again.
      ApiInstance.userInteractionEnabled = false;
      this.applyHeaderVisibility(true, null);
      // The host's header takes its buttons from the top screen's bar, which a room launched on its own never set.
      this.mainAct.navigationController.setNavigationBar(this.mainAct.navigationController.getTopController());
      this.setBottomBarFullScreen(false);
      if (this.videoRoomManager != null) {
         this.videoRoomManager.disconnectSession(new Runnable() {
            @Override
            public void run() {
               VideoRoomViewController.this.finishVideoRoom(onFinished);
            }
         });
      }

   }

   /**
    * A click on the remembered exit field runs the exit actions and disconnects, and the action is
    * still passed to the superclass afterwards, so the field's own action (for example "dismiss")
    * also runs.
    */
   @Override
   public void handleAction(Action action, Field field) {
      if (this.exitButtonField != null && this.exitButtonField == field) {
         this.runExitActions();
         this.disconnectSession(null);
      }

      super.handleAction(action, field);
   }

   /**
    * Hides the waiting room subtree and the manager's buttons from accessibility services;
    * restoreAccessibility reverses it. Both need the container and the manager to exist.
    */
   public void hideFromAccessibility() {
      this.waitingRoomContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      this.waitingRoomContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
      this.videoRoomManager.setButtonsImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
   }

   @Override
   public void onActivityPaused() {
      super.onActivityPaused();
      // The manager is told of the pause only when it has been built.
      if (this.videoRoomManager != null) {
         this.videoRoomManager.onPause();
      }

   }

   @Override
   public void onActivityResumed() {
      super.onActivityResumed();
      // Permissions are checked again on every resume: if they were revoked meanwhile the session
      // is disconnected, otherwise the manager resumes.
      this.runWithVideoPermissions(new Runnable() {
         @Override
         public void run() {
            if (VideoRoomViewController.this.videoRoomManager != null) {
               VideoRoomViewController.this.videoRoomManager.onResume();
            }

         }
      }, new Runnable() {
         @Override
         public void run() {
            VideoRoomViewController.this.disconnectSession(null);
         }
      });
   }

   /**
    * The first Back hides visible call controls; with the controls hidden it asks for exit
    * confirmation.
    */
   public void onBackPressed() {
      if (this.videoRoomManager != null && !this.videoRoomManager.areControlButtonsHidden()) {
         this.videoRoomManager.hideUserControls();
      } else {
         this.showExitConfirmation();
      }

   }

   @Override
   public void onLocationPermissionGranted() {
      super.onLocationPermissionGranted();
      Logger.TDLogI(this, "Location permission granted");
      // Asks for the current precise location with this controller as receiver; the remaining
      // arguments are null.
      this.mainAct.locationHandler.getCurrentPreciseLocation(this, null, null, null);
   }

   @Override
   public void onLocationReceived(@NonNull Location location) {
      super.onLocationReceived(location);
      // The location and consult_id are added to this controller's request params, then sent on a
      // new named thread so the network call stays off the main thread.
      if (this.canSendLocationData()) {
         UrlRequestUtils.addLocationData(this.urlRequest, location);
         this.urlRequest.params.put("consult_id", this.consultId);
         final String url = this.getSendLocationUrl();
         if (url == null) {
            return;
         }

         NamedThread.Factory.create(new Runnable() {
            @Override
            public void run() {
               VideoRoomViewController.this.sendLocation(url);
            }
         }, "Location send thread").start();
      }

   }

   public void onModalDismissed(String modalName) {
      // Publishing resumes only when no modal remains on the top controller, so closing one of two
      // stacked modals keeps the video off; the header is then hidden, subject to the
      // pendingModalName check.
      if (!this.mainAct.navigationController.getTopController().navigationController.showingModalScreen() && this.videoRoomManager != null) {
         this.videoRoomManager.setPublishVideo(true);
      }

      this.applyHeaderVisibility(false, modalName);
   }

   /**
    * Entry point of the room. It marks loading, finds the video container, reads the consult id
    * and the auth details, and on any missing piece logs an error and calls
    * handleConnectionFailure(true); otherwise it asks for the video permissions with the granted
    * and denied runnables below.
    */
   @Override
   public void onStart(@NonNull ScreenActivityType type, @Nullable HashMap<ScreenTransitionDataKey, Object> transitionData) {
      super.onStart(type, transitionData);
      this.isLoading = true;
      final FrameLayout container = (FrameLayout)this.mainAct.findViewById(com.gardafen.members.sdk.R.id.gardafen_video_room_container);
      this.consultId = this.getConsultIdFromHiddenFields();
      Logger.TDLogI(this, "consultId: " + this.consultId);
      if (this.consultId != -1L) {
         if (Misc.isSdk()) {
            // Stored as an int, the same type as the consultation_id carried by status broadcasts.
            ApiInstance.pollingConsultId = (int)this.consultId;
         }

         JSONObject authDetailsJson = this.getVideoAuthDetails(this.consultId);
         if (authDetailsJson != null) {
            final VideoAuthDetails authDetails = VideoAuthDetails.parse(authDetailsJson);
            if (authDetails != null) {
               // Runs once the video permissions are granted; its private helpers serve the
               // callbacks handed to the manager.
               Runnable videoPerms = new Runnable() {
                  // Conference statistics and plain video logs go to different endpoints
                  private void forwardVideoLog(HashMap<String, Object> logData) {
                     if (ApiInstance.gardafenAPI != null) {
                        // Example: a log map containing "conference_statistic" goes to
                        // /api/v2/conference_stats, any other map to /video/log; without an API
                        // instance the log is dropped.
                        if (logData.containsKey("conference_statistic")) {
                           ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "/api/v2/conference_stats", logData, false);
                        } else {
                           ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "/video/log", logData, false);
                        }
                     }

                  }

                  private void failConnection() {
                     VideoRoomViewController.this.handleConnectionFailure(true);
                  }

                  private String localize(String text, Object ... args) {
                     return ApiInstance.activityHelper.getLocalizedString(text, args);
                  }

                  // Hides the overlay, ends loading and enables interaction at once, and builds
                  // the waiting room 500 ms later on the activity's handler.
                  private void revealVideo() {
                     VideoRoomViewController.this.mainAct.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           VideoRoomViewController.this.buildWaitingRoomView();
                        }
                     }, 500L);
                     VideoRoomViewController.this.mainAct.overlayContainer.setVisibility(View.GONE);
                     VideoRoomViewController.this.isLoading = false;
                     ApiInstance.userInteractionEnabled = true;
                  }

                  private void stopIndicator() {
                     // Only a CallToActionButton launcher is stopped here; buildWaitingRoomView
                     // later stops any kind.
                     if (VideoRoomViewController.this.sender instanceof CallToActionButton) {
                        VideoRoomViewController.this.sender.stopActivityIndicatorView();
                     }

                  }

                  @Override
                  public void run() {
                     // The brand colour is used unless the first child screen has a non-empty
                     // barColor, which then sets both barColor and the colour passed to the
                     // manager.
                     int brandColor = ColorUtils.brandPrimaryColor(VideoRoomViewController.this.activity);
                     if (VideoRoomViewController.this.screenData.childScreens.size() > 0) {
                        VideoRoomViewController.this.roomScreen = VideoRoomViewController.this.screenData.childScreens.get(0);
                        if (!VideoRoomViewController.this.roomScreen.barColor.isEmpty()) {
                           VideoRoomViewController.this.barColor = VideoRoomViewController.this.roomScreen.barColor;
                           brandColor = ColorUtils.colorForColorString(VideoRoomViewController.this.activity, VideoRoomViewController.this.barColor);
                        }
                     }

                     VideoLogger.VideoLoggerCaller videoLoggerCaller = logData -> forwardVideoLog(logData);
                     VideoEventListener videoEventListener = new VideoEventListener() {
                        // INFO events are logged as info and ERR as errors, other types are not
                        // written to the log, and every event is recorded as a UI analytics event.
                        @Override
                        public void onEvent(VideoEventListener.EventType eventType, String message) {
                           if (eventType == VideoEventListener.EventType.INFO) {
                              Logger.TDLogI(this, message);
                           } else if (eventType == VideoEventListener.EventType.ERR) {
                              Logger.TDLogE(this, message);
                           }

                           ApiInstance.activityHelper.logEvent(AnalyticsEventType.UI, message);
                        }
                     };

                     StringResource stringResource = (text, args) -> localize(text, args);

                     Runnable failRunnable = new Runnable() {
                        @Override
                        public void run() {
                           failConnection();
                        }
                     };
                     Runnable stopIndicatorRunnable = new Runnable() {
                        @Override
                        public void run() {
                           stopIndicator();
                        }
                     };
                     Runnable revealVideoRunnable = new Runnable() {
                        @Override
                        public void run() {
                           revealVideo();
                        }
                     };

                      // The stop event reports a connection failure with an error message, and the
                      // reveal events stop the launcher's indicator and show the room.
                      VideoRoomViewController.this.videoRoomManager = (new VideoRoomManager.Builder(VideoRoomViewController.this.activity))
                              .inContainer(container)
                              .withVideoAuthDetails(authDetails)
                              .withColor(brandColor)
                              .withVideoLoggerCaller(videoLoggerCaller)
                              .withVideoEventListener(videoEventListener)
                              .withStringResource(stringResource)
                              .withStopEvent(failRunnable)
                              .withRevealEvents(stopIndicatorRunnable, revealVideoRunnable)
                              .withConsultId(VideoRoomViewController.this.consultId)
                              .build();
                     // These run after the manager is built because setupVideoRoomButtons uses it;
                     // polling starts first and the location request comes last.
                     VideoRoomViewController.this.startStatusPolling();
                     VideoRoomViewController.this.setupVideoRoomButtons();
                     VideoRoomViewController.this.mainAct.stopAllTimers();

                      GardafenSdkPreferences.Companion.getInstance().setAppLockOutTimestamp(-1L);
                      VideoRoomViewController.this.requestPreciseLocation();
                  }
               };

               // Stops any launcher's indicator and fails without an error message; outside SDK
               // mode runWithVideoPermissions has already shown one.
               Runnable videoDenied = new Runnable() {
                  @Override
                  public void run() {
                     if (VideoRoomViewController.this.sender != null) {
                        VideoRoomViewController.this.sender.stopActivityIndicatorView();
                     }
                     VideoRoomViewController.this.handleConnectionFailure(false);
                  }
               };

               this.runWithVideoPermissions(videoPerms, videoDenied);
            } else {
               Logger.TDLogE(this, "Error: videoAuthDetails missing info");
               this.handleConnectionFailure(true);
            }
         } else {
            Logger.TDLogE(this, "Error: videoAuthDetails not found ");
            this.handleConnectionFailure(true);
         }
      } else {
         Logger.TDLogE(this, "Error: consultId not found ");
         this.handleConnectionFailure(true);
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      // Stops status updates and clears the running flag without disconnecting the manager.
      this.unregisterStatusReceiver();
      ApiInstance.videoConsultRunning = false;
      this.mainAct.activityDetected();
   }

    /**
     * Reverses hideFromAccessibility and sends a focused event from the status text, which
     * therefore must already be built.
     */
    public void restoreAccessibility() {
        this.waitingRoomContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        this.waitingRoomContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        this.videoRoomManager.setButtonsImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        this.statusTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

   public void setBottomBarActions(@Nullable IBottomBarActions bottomBarActions) {
      this.bottomBarActions = bottomBarActions;
   }

    /**
     * Passes no modal name, so hiding is never held back by a pending modal.
     */
    public final void setHeaderVisible(boolean visible) {
        applyHeaderVisibility(visible, null);
    }

    /**
     * Does nothing when no bottom bar actions were set.
     */
    public final void setBottomBarFullScreen(boolean fullScreen) {
        IBottomBarActions actions = this.bottomBarActions;
        if (actions != null) {
            actions.setFullScreenOverride(fullScreen);
        }
    }

    /**
     * Same teardown as a failed start, with the connection error shown.
     */
    public final void reportConnectionFailure() {
        handleConnectionFailure(true);
    }
}
