/*
 * Wraps a list of ParentTag groups, each a name with study.Tag children. Unlike StudyHome.PTag,
 * these types are only Serializable and hold no selection state.
 */
package com.raltevia.weixue.entity.study;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class TagsEntity extends DbEntity implements Serializable {

    private List<ParentTag> ptag;

    public List<ParentTag> getPtag() {
        return ptag;
    }


    public static class ParentTag extends DbEntity implements Serializable {
        private List<Tag> ctags;
        private String name;

        public String getName() {
            return name;
        }

        public List<Tag> getCtags() {
            return ctags;
        }
    }
}
