/*
 * Holds one live-stream entry, keeping most values as the raw strings received and converting some
 * of them only when they are read. The numeric getters and the two flag getters pass the stored
 * string through BaseParser.parseInt, and a flag counts as on only when the parsed value equals 1.
 * Because it implements MultiItemEntity, a multi-type list adapter chooses the row layout from
 * getItemType, which returns liveType unchanged. Two extra booleans for showing a head or a foot
 * default to false and are set only through their setters.
 */
package app.zalletix.model.javabean.liveShow;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

public class LiveBean implements MultiItemEntity,Serializable{

    /**
     * The two known liveType values. Because getItemType returns liveType, these same numbers also
     * act as the adapter view types.
     */
    public static final int LIVE_NOW = 1;
    public static final int LIVE_PLAY_BACK = 2;

    /**
     * 是否开启店家礼物
     * "isOpenStoreGift": "0",
     * 		"liveType": "1",//直播类型 'liveType': '1',//直播类型 1、直播中 2、回放
     */
    private String isOpenStoreGift;
    private String liveCoverOriginalPic;
    /**
     * Stored as an int, unlike the string fields around it, and returned unchanged by getItemType.
     */
    private int liveType;
    private String liveStatus;//直播状态 0、表示未发起 1、表示直播中
    private String anchorLogoUrl;//主播头像
    private String anchorNick;//主播昵称
    private String num;//直播点赞数
    private String serverTime;
    private String startTime;//直播开始播放时间
    private String liveTitle;
    private String shareContent;
    private String livePicUrl;//直播视频封面图片
    private String groupId;
    private String liveHour;
    private String fictitiousAudienceNum;
    private String isOpenTips;
    private String liveId;
    private String watermarkUrl;//水印URL
    private String realStartTime;
    private String guiderId;
    /**
     * Parses the stored string and compares the result with 1, so a stored "0", or any other
     * number, reads as false.
     */
    public boolean getIsOpenStoreGift() {
        return BaseParser.parseInt(isOpenStoreGift) == 1;
    }

    public void setIsOpenStoreGift(String isOpenStoreGift) {
        this.isOpenStoreGift = isOpenStoreGift;
    }

    public String getLiveCoverOriginalPic() {
        return liveCoverOriginalPic;
    }

    public void setLiveCoverOriginalPic(String liveCoverOriginalPic) {
        this.liveCoverOriginalPic = liveCoverOriginalPic;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getAnchorLogoUrl() {
        return anchorLogoUrl;
    }

    public void setAnchorLogoUrl(String anchorLogoUrl) {
        this.anchorLogoUrl = anchorLogoUrl;
    }

    public String getAnchorNick() {
        return anchorNick;
    }

    public void setAnchorNick(String anchorNick) {
        this.anchorNick = anchorNick;
    }

    /**
     * The like count is stored as text, and setNum takes that raw string; this getter parses it to
     * an int on every call.
     */
    public int getNum() {
        return BaseParser.parseInt(num);
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getLivePicUrl() {

        return livePicUrl;
    }

    public void setLivePicUrl(String livePicUrl) {
        this.livePicUrl = livePicUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Same pattern as getNum: the string given to the setter is parsed to an int on each read.
     */
    public int getFictitiousAudienceNum() {
        return BaseParser.parseInt(fictitiousAudienceNum);
    }

    public void setFictitiousAudienceNum(String fictitiousAudienceNum) {
        this.fictitiousAudienceNum = fictitiousAudienceNum;
    }

    /**
     * Same rule as getIsOpenStoreGift: it is true only when the parsed value is 1.
     */
    public boolean isOpenTips() {
        return BaseParser.parseInt(isOpenTips) == 1;
    }

    public void setIsOpenTips(String isOpenTips) {
        this.isOpenTips = isOpenTips;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public String getLiveHour() {
        return liveHour;
    }

    public void setLiveHour(String liveHour) {
        this.liveHour = liveHour;
    }

    public String getRealStartTime() {
        return realStartTime;
    }

    public void setRealStartTime(String realStartTime) {
        this.realStartTime = realStartTime;
    }

    /**
     * The setter stores a String, but the getter returns that string parsed to an int.
     */
    public int getGuiderId() {
        return BaseParser.parseInt(guiderId);
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    /**
     * The view type comes straight from the data, so a row with liveType 1 (LIVE_NOW) and a row
     * with liveType 2 (LIVE_PLAY_BACK) are bound to different layouts.
     */
    @Override
    public int getItemType() {
        return liveType;
    }

    /**
     * Both flags default to false. Unlike the fields above, they are plain booleans that are set
     * directly rather than parsed from text.
     */
    private boolean isShowHead=false;
    private boolean isShowFoot=false;


    public boolean isShowHead() {
        return isShowHead;
    }

    public void setShowHead(boolean showHead) {
        isShowHead = showHead;
    }

    public boolean isShowFoot() {
        return isShowFoot;
    }

    public void setShowFoot(boolean showFoot) {
        isShowFoot = showFoot;
    }
}
