/*
 * A text view that takes its typeface from the layout attributes, starts out unfocusable and,
 * unless it is an ErrorView, gets a TDTextAccessibilityDelegate. It becomes focusable once a
 * non-null click listener is set. After setLinkProperties has stored a list controller and a row,
 * opening the context menu while TalkBack is enabled lists the row's "links" entries in a "Links"
 * submenu. Each entry opens its url through that controller.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.GardafenViewUtils;
import com.gardafen.members.sdk.utils.accessibility.TDTextAccessibilityDelegate;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Text view that, with TalkBack enabled, offers the links of its row
 * in a context menu that opens them through the list controller.
 */
public class TDTextView extends AppCompatTextView {

    public TDTextAccessibilityDelegate accessibilityDelegate;
    public ListViewController listController;
    public TableRowData rowData;

    public TDTextView(Context context, AttributeSet attrs) {
        super(context,attrs);

        Misc.manageTextViewTypeface(context, this, attrs);
        // Focus is turned on only by setOnClickListener, so plain text is skipped when moving
        // focus.
        this.setFocusable(false);

        GardafenViewUtils.configureBackgroundFocusedState(this);

        // ErrorView instances get no delegate, so accessibilityDelegate stays null for them and
        // setAccessibilityText must not be called on them.
        if (!(this instanceof ErrorView)) {

            accessibilityDelegate = new TDTextAccessibilityDelegate(this);
            ViewCompat.setAccessibilityDelegate(this, accessibilityDelegate);
        }
    }

    /**
     * Both values are read only when the context menu is created, so they must be set before the
     * menu is opened.
     */
    public void setLinkProperties(ListViewController listController, TableRowData rowData) {
        this.listController = listController;
        this.rowData = rowData;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
        if (l != null) {
            this.setFocusable(true);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu) {

        // the links menu is only offered while TalkBack is enabled
        if (ApiInstance.isTalkbackEnabled() && rowData != null && rowData.rawData != null &&
                rowData.rawData.has("links")) {

            // we do this here so that we can save the current focus on the appropriate view.
            MainActivity.mainActivity.contextMenuOpen = true;
            // The flag is set and the focus saved before the menu is built, so they are in place
            // before the menu takes focus.
            MainActivity.mainActivity.saveAccessibilityFocusView();

            // Clearing first leaves the links submenu as the only content before super adds its
            // own items.
            menu.clear();
            Menu subMenues = menu.addSubMenu("Links");

            try {
                JSONArray linkOptions = rowData.rawData.getJSONArray("links");

                if (linkOptions.length() > 0) {
                    for (int i = 0; i < linkOptions.length(); i++) {
                        // Each entry needs both "url" and "string"; if one is missing, getString
                        // throws and the loop stops, but the items already added stay in the menu.
                        final String url = linkOptions.getJSONObject(i).getString("url");
                        final String urlMenuText = linkOptions.getJSONObject(i).getString("string");

                        // Entries whose url equals this marker get no menu item.
                        if (url.equals("http://bold")) {

                            continue;
                        }

                        subMenues.add(urlMenuText).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {

                                ListViewController controller = listController;
                                controller.openUrl(url);
                                // Returning false does not consume the click, so the menu's usual
                                // handling still runs after openUrl.
                                return false;
                            }
                        });
                    }
                }
            } catch(JSONException ex) {
            }
        }

        // This runs on every call, including when TalkBack is off or the row has no links, so the
        // announcement is always made.
        super.onCreateContextMenu(menu);
        this.announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("Menu Open"));
    }

    public void setAccessibilityText(String text) {

        accessibilityDelegate.setContent(text);
    }

}
