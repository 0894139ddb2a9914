/*
 * Declares a presenter that loads a product category list, builds expandable menus from it,
 * toggles the selection of menu nodes and reports the chosen categories to a listener.
 */
package app.zalletix.presenter.productList.brand;

import android.app.Activity;

import app.zalletix.view.productList.brand.CategoryView;

import com.sylarix.androidframe.customView.ExpandableMenu;

import java.util.List;

public interface CategoryPresenter<M> {

    void requestCategoryList(Activity activity, int storeId, String areaName, int companyId);

    List<M> getCategoryList();

    List<ExpandableMenu> createMenus();

    boolean isSelected(TwoStatusMenu menu);

    void switchState(TwoStatusMenu menu);

    void reset();

    void setCategoryView(CategoryView view);

    void setOnCategorySelectListener(OnCategorySelectListener listener);

    void applySelected();

    /**
     * In the implementation, onTabChange gets a first-level id and optional lower-level names, and
     * onSelect gets the whole selection as JSON.
     */
    interface OnCategorySelectListener {
        void onTabChange(String firstCategoryId, String secondCategoryName, String thirdCategoryName);

        void onSelect(String selectedJson);
    }

    void selectAll();

}
