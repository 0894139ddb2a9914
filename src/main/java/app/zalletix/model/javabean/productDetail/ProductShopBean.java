/*
 * Carries one store's profile: name, logo, company details, opening times, follow and trade
 * counts, rating figures and display flags. It also holds two lists: advertisement entries of the
 * nested ShopAdBean type and products of type ShopProductBean. Every member is a plain field with
 * a getter and setter, so values go in through setters and come out through getters with no
 * conversion or check. Count and flag fields are ints that stay 0 until set. Ratings such as
 * itemScoreNum, the times and the texts are strings that stay null until set. Unlike
 * ProSkuItemInfoBean, neither class here implements Serializable.
 */
package app.zalletix.model.javabean.productDetail;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor builds an instance with all
 * fields at their defaults.
 */
public class ProductShopBean {

	private String shareTitle;
	private String logo;
	/**
	 * Plain int flag with no range check. Neither setIsFocus nor setFocusNum touches the other
	 * field, so keeping them in step is left to the caller.
	 */
	private int isFocus;
	private int totalItemNum;
	private String storeName;
	private int supplierId;
	private int focusNum;
	/**
	 * Kept as text. Nothing here parses it or checks its order against operatingStartTime.
	 */
	private String operatingEndTime;
	private String storeDescribe;
	private String scopeOfBusiness;
	private int toType;
	private String companyName;
	private String operatingStartTime;
	private String info;
	private String pennyNum;
	private String address;
	private String itemScoreNum;
	private String legalRepresentative;
	/**
	 * setAdList keeps the caller's list reference and getAdList returns that same object, so
	 * changes to the returned list change this shop's ads. The field is null until setAdList runs.
	 */
	private List<ShopAdBean> adList;
	/**
	 * Shares its reference with callers in the same way as adList, and is null until setItemList
	 * runs.
	 */
	private List<ShopProductBean> itemList;
	private String priceAffordableNum;
	private String logisticsScoreNum;
	private String code;
	private String announcement;
	/**
	 * A whole-number score, while the item, logistics and price-affordability figures are strings,
	 * so combining them in arithmetic needs those strings parsed first.
	 */
	private int score;
	private int tradeNum;

	private int isShowRecommendedTo;//是否显示商品推荐功能 0 否；其他  是
	private int isContainBbp;//是否可用积分体系
	private int isShowType;//是否全信息
	private String qrcode;

	/**
	 * Returns the stored int unchanged. The field note treats every nonzero value as on, not only
	 * 1, so test with != 0.
	 */
	public int getIsShowRecommendedTo() {
		return isShowRecommendedTo;
	}

