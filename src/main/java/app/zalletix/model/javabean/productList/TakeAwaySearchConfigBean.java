/*
 * Holds the inputs of one takeaway goods search as plain mutable fields: the customer and store
 * ids, the key word, and paging by index and size. Callers fill it through the setters and read it
 * back through the getters, and nothing here checks or derives a value.
 */
package app.zalletix.model.javabean.productList;

import java.io.Serializable;

/**
 * What a takeaway goods search asks for: key word, customer, store and page.
 */
public class TakeAwaySearchConfigBean implements Serializable {
    private String customerId;
    private String keyword;
    private String storeId;
    /**
     * Both paging ints read 0 until set, because Java defaults int fields to zero.
     */
    private int pageIndex;
    private int pageSize;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
