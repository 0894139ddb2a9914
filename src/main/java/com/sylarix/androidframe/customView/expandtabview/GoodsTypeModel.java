/*
 * Holds a first-level goods category parsed by Gson: its id, name and second-level categories.
 * Both classes are Serializable, so they can travel in an Intent or Bundle.
 */
package com.sylarix.androidframe.customView.expandtabview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 商品一级分类（由分类接口的 JSON 解析而来），带二级分类列表。
 */
public class GoodsTypeModel implements Serializable {

    private String id;
    private String name;
    /**
     * Gson fills this list from either key; it stays null when the JSON has neither.
     */
    @SerializedName(value = "twoTypes", alternate = {"subGoodsTypes"})
    private List<SubGoodsTypeModel> subGoodsTypes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubGoodsTypeModel> getSubGoodsTypes() {
        return subGoodsTypes;
    }

    /**
     * 商品二级分类
     */
    public static class SubGoodsTypeModel implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
