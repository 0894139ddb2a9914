/*
 * Shows a shop's details in a dialog that spans the full screen width and sits at the bottom. It
 * shows the logo, name, type, description, score and intro, plus a business-registration block for
 * company shops only. initView sizes and anchors the window, caches every view in fields and wires
 * the close icon. setData then fills those cached views from a ProductShopBean, so it depends on
 * initView having run first. Any click routed to onClick closes the dialog.
 */
package app.zalletix.view.shopStore;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProductShopBean;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.module.widget.BaseDialog;

/**
 * 店铺详情-店铺信息弹框
 *
 */
public class ShopDetailInfoDialog extends BaseDialog {

    /**
     * These views are assigned only in initView; setData writes to them without null checks, so
     * calling it earlier throws NullPointerException.
     */
    private ImageView ivStorePic;
    private TextView tvStoreName;//店铺名
    private TextView tvShopType;//店铺类型 个人店/企业店
    private TextView tvStoreDes;//店铺描述
    private TextView tvStoreScore;//店铺评分
    private TextView tvShopInfo;//店铺简介

    /**
     * Container for the six company fields below; setData makes it visible only when toType is 2
     * and hides it otherwise.
     */
    private LinearLayout lnBusinessInfo;//工商信息
    private TextView tvCompanyName;//公司名称
    private TextView tvCompanyCode;//统一社会信用代码
    private TextView tvRegisterAddress;//注册地址
    private TextView tvLegalPerson;//法定代表人
    private TextView tvOperateRange;//经营范围
    private TextView tvOperateDeadline;//经营期限至

    public ShopDetailInfoDialog(Activity context) {
        super(context, R.layout.dialog_shop_detail_info);

        init();

    }

    @Override
    public void initView() {
        super.initView();
        // The attributes are read, changed and written back with setAttributes; MATCH_PARENT width
        // plus BOTTOM gravity gives a full-width panel pinned to the bottom edge.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);

        ivStorePic = findViewById(R.id.ivStorePic);
        tvStoreName = findViewById(R.id.tvStoreName);
        tvShopType = findViewById(R.id.tvShopType);
        tvStoreDes = findViewById(R.id.tvStoreDes);
        tvStoreScore = findViewById(R.id.tvStoreScore);
        tvShopInfo = findViewById(R.id.tvShopInfo);
        //工商信息
        tvCompanyName = findViewById(R.id.tvCompanyName);
        tvCompanyCode = findViewById(R.id.tvCompanyCode);
        tvRegisterAddress = findViewById(R.id.tvRegisterAddress);
        tvLegalPerson = findViewById(R.id.tvLegalPerson);
        tvOperateRange = findViewById(R.id.tvOperateRange);
        tvOperateDeadline = findViewById(R.id.tvOperateDeadline);
        lnBusinessInfo = findViewById(R.id.lnBusinessInfo);

        // The close icon is the only view registered here, which is why onClick dismisses without
        // checking which view was clicked.
        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    public void setData(ProductShopBean productShopBean) {
        // Unlike the goods list adapter, no placeholder drawable is passed for the logo.
        WelreVioImageLoader.getInstance().loadImage(productShopBean.getLogo(), ivStorePic);
        tvStoreName.setText(productShopBean.getStoreName());
        // The score goes through Integer.valueOf into the %s slot, so a score of 95 shows as
        // 综合体验：95; if getScore returns a String, a non-integer value such as "4.5" makes valueOf
        // throw NumberFormatException.
        tvStoreScore.setText(String.format("综合体验：%s", Integer.valueOf(productShopBean.getScore())));
        tvShopInfo.setText(productShopBean.getInfo());
        tvStoreDes.setText(productShopBean.getStoreDescribe());
        // Only toType 2 counts as a company shop; any other value, including 0, falls to the
        // personal-shop branch.
        if(productShopBean.getToType() == 2){
            //企业店
            tvShopType.setText("企业店");
            lnBusinessInfo.setVisibility(View.VISIBLE);

            // Every company field uses the same pattern: a bold label, then the value in
            // color_333333. StringUtils.isEmpty is true for null or zero length, and then an empty
            // string is appended instead. A missing company name therefore still shows the bare
            // label "公司名称：".
            if(StringUtils.isEmpty(productShopBean.getCompanyName())){
                tvCompanyName.setText(new SpanUtils()
                        .append("公司名称：").setBold()
                        .append("").setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }else{
                tvCompanyName.setText(new SpanUtils()
                        .append("公司名称：").setBold()
                        .append(productShopBean.getCompanyName()).setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }
            // Label covers both the unified social credit code and the older business-licence
            // registration number, filled from getCode.
            if(StringUtils.isEmpty(productShopBean.getCode())){
                tvCompanyCode.setText(new SpanUtils()
                        .append("统一社会信用代码/营业执照注册号：").setBold()
                        .append("").setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }else{
                tvCompanyCode.setText(new SpanUtils()
                        .append("统一社会信用代码/营业执照注册号：").setBold()
                        .append(productShopBean.getCode()).setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }
            if(StringUtils.isEmpty(productShopBean.getAddress())){
                tvRegisterAddress.setText(new SpanUtils()
                        .append("注册地址：").setBold()
                        .append("").setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }else{
                tvRegisterAddress.setText(new SpanUtils()
                        .append("注册地址：").setBold()
                        .append(productShopBean.getAddress()).setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }
            if(StringUtils.isEmpty(productShopBean.getLegalRepresentative())){
                tvLegalPerson.setText(new SpanUtils()
                        .append("法定代表人：").setBold()
                        .append("").setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }else{
                tvLegalPerson.setText(new SpanUtils()
                        .append("法定代表人：").setBold()
                        .append(productShopBean.getLegalRepresentative()).setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }
            if(StringUtils.isEmpty(productShopBean.getScopeOfBusiness())){
                tvOperateRange.setText(new SpanUtils()
                        .append("经营范围：").setBold()
                        .append("").setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }else{
                tvOperateRange.setText(new SpanUtils()
                        .append("经营范围：").setBold()
                        .append(productShopBean.getScopeOfBusiness()).setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }
            // The end of the operating period is shown as the raw string from the bean, with no
            // date parsing or formatting.
            if(StringUtils.isEmpty(productShopBean.getOperatingEndTime())){
                tvOperateDeadline.setText(new SpanUtils()
                        .append("经营期限至：").setBold()
                        .append("").setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }else{
                tvOperateDeadline.setText(new SpanUtils()
                        .append("经营期限至：").setBold()
                        .append(productShopBean.getOperatingEndTime()).setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                        .create());
            }
        }else{
            //个人店
            tvShopType.setText("个人/个体店");
            // GONE rather than INVISIBLE, so the hidden block takes no layout space; its text
            // views keep whatever an earlier setData call put in them.
            lnBusinessInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
