/*
 * LitePal-backed record pairing an id with a name and a path.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class HomeModel extends LitePalSupport {
    public long id;
    public String name;
    public String path;

}
