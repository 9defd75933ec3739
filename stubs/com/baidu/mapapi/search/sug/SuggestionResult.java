// Stand-in for the Baidu map SDK's SuggestionResult: place suggestions for a typed keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {
    public static class SuggestionInfo {
        public String key;
        public LatLng pt;
        public String city;
        public String district;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return null;
    }
}
