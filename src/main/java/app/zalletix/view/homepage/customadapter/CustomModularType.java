/*
 * Defines the integer ids that tag each homepage module and nested module style, which the
 * multi-item adapter uses as RecyclerView view types to pick a layout and a binding method. The
 * ids fall into three numbering groups: item view types, TEMPLATE_* template numbers, and the ids
 * in the nested interfaces. The nested ids are built from the template number, so a module's
 * template and its style can be read from one value.
 */
package app.zalletix.view.homepage.customadapter;

/**
 * Holds only constants; fields declared inside the nested interfaces are implicitly public static
 * final, so they are used the same way as the fields of the class.
 */
public class CustomModularType {
    /**
     * Fallback id: the adapter has no binding case for it, so an item tagged 0 goes to the default
     * branch and shows the unknown-module layout.
     */
    public static final int DEFAULT_UN_KNOW = 0;//新增的未知

    public static final int SINGLE = 100;//单图模块

    public static final int DIVIDE = 102;//两分图模块
    public static final int THREE = 103;//三分图模块
    public static final int FOURPICS = 105;//四合一图片模块
    public static final int IMAGESVIEWPAGE = 106;//图片viewpager
    public static final int MOREADRECYCLE = 104;//多图推荐
    public static final int BANNERVIEWPAGER = 101;//主页banner
    public static final int THREESMALLPIC = 108;//左右一大两小多图推荐
    public static final int BANNER_BIG_MORE_SMALL_PIC = 107;//上下一大两小多图推荐
    public static final int FOURPICSHORIZONTAL = 109;//四合一横向滑动图片模块
    public static final int FIVEPICSHORIZONTAL = 110;//五合一横向滑动图片模块
    /**
     * Shares its row layout with S_HORIZONTALLAYOUT in the adapter, though each of the two is
     * bound by a different holder method.
     */
    public static final int HORIZONTAL = 3;//横向商品recyclerview

    public static final int SINGLEGOODSCAROUTSE = 5;//单个商品
    public static final int GRIDVIEWVIEWHOLDER =  6;//商品专区
    public static final int LIVESHOWLISTVIEWHOLDER =  7;//多个商品,上下滑动
    public static final int ALLBAND =  70;//品牌
    public static final int QUICK = 202;//快速导航
    public static final int DIVIDER_LINE =  10;//空间设计
    public static final int GUIDER_INFO = 12;//导购信息
    public static final int GUIDER = 15;//导购
    public static final int OLD_TEMPLATE_NEWS =  1000;//旧模板news
    public static final int OLD_TEMPLATE_Special =  2000;//旧模板 home content
    public static final int S_HORIZONTALLAYOUT = 900;//横向滚动
    public static final int S_GRIDLAYOUT = 901;//3个服务
    public static final int S_VIEWPAGE = 902;//banner
     public static final int S_VERTICALLAYOUT = 904;//3个服务 空格

    public static final int STORE_HOT_NEWS_DEFAULT = 40;//首页文章
    public static final int STORE_NEWS_WITH_TITLE = 41;//文章带标题
    public static final int STORE_NEWS_WITH_SMALL_PIC = 42;//文章带小图
    public static final int STORE_NEWS_WITH_GOODS = 43;//文章带商品

    public static final int PROMOTION_DEFAULT = 300;//普通模式
    public static final int PROMOTION_STYLE_ONE = 301;//专属大图
    public static final int PROMOTIONWITHSINGLEPICCAROUSEL = 302;//单张图片轮播


    /**
     * 模板类型
     */
    public static final int TEMPLATE_BANNER = 0;//banner模块
    /**
     * The template numbers overlap the view types above, for example TEMPLATE_SPACE and
     * SINGLEGOODSCAROUTSE are both 5, and TEMPLATE_TITLE and GUIDER are both 15, so a bare value
     * cannot tell the two groups apart.
     */
    public static final int TEMPLATE_GOODS = 1;//商品模块
    public static final int TEMPLATE_QUICK = 2;//快速模块
    public static final int TEMPLATE_PROMOTION = 3;//推广模块
    public static final int TEMPLATE_HOT_NEWS = 4;//文章模块
    public static final int TEMPLATE_SPACE = 5;//空白模块
    public static final int TEMPLATE_LIVE = 6;//旧直播模块
    public static final int TEMPLATE_STORE = 7;//门店
    public static final int TEMPLATE_GUIDE = 8;//导购
    public static final int TEMPLATE_SERVICE = 9;//3个服务じ◡じ
    public static final int TEMPLATE_ONCE_CARD = 10;//我的地方
    public static final int TEMPLATE_VIDEO = 11;//视频
    public static final int TEMPLATE_GROUP = 13;//拼团
    public static final int TEMPLATE_BARGAIN = 14;//砍价
    public static final int TEMPLATE_TITLE = 15;//标题
    public static final int TEMPLATE_GROUP_EARN= 16;//团长推团专用模板

    /**
     * 新 我的卡
     */
    public interface MY_CARD_HOLDER_TYPE{
        /**
         * Ids are template number times 1000 plus a style index: TEMPLATE_ONCE_CARD 10 gives 10001
         * to 10004.
         */
        int SCROLL_BANNER = 10004;//轮播图
        int AD_AND_CARD = 10001;//单张图片和小卡片列表组合
        int SMALL_CARDS_WITH_SLIP = 10003;//左右滚动的小卡片列表
        int TWO_CARDS = 10002;//两个小卡片图片
    }

    /**
     * 视频模块
     */

    public interface VIDEO_TYPE{
        /**
         * Same scheme as above: TEMPLATE_VIDEO 11 times 1000 plus style 1 gives 11001; the group,
         * bargain, title and group-earn styles follow it as 13001, 14001, 15001 and 16001.
         */
        int DEFAULT = 11001;
    }

    /**
     * 拼团
     */

    public interface GROUP_TYPE{
        int DEFAULT_STYLE = 13001;
    }

    /**
     * 砍价
     */

    public interface BARGAIN_TYPE{
        int DEFAULT_STYLE = 14001;
    }

    /**
     * 标题
     */
    public interface TITLE_TYPE{
        int DEFAULT_STYLE = 15001;
    }

    /**
     * 团长推团
     */
    public interface GROUP_EARN_TYPE{
        int DEFAULT_STYLE = 16001;
    }


}
