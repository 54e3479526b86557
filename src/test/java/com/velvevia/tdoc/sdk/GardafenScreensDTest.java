package com.velvevia.tdoc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.controllers.ImageUploadInfoViewController;
import com.gardafen.members.sdk.controllers.MessageRoomViewController;
import com.gardafen.members.sdk.controllers.PhotoModalViewController;
import com.gardafen.members.sdk.controllers.healthassistant.HealthAssistantViewController;
import com.gardafen.members.sdk.views.chat.MessagingSendButton;
import com.velvevia.ccm.food.FoodLogTest;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Members;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The virtual-care SDK's screens of group 7, messages: each view controller renders from a screen that the
 * stand-in serves, reached from the SDK's dashboard route by the url action of the screen before it; a live chat's
 * messages come through the SDK's PubNub client subscribed on the stand-in.
 */
@RunWith(AppTestRunner.class)
public class GardafenScreensDTest {
    private MainActivity main;

    @Before
    public void signInAndOpenTheDashboard() throws Exception {
        main = SdkDashboard.open("m-1020");
    }

    @Test
    public void group7_messages() throws Exception {
        SdkDashboard.openEach(main, new String[][] {
            {"/screens/sdk/messages/list", "MessageCenterListViewController", "Message center"},
            {"/screens/sdk/messages/detail", "MessageCenterDetailViewController", "Message"},
            {"/screens/sdk/messages/reply", "MessageCenterReplyViewController", "Reply"},
            {"/screens/sdk/messages/chat_bar", "ChatBarViewController", "Chat"},
            {"/screens/sdk/messages/chat", "ChatViewController", "Chat with us"},
        }, "Dana Ito");
        // A message room shows the room's messages as the server keeps them.
        SdkDashboard.open(main, "/screens/sdk/message_center/message_room?message_room_id=320", MessageRoomViewController.class);
        assertTrue(AppHost.waitFor(() -> SdkDashboard.shown(main).contains("Care team: Hello Dana, how are you feeling today?")));

        // The health assistant's room with a live agent: what the member writes comes back on the room's PubNub
        // channel, read through the server's decrypt call.
        HealthAssistantViewController assistant =
                SdkDashboard.open(main, "/screens/sdk/messages/assistant?message_room_id=321", HealthAssistantViewController.class);
        List<String> texts = SdkDashboard.shown(main);
        assertTrue(texts.toString(), texts.contains("Health assistant for Dana Ito") && texts.contains("Care advocate: Hi Dana, I am here to help."));
        assertTrue(assistant.getLiveAgentHandler().isLiveSessionCreated());
        assistant.getChatPrompt().editText.setText("When is my next visit?");
        SdkDashboard.first(assistant.getChatPrompt(), MessagingSendButton.class).performClick();
        assertTrue(AppHost.waitFor(() -> SdkDashboard.shown(main).contains("Dana: When is my next visit?")));
        // It comes in below the messages before it, as the newest.
        List<String> after = SdkDashboard.shown(main);
        assertTrue(after.toString(), after.indexOf("Dana: When is my next visit?") > after.indexOf("Care advocate: Hi Dana, I am here to help."));
    }

    @Test
    public void group8_photoModal_takesAPhotoAndUploadsIt() throws Exception {
        // The device's media store, and a camera app (in Robolectric's package manager) for the SDK's capture intent.
        org.robolectric.Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(camera, capture(MediaStore.ACTION_IMAGE_CAPTURE));
        // The member has let the app use the camera before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The device's shared storage, and the app's own uid holding the app (the storage check reads both).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setPackagesForUid(android.os.Process.myUid(), RuntimeEnvironment.getApplication().getPackageName());

        ImageUploadInfoViewController info = SdkDashboard.open(main, "/screens/sdk/files/upload_info", ImageUploadInfoViewController.class);
        SdkDashboard.field(info, "addImageButton").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FoodLogTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Take Photo").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent capture = null;
        for (ShadowActivity.IntentForResult started; capture == null
                && (started = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) capture = started.intent;
        }
        assertNotNull(capture);

        // The camera saves its photo where the SDK asked, and answers OK: the photo modal shows it.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream file = main.getContentResolver().openOutputStream(output)) {
            file.write(jpeg());
        }
        shadowOf(main).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        assertTrue(AppHost.waitFor(() -> main.navigationController.presentedViewController instanceof PhotoModalViewController));
        PhotoModalViewController modal = (PhotoModalViewController) main.navigationController.presentedViewController;
        assertEquals(output, modal.photo.uri);

        // The member names it and uploads it: the server keeps it with the member.
        modal.getNameFieldView().getEditText().setText("Rash on my arm");
        modal.submitButton.performClick();
        List<?> photos = Members.get().byId("m-1020").data(com.velvevia.stubserver.rest.GardafenMessageRoutes.PHOTOS, ArrayList::new);
        assertTrue(AppHost.waitFor(() -> !photos.isEmpty()));
        assertTrue(photos.toString(), photos.get(0).toString().contains("\"title\":\"Rash on my arm\""));
    }

    private static IntentFilter capture(String action) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    /** The device's media store: each inserted item is a file of its own (it names no types). */
    public static class MediaStoreStandIn extends android.content.ContentProvider {
        private final java.util.concurrent.atomic.AtomicInteger ids = new java.util.concurrent.atomic.AtomicInteger();

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) {
            return android.content.ContentUris.withAppendedId(uri, ids.incrementAndGet());
        }

        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            java.io.File file = new java.io.File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    /** A photo as a camera saves it (a JPEG file's bytes). */
    private static byte[] jpeg() throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
