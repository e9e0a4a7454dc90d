/*
 * Binds Tab3Fragment's three lists, feed container and top bar by id. Clicks on more1, more2 and
 * more3 go through debouncing listeners to Tab3Fragment.onClick. All lookups are required, so a
 * missing id fails during binding. The more buttons get no fields and are reached only through
 * their listeners, and unbind has an empty body.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.unipe.obgot.his.R;

public class Tab3Fragment_ViewBinding implements Unbinder {

  @UiThread
  public Tab3Fragment_ViewBinding(final Tab3Fragment target, View source) {
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.list3 = Utils.findRequiredViewAsType(source, R.id.list3, "field 'list3'", RecyclerView.class);
    target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // The same local variable is reused for all three buttons, and each listener captures the
    // target passed to this constructor.
    view = Utils.findRequiredView(source, R.id.more1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more3, "method 'onClick'");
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
