/*
 * Renders a form row with a title and a tappable check box, in one of two modes chosen from the
 * field's params. In a plain yes/no row, checking selects the option named "Y". In an option-based
 * row (family history or includes-options), checking opens a dialog of radio choices, and the
 * chosen text is shown under the title. Selection lives in each FieldOption's selected flag and in
 * field.text. setFieldValue writes them from a map keyed by field.name, and getFieldValue reads
 * the first selected option back out. Under TalkBack, row clicks are forwarded to the check
 * button's listener. Automated-testing runs get content descriptions and tags that mirror the
 * checked state.
 */
package com.gardafen.members.sdk.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.CustomTypefaceSpan;
import com.gardafen.members.sdk.utils.FieldUtils;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.formcell.FormCellWithCheckAccessibilityDelegate;
import com.gardafen.members.sdk.views.form.text.utils.AutomationTestingUtilKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public class FormCellWithCheck extends FormCellBase {

	// MARK: Properties

	public boolean isFamilyHistory, includesOptions;
	/**
	 * Vertical line at the left edge of the check button; setHighlighted recolors it together with
	 * the borders.
	 */
	public View checkSeparator;
	public static String TYPE = "cellWithCheck";

	public FormCellWithCheck(MainActivity activity, final Field field) {
		super(activity, field);
		this.includesOptions = false;

		if (field.params.contains("TDFieldOptionIsFamilyHistory"))
			isFamilyHistory = true;

		if (field.params.contains("TDFieldOptionIncludesOptions"))
			includesOptions = true;

		// Margins are applied before any child is added, since they depend only on the field's
		// padding and params.
		setLayoutParams();

		// Created and given its id before addTitleLabel, so the title's LEFT_OF rule can reference
		// it.
		checkButton = new CheckButtonImageView(activity);
		checkButton.setId(R.id.cell_check_button);
		addTitleLabel();
		// With an empty title the spanned title text is not built, so the label stays blank.
		if(!field.title.isEmpty()) this.updateTitleLabel();
		int height = getResources().getDimensionPixelSize(R.dimen.gardafen_cell_height);
		// Square button one cell height wide, stretched to the title's top and bottom so it
		// matches the label's height.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height, height);
		checkButton.setBackgroundResource(R.drawable.gardafen_bg_text_field);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		if (titleLabel != null) {
			params.addRule(RelativeLayout.ALIGN_TOP, titleLabel.getId());
			params.addRule(RelativeLayout.ALIGN_BOTTOM, titleLabel.getId());
			if (!ApiInstance.isAutomatedTesting)
				checkButton.setContentDescription(titleLabel.getText());
		}
		checkButton.setLayoutParams(params);
		checkButton.setColorFilter(Color.BLACK);
		checkButton.setScaleType(ImageView.ScaleType.CENTER);
		this.addView(checkButton);

		checkSeparator = new View(activity);
		// The separator is one separator-thickness wide and spans the title's height.
		params = new RelativeLayout.LayoutParams(
				getResources().getDimensionPixelOffset(R.dimen.gardafen_general_separator),
				activity.pixDimen(R.dimen.gardafen_cell_height));
		params.addRule(RelativeLayout.ALIGN_LEFT, checkButton.getId());
		if (titleLabel != null) {
			params.addRule(RelativeLayout.ALIGN_TOP, titleLabel.getId());
			params.addRule(RelativeLayout.ALIGN_BOTTOM, titleLabel.getId());
		}
		checkSeparator.setLayoutParams(params);
		checkSeparator.setBackgroundColor(getResources().getColor(R.color.secondaryGrayColor));
		this.addView(checkSeparator);

		addTopBorder();
		addBottomBorder();

		// The button starts ticked only when some option named "Y" has text equal to field.text.
		// Each non-matching option before it writes the "not_checked" test tag, and a match
		// overwrites that with "checked" and ends the loop.
		for (FieldOption option : field.options) {
			if (option.text.equals(field.text) && option.name.equals("Y")) {
				checkButton.setImageResource(R.drawable.icn_ok);
				checkButton.setSelected(true);
				addCheckedTestingTag("checked");
				break;
			}else {
				addCheckedTestingTag("not_checked");
			}
		}

		// Option-based rows open the choice dialog on tap, while plain rows toggle in place.
		if (isFamilyHistory || includesOptions) {
			checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleButtonSelectionWithOptions();
                }
            });
		}
		else {
			checkButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggleButtonSelection();
				}
			});
		}

		// The row, not its children, is the accessibility node: the button and label are hidden
		// from accessibility and made unfocusable, and the delegate describes the row.
		checkButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
		titleLabel.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
		this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
		checkButton.setLabelFor(this.getId());
		checkButton.setFocusable(false);
		titleLabel.setFocusable(false);
		setOnClickListener(view -> onRowClick(view));

		ViewCompat.setAccessibilityDelegate(this, new FormCellWithCheckAccessibilityDelegate(this, field, titleLabel, checkButton));
		// In test runs both descriptions are replaced: the row gets "_FormCellWithCheck_" and the
		// button "_Check_", each followed by the title, "|" and the screenName result.
		if (ApiInstance.isAutomatedTesting){
			this.setContentDescription(new StringBuilder().append("_FormCellWithCheck_").append(field.title).append("|").append(AutomationTestingUtilKt.screenName(field)).toString());
			checkButton.setContentDescription(new StringBuilder().append("_Check_").append(field.title).append("|").append(AutomationTestingUtilKt.screenName(field)).toString());
		}
	}

	/**
	 * Builds the cell and attaches it to the given parent with lineCount; ConstraintLayout parents
	 * also get the field layout params applied. It returns true in every case.
	 */
	public static boolean create(MainActivity activity, ViewGroup view, Field field, int lineCount) {
		FormCellWithCheck cellWithCheck = new FormCellWithCheck(activity, field);
		UIFactory.Helpers.addToRootView(cellWithCheck, view, lineCount);
		if (view instanceof ConstraintLayout) {
			UIFactory.Helpers.applyFieldLayoutParams(activity, field);
		}
		return true;
	}

	/**
	 * Outside automated testing this does nothing, so the button keeps its title-based content
	 * description.
	 */
	public void addCheckedTestingTag(String tag){
		if (ApiInstance.isAutomatedTesting){
			checkButton.setContentDescription(tag);
			checkButton.setTag(tag);
		}
	}

	// MARK: Input handling methods

	@Override
	public void setFieldValue(Object fieldValue) {
		// Only a HashMap argument is read, and only its entry under field.name; any other
		// argument, or a missing entry, leaves the row untouched.
		if (!(fieldValue instanceof HashMap))
			return;

		Object fieldValueObj = ((HashMap) fieldValue).get(field.name);

		if (fieldValueObj == null)
			return;

		StringBuilder value;

		//This is a multi select
		if (fieldValueObj instanceof ArrayList) {

			// A list becomes a bracketed, comma-joined string so it can match option values of
			// that form, so ["3","7"] becomes "[3,7]". Non-String elements are skipped.
			value = new StringBuilder("[");

			ArrayList valueObjArray = (ArrayList) fieldValueObj;
			for (int i = 0; i < valueObjArray.size(); i++) {
				Object valueObj = valueObjArray.get(i);
				if (valueObj instanceof String) {
					String valueString = (String) valueObj;

					value.append(valueString);

					if (i != valueObjArray.size() - 1)
						value.append(",");
				}
			}

			value.append("]");

		} else if (fieldValueObj instanceof String) {
			value = new StringBuilder((String)fieldValueObj);
		} else
			return;


		// Only the first option whose value equals the built string is applied; if none matches,
		// field.text and the selection stay as they were.
		for (FieldOption option : field.options) {
			if (option.value.equals(value.toString())) {
				// Every row takes its text from the option. Only option-based rows show it in the
				// title.
				field.text = option.text;
				if (field.params.contains("TDFieldOptionIncludesOptions") || field.params.contains("TDFieldOptionIsFamilyHistory")) {
					if (field.params.contains("TDFieldOptionIsFamilyHistory"))
						updateTitleLabel();
					else if (field.params.contains("TDFieldOptionIncludesOptions"))
						updateTitleLabel();
				}
				// Option-based rows are checked while field.text is non-empty; plain rows when the
				// "Y" option matched.
				boolean isSelected = (isFamilyHistory || includesOptions) ? field.text.length() > 0 : option.name.equals("Y");
				checkButton.setSelected(isSelected);
				if(isSelected){
					checkButton.setImageResource(R.drawable.icn_ok);
					checkButton.setSelected(true);
				}else{
					checkButton.setImageResource(android.R.color.transparent);
					checkButton.setSelected(false);
				}

				String checkedTag = isSelected ? "checked" : "not_checked";
				addCheckedTestingTag(checkedTag);

				// Marks as selected every option whose text equals the new field.text, which is
				// what getFieldValue later reads.
				for (FieldOption fieldOption : field.options)
					fieldOption.selected = field.text.equals(fieldOption.text);
				break;
			}
		}
	}

	@Override
	public HashMap<String, Object> getFieldValue() {
		// Returns an empty map when no option is selected; otherwise only the first selected
		// option is used.
		HashMap<String, Object> feelingObject = new HashMap<>();

		ListIterator iterator = field.options.listIterator();

		while (iterator.hasNext()) {
			FieldOption option = (FieldOption) iterator.next();
			if (!option.selected)
				continue;

			// Secondary key, so "relative_ids" becomes "relatives". When the name has no "_ids",
			// the key equals field.name, and the later put overwrites the first one.
			String newName = field.name.replace("_ids", "s");

			feelingObject.put(field.name, option.value);

			// A bracketed value is split at its first comma into two strings: "[3,7]" gives
			// ["3","7"], while "[3,7,9]" gives ["3","7,9"]. Such a value is expected to contain a
			// comma.
			if (option.value.contains("[")) {
				String subString = option.value;
				List<String> subjectIds = new ArrayList<>();
				subjectIds.add(subString.substring(1, subString.indexOf(",")));
				subjectIds.add(subString.substring(subString.indexOf(",") + 1, subString.length() - 1));
				feelingObject.put(field.name, subjectIds);
			}

			// Includes-options rows store the value, or the split list, under the secondary key as
			// well; other rows store the option's display text there.
			if (field.params.contains("TDFieldOptionIncludesOptions")) {
				feelingObject.put(newName, option.value);

				if (option.value.contains("[")) {
					String subString = option.value;
					List<String> subjectIds = new ArrayList<>();
					subjectIds.add(subString.substring(1, subString.indexOf(",")));
					subjectIds.add(subString.substring(subString.indexOf(",") + 1, option.value.length() - 1));
					feelingObject.put(newName, subjectIds);
				}
			}
			else {
				feelingObject.put(newName, option.text);
			}

			break;
		}

		return feelingObject;
	}

	@Override
	public void setHighlighted(boolean isHighlighted) {
		super.setHighlighted(isHighlighted);

		int color = getBorderColor(isHighlighted);

		// The separator takes the same highlight color as the borders.
		checkSeparator.setBackgroundColor(color);
	}

	/**
	 * The dialog is shown before its views are looked up and filled.
	 */
	public void showOptions() {
		Dialog optionsDialog = mainAct.createOptionsDialog();
		optionsDialog.show();

		TextView optionsTitle = (TextView) optionsDialog.findViewById(R.id.dialog_title);
		// Family history rows get a localized question built from the title. Includes-options rows
		// use a non-empty placeholder with "%@" replaced by the lower-cased title, so "Select %@"
		// with title "Allergy" gives "Select allergy". Otherwise the dialog's own title text
		// stays.
		if (isFamilyHistory){
			optionsTitle.setText(ApiInstance.activityHelper.getLocalizedString("Who has %s history in your family?", field.title));
		}else if (includesOptions){
			if(field.placeholder != null){
				if ((!field.placeholder.isEmpty())) {
					String placeholder = field.placeholder;
					optionsTitle.setText((placeholder.contains("%@") ? placeholder.replace("%@", field.title.toLowerCase(Locale.ENGLISH)) : placeholder));
				}
			}
		}

		TextView cancel = (TextView) optionsDialog.findViewById(R.id.dialog_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mainAct.dismissOptionsDialog();
			}
		});

		RadioGroup group = (RadioGroup) optionsDialog.findViewById(R.id.dialog_radio_group);

		// Options with empty text get no radio button; they represent the unchecked state that
		// toggleButtonSelectionWithOptions selects.
		for (FieldOption option : field.options) {
			if (option.text.equals("")) {
				//We don't care about showing this one to users but it holds the empty
				//selected status.
			} else {
				RadioButton radioButton = Misc.createRadioButton(mainAct);
				radioButton.setText(ApiInstance.activityHelper.getLocalizedString(option.text));
				radioButton.setOnClickListener(new View.OnClickListener()  {
					@Override
					public void onClick(View view) {
						// Picking a choice sets field.text, refreshes the title and ticks the
						// check button. It leaves that option as the only selected one before
						// closing the dialog.
						field.text = option.text;
						updateTitleLabel();
						radioButton.setChecked(true);
						checkButton.setImageResource(R.drawable.icn_ok);
						checkButton.setSelected(true);
						for (FieldOption fieldOption : field.options)
							fieldOption.selected = false;
						option.selected = true;
						mainAct.dismissOptionsDialog();
					}
				});
				group.addView(radioButton);

				// Pre-checks the radio button of the already selected option, so reopening the
				// dialog shows the current choice.
				if(option.selected)
				    radioButton.setChecked(true);
			} // end else block
		} // end for loop

		optionsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// When the dialog closes under TalkBack (outside test runs), the button's
				// description is refreshed from the updated title and focus events are sent to it.
				if(!ApiInstance.isAutomatedTesting){
					if(ApiInstance.isTalkbackEnabled()){
						checkButton.setContentDescription(titleLabel.getText());
						checkButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
						checkButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					}
				}
			}
		});
	}

	/**
	 * Checking selects only options named "Y"; unchecking selects every other option instead, so
	 * getFieldValue then returns the first non-"Y" option. Each change is announced for
	 * accessibility and mirrored in the test tag.
	 */
	public void toggleButtonSelection() {
		if (!checkButton.isSelected()){
			checkButton.setImageResource(R.drawable.icn_ok);
			checkButton.setSelected(true);

			for (FieldOption option : field.options) {
				if (option.name.equals("Y")) {
					option.selected = true;
				} else {
					option.selected = false;
				}
			}

			announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("%s checked", FieldUtils.getAccessibilityLabelOrTitle(field)));
			addCheckedTestingTag("checked");

		}else{
			checkButton.setImageResource(android.R.color.transparent);
			checkButton.setSelected(false);

			for (FieldOption option : field.options) {
				if (option.name.equals("Y")) {
					option.selected = false;
				} else {
					option.selected = true;
				}
			}

			announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("%s not checked", FieldUtils.getAccessibilityLabelOrTitle(field)));
			addCheckedTestingTag("not_checked");
		}
	}

	public void toggleButtonSelectionWithOptions() {
		// When unchecked, a tap only opens the dialog, and state changes once a choice is picked
		// there. When checked, a tap clears field.text and selects only empty-text options, which
		// getFieldValue then returns.
		if (!checkButton.isSelected())
			showOptions();
		else {
			field.text = "";
			checkButton.setImageResource(android.R.color.transparent);
			checkButton.setSelected(false);

			for (FieldOption option : field.options) {
				if (option.text.equals("")) {
					option.selected = true;
				} else {
					option.selected = false;
				}
			}
			updateTitleLabel();
		}
	}

	public void updateTitleLabel() {
		if (titleLabel == null) return;
		// The title is shown upper-cased, spanned with the body font's typeface.
		SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(field.title.toUpperCase());

		TDFont font = TDFonts.fieldBodyFont();
		Typeface customFont = font.getTypeface();
		spannableBuilder.setSpan(new CustomTypefaceSpan(customFont), 0, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Family history wins when both flags are set: its second line reads "Relationship: " plus
		// the localized field.text in the light font. Includes-options rows show field.text alone
		// on the second line.
		if (!field.text.isEmpty() && isFamilyHistory) {
			int startIndex = spannableBuilder.length();
			String append = "\n" + ApiInstance.activityHelper.getLocalizedString("Relationship") + ": " + ApiInstance.activityHelper.getLocalizedString(field.text);

			spannableBuilder.append(append);
			font = TDFonts.fieldBodyFont().inLight();
			customFont = font.getTypeface();
			spannableBuilder.setSpan(new CustomTypefaceSpan(customFont), startIndex, startIndex + append.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		else if (!field.text.isEmpty() && includesOptions) {
			int startIndex = spannableBuilder.length();
			String append = "\n" + field.text;
			spannableBuilder.append(append);
			font = TDFonts.fieldBodyFont().inLight();
			customFont = font.getTypeface();
			spannableBuilder.setSpan(new CustomTypefaceSpan(customFont), startIndex, startIndex + append.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// The label's own font becomes the subtitle font, and the spans above carry their
		// typefaces over their ranges.
		font = TDFonts.formCellSubtitleFont();
		TDFont.setFont(titleLabel, font);

		titleLabel.setText(spannableBuilder);
	}

	@Override
	public void conditionalFieldAction() {

	}

	private void onRowClick(View v) {
		// Row taps do nothing unless TalkBack is on, in which case they act as a tap on the check
		// button.
		if (ApiInstance.isTalkbackEnabled()) {
			checkButton.callOnClick();
		}
	}
}
