/*
 * Opens the web page named by the launching intent's url extra in a WebView, with JavaScript on
 * and a JsInterface object exposed to page scripts as AndroidInterface. The image back button
 * triggers the normal back behaviour.
 */
package com.velvevia.lvmobility.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvevia.lvmobility.R;

public class DPPWebviewActivity extends Activity {

    WebView webView;
    JsInterface jsInterface;
    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dpp);

        webView = findViewById(R.id.utils_webview);
        TextView dppTitle = findViewById(R.id.dpp_title);

        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Everything below depends on the view being in the layout; without it nothing is loaded.
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            jsInterface = new JsInterface();
            webView.addJavascriptInterface(jsInterface, "AndroidInterface");

            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        }

    }


    /**
     * Declares no members, so as written it offers the page nothing to call through
     * AndroidInterface.
     */
    public class JsInterface {

    }

}
