/*
 * Receives a download's outcome; AudioDownloader calls one of the two methods, on the main thread.
 */
package tai.mengzhu.circle.download;

public interface DownloadCallback {
    void onSuccess(String targetPath);

    void onFailure();
}
