/*
 * Adds a single selected flag to an expandable menu node; the category presenter casts tree nodes
 * to this type to read and set it.
 */
package app.zalletix.presenter.productList.brand;

import com.sylarix.androidframe.customView.ExpandableMenu;

public class TwoStatusMenu extends ExpandableMenu{
    private boolean mIsSelected;

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }
}
