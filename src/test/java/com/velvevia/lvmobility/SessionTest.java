package com.velvevia.lvmobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.view.View;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.core.RuntimeManagerImpl;
import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.login.LoginActivity;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Tests of the session after sign-in (client migration, session expiry, forced upgrade), from the program's start. */
@RunWith(AppTestRunner.class)
public class SessionTest {

    @Test
    public void clientMigrationShowsTheStateTheServerReports() throws Exception {
        Activity login = SignInTest.start();
        SignInTest.signIn(login, "migrate@example.com", "Move-over-5");
        assertTrue(AppHost.waitFor(() -> login.findViewById(R.id.btn_migration_action) != null
                && login.findViewById(R.id.btn_migration_action).isClickable()));
        SignInTest.tap("Get the new app");
        assertTrue(AppHost.waitFor(() -> AppHost.outside != null));
        // In place of the browser: opening the migration page with the access code completes the move.
        HttpURLConnection page = (HttpURLConnection) new URL(AppHost.outside.getDataString()).openConnection();
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("has moved"));

        ChronicCare.INSTANCE.logout();
        Activity again = AppHost.launch(AppHost.launcherIntent());
        SignInTest.signIn(again, "migrate@example.com", "Move-over-5");
        String moved = again.getString(R.string.title_client_post_migration);
        assertTrue(AppHost.waitFor(() -> again.findViewById(R.id.migration_title) != null
                && moved.equals(SignInTest.text(again, R.id.migration_title))));
    }

    @Test
    public void backAfterTheBiometricSessionTimedOutClearsNotificationsAndAsksToSignIn() throws Exception {
        // This member has biometric sign-in on, so the app keeps a 15-minute security session.
        ChatTest.coachAnswersByPush(AppHost.signInOnLoginScreen("touch@example.com", "Finger-tip-6"));
        NotificationManager notifications = AppHost.top().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        AppHost.leave();
        // Sixteen minutes away: the app's clock is the JVM's (Robolectric's clock reaches only Android's classes),
        // so the last active time is set back through the app's own test hook.
        Field field = com.velvevia.ccm.core.Runtime.class.getDeclaredField("runtimeManager");
        field.setAccessible(true);
        RuntimeManagerImpl manager = (RuntimeManagerImpl) field.get(com.velvevia.ccm.core.Runtime.INSTANCE);
        manager.updateLastActiveTime(manager.getLastActiveSessionTime() - Duration.ofMinutes(16).toMillis());
        AppHost.comeBack();
        assertNotNull(AppHost.await(LoginActivity.class));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void forcedUpgradeAsksTheStoreFromTheLoginScreen() throws Exception {
        AppHost.signInOnLoginScreen("pat@example.com", "Walk-2-work");
        // What the app does when the remote config's minimum version is above its own (RuntimeManagerImpl.forceUpgrade).
        new ScreenDispatcher().startLoginActivity(true, EventsHelper.EventAttributeValues.forcedUpgrade.getAttributeName());
        LoginActivity login = AppHost.await(LoginActivity.class);
        assertNotNull(login);
        // AppUpdateManagerFactory's manager asks the Play Store, which is not on this host: the check fails and the
        // app stays on the login screen, offering the full sign-in form instead of the stored member's.
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND,
                ((InstallException) login.appUpdateInfoTask.getException()).getErrorCode());
        assertEquals(View.GONE, login.findViewById(R.id.not_you_btn).getVisibility());
        assertTrue(login.findViewById(R.id.login_email).isEnabled());
    }
}
