/*
 * Binds each VideoModel to a grid tile with its name and an image loaded from img, with ic_empty
 * shown while it loads.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.unipe.obgot.his.R;

import java.util.List;

import tai.mengzhu.circle.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoAdapter(List<VideoModel> list) {
        // A null list is accepted because the library then starts from an empty list that addData
        // fills later, as VideoActivity does.
        super(R.layout.item_video, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.name);
    }
}
