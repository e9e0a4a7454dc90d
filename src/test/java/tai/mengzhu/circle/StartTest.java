/*
 * Checks the launch path: it resolves the package's launch intent, starts MainActivity with it and
 * saves a rendered screenshot. It then clicks each tab in turn and asserts that only the matching
 * fragment is visible and that its top bar shows the tab's title. Native graphics mode and the
 * fixed 360 by 640 dp xhdpi screen make the screenshot a real render.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.unipe.obgot.his.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import tai.mengzhu.circle.activty.MainActivity;

/**
 * The app starts as the system starts it: its launcher activity shows the three tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherShowsThreeTabs() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        View decor = main.getWindow().getDecorView();
        // After setup the decor view already has its laid-out size, so the bitmap matches the
        // screen; a zero size would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative, so the target folder must already exist in the working directory
        // or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3};
        String[] titles = {"首页", "视频工具", "热门好剧"};
        // The list is fetched once, before any click. So setup must already have added all three
        // fragments in tab order for index i to match tab i.
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(titles[i], ((TextView) main.findViewById(tabs[i])).getText());
            for (int j = 0; j < fragments.size(); j++) {
                assertEquals(i == j, fragments.get(j).isVisible());
            }
            QMUITopBarLayout topBar = fragments.get(i).requireView().findViewById(R.id.topBar);
            assertEquals(titles[i], topBar.getTopBar().getTitle().toString());
        }
        assertTrue(App.getInstance() == app);
    }
}
