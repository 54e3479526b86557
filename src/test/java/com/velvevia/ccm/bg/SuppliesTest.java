package com.velvevia.ccm.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.lvmobility.HomeTest;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.rest.BGRoutes;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The BG dashboard's supplies reorder. */
@RunWith(AppTestRunner.class)
public class SuppliesTest {

    /** The last dialog the member answered. */
    private static Dialog answered;

    /** The next dialog the dashboard shows, once it is up: its message, after which the member taps its first button. */
    private static String answerDialog(NavController nav) throws Exception {
        assertTrue(AppHost.waitFor(() -> nav.getCurrentDestination().getId() == R.id.alert_dialog
                && ShadowDialog.getLatestDialog() != answered && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        answered = dialog;
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** Taps the order-supplies card, confirms the shipping address shown, and returns the order's status message. */
    private static String orderStrips(Activity shown, String address) throws Exception {
        NavController nav = Navigation.findNavController(shown, R.id.bg_metrics_fragment);
        RecyclerView list = shown.findViewById(R.id.list);
        assertTrue(AppHost.waitFor(() -> nav.getCurrentDestination().getId() == R.id.base_bg_metrics_screen));
        View card = HomeTest.scrollTo(list, R.id.bg_feed_order_supplies_container);
        // The card's binding attaches its click listener on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        answered = ShadowDialog.getLatestDialog();
        card.performClick();

        String confirm = answerDialog(nav);
        assertTrue(confirm, confirm.contains(address));
        return answerDialog(nav);
    }

    /**
     * From the dashboard the member confirms the address the stand-in holds and orders test strips; the
     * order is kept, and the next order is refused as pending.
     */
    @Test
    public void orderedStripsAreKeptAndTheNextOrderIsPending() throws Exception {
        AppHost.startProcess();
        Member member = AppHost.signIn("supplies@example.com", ProgramName.DIABETES);
        synchronized (BGRoutes.orders(member)) {
            BGRoutes.orders(member).clear();
        }
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGMetricsActivity.class));

        assertEquals(shown.getString(R.string.LVStripReorder_SuccessfulOrder_Message), orderStrips(shown, "21 Meter Lane"));
        assertEquals(1, BGRoutes.orders(member).size());
        assertEquals(shown.getString(R.string.LVStripReorder_PendingOrder_Message), orderStrips(shown, "21 Meter Lane"));
        assertEquals(1, BGRoutes.orders(member).size());
    }

    /** The address to confirm is the one the stand-in holds when the member orders, also after it changed. */
    @Test
    public void theAddressToConfirmIsTheOneTheStandInHoldsNow() throws Exception {
        AppHost.startProcess();
        Member member = AppHost.signIn("supplies@example.com", ProgramName.DIABETES);
        synchronized (BGRoutes.orders(member)) {
            BGRoutes.orders(member).clear();
        }
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGMetricsActivity.class));
        orderStrips(shown, "21 Meter Lane");
        try {
            moveTo(member, "7 Strip Street");
            assertEquals(shown.getString(R.string.LVStripReorder_PendingOrder_Message), orderStrips(shown, "7 Strip Street"));
        } finally {
            moveTo(member, "21 Meter Lane");
        }
    }

    /** Changes the first address line of the member's account on the stand-in (its JSON is the server's own Gson's). */
    private static void moveTo(Member member, String line1) throws Exception {
        Object account = Member.class.getField("account").get(member);
        Object address = account.getClass().getMethod("getAsJsonObject", String.class).invoke(account, "address");
        address.getClass().getMethod("addProperty", String.class, String.class).invoke(address, "addressLine1", line1);
    }
}
