/*
 * Drives the member-center screen: it binds the profile, wallet, coupon, points, order-badge and
 * function-menu views, then fills them from a member-info bean that comes either from the SQLite
 * cache or from the network. A network load runs getData, then the presenter, then
 * loadMineInfo(BaseAnalysis), which parses the bean and passes the home data JSON to
 * CustomDataManager. That manager calls requestSuccess, which stores the parsed list and calls
 * loadMineInfo(bean, false) to rebuild every view and the menu grid. Unread counts arrive through
 * EventBus events and a message-center request, and broadcasts and events trigger reloads. Pulling
 * the scroll view down at its top stretches the header image, and the image springs back on
 * release.
 */
package app.zalletix.view.customer.member;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.core.SqliteUtils;
import app.zalletix.model.event.MeFragmentEvent;
import app.zalletix.model.event.SysMessageEvent;
import app.zalletix.model.javabean.MeFunctionBean;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.model.javabean.groupEarn.ShareTemplate;
import app.zalletix.model.javabean.homepage.MenuBeanForThirdPart;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.presenter.customer.CustomBulletinContract;
import app.zalletix.presenter.customer.CustomBulletinPresenter;
import app.zalletix.sdk.IM.IMEvent;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.MainActivity;
import app.zalletix.view.MemberCodeDialog;
import app.zalletix.view.commission.NewMyCommissionActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customer.GiftDialogShower;
import app.zalletix.view.customer.MeGetGiftDialog;
import app.zalletix.view.customer.MyInfoActivity;
import app.zalletix.view.customer.MyWalletActivity;
import app.zalletix.view.customer.NewPrivilegeActivity;
import app.zalletix.view.customer.WechatGuideContract;
import app.zalletix.view.customer.WechatGuideDialog;
import app.zalletix.view.customer.WechatGuidePresenter;
import app.zalletix.view.customer.addressmanage.profileaddressmanage.ProfileAddressManagerActivity;
import app.zalletix.view.customer.collection.MyCollectionActivity;
import app.zalletix.view.distribution.shopkeeperhome.ShopKeeperHomeNewActivity;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperBean;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.groupEarn.GroupEarnListActivity;
import app.zalletix.view.groupEarn.NewUserEarnAwardDialog;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataManager;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.message.SystemMsgActivity;
import app.zalletix.view.offlineActivities.MyOfflLineActivitiesListActivity;
import app.zalletix.view.order.orderList.OrdersListActivity;
import app.zalletix.view.order.refundOrder.RefundListActivity;
import app.zalletix.view.settings.SettingActivity;
import app.zalletix.view.storeService.MyServiceActivity;
import app.zalletix.view.storeService.mycard.MeFunctionAdapter;
import app.zalletix.view.widgets.NewMemberCodeDialog;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.file.FileOptions;
import com.sylarix.androidframe.common.file.StorageFileManager;
import com.sylarix.androidframe.common.image.ImageIO;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The fragment plays three roles. As the MVP view it receives member info from
 * MeFragmentPresenter. As CustomDataCallback it receives parsed home-data blocks. As the click
 * listener it routes taps on the fixed header, wallet and order rows. The function menu grid has
 * its own item listener, set in onViewCreatedMvp.
 */
public class MeFragment extends LdyBaseMvpFragment<MeFragmentContract.View, MeFragmentPresenter> implements View.OnClickListener, MeFragmentContract.View, CustomDataCallback {


    /**
     * Serves two purposes: it is the preference key that holds the background image URL, and it is
     * the prefix of the cached file's name. getBgFile therefore looks for a file named this prefix
     * plus the stored URL.
     */
    private static final String URL_PART = "person_center_bg_";
    /**
     * matches() requires the whole string to fit the pattern, so the leading and trailing .* let a
     * digit anywhere in the text pass. HasDigit uses it to decide whether the coupon tip gets a
     * colored amount or plain text.
     */
    private static final Pattern digitPattern = Pattern.compile(".*\\d+.*");//判断字符串中是否包含数字


    protected static final String TAG = "MeFragment";

    /**
     * Badges on the five order rows. loadMineInfo sizes, labels, colors and hides each one from
     * its count.
     */
    private TextView waitPaymentNum, waitSendNum, deliveryNum, refundNum, evaluateNum;

    /**
     * Filled by the guider-home request in getData. The shopkeeper row click reads its flag and
     * auth URL, and the field stays null until that request succeeds.
     */
    private ShopkeeperBean shopkeeperBean;

    private ImageView ivMemberState;
    private TextView memberVipBlackCard;
    private TextView userBlackCardName;
    private ImageView userBlackCardImage;
    private TextView pointNum;
    private TextView pointNum2;
    private TextView couponNum;
    private TextView couponNum2;
    private TextView shareNum;
    private LinearLayout shopKeeperLl;
    private TextView shopKeeperTipsTv;
    private TextView shopKeeperInviteTv;
    private TextView blackCardCallUpNum;
    /**
     * Header background image and the scroll view that drives its stretch gesture. Both are bound
     * in onViewCreatedMvp before the touch listener that uses them is attached.
     */
    private ImageView iv_anim_black_card_scroll;
    private NestedScrollView sv_anim_scroll;

    /**
     * Unread dot on the header message icon. OnRcMessageNumEvent shows it for a positive count and
     * hides it otherwise.
     */
    private ImageView unBlackCardread;
    /**
     * Tip text for the invite share dialog. loadMineInfo sets it, and shareInvite shows it to
     * users with no own guider id.
     */
    private String shareFriendsTips;
    /**
     * Position of the first digit in the coupon tip. loadMineInfo writes it just before coloring
     * the amount, and as a field it keeps the last value between loads.
     */
    private int index = 0;

    private View viewOrderDevide;
    private RecyclerView funtionRecy;
    private LinearLayout mAdLinearLayout;
    /**
     * Grid adapter for meFunctionList. refreshMessageNum, OnRcMessageNumEvent and getMessageCenter
     * change beans inside the list and then call notifyDataSetChanged, so the grid shows the new
     * counts without a full rebuild.
     */
    private MeFunctionAdapter mAdapter;
    private List<MeFunctionBean> meFunctionList;

    /**
     * Menu item type codes that the item click switch matches. Third-party entries added by
     * addThirdPartMenu take codes from 12 upward, above every code listed here except INVITE.
     */
    public static final int MYSERVICE = 1;
    public static final int MYGROUP = 2;
    public static final int MYBARGAIN = 3;
    public static final int MYACTIVITY = 4;
    public static final int MYCOLLECT = 5;
    public static final int MYGRADE = 6;
    public static final int AFTERSALE = 7;
    public static final int WITHDRAW = 8;
    public static final int MESSAGE = 10;
    public static final int ADDRESS = 11;
    public static final int INVITE = 100;

    /**
     * Ad blocks from the member-info home data, and bulletin entries from a separate request. Each
     * list has its own adapter.
     */
    private RecyclerView adRecycle;
    private RecyclerView adBulletinRecycle;
    private BaseRecyclerAdapter mAdAdapter;
    /**
     * Turns the raw home-data JSON into view data and reports back through requestSuccess on this
     * fragment.
     */
    private CustomDataManager mCustomDataManager;

    /**
     * Reference to the message-notice menu entry, recreated on each loadMineInfo. Unread-count
     * updates write to it directly instead of searching the list.
     */
    private MeFunctionBean messageBean;
    /**
     * Last count received from a SysMessageEvent.
     */
    private int unReadMessageCount;

    /**
     * Created lazily, once, either in loadMineInfo or in the floating gift click. Its get-gift
     * callback starts the gift checkout through startGetVipGiftOrder.
     */
    private MeGetGiftDialog getGiftDialog;

    /**
     * Views of the full wallet row: the card count, the balance, and the buy-wallet cell with its
     * divider. tvWalletNum2 belongs to the compact layout and shows the same amount with a ¥
     * prefix.
     */
    private TextView tvMyCard;
    private TextView tvWallet;
    private View buyWalletLine;
    private LinearLayout lnBuyWallet;
    private TextView tvBuyWallet;
    private TextView tvWalletNum2;

    /**
     * Parts of the SVIP renewal banner. loadMineInfo shows either the background picture alone or
     * the icon, price and hint together.
     */
    private TextView tvSuperVipPrice;
    private TextView tvSuperVipHint;
    private ImageView ivSuperVipIcon;
    private ImageView ivSuperVipBg;

    /**
     * Most recent member info, from the cache or the network. loadMineInfo(BaseAnalysis) sets it
     * before requestSuccess reads it, and click handlers read URLs and flags from it.
     */
    private NewCustomerMineInfoBean newCustomerMineInfo;

    /**
     * Base header size in pixels. The width is the display width, and the height keeps the
     * 500:1125 ratio. onViewCreatedMvp sets these values, the stretch gesture grows from them, and
     * replyImage animates back to them.
     */
    private float imgHeight;
    private float imgWidth;
    private float ratio;
    /**
     * Formats the wallet balance with exactly two decimals, so 12.5 shows as 12.50 and 3 shows as
     * 3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Created in onViewCreatedMvp so that getWeChatGuideData can check isShowing before reusing
     * it, which keeps the dialog from being shown twice.
     */
    private WechatGuideDialog wechatGuideDialog;


