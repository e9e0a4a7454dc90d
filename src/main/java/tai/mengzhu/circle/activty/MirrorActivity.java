/*
 * Runs the hflip filter through process. Companion.start passes the source path under
 * "paramsPath1", the key every Companion.start here uses.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;

import tai.mengzhu.circle.base.BaseVideoActivity;

/**
 * Mirrors the video left to right.
 */
public class MirrorActivity extends BaseVideoActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String path) {
            context.startActivity(new Intent(context, MirrorActivity.class).putExtra("paramsPath1", path));
        }
    }

    @Override
    protected void initViews() {
        if (checkVideoFile()) {
            initVideoViews("镜像");
        }
    }

    @Override
    protected void saveVideo() {
        process("-vf", "hflip");
    }
}
