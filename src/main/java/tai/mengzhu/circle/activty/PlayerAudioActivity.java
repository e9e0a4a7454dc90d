/*
 * Plays one audio clip packaged in the app's assets, named by the path extra. The screen has a
 * seek bar, elapsed and total time, a play/pause button, an optional cover image and a top-bar
 * button that copies the asset to shared storage. initViews builds the bar and shows a loading
 * indicator, then runs setupListeners before preparePlayer. A background executor posts an empty
 * message every 50 ms to a main-thread handler, which moves the seek bar and elapsed time unless
 * the user is dragging. The seeking flag and the player field are shared by the handler, the
 * listeners and onDestroy.
 */
package tai.mengzhu.circle.activty;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.download.FileSaver;

public final class PlayerAudioActivity extends AdActivity {
    /**
     * Per-activity lookup cache for findViewCached, created lazily on first use.
     */
    private HashMap<Integer, View> viewCache;


    /**
     * Returns the view for id and calls findViewById only when the cache has no non-null entry; a
     * null result is stored but looked up again on the next call, because get then returns null.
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
     * True while the user drags the seek bar; the handler skips updates so the thumb doesn't jump
     * back under the finger.
     */
    private boolean seeking;
    private MediaPlayer player;
    private ScheduledThreadPoolExecutor executor;
    private String title = "";
    private String imageUrl = "";
    private String path = "";
    /**
     * Bound to the main looper, so progress ticks posted from the executor's threads touch views
     * only on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops ticks that arrive before the player exists or after onDestroy cleared it.
            if (player == null) return;
            if (seeking) return;
            // Position is in milliseconds, the same unit as the seek bar's max set in onPrepared,
            // so it is passed straight through; at 90000 of a 180000 max the thumb sits halfway.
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
                // A null player falls to the else branch, which still swaps in the pause icon but
                // starts nothing.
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
        // A missing extra turns into the text "null", not an empty string, so the check below only
        // skips an extra that is present and empty.
        imageUrl = String.valueOf(getIntent().getStringExtra("img"));

        if (!imageUrl.isEmpty()) {
            Glide.with(activity).load(imageUrl).placeholder(R.mipmap.ic_launcher).into((QMUIRadiusImageView2) findViewCached(R.id.iv_img));
        }

        // On the first call player is null; this branch only matters if preparePlayer runs again.
        if (player != null) {
            player.stop();
            player = null;
        }

        // Two core threads for the fixed-rate tick scheduled at the end of the try block.
        executor = new ScheduledThreadPoolExecutor(2);

        player = new MediaPlayer();
        path = String.valueOf(getIntent().getStringExtra("path"));

        try {
            // openFd throws if the asset is missing or stored compressed. That jumps to the catch,
            // which leaves the play icon showing, ends the loading and says the load failed.
            AssetFileDescriptor descriptor = getAssets().openFd(path);
            player.setDataSource(descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(),
                    descriptor.getLength());
            // Closing the descriptor once setDataSource has returned is allowed; the player keeps
            // its own reference to the data.
            descriptor.close();
            // Returns at once; the duration, the seek-bar range and the start of playback wait for
            // onPrepared.
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer it) {
                    dismissLoading();
                    int duration = it.getDuration();
                    SeekBar sbIdiom = (SeekBar) findViewCached(R.id.sb_idiom);
                    // The duration in milliseconds becomes the seek bar's range, so progress and
                    // player position share units.
                    sbIdiom.setMax(duration);
                    TextView tvTime2 = (TextView) findViewCached(R.id.tv_time2);
                    tvTime2.setText(MediaUtils.INSTANCE.formatTime(duration));
                    ((QMUIAlphaImageButton) findViewCached(R.id.btn_play)).setImageResource(R.mipmap.ic_pause);
                    it.start();
                }
            });

            // Only swaps the icon back; the next press of the button calls start again.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mediaPlayer) {
                    ((QMUIAlphaImageButton) findViewCached(R.id.btn_play)).setImageResource(R.mipmap.ic_play);

                }
            });

            // No initial delay and a 50 ms period give about 20 progress updates a second; the
            // tick is scheduled only if every step above succeeded.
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

        // The download button appears unless the caller passes isDown as false.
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
                            // Mirrors the asset path under the external storage root; with root
                            // /storage/emulated/0 and path audio/a.mp3 the copy goes to
                            // /storage/emulated/0/audio/a.mp3.
                            String savePath = Environment.getExternalStorageDirectory().getPath() + "/" + path;
                            // Only a true result shows the toast naming savePath; a false one
                            // shows nothing.
                            if (FileSaver.copyAssetToFile(context, path, savePath)) {
                                Toast.makeText(PlayerAudioActivity.this.activity, "\u4e0b\u8f7d\u6210\u529f\uff0c\u53ef\u5728" + savePath + "\u4e2d\u67e5\u770b", Toast.LENGTH_SHORT).show();
                            }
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

        // Listeners are attached before the player is created, so the button and seek bar respond
        // as soon as it exists.
        setupListeners();
        preparePlayer();
    }

    @Override
    protected void onDestroy() {
        // Clearing player makes any tick still queued in the handler return early.
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
        }
        player = null;
        // Stops the 50 ms ticks; shutdownNow also discards any run not yet started.
        executor.shutdownNow();
    }
}
