/*
 * Shows one selectable row per SKU property of a service and turns the rows' picks into a SKU id.
 * setData builds the rows and a list that pairs each property-path entry with the item info of the
 * same SKU id, and getSkuId and the per-SKU getters read that list. When a row reports a pick, the
 * callback first receives an empty id and then the matched id once every row has a pick. The stock
 * shown on the other rows is then recounted from the current picks, and a layout listener runs the
 * first full recount after the rows have been laid out. With setAllClickAble(true), set before
 * setData, stock counts are ignored and recounts are skipped.
 */
package app.zalletix.view.storeService.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.model.javabean.productDetail.ProSkuIdInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;
import app.zalletix.model.javabean.productDetail.SkuViewStoreCountBean;
import app.zalletix.model.javabean.storeService.ServiceSkuInfoBean;
import app.zalletix.view.productDetail.ProSkuItemNewView;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

import java.util.ArrayList;

public class ServiceSubscribeSkuView extends LinearLayout implements ProSkuItemNewView.ISkuSelectListener {
    private Context mContext;
    /**
     * Rows in the same order as skuPropsList; an index into this list is the view index used when
     * stock counts are written back.
     */
    private ArrayList<ProSkuItemNewView> proSkuItemViewList = new ArrayList<>();
    private ProSkuPropsBean[] skuPropsList;
    /**
     * Holds only the property-path entries that found item info with an equal SKU id; rebuilt on
     * each setData call.
     */
    private ArrayList<ProSkuIdInfoBean> proSkuIdInfoList;
    private ISkuIdCallBack mCallBack;
    /**
     * Read by setData and by updateSkuClickable, so it has to be set before setData to affect the
     * rows.
     */
    private boolean allClickAble;

    public ServiceSubscribeSkuView(Context context) {
        this(context, null);
    }