	public void setIsShowRecommendedTo(int isShowRecommendedTo) {
		this.isShowRecommendedTo = isShowRecommendedTo;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	/**
	 * Returns the raw int with no mapping; interpreting its values is left to callers.
	 */
	public int getIsShowType() {
		return isShowType;
	}

	public void setIsShowType(int isShowType) {
		this.isShowType = isShowType;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public int getIsContainBbp() {
		return isContainBbp;
	}

	public void setIsContainBbp(int isContainBbp) {
		this.isContainBbp = isContainBbp;
	}

	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public int getIsFocus() {
		return isFocus;
	}
	public void setIsFocus(int isFocus) {
		this.isFocus = isFocus;
	}
	public int getTotalItemNum() {
		return totalItemNum;
	}
	public void setTotalItemNum(int totalItemNum) {
		this.totalItemNum = totalItemNum;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public int getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public int getFocusNum() {
		return focusNum;
	}
	public void setFocusNum(int focusNum) {
		this.focusNum = focusNum;
	}
	public String getOperatingEndTime() {
		return operatingEndTime;
	}
	public void setOperatingEndTime(String operatingEndTime) {
		this.operatingEndTime = operatingEndTime;
	}
	public int getTradeNum() {
		return tradeNum;
	}
	public void setTradeNum(int tradeNum) {
		this.tradeNum = tradeNum;
	}
	public String getStoreDescribe() {
		return storeDescribe;
	}
	public void setStoreDescribe(String storeDescribe) {
		this.storeDescribe = storeDescribe;
	}
	public String getScopeOfBusiness() {
		return scopeOfBusiness;
	}
	public void setScopeOfBusiness(String scopeOfBusiness) {
		this.scopeOfBusiness = scopeOfBusiness;
	}
	public int getToType() {
		return toType;
	}
	public void setToType(int toType) {
		this.toType = toType;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getOperatingStartTime() {
		return operatingStartTime;
	}
	public void setOperatingStartTime(String operatingStartTime) {
		this.operatingStartTime = operatingStartTime;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getLogisticsScoreNum() {
		return logisticsScoreNum;
	}
	public void setLogisticsScoreNum(String logisticsScoreNum) {
		this.logisticsScoreNum = logisticsScoreNum;
	}
	public String getPennyNum() {
		return pennyNum;
	}
	public void setPennyNum(String pennyNum) {
		this.pennyNum = pennyNum;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPriceAffordableNum() {
		return priceAffordableNum;
	}
	public void setPriceAffordableNum(String priceAffordableNum) {
		this.priceAffordableNum = priceAffordableNum;
	}
	public String getItemScoreNum() {
		return itemScoreNum;
	}
	public void setItemScoreNum(String itemScoreNum) {
		this.itemScoreNum = itemScoreNum;
	}
	public String getLegalRepresentative() {
		return legalRepresentative;
	}
	public void setLegalRepresentative(String legalRepresentative) {
		this.legalRepresentative = legalRepresentative;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public String getAnnouncement() {
		return announcement;
	}
	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}
	public List<ShopProductBean> getItemList() {
		return itemList;
	}
	public void setItemList(List<ShopProductBean> itemList) {
		this.itemList = itemList;
	}
	/**
	 * May return null, since adList has no initial value.
	 */
	public List<ShopAdBean> getAdList() {
		return adList;
	}

	public void setAdList(List<ShopAdBean> adList) {
		this.adList = adList;
	}

	/**
	 * Static nested, so instances exist without a ProductShopBean. Each describes one ad entry
	 * with picture, link, sizes, an ordering key and module ids, all stored unchanged.
	 */
	public static class ShopAdBean {
		private int adType;
		/**
		 * Kept separate from width and height. Nothing here chooses between them or derives one
		 * from the others.
		 */
		private int customWidth;
		private int height;
		/**
		 * Stored only. Nothing here orders adList by it, so a caller that wants ads in this order
		 * must sort the list.
		 */
		private int sort;
		private String linkUrl;
		private String picUrl;
		private String created;
		private int width;
		private String adTypeValue;
		private int appAdvertiseModuleDetailId;
		private int appHomeModuleId;

		public int getCustomWidth() {
			return customWidth;
		}

		public void setCustomWidth(int customWidth) {
			this.customWidth = customWidth;
		}

		public int getHeight() {
			return height;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public int getSort() {
			return sort;
		}

		public void setSort(int sort) {
			this.sort = sort;
		}

		public String getLinkUrl() {
			return linkUrl;
		}

		public void setLinkUrl(String linkUrl) {
			this.linkUrl = linkUrl;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public String getCreated() {
			return created;
		}

		public void setCreated(String created) {
			this.created = created;
		}

		public int getWidth() {
			return width;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public String getAdTypeValue() {
			return adTypeValue;
		}

		public void setAdTypeValue(String adTypeValue) {
			this.adTypeValue = adTypeValue;
		}

		public int getAppAdvertiseModuleDetailId() {
			return appAdvertiseModuleDetailId;
		}

		public void setAppAdvertiseModuleDetailId(int appAdvertiseModuleDetailId) {
			this.appAdvertiseModuleDetailId = appAdvertiseModuleDetailId;
		}

		/**
		 * adType is an int code and adTypeValue is a separate string. Neither setter updates the
		 * other.
		 */
		public int getAdType() {
			return adType;
		}

		public void setAdType(int adType) {
			this.adType = adType;
		}

		public int getAppHomeModuleId() {
			return appHomeModuleId;
		}

		public void setAppHomeModuleId(int appHomeModuleId) {
			this.appHomeModuleId = appHomeModuleId;
		}
	}
}
