/*
 * Shows a dialog listing goods that cannot be bought, in one of two variants chosen by dialogType.
 * The one-argument constructor only inflates the layout and fixes the window height at 430dp. The
 * three-argument constructor then stores the goods list and type and calls initView, which looks
 * up the views, fills the ListView, and sets the button, title and visibility for the variant.
 * Callers attach the button and close-icon handlers through the two setters afterwards.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.AvailableGoodsBean;
import app.zalletix.view.DialogProductListAdapter;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductListDialog extends BaseDialog {
    private Context mContext;

    private TextView dialogTitleTv;
    private View customView;
    private ImageView dialogCloseIv;
    private TextView dialogTipTv;
    private Button mbutton;
    private ListView productlistView;
    private View.OnClickListener onBtnClickListener;

    private View.OnClickListener onIvCloseClickListener;
    /**
     * mbutton is assigned in initView, so call this only on a dialog built with the three-argument
     * constructor; otherwise mbutton is still null.
     */
    public void setBtnClickListener(View.OnClickListener onBtnClickListener){
        this.onBtnClickListener = onBtnClickListener;
        mbutton.setOnClickListener(onBtnClickListener);
    }
    /**
     * Same precondition as setBtnClickListener: dialogCloseIv is found only in initView.
     */
    public void setIvCloseClickListener(View.OnClickListener onIvCloseClickListener){
        this.onIvCloseClickListener = onIvCloseClickListener;
        dialogCloseIv.setOnClickListener(onIvCloseClickListener);

    }
    /**
     * Sets only the content view and window height; the child views are not looked up here.
     */
    public ProductListDialog(Activity context) {
        super(context);
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_list, null);
        setContentView(customView);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Converts 430dp into pixels for this context's screen density.
        params.height = DimensUtil.dpToPixels(context, 430);
        getWindow().setAttributes(params);
    }

    /**
     * Any dialogType other than DIALOGTYPE_PAY gets the shopping-cart variant in initView.
     */
    public static final int DIALOGTYPE_PAY = 0;
    public static final int DIALOGTYPE_SHOPPING_CART = 1;
    private int dialogType = 0;
    private List<AvailableGoodsBean> goodsBeanList = new ArrayList<AvailableGoodsBean>();
    public ProductListDialog(Activity context, List<AvailableGoodsBean> goodsBeanList, int dialogType) {
        // Must run first, because it inflates customView, which initView then searches.
        this(context);
        this.goodsBeanList = goodsBeanList;
        this.dialogType = dialogType;
        this.mContext = context;
        initView();
    }
    public View getCustomView() {
        return customView;
    }
    @Override
    public void initView() {
        super.initView();
        productlistView = (ListView) customView.findViewById(R.id.pull_to_refresh_adapter_view);
        dialogCloseIv = (ImageView) customView.findViewById(R.id.dialog_close_iv);
        dialogTitleTv = (TextView) customView.findViewById(R.id.dialog_title_tv);
        dialogTipTv = (TextView) customView.findViewById(R.id.dialog_tip_tv);
        mbutton = (Button) customView.findViewById(R.id.btn_bugnow);


        DialogProductListAdapter mListAdapter = new DialogProductListAdapter(context, goodsBeanList, 0);
        mListAdapter.addData(goodsBeanList);
        productlistView.setAdapter(mListAdapter);
        // The pay variant keeps the tip text and shows the close icon; the cart variant hides
        // both.
        if(dialogType ==DIALOGTYPE_PAY){
            mbutton.setText("加入购物车下单");
            dialogTitleTv.setText("支付失败，部分商品活动已结束");
            dialogCloseIv.setVisibility(View.VISIBLE);

        }else{
            mbutton.setText("确定");
            dialogTitleTv.setText("以下商品暂不能购买");
            dialogTipTv.setVisibility(View.GONE);
            dialogCloseIv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
    }

}