    public ServiceSubscribeSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceSubscribeSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setOrientation(VERTICAL);
    }

    public void setAllClickAble(boolean allClickAble) {
        this.allClickAble = allClickAble;
    }

    public void setSkuidCallback(ISkuIdCallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setData(ServiceSkuInfoBean serviceSkuInfoBean) {


//        商品读取数据
        skuPropsList = serviceSkuInfoBean.getSkuProps();
        // Built before the early return, so a bean with no properties still replaces the previous
        // SKU list, and the old rows are removed as well.
        proSkuIdInfoList = getProSkuIdInfo(serviceSkuInfoBean.getPpathIdMap(), serviceSkuInfoBean.getItemInfoList());
        proSkuItemViewList.clear();
        removeAllViews();

        if (skuPropsList == null || skuPropsList.length <= 0) {
            return;
        }

        // The listener waits for as many layout changes as there are rows before it recounts
        // stock; see SkuStateOnLayoutChangeListener.
        addOnLayoutChangeListener(new SkuStateOnLayoutChangeListener(skuPropsList.length));


        for (int i = 0; i < skuPropsList.length; i++) {
            ProSkuPropsBean proSkuPropsBean = skuPropsList[i];

            ProSkuItemNewView proSkuItemView = new ProSkuItemNewView(mContext);
            proSkuItemView.setSkuSelectListener(this);
            proSkuItemView.setOperatottpeType(1);
            proSkuItemView.setData(proSkuPropsBean);
            if (allClickAble) {
                proSkuItemView.setIgnoreStoreCount(true);
            }
            proSkuItemViewList.add(proSkuItemView);
            addView(proSkuItemView);
        }

        // In all-clickable mode every value gets the fixed count 1000 through the same
        // updateGroupItem call that recounts use, and updateSkuClickable returns early in this
        // mode, so these counts are not overwritten.
        if (allClickAble) {
            for (ProSkuItemNewView proSkuItemNewView : proSkuItemViewList) {
                for (int i = 0; i < proSkuItemNewView.getValueSize(); i++) {
                    proSkuItemNewView.updateGroupItem(i, 1000);
                }
            }
        }
    }

    /**
     * Pairs each path entry with the first item info whose SKU id is equal under
     * StringUtils.isEquals; entries with no match are dropped and the order follows
     * ppathIdMapBeans. Example: path entries with ids A and B and item info only for B give a
     * one-element list for B. A null or empty path array gives an empty list.
     */
    private ArrayList<ProSkuIdInfoBean> getProSkuIdInfo(ProPpathIdMapBean[] ppathIdMapBeans, ProSkuItemInfoBean[] proSkuItemInfoBeans) {
        ArrayList<ProSkuIdInfoBean> infoBeans = new ArrayList<>();

        if (ppathIdMapBeans == null || ppathIdMapBeans.length <= 0) {
            return infoBeans;
        }


        for (int i = 0; i < ppathIdMapBeans.length; i++) {

            for (int j = 0; j < proSkuItemInfoBeans.length; j++) {
                if (!StringUtils.isEquals(ppathIdMapBeans[i].getSkuId(), proSkuItemInfoBeans[j].getSkuId())) {
                    continue;
                }
                ProSkuIdInfoBean proSkuIdInfoBean = new ProSkuIdInfoBean();
                proSkuIdInfoBean.setSkuId(ppathIdMapBeans[i].getSkuId());
                proSkuIdInfoBean.setProSkuItemInfo(proSkuItemInfoBeans[j]);
                proSkuIdInfoBean.setProPpathIdMap(ppathIdMapBeans[i]);
                infoBeans.add(proSkuIdInfoBean);

                break;
            }

        }

        return infoBeans;
    }

    /**
     * Delays the first stock recount. With count 3, the first two layout changes raise
     * currentCount to 2 and then 3, and the third and every later change calls updateSkuClickable
     * with an empty category, which recounts each row whose category id is not empty.
     */
    private class SkuStateOnLayoutChangeListener implements OnLayoutChangeListener {

        private int count;
        private int currentCount = 1;

        public SkuStateOnLayoutChangeListener(int count) {
            this.count = count;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            Debug.e("SkuStateOnLayoutChangeListener", "" + currentCount);
            if (currentCount >= count) {
                updateSkuClickable("");
            } else {
                ++currentCount;
            }
        }
    }

    /**
     * The empty id is sent first, so the callback drops any earlier SKU whenever a row changes;
     * the real id follows only if no row's selected group is empty, and it is "0" when no SKU's
     * group matches.
     */
    private void refreshSkuId() {
        if (mCallBack == null) {
            return;
        }
        mCallBack.skuIdBack("");
        boolean isSelect = true;
        for (ProSkuItemNewView proSkuItemNewView : proSkuItemViewList) {
            if (StringUtils.isEmpty(proSkuItemNewView.getSelectSkuIdGroup())) {
                isSelect = false;
                break;
            }
        }
        if (isSelect) {
            mCallBack.skuIdBack(getSkuId());
        }
    }

    /**
     * Joins each row's selected group with ";" in row order and returns the SKU whose whole
     * property group string equals the result. The comparison is exact, so the stored group must
     * list its parts in row order. Returns "0" if a row has no pick, if there are no rows, or if
     * nothing matches; among duplicates the last match wins.
     */
    public String getSkuId() {
        StringBuffer groupIds = new StringBuffer();
        boolean isSelect = true;
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                isSelect = false;
                break;
            }
            groupIds.append(proSkuItemViewList.get(i).getSelectSkuIdGroup() + ";");
        }
        String skuid = "0";
        if (isSelect && groupIds.length() > 0) {
            groupIds.deleteCharAt(groupIds.length() - 1);
            String id = groupIds.toString();
            for (ProSkuIdInfoBean proSkuIdInfoBean : proSkuIdInfoList) {
                if (proSkuIdInfoBean.getProPpathIdMap().getSkuPropsGroup().equals(id)) {
                    skuid = proSkuIdInfoBean.getSkuId();
                }
            }
        }
        return skuid;
    }

    /**
     * Looks up the member price of getSkuId(). With no full selection that id is "0", which is not
     * empty, so the loop still runs, and "0" comes back unless a SKU has that id.
     */
    public String getMemberPrice() {
        String skuid = getSkuId();
        if (StringUtils.isEmpty(skuid)) {
            return "0";
        }
        if (proSkuIdInfoList == null || proSkuIdInfoList.size() <= 0) {
            return "0";
        }
        String ret = "0";
        for (ProSkuIdInfoBean proSkuIdInfoBean : proSkuIdInfoList) {
            if (proSkuIdInfoBean.getSkuId().equals(skuid)) {
                ret = proSkuIdInfoBean.getProSkuItemInfo().getMemberPrice();
                break;
            }
        }
        return ret;
    }

    /**
     * This getter and the two below do the same first-match lookup by exact SKU id; each returns
     * an empty string for an empty id, an empty list or no match.
     */
    public String getSkuRemark(String skuid) {
        if (StringUtils.isEmpty(skuid)) {
            return "";
        }
        if (proSkuIdInfoList == null || proSkuIdInfoList.size() <= 0) {
            return "";
        }
        String ret = "";
        for (ProSkuIdInfoBean proSkuIdInfoBean : proSkuIdInfoList) {
            if (proSkuIdInfoBean.getSkuId().equals(skuid)) {
                ret = proSkuIdInfoBean.getProSkuItemInfo().getRemark();
                break;
            }
        }
        return ret;
    }

    public String getSkuValueName(String skuid) {
        if (StringUtils.isEmpty(skuid)) {
            return "";
        }
        if (proSkuIdInfoList == null || proSkuIdInfoList.size() <= 0) {
            return "";
        }
        String ret = "";
        for (ProSkuIdInfoBean proSkuIdInfoBean : proSkuIdInfoList) {
            if (proSkuIdInfoBean.getSkuId().equals(skuid)) {
                ret = proSkuIdInfoBean.getProSkuItemInfo().getValueName();
                break;
            }
        }
        return ret;
    }

    public String getSkuPicUrl(String skuid) {
        if (StringUtils.isEmpty(skuid)) {
            return "";
        }
        if (proSkuIdInfoList == null || proSkuIdInfoList.size() <= 0) {
            return "";
        }
        String ret = "";
        for (ProSkuIdInfoBean proSkuIdInfoBean : proSkuIdInfoList) {
            if (proSkuIdInfoBean.getSkuId().equals(skuid)) {
                ret = proSkuIdInfoBean.getProSkuItemInfo().getPicUrl();
                break;
            }
        }
        return ret;
    }

    /**
     * Leaving out the row with the given category id keeps the counts of the row just picked
     * unchanged, while every other row gets a fresh count for each of its values.
     */
    private void updateSkuClickable(String skuCategorId) {
        if (allClickAble) {
            return;
        }
        // Keyed by row index so the counts can be written back to the matching view.
        SparseArray<ProSkuPropsBean> filterItemsIndex = new SparseArray<>();
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            ProSkuItemNewView itemView = proSkuItemViewList.get(i);
            String categoryId = itemView.getSkuCategoryId();

            if (!skuCategorId.equals(categoryId)) {//寻找非选择宝贝
                filterItemsIndex.put(i, itemView.getModel());
            }
        }

        ArrayList<SkuViewStoreCountBean> skuViewStoreCountBeans = getSkuItemsCountInfo(filterItemsIndex);
        if (skuViewStoreCountBeans.size() > 0) {
            for (SkuViewStoreCountBean itemMode : skuViewStoreCountBeans) {
                proSkuItemViewList.get(itemMode.getViewIndex()).updateGroupItem(itemMode.getPostion(), itemMode.getStoreCount());
            }
        }
    }

    /**
     * For each value of each given row, builds a candidate group from that value plus the picks of
     * the other rows and sums the quantities of all SKUs whose group holds every part. Example:
     * rows with propIds 1 and 2, where row 2 has "2:5" picked; for value 3 of row 1 the candidate
     * is "1:3;2:5", and only SKUs with both parts add to its count. Rows without a pick add no
     * part, so they do not narrow the count.
     */
    private ArrayList<SkuViewStoreCountBean> getSkuItemsCountInfo(SparseArray<ProSkuPropsBean> filterItemsIndex) {

        ArrayList<SkuViewStoreCountBean> infos = new ArrayList<>();

        for (int i = 0; i < filterItemsIndex.size(); i++) {
            int proSkuIndex = filterItemsIndex.keyAt(i);
            ProSkuPropsBean proSkuPropsBean = filterItemsIndex.valueAt(i);
            String propId = proSkuPropsBean.getPropId() + "";
            //根据propId获取属性的数量库存

            ProSkuPropsBean.Value[] values = proSkuPropsBean.getValues();

            for (int j = 0; j < values.length; j++) {//计算出在当前选中属性情况下这个属性页的库存
                String skuid = propId + ":" + values[j].getValueId();

                String skupropgroup = "";

                for (int m = 0; m < proSkuItemViewList.size(); m++) {
                    if (m == proSkuIndex) {
                        skupropgroup += skuid + ";";
                    } else {
                        String skuidSelItem = proSkuItemViewList.get(m).getSelectSkuIdGroup();
                        if (StringUtils.isEmpty(skuidSelItem)) {
                            continue;
                        } else {
                            skupropgroup += skuidSelItem + ";";
                        }
                    }

                }

                // Drops the trailing ";". The row's own value is always appended, so the string is
                // never empty at this point.
                skupropgroup = skupropgroup.substring(0, skupropgroup.length() - 1);
                int itemStoreCount = 0;

                for (ProSkuIdInfoBean proSkuIdInfoBean : proSkuIdInfoList) {
                    if (isSkuPropGroupContains(proSkuIdInfoBean.getProPpathIdMap().getSkuPropsGroup(), skupropgroup)) {
                        itemStoreCount = itemStoreCount + proSkuIdInfoBean.getProSkuItemInfo().getQuantity();
                    }
                }

                SkuViewStoreCountBean skuViewStoreCountBean = new SkuViewStoreCountBean();
                skuViewStoreCountBean.setPostion(j);
                skuViewStoreCountBean.setStoreCount(itemStoreCount);
                skuViewStoreCountBean.setViewIndex(proSkuIndex);
                skuViewStoreCountBean.setValue(values[j]);
                infos.add(skuViewStoreCountBean);
            }

        }


        return infos;

    }


    /**
     * Each ";" part must equal a whole ";" part of the source string. Part order
     * does not matter, and every part must be present.
     */
    private boolean isSkuPropGroupContains(String sourceSkupropGroup, String targetSkupropGroup) {
        String[] skus = targetSkupropGroup.split(";");

        boolean isContain = false;

        for (int i = 0; i < skus.length; i++) {
            // Wrapping both sides in ";" forces whole-part matches: ";11:3;" does not contain
            // ";1:3;", although "11:3" contains "1:3".
            if ((";" + sourceSkupropGroup + ";").contains(";" + skus[i] + ";")) {
                continue;
            } else {
                return isContain;
            }
        }

        return true;

    }


    /**
     * Only the category id is used. The SKU id is refreshed first, and then the other rows' stock
     * is recounted around the new pick.
     */
    @Override
    public void skuSelectListener(int index, String skuCategoryId, int skuViewindex) {
        refreshSkuId();
        updateSkuClickable(skuCategoryId);
    }

    @Override
    public void selectSkuListener(int skuViewindex) {

    }

    public interface ISkuIdCallBack {
        void skuIdBack(String skuId);
    }
}
