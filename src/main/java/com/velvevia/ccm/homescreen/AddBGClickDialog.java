/*
 * Shows the add-BG dialog, which may also finish its host activity depending on an action string.
 * newInstance stores that string in the fragment arguments under "action". onCreateDialog inflates
 * the layout, sizes it against the window's visible area, wires the dismiss text and the themed
 * image, and caches the arguments. onDismiss then reads the cached arguments and finishes the
 * activity only when the action is "check".
 */
package com.velvevia.ccm.homescreen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.dialog.BaseDialog;
import com.velvevia.ccm.utils.ViewExtensionsKt;

public class AddBGClickDialog extends BaseDialog {

    public Bundle arguments;

    public String actionName;

    /**
     * Fractions of the visible window frame used as the minimum dialog size; for a 1080 by 2000
     * frame the view gets at least 1080 by 1000 pixels.
     */
    public float widthWeight = 1f;
    public float heightWeight = 0.5f;

    public static AddBGClickDialog newInstance(String input) {
        Bundle bundle = new Bundle();
        bundle.putString("action", input);
        AddBGClickDialog fragment = new AddBGClickDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createDialogLayout() {
        super.createDialogLayout();

        return LayoutInflater.from(requireContext()).inflate(R.layout.add_bg_dialog, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = createDialogLayout();
        // Cached because onDismiss reads this field rather than calling getArguments; until
        // onCreateDialog runs, the field is null and dismissal finishes nothing.
        arguments = getArguments();
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        if (view != null) {
            view.setMinimumWidth((int)(rect.width() * widthWeight));
            view.setMinimumHeight((int)(rect.height() * heightWeight));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (view != null) {
            builder.setView(view);
            TextView dismissText = view.findViewById(R.id.bg_dialog_dismiss_text);
            dismissText.setOnClickListener(v -> dismiss());  // Dismiss the fragment when clicked
            ImageView bgImage = view.findViewById(R.id.bg_dialog_image);
            bgImage.setImageResource(ViewExtensionsKt.getResourceIdByAttr(bgImage, R.attr.bg300_icon));
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (arguments != null && "check".equals(arguments.getString("action"))) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    private void dismissOnClick(View view) {
        dismiss();
    }
}
