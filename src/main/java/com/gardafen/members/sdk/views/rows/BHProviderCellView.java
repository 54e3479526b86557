/*
 * Builds one list row for a provider from a ProviderTableRowData: the constructor inflates the row
 * layout, tags the row with its data and runs performSetup. performSetup fills the row's own views
 * first, keeping found views in fields that later steps and onConfigurationChanged reuse. It then
 * hands the row to the inherited TableRow handlers for clicks, labels, background and final
 * placement in the parent layout. Several steps change RelativeLayout rules on the same sub label,
 * so their order decides where it ends up. setupSubLabel can also disable the row before the click
 * and arrow handlers read that state.
 */
package com.gardafen.members.sdk.views.rows;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.rows.ProviderTableRowData;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.CustomTypefaceSpan;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.TooltipManager;
import com.gardafen.members.sdk.utils.accessibility.TDTextAccessibilityDelegate;
import com.gardafen.members.sdk.utils.extensions.StringUtils;
import com.gardafen.members.sdk.views.TDTextView;
import com.gardafen.members.sdk.views.WebImageView;

public final class BHProviderCellView extends TableRow {
    public ListViewController listController;
    public MainActivity activity;
    public TextView languageLabel;
    public TextView profileLabel;
    /**
     * Stays null unless the row data has non-empty vpcp label text; setupProviderImage and
     * setupVpcpTooltip check it for that reason.
     */
    public TextView vpcpLabelView;
    public TextView locationLabel;
    public ImageView acceptsVideoIcon;
    public ImageView acceptsPhoneIcon;
    public ImageView canPrescribeIcon;

    public LinearLayout parentLayout;
    /**
     * Row index passed on to the background and finalizing handlers.
     */
    public int position;
    public TextView availabilityLabel;


    /**
     * initView must run before performSetup, since every setup step looks up child views inside
     * the inflated rowView; the tag lets code holding the view get back its row data.
     */
    public BHProviderCellView(MainActivity activity, TableRowData data,
                              ListViewController controller, LinearLayout parentLayout, int position) {
        super(activity);
        this.rowData = data;
        this.activity = activity;
        this.listController = controller;
        this.parentLayout = parentLayout;
        this.position = position;

        this.initView();
        this.setTag(R.id.table_row_key, this.rowData);
        this.performSetup();
    }

    /**
     * With TalkBack on, the tooltip text is spoken instead of drawn. Otherwise the tooltip is
     * anchored to the vpcp label, and a tap while one is already showing does nothing, so tooltips
     * do not stack.
     */
    private void showTooltipOrAnnounce(String vpcpTooltip, TooltipManager tooltipManager, View v) {
        if (ApiInstance.isTalkbackEnabled()) {
            this.announceForAccessibility(vpcpTooltip);
        } else if (!tooltipManager.isTooltipShowing()) {
            tooltipManager.showToolTip(vpcpLabelView, vpcpTooltip, false, true);
        }
    }

    /**
     * Looks up the three icon views and tints each with the brand primary color; it must run
     * before setupIconVisibility, which uses the fields it assigns.
     */
    public final void tintIcons() {
        int primaryColor = ColorUtils.brandPrimaryColor(this.activity);
        this.acceptsVideoIcon = this.rowView.findViewById(R.id.bh_row_accepts_video);
        this.acceptsVideoIcon.setColorFilter(primaryColor);
        this.acceptsPhoneIcon = this.rowView.findViewById(R.id.bh_row_accepts_phone);
        this.acceptsPhoneIcon.setColorFilter(primaryColor);
        this.canPrescribeIcon = this.rowView.findViewById(R.id.bh_row_can_prescribe);
        this.canPrescribeIcon.setColorFilter(primaryColor);
    }

    @Override
    public void handleBackgroundColorSpecialCases(ListViewController controller, TableRowData rowData) {
        // Only a provider row flagged as not accepting new patients gets the gray message-cell
        // background; other rows keep what the inherited handling chose.
        if (rowData instanceof ProviderTableRowData && (((ProviderTableRowData) rowData).bhNotAcceptingNewPatients)) {
            int bgColor = ColorUtils.colorForColorString(controller.activity, "messageCellGray");
            rowView.setBackground(getBgDrawable(bgColor));
        }
    }

