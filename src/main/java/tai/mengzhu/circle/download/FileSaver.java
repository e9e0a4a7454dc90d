/*
 * Streams bytes into files. copyAssetToFile opens an asset and a target file and relies on copy,
 * which AudioDownloader also uses for network downloads.
 */
package tai.mengzhu.circle.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileSaver {

    /**
     * Copies an asset to savePath, making its folders. Returns false when the copy fails.
     */
    public static boolean copyAssetToFile(Context context, String assetName, String savePath) {
        File target = new File(savePath);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads up to 8192 bytes at a time until read returns -1. It neither flushes nor closes,
     * leaving both streams to the caller's try-with-resources.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
