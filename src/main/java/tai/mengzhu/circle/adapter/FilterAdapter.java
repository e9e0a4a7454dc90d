/*
 * Lists filters with an icon and a title, and shows a marker image only on the row at the
 * inherited selectedIndex, which starts at the first row.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.unipe.obgot.his.R;

import java.util.List;

import tai.mengzhu.circle.entity.FilterModel;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {

    public FilterAdapter(List<FilterModel> data) {
        super(R.layout.item_filter, data);
        selectedIndex = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        helper.setImageResource(R.id.iv_item1, item.getIcon());
        helper.setText(R.id.tv_item, item.getTitle());
        // setVisible(false) makes the marker invisible but keeps its space, so a row has the same
        // layout whether or not it is selected.
        helper.setVisible(R.id.iv_item2, selectedIndex ==  getItemPosition(item));
    }



}
