/*
 * Video tools page. A click on one of five tool views stores its id in clickedId and calls
 * refreshPage, and onPostShow then launches the media picker with a c request configured by P()
 * and L(n), where n runs from 0 to 4 depending on the view. When a result arrives with f() true,
 * its e() value from 0 to 4 selects the filter, Cc, compress, mirror or inverted screen, and that
 * screen is given the picked path.
 */
package tai.mengzhu.circle.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.b.c;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.unipe.obgot.his.R;

import tai.mengzhu.circle.activty.CcActivity;
import tai.mengzhu.circle.activty.CompressActivity;
import tai.mengzhu.circle.activty.FilterActivity;
import tai.mengzhu.circle.activty.InvertedActivity;
import tai.mengzhu.circle.activty.MirrorActivity;
import tai.mengzhu.circle.ad.AdFragment;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * Id of the last clicked tool view; -1 means no launch is pending, and it is set back to -1
     * after each check.
     */
    public int clickedId = -1;
    private ActivityResultLauncher<c> launcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void setupViews() {
        topBar.setTitle("视频工具");
        load(fl_feed);
        // clickedId is still -1 here, so a pass through onPostShow at this point launches nothing.
        refreshPage();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered in onAttach so that the launcher exists before the fragment is created.
        launcher = registerForActivityResult(new MediaPickerContract(), result -> {
            if (result.f()) {
                int type = result.e();
                switch (type) {
                    case 0:
                        // Cases 0, 1 and 4 use the path of the first entry in result.b(), while
                        // cases 2 and 3 pass result.d() with this.context. An e() value outside 0
                        // to 4 opens nothing.
                        FilterActivity.Companion.start(activity, result.b().get(0).getPath());
                        break;
                    case 1:
                        CcActivity.Companion.start(activity, result.b().get(0).getPath());
                        break;
                    case 2:
                        //压缩
                        CompressActivity.Companion.start(this.context, result.d());
                        break;
                    case 3:
                        //镜像
                        MirrorActivity.Companion.start(this.context, result.d());
                        break;
                    case 4:
                        // The path is passed as the paramsPath1 extra rather than through a
                        // Companion start method.
                        Intent intent = new Intent(activity, InvertedActivity.class);
                        intent.putExtra("paramsPath1", result.b().get(0).getPath());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        clickedId = view.getId();
        refreshPage();
    }

    @Override
    protected void onPostShow() {
        // Open the picker for the tool whose view was clicked
        fl_feed.post(() -> {
            if (clickedId != -1) {
                // The branches differ only in the L argument: swiper is 0, and content_1 to
                // content_4 are 1 to 4.
                if (clickedId == R.id.swiper) {
                    c op = new c();
                    op.P();
                    op.L(0);
                    launcher.launch(op);
                } else if (clickedId == R.id.content_1) {
                    c op = new c();
                    op.P();
                    op.L(1);
                    launcher.launch(op);
                } else if (clickedId == R.id.content_2) {
                    c op = new c();
                    op.P();
                    op.L(2);
                    launcher.launch(op);
                } else if (clickedId == R.id.content_3) {
                    c op = new c();
                    op.P();
                    op.L(3);
                    launcher.launch(op);
                } else if (clickedId == R.id.content_4) {
                    c op = new c();
                    op.P();
                    op.L(4);
                    launcher.launch(op);
                }
                // The reset is inside the check, so an id that no branch above matches is also
                // cleared without a launch.
                clickedId = -1;
            }
        });
    }

}
