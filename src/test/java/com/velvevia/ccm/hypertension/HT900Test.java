package com.velvevia.ccm.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.hypertension.ht900.HT900Activity;
import com.velvevia.ccm.hypertension.ht900.HT900CheckFragment;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.lvmobility.HomeTest;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.rest.BPRoutes;
import java.time.OffsetDateTime;
import java.util.List;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A check with the HT900, the cellular cuff whose readings reach the server through its own cloud. */
@RunWith(AppTestRunner.class)
public class HT900Test {

    /** The home challenge card's step-by-step check ends in a sync that brings the cuff's new reading onto the card. */
    @Test
    public void checkSyncsTheCuffsReadingFromTheServer() throws Exception {
        AppHost.startProcess();
        Members members = Members.get();
        Member member = members.byEmail("ht900@example.com");
        synchronized (BPRoutes.readings(member)) {
            BPRoutes.readings(member).clear();
        }
        // Yesterday's check, which the cuff's cloud has already handed to the server.
        assertTrue(BPRoutes.fromCuffCloud(member, 128, 82, 68, OffsetDateTime.now().minusDays(1)));
        AppHost.signIn("ht900@example.com");
        BPAlarmManager.setDailyAlarm(RuntimeEnvironment.getApplication(), DateTime.now().plusHours(1), true);

        RecyclerView feed = HomeTest.homeFeed();
        assertTrue(AppHost.waitFor(() -> feed.findViewById(R.id.htn_ch_card_action_button) != null));
        View card = (View) feed.findViewById(R.id.htn_ch_card_action_button).getParent();
        TextView goal = card.findViewById(R.id.card_goal);
        assertTrue(AppHost.waitFor(() -> "1 of 5 checks done".contentEquals(goal.getText())));

        card.findViewById(R.id.htn_ch_card_action_button).performClick();
        HT900Activity check = AppHost.await(HT900Activity.class);
        check.findViewById(R.id.txt_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        check.findViewById(R.id.txt_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(check.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HT900CheckFragment);

        // The member takes today's reading on the cuff, which sends it to its cloud; then Done.
        assertTrue(BPRoutes.fromCuffCloud(member, 138, 86, 72, OffsetDateTime.now().minusMinutes(1)));
        check.findViewById(R.id.txt_next).performClick();
        assertTrue(check.isFinishing());

        assertTrue(AppHost.waitFor(() -> "2 of 5 checks done".contentEquals(
                ((TextView) ((View) feed.findViewById(R.id.htn_ch_card_action_button).getParent())
                        .findViewById(R.id.card_goal)).getText())));
        TextView value = ((View) feed.findViewById(R.id.htn_ch_card_action_button).getParent()).findViewById(R.id.bp_value);
        assertTrue(String.valueOf(value.getText()), String.valueOf(value.getText()).startsWith("138/86"));

        // The card opens the metrics: the cuff's chart with its legend, and no empty state under it.
        feed.findViewById(R.id.htn_challenge_view).performClick();
        Activity metrics = AppHost.await(BPMetricActivity.class);
        assertTrue(AppHost.waitFor(() -> metrics.findViewById(R.id.txt_empty_state_action) != null
                && !metrics.findViewById(R.id.txt_empty_state_action).isShown()));
        assertEquals(List.of("Diastolic", "Systolic"), AppHost.texts(metrics.findViewById(R.id.chart_legend)));
    }
}
