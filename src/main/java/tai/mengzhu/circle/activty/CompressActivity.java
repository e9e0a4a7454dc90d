/*
 * Offers three percentages, and a tap only moves the adapter's selection. saveVideo reads the
 * selected label back, strips the percent sign and hands process an ffmpeg scale filter for both
 * sides.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import tai.mengzhu.circle.adapter.CompressAdapter;
import tai.mengzhu.circle.base.BaseVideoActivity;

/**
 * Scales the video down to the chosen share of its size.
 */
public class CompressActivity extends BaseVideoActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String path) {
            context.startActivity(new Intent(context, CompressActivity.class).putExtra("paramsPath1", path));
        }
    }

    private CompressAdapter adapter;

    @Override
    protected void initViews() {
        if (!checkVideoFile()) {
            return;
        }
        initVideoViews("压缩");
        adapter = new CompressAdapter(Arrays.asList("75%", "50%", "25%"));
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectedIndex(position));
        showOptions(adapter);
    }

    @Override
    protected void saveVideo() {
        // Dividing by 200 and then doubling scales by the percentage and rounds down to an even
        // number. At 50%, 1920x1080 gives trunc(480)*2 = 960 by trunc(270)*2 = 540. At 75%, a side
        // of 1080 gives trunc(405)*2 = 810.
        String percent = adapter.getItem(adapter.getSelectedIndex()).replace("%", "");
        // 宽高取偶数，编码器要求
        process("-vf", "scale=trunc(iw*" + percent + "/200)*2:trunc(ih*" + percent + "/200)*2");
    }
}
