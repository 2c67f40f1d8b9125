/*
 * Links a category id and name to a store id, together with a boolean isSelect that defaults to
 * false on each new instance.
 */
package com.base.baselib.entry.shop;

public class ShopDetailClassifyBean {
    /**
     * The accessors isSelect and setSelect give the bean property the name select; categoryId and
     * storeId default to 0 if never set.
     */
    private boolean isSelect;
    private int categoryId;
    private String categoryName;
    private int storeId;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getStoreId() {
        return storeId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
