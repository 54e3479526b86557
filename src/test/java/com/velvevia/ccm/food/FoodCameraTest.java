/*
 * Takes a food photo through CameraX with the PhoneCamera shadows. The member picks a food, taps
 * its image to reach the camera screen, grants the camera permission, waits for the camera to open
 * and captures. The captured JPEG must be portrait, with a centre pixel close to the colour
 * PhoneCamera was installed with. After the entry is saved, the bytes served for its image URL
 * must equal that JPEG exactly.
 */
package com.velvevia.ccm.food;

import static com.velvevia.ccm.food.FoodLogTest.latest;
import static com.velvevia.ccm.food.FoodLogTest.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.ViewModelProvider;
import com.velvevia.ccm.food.camera.FoodCameraFragment;
import com.velvevia.ccm.food.foodlogger.FoodCreateFragment;
import com.velvevia.ccm.food.foodlogger.FoodCreateViewModel;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubdevice.PhoneCamera;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.grpc.FoodLogService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A food photo taken with the phone's camera (the stand-in camera device, through CameraX's camera2) joins the entry. */
@RunWith(AppTestRunner.class)
@Config(shadows = {PhoneCamera.Session.class, PhoneCamera.Image.class, PhoneCamera.CompositedSurfaceView.class})
public class FoodCameraTest {
    // Colour that PhoneCamera.install fills the frames with; the photo's centre pixel is compared
    // with it later.
    private static final int SCENE = 0xffc62828;

    @Before
    public void start() throws Exception {
        AppHost.startProcess();
    }

    @Test
    public void photoTakenWithTheCameraIsLoggedWithTheEntry() throws Exception {
        Member member = AppHost.signIn("camera@example.com");
        FoodLogService.logs(member).clear();
        PhoneCamera.install(SCENE);

        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FoodLogActivity.class)
                .putExtra("CreateNewFoodEntry", true));
        FoodLogTest.pick(shown, "Apple").getBinding().foodImage.performClick();
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof FoodCameraFragment));

        // The system's permission dialog: the member lets the app use the camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
        assertNotNull(asked);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric shows no system dialog, so the permission is granted on the shadow
        // application and the result is delivered by hand with the activity's own request code,
        // running its permission callback as after a real grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shown.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ProcessCameraProvider cameras = ProcessCameraProvider.getInstance(shown).get();
        // The camera's state reaching OPEN means the capture tap below has an open camera to take
        // from.
        assertTrue(AppHost.waitFor(() -> cameras.getAvailableCameraInfos().get(0).getCameraState().getValue().getType() == CameraState.Type.OPEN));

        ((FoodCameraFragment) screen(shown)).getBinding().foodCapture.performClick();
        // The capture returns to the entry screen; photo() is polled too because the JPEG bytes
        // may reach the view model later.
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof FoodCreateFragment && photo(shown) != null));
        // The camera's picture of the scene, upright.
        byte[] jpeg = photo(shown);
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Taller than wide means the image was turned upright.
        assertTrue(picture.getHeight() > picture.getWidth());
        // With a delta of 12, assertEquals passes when the largest channel difference is at most
        // 12, leaving room for JPEG's lossy compression; the hex colour is the failure message.
        assertEquals(Integer.toHexString(SCENE), 0, distance(SCENE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)), 12);

        ((FoodCreateFragment) screen(shown)).getBinding().foodCreateEditServingQuantity.setText("1");
        ((FoodCreateFragment) screen(shown)).getBinding().foodSave.performClick();
        assertTrue(AppHost.waitFor(() -> latest() != null));
        // The server serves exactly the captured JPEG bytes for the saved entry.
        assertArrayEquals(jpeg, FoodLogTest.served(latest()));
    }

    private static byte[] photo(Activity shown) {
        // Reads the image bytes from the current entry screen's FoodCreateViewModel; the test
        // polls this for non-null before using it.
        return new ViewModelProvider(screen(shown)).get(FoodCreateViewModel.class).getFoodCreateUiState().getValue().getFoodImageBytes();
    }

    /** The largest difference of the two colours' channels. */
    private static int distance(int a, int b) {
        int most = 0;
        // Shifts 0, 8 and 16 take blue, green and red, and alpha is skipped. For example,
        // 0xff102030 against 0xff0d2a30 differs by 3 in red, 10 in green and 0 in blue, giving 10.
        for (int shift = 0; shift < 24; shift += 8) most = Math.max(most, Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff)));
        return most;
    }

}
