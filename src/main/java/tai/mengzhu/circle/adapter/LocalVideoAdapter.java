/*
 * Binds each picked MediaModel to a row with its title, size and duration text and a thumbnail
 * loaded from its local path.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.model.MediaModel;
import com.unipe.obgot.his.R;

public class LocalVideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public LocalVideoAdapter() {
        super(R.layout.item_local_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.size, item.getSize());
        helper.setText(R.id.time, item.getDuration());
        // Glide can decode a frame from a local video file, so the path alone gives a preview
        // image, with no placeholder while it loads.
        com.bumptech.glide.Glide.with(getContext())
                .load(item.getPath())
                .into((ImageView) helper.getView(R.id.iv));
    }
}
