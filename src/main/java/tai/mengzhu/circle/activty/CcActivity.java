/*
 * Offers five aspect-ratio labels and crops to the largest frame of the picked ratio. The click
 * listener keeps ratioIndex and the adapter's highlighted row in step. saveVideo splits the label
 * at the colon and builds the ffmpeg crop filter that process receives.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import tai.mengzhu.circle.adapter.BtnAdapter;
import tai.mengzhu.circle.base.BaseVideoActivity;

/**
 * Crops the video, around its centre, to the chosen ratio.
 */
public class CcActivity extends BaseVideoActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String path) {
            context.startActivity(new Intent(context, CcActivity.class).putExtra("paramsPath1", path));
        }
    }

    private BtnAdapter adapter;
    /**
     * Starts at 0, so saving before any tap crops to 1:1.
     */
    private int ratioIndex = 0;

    @Override
    protected void initViews() {
        if (!checkVideoFile()) {
            return;
        }
        initVideoViews("裁剪");
        adapter = new BtnAdapter(Arrays.asList("1:1", "4:3", "3:4", "16:9", "9:16"));
        adapter.setOnItemClickListener((a, view, position) -> {
            ratioIndex = position;
            adapter.setSelectedIndex(position);
        });
        showOptions(adapter);
    }

    @Override
    protected void saveVideo() {
        // Label "16:9" gives w "16" and h "9". On 1080x1920 the width is trunc(min(1080,
        // 1920*16/9)/2)*2 = 1080 and the height is trunc(min(1920, 1080*9/16)/2)*2 = 606. The
        // backslash keeps the comma inside min from splitting the filter.
        String[] ratio = adapter.getItem(ratioIndex).split(":");
        String w = ratio[0], h = ratio[1];
        // 宽高取偶数，编码器要求
        process("-vf", "crop=trunc(min(iw\\,ih*" + w + "/" + h + ")/2)*2:trunc(min(ih\\,iw*" + h + "/" + w + ")/2)*2");
    }
}
