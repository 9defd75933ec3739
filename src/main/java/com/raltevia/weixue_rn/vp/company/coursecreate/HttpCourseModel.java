/*
 * Holds a course's base fields as raw strings from the server and turns the coded ones into
 * display text. Charge and scope pass through Pub.getInt into a switch, type is matched as a
 * string, and each tag list joins into one line. Nothing is parsed until a display method is
 * called. Serializing it also serializes its lists, so HttpTags elements must be Serializable for
 * a write to succeed.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程基础信息（建课前查询、完善课程页头部）。charge: 0 免费，1 收费，2 加密。
 * type: 空为线下课，3 语音，2 音频，4 视频，5 视频直播，6 文档。
 */
public class HttpCourseModel implements Serializable {
    String course_id;
    String in_course_id;
    String organization_id;
    String title;
    String image;
    String thumb;
    String address;
    String short_address;
    /**
     * Coordinates are kept as text; any numeric use has to parse them first.
     */
    String lat;
    String lng;
    /**
     * Start and end times are stored as given; no format or order is checked here.
     */
    String time_start;
    String time_end;
    /**
     * Compared as an exact string in getCourseType_Str, so "04" or " 4" falls to the empty
     * default.
     */
    String type;
    String type_str;
    String public_type;
    String file_id;
    String file_name;
    String document_name;
    /**
     * Read two ways: isChargeMoney needs exactly "1", while getChargeInfo goes through Pub.getInt.
     */
    String charge;
    String price;
    String original_price;
    String cost;
    /**
     * Code read by getScopeStr.
     */
    String scope;
    String is_org;
    String password;
    List<String> category_ids;
    /**
     * tags feeds getAllTags_Str; tags_1, tags_2 and tags_4 each have their own string getter, and
     * tags_3 has none.
     */
    List<HttpTags> tags;
    List<HttpTags> tags_1;
    List<HttpTags> tags_2;
    List<HttpTags> tags_3;
    List<HttpTags> tags_4;
    /**
     * Tag objects for the categories, kept beside the plain id list in category_ids.
     */
    List<HttpTags> categorys;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getIn_course_id() {
        return in_course_id;
    }

    public void setIn_course_id(String in_course_id) {
        this.in_course_id = in_course_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShort_address() {
        return short_address;
    }

    public void setShort_address(String short_address) {
        this.short_address = short_address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getIs_org() {
        return is_org;
    }

    public void setIs_org(String is_org) {
        this.is_org = is_org;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<String> getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(List<String> category_ids) {
        this.category_ids = category_ids;
    }

    public List<HttpTags> getTags() {
        return tags;
    }

    public void setTags(List<HttpTags> tags) {
        this.tags = tags;
    }

    public List<HttpTags> getTags_1() {
        return tags_1;
    }

    public void setTags_1(List<HttpTags> tags_1) {
        this.tags_1 = tags_1;
    }

    public List<HttpTags> getTags_2() {
        return tags_2;
    }

    public void setTags_2(List<HttpTags> tags_2) {
        this.tags_2 = tags_2;
    }

    public List<HttpTags> getTags_3() {
        return tags_3;
    }

    public void setTags_3(List<HttpTags> tags_3) {
        this.tags_3 = tags_3;
    }

    public List<HttpTags> getTags_4() {
        return tags_4;
    }

    public void setTags_4(List<HttpTags> tags_4) {
        this.tags_4 = tags_4;
    }

    public List<HttpTags> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<HttpTags> categorys) {
        this.categorys = categorys;
    }

    /**
     * Only the exact string "1" counts, so "2" (encrypted), "01" or null all give false.
     */
    public boolean isChargeMoney() {
        return "1".equals(charge);
    }

    public String getChargeInfo() {
        // Any number other than 1 or 2 lands on the default; for example 0 or 3 both show as free.
        switch (Pub.getInt(charge)) {
            case 1:
                return "收费";
            case 2:
                return "加密";
            default:
                return "免费";
        }
    }

    /** 观看范围：0 不限制，1 仅限内部，2 部分人员 */
    public String getScopeStr() {
        // Same pattern as the charge text: only 1 and 2 have labels, and every other result reads
        // as unrestricted.
        switch (Pub.getInt(scope)) {
            case 1:
                return "仅限内部";
            case 2:
                return "部分人员";
            default:
                return "不限制";
        }
    }

    /** 在线课的类型名，线下课为 "" */
    public String getCourseType_Str() {
        // Checked first because a switch on a null String throws NullPointerException.
        if (type == null) {
            return "";
        }
        // Both "1" and "" fall to the default, so an empty result cannot tell an offline course
        // from an unknown code.
        switch (type) {
            case "2":
                return "音频";
            case "3":
                return "语音";
            case "4":
                return "视频";
            case "5":
                return "视频直播";
            case "6":
                return "文档";
            default:
                return "";
        }
    }

    public String getAllTags_Str() {
        // Goes through the getter while the others read fields directly; both give the same list
        // here.
        return tagsStr(getTags());
    }

    public String getTags_1Str() {
        return tagsStr(tags_1);
    }

    public String getTags_2Str() {
        return tagsStr(tags_2);
    }

    public String getTags_4Str() {
        return tagsStr(tags_4);
    }

    /**
     * A null list gives an empty string; names are joined with the Chinese enumeration comma, so
     * tags named A and B give "A、B".
     */
    private static String tagsStr(List<HttpTags> list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (HttpTags tag : list) {
                names.add(tag.getName());
            }
        }
        return TextUtils.join("、", names);
    }
}
