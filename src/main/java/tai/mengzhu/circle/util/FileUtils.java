/*
 * Builds output paths in the public movies folder from the current time in milliseconds, so two
 * calls within the same millisecond give the same name. delete returns false when nothing is
 * removed.
 */
package tai.mengzhu.circle.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static boolean delete(String path) {
        return new File(path).delete();
    }

    /**
     * A new file name for a tool's output in the public movies folder.
     */
    public static String newVideoPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        return new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getPath();
    }
}
