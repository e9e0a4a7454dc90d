package tai.mengzhu.circle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.quexin.pickmedialib.MediaPickerActivity;
import com.unipe.obgot.his.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.toolEntity.ZpModel;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Reads all of stdout before waitFor so a full pipe cannot stall the child. Stderr is
     * discarded and the exit status is ignored, so a failed command shows up only as empty or
     * short output.
     */
    static byte[] run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out = p.getInputStream().readAllBytes();
        p.waitFor();
        return out;
    }

    /**
     * Always writes the same DCIM/v.mp4, which -y lets ffmpeg overwrite. src is a lavfi graph used
     * as input, and opts come just before the output path.
     */
    static File make(String src, String... opts) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/v.mp4");
        f.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-f", "lavfi", "-i", src));
        cmd.addAll(Arrays.asList(opts));
        cmd.add(f.getPath());
        run(cmd.toArray(new String[0]));
        return f;
    }

    /**
     * A one-second 64x48 clip at 10 fps. The left half is blue throughout; the right half is red
     * for the first 0.5 s and lime after, so mirroring and reversing show up at fixed pixels.
     */
    static File clip() throws Exception {
        return make("color=blue:s=64x48:d=1:r=10,drawbox=x=32:w=32:h=48:c=red:t=fill:enable='lt(t,0.5)',"
                + "drawbox=x=32:w=32:h=48:c=lime:t=fill:enable='gte(t,0.5)'", "-pix_fmt", "yuv420p");
    }

    static String size(String path) throws Exception {
        return new String(run("ffprobe", "-v", "error", "-show_entries", "stream=width,height", "-of", "csv=p=0", path)).trim();
    }

    /**
     * Decodes only the first frame as RGB, three bytes per pixel, and reads row 24 at column x;
     * for width 64 and x 2 the index is 3 × (24 × 64 + 2) = 4614. A channel above 127 gives +, so
     * pure blue reads --+.
     */
    static String px(String path, int x) throws Exception {
        byte[] f = run("ffmpeg", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        int w = Integer.parseInt(size(path).split(",")[0]), i = 3 * (24 * w + x);
        String s = "";
        for (int c = 0; c < 3; c++) s += (f[i + c] & 255) > 127 ? "+" : "-";
        return s;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * When gone is true, the video is deleted after the tool screen's intent exists but before
     * that screen is created.
     */
    static Activity open(int view, File video, boolean gone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab2).performClick();
        main.findViewById(view).performClick();
        idle();
        ShadowActivity sm = shadowOf(main);
        Intent pick = sm.getNextStartedActivityForResult().intent;
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pick).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Clicks the row whose title equals the file name; a null view still reaches the picker's
        // item listener.
        for (int i = 0; i < list.getCount(); i++)
            if (video.getName().equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        sm.receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        Intent tool = sm.getNextStartedActivity();
        if (gone) video.delete();
        return Robolectric.buildActivity(Class.forName(tool.getComponent().getClassName()).asSubclass(Activity.class), tool).setup().get();
    }

    static Activity save(int view, File video, int option) throws Exception {
        Activity a = open(view, video, false);
        idle();
        if (option >= 0) ((RecyclerView) a.findViewById(R.id.list)).findViewHolderForAdapterPosition(option).itemView.performClick();
        a.findViewById(R.id.topbar_right_btn).performClick();
        // Waits up to 600 rounds of 50 ms, about 30 seconds, until the screen finishes on success
        // or any toast appears on failure. The caller asserts which of the two happened.
        for (int t = 0; t < 600 && !a.isFinishing() && ShadowToast.getTextOfLatestToast() == null; t++) {
            idle();
            Thread.sleep(50);
        }
        return a;
    }

    static String saved(int view, int option) throws Exception {
        assertTrue(save(view, clip(), option).isFinishing());
        List<ZpModel> rows = LitePal.order("id desc").find(ZpModel.class);
        assertEquals(1, rows.size());
        return rows.get(0).path;
    }

    @Test // job 6: the chosen filter (negate) turns the blue left half yellow
    public void filter() throws Exception {
        assertEquals("++-", px(saved(R.id.swiper, 2), 2));
    }

    @Test // job 7: crop to the chosen 3:4 ratio
    public void crop() throws Exception {
        // A 3:4 ratio on the 64x48 input keeps the height of 48 and cuts the width to 48 × 3 / 4 =
        // 36.
        assertEquals("36,48", size(saved(R.id.content_1, 2)));
    }

    @Test // job 8: compress to the chosen 50%
    public void compress() throws Exception {
        assertEquals("32,24", size(saved(R.id.content_2, 1)));
    }

    @Test // job 9: mirror swaps left (blue) and right (red)
    public void mirror() throws Exception {
        String out = saved(R.id.content_3, -1);
        assertEquals("+--", px(out, 2));
        assertEquals("--+", px(out, 61));
    }

    @Test // job 10: reversed, the first frame is the last (green on the right)
    public void reverse() throws Exception {
        // The reversed output opens with the original's last frame, where the right half is lime.
        assertEquals("-+-", px(saved(R.id.content_4, -1), 61));
    }

    @Test // job 11: a video gone before its screen opens: toast and close
    public void badPath() throws Exception {
        Activity a = open(R.id.content_3, clip(), true);
        assertEquals("视频错误或不存在！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test // failure: a 1-pixel image named .mp4 fails the crop -> toast, no ZpModel, output removed, screen stays
    public void failure() throws Exception {
        Activity a = save(R.id.content_1, make("color=red:s=8x8", "-vf", "scale=1:1", "-frames:v", "1", "-c:v", "png", "-f", "image2"), -1);
        assertEquals("处理失败，可能格式不支持或已处理过！", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.order("id").find(ZpModel.class).isEmpty());
        // list() gives null for a missing directory, which would fail against the empty array, so
        // Movies must exist and be empty.
        assertArrayEquals(new String[0], Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).list());
        assertFalse(a.isFinishing());
    }
}
