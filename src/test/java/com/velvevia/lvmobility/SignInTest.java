/*
 * Runs the app's sign-in flows under Robolectric. Each test starts a fresh process at the launcher
 * screen, types into the login form, taps controls by the words they show, and waits through
 * AppHost for the next screen. Members and UserAuthRoutes supply the accounts and record what the
 * server sends (MFA codes, reset emails, push tokens), so a test can read a code back and type it
 * in. The static helpers at the end are shared with SessionTest, and signIn expects a screen that
 * already shows the login form.
 */
package com.velvevia.lvmobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import androidx.navigation.Navigation;
import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.core.MainActivity;
import com.velvevia.ccm.core.Runtime;
import com.velvevia.ccm.food.FoodLogTest;
import com.velvevia.ccm.medopt.YourCareTest;
import com.velvevia.ccm.login.LoginActivity;
import com.velvevia.ccm.login.LoginFragmentDirections;
import com.velvevia.ccm.mfa.MFAErrorActivity;
import com.velvevia.ccm.mfa.MFAErrorCodes;
import com.velvevia.ccm.mfa.MFAPinActivity;
import com.velvevia.ccm.password.ResetPasswordActivity;
import com.velvevia.ccm.password.ResetPasswordEmailSentActivity;
import com.velvevia.ccm.user.User;
import com.velvevia.ccm.utils.LocaleManager;
import com.velvevia.ccm.utils.SecureKeystoreHelper;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.rest.UserAuthRoutes;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Tests of signing in, each from the program's start (launcher intent, signed out) against the stand-in server. */
@RunWith(AppTestRunner.class)
public class SignInTest {

