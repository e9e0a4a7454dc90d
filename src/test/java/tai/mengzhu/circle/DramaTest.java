/*
 * Walks the drama tab of MainActivity under Robolectric: the three category lists, a tap into a
 * detail screen, and the more button into a full category list with its back button.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.unipe.obgot.his.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.VideoActivity;
import tai.mengzhu.circle.adapter.VideoAdapter;

@RunWith(RobolectricTestRunner.class)
public class DramaTest {

    private MainActivity openTab3() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab3).performClick();
        // Idling runs what the click posted to the main looper before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next launch.
        // Launching with that same intent carries its extras, such as the model, into the new
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity activity, int topBarId) {
        // The detail screen's bar has id topBar and the category screen's has topbar, so callers
        // pass the id.
        return ((QMUITopBarLayout) activity.findViewById(topBarId)).getTopBar().getTitle().toString();
    }

    // Job 12: three categories, 10 each, in two columns.
    @Test
    public void tabShowsThreeCategories() {
        MainActivity main = openTab3();
        int[] lists = {R.id.list1, R.id.list2, R.id.list3};
        String[] firsts = {"开心小饭馆", "城市追击", "遇见你的夏天"};
        for (int i = 0; i < 3; i++) {
            RecyclerView list = main.findViewById(lists[i]);
            VideoAdapter adapter = (VideoAdapter) list.getAdapter();
            assertEquals(10, adapter.getItemCount());
            assertEquals(firsts[i], adapter.getItem(0).name);
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        }
    }

    // Job 13: tapping a drama opens its detail: name, cover, text.
    @Test
    public void itemOpensDetail() {
        MainActivity main = openTab3();
        RecyclerView list = main.findViewById(R.id.list2);
        // Child 1 is the second view the list has laid out, here the drama 边境风云.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArticleDetailActivity detail = next(main, ArticleDetailActivity.class);
        assertEquals("边境风云", title(detail, R.id.topBar));
        assertEquals("边防战士守护国境线，与走私团伙正面交锋。", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // The Glide placeholder is set as soon as loading starts, so a drawable is present even
        // before the cover loads.
        assertNotNull(((ImageView) detail.findViewById(R.id.img)).getDrawable());
    }

    // Job 14: "more" lists the category without its first two; an item opens its detail; back closes.
    @Test
    public void moreOpensCategory() {
        MainActivity main = openTab3();
        main.findViewById(R.id.more3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoActivity category = next(main, VideoActivity.class);
        assertEquals("爱情", title(category, R.id.topbar));
        RecyclerView list = category.findViewById(R.id.list1);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("等你回来", ((VideoAdapter) list.getAdapter()).getItem(0).name);
        // No idle is needed: the started intent is recorded during the click, and next reads it at
        // once.
        list.getChildAt(0).performClick();
        assertEquals("等你回来", title(next(category, ArticleDetailActivity.class), R.id.topBar));
        // isFinishing turns true once the back button's listener has called finish.
        category.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(category.isFinishing());
    }
}
