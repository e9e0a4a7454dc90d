package tai.mengzhu.circle;

import com.unipe.obgot.his.R;

/**
 * The view ids that the two audio players look up.
 */
public final class R$id {
    public static final int topBar = R.id.topBar;
    public static final int iv_img = R.id.iv_img;
    public static final int sb_idiom = R.id.sb_idiom;
    public static final int tv_time1 = R.id.tv_time1;
    public static final int tv_time2 = R.id.tv_time2;
    public static final int btn_play = R.id.btn_play;
}
