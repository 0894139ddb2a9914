/*
 * A FrameLayout panel that shows a product's brand block and supplier block; it stays hidden until
 * setBrandInfo decides what to show. setBrandInfo stores the bean and the store id. It then hides
 * the whole panel when there is no brand (id 0) and no supplier to show, and otherwise hides or
 * fills each block separately. The brand block gets a circular logo, the name and an item count
 * with the number coloured; the supplier block gets a "provided by" line with the name coloured. A
 * tap on the brand block opens the brand area using the stored bean and store id, so setBrandInfo
 * must have run first.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.productDetail.ProDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.SpannableStringUtil;

public class ProDetailBrandInfoUI extends FrameLayout {
    @BindView(R.id.brand_logo_iv)
    ImageView brandLogoIv;
    @BindView(R.id.brand_name_tv)
    TextView brandNameTv;
    @BindView(R.id.brand_pro_count_tv)
    TextView brandProCountTv;
    @BindView(R.id.brand_info_rl)
    RelativeLayout brandInfoRl;
    @BindView(R.id.supplier_icon)
    ImageView supplierIcon;
    @BindView(R.id.product_provide_tv)
    TextView productProvideTv;
    @BindView(R.id.product_supplier_rl)
    RelativeLayout productSupplierRl;
    private ProDetailBean proDetailBean;
    private String storeId;
    private Context context;

    public ProDetailBrandInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailBrandInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailBrandInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_detail_brand_info_view, this);
        ButterKnife.bind(this, this);
        // Starts hidden so that nothing appears before setBrandInfo supplies data.
        setVisibility(GONE);
    }

    @OnClick({R.id.brand_info_rl, R.id.product_supplier_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brand_info_rl:
                // Uses the bean and store id saved by setBrandInfo; the store id is kept as a
                // String and parsed to an int here.
                UIHelper.startBrandPrefecture(context, proDetailBean.getBrandId(), BaseParser.parseInt(storeId), proDetailBean.getBrandName());

                break;
            case R.id.product_supplier_rl:
                break;
            default:
                break;
        }
    }

    public void setBrandInfo(ProDetailBean bean, String storeId) {
        // A null bean only hides the panel; the previously stored bean and store id stay as they
        // were.
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        proDetailBean = bean;
        this.storeId = storeId;
        setVisibility(VISIBLE);
        //品牌没有 && 供应商不显示
        if (bean.getBrandId() == 0 && (bean.getIsShowSupplierZone() == 0 || (BaseParser.parseInt(0,
                bean.getSupplierId()) == 0))) {
            setVisibility(GONE);
        } else {
            //品牌没有，隐藏品牌相关内容
            if (bean.getBrandId() == 0) {
                brandInfoRl.setVisibility(GONE);
            } else {
                showBrandInfo(bean);
            }
            if (bean.getIsShowSupplierZone() == 0 || (BaseParser.parseInt(0, bean.getSupplierId()) == 0)) {
                productSupplierRl.setVisibility(GONE);
            } else {
                showSuppierInfo(bean);
            }
        }
    }

    private void showBrandInfo(ProDetailBean bean) {
        brandNameTv.setText(bean.getBrandName());
        WelreVioImageLoader.getInstance().loadCircleImage(bean.getBrandLogo(), brandLogoIv);
        // Example: 12 items gives "共有商品12件". The number is found at index 4 and ends at 6, and
        // only that range is coloured with main_color.
        String proCount = String.format("共有商品%s件", bean.getBrandItemNum());
        int startIndex = proCount.indexOf(String.valueOf(bean.getBrandItemNum()));
        // If the number is not found, the count text is left unchanged.
        if (startIndex != -1) {
            int endIndex = startIndex + String.valueOf(bean.getBrandItemNum()).length();
            SpannableStringBuilder builder = SpannableStringUtil.getColoredText(proCount, getResources()
                    .getColor(R.color.main_color), startIndex, endIndex);
            brandProCountTv.setText(builder);
        }
    }

    private void showSuppierInfo(ProDetailBean bean) {
        productSupplierRl.setVisibility(VISIBLE);
        // Appending an empty string makes a String from whatever getSupplierName returns.
        String suppierName = bean.getSupplierName() + "";
        String suppierProvide = String.format("商品由%s提供", suppierName);

        // Example: the name "ABC" gives "商品由ABC提供", with start 3 and end 6, and that range is
        // coloured with dark_text_color.
        int startIndex = suppierProvide.indexOf(String.valueOf(suppierName));
        if (startIndex != -1) {
            int endIndex = startIndex + String.valueOf(suppierName).length();
            SpannableStringBuilder builder = SpannableStringUtil.getColoredText(suppierProvide, getResources()
                    .getColor(R.color.dark_text_color), startIndex, endIndex);
            productProvideTv.setText(builder);
        }
    }
}
