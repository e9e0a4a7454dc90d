/*
 * Shows local media entries as rows with title, size, duration and a thumbnail that Glide loads
 * from the file path.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.model.MediaModel;
import com.unipe.obgot.his.R;

/**
 * Binds a row the same way as LocalVideoAdapter, and also implements LoadMoreModule.
 */
public class LocalVidAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Uses the same item_local_video row as LocalVideoAdapter. Implementing LoadMoreModule lets
     * the library attach its load-more module to this adapter, and that is the only thing that
     * sets it apart.
     */
    public LocalVidAdapter() {
        super(R.layout.item_local_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.size, item.getSize());
        helper.setText(R.id.time, item.getDuration());
        // Glide is called by its full name here, and no placeholder is set, so the thumbnail stays
        // empty until the load finishes.
        com.bumptech.glide.Glide.with(getContext())
                .load(item.getPath())
                .into((ImageView) helper.getView(R.id.iv));
    }
}
