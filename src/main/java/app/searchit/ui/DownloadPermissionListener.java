/*
 * Starts WebView downloads once storage write permission is held. The URL is stored on Home.dl_url
 * before any branch, so it is set on every path. With permission already granted,
 * Home.downloadFile runs at once; otherwise the activity is asked for the permission.
 */
package app.searchit.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import java.util.Arrays;

import sdm.apps.searchit.Home;

public class DownloadPermissionListener implements DownloadListener {
    public final Home home;

    public DownloadPermissionListener(Home home) {
        this.home = home;
    }

    @Override
    public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        home.dl_url = downloadUrl;
        if (home.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission request done in place: validate the names, then ask the activity.
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String permission : permissions) {
                // Each permission name must be non-empty; the array holds one platform constant,
                // so this check never throws here.
                if (TextUtils.isEmpty(permission)) {
                    throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions)
                            + " must not contain null or empty values");
                }
            }
            // Runtime permission requests exist only from API 23; below that, this branch neither
            // requests anything nor starts the download.
            if (Build.VERSION.SDK_INT >= 23) {
                // 112 is the request code handed back to the activity's permission-result
                // callback.
                home.requestPermissions(permissions, 112);
            }
        } else {
            home.downloadFile();
        }
    }
}
