package app.zalletix.model.javabean.cache;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * One search the customer made, kept in the local database: the text, its type, the customer, when,
 * and the goods or brand it led to.
 */
public class SearchHistoryBean extends DataSupport implements Serializable {
    private String customerId;
    private String itemId;
    private int linkId;
    private String searchText;
    private String searchTime;
    private String searchType;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getLinkId() {
        return linkId;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
