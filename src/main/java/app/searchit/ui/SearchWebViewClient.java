/*
 * WebView client for Home's browser that keeps the address bar, title and icon in step with
 * navigation, handles special URLs and asks the user about SSL errors. On page start it shows the
 * raw URL and turns with_file pages containing contains_care into the about page plus a support
 * email chooser. It also hands store, mail, intent and market links to outside apps. On page
 * finish it shows the page title and colours the bar green when a certificate is present. SSL
 * errors colour the bar red and wait for the user to choose continue or cancel.
 */
package app.searchit.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import sdm.apps.searchit.Home;
import sdm.apps.searchit.R;

public class SearchWebViewClient extends WebViewClient {
    public final Home home;

    public SearchWebViewClient(Home home) {
        this.home = home;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The bar resets here as well as in onProgressChanged at 100.
        home.pbar.setProgress(0);
        if (!home.web.getUrl().startsWith(home.getString(R.string.with_file))) {
            home.bar.setText(home.web.getTitle());
            // Titles over 30 characters show their first 23 plus two dots, so a 40-character title
            // becomes 25 characters long.
            if (home.web.getTitle().length() > 30) {
                home.title.setText(home.web.getTitle().substring(0, 23) + "..");
            } else {
                home.title.setText(home.web.getTitle());
            }

            // getCertificate is null for a page loaded without TLS; Home.updateUrlTextColor then
            // picks the colour instead of the green shades.
            if (home.web.getCertificate() != null) {
                if (home.preferences.isDarkMode()) {
                    home.bar.setTextColor(Color.rgb(0, 255, 0));
                } else
                    home.bar.setTextColor(Color.rgb(0, 102, 0));
            } else
                Home.updateUrlTextColor(home);
        } else
            home.bar.setText("");

        // Runs for every finished page, including with_file ones, so searchIconClear is set even
        // when the bar is blanked.
        home.home_icon.setImageResource(R.drawable.ic_more_vert_black_48dp);
        home.searchIconClear = true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // The search panel is hidden and the URL colour reset on each start, before this page's
        // text is chosen.
        home.search_bar.setVisibility(View.GONE);
        Home.updateUrlTextColor(home);

        if (!url.startsWith(home.getString(R.string.with_file))) {
            home.bar.setText(url);
            if (url.length() > 30) {
                // Long URLs are cut to 27 characters plus two dots, four more than titles get in
                // onPageFinished.
                home.title.setText(url.substring(0, 27) + "..");
            } else {
                home.title.setText(url);
            }
        } else {
            home.bar.setText("");
            if (url.contains(home.getString(R.string.contains_care))) {
                // The care URL is replaced by the about page while a support email is prepared
                // alongside it.
                home.web.loadUrl(home.getString(R.string.about_uri));

                String uriText = home.getString(R.string.mail_to);
                String[] CARE_EMAIL = {home.getString(R.string.care_mail)};
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse(uriText));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, CARE_EMAIL);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, home.getString(R.string.get_support));

                // resolveActivity returns null when no app can take the mailto intent; then no
                // chooser is shown.
                if (emailIntent.resolveActivity(home.getPackageManager()) != null) {
                    home.startActivity(Intent.createChooser(emailIntent, home.getString(R.string.send_by_mail)));
                }
            }
        }

        // Schemes are matched both with and without slashes, on the raw URL as the page starts,
        // before WebView renders it.
        if (url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com")
                || url.startsWith("mailto://") || url.startsWith("mailto:")
                || url.startsWith("intent://") || url.startsWith("intent:")
                || url.startsWith("market://") || url.startsWith("market:")) {
            // Loading is stopped so the WebView does not keep navigating to a link handed to
            // another app.
            home.web.stopLoading();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // With no app for the link, the failure is ignored and the page stays stopped.
            try {
                home.startActivity(i);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        try {
            home.bar.setTextColor(Color.rgb(244, 0, 0));
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            String message = home.getString(R.string.ssl_error);

            // Only the primary error picks the text; other codes keep the generic ssl_error
            // message.
            switch (error.getPrimaryError()) {
                case SslError.SSL_NOTYETVALID:
                    message = home.getString(R.string.ssl_not_yet_valid);
                    break;
                case SslError.SSL_EXPIRED:
                    message = home.getString(R.string.ssl_expired);
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = home.getString(R.string.ssl_mismatch);
                    break;
                case SslError.SSL_UNTRUSTED:
                    message = home.getString(R.string.ssl_not_trusted);
                    break;
            }
            // The continue_anyway text is appended to every variant, generic or specific.
            message = message + home.getString(R.string.continue_anyway);

            builder.setTitle(R.string.ssl_cirtificate_error_title);
            builder.setMessage(message);
            // The handler's proceed and cancel calls are made only from these two buttons, so the
            // load waits on the user's choice.
            builder.setPositiveButton(R.string.continue_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });

            builder.setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
        }
    }
}
