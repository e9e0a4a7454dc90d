// Stand-in for the media picker library's options (not served): what to pick and the request code.
package com.quexin.pickmedialib.b;

import java.io.Serializable;

public class c implements Serializable {
    boolean video;
    int requestCode;

    /** Pick videos. */
    public c P() {
        video = true;
        return this;
    }

    /** The request code that comes back with the result. */
    public c L(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public boolean isVideo() {
        return video;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
