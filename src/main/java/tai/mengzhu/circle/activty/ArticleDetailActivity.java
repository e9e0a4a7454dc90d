/*
 * Shows one VideoModel handed over in the Intent. start stores it as a Serializable extra under
 * "model", and initViews reads the same key back, titles the bar with its name, loads its cover
 * with Glide and fills the text view.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.unipe.obgot.his.R;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.VideoModel;

/**
 * One drama: its name in the top bar, its cover and its text.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, VideoModel model) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        VideoModel model = (VideoModel) getIntent().getSerializableExtra("model");
        initTopBar(model.name);
        // ic_empty fills the image view from the moment the load starts, before the cover arrives.
        Glide.with(this).load(model.img).placeholder(R.mipmap.ic_empty).into((ImageView) findViewById(R.id.img));
        ((TextView) findViewById(R.id.content)).setText(model.content);
    }
}
