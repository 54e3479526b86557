/*
 * Adapts a consultation scheduling form so that its submitted request can tell on-demand requests
 * from scheduled ones. Setup finds the date-picker text field named request_date and applies an
 * optional delay from a hidden field. buildURLRequest then reads that field's text to choose the
 * mode. When no such field is found, requestDateField stays null and both methods behave like the
 * superclass.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

final public class ConsultationScheduleViewController extends BaseViewController
{

	public static final String NAME = "ConsultationScheduleViewController";
	
	public FormTextFieldContainer requestDateField;
	
	@Override
	public void setupScreenWithData(Screen screenData) {
		super.setupScreenWithData(screenData);
		
		// The lookup runs after the superclass setup because it reads the field's view.
		Field requestDate = Field.getFieldByName(screenData.fields, "request_date");
		if (requestDate != null && requestDate.view != null && requestDate.view instanceof FormTextFieldContainer) {
			// The field is kept only when its params carry the date picker option.
			if (requestDate.params.contains("TDFieldOptionDatePicker")) {
				requestDateField = (FormTextFieldContainer) requestDate.view;
			}
		}
		
		if (requestDateField == null) {
			return;
		}
		
		Field scheduleDelay = Field.getFieldByName(screenData.hiddenFields, "schedule_delay");
		if (scheduleDelay != null) {
			String intervalSeconds = scheduleDelay.text;
			// Any parse failure, including null text, is swallowed, and the initial value is still
			// set using the picker's existing interval.
			try {
				requestDateField.setTimeInterval(Float.parseFloat(intervalSeconds));
			}
			catch (Exception error) {
			}
			requestDateField.setInitialValue();
		}
	}
	
	@Override
	public URLRequest buildURLRequest() {
		URLRequest temp = super.buildURLRequest();
		
		if (requestDateField == null) {
			return temp;
		}
		
		String onDemandTitle = ApiInstance.activityHelper.getLocalizedString("As soon as possible");
		// The field text is compared with the localized "As soon as possible" label. A match sends
		// mode OND, and any other text sends SCH.
		if (requestDateField.getText().equals(onDemandTitle)) {
			temp.params.put("mode", "OND");
		}
		else {
			temp.params.put("mode", "SCH");
		}
		
		// The value is copied under request_dt, and the request_date key is kept as well.
		if (temp.params.containsKey("request_date")) {
			temp.params.put("request_dt", temp.params.get("request_date"));
		}
		
		return temp;
	}
	
}
