/*
 * Runs a one-screen browser that turns a typed query into a url for one of sixty search-url
 * prefixes and shows the result in an embedded WebView. onCreate binds the views, applies the
 * saved theme, handles the launch intent and wires the controls. The fifteen engine buttons map
 * their slot through adjustEngineIndex and the current page mode_index, and the fifty page buttons
 * set index directly. Both kinds of button end in buildSearchUrl and a freshly built WebView from
 * setupWebView. Shared state lives in fields (index, searchQuery, mode_index and the desktopMode,
 * image and popup flags), and setupWebView reads them each time it builds a WebView. Interstitial
 * ads load at start and are shown from several controls through showAd, which starts a new load
 * when no ad is ready.
 */
package sdm.apps.searchit;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.toolbox.JsonObjectRequest;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.searchit.ui.DialogCancelClickListener;
import app.searchit.ui.DialogRateLaterListener;
import app.searchit.ui.DownloadPermissionListener;
import app.searchit.ui.HomeChromeClient;
import app.searchit.ui.InterstitialAdCallback;
import app.searchit.ui.PreferenceStore;
import app.searchit.ui.QuoteErrorListener;
import app.searchit.ui.QuoteResponseListener;
import app.searchit.ui.RateAppClickListener;
import app.searchit.ui.SearchWebViewClient;
import app.searchit.ui.ShareAppClickListener;
import app.searchit.ui.VolleySingleton;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds two panels in one activity: the home panel dim_light_l, and the browsing panel made of the
 * ll toolbar, bar and the WebView inside home_bottom. Which of dim_light_l and ll is visible
 * decides what the back key and the menu do.
 */
public class Home extends AppCompatActivity {
    /**
     * Match-parent params shared by every WebView that setupWebView adds to home_bottom, so the
     * page fills its container.
     */
    public final LinearLayout.LayoutParams LLParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    /**
     * Last query that was sent. searchFromHome and the bar's GO action overwrite it, while the
     * page buttons reuse it with another engine. It starts empty, so a page button pressed before
     * any search loads the bare engine prefix.
     */
    public String searchQuery = "";
    /**
     * Engine number from 1 to 60, read by buildSearchUrl. It starts at 3, and that engine is used
     * if the bar's GO action runs before any engine or page button is pressed. Values outside
     * 1..60 make buildSearchUrl return the encoded query with no prefix.
     */
    public int index = 3;

    /**
     * Created in onCreate. It holds the launch counter under the key id, the dark-mode flag and
     * the quotes url.
     */
    public PreferenceStore preferences;
    /**
     * Current page view. Every setupWebView call replaces it and destroys the old one, so code
     * must load into this field after that call and not into a reference taken earlier.
     */
    public WebView web;
    public Button submit, visit_link, visit_link2;
    public TextView hof, title, profile_name, link;
    /**
     * engine_btn1 to engine_btn15 are the fifteen slots of the current engine page, and page_btn1
     * to page_btn50 pick engines 1 to 50 directly. The rest are toolbar controls bound in
     * onCreate.
     */
    public ImageView engine_btn1, engine_btn2, engine_btn3, engine_btn4, engine_btn5, engine_btn6, engine_btn7, engine_btn8, engine_btn9, engine_btn10, engine_btn11, engine_btn12, engine_btn13, engine_btn14, engine_btn15, page_btn1, page_btn2, page_btn3, page_btn4, page_btn5, page_btn6, page_btn7, page_btn8, page_btn9, page_btn10, page_btn11, page_btn12, page_btn13, page_btn14, page_btn15, page_btn16, page_btn17, page_btn18, page_btn19, page_btn20, page_btn21, page_btn22, page_btn23, page_btn24, page_btn25, page_btn26, page_btn27, page_btn28, page_btn29, page_btn30, page_btn31, page_btn32, page_btn33, page_btn34, page_btn35, page_btn36, page_btn37, page_btn38, page_btn39, page_btn40, page_btn41, page_btn42, page_btn43, page_btn44, page_btn45, page_btn46, page_btn47, page_btn48, page_btn49, page_btn50, backward, forward, home_icon, dim_light_toggle, share_btn, search, star;
    public ProgressBar pbar;
    public CircleImageView img;
    /**
     * bar is the url and query field of the browsing panel. load_page is the query field read by
     * the engine buttons and openInBrowser.
     */
    public EditText bar, load_page;
    /**
     * dim_light_l is the home panel, shown at start and when back leaves the browser. dim_light_l1
     * and dim_light_l2 form an overlay that onCreate hides and that its own buttons dismiss.
     */
    public RelativeLayout dim_light_l, dim_light_l1, dim_light_l2;
    public ConstraintLayout ml;
    public LinearLayout ll, search_bar, home_bottom;
    /**
     * Holds the ready interstitial. It is null before a load completes and after a failed load,
     * and showAd reads it to decide between showing and loading.
     */
    public InterstitialAd mInterstitialAd;
    public AdView adView;
    /**
     * Default page, loaded at start unless the launch intent supplies a url through ACTION_VIEW
     * data or the exurl extra.
     */
    public String homepage = "https://www.google.com";
    /**
     * Url that downloadFile parses and enqueues. It is read at the moment a permission result
     * arrives, not when the download was first asked for.
     */
    public String dl_url = "";
    /**
     * searchIconClear is true while home_icon shows the menu icon and false while it shows the
     * clear icon; the text watcher and onProgressChanged keep it in step with the image.
     * desktopMode chooses which of two user-agent strings setupWebView and the menu apply.
     */
    public boolean searchIconClear  = true, desktopMode  = true;
    /**
     * setupWebView reads image and popup for each new WebView, and the menu flips them. temp only
     * holds image while the about page forces images on.
     */
    public boolean image = true, popup = true, temp = true;

    /**
     * Engine page from 1 to 4 shown on the engine buttons. Forward and backward wrap around it,
     * and adjustEngineIndex adds 15 for each page past the first.
     */
    public int mode_index = 1;
    /**
     * Pending file-chooser callback stored by onShowFileChooser. A newer request answers the old
     * one with null before replacing it.
     */
    public ValueCallback<Uri[]> mUploadMessage;

