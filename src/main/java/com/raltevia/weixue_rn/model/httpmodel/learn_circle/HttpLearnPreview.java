/*
 * Read-only response model that bundles three lists (course details, new documents and slides)
 * with a read flag for the slides. The nested HttpLearnDoc and HttpLearnPpt each describe one list
 * item. There are no setters, so every value comes from deserialization.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import java.io.Serializable;
import java.util.List;

public class HttpLearnPreview implements Serializable {
    private List<HttpCourseDetail> list_course;
    private List<HttpLearnPreview.HttpLearnDoc> list_new_doc;
    private List<HttpLearnPreview.HttpLearnPpt> list_ppt;
    /**
     * Stored as a String, not a boolean; nothing here interprets its value.
     */
    private String ppt_is_read;

    public List<HttpCourseDetail> getList_course() {
        return list_course;
    }

    public List<HttpLearnPreview.HttpLearnDoc> getList_new_doc() {
        return list_new_doc;
    }

    public List<HttpLearnPreview.HttpLearnPpt> getList_ppt() {
        return list_ppt;
    }

    public String getPpt_is_read() {
        return ppt_is_read;
    }

    public static class HttpLearnPpt implements Serializable {
        private String path;

        public String getPath() {
            return path;
        }
    }

    public static class HttpLearnDoc implements Serializable {
        private String title;
        private String is_read;
        /**
         * Each document carries two separate identifiers, datum_id and doc_id, both returned as
         * raw strings.
         */
        private String datum_id;
        private String doc_id;

        public String getTitle() {
            return title;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getDatum_id() {
            return datum_id;
        }

        public String getDoc_id() {
            return doc_id;
        }
    }
}
