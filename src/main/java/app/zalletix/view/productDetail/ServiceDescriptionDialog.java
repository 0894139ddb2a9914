/*
 * Shows a bottom-anchored dialog, full width and two thirds of the display height, that lists a
 * product's promotion tags and opens a matching screen when one is tapped. The constructor sizes
 * the window, binds views with ButterKnife, then builds the list. setProDetailBean supplies the
 * tags and the free-shipping memo. A free-shipping tag opens a ProFreeShippingRegionDiaolog that
 * is created on first use and reused afterwards.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.view.productDetail.ui.PromotionDialogAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

public class ServiceDescriptionDialog extends BaseDialog {
    @BindView(R.id.rcv_dialog_promotion)
    RecyclerView rcvDialogPromotion;
    private PromotionDialogAdapter mAdapter;
    private ProFreeShippingRegionDiaolog proFreeShippingRegionDialog;


    public ServiceDescriptionDialog(Activity context) {
        super(context, R.layout.dialog_product_service_desc, R.style.dialog_full_bottom);
        setWindowSize();
        // Binding must run before initRecyclerView, which uses rcvDialogPromotion assigned here.
        ButterKnife.bind(this);
        this.context = context;
        init();

        initRecyclerView();
    }

    private void setWindowSize() {
        Window dialogWindow = getWindow();
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.width = DimensUtil.getDisplayWidth(context);
            // The height is two thirds of the display height; a 1920 px display gives 1280 px.
            p.height = display.getHeight() * 2 / 3;
            dialogWindow.setAttributes(p);
        }

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rcvDialogPromotion.setLayoutManager(layoutManager);
        mAdapter = new PromotionDialogAdapter(context);
        rcvDialogPromotion.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PromotionTagListBean.PromotionTagInfoBean bean = mAdapter.getData().get(position);

                // promotionType arrives as a string and is parsed to an int. Types without a case
                // below do nothing.
                int type = BaseParser.parseInt(mAdapter.getData().get(position).getPromotionType());
                switch (type) {


                    // Type 1 opens the promotion item page with the promotion id as a string and
                    // the store id from Constants.cust.
                    case 1:
                        UIHelper.startPromotionItemActivity(context, bean.getPromotionId() + "", Constants.cust.getStoreId());

                        break;
                    case 2:
                        //包邮地区
                        showPreFreeShipDialog(bean);
                        break;


                    case 3:
                        //满减满折
                        UIHelper.startProFullCut(context, bean.getPromotionId());
                        break;

                    // Types 6 and 7 share the same destination.
                    case 6:
                    case 7:
                        //N元夺购
                        UIHelper.goNYuanActivity(context, bean.getPromotionId());

                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * The memo is handed over before setNewData, so rows bound from the new list can use it.
     */
    public void setProDetailBean(PromotionTagListBean promotionTagListBean, String freeShippingMemo) {
        mAdapter.setmFreeShippingMemo(freeShippingMemo);
        mAdapter.setNewData(promotionTagListBean.getPromotionTagList());
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.dialog_done_tv)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_done_tv:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is shown when the tag has no discount list. The title is set only when the dialog is
     * first created, so later taps keep the first tag's title while the data below is replaced on
     * every call.
     */
    private void showPreFreeShipDialog(PromotionTagListBean.PromotionTagInfoBean promotionDiscountList) {
        if (!ListUtils.isEmpty(promotionDiscountList.getPromotionDiscountList())) {
            if (proFreeShippingRegionDialog == null) {
                proFreeShippingRegionDialog = new ProFreeShippingRegionDiaolog(context);
                if (BaseParser.parseInt(promotionDiscountList.getPromotionType()) == 2) {
                    proFreeShippingRegionDialog.setTitle(promotionDiscountList.getPromotionTypeName() + "指定区域：");
                }

            }

            proFreeShippingRegionDialog.setData(promotionDiscountList.getPromotionDiscountList());
            proFreeShippingRegionDialog.show();
        }
    }

}
