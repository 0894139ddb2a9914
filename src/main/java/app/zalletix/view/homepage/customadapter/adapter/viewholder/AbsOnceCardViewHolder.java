/*
 * Abstract RecyclerView holder that shows a once-card module as a nested card list. The
 * constructor binds views and picks the card item layout from the module type. setData copies a
 * OnceCardBean into the card adapter and into a BannerAdBean, lets the subclass set up its views,
 * layout manager and decoration, and adds or removes a "show more" footer. The decoration and
 * footer flags persist across rebinds of the same holder, so repeated setData calls add the
 * decoration at most once and the footer at most once while it stays enabled.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.customizedView.OnceCardBean;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.product.productList.OnceCardMoreActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述： 优惠卍――适配适配器，包括 【module type:10001，10002，10003】
 */
public abstract class AbsOnceCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Module type values accepted by setData and checkAndAddMoreView; each one picks a different
     * footer layout and footer argument.
     */
    static final int AD_AND_CARD_OR_SMALL_PIC_WITH_SLIP = 5;
    static final int TWO_SMALL_PICS = 6;
    static final int DECORATION_SPACE = 14;//间隔宽度

    /**
     * Guards against stacking a second decoration when the holder is rebound, since RecyclerView
     * keeps every decoration added to it.
     */
    private boolean isDecorationAdded; //已经add item decoration
    /**
     * True while the "show more" footer is attached to the card adapter.
     */
    private boolean isFootAdded; //是否已经add了 “查看更多”底部view
    /**
     * Created once in init and reused for every setData call, so its footer and item click
     * listener carry over between rebinds.
     */
    private MyCardAdapter mCardAdapter;

    /**
     * Value of OnceCardBean.getIsShowMore that turns the footer on; any other value, or a null
     * bean, counts as off.
     */
    private static final int SHOW_MORE = 1;
    protected boolean isShowMore;
    OnceCardBean mOnceCardBean;
    /**
     * Card count for the list, footer included; it is set only in setData and is readable by
     * subclasses and other classes in the package.
     */
    int mItemTotal;

    /**
     * Reused across rebinds; setData overwrites its link id, title, type, picture and link value
     * from the current bean.
     */
    BannerAdBean mBannerAdBean;

    @IntDef({AD_AND_CARD_OR_SMALL_PIC_WITH_SLIP, TWO_SMALL_PICS})
    @Retention(RetentionPolicy.SOURCE)
    @interface ModuleType {}

    //优惠卍view
    @BindView(R.id.mycard_cards_rv)
    RecyclerView mRvCards;
    protected Context mContext;


    /**
     * Here moduleType must be 10001, 10002 or 10003, otherwise init throws
     * IllegalArgumentException and the holder is never created.
     */
    public AbsOnceCardViewHolder(View itemView, int moduleType) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        mContext = itemView.getContext();


        init(moduleType);

    }

    private void init(int moduleType) {
        switch (moduleType) {
            //模板1
            case 10001:
                // The three templates differ only in the item layout passed to the card adapter.
                mCardAdapter = new MyCardAdapter(R.layout.item_mycard);
                break;
            //模板2
            case 10002:
                mCardAdapter = new MyCardAdapter(R.layout.item_mycard_big);
                break;
            //模板3
            case 10003:
                mCardAdapter = new MyCardAdapter(R.layout.item_mycard_small_pic_with_slip);
                break;
            default:
                throw new IllegalArgumentException("不支持的模块类型");
        }
    }




    private boolean isShowMore() {
        return mOnceCardBean != null && mOnceCardBean.getIsShowMore() == SHOW_MORE;
    }

    /**
     * Does nothing when the wrapper or its data is null, which leaves the previous binding in
     * place. Otherwise the adapter gets the bean and the footer flag before initView, the
     * RecyclerView gets the adapter before the layout manager and decoration, and the footer is
     * settled before setNewData hands over the list.
     */
    void setData(BaseDataBean<OnceCardBean> baseDataBean, @ModuleType int moduleType) {

        if (baseDataBean == null || baseDataBean.getData() == null) {
            return;
        }
        mOnceCardBean = baseDataBean.getData();

        isShowMore = isShowMore();
        mItemTotal = mOnceCardBean.getItemTotal();
        // Example: a bean with 4 items and isShowMore equal to 1 gives 5; the same bean with show
        // more off stays at 4.
        mItemTotal = isShowMore ? (mItemTotal + 1) : mItemTotal;

        mCardAdapter.setOnceCardBean(mOnceCardBean);
        mCardAdapter.setShowMore(isShowMore);

        if (mBannerAdBean == null) {
            mBannerAdBean = new BannerAdBean();
        }
        mBannerAdBean.setLinkId(mOnceCardBean.getLinkId());
        mBannerAdBean.setTitle(mOnceCardBean.getModularTitle());
        mBannerAdBean.setAdvertisementType(mOnceCardBean.getAdvertisementType());
        mBannerAdBean.setBannerUrl(mOnceCardBean.getAdvertisementPicUrl());
        mBannerAdBean.setLinkValue(mOnceCardBean.getLinkValue());

        initView();

        mRvCards.setAdapter(mCardAdapter);
        mRvCards.setFocusable(false);
        // The returned LayoutManager is ignored here, so the subclass implementation has to
        // install it on mRvCards itself for it to take effect.
        setRvLayoutManager();

        checkAndAddDecoration();

        // The position comes from the adapter and indexes getModularDataList, the same list that
        // is passed to setNewData below.
        mCardAdapter.setOnItemClickListener((adapter, view, position) -> jump2CardDetail(position));
        checkAndAddMoreView(moduleType);

        mCardAdapter.setNewData(mOnceCardBean.getModularDataList());
    }

    protected abstract void initView();


    private void checkAndAddDecoration() {
        if (!isDecorationAdded) {
            addCustomItemDecoration();
            isDecorationAdded = true;
        }
    }

    abstract void addCustomItemDecoration();


    abstract RecyclerView.LayoutManager setRvLayoutManager();

    /**
     * With show more on and no footer yet, this adds the footer layout for the module type; a type
     * matching neither constant adds no view but still sets the flag. With show more off, it drops
     * any existing footer, so rebinding to a bean without show more clears the old one.
     */
    private void checkAndAddMoreView(@ModuleType int moduleType) {
        if (isShowMore) {
            if (!isFootAdded) {
                switch (moduleType) {
                    case AD_AND_CARD_OR_SMALL_PIC_WITH_SLIP:
                        addShowMoreView(R.layout.mycard_promotion_more, moduleType);
                        break;
                    case TWO_SMALL_PICS:
                        addShowMoreView(R.layout.footer_mycard_2_small_pics_more, moduleType);
                        break;
                }
                isFootAdded = true;
            }
        } else if (isFootAdded) {
            mCardAdapter.removeAllFooterView();
            isFootAdded = false;
        }
    }

    private void addShowMoreView(@LayoutRes int layoutId, @ModuleType int moduleType) {
        View footView = getShowMoreView(layoutId);

        // The second argument is -1, and the third is 0 for AD_AND_CARD_OR_SMALL_PIC_WITH_SLIP and
        // 1 otherwise.
        mCardAdapter.addFooterView(footView, -1, moduleType == AD_AND_CARD_OR_SMALL_PIC_WITH_SLIP ? 0 : 1);
    }

    @NonNull
    private View getShowMoreView(@LayoutRes int layoutId) {
        // Inflates against the RecyclerView's parent so the layout params resolve, but
        // attachToRoot is false because the adapter attaches the view as a footer.
        View footView = LayoutInflater.from(mContext).inflate(layoutId, ((ViewGroup) mRvCards.getParent()), false);
        footView.setOnClickListener(v -> jump2CardMore());
        return footView;
    }

    //点击每个有效内容商品进入详情
    private void jump2CardDetail(int position) {
        // Requires setData to have run and the position to be inside the list given to the
        // adapter; footer clicks go to jump2CardMore instead.
        OnceCardBean.ModularDataListBean modularDataListBean = mOnceCardBean.getModularDataList().get(position);
        UIHelper.goCardDetail(mContext, modularDataListBean.getCardId());
    }

    //点击展开后处理
    protected void jump2CardMore() {
        // Opens OnceCardMoreActivity with the current module's ModularId and ModularStyle as
        // extras; relies on setData having set mOnceCardBean.
        Intent intent = new Intent();
        intent.putExtra("ModularId", mOnceCardBean.getModularId());
        intent.putExtra("ModularStyle", mOnceCardBean.getModularStyle());
        intent.setClass(mContext, OnceCardMoreActivity.class);
        mContext.startActivity(intent);
    }
}
