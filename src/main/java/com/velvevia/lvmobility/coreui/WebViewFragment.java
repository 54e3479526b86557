/*
 * Fragment that shows one web page. newInstance puts the URL into the arguments bundle.
 * onCreateView then inflates the layout, enables JavaScript, installs a client and loads that URL.
 * Links followed from the page stay in the same view, and load errors show a short general-error
 * toast.
 */
package com.velvevia.lvmobility.coreui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velvevia.lvmobility.R;

public class WebViewFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    WebView webView;

    /**
     * Creating the fragment through this factory is what makes getArguments non-null in
     * onCreateView.
     */
    public static WebViewFragment newInstance(String param1) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        webView = view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.general_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The base class returns false, so the WebView loads the link itself rather than
                // handing it to another app.
                return super.shouldOverrideUrlLoading(webView, url);//Don't Handle the load
            }
        });

        // The URL is read on every view creation, so a recreated view reloads the page from the
        // start.
        String url = getArguments().getString(ARG_PARAM1);
        webView.loadUrl(url);
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

}
