/*
 * Downloads an APK from a URL and opens the platform installer on it. updateApk has to run on the
 * UI thread because it builds and shows a non-cancellable pie HUD before queueing the request.
 * OkHttp then calls back on its own worker thread, which streams the body into a file and hops to
 * the UI thread through runOnUiThread for every HUD change. A network error, a non-2xx status or a
 * read or write error all go through onFailure, which dismisses the HUD and shows a toast. Only a
 * complete download reaches install, which wraps the file in a FileProvider content URI and starts
 * the view intent.
 */
package com.bribelor.win.mode.downapk;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.bribelor.win.mode.utils.Tools;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载并安装apk
 */
public class InstallUtils {

    /**
     * Downloads on OkHttp's thread into the app's cache dir, showing the percentage in a HUD,
     * then hands the file to the platform installer.
     */
    public static void updateApk(final Activity activity, String apkUrl) {
        final KProgressHUD progressHUD = new KProgressHUD(activity);
        progressHUD.setStyle(KProgressHUD.Style.PIE_DETERMINATE).setLabel("正在下载");
        progressHUD.setCancellable(false);
        progressHUD.show();
        // Every update writes to the same name in the external cache dir, so a new download
        // overwrites the previous one.
        final File apkFile = new File(activity.getExternalCacheDir(), "update.apk");
        Request request = new Request.Builder().url(apkUrl).build();
        // A new client is built for each call; its callback never runs on the UI thread, so UI
        // work below is posted back to it.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> {
                    progressHUD.dismiss();
                    Tools.ShowInfo("下载失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response is closed before reporting, because the body is not read on this
                // path; the status code then ends up in the failure branch.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length, and the percentage then
                // stays at 0 until the download finishes.
                long total = body.contentLength();
                long done = 0;
                int shown = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Worked example: total 2,000,000 bytes and done 500,000 gives
                        // 500,000*100/2,000,000 = 25; done is a long, so the product does not
                        // overflow for large files.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posting only when the whole percentage changes limits UI posts to about
                        // 101, instead of one per 8 KB chunk.
                        if (progress != shown) {
                            shown = progress;
                            activity.runOnUiThread(() -> progressHUD.setProgress(progress));
                        }
                    }
                } catch (IOException e) {
                    // A partial file may remain after this; it is overwritten on the next attempt.
                    onFailure(call, e);
                    return;
                }
                // This runs only after the try block has closed both streams, so the installer
                // sees the complete file.
                activity.runOnUiThread(() -> {
                    progressHUD.dismiss();
                    install(activity, apkFile);
                });
            }
        });
    }

    /** 打开系统安装界面 */
    private static void install(Activity activity, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared as package name plus ".fileprovider"
        // whose paths cover the external cache dir, otherwise getUriForFile throws
        // IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                apkFile), "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; without it the installer cannot
        // read the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
