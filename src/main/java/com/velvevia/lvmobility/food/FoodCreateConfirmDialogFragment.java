/*
 * Confirmation dialog whose icon, title and message are chosen from fixed resource arrays by an
 * integer seed passed in the arguments. Dismissing it, by its button or otherwise, returns the
 * FoodLoggingActivity to its previous screen.
 */
package com.velvevia.lvmobility.food;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.dialog.BaseDialog;
import com.velvevia.lvmobility.user.User;
import com.velvevia.lvmobility.utils.UIHelper;

public class FoodCreateConfirmDialogFragment extends BaseDialog {

  /**
   * Must equal the literal key read in onCreate.
   */
  public static String DISPLAY_SEED_KEY = "DisplaySeedKey";

  // Icons to be displayed for the dialog
  private static int[] ICON_RES_IDS = {
    R.drawable.ic_dashboard_graphic, R.drawable.ic_reminder_circle, R.drawable.ic_trends_circle
  };
  private static int[] TITLE_RES_IDS = {
    R.string.camera_build_confirmation_dialog_title1,
    R.string.camera_build_confirmation_dialog_title2,
    R.string.camera_build_confirmation_dialog_title3,
    R.string.camera_build_confirmation_dialog_title4,
    R.string.camera_build_confirmation_dialog_title5,
    R.string.camera_build_confirmation_dialog_title6,
    R.string.camera_build_confirmation_dialog_title7
  };
  private static int[] MESSAGE_RES_IDS = {
    R.string.camera_build_confirmation_dialog_message1,
    R.string.camera_build_confirmation_dialog_message2,
    R.string.camera_build_confirmation_dialog_message3,
    R.string.camera_build_confirmation_dialog_message4,
    R.string.camera_build_confirmation_dialog_message5,
    R.string.camera_build_confirmation_dialog_message6,
    R.string.camera_build_confirmation_dialog_message7
  };

  private int seed = 0;

  @Override
  protected View createContentView() {
    View view =
        LayoutInflater.from(getActivity()).inflate(R.layout.fragment_food_create_confirm, null);

    // Set image view.
    ImageView imageView = view.findViewById(R.id.food_dialog_confirm_imageview);
    // Each array is indexed by seed modulo its own length, so icon and text cycle independently.
    // Example: seed 8 picks icon index 2 and title and message index 1. The seed must be
    // non-negative, since Java's % keeps the sign.
    int seedIndex = seed % ICON_RES_IDS.length;
    imageView.setImageResource(ICON_RES_IDS[seedIndex]);

    // Set title view.
    TextView titleView = view.findViewById(R.id.food_dialog_confirm_title);
    int titleIndex = seed % TITLE_RES_IDS.length;
    titleView.setText(TITLE_RES_IDS[titleIndex]);

    // Set message view.
    TextView messageView = view.findViewById(R.id.food_dialog_confirm_message);
    int messageIndex = seed % MESSAGE_RES_IDS.length;
    // The message resource is formatted with the user's first name as its argument.
    messageView.setText(getString(MESSAGE_RES_IDS[messageIndex], User.INSTANCE.getFirstName()));

    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.FoodDialogPopUpTheme);

    // Initialize seed.
    Bundle args = getArguments();
    // Without arguments, or without the key, the seed is 0, which picks the first icon, title and
    // message.
    seed = (args != null) ? args.getInt("DisplaySeedKey") : 0;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View contentView = createContentView();

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(contentView);

    // Set dismiss button.
    TextView dismissButton = contentView.findViewById(R.id.food_dialog_dismiss_text);
    // dismiss() leads to onDismiss, which navigates back.
    dismissButton.setOnClickListener(v -> dismiss());

    // Set talkback.
    UIHelper.setRoleDescriptionForView(dismissButton, R.string.talkback_description_button);

    return builder.create();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Navigation is skipped when the activity is gone or finishing; otherwise the host must be a
    // FoodLoggingActivity for the cast.
    if (getActivity() != null && !getActivity().isFinishing()) {
      ((FoodLoggingActivity) getActivity()).navigateBack();
    }
  }
}
