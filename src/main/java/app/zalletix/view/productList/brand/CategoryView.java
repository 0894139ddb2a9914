package app.zalletix.view.productList.brand;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The category filter drawer of a zone screen, driven by its CategoryPresenter (P).
 */
public interface CategoryView<P> {

    View getView();

    void onAttachActivity(Activity activity);

    void onDetachActivity();

    /**
     * The category list changed: rebuild the menus.
     */
    void invalidateData();

    /**
     * Inflates the drawer into viewGroup and returns it.
     */
    View onCreateView(Activity activity, ViewGroup viewGroup);

    void setCategoryPresenter(P categoryPresenter);

    void selectAll(boolean isSelectAll);

    /**
     * Shows the categories under the first-level category firstId ("0" = all).
     */
    void refreshList(String firstId);
}
