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
        if (home.popupEnabled) {
            WebView newWebView = new WebView(home);
            WebViewClient client = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    home.setupWebView();
                    home.webView.loadUrl(url);
                    Snackbar.i(home.mainLayout, R.string.new_tab_added, Snackbar.LENGTH_SHORT).j();
                    return true;
                }

            };
            newWebView.setWebViewClient(client);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
        } else {
            Snackbar.i(home.mainLayout, R.string.popup_bloked, Snackbar.LENGTH_SHORT).j();
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        try {
            if (!home.webView.getUrl().startsWith(home.getString(R.string.with_file))) {
                if (progress == 100) {
                    home.homeIcon.setImageResource(R.drawable.ic_more_vert_black_48dp);
                    home.searchIconClear = true;
                    home.progressBar.setProgress(0);
                } else {
                    home.progressBar.setProgress(progress + 20);
                }
            }
        } catch (Exception e) {
        }
    }
}
