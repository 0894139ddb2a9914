/*
 * Builds a brand filter drawer inside a given RelativeLayout: a three-column grid of brands with
 * all-brands, reset and confirm actions. setData stores the full brand list and shows it in pages
 * of 21 (7 rows of 3), and the adapter's load-more hook reveals further pages as the user scrolls.
 * Tapping a cell toggles that brand's checked flag, and getBrandJson turns the checked brands in
 * the grid into a JSON string. The all-brands and confirm actions call RightOutCallback. The
 * constructor inflates and attaches the view before any data arrives.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryDrawerView implements View.OnClickListener {
    private static final int LAYOUT_RES_ID = R.layout.goods_category_drawer_layout;
    private static final int BRAND_ITEM_RES_ID = R.layout.item_goods_category_drawer;

    private static final int ITEM_COLUMN = 3;
    private static final int ROW_IN_EACH_PAGE = 7;
    /**
     * 21 items per page; the load-more step in showBrands hard-codes the same 21.
     */
    private static final int EACH_PAGE_ITEM_SIZE = ROW_IN_EACH_PAGE * ITEM_COLUMN;

    private Context mContext;
    private RelativeLayout mRootLayout;
    private RightOutCallback mRightOutCallback;

    private GoodsCategoryDrawerAdapter mGoodsCategoryDrawerAdapter;

    private List<GoodsAllBrandBean> mAllBrandList;
    /**
     * mCurPage counts pages already shown, starting at 1 after setData; mTotalPage is ceil(count /
     * 21), so 50 brands give 3 pages.
     */
    private int mCurPage;
    private int mTotalPage;

    public GoodsCategoryDrawerView(Context context, RelativeLayout rootLayout,
                                   RightOutCallback callback) {
        mContext = context;
        mRootLayout = rootLayout;
        mRightOutCallback = callback;

        initView();
        initList();
    }

    private void initView() {
        // Inflated without a parent, then added to mRootLayout at the end of initView.
        View view = LayoutInflater.from(mContext).inflate(LAYOUT_RES_ID,null);

        TextView tvAll = (TextView) view.findViewById(R.id.goods_category_drawer_all_brands_tv);
        TextView tvReset = (TextView) view.findViewById(R.id.goods_category_drawer_reset_tv);
        TextView tvConfirm = (TextView) view.findViewById(R.id.goods_category_drawer_confirm_tv);
        tvAll.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        RecyclerView rvBrands = (RecyclerView) view.findViewById(R.id.goods_category_drawer_brands_rv);
        mGoodsCategoryDrawerAdapter = new GoodsCategoryDrawerAdapter(BRAND_ITEM_RES_ID);
        mGoodsCategoryDrawerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                showBrands(false);
            }
        },rvBrands);
        mGoodsCategoryDrawerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem(position);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,
                ITEM_COLUMN,GridLayoutManager.VERTICAL,false);
        rvBrands.setLayoutManager(layoutManager);
        rvBrands.setAdapter(mGoodsCategoryDrawerAdapter);
        rvBrands.setHasFixedSize(true);
        rvBrands.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = 0;
                super.getItemOffsets(outRect, view, parent, state);
            }
        });

        mRootLayout.addView(view);
    }

    private void initList() {
        mAllBrandList = new ArrayList<>();
    }

    /**
     * first=true shows page one after setData; first=false is the load-more step. Trace with 50
     * brands: page one shows items 0–20; the next request (mCurPage 1 of 3) appends 21–41 and
     * moves to page 2; the one after finds page 3 is the last, replaces the data with the whole
     * list and ends load-more. With 30 brands the first request already reaches the last page.
     */
    private void showBrands(boolean first) {
        if (first) {
            if (mAllBrandList.size() > EACH_PAGE_ITEM_SIZE) {
                mGoodsCategoryDrawerAdapter.setNewData(new ArrayList<>(mAllBrandList.subList(0, EACH_PAGE_ITEM_SIZE)));
                mGoodsCategoryDrawerAdapter.loadMoreComplete();
            } else {
                // 21 or fewer brands, including none: everything fits on one page, so load-more
                // ends at once.
                mGoodsCategoryDrawerAdapter.setNewData(mAllBrandList);
                mGoodsCategoryDrawerAdapter.loadMoreEnd(true);
            }
        } else {
            if (mCurPage >= mTotalPage) {
                return;
            }
            if (isNextLastPage()) {
                // The last page is not sliced: showing the full list covers whatever remainder it
                // holds, however short.
                mGoodsCategoryDrawerAdapter.setNewData(mAllBrandList);
                mGoodsCategoryDrawerAdapter.loadMoreEnd(true);
            } else {
                // The pre-increment gives the range [cur*21, (cur+1)*21) and advances mCurPage in
                // the same expression.
                mGoodsCategoryDrawerAdapter.addData(mAllBrandList.subList(mCurPage*21,(++mCurPage)*21));
                mGoodsCategoryDrawerAdapter.loadMoreComplete();
            }
        }
    }

    private boolean isNextLastPage() {
        return mCurPage+1 == mTotalPage;
    }

    private void selectItem(int position) {
        GoodsAllBrandBean item = mGoodsCategoryDrawerAdapter.getItem(position);
        // Shown beans are the same objects as in mAllBrandList, so a toggle survives when a later
        // page swaps in the full list.
        item.toggle();
        mGoodsCategoryDrawerAdapter.notifyItemChanged(position);
    }

    public void setData(List<GoodsAllBrandBean> allBrandBeans) {
        if (allBrandBeans == null) {
            return;
        }

        // Starting at page one makes the first load-more step fetch the second page.
        mCurPage = 1;
        mTotalPage = (int) Math.ceil(allBrandBeans.size()/(double)EACH_PAGE_ITEM_SIZE);
        //replace old data
        mAllBrandList.clear();
        mAllBrandList.addAll(allBrandBeans);

        showBrands(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_category_drawer_all_brands_tv: {
                // Checks are cleared before rightOut, so a getBrandJson call that follows returns
                // an empty string.
                clearCheckStatus(true);
                mRightOutCallback.rightOut();
                break;
            }
            case R.id.goods_category_drawer_reset_tv: {
                // Reset leaves the drawer open.
                clearCheckStatus(false);
                break;
            }
            case R.id.goods_category_drawer_confirm_tv: {
                mRightOutCallback.rightOut();
                break;
            }
            default:
                break;
        }
    }

    private void clearCheckStatus(boolean resetAll) {
        // With resetAll true every brand is cleared, not only the shown page.
        if (resetAll) {
            for (GoodsAllBrandBean bean : mAllBrandList) {
                bean.setChecked(false);
            }
            mGoodsCategoryDrawerAdapter.notifyDataSetChanged();
            return;
        }
        //just clear now showing page data status
        List<GoodsAllBrandBean> curShowGoodsAllBrandBeans = mGoodsCategoryDrawerAdapter.getData();
        int size = curShowGoodsAllBrandBeans.size();
        for (int i=0;i<size;i++) {
            curShowGoodsAllBrandBeans.get(i).setChecked(false);
        }
        mGoodsCategoryDrawerAdapter.notifyDataSetChanged();
    }

    /**
     * Only brands currently in the adapter are scanned. Each checked one adds {"BrandId":"id"}
     * with a trailing comma; the last comma becomes "]}" and the prefix is put in front, so ids 7
     * and 9 give {"BrandInfo": [{"BrandId":"7"},{"BrandId":"9"}]}. With nothing checked there is
     * no comma and an empty string is returned.
     */
    public String getBrandJson() {
        int lastIndexOf;
        StringBuilder stringBuilder = new StringBuilder();

        List<GoodsAllBrandBean> beans = mGoodsCategoryDrawerAdapter.getData();
        int size = beans.size();
        for(int i=0;i<size;i++) {
            if (beans.get(i).isChecked()) {
                stringBuilder.append("{\"BrandId\":\"");
                stringBuilder.append(beans.get(i).getBrandId());
                stringBuilder.append("\"},");
            }
        }

        lastIndexOf = stringBuilder.lastIndexOf(",");
        if (-1 != lastIndexOf) {
            stringBuilder.replace(lastIndexOf, lastIndexOf + 1, "]}");
            return "{\"BrandInfo\": [" + stringBuilder.toString();
        }

        return "";
    }

    public interface RightOutCallback {
        void rightOut();
    }
}
