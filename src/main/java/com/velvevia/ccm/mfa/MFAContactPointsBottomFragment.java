/*
 * Bottom sheet that lists the user's MFA contact points as tappable rows and builds its whole
 * layout in code. On first creation the list comes from the User singleton's MFA data. After
 * recreation it is rebuilt from the JSON that onSaveInstanceState stored under
 * contactPointsListKey. populateDialog then appends a bold header, one row per contact with
 * separators, and a close icon to the container found in onViewCreated, so that container must be
 * set before any add method runs. Tapping a row dismisses the sheet and passes the contact value
 * to the host MFAPinActivity; tapping close logs an event and dismisses.
 */
package com.velvevia.ccm.mfa;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.user.ContactPoint;
import com.velvevia.ccm.user.User;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MFAContactPointsBottomFragment extends BottomSheetDialogFragment {
    public static final String CONTACTPOINTSFRAGMENT = "contactPointsFragment";
    /**
     * Read by TextView.setTextSize(float) as scaled pixels; the header and the rows share it.
     */
    public static final float textSize = 18.0f;
    public static final String contactPointsListKey = "contact_points_list";
    /**
     * Null until onViewCreated, and stays null if saved state lacks the key or the User data has
     * no list; then only the header and the close icon are drawn.
     */
    public ArrayList<ContactPoint> contactPoints;
    /**
     * Container from the inflated layout that every add method appends to; it is assigned in
     * onViewCreated.
     */
    public LinearLayout mContactPointsContainerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mContactPointsContainerView = view.findViewById(R.id.bottom_dialog_container);
        // A null bundle means a fresh creation, so the list comes from the User singleton instead
        // of saved state.
        if (savedInstanceState == null) {
            this.contactPoints = User.INSTANCE.getData().mfaContactPointData.getContactTypes();
        } else {
            // Restore the list saved in onSaveInstanceState
            String contactPointsJson = savedInstanceState.getString(contactPointsListKey);
            if (contactPointsJson != null) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ContactPoint objects rather than plain maps.
                Type type = new TypeToken<ArrayList<ContactPoint>>() {}.getType();
                this.contactPoints = gson.fromJson(contactPointsJson, type);
            }
        }
        populateDialog();
    }

    /**
     * With three contacts the order is header, row, separator, row, separator, row, separator,
     * close. The index check puts separators between rows, and one more is added after the last
     * row. An empty list gives header, one separator and close; a null list gives only header and
     * close.
     */
    public final void populateDialog() {
        addContactDialogHeaderView(getString(R.string.mfa_contact_dialog_header));
        if (this.contactPoints != null) {
            int i = 0;
            // n is read once, and the inner check reads size() again; the two agree because
            // nothing changes the list during the loop.
            int n = this.contactPoints.size();
            while (i < n) {
                ContactPoint contact = this.contactPoints.get(i);
                addContactRow(contact.getValue(), contact.getType());
                if (i < this.contactPoints.size() - 1) {
                    addSeparatorView();
                }
                i++;
            }
            addSeparatorView();
        }
        addDialogCloseView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Gson writes a null list as the JSON text null, and onViewCreated parses that back to
        // null.
        String userDataJson = new Gson().toJson(this.contactPoints, new TypeToken<ArrayList<ContactPoint>>() {}.getType());
        outState.putString(contactPointsListKey, userDataJson);
        super.onSaveInstanceState(outState);
    }

    /**
     * Adds one tappable row showing text. The left icon depends on contactType, SMS or EMAIL, and
     * both get a right arrow; any other type gets no icons. contactType must be non-null because
     * equals is called on it. Nothing is added when the fragment has no Context.
     */
    public void addContactRow(String text, String contactType) {
        Context mContext = getContext();
        if (mContext != null) {
            TextView contactTextView = new TextView(mContext);
            contactTextView.setText(text);
            if (contactType.equals("SMS")) {
                // The left icon's drawable id is resolved from a theme attribute, so the icon
                // follows the current theme.
                contactTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, ContextExtensionsKt.getResourceIdByAttr(mContext, Integer.valueOf(R.attr.contact_sms_image))), null, ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right), null);
            } else if (contactType.equals("EMAIL")) {
                contactTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, ContextExtensionsKt.getResourceIdByAttr(mContext, Integer.valueOf(R.attr.contact_email_image))), null, ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_right), null);
            }
            // The lambda captures text, so each row reports its own contact value instead of
            // reading it back from the view.
            contactTextView.setOnClickListener(clickedView -> onContactTypeClicked(text, clickedView));
            Resources res = getResources();
            // A full-width row whose height wraps the text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // getDimension returns pixels, which are truncated to int. These values are applied as
            // inner padding, so the whole padded area responds to taps.
            contactTextView.setPadding((int)res.getDimension(R.dimen.bottom_sheet_textview_left_margin), (int)res.getDimension(R.dimen.bottom_sheet_textview_top_margin), (int)res.getDimension(R.dimen.bottom_sheet_textview_right_margin), (int)res.getDimension(R.dimen.bottom_sheet_textview_bottom_margin));
            contactTextView.setLayoutParams(layoutParams);
            contactTextView.setTextColor(ContextCompat.getColor(mContext, R.color.deep_gray));
            contactTextView.setTextSize(textSize);
            contactTextView.setCompoundDrawablePadding((int)res.getDimension(R.dimen.bottom_sheet_drawable_padding));
            this.mContactPointsContainerView.addView(contactTextView);
        }
    }

    /**
     * Dismisses first, then hands the value to the host. The cast requires the host to be
     * MFAPinActivity and throws ClassCastException otherwise. If the fragment is already detached,
     * getActivity returns null and only the dismissal happens.
     */
    private void onContactTypeClicked(String contactValue, View view) {
        dismiss();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MFAPinActivity pinActivity = (MFAPinActivity)activity;
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaResendcodeContactClicked.getEventName(), null);
            pinActivity.contactTypeClicked(contactValue);
        }
    }

    private void onCancelClicked(View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.mfaResendcodeCancelClicked.getEventName(), null);
        dismiss();
    }

    /**
     * Centered close icon, the last child populateDialog adds; tapping it only logs a cancel event
     * and dismisses.
     */
    public void addDialogCloseView() {
        Context mContext = getContext();
        if (mContext != null) {
            ImageView closeImageView = new ImageView(mContext);
            Resources res = getResources();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            closeImageView.setPadding((int)res.getDimension(R.dimen.bottom_sheet_close_left_margin), (int)res.getDimension(R.dimen.bottom_sheet_close_top_margin), (int)res.getDimension(R.dimen.bottom_sheet_close_right_margin), (int)res.getDimension(R.dimen.bottom_sheet_close_bottom_margin));
            closeImageView.setLayoutParams(layoutParams);
            closeImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_close_gray));
            closeImageView.setOnClickListener(clickedView -> onCancelClicked(clickedView));
            this.mContactPointsContainerView.addView(closeImageView);
        }
    }

    /**
     * Unlike the rows, which use padding, the header is spaced with margins on its layout params,
     * and it is drawn bold at the shared text size.
     */
    public void addContactDialogHeaderView(@Nullable String text) {
        Context mContext = getContext();
        if (mContext != null) {
            TextView headerTextView = new TextView(mContext);
            Resources res = getResources();
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int)res.getDimension(R.dimen.bottom_sheet_header_left_margin), (int)res.getDimension(R.dimen.bottom_sheet_header_top_margin), (int)res.getDimension(R.dimen.bottom_sheet_header_right_margin), (int)res.getDimension(R.dimen.bottom_sheet_header_bottom_margin));
            headerTextView.setLayoutParams(layoutParams);
            headerTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            headerTextView.setTextSize(textSize);
            headerTextView.setTypeface(null, Typeface.BOLD);
            headerTextView.setText(text);
            this.mContactPointsContainerView.addView(headerTextView);
        }
    }

    public void addSeparatorView() {
        Context mContext = getContext();
        if (mContext != null) {
            View separator = new View(mContext);
            Resources res = getResources();
            // Full-width line exactly 2 pixels high, because the raw int is passed without
            // converting from dp.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
            layoutParams.setMargins((int)res.getDimension(R.dimen.bottom_sheet_separator_left_margin), (int)res.getDimension(R.dimen.bottom_sheet_separator_top_margin), (int)res.getDimension(R.dimen.bottom_sheet_separator_right_margin), (int)res.getDimension(R.dimen.bottom_sheet_separator_bottom_margin));
            separator.setLayoutParams(layoutParams);
            separator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
            this.mContactPointsContainerView.addView(separator);
        }
    }

    /**
     * Creates an empty fragment; the list is not passed in but read in onViewCreated.
     */
    public static MFAContactPointsBottomFragment newInstance() {
        return new MFAContactPointsBottomFragment();
    }
}
