/*
 * Builds the view for a configured banner module. It parses the module's data list into
 * BannerAdBean items and picks a layout from the module style number. Styles 0 to 8 delegate to
 * BannerFactory or BannerView with the module height and, for some styles, its width. Any other
 * style gets an inflated placeholder. The context must be an Activity for the carousel styles and
 * for the placeholder, since both cast it.
 */
package app.zalletix.presenter.customizedView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.zalletix.R;
import app.zalletix.model.javabean.customizedView.CustomModularBean;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.customizedView.BannerView;
import app.zalletix.view.homepage.customadapter.adapter.viewholder.UnknowTypeHolder;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.utils.json.JsonAnalysis;

import java.util.List;

/**
 * 描述：创建banner 等模块视图
 */

public class CustomViewFactory {



    /**
     * 创建banner模块
     */

    public static View createBannerView(Context context, CustomModularBean modularBean) {
        // The list is parsed once up front, so every style below uses the same ad list.
        List<BannerAdBean> adBeens = JsonAnalysis.getInstance().listFromJson(modularBean.getModularDataList(), BannerAdBean.class);

        switch (modularBean.getModularStyle()) {
            // 单张图片样式
            case 0:
                // Needs at least one ad; an empty list falls back to the placeholder view.
                if (adBeens.isEmpty()) {
                    return unKnowModularView(context);
                }
                // Only the first ad is shown, so a list of three ads still yields one image.
                return BannerFactory.getInstance(context).singleBannerView(context, modularBean.getModularHeight(), adBeens.get(0));
            // 轮播图广告
            case 1:
            // Styles 1 to 3 share one carousel view, which receives the style number to tell them
            // apart.
            case 2:
            case 3:
                BannerView rotatedImages = new BannerView(context);
                rotatedImages.setBannerData((Activity) context, modularBean.getModularStyle(), adBeens, modularBean.getModularHeight());
                return rotatedImages;
            // 多图显示，可横向滚动
            case 4:
                // Width arrives as a string and is parsed to an int here; styles 6 and 7 do the
                // same.
                return BannerFactory.getInstance(context).moreAdRecycle(context, modularBean.getModularHeight(), BaseParser.parseInt(modularBean.getModularWidth()), adBeens);
            // 3张图片形式轮询效果
            case 5:
                return BannerFactory.getInstance(context).moreBannerView(context, modularBean.getModularHeight(), adBeens, modularBean.getModularStyle());
            // 3张图自动滚动样式
            case 6:
                return BannerFactory.autoRunBannerView(context, BaseParser.parseInt(modularBean.getModularWidth()), modularBean.getModularHeight(), adBeens, modularBean.getModularStyle());
            // 一上一下
            case 7:
                return BannerFactory.getInstance(context).topAndBottomBanner(context, BaseParser.parseInt(modularBean.getModularWidth()), modularBean.getModularHeight(), adBeens);

            // 一左一右
            case 8:
                return BannerFactory.leftAndRightBanner(context, modularBean.getModularHeight(), adBeens);
            // Any style outside 0 to 8, such as 9 or -1, gets the placeholder view.
            default:
                return unKnowModularView(context);
        }
    }

    /**
     * 暂不识别模块
     */

    static View unKnowModularView(Context context) {
        View unknowView = LayoutInflater.from(context).inflate(R.layout.item_modular_unknow, null);
        return new UnknowTypeHolder(unknowView, (Activity) context).getItemView();
    }

}
