/*
 * Runs the fragment lifecycle in a fixed order: onAttach stores the host, onCreateView inflates
 * getLayoutId, and onViewCreated binds views before setupViews runs. showLoading and hideLoading
 * forward to the host's dialog, so they need the fragment to be attached.
 */
package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * A tab page: inflates its layout, binds its views and hands on to setupViews. No ad SDK is built
 * in, so the feed container stays empty and refreshPage goes straight on to onPostShow.
 */
public abstract class AdFragment extends Fragment {
    protected BaseActivity activity;
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void setupViews();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a BaseActivity, or this cast throws ClassCastException as the fragment
        // attaches.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
    }

    protected void load(ViewGroup feedView) {
    }

    protected void refreshPage() {
        onPostShow();
    }

    protected void onPostShow() {
    }

    protected void showLoading(String msg) {
        activity.showLoading(msg);
    }

    protected void hideLoading() {
        activity.hideLoading();
    }
}
