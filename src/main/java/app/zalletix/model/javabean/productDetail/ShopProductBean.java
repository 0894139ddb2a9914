/*
 * Describes one product in a store listing: title, picture, prices, stock, sale and view counts,
 * commission amounts, category ids and several display flags. Each field has a matching getter and
 * setter with no logic, so values pass through unchanged and unset fields keep Java defaults (0,
 * 0.0, false or null). The flags use three types: int for isTop and isPriceNegotiate, boolean for
 * recommend, and String for isTopNewgood, isPreSale, isDelete and others. Each flag must be tested
 * in its own type. ProductShopBean's itemList holds instances of this class.
 */
package app.zalletix.model.javabean.productDetail;

public class ShopProductBean {

	private int businessItemId;
	private String sellPoint;
	private String isCrossBorder;
	private String discountType;
	/**
	 * float, like price. A float holds most decimal amounts only approximately: 0.1f widened to
	 * double reads 0.10000000149011612. Round or format before display or comparison.
	 */
	private float channelItemLowestPrice;
	private String created;
	/**
	 * commission, storeCommission and guideCommission are three independent floats. commissionType
	 * and guideCommissionType sit beside two of them, and nothing here combines any of these
	 * values.
	 */
	private float commission;
	private int stock;
	private String picUrl;


	/**
	 * An int count, while limitSaleTime is text. Neither value is checked against stock.
	 */
	private int limitSaleNum;
	private String title;
	private float storeCommission;
	private int viewNum;
	private String limitSaleTime;
	private int oneTypeId;
	private String isTaobaoItem;
	private String isPreSale;
	private String isDelete;
	private int twoTypeId;
	private float price;
	private int businessType;
	private String distributionTime;
	private String commissionType;
	private String distribution;
	/**
	 * Only boolean field. Its getter is isRecommend, following the JavaBean is-prefix for boolean
	 * properties, so bean tools see a property named recommend.
	 */
	private boolean recommend;
	private String content;
	private String isOpenItemProperty;
	private int useItemTypeTaxRate;
	private float guideCommission;
	private String isTopNewgood;
	/**
	 * saleNum is numeric, while viewSaleNum is a separate string. Neither setter keeps the other
	 * in step.
	 */
	private int saleNum;
	private String businessNo;
	private String newGoodFlag;
	private String viewSaleNum;
	private String guideCommissionType;
	private int tmallShopId;
	private String isTopRecommend;
	private int isTop;
	private int isPriceNegotiate;
	/**
	 * The only price held as a double rather than a float, so arithmetic mixing it with price
	 * produces a double result.
	 */
	private double costPrice;
	private int customClearType;

	public String getViewSaleNum() {
		return viewSaleNum;
	}

	public void setViewSaleNum(String viewSaleNum) {
		this.viewSaleNum = viewSaleNum;
	}

	/**
	 * Returns 0.0 until setCostPrice is called, which cannot be told apart from a real zero cost.
	 */
	public double getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(double costPrice) {
		this.costPrice = costPrice;
	}

	public String getLimitSaleTime() {
		return limitSaleTime;
	}

	public void setLimitSaleTime(String limitSaleTime) {
		this.limitSaleTime = limitSaleTime;
	}

	public int getLimitSaleNum() {
		return limitSaleNum;
	}

	public void setLimitSaleNum(int limitSaleNum) {
		this.limitSaleNum = limitSaleNum;
	}

	public String getIsCrossBorder() {
		return isCrossBorder;
	}

	public void setIsCrossBorder(String isCrossBorder) {
		this.isCrossBorder = isCrossBorder;
	}

	public String getSellPoint() {
		return sellPoint;
	}

	public void setSellPoint(String sellPoint) {
		this.sellPoint = sellPoint;
	}

	public int getViewNum() {
		return viewNum;
	}

	public void setViewNum(int viewNum) {
		this.viewNum = viewNum;
	}

