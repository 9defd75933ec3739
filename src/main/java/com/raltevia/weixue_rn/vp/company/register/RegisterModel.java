/*
 * Request body for registering or updating a company: name, admin full name, address, city
 * location, logo and industry tags, on top of the Config-filled base fields. valid reports missing
 * parts as text, and cutTags prepares the tags for sending.
 */
package com.raltevia.weixue_rn.vp.company.register;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.List;

public class RegisterModel extends BaseReqModel{
    protected CityReqModel location;

    public CityReqModel getLocation() {
        return location;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    String fullname;

    public void setLocation(CityReqModel location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    String address;
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An empty logo is replaced by a fixed default image URL when read, while the field itself
     * stays empty.
     */
    public String getLogo() {
        if (Pub.isStringEmpty(logo)) {
            return "http://res.app.example/img/e09a0b5a6b610654a755ebb3754270b8.png";
        }
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    String logo;

    public List<HttpTags> getTags() {
        return tags;
    }

    public void setTags(List<HttpTags> tags) {
        this.tags = tags;
    }

    List<HttpTags> tags;

    /**
     * Returns one message for each missing part, joined by commas, or an empty string when nothing
     * is missing. Example: no name and no tags gives the first and last messages separated by one
     * comma. It checks the raw logo field, so the default from getLogo does not count.
     */
    public String valid() {
        StringBuilder stringBuilder = new StringBuilder();
        if (Pub.isStringEmpty(name)) {
            stringBuilder.append("请输入企业名称");
        }
        if (null == location) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append("请选择企业省市区");
        }
        if (Pub.isStringEmpty(logo)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append("请选择企业LOGO");
        }
        if (!Pub.isListExists(tags)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append("请选择行业标签列表");
        }
        return stringBuilder.toString();
    }

    /**
     * Clears parent, children and listener on each listed tag object in place. A null list is left
     * alone.
     */
    public void cutTags() {
        if (tags == null) {
            return;
        }
        for (HttpTags tag : tags) {
            tag.setChildren(null);
            tag.setParent(null);
            tag.setItemChangedListener(null);
        }
    }
}
