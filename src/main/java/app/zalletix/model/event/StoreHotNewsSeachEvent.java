package app.zalletix.model.event;

/**
 * Search request from the store news page to its tab fragments: the key word, the news type tab it
 * is meant for and the tab index.
 */
public class StoreHotNewsSeachEvent {
    private int currentIndex;
    private String keyWord;
    private String newsTypeId;

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
    }
}
