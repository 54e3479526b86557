package com.velvevia.lvmobility;

import static org.junit.Assert.assertEquals;

import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.api.ChronicCareConfig;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ProcessStartTest {

    @Test
    public void processStartInitialisesChronicCareWithTheShellsConfig() throws Exception {
        AppHost.startProcess();

        ChronicCareConfig config = ChronicCare.INSTANCE.getChronicCareConfig();
        // The keys come from the native key bridge (its stand-in reads stubs/native/keys.properties).
        assertEquals("local-chat-app-id", config.getSendbirdApiKey());
        assertEquals("local-mixpanel-token", config.getMixpanelToken());
        assertEquals(R.menu.bottom_nav_bar, config.getBottomNavBarConfig().getMenuResId());
    }
}
