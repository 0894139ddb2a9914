/*
 * Lazily created singleton that posts fixed events to the default EventBus, so callers need not
 * build them. The shopping cart methods differ only by the eventType value stored in a Kv. The
 * live show and main page methods post new empty event objects.
 */
package app.zalletix.center;

import app.zalletix.model.event.MainPageScrollEvent;
import app.zalletix.model.javabean.liveShow.WindowShowingEvent;
import app.zalletix.model.javabean.liveShow.WindowShowingNoticeGoInviteShopOwnerEvent;
import app.zalletix.utils.Kv;
import app.zalletix.view.shopcart.event.ShopCartEvent;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 集中管理EventBus事件的发送
 */
public class EventPostCenter {
    /**
     * volatile plus the double null check let getInstance create the single instance at most once
     * across threads, with no locking after creation.
     */
    private static volatile EventPostCenter instance;
    public static EventPostCenter getInstance(){
        if(instance==null){
            synchronized (EventPostCenter.class){
                if(instance==null){
                    instance=new EventPostCenter();
                }
            }
        }
        return instance;
    }
    private EventPostCenter(){}

    /**
     * 刷新购物车
     */
    public void refreshShopCart(){
        // Subscribers tell these cart events apart by the eventType entry: 3 here, 4 for the list
        // refresh and 23 for the count.
        EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", Integer.valueOf(3))));
    }

    /**
     * 刷新购物车列表
     */
    public void refreshShopCartList(){
        EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", Integer.valueOf(4))));
    }

    /**
     * 刷新购物车数量
     */
    public void refreshShopCartNum(){
        EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", Integer.valueOf(23))));
    }

    /**
     * 刷新其他购物车数量
     */
    public void refreshShopCartOtherNum(int num){
        // Posts whatever setNum returns, with the count passed through unchanged.
        EventBus.getDefault().post(new ShopCartOtherEvent().setNum(num));
    }

    /**
     * 直播秀 通知可以显示窗口
     */
    public void noticeLiveShowWindwShowing(){
        WindowShowingEvent  windowShowingEvent =new WindowShowingEvent ();
        EventBus.getDefault().post(windowShowingEvent);
    }

    /**
     * 直播秀 通知可以显示窗口，并且引导去成为店主
     */
    public void liveShowWindowsShowingAndNoticeGoInviteShopOwner(){
        WindowShowingNoticeGoInviteShopOwnerEvent  windowShowingEvent =new WindowShowingNoticeGoInviteShopOwnerEvent ();
        EventBus.getDefault().post(windowShowingEvent);
    }

    /**
     * 主页滑动事件
     */
    public void mainPageScroll(){
        MainPageScrollEvent mainPageScrollEvent=new MainPageScrollEvent();
        EventBus.getDefault().post(mainPageScrollEvent);
    }
}
