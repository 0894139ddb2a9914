/*
 * Supplies ordered arrays of share platforms for different share screens. Most builders list a
 * fixed set and pass it through removeWithConfig, which drops platforms whose apps the config
 * reports as missing and always drops WECHAT_MULTI. The deprecated and config-free builders return
 * their raw arrays, and the Opt variants filter those same arrays. Every builder returns a newly
 * created array, so callers may modify the result.
 */
package welrevio.umengcenter.share;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlatformsCollection {

	/**
	 * With six entries, a config with neither QQ nor Weibo reduces this to WEIXIN, WEIXIN_CIRCLE
	 * and COPY_URL.
	 */
	public static Platform[] getMainDefault(SocialShareConfig config) {
		Platform[] array = { Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.COPY_URL };
		return removeWithConfig(array, config);
	}

	public static Platform[] getAllDefault(SocialShareConfig config) {
		Platform[] array = { Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.QRCODE, Platform.SMS, Platform.COPY_URL };
		return removeWithConfig(array, config);
	}

	/**
	 * Holds the same entries as getAllDefault except WEIXIN_CIRCLE.
	 */
	public static Platform[] getGroupOnDetail(SocialShareConfig config) {
		Platform[] array = { Platform.WEIXIN, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.QRCODE, Platform.SMS, Platform.COPY_URL };
		return removeWithConfig(array, config);
	}

	/**
	 * Returned unfiltered, with the same seven entries as getPlatformsWithNoMiniProgramQrPoster.
	 */
	public static Platform[] getSellerGuiderRecruit() {
		Platform[] array = {Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.SMS, Platform.COPY_URL };
		return array;
	}

    /**
     * Holds the same six entries as the config overload, but with no filtering.
     */
    @Deprecated
    public static Platform[] getMainDefault() {
        Platform[] array = { Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.COPY_URL };
        return array;
    }

    /**
     *根据是否安装了相关应用删除不必要的分享平台
     */
    public static Platform[] getMainDefaultOpt(SocialShareConfig config) {
        // Produces the same result as getMainDefault(config), since both filter the same six-entry
        // list.
        return removeWithConfig(getMainDefault(),config);
    }

    /**
     * 根据是否安装了相关应用删除不必要的分享平台
     */
    private static Platform[] removeWithConfig(Platform[] array, SocialShareConfig config) {
        // The entries are copied into a mutable list so they can be removed; the input array is
        // left as it was. config must be non-null, because its flags are read directly.
        List<Platform> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        // QZONE depends on the same flag as QQ, so both go together.
        if (!config.isHasQQ()) {
            ListUtils.removeIfExist(list, Platform.QQ);
            ListUtils.removeIfExist(list,Platform.QZONE);
        }
        // WECHAT_MULTI is removed even when WeChat is installed, so no filtered builder ever
        // returns it.
        ListUtils.removeIfExist(list, Platform.WECHAT_MULTI);
        // Without WeChat the mini-program entry is removed as well, so a list that starts with
        // WECHAT_MINIPROGRAM loses that first entry.
        if (!config.isHasWeChat()) {
            ListUtils.removeIfExist(list, Platform.WEIXIN);
            ListUtils.removeIfExist(list, Platform.WEIXIN_CIRCLE);
            ListUtils.removeIfExist(list, Platform.WECHAT_MINIPROGRAM);
        }
        if (!config.isHasSinaWeibo()) {
            ListUtils.removeIfExist(list, Platform.SINA);
        }
        // Entries are copied back in list order, so the surviving platforms keep their original
        // relative order. If every entry is removed, the result is an empty array.
        Platform[] result = new Platform[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * 砍价默认配置
     */
    public static Platform[] getBargainDefault() {
        // Holds the same eight entries as getAllDefault, but returned unfiltered.
        Platform[] array = { Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.QRCODE, Platform.SMS, Platform.COPY_URL };
        return array;
    }

	/**
     * 导购默认分享方式
     *
     * <pre>
     * 微信 ,朋友圈 ,QQ好友 ,QQ空间 ,二维码 ,短信 ,复制
     * </pre>
     */
	@Deprecated
	public static Platform[] getGuiderDefault() {
		Platform[] array = { Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.QRCODE, Platform.SMS, Platform.COPY_URL };
		return array;
	}

	/**
	 * 根据是否安装了相关应用删除不必要的分享平台
	 */
	public static Platform[] getGuiderDefaultOpt(SocialShareConfig config) {
		// getGuiderDefault has no SINA entry, so the Weibo flag has no effect on this result.
		return removeWithConfig(getGuiderDefault(), config);
	}

	/**
	 * 导购商品分享（多二维码海报）
	 * <pre>
	 * 海报, 微信 ,朋友圈 ,QQ好友 ,QQ空间, 微博, 多图微信, 短信 ,复制
 	 * </pre>
	 */
	@Deprecated
	public static Platform[] getGuiderProductMulti() {
		Platform[] array = { Platform.QR_POSTER, Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.WECHAT_MULTI, Platform.SMS, Platform.COPY_URL };
		return array;
	}

	/**
	 * 根据是否安装了相关应用删除不必要的分享平台
	 */
	public static Platform[] getGuiderProductMultiOpt(SocialShareConfig config) {
		// Filtering always strips WECHAT_MULTI, so at most eight of these nine entries come back.
		return removeWithConfig(getGuiderProductMulti(), config);
	}
	/**
	 * <pre>
	 * 导购默认分享方式，去掉二维码
	 * <br/>
	 * 微信 ,朋友圈 ,QQ好友 ,QQ空间 ,短信 ,复制
	 * </pre>
	 */
	@Deprecated
	public static Platform[] getGuiderWithoutQRCode() {
		Platform[] array = { Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SMS, Platform.COPY_URL };
		return array;
	}


	/**
	 * 根据是否安装了相关应用删除不必要的分享平台
	 */
	public static Platform[] getGuiderWithoutQRCodeOpt(SocialShareConfig config) {
		return removeWithConfig(getGuiderWithoutQRCode(), config);
	}


	/**
	 * <pre>
	 * 导购通用分享方式
	 * <br/>
	 * 微信 ,朋友圈 ,QQ好友 ,QQ空间 ,复制
	 * </pre>
	 */
	@Deprecated
	public static Platform[] getGuiderCommon() {
		Platform[] array = { Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.COPY_URL };
		return array;
	}

	/**
	 * 根据是否安装了相关应用删除不必要的分享平台
	 */
	public static Platform[] getGuiderCommonOpt(SocialShareConfig config) {
		return removeWithConfig(getGuiderCommon(), config);
	}


	/**
	 * <pre>
	 * 微信 ,朋友圈
	 * </pre>
	 */
	@Deprecated
	public static Platform[] getFocusWeChat() {
		Platform[] array = { Platform.WEIXIN, Platform.WEIXIN_CIRCLE };
		return array;
	}

	/**
	 * 根据是否安装了相关应用删除不必要的分享平台
	 */
	public static Platform[] getFocusWeChatOpt(SocialShareConfig config) {
		// If WeChat is missing, both entries are removed and the result is an empty array.
		return removeWithConfig(getFocusWeChat(), config);
	}

	/**
	 * 导购微店分享<br>
	 *
	 * @param templateId 用来判断是否开启微信小程序分享。不为空则开启
	 * <pre>
	 * 小程序、朋友圈、QQ好友、QQ空间、二维码、短信、复制
	 * 微信 ,朋友圈 ,QQ好友 ,QQ空间 ,二维码 ,短信 ,复制
	 * </pre>
	 */
	@Deprecated
	public static Platform[] getGuiderMicroShop(String templateId) {
		// A non-empty templateId puts WECHAT_MINIPROGRAM in place of WEIXIN at the front;
		// otherwise the guider default list is returned.
		if (!StringUtils.isEmpty(templateId)) {
			Platform[] array = { Platform.WECHAT_MINIPROGRAM, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE,
					Platform.QRCODE, Platform.SMS, Platform.COPY_URL };
			return array;
		} else {
			return getGuiderDefault();
		}
	}


	/**
	 * <pre>
	 * <br/>
	 * 用来判断是否开启微信小程序分享。不为空则开启
	 * </pre>
	 */
	public static Platform[] getGuiderMicroShopOpt(String templateId, SocialShareConfig config) {
		// If the mini-program list is chosen but WeChat is missing, filtering removes both
		// WECHAT_MINIPROGRAM and WEIXIN_CIRCLE.
		return removeWithConfig(getGuiderMicroShop(templateId), config);
	}

	public static Platform[] getGrouponDetailWithMiniProgram(SocialShareConfig config) {
		// This is the mini-program counterpart of getAllDefault, with WECHAT_MINIPROGRAM in place
		// of WEIXIN.
		Platform[] platforms =  {
				Platform.WECHAT_MINIPROGRAM, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.QRCODE, Platform.SMS, Platform.COPY_URL
		};
		return removeWithConfig(platforms, config);
	}


    /**
     * 无小程序码，有海报
     */
    public static Platform[] getPlatformsWithQrPosterNoMiniProgram(SocialShareConfig config) {
		// QR_POSTER takes the position that QRCODE has in getAllDefault.
		Platform[] platforms =  {
				Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.QR_POSTER,
                Platform.SMS, Platform.COPY_URL
		};
		return removeWithConfig(platforms,config);
    }


    /**
     * 有小程序码，有海报
     */
    public static Platform[] getPlatformsWithQrPosterAndMiniProgram(SocialShareConfig config) {
        // Matches getGrouponDetailWithMiniProgram except that QR_POSTER stands where QRCODE does.
        Platform[] platforms = {
                Platform.WECHAT_MINIPROGRAM, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA,
                Platform.QR_POSTER, Platform.SMS, Platform.COPY_URL
        };
        return removeWithConfig(platforms,config);
    }

    /**
     * 无小程序码，无海报
     */
    public static Platform[] getPlatformsWithNoMiniProgramQrPoster(SocialShareConfig config) {
        // Holds the same seven entries as getSellerGuiderRecruit, but filtered by config.
        Platform[] platforms =  {
                Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.SMS, Platform.COPY_URL
        };
        return removeWithConfig(platforms,config);
    }
}