    /**
     * The value of getIsShowGuideEntry that keeps the guider entry row visible. Any other value
     * hides the row.
     */
    public static final int IS_SHOW_GUIDE = 1;

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause start and end the Baidu statistics page timer under the same page
        // name, so the two calls must stay matched.
        StatService.onPageStart(getActivity(), "会员中心");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "会员中心");
        // Also closes the member code dialog when the page goes to the background, so it does not
        // stay open while another page is showing.
        MemberCodeDialog.getInstance().closeCodeDialog(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the new member code dialog and unregisters from EventBus, balancing the register
        // at the end of onViewCreatedMvp. The subscribers here touch views that belong to this
        // view.
        NewMemberCodeDialog.getInstance().setContinue(false);
        EventBus.getDefault().unregister(this);
    }


    private void initUnifiedCustomerCenter() {
        // Appends the after-sale entry only while Udesk chat is enabled, and seeds it with the
        // current Udesk unread count. loadMineInfo calls it after the fixed items, so the entry
        // lands before the address and third-party entries.
        if (SysHelper.getUdeskStatus()) {
            int unReadMsgCount = LdyUdeskHelper.getInstance().getUnReadMsgCount();
            MeFunctionBean meFunctionBean = new MeFunctionBean();
            meFunctionBean.setName("售后服务");
            meFunctionBean.setType(AFTERSALE);
            meFunctionBean.setLogo(R.drawable.ic_after_sale);
            meFunctionBean.setUnreadnum("" + unReadMsgCount);
            meFunctionList.add(meFunctionBean);
        }
    }


    /**
     * 刷新售后服务菜单的Udesk未读数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageNum(IMEvent imEvent) {
        // Returns early when the event is null, Udesk is off, or the menu has not been built yet.
        // Otherwise only the first AFTERSALE entry is updated, with a fresh count read from the
        // Udesk helper rather than from the event.
        if (imEvent == null) {
            return;
        }
        if (!SysHelper.getUdeskStatus()) {
            return;
        }
        if (ListUtils.isEmpty(meFunctionList)) {
            return;
        }
        for (MeFunctionBean bean : meFunctionList) {
            if (bean.getType() == AFTERSALE) {
                bean.setUnreadnum("" + LdyUdeskHelper.getInstance().getUnReadMsgCount());
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onVisible() {
        // Each time the page becomes visible, all data is reloaded from the network.
        super.onVisible();
        getData();
    }

    /**
     * 带压缩的读取图片
     */
    private Bitmap resizeBitMap(int bitmapResource, int imgWidth, int imgHeight) {
        // The first decode with inJustDecodeBounds only fills outWidth and outHeight, without
        // allocating pixels. The side whose size differs more from the target decides the scale.
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), bitmapResource, options);


        Boolean scaleByHeight = Math.abs(options.outHeight - imgHeight) >= Math.abs(options.outWidth - imgWidth);
        double sampleSize = 0;

        if (options.outHeight * options.outWidth * 2 >= 1638) {
            // The sample size is the largest power of two not above the integer ratio of the
            // chosen side. For example, a resource 2000 px high and a 480 px target give 2000/480
            // = 4, log2 of 4 = 2, and a sample size of 4, so the decoded bitmap is a quarter of
            // the size in each dimension.
            double factor = Math.log(scaleByHeight ? (double) (options.outHeight / imgHeight) : options.outWidth / imgWidth) / Math.log(2);
            factor = Math.floor(factor);
            sampleSize = (int) Math.pow(2.0, factor);
        }

        // The second pass decodes the real pixels with the computed sample size.
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[128];

        while (true) {
            try {
                options.inSampleSize = (int) sampleSize;
                return BitmapFactory.decodeResource(getResources(), bitmapResource, options);
            } catch (Exception e) {
                sampleSize = sampleSize * 2;
            }
        }
    }


    private void setGuider(UserBean userBean) {
        // When the logged-in customer's guider changes to a different non-zero id, it broadcasts
        // an IM reinit and a main-activity refresh tagged from=mefragment. onReceiveBroadCast
        // skips refreshes that carry this tag, so the fragment does not reload itself in a loop.
        // The comparison reads Constants.cust before saveUserBean runs, and the bean is saved in
        // every case.
        if (Constants.hasLogined()) {
            if (userBean.getGuiderId() != 0 && userBean.getGuiderId() != Constants.cust.getGuiderId()) {
                getActivity().sendBroadcast(new Intent("ACTION_IM_REINIT"));
                Intent intent = new Intent("ACTION_REFRESH_MAINACTIVITY");
                intent.putExtra("from", "mefragment");
                getActivity().sendBroadcast(intent);
            }
        }
        Constants.saveUserBean(userBean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRcMessageNumEvent(SysMessageEvent event) {
        if (event == null) {
            return;
        }
        // Stores the count, writes it onto the message menu entry if loadMineInfo has built one,
        // and toggles the header unread dot. For example, 0 hides the dot and 3 shows it.
        unReadMessageCount = event.count;

        Log.i("464564646", "OnRcMessageNumEvent: "+event.count);
        if (messageBean != null) {
            messageBean.setUnreadnum("" + event.count);
        }
        mAdapter.notifyDataSetChanged();
        if (unBlackCardread == null) {
            return;
        }
        if (event.count > 0) {
            unBlackCardread.setVisibility(View.VISIBLE);
        } else {
            unBlackCardread.setVisibility(View.GONE);
        }
    }


    @Override
    public MeFragmentPresenter createPresenter() {
        // The presenter is built with the fragment context, and its results come back through
        // loadMineInfo(BaseAnalysis, boolean).
        return new MeFragmentPresenter(mContext);
    }


    public void getData() {
        // Without a network it shows a toast, stops the loading indicator and falls back to the
        // cached info.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            showToast(R.string.toast_no_net);
            dismissRequestLoading();
            getCache(true);
            return;
        }

        // With a network but no logged-in customer, nothing is requested.
        if (Constants.cust == null) {
            return;
        }

        // Three independent requests follow: member info through the presenter, guider home for
        // shopkeeperBean, and the bulletin list. Their order of arrival is not fixed.
        getPresenter().getNewCustomerMineInfo(Constants.getCustomerId(),mIsFirstVisite);

        RequestApi.getInstance().getCustomerGuiderHome(new StandardCallback(mContext) {
            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
                // Errors are ignored, which leaves any earlier shopkeeperBean in place.
                shopkeeperBean = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), ShopkeeperBean.class);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
            }
        });
        getCustomBulletin();
    }


    private void getCustomBulletin(){
        // A fresh presenter is built on each call. An empty result hides the bulletin list.
        // Otherwise a new adapter replaces the old one, so entries from earlier calls do not pile
        // up.
        CustomBulletinPresenter presenter = new CustomBulletinPresenter(mContext);
        presenter.setCustomBulletinContract(new CustomBulletinContract() {
            @Override
            public void getCustomBulletinSuccess(List<BaseDataBean> list) {
                if (ListUtils.isEmpty(list)){
                    adBulletinRecycle.setVisibility(View.GONE);
                }else {
                    adBulletinRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                    adBulletinRecycle.setNestedScrollingEnabled(false);
                    BaseRecyclerAdapter mAdBulletinAdapter = new BaseRecyclerAdapter(null, mContext);
                    adBulletinRecycle.setAdapter(mAdBulletinAdapter);
                    mAdBulletinAdapter.setNewData(list);
                }
            }
        });
        presenter.getCustomBulletin();
    }


    private void getWeChatGuideData(){
        // Shows the WeChat group QR dialog only when the response has a QR URL and the dialog is
        // not already on screen. showQrNum is passed to the dialog along with the URL. Only
        // lazyLoadData calls this method, not getData.
        WechatGuidePresenter wechatGuidePresenter = new WechatGuidePresenter(mContext);
        wechatGuidePresenter.setWechatGuideContract(new WechatGuideContract() {
            @Override
            public void getWechatGuideSuccess(BaseAnalysis baseAnalysis) {
                try {
                    String codeUrl = baseAnalysis.getStringFromResult("qrCode");
                    int freqType = baseAnalysis.getIntFromResult("showQrNum");
                    if (StringUtils.isEmpty(codeUrl)){
                        return;
                    }
                    if (wechatGuideDialog!=null){
                        if (!wechatGuideDialog.isShowing()){
                            wechatGuideDialog.setData(codeUrl,freqType);
                            wechatGuideDialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void closeWechatGuideDialogSuccess() {

            }
        });
        wechatGuidePresenter.getGroupQrCode();

    }


    private void getCache(boolean first) {
        // Reads the last member info from SQLite and renders it, and does nothing when no cache
        // exists. The flag becomes loadMineInfo's saveCache parameter, and a value of true skips
        // the SVIP gift step.
        NewCustomerMineInfoBean meFragmentCache = SqliteUtils.getInstance().getMeFragmentCache();
        if (meFragmentCache != null) {
            loadMineInfo(meFragmentCache, first);
        }
    }


    /**
     * 获取背景文件
     */
    private File getBgFile() {
        // Returns the cached background file for the URL saved under URL_PART. It returns null
        // when no URL is saved or the file does not exist. Callers then check whether the file
        // name contains the current URL.
        String imgUrl = PreferencesUtils.getStringValue(getActivity(), URL_PART);
        if (StringUtils.isEmpty(imgUrl)) {
            return null;
        }
        FileOptions fileDir = new FileOptions();
        fileDir.setFileType(StorageFileManager.TYPE_IMAGE_CACHE);
        fileDir.setFileName(URL_PART + imgUrl);
        File imgFile = StorageFileManager.findFileIfExist(getActivity(), fileDir);
        return imgFile;
    }

    private void saveBgFile(String imgUrl, Bitmap bitmap) {
        PreferencesUtils.putStringPreferences(getActivity(), URL_PART, imgUrl);
        FileOptions fileDir = new FileOptions();
        fileDir.setFileType(StorageFileManager.TYPE_IMAGE_CACHE);
        fileDir.setFileName(URL_PART + imgUrl);
        File imgFile = StorageFileManager.findFile(getActivity(), fileDir);
        ImageIO.saveBitmap(imgFile, bitmap);
    }

    @Override
    public void loadMineInfo(BaseAnalysis analysis, boolean isFirstVisite) {
        // The bean is parsed first because requestSuccess, which parseViewData leads to, writes
        // the home list into newCustomerMineInfo and renders it. This method updates no views
        // itself.
        newCustomerMineInfo = JsonAnalysis.getInstance().fromJson(analysis.getResult(), NewCustomerMineInfoBean.class);
        try {
            mCustomDataManager.parseViewData(true,analysis.getStringFromResult("homeDataList"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the whole page from one member-info bean and returns at once when the bean is null
     * or nobody is logged in. It refills the function menu, then updates the guider data,
     * background, SVIP block, member badge, name, avatar, wallet area, order badges, guider entry
     * and stored member level, and finally requests unread counts. saveCache is true for a cached
     * render and false after a network load.
     */
    public void loadMineInfo(NewCustomerMineInfoBean mineInfo, boolean saveCache) {

        if (mineInfo == null || Constants.cust == null) {//未登录或者未获取到info
            return;
        }
        this.newCustomerMineInfo = mineInfo;
        // The list is rebuilt from scratch on each call, so repeated loads never duplicate
        // entries. The adapter gets the new content at the end through setNewData.
        meFunctionList.clear();

        /**
         * 更新导购员信息
         */
        updateGuider(this.newCustomerMineInfo);

        // 开启分销时显示申请提现
        if (mineInfo.getIsOpenCommission() == 1) {
            // The add calls fix the menu order: withdraw (when commission is on), message, group
            // earn, collection, after-sale (when Udesk is on), address, then third-party items.
            MeFunctionBean meFunctionBean = new MeFunctionBean();
            meFunctionBean.setName("申请提现");
            meFunctionBean.setType(WITHDRAW);
            meFunctionBean.setLogo(R.drawable.ic_withdraw);
            meFunctionList.add(meFunctionBean);
        }

        messageBean = new MeFunctionBean();
        messageBean.setName("消息通知");
        messageBean.setType(MESSAGE);
        messageBean.setLogo(R.drawable.ic_sym_message);
        meFunctionList.add(messageBean);

        MeFunctionBean groupEarn = new MeFunctionBean();
        groupEarn.setName("我的不白拼");
        groupEarn.setType(MYGROUP);
        groupEarn.setLogo(R.drawable.ic_my_earn);
        meFunctionList.add(groupEarn);

        MeFunctionBean collect = new MeFunctionBean();
        collect.setName("我的收藏");
        collect.setType(MYCOLLECT);
        collect.setLogo(R.drawable.ic_collection);
        meFunctionList.add(collect);


        // Header background view. The image callbacks below capture it, so a download that
        // finishes later still lands on this view.
        ImageView backBlackCardgroundIv = findViewById(R.id.iv_anim_black_card_scroll);

        String iconUrl = newCustomerMineInfo.getBackgroundPicUrl();

        // SVIP members get the img_hkbg fallback and may see the invite-team row. Other members
        // get img_ptbg, and the row is always hidden for them.
        if (newCustomerMineInfo.getIsSVIP()){
            // Runs only after a network load (saveCache false) with a pending SVIP order id, and
            // only while the first-click flag is set. Clearing the flag right after limits the
            // step to one run until the flag is set again.
            if (!saveCache &&!StringUtils.isEmpty(newCustomerMineInfo.getSvipOrderId())) {
                if (SysHelper.getIsFirstClickMe()) {
                    if (getGiftDialog == null) {
                        getGiftDialog = new MeGetGiftDialog(getActivity(), newCustomerMineInfo.getSvipGiftTips(), new MeGetGiftDialog.OnGetGiftListener() {
                            @Override
                            public void onGetGift() {
                                startGetVipGiftOrder();
                            }

                            @Override
                            public void onClose() {

                            }
                        });

                    }
                    SysHelper.setIsFirstClickMe(false);
                }

            }

            if (!StringUtils.isEmpty(iconUrl)){
                File bgFile = getBgFile();
                // The download is skipped when the cached file's name already contains the current
                // URL. If loading fails, the bundled background is used instead, decoded at header
                // size by resizeBitMap.
                boolean hasBg = (bgFile != null && bgFile.getName().contains(iconUrl));
                if (!hasBg) {
                    WelreVioImageLoader.getInstance().getBitmap(getActivity(), iconUrl, new ImageBitmapListener() {
                        @Override
                        public void getBitmapSuccess(String url, Bitmap bitmap) {
                            backBlackCardgroundIv.setImageBitmap(bitmap);
                        }
                        @Override
                        public void getBitmapError(String url) {
                            Bitmap mybitmap = resizeBitMap(R.drawable.img_hkbg, (int)imgWidth, (int)imgHeight);
                            backBlackCardgroundIv.setImageBitmap(mybitmap);
                        }
                    });
                }
            }else {
                backBlackCardgroundIv.setImageResource(R.drawable.img_hkbg);
            }


            // With SVIP sending on, a missing SVIP name hides the invite row. A user with no own
            // guider id (blank or "0") sees the coupon tip. A guider sees a fixed invite text, and
            // the share row is hidden.
            if (newCustomerMineInfo.getIsOpenSVIPSend()) {
                //各个情况对应的提示
                if (TextUtils.isEmpty(SysHelper.getSvipName())) {
                    findViewById(R.id.ll_black_card_call_up).setVisibility(View.GONE);
                }

                if (StringUtils.isBlank(SysHelper.getSelfGuiderId()) || "0".equals(SysHelper.getSelfGuiderId())) {
                    String sendCouponAmountTips = newCustomerMineInfo.getSendCouponAmountTips();
                    if (!StringUtils.isEmpty(sendCouponAmountTips)) {
                        // Colors the reward amount inside the tip. The span starts at the first
                        // ASCII digit and runs for the length of getSendCouponAmount. For the tip
                        // "Get 20 yuan" with amount "20", index is 4 and characters 4 to 6 are
                        // colored. HasDigit passing ensures the loop finds a digit and sets index.
                        if (HasDigit(sendCouponAmountTips)) {
                            String rewardPrice = newCustomerMineInfo.getSendCouponAmount();
                            for (int i = 0; i < sendCouponAmountTips.length(); i++) {
                                if (sendCouponAmountTips.charAt(i) >= '0' && sendCouponAmountTips.charAt(i) <= '9') {
                                    index = i;
                                    break;
                                }
                            }
                            int color = getResources().getColor(R.color.main_color);
                            SpannableStringBuilder style = SpannableStringUtil.getColoredText(sendCouponAmountTips, color, index, index + rewardPrice.length());
                            blackCardCallUpNum.setText(style);
                        } else {
                            blackCardCallUpNum.setText(sendCouponAmountTips);
                        }

                    } else {
                        blackCardCallUpNum.setText("");
                    }
                } else {
                    blackCardCallUpNum.setText("邀请好友开卡");
                    findViewById(R.id.ll_share).setVisibility(View.GONE);
                }
            }else {
                findViewById(R.id.ll_black_card_call_up).setVisibility(View.GONE);
            }
        }else {
            if (!StringUtils.isEmpty(iconUrl)) {
                File bgFile = getBgFile();
                boolean hasBg = (bgFile != null && bgFile.getName().contains(iconUrl));
                if (!hasBg) {
                    WelreVioImageLoader.getInstance().getBitmap(getActivity(), iconUrl, new ImageBitmapListener() {
                        @Override
                        public void getBitmapSuccess(String url, Bitmap bitmap) {
                            backBlackCardgroundIv.setImageBitmap(bitmap);
                        }
                        @Override
                        public void getBitmapError(String url) {
                            Bitmap mybitmap = resizeBitMap(R.drawable.img_ptbg, (int)imgWidth, (int)imgHeight);
                            backBlackCardgroundIv.setImageBitmap(mybitmap);
                        }
                    });
                }
            }else {
                backBlackCardgroundIv.setImageResource(R.drawable.img_ptbg);
            }

            // For non-SVIP members, the level is saved only when a level remark exists. The level
            // is an int, so its string form is never empty and only the remark decides.
            if (!StringUtils.isEmpty(newCustomerMineInfo.getCurrentVIPLevel() + "") && !StringUtils.isEmpty(newCustomerMineInfo.getCurrentVIPLevelRemark())) {
                SysHelper.saveCustomerLevelInfo(newCustomerMineInfo.getCurrentVIPLevel() + "");
            }
            findViewById(R.id.ll_black_card_call_up).setVisibility(View.GONE);
        }

        // A non-empty remark swaps the text member label for a state icon chosen by the codes "1"
        // to "5". Any other code shows the icon with whatever image it already had.
        if (!StringUtils.isEmpty(newCustomerMineInfo.getCurrentVIPLevelRemark())) {
            findViewById(R.id.tv_black_card_member).setVisibility(View.GONE);
            ivMemberState.setVisibility(View.VISIBLE);
            switch (newCustomerMineInfo.getCurrentVIPLevelRemark()) {
                case "1":
                    ivMemberState.setImageResource(R.drawable.ic_member_certificate_expired_state);
                    break;
                case "2":
                    ivMemberState.setImageResource(R.drawable.ic_member_limite_partner_state);
                    break;
                case "3":
                    ivMemberState.setImageResource(R.drawable.ic_member_certificate_partner_state);
                    break;
                case "4":
                    ivMemberState.setImageResource(R.drawable.ic_member_plus_vip_state);
                    break;
                case "5":
                    ivMemberState.setImageResource(R.drawable.ic_member_vip_state);
                    break;
                default:
                    break;
            }
        }

        /**
         * 添加统一客服功能
         */

        initUnifiedCustomerCenter();

        // The address entry uses a remote logo URL instead of a drawable. It sits after the
        // after-sale entry and before the third-party items.
        MeFunctionBean address = new MeFunctionBean();
        address.setType(ADDRESS);
        address.setName("管理地址");
        address.setLogoUrl("http://images.example/2122e5a8-59f5-4de6-90aa-88b7d9c95743.jpg");
        meFunctionList.add(address);


        //添加第三方模块
        addThirdPartMenu(this.newCustomerMineInfo.getThirdPartFeatureList());

        // The display name falls back in this order: the nickname from the info, then the customer
        // name, then the name, then the mobile number.
        if (!StringUtils.isEmpty(newCustomerMineInfo.getNickName())) {
            userBlackCardName.setText(newCustomerMineInfo.getNickName());
        } else {
            if (!StringUtils.isEmpty(Constants.cust.getCustomerName())) {//名称
                userBlackCardName.setText(Constants.cust.getCustomerName());
            } else if (!StringUtils.isEmpty(Constants.cust.getName())) {
                userBlackCardName.setText(Constants.cust.getName());
            } else {
                userBlackCardName.setText(Constants.cust.getMobile());
            }
        }

        if (!StringUtils.isEmpty(newCustomerMineInfo.getLogo())) {
            // The image memory cache is cleared before the avatar loads, so the loader does not
            // reuse an old in-memory bitmap for this URL.
            WelreVioImageLoader.getInstance().clearImageMemoryCache(mContext);
            WelreVioImageLoader.getInstance().loadCircleImage(newCustomerMineInfo.getLogo(), userBlackCardImage);
        }

        // The full wallet row shows when any of these holds: the wallet is enabled, the balance is
        // non-zero, or a card was bought. When none holds, only the compact coupon and points
        // layout shows. Inside the full row each cell is hidden on its own conditions: the balance
        // needs the wallet on or a positive amount, the card cell needs IsHasBuyCard 1, and the
        // buy-wallet cell needs a wallet amount string.
        if (newCustomerMineInfo.getIsOpenWallet() == 0 && newCustomerMineInfo.getAccountAmount() == 0 && newCustomerMineInfo.getIsHasBuyCard() == 0) {//不可见
            findViewById(R.id.all_have_ll).setVisibility(View.GONE);
            findViewById(R.id.only_coupon_and_integral_ll).setVisibility(View.VISIBLE);
        } else {//可见
            findViewById(R.id.all_have_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.only_coupon_and_integral_ll).setVisibility(View.GONE);

            if (newCustomerMineInfo.getIsOpenWallet() == 1 || newCustomerMineInfo.getAccountAmount() > 0) {
                // For example, a balance of 8.5 is displayed as "8.50元".
                tvWallet.setText(df.format(newCustomerMineInfo.getAccountAmount()) + "元");
            } else {
                findViewById(R.id.my_money_ll).setVisibility(View.GONE);
                findViewById(R.id.my_money_line).setVisibility(View.GONE);
            }

            if (newCustomerMineInfo.getIsHasBuyCard() == 1) {
                findViewById(R.id.my_card_ll).setVisibility(View.VISIBLE);
                findViewById(R.id.my_card_line).setVisibility(View.VISIBLE);
                tvMyCard.setText(newCustomerMineInfo.getCardNum());

            } else {
                findViewById(R.id.my_card_ll).setVisibility(View.GONE);
                findViewById(R.id.my_card_line).setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(newCustomerMineInfo.getWalletAmount())){
                lnBuyWallet.setVisibility(View.GONE);
                buyWalletLine.setVisibility(View.GONE);
            }else {
                lnBuyWallet.setVisibility(View.VISIBLE);
                buyWalletLine.setVisibility(View.VISIBLE);
            }


        }

        /**替换余额的字段*/
        if (!StringUtils.isEmpty(newCustomerMineInfo.getWalletAmount())) {
            tvBuyWallet.setText(newCustomerMineInfo.getWalletAmount() + "元");
            //        余额2写法
            tvWalletNum2.setText("¥"+newCustomerMineInfo.getWalletAmount());
        }
        if (!StringUtils.isEmpty(newCustomerMineInfo.getCouponNum())) {
            couponNum.setText(newCustomerMineInfo.getCouponNum());
            //第二种钱包优惠券等
            couponNum2.setText(newCustomerMineInfo.getCouponNum());
        }
        if (!StringUtils.isEmpty(newCustomerMineInfo.getPointNum())) {
            pointNum.setText(newCustomerMineInfo.getPointNum());
            //第二种钱包优惠券等
            pointNum2.setText(newCustomerMineInfo.getPointNum());
        }
        // Only users with no own guider id see the invite reward line. For 50 points the text is
        // the prefix followed by "50 个积分", and the color runs from the end of the prefix over the
        // two digits. A count of zero leaves the previous text untouched, while guiders get an
        // empty line.
        if (StringUtils.isBlank(SysHelper.getSelfGuiderId()) || "0".equals(SysHelper.getSelfGuiderId())) {
            if (!StringUtils.isEmpty(newCustomerMineInfo.getDownLoadPointNum() + "") && newCustomerMineInfo.getDownLoadPointNum() != 0) {
                String sendCouponAmountTips = newCustomerMineInfo.getDownLoadPointNum() + "";
                String str = sendCouponAmountTips + " 个积分";
                String s = "邀请新用户即可获得 ";
                SpannableStringBuilder style = SpannableStringUtil.getColoredText(s + str, getResources().getColor(R.color.main_color), s.length(), s.length() + sendCouponAmountTips.length());
                shareNum.setText(style);
            }
        } else {
            shareNum.setText("");
        }


        // The renewal banner shows either the configured picture alone or, without a picture, the
        // icon with the price "¥{priceLabel}/年" and a hint. The order divider is hidden whenever
        // the banner shows.
        if (newCustomerMineInfo.getIsShowRenewSVIP()) {
            viewOrderDevide.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(newCustomerMineInfo.getRenewSVIPPicUrl())) {
                ivSuperVipIcon.setVisibility(View.GONE);
                tvSuperVipPrice.setVisibility(View.GONE);
                tvSuperVipHint.setVisibility(View.GONE);
                WelreVioImageLoader.getInstance().loadImage(newCustomerMineInfo.getRenewSVIPPicUrl(), ivSuperVipBg);
            } else {
                ivSuperVipIcon.setVisibility(View.VISIBLE);
                tvSuperVipPrice.setVisibility(View.VISIBLE);
                tvSuperVipHint.setVisibility(View.VISIBLE);
                StringUtils.setText(tvSuperVipPrice, String.format("¥%s/年", newCustomerMineInfo.getPriceLabel()));
                // The hint is split into two colors: the label with every occurrence of the amount
                // removed, in cream, followed by the amount in gold. For example, the label "save
                // 30 now" with amount "30" becomes "save  now" followed by "30".
                if (!StringUtils.isEmpty(newCustomerMineInfo.getReduceMoneyLabel()) &&
                        !StringUtils.isEmpty(newCustomerMineInfo.getReductMoney())) {
                    //设置每段字体颜色不同
                    tvSuperVipHint.setText(new SpanUtils()
                            .append(newCustomerMineInfo.getReduceMoneyLabel().replace(newCustomerMineInfo.getReductMoney(), ""))
                            .setForegroundColor(Color.parseColor("#F7F3E7"))
                            .append(newCustomerMineInfo.getReductMoney())
                            .setForegroundColor(Color.parseColor("#FEB811"))
                            .create());
                }
            }
        } else {
            viewOrderDevide.setVisibility(View.VISIBLE);
        }


        // Every order badge follows the same rule. At 0 it is hidden. Up to 99 it is a fixed 15 dp
        // box holding the number. Above 99 it wraps to "99+" with 2 dp padding. Counts above 10
        // get bg_me_order_num_1, so 7 gets bg_me_order_num and 12 gets the other. The negative
        // left margin pulls the badge over the right edge of its label.
        if (!StringUtils.isEmpty(newCustomerMineInfo.getWaitBuyerPayNum() + "") && newCustomerMineInfo.getWaitBuyerPayNum() != 0) {
            if (newCustomerMineInfo.getWaitBuyerPayNum() > 99) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
                lp.setMargins(DimensUtil.dpToPixels(getActivity(), -15), 0, 0, 0);
                waitPaymentNum.setLayoutParams(lp);

                waitPaymentNum.setPadding(DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2));
                waitPaymentNum.setText("99+");
            } else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        DimensUtil.dpToPixels(getActivity(), 15),
                        DimensUtil.dpToPixels(getActivity(), 15)
                );
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
                lp.setMargins(DimensUtil.dpToPixels(getActivity(), -15), 0, 0, 0);
                waitPaymentNum.setLayoutParams(lp);

                waitPaymentNum.setText(newCustomerMineInfo.getWaitBuyerPayNum() + "");
            }
            if (newCustomerMineInfo.getWaitBuyerPayNum() > 10) {
                waitPaymentNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                waitPaymentNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }

            waitPaymentNum.setVisibility(View.VISIBLE);
        } else {
            waitPaymentNum.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(newCustomerMineInfo.getWaitSellerSendGoodsNum() + "") && newCustomerMineInfo.getWaitSellerSendGoodsNum() != 0) {
            if (newCustomerMineInfo.getWaitSellerSendGoodsNum() > 99) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
                lp.setMargins(DimensUtil.dpToPixels(getActivity(), -15), 0, 0, 0);
                waitSendNum.setLayoutParams(lp);

                waitSendNum.setPadding(DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2));
                waitSendNum.setText("99+");
            } else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        DimensUtil.dpToPixels(getActivity(), 15),
                        DimensUtil.dpToPixels(getActivity(), 15)
                );
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
                lp.setMargins(DimensUtil.dpToPixels(getActivity(), -15), 0, 0, 0);
                waitSendNum.setLayoutParams(lp);
                waitSendNum.setText(newCustomerMineInfo.getWaitSellerSendGoodsNum() + "");
            }
            if (newCustomerMineInfo.getWaitSellerSendGoodsNum() > 10) {
                waitSendNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                waitSendNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            waitSendNum.setVisibility(View.VISIBLE);
        } else {
            waitSendNum.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() + "") && newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() != 0) {
            if (newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() > 99) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
                lp.setMargins(DimensUtil.dpToPixels(getActivity(), -15), 0, 0, 0);
                deliveryNum.setLayoutParams(lp);

                deliveryNum.setPadding(DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2));
                deliveryNum.setText("99+");
            } else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        DimensUtil.dpToPixels(getActivity(), 15),
                        DimensUtil.dpToPixels(getActivity(), 15)
                );
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
                lp.setMargins(DimensUtil.dpToPixels(getActivity(), -15), 0, 0, 0);
                deliveryNum.setLayoutParams(lp);

                deliveryNum.setText(newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() + "");
            }
            if (newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() > 10) {
                deliveryNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                deliveryNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            deliveryNum.setVisibility(View.VISIBLE);
        } else {
            deliveryNum.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(newCustomerMineInfo.getUnEvaluationItemNum() + "") && newCustomerMineInfo.getUnEvaluationItemNum() != 0) {
            if (newCustomerMineInfo.getUnEvaluationItemNum() > 99) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
                lp.setMargins(DimensUtil.dpToPixels(getActivity(), -15), 0, 0, 0);
                evaluateNum.setLayoutParams(lp);

                evaluateNum.setPadding(DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2));
                evaluateNum.setText("99+");
            } else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        DimensUtil.dpToPixels(getActivity(), 15),
                        DimensUtil.dpToPixels(getActivity(), 15)
                );
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
                lp.setMargins(DimensUtil.dpToPixels(getActivity(), -15), 0, 0, 0);
                evaluateNum.setLayoutParams(lp);

                evaluateNum.setText(newCustomerMineInfo.getUnEvaluationItemNum() + "");
            }
            if (newCustomerMineInfo.getUnEvaluationItemNum() > 10) {
                evaluateNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                evaluateNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            evaluateNum.setVisibility(View.VISIBLE);
        } else {
            evaluateNum.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(newCustomerMineInfo.getReturnGoodsNum() + "") && newCustomerMineInfo.getReturnGoodsNum() != 0) {
            // Same layout as the other badges, except that a -25 dp margin pulls the refund badge
            // further left.
            if (newCustomerMineInfo.getReturnGoodsNum() > 99) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
                lp.setMargins(DimensUtil.dpToPixels(getActivity(), -25), 0, 0, 0);
                refundNum.setLayoutParams(lp);

                refundNum.setPadding(DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2), DimensUtil.dpToPixels(getActivity(), 2));
                refundNum.setText("99+");
            } else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        DimensUtil.dpToPixels(getActivity(), 15),
                        DimensUtil.dpToPixels(getActivity(), 15)
                );
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
                lp.setMargins(DimensUtil.dpToPixels(getActivity(), -25), 0, 0, 0);
                refundNum.setLayoutParams(lp);

                refundNum.setText(newCustomerMineInfo.getReturnGoodsNum() + "");
            }
            if (newCustomerMineInfo.getReturnGoodsNum() > 10) {
                refundNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                refundNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            refundNum.setVisibility(View.VISIBLE);
        } else {
            refundNum.setVisibility(View.GONE);
        }


        // The guider entry row is hidden unless the flag equals IS_SHOW_GUIDE. An empty alias
        // falls back to "导购". Non-guiders see recruiting text with the server tip, and guiders see
        // a link to their own home page. The ll_shopkeeper_call_up click uses the same guider
        // test.
        if (newCustomerMineInfo.getIsShowGuideEntry() == IS_SHOW_GUIDE) {
            String guiderAlias = Constants.getCust().getGuiderAlias();
            if (StringUtils.isEmpty(guiderAlias)){
                guiderAlias = "导购";
            }
            if (StringUtils.isBlank(SysHelper.getSelfGuiderId()) || "0".equals(SysHelper.getSelfGuiderId())) {
                shopKeeperInviteTv.setText(guiderAlias+"招募令");
                shopKeeperTipsTv.setText(newCustomerMineInfo.getEntryTips());
            } else {//当前用户自己是导购员或导购主页
                shopKeeperInviteTv.setText("进入"+guiderAlias+"主页");
                shopKeeperTipsTv.setText("");
            }
        } else {
            shopKeeperLl.setVisibility(View.GONE);
        }


        // Stored for shareInvite. It is empty whenever point sending is off.
        if (newCustomerMineInfo.getIsOpenSendPoint() == 1) {
            shareFriendsTips = "成功邀请好友并下载即可获得 " + newCustomerMineInfo.getDownLoadPointNum() + " 积分哦~";
        } else {
            shareFriendsTips = "";
        }

        // Detects a level upgrade across loads through a saved preference. A stored 0 (first run)
        // only records the level. Otherwise a stored 2 with a new level of 3 shows the upgrade
        // gift dialog, while an equal or lower level does not, and the new level is saved in both
        // cases.
        if (!StringUtils.isEmpty(newCustomerMineInfo.getCurrentVIPLevel() + "")) {
            if (PreferencesUtils.getIntPreferences(getActivity(), "currentMemberLevel", 0) == 0) {//第一次只记录等级
                PreferencesUtils.putIntPreferences(getActivity(), "currentMemberLevel", newCustomerMineInfo.getCurrentVIPLevel());
            } else {
                if (PreferencesUtils.getIntPreferences(getActivity(), "currentMemberLevel", 1) < newCustomerMineInfo.getCurrentVIPLevel()) {
                    /**
                     * 会员升级了   newCustomerMineInfo.getCurrentVIPLevel() 是最新等级
                     */
                    showMemberLevelUpDialog();
                }
                PreferencesUtils.putIntPreferences(getActivity(), "currentMemberLevel", newCustomerMineInfo.getCurrentVIPLevel());
            }
        }

        if (null!=mAdapter){
            // Hands the rebuilt list to the grid in one step.
            mAdapter.setNewData(meFunctionList);
        }

        // Requested last, after messageBean has been recreated above, because its callback writes
        // the total onto that entry.
        getMessageCenter();

    }


    /**
     * 获取消息中心的未读数量
     */
    public void getMessageCenter() {
        // Skipped entirely in visitor mode.
        if (Constants.isVisitorMode(requireActivity())) {
            return;
        }

        RequestApi.getInstance().getMessageCenter("" + Constants.getCustomerId(), new StandardCallback(this) {
            @Override
            public void onError(int errorCode) {

            }
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                int unReadCommentReplyNum = baseAnalysis.getIntFromResult("unReadCommentReplyNum");
                int unReadSystemMsg = baseAnalysis.getIntFromResult("unReadSystemMsg");

                // The response also carries the IM switch. It is stored before any Udesk check, so
                // the checks below read the new value. When IM is off and the Udesk API was
                // initialized, the Udesk session is logged out.
                boolean isOpenIMService = BaseParser.parseInt(baseAnalysis.getStringFromResult("isOpenIMService")) == 1;
                SysHelper.setUdeskStatus(isOpenIMService);
                if (!SysHelper.getUdeskStatus()) {
                    if (LdyUdeskHelper.getInstance().isInitApiFinish()) {
                        LdyUdeskHelper.getInstance().logoutUdesk();
                    }
                }

                // The badge total is system unread plus comment-reply unread plus Udesk unread,
                // for example 3 + 2 + 1 = 6. Udesk adds 0 when it is off.
                int unReadMsgCount = unReadSystemMsg + unReadCommentReplyNum + (SysHelper.getUdeskStatus() ? LdyUdeskHelper.getInstance().getUnReadMsgCount() : 0);
                messageBean.setUnreadnum(String.valueOf(unReadMsgCount));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void addThirdPartMenu(List<MenuBeanForThirdPart> list) {
        // Appends one menu item per third-party feature, typed 12, 13 and so on by position,
        // carrying the title, icon URL and page URL. A null or empty list adds nothing. A null
        // title becomes the text "null" through string concatenation.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MenuBeanForThirdPart menuBean = list.get(i);
                MeFunctionBean thirdPartMenu = new MeFunctionBean();
                thirdPartMenu.setType(12 + i);
                thirdPartMenu.setName(menuBean.getThirdPartFunTitle() + "");
                thirdPartMenu.setLogoUrl(menuBean.getThirdPartPicIconUrl());
                thirdPartMenu.setThirdPartPageUrl(menuBean.getThirdPartFunPageUrl());
                meFunctionList.add(thirdPartMenu);
            }
        }
    }

    public void startGetVipGiftOrder() {
        // Opens the VIP checkout as a gift order, with the current customer's guider and store ids
        // as query values, for example "guideId=7&storeId=S1&isGiftOrder=1".
        int guideId = Constants.cust.getGuiderId();
        String storeId = Constants.cust.getStoreId();

        UIHelper.startVipCheckOrder(getActivity(), "guideId=" + guideId + "&storeId=" + storeId + "&isGiftOrder=1");
    }


    private void updateGuider(NewCustomerMineInfoBean newCustomerMineInfo) {
        // Copies the guider, business and store fields from the info into a fresh UserBean.
        // setGuider then compares the guider id and saves the bean.
        UserBean userBean = new UserBean();
        userBean.setGuiderLogo(newCustomerMineInfo.getGuiderLogo());
        userBean.setGuiderNick(newCustomerMineInfo.getGuiderNick());
        userBean.setGuiderBack(newCustomerMineInfo.getGuiderBack());

        userBean.setBusinessId(newCustomerMineInfo.getBusinessId());
        userBean.setBusinessName(newCustomerMineInfo.getBusinessName());
        userBean.setBusinessLogo(newCustomerMineInfo.getBusinessLogo());

        userBean.setGuiderId(newCustomerMineInfo.getGuiderIdStr());
        userBean.setStoreId(newCustomerMineInfo.getStoreIdStr());
        setGuider(userBean);
    }



    @Override
    public void onClick(View v) {

        // The shared intent is used only by the two coupon cases. The other cases build their own
        // intents.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_money_ll: {

                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            }
            case R.id.buy_wallet_ll:
            case R.id.my_wallet_2_ll: {
                // Both buy-wallet cells open the purchase page URL from the info. Without a URL
                // the tap does nothing.
                if (StringUtils.isEmpty(newCustomerMineInfo.getFeeToBuyUrl())) {
                    return;
                }
                UIHelper.startThirdPartFunPage(getActivity(), newCustomerMineInfo.getFeeToBuyUrl());
                break;
            }
            case R.id.get_gift_xuan_fu_iv: {
                if (getGiftDialog == null) {
                    getGiftDialog = new MeGetGiftDialog(getActivity(), newCustomerMineInfo.getSvipGiftTips(), new MeGetGiftDialog.OnGetGiftListener() {
                        @Override
                        public void onGetGift() {
                            startGetVipGiftOrder();
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                }
                break;
            }
            case R.id.my_card_ll: {
                UIHelper.goMyServiceCard(getActivity());
                break;
            }
            case R.id.riv_black_card_user_image: {
                MobclickAgent.onEvent(getActivity(), "memberHeadEvent");
                startActivity(new Intent(getActivity(), MyInfoActivity.class), false);

                break;
            }
            case R.id.my_integral_ll: {
                MobclickAgent.onEvent(getActivity(), "memberMyIntegralEvent");
                startActivity(new Intent(getActivity(), IntegralParadiseActivity.class), false);
                break;
            }
            case R.id.my_integral_2_ll: {
                MobclickAgent.onEvent(getActivity(), "memberMyIntegralEvent");
                startActivity(new Intent(getActivity(), IntegralParadiseActivity.class), false);
                break;
            }
            case R.id.my_coupon_ll: {
                MobclickAgent.onEvent(getActivity(), "memberMyTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", 0);
                startActivity(intent);
                break;
            }
            case R.id.my_coupon_2_ll: {
                MobclickAgent.onEvent(getActivity(), "memberMyTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", 0);
                startActivity(intent);
                break;
            }
            case R.id.tv_black_card_member: {
                MobclickAgent.onEvent(getActivity(), "memberLevelEvent");
                startActivity(new Intent(getActivity(), NewPrivilegeActivity.class), false);
                break;
            }
            case R.id.iv_black_card_code: {
                // New UPOS setups show the new code dialog and return. Otherwise the legacy dialog
                // opens, with scan-to-pay enabled according to a setting, and its pay callback
                // opens the scanner.
                if (SysHelper.getIsNewUPOS()) {
                    NewMemberCodeDialog.getInstance().showCodeDialog(getActivity());
                    return;
                } else {
                    MobclickAgent.onEvent(getActivity(), "memberQRcodeEvent");
                    MemberCodeDialog.getInstance().showCodeDialog(getActivity(), SysHelper.isOpenScanCodePay(getContext()), new MemberCodeDialog.OnPayListener() {
                        @Override
                        public void onPayListener() {
                            UIHelper.goScanPay(getContext());
                        }
                    });
                }
                break;
            }
            case R.id.iv_black_card_message: {
                MobclickAgent.onEvent(getActivity(), "memberSysMessageEvent");
                startActivity(new Intent(getActivity(), SystemMsgActivity.class), false);
                break;
            }
            case R.id.rl_payment: {
                MobclickAgent.onEvent(getActivity(), "memberWaitPayEvent");
                // The payment, waiting-send and delivery rows open the order list on tabs 1, 2 and
                // 3 through startOrder. The plain order row opens the list with no tab extra.
                startOrder(1);
                break;
            }
            case R.id.rl_waiting_send: {
                MobclickAgent.onEvent(getActivity(), "memberWaitSendEvent");
                startOrder(2);
                break;
            }
            case R.id.rl_delivery: {
                MobclickAgent.onEvent(getActivity(), "memberAlreadySendEvent");
                startOrder(3);
                break;
            }
            case R.id.rl_order: {
                Debug.d("order time start:" + System.currentTimeMillis() / 100);
                startActivity(new Intent(getActivity(), OrdersListActivity.class), false);
                break;
            }
            case R.id.rl_to_evaluate: {
                MobclickAgent.onEvent(getActivity(), "memberToEvaluate");
                startActivity(new Intent(getActivity(), EvaluatsCenterActivity.class), false);
                break;
            }
            case R.id.rl_reimbursed: {
                MobclickAgent.onEvent(getActivity(), "memberRefundReturndEvent");
                startActivity(new Intent(getActivity(), RefundListActivity.class), false);
                break;
            }
            case R.id.ll_share://邀请好友
            {
                MobclickAgent.onEvent(getActivity(), "memberMyShareEvent");
                shareInvite();

                break;
            }
            case R.id.iv_setting://设置
            {
                startActivity(new Intent(getActivity(), SettingActivity.class));

                break;
            }
            case R.id.iv_super_vip_bg://会员专区
            {
                UIHelper.goMemberArea(getActivity());
                break;
            }
            case R.id.ll_shopkeeper_call_up://成为店主
            {
                // Non-guiders open the shopkeeper invite page. A guider whose guider-home flag is
                // "2" opens the auth URL. Any other guider opens the shopkeeper home, including
                // when the guider-home request has not returned yet.
                if (StringUtils.isBlank(SysHelper.getSelfGuiderId()) || "0".equals(SysHelper.getSelfGuiderId())) {
                    UIHelper.goInviteShopOwner(getActivity());
                } else {

                    if (shopkeeperBean != null&&"2".equals(shopkeeperBean.getFlag())){
                        UIHelper.startThirdPartFunPage(getActivity(),shopkeeperBean.getIsAuthUrl());
                    }else {
                        startActivity(new Intent(getActivity(), ShopKeeperHomeNewActivity.class));
                    }
                }

                break;
            }
            case R.id.ll_black_card_call_up://邀请团队
            {
                // Non-guiders open the member invite page for the store in the info. Guiders share
                // the member card link through shareBlackCard.
                if (StringUtils.isBlank(SysHelper.getSelfGuiderId()) || "0".equals(SysHelper.getSelfGuiderId())) {
                    UIHelper.goInviteMember(getActivity(), String.valueOf(newCustomerMineInfo.getStoreId()));
                } else {
                    shareBlackCard();
                }

                break;
            }
        }
    }

    private void shareInvite() {

        // Builds the invite share. By default the target is the download-share page tagged with
        // this customer's id, and the QR caption and default image are set before the tip is
        // chosen.
        String defaultImage = Constants.getDefaultImageUrl();
        // Constants.getCustomer() is called when cust is null, before the title and logo read
        // fields from cust.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
        String title = "重要的事只说一遍！“" + Constants.cust.getBusinessName() + "”会员身份限量领取啦！";
        String targetUrl = Constants.getLdyH5Url() + "/downShare?share=1&easyAgentId=" + Constants.getCustomerId();
        String content = "领特殊身份，享会员特权，还能召唤暖暖的专属" + SysHelper.getGuiderAlias(getActivity()) + "哦！";
        ShareBean bean = new ShareBean();

        QRCodeExtra extra = new QRCodeExtra();
        extra.setQrName("扫码限量领取会员身份");
        bean.setExtra(extra);

        SingleTipsShareDialog singleTipsShareDialog = new SingleTipsShareDialog(getActivity());

        // For a user with a non-zero own guider id, the tip says rewards are counted by guider
        // identity, and the target switches to that guider's guideId and storeId. Otherwise the
        // point tip from loadMineInfo is shown when one is set.
        if (BaseParser.parseInt(SysHelper.getSelfGuiderId()) != 0) {
            String shakerText = "您已是" + SysHelper.getGuiderAlias(mContext) + "身份，将按照" + SysHelper.getGuiderAlias(mContext) + "身份计算邀请奖励";
            singleTipsShareDialog.setTip(Html.fromHtml("<font color='#333333'>" + shakerText + "</font>"));
            targetUrl = Constants.getLdyH5Url() + "/downShare?&guideId=" + SysHelper.getSelfGuiderId() + "&storeId=" + SysHelper.getSelfStoreId();
        } else {
            if (!StringUtils.isEmpty(shareFriendsTips)) {
                singleTipsShareDialog.setTip(Html.fromHtml(shareFriendsTips));
            }
        }

        bean.setTitle(title);
        bean.setContent(content);
        bean.setImageDesc(defaultImage);
        // The target URL gets the common customer share parameters before the share sheet lists
        // the platforms chosen for this bean.
        bean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(targetUrl));
        bean.setLogo(Constants.cust.getCustomerLogo());
        bean.setDefaultLogo(R.drawable.img_default_customer);

        Platform[] platforms = SharePlatformCenter.getSharePlatform(bean);

        ShareUtil.share(getActivity(), bean, platforms, singleTipsShareDialog, null);
    }


    /**
     * 分享领会员卡
     */
    private void shareBlackCard() {
        if (Constants.cust == null) Constants.getCustomer();

        // The card name falls back to "黑卡会员" when none is configured, and it appears in the title,
        // content and QR caption.
        String memberCardName = SysHelper.getSvipName();
        if (StringUtils.isEmpty(memberCardName)) {
            memberCardName = "黑卡会员";
        }
        String customerId = "" + Constants.cust.getCustomerId();
        String businessId = Constants.cust.getBusinessId();
        String storeId = SysHelper.getSelfStoreId();
        String guiderId = SysHelper.getSelfGuiderId();
        String shareImage = Constants.cust.getBusinessLogo();
        StringBuffer targetUrl = new StringBuffer(Constants.getLdyH5Url());
        StringBuilder sb = new StringBuilder();
        // Each of the five draws adds one digit from 0 to 9, so the suffix is always five
        // characters long and may start with 0.
        Random random = new Random();
        // 5位随机数字作为路径后缀
        for (int i = 0; i < 5; i++) {
            int ra = random.nextInt(10);
            sb.append(ra);
        }
        // For example: "/home_40917?tmallShopId=B&storeId=S&fromType=5&guideId=G&easyAgentId=C".
        // Each id passes through StringUtils.nullOrStrToEmpty before formatting.
        String param = String.format("/home_" + sb.toString() + "?tmallShopId=%s&storeId=%s&fromType=5&guideId=%s&easyAgentId=%s", StringUtils.nullOrStrToEmpty(businessId), StringUtils.nullOrStrToEmpty(storeId), StringUtils.nullOrStrToEmpty(guiderId), StringUtils.nullOrStrToEmpty(customerId));
        targetUrl.append(param);

        String title = SysHelper.getGuiderAlias(mContext) + "邀请您加入" + memberCardName;
        String content = "现在开卡即可享受" + memberCardName + "权益";

        ShareBean bean = new ShareBean();

        bean.setTitle(title);
        bean.setContent(content);
        bean.setImageDesc(shareImage);
        bean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(targetUrl.toString()));
        bean.setLogo(Constants.cust.getCustomerLogo());
        bean.setDefaultLogo(R.drawable.img_default_customer);

        QRCodeExtra extra = new QRCodeExtra();
        extra.setQrName("扫码限量领取开通" + memberCardName);
        bean.setExtra(extra);

        Platform[] platforms = SharePlatformCenter.getSharePlatform(bean);

        SingleTipsShareDialog singleTipsShareDialog = new SingleTipsShareDialog(getActivity());
        // The tip is always the guider-identity note, because the ll_black_card_call_up click
        // reaches this method only for users with an own guider id.
        String shakerText = "您已是" + SysHelper.getGuiderAlias(mContext) + "身份，将按照" + SysHelper.getGuiderAlias(mContext) + "身份计算邀请奖励";
        singleTipsShareDialog.setTip(Html.fromHtml("<font color='#333333'>" + shakerText + "</font>"));
        ShareUtil.share(getActivity(), bean, platforms, singleTipsShareDialog, null, true);
    }


    public boolean HasDigit(String content) {
        // Returns true when content contains at least one digit from 0 to 9. content must be
        // non-null, and loadMineInfo checks for an empty tip before calling.
        return digitPattern.matcher(content).matches();
    }


    private void startOrder(int tabId) {
        // Opens the order list with EXTRA_ORDER_TAB_ID preselecting a tab.
        Intent intent = new Intent(getActivity(), OrdersListActivity.class);
        intent.putExtra("EXTRA_ORDER_TAB_ID", tabId);
        startActivity(intent, false);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionTransparentStatusBar();

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_me;
    }


    @Override
    protected void onViewCreatedMvp() {
        // Runs once per view. It binds views, builds the four-column menu grid and the ad list,
        // registers three broadcast actions, wires the click listeners, sizes the header and its
        // stretch gesture, registers with EventBus, and renders cached info. The menu list and
        // adapter must exist before getCache, because loadMineInfo fills both.
        wechatGuideDialog = new WechatGuideDialog(requireActivity());
        sv_anim_scroll = findViewById(R.id.sv_anim_scroll);
        iv_anim_black_card_scroll = findViewById(R.id.iv_anim_black_card_scroll);
        meFunctionList = new ArrayList<>();
        funtionRecy = findViewById(R.id.funtion_recyclerview);
        mAdapter = new MeFunctionAdapter(R.layout.layout_me_function_menu, getActivity());
        funtionRecy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        funtionRecy.setAdapter(mAdapter);
        funtionRecy.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeFunctionBean itemBean = (MeFunctionBean) adapter.getData().get(position);
                // Item clicks dispatch on the bean's type code.
                switch (itemBean.getType()) {
                    case MYSERVICE: {
                        startActivity(new Intent(getActivity(), MyServiceActivity.class), false);

                        break;
                    }
                    case MYGROUP: {
                        startActivity(new Intent(getActivity(), GroupEarnListActivity.class), false);
                        break;
                    }
                    case MYBARGAIN: {
                        UIHelper.go2MyBarginListActivity(getActivity());
                        break;
                    }
                    case MYACTIVITY: {
                        startActivity(new Intent(getActivity(), MyOfflLineActivitiesListActivity.class), false);
                        break;
                    }
                    case MYCOLLECT: {
                        startActivity(new Intent(getActivity(), MyCollectionActivity.class), false);
                        break;
                    }
                    case MYGRADE: {
                        MobclickAgent.onEvent(getActivity(), "memberLevelEvent");
                        startActivity(new Intent(getActivity(), NewPrivilegeActivity.class), false);
                        break;
                    }
                    case AFTERSALE:
                        MobclickAgent.onEvent(getActivity(), "CustomerServerIMEvent");
                        if (SysHelper.getUdeskStatus()) {
                            LdyUdeskHelper.getInstance().entryChat();
                        }
                        break;
                    case ADDRESS:
                        startActivity(new Intent(getActivity(), ProfileAddressManagerActivity.class));
                        break;
                    case MESSAGE:
                        startActivity(new Intent(getActivity(), SystemMsgActivity.class), false);
                        break;
                    case WITHDRAW:
                        // Withdrawal is blocked with a risk-control alert when commission
                        // application is closed (0). Any other value opens the commission page.
                        if (newCustomerMineInfo.getIsOpenCommissionApply() == 0) {
                            new AlertDialog.Builder(requireContext())
                                    .setTitle("风控提示")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setMessage("该账号长时间未登录，疑似账号异常，具体请咨询导师！")
                                    .create()
                                    .show();
                            return;
                        }
                        startActivity(new Intent(getActivity(), NewMyCommissionActivity.class), false);
                        break;
                    case INVITE:
                        inviteFriends();
                        break;
                    default: {
                        Log.i("5646465", "onItemClick: " + itemBean.getThirdPartPageUrl());
                        // An entry named "不白拼" opens the group-earn page. Other entries open their
                        // page URL only when it starts with "http". Entries without a URL do
                        // nothing.
                        if (!StringUtils.isEmpty(itemBean.getName()) && "不白拼".equals(itemBean.getName())) {
                            UIHelper.goGroupEarnActivity(mContext, "", 0);
                            return;
                        }
                        if (StringUtils.isEmpty(itemBean.getThirdPartPageUrl())) {
                            return;
                        }
                        if (itemBean.getThirdPartPageUrl().startsWith("https") || itemBean.getThirdPartPageUrl().startsWith("http")) {
                            UIHelper.startThirdPartFunPage(mContext, itemBean.getThirdPartPageUrl());
                        } else {
                            return;
                        }
                    }
                }
            }
        });


        mAdLinearLayout = findViewById(R.id.ad_linear_layout);
        mCustomDataManager = new CustomDataManager(this);
        //广告栏
        adRecycle = findViewById(R.id.ad_recyclerview);
        adRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adRecycle.setNestedScrollingEnabled(false);
        mAdAdapter = new BaseRecyclerAdapter(null, getActivity());
        adRecycle.setAdapter(mAdAdapter);

        // These actions arrive in onReceiveBroadCast. ACTION_REFRESH_MAINACTIVITY is also what
        // setGuider sends, tagged so this fragment ignores its own broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_ME");
        filter.addAction("ACTION_REFRESH_FAVOR_NUM");
        filter.addAction("ACTION_REFRESH_MAINACTIVITY");
        setIntentFilter(filter);

        memberVipBlackCard = findViewById(R.id.tv_black_card_member);

        userBlackCardName = findViewById(R.id.tv_black_card_user_name);

        ivMemberState = findViewById(R.id.ivMemberState);
        userBlackCardImage = findViewById(R.id.riv_black_card_user_image);

        pointNum = findViewById(R.id.my_integral_num_tv);
        pointNum2 = findViewById(R.id.my_integral_num2_tv);
        couponNum = findViewById(R.id.my_coupon_num_tv);
        couponNum2 = findViewById(R.id.my_coupon_num2_tv);
        shareNum = findViewById(R.id.tv_share_num);
        shopKeeperLl = findViewById(R.id.ll_shopkeeper_call_up);
        shopKeeperTipsTv = findViewById(R.id.tv_shopkeeper_call_up_text);
        shopKeeperInviteTv = findViewById(R.id.tv_shopkeeper_invite);
        blackCardCallUpNum = findViewById(R.id.tv_black_card_call_up_num);
        unBlackCardread = findViewById(R.id.iv_black_card_unread);
        tvWallet = findViewById(R.id.my_money_num_tv);
        tvMyCard = findViewById(R.id.my_card_num_tv);

        tvSuperVipPrice = findViewById(R.id.tv_super_vip_price);
        tvSuperVipHint = findViewById(R.id.tv_super_vip_hint);
        ivSuperVipIcon = findViewById(R.id.iv_super_vip_icon);
        ivSuperVipBg = findViewById(R.id.iv_super_vip_bg);
        viewOrderDevide = findViewById(R.id.view_order_devide);
        waitPaymentNum = findViewById(R.id.tv_payment_num);
        waitSendNum = findViewById(R.id.tv_waiting_send_num);
        deliveryNum = findViewById(R.id.tv_delivery_num);
        refundNum = findViewById(R.id.tv_refund_num);
        evaluateNum = findViewById(R.id.tv_nocommend_num);
        buyWalletLine = findViewById(R.id.buy_wallet_line);
        lnBuyWallet = findViewById(R.id.buy_wallet_ll);
        tvBuyWallet = findViewById(R.id.buy_wallet_tv);
        tvWalletNum2 = findViewById(R.id.my_wallet_num2_tv);

        adBulletinRecycle = findViewById(R.id.ad_bulletin_recyclerview);

        findViewById(R.id.my_money_ll).setOnClickListener(this);
        findViewById(R.id.my_integral_ll).setOnClickListener(this);
        findViewById(R.id.my_integral_2_ll).setOnClickListener(this);
        findViewById(R.id.iv_super_vip_bg).setOnClickListener(this);
        findViewById(R.id.rl_order).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        findViewById(R.id.riv_black_card_user_image).setOnClickListener(this);
        findViewById(R.id.iv_black_card_code).setOnClickListener(this);
        findViewById(R.id.tv_black_card_member).setOnClickListener(this);
        findViewById(R.id.ivMemberState).setOnClickListener(this);
        findViewById(R.id.iv_black_card_message).setOnClickListener(this);
        findViewById(R.id.my_card_ll).setOnClickListener(this);

        findViewById(R.id.my_coupon_2_ll).setOnClickListener(this);
        findViewById(R.id.my_coupon_ll).setOnClickListener(this);

        findViewById(R.id.rl_payment).setOnClickListener(this);
        findViewById(R.id.rl_waiting_send).setOnClickListener(this);
        findViewById(R.id.rl_delivery).setOnClickListener(this);
        findViewById(R.id.rl_to_evaluate).setOnClickListener(this);
        findViewById(R.id.rl_reimbursed).setOnClickListener(this);
        findViewById(R.id.ll_black_card_call_up).setOnClickListener(this);
        findViewById(R.id.ll_shopkeeper_call_up).setOnClickListener(this);
        findViewById(R.id.buy_wallet_ll).setOnClickListener(this);
        findViewById(R.id.my_wallet_2_ll).setOnClickListener(this);


        // The header height keeps a 500:1125 ratio to the screen width. A 1080 px screen gives a
        // height of 480 px and a ratio of about 0.444. The second computation below yields the
        // same values.
        imgWidth = DimensUtil.getDisplayWidth(getActivity());
        imgHeight = imgWidth * 500 / 1125;

        //得到缩放比例

        ratio = imgHeight / imgWidth;

        imgWidth = DimensUtil.getDisplayWidth(getActivity());
        imgHeight = imgWidth * ratio;

        setImageLayoutParams(iv_anim_black_card_scroll, (int) imgWidth, (int) imgHeight);
        sv_anim_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stretch gesture. The first MOVE event while the scroll view is at the top
                // records the start y. Later moves enlarge the header by 0.6 of the drag, keep the
                // ratio, and consume the event. On a 1080 px screen, a 100 px drag gives a
                // distance of 60 and an image of 1140 by 506. UP clears the flag and animates the
                // image back.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mScaling = false;
                        Debug.i(TAG, "onTouchup");
                        replyImage(iv_anim_black_card_scroll);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (!mScaling) {
                            if (sv_anim_scroll.getScrollY() == 0) {
                                mFirstPosition = motionEvent.getY();
                            } else {
                                // Not at the top and not yet scaling: the scroll view handles the
                                // event as a normal scroll.
                                break;
                            }
                        }
                        Debug.i(TAG, "onMove");

                        int distance = (int) ((motionEvent.getY() - mFirstPosition) * 0.6);

                        // A negative distance (dragging upward) leaves the event to the scroll
                        // view.
                        if (distance >= 0) {

                            mScaling = true;

                            setImageLayoutParams(iv_anim_black_card_scroll, (int) imgWidth + distance, (int) ((imgWidth + distance) * ratio));

                            return true;
                        }

                        break;
                }
                return false;
            }
        });
        // Registered here and unregistered in onDestroyView. The cached render follows
        // immediately, so the page shows the last data before any request returns.
        EventBus.getDefault().register(this);
        getCache(true);
    }

    //请求策略数据
    private void inviteFriends() {
        // Fetches the share template and shows it in the new-user reward dialog, and ignores
        // errors. INVITE menu items trigger it.
        RequestApi.getInstance().getCustomShareTemplate(new StandardCallback(this,true,true) {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {

                ShareTemplate shareTemplate=JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(),ShareTemplate.class);
                NewUserEarnAwardDialog newUserEarnAwardDialog = new NewUserEarnAwardDialog(requireActivity());
                newUserEarnAwardDialog.setData(shareTemplate);
                newUserEarnAwardDialog.show();
            }
        });
    }

    /**
     * 拼接手机号和密码后打开第三方系统页面
     */
    private void goOtherSystem(MeFunctionBean itemBean) {
        String pageUrl = itemBean.getThirdPartPageUrl();
        if (StringUtils.isEmpty(pageUrl)) {
            ToastUtil.showToast(mContext, "链接地址有误");
            return;
        }
        StringBuilder urlBuilder = new StringBuilder();
        int slashIndex = pageUrl.indexOf("/");
        String password = "" + Constants.getCust().getPassword();
        urlBuilder.append(pageUrl);
        if (slashIndex > 0) {
            if (pageUrl.indexOf("?") > 0) {
                urlBuilder.append("phone=");
            } else {
                urlBuilder.append("?phone=");
            }
            urlBuilder.append("" + Constants.getCust().getMobile());
            urlBuilder.append("&pwd=");
            if (!StringUtils.isEmpty(password)) {
                urlBuilder.append(MD5Util.encrypt(password));
            } else {
                urlBuilder.append("" + newCustomerMineInfo.getAccessOtherSystemPwd());
            }
        } else {
            urlBuilder.append("/?phone=");
            urlBuilder.append("" + Constants.getCust().getMobile());
            urlBuilder.append("&pwd=");
            if (!StringUtils.isEmpty(password)) {
                urlBuilder.append(MD5Util.encrypt(password));
            } else if (!StringUtils.isEmpty(password)) {
                urlBuilder.append(MD5Util.encrypt(password));
            } else {
                urlBuilder.append("" + newCustomerMineInfo.getAccessOtherSystemPwd());
            }
        }
        UIHelper.startThirdPartFunPage(mContext, urlBuilder.toString());
    }


    /**
     * Start y of the current stretch and whether a stretch is active. Only the touch listener
     * writes these values.
     */
    private float mFirstPosition = 0;
    private Boolean mScaling = false;

    public void replyImage(ImageView imgView) {
        // Animates the view from its current layout size back to imgWidth and imgHeight over 200
        // ms by linear interpolation. For example, at rate 0.5 a width of 1140 returning to 1080
        // is 1110.
        final float w = imgView.getLayoutParams().width;
        final float h = imgView.getLayoutParams().height;

        final float newW = imgWidth;
        final float newH = imgHeight;

        ValueAnimator anim = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                float mRate = (float) arg0.getAnimatedValue();
                setImageLayoutParams(imgView, (int) (w - (w - newW) * mRate), (int) (h - (h - newH) * mRate));
            }
        });
        anim.start();
        Debug.i(TAG, "Resize");
    }

    public void setImageLayoutParams(ImageView img, int width, int height) {
        // Writes the size into the existing layout params and reapplies them, so the view lays
        // itself out again at the new size.
        ViewGroup.LayoutParams paramsImg = img.getLayoutParams();
        paramsImg.width = width;
        paramsImg.height = height;
        img.setLayoutParams(paramsImg);
    }

    @Override
    protected void lazyLoadData() {
        // The first load fetches the page data and the WeChat guide. The guide request runs only
        // here, never in getData.
        getData();
        getWeChatGuideData();
    }

    /**
     * 会员升级后弹出等级礼包
     */
    protected synchronized void showMemberLevelUpDialog() {
        // Asks for the gift packages of the new level. A successful result shows them in the gift
        // dialog. An error that passes isErrorCodeOne shows the dialog with a null list, and other
        // errors show nothing. synchronized only serializes callers of this method, not the
        // asynchronous callback.
        RequestApi.getInstance().getPackageByLevelList(Constants.getCustomerId(), newCustomerMineInfo.getCurrentVIPLevel(), new StandardCallback(getActivity()) {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                if (analysis.isErrorCodeOne()) {
                    new GiftDialogShower(getActivity(), newCustomerMineInfo.getCurrentVIPLevel()).showGiftDialog(null);
                }
            }

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                List<GiftBean> giftList = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("packageList"), GiftBean.class);
                new GiftDialogShower(getActivity(), newCustomerMineInfo.getCurrentVIPLevel()).showGiftDialog(giftList);
            }
        });
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();

        // Member refresh and favorite-count broadcasts reload this page and also refresh the main
        // activity's message center.
        if ("ACTION_REFRESH_ME".equals(action) || "ACTION_REFRESH_FAVOR_NUM".equals(action)) {
            getData();
            ((MainActivity) requireActivity()).getMessageCenter();
        }

        // Main-activity refreshes reload this page, except those sent from setGuider here and
        // tagged from=mefragment.
        if (action.equals("ACTION_REFRESH_MAINACTIVITY") && !"mefragment".equals(intent.getStringExtra("from"))) {
            getData();
        }
    }

    @Override
    public void requestSuccess(boolean isRefresh, List<BaseDataBean> mData) {
        // Receives the parsed home data from CustomDataManager, stores it on the current info, and
        // re-renders everything with saveCache false. It then fills the ad blocks, or hides the ad
        // area when the list is empty.
        newCustomerMineInfo.setHomeDataList(mData);
        loadMineInfo(newCustomerMineInfo,false);
        if (ListUtils.isEmpty(mData)){
            mAdLinearLayout.setVisibility(View.GONE);
        }else {
            mAdAdapter.setNewData(mData);
        }

    }

    @Override
    public void requestSuccess(List<BaseDataBean> mData) {

    }

    @Override
    public void requestError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeFragmentEvent event) {
        // Reloads only when the event asks for a refresh. Events with refresh false are ignored.
        if (event.refresh) {
            getData();
        }
    }
}
