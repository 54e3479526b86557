/*
 * Lets a member pick and upload an image, then confirms the upload. Setup creates a PhotoHandler
 * whose callback opens the photo modal, and makes the add-image button show upload options built
 * from that field's params. The modal is built from the "PhotoModal" screen with this screen's bar
 * color, params and member_id. When ImageUploader reports completion, the controller goes back and
 * pushes the "ImageUploadComplete" screen.
 */
package com.gardafen.members.sdk.controllers;

import android.view.View;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.controllers.shared.NavigationController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Photo;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.ImageUploader;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.PhotoHandler;

import org.json.JSONObject;

public final class ImageUploadInfoViewController extends BaseViewController implements ImageUploader.OnPhotoUploadCompleteListener
{
    public static final String NAME = "ImageUploadInfoViewController";

    public final void showPhotoModal(Photo photo)
    {
        // If no "PhotoModal" screen exists, the photo is dropped and no modal is shown.
        Screen photoModalScreen = ApiInstance.data.getScreenByName("PhotoModal");

        if (photoModalScreen == null)
        {
            return;
        }

        // The photo and this controller are handed to the modal through its screen data map.
        photoModalScreen.data.put("photo_data", photo);
        photoModalScreen.data.put("photo_modal_action_data", this);

        PhotoModalViewController photoModalViewController = new PhotoModalViewController();

        photoModalViewController.screenData = photoModalScreen;

        // Bar color and params come from this screen, so the modal matches the screen that opened
        // it.
        photoModalScreen.barColor = screenData.barColor;
        photoModalViewController.callingController = this;
        photoModalScreen.params = screenData.params;

        // Make sure to set the member_id when needed in the initialRequest
        if (buildURLRequest().params.containsKey("member_id"))
        {
            Logger.TDLogI(this, "adding, member_id to params: " + buildURLRequest().params.get("member_id"));
            // member_id is copied into the modal's request only when this controller's request has
            // one.
            photoModalViewController.urlRequest.params.put("member_id", buildURLRequest().params.get("member_id"));
        }

        // With no mainAct, the modal is built but never shown.
        if (mainAct != null)
        {
            // Show the modal from the presented controller's navigation stack when there is one
            NavigationController navController = mainAct.navigationController;

            BaseViewController presentingVC = navController.presentedViewController;

            // A controller that is currently presented and has its own navigation stack shows the
            // modal there, above itself; otherwise the main navigation controller shows it.
            if (presentingVC != null && presentingVC.navigationController != null)
            {
                navController = presentingVC.navigationController;
                navController.showModalScreen(photoModalViewController, null);
            }
            else
            {
                navController.showModalScreen(photoModalViewController, null);
            }
        }
    }

    public final void showUploadCompleteScreen()
    {
        // Bring up confirmation screen.
        BaseViewController uploadCompleteVC = Screen.loadScreenByName(activity, "ImageUploadComplete");

        if (uploadCompleteVC == null)
        {
            Logger.TDLogE(this, "showUploadCompleteScreen error: ImageUploadComplete not found");
            // Even when the confirmation screen is missing, the controller still goes back, so the
            // user leaves the upload screen.
            activity.onBackPressed();

            return;
        }

        // Go back first, and then push the confirmation screen.
        activity.onBackPressed();

        // Going back first and then pushing leaves the confirmation screen in the upload screen's
        // place on the stack.
        navigationController.pushViewController(uploadCompleteVC, true);
    }

    @Override
    public void setupScreenWithData(Screen screen)
    {
        super.setupScreenWithData(screen);

        // Show the photo modal once the photo handler delivers a photo
        photoHandler = new PhotoHandler(mainAct, photo -> showPhotoModal(photo));

        View addImageView = fields.get("addImageButton");

        if (addImageView instanceof FieldValueHandler)
        {
            Field addImageField = ((FieldValueHandler)addImageView).getField();

            // The tapped field is passed along so that its own params decide which upload options
            // appear.
            addImageField.clickActionListener = field -> showUploadOptions(addImageField);
        }
    }

    public final void showUploadOptions(Field field)
    {
        // Example: a field whose params hold both option strings calls updateUploadOptions(true,
        // true); with neither, it calls (false, false).
        boolean showFilePickerOption = field.params.contains("TDFieldOptionShowFilePicker");
        boolean showOptionsOnly =  field.params.contains("TDFieldOptionSuppressPhotoOptions");

        photoHandler.updateUploadOptions(
                showFilePickerOption,
                showOptionsOnly
        );
    }

    @Override
    public void onUploadComplete(JSONObject response)
    {
        showUploadCompleteScreen();
    }
}
