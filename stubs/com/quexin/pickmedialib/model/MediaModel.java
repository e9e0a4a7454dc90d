// Stand-in for the media picker library's model (not served): one media file found on storage.
package com.quexin.pickmedialib.model;

import java.io.Serializable;

public class MediaModel implements Serializable {
    private final String title;
    private final String size;
    private final String duration;
    private final String path;

    public MediaModel(String title, String size, String duration, String path) {
        this.title = title;
        this.size = size;
        this.duration = duration;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public String getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }
}
