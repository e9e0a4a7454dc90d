/*
 * Wires HomeFragment's views from the inflated layout. It looks up the add button, top bar, grid
 * and feed container by id, and the required-view helpers fail if any of them is absent. Clicks on
 * add and on join both go to HomeFragment.onClick through debouncing listeners. unbind has an
 * empty body.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFragment_ViewBinding implements Unbinder {

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    View view;
    // The add id comes from androidx.appcompat.R, as in HomeFragment's @BindView, while the other
    // ids come from the app's own R.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, com.unipe.obgot.his.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, com.unipe.obgot.his.R.id.rv, "field 'rv'", RecyclerView.class);
    target.fl_feed = Utils.findRequiredViewAsType(source, com.unipe.obgot.his.R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
    view = Utils.findRequiredView(source, com.unipe.obgot.his.R.id.join, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
