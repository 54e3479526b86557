/*
 * Runs an authorization page in a WebView, loading the URL supplied by a view model that is shared
 * with the host activity. The inner WebViewClient sends each URL load, and each finished page when
 * redirect handling is off, to handleRedirectUrl. That method decides whether the flow is done. If
 * it is, it passes the result URI, or null, to DexcomConnectModels.Companion.onAuthResult and
 * navigates up while this screen is still the current destination.
 */
package com.velvevia.lvmobility.bg;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.core.SessionManager;
import com.velvevia.lvmobility.model.DexcomConnectModels;
import com.velvevia.lvmobility.viewmodel.DexcomConnectViewModel;
import com.velvevia.lvmobilitycommons.logging.LogLevel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import java.util.HashMap;

public final class DexcomAuthFragment extends androidx.fragment.app.Fragment {
    private final Lazy<DexcomConnectViewModel> viewModel$delegate;
    /**
     * Caches views by id under the root view; cleared in onDestroyView.
     */
    private HashMap _$_findViewCache;

    /**
     * Returns the cached view, otherwise searches the root view and caches what it finds; returns
     * null without caching when there is no root view.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    public DexcomAuthFragment() {
        // Both store and factory come from the host activity, so this view model lives at activity
        // scope and outlives this fragment.
        ActivityViewModelStoreProvider storeProvider = new ActivityViewModelStoreProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DexcomConnectViewModel.class), storeProvider, new ActivityViewModelFactoryProvider(this));
    }

    
    private final DexcomConnectViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    /**
     * Handles the url when it is the Dexcom redirect url, or for any url when redirect handling is off:
     * hands the result on and navigates up. Returns whether the url was handled.
     */
    public static final boolean handleRedirectUrl(DexcomAuthFragment fragment, String url) {
        boolean isRedirect;
        // A null URL is never treated as the redirect.
        if (url != null) {
            String redirectUrl = App.context.getString(R.string.dexcom_redirect_url);
            isRedirect = url.startsWith(redirectUrl);
        } else {
            isRedirect = false;
        }
        boolean handled;
        // With redirect handling on, only URLs starting with the redirect prefix are handled; any
        // other URL returns false and the WebView loads it. With handling off, every call is
        // handled.
        if (!isRedirect && SessionManager.INSTANCE.isDexcomRedirectEnabled()) {
            handled = false;
        } else {
            handled = true;
        }
        if (handled) {
            // Example: with handling on, a URL that starts with the redirect prefix is parsed and
            // passed on. With handling off, or a null URL, null is passed.
            Uri uri = SessionManager.INSTANCE.isDexcomRedirectEnabled() && url != null ? Uri.parse(url) : null;
            DexcomConnectModels.Companion.onAuthResult(uri);
            // Navigation failures are only logged, so the method still returns handled to the
            // WebView.
            try {
                NavController controller = NavHostFragment.findNavController(fragment);
                NavDestination destination = controller.getCurrentDestination();
                // only navigate up while this screen is still the current destination
                if (destination != null && destination.getId() == 2131296724) {
                    controller.navigateUp();
                } else {
                    Timber.tag("jdoe").e("Destination changed before NavigateUp");
                }
            } catch (Exception e) {
                Timber.tag("jdoe").log(LogLevel.ERROR.getPriority(), "Destination changed before NavigateUp");
            }
        }
        return handled;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        
        final FragmentActivity activity = getActivity();
        if (activity instanceof BGMetricsActivity) {
            BGMetricsActivity bGMetricsActivity = (BGMetricsActivity) activity;
            bGMetricsActivity.setAppBarVisible(true);
            bGMetricsActivity.updateHeader(R.color.white, bGMetricsActivity.getString(R.string.connect_title), false, R.drawable.icon_exit_blue, R.color.lv_blue_2);
        } 
        // The client is set before loadUrl so the first navigation already goes through it.
        WebView webView = (WebView) _$_findCachedViewById(R.id.webview);
        webView.setWebViewClient(new DexcomWebViewClient());
        WebView webView2 = (WebView) _$_findCachedViewById(R.id.webview);
        WebSettings settings = webView2.getSettings();
        // JavaScript is enabled only when the WebView returns settings.
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        } 
        ((WebView) _$_findCachedViewById(R.id.webview)).loadUrl(getViewModel().getAuthUrl().toString());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_dexcom_auth, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final class DexcomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // The String overload serves older platform versions; newer ones call the
            // WebResourceRequest overload below. Returning true stops the WebView from loading the
            // URL.
            return DexcomAuthFragment.handleRedirectUrl(DexcomAuthFragment.this, str);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // A null request is left to the WebView by returning false.
            if (webResourceRequest != null) {
                DexcomAuthFragment dexcomAuthFragment = DexcomAuthFragment.this;
                Uri url = webResourceRequest.getUrl();
                // A request without a URL passes null, which is handled only when redirect
                // handling is off.
                return DexcomAuthFragment.handleRedirectUrl(dexcomAuthFragment, url != null ? url.toString() : null);
            } 
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            // With redirect handling off, each finished page ends the flow with a null result.
            if (!SessionManager.INSTANCE.isDexcomRedirectEnabled()) {
                DexcomAuthFragment.handleRedirectUrl(DexcomAuthFragment.this, null);
            } 
            super.onPageFinished(webView, str);
        }
    }
}
