package com.velvevia.tdoc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The virtual-care SDK's screens of groups 6-11: each view controller renders from a screen that the
 * stand-in serves, reached from the SDK's dashboard route by the url action of the screen before it.
 */
@RunWith(AppTestRunner.class)
public class GardafenScreensBTest {
    private MainActivity main;

    @Before
    public void signInAndOpenTheDashboard() throws Exception {
        main = SdkDashboard.open("m-1013");
    }

    @Test
    public void group9_settings() throws Exception {
        SdkDashboard.openEach(main, new String[][] {
            {"/screens/sdk/settings/landing", "SettingsLandingViewController", "Settings"},
            {"/screens/sdk/settings/help", "HelpCenterSettingsViewController", "Help center"},
            {"/screens/sdk/settings/location", "LocationNotificationsViewController", "Location notifications"},
            {"/screens/sdk/settings/permissions", "PermissionsViewController", "Permissions"},
            {"/screens/sdk/settings/pin", "PinTouchIDSettingsViewController", "PIN and fingerprint"},
            {"/screens/sdk/settings/biometrics", "BiometricsViewController", "Biometrics"},
        }, "Kim Sato");
        // The SDK has no biometrics here (SdkBiometrics, which the app keeps): the switch stays disabled, saying why.
        BaseViewController pin = SdkDashboard.open(main, "/screens/sdk/settings/pin", BaseViewController.class);
        assertFalse(SdkDashboard.field(pin, "touchIDSwitch").isEnabled());
        assertTrue(SdkDashboard.shown(main).contains("To use Biometrics for the app, you must first have Biometrics enabled on your device."));
    }

