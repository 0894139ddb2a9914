/*
 * Shows a two-pane category browser: the left list holds first-level categories, and the right
 * list shows the selected one's banner and its children. lazyLoadData asks the presenter for data,
 * and loadClassificationDataSuccess fills the left list and shows entry 0 on the right. Tapping a
 * left item updates mCurLeftPosition and rebuilds the right side. Taps inside right-side items
 * arrive as EventBus events in handleClickBiz, which combines mCurLeftPosition with the event's
 * indexes to open NewGoodsCategoryLevelActivity. The fragment registers with EventBus when its
 * view is created and unregisters in onDestroy.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.ClassificationWithBrandClickEvent;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassificationFragment extends LdyBaseMvpFragment<ClassificationContract.View, ClassificationPresenter> implements ClassificationContract.View {

    /**
     * Compared with getIsThirdLevel(). A first-level entry with this value is shown as a single
     * grid item holding its second-level entries, instead of one row per second-level entry.
     */
    private static final int NO_THREE_LEVEL_DATA = 0;
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_classification_clz_and_brand;
    private static final int LEFT_ITEM_LAYOUT_RES_ID = R.layout.item_classification_brand_clz_left_layout;
    private static final int RIGHT_HEAD_LAYOUT_RES_ID = R.layout.head_classificaiton_brand_right;
    private static final String EMPTY_VIEW_TITLE = "暂无二级分类\n查看当前分类下所有的商品";
    private static final String EMPTY_BTN_TEXT = "点击查看";
    /**
     * Sent as both the second- and third-level id by the empty-view button, so the target screen
     * is opened for the whole first-level category.
     */
    private static final String GET_ALL_FLAG = "0";

    @BindView(R.id.classification_brand_left_rv)
    RecyclerView mRvLeft;
    @BindView(R.id.classification_brand_right_rv)
    RecyclerView mRvRight;

    /**
     * Index into mFirstLevelList of the category shown on the right. It starts at 0, which matches
     * the left adapter's initial highlight and the first showRightRecyclerView call. The
     * empty-view button and handleClickBiz read it to find the first-level entry a right-side
     * action belongs to.
     */
    private int mCurLeftPosition;
    private ClassificationLeftItemAdapter mLeftItemAdapter;
    private ClassificationRightItemAdapter mRightItemAdapter;
    /**
     * Null until the first successful load.
     */
    private List<GoodsClassBean.FirstLevelList> mFirstLevelList;
    /**
     * Rebuilt on every right-side refresh, so the banner always links to the category currently
     * shown.
     */
    private BaseModel mBaseModel;

    @Override
    public ClassificationPresenter createPresenter() {
        return new ClassificationPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onViewCreatedMvp() {
        // Registering before the lists are built means handleClickBiz can receive events posted by
        // the right-side item providers.
        EventBus.getDefault().register(this);

        initLeftRv();

        initRightRv();
    }

    private void initLeftRv() {
        mRvLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvLeft.setHasFixedSize(true);
        mLeftItemAdapter = new ClassificationLeftItemAdapter(LEFT_ITEM_LAYOUT_RES_ID);
        mLeftItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing, so the right list and its
                // header are not rebuilt for no change.
                if (mCurLeftPosition == position) {
                    return;
                }

                mCurLeftPosition = position;
                mLeftItemAdapter.updateClickItem(position);
                // 右边的list加载
                showRightRecyclerView(position);
            }
        });
        mRvLeft.setAdapter(mLeftItemAdapter);
    }

    private void initRightRv() {
        mRvRight.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Starts empty with a raw list, because the right list later receives either one
        // FirstLevelList or a list of SecondLevelList items, depending on the category.
        mRightItemAdapter = new ClassificationRightItemAdapter(new ArrayList());
        mRightItemAdapter.setEmptyView(getEmptyView());
        // Together with setHeaderAndEmpty, this lets the empty view appear below the banner header
        // when a category has no second-level entries.
        mRightItemAdapter.isUseEmpty(true);
        mRightItemAdapter.setHeaderAndEmpty(true);
        mRvRight.setAdapter(mRightItemAdapter);
    }

    private View getEmptyView() {
        return new EmptyViewHelper(getContext())
                .setImage(R.drawable.empty_image_product_list)
                .setTitle(EMPTY_VIEW_TITLE)
                .setClickTvText(EMPTY_BTN_TEXT)
                .setClickTvColor(Color.WHITE)
                .setClickTvBg(R.drawable.shape_rectangle_red_empty)
                .setClickTvVisibility(true)
                .setClickTvOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickSeeMoreBtn();
                    }
                })
                .getEmptyView();
    }

    /**
     * Opens the product list for the whole selected first-level category. It returns without
     * action if data has not loaded yet or the stored index is outside the list.
     */
    private void clickSeeMoreBtn() {
        // 数据未加载或为空时无可查看的分类
        if (mFirstLevelList == null || mCurLeftPosition >= mFirstLevelList.size()) {
            return;
        }

        GoodsClassBean.FirstLevelList firstLevel = mFirstLevelList.get(mCurLeftPosition);

        if (firstLevel != null) {
            Intent intent = new Intent(getActivity(), NewGoodsCategoryLevelActivity.class);
            intent.putExtra("firstLevelId", firstLevel.getFirstLevelId());
            intent.putExtra("secondLevelId", GET_ALL_FLAG);
            intent.putExtra("threeLevelId", GET_ALL_FLAG);
            intent.putExtra("firstLevelName", firstLevel.getFirstLevelName());
            startActivity(intent);
        }
    }

    @Override
    protected void lazyLoadData() {
        // Only starts the request. The result comes back through loadClassificationDataSuccess.
        getPresenter().getClassificationAndBrandData();
    }

    @Override
    public void loadClassificationDataSuccess(GoodsClassBean goodsClassBean) {
        // A null response or null list leaves whatever is already displayed unchanged.
        if (goodsClassBean == null || goodsClassBean.getFirstLevelList() == null) return;

        mFirstLevelList = goodsClassBean.getFirstLevelList();
        mLeftItemAdapter.setNewData(mFirstLevelList);
        // Only a non-empty list rebuilds the right side, and it always does so for index 0.
        if (!mFirstLevelList.isEmpty()) {
            showRightRecyclerView(0);
        }
    }

    /**
     * Rebuilds the right list for one first-level entry. It drops the old header, adds a banner
     * only for a non-empty URL, refreshes mBaseModel, then chooses the data. That data is an empty
     * list (which shows the empty view), a one-element list holding the first-level entry itself
     * when getIsThirdLevel() equals NO_THREE_LEVEL_DATA, or the second-level list otherwise. Each
     * element's item type then picks its provider in ClassificationRightItemAdapter.
     */
    private void showRightRecyclerView(int position) {
        // Clearing headers first keeps banners from piling up when the user switches categories.
        mRightItemAdapter.removeAllHeaderView();

        String bannerUrl = mFirstLevelList.get(position).getBannerUrl();

        if (!TextUtils.isEmpty(bannerUrl)) {
            mRightItemAdapter.addHeaderView(getHeadView(bannerUrl));
        }

        // 创建对应头部点击业务的数据模型
        createBaseModelForHeadViewClickBiz(position);

        if (ListUtils.isEmpty(mFirstLevelList.get(position).getSecondLevelList())) {
            // An empty list makes the adapter show the empty view configured in initRightRv.
            mRightItemAdapter.setNewData(Collections.emptyList());
        } else {
            // 三级无数据仅仅使用二级的数据显示, 使用一级数据列表设置内层rv的item数据显示
            if (mFirstLevelList.get(position).getIsThirdLevel() == NO_THREE_LEVEL_DATA) {
                // Wrapping the first-level entry lets Just2ndLevelDataItemProvide draw all its
                // second-level entries in one grid. The grid's cell indexes are indexes into
                // getSecondLevelList(), which handleClickBiz relies on.
                List firstLevelList = new ArrayList();
                firstLevelList.add(mFirstLevelList.get(position));

                mRightItemAdapter.setNewData(firstLevelList);
            } else {
                // 右边的list加载
                mRightItemAdapter.setNewData(mFirstLevelList.get(position).getSecondLevelList());
            }
        }
    }

    private View getHeadView(String bannerUrl) {
        // Inflated without a parent because the adapter attaches it as a header.
        View view = LayoutInflater.from(mContext).inflate(RIGHT_HEAD_LAYOUT_RES_ID, null);
        ImageView headerImage = view.findViewById(R.id.classification_brand_right_header_iv);

        WelreVioImageLoader.getInstance().loadImage(bannerUrl, R.drawable.list_loading_banner, headerImage);

        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBaseModel is read when the click happens, so it reflects the category most
                // recently shown.
                UIHelper.startADDetail(mContext, mBaseModel);
            }
        });

        return view;
    }

    /**
     * 创建对应头部点击业务的数据模型
     * @param position 位置
     */
    private void createBaseModelForHeadViewClickBiz(int position) {
        // When there is no banner, the stored model stays empty. No header is added in that case,
        // so nothing reads it from a click.
        BaseModel baseModel = new BaseModel();
        GoodsClassBean.FirstLevelList head = mFirstLevelList.get(position);
        if (TextUtils.isEmpty(head.getBannerUrl())) {
            mBaseModel = baseModel;
            return;
        }
        baseModel.setLinkId(head.getLinkId());
        baseModel.setPicUrl(head.getBannerUrl());
        baseModel.setType(head.getAdvertisementType());
        baseModel.setLinkValue(head.getLinkValue());

        mBaseModel = baseModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onViewCreatedMvp, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It builds the intent from the current first-level entry and the
     * event's second-level index. A third-level id is added only when the event's third-level
     * index is zero or more. For example, an event with second-level index 1 and third-level index
     * -1 sends the id and name of second-level entry 1 with no threeLevelId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleClickBiz(ClassificationWithBrandClickEvent event) {
        Intent intent = new Intent(getActivity(), NewGoodsCategoryLevelActivity.class);

        GoodsClassBean.FirstLevelList firstLevel = mFirstLevelList.get(mCurLeftPosition);
        intent.putExtra("firstLevelId", firstLevel.getFirstLevelId());
        intent.putExtra("firstLevelName", firstLevel.getFirstLevelName());

        int itemClickPositionOf2ndLevel = event.getItemClickPositionOf2ndLevel();
        // The event's second-level index is used directly as an index into the current first-level
        // entry's second-level list.
        GoodsClassBean.SecondLevelList secondLevelList = firstLevel.getSecondLevelList()
                .get(itemClickPositionOf2ndLevel);
        intent.putExtra("secondLevelId", secondLevelList.getSecondLevelId());
        intent.putExtra("secondLevelName", secondLevelList.getSecondLevelName());

        if (event.getItemClickPositionOf3rdLevel() >= 0) {
            int itemClickPositionOf3rdLevel = event.getItemClickPositionOf3rdLevel();
            List<GoodsClassBean.ThirdLevelList> thirdLevelList = secondLevelList.getThirdLevelList();
            intent.putExtra("threeLevelId", thirdLevelList.get(itemClickPositionOf3rdLevel).getThirdLevelId());
        }

        startActivity(intent);
    }
}
