/*
 * Background download that expects args[0] to be the URL and args[1] the target path, using one
 * OkHttpClient shared by every task. The body is streamed to the file in 8 KB chunks, and the
 * result goes to onPostExecute, which runs on the main thread and turns it into an EventBus event.
 */
package utils;

import android.content.Context;
import android.os.AsyncTask;

import com.cynemex.ai46.entity.EventRefresh;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads execute(url, path) to the file at path in the background, then posts
 * EventRefresh(EVENTREFRESH26) when the file is written or EventRefresh(EVENTREFRESH25) when not.
 */
public class DownloadTask extends AsyncTask<String, Void, Boolean> {

    private static final OkHttpClient HTTP = new OkHttpClient();

    public DownloadTask(Context context) {
    }

    @Override
    protected Boolean doInBackground(String... args) {
        File file = new File(args[1]);
        Request request = new Request.Builder().url(args[0]).build();
        try (Response response = HTTP.newCall(request).execute()) {
            // A failed status or a missing body returns false before the file is opened, so any
            // file already at the path stays as it was.
            if (!response.isSuccessful() || response.body() == null) return false;
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a FileOutputStream error after mkdirs could not create the
            // folder, removes whatever part of the file was written.
            file.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        EventBus.getDefault().post(new EventRefresh(ok ? EventRefresh.EVENTREFRESH26 : EventRefresh.EVENTREFRESH25));
    }
}
