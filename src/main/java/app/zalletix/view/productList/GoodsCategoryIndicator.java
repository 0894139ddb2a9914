/*
 * Drives a three-tab selector built from caller-supplied label, underline and container views,
 * whose tabs read "分类", "品牌" and "商家". The constructor measures each label at its natural size and
 * sizes its underline to match. It then registers this object as click listener on all nine views
 * and selects the "分类" tab. A click on a recognized label or container restyles all three tabs
 * through setViewColor and then passes the chosen label to the TopIndicatorListener.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.module.common.Debug;

/**
 * 商品分类类型选择
 */
public class GoodsCategoryIndicator implements View.OnClickListener {

    /**
     * Used only to resolve color resources in setColors.
     */
    private Context context;
    /**
     * Dereferenced on every tab click with no null check, so setTopIndicatorListener must run
     * before the user can click a tab.
     */
    private TopIndicatorListener listener;
    private TextView typeTv,brandTv, supplierTv;
    private View typeIndicator,brandIndicator, supplierIndicator, categoryIndicatorRl, brandIndicatorRl, supplierIndicatorRl;
    

    public GoodsCategoryIndicator(Context context, TextView typeTv, View typeIndicator,TextView brandTv,View brandIndicator,View categoryIndicatorRl,View brandIndicatorRl,
                                  View supplierIndicatorRl, TextView supplierTv, View supplierIndicator) {
        this.context = context;
        this.typeTv = typeTv;
        this.typeIndicator = typeIndicator;
        this.brandTv = brandTv;
        this.brandIndicator = brandIndicator;
        this.categoryIndicatorRl = categoryIndicatorRl;
        this.brandIndicatorRl = brandIndicatorRl;
        this.supplierIndicatorRl = supplierIndicatorRl;
        this.supplierTv = supplierTv;
        this.supplierIndicator = supplierIndicator;
        // UNSPECIFIED with size 0 lets each label report its full text width regardless of its
        // parent, and works before layout, when getWidth would still return 0.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        typeTv.measure(w, h);
        int typeTvWidth = typeTv.getMeasuredWidth();
        brandTv.measure(w, h);
        int brandTvWidth = brandTv.getMeasuredWidth();
        supplierTv.measure(w, h);
        int supplierTvWidth = supplierTv.getMeasuredWidth();
        Debug.d("GoodsCategoryIndicator", "GoodsCategoryIndicator 2="+typeTvWidth+";"+brandTvWidth+";"+supplierTvWidth);
        // Each underline becomes exactly as wide as its label's text, e.g. a label measured at 120
        // px gets a 120 px wide underline.
        setParmas(typeIndicator, typeTvWidth);
        setParmas(brandIndicator, brandTvWidth);
        setParmas(supplierIndicator, supplierTvWidth);
        // Runs after the underline sizing; it attaches the click listeners and applies the initial
        // "分类" selection.
        initViewDecorate();
    }


    private void initViewDecorate() {
        typeTv.setOnClickListener(this);
        typeIndicator.setOnClickListener(this);
        brandTv.setOnClickListener(this);
        brandIndicator.setOnClickListener(this);
        categoryIndicatorRl.setOnClickListener(this);
        brandIndicatorRl.setOnClickListener(this);
        supplierIndicatorRl.setOnClickListener(this);
        supplierTv.setOnClickListener(this);
        supplierIndicator.setOnClickListener(this);
        // Starting state: first tab highlighted, the other two dimmed with their underlines
        // hidden.
        setViewColor("分类");
    }

    /**
     * Highlights one tab and resets the other two, rewriting all three label texts each time. Any
     * flag other than "分类" or "品牌" takes the last branch and is written into supplierTv, which is
     * how startSupplier's "商家" selects the third tab.
     */
    private void setViewColor(String flag) {
        Debug.d("GoodsCategoryIndicator", "GoodsCategoryIndicator 1="+typeTv.getWidth()+";="+brandTv.getWidth()+";="+supplierTv.getWidth());
        if ("分类".equals(flag)){
            typeTv.setTextColor(setColors(R.color.main_color));
            typeTv.setText(flag);
            typeIndicator.setVisibility(View.VISIBLE);
            brandTv.setTextColor(setColors(R.color.dark_text_color));
            brandTv.setText("品牌");
            // INVISIBLE, unlike GONE, keeps the underline's layout space while hiding it.
            brandIndicator.setVisibility(View.INVISIBLE);
            supplierTv.setTextColor(setColors(R.color.dark_text_color));
            supplierTv.setText("商家");
            supplierIndicator.setVisibility(View.INVISIBLE);
        }else if ("品牌".equals(flag)){
            brandTv.setTextColor(setColors(R.color.main_color));
            brandTv.setText(flag);
            brandIndicator.setVisibility(View.VISIBLE);
            typeTv.setTextColor(setColors(R.color.dark_text_color));
            typeTv.setText("分类");
            typeIndicator.setVisibility(View.INVISIBLE);
            supplierTv.setTextColor(setColors(R.color.dark_text_color));
            supplierTv.setText("商家");
            supplierIndicator.setVisibility(View.INVISIBLE);
        }else{
            supplierTv.setTextColor(setColors(R.color.main_color));
            supplierTv.setText(flag);
            supplierIndicator.setVisibility(View.VISIBLE);
            typeTv.setTextColor(setColors(R.color.dark_text_color));
            typeTv.setText("分类");
            typeIndicator.setVisibility(View.INVISIBLE);
            brandTv.setTextColor(setColors(R.color.dark_text_color));
            brandTv.setText("品牌");
            brandIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The view must already carry layout params, since getLayoutParams is used without a null
     * check; LayoutParams sizes are in pixels, so the underline is 4 px tall.
     */
    private void setParmas(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = 4;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Resolves a color resource id to an ARGB int through the stored context.
     */
    private int setColors(int res) {
        return context.getResources().getColor(res);
    }

    @Override
    public void onClick(View view) {
        // Both the container and the label of a tab lead to the same start method; any id not
        // listed reaches default and does nothing.
        switch (view.getId()) {
            case R.id.fragment_goods_new_type_rl:
                startType();
                break;
            case R.id.fragment_goods_new_type_Tv:
                startType();
                break;
            default:
                break;
            case R.id.fragment_goods_new_brand_rl:
                startBrand();
                break;

            case R.id.fragment_goods_new_brand_Tv:
                startBrand();
                break;
            case R.id.fragment_goods_supplier_rl:
                startSupplier();
                break;
            case R.id.fragment_goods_supplier_Tv:
                startSupplier();
                break;
        }
    }

    /**
     * Restyles first, then notifies, so the listener runs with the tabs already updated.
     */
    private void startType() {
        setViewColor("分类");
        listener.typeTopListener("分类");
    }

    private void startBrand() {
        setViewColor("品牌");
        listener.typeTopListener("品牌");
    }

    private void startSupplier() {
        setViewColor("商家");
        listener.typeTopListener("商家");
    }

    public void setTopIndicatorListener(TopIndicatorListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the selected tab's label text: "分类", "品牌" or "商家".
     */
    public interface TopIndicatorListener {
        void typeTopListener(String flag);

    }
}
