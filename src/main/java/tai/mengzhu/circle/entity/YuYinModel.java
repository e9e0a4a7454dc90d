/*
 * Holds one audio item as a title, an image address and a content string, and builds two fixed
 * catalogues in code. getData returns ten items whose content is a bare .mp3 file name. getData2
 * returns twelve items whose content is a full web address. So content alone does not tell a local
 * name from a remote one. Each call builds a new list, and nothing is cached between calls.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

public class YuYinModel {



    /**
     * Returns a new list of ten items, so a caller may add, remove or reorder them without
     * affecting later calls. The order of the adds is the order callers see, and each content
     * value is only a file name, not a path.
     */
    public static List<YuYinModel> getData() {
        ArrayList<YuYinModel> datas = new ArrayList<>();
        datas.add(new YuYinModel("江东依旧 故国不再 -灵魂摆渡.黄泉", "https://img2.baidu.com/it/u=3626511726,3540949002&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=707", "a1.mp3"));
        datas.add(new YuYinModel("她也是一个人呐-情深深雨蒙蒙", "https://img0.baidu.com/it/u=3899285311,519246239&fm=253&fmt=auto&app=138&f=JPEG?w=1026&h=684", "a2.mp3"));
        datas.add(new YuYinModel("我见过自己 也曾见过天地", "https://img0.baidu.com/it/u=4155028347,785434710&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=736", "a3.mp3"));
        datas.add(new YuYinModel("原来爱情是死不了人的- 致青春", "https://img0.baidu.com/it/u=2580547873,2401271007&fm=253&fmt=auto&app=138&f=JPEG?w=819&h=500", "a4.mp3"));
        datas.add(new YuYinModel("白子画 你还是不肯爱我？ -花千骨", "https://img1.baidu.com/it/u=128858916,425211432&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1200", "a5.mp3"));
        datas.add(new YuYinModel("大唐有你 才真的了不起 -妖猫传", "https://img2.baidu.com/it/u=4123689603,3338455071&fm=253&fmt=auto&app=120&f=BMP?w=500&h=566", "a6.mp3"));
        datas.add(new YuYinModel("当苍山被暮雪染白 他便会归来", "https://img2.baidu.com/it/u=1645936883,4156951204&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=666", "a7.mp3"));
        datas.add(new YuYinModel("妈不是说你呀", "https://img1.baidu.com/it/u=3891982536,645022794&fm=253&fmt=auto&app=138&f=JPEG?w=858&h=486", "a8.mp3"));
        datas.add(new YuYinModel("你嫉妒我 你折磨我", "https://img1.baidu.com/it/u=2700336900,1345957739&fm=253&fmt=auto&app=138&f=JPEG?w=415&h=249", "a9.mp3"));
        datas.add(new YuYinModel("你竟然祸乱国政 -如懿传", "https://img1.baidu.com/it/u=718813348,34807553&fm=253&fmt=auto&app=120&f=JPEG?w=972&h=648", "a10.mp3"));

        return datas;
    }

    /**
     * Returns a new list of twelve items whose content is a full http or https address. Some use
     * plain http and others https, so the scheme differs within one list.
     */
    public static List<YuYinModel> getData2() {
        ArrayList<YuYinModel> datas = new ArrayList<>();
        datas.add(new YuYinModel("紧张刺激的背景音乐", "https://img2.baidu.com/it/u=3255254783,127818348&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800", "http://downsc.chinaz.net/Files/DownLoad/sound1/202308/y1997.mp3"));
        datas.add(new YuYinModel("喜剧电影音乐MP3", "https://img0.baidu.com/it/u=2982835533,2877097799&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800", "http://downsc.chinaz.net/Files/DownLoad/sound1/202305/y1801.mp3"));
        datas.add(new YuYinModel("沉重低音电影预告片音乐", "https://img2.baidu.com/it/u=2651578867,2177663706&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "http://downsc.chinaz.net/Files/DownLoad/sound1/202305/y1769.mp3"));
        datas.add(new YuYinModel("紧张感电影音乐背景", "https://img1.baidu.com/it/u=3295615341,1774476224&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800", "http://downsc.chinaz.net/Files/DownLoad/sound1/202302/y1564.mp3"));
        datas.add(new YuYinModel("危险悬疑电影音乐", "https://img1.baidu.com/it/u=3036594194,3546065893&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800", "http://downsc.chinaz.net/Files/DownLoad/sound1/202301/y1538.mp3"));
        datas.add(new YuYinModel("宏大战争鼓圈电影音乐", "https://img2.baidu.com/it/u=2181341879,778306253&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800", "http://downsc.chinaz.net/Files/DownLoad/sound1/202212/y1409.mp3"));
        datas.add(new YuYinModel("惊奇队长出现电影音乐", "https://img2.baidu.com/it/u=2895748071,3119128641&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "https://api.musiness.vip/public/audios/ACBVAEHVU3UMMMNBD218EFFFE1043472.mp3"));
        datas.add(new YuYinModel("爷爷的时代剧电影音乐", "https://img0.baidu.com/it/u=2644278415,2386525462&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500", "https://api.musiness.vip/public/audios/1C5T5QX3GQ2FN9822D87F575C12EDAC1.mp3"));
        datas.add(new YuYinModel("复古年代的配乐电影音乐", "https://img0.baidu.com/it/u=3022522641,2255431665&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "https://api.musiness.vip/public/audios/DENYXUWUPXXTSGNB1E00BA919151E08B.mp3"));
        datas.add(new YuYinModel("海底世界电影音乐", "https://img2.baidu.com/it/u=99774967,3939328128&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800", "https://api.musiness.vip/public/audios/RAEUUVUK54JBENKCFF976A0C7F21AB71.mp3"));
        datas.add(new YuYinModel("魔法世界电影音乐", "https://img0.baidu.com/it/u=2028330098,4087400184&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "https://api.musiness.vip/public/audios/4XBGNQTZMYXVN9PC824D53817D2DB802.mp3"));
        datas.add(new YuYinModel("回声世界电影音乐", "https://img2.baidu.com/it/u=2248863795,4033026016&fm=253&fmt=auto?w=1422&h=800", "https://api.musiness.vip/public/audios/PX8ZBX48YEJ7TW5BA8B9ADDC86037B5C.mp3"));

        return datas;
    }

    /**
     * Leaves all three fields null, so anything built this way needs setters before its values are
     * read.
     */
    public YuYinModel() {
    }

    /**
     * The arguments go to title, img and content in that order. All three are Strings, so swapping
     * two of them compiles and fails silently.
     */
    public YuYinModel(String title, String img, String content) {
        this.title = title;
        this.img = img;
        this.content = content;
    }

    /**
     * These fields are public and also have getters and setters, and both routes read and write
     * the same values.
     */
    public String title;
    public String img;
    public String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
