/*
 * Holds the sign-in page state for one customer as a serializable bean: sign status flags, server
 * dates, streak counts, point balances, make-up sign-in coupon details, gift dates and the sign
 * records of this month and last month. Every scalar value is kept as a String exactly as it was
 * set, with no parsing or checks, so callers must convert numbers, flags and dates themselves.
 * Each list setter stores the reference it is given, and the matching getter hands back that same
 * reference, so a caller that changes a returned list changes the bean's state.
 */
package app.zalletix.model.javabean.integral;

import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of this object succeeds only while every field
 * value is serializable, including the elements inside its lists and the inner GiftList.
 */
public class CustomerSignPointList implements Serializable {
	/**
	 * Flags such as this one, isFirstSigned, isSigned and isTop are Strings, not booleans; the
	 * bean accepts any text, including null, and leaves reading it to callers.
	 */
	private String isOpenSignPushTips;
	private String isFirstSigned;
	private String isSigned;
	private String signType;
	/**
	 * serverDate and tomorrowServerDate keep whatever text the setter received; nothing here
	 * parses or compares them.
	 */
	private String serverDate;
	private String continueSignDay;
	private String continueSignDate;
	private String sendPointNum;
	private String availablePoint;
	private String totalPoint;//免费积分总数
	private String expandPoint;//买豆数
	private List<IntegralExchangeBean> availableExchageList;//可兑换积分列表

	/**
	 * Holds one String rather than a List, so whatever the sender packs into it reaches callers
	 * unsplit.
	 */
	private String reSignDateList;
	private List<GiftList> giftDateList;

	/**
	 * The three coupon fields are independent, so nothing ensures they are set together or left
	 * empty together.
	 */
	private String couponTitle;//补签优惠券
	private String picUrl;//补签优惠券图片
	private String recordId;//补签优惠券ID

	/**
	 * Each month's records are a separate list; the bean never merges, sorts or limits them.
	 */
	private List<SignMarksBean> lastMonthSignRecordList;
	private List<SignMarksBean> thisMonthSignRecordList;
	/**
	 * Same List<BaseDataBean> type that IntegralExchangePageBean carries in its own data field.
	 */
	private List<BaseDataBean> data;
	private String alreadyContinueSignDay;
	private String signTitle;
	private String signPointNum;
	private String tomorrowSignPointNum;
	private String tomorrowServerDate;
	private String signSubTitle;
	private String increasePointNum;
	//置顶 续签 累计积分的描述
	private String isTop;
	private String topDay;
	private String topDate;
	private String topPointNum;


	/**
	 * Returns the stored list itself, which is null unless a list has been set.
	 */
	public List<BaseDataBean> getData() {
		return data;
	}

	public void setData(List<BaseDataBean> data) {
		this.data = data;
	}

	public String getIsOpenSignPushTips() {
		return isOpenSignPushTips;
	}

	public void setIsOpenSignPushTips(String isOpenSignPushTips) {
		this.isOpenSignPushTips = isOpenSignPushTips;
	}

	public String getIsFirstSigned() {
		return isFirstSigned;
	}

	public void setIsFirstSigned(String isFirstSigned) {
		this.isFirstSigned = isFirstSigned;
	}

	public String getIsSigned() {
		return isSigned;
	}

