/*
 * Stores the direct-mail and bonded icon settings as JSON in preferences under "EXTRA_GOODS_TAG"
 * and reads them back for views. setGoodsTag writes the entry, and every getter reads and parses
 * it again on each call, so nothing is held in memory and a new setGoodsTag shows at the next
 * call. When no tag is stored or an icon is switched off, the getters return "" or leave the
 * layout params as they are.
 */
package app.zalletix.model.modelWork.productList;

import android.content.Context;
import android.view.ViewGroup;

import app.zalletix.model.javabean.productList.GoodsTagBean;

import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;

/**
 * 直邮、保税图标信息
 */
public class GoodsTagModelWork {

    /**
     * Used for preference access and passed to GoodsTagBean to work out icon sizes.
     */
    private Context context;

    public GoodsTagModelWork(Context context) {
        this.context = context;
    }

    private GoodsTagBean getGoodsTag() {
        String json = PreferencesUtils.getStringValue(context, "EXTRA_GOODS_TAG");
        // Returns null when nothing is stored, and each caller checks for that.
        return !StringUtils.isEmpty(json) ? JsonAnalysis.getInstance().fromJson(json, GoodsTagBean.class) : null;
    }


    public void setGoodsTag(String json) {
        // An empty input returns early and keeps the previously stored tag.
        if (StringUtils.isEmpty(json)) {
            return;
        }
        GoodsTagBean info = JsonAnalysis.getInstance().fromJson(json, GoodsTagBean.class);
        // Storing the re-serialised bean keeps only what GoodsTagBean holds; if parsing gives
        // null, "" is stored, which getGoodsTag reads as no tag.
        String str = info != null ? JsonAnalysis.getInstance().toJson(info) : "";
        PreferencesUtils.putStringPreferences(context, "EXTRA_GOODS_TAG", str);
    }


    /**
     * 直邮图标url
     */
    public String getDirectMailIconUrl() {
        GoodsTagBean goodsTagBean = getGoodsTag();
        // Returns "" when there is no tag or the direct-mail flag is off, so callers can treat
        // empty as no icon.
        return goodsTagBean != null && goodsTagBean.isShowDirectMailIcon() ? goodsTagBean.getDirectMailIconUrl() : "";
    }


    /**
     * 保税图标url
     */
    public String getBondedIconUrl() {
        GoodsTagBean goodsTagBean = getGoodsTag();
        return goodsTagBean != null && goodsTagBean.isShowBondedIcon() ? goodsTagBean.getBondedIconUrl() : "";
    }

   /**
    * svip图标url
    */
    public String getSvipURL(){
        GoodsTagBean goodsTagBean = getGoodsTag();
        // The svip URL depends on isShowBondedIcon, so with the bonded icon switched off the fixed
        // URL below is returned.
        String svipUrl = goodsTagBean != null && goodsTagBean.isShowBondedIcon() ? goodsTagBean.getSvipUrl() : "";
        if(StringUtils.isEmpty(svipUrl)){
            // Fallback used whenever the stored svip URL is empty or gated off.
            return "https://images.shop.example/icon_vip.png";
        }
        return svipUrl;
    }
    /**
     * 设置直邮图标宽高
     */
    public void getDirectMailIconLayoutParams(ViewGroup.LayoutParams params) {
        GoodsTagBean goodsTagBean = getGoodsTag();
        // params is changed in place; if there is no tag or the icon is off, its width and height
        // stay as they were.
        if (goodsTagBean != null && goodsTagBean.isShowDirectMailIcon()) {
            params.width = goodsTagBean.getDirectMailIconWidth(context);
            params.height = goodsTagBean.getDirectMailIconHeight(context);
        }

    }

    /**
     * 设置保税图标宽高
     */
    public void getBondedIconLayoutParams(ViewGroup.LayoutParams params) {
        GoodsTagBean goodsTagBean = getGoodsTag();
        // Same in-place rule as above, keyed on the bonded flag.
        if (goodsTagBean != null && goodsTagBean.isShowBondedIcon()) {
            params.width = goodsTagBean.getBondedIconWidth(context);
            params.height = goodsTagBean.getBondedIconHeight(context);
        }
    }
}
