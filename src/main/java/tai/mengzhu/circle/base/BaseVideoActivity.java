/*
 * Base screen for video tools that preview one video and save a processed copy. checkVideoFile
 * fills videoPath from the intent, and initVideoViews and process both read it, so it has to run
 * first. The save button asks for storage permission and, once granted, calls the subclass's
 * saveVideo. That method is expected to call process with its options. When processing ends, the
 * listener either records and publishes the output file or removes it.
 */
package tai.mengzhu.circle.base;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.quexin.pickmedialib.utils.MediaUtils;
import com.quexin.pickmedialib.utils.permission.PermissionUtils;

import com.unipe.obgot.his.R;

import videoprocess.ProcessListener;
import videoprocess.VideoProcessor;

import java.io.File;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.toolEntity.ZpModel;
import tai.mengzhu.circle.util.FileUtils;

public abstract class BaseVideoActivity extends AdActivity {
    /**
     * Null until checkVideoFile runs; after it returns true, this names an existing file.
     */
    protected String videoPath;

    // 判断视频文件路径是否有效，若无效或路径为空则显示提示并关闭activity
    protected boolean checkVideoFile() {
        videoPath = getIntent().getStringExtra("paramsPath1");
        // An empty path and a path with no file behind it both fail here. finish() does not stop
        // the caller's code, so callers must stop their own setup when this returns false.
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Toast.makeText(this, "视频错误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    // 创建处理回调：失败时清理输出文件并提示，成功时保存记录、通知相册并关闭页面
    protected ProcessListener createProcessListener(String outPath) {
        return new ProcessListener() {
            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                // Hiding the loading view and showing a Toast are UI work, so both callbacks post
                // to the UI thread.
                runOnUiThread(() -> {
                    hideLoading();
                    // These three calls clear any partial output from the media records, the
                    // gallery and the disk.
                    MediaUtils.deleteFile(mContext, outPath);
                    MediaUtils.deleteFromGallery(mContext, outPath);
                    FileUtils.delete(outPath);
                    Toast.makeText(mContext, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onProgress(float progress) {
                // Progress is only printed; the loading view shows no percentage.
                System.out.println("progress: " + progress);
            }

            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                runOnUiThread(() -> {
                    hideLoading();
                    // The output path is saved as a ZpModel row before the gallery scan and before
                    // the page closes.
                    ZpModel model = new ZpModel();
                    model.path = outPath;
                    model.save();
                    MediaUtils.scanToGallery(mContext, outPath);
                    Toast.makeText(mContext, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show();
                    finish();
                });
            }
        };
    }

    protected void requestSavePermission() {
        // On denial nothing happens, and the user can tap save again.
        PermissionUtils.request(this, "保存", new PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied() {
            }

            @Override
            public void onGranted() {
                saveVideo();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // 子类必须实现，供permission回调调用
    protected abstract void saveVideo();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_tool;
    }

    // 工具页共用的界面：标题、返回、保存按钮和循环预览
    protected void initVideoViews(String title) {
        initTopBar(title).addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> requestSavePermission());
        VideoView videoView = findViewById(R.id.video_view);
        // Looping is set in the prepared callback because the MediaPlayer is only available there.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    // 显示工具的选项列表
    protected void showOptions(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = findViewById(R.id.list);
        list.setVisibility(View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    // 用给定的ffmpeg参数处理视频，输出到新文件
    protected void process(String... options) {
        // The listener captures this same outPath, so cleanup and the saved record always point at
        // the file this call produced.
        String outPath = FileUtils.newVideoPath();
        showLoading("处理中");
        VideoProcessor.process(videoPath, outPath, createProcessListener(outPath), options);
    }
}
