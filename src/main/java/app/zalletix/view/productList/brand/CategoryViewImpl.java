/*
 * Shows a three-level category filter as an expandable RecyclerView list and hands every selection
 * decision to a CategoryPresenter. onCreateView inflates the panel, builds the inner adapter, and
 * wires the reset, apply and "all" controls to the presenter. The adapter gets its menu tree from
 * the presenter and styles each row by depth. It asks the presenter whether the row is selected,
 * and a tap on a row toggles that row and applies the filter at once. A presenter must be
 * supplied, through the constructor or setCategoryPresenter, before any click or bind, and
 * onCreateView must run before invalidateData or refreshList, because those calls use mAdapter.
 */
package app.zalletix.view.productList.brand;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.FirstCategoryBean;
import app.zalletix.model.javabean.productList.SecondCategoryBean;
import app.zalletix.model.javabean.productList.ThirdCategoryBean;
import app.zalletix.presenter.productList.brand.CategoryPresenter;
import app.zalletix.presenter.productList.brand.TwoStatusMenu;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.customView.ExpandableAdapter;
import com.sylarix.androidframe.customView.ExpandableMenu;

import java.util.List;

public class CategoryViewImpl implements CategoryView<CategoryPresenter<FirstCategoryBean>> {

    /**
     * Assigned only in onCreateView, so it is null until the view has been created.
     */
    private CategoryAdapter mAdapter;
    /**
     * Stays null with the no-argument constructor until setCategoryPresenter is called, yet click
     * handlers and row binding dereference it.
     */
    private CategoryPresenter<FirstCategoryBean> mPresenter;
    private Context mContext;
    private ImageView mIvSelectAllTag;
    /**
     * A single listener is shared by all rows; each click finds its menu through the view tag set
     * in onBindMenuData.
     */
    private OnItemClickListener mListener;
    public CategoryViewImpl(CategoryPresenter<FirstCategoryBean> categoryPresenter) {
        mPresenter = categoryPresenter;
        mListener = new OnItemClickListener();
    }

    public CategoryViewImpl() {
        mListener = new OnItemClickListener();
    }

    @Override public View getView() {
        return null;
    }

    @Override public void onAttachActivity(Activity activity) {

    }

    @Override public void onDetachActivity() {

    }

    /**
     * Redraws the rows from the presenter's current state; it needs onCreateView to have assigned
     * mAdapter first.
     */
    @Override public void invalidateData() {
        mAdapter.notifyUpdateMenu();
    }

