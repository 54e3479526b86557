/*
 * Lists a member's uploaded images and files and adds new ones through a footer button. Rows come
 * from the images array in screen_data, each showing a description and either a sub_label or a
 * formatted creation time. The footer button passes this screen's params to the PhotoHandler,
 * whose callback opens a photo modal. That modal screen's name can be overridden by screen_data's
 * modal_screen value. When an upload completes, the controller goes back, reloads from the upload
 * response and scrolls to the top.
 */
package com.gardafen.members.sdk.controllers;

import android.text.SpannableStringBuilder;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.controllers.shared.NavigationController;
import com.gardafen.members.sdk.data.Photo;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.ImageUploader;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.PhotoHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImagesListViewController extends ListViewController implements ImageUploader.OnPhotoUploadCompleteListener
{
	public static final String NAME = "ImagesListViewController";
	
    @Override
    public String footerAddText()
    {
        // Only a string footer_text is used; a missing or non-string value falls back to the
        // localized "Add File".
        Object optionalFooterText = Misc.screenDataObject(screenData, "footer_text");

        String footerText = null;

        if (optionalFooterText instanceof String)
        {
            footerText = (String)optionalFooterText;
        }
        else
        {
            footerText = ApiInstance.activityHelper.getLocalizedString("Add File");
        }

        return footerText;
    }

	@Override
	public JSONArray getListData()
	{
		// This local variable hides the screenData field in this method; anything other than a
		// JSON object yields null, meaning no list data.
		Object screenData = this.screenData.data.get("screen_data");

		if (screenData instanceof JSONObject)
		{
			JSONObject screenDataJSON = (JSONObject)screenData;

			return screenDataJSON.optJSONArray("images");
		}

		return null;
	}

    @Override
    public String listTitle(boolean willLoadFromCache)
    {
        // The "ImagesList" screen uses its own title, others the default generated title...

        if (this.screenData.name.equals("ImagesList"))
        {
            return this.screenData.title;
        }

        return super.listTitle(willLoadFromCache);
    }

    public final String getModalScreenName()
    {
        // A string modal_screen value picks another modal screen; otherwise "PhotoModal" is used.
        Object modalScreenOption = Misc.screenDataObject(screenData, "modal_screen");

        String modalScreen = null;

        if (modalScreenOption instanceof String)
        {
            modalScreen = (String)modalScreenOption;
        }
        else
        {
            modalScreen = "PhotoModal";
        }

        return modalScreen;
    }

    public final void showPhotoModal(Photo photo)
    {
        String photoModalScreenName = getModalScreenName();

        // An unknown screen name drops the photo and shows no modal.
        Screen photoModalScreen = ApiInstance.data.getScreenByName(photoModalScreenName);

        if (photoModalScreen == null)
        {
            return;
        }

        photoModalScreen.data.put("photo_data", photo);
        photoModalScreen.data.put("photo_modal_action_data", this);

        PhotoModalViewController photoModalViewController = new PhotoModalViewController();
        photoModalViewController.screenData = photoModalScreen;
        photoModalScreen.barColor = screenData.barColor;
        photoModalViewController.callingController = this;
        photoModalScreen.params = screenData.params;

        // Make sure to set the member_id when needed in the initialRequest
        if (buildURLRequest().params.containsKey("member_id"))
        {
            // member_id reaches the modal's request only when this controller's request has one.
            photoModalViewController.urlRequest.params.put("member_id", buildURLRequest().params.get("member_id"));
        }

        // Show the modal from the presented controller's navigation stack when there is one
        NavigationController navController = mainAct.navigationController;

        BaseViewController presentingVC = navController.presentedViewController;
        // A presented controller with its own navigation stack shows the modal above itself;
        // otherwise the main navigation controller shows it.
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

    @Override
    public void setDataRows()
    {
        // Unlike the clearing below, a null responseData returns early and keeps the existing
        // rows.
        if (responseData == null)
        {
            return;
        }

        // clear existing rows, because this may be forcefully called during a refresh
        this.tableRows.clear();

        // This list is in JSON, so we can create the rows from the information that comes from the response...
        for (int i = 0; i < responseData.length(); i++)
        {
            JSONObject rowData = responseData.optJSONObject(i);

            if (rowData != null)
            {
                String subText = rowData.optString("sub_label");

                SpannableStringBuilder sb;

                // Without a sub_label, created_at is formatted and the first " at " becomes a line
                // break, so the date part and the time part sit on separate lines.
                if (subText.isEmpty())
                {
                    // Fall back to the creation date, with the time on its own line
                    subText = Misc.fullDateTimeFormatWithTimeZonePlus(null, rowData.optString("created_at"));
                    subText = subText.replace(" at ", "\n");

                    sb = new SpannableStringBuilder(subText);
                }
                else
                {
                    sb = new SpannableStringBuilder(subText);

                    // A given sub_label is shown as is, with its prefix set in bold by
                    // Misc.applyBoldToPrefix.
                    Misc.applyBoldToPrefix(sb, subText);
                }

                TableRowData tableRowData = new TableRowData(rowData.optString("description"), sb, rowData, this);

                // No disclosure indicator is shown on image rows.
                tableRowData.showCarrot = false;

                // optBoolean and optInt default to false and 0, so a row without
                // user_interaction_enabled is disabled, and missing IDs become 0.
                tableRowData.enabled = rowData.optBoolean("user_interaction_enabled");
                tableRowData.memberID = rowData.optInt("member_id");
                tableRowData.attachmentID = rowData.optInt("member_attachment_id");
                tableRowData.iconPath = rowData.optString("icon_download_path");

                this.tableRows.add(tableRowData);
            }
        }
    }

    @Override
    public void setupScreenWithData(Screen screen)
    {
        super.setupScreenWithData(screen);

        // Show the photo modal once the photo handler delivers a photo
        photoHandler = new PhotoHandler(mainAct, photo -> showPhotoModal(photo));
    }

    @Override
    public void onUploadComplete(JSONObject responseData)
    {
        // Go back, reload the list with the response and scroll to the top...
        activity.onBackPressed();

        // Going back first closes the upload flow; the list is then rebuilt from the upload
        // response.
        super.reloadWithData(responseData);

        // Scrolling to the top moves the view back to the start of the rebuilt list.
        this.rootScrollView.scrollTo(0, 0);
    }

    @Override
    public void onFooterButtonTapped()
    {
        // The upload options come from screen-level params here, not from a field's params, and
        // use the TDScreenOption names.
        boolean showFilePickerOption = screenData.params.contains("TDScreenOptionShowFilePicker");
        boolean showOptionsOnly =  screenData.params.contains("TDScreenOptionSuppressPhotoOptions");

        photoHandler.updateUploadOptions(showFilePickerOption, showOptionsOnly);
    }
}
