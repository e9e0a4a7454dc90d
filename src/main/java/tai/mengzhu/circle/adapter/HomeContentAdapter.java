/*
 * Shows each VideoModel as a pair of tiles built from the first two entries of its mModels list. A
 * tap on either image passes that entry to the registered OnVideoClickListener.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.unipe.obgot.his.R;

import tai.mengzhu.circle.entity.VideoModel;

public class HomeContentAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoModel item) {
        // Each item needs at least two entries in mModels, or get(1) throws
        // IndexOutOfBoundsException. The launcher icon shows until the image loads.
        Glide.with(getContext()).load(item.mModels.get(0).img).centerCrop().placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.item_img_left));
        Glide.with(getContext()).load(item.mModels.get(1).img).centerCrop().placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.item_img_right));
        helper.setText(R.id.item_title_left,item.mModels.get(0).name);
        helper.setText(R.id.item_title_right,item.mModels.get(1).name);
        // The listeners are reset on every bind, so a recycled view always reports the item it
        // currently shows.
        helper.getView(R.id.item_img_left).setOnClickListener(view -> onLeftImageClick(item, view));
        helper.getView(R.id.item_img_right).setOnClickListener(view -> onRightImageClick(item, view));


    }
    private void onLeftImageClick(VideoModel item, View view){
        // setOnVideoClickListener must be called before any tap; otherwise this call throws
        // NullPointerException.
        listener.onVideoClick(item.mModels.get(0));
    }
    private void onRightImageClick(VideoModel item, View view){
        listener.onVideoClick(item.mModels.get(1));
    }
    public interface OnVideoClickListener{
        void onVideoClick(VideoModel model);
    }
    private HomeContentAdapter.OnVideoClickListener listener;

    public void setOnVideoClickListener(HomeContentAdapter.OnVideoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passes 0 as the layout id, and the constructor is protected, so only subclasses or classes
     * in this package can create one.
     */
    protected HomeContentAdapter() {
        super(0);
    }
}
