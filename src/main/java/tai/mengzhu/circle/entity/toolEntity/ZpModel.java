/*
 * LitePal record holding one processed video's output path.
 */
package tai.mengzhu.circle.entity.toolEntity;

import org.litepal.crud.LitePalSupport;

public class ZpModel extends LitePalSupport {
    public String path;

}
