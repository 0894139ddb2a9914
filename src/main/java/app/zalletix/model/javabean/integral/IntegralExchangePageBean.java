/*
 * Carries the data for the point exchange page: point totals by source, switches for sign-in,
 * evaluation and app-download points, a banner image, the exchangeable item list and the
 * points-to-amount ratio list. The switch fields are stored as Strings, and their getters parse
 * them to int through BaseParser.parseInt on every call, while the point totals stay raw strings.
 * availablePoint is the one value read through BaseParser.parseDouble and then narrowed to int.
 * expandPoint and total are plain ints with no parsing.
 */
package app.zalletix.model.javabean.integral;

import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class IntegralExchangePageBean implements Serializable {

    private String totalPoint;//免费积分总数
    private String signPointNum;//签到积分总数
    private String evaluatePointNum;//评价积分
    private String downLoadPointNum;//下载app积分
    private String isSigned; //是否已签到

    private String availablePoint;//免费积分
    /**
     * Unlike the String fields around it, expandPoint is an int, so it is 0 when never set.
     */
    private int expandPoint;//买豆数
    private List<IntegralExchangeBean> availableExchageList;//可兑换积分列表

    private String isOpenSign;//是否开启签到 0 关闭 1开启
    private String isOpenEvaluateItem;// 是否开启评价项目 0 关闭 1 开启 
    private String isDownLoadPointNum; // 是否下载app得积分 0 关闭 1开启
    private String isMaxDownLoad;
    private String bannerUrl;//积分商城横幅图
    private List<IntegralAndAmountBean> pointsAndAmountExchaneList; //积分抵现/买豆比例
    private List<BaseDataBean> data;
    /**
     * Also an int that is 0 when not set; its getter and setter move it unchanged.
     */
    private int total;//可消耗积分，前端定制积分页使用

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAvailablePoint() {
        // Parses as a double, then the cast drops the fraction toward zero. If the parser reads
        // "12.9" as 12.9, the result is 12, and "-3.7" gives -3. Values beyond the int range are
        // clamped by the cast to Integer.MAX_VALUE or Integer.MIN_VALUE, and NaN becomes 0.
        return (int) BaseParser.parseDouble(availablePoint);
    }

    /**
     * Writes the same field as setAvailablePoint at the end of the class, so getAvailablePoint
     * parses whichever of the two ran last.
     */
    public void setAvailablePoin(String availablePoint) {
        this.availablePoint = availablePoint;
    }

    public int getExpandPoint() {
        return expandPoint;
    }

    public void setExpandPoint(int expandPoint) {
        this.expandPoint = expandPoint;
    }

    public List<BaseDataBean> getData() {
        return data;
    }

    public void setData(List<BaseDataBean> data) {
        this.data = data;
    }

    /**
     * 获取可兑换积分列表
     *
     * @return 返回积分列表
     */
    public List<IntegralExchangeBean> getAvailableExchageList() {
        return availableExchageList;
    }

    public void setAvailableExchageList(List<IntegralExchangeBean> availableExchageList) {
        this.availableExchageList = availableExchageList;
    }

    /**
     * 获取积分抵现/买豆比例
     *
     * @return 返回积分列表
     */
    public List<IntegralAndAmountBean> getPointsAndAmountExchaneList() {
        return pointsAndAmountExchaneList;
    }

    public void setPointsAndAmountExchaneList(List<IntegralAndAmountBean> pointsAndAmountExchaneList) {
        this.pointsAndAmountExchaneList = pointsAndAmountExchaneList;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * Parses the 0/1 switch from the field's note into an int on each call, so callers compare
     * against 0 or 1 rather than against strings.
     */
    public int getIsOpenSign() {
        return BaseParser.parseInt(isOpenSign);
    }

    public void setIsOpenSign(String isOpenSign) {
        this.isOpenSign = isOpenSign;
    }

    public int getIsOpenEvaluateItem() {
        return BaseParser.parseInt(isOpenEvaluateItem);
    }

    public void setIsOpenEvaluateItem(String isOpenEvaluateItem) {
        this.isOpenEvaluateItem = isOpenEvaluateItem;
    }

    public int getIsDownLoadPointNum() {
        return BaseParser.parseInt(isDownLoadPointNum);
    }

    public void setIsDownLoadPointNum(String isDownLoadPointNum) {
        this.isDownLoadPointNum = isDownLoadPointNum;
    }

    /**
     * isMaxDownLoad has no note; its getter parses it the same way as the other switches.
     */
    public int getIsMaxDownLoad() {
        return BaseParser.parseInt(isMaxDownLoad);
    }

    public void setIsMaxDownLoad(String isMaxDownLoad) {
        this.isMaxDownLoad = isMaxDownLoad;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getSignPointNum() {
        return signPointNum;
    }

    public void setSignPointNum(String signPointNum) {
        this.signPointNum = signPointNum;
    }

    public String getEvaluatePointNum() {
        return evaluatePointNum;
    }

    public void setEvaluatePointNum(String evaluatePointNum) {
        this.evaluatePointNum = evaluatePointNum;
    }

    public String getDownLoadPointNum() {
        return downLoadPointNum;
    }

    public void setDownLoadPointNum(String downLoadPointNum) {
        this.downLoadPointNum = downLoadPointNum;
    }

    public String getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public void setAvailablePoint(String availablePoint) {
        this.availablePoint = availablePoint;
    }

}
