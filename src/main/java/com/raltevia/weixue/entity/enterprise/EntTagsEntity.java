/*
 * Tag data in two shapes: a flat tag list, and top_tag groups that each hold their own Tag list,
 * an article count and a name. Tag carries a selection flag written through setIsCheck, so callers
 * can mark chosen tags on the same objects they list.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class EntTagsEntity extends DbEntity implements Serializable {

    private List<Tag> tag;
    private List<TopTag> top_tag;

    public List<Tag> getTag() {
        return tag;
    }

    public List<TopTag> getTop_tag() {
        return top_tag;
    }


    public static class Tag extends DbEntity implements Serializable {
        private String article_num;
        private String tag_id;
        private String tag_name;
        private boolean check;
        /**
         * Selection state: isCheck() and setIsCheck read and write this field, which starts false.
         */
        private boolean isCheck;

        public String getArticle_num() {
            return article_num;
        }

        public void setArticle_num(String article_num) {
            this.article_num = article_num;
        }

        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }

    public static class TopTag extends DbEntity implements Serializable {
        /**
         * Child tags of this group; setTag replaces the list reference rather than copying it.
         */
        private List<Tag> tag;
        private String top_article_num;
        private String top_tag_name;

        public List<Tag> getTag() {
            return tag;
        }

        /**
         * The caller keeps sharing the passed list, so later edits to it change this group's tags.
         */
        public void setTag(List<Tag> tag) {
            this.tag = tag;
        }

        public String getTop_article_num() {
            return top_article_num;
        }

        public String getTop_tag_name() {
            return top_tag_name;
        }

        public void setTop_tag_name(String top_tag_name) {
            this.top_tag_name = top_tag_name;
        }
    }
}
