/*
 * Holds one filter choice in final fields. FilterActivity's saveVideo sends the getFilter text
 * straight to process as the -vf value.
 */
package tai.mengzhu.circle.entity;

/**
 * One filter choice: its icon, its title and the ffmpeg video filter that it applies.
 */
public class FilterModel {
    private final int icon;
    private final String title;
    private final String filter;

    public FilterModel(int icon, String title, String filter) {
        this.icon = icon;
        this.title = title;
        this.filter = filter;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getFilter() {
        return filter;
    }
}
