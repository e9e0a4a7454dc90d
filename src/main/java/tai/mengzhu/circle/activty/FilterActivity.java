/*
 * Lists four FilterModels, each pairing an icon and title with an ffmpeg video filter string. A
 * tap moves the adapter's selection, and saveVideo passes the selected model's filter, unchanged,
 * as the -vf argument to process.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;

import com.unipe.obgot.his.R;

import java.util.Arrays;

import tai.mengzhu.circle.adapter.FilterAdapter;
import tai.mengzhu.circle.base.BaseVideoActivity;
import tai.mengzhu.circle.entity.FilterModel;

/**
 * Applies the chosen filter to the video.
 */
public class FilterActivity extends BaseVideoActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String path) {
            context.startActivity(new Intent(context, FilterActivity.class).putExtra("paramsPath1", path));
        }
    }

    private FilterAdapter adapter;

    @Override
    protected void initViews() {
        if (!checkVideoFile()) {
            return;
        }
        initVideoViews("滤镜");
        // The strings are used verbatim, so a new filter needs only a new entry here; saveVideo
        // stays the same.
        adapter = new FilterAdapter(Arrays.asList(
                new FilterModel(R.mipmap.filter_gray, "黑白", "hue=s=0"),
                new FilterModel(R.mipmap.filter_old, "怀旧", "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
                new FilterModel(R.mipmap.filter_negate, "反色", "negate"),
                new FilterModel(R.mipmap.filter_blur, "模糊", "boxblur=4")));
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectedIndex(position));
        showOptions(adapter);
    }

    @Override
    protected void saveVideo() {
        process("-vf", adapter.getItem(adapter.getSelectedIndex()).getFilter());
    }
}
