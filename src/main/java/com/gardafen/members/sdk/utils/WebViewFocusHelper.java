package com.gardafen.members.sdk.utils;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Rect;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This component helps manage the view focus when used together with {@link WebView}.
 * It synchronously returns the bounds of the focused element of the loaded web page.
 */
public final class WebViewFocusHelper {
    /**
     * Calls back through the interface registered under the simple class name FocusJsInterface, so
     * renaming that class breaks the callback.
     */
    public static final String FOCUSED_RECT_SCRIPT =
            "javascript:" +
            "(function() {   " +
                "let active = window.document.activeElement;   " +
                "let rect = active.getBoundingClientRect();   " +
                "FocusJsInterface.updateFocusedRect(rect.left, rect.top, rect.right, rect.bottom);" +
            "})()";
    public final WebView webView;
    public final ReentrantLock lock;
    public final Condition condition;
    public final FocusJsInterface focusInterface;

    /**
     *
     * @param webView {@link WebView} param
     *                Enables JavaScript of the attached view and adds an interface through which
     *                the current focused view bounds get delivered.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebViewFocusHelper(WebView webView) {
        this.webView = webView;
        this.lock = new ReentrantLock();
        this.condition = lock.newCondition();
        // The system display density converts CSS pixels to screen pixels.
        this.focusInterface =
                new FocusJsInterface(lock, condition, Resources.getSystem().getDisplayMetrics().density);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(focusInterface,FocusJsInterface.class.getSimpleName());
    }

    /**
     *
     * @return {@link Rect} param
     *              Synchronously retrieves the bounds of the current focused element lying on the web page,
     *              waiting at most one second for them.
     *              (Rectangle fields are stored in pixels.)
     */
    public Rect getFocusedRectSync() {
        // The lock is held while the script is queued. await releases it so the bridge callback
        // can take it and signal.
        lock.lock();
        try {
            webView.loadUrl(FOCUSED_RECT_SCRIPT);
            // Returns on a signal or after one second. On timeout the earlier, possibly stale,
            // rect is returned.
            condition.await(1L, TimeUnit.SECONDS);

        } catch (InterruptedException exception) {
            Logger.TDLogE(this,
                    "Getting the focused rect from a web page was interrupted. " + exception.getMessage());
        }
        lock.unlock();
        // Returns the shared Rect instance, which later callbacks overwrite in place.
        return focusInterface.getFocusedRect();
    }

    public static final class FocusJsInterface {
        public final Rect focusedRect;
        public final ReentrantLock lock;
        public final Condition condition;
        public final float density;

        /**
         *
         * @param lock {@link ReentrantLock}
         * @param condition {@link Condition}
         * @param density {@link Float}
         *                the density factor of the screen. Used to convert the web view coordinates
         *                to display coordinates.
         */
        public FocusJsInterface(ReentrantLock lock, Condition condition, float density) {
            this.focusedRect = new Rect();
            this.lock = lock;
            this.condition = condition;
            this.density = density;
        }

        /**
         *
         * @param left   the left edge of the focused rect, as a float string
         * @param top    the top edge of the focused rect, as a float string
         * @param right  the right edge of the focused rect, as a float string
         * @param bottom the bottom edge of the focused rect, as a float string
         */
        @JavascriptInterface
        public void updateFocusedRect(String left, String top, String right, String bottom) {
            // Called on a WebView background thread, not the UI thread. The shared lock orders it
            // against the waiting caller.
            lock.lock();
            try {
                // Example: left 100 at density 2.5 becomes 250 px. Fractions are truncated.
                focusedRect.set((int) (Float.parseFloat(left) * density),
                        (int) (Float.parseFloat(top) * density),
                        (int) (Float.parseFloat(right) * density),
                        (int) (Float.parseFloat(bottom) * density));

            } catch (NumberFormatException exception) {
                Logger.TDLogE(this, "The received bounds of the focused rect can't be parsed. "
                        + exception.getMessage());
                // Unparseable bounds leave an empty rect, and the waiter is still signalled.
                focusedRect.setEmpty();
            }
            condition.signalAll();
            lock.unlock();
        }

        /**
         *
         * @return {@link Rect}
         *              the coordinates of the rectangle of the last focused HTML element
         */
        public Rect getFocusedRect() {
            return focusedRect;
        }
    }
}