    /**
     * file: url of the last camera temp file, set when the capture intent gets an output file.
     */
    public String mCameraPhotoPath;
    /**
     * Request code the chooser is started with, so its result can be matched.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;

    /**
     * Chrome client that handles file choosers, progress, full-screen custom views and new
     * windows. Its fields keep the window state that must be restored when a custom view is
     * hidden.
     */
    public class CustomChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        public int originalOrientation;
        public int originalSystemUiVisibility;

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // Only one chooser callback is kept, so the earlier request is completed as cancelled
            // before the new one is stored.
            if(mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = filePathCallback;


            // The camera option is offered only when some activity resolves the capture intent.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    // createImageFile throws if the pictures directory can't be written to, and
                    // the catch then leaves photoFile null.
                    photoFile = createImageFile(Home.this);
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // Stored as a file: url so the result can be handed back as a Uri. The capture
                    // intent is told to write its full-size output into the same file.
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    // With no file to write to, the camera option is dropped and only the gallery
                    // picker is left.
                    takePictureIntent = null;
                }
            }
            // Gallery picker limited to openable image content. It is the chooser's main target,
            // and the camera intent, if any, is added as an extra option.
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }
            try {
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // The chosen file comes back as an activity result under INPUT_FILE_REQUEST_CODE.
                // If the chooser can't be started, the exception is ignored.
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
            } catch (Exception e) {

            }
            // Returning true tells the WebView that the result will be delivered through the
            // stored callback.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is ignored on pages whose url starts with the with_file string. Elsewhere
            // the bar runs 20 ahead of the real value, so 50 shows as 70, and values past the
            // bar's maximum are clamped. At 100 the bar resets to 0 and the menu icon comes back.
            if(!(web.getUrl().startsWith(getString(R.string.with_file)))) {
                if (newProgress == 100) {
                    home_icon.setImageResource(R.drawable.ic_more_vert_black_48dp);
                    searchIconClear = true;
                    pbar.setProgress(0);
                } else pbar.setProgress(newProgress + 20);
            }
        }
        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster is supplied only while a custom view is showing. Otherwise null lets the
            // WebView use its default.
            if (customView == null) {
                return null;
            }

            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // if a view is already shown, hide it instead of showing the new one
            if (customView != null)
            {
                // A second show request while one view is displayed closes the current view
                // instead of stacking a new one.
                onHideCustomView();
                return;
            }
            customView = view;
            // Saved before the window is changed, so onHideCustomView can restore the system UI
            // flags and the orientation.
            originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            originalOrientation = getRequestedOrientation();
            customViewCallback = callback;
            FrameLayout decor = (FrameLayout)getWindow().getDecorView();
            // The custom view is laid over the whole decor view, not over the WebView's container.
            decor.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
        @Override
        public void onHideCustomView()
        {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.customView);
            // Cleared so that the next onShowCustomView shows a view rather than hiding one. The
            // restored flags and orientation come from the last show.
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            setRequestedOrientation(this.originalOrientation);
            // Tells the WebView the custom view is gone. This needs an earlier onShowCustomView,
            // because customViewCallback is null until then.
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
                // The child WebView is never added to the layout. It only catches the urls the new
                // window navigates to and opens each one in a new Home activity, whose onCreate
                // reads the exurl extra as its homepage.
                WebView childWebView = new WebView(Home.this);
                childWebView.setWebViewClient(new WebViewClient()  {
                    public boolean shouldOverrideUrlLoading(WebView mwebview, String murl) {
                        Intent intent = new Intent(Home.this, Home.class);
                        intent.putExtra("exurl", murl);
                        startActivity(intent);
                        return true;
                    }
                });

                // Handing the child to the transport and sending the message completes the window
                // creation the page asked for.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(childWebView);
                resultMsg.sendToTarget();
                return true;
        }
    }

    /**
     * true applies the dark colors and false the light ones. It must run after onCreate has bound
     * the views, and an exception stops the remaining color changes without any report.
     */
    public final void applyTheme(boolean theme) {
        try {

            if (theme) {
                ll.setBackgroundColor(getResources().getColor(R.color.colorDark));
                dim_light_l.setBackgroundColor(getResources().getColor(R.color.colorDark));
                search_bar.setBackgroundColor(getResources().getColor(R.color.colorDark));
                home_icon.setColorFilter(getResources().getColor(R.color.colorWhite));
                search.setColorFilter(getResources().getColor(R.color.colorWhite));
                bar.setHintTextColor(getResources().getColor(R.color.colorWhite));
                forward.setColorFilter(getResources().getColor(R.color.colorWhite));
                backward.setColorFilter(getResources().getColor(R.color.colorWhite));
                share_btn.setColorFilter(getResources().getColor(R.color.colorWhite));
                star.setColorFilter(getResources().getColor(R.color.colorWhite));
            } else {
                ll.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                dim_light_l.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                search_bar.setBackgroundColor(getResources().getColor(R.color.colorbar));
                home_icon.setColorFilter(getResources().getColor(R.color.colorLightIcon));
                search.setColorFilter(getResources().getColor(R.color.colorLightIcon));
                bar.setHintTextColor(getResources().getColor(R.color.colorLightIcon));
                forward.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
                backward.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
                share_btn.setColorFilter(getResources().getColor(R.color.colorBlack));
                star.setColorFilter(getResources().getColor(R.color.colorBlack));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Asks before finishing the activity. No shows an interstitial, or starts loading one, and
     * then dismisses. Yes clears the WebView's cache, form data, history and SSL choices and then
     * finishes.
     */
    public final void confirmExit() {
        AlertDialog.Builder n = new AlertDialog.Builder(this);
        n.setTitle(R.string.do_exit);
        n.setMessage(R.string.want_exit);
        n.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    showAd(Home.this);
                } catch (Exception e) {

                }
                dialog.dismiss();
            }

        });

        n.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (web != null) {
                    web.clearCache(true);
                    web.clearFormData();
                    web.clearHistory();
                    web.clearSslPreferences();
                }
                finish();
            }

        });

        AlertDialog alert = n.create();
        alert.show();

        // getButton is called after show(), when the dialog's buttons exist, to color both of
        // them.
        Button bn = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        bn.setTextColor(Color.rgb(192,3,50));
        Button bp = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        bp.setTextColor(Color.rgb(192,3,50));
    }
   @Override
    public void onBackPressed() {
        // On the home panel, back asks whether to exit. In the browser it goes back in WebView
        // history, and with no history left it returns to the home panel. Each search builds a
        // fresh WebView, so the history only covers pages followed since the last search.
        try{
            if(dim_light_l.getVisibility() == View.VISIBLE)
                confirmExit();
            else if(web.canGoBack()) web.goBack();
            else {
                ll.setVisibility(View.GONE);
                pbar.setVisibility(View.GONE);
                dim_light_l.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Reached when web is null or a view call throws. It makes the same choice without
            // using history.
            if(dim_light_l.getVisibility() == View.VISIBLE)
                confirmExit();
            else {
                ll.setVisibility(View.GONE);
                pbar.setVisibility(View.GONE);
                dim_light_l.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Enqueues dl_url with the system download manager into the public Downloads directory, named
     * from the url. For example, a url ending in files/report.pdf gives base name report and
     * extension pdf, so the title is report.pdf, and the MIME type is looked up from pdf.
     */
    public final void downloadFile() {
        String filename, fileextension;
        Uri file_uri;
        try {
            file_uri = Uri.parse(dl_url);
            fileextension = MimeTypeMap.getFileExtensionFromUrl(dl_url);
            filename = downloadBaseName(dl_url);
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request Rec = new DownloadManager.Request(file_uri);
                // The download may use wifi or mobile networks, and its notification stays visible
                // after it completes.
                Rec.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                Rec.setTitle(filename + "." + fileextension);
                Rec.allowScanningByMediaScanner();
                Rec.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                Rec.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename + "." + fileextension);
                Rec.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileextension));
                // Any exception from parsing, building the request or enqueueing ends the method
                // with nothing enqueued and nothing shown to the user.
                dm.enqueue(Rec);

        } catch (Exception e) {
        }
    }

    /**
     * Guesses a file name from the url and drops its last extension, so report.tar.gz gives
     * report.tar. A name with no dot, or with only a leading dot such as .hidden, is returned
     * unchanged because dot must be above 0.
     */
    private static String downloadBaseName(String url) {
        String name = URLUtil.guessFileName(url, null, null);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Replaces the WebView in home_bottom with a new one set up from desktopMode, popup and image.
     * Every search path calls this before loadUrl, so each search starts with empty history and
     * the current flag values.
     */
    public final void setupWebView() {
        //---------- setup new web view  -------------------
        home_bottom.removeAllViews();
        // The previous WebView is detached first and then destroyed, which frees its resources.
        if (web != null) web.destroy();
        web = new WebView(this);
        bar.setEnabled(true);
        // Long-pressing the page brings the toolbar back. This is how the user leaves the
        // full-screen mode set from the menu.
        web.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {

                try {
                    ll.setVisibility(View.VISIBLE);
                } finally {
                    return false;
                }
            }
        });
        //---------- tab title -------------
        title = new TextView(this);
        title.setText(R.string.new_web_window_tab);
        web.getSettings().setJavaScriptEnabled(true);
        //---------- desktop view -------------------
        if (desktopMode) {
            web.getSettings().setUserAgentString("");
        } else {
            web.getSettings().setUserAgentString("Chrome");
        }
        // Popups need both automatic window opening and multiple-window support. With both on, the
        // chrome client's onCreateWindow is asked for each new window.
        if (popup) {
            web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            web.getSettings().setSupportMultipleWindows(true);
        } else {
            web.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            web.getSettings().setSupportMultipleWindows(false);
        }
        if (image) {
            web.getSettings().setLoadsImagesAutomatically(true);
        } else {
            web.getSettings().setLoadsImagesAutomatically(false);
        }
        web.getSettings().setJavaScriptEnabled(true);  // enable javascript
        web.getSettings().setAllowContentAccess(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setHorizontalScrollBarEnabled(false);
        web.getSettings().setAppCacheEnabled(false);
        web.getSettings().setDatabaseEnabled(true);
        web.setVerticalScrollBarEnabled(false);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDisplayZoomControls(false);
        // File access is off and every load bypasses the cache.
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setPluginState(WebSettings.PluginState.OFF);
        web.setScrollbarFadingEnabled(false);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Scale 1, together with the wide viewport and overview mode, opens pages zoomed out to
        // fit their width.
        web.setInitialScale(1);
        web.setWebChromeClient(new CustomChromeClient());
        // Downloads go to DownloadPermissionListener and navigation goes to SearchWebViewClient;
        // both are given this activity.
        web.setDownloadListener(new DownloadPermissionListener(Home.this));
        web.setWebViewClient(new SearchWebViewClient(Home.this));
        web.setWebChromeClient(new HomeChromeClient(Home.this));
        //---------- add web view to the bottom container -------
        web.setLayoutParams(LLParams1);
        home_bottom.addView(web);
    }

    /**
     * Starts an asynchronous interstitial load with the ad unit from the unit_id string. The
     * result lands in InterstitialLoadCallback, which sets or clears mInterstitialAd.
     */
    public final void loadNewInterstitialAd() {
        InterstitialAdLoadCallback adLoadCallback;
        AdRequest adRequest = new AdRequest.Builder().build();

        adLoadCallback = new InterstitialLoadCallback();

        InterstitialAd.load(this,getResources().getString(R.string.unit_id), adRequest, adLoadCallback);
    }

    /**
     * Load callback bound to this activity. Success stores the ad and attaches
     * InterstitialAdCallback for its full-screen events, and failure leaves no ad, so the next
     * showAd starts a new load.
     */
    public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
            public final Home home = Home.this;

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
            }
    }

    /**
     * Shows the ready ad. When none is ready it starts a load and shows nothing now, so a later
     * call can show the ad once it has loaded.
     */
    public static void showAd(Home home) {
        InterstitialAd mInterstitialAd = home.mInterstitialAd;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(home);
        } else {
            home.loadNewInterstitialAd();
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_home);

        preferences = new PreferenceStore(getApplicationContext());
        // Launch counter stored under id, default 1. At 0 nothing happens, below 10 it goes up by
        // one, from 10 to 29 the review dialog shows, from 30 to 39 it goes up by one, and from 40
        // the share dialog shows. For example 5 is saved as 6, while 12 is left unchanged here.
        int launchCount = preferences.sharedPreferences.getInt("id", 1);
        if(launchCount!=0) {
            if (launchCount >= 10) {
                if (launchCount < 30) {
                    AlertDialog.Builder n = new AlertDialog.Builder(this);
                    n.setTitle("Do you enjoying multiple search engines at one place ?");
                    n.setMessage("If Yes, Then it's really great to write review of Search It.");
                    // The button handlers come from DialogCancelClickListener and
                    // RateAppClickListener, both given this activity.
                    n.setNegativeButton("REVIEW LATER", new DialogCancelClickListener(this));
                    n.setPositiveButton("REVIEW NOW", new RateAppClickListener(this));

                    AlertDialog alert = n.create();
                    alert.show();
                    Button bn = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    bn.setTextColor(Color.rgb(192, 3, 50));
                    Button bp = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    bp.setTextColor(Color.rgb(192, 3, 50));

                } else if (launchCount >= 40) {
                    // From 40 launches on, DialogRateLaterListener and ShareAppClickListener
                    // handle this dialog's buttons.
                    AlertDialog.Builder n = new AlertDialog.Builder(this);
                    n.setTitle("Do you want people enjoy Search It ?");
                    n.setMessage("If Yes, Then it's really great to share Search It.");
                    n.setNegativeButton("SHARE LATER", new DialogRateLaterListener(this));
                    n.setPositiveButton("SHARE NOW", new ShareAppClickListener(this));

                    AlertDialog alert = n.create();
                    alert.show();
                    Button bn = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    bn.setTextColor(Color.rgb(192, 3, 50));
                    Button bp = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    bp.setTextColor(Color.rgb(192, 3, 50));
                }else {
                    // From 30 to 39 the counter is only increased by one and no dialog shows.
                    preferences.saveId(launchCount+1);
                }
            }else {
                // Below 10 the counter is increased by one and no dialog shows.
                preferences.saveId(launchCount+1);
            }
        }
        // Views are bound before any listener or applyTheme call that uses them. The home panel
        // starts visible and the overlay starts hidden.
        dim_light_l = findViewById(R.id.dim_light);
        dim_light_l.setVisibility(View.VISIBLE);
        ml= findViewById(R.id.Main_Layout);
        ConstraintLayout ll1 = findViewById(R.id.Home_Main);
        home_bottom = findViewById(R.id.Home_Buttom);
        hof = findViewById(R.id.textViewSearchCount);
        dim_light_toggle = findViewById(R.id.imageViewDarkMode);
        star = findViewById(R.id.imageViewStar);
        ll = findViewById(R.id.Home_Top);
        bar = findViewById(R.id.Edit_Url);
        load_page = findViewById(R.id.Edit_Url_Home);
        pbar = findViewById(R.id.progressBar);
        home_icon = findViewById(R.id.Home_icon);
        search = findViewById(R.id.Search_icon);
        search_bar = findViewById(R.id.Search_bar);
        search_bar.setVisibility(View.GONE);
        profile_name = findViewById(R.id.textViewProfileName);
        link = findViewById(R.id.textViewLink);
        img = findViewById(R.id.imageViewProfile);
        submit = findViewById(R.id.buttonSubmitLink);
        visit_link = findViewById(R.id.buttonVisitLink);
        visit_link2 = findViewById(R.id.buttonVisitLink2);
        dim_light_l2 = findViewById(R.id.dim_light_ads);
        dim_light_l2.setVisibility(View.GONE);
        dim_light_l1 = findViewById(R.id.dim_light_background);
        dim_light_l1.setVisibility(View.GONE);
        adView = findViewById(R.id.adView);
        // The banner ad is requested at start, separately from the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Once the counter is above 2, one quote is fetched from the store's quotes url plus /1.
        // QuoteResponseListener and QuoteErrorListener receive this activity to handle the reply.
        if(Integer.valueOf(preferences.sharedPreferences.getInt("id", 1))>2) {
            JsonObjectRequest quoteRequest = new JsonObjectRequest(0, preferences.quotesUrl() + "/1", null,
                    new QuoteResponseListener(this),
                    new QuoteErrorListener(this));
            VolleySingleton.getInstance(this).addToQueue(quoteRequest);
        }
        // An empty listener still makes the panel clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        dim_light_l2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

            }
        });
        // Tapping the background dismisses both overlay layers.
        dim_light_l1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dim_light_l2.setVisibility(View.GONE);
                dim_light_l1.setVisibility(View.GONE);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dim_light_l2.setVisibility(View.GONE);
                dim_light_l1.setVisibility(View.GONE);
                // Closes the overlay and then opens the Login activity.
                Intent i = new Intent(Home.this, Login.class);
                startActivity(i);

            }
        });
        visit_link.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showAd(Home.this);
                dim_light_l2.setVisibility(View.GONE);
                dim_light_l1.setVisibility(View.GONE);

            }
        });
        // Preloads an interstitial so the first showAd can show one straight away.
        loadNewInterstitialAd();

        pbar.setProgress(100);
        bar.setEnabled(true);

        //---------- Url passed with the launching intent ------------
        Intent source = getIntent();
        // A launch intent that carries data opens the browsing panel at once and loads that url.
        if (source.getDataString() != null) {
            ll1.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            pbar.setVisibility(View.VISIBLE);
            setupWebView();
            String getUrl;
            getUrl = source.getDataString();
            web.loadUrl(getUrl);
        }
        try {
            String url;
            Intent intent = getIntent();
            String action = intent.getAction();
            // ACTION_VIEW takes its data url as the homepage. Otherwise the exurl extra from a
            // child window, if present, replaces the default. In both cases a WebView is built and
            // the homepage loaded behind whichever panel is showing.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                url = uri.toString();
                homepage = url;
                bar.setText(homepage);
            } else {
                url = intent.getStringExtra("exurl");
                if (url != null) homepage = url;
                bar.setText(homepage);
            }
            setupWebView();
            web.loadUrl(homepage);
        } catch (Exception e) {
            bar.setText(homepage);
            setupWebView();
            web.loadUrl(homepage);
        }
        //---------- main screen search  -------------------
        forward = (ImageView) findViewById(R.id.btnForward);
        backward = (ImageView) findViewById(R.id.btnBackward);
        share_btn = (ImageView) findViewById(R.id.share);

        // Forward steps the engine page 1, 2, 3, 4 and back to 1, shows the number in hof and
        // redraws the fifteen icons. For example, from 4 it goes to 1.
        forward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    showAd(Home.this);
                } catch (Exception e) {

                }
                if(mode_index<4)
                    mode_index = mode_index+1;
                else mode_index = 1;
                hof.setText(String.valueOf(mode_index));
                updateEngineIcons(Home.this);
            }
        });
        // Backward steps the other way, and page 1 wraps to 4.
        backward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    showAd(Home.this);
                } catch (Exception e) {

                }
                if(mode_index>1)
                    mode_index = mode_index-1;
                else mode_index = 4;
                hof.setText(String.valueOf(mode_index));
                updateEngineIcons(Home.this);
            }
        });
        // The fifteen engine slots. Which engine each slot stands for depends on mode_index.
        engine_btn1 = (ImageView) findViewById(R.id.btn1);
        engine_btn2 = (ImageView) findViewById(R.id.btn2);
        engine_btn3 = (ImageView) findViewById(R.id.btn3);
        engine_btn4 = (ImageView) findViewById(R.id.btn4);
        engine_btn5 = (ImageView) findViewById(R.id.btn5);
        engine_btn6 = (ImageView) findViewById(R.id.btn6);
        engine_btn7 = (ImageView) findViewById(R.id.btn7);
        engine_btn8 = (ImageView) findViewById(R.id.btn8);
        engine_btn9 = (ImageView) findViewById(R.id.btn9);
        engine_btn10 = (ImageView) findViewById(R.id.btn10);
        engine_btn11 = (ImageView) findViewById(R.id.btn11);
        engine_btn12 = (ImageView) findViewById(R.id.btn12);
        engine_btn13 = (ImageView) findViewById(R.id.btn13);
        engine_btn14 = (ImageView) findViewById(R.id.btn14);
        engine_btn15 = (ImageView) findViewById(R.id.btn15);

        // Page buttons 1 to 50 each name one engine index directly, whatever mode_index is.
        page_btn1 = (ImageView) findViewById(R.id.pbtn1);
        page_btn2 = (ImageView) findViewById(R.id.pbtn2);
        page_btn3 = (ImageView) findViewById(R.id.pbtn3);
        page_btn4 = (ImageView) findViewById(R.id.pbtn4);
        page_btn5 = (ImageView) findViewById(R.id.pbtn5);
        page_btn6 = (ImageView) findViewById(R.id.pbtn6);
        page_btn7 = (ImageView) findViewById(R.id.pbtn7);
        page_btn8 = (ImageView) findViewById(R.id.pbtn8);
        page_btn9 = (ImageView) findViewById(R.id.pbtn9);
        page_btn10 = (ImageView) findViewById(R.id.pbtn10);
        page_btn11 = (ImageView) findViewById(R.id.pbtn11);
        page_btn12 = (ImageView) findViewById(R.id.pbtn12);
        page_btn13 = (ImageView) findViewById(R.id.pbtn13);
        page_btn14 = (ImageView) findViewById(R.id.pbtn14);
        page_btn15 = (ImageView) findViewById(R.id.pbtn15);
        page_btn16 = (ImageView) findViewById(R.id.pbtn16);
        page_btn17 = (ImageView) findViewById(R.id.pbtn17);
        page_btn18 = (ImageView) findViewById(R.id.pbtn18);
        page_btn19 = (ImageView) findViewById(R.id.pbtn19);
        page_btn20 = (ImageView) findViewById(R.id.pbtn20);
        page_btn21 = (ImageView) findViewById(R.id.pbtn21);
        page_btn22 = (ImageView) findViewById(R.id.pbtn22);
        page_btn23 = (ImageView) findViewById(R.id.pbtn23);
        page_btn24 = (ImageView) findViewById(R.id.pbtn24);
        page_btn25 = (ImageView) findViewById(R.id.pbtn25);
        page_btn26 = (ImageView) findViewById(R.id.pbtn26);
        page_btn27 = (ImageView) findViewById(R.id.pbtn27);
        page_btn28 = (ImageView) findViewById(R.id.pbtn28);
        page_btn29 = (ImageView) findViewById(R.id.pbtn29);
        page_btn30 = (ImageView) findViewById(R.id.pbtn30);
        page_btn31 = (ImageView) findViewById(R.id.pbtn31);
        page_btn32 = (ImageView) findViewById(R.id.pbtn32);
        page_btn33 = (ImageView) findViewById(R.id.pbtn33);
        page_btn34 = (ImageView) findViewById(R.id.pbtn34);
        page_btn35 = (ImageView) findViewById(R.id.pbtn35);
        page_btn36 = (ImageView) findViewById(R.id.pbtn36);
        page_btn37 = (ImageView) findViewById(R.id.pbtn37);
        page_btn38 = (ImageView) findViewById(R.id.pbtn38);
        page_btn39 = (ImageView) findViewById(R.id.pbtn39);
        page_btn40 = (ImageView) findViewById(R.id.pbtn40);
        page_btn41 = (ImageView) findViewById(R.id.pbtn41);
        page_btn42 = (ImageView) findViewById(R.id.pbtn42);
        page_btn43 = (ImageView) findViewById(R.id.pbtn43);
        page_btn44 = (ImageView) findViewById(R.id.pbtn44);
        page_btn45 = (ImageView) findViewById(R.id.pbtn45);
        page_btn46 = (ImageView) findViewById(R.id.pbtn46);
        page_btn47 = (ImageView) findViewById(R.id.pbtn47);
        page_btn48 = (ImageView) findViewById(R.id.pbtn48);
        page_btn49 = (ImageView) findViewById(R.id.pbtn49);
        page_btn50 = (ImageView) findViewById(R.id.pbtn50);
        // The theme is applied only after every view it colors has been bound above.
        applyTheme(preferences.isDarkMode());
        dim_light_toggle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    showAd(Home.this);
                } catch (Exception e) {

                }
                // Flips the stored dark-mode flag, repaints, and commits the new value under the
                // DARKMODE key synchronously.
                boolean state = preferences.isDarkMode();
                boolean new_state;
                if (state) {
                    new_state = false;
                } else {
                    new_state = true;
                }
                applyTheme(new_state);
                preferences.editor.putBoolean("DARKMODE", new_state);
                preferences.editor.commit();

            }
        });

        // Only reveals the search bar. The search itself runs from the bar's GO action.
        search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                search_bar.setVisibility(View.VISIBLE);

            }
        });

        home_icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    showAd(Home.this);
                } catch (Exception e) {

                }

                // Acts only while the toolbar is visible. With text in bar (clear icon shown) it
                // stops loading and clears the text; with an empty bar it opens the main menu.
                if(ll.getVisibility()==View.VISIBLE){
                    if(!searchIconClear){
                        web.stopLoading();
                        bar.setText("");
                        home_icon.setImageResource(R.drawable.ic_more_vert_black_48dp);
                        searchIconClear = true;
                        updateUrlTextColor(Home.this);
                    }else {
                        PopupMenu menu = new PopupMenu(Home.this, view);
                        try {
                            Field[] fields = menu.getClass().getDeclaredFields();
                            for (Field field : fields) {
                                if ("mPopup".equals(field.getName())) {
                                    field.setAccessible(true);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        menu.getMenuInflater().inflate(R.menu.menu_main, menu.getMenu());
                        // On pages whose url starts with the with_file string, menu items 1 to 7
                        // are hidden, leaving item 0 and any items after 7.
                        if (web.getUrl().startsWith(getString(R.string.with_file))) {
                            menu.getMenu().getItem(1).setVisible(false);
                            menu.getMenu().getItem(2).setVisible(false);
                            menu.getMenu().getItem(3).setVisible(false);
                            menu.getMenu().getItem(4).setVisible(false);
                            menu.getMenu().getItem(5).setVisible(false);
                            menu.getMenu().getItem(6).setVisible(false);
                            menu.getMenu().getItem(7).setVisible(false);
                        }
                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                try {
                                    showAd(Home.this);
                                } catch (Exception e) {

                                }

                                // Items are matched by comparing their title text with string
                                // resources. A menu title must stay identical to its string, or
                                // its item does nothing.
                                if (item.toString().equals(getString(R.string.home_menu))) {
                                    ll.setVisibility(View.GONE);
                                    pbar.setVisibility(View.GONE);
                                    dim_light_l.setVisibility(View.VISIBLE);
                                } else if (item.toString().equals(getString(R.string.forward))) {
                                    try {
                                        if (web.canGoForward()) {
                                            web.goForward();
                                        }
                                    } catch (Exception e) {
                                        // If goForward throws, the exit prompt is shown instead.
                                        confirmExit();
                                    }
                                } else if (item.toString().equals(getString(R.string.switch_view))) {
                                    // Switches the user agent, reloads, and flips desktopMode,
                                    // which later setupWebView calls also read.
                                    if (desktopMode) {
                                        web.getSettings().setUserAgentString("Chrome");
                                        web.reload();
                                        desktopMode = false;
                                        Snackbar.make(ml, R.string.desktop_view_enable, Snackbar.LENGTH_SHORT).show();
                                    } else {
                                        web.getSettings().setUserAgentString("");
                                        web.reload();
                                        desktopMode = true;
                                        Snackbar.make(ml, R.string.desktop_view_disable, Snackbar.LENGTH_SHORT).show();
                                    }
                                } else if (item.toString().equals(getString(R.string.full_screen))) {
                                    // Hides only the toolbar. A long press on the page, handled in
                                    // setupWebView, shows it again.
                                    ll.setVisibility(View.GONE);
                                    Snackbar.make(ml, R.string.long_press_fullscreen, Snackbar.LENGTH_SHORT).show();
                                } else if (item.toString().equals(getString(R.string.share_url))) {
                                    Intent send = new Intent(Intent.ACTION_SEND);
                                    send.setType("text/plain");
                                    // Shares the current page url after a fixed lead-in text.
                                    String message = "Shared with Search It : 50 search engines at one place." + "\n\n\n" + web.getUrl();
                                    String subject = getString(R.string.app_name);
                                    send.putExtra(Intent.EXTRA_SUBJECT, subject);
                                    send.putExtra(Intent.EXTRA_TEXT, message);
                                    startActivity(Intent.createChooser(send, getString(R.string.share_url)));
                                } else if (item.toString().equals(getString(R.string.show_images))) {
                                    // Changes the setting on the current WebView and the flag used
                                    // for later ones, then reloads.
                                    if (image) {
                                        web.getSettings().setLoadsImagesAutomatically(false);
                                        web.reload();
                                        image = false;
                                        Snackbar.make(ml, R.string.showing_image_disable, Snackbar.LENGTH_SHORT).show();
                                    } else {
                                        web.getSettings().setLoadsImagesAutomatically(true);
                                        web.reload();
                                        image = true;
                                        Snackbar.make(ml, R.string.showing_image_enable, Snackbar.LENGTH_SHORT).show();
                                    }
                                } else if (item.toString().equals(getString(R.string.popup))) {
                                    // Popup changes likewise apply to the current WebView now and
                                    // to each one built later.
                                    if (popup) {
                                        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                                        web.getSettings().setSupportMultipleWindows(false);
                                        web.reload();
                                        popup = false;
                                        Snackbar.make(ml, R.string.popup_disable, Snackbar.LENGTH_SHORT).show();
                                    } else {
                                        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                        web.getSettings().setSupportMultipleWindows(true);
                                        web.reload();
                                        popup = true;
                                        Snackbar.make(ml, R.string.popup_enable, Snackbar.LENGTH_SHORT).show();
                                    }
                                } else if (item.toString().equals(getString(R.string.about))) {
                                    // Forces images on while setupWebView builds the about page's
                                    // WebView, then restores the user's flag for later WebViews.
                                    // The about page itself keeps images on.
                                    temp = image;
                                    image = true;
                                    setupWebView();
                                    String about_url = getString(R.string.about_uri);
                                    web.loadUrl(about_url);
                                    image = temp;
                                } else if (item.toString().equals(getString(R.string.exit))) {
                                    confirmExit();
                                }


                                return true;
                            }
                        });
                        menu.show();
                    }
                }
            }
        });

        // Each engine button turns its slot into an engine index for the current page, hides the
        // keyboard and searches the load_page text inside the app. For example, slot 1 on page 2
        // is engine 16.
        engine_btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 1);

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 2);
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 3);
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 4);
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 5);
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 6);
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 7);

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 8);

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 9);
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 10);
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 11);
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 12);
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 13);

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 14);
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });
        engine_btn15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = adjustEngineIndex(Home.this, 15);

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromHome(Home.this);
            }
        });

        // Page buttons keep the previous searchQuery and only change the engine, so the same query
        // can be run again on another engine.
        page_btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = 1;

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = 2;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 3;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn4.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                index = 4;

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 5;

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 6;

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = 7;

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = 8;

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = 9;

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                index = 10;

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn11.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 11;

                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn12.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                index = 12;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });



        page_btn13.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 13;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn14.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 14;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn15.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 15;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn16.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 16;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn17.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 17;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn18.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                index = 18;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn19.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 19;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn20.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 20;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn21.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 21;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn22.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 22;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn23.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 23;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn24.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 24;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn25.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 25;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn26.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                index = 26;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });



        page_btn27.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 27;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn28.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 28;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn29.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 29;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn30.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 30;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn31.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 31;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn32.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 32;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn33.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 33;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn34.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                index = 34;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn35.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 35;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn36.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 36;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn37.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 37;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn38.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 38;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn39.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 39;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn40.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 40;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn41.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 41;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn42.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 42;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn43.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 43;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });

        page_btn44.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 44;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn45.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                index = 45;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });




        page_btn46.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 46;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn47.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 47;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn48.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 48;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        page_btn49.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                index = 49;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });



        page_btn50.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                index = 50;
                // hide keyboard;
                hideKeyboard(Home.this);
                searchFromPage(Home.this);
            }
        });


        // A long press on an engine slot sends the same search to an external app through
        // openInBrowser instead of the in-app WebView.
        engine_btn1.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {

                index = adjustEngineIndex(Home.this, 1);

                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);

                return false;
            }
        });
        engine_btn2.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 2);

                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn3.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 3);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn4.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 4);

                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn5.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 5);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn6.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 6);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn7.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 7);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn8.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 8);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn9.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 9);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn10.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 10);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn11.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 11);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn12.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 12);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn13.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 13);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn14.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 14);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });
        engine_btn15.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                index = adjustEngineIndex(Home.this, 15);
                // hide keyboard;
                hideKeyboard(Home.this);
                openInBrowser(Home.this);
                return false;
            }
        });

        //---------- rate the app in the store -------------
        star.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // On Lollipop and later the store intent opens as a separate document task that
                // stays out of history. If no app handles the market url, the play_store web url
                // is opened instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri uri = Uri.parse(getString(R.string.market) + getApplicationContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.play_store) + getApplicationContext().getPackageName())));
                    }
                } else {
                    // The same store intent, without the document-task flags.
                    Uri uri = Uri.parse(getString(R.string.market) + getApplicationContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.play_store) + getApplicationContext().getPackageName())));
                    }
                }
            }
        });
        // Shares the app's own store link, not the current page.
        share_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBodyText = "Do you know you can use multiple search engines at one place ?" + "\n\n" + "Use 50 search engines at one place." + "\n\n" + "Get Search It today from Google Play Store: " + "\n\n" + " https://play.google.com/store/apps/details?id=sdm.apps.searchit";
                String subject = "Search It", title = "Share Via";
                share.putExtra(Intent.EXTRA_SUBJECT, subject);
                share.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                share.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(Intent.createChooser(share, title));
            }
        });

        // Puts both cursors at the end of any text already present.
        bar.setSelection(bar.getText().length());
        load_page.setSelection(load_page.getText().length());
        bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the GO action runs a search: it hides the keyboard and search bar, builds a
                // fresh WebView and loads the bar text through buildSearchUrl with the current
                // index. Any other action returns false, so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_GO) {

                    // hide keyboard;
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(bar.getWindowToken(), 0);
                    }
                    search_bar.setVisibility(View.GONE);
                    setupWebView();
                    // Stored so that page buttons can later run this query on other engines.
                    searchQuery = bar.getText().toString();
                    String url = buildSearchUrl(String.valueOf(searchQuery));
                    web.loadUrl(url);
                    handled = true;
                }

                return handled;
            }
        });
        //---------------------text watcher-----
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Keeps home_icon and searchIconClear in step with the bar's content: any text
                // shows the clear icon, and empty text shows the menu icon. The setText("") calls
                // in the search helpers trigger this as well.
                if(!(bar.getText().toString().equals(""))){
                    home_icon.setImageResource(R.drawable.ic_clear_black_48dp);
                    searchIconClear = false;
                }else {
                    home_icon.setImageResource(R.drawable.ic_more_vert_black_48dp);
                    searchIconClear = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        bar.addTextChangedListener(textWatcher);
        bar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When bar shows the page title, touching it swaps in the page url so the user can
                // edit it.
                updateUrlTextColor(Home.this);
                if(web.getTitle().equals(bar.getText().toString()))
                    bar.setText(web.getUrl());

                return false;
            }
        });
    }

    /**
     * The same value is used for all three channels, giving white text (255) in dark mode and
     * black text (0) in light mode.
     */
    public static void updateUrlTextColor(Home home) {
        int black = home.preferences.isDarkMode() ? 255 : 0;
        home.bar.setTextColor(Color.rgb(black,black,black));
    }

    /**
     * Maps a button position on the current engine page to the global engine index.
     */
    public static int adjustEngineIndex(Home home, int mode_number_index) {
        // Each page holds 15 engines, so page p adds 15 × (p − 1). Slot 3 on page 2 gives 18, and
        // slot 15 on page 4 gives 60. A mode_index outside 1..4 falls back to engine 1.
        if(home.mode_index == 1) {
            return mode_number_index;
        }else if(home.mode_index == 2) {
            return mode_number_index+15;
        }else if(home.mode_index == 3) {
            return mode_number_index+30;
        }else if(home.mode_index == 4) {
            return mode_number_index+45;
        }else {
            return 1;
        }
    }

    /**
     * Redraws the fifteen slot images for mode_index; only the images change, since the engine
     * each slot means comes from adjustEngineIndex and buildSearchUrl. Page 4's slots 6 to 15
     * reuse page 1's images, and indices 51 to 60 in buildSearchUrl mostly repeat the prefixes of
     * 6 to 15. A mode_index outside 1..4 leaves the icons unchanged.
     */
    public static void updateEngineIcons(Home home) {
        if(home.mode_index==1){
            home.engine_btn1.setImageResource(R.drawable.google);
            home.engine_btn2.setImageResource(R.drawable.bing);
            home.engine_btn3.setImageResource(R.drawable.yahoo);
            home.engine_btn4.setImageResource(R.drawable.aol);
            home.engine_btn5.setImageResource(R.drawable.wikipedia);
            home.engine_btn6.setImageResource(R.drawable.duckduckgo);
            home.engine_btn7.setImageResource(R.drawable.github);
            home.engine_btn8.setImageResource(R.drawable.facebook);
            home.engine_btn9.setImageResource(R.drawable.twitter);
            home.engine_btn10.setImageResource(R.drawable.ask);
            home.engine_btn11.setImageResource(R.drawable.tumblr);
            home.engine_btn12.setImageResource(R.drawable.reddit);
            home.engine_btn13.setImageResource(R.drawable.gramfind);
            home.engine_btn14.setImageResource(R.drawable.youtube);
            home.engine_btn15.setImageResource(R.drawable.vimeo);
        }else if(home.mode_index==2){
            home.engine_btn1.setImageResource(R.drawable.amazon);
            home.engine_btn2.setImageResource(R.drawable.qwant);
            home.engine_btn3.setImageResource(R.drawable.startpage);
            home.engine_btn4.setImageResource(R.drawable.yippy);
            home.engine_btn5.setImageResource(R.drawable.onesearch);
            home.engine_btn6.setImageResource(R.drawable.dictionary);
            home.engine_btn7.setImageResource(R.drawable.ecosia);
            home.engine_btn8.setImageResource(R.drawable.englishsogou);
            home.engine_btn9.setImageResource(R.drawable.peekier);
            home.engine_btn10.setImageResource(R.drawable.ebay);
            home.engine_btn11.setImageResource(R.drawable.walmart);
            home.engine_btn12.setImageResource(R.drawable.pricesearcher);
            home.engine_btn13.setImageResource(R.drawable.snapdeal);
            home.engine_btn14.setImageResource(R.drawable.target);
            home.engine_btn15.setImageResource(R.drawable.flipkart);
        }else if(home.mode_index==3){
            home.engine_btn1.setImageResource(R.drawable.alibaba);
            home.engine_btn2.setImageResource(R.drawable.picsearch);
            home.engine_btn3.setImageResource(R.drawable.imgur);
            home.engine_btn4.setImageResource(R.drawable.photobucket);
            home.engine_btn5.setImageResource(R.drawable.metager);
            home.engine_btn6.setImageResource(R.drawable.dailymotion);
            home.engine_btn7.setImageResource(R.drawable.videogram);
            home.engine_btn8.setImageResource(R.drawable.pinterest);
            home.engine_btn9.setImageResource(R.drawable.fivehundredpx);
            home.engine_btn10.setImageResource(R.drawable.weheartit);
            home.engine_btn11.setImageResource(R.drawable.eyeem);
            home.engine_btn12.setImageResource(R.drawable.deviantart);
            home.engine_btn13.setImageResource(R.drawable.istockphoto);
            home.engine_btn14.setImageResource(R.drawable.quora);
            home.engine_btn15.setImageResource(R.drawable.answers);
        }else if(home.mode_index==4){
            home.engine_btn1.setImageResource(R.drawable.wikihow);
            home.engine_btn2.setImageResource(R.drawable.wikibooks);
            home.engine_btn3.setImageResource(R.drawable.ebooks);
            home.engine_btn4.setImageResource(R.drawable.feedbooks);
            home.engine_btn5.setImageResource(R.drawable.justfreebooks);
            home.engine_btn6.setImageResource(R.drawable.duckduckgo);
            home.engine_btn7.setImageResource(R.drawable.github);
            home.engine_btn8.setImageResource(R.drawable.facebook);
            home.engine_btn9.setImageResource(R.drawable.twitter);
            home.engine_btn10.setImageResource(R.drawable.ask);
            home.engine_btn11.setImageResource(R.drawable.tumblr);
            home.engine_btn12.setImageResource(R.drawable.reddit);
            home.engine_btn13.setImageResource(R.drawable.gramfind);
            home.engine_btn14.setImageResource(R.drawable.youtube);
            home.engine_btn15.setImageResource(R.drawable.vimeo);
        }
    }

    /**
     * Hides the keyboard using bar's window token, which works while bar is attached to the
     * window.
     */
    public static void hideKeyboard(Home home) {
        InputMethodManager inputManager = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(home.bar.getWindowToken(), 0);
        }
    }

    /**
     * Runs the stored searchQuery again with the index a page button set. It switches to the
     * browsing panel, hides the search bar, clears bar (which resets home_icon through the text
     * watcher) and builds a fresh WebView before loading.
     */
    public static void searchFromPage(Home home) {
        // display layout with search, reusing the last query
        home.bar.setText("");
        home.ll.setVisibility(View.VISIBLE);
        home.pbar.setVisibility(View.VISIBLE);
        home.dim_light_l.setVisibility(View.GONE);
        home.search_bar.setVisibility(View.GONE);
        home.bar.setText("");
        home.setupWebView();
        String url = home.buildSearchUrl(String.valueOf(home.searchQuery));
        home.web.loadUrl(url);
    }

    /**
     * Works like searchFromPage, but first takes the query from load_page and stores it in
     * searchQuery so that later page buttons reuse it.
     */
    public static void searchFromHome(Home home) {
        home.bar.setText("");
        home.ll.setVisibility(View.VISIBLE);
        home.pbar.setVisibility(View.VISIBLE);
        home.dim_light_l.setVisibility(View.GONE);
        home.search_bar.setVisibility(View.GONE);
        home.setupWebView();
        home.searchQuery = home.load_page.getText().toString();
        String url = home.buildSearchUrl(String.valueOf(home.searchQuery));
        home.web.loadUrl(url);
    }
    /**
     * Returns the query itself when it is a url (adding http when needed),
     * otherwise the search url of the selected engine for the query.
     */
    public final String buildSearchUrl(String query) {
        String encodedQuery = query;
        StringBuilder url = new StringBuilder();
        // For example, example.com has 11 characters, so its first 8, example., are compared with
        // the https string.
        if (Patterns.WEB_URL.matcher(encodedQuery).matches()) {
            // the query is a url
            if(URLUtil.isHttpUrl(encodedQuery)) {
                // already an http url, use it as is
                return encodedQuery;
            }
            if( encodedQuery.length() <= 8) {
                // too short to carry a scheme, prepend http
                url.append(getString(R.string.http));
            }else {
                if(encodedQuery.substring(0,8).equals(getString(R.string.https))) {
                    // https url, use it as is
                    return encodedQuery;
                }else {
                    // no scheme, prepend http
                    url.append(getString(R.string.http));
                }
            }
        }
        else {
            // pick the search url of the selected engine, for the encoded query
            encodedQuery = Uri.encode(query);
            // Any other query is percent-encoded and appended to the prefix for index, so "cats
            // and dogs" becomes cats%20and%20dogs after the prefix. Some prefixes end in a path
            // segment rather than a query parameter, which puts the encoded query into the path.
            // An index outside 1..60 returns the encoded query alone.
            if (index == 1) //Google
                url.append("https://www.google.com/search?q=");
            else if (index == 2) //Bing
                url.append("https://www.bing.com/search?q=");
            else if (index == 3) //Yahoo
                url.append("https://search.yahoo.com/search?q=");
            else if (index == 4) //AOL
                url.append("http://search.aol.com/aol/search?q=");
            else if (index == 5) //Wikipedia
                url.append("http://en.wikipedia.org/wiki/?search=");
            else if (index == 6) //DuckDuckGo
                url.append("https://duckduckgo.com/?q=");
            else if (index == 7) //GitHub
                url.append("https://github.com/search?q=");
            else if (index == 8) //facebook
                url.append("https://www.facebook.com/public?query=");
            else if (index == 9) //twitter
                url.append("https://twitter.com/search?q=");
            else if (index == 10) //Ask
                url.append("https://www.ask.com/web?q=");
            else if (index == 11) //Tumblr
                url.append("https://www.tumblr.com/search/");
            else if (index == 12) //Reddit
                url.append("https://www.reddit.com/search?q=");
            else if (index == 13) // GramFind
                url.append("https://www.gramfind.com/test.php?q=");
            else if (index == 14) // Youtube
                url.append("https://www.youtube.com/results?search_query=");
            else if (index == 15) // Vimeo
                url.append("https://vimeo.com/search?q=");
            else if (index == 16) //Amazon
                url.append("https://www.amazon.com/s?k=");
            else if (index == 17) //Qwant
                url.append("https://www.qwant.com/?q=");
            else if (index == 18) //Startpage
                url.append("https://www.startpage.com/do/metasearch.pl?q=");
            else if (index == 19) //Yippy
                url.append("https://yippy.com/search?query=");
            else if (index == 20) //OneSearch
                url.append("https://www.onesearch.com/yhs/search;?p=");
            else if (index == 21) //Dictionary
                url.append("https://www.dictionary.com/browse/");
            else if (index == 22) //ECOSIA
                url.append("https://www.ecosia.org/search?q=");
            else if (index == 23) //English Sogou
                url.append("https://english.sogou.com/english?query=");
            else if (index == 24) //Peekier
                url.append("https://peekier.com/#!");
            else if (index == 25) //eBay
                url.append("https://www.ebay.com/sch/i.html?_nkw=");
            else if (index == 26) //Walmart
                url.append("https://walmart.com/search/search-ng.do?search_query=");
            else if (index == 27) //PriceSearcher
                url.append("https://www.pricesearcher.com/gb/search/?p=1&q=");
            else if (index == 28) //Snapdeal
                url.append("https://www.snapdeal.com/search?keyword=");
            else if (index == 29) //Target
                url.append("https://www.target.com/s?searchTerm=");
            else if (index == 30) //Flipkart
                url.append("https://flipkart.com/search?q=");
            else if (index == 31) //Alibaba
                url.append("https://www.alibaba.com/trade/search?SearchText=");
            else if (index == 32) //PicSearch
                url.append("https://www.picsearch.com/index.cgi?q=");
            else if (index == 33) //Imgur
                url.append("https://imgur.com/search?q=");
            else if (index == 34) //Photobucket
                url.append("https://photobucket.com/images/");
            else if (index == 35) //Metager
                url.append("https://metager.org/meta/meta.ger3?eingabe=");
            else if (index == 36) //Dailymotion
                url.append("https://www.dailymotion.com/?search=");
            else if (index == 37) //Video gram
                url.append("https://www.videogram.com/search/?s=");
            else if (index == 38) //Pinterest
                url.append("https://pinterest.com/search/pins/?q=");
            else if (index == 39) //500px
                url.append("https://500px.com/search?q=");
            else if (index == 40) //WeHeartIt
                url.append("https://weheartit.com/search/entries?query=");
            else if (index == 41) //Eyeem
                url.append("https://www.eyeem.com/search/pictures/iphone?q=");
            else if (index == 42) //Deviantart
                url.append("https://www.deviantart.com/search?q=");
            else if (index == 43) //istockphoto
                url.append("https://www.istockphoto.com/in/photos/");
            else if (index == 44) //Quora
                url.append("https://www.quora.com/search?q=");
            else if (index == 45) //Answers
                url.append("https://www.answers.com/search?q=");
            else if (index == 46) //wikiHow
                url.append("https://www.wikihow.com/wikiHowTo?search=");
            else if (index == 47) //Wikibooks
                url.append("https://en.wikibooks.org/w/index.php?search=");
            else if (index == 48) //eBooks
                url.append("https://www.ebooks.com/en-in/searchapp/searchresults.net?term=");
            else if (index == 49) //Feedbooks
                url.append("https://feedbooks.com/search?query=");
            else if (index == 50) //JustFreeBooks
                url.append("https://www.justfreebooks.info/results.php?q=");
            else if (index == 51) // DuckDuckGo
                url.append("https://duckduckgo.com/?q=");
            else if (index == 52) // GitHub
                url.append("https://github.com/search?q=");
            else if (index == 53) // facebook
                url.append("https://www.facebook.com/public?query=");
            else if (index == 54) // twitter
                url.append("https://twitter.com/search?q=");
            else if (index == 55) // Ask
                url.append("https://www.ask.com/web?q=");
            else if (index == 56) // Tumblr
                url.append("https://www.tumblr.com/search/");
            else if (index == 57) // Reddit
                url.append("https://www.reddit.com/search?q=");
            else if (index == 58) // GramFind
                url.append("http://gramfind.com/s/");
            else if (index == 59) // Youtube
                url.append("https://www.youtube.com/results?search_query=");
            else if (index == 60) // Vimeo
                url.append("https://vimeo.com/search?q=");
            else return encodedQuery;
        }
        // Appends the query to the chosen prefix, raw for url input and encoded for searches. The
        // https-as-is and out-of-range cases have already returned by this point.
        return url.append(encodedQuery.toString()).toString();
    }

    /**
     * Hands the search for the load_page text to any app that handles ACTION_VIEW for the url,
     * instead of the embedded WebView. It uses whatever index the caller set and leaves
     * searchQuery unchanged.
     */
    public static void openInBrowser(Home home) {
        String searchQuery = home.load_page.getText().toString();
        String url = home.buildSearchUrl(String.valueOf(searchQuery));
        Intent browser = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        home.startActivity(browser);
    }
    // Create an image file
    public static File createImageFile(Home home) throws IOException {
        // The file name is img_ followed by a yyyyMMdd_HHmmss timestamp and an underscore.
        // createTempFile adds a unique number and .jpg inside the public pictures directory, so
        // two calls in the same second still get different files. IOException is thrown when the
        // file can't be created.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_"+timeStamp+"_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String app[], int[] r) {
        super.onRequestPermissionsResult(requestCode, app, r);
        // Starts the download when the first result is a grant, for any request code. An empty
        // results array, as on a cancelled request, does nothing.
        if (r.length > 0 && r[0] == PackageManager.PERMISSION_GRANTED)
            downloadFile();
    }

}
