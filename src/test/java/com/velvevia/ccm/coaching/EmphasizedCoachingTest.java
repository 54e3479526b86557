/*
 * Drives the coaching screens through Robolectric against the stub server. coaching() signs a
 * member in and launches CoachingActivity, and each test then polls with AppHost.waitFor until the
 * asynchronously loaded views are in the state it needs before it taps or reads them. One member
 * is eligible only for chat. The other has emphasized coaching, whose home, goals, past sessions
 * and session detail are reached by tapping through and checked through the current tab's
 * fragment. The last test edits the stub server's session record by reflection and puts it back in
 * finally.
 */
package com.velvevia.ccm.coaching;

import static com.velvevia.lvmobility.HomeTest.currentTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.chat.GroupChatActivity;
import com.velvevia.ccm.coaching.emphasizedcoaching.CoachingGoalsFragment;
import com.velvevia.ccm.coaching.emphasizedcoaching.SessionDetailFragment;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.grpc.CoachingSessionService;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Coaching signed in on the stand-in: asking the coach by chat, and emphasized coaching (a prediabetes member). */
@RunWith(AppTestRunner.class)
public class EmphasizedCoachingTest {

    /** The member, signed in on the login screen, on the coaching screen. */
    private static FragmentActivity coaching(String email, String password) throws Exception {
        // Sign-in comes before the launch, so the coaching activity opens for this member; the
        // cast lets tests reach the support fragment manager and currentTab.
        AppHost.signInOnLoginScreen(email, password);
        return (FragmentActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CoachingActivity.class));
    }

    @Test
    public void askByChatStartsTheMembersFirstChatWithNoError() throws Exception {
        // An active (weight) program makes the member eligible for chat, without emphasized coaching; no chat yet.
        FragmentActivity coaching = coaching("care@example.com", "Care-plan-7");
        // Type and flag are checked in one poll, so the flag is read only after instanceof has
        // confirmed the cast.
        assertTrue(AppHost.waitFor(() -> currentTab(coaching) instanceof CoachingFragment
                && ((CoachingFragment) currentTab(coaching)).eligibleForChat));

        coaching.findViewById(R.id.ask_question_section).performClick();
        // Tapping the ask section starts GroupChatActivity, and await hands back that started
        // activity.
        GroupChatActivity chat = AppHost.await(GroupChatActivity.class);
        ((EditText) chat.findViewById(R.id.edit_group_chat_message)).setText("Hello coach.");
        chat.findViewById(R.id.btn_group_chat_send).performClick();
        RecyclerView messages = chat.findViewById(R.id.list_group_chat);
        // Exactly one item means the sent message is the only one, which also shows the member had
        // no earlier chat messages.
        assertTrue(AppHost.waitFor(() -> messages.getAdapter().getItemCount() == 1));
        // The chat screen's error dialog is looked up by the ERROR_DIALOG tag among the container
        // fragment's children; null means sending raised none.
        assertNull(chat.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentByTag("ERROR_DIALOG"));
    }

    @Test
    public void viewGoalsShowsTheMembersCurrentAndCompletedGoals() throws Exception {
        FragmentActivity coaching = coaching("dpp@example.com", "Pre-vent-15");
        TextView viewGoals = coaching.findViewById(R.id.txt_view_goals);
        // The goals link is polled until shown, since the screen fills in after loading.
        assertTrue(AppHost.waitFor(viewGoals::isShown));
        assertEquals("View goals", viewGoals.getText().toString());
        viewGoals.performClick();

        assertTrue(AppHost.waitFor(() -> currentTab(coaching) instanceof CoachingGoalsFragment));
        RecyclerView goals = currentTab(coaching).requireView().findViewById(R.id.list);
        // texts gathers every row's text, and containsAll ignores order, so only the section
        // headers and goals need to be present.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(goals).containsAll(List.of("Current goals",
                "Half a plate of vegetables", "Completed goals", "Take the stairs at work"))));
    }

    @Test
    public void emphasizedCoachingShowsTheCoachAndPastSessionsWithTheirDetails() throws Exception {
        FragmentActivity coaching = coaching("dpp@example.com", "Pre-vent-15");
        // The assigned coach (DppCoachingService) and the three latest sessions with a link to all of them.
        assertTrue(AppHost.waitFor(() -> currentTab(coaching) instanceof EmphasizedCoachingFragment
                && "Message Robin".equals(((TextView) coaching.findViewById(R.id.assigned_state_container)
                        .findViewById(R.id.message_coach_container)).getText().toString())));
        // Four rows are the three sessions plus the link. Waiting also for a view holder at
        // position 3 means the link row is laid out and can be clicked.
        RecyclerView recent = coaching.findViewById(R.id.past_sessions_list);
        assertTrue(AppHost.waitFor(() -> recent.getAdapter().getItemCount() == 4
                && recent.findViewHolderForAdapterPosition(3) != null));
        assertTrue(AppHost.texts(recent.findViewHolderForAdapterPosition(0).itemView).contains("Sleep and stress"));
        recent.findViewHolderForAdapterPosition(3).itemView.performClick();

        assertTrue(AppHost.waitFor(() -> currentTab(coaching) instanceof PastSessionsFragment));
        RecyclerView all = currentTab(coaching).requireView().findViewById(R.id.list);
        assertTrue(AppHost.waitFor(() -> all.getAdapter().getItemCount() == 4 && all.findViewHolderForAdapterPosition(3) != null));
        // Row 1 of the full list is the session whose detail is opened.
        View eatingWell = all.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(AppHost.texts(eatingWell).contains("Eating well"));
        // A second tap within 800 ms of the last one counts as the same tap (handleOnClickListener): the member reads first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        eatingWell.performClick();

        assertTrue(AppHost.waitFor(() -> currentTab(coaching) instanceof SessionDetailFragment));
        RecyclerView detail = currentTab(coaching).requireView().findViewById(R.id.list);
        assertTrue(AppHost.waitFor(() -> detail.getChildCount() > 0));
        List<String> shown = AppHost.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("Reading labels", "Portion sizes",
                "Half a plate of vegetables", "Take the stairs at work")));
        // Rows beyond the screen are not bound, so the list scrolls to its last item and the
        // looper runs a layout pass before the session title and coach name are read.
        detail.scrollToPosition(detail.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(List.of("Eating well", "Robin Hart")));
    }

    @Test
    public void aSessionThatCanNotBeLoadedShowsTheErrorDialog() throws Exception {
        FragmentActivity coaching = coaching("dpp@example.com", "Pre-vent-15");
        Member member = Members.get().byEmail("dpp@example.com");
        // Also waits for a non-null adapter, because the next step calls getItemCount on it.
        assertTrue(AppHost.waitFor(() -> currentTab(coaching) instanceof EmphasizedCoachingFragment && currentTab(coaching).getView() != null
                && ((RecyclerView) coaching.findViewById(R.id.past_sessions_list)).getAdapter() != null));
        RecyclerView recent = coaching.findViewById(R.id.past_sessions_list);
        assertTrue(AppHost.waitFor(() -> recent.getAdapter().getItemCount() == 4 && recent.findViewHolderForAdapterPosition(0) != null));
        // The back end no longer has the latest session, and this device has not kept its details.
        // (The server's Gson types are the host's, not the sandbox's: reached by reflection, as in WeightTest.)
        Object record = CoachingSessionService.class.getMethod("coaching", Member.class).invoke(null, member);
        Object sessions = record.getClass().getMethod("getAsJsonArray", String.class).invoke(record, "sessions");
        int count = (int) sessions.getClass().getMethod("size").invoke(sessions);
        // The array's last element is removed and kept, so row 0, the newest session, has no
        // server record to load.
        Object latest = sessions.getClass().getMethod("remove", int.class).invoke(sessions, count - 1);
        try {
            recent.findViewHolderForAdapterPosition(0).itemView.performClick();
            NavHostFragment host = (NavHostFragment) coaching.getSupportFragmentManager().findFragmentById(R.id.container);
            // The NavController's destination turning to info_dialog shows that the error dialog
            // opened.
            assertTrue(AppHost.waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.info_dialog));
            // The last child fragment is taken as the dialog, and its window's views must contain
            // the past-session error message.
            assertTrue(AppHost.texts(((DialogFragment) host.getChildFragmentManager().getFragments()
                    .get(host.getChildFragmentManager().getFragments().size() - 1)).requireDialog().getWindow().getDecorView())
                    .contains(coaching.getString(R.string.past_session_error_message)));
        } finally {
            // getMethod matches exact parameter types, so add is looked up with the removed
            // element's superclass. Running in finally restores the record for later tests even
            // when an assertion fails.
            sessions.getClass().getMethod("add", latest.getClass().getSuperclass()).invoke(sessions, latest);
        }
    }
}
