/*
 * Plays one audio clip from the path extra, which is passed straight to MediaPlayer as a file path
 * or URL. The screen has a seek bar, elapsed and total time, a play/pause button, an optional
 * cover image and a top-bar button that downloads the clip through AudioDownloader. initViews sets
 * up the bar and a loading indicator, then calls setupListeners and preparePlayer in that order.
 * An executor posts an empty message every 50 ms to a main-thread handler that moves the seek bar
 * and elapsed time unless the user is dragging. Load failures end the loading in two places: the
 * catch for errors thrown at once and the error listener for ones reported after prepareAsync.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.quexin.pickmedialib.utils.permission.PermissionHelper;
import com.unipe.obgot.his.R;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.download.AudioDownloader;
import tai.mengzhu.circle.download.DownloadCallback;
import tai.mengzhu.circle.ad.AdActivity;

public final class PlayerAudioActivity2 extends AdActivity {
    /**
     * Lazily built map from view id to view, filled by findViewCached.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Hits findViewById once per id; a null lookup is stored yet retried, since a null from get
     * looks like a miss.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Set for the length of a drag; while true the handler leaves the seek bar and time label
     * alone.
     */
    private boolean seeking;
    private MediaPlayer player;
    private ScheduledThreadPoolExecutor executor;
    private String title = "";
    private String imageUrl = "";
    private String path = "";
    /**
     * Runs on the main looper, so views are touched on the UI thread although the ticks come from
     * executor threads.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks queued after onDestroy find player null and stop here.
            if (player == null) return;
            if (seeking) return;
            // Milliseconds, matching the seek bar max from onPrepared; 30000 into a 120000 clip
            // puts the thumb a quarter of the way along.
            int position = player.getCurrentPosition();
            SeekBar sbIdiom = (SeekBar) findViewCached(R.id.sb_idiom);
            sbIdiom.setProgress(position);
            TextView tvTime1 = (TextView) findViewCached(R.id.tv_time1);
            tvTime1.setText(MediaUtils.INSTANCE.formatTime(position));

        }
    };


    private final void setupListeners() {
        SeekBar sbIdiom = (SeekBar) findViewCached(R.id.sb_idiom);
        sbIdiom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seeking = false;
                if (player != null) {
                    SeekBar sbIdiom = (SeekBar) findViewCached(R.id.sb_idiom);
                    player.seekTo(sbIdiom.getProgress());
                }
                TextView tvTime1 = (TextView) findViewCached(R.id.tv_time1);
                SeekBar sbIdiom = (SeekBar) findViewCached(R.id.sb_idiom);
                tvTime1.setText(MediaUtils.INSTANCE.formatTime(sbIdiom.getProgress()));
            }
        });
        QMUIAlphaImageButton btnPlayStop = (QMUIAlphaImageButton) findViewCached(R.id.btn_play);
        btnPlayStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When player is null the else branch still shows the pause icon without starting
                // anything.
                if (player != null && player.isPlaying()) {
                    ((QMUIAlphaImageButton) findViewCached(R.id.btn_play)).setImageResource(R.mipmap.ic_play);
                    player.pause();
                } else {
                    ((QMUIAlphaImageButton) findViewCached(R.id.btn_play)).setImageResource(R.mipmap.ic_pause);
                    if (player != null) {
                        player.start();
                    }
                }
            }
        });
    }


    private final void preparePlayer() {
        // getStringExtra gives null for a missing key and String.valueOf turns that into "null",
        // which passes the emptiness check below.
        imageUrl = String.valueOf(getIntent().getStringExtra("img"));

        if (!imageUrl.isEmpty()) {
            Glide.with(activity).load(imageUrl).placeholder(R.mipmap.ic_launcher).into((QMUIRadiusImageView2) findViewCached(R.id.iv_img));
        }

        // Releases nothing on the first call, when player is still null.
        if (player != null) {
            player.stop();
            player = null;
        }

        executor = new ScheduledThreadPoolExecutor(2);

        player = new MediaPlayer();
        // Kept in the field because the download button reads it later.
        path = String.valueOf(getIntent().getStringExtra("path"));

        try {
            // An unreachable or invalid path makes setDataSource throw. Control then lands in
            // the catch, which sets the play icon, ends the loading and says the load failed.
            player.setDataSource(path);
            // Does not block the UI thread while a remote source buffers; the listeners below
            // handle the outcome.
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer it) {
                    dismissLoading();
                    int duration = it.getDuration();
                    SeekBar sbIdiom = (SeekBar) findViewCached(R.id.sb_idiom);
                    // The range equals the duration in milliseconds, so seekTo can take the bar's
                    // progress as is.
                    sbIdiom.setMax(duration);
                    TextView tvTime2 = (TextView) findViewCached(R.id.tv_time2);
                    tvTime2.setText(MediaUtils.INSTANCE.formatTime(duration));
                    ((QMUIAlphaImageButton) findViewCached(R.id.btn_play)).setImageResource(R.mipmap.ic_pause);
                    it.start();
                }
            });

            // A URL that can't be fetched fails after prepareAsync, here rather than in the catch.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    dismissLoading();
                    Toast.makeText(activity, "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    // Returning false tells MediaPlayer the error was not handled, so it then
                    // calls the completion listener, which puts the play icon back.
                    return false;
                }
            });
            // Just swaps the icon; playback position is not reset here.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mediaPlayer) {
                    ((QMUIAlphaImageButton) findViewCached(R.id.btn_play)).setImageResource(R.mipmap.ic_play);

                }
            });

            // Starts at once and repeats every 50 ms, about 20 ticks a second; skipped entirely if
            // setDataSource threw.
            executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public final void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 50, TimeUnit.MILLISECONDS);

        } catch (Exception e) {
            ((QMUIAlphaImageButton) findViewCached(R.id.btn_play)).setImageResource(R.mipmap.ic_play);
            dismissLoading();
            Toast.makeText(activity, "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom_audio;
    }

    @Override
    protected void initViews() {
        title = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle(title).setTextColor(Color.BLACK);

        // Defaults to true, so only an explicit false hides the download button.
        if (getIntent().getBooleanExtra("isDown", true)) {
            ((QMUITopBarLayout) findViewCached(R.id.topBar)).addRightTextButton("\u4e0b\u8f7d", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PermissionHelper.request(activity, "\u7528\u4e8e\u4fdd\u5b58\u4e0b\u8f7d\u8bed\u97f3", new PermissionHelper.Callback() {
                        @Override
                        public void onDenied() {
                            PermissionHelper.Callback.DefaultImpls.onDenied(this);
                        }

                        @Override
                        public void onGranted() {
                            // title is passed along with path; AudioDownloader reports back
                            // through the callback below.
                            AudioDownloader.Companion.download(activity, path, title, new DownloadCallback() {
                                @Override
                                public void onSuccess(String targetPath) {
                                    dismissLoading();
                                    MediaUtils.scanFile(PlayerAudioActivity2.this.activity, targetPath);
                                    String folder = "";
                                    // Only a path under /storage/emulated/0 gets a display label
                                    // in place of that prefix, so /storage/emulated/0/Music/a.mp3
                                    // keeps /Music/a.mp3 after the label; any other path leaves
                                    // folder empty and the toast names no folder.
                                    if (targetPath.startsWith("/storage/emulated/0")) {
                                        folder = targetPath.replace("/storage/emulated/0", "\u5185\u90e8\u50a8\u5b58");
                                    }
                                    // Logs the source path, not targetPath.
                                    Log.d("TAG", "success: " + path);
                                    Toast.makeText(PlayerAudioActivity2.this.activity, "\u4e0b\u8f7d\u6210\u529f\uff0c\u53ef\u5728" + folder + "\u4e2d\u67e5\u770b", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure() {
                                    dismissLoading();
                                }
                            });
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                }
            });
        }

        // This indicator stays up until onPrepared, or a failed load, dismisses it.
        showLoading("\u52a0\u8f7d\u4e2d");
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        // Listeners are attached before the player is created and prepared.
        setupListeners();
        preparePlayer();
    }

    @Override
    protected void onDestroy() {
        // Stop then release frees the player; clearing the field lets the handler drop late ticks.
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
        }
        player = null;
        // Ends the periodic tick; tasks not yet run are discarded.
        executor.shutdownNow();
    }
}
