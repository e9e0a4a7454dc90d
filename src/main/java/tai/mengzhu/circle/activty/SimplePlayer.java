/*
 * Plays a path in a VideoView. playVideo sends the title and path as the "name" and "path" extras,
 * and initViews reads them back and attaches a MediaController for play, pause and seeking.
 */
package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.unipe.obgot.his.R;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Plays one video file, titled with its name.
 */
public class SimplePlayer extends BaseActivity {

    public static void playVideo(Activity activity, String name, String path) {
        activity.startActivity(new Intent(activity, SimplePlayer.class).putExtra("name", name).putExtra("path", path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initViews() {
        initTopBar(getIntent().getStringExtra("name"));
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        // VideoView holds the start request until the file is prepared, so calling it right after
        // setVideoPath is enough.
        videoView.start();
    }
}
