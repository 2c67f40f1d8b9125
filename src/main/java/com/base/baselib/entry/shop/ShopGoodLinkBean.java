/*
 * Holds one product record in flat form. It covers brand and category ids, factory contact text,
 * freight settings, stock and sale counters, several integer flags, four double money values, text
 * fields and timestamps kept as strings, plus one local selected flag. Every member is a direct
 * get or set of one field, with nothing computed, checked or linked between fields. Unset strings
 * read back as null, numbers as 0 and the selected flag as false.
 */
package com.base.baselib.entry.shop;

/**
 * 商品链接
 */
public class ShopGoodLinkBean {

    /**
     * The brand id and the brand name are stored separately, and nothing keeps them consistent, so
     * changing one does not update the other.
     */
    private int brandId;
    private String brandName;
    private int categoryId;
    /**
     * Dates and times are kept as raw strings with no parsing or format check, so comparing or
     * sorting them needs conversion by the caller.
     */
    private String ceaseDate;
    private String checkDate;
    private String createTime;
    /**
     * Factory name, address and phone are free text, stored without any format check.
     */
    private String factoryAddr;
    private String factoryName;
    private String factoryPhone;
    /**
     * The freight fields are all ints, including farePrice, unlike the double fields used for the
     * other prices in this class.
     */
    private int fareCategory;
    private int farePrice;
    private int fareTmplId;
    private int fareVolume;
    private int fareWeight;
    private int goodType;
    private int id;
    private String images;
    /**
     * inventoryManner is a separate int; this class never changes inventory or checks it against
     * anything.
     */
    private int inventory;
    private int inventoryManner;
    /**
     * Each is-prefixed field here is an int, not a boolean, so any integer can be stored and read
     * back; the class assigns no meaning to particular values, and callers compare the numbers
     * themselves.
     */
    private int isCheck;
    private int isDel;
    private int isFine;
    private int isHot;
    private int isModify;
    private int isNew;
    private int isRecommend;
    private int isReleaseAfterCheck;
    private int isSale;
    /**
     * Money values use double, so arithmetic on them rounds in binary; 1.1 plus 2.2, for example,
     * gives 3.3000000000000003 rather than 3.3.
     */
    private double marketPrice;
    private String name;
    private double officalPrice;
    private int priceManner;
    /**
     * productDetails is one string here, whereas the detail bean's product part keeps its details
     * as a list of strings.
     */
    private String productDetails;
    private String productModel;
    private String publishDate;
    private String reason;
    /**
     * sale and sortNum are plain ints with no bounds, so negative values are kept as given.
     */
    private int sale;
    private int sellingManner;
    private double singlePrice;
    private int sortNum;
    private int spgId;
    /**
     * The product is identified here by both a numeric id and the string spuNo, and nothing checks
     * that they refer to the same record.
     */
    private String spuNo;
    private int status;
    /**
     * storeId is an int, whereas the detail bean's store part holds its id as a long and the order
     * confirm request takes a long store id. Passing this value there widens without a cast, but
     * going the other way needs an explicit narrowing.
     */
    private int storeId;
    private String subTitle;
    private String supplyName;
    private double supplyPrice;
    private String title;
    private String updateTime;
    private int userId;

    /**
     * The selected flag is the only boolean field in the class and starts false, so a new record
     * is unselected until setSelect(true) is called.
     */
    private boolean isSelect;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCeaseDate() {
        return ceaseDate;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFactoryAddr() {
        return factoryAddr;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getFactoryPhone() {
        return factoryPhone;
    }

    public int getFareCategory() {
        return fareCategory;
    }

    public int getFarePrice() {
        return farePrice;
    }

    public int getFareTmplId() {
        return fareTmplId;
    }

    public int getFareVolume() {
        return fareVolume;
    }

    public int getFareWeight() {
        return fareWeight;
    }

    public int getGoodType() {
        return goodType;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getInventory() {
        return inventory;
    }

    public int getInventoryManner() {
        return inventoryManner;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsFine() {
        return isFine;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsModify() {
        return isModify;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getIsReleaseAfterCheck() {
        return isReleaseAfterCheck;
    }

    public int getIsSale() {
        return isSale;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public double getOfficalPrice() {
        return officalPrice;
    }

    public int getPriceManner() {
        return priceManner;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getReason() {
        return reason;
    }

    public int getSale() {
        return sale;
    }

    public int getSellingManner() {
        return sellingManner;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getSpgId() {
        return spgId;
    }

    public String getSpuNo() {
        return spuNo;
    }

    public int getStatus() {
        return status;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public double getSupplyPrice() {
        return supplyPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCeaseDate(String ceaseDate) {
        this.ceaseDate = ceaseDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFactoryAddr(String factoryAddr) {
        this.factoryAddr = factoryAddr;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setFactoryPhone(String factoryPhone) {
        this.factoryPhone = factoryPhone;
    }

    public void setFareCategory(int fareCategory) {
        this.fareCategory = fareCategory;
    }

    public void setFarePrice(int farePrice) {
        this.farePrice = farePrice;
    }

    public void setFareTmplId(int fareTmplId) {
        this.fareTmplId = fareTmplId;
    }

    public void setFareVolume(int fareVolume) {
        this.fareVolume = fareVolume;
    }

    public void setFareWeight(int fareWeight) {
        this.fareWeight = fareWeight;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setInventoryManner(int inventoryManner) {
        this.inventoryManner = inventoryManner;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * The setters for the integer flags accept any int, so a value such as 2 or -1 is stored as
     * given.
     */
    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsFine(int isFine) {
        this.isFine = isFine;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsReleaseAfterCheck(int isReleaseAfterCheck) {
        this.isReleaseAfterCheck = isReleaseAfterCheck;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficalPrice(double officalPrice) {
        this.officalPrice = officalPrice;
    }

    public void setPriceManner(int priceManner) {
        this.priceManner = priceManner;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setSellingManner(int sellingManner) {
        this.sellingManner = sellingManner;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setSpgId(int spgId) {
        this.spgId = spgId;
    }

    public void setSpuNo(String spuNo) {
        this.spuNo = spuNo;
    }

    /**
     * status is an int like the flags and is likewise stored without a range check.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public void setSupplyPrice(double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * These bean-style accessors for the field isSelect expose it as a property named select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
