/*
 * Shows one SKU property as a title plus a group of selectable values, and tracks which value is
 * picked. setData fills the title and hands the ProSkuPropsBean to the inflated
 * MultiLineRadioGroup. Taps on the group come back through the check listener, which finds the
 * value by position, records "propId:valueId" and "propName:valueName" strings, and reports an
 * operation type to the ISkuSelectListener. When the property has a single value, setData
 * pre-selects it unless operatottpeType is 3 and the value is not a group-activity item. setData
 * reads pageageNum, operatottpeType and the listener, so set those first.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;

import com.sylarix.module.common.Debug;

public class ProSkuItemNewView extends LinearLayout {

    TextView tvSkuCategoryName;
    MultiLineRadioGroup skuRadioGroup;

    /**
     * Last reported operation: 0 when a value is selected, 1 when it is cleared or a sole value
     * cannot be auto-selected, -1 before any event.
     */
    private int operationType = -1;


    private boolean ignoreStoreCount;
    /**
     * Becomes true only in setData, when operatottpeType is 3 and the single value is not a
     * group-activity value.
     */
    private boolean hasNewSku = false;

    public ProSkuPropsBean getModel() {
        return model;
    }

    private ProSkuItemInfoBean itemInfoModel;
    private ProSkuPropsBean model;

    private String skuCategoryId;

    private String skuCategoryName;
    private int pageageNum = 0;
    /**
     * Holds "propId:valueId" for the chosen value, e.g. "12:305". It is an empty string after
     * unchecking and null before any selection.
     */
    private String selectSkuIdGroup;

    private String selectSkuNameGroup;
    /**
     * Passed to the radio group in addModel and compared with 3 in setData to decide whether a
     * sole value is auto-selected.
     */
    private int operatottpeType;
    private Context context;
    private ISkuSelectListener iSkuSelectListener;

    public ProSkuItemNewView(Context context) {
        this(context, null);
    }

    public ProSkuItemNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProSkuItemNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init(context);
    }

    /**
     * Inflating with attachToRoot true puts item_sku's children inside this LinearLayout, so the
     * findViewById calls below can find them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_sku, this, true);

        tvSkuCategoryName = (TextView) findViewById(R.id.tv_sku_category_name);
        skuRadioGroup = (MultiLineRadioGroup) findViewById(R.id.sku_radio_group);
        initListener();
    }

    private void initListener() {
        skuRadioGroup.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(MultiLineRadioGroup group, int position, boolean isChecked) {
                Debug.e("onItemChecked", "position:" + position + "checked:" + isChecked);


                // position indexes the stored model's values array, so this relies on setData
                // having given a model whose values match the group's children.
                ProSkuPropsBean.Value value = model.getValues()[position];

                //开启选规格时 库存为0时 不允许选择

                if (value.getStoreCount() > 0 || ignoreStoreCount) {

                    // Only reached for in-stock values or when stock is ignored. A zero-stock tap
                    // otherwise changes nothing and notifies no one. Checking builds the pair
                    // strings, e.g. propId 12 and valueId 305 give "12:305".
                    if (isChecked) {
                        operationType = 0;

                        selectSkuIdGroup = skuCategoryId + ":" + value.getValueId();
                        selectSkuNameGroup = skuCategoryName + ":" + value.getName();

                    } else {
                        selectSkuIdGroup = "";
                        selectSkuNameGroup = "";
                        operationType = 1;
                    }

                    // Both callbacks fire: first with only the operation type, then with the
                    // category id and position so the listener can tell which property changed.
                    if (iSkuSelectListener != null) {
                        iSkuSelectListener.selectSkuListener(operationType);
                        iSkuSelectListener.skuSelectListener(operationType, skuCategoryId, position);
                    }
                }

            }
        });
    }

    public void setIgnoreStoreCount(boolean ignoreStoreCount) {
        this.ignoreStoreCount = ignoreStoreCount;
    }

    public int getPageageNum() {
        return pageageNum;
    }

    public void setPageageNum(int pageageNum) {
        this.pageageNum = pageageNum;
    }

    /**
     * A null model is ignored, leaving title, model and selection strings as they were.
     */
    public void setData(ProSkuPropsBean model) {

        if (model != null) {
            this.model = model;


            skuCategoryName = model.getPropName();
            tvSkuCategoryName.setText(skuCategoryName);

            skuCategoryId = String.valueOf(model.getPropId());
            skuRadioGroup.setPageageNum(pageageNum);
            skuRadioGroup.addModel(model, operatottpeType);
            skuRadioGroup.setChoiceMode(true);

            // Exactly one option in the group means there is nothing to choose, so the code below
            // may select it without a tap.
            if (skuRadioGroup.getChildCount() == 1) {
                ProSkuPropsBean.Value value = this.model.getValues()[0];

                // Outside type 3 the sole value is always selected. In type 3 it is selected only
                // when isGroupActivity is "1"; otherwise hasNewSku is set and operationType 1
                // reports no selection.
                if (operatottpeType != 3) {
                    operationType = 0;

                    skuRadioGroup.setItemChecked(0);
                    selectSkuNameGroup = skuCategoryName + ":" + value.getName();
                    selectSkuIdGroup = skuCategoryId + ":" + value.getValueId();

                } else {

                    if (TextUtils.equals("1", value.getIsGroupActivity())) {
                        operationType = 0;
                        skuRadioGroup.setItemChecked(0);
                        selectSkuNameGroup = skuCategoryName + ":" + value.getName();
                        selectSkuIdGroup = skuCategoryId + ":" + value.getValueId();
                    } else {
                        hasNewSku = true;
                        operationType = 1;
                    }

                }


                // This pre-selection reports only through skuSelectListener with position 0;
                // unlike a user tap, selectSkuListener is not called.
                if (iSkuSelectListener != null) {
                    iSkuSelectListener.skuSelectListener(operationType, skuCategoryId, 0);

                }
            }
        }

    }


    /**
     * A pagenum of 0, or one below pageageNum, sends the checkbox at position to setCbenable;
     * otherwise it goes to setCbNormal. With pageageNum 3, pagenum 2 takes the first branch and
     * pagenum 3 the second. position must be a valid index into getViewList.
     */
    public void updateGroupItem(int position, int pagenum) {

        if (pagenum == 0 || pagenum < pageageNum) {
            skuRadioGroup.setCbenable((CheckBox) skuRadioGroup.getViewList().get(position));
        } else {
            skuRadioGroup.setCbNormal((CheckBox) skuRadioGroup.getViewList().get(position));
        }
    }


    public int getOperatottpeType() {
        return operatottpeType;
    }

    public void setOperatottpeType(int operatottpeType) {
        this.operatottpeType = operatottpeType;
    }

    /**
     * Rebuilds both selection strings for position. It does not check stock, check the box or
     * notify the listener.
     */
    public void setSelectSkuIdGroup(int position) {
        ProSkuPropsBean.Value value = model.getValues()[position];

        selectSkuNameGroup = skuCategoryName + ":" + value.getName();
        selectSkuIdGroup = skuCategoryId + ":" + value.getValueId();
    }

    public void setSkuSelectListener(ISkuSelectListener iSkuSelectListener) {
        this.iSkuSelectListener = iSkuSelectListener;
    }

    public String getSkuCategoryId() {
        return skuCategoryId;
    }

    public String getSkuCategoryName() {
        return skuCategoryName;
    }

    public String getSelectSkuIdGroup() {
        return selectSkuIdGroup;
    }

    public String getSelectSkuNameGroup() {
        return selectSkuNameGroup;
    }

    public MultiLineRadioGroup getSkuRadioGroup() {
        return skuRadioGroup;
    }

    /**
     * Returns 0 when there is no model or its values array is null.
     */
    public int getValueSize() {
        int size = 0;
        if (model != null) {
            ProSkuPropsBean.Value[] values = model.getValues();
            if (values != null) {
                size = values.length;
            }
        }
        return size;
    }

    /**
     * Removes only the value options. The title, the stored model and the selection strings stay.
     */
    public void cleanView() {
        skuRadioGroup.removeAllViews();
    }

    public boolean isHasNewSku() {
        return hasNewSku;
    }

    public interface ISkuSelectListener {
        void selectSkuListener(int skuOperationType);

        void skuSelectListener(int type, String skuCategorId, int position);

    }
}
