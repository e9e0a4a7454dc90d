/*
 * Keeps the running Application in a static field and starts LitePal as the process comes up.
 * getInstance returns null until onCreate has run, so static helpers that use it must not be
 * called earlier.
 */
package tai.mengzhu.circle;

import android.app.Application;

import org.litepal.LitePal;

/**
 * The application: keeps the instance for static access and sets up the database at start.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    public String getCachePath() {
        return getCacheDir().getPath();
    }
}
