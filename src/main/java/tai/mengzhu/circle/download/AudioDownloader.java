/*
 * Runs the whole download on a fresh thread. The target File is assigned before copying so the
 * catch block can delete what was written. Both outcomes are handed to the callback through
 * runOnUiThread.
 */
package tai.mengzhu.circle.download;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Fetches an audio URL off the main thread into the public music folder, named by its title, and
 * reports on the main thread.
 */
public class AudioDownloader {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void download(Activity activity, String url, String title, DownloadCallback callback) {
            new Thread(() -> {
                File target = null;
                try {
                    URL source = new URL(url);
                    String name = new File(source.getPath()).getName();
                    int dot = name.lastIndexOf('.');
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                    dir.mkdirs();
                    // The extension comes from the last segment of the URL path, with the query
                    // excluded: ".../x/a.mp3?k=1" with title "t" gives t.mp3. A segment with no
                    // dot gives just the title. An existing file of that name is overwritten.
                    target = new File(dir, title + (dot < 0 ? "" : name.substring(dot)));
                    // The input stream is opened before the output file. A request that fails to
                    // connect or answers with an error status therefore throws before any file is
                    // created.
                    try (InputStream in = source.openStream();
                         OutputStream out = new FileOutputStream(target)) {
                        FileSaver.copy(in, out);
                    }
                    // target is assigned more than once, so the lambda cannot capture it; the
                    // final local path is captured instead.
                    String path = target.getPath();
                    activity.runOnUiThread(() -> callback.onSuccess(path));
                } catch (Exception e) {
                    if (target != null) {
                        target.delete();
                    }
                    activity.runOnUiThread(callback::onFailure);
                }
            }).start();
        }
    }
}