	public boolean isRecommend() {
		return recommend;
	}

	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
	}

	public int getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(int saleNum) {
		this.saleNum = saleNum;
	}

	public String getIsTaobaoItem() {
		return isTaobaoItem;
	}

	public void setIsTaobaoItem(String isTaobaoItem) {
		this.isTaobaoItem = isTaobaoItem;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getIsTopNewgood() {
		return isTopNewgood;
	}

	public void setIsTopNewgood(String isTopNewgood) {
		this.isTopNewgood = isTopNewgood;
	}

	public int getIsPriceNegotiate() {
		return isPriceNegotiate;
	}

	public void setIsPriceNegotiate(int isPriceNegotiate) {
		this.isPriceNegotiate = isPriceNegotiate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Plain int with no lower bound or link to saleNum; any value passed to setStock is kept.
	 */
	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}
	public int getUseItemTypeTaxRate() {
		return useItemTypeTaxRate;
	}

	public void setUseItemTypeTaxRate(int useItemTypeTaxRate) {
		this.useItemTypeTaxRate = useItemTypeTaxRate;
	}

	public String getDiscountType() {
		return discountType;
	}
	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}
	public String getCreated() {
		return created;
	}
	public void setCreated(String created) {
		this.created = created;
	}
	public String getBusinessNo() {
		return businessNo;
	}
	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}
	public String getNewGoodFlag() {
		return newGoodFlag;
	}
	public void setNewGoodFlag(String newGoodFlag) {
		this.newGoodFlag = newGoodFlag;
	}
	/**
	 * isTop is an int, while isTopRecommend and isTopNewgood are strings, so the three cannot be
	 * compared in one way.
	 */
	public int getIsTop() {
		return isTop;
	}
	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}
	public float getCommission() {
		return commission;
	}
	public void setCommission(float commission) {
		this.commission = commission;
	}
	public int getOneTypeId() {
		return oneTypeId;
	}
	public void setOneTypeId(int oneTypeId) {
		this.oneTypeId = oneTypeId;
	}
	public String getCommissionType() {
		return commissionType;
	}
	public void setCommissionType(String commissionType) {
		this.commissionType = commissionType;
	}
	public int getTmallShopId() {
		return tmallShopId;
	}
	public void setTmallShopId(int tmallShopId) {
		this.tmallShopId = tmallShopId;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	/**
	 * Returns 0.0f until set, so a caller cannot tell an unset lowest price from a real zero here.
	 */
	public float getChannelItemLowestPrice() {
		return channelItemLowestPrice;
	}
	public void setChannelItemLowestPrice(float channelItemLowestPrice) {
		this.channelItemLowestPrice = channelItemLowestPrice;
	}

	public int getCustomClearType() {
		return customClearType;
	}

	public void setCustomClearType(int customClearType) {
		this.customClearType = customClearType;
	}

	public String getIsTopRecommend() {
		return isTopRecommend;
	}
	public void setIsTopRecommend(String isTopRecommend) {
		this.isTopRecommend = isTopRecommend;
	}
	public String getIsPreSale() {
		return isPreSale;
	}
	public void setIsPreSale(String isPreSale) {
		this.isPreSale = isPreSale;
	}
	public int getBusinessType() {
		return businessType;
	}
	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}
	public String getDistributionTime() {
		return distributionTime;
	}
	public void setDistributionTime(String distributionTime) {
		this.distributionTime = distributionTime;
	}
	public String getDistribution() {
		return distribution;
	}
	public void setDistribution(String distribution) {
		this.distribution = distribution;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getGuideCommissionType() {
		return guideCommissionType;
	}
	public void setGuideCommissionType(String guideCommissionType) {
		this.guideCommissionType = guideCommissionType;
	}
	/**
	 * Returns the stored float as is, with no rounding, so display code must format it.
	 */
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public int getBusinessItemId() {
		return businessItemId;
	}
	public void setBusinessItemId(int businessItemId) {
		this.businessItemId = businessItemId;
	}
	/**
	 * oneTypeId and twoTypeId are independent ints defaulting to 0. Nothing here checks that they
	 * belong together.
	 */
	public int getTwoTypeId() {
		return twoTypeId;
	}
	public void setTwoTypeId(int twoTypeId) {
		this.twoTypeId = twoTypeId;
	}
	public float getGuideCommission() {
		return guideCommission;
	}
	public void setGuideCommission(float guideCommission) {
		this.guideCommission = guideCommission;
	}
	public float getStoreCommission() {
		return storeCommission;
	}
	public void setStoreCommission(float storeCommission) {
		this.storeCommission = storeCommission;
	}
	/**
	 * A string flag, not a boolean; compare its text, since no parsing happens here.
	 */
	public String getIsOpenItemProperty() {
		return isOpenItemProperty;
	}

	public void setIsOpenItemProperty(String isOpenItemProperty) {
		this.isOpenItemProperty = isOpenItemProperty;
	}
}
