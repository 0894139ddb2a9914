/*
 * Holds one participant record for the group purchases described in the buttonType note: nickname,
 * avatar, end time, join flags, people and earning counts, and commission figures. Every value is
 * stored and returned unchanged through getter and setter pairs. The class implements
 * Serializable, and every field is a primitive or a String.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

public class SponPersonBean implements Serializable {

	private String commission;
	private int joinType;
	private int isJoin;
	private String endTime;
	private String nickName;
	private String avatarUrl;

	private int sponId;
	private int needPeopleNum;
	private int buyNum;
	private int earnNum;
	private int groupNeedNum;
	private int needEarnNum;
	/**
	 * minPersonCommission and maxPersonCommission are set independently. Nothing keeps min at or
	 * below max, or ties either one to totalCommission or to the string commission.
	 */
	private double minPersonCommission;
	private double maxPersonCommission;
	private double totalCommission;

	private int buttonType;//（包括参团中，拼团中，详情查看参团中用券，详情查看拼团中用券，其他情况全部显示“去拼单”。
	// 1拼团中  2.参团中  3.其他

	public int getButtonType() {
		// Returns the code unchanged. No check keeps it within the values listed in the note, so
		// callers choosing a label need a fallback for other numbers, such as 0 when it was never
		// set.
		return buttonType;
	}

	public void setButtonType(int buttonType) {
		this.buttonType = buttonType;
	}

	public int getNeedEarnNum() {
		return needEarnNum;
	}

	public void setNeedEarnNum(int needEarnNum) {
		this.needEarnNum = needEarnNum;
	}

	public int getJoinType() {
		return joinType;
	}
	public void setJoinType(int joinType) {
		this.joinType = joinType;
	}
	public int getIsJoin() {
		return isJoin;
	}
	public void setIsJoin(int isJoin) {
		this.isJoin = isJoin;
	}
	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public double getMinPersonCommission() {
		return minPersonCommission;
	}

	public void setMinPersonCommission(double minPersonCommission) {
		this.minPersonCommission = minPersonCommission;
	}

	public double getTotalCommission() {
		return totalCommission;
	}

	public void setTotalCommission(double totalCommission) {
		this.totalCommission = totalCommission;
	}

	public double getMaxPersonCommission(){
		return maxPersonCommission;
	}

	public void setMaxPersonCommission(double maxPersonCommission){
		this.maxPersonCommission=maxPersonCommission;
	}

	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	/**
	 * Each count is stored as given. No remaining figure is derived here from needPeopleNum,
	 * groupNeedNum and buyNum, so callers must compute any such value themselves.
	 */
	public int getNeedPeopleNum() {
		return needPeopleNum;
	}
	
	public void setNeedPeopleNum(int needPeopleNum) {
		this.needPeopleNum = needPeopleNum;
	}
	public int getBuyNum() {
		return buyNum;
	}
	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}
	public int getSponId() {
		return sponId;
	}
	public void setSponId(int sponId) {
		this.sponId = sponId;
	}
	/**
	 * earnNum and needEarnNum are separate ints, and neither setter updates the other.
	 */
	public int getEarnNum() {
		return earnNum;
	}
	public void setEarnNum(int earnNum) {
		this.earnNum = earnNum;
	}
	
	public int getGroupNeedNum() {
		return groupNeedNum;
	}
	public void setGroupNeedNum(int groupNeedNum) {
		this.groupNeedNum = groupNeedNum;
	}
}
