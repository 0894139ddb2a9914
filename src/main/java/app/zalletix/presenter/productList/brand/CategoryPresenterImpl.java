/*
 * Keeps the selection state of a three-level product category filter and turns it into a JSON
 * description for a listener. requestCategoryList loads first-level beans through the model,
 * createMenus turns them into a cached tree of TwoStatusMenu nodes, and switchState and selectAll
 * change node flags together with three per-level selection lists that must stay in step with
 * those flags. applySelected then reports the chosen ids. The CategoryView given to
 * setCategoryView is told to show or clear its select-all state and to redraw after each change,
 * so it must be set before a response arrives or any selection method runs.
 */
package app.zalletix.presenter.productList.brand;

import android.app.Activity;

import app.zalletix.model.javabean.productList.FirstCategoryBean;
import app.zalletix.model.javabean.productList.SecondCategoryBean;
import app.zalletix.model.javabean.productList.ThirdCategoryBean;
import app.zalletix.model.modelWork.productList.produceArea.category.CategoryBaseModel;
import app.zalletix.view.product.productArea.ICategoryView;
import app.zalletix.view.productList.brand.CategoryView;

import com.sylarix.androidframe.customView.ExpandableMenu;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenterImpl implements CategoryPresenter<FirstCategoryBean> {

    private static final String TAG = "CategoryPresenter";
    private CategoryBaseModel mCategoryBaseModel;
    /**
     * First-level beans from the last successful response; null until then, which makes
     * createMenus return null.
     */
    private List<FirstCategoryBean> mDatas;
    private CategoryView mCategoryView;
    /**
     * Tree last built by createMenus, handed out again until mShouldUpdateMenu is set.
     */
    private List<ExpandableMenu> mMenus;
    /**
     * Set by a new response or by reset so the next createMenus builds fresh nodes whose flags are
     * all false.
     */
    private boolean mShouldUpdateMenu;
    /**
     * Guards against a second request while one is pending; cleared on both result and error.
     */
    private boolean mIsRequesting;
    private OnCategorySelectListener mListener;
    /**
     * Optional tab view, set only by the two-argument constructor.
     */
    private ICategoryView mView;
    /**
     * Selected nodes grouped by depth 0, 1 and 2; applySelected reads these lists, so flag changes
     * in this class go together with adds and removes here.
     */
    private List<ExpandableMenu> mSelectedFirstCategories = new ArrayList<>();
    private List<ExpandableMenu> mSelectedSecondCategories = new ArrayList<>();
    private List<ExpandableMenu> mSelectedThirdCategories = new ArrayList<>();


    /**
     * Leaves both the model and the tab view null.
     */
    @Deprecated
    public CategoryPresenterImpl() {
    }

    public CategoryPresenterImpl(CategoryBaseModel mCategoryBaseModel) {
        this.mCategoryBaseModel = mCategoryBaseModel;
    }

    public CategoryPresenterImpl(ICategoryView iView,CategoryBaseModel mCategoryBaseModel) {
        this.mView=iView;
        this.mCategoryBaseModel = mCategoryBaseModel;
    }

    @Override
    public void requestCategoryList(Activity activity, int storeId, String areaName, int companyId) {
        // A call made while a request is in flight is dropped, not queued.
        if (mIsRequesting) {
            return;
        }

        mIsRequesting = true;
        StandardCallback callback = new StandardCallback(activity) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                // Ends the in-flight guard and marks the menus for a rebuild, since the nodes must
                // match the new beans.
                mIsRequesting = false;
                mShouldUpdateMenu = true;
                // The selection lists refer to menus of the old tree, so they are emptied with it.
                mSelectedFirstCategories.clear();
                mSelectedSecondCategories.clear();
                mSelectedThirdCategories.clear();

                // After parsing the firstLevelList field, the view is put back into select-all
                // because nothing is chosen yet.
                String listJson = result.getStringFromResult("firstLevelList");
                mDatas = JsonAnalysis.getInstance().listFromJson(listJson,FirstCategoryBean.class);
                mCategoryView.selectAll(true);
                mCategoryView.invalidateData();
                // The tab view is optional and receives the same first-level list.
                if(mView!=null){
                    mView.setClassificationTab(mDatas);
                }
            }

            @Override
            public void onError(int code) {
                // An error only releases the guard; previous data and selection stay as they were.
                mIsRequesting = false;
            }
        };

        mCategoryBaseModel.requestCategoryList(storeId, companyId, areaName, callback);
    }

    @Override
    public List<FirstCategoryBean> getCategoryList() {
        return mDatas;
    }

    /**
     * The result is only the node's own flag, so an unselected node under a selected parent still
     * yields false.
     */
    @Override
    public boolean isSelected(TwoStatusMenu menu) {
        if (menu.isSelected()) {
            return menu.isSelected();
        } else {
            TwoStatusMenu parent = (TwoStatusMenu) menu.getParent();
        }

        return false;
    }

    /**
     * Toggles one node. Deselecting also updates its parent and descendants and restores
     * select-all when no entry is left; selecting replaces the previous choice.
     */
    @Override
    public void switchState(TwoStatusMenu menu) {
        int depth = menu.getDepth();
        if (isSelected(menu)) {
            menu.setSelected(false);
            // The lists are keyed by depth: 0 first level, 1 second, 2 third.
            if (depth == 1) {
                mSelectedSecondCategories.remove(menu);
            } else if (depth == 2) {
                mSelectedThirdCategories.remove(menu);
            } else {
                mSelectedFirstCategories.remove(menu);
            }

            // The parent is handled first: if it was selected, its other children take over its
            // place in the lists.
            switchParentState(menu, false);
            switchChildrenState(menu, false);
            // With all three lists empty, the view shows select-all again.
            if (mSelectedFirstCategories.size() + mSelectedSecondCategories.size() + mSelectedThirdCategories.size()
                    == 0) {
                mCategoryView.selectAll(true);
            }
        } else {
            if (menu.isSelected()) {
                return;
            }

            // A concrete category is being chosen, so select-all is switched off.
            mCategoryView.selectAll(false);

            // Only one earlier entry is dropped: the head of the first non-empty list, checked
            // from first to third level. For example, with a second-level node chosen and a
            // third-level node tapped, the second-level node and its descendants are cleared
            // before the new node is added.
            if (mSelectedFirstCategories.size() > 0) {
                TwoStatusMenu firstMenu = (TwoStatusMenu) mSelectedFirstCategories.get(0);
                switchChildrenState(firstMenu, false);
                firstMenu.setSelected(false);
                mSelectedFirstCategories.remove(firstMenu);
            } else if (mSelectedSecondCategories.size() > 0) {
                TwoStatusMenu firstMenu = (TwoStatusMenu) mSelectedSecondCategories.get(0);
                switchChildrenState(firstMenu, false);
                firstMenu.setSelected(false);
                mSelectedSecondCategories.remove(firstMenu);
            } else if (mSelectedThirdCategories.size() > 0) {
                TwoStatusMenu firstMenu = (TwoStatusMenu) mSelectedThirdCategories.get(0);
                switchChildrenState(firstMenu, false);
                firstMenu.setSelected(false);
                mSelectedThirdCategories.remove(firstMenu);
            }

            // Only the tapped node is flagged; its children keep their current flags.
            menu.setSelected(true);

            if (depth == 0) {
                mSelectedFirstCategories.add(menu);
            } else if (depth == 1) {
                mSelectedSecondCategories.add(menu);
            } else {
                mSelectedThirdCategories.add(menu);
            }
        }
        mCategoryView.invalidateData();
    }

    /**
     * Sets the flag on all descendants, depth first, and records each change in the second- or
     * third-level list; children are never at depth 0, so no first-level case is needed.
     */
    private void switchChildrenState(TwoStatusMenu menu, boolean isSelected) {
        if (!menu.hasChildren()) {
            return;
        }

        List<ExpandableMenu> children = menu.getChildren();
        for (ExpandableMenu child : children) {
            TwoStatusMenu twoStatusChild = (TwoStatusMenu) child;
            twoStatusChild.setSelected(isSelected);
            if (isSelected) {
                int depth = twoStatusChild.getDepth();
                if (depth == 1) {
                    mSelectedSecondCategories.add(twoStatusChild);
                } else if (depth == 2) {
                    mSelectedThirdCategories.add(twoStatusChild);
                }
            } else {
                int depth = twoStatusChild.getDepth();
                if (depth == 1) {
                    mSelectedSecondCategories.remove(twoStatusChild);
                } else if (depth == 2) {
                    mSelectedThirdCategories.remove(twoStatusChild);
                }
            }
            switchChildrenState(twoStatusChild, isSelected);
        }
    }

    /**
     * Carries a change up the tree. When selecting, the parent is selected once all its children
     * are, and the check repeats one level higher. When deselecting a child of a selected parent,
     * the parent is cleared and the unselected siblings are selected instead, so the rest of the
     * group stays chosen.
     */
    private void switchParentState(TwoStatusMenu menu, boolean isSelected) {
        TwoStatusMenu parent = (TwoStatusMenu) menu.getParent();
        if (parent == null) {
            return;
        }

        int parentDepth = parent.getDepth();
        if (isSelected) {
            if (parent.isSelected()) {
                return;
            }

            // Any unselected child stops the climb here.
            List<ExpandableMenu> children = parent.getChildren();
            for (ExpandableMenu child : children) {
                if (!((TwoStatusMenu)child).isSelected()) {
                    return;
                }
            }

            parent.setSelected(true);

            if (parentDepth == 0) {
                mSelectedFirstCategories.add(parent);
            } else {
                mSelectedSecondCategories.add(parent);
            }

            switchParentState(parent, true);
        } else {
            if (!isSelected(parent)) {
                return;
            }

            parent.setSelected(false);

            if (parentDepth == 0) {
                mSelectedFirstCategories.remove(parent);
            } else if (parentDepth == 1){
                mSelectedSecondCategories.remove(parent);
            }

            // Stops at the first sibling already selected, without going further up. Example:
            // parent A selected with children B1, B2, B3, and B2 deselected: A is cleared, then B1
            // and B3 are flagged and added to the second-level list; had B1 already been selected,
            // B3 would be left unflagged.
            List<ExpandableMenu> children = parent.getChildren();
            for (ExpandableMenu child : children) {
                TwoStatusMenu twoState = (TwoStatusMenu) child;
                if (twoState == menu) {
                    continue;
                }

                if (twoState.isSelected()) {
                    return;
                }

                twoState.setSelected(true);

                if (parentDepth == 0) {
                    mSelectedSecondCategories.add(twoState);
                } else {
                    mSelectedThirdCategories.add(twoState);
                }
            }

            switchParentState(parent, isSelected);
        }
    }

    /**
     * Builds the tree from mDatas once per response or reset and caches it; later calls return the
     * same nodes, so their flags and the selection lists keep pointing at the shown tree.
     */
    @Override
    public List<ExpandableMenu> createMenus() {
        if (mDatas == null) {
            return null;
        }

        if (!mShouldUpdateMenu) {
            return mMenus;
        }

        mShouldUpdateMenu = false;
        List<ExpandableMenu> firstLevelMenus = new ArrayList<>(mDatas.size());

        for (FirstCategoryBean firstCategoryBean : mDatas) {
            // Null first-level beans are skipped.
            if (firstCategoryBean == null) {
                continue;
            }

            TwoStatusMenu firstMenu = new TwoStatusMenu();
            firstMenu.setData(firstCategoryBean);

            List<SecondCategoryBean> childrenBeans = firstCategoryBean.getSecondLevelList();
            // The first-level node is added before its children are checked, so a category without
            // second-level entries still appears as a leaf.
            firstLevelMenus.add(firstMenu);

            if (childrenBeans == null || childrenBeans.size() == 0) {
                continue;
            }

            List<ExpandableMenu> secondLevelMenus = new ArrayList<>(childrenBeans.size());


            for (int i = 0; i < childrenBeans.size(); i++) {
                SecondCategoryBean secondCategoryBean = childrenBeans.get(i);

                TwoStatusMenu secondMenu = new TwoStatusMenu();
                // Position is the index within the parent's child list; first-level nodes get no
                // position.
                secondMenu.setPosition(i);
                secondMenu.setData(secondCategoryBean);
                secondMenu.setParent(firstMenu);
                secondMenu.setAlwaysExpanded(true);
                secondLevelMenus.add(secondMenu);

                List<ThirdCategoryBean> thirdCategoryBeans = secondCategoryBean.getThirdLevelList();
                if (thirdCategoryBeans == null || thirdCategoryBeans.size() == 0) {
                    continue;
                }

                List<ExpandableMenu> thirdLevelMenus = new ArrayList<>(thirdCategoryBeans.size());

                for (int j = 0; j < thirdCategoryBeans.size(); j++) {
                    ThirdCategoryBean thirdCategoryBean = thirdCategoryBeans.get(j);

                    TwoStatusMenu thirdMenu = new TwoStatusMenu();
                    thirdMenu.setPosition(j);
                    thirdMenu.setData(thirdCategoryBean);
                    thirdMenu.setParent(secondMenu);
                    thirdLevelMenus.add(thirdMenu);
                    thirdMenu.setAlwaysExpanded(true);
                }
                secondMenu.setChildren(thirdLevelMenus);
            }
            firstMenu.setChildren(secondLevelMenus);
        }

        // mShouldUpdateMenu is already false, so the next call returns this cached tree.
        return mMenus = firstLevelMenus;
    }

    @Override
    public void reset() {
        // New empty lists replace the old ones, and the rebuild flag makes the next createMenus
        // drop the still-flagged nodes; applySelected then reports the all-categories result.
        mShouldUpdateMenu = true;
        mSelectedFirstCategories = new ArrayList<>();
        mSelectedSecondCategories = new ArrayList<>();
        mSelectedThirdCategories = new ArrayList<>();
        mCategoryView.selectAll(true);
        mCategoryView.invalidateData();
        applySelected();
    }

    @Override
    public void applySelected() {
        Debug.d(CategoryPresenterImpl.TAG, "------apply selected------");
        if (mListener == null) {
            return;
        }

        // No selection means all categories: a single entry with every id "0".
        if (mSelectedFirstCategories.size() + mSelectedSecondCategories.size() + mSelectedThirdCategories.size() == 0) {
            mListener.onTabChange("0", "", "");
            mListener.onSelect("{ \"CategoryInfo\": [{\"FirstCategoryId\":\"0\",\"SecondCategoryId\":\"0\",\"ThirdCategoryId\":\"0\" }]}");
            return;
        }

        StringBuilder sb = new StringBuilder("{ \"CategoryInfo\": [");
        // onTabChange fires once per entry, in order first, second, then third level.
        for (ExpandableMenu menu : mSelectedFirstCategories) {
            FirstCategoryBean firstCategoryBean = (FirstCategoryBean) menu.getData();
            mListener.onTabChange(firstCategoryBean.getFirstLevelId(), "", "");
            sb.append(String.format("{\"FirstCategoryId\":\"%s\",\"SecondCategoryId\":\"%s\",\"ThirdCategoryId\":\"%s\" }", firstCategoryBean.getFirstLevelId(), "0", "0"));
            sb.append(",");
        }

        for (ExpandableMenu menu : mSelectedSecondCategories) {
            TwoStatusMenu firstMenu = (TwoStatusMenu) menu.getParent();
            // A second-level node is skipped when its parent is selected, since the parent's entry
            // already covers it.
            if (firstMenu == null || firstMenu.isSelected()) {
                continue;
            }

            FirstCategoryBean firstCategoryBean = (FirstCategoryBean) firstMenu.getData();
            SecondCategoryBean secondCategoryBean = (SecondCategoryBean) menu.getData();
            mListener.onTabChange(firstCategoryBean.getFirstLevelId(), secondCategoryBean.getSecondLevelName(), "");
            sb.append(String.format("{\"FirstCategoryId\":\"%s\",\"SecondCategoryId\":\"%s\",\"ThirdCategoryId\":\"%s\" }", firstCategoryBean.getFirstLevelId(), secondCategoryBean.getSecondLevelId(), "0"));
            sb.append(",");
        }

        for (ExpandableMenu menu : mSelectedThirdCategories) {
            TwoStatusMenu secondMenu = (TwoStatusMenu) menu.getParent();
            TwoStatusMenu firstMenu = (TwoStatusMenu) secondMenu.getParent();

            // A third-level node is skipped when either ancestor is selected.
            if (firstMenu == null || firstMenu.isSelected()) {
                continue;
            }

            if (secondMenu == null || secondMenu.isSelected()) {
                continue;
            }

            FirstCategoryBean firstCategoryBean = (FirstCategoryBean) firstMenu.getData();
            SecondCategoryBean secondCategoryBean = (SecondCategoryBean) secondMenu.getData();
            ThirdCategoryBean thirdCategoryBean = (ThirdCategoryBean) menu.getData();
            mListener.onTabChange(firstCategoryBean.getFirstLevelId(), secondCategoryBean.getSecondLevelName(), thirdCategoryBean.getThirdLevelName());
            sb.append(String.format("{\"FirstCategoryId\":\"%s\",\"SecondCategoryId\":\"%s\",\"ThirdCategoryId\":\"%s\" }", firstCategoryBean.getFirstLevelId(), secondCategoryBean.getSecondLevelId(), thirdCategoryBean.getThirdLevelId()));
            sb.append(",");
        }

        // Removes the trailing comma left by the last entry.
        sb.deleteCharAt(sb.length() - 1);
        sb.append("]}");

        Debug.d(CategoryPresenterImpl.TAG, sb.toString());
        mListener.onSelect(sb.toString());
    }


    @Override
    public void setCategoryView(CategoryView view) {
        mCategoryView = view;
    }

    @Override
    public void setOnCategorySelectListener(OnCategorySelectListener listener) {
        mListener = listener;
    }

    @Override
    public void selectAll() {

        // Puts the view into select-all and clears the head of the first non-empty selection list,
        // the same step switchState takes before a new choice; the listener hears of this only
        // through a later applySelected.
        mCategoryView.selectAll(true);

        if (mSelectedFirstCategories.size() > 0) {
            TwoStatusMenu firstMenu = (TwoStatusMenu) mSelectedFirstCategories.get(0);
            switchChildrenState(firstMenu, false);
            firstMenu.setSelected(false);
            mSelectedFirstCategories.remove(firstMenu);
        } else if (mSelectedSecondCategories.size() > 0) {
            TwoStatusMenu firstMenu = (TwoStatusMenu) mSelectedSecondCategories.get(0);
            switchChildrenState(firstMenu, false);
            firstMenu.setSelected(false);
            mSelectedSecondCategories.remove(firstMenu);
        } else if (mSelectedThirdCategories.size() > 0) {
            TwoStatusMenu firstMenu = (TwoStatusMenu) mSelectedThirdCategories.get(0);
            switchChildrenState(firstMenu, false);
            firstMenu.setSelected(false);
            mSelectedThirdCategories.remove(firstMenu);
        }
        mCategoryView.invalidateData();
    }

}
