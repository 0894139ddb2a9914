/*
 * Mutable holder for what a share action sends: text, links, images, mini-program data and extra
 * objects. Fields start at Java defaults (null, 0 or false) and are filled through setters, with
 * no checks between them. setExtra appends instead of replacing, and toString reports only the
 * title, content, target URL and image description.
 */
package welrevio.umengcenter.share;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.engine.WechatMiniBean;

/**
 * 要分享的内容实体类
 */

public class ShareBean {

    /**
     * 分享链接
     */
    private  String shareUrl;
    /**
     * logo
     */
    private  String logo;
    /**
     * 默认的logo
     */
    private int    defaultLogo;
    /**
     * 小程序分享类
     */
    private WechatMiniBean wechatMiniBean;
    private String         title; // 标题
    private String         content; // 内容摘要
    private String         targetUrl; // 点击进去链接
    private String         imageDesc;        // 引导语
    private int            defaultPicResId; // 默认图片
    private String posterUrl;
    private String articleCreatedTime;
    private boolean reserveCircleText;

	public  String getShareUrl() {
		return shareUrl;
	}

	public  void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public  int getDefaultLogo() {
		return defaultLogo;
	}

	public  void setDefaultLogo(int defaultLogo) {
		this.defaultLogo = defaultLogo;
	}

	public  String getLogo() {
		return logo;
	}

	public  void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * The bean is stored by reference, so changes made to the returned WechatMiniBean show through
	 * this holder.
	 */
	public WechatMiniBean getWechatMiniBean() {
        return wechatMiniBean;
    }

    public void setWechatMiniBean(WechatMiniBean wechatMiniBean) {
        this.wechatMiniBean = wechatMiniBean;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getArticleCreatedTime() {
        return articleCreatedTime;
    }

    public void setArticleCreatedTime(String articleCreatedTime) {
        this.articleCreatedTime = articleCreatedTime;
    }

    public boolean isReserveCircleText() {
        return reserveCircleText;
    }

    public void setReserveCircleText(boolean reserveCircleText) {
        this.reserveCircleText = reserveCircleText;
    }

    private Bitmap           bitmap;

    private String itemId;
    private String shareCommission;
    /**
     * Created lazily by the first setExtra call, so it stays null until something is added.
     */
    private List<Object>        extras;


    /**
     * The bitmap is held by reference and is neither copied nor recycled here.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }



    /**
     * view转化成图片的回调
     */
    private ViewToBitmapCallback viewToBitmapCallback;

    public String getShareCommission() {
        return shareCommission;
    }

    public void setShareCommission(String shareCommission) {
        this.shareCommission = shareCommission;
    }

    public ViewToBitmapCallback getViewToBitmapCallback() {
        return viewToBitmapCallback;
    }

    public void setViewToBitmapCallback(ViewToBitmapCallback viewToBitmapCallback) {
        this.viewToBitmapCallback = viewToBitmapCallback;
    }


	/**
	 * Returns the live list, or null if setExtra was never called, so callers must handle null.
	 */
	public List<Object> getExtra() {
		return extras;
	}

	/**
	 * Each call appends, so passing the same object twice stores it twice, and a null argument is
	 * added as an element.
	 */
	public void setExtra(Object extra) {
        if (extras == null) {
            extras = new ArrayList<>();
        }
        extras.add(extra);
	}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    private boolean viewToBitmap;

    public boolean isViewToBitmap() {
        return viewToBitmap;
    }

    public void setViewToBitmap(boolean viewToBitmap) {
        this.viewToBitmap = viewToBitmap;
    }


    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    public int getDefaultPicResId() {
        return defaultPicResId;
    }

    public void setDefaultPicResId(int defaultPicResId) {
        this.defaultPicResId = defaultPicResId;
    }



    @Override
    public String toString() {
        // Null fields print as "null"; for example, title "A" with nothing else set gives
        // title:A;content:null;targetUrl:null;imageDesc:null.
        return String.format("title:%s;content:%s;targetUrl:%s;imageDesc:%s", title, content, targetUrl, imageDesc);
    }
}
