// Stand-in for Baidu Map SDK's SearchResult: the outcome code of a search. The search stand-ins
// have no service behind them and always answer NETWORK_ERROR.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error;

    public SearchResult() {
        this(ERRORNO.NETWORK_ERROR);
    }

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
    }
}
