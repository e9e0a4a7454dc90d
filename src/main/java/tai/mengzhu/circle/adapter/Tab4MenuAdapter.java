/*
 * Binds each YuYinModel to a menu cell with its title and an image from img, center-cropped to
 * fill the view.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.unipe.obgot.his.R;

import tai.mengzhu.circle.entity.YuYinModel;

public class Tab4MenuAdapter extends BaseQuickAdapter<YuYinModel, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder helper, YuYinModel item) {
        // The launcher icon shows until the image finishes loading.
        Glide.with(getContext()).load(item.img).centerCrop().placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.item_img));
        helper.setText(R.id.item_title,item.title);
    }

    protected Tab4MenuAdapter() {
        // Protected, with 0 as the layout id, so only subclasses or classes in this package can
        // create one.
        super(0);
    }
}
