/*
 * Lists text options with a check icon, using the selected image only on the row whose position
 * equals the inherited selectedIndex.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.unipe.obgot.his.R;

import java.util.List;

public class CompressAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    public CompressAdapter(List<String> data) {
        super(R.layout.item_compress, data);
        // The first row starts out checked.
        selectedIndex = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
        ImageView imageView = helper.getView(R.id.check);
        // The position comes from an equality lookup, so duplicate strings all share the position
        // of the first copy.
        imageView.setImageResource(selectedIndex == getItemPosition(item) ? R.mipmap.ys_sel : R.mipmap.ys_nor);
    }


}
