/*
 * Reads a brand page's fields out of a BaseAnalysis result in its constructor, then exposes them
 * through getters. Scalar fields, the product and article lists, and an optional store array are
 * read in one try block. If a read throws, the fields already assigned keep their parsed values
 * and the rest keep their defaults. Those defaults are zero, empty strings and empty lists.
 */
package app.zalletix.model.jsonanalyis.product;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.homepage.ArticleInfoBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 品牌详情解析类
 */
public class BrandDetailsAnalysis {

    private int productCount = 0;// 商品数量

    private int articleCount = 0;// 百科数量

    private int storeTotal = 0; // 门店数量

    private int cartProCount = 0;// 购物车数量

    private String tmallShopName = "";// 品牌名字

    private String tmallShopSignature = "";// 品牌介绍

    private String tmallShopLogo = "";// 品牌logo

    private String tmallShopBgimage = "";// 品牌背景

    private String logoLink = "";// 点击logo跳转的所需连接


    private List<GoodsBean> products = new ArrayList<GoodsBean>();// 商品信息

    private List<ArticleInfoBean> articles = new ArrayList<ArticleInfoBean>();// 百科信息

    private List<SubbranchInfoBean> shops = new ArrayList<SubbranchInfoBean>();// 门店信息


    /**
     * A single catch covers every step, so one failing key stops all reads after it without
     * reporting the failure to the caller.
     */
    public BrandDetailsAnalysis(BaseAnalysis bean) {
        try {
            tmallShopName = bean.getStringFromResult("tmallShopName");
            tmallShopSignature = bean.getStringFromResult("tmallShopSignature");
            tmallShopLogo = bean.getStringFromResult("tmallShopLogo");
            tmallShopBgimage = bean.getStringFromResult("tmallShopBgimage");
            // The count comes from "localItemCount", not from the size of the parsed product list,
            // so the two can differ.
            productCount = bean.getIntFromResult("localItemCount");
            articleCount = bean.getIntFromResult("itemWikipediaCount");
            storeTotal = bean.getIntFromResult("storeTotal");
            // Never read from the result, so getCartProCount always returns 0.
            cartProCount = 0;
            logoLink = bean.getStringFromResult("tmallShopLogoLink");
            // The parsed list replaces the empty default.
            products = JsonAnalysis.getInstance().listFromJson(bean.getStringFromResult("localItemList"), GoodsBean.class);
            articles = JsonAnalysis.getInstance().listFromJson(bean.getStringFromResult("itemWikipediaList"), ArticleInfoBean.class);
            // The store string is checked before parsing. A missing or empty value leaves shops as
            // an empty list, and text that is not a JSON array throws a JSONException, which is
            // caught.
            if (!StringUtils.isEmpty(bean.getStringFromResult("store"))) {
                JSONArray array = new JSONArray(bean.getStringFromResult("store"));
                // An empty array also leaves the default empty list in place.
                if (array.length() > 0) {
                    // toString re-serializes the parsed array so listFromJson gets array text.
                    shops = JsonAnalysis.getInstance().listFromJson(array.toString(), SubbranchInfoBean.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<GoodsBean> getProducts() {
        return products;
    }

    public List<ArticleInfoBean> getArticles() {
        return articles;
    }

    public List<SubbranchInfoBean> getShops() {
        return shops;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    /**
     * Returns the "storeTotal" value, not shops.size().
     */
    public int getShopCount() {
        return storeTotal;
    }

    public int getCartProCount() {
        return cartProCount;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public String getTmallShopSignature() {
        return tmallShopSignature;
    }

    public String getTmallShopLogo() {
        return tmallShopLogo;
    }

    public String getTmallShopBgimage() {
        return tmallShopBgimage;
    }

    /**
     * Reads from "tmallShopLogoLink", so this name differs from the field it returns.
     */
    public String getTmallShopLogoLink() {
        return logoLink;
    }
}