    @Test
    public void emailAndPasswordSignInReachesHome() throws Exception {
        // start() gives a new process with no stored member, so the login form appears without any
        // remembered account.
        Activity login = start();
        // A first-time user is offered neither "Not you?" nor the fingerprint button.
        assertEquals(View.GONE, login.findViewById(R.id.not_you_btn).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.fingerprint_tap).getVisibility());
        // The password field must mask what is typed.
        assertTrue(((TextView) login.findViewById(R.id.login_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // The email field, password field, forgot-password link and sign-in button must stand top
        // to bottom in that order.
        readsInOrder(login, R.id.login_email, R.id.login_password, R.id.forgot_password_label, R.id.login_done);

        // An empty password is rejected at once: the next assertion does not wait, so the message
        // must be set during the click itself.
        signIn(login, "pat@example.com", "");
        assertEquals(login.getString(R.string.login_failed_empty_message), text(login, R.id.error_msg));

        signIn(login, "pat@example.com", "not-my-password");
        String wrong = login.getString(R.string.login_failed_message);
        // A wrong password needs a server reply, so the message is polled until it appears.
        assertTrue(AppHost.waitFor(() -> wrong.equals(text(login, R.id.error_msg))));

        // The third attempt on the same screen uses the correct password and leads to the home
        // screen.
        signIn(login, "pat@example.com", "Walk-2-work");
        assertNotNull(AppHost.await(MainActivity.class));
        assertTrue(User.INSTANCE.isLoggedOn());
    }

    @Test
    public void mfaSignInWithTheCodeTheServerSent() throws Exception {
        // mfaPin returns only after the app holds the challenge, so the code read below is the one
        // this sign-in produced.
        MFAPinActivity pin = mfaPin(start());
        // The code goes to the preferred contact point (SMS).
        List<String> outbox = UserAuthRoutes.outbox(Members.get().byEmail("mfa@example.com"));
        // The newest message is last in the member's outbox.
        String sent = outbox.get(outbox.size() - 1);
        assertTrue(sent, sent.startsWith("To (555) 010-4242"));
        // The code is the six digits at the very end of the message, which the $ anchor enforces.
        Matcher code = Pattern.compile("(\\d{6})$").matcher(sent);
        assertTrue(code.find());
        assertTrue(AppHost.texts(pin).contains("Verify your identity"));
        tap("Contact member support");
        // opened() compares the action and the data string of the intent the app sent out, joined
        // by a single space.
        opened(Intent.ACTION_DIAL + " tel:18005550100");
        ((TextView) pin.findViewById(R.id.pinViewEditext)).setText(code.group(1));
        // Typing the six digits into the PIN field submits them with no tap, and a correct code
        // reaches home.
        assertNotNull(AppHost.await(MainActivity.class));
    }

    @Test
    public void mfaErrorsReachTheErrorScreen() throws Exception {
        // A member with no contact point never gets a PIN screen and goes straight to the error
        // screen, whose intent carries the error name.
        signIn(start(), "nocontact@example.com", "No-contact-7");
        MFAErrorActivity error = AppHost.await(MFAErrorActivity.class);
        assertEquals(MFAErrorCodes.MFAErrors.errorNoContactPoints.getErrorName(), error.getIntent().getStringExtra("errorType"));
        readsInOrder(error, R.id.mfaErrorHeader, R.id.contactMemberSupport);
        tap("Contact member support");
        opened(Intent.ACTION_DIAL + " tel:18005550100");

        // The second half relaunches in the same process and has the MFA member sign in again.
        MFAPinActivity pin = mfaPin(AppHost.launch(AppHost.launcherIntent()));
        TextView pinView = pin.findViewById(R.id.pinViewEditext);
        // Up to three wrong codes are entered, stopping early once the PIN screen leaves the top.
        // Each wait lets the field empty after a rejected code, and its result is not checked.
        for (int i = 0; i < 3 && AppHost.top() == pin; i++) {
            AppHost.waitFor(() -> pinView.getText().length() == 0);
            pinView.setText("000000");
        }
        error = AppHost.await(MFAErrorActivity.class);
        // After repeated wrong codes the server's rate limit is expected to show as its own error
        // type.
        assertEquals(MFAErrorCodes.MFAErrors.rateLimitError.getErrorName(), error.getIntent().getStringExtra("errorType"));
    }

    @Test
    public void lapsedMfaCodeAsksToSignInAgain() throws Exception {
        TextView pinView = mfaPin(start()).findViewById(R.id.pinViewEditext);
        // The member's server sessions are revoked before the code goes in, so verifying it fails
        // and the app offers a fresh sign-in.
        Members.get().revokeAll(Members.get().byEmail("mfa@example.com"));
        pinView.setText("000000");
        assertTrue(AppHost.waitFor(() -> YourCareTest.dialogReading("Sign in again") != null));
        FoodLogTest.click(YourCareTest.dialogReading("Sign in again"), "Sign in again");
        assertNotNull(AppHost.await(LoginActivity.class));
    }

    @Test
    public void resetPasswordSendsTheResetEmail() throws Exception {
        start();
        tap("Forgot password?");
        ResetPasswordActivity reset = AppHost.await(ResetPasswordActivity.class);
        readsInOrder(reset, R.id.login_email, R.id.login_birthday, R.id.request_password);
        ((TextView) reset.findViewById(R.id.login_email)).setText("pat@example.com");
        // DatePickerDialog months start at zero, so this sets 31 January 1970.
        reset.getDate().onDateSet(null, 1970, 0, 31);
        tap("Send reset link");
        readsInOrder(AppHost.await(ResetPasswordEmailSentActivity.class), R.id.reset_sent_title, R.id.back_btn);
        tap("Didn't get the email? Call member support");
        // This link sends ACTION_VIEW with a hyphenated number, unlike the dial intent of the MFA
        // screens.
        opened(Intent.ACTION_VIEW + " tel:1-800-555-0100");
        List<String> outbox = UserAuthRoutes.outbox(Members.get().byEmail("pat@example.com"));
        assertTrue(outbox.get(outbox.size() - 1).contains("reset your password"));
        tap("Back to sign in");
        assertNotNull(AppHost.await(LoginActivity.class));
    }

    @Test
    public void organizationSignInThroughThePartnersPage() throws Exception {
        Activity login = start();
        assertTrue(AppHost.waitFor(() -> login.findViewById(R.id.gardafen_login_btn).isShown()));
        login.findViewById(R.id.gardafen_login_btn).performClick();
        assertTrue(AppHost.waitFor(() -> login.findViewById(R.id.webview) != null));
        WebView web = login.findViewById(R.id.webview);
        // The partner page's URL is kept so its form can be posted directly below.
        String page = shadowOf(web).getLastLoadedUrl();
        // A picture on the page fails to load (host not found); the page stays for the sign-in.
        WebResourceRequest picture = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false); // isForMainFrame: false
        // The proxy answers false to every method, so isForMainFrame reads false and the error
        // counts as a failed subresource, not a failed page.
        shadowOf(web).getWebViewClient().onReceivedError(web, picture, new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // The error must leave the web view showing rather than replacing it.
        assertTrue(AppHost.waitFor(web::isShown));

        // In place of the WebView: the partner's page posts the form and redirects.
        String redirect = AppHost.postForm(page, "email=pat%40example.com&password=Walk-2-work");
        // Returning true means the app's client takes the redirect and finishes the sign-in itself
        // instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));

        assertNotNull(AppHost.await(MainActivity.class));
        assertTrue(User.INSTANCE.isLoggedOn());
    }

    @Test
    public void hostAppCallsReachTheAppAndSignOutShowsLoginOnTheNextStart() throws Exception {
        AppHost.signInOnLoginScreen("pat@example.com", "Walk-2-work");
        // A new push token reaches the server for the signed-in member.
        ChronicCare.INSTANCE.updateFirebaseToken("push-token-1");
        // The token is sent asynchronously, so the test polls the server's per-member token map
        // for it among the values.
        assertTrue(AppHost.waitFor(() -> UserAuthRoutes.firebaseTokens(Members.get().byEmail("pat@example.com"))
                .containsValue("push-token-1")));
        // A token the host hands over replaces the app's own.
        ChronicCare.INSTANCE.setAuthToken("host-token", 1799L);
        // The access token is replaced at once.
        assertEquals("host-token", User.INSTANCE.getAccessToken());
        ChronicCare.INSTANCE.updateLocale(Locale.FRANCE);
        // The locale the host sets is the one the app reports for its context.
        assertEquals(Locale.FRANCE, LocaleManager.INSTANCE.getCurrentLocale(ChronicCare.INSTANCE.getAppContext()));
        ChronicCare.INSTANCE.logout();
        assertTrue(!User.INSTANCE.isLoggedOn());
        // Signing out, then restarting the process, must give a launch that opens the login
        // screen, not home.
        AppHost.restartProcess();
        assertEquals(LoginActivity.class, AppHost.launch(AppHost.launcherIntent()).getClass());
    }

    @Test
    public void regionAndLanguageChangeTheLoginScreensTexts() throws Exception {
        Activity login = start();
        // No control opens the region list (the toolbar stays hidden): the login graph's global action does.
        assertFalse(login.findViewById(R.id.locale_toolbar).isShown());
        // The region list is opened through the login graph's directions because no visible
        // control reaches it.
        Navigation.findNavController(login, R.id.login_fragment).navigate(LoginFragmentDirections.regionList());
        tap("United States");
        tap("Español - Spanish");
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.action_button1);
        // The confirm button's text colour must differ from its background tint, or its label
        // would not stand out.
        assertNotEquals(confirm.getBackgroundTintList().getDefaultColor(), confirm.getCurrentTextColor());
        FoodLogTest.click(confirm.getRootView(), "Confirm");
        // The login screen comes back in the chosen locale (values-es).
        tap("Iniciar sesión");
        // The language comes from the Spanish choice and the country from United States, giving
        // es-US.
        assertEquals(new Locale("es", "US"), LocaleManager.INSTANCE.getCurrentLocale(ChronicCare.INSTANCE.getAppContext()));
    }

    @Test
    public void fingerprintEnrolmentThenSignInWithTheFingerprint() throws Exception {
        // The device: a fingerprint sensor with one finger enrolled; USE_FINGERPRINT granted at install.
        Application app = RuntimeEnvironment.getApplication();
        // The shadow lets the test stand in for the sensor: report hardware, enrolled fingers and
        // successful touches.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);

        // The stand-in allows this member fingerprint sign-in: confirm, terms, the sensor's dialog, enabled.
        signIn(start(), "touch@example.com", "Finger-tip-6");
        tap("Turn on fingerprint");
        tap("Accept");
        assertTrue(AppHost.waitFor(() -> YourCareTest.dialogReading("Touch the fingerprint sensor") != null));
        // The sensor reports a matching finger, and the main looper is then run forward a second
        // so delayed UI work completes before Done is tapped.
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap("Done");
        assertNotNull(AppHost.await(MainActivity.class));
        // The member's data, opt-in included, is stored encrypted with the key store's key.
        String stored = Runtime.INSTANCE.getSettings().getString("USER_DATA", null);
        // The stored member data decrypts with the key store helper to JSON that records the
        // opt-in.
        assertTrue(new SecureKeystoreHelper().decryptData(stored).contains("\"userOptIn\":true"));

        // A cold start holds no security session: one login screen (singleTop) opens the sensor's dialog, which signs in
        // with the stored refresh token.
        String token = User.INSTANCE.getAccessToken();
        AppHost.restartProcess();
        Activity login = AppHost.launch(AppHost.launcherIntent());
        // Exactly one login screen may be open, so a second launch must not stack another.
        assertEquals(1, AppHost.screens().stream().filter(LoginActivity.class::isInstance).count());
        assertTrue(login.findViewById(R.id.fingerprint_tap).isShown());
        sensor.authenticationSucceeds();
        assertNotNull(AppHost.await(MainActivity.class));
        // Signing in with the fingerprint uses the stored refresh token, so the access token
        // eventually differs from the one held before the restart.
        assertTrue(AppHost.waitFor(() -> !token.equals(User.INSTANCE.getAccessToken())));
    }

    /** Taps the control that shows the words on the screen on top, once it shows. */
    static void tap(String words) throws Exception {
        // The words themselves serve as the failure message if the control never appears.
        assertTrue(words, AppHost.waitFor(() -> FoodLogTest.find(AppHost.top().getWindow().getDecorView(), words) != null));
        FoodLogTest.click(AppHost.top().getWindow().getDecorView(), words);
    }

    /** mfa@ signs in; the PIN screen once the app holds the challenge (a code typed before sends nothing). */
    static MFAPinActivity mfaPin(Activity login) throws Exception {
        signIn(login, "mfa@example.com", "Two-step-42");
        MFAPinActivity pin = AppHost.await(MFAPinActivity.class);
        // A code typed before the one-time code arrives would send nothing, so this waits for it.
        assertTrue(AppHost.waitFor(() -> User.INSTANCE.getData().mfaChallengeData.getOobCode() != null));
        return pin;
    }

    /** Another app opened with the intent's action and data. */
    static void opened(String intent) throws Exception {
        assertTrue(AppHost.waitFor(() -> AppHost.outside != null));
        // The first outside intent the host recorded must match, for example
        // "android.intent.action.DIAL tel:18005550100".
        assertEquals(intent, AppHost.outside.getAction() + " " + AppHost.outside.getDataString());
    }

    /** The views stand top to bottom in the order given. */
    static void readsInOrder(Activity screen, int... ids) {
        int[] at = new int[2];
        // above starts at -1 and takes each view's y before the next, so every view must sit
        // strictly lower than the one before.
        for (int i = 0, above = -1; i < ids.length; above = at[1], i++) {
            screen.findViewById(ids[i]).getLocationOnScreen(at);
            // The failure message is the index of the view out of order.
            assertTrue("" + i, at[1] > above);
        }
    }

    public static Activity start() throws Exception {
        // The process must be started before any activity is launched from the launcher intent.
        AppHost.startProcess();
        return AppHost.launch(AppHost.launcherIntent());
    }

    public static void signIn(Activity login, String email, String password) {
        ((TextView) login.findViewById(R.id.login_email)).setText(email);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        // The button is found by its label on the login window, so a renamed label breaks every
        // sign-in here.
        FoodLogTest.click(login.getWindow().getDecorView(), "Sign in");
    }

    static String text(Activity activity, int id) {
        // String.valueOf turns null text into "null" instead of throwing.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
