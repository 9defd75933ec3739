// Stand-in for the Baidu map SDK's OnGetSuggestionResultListener: receives place suggestions.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
