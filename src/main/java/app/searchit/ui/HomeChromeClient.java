/*
 * Chrome client for Home's WebView that decides how popups are handled and drives the progress bar
 * and menu icon. When Home.popup is set, a new-window request gets a helper WebView whose first
 * navigation is moved into a fresh tab set up by Home. Otherwise a snackbar reports that the popup
 * was blocked. Progress updates are ignored for pages whose URL starts with the with_file string.
 */
package app.searchit.ui;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.snackbar.Snackbar;

import sdm.apps.searchit.Home;
import sdm.apps.searchit.R;

public class HomeChromeClient extends WebChromeClient {
    public final Home home;

    public HomeChromeClient(Home home) {
        this.home = home;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (home.popup) {
            WebView newWebView = new WebView(home);
            // The helper view is not attached to any layout here; intercepting its first URL load
            // moves that URL into Home's main web view after setupWebView.
            WebViewClient client = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    home.setupWebView();
                    home.web.loadUrl(url);
                    Snackbar.make(home.ml, R.string.new_tab_added, Snackbar.LENGTH_SHORT).show();
                    return true;
                }

            };
            newWebView.setWebViewClient(client);
            // Returning the helper view through the transport and sending the message lets the
            // page's new-window request go ahead.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
        } else {
            Snackbar.make(home.ml, R.string.popup_bloked, Snackbar.LENGTH_SHORT).show();
        }
        // Returning false when popups are off tells WebView that no window was created.
        return home.popup;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // getUrl can be null before any page loads; any exception in this block is swallowed, so
        // progress updates then do nothing.
        try {
            if (!home.web.getUrl().startsWith(home.getString(R.string.with_file))) {
                if (progress == 100) {
                    home.home_icon.setImageResource(R.drawable.ic_more_vert_black_48dp);
                    home.searchIconClear = true;
                    home.pbar.setProgress(0);
                } else {
                    // The displayed value runs 20 ahead, so progress 40 shows 60; at 100 the bar
                    // resets to 0 and the icon switches to the more menu.
                    home.pbar.setProgress(progress + 20);
                }
            }
        } catch (Exception e) {
        }
    }
}
