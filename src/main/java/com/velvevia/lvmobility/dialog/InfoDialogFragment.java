/*
 * Shows a dialog with its own layout and theme, filled from a DialogScreenContent stored in the
 * arguments under "dialog_content". onViewCreated hides each title, message, button and image view
 * whose content is missing and fills the rest. It wires every shown button to performButtonAction
 * with this fragment. Cancelability comes from the same content and defaults to true.
 */
package com.velvevia.lvmobility.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.extensions.FragmentExtensionKt;
import com.velvevia.lvmobility.model.ButtonContent;
import com.velvevia.lvmobility.model.DialogScreenContent;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.text.StringsKt;

public class InfoDialogFragment extends DialogFragment {
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Routes a tap on the given view to performButtonAction. The lambda returns Unit.INSTANCE
   * because handleOnClickListener takes a Kotlin function.
   */
  private void bindButtonClick(View view, final ButtonContent buttonContent) {
    ViewExtensionsKt.handleOnClickListener(view, it -> {
      FragmentExtensionKt.performButtonAction(InfoDialogFragment.this, buttonContent);
      return Unit.INSTANCE;
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the DialogFragment attaches the returned view itself.
    return inflater.inflate(R.layout.info_dialog_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Looks up the NavController; fails if none is attached.
    NavHostFragment.findNavController(this);
    // The title id constant is taken from another library's R class, so the layout needs a view
    // that carries that same id.
    TextView tvTitle = (TextView)view.findViewById(com.mixpanel.android.R.id.title);
    TextView tvMessage = (TextView)view.findViewById(R.id.message);
    TextView tvBtn1 = (TextView)view.findViewById(R.id.btn1);
    TextView tvBtn2 = (TextView)view.findViewById(R.id.btn2);
    TextView tvBtn3 = (TextView)view.findViewById(R.id.btn3);
    ImageView ivImage = (ImageView)view.findViewById(R.id.image);
    DialogScreenContent dialogContent = null;
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      dialogContent = (DialogScreenContent)arguments.getParcelable("dialog_content");
    }

    // Without content, every view keeps its state from the layout and cancelability is left
    // unchanged.
    if (dialogContent != null) {
      String text = dialogContent.getTitle();
      boolean blank;
      // Null, empty or whitespace-only text counts as blank; for example, a title of "  " hides
      // the title view.
      if (text != null && !StringsKt.isBlank(text)) {
        blank = false;
      } else {
        blank = true;
      }

      int visibility;
      if (blank) {
        // 8 is View.GONE, so the view takes no space; the 0 below is View.VISIBLE.
        visibility = 8;
      } else {
        visibility = 0;
      }

      tvTitle.setVisibility(visibility);
      // Text is still set when it is only whitespace, even though the view is hidden.
      if (text != null) {
        tvTitle.setText(text);
      }

      text = dialogContent.getMessage();
      if (text != null && !StringsKt.isBlank(text)) {
        blank = false;
      } else {
        blank = true;
      }

      if (blank) {
        visibility = 8;
      } else {
        visibility = 0;
      }

      tvMessage.setVisibility(visibility);
      if (text != null) {
        tvMessage.setText(text);
      }

      ButtonContent buttonContent = dialogContent.getButton1Content();
      // A missing button is hidden and gets no click listener.
      if (buttonContent == null) {
        visibility = 8;
      } else {
        visibility = 0;
      }

      tvBtn1.setVisibility(visibility);
      if (buttonContent != null) {
        tvBtn1.setText(buttonContent.getBtnString());
        this.bindButtonClick(tvBtn1, buttonContent);
      }

      buttonContent = dialogContent.getButton2Content();
      if (buttonContent == null) {
        visibility = 8;
      } else {
        visibility = 0;
      }

      tvBtn2.setVisibility(visibility);
      if (buttonContent != null) {
        tvBtn2.setText(buttonContent.getBtnString());
        this.bindButtonClick(tvBtn2, buttonContent);
      }

      buttonContent = dialogContent.getButton3Content();
      if (buttonContent == null) {
        visibility = 8;
      } else {
        visibility = 0;
      }

      tvBtn3.setVisibility(visibility);
      if (buttonContent != null) {
        tvBtn3.setText(buttonContent.getBtnString());
        this.bindButtonClick(tvBtn3, buttonContent);
      }

      Number imageRes = dialogContent.getImageRes();
      // The image view is shown only when a resource id is given.
      if (imageRes == null) {
        visibility = 8;
      } else {
        visibility = 0;
      }

      ivImage.setVisibility(visibility);
      if (imageRes != null) {
        ivImage.setImageResource(imageRes.intValue());
      }

      Boolean allowCancel = dialogContent.getAllowCancel();
      boolean cancelable;
      if (allowCancel != null) {
        cancelable = allowCancel.booleanValue();
      } else {
        // A null allowCancel keeps the dialog cancelable.
        cancelable = true;
      }

      this.setCancelable(cancelable);
    }

  }

  /**
   * DialogFragment uses this style when it creates the dialog window.
   */
  @Override
  public int getTheme() {
    return R.style.ReminderDialogTheme;
  }
}
