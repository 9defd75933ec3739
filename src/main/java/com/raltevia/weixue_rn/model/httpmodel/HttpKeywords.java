/*
 * Holds two keyword lists, history and hot, of items that each wrap one keyword string. The lists
 * are returned as stored, and either is null if never set.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.List;

public class HttpKeywords {
    private List<KeyWordBean> list_history;

    public List<KeyWordBean> getList_history() {
        return list_history;
    }

    public void setList_history(List<KeyWordBean> list_history) {
        this.list_history = list_history;
    }

    public List<KeyWordBean> getList_hot() {
        return list_hot;
    }

    public void setList_hot(List<KeyWordBean> list_hot) {
        this.list_hot = list_hot;
    }

    private List<KeyWordBean> list_hot;

    /**
     * Because KeyWordBean is static, it can be created without an HttpKeywords instance.
     */
    public static class KeyWordBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
