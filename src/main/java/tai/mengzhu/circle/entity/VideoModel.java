/*
 * Serializable so a model can travel in an Intent extra, as ArticleDetailActivity.start sends it;
 * the list in mModels must then be serializable too.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One drama of the catalogue: its name, cover and text. mModels holds the entries that a
 * two-up row shows.
 */
public class VideoModel implements Serializable {
    public String name;
    public String img;
    public String content;
    public List<VideoModel> mModels;
}
