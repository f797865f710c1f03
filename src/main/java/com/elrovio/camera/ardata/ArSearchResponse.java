package com.elrovio.camera.ardata;

import java.util.List;

/**
 * The AR search server's answer: the hot search words and the numbers of the materials found.
 */
public class ArSearchResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private SearchResult searchResult;

        public SearchResult getSearchResult() {
            return searchResult;
        }

        public static class SearchResult {

            private List<String> hotWords;
            private List<String> materialIds;

            public List<String> getHotWords() {
                return hotWords;
            }

            public List<String> getMaterialIds() {
                return materialIds;
            }
        }
    }
}
