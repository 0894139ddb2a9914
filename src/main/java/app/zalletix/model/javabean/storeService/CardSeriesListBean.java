/*
 * Holds the list of card series; each nested CardSeries has an id and a name, both settable
 * strings.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * The series of cards, as tabs.
 */
public class CardSeriesListBean implements Serializable {
    /**
     * Read-only here: the getter returns the held list and no setter replaces it, so callers can
     * only change the contents of the list itself.
     */
    private List<CardSeries> cardSeriesList;

    public List<CardSeries> getCardSeriesList() {
        return cardSeriesList;
    }

    /**
     * One series.
     */
    public static class CardSeries implements Serializable {
        private String seriesId;
        private String seriesName;

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }
    }
}