    @Override public View onCreateView(Activity activity, ViewGroup viewGroup) {
        mContext = activity;
        // With a non-null root, View.inflate attaches the layout to viewGroup and returns that
        // root, so the lookups below search inside the parent.
        View view = View.inflate(activity, R.layout.layout_brand_category, viewGroup);
        mIvSelectAllTag = (ImageView) view.findViewById(R.id.iv_sel_tag);

        RecyclerView rvCategoryList = (RecyclerView) view.findViewById(R.id.rv_category_list);
        rvCategoryList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built here, after mContext is set, because row inflation and sizing read
        // mContext.
        rvCategoryList.setAdapter(mAdapter = new CategoryAdapter());

        Button btnReset = (Button) view.findViewById(R.id.btn_reset);
        Button btnApply = (Button) view.findViewById(R.id.btn_apply);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mPresenter.reset();
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mPresenter.applySelected();
            }
        });


        // Tapping the "all" row does the same as the reset button.
        view.findViewById(R.id.rl_category_all).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
               mPresenter.reset();
            }
        });
        return view;
    }

    @Override public void setCategoryPresenter(CategoryPresenter<FirstCategoryBean> categoryPresenter) {
        mPresenter = categoryPresenter;
    }

    /**
     * Shows or hides the tick on the "all" row.
     */
    @Override public void selectAll(boolean isSelectAll) {
        if (isSelectAll){
            mIvSelectAllTag.setVisibility(View.VISIBLE);
        }else{
            mIvSelectAllTag.setVisibility(View.GONE);
        }
    }

    /**
     * An id of "0" first asks the presenter to select all. The loop then still scans the visible
     * top-level rows (parent null) for the matching first-level id, toggles the first match and
     * stops. For example, firstId "12" toggles the row whose FirstCategoryBean id is "12". If no
     * visible row matches, nothing is toggled.
     */
    @Override public void refreshList(String firstId) {
        if ("0".equals(firstId)){
            mPresenter.selectAll();
        }
        for (ExpandableMenu expandableMenu : mAdapter.getmShowExpandableMenus()) {
            if (expandableMenu.getParent() == null){
                FirstCategoryBean firstCategoryBean = (FirstCategoryBean) expandableMenu.getData();
                if (firstCategoryBean.getFirstLevelId().equals(firstId)){
                mPresenter.switchState((TwoStatusMenu) expandableMenu);
                    break;
                }
            }
        }
    }

    private class OnItemClickListener implements View.OnClickListener{

        @Override public void onClick(View v) {
            // The tag is the ExpandableMenu stored by onBindMenuData, which is cast here to
            // TwoStatusMenu.
            TwoStatusMenu twoStatusMenu = (TwoStatusMenu) v.getTag();
            mPresenter.switchState(twoStatusMenu);
            // Applying right after the toggle means a single tap commits the filter without the
            // apply button.
            mPresenter.applySelected();
        }
    }

    private class CategoryAdapter extends ExpandableAdapter {

        @Override public int getMenuViewType(ExpandableMenu expandableMenu) {
            // Menu depth doubles as the view type: 0, 1 or deeper. Every type still inflates the
            // same row layout.
            return expandableMenu.getDepth();
        }

        @Override public RecyclerView.ViewHolder onCreateMenuView(ViewGroup parent, int viewType) {
            View itemView = View.inflate(mContext, R.layout.item_brand_category, null);
            // The row was inflated without a parent, so it gets explicit full-width, 40dp-high
            // layout params.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil
                    .dpToPixels(mContext, 40.0F)));
            return new CategoryHolder(itemView);
        }

        @Override public void onBindMenuData(RecyclerView.ViewHolder holder, ExpandableMenu expandableMenu) {
            int menuViewType = getMenuViewType(expandableMenu);
            CategoryHolder categoryHolder = (CategoryHolder) holder;
            // depth 0: first level, depth 1: second level, otherwise third level
            if (menuViewType == 0) {
                categoryHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_category_view));
                categoryHolder.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.dpToPixels(mContext, 15.0F));
                ((ViewGroup.MarginLayoutParams) categoryHolder.mTvName.getLayoutParams()).leftMargin = DimensUtil.dpToPixels(mContext, 15.0F);
                FirstCategoryBean firstCategoryBean = (FirstCategoryBean) expandableMenu.getData();
                categoryHolder.mTvName.setText(firstCategoryBean.getFirstLevelName());
            } else if (menuViewType == 1) {
                categoryHolder.itemView.setBackgroundColor(Color.WHITE);
                categoryHolder.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.dpToPixels(mContext, 13.0F));
                ((ViewGroup.MarginLayoutParams) categoryHolder.mTvName.getLayoutParams()).leftMargin = DimensUtil.dpToPixels(mContext, 15.0F);
                SecondCategoryBean secondCategoryBean = (SecondCategoryBean) expandableMenu.getData();
                categoryHolder.mTvName.setText(secondCategoryBean.getSecondLevelName());
            } else {
                categoryHolder.itemView.setBackgroundColor(Color.WHITE);
                categoryHolder.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.dpToPixels(mContext, 12.0F));
                ((ViewGroup.MarginLayoutParams) categoryHolder.mTvName.getLayoutParams()).leftMargin = DimensUtil.dpToPixels(mContext, 50.0F);

                // Divider rule for third-level rows: every child except the last of its parent
                // gets a divider indented 55dp, and the last child's divider runs full width. For
                // a parent with 3 children, positions 0 and 1 are indented and position 2 gets
                // margin 0.
                int position = expandableMenu.getPosition();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) categoryHolder.mDivLine.getLayoutParams();
                if (position != expandableMenu.getParent().getChildren().size() -1){
                    layoutParams.leftMargin = DimensUtil.dpToPixels(mContext, 55.0F);
                }else{
                    layoutParams.leftMargin = 0;
                }

                ThirdCategoryBean thirdCategoryBean = (ThirdCategoryBean) expandableMenu.getData();
                categoryHolder.mTvName.setText(thirdCategoryBean.getThirdLevelName());
            }
            // Holders are recycled across depths, so any dot drawable left by an earlier bind is
            // cleared here; only depth-1 rows add a red or gray dot back.
            categoryHolder.mTvName.setCompoundDrawablePadding(DimensUtil.dpToPixels(mContext,10.0F));
            categoryHolder.mTvName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            // Selection is read from the presenter on every bind, not stored in the row.
            if (mPresenter.isSelected((TwoStatusMenu) expandableMenu)){
                categoryHolder.mIvSelTag.setVisibility(View.VISIBLE);
                categoryHolder.mTvName.setTextColor(mContext.getResources().getColor(R.color.main_color));
                if (menuViewType == 1){
                    categoryHolder.mTvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_red,0,0,0);
                }
            }else{
                categoryHolder.mIvSelTag.setVisibility(View.GONE);
                categoryHolder.mTvName.setTextColor(mContext.getResources().getColor(R.color.dark_text_color));
                if (menuViewType == 1){
                    categoryHolder.mTvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray,0,0,0);
                }
            }

            // OnItemClickListener reads this tag to find the tapped menu.
            categoryHolder.itemView.setTag(expandableMenu);
            categoryHolder.itemView.setOnClickListener(mListener);
        }

        @Override public List<ExpandableMenu> onCreateExpandableMenu() {
            // The presenter builds the menu tree, so every row is bound from the structures it
            // returns.
            return mPresenter.createMenus();
        }
    }

    /**
     * Holds the row's name text, selection tick and divider, so they are looked up once per
     * inflated row.
     */
    private class CategoryHolder extends RecyclerView.ViewHolder{

        TextView mTvName;
        ImageView mIvSelTag;
        View mDivLine;

        public CategoryHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_category_name);
            mIvSelTag = (ImageView) itemView.findViewById(R.id.iv_sel_tag);
            mDivLine = itemView.findViewById(R.id.div_line);
        }

        @Override public String toString() {
            return "CategoryHolder";
        }
    }
}
