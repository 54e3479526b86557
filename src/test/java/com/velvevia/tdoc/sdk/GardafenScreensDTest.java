package com.velvevia.tdoc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.Gardafen;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.controllers.MessageRoomViewController;
import com.gardafen.members.sdk.controllers.healthassistant.HealthAssistantViewController;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.views.chat.MessagingSendButton;
import com.velvevia.ccm.medopt.MedOptFeatureVelvevia;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Members;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The virtual-care SDK's screens of group 7, messages (issue 15): each view controller renders from a screen that the
 * stand-in serves, reached from the SDK's dashboard route by the url action of the screen before it; a live chat's
 * messages come through the SDK's PubNub client subscribed on the stand-in.
 */
@RunWith(AppTestRunner.class)
public class GardafenScreensDTest {
    private Gardafen sdk;
    private MainActivity main;

    @Before
    public void signInAndOpenTheDashboard() throws Exception {
        Gardafen.instance = null;
        GardafenAPI.instance = null;
        GardafenAPI.tasBaseUrl = null;
        ApiInstance.gardafenAPI = null;
        ApiInstance.currentUser = null;
        ApiInstance.activityHelper = null;
        MainActivity.mainActivity = null;
        java.lang.reflect.Field module = GardafenSDKModule.class.getDeclaredField("gardafenSDK");
        module.setAccessible(true);
        module.set(null, null);
        AppHost.startProcess();
        MedOptFeatureVelvevia.INSTANCE.initiate(RuntimeEnvironment.getApplication());
        sdk = Gardafen.getInstance(RuntimeEnvironment.getApplication());
        GardafenSDKModule.INSTANCE.authenticate(Members.get().issue("gardafen.sso", Members.get().byId("m-1020"), 600));
        assertTrue(AppHost.waitFor(() -> Gardafen.isLoggedIn()
                && sdk.getRegistrationStatus() == Gardafen.TDRegistrationStatus.TDRegistrationStatusRegistered));
        String[] result = new String[1];
        sdk.dashboard(new Gardafen.OnCompleteListener() {
            @Override public void onSuccess() {
                result[0] = "ok";
            }

            @Override public void onFailure(int code, String message) {
                result[0] = code + " " + message;
            }
        });
        main = AppHost.await(MainActivity.class);
        assertNotNull(main);
        assertEquals("ok", result[0]);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private List<String> shown() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return texts(main.getWindow().getDecorView());
    }

    /** Runs a url action from the dashboard (as its buttons do) and waits for the served screen's controller. */
    private <T extends BaseViewController> T open(String path, Class<T> controller) throws Exception {
        while (main.navigationController.getScreensCount() > 1) main.navigationController.popScreen(false, false, null);
        BaseViewController home = main.navigationController.getTopController();
        Action action = new Action();
        action.type = "url";
        action.value = path;
        home.handleAction(action, null);
        assertTrue(path, AppHost.waitFor(() -> main.navigationController.getTopController() != home
                && controller.isInstance(main.navigationController.getTopController())));
        return controller.cast(main.navigationController.getTopController());
    }

    /** Opens each screen and checks that its controller shows it, filled in for the member. */
    private void openEach(String[][] screens) throws Exception {
        for (String[] screen : screens) {
            @SuppressWarnings("unchecked") Class<? extends BaseViewController> type =
                    (Class<? extends BaseViewController>) Class.forName("com.gardafen.members.sdk.controllers." + screen[1]);
            open(screen[0], type);
            List<String> texts = shown();
            assertTrue(screen[1] + " " + texts, texts.contains(screen[2] + " for Dana Ito"));
        }
    }

    @Test
    public void group7_messages() throws Exception {
        openEach(new String[][] {
            {"/screens/sdk/messages/list", "MessageCenterListViewController", "Message center"},
            {"/screens/sdk/messages/detail", "MessageCenterDetailViewController", "Message"},
            {"/screens/sdk/messages/reply", "MessageCenterReplyViewController", "Reply"},
            {"/screens/sdk/messages/chat_bar", "ChatBarViewController", "Chat"},
            {"/screens/sdk/messages/chat", "ChatViewController", "Chat with us"},
        });
        // A message room shows the room's messages as the server keeps them.
        open("/screens/sdk/message_center/message_room?message_room_id=320", MessageRoomViewController.class);
        assertTrue(AppHost.waitFor(() -> shown().contains("Care team: Hello Dana, how are you feeling today?")));

        // The health assistant's room with a live agent: what the member writes comes back on the room's PubNub
        // channel, read through the server's decrypt call.
        HealthAssistantViewController assistant =
                open("/screens/sdk/messages/assistant?message_room_id=321", HealthAssistantViewController.class);
        List<String> texts = shown();
        assertTrue(texts.toString(), texts.contains("Health assistant for Dana Ito") && texts.contains("Care advocate: Hi Dana, I am here to help."));
        assertTrue(assistant.getLiveAgentHandler().isLiveSessionCreated());
        assistant.getChatPrompt().editText.setText("When is my next visit?");
        first(assistant.getChatPrompt(), MessagingSendButton.class).performClick();
        assertTrue(AppHost.waitFor(() -> shown().contains("Dana: When is my next visit?")));
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
