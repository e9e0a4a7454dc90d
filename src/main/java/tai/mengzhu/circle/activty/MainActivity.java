/*
 * Adds all three tab fragments to one container at start, then switches by showing one and hiding
 * the others, so each keeps its views while hidden. The fragments and tabs arrays are parallel:
 * the button id at an index selects the fragment at the same index.
 */
package tai.mengzhu.circle.activty;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.unipe.obgot.his.R;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.fragment.HomeFragment;
import tai.mengzhu.circle.fragment.Tab2Fragment;
import tai.mengzhu.circle.fragment.Tab3Fragment;

/**
 * The launcher: three tabs, 首页, 视频工具 and 热门好剧, each a fragment shown by its button.
 */
public class MainActivity extends BaseActivity {
    private final Fragment[] fragments = {new HomeFragment(), new Tab2Fragment(), new Tab3Fragment()};
    private final int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.container, fragment);
        }
        // commitNow applies the adds at once, so the fragments exist before showTab is first asked
        // to show or hide them.
        transaction.commitNow();
        RadioGroup tabGroup = findViewById(R.id.tab_group);
        // The listener is registered before check, so the initial selection of tab1 also goes
        // through showTab.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        tabGroup.check(R.id.tab1);
    }

    private void showTab(int tabId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == tabId) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
    }
}
