/*
 * Builds a settings "about" screen. onCreateView inflates the layout and binds the views with
 * ButterKnife. It then fills the list from AboutAdapter, whose first two rows open message
 * dialogs, and writes an app-name-and-version footer. The logout button opens a confirmation
 * dialog. Confirming while online disables the button and subscribes a LogoutListener, holding
 * this fragment and the dialog, to the LogoutService result. The three bound fields are only
 * usable after ButterKnife.bind has run in onCreateView.
 */
package com.velvevia.lvmobility.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.core.SessionManager;

import common.util.DateFormatter;

import shared.app.analytics.Analytics;
import shared.app.analytics.AnalyticsEvent2;

import com.velvevia.lvmobility.dialog.BaseDialog;
import com.velvevia.lvmobility.dialog.DialogManager;
import com.velvevia.lvmobility.api.LogoutService;
import com.velvevia.lvmobilitycommons.log.AppLogger;

public class AboutFragment extends Fragment {

    private static final String TAG = AboutFragment.class.getName();

    /**
     * Static so that the anonymous item-click listener can call it. When the fragment has no
     * activity, it shows nothing. Otherwise it resolves the string resource and passes it to
     * DateFormatter.showDialog with a null second text and the flags false and true.
     */
    static void showMessage(AboutFragment fragment, int message) {
            if (fragment.getActivity() != null) {
                DateFormatter.showDialog(fragment.getActivity(), fragment.getString(message), null, false, true);
            }
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.settings_footer)
    TextView settings_footer;
    @BindView(R.id.about_list)
    ListView listView;
    @BindView(R.id.logout_btn)
    Button logoutButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.about_fragment, container, false);
        // Binding has to come first, because listView, settings_footer and logoutButton are
        // dereferenced just below.
        ButterKnife.bind(this, layout);

        AboutAdapter adapter = new AboutAdapter(getActivity());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the about text and position 1 shows the license text. Clicks on
                // any other row do nothing.
                switch (position) {
                    case 0:
                        AboutFragment.showMessage(AboutFragment.this, R.string.me_about);
                        break;
                    case 1:
                        AboutFragment.showMessage(AboutFragment.this, R.string.me_about_license);
                        break;
                }
            }
        });

        // The version name is read from the package info of this app's own package. The footer
        // becomes the app name, " / ", the about_version label, a space and that name. If the
        // lookup throws, the error is logged and the footer keeps whatever text the layout gave
        // it.
        try {
            String versionNumber = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            settings_footer.setText(getActivity().getString(R.string.app_name) + " / " + getActivity().getString(R.string.about_version) + " " + versionNumber);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(TAG, "package not found error", e);
        }

        logoutButton.setOnClickListener(v -> showLogoutDialog());

        return layout;
    }

    /**
     * Logs the logout-click analytics event before building the dialog. The positive button shows
     * a toast when no network is available and leaves the button enabled. Otherwise it disables
     * the logout button and starts LogoutService. The negative button only dismisses the dialog.
     */
    public void showLogoutDialog() {
        Analytics.getInstance().logEvent(AnalyticsEvent2.logoutButtonClicked.getValue(), null, true);
        final BaseDialog dialog = new BaseDialog();
        dialog.setTitle(getString(2131821511));
        dialog.setMessage(getString(R.string.me_dialog_logout_restart));
        dialog.setPositiveButton(getString(2131821510), (dialogInterface, i) -> {
            //do not allow if not connected to internet
            if (!SessionManager.INSTANCE.isNetworkAvailable()) {
                Toast.makeText(App.instance, R.string.offline_error_retry, Toast.LENGTH_SHORT).show();
            } else {
                // Disabled before the request starts, so the button cannot open another logout
                // dialog while this request runs.
                logoutButton.setEnabled(false);
                new LogoutService(false).execute().subscribe(new LogoutListener(this, dialog));
            }
        });
        dialog.setNegativeButton(getString(R.string.me_dialog_logout_continue), (dialogInterface, i) -> dialog.dismiss());
        DialogManager.INSTANCE.showDialog(getActivity(), dialog, "Log Out dialog");
    }

}
