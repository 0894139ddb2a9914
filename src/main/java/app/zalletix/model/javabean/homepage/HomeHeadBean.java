/*
 * Carries the home-page header data: store id, name and address, coupon, dynamic and sign-in
 * counts, guide avatar and nickname, distance, and the quick-entry icon list with how many icons
 * go on one line. Counts are stored as text and parsed to int by their getters. The icons-per-line
 * value is the one field stored as an int.
 */
package app.zalletix.model.javabean.homepage;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class HomeHeadBean implements Serializable{
	private String storeId;//门店ID
	private String couponNum;//优惠卷数量
	private String distance;//距离
	private String dynmaicNum;//动态数量
	private String guiderLogo;//导购头像
	private String guiderNick;//导购昵称
	private String signPointNum;//签到受惠数量
	private int eachLineIconNum;// 首页icon 4个一行显示，还是5个一行显示
	private List<QuickIconBean> iconList;//快捷入口列表
	private String storeName;//门店名称
	private String storeAddress;//门店地址

	public String getStoreAddress() {
		return storeAddress;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}
	/**
	 * getEachLineIconNum and getEachLineIcon both return this same field; it has no String form
	 * and needs no parsing.
	 */
	public int getEachLineIconNum() {
		return eachLineIconNum;
	}
	/**
	 * Returns the id parsed to int; getStoreIdStr gives the same value as the stored text, for
	 * callers that need it unchanged.
	 */
	public int getStoreId() {
		return BaseParser.parseInt(storeId);
	}

	public String getStoreIdStr() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public int getCouponNum() {
		return BaseParser.parseInt(couponNum);
	}

	public void setCouponNum(String couponNum) {
		this.couponNum = couponNum;
	}

	/**
	 * Distance stays text, so any unit or formatting in it passes through as sent.
	 */
	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public int getDynmaicNum() {
		return BaseParser.parseInt(dynmaicNum);
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setDynmaicNum(String dynmaicNum) {
		this.dynmaicNum = dynmaicNum;
	}

	public String getGuiderLogo() {
		return guiderLogo;
	}

	public void setGuiderLogo(String guiderLogo) {
		this.guiderLogo = guiderLogo;
	}

	public String getGuiderNick() {
		return guiderNick;
	}

	public void setGuiderNick(String guiderNick) {
		this.guiderNick = guiderNick;
	}
	public int getSignPointNum() {
		return BaseParser.parseInt(signPointNum);
	}
	public void setSignPointNum(String signPointNum) {
		this.signPointNum = signPointNum;
	}

	public int getEachLineIcon() {
		return eachLineIconNum;
	}

	public void setEachLineIconNum(int eachLineIconNum) {
		this.eachLineIconNum = eachLineIconNum;
	}

	public List<QuickIconBean> getIconList() {
		return iconList;
	}

	public void setIconList(List<QuickIconBean> iconList) {
		this.iconList = iconList;
	}
}
