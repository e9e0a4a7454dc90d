/*
 * Binds each HomeModel to a tile with its name and an image that Glide loads from its path field.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.unipe.obgot.his.R;

import tai.mengzhu.circle.entity.HomeModel;

public class PlayerAdapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {
    public PlayerAdapter() {
        super(R.layout.item_player);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeModel item) {

        // ic_empty shows while the image loads, so a recycled tile does not keep the previous
        // item's picture.
        Glide.with(getContext())
                .load(item.path)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.iv));
        helper.setText(R.id.tvname,item.name);

    }
}
