// Stand-in for the video processing library's callback (not served).
package videoprocess;

public interface ProcessListener {
    void onFailure();

    void onProgress(float progress);

    void onSuccess();
}
