/*
 * Fills a vertical RecyclerView with the videos MediaUtils finds and hands the tapped item's title
 * and path to SimplePlayer.
 */
package tai.mengzhu.circle.activty;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.unipe.obgot.his.R;

import tai.mengzhu.circle.adapter.LocalVidAdapter;
import tai.mengzhu.circle.base.BaseActivity;

/**
 * The videos on the device; tapping one plays it.
 */
public class LocalVideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_video;
    }

    @Override
    protected void initViews() {
        initTopBar("本地视频");
        LocalVidAdapter adapter = new LocalVidAdapter();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // When no videos are found, the adapter shows empty_view in place of rows.
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setList(MediaUtils.loadVideos(this));
        adapter.setOnItemClickListener((a, view, position) -> {
            // The list is read once, in initViews, so videos added later appear only after the
            // screen is reopened.
            MediaModel item = adapter.getItem(position);
            SimplePlayer.playVideo(activity, item.getTitle(), item.getPath());
        });
    }
}
