package tai.mengzhu.circle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.os.*;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerActivity;
import com.unipe.obgot.his.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import tai.mengzhu.circle.activty.*;
import tai.mengzhu.circle.entity.HomeModel;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set in setUp: a.mp4 holds 3 zero bytes and b.mp4 holds 5, so neither is a playable video.
     * joinLocal relies on b's size reading as 5 B.
     */
    File a, b;

    @Before
    public void setUp() throws Exception {
        // Holding the permission lets checks such as the picker helper's checkSelfPermission pass
        // at once, without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        Files.write((a = new File(dir, "a.mp4")).toPath(), new byte[3]);
        Files.write((b = new File(dir, "b.mp4")).toPath(), new byte[5]);
    }

    /**
     * Inserts a HomeModel row for f without checking that f exists. Rows saved later get larger
     * ids, which the newest-first order in listAtStart depends on.
     */
    static void save(File f) {
        HomeModel m = new HomeModel();
        m.name = f.getName();
        m.path = f.getPath();
        m.save();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls done up to 200 times, sleeping 50 ms and then running the main looper each round, so
     * background work has about 10 seconds to post its result. A condition already true returns at
     * once, and the final assert fails the test if done never turns true.
     */
    static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static RecyclerView rv(Activity act) {
        return act.findViewById(R.id.rv);
    }

    static BaseQuickAdapter<?, ?> list(Activity act) {
        return (BaseQuickAdapter<?, ?>) rv(act).getAdapter();
    }

    /**
     * Each name is followed by one space, so two items read "b.mp4 a.mp4 " with a trailing space
     * and an empty list reads as the empty string.
     */
    static String names(Activity main) {
        String s = "";
        for (Object m : list(main).getData()) s += ((HomeModel) m).name + " ";
        return s;
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The list may fill
     * later from background work, hence the wait for the expected names.
     */
    static MainActivity main(String shown) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> names(main).equals(shown));
        return main;
    }

    static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Builds the activity that act launched last as SimplePlayer. It checks that the top bar shows
     * the file name, that the video view got f's path and that playback was started.
     */
    static void plays(Activity act, File f) {
        SimplePlayer p = Robolectric.buildActivity(SimplePlayer.class, shadowOf(act).getNextStartedActivity()).setup().get();
        assertEquals(f.getName(), ((QMUITopBarLayout) p.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        ShadowVideoView v = shadowOf((VideoView) p.findViewById(R.id.video_view));
        assertEquals(f.getPath(), v.getVideoPath());
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
    }

    // Job 2: saved records whose file exists, newest first; empty_view when none
    @Test
    public void listAtStart() throws Exception {
        // This record's file does not exist, so the list is expected to leave it out and show
        // nothing.
        save(new File("/gone.mp4"));
        MainActivity empty = main("");
        // The latest dialog is taken as the loading dialog. The empty view is checked only after
        // it closes, once loading has finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
        assertTrue(list(empty).getData().isEmpty() && list(empty).hasEmptyView());
        // b is saved after a, so it gets the larger id and must come first in a fresh
        // MainActivity.
        save(a);
        save(b);
        main("b.mp4 a.mp4 ");
    }

    // Job 3: add opens the picker; the picked video is saved and shown first
    @Test
    public void addPicked() throws Exception {
        save(a);
        MainActivity main = main("a.mp4 ");
        Intent pick = pick(main);
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pick).setup().get();
        ListView rows = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(rows).clickFirstItemContainingText("b.mp4");
        // Hands the picker's result code and intent back to main as the answer to the pick
        // request, as the system would after the picker finishes.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        until(() -> names(main).equals("b.mp4 a.mp4 "));
        assertEquals(b.getPath(), ((HomeModel) list(main).getData().get(0)).path);
    }

    /**
     * Runs the looper after the click so the launch happens. It returns the intent that main
     * started for a result, for receiveResult to answer.
     */
    static Intent pick(MainActivity main) {
        main.findViewById(androidx.appcompat.R.id.add).performClick();
        idle();
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    // Job 3: a cancelled pick saves nothing and leaves the list as it was
    @Test
    public void pickCancelled() throws Exception {
        save(a);
        MainActivity main = main("a.mp4 ");
        shadowOf(main).receiveResult(pick(main), Activity.RESULT_CANCELED, null);
        // A cancel leaves nothing to wait for, so a fixed 300 ms sleep and one looper pass give
        // any stray save time to appear before the checks.
        Thread.sleep(300);
        idle();
        assertEquals("a.mp4 ", names(main));
        // Exactly one row shows that the cancel stored nothing beyond the record saved above.
        assertEquals(1, LitePal.order("id").find(HomeModel.class).size());
    }

    // Job 4: tapping a saved video plays it in SimplePlayer
    @Test
    public void playSaved() throws Exception {
        save(a);
        MainActivity main = main("a.mp4 ");
        rv(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        plays(main, a);
    }

    // Job 5: join lists the device's videos; tapping one plays it
    @Test
    public void joinLocal() throws Exception {
        MainActivity main = main("");
        main.findViewById(R.id.join).performClick();
        idle();
        LocalVideoActivity local = Robolectric.buildActivity(LocalVideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Exactly the two files from setUp are expected, so external storage must hold no other
        // video here.
        assertEquals(2, list(local).getData().size());
        RecyclerView.ViewHolder row = rv(local).findViewHolderForAdapterPosition(1);
        // Expects b.mp4 at position 1 with size "5 B" from its 5 bytes, and time "00:00" because
        // its bytes hold no video with a duration.
        assertEquals("b.mp4 5 B 00:00", text(row, R.id.title) + " " + text(row, R.id.size) + " " + text(row, R.id.time));
        row.itemView.performClick();
        idle();
        plays(local, b);
    }
}
