package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of tags, each a TagsBean with a name and a params string. The list and the nested
 * fields are read-only and may be null.
 */
public class HttpStudyTags implements Serializable {
    private List<HttpStudyTags.TagsBean> tags;

    public List<HttpStudyTags.TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean implements Serializable {
        private String name;
        /**
         * params is kept as one string, and nothing here splits it.
         */
        private String params;

        public String getName() {
            return name;
        }

        public String getParams() {
            return params;
        }
    }
}
