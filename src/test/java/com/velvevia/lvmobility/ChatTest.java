/*
 * Chat tests that sign a member in on the login screen, then drive the chat screens while seeding
 * and reading channel state through the stub server's ChatRoutes, whose classes live outside the
 * Robolectric sandbox. A typical test opens a channel as the member, has the coach post through
 * the server, and waits with AppHost.waitFor until the expected rows, dialogs, activities or
 * notifications appear. coachAnswersByPush registers a push token through the messaging service,
 * waits for the server to record it, then feeds each push payload the server returns back into
 * that service.
 */
package com.velvevia.lvmobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import com.velvevia.ccm.R;
import com.velvevia.ccm.chat.GroupChannelActivity;
import com.velvevia.ccm.chat.GroupChatActivity;
import com.velvevia.ccm.coaching.CoachingActivity;
import com.velvevia.ccm.coaching.CoachingFragment;
import com.velvevia.ccm.medopt.YourCareTest;
import com.velvevia.lvmobility.firebase.LVFirebaseMessagingService;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.rest.ChatRoutes;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Chat with the coach, signed in on the stand-in: the channel list, the one-to-one chat and a chat push message. */
@RunWith(AppTestRunner.class)
public class ChatTest {
    /**
     * The chat type is passed both to the server when the channel is opened and to the chat screen
     * as EXTRA_CHAT_TYPE, so both sides use the same one-to-one kind.
     */
    private static final String ONE_ON_ONE = "MEMBER_ONE_ON_ONE";

    private final Application app = RuntimeEnvironment.getApplication();

    private static String coachOf(String channelUrl) {
        // The coach is the channel member whose id starts with "coach-"; orElseThrow fails the
        // test if the server put no coach in the channel, instead of posting as nobody.
        return ChatRoutes.members(channelUrl).stream().filter(id -> id.startsWith("coach-")).findFirst().orElseThrow();
    }

