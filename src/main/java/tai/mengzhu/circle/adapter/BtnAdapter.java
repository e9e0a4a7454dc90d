/*
 * Shows strings as buttons and marks the one at selectedIndex as selected, starting with the first
 * button.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.unipe.obgot.his.R;

import java.util.List;

public class BtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BtnAdapter(List<String> data) {
        super(R.layout.item_btn, data);
    }

    private int selectedIndex = 0;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.btn, item);
        // getItemPosition finds the item by equality, so repeated strings all resolve to the index
        // of the first copy.
        helper.getView(R.id.btn).setSelected(getItemPosition(item) == selectedIndex);

    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every row so that both the old and the new selected button redraw.
        notifyDataSetChanged();
    }
}
