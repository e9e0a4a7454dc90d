/*
 * Scans the catalogue file from the top on every call and keeps only lines whose first field
 * equals the category. App.getInstance must already be set, since the assets are opened through
 * it.
 */
package tai.mengzhu.circle.download;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.VideoModel;

/**
 * The drama catalogue, read from assets/videos.tsv: one line a drama, with its category, name,
 * cover and text separated by tabs.
 */
public class VideoRepository {

    /**
     * At most count dramas of the category, after skipping the first offset of them.
     */
    public static List<VideoModel> queryVideos(String category, int offset, int count) {
        List<VideoModel> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getInstance().getAssets().open("videos.tsv"), StandardCharsets.UTF_8))) {
            String line;
            int index = 0;
            // Reading stops once count models are collected, so a count of 0 parses nothing. On
            // IOException the models read so far are returned.
            while ((line = reader.readLine()) != null && list.size() < count) {
                String[] fields = line.split("\t");
                // index counts only matching lines and is compared before it is incremented. With
                // offset 2, the first two matches see 0 and 1 and are skipped, and the third is
                // kept.
                if (fields[0].equals(category) && index++ >= offset) {
                    VideoModel model = new VideoModel();
                    model.name = fields[1];
                    model.img = fields[2];
                    model.content = fields[3];
                    list.add(model);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