    @Test
    public void channelListShowsTheCoachChatAndOpensIt() throws Exception {
        Member member = AppHost.signInOnLoginScreen("pat@example.com", "Walk-2-work");
        String url = ChatRoutes.openChannel(member, ONE_ON_ONE, "Can we talk about my readings?");
        ChatRoutes.postAs(coachOf(url), url, "Of course, Pat.");

        RecyclerView list = AppHost.launch(new Intent(app, GroupChannelActivity.class))
                .findViewById(R.id.recycler_group_channel_list);
        // The coach chat's row shows the coach's answer; tapping it opens that chat.
        View[] row = new View[1];
        // The one-element array lets the lambda keep the row it matched, since a lambda cannot
        // assign a local; once waitFor returns true, row[0] is the row whose texts include the
        // coach's answer.
        assertTrue(AppHost.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppHost.texts(row[0] = list.getChildAt(i)).contains("Of course, Pat.")) return true;
            }
            return false;
        }));
        // Only reached after the assertion above, so row[0] is the matching row and not just the
        // last child checked.
        row[0].performClick();

        // The opened chat must carry the same channel URL the server returned, under the
        // "groupChannelUrl" extra.
        assertEquals(url, AppHost.await(GroupChatActivity.class).getIntent().getStringExtra("groupChannelUrl"));
    }

    @Test
    public void chatWithTheCoachSendsAndReceives() throws Exception {
        Member member = AppHost.signInOnLoginScreen("pat@example.com", "Walk-2-work");
        String url = ChatRoutes.openChannel(member, ONE_ON_ONE, "My sugar is high after lunch.");
        // The server's message count right after opening is the baseline, so the adapter checks
        // below compare against server state instead of a fixed number.
        int before = ChatRoutes.texts(url).size();
        // The chat is launched straight from the channel URL and chat type, skipping the channel
        // list.
        FragmentActivity chat = (FragmentActivity) AppHost.launch(new Intent(app, GroupChatActivity.class)
                .putExtra("groupChannelUrl", url).putExtra("EXTRA_CHAT_TYPE", ONE_ON_ONE));
        RecyclerView messages = chat.findViewById(R.id.list_group_chat);
        // The awaiting-coach dialog is looked up by tag in this fragment's child fragment manager,
        // not in the activity's.
        Fragment screen = chat.getSupportFragmentManager().findFragmentById(R.id.container);
        // The first message pinged the coach, who has not answered yet.
        assertTrue(AppHost.waitFor(() -> messages.getAdapter().getItemCount() == before
                && screen.getChildFragmentManager().findFragmentByTag("AWAITING_COACH_DIALOG") != null));

        ((EditText) chat.findViewById(R.id.edit_group_chat_message)).setText("It was 190.");
        chat.findViewById(R.id.btn_group_chat_send).performClick();
        // The send is confirmed on the server's side, by the text showing up among the channel's
        // messages.
        assertTrue(AppHost.waitFor(() -> ChatRoutes.texts(url).contains("It was 190.")));

        // The answer is posted only on the server, so the screen has to pick it up by itself to
        // reach before + 2 rows.
        ChatRoutes.postAs(coachOf(url), url, "Let's look at what you ate.");
        // Each message is a row of its own: the member's (above) is on the screen with the coach's answer.
        assertTrue(AppHost.waitFor(() -> messages.getAdapter().getItemCount() == before + 2
                && messages.findViewHolderForAdapterPosition(1) != null));
    }

    @Test
    public void emptyChatLeadsToMemberSupport() throws Exception {
        // A member with an active program and no chat yet (no other test chats as devices@) asks the coach from the Me tab.
        AppHost.signInOnLoginScreen("devices@example.com", "Cuff-and-scale-16");
        // Opens the Me tab row through HomeTest's helper, which taps the row that the holder gives
        // this id.
        HomeTest.openMeRow(R.id.menu_contact_coach_container);
        CoachingActivity coaching = AppHost.await(CoachingActivity.class);
        // The pattern variable binds the fragment only when it is a CoachingFragment, so
        // eligibleForChat is read just in that case, together with the visible ask section.
        assertTrue(AppHost.waitFor(() -> HomeTest.currentTab(coaching) instanceof CoachingFragment shown
                && shown.eligibleForChat && coaching.findViewById(R.id.ask_question_section).isShown()));
        coaching.findViewById(R.id.ask_question_section).performClick();
        View support = AppHost.await(GroupChatActivity.class).findViewById(R.id.chat_empty_subtitle2);
        // The subtitle must be visible and show the resource's text before it is tapped.
        assertTrue(AppHost.waitFor(() -> support.isShown() && AppHost.texts(support).contains(app.getString(R.string.chat_empty_subtitle2))));
        support.performClick();
        String words = app.getString(R.string.member_support_alert_message);
        // The member support alert is recognised by its message text in the latest dialog.
        assertTrue(AppHost.waitFor(() -> YourCareTest.dialogReading(words) != null));
    }

    /** The member's token reaches the chat (its screen connects); the coach's answer comes by push. */
    static String coachAnswersByPush(Member member) throws Exception {
        // Opening the channel with a first message gives a channel with a coach for coachOf to
        // find.
        String url = ChatRoutes.openChannel(member, ONE_ON_ONE, "Are you there?");
        LVFirebaseMessagingService service = Robolectric.setupService(LVFirebaseMessagingService.class);
        // The token is built from the member id, so it can be matched in the server's token list
        // and used as the key for that member's pushes.
        service.onNewToken("fcm-" + member.id);
        // The channel list is launched so the chat connects, which is what the wait below expects
        // to make the server list the token.
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), GroupChannelActivity.class));
        assertTrue(AppHost.waitFor(() -> ChatRoutes.pushTokens(member).contains("fcm-" + member.id)));
        ChatRoutes.postAs(coachOf(url), url, "Yes, I am here.");
        // Each data map the server returns for the token is wrapped in a RemoteMessage and handed
        // to the service as if it came from Firebase.
        for (Map<String, String> data : ChatRoutes.takePushes("fcm-" + member.id)) {
            service.onMessageReceived(new RemoteMessage.Builder("coach@fcm.example").setData(data).build());
        }
        return url;
    }

    @Test
    public void chatPushMessageOpensTheChat() throws Exception {
        // The helper returns the channel URL so the chat opened by the notification can be checked
        // against it.
        String url = coachAnswersByPush(AppHost.signInOnLoginScreen("pat@example.com", "Walk-2-work"));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getNotification(124);
        assertNotNull(shown);
        assertEquals("Sam Lee: Yes, I am here.", shadowOf(shown).getContentText().toString());
        // Sending the notification's content intent stands for the member tapping it.
        shown.contentIntent.send();
        assertEquals(url, AppHost.await(GroupChatActivity.class).getIntent().getStringExtra("groupChannelUrl"));
    }
}
