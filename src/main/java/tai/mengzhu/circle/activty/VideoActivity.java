/*
 * Shows one video category in a two-column grid, picked by the integer "type" intent extra (0, 1
 * or 2), with a back button, a banner ad, and taps that open a detail screen. The three lists are
 * fetched when the activity object is built. The views are bound before initViews runs, so
 * initViews only sets up the layout, fills the adapter and attaches the listeners.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.unipe.obgot.his.R;

import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.VideoAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.download.VideoRepository;
import tai.mengzhu.circle.entity.VideoModel;

public class VideoActivity extends AdActivity {

    /**
     * All three category lists are queried for every instance, each with the arguments 0 and 60,
     * even though initViews shows only one of them.
     */
    private List<VideoModel> comedyList = VideoRepository.queryVideos("喜剧", 0, 60);
    private List<VideoModel> actionList = VideoRepository.queryVideos("动作", 0, 60);
    private List<VideoModel> loveList = VideoRepository.queryVideos("爱情", 0, 60);

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View view) {
         finish();
    }

    private VideoModel selectedVideo;
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter field rather than from the callback argument; both refer
        // to the same VideoAdapter built in initViews.
        selectedVideo = this.adapter.getItem(position);
        ArticleDetailActivity.start(activity,selectedVideo);
    }
    private VideoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        list1.setLayoutManager(new GridLayoutManager(context, 2));
        // The span count of 2 must match the GridLayoutManager above, and each 15dp gap is
        // converted to pixels for the screen density.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 15)));
        adapter = new VideoAdapter(null);
        // A type other than 0, 1 or 2 matches no case, so the title is never set and the grid
        // stays empty.
        switch (getIntent().getIntExtra("type",0)){
            case 0:
                topBar.setTitle("喜剧");
                // subList(2, size) drops the first two videos; for example, 60 results give 58
                // tiles. A list with fewer than two items makes subList throw
                // IndexOutOfBoundsException.
                adapter.addData(comedyList.subList(2,comedyList.size()));
                break;
            case 1:
                topBar.setTitle("动作");
                adapter.addData(actionList.subList(2,actionList.size()));
                break;
            case 2:
                topBar.setTitle("爱情");
               adapter.addData(loveList.subList(2,loveList.size()));
                break;
        }
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));

        // bannerView2 has no bound field, so it is looked up by id here.
        loadBannerAd(bannerView, findViewById(R.id.bannerView2));
    }
}
