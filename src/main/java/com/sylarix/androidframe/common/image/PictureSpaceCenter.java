/*
 * Static helpers that turn an image URL into a resized-thumbnail URL by appending size parameters.
 * The three-argument getHandledUrl snaps one requested size to a fixed bucket and uses it for both
 * sides. The five-argument form keeps width and height as given. Both can convert dp to pixels
 * first, then choose the suffix by looking at the URL text. No state is kept between calls.
 */
package com.sylarix.androidframe.common.image;

import android.content.Context;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

public class PictureSpaceCenter {

    /**
     * 按图片大小取缩略图尺寸(isDp为false时单位:PX)
     */
    private static String getHandledUrl(Context mContext, String url, int picSize, boolean isDp) {
        // A null URL yields an empty string before any size work is done.
        if (url == null) {
            return "";
        }

        if (isDp) {
            // The scale uses integer math and halves the pixel factor: with a factor of 3, picSize
            // 300 becomes 300*3/2 = 450.
            picSize = picSize * DimensUtil.dpToPixels(mContext, 1f) / 2;// 高清大图
        }

        int usePicSize = 200;// 默认图片大小

        // 按尺寸区间取缩略图大小
        if (picSize >= 2000) {
            usePicSize = 1600;
        } else if (picSize < 2000 && picSize >= 960) {
            usePicSize = 1400;
        } else if (picSize < 960 && picSize >= 720) {
            usePicSize = 720;
        } else if (picSize < 720 && picSize >= 600) {
            usePicSize = 600;
        } else if (picSize < 600 && picSize >= 400) {
            usePicSize = 400;
        } else if (picSize < 400 && picSize >= 200) {
            usePicSize = 200;
        } else {
            usePicSize = 100;
        }

        // A ".alimmdn.com" URL gets "@400w_400h.png"-style text appended, using the bucket for
        // both sides.
        if (url.contains(".alimmdn.com")) {// 阿里云
            url = url + "@" + usePicSize + "w_" + usePicSize + "h.png";
            Debug.d("Url:" + url);
        } else if (!url.contains("imageView2")) {// 七牛
            url = url + "?imageView2/2/w/" + usePicSize + "/h/" + usePicSize;
            Debug.d("Url:" + url);
        } else {
            Debug.d("Url:" + url);
        }

        return url;
    }

    /**
     * Public entry point that always treats picSize as dp.
     */
    public static String getHandledUrl(Context mContext, String url, int picSize) {
        return getHandledUrl(mContext, url, picSize, true);
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // 以下getHandledUrlWithDefault、isDefaultImage、optimizeOldImage建议不要再用了

    /**
     * 获取具体处理后的有效http url地址
     */
    @Deprecated
    private static String getHandledUrlWithDefault(String url, int scaleWidth, int scaleHeight) {
        // An empty URL, or one of the listed logo images, is returned as is.
        if (StringUtils.isEmpty(url) || isDefaultImage(url)) {
            return url;
        }

        if (url.contains("alimmdn.com")) {
            // The "@" check stops a second size suffix from being added.
            if (!url.contains("@")) {
                url = url.trim() + "@" + scaleWidth + "w_" + scaleHeight + "h.png";
            }

        } else {
            // Other hosts are rewritten with a fixed "q90" action.
            url = optimizeOldImage(url, scaleWidth, scaleHeight, "q90");
        }
        return url;
    }

    /**
     * 是否地址为默认无效图片资源
     */
    @Deprecated
    private static boolean isDefaultImage(final String url) {
        boolean isDetailImage = url.contains("resources/images/logo_144_android.png") || url.contains("resources/images/logo_144.png") || url.contains("resources/images/logoGuide_144.png")
                || url.contains("resources/images/mylogo.png") || url.contains("wxpubliccode.jpg");
        return isDetailImage;
    }

    @Deprecated
    private static String optimizeOldImage(String url, int scaleWidth, int scaleHeight, String action) {
        // Text after the first ".png" or ".jpg" is dropped, and the size goes after the suffix:
        // "a/b.png" with 100, 100 becomes "a/b.png_100x100q90.jpg". A URL with neither extension
        // gets ".jpg_" added.
        String suffix = ".jpg_";
        boolean isPng = false;
        if (url.contains(".png")) {
            String[] temp = url.split(".png");
            if (temp.length > 0) {
                suffix = ".png_";
                isPng = true;
                url = temp[0];
            }
        } else if (url.contains(".jpg")) {
            String[] temp = url.split(".jpg");

            if (temp.length > 0) {
                url = temp[0];
            }
        }

        if (isPng) {
            url = url + suffix + scaleWidth + "x" + scaleHeight + action + ".jpg";
        } else {
            url = url + "" + suffix + scaleWidth + "x" + scaleHeight + action + ".jpg";
        }
        return url;
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // 以上getHandledUrlWithDefault、isDefaultImage、optimizeOldImage建议不要再用了

    // /////////////////////////////////////////////////////////////////////////////////////
    // 建议使用接口，具体查看缩略图处理
    // //////////////////////////////////////////////////////////////////////////////////////

    public static String getHandledUrl(Context mContext, String url, int scaleWidth, int scaleHeight, boolean isDp) {
        if (url == null) {
            return "";
        }
        if (isDp) {
            // Each side is scaled on its own: 100x50 dp with a factor of 3 gives 150x75.
            scaleWidth = scaleWidth * DimensUtil.dpToPixels(mContext, 1f) / 2;
            scaleHeight = scaleHeight * DimensUtil.dpToPixels(mContext, 1f) / 2;
        }

        // No bucketing is done here, so the computed width and height are appended exactly.
        if (url.contains(".alimmdn.com")) {// 阿里云
            url = url + "@" + scaleWidth + "w_" + scaleHeight + "h.png";
            Debug.d("Url:" + url);
        } else if (!url.contains("imageView2")) {// 七牛
            url = url + "?imageView2/2/w/" + scaleWidth + "/h/" + scaleHeight;
            Debug.d("Url:" + url);
        } else {
            Debug.d("Url:" + url);
        }

        return url;
    }

}
