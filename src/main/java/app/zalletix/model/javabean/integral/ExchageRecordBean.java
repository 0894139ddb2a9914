/*
 * Describes one point exchange record: what was redeemed, its point count, its code and how it is
 * shown or used. The setters store every value as a String. The getters for exchageMethod,
 * useCouponTerminal, pointNum, exchangeType and exchageStatus convert the stored text to int
 * through BaseParser.parseInt on each call, while the other getters return the text unchanged.
 */
package app.zalletix.model.javabean.integral;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

public class ExchageRecordBean implements Serializable {

	private String amount;
	private String picUrl;
	private String barCodeUrl;
	private String qrCodeUrl;
	private String exchageMethod;
	private String useCouponTerminal;

	private String title;
	private String created;
	private String pointNum;
	private String recordId;
	/**
	 * Read back as an int through getExchangeType, so callers receive the codes in the note as
	 * numbers.
	 */
	private String exchangeType;// 0-优惠券, 1-实物,2-虚拟兑换
	private String exchageCode;
	private String exchageStatus;// 0-未使用,1-已使用,2-已过期
	private String exchangeReward;// 兑换的奖励详情
	private String exchangeTime;// 兑换商品的使用时间
	public String getExchangeTime() {
		return exchangeTime;
	}

	public void setExchangeTime(String exchangeTime) {
		this.exchangeTime = exchangeTime;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getExchangeReward() {
		return exchangeReward;
	}

	public void setExchangeReward(String exchangeReward) {
		this.exchangeReward = exchangeReward;
	}

	/**
	 * The setter takes a String and the getter returns an int, so a round trip goes through
	 * BaseParser.parseInt. The raw text is visible only through toString.
	 */
	public int getExchageMethod() {
		return BaseParser.parseInt(exchageMethod);
	}

	public void setExchageMethod(String exchageMethod) {
		this.exchageMethod = exchageMethod;
	}

	public int getUseCouponTerminal() {
		return BaseParser.parseInt(useCouponTerminal);
	}

	public void setUseCouponTerminal(String useCouponTerminal) {
		this.useCouponTerminal = useCouponTerminal;
	}

	public String getBarCodeUrl() {
		return barCodeUrl;
	}

	public void setBarCodeUrl(String barCodeUrl) {
		this.barCodeUrl = barCodeUrl;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	/**
	 * Parses on every call rather than caching, so a later setPointNum shows up immediately.
	 */
	public int getPointNum() {
		return BaseParser.parseInt(pointNum);
	}

	public void setPointNum(String pointNum) {
		this.pointNum = pointNum;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public int getExchangeType() {
		return BaseParser.parseInt(exchangeType);
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public String getExchageCode() {
		return exchageCode;
	}

	public void setExchageCode(String exchageCode) {
		this.exchageCode = exchageCode;
	}

	/**
	 * Status is parsed again from the stored text on each call; the note on exchageStatus lists
	 * the expected codes.
	 */
	public int getExchageStatus() {
		return BaseParser.parseInt(exchageStatus);
	}

	public void setExchageStatus(String exchageStatus) {
		this.exchageStatus = exchageStatus;
	}

	@Override
	public String toString() {
		// Prints the raw stored strings, not the parsed ints, and leaves out amount,
		// exchangeReward and exchangeTime.
		return "ExchageRecordBean [title=" + title + ", created=" + created + ", pointNum=" + pointNum + ", recordId=" + recordId + ", exchangeType=" + exchangeType + ", exchageCode=" + exchageCode
				+ ", exchageStatus=" + exchageStatus + ", qrCodeUrl=" + qrCodeUrl + ", barCodeUrl=" + barCodeUrl + ", picUrl=" + picUrl + ", exchageMethod=" + exchageMethod + ", useCouponTerminal="
				+ useCouponTerminal + "]";
	}
}
