package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * Hot search words and the words matching what the customer types.
 */
public class SearchWordBean implements Serializable {
    private List<SearchWordList> hotWordList;
    private List<SearchWordList> list;

    public List<SearchWordList> getHotWordList() {
        return hotWordList;
    }

    public List<SearchWordList> getList() {
        return list;
    }

    /**
     * One search word: its text, and for type 1 the store (linkId) and goods it leads to.
     */
    public static class SearchWordList implements Serializable {
        private String name;
        private int type;
        private String itemId;
        private String title;
        private int linkId;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }

        public int getLinkId() {
            return linkId;
        }
    }
}
