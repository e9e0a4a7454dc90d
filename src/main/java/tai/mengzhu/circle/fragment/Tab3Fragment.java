/*
 * Shows three two-column grids of videos, one for each category query to VideoRepository, and
 * opens screens on taps. A tapped item is stored in model, and the three more buttons set type to
 * 0, 1 or 2. Both paths then call refreshPage, and onPostShow acts on the pending choice,
 * preferring the item. An item opens ArticleDetailActivity, while a more button opens
 * VideoActivity with the type passed as an extra, and both fields are reset after each run.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.unipe.obgot.his.R;

import java.util.List;

import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.VideoActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.VideoAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.download.VideoRepository;
import tai.mengzhu.circle.entity.VideoModel;

public class Tab3Fragment extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.list3)
    RecyclerView list3;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private VideoAdapter comedyAdapter;
    private VideoAdapter actionAdapter;
    private VideoAdapter romanceAdapter;
    private VideoModel model;
    /**
     * -1 means no pending more click; 0, 1 and 2 match more1, more2 and more3 and are passed on as
     * the type extra.
     */
    private int type = -1;
    private Intent startIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void setupViews() {
        topBar.setTitle("热门好剧");
        load(fl_feed);

        // Each category is queried with the same arguments 0 and 10, synchronously during view
        // setup.
        List<VideoModel> comedyVideos = VideoRepository.queryVideos("喜剧", 0, 10);
        List<VideoModel> actionVideos = VideoRepository.queryVideos("动作", 0, 10);
        List<VideoModel> romanceVideos = VideoRepository.queryVideos("爱情", 0, 10);

        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Two spans with spacings of 0dp and 20dp converted to pixels; list2 and list3 repeat the
        // same decoration.
        list1.addItemDecoration(
                new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 0), QMUIDisplayHelper.dp2px(context, 20)));
        comedyAdapter = new VideoAdapter(comedyVideos);
        list1.setAdapter(comedyAdapter);
        // Each listener reads from its own adapter, so model holds the item from the list that was
        // tapped. A later tap before onPostShow replaces it.
        comedyAdapter.setOnItemClickListener((adapter, view, position) -> {
            model = comedyAdapter.getItem(position);
            refreshPage();
        });

        list2.setLayoutManager(new GridLayoutManager(getContext(), 2));

        list2.addItemDecoration(
                new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 0), QMUIDisplayHelper.dp2px(context, 20)));

        actionAdapter = new VideoAdapter(actionVideos);
        list2.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener((adapter, view, position) -> {
            model = actionAdapter.getItem(position);
            refreshPage();
        });

        list3.setLayoutManager(new GridLayoutManager(getContext(), 2));

        list3.addItemDecoration(
                new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 0), QMUIDisplayHelper.dp2px(context, 20)));

        romanceAdapter = new VideoAdapter(romanceVideos);
        list3.setAdapter(romanceAdapter);
        romanceAdapter.setOnItemClickListener((adapter, view, position) -> {
            model = romanceAdapter.getItem(position);
            refreshPage();
        });

    }

    @OnClick
    public void onClick(View view) {
        // An id other than the three more buttons leaves type unchanged.
        switch (view.getId()) {
            case R.id.more1:
                type = 0;
                break;
            case R.id.more2:
                type = 1;
                break;
            case R.id.more3:
                type = 2;
                break;
        }
        refreshPage();
    }

    @Override
    protected void onPostShow() {
        // A selected item takes precedence over a "more" click
        fl_feed.post(() -> {
            if (model != null) {
                // If a more click is also pending, the reset below discards it.
                ArticleDetailActivity.start(context, model);
            } else if (type != -1) {
                // The intent is kept in a field but is rebuilt on every launch.
                startIntent = new Intent(getContext(), VideoActivity.class);
                startIntent.putExtra("type", type);
                startActivity(startIntent);
            }
            type = -1;
            model = null;
        });
    }
}
