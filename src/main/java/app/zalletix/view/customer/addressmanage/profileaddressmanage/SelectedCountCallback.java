/*
 * Reports how many list rows are currently selected to the listener.
 */
package app.zalletix.view.customer.addressmanage.profileaddressmanage;

public interface SelectedCountCallback {
    /**
     * 获得当前选择的数量
     */
    void getCurSelectedCount(int count);
}