    @Test
    public void group11_everyFieldTypeRendersAndHandsItsValueBack() throws Exception {
        BaseViewController form = SdkDashboard.open(main, "/screens/sdk/fields/all", BaseViewController.class);
        List<String> missing = new ArrayList<>();
        for (com.gardafen.members.sdk.data.Field field : form.screenData.fields) {
            if (field.view == null) missing.add(field.type);
        }
        assertTrue("no view for " + missing, missing.isEmpty());
        // A bordered panel's subtitle and details keep the text alignment that the server gives.
        com.gardafen.members.sdk.data.BorderedPanelData.BorderedPanelItemData item = com.gardafen.members.sdk.utils.BorderedPanelDataParser.INSTANCE.parseItemData(
                new org.json.JSONObject("{\"type\": \"item\", \"subtitle\": {\"text\": \"Due\", \"textAlignment\": \"right\"}, \"details\": {\"text\": \"$25\", \"textAlignment\": \"center\"}}"));
        assertEquals("right center", item.getSubtitle().getTextAlignment() + " " + item.getDetails().getTextAlignment());

        // The member answers (a name, the switch on, a radio option, the slider dragged to 70 of 100, which rests on
        // the nearest option) and sends the answers at once: they go back with the screen's action.
        ((android.widget.EditText) SdkDashboard.first(SdkDashboard.field(form, "f_text_field"), android.widget.EditText.class)).setText("Kim Sato");
        SdkDashboard.field(form, "f_switch").performClick();
        ((com.gardafen.members.sdk.views.FormCheckboxContainer) SdkDashboard.field(form, "f_radio")).optionFields.get("b").performClick();
        android.widget.SeekBar slider = ((com.gardafen.members.sdk.views.FormSlider) SdkDashboard.field(form, "f_slider")).slider;
        float from = slider.getPaddingLeft(), to = from + 0.7f * (slider.getWidth() - 2 * from);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? from : to, 10, 0));
        }
        assertTrue(AppHost.radioWaitFor(() -> slider.getProgress() == 50)); // the thumb comes to rest on its option
        SdkDashboard.field(form, "f_submit").performClick();
        assertTrue(AppHost.waitFor(() -> main.navigationController.getTopController() != form));
        List<String> answers = SdkDashboard.shown(main);
        assertTrue(answers.toString(), answers.containsAll(List.of("Name: Kim Sato", "Notifications: on", "When: evening", "Pain level: 5")));
    }

    @Test
    public void group11_aDisabledFooterIconButtonTakesNoTap() throws Exception {
        // The host turns the button off: the member's tap runs no action; turned on again, the tap runs it.
        BaseViewController form = SdkDashboard.open(main, "/screens/sdk/fields/all", BaseViewController.class);
        android.view.View button = SdkDashboard.field(form, "f_footer_icon_button");
        button.setEnabled(false);
        tap(button);
        assertFalse(SdkDashboard.shown(main).contains("Footer icon button tapped"));
        button.setEnabled(true);
        tap(button);
        assertTrue(AppHost.waitFor(() -> SdkDashboard.shown(main).contains("Footer icon button tapped")));
    }

    private static void tap(android.view.View view) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
    }

    @Test
    public void group11_theCalendarsNextArrowReachesItsLastMonth() throws Exception {
        // The visit day's calendar runs from December into January: the member taps Next month, month after
        // month, up to the last one, where the arrow goes off and Previous month comes on.
        BaseViewController form = SdkDashboard.open(main, "/screens/sdk/fields/all", BaseViewController.class);
        android.view.View picker = SdkDashboard.field(form, "f_calendar_picker");
        android.widget.ListView calendar = picker.findViewById(com.gardafen.members.sdk.R.id.calendar_view);
        android.view.View next = picker.findViewById(com.gardafen.members.sdk.R.id.calendar_next_button);
        for (int month = 1; month < calendar.getAdapter().getCount(); month++) {
            assertTrue("next to month " + month, AppHost.radioWaitFor(next::isEnabled));
            next.performClick();
        }
        android.view.View previous = picker.findViewById(com.gardafen.members.sdk.R.id.calendar_previous_button);
        assertTrue(AppHost.radioWaitFor(previous::isEnabled));
        assertFalse(next.isEnabled());
    }

    @Test
    public void group11_aCalendarHeaderLabelShorterThanItsLengthShowsWhole() throws Exception {
        // The served calendar gets a header whose second label is shorter than the label length: it renders.
        BaseViewController form = SdkDashboard.open(main, "/screens/sdk/fields/all", BaseViewController.class);
        com.gardafen.members.sdk.data.Field calendar = form.screenData.fields.stream().filter(f -> f.name.equals("f_calendar")).findFirst().get();
        calendar.data.put("field_data", new org.json.JSONObject("{\"calendar\": {\"header\": {\"label\": [\"Monday\", \"Tu\"], \"label_length\": 3}}}"));
        com.gardafen.members.sdk.views.CalendarView.Companion.create(main, form.screenItemsContainer, calendar, 0, form);
        SdkDashboard.shown(main);
        assertTrue(calendar.view.isAttachedToWindow());
    }

    @Test
    public void group11_aCheckedRowSetToItsOtherOptionTurnsOff() throws Exception {
        BaseViewController form = SdkDashboard.open(main, "/screens/sdk/fields/all", BaseViewController.class);
        com.gardafen.members.sdk.data.Field agree = form.screenData.fields.stream().filter(f -> f.name.equals("f_check")).findFirst().get();
        for (String[] o : new String[][] {{"Y", "Yes", "1"}, {"N", "No", "0"}}) {
            com.gardafen.members.sdk.data.FieldOption option = new com.gardafen.members.sdk.data.FieldOption();
            option.name = o[0];
            option.text = o[1];
            option.value = o[2];
            agree.options.add(option);
        }
        agree.text = "Yes";
        com.gardafen.members.sdk.views.FormCellWithCheck row = new com.gardafen.members.sdk.views.FormCellWithCheck(main, agree);
        assertTrue(row.checkButton.isSelected());
        java.util.HashMap<String, Object> value = new java.util.HashMap<>();
        value.put("f_check", "0");
        row.setFieldValue(value);
        assertFalse(row.checkButton.isSelected());
        assertEquals("No", row.getFieldValue().get("f_check"));
    }

    @Test
    public void group9_aDisabledSwitchTurnedOnKeepsItsDisabledLook() throws Exception {
        // The host turns the switch off, then sets it on: it moves to on in its disabled colours.
        com.gardafen.members.sdk.views.TDSwitch toggle = new com.gardafen.members.sdk.views.TDSwitch(main);
        toggle.setEnabled(false);
        toggle.setChecked(true);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        int exactly = android.view.View.MeasureSpec.EXACTLY;
        toggle.measure(android.view.View.MeasureSpec.makeMeasureSpec(com.gardafen.ui.NumberUtils.dpToPx(60), exactly),
                android.view.View.MeasureSpec.makeMeasureSpec(com.gardafen.ui.NumberUtils.dpToPx(48), exactly));
        toggle.layout(0, 0, toggle.getMeasuredWidth(), toggle.getMeasuredHeight());
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888));
        toggle.draw(canvas);
        org.robolectric.shadows.ShadowLegacyCanvas drawn = org.robolectric.shadow.api.Shadow.extract(canvas);
        // The track and the check mark keep the disabled colours' see-through alpha.
        assertEquals(0x66, android.graphics.Color.alpha(drawn.getDrawnRoundRect(0).paint.getColor()));
        assertEquals(0x66, drawn.getDrawnPathPaint(0).getAlpha());
        // In a view taller than the track, the thumb sits on the track's middle.
        assertEquals(drawn.getDrawnRoundRect(0).rect.centerY(), drawn.getDrawnCircle(0).centerY, 0.5f);
    }

}
