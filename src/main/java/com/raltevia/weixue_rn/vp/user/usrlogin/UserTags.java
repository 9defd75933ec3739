/*
 * Request body for saving user tags, holding a type, a v value and a tag list.
 */
package com.raltevia.weixue_rn.vp.user.usrlogin;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.List;

/**
 * 保存用户标签（职务、岗位、兴趣）的请求体
 */
public class UserTags extends BaseReqModel {
    private String type;
    private String v;
    private List<HttpTags> tags;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setTags(List<HttpTags> tags) {
        this.tags = tags;
    }

    //去掉各标签的子标签
    public void cut() {
        // Clears the children of each stored tag object in place, so those same HttpTags objects
        // lose their children for every holder. A list that fails Pub.isListExists is skipped.
        if (Pub.isListExists(tags)) {
            for (HttpTags tag : tags) {
                tag.setChildren(null);
            }
        }
    }
}
