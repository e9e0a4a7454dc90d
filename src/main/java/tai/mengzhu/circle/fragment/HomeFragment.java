/*
 * Shows saved videos in a three-column grid and turns clicks into actions that wait in fields.
 * setupViews builds the grid and calls loadVideo if the write or the manage storage permission is
 * granted. loadVideo reads HomeModel rows, filters them on a worker thread and posts the survivors
 * to the adapter on the UI thread. A grid tap, the join view or the add button only stores a
 * pending choice in model or type and calls refreshPage. onPostShow later acts on that choice and
 * clears both fields, and a picked media result is saved as a new HomeModel before the list is
 * reloaded.
 */
package tai.mengzhu.circle.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.b.c;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.unipe.obgot.his.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.activty.LocalVideoActivity;
import tai.mengzhu.circle.activty.SimplePlayer;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.PlayerAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.HomeModel;

public class HomeFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(androidx.appcompat.R.id.add)
    QMUIAlphaImageButton add;
    private PlayerAdapter adapter;
    /**
     * Grid item waiting to be played by onPostShow; cleared after every run.
     */
    private HomeModel model;
    /**
     * Pending button action: -1 none, 0 opens LocalVideoActivity, 1 launches the media picker.
     * When it is set it takes precedence over model.
     */
    private int type = -1;
    /**
     * Created in onAttach because registerForActivityResult must be called before the fragment is
     * created; it is launched later from onPostShow.
     */
    private ActivityResultLauncher<c> launcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void setupViews() {
        topBar.setTitle("首页");
        load(fl_feed);

        adapter = new PlayerAdapter();
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three spans, matching the layout manager above, and two spacings of 20dp and 18dp
        // converted to pixels for the current screen.
        rv.addItemDecoration(
                new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 18)));
        rv.setAdapter(adapter);
        // The lambda parameter named adapter shadows the field, so the field is reached through
        // this.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            model = this.adapter.getItem(position);
            refreshPage();
        });
        adapter.setEmptyView(R.layout.empty_view);
        // Either permission is enough. With neither, the grid shows its empty view until a picker
        // result triggers loadVideo.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadVideo();
        }
    }

    private void loadVideo() {
        // The query runs on the calling thread with the newest id first. The filter below keeps
        // that order.
        List<HomeModel> homeModels = LitePal.order("id desc").find(HomeModel.class);
        // The loading indicator is hidden only in the UI-thread callback, after the file checks
        // finish.
        showLoading("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only keep records whose video file still exists
                List<HomeModel> list = new ArrayList<>();
                for (HomeModel model : homeModels) {
                    File file = new File(model.path);
                    if (file.exists()) {
                        list.add(model);
                    }
                }
                // The activity kept from onAttach, so leaving the page meanwhile does no harm.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // setList replaces the whole list, so records whose files were deleted
                        // drop out. An empty result shows the empty view set in setupViews.
                        adapter.setList(list);
                    }
                });
            }
        }).start();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Nothing is saved unless result.f() returns true.
        launcher = registerForActivityResult(new MediaPickerContract(), result -> {
            if (result.f()) {
                String path = App.getInstance().getCachePath() + "/" + result.c().getTitle();
                // Saving and the reload start from this worker thread, and loadVideo then posts
                // the filtered list back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HomeModel homeModel = new HomeModel();
                        homeModel.name = result.c().getTitle();
                        homeModel.path = result.d();
                        // The save must finish before loadVideo re-queries the table, so the new
                        // row appears first in the id-desc order.
                        homeModel.save();
                        loadVideo();
                    }
                }).start();
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        // An id other than join or add leaves type unchanged, and refreshPage is still called.
        switch (view.getId()) {
            case R.id.join:
                type = 0;
                break;
            case androidx.appcompat.R.id.add:
                type = 1;
                break;
        }
        refreshPage();
    }

    @Override
    protected void onPostShow() {
        // Run the action that was queued by the last click
        fl_feed.post(() -> {
            // A set type wins: a pending model is then dropped by the reset below without being
            // played.
            if (type != -1) {
                if (type == 0) {
                    startActivity(new Intent(context, LocalVideoActivity.class));
                } else if (type == 1) {
                    // A new c request is built for each launch and configured with P() before it
                    // is handed to the picker contract.
                    c op = new c();
                    op.P();
                    launcher.launch(op);
                }
            } else if (model != null) {
                SimplePlayer.playVideo(activity, model.name, model.path);
            }
            // Both fields are reset after every run, so one click triggers at most one action.
            type = -1;
            model = null;
        });
    }

}
