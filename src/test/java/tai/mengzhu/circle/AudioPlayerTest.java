/*
 * Drives the two audio player screens under Robolectric with a fake MediaPlayer whose sources all
 * last 2500 ms. Time passes by advancing the main looper, and downloads come from a local HTTP
 * server. run reads a screen's whole state as one string, so each check compares it at once.
 */
package tai.mengzhu.circle;

import static android.os.Environment.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;
import com.unipe.obgot.his.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import tai.mengzhu.circle.activty.PlayerAudioActivity;
import tai.mengzhu.circle.activty.PlayerAudioActivity2;
import tai.mengzhu.circle.entity.YuYinModel;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File music = getExternalStoragePublicDirectory(DIRECTORY_MUSIC);

    private <T extends Activity> ActivityController<T> open(Class<T> c, String path, int delay) {
        // Every source gets a 2500 ms duration and the given preparation delay. A negative delay
        // keeps preparation from completing, which the failure cases use so that only the error
        // path can fire.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2500, delay));
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        return Robolectric.buildActivity(c, new Intent(app, c).putExtra("path", path)
                .putExtra("title", "t").putExtra("img", "").putExtra("isDown", true)).setup();
    }

    private String run(Activity a, int ms) throws Exception {
        // idleFor runs whatever the main looper has due within ms. The sleep lets background
        // threads post their results, and the second idle runs them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idle();
        // The result reads as "elapsed total seekBarMax icon". The last word is play when btn_play
        // shows ic_play and pause otherwise. After 1200 ms of the 2500 ms track this gives "00:01
        // 00:02 2500 pause".
        return ((TextView) a.findViewById(R.id.tv_time1)).getText() + " " + ((TextView) a.findViewById(R.id.tv_time2)).getText() + " "
                + ((SeekBar) a.findViewById(R.id.sb_idiom)).getMax() + (shadowOf(((ImageView) a.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_play ? " play" : " pause");
    }

    private void assertTicksStop(ActivityController<?> c) throws Exception {
        c.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(150);
        // After destroy, running due work and waiting for background threads, the main looper must
        // report idle.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    private HttpServer serve() throws Exception {
        byte[] body = asset();
        // Port 0 lets the system pick a free port. Only /a.mp3 has a handler, so any other path
        // gets the server's 404.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/a.mp3", x -> { x.sendResponseHeaders(200, body.length); x.getResponseBody().write(body); x.close(); });
        s.start();
        return s;
    }

    private byte[] asset() throws Exception {
        return app.getAssets().open("a3.mp3").readAllBytes();
    }

    @Test // job 15: plays an asset, pause/resume, completion, download copies it
    public void assetPlayer() throws Exception {
        // The path is the content of the third YuYinModel entry. While paused, the time stays at
        // 00:01 through 3000 ms. After resuming, 1500 ms more passes the 2500 ms end, and the icon
        // returns to play.
        ActivityController<PlayerAudioActivity> c = open(PlayerAudioActivity.class, YuYinModel.getData().get(2).content, 0);
        assertEquals("00:01 00:02 2500 pause", run(c.get(), 1200));
        c.get().findViewById(R.id.btn_play).performClick();
        assertEquals("00:01 00:02 2500 play", run(c.get(), 3000));
        c.get().findViewById(R.id.btn_play).performClick();
        assertEquals("00:02 00:02 2500 play", run(c.get(), 1500));
        c.get().findViewById(R.id.topbar_right_btn).performClick();
        // The asset player saves to the root of external storage, and the toast must name that
        // path.
        File f = new File(getExternalStorageDirectory(), "a3.mp3");
        assertArrayEquals(asset(), Files.readAllBytes(f.toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(f.getPath()));
        assertTicksStop(c);
    }

    @Test // job 16: plays a URL, downloads it from a local server into Music
    public void urlPlayerDownloads() throws Exception {
        HttpServer s = serve();
        ActivityController<PlayerAudioActivity2> c = open(PlayerAudioActivity2.class, "http://127.0.0.1:" + s.getAddress().getPort() + "/a.mp3", 0);
        assertEquals("00:01 00:02 2500 pause", run(c.get(), 1200));
        c.get().findViewById(R.id.topbar_right_btn).performClick();
        // Up to 100 rounds of run, each sleeping 150 ms, wait for the background download's toast.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) run(c.get(), 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载成功"));
        // The saved name is the title extra "t" plus the .mp3 extension taken from the URL path.
        assertArrayEquals(asset(), Files.readAllBytes(new File(music, "t.mp3").toPath()));
        assertTicksStop(c);
        s.stop(0);
    }

    @Test // job 16: a failed (404) download leaves no file and no toast
    public void failedDownload() throws Exception {
        HttpServer s = serve();
        ActivityController<PlayerAudioActivity2> c = open(PlayerAudioActivity2.class, "http://127.0.0.1:" + s.getAddress().getPort() + "/b.mp3", -1);
        c.get().findViewById(R.id.topbar_right_btn).performClick();
        // Waits until the loading dialog closes. music.list() is null when the folder is missing,
        // so the empty-array check also needs the folder to exist.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) run(c.get(), 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[0], music.list());
        c.destroy();
        s.stop(0);
    }

    @Test // jobs 15-16: a missing asset, a missing file or a failing URL ends the loading with a message; nothing is said saved
    public void badPaths() throws Exception {
        ActivityController<PlayerAudioActivity> a = open(PlayerAudioActivity.class, "none.mp3", 0);
        run(a.get(), 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        a.get().findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(getExternalStorageDirectory(), "none.mp3").exists());
        // Registered before the second screen opens, so setting that data source throws
        // IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/none.mp3"), new IOException());
        open(PlayerAudioActivity2.class, "/sdcard/none.mp3", 0);
        MediaPlayer[] player = new MediaPlayer[1];
        // Set after the second open, so the array holds the third screen's player, whose error is
        // then raised by hand.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        open(PlayerAudioActivity2.class, "http://localhost:1/a.mp3", -1);
        shadowOf(player[0]).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        run(a.get(), 0);
        // Three toasts in all across the three screens, and the last dialog created must be
        // closed.
        assertEquals(3, ShadowToast.shownToastCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
