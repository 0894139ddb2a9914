/*
 * Builds query strings for H5 pages: the common parameters for the current customer and app
 * version, and the rewriting of a page url into a share url with share agent and store ids.
 */
package app.zalletix.model.modelWork.H5;

import app.zalletix.core.Constants;

public class H5UrlCommonParams {
    /**
     * 公共参数：easyAgentId、app、appType类型：安卓、appVersion App版本号
     */
    public static String getCommonParam() {
        // Starts with "&", so callers append it to a url that already has a query.
        String params = "&easyAgentId=" + Constants.getCustomerId() + "&app=1&appType=android&appVersion="
                + Constants.getRawAppVersion();
        return params;
    }

    /**
     * 拼接分享用的参数shareAgentId和storeId
     */
    public static String withCustomerShareCommonParams(String url) {
        if (url.contains("&app=1")) {
            url = url.replace("&app=1", "");
        } else if (url.contains("app=1&")) {
            url = url.replace("app=1&", "");
        }


        // For example "page?easyAgentId=7&app=1" loses "&app=1", then becomes
        // "page?shareAgentId=7"; downShare urls keep easyAgentId.
        if (url.contains("easyAgentId") && !url.contains("downShare")) {
            url = url.replace("easyAgentId", "shareAgentId");
        }

        if (!url.contains("shareAgentId=")) {

            // 向好友推荐下载广告页的验证
            boolean isDownShareRecommendGuide = url.contains("downShare?") && url.contains("guideId=");
            // 向好友推荐APP首页的验证
            boolean isHomeRecommend = url.contains("home?") && url.contains("fromType=5") && url.contains("guideId=");

            if (!isDownShareRecommendGuide && !isHomeRecommend) {
                // 含有guideId的推荐页不拼接shareAgentId
                url += "&shareAgentId=" + Constants.getCustomerId();
            }
        }

        if (!url.contains("storeId=")) {
            // Requires Constants.cust to be set; the store id is appended only when the url has
            // none.
            url += "&storeId=" + Constants.cust.getStoreId();
        }
        // 去掉值为空的shareAgentId
        if (url.contains("&shareAgentId=&")) {
            url = url.replace("&shareAgentId=&", "&");
        }
        return url;
    }

}
