// Stand-in for the media picker library's media helpers (not served).
package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;

import com.quexin.pickmedialib.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class MediaUtils {
    public static final MediaUtils INSTANCE = new MediaUtils();
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi");

    /** Milliseconds as mm:ss. */
    public String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The video files under external storage, by path. */
    public static List<MediaModel> loadVideos(Context context) {
        List<MediaModel> list = new ArrayList<>();
        collectVideos(context, Environment.getExternalStorageDirectory(), list);
        return list;
    }

    private static void collectVideos(Context context, File dir, List<MediaModel> list) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collectVideos(context, file, list);
            } else if (VIDEO_TYPES.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US))) {
                list.add(new MediaModel(name, Formatter.formatFileSize(context, file.length()),
                        INSTANCE.formatTime(duration(file)), file.getPath()));
            }
        }
    }

    private static long duration(File file) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file.getPath());
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        }
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void scanToGallery(Context context, String path) {
        scanFile(context, path);
    }

    /** Removes the file from disk. */
    public static boolean deleteFile(Context context, String path) {
        return new File(path).delete();
    }

    /** Removes the file's entry from the media store, if it has one. */
    public static void deleteFromGallery(Context context, String path) {
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (SecurityException e) {
            // the media store refuses a delete that matches no entry
        }
    }
}