    public final void initView() {
        // The layout is inflated without a parent and added as this row's child; duplicating
        // parent state lets the row's pressed and selected states reach the inflated content.
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.gardafen_row_list_view_bh_provider, null);
        rowView.setDuplicateParentStateEnabled(true);
        addView(rowView);
    }

    /**
     * Colors the Profile link with the brand color, gives it a spoken title built from the
     * provider's name, and opens the provider's detail view on tap.
     */
    public final void setupProfileLabel(ProviderTableRowData pdata) {
        profileLabel = findViewById(R.id.bh_row_profile);
        profileLabel.setTextColor(ColorUtils.brandPrimaryColor(activity));
        profileLabel.setText(ApiInstance.activityHelper.getLocalizedString("Profile"));

        String profileDescription = profileDescription(pdata);

        applyAccessibilityDelegate(profileLabel, profileDescription);
        profileLabel.setOnClickListener(this::onProfileClicked);
    }

    @Override
    public void onConfigurationChanged() {
        // Fonts are re-applied only to labels that setup made visible; the fields stay null for
        // rows whose data never filled them.
        super.onConfigurationChanged();
        if (this.languageLabel != null && this.languageLabel.getVisibility() == View.VISIBLE) {
            TDFont.setFont(this.languageLabel, TDFonts.fieldBodyFont());
        }
        if (this.locationLabel != null && this.locationLabel.getVisibility() == View.VISIBLE) {
            TDFont.setFont(this.locationLabel, TDFonts.listCellSubtitleFont());
        }
        if (this.profileLabel != null && this.profileLabel.getVisibility() == View.VISIBLE) {
            TDFont.setFont(this.profileLabel, TDFonts.fieldBodyFont().inBold());
        }
        if (this.availabilityLabel != null && this.availabilityLabel.getVisibility() == View.VISIBLE) {
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it a second time.
            float smallFailSize = this.activity.getResources().getDimension(R.dimen.tdfont_small_body_size);
            availabilityLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallFailSize);
        }
    }

    public final void setupAvailabilityLabel(ProviderTableRowData pdata) {
        // Runs only when availableNow is non-empty: the localized text is bold and black over its
        // full length, shown at the small body size.
        if (!TextUtils.isEmpty(pdata.availableNow)) {
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(TDFonts.fieldBodyFont().inBold().getTypeface());
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    ApiInstance.activityHelper.getLocalizedString(pdata.availableNow));
            builder.setSpan(typefaceSpan, 0, builder.length(), 0);
            builder.setSpan(new ForegroundColorSpan(ColorUtils.colorForColorString(MainActivity.mainActivity, "black")),
                    0, builder.length(), 0);
            availabilityLabel = findViewById(R.id.availability_label);
            availabilityLabel.setText(builder);

            float smallFailSize = activity.getResources().getDimension(R.dimen.tdfont_small_body_size);
            availabilityLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallFailSize);
            availabilityLabel.setVisibility(View.VISIBLE);

            // Anchoring the sub label below the availability label replaces any BELOW rule
            // setupProviderImage gave it, since a RelativeLayout rule holds one anchor per verb;
            // on phones the sub label then follows the availability text instead of the image or
            // the vpcp label.
            TextView subLabel = findViewById(R.id.common_row_sub_label);
            RelativeLayout.LayoutParams subLabelParams = (RelativeLayout.LayoutParams) subLabel.getLayoutParams();
            subLabelParams.addRule(RelativeLayout.BELOW, availabilityLabel.getId());
        }
    }

    @Override
    public void performSetup() {
        // Icons are found and tinted before the data-driven steps, which read the icon fields.
        this.tintIcons();

        // rowData must be a ProviderTableRowData or null; with null only the inherited handlers
        // below run.
        ProviderTableRowData pdata = (ProviderTableRowData) this.rowData;
        if (pdata != null) {
            // Must come first among the data steps, because setupProviderImage and
            // setupVpcpTooltip read the field it sets.
            this.initVpcpLabel(pdata.vpcpLabel);
            this.setupIconVisibility(pdata);
            this.setupLocationLabel(pdata);
            this.setupProviderImage(pdata);
            this.setupLanguageLabel(pdata);
            this.setupProfileLabel(pdata);
            this.setupSubLabel(pdata);
            // Runs after setupProviderImage so its BELOW rule on the sub label is the one kept.
            this.setupAvailabilityLabel(pdata);
            this.setupVpcpTooltip(pdata);
        }

        // setupSubLabel may have cleared enabled and showCarrot by now, so the click listener and
        // arrow are set from the updated data.
        this.setRowClickListener(listController, this.rowData, this);
        this.handleCarrot(this.rowData);
        this.handleThumbnailGlide(listController, this.rowData);
        this.handleRightLabel(this.rowData);
        this.handleLinks(listController, this.rowData);
        this.handleNameLabel(this.rowData);
        this.handleSublabel(this.rowData);
        this.handleBackgroundColor(listController, this.rowData, this.position);
        this.handleThumbnails(listController, this.rowData);
        this.handleEllipsize(this.rowData);
        this.handleViewFinalizingTasks(listController, this.rowData, this.position, this.parentLayout);
    }

    public final void setupIconVisibility(ProviderTableRowData pdata) {
        // Only switches icons on; otherwise each icon keeps the visibility the layout gives it.
        if (pdata.bhAcceptsVideo) {
            this.acceptsVideoIcon.setVisibility(View.VISIBLE);
        }
        if (pdata.bhCanPrescribe) {
            this.canPrescribeIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void setupProviderImage(ProviderTableRowData pdata) {
        // With an image URL, the image and location label are shown and the text views are
        // re-anchored around the image. This runs after setupLocationLabel, so the location label
        // becomes visible here even when it had no text.
        if (pdata.profileImage != null && !pdata.profileImage.isEmpty()) {
            TextView subLabel = findViewById(R.id.common_row_sub_label);
            TextView langLabel = findViewById(R.id.bh_row_language);
            TextView locationLabel = findViewById(R.id.bh_row_location);
            WebImageView providerImageView = findViewById(R.id.bh_row_provider_image);

            locationLabel.setVisibility(View.VISIBLE);
            providerImageView.setVisibility(View.VISIBLE);
            providerImageView.loadImageWithUrl(pdata.profileImage, false);

            if (!TextUtils.isEmpty(pdata.availableNow)) {
                // A green border of width 2 marks a provider who is available now.
                providerImageView.setBorder("green", 2);
            }

            RelativeLayout.LayoutParams vpcpParams = null;
            if (vpcpLabelView != null) {
                vpcpParams = (RelativeLayout.LayoutParams) vpcpLabelView.getLayoutParams();
            }
            RelativeLayout.LayoutParams subLabelParams = (RelativeLayout.LayoutParams) subLabel.getLayoutParams();

            // On either tablet size the vpcp, sub and language labels sit to the right of the
            // image; on phones the text stacks below it.
            if (listController.activity.getResources().getBoolean(R.bool.isSmallTablet) ||
                    listController.activity.getResources().getBoolean(R.bool.isLargeTablet)) {
                if (vpcpParams != null) {
                    vpcpParams.addRule(RelativeLayout.RIGHT_OF, providerImageView.getId());
                }
                // On tablets the image also gets a 20 dp bottom margin rounded to pixels, for
                // example density 2.0 gives 40 px.
                subLabelParams.addRule(RelativeLayout.RIGHT_OF, providerImageView.getId());
                ((RelativeLayout.LayoutParams) langLabel.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, providerImageView.getId());

                ((RelativeLayout.LayoutParams) providerImageView.getLayoutParams()).bottomMargin =
                        Math.round(ApiInstance.density * 20.0f);
            } else {
                // On phones the stack is image, then the vpcp label if present, then the sub
                // label.
                if (vpcpParams != null) {
                    vpcpParams.addRule(RelativeLayout.BELOW, providerImageView.getId());
                    subLabelParams.addRule(RelativeLayout.BELOW, vpcpLabelView.getId());
                } else {
                    subLabelParams.addRule(RelativeLayout.BELOW, providerImageView.getId());
                }
            }
        } else {
            // Without an image the image view is hidden and the name label is aligned to the row's
            // left edge.
            WebImageView pimage = findViewById(R.id.bh_row_provider_image);
            if (pimage != null) {
                pimage.setVisibility(View.GONE);
            }
            TDTextView label = findViewById(R.id.common_row_name_label);
            if (label != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) label.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
    }

    /**
     * Only a non-empty graySubtitle fills the language label: a localized bold "Languages: "
     * prefix followed by the subtitle as given.
     */
    public final void setupLanguageLabel(ProviderTableRowData pdata) {
        if (pdata.graySubtitle != null && !pdata.graySubtitle.isEmpty()) {
            languageLabel = findViewById(R.id.bh_row_language);
            languageLabel.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    ApiInstance.activityHelper.getLocalizedString("Languages: "));
            builder.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().inBold().getTypeface()),
                    0, builder.length(), 0);
            builder.append(pdata.graySubtitle);
            languageLabel.setText(builder);
            // Sets the base font for the whole label; the typeface span still keeps the prefix
            // bold.
            TDFont.setFont(languageLabel, TDFonts.fieldBodyFont());
        }
    }

    public final void setupLocationLabel(ProviderTableRowData pdata) {
        // The field is assigned even when there is no text, so onConfigurationChanged can check
        // its visibility.
        locationLabel = findViewById(R.id.bh_row_location);
        if (pdata.locationSubtitle != null && !pdata.locationSubtitle.isEmpty()) {
            locationLabel.setVisibility(View.VISIBLE);
            locationLabel.setText(pdata.locationSubtitle);

            TDFont.setFont(locationLabel, TDFonts.listCellSubtitleFont());

            if (pdata.bhNotAcceptingNewPatients) {
                locationLabel.setTextColor(activity.getResources().getColor(R.color.bh_provider_not_accepting_text));
            }
        } else {
            // INVISIBLE still reserves the label's space, so its padding is cleared to keep that
            // space small.
            locationLabel.setVisibility(View.INVISIBLE);
            locationLabel.setPadding(0, 0, 0, 0);
        }
    }

    public final void setupSubLabel(ProviderTableRowData pdata) {
        // When the provider is flagged, the trimmed text gets a localized "Not accepting new
        // patients" line and a blank line in front.
        if (pdata.subLabel != null && !pdata.subLabel.toString().isEmpty()) {
            String subText = pdata.subLabel.toString().trim();
            if (pdata.bhNotAcceptingNewPatients) {
                subText = ApiInstance.activityHelper.getLocalizedString("Not accepting new patients", new Object[0]) + "\n\n" + subText;
            }
            SpannableStringBuilder subLabel = new SpannableStringBuilder(ApiInstance.activityHelper.getLocalizedString(subText));
            Misc.applyBoldToPrefix(subLabel, subText);

            String notAcceptingNewPatients = ApiInstance.activityHelper.getLocalizedString("Not accepting new patients");
            // The search runs on subText, so the styling below also applies when the sub label
            // text itself contains the phrase, even without the flag.
            int notAcceptingNewPatientsIndex = subText.indexOf(notAcceptingNewPatients);

            // When found, the whole text takes the not-accepting color and the phrase is black and
            // bold; if the phrase comes back unchanged it has 26 characters at index 0, so the
            // black bold spans cover 0 to 26.
            if (notAcceptingNewPatientsIndex != -1) {
                subLabel.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.bh_provider_not_accepting_text)), 0, subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subLabel.setSpan(new ForegroundColorSpan(ColorUtils.colorForColorString(MainActivity.mainActivity, "black")), notAcceptingNewPatientsIndex, notAcceptingNewPatientsIndex + notAcceptingNewPatients.length(), 0);
                subLabel.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().inBold().getTypeface()), notAcceptingNewPatientsIndex, notAcceptingNewPatientsIndex + notAcceptingNewPatients.length(), 0);

                // Clearing these before performSetup calls setRowClickListener and handleCarrot
                // leaves the row without an arrow and disabled.
                this.rowData.showCarrot = false;
                this.rowData.enabled = false;
            }

            TextView label = findViewById(R.id.common_row_sub_label);
            label.setText(subLabel);
        }
    }

    /**
     * Acts only when initVpcpLabel found the label. SRC_IN tinting makes the compound drawable
     * take the gray color within its own shape.
     */
    public final void setupVpcpTooltip(ProviderTableRowData pdata) {
        if (vpcpLabelView != null) {
            vpcpLabelView.setVisibility(View.VISIBLE);
            vpcpLabelView.setText(pdata.vpcpLabel);
            TextViewCompat.setCompoundDrawableTintMode(vpcpLabelView, PorterDuff.Mode.SRC_IN);
            TextViewCompat.setCompoundDrawableTintList(vpcpLabelView, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.secondaryGrayColor)));

            String vpcpTooltip = pdata.vpcpTooltip;
            if (vpcpTooltip != null && !vpcpTooltip.isEmpty()) {
                // One TooltipManager per row, captured by the click listener so later taps can see
                // whether its tooltip is already showing.
                TooltipManager tooltipManager = new TooltipManager(activity, null);
                vpcpLabelView.setOnClickListener(v -> this.showTooltipOrAnnounce(vpcpTooltip, tooltipManager, v));
            }
        }
    }

    public final void initVpcpLabel(String vpcpLabelText) {
        // Leaves vpcpLabelView null for null or empty text, which turns off the vpcp layout and
        // tooltip steps.
        if (vpcpLabelText != null && !vpcpLabelText.isEmpty()) {
            vpcpLabelView = findViewById(R.id.bh_row_vpcp_label);
        }
    }

    /**
     * Replaces the label's accessibility delegate so screen readers speak the given text as its
     * title.
     */
    public final void applyAccessibilityDelegate(TextView label, String text) {
        AccessibilityDelegateCompat delegate = createAccessibilityDelegate(label, text);
        ViewCompat.setAccessibilityDelegate(label, delegate);
    }

    private void onProfileClicked(View v) {
        // Opens the detail view with the row's raw data.
        listController.openDetailView(this.rowData.rawData);
    }

    public final AccessibilityDelegateCompat createAccessibilityDelegate(TextView label, String text) {
        // The delegate gets the label and a check of whether it has a click listener at the time
        // of asking; the title always returns the captured text.
        return new TDTextAccessibilityDelegate(label, label::hasOnClickListeners) {
            @NonNull
            @Override
            public String getLocalizedTitle() {
                return text;
            }
        };
    }

    public final String profileDescription(ProviderTableRowData pdata) {
        // Builds the spoken profile title from the "Profile for %s" key and the provider's name
        // label.
        return StringUtils.localizedOrDefault("Profile for %s", pdata.nameLabel);
    }

}
