/*
 * Every screen goes through the same sequence: fields first, then the layout, then ButterKnife,
 * then initViews, so subclasses find their bound views ready. At most one QMUITipDialog is held in
 * loading at a time.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.unipe.obgot.his.R;

/**
 * Sets the layout, binds its views and then hands on to initViews. The loading indicator may be
 * shown and hidden from any thread.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected Context context;
    protected Context mContext;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = mContext = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Titles the layout's top bar (R.id.topBar) and gives it a back button that closes the screen.
     */
    protected QMUITopBarLayout initTopBar(String title) {
        // The layout must contain R.id.topBar; otherwise findViewById returns null and setTitle
        // throws.
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        return topBar;
    }

    public void showLoading(String msg) {
        // Inside this block the code is already on the main thread, so dismissLoading's own
        // runOnUiThread runs at once and the previous dialog is closed before loading is replaced.
        runOnUiThread(() -> {
            dismissLoading();
            loading = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(msg)
                    .create();
            loading.show();
        });
    }

    public void dismissLoading() {
        runOnUiThread(() -> {
            // loading is null after a dismissal, so repeated calls do nothing.
            if (loading != null) {
                loading.dismiss();
                loading = null;
            }
        });
    }

    public void hideLoading() {
        dismissLoading();
    }
}
