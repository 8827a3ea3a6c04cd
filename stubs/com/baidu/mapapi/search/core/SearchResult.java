// Stand-in for the Baidu search SDK's result base (the SDK is served by no registry): error says whether the search found anything.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    /**
     * Only NO_ERROR exists here, while Baidu's enum also names failures such as RESULT_NOT_FOUND.
     */
    public enum ERRORNO {
        NO_ERROR
    }
}
