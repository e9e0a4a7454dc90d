/*
 * Hands process two filters in one call: reverse for the frames after -vf and areverse for the
 * sound after -af. There are no options, so only the title is set up.
 */
package tai.mengzhu.circle.activty;

import tai.mengzhu.circle.base.BaseVideoActivity;

/**
 * Plays the video, and its sound, backwards.
 */
public class InvertedActivity extends BaseVideoActivity {

    @Override
    protected void initViews() {
        if (checkVideoFile()) {
            initVideoViews("倒放");
        }
    }

    @Override
    protected void saveVideo() {
        process("-vf", "reverse", "-af", "areverse");
    }
}
