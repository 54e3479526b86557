/*
 * Follows the blood-pressure challenge onto the member's screens after BPTest.signInWithReadings
 * signs a member in with some of the five daily checks. One test reads the home feed's challenge
 * card and follows its button into HTNActivity in challenge mode. The other opens the summary
 * report from the Me menu and follows its first row to BPReportActivity.
 */
package com.velvevia.ccm.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.hypertension.BPReportActivity;
import com.velvevia.ccm.hypertension.BPTest;
import com.velvevia.ccm.hypertension.HTNMode;
import com.velvevia.ccm.hypertension.htn.HTNActivity;
import com.velvevia.ccm.report.SummaryReportActivity;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.HomeTest;
import com.velvevia.lvmobility.AppTestRunner;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The blood-pressure challenge on the stand-in, from the program's start with a signed-in member. */
@RunWith(AppTestRunner.class)
public class ChallengeTest {

    /** The home feed's challenge card shows the stand-in's count of checks, and its button opens today's check. */
    @Test
    public void challengeCardShowsTheChecksDoneAndOpensTheNextCheck() throws Exception {
        // Arrays.copyOf with length 2 keeps the first two of the five days' readings, so the card
        // should count 2 of 5.
        BPTest.signInWithReadings(Arrays.copyOf(BPTest.FIVE_DAYS, 2));
        RecyclerView feed = HomeTest.homeFeed();
        // The button's parent is taken as the card, and card_goal is looked up inside it.
        View card = (View) HomeTest.scrollTo(feed, R.id.htn_ch_card_action_button).getParent();
        assertEquals("2 of 5 checks done", ((TextView) card.findViewById(R.id.card_goal)).getText().toString());

        card.findViewById(R.id.htn_ch_card_action_button).performClick();
        HTNActivity check = AppHost.await(HTNActivity.class);
        assertNotNull(check);
        assertEquals(HTNMode.CHALLENGE, check.getIntent().getSerializableExtra(HTNActivity.EXTRA_HTN_MODE));
    }

    /** Once the stand-in counts all five checks, the summary report (ChallengeViewModel) offers the challenge's report. */
    @Test
    public void finishedChallengeAddsItsReportToTheSummary() throws Exception {
        BPTest.signInWithReadings(BPTest.FIVE_DAYS);
        HomeTest.openMeRow(R.id.menu_summary_report_container);
        SummaryReportActivity report = AppHost.await(SummaryReportActivity.class);
        RecyclerView list = report.findViewById(R.id.summary_report_list);
        // The test waits for the list to show exactly two rows, the first being the finished
        // challenge's report.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2));
        TextView title = list.getChildAt(0).findViewById(R.id.section_title);
        assertEquals(report.getString(R.string.personalized_report_title), title.getText().toString());

        list.getChildAt(0).performClick();
        assertNotNull(AppHost.await(BPReportActivity.class));
    }
}
