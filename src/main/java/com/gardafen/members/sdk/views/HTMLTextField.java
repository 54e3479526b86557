/*
 * Shows a field's text as HTML in a web view placed inside a form. loadHtml copies field.text into
 * html, normalizes quotes, spaces and markup, writes the result back to field.text and loads it as
 * base64 data, wrapped in a body with a fixed font style. When the view is attached inside a
 * ScrollView, releasing Tab, Shift+Tab or the up and down arrows scrolls that ScrollView so the
 * rectangle reported by WebViewFocusHelper stays in view with a margin. The value is read-only:
 * setFieldValue ignores input and getFieldValue returns field.text, or null when it is empty.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.GardafenViewUtils;
import com.gardafen.members.sdk.utils.WebViewFocusHelper;

import java.io.UnsupportedEncodingException;

public final class HTMLTextField extends WebView implements FieldValueHandler {
    public static String TYPE = "htmlTextField";

    public Field field;
    public String html;
    public ScrollView scrollView;
    public WebViewFocusHelper focusHelper;
    /**
     * 16 dp in pixels from the system density, e.g. 32 px at 2.0, kept clear above and below the
     * focus when scrolling.
     */
    public final int scrollMargin = (int) (16f * Resources.getSystem().getDisplayMetrics().density);
    /**
     * Both rects are reused across key events rather than allocated on each scroll check.
     */
    public final Rect focusRect = new Rect();
    public final Rect scrollRect = new Rect();

    public static boolean create(Context context, ViewGroup rootView, Field field, int index) {
        HTMLTextField htmlTextField = new HTMLTextField(context, field);
        UIFactory.Helpers.addToRootView(htmlTextField, rootView, index);
        UIFactory.Helpers.applyFieldLayoutParams(context, field);

        return true;
    }

    /**
     * Sets field.view before loading, and loading runs at once from field.text.
     */
    public HTMLTextField(Context context, Field field) {
        super(context);
        this.field = field;
        field.view = this;

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        getSettings().setDefaultTextEncodingName("utf-8");
        setWebChromeClient(new WebChromeClient());

        loadHtml();
    }

    /***
     * Sets the HTML shown by this field and reloads it
     * @param html html string to show
     */
    public void setHtmlData(String html) {
        // A null argument leaves the current content untouched; any other string replaces
        // field.text and is normalized during the reload.
        if (html == null) {
            return;
        }

        field.text = html;

        loadHtml();
    }

    // Normalizes quotes, spaces and markup of the field's HTML
    public final void normalizeHtml() {
        // Curly single quotes become straight apostrophes, non-breaking spaces become plain spaces
        // and em tags become bold.
        html = html.replaceAll("‘", "'");
        html = html.replaceAll("’", "'");

        html = html.replaceAll(Character.toString('\u00A0'), " ");

        html = html.replaceAll(Character.toString('\u00A9'), "&copy;");

        String img = "<img src=\"../../graphics/global/hdr_ftrAdamlogo.gif\" width=\"77\" height=\"15\" border=\"0\" alt=\"adam.com\" />";
        html = html.replaceAll(img, "");

        html = html.replace("E\"));\n", "\n");
        html = html.replaceAll("<em>", "<b>");
        html = html.replaceAll("</em>", "</b>");
    }

    public final void scrollToFocus(boolean forward) {
        if (scrollView == null) {
            return;
        }

        // The focus rect is shifted down by this view's top within its parent so it can be
        // compared with the ScrollView's visible area.
        focusRect.set(focusHelper.getFocusedRectSync());
        focusRect.offset(0, getTop());

        scrollRect.set(scrollView.getScrollX(), scrollView.getScrollY(),
                scrollView.getScrollX() + scrollView.getWidth(),
                scrollView.getScrollY() + scrollView.getHeight());

        // Shrinks the visible area by scrollMargin at top and bottom, e.g. scrollY 500, height 800
        // and a 32 px margin give 532 to 1268.
        scrollRect.inset(0, scrollMargin);

        if (!scrollRect.contains(focusRect)) {
            // Moving forward leaves the focus bottom scrollMargin above the visible bottom, and
            // moving back leaves its top scrollMargin below the visible top. Example: bottom 1500,
            // height 800, margin 32 gives 1500 - 736 - 32 = 732.
            int scrollTarget = forward ? focusRect.bottom - scrollRect.height() : focusRect.top;
            scrollView.smoothScrollTo(0, scrollTarget - scrollMargin);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The web view handles the key first; scrolling follows only on key release, and the
        // original result is returned.
        final boolean dispatched = super.dispatchKeyEvent(event);

        if (scrollView != null && event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_TAB:
                    if (event.hasNoModifiers()) {
                        scrollToFocus(true);
                    } else if (event.hasModifiers(KeyEvent.META_SHIFT_ON)) {
                        scrollToFocus(false);
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_UP:
                    if (event.hasNoModifiers()) {
                        scrollToFocus(false);
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (event.hasNoModifiers()) {
                        scrollToFocus(true);
                    }
                    break;
            }
        }

        return dispatched;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The ScrollView is looked up on every attach and cleared on detach, while the focus
        // helper is created once, the first time a ScrollView is found.
        scrollView = GardafenViewUtils.findParentOfType(this, ScrollView.class);

        if (scrollView != null && focusHelper == null) {
            focusHelper = new WebViewFocusHelper(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollView = null;
    }

    @Override
    public void onConfigurationChanged() {

    }

    @Override
    public Field getField() {
        return this.field;
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }

    @Override
    public void conditionalFieldAction() {
        // do nothing
    }

    @Override
    public void setFieldValue(Object value) {

    }

    @Override
    public Object getFieldValue() {
        if (field.text.isEmpty()) {
            return null;
        } else {
            return field.text;
        }
    }

    // Layer type changes are ignored for this view
    @Override
    public void setLayerType(int layerType, Paint paint) {

    }

    public final void loadHtml() {
        // Normalizing writes back into field.text, so getFieldValue returns the normalized HTML.
        html = field.text;
        normalizeHtml();
        field.text = html;

        String page = "<body>" + field.text + "</body>"
                + "<style>body{font-family:'Effra-Regular'; font-size: 15px;}</style>";

        try {
            // Base64 keeps characters such as # and % in the page from being read as URL syntax by
            // loadData; if encoding fails, the page is passed raw.
            String data = Base64.encodeToString(page.getBytes("UTF-8"), Base64.DEFAULT);
            loadData(data, "text/html; charset=utf-8", "base64");
        } catch (UnsupportedEncodingException e) {
            loadData(page, "text/html", "utf-8");
        }
    }
}
