/*
 * Wires the help center screen's report-a-problem button to an email picker. After base setup, the
 * button's click handler reads the report_a_problem object from screen_data and shows an options
 * dialog with its title and a cancel action. The dialog gets one radio button per entry in the
 * email_options array. Tapping a button opens the system email chooser with that option's
 * recipient, subject and body, then dismisses the dialog.
 */
package com.gardafen.members.sdk.controllers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.ClickActionListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HelpCenterSettingsViewController extends BaseViewController
{
	public static final String NAME = "HelpCenterSettingsViewController";

	@Override
	public void setupScreenWithData(Screen screen)
	{
		super.setupScreenWithData(screen);

		// The field is found by name in screen.fields, so a screen without this button gets no
		// click handler and nothing else happens.
		Field reportProblemField = Field.getFieldByName(screen.fields, "reportAProblemButton");

		if (reportProblemField != null)
		{
			reportProblemField.setOnActionListener(new ClickActionListener()
			{
				@Override
				public void onFieldClicked(Field field)
				{
					// screen_data is read when the button is tapped, not during setup, so any
					// change to screenData in between is picked up.
					Object screenDataObj = screenData.data.get("screen_data");

					// A missing or non-object screen_data, a missing report_a_problem object or a
					// missing email_options array each end the tap without showing a dialog.
					if (screenDataObj == null || !(screenDataObj instanceof JSONObject))
					{
						return;
					}

					JSONObject screenDataJSON = (JSONObject)screenDataObj;

					// Extract "report_a_problem" object, with title and email options array...
					JSONObject reportAProblemJSON = screenDataJSON.optJSONObject("report_a_problem");

					if (reportAProblemJSON == null)
					{
						return;
					}

					// optString returns an empty string when there is no title, so the dialog then
					// shows an empty title.
					String dialogTitleString = reportAProblemJSON.optString("title");

					final JSONArray emailOptionsJSONArray = reportAProblemJSON.optJSONArray("email_options");

					if (emailOptionsJSONArray == null)
					{
						return;
					}

					// Use helper to create an instance of an Options Dialog...
					final Dialog reportAProblemDialog = mainAct.createOptionsDialog();

					// Manually set as visible, to prep for asserting values...
					reportAProblemDialog.show();

					// Set the title...
					final TextView dialogTitle = (TextView)reportAProblemDialog.findViewById(R.id.dialog_title);
					dialogTitle.setText(dialogTitleString);

					// Assert the Cancel button's action...
					final TextView dialogCancel = (TextView)reportAProblemDialog.findViewById(R.id.dialog_cancel);
					dialogCancel.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							mainAct.dismissOptionsDialog();
						}
					});

					// If options are present, create a mail intent for each one, adding its button...
					RadioGroup radioGroup = (RadioGroup)reportAProblemDialog.findViewById(R.id.dialog_radio_group);

					// Each object entry becomes one button, in array order; non-object entries are
					// skipped, so an array of three entries with one plain string yields two
					// buttons.
					for (int x = 0; x < emailOptionsJSONArray.length(); x++)
					{
						final JSONObject option = emailOptionsJSONArray.optJSONObject(x);

						if (option == null)
						{
							continue;
						}

						RadioButton button = Misc.createRadioButton(HelpCenterSettingsViewController.this.activity);

						button.setText(option.optString("title"));

						button.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								// These empty starting values are always replaced below.
								String recipient = "";
								String subject = "";
								String body = "";

								// optString gives "" for both a missing and an empty recipient, so
								// either case falls back to the display email; for example,
								// {"title":"Billing"} mails the display email with the localized
								// "Report a Problem" subject and an empty body.
								if (option.optString("recipient").isEmpty())
								{
									recipient = ApiInstance.activityHelper.getDisplayEmail();
								}
								else
								{
									recipient = option.optString("recipient");
								}

								if (option.optString("subject").isEmpty())
								{
									subject = ApiInstance.activityHelper.getLocalizedString("Report a Problem");
								}
								else
								{
									subject = option.optString("subject");
								}

								body = option.optString("body");

								// ACTION_SENDTO with a mailto URI limits the chooser to apps that
								// handle mailto links.
								Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
										"mailto", recipient, null));
								emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
								emailIntent.putExtra(Intent.EXTRA_TEXT, body);
								mainAct.startActivity(Intent.createChooser(emailIntent, ApiInstance.activityHelper.getLocalizedString("Send email...")));

								// make sure to dismiss the dialog!
								mainAct.dismissOptionsDialog();
							}
						});

						radioGroup.addView(button);
					}
				}
			});
		}
	}
}
