/*
 * Coaching tests for one signed-in member that drive the email-the-coach and coaching screens and
 * check the results on the stub server. The first picks a topic in a dialog, sends a message and
 * reads the last email CoachEmailRoutes recorded for the member; the second checks that without an
 * active program the ask section leads to email, then that the session section opens a web view at
 * the coaching site page built from the member's partner id in ProfileRoutes.
 */
package com.velvevia.lvmobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coaching.CoachingActivity;
import com.velvevia.ccm.coaching.EmailCoachActivity;
import com.velvevia.ccm.coaching.EmailConfirmationFragment;
import com.velvevia.ccm.core.Conf;
import com.velvevia.ccm.core.WebViewActivity;
import com.velvevia.ccm.network.VelveviaUrls;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.rest.CoachEmailRoutes;
import com.velvevia.stubserver.rest.ProfileRoutes;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Coaching, signed in on the stand-in: email the coach with topics, the coaching screen's options. */
@RunWith(AppTestRunner.class)
public class CoachingTest {

    @Test
    public void emailToTheCoachWithATopicIsSentAndConfirmed() throws Exception {
        Member member = AppHost.signInOnLoginScreen("pat@example.com", "Walk-2-work");
        FragmentActivity email = (FragmentActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), EmailCoachActivity.class));
        email.findViewById(R.id.btn_choose_topics).performClick();
        // The one-element array lets the lambda keep the dialog it finds; the wait also needs the
        // dialog's view, since requireView throws before the view exists.
        DialogFragment[] topics = new DialogFragment[1];
        assertTrue(AppHost.waitFor(() -> (topics[0] = (DialogFragment) email.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentByTag("CoachingTopicsDialogFragment")) != null && topics[0].getView() != null));
        RecyclerView list = topics[0].requireView().findViewById(R.id.topic_list);
        // Index 1 is used both for the tapped row and for the resource array below, so the topic
        // label expected in the email is known.
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        topics[0].requireView().findViewById(R.id.save_btn).performClick();
        // The topic label is read from the coaching_topics array at the same index as the tapped
        // row.
        String topic = email.getResources().getStringArray(R.array.coaching_topics)[1];

        ((EditText) email.findViewById(R.id.member_message)).setText("Can we talk about snacks?");
        email.findViewById(R.id.btn_send).performClick();

        // The confirmation fragment replacing the form in the container shows that the send
        // finished.
        assertTrue(AppHost.waitFor(() -> email.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof EmailConfirmationFragment));
        assertEquals("pat@example.com", ((TextView) email.findViewById(R.id.member_email_id)).getText().toString());
        List<?> emails = CoachEmailRoutes.emails(member);
        // The last email recorded for the member is the one just sent; its text form is matched by
        // substring.
        String sent = emails.get(emails.size() - 1).toString();
        // A quote after the topic means the topic must end a JSON string value, not merely appear
        // inside a longer one.
        assertTrue(sent, sent.contains("\"message\":\"Can we talk about snacks?\"") && sent.contains(topic + "\""));
    }

    @Test
    public void coachingScreenAsksByEmailWithoutAProgramAndSchedulesASession() throws Exception {
        Member member = AppHost.signInOnLoginScreen("pat@example.com", "Walk-2-work");
        Activity coaching = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CoachingActivity.class));
        // Waits for the coaching layout to be in place before its sections are tapped.
        assertTrue(AppHost.waitFor(() -> coaching.findViewById(R.id.ask_question_section) != null));
        // A member with no active program is not eligible for chat: the question goes by email.
        coaching.findViewById(R.id.ask_question_section).performClick();
        assertNotNull(AppHost.await(EmailCoachActivity.class));
        // Finishing the email screen must bring the coaching screen back to the top before its
        // next section is tapped.
        AppHost.top().finish();
        assertTrue(AppHost.waitFor(() -> AppHost.top() == coaching));

        coaching.findViewById(R.id.schedule_session_section).performClick();
        WebViewActivity session = AppHost.await(WebViewActivity.class);
        // The web view screen must be opened with the configured coach session deep link as its
        // data.
        assertEquals(Conf.getCoachSessionDeepLink(), session.getIntent().getDataString());
        // The coach session page is the coaching site's page of the member's partner id from the stand-in.
        String page = VelveviaUrls.Coach.getUrl() + "/" + ProfileRoutes.partnerId(member, "PUBLIC") + "?";
        // String.valueOf turns a null last URL, before any page has loaded, into text, so
        // startsWith can be retried without throwing.
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(session.webView).getLastLoadedUrl()).startsWith(page)));
    }
}
