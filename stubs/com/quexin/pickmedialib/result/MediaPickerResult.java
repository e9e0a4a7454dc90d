// Stand-in for the media picker library's result (not served).
package com.quexin.pickmedialib.result;

import com.quexin.pickmedialib.model.MediaModel;

import java.util.List;

public class MediaPickerResult {
    private final int requestCode;
    private final List<MediaModel> models;

    public MediaPickerResult(int requestCode, List<MediaModel> models) {
        this.requestCode = requestCode;
        this.models = models;
    }

    /** Whether something was picked. */
    public boolean f() {
        return !models.isEmpty();
    }

    /** The request code given to the picker. */
    public int e() {
        return requestCode;
    }

    /** The picked media. */
    public List<MediaModel> b() {
        return models;
    }

    /** The first picked media. */
    public MediaModel c() {
        return models.get(0);
    }

    /** The path of the first picked media. */
    public String d() {
        return c().getPath();
    }
}