	public void setIsSigned(String isSigned) {
		this.isSigned = isSigned;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getServerDate() {
		return serverDate;
	}

	public void setServerDate(String serverDate) {
		this.serverDate = serverDate;
	}

	public List<SignMarksBean> getLastMonthSignRecordList() {
		return lastMonthSignRecordList;
	}

	public void setLastMonthSignRecordList(List<SignMarksBean> lastMonthSignRecordList) {
		this.lastMonthSignRecordList = lastMonthSignRecordList;
	}

	public List<SignMarksBean> getThisMonthSignRecordList() {
		return thisMonthSignRecordList;
	}

	public void setThisMonthSignRecordList(List<SignMarksBean> thisMonthSignRecordList) {
		this.thisMonthSignRecordList = thisMonthSignRecordList;
	}

	public String getAlreadyContinueSignDay() {
		return alreadyContinueSignDay;
	}

	public void setAlreadyContinueSignDay(String alreadyContinueSignDay) {
		this.alreadyContinueSignDay = alreadyContinueSignDay;
	}

	public String getSignTitle() {
		return signTitle;
	}

	public void setSignTitle(String signTitle) {
		this.signTitle = signTitle;
	}

	public String getSignPointNum() {
		return signPointNum;
	}

	public void setSignPointNum(String signPointNum) {
		this.signPointNum = signPointNum;
	}

	public String getTomorrowSignPointNum() {
		return tomorrowSignPointNum;
	}

	public void setTomorrowSignPointNum(String tomorrowSignPointNum) {
		this.tomorrowSignPointNum = tomorrowSignPointNum;
	}

	public String getTomorrowServerDate() {
		return tomorrowServerDate;
	}

	public void setTomorrowServerDate(String tomorrowServerDate) {
		this.tomorrowServerDate = tomorrowServerDate;
	}

	public String getSignSubTitle() {
		return signSubTitle;
	}

	public void setSignSubTitle(String signSubTitle) {
		this.signSubTitle = signSubTitle;
	}

	public String getIncreasePointNum() {
		return increasePointNum;
	}

	public void setIncreasePointNum(String increasePointNum) {
		this.increasePointNum = increasePointNum;
	}

	public String getIsTop() {
		return isTop;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}

	public String getTopDay() {
		return topDay;
	}

	public void setTopDay(String topDay) {
		this.topDay = topDay;
	}

	public String getTopDate() {
		return topDate;
	}

	public void setTopDate(String topDate) {
		this.topDate = topDate;
	}

	public String getTopPointNum() {
		return topPointNum;
	}

	public void setTopPointNum(String topPointNum) {
		this.topPointNum = topPointNum;
	}

	public String getContinueSignDay() {
		return continueSignDay;
	}

	public void setContinueSignDay(String continueSignDay) {
		this.continueSignDay = continueSignDay;
	}

	public String getContinueSignDate() {
		return continueSignDate;
	}

	public void setContinueSignDate(String continueSignDate) {
		this.continueSignDate = continueSignDate;
	}

	public String getSendPointNum() {
		return sendPointNum;
	}

	public void setSendPointNum(String sendPointNum) {
		this.sendPointNum = sendPointNum;
	}

	public String getAvailablePoint() {
		return availablePoint;
	}

	public void setAvailablePoint(String availablePoint) {
		this.availablePoint = availablePoint;
	}

	public String getTotalPoint() {
		return totalPoint;
	}

	public void setTotalPoint(String totalPoint) {
		this.totalPoint = totalPoint;
	}

	public String getExpandPoint() {
		return expandPoint;
	}

	public void setExpandPoint(String expandPoint) {
		this.expandPoint = expandPoint;
	}

	public List<IntegralExchangeBean> getAvailableExchageList() {
		return availableExchageList;
	}

	public void setAvailableExchageList(List<IntegralExchangeBean> availableExchageList) {
		this.availableExchageList = availableExchageList;
	}

	/**
	 * Returns the raw string; empty or null values pass through unchanged.
	 */
	public String getReSignDateList() {
		return reSignDateList;
	}

	public void setReSignDateList(String reSignDateList) {
		this.reSignDateList = reSignDateList;
	}

	public List<GiftList> getGiftDateList() {
		return giftDateList;
	}

	public void setGiftDateList(List<GiftList> giftDateList) {
		this.giftDateList = giftDateList;
	}

	public String getCouponTitle() {
		return couponTitle;
	}

	public void setCouponTitle(String couponTitle) {
		this.couponTitle = couponTitle;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	/**
	 * GiftList is a non-static inner class, so each instance is tied to an enclosing
	 * CustomerSignPointList. Creating one in code needs an outer instance (outer.new GiftList()),
	 * and Java serialization of a GiftList also writes that enclosing object.
	 */
	public class GiftList implements Serializable {
		private String giftDate;
		private String giftTitle;

		public String getGiftDate() {
			return giftDate;
		}

		public void setGiftDate(String giftDate) {
			this.giftDate = giftDate;
		}

		public String getGiftTitle() {
			return giftTitle;
		}

		public void setGiftTitle(String giftTitle) {
			this.giftTitle = giftTitle;
		}
	}
}
