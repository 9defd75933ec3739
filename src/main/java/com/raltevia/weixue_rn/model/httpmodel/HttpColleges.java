/*
 * Describes a college entry with an id, a name, several image strings (icon, image, index icon,
 * poster), share texts including wx_share title and content, a course total and a purchase flag.
 * The accessors only store and return values, and nothing links the flag or the total to the other
 * fields.
 */
package com.raltevia.weixue_rn.model.httpmodel;

public class HttpColleges {
    private String name;
    private String college_id;
    private String icon;
    /**
     * This field is primitive, so it reads 0 rather than null when never set.
     */
    private int    courseTotal;
    /**
     * This is false until set. The field is named isBuyCard, but its accessors isBuyCard() and
     * setBuyCard() make the bean property buyCard, so the field name and the property name differ.
     */
    private boolean isBuyCard;
    private String image;
    private String index_icon;
    private String share_content;//分享内容
    private String poster_image;
    private String wx_share_title;
    private String wx_share_content;

    public String getIndex_icon()
    {
        return index_icon;
    }

    public void setIndex_icon(String index_icon)
    {
        this.index_icon = index_icon;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getShare_content()
    {
        return share_content;
    }

    public void setShare_content(String share_content)
    {
        this.share_content = share_content;
    }

    public int getCourseTotal() {
        return courseTotal;
    }

    public void setCourseTotal(int courseTotal) {
        this.courseTotal = courseTotal;
    }

    public boolean isBuyCard() {
        return isBuyCard;
    }

    public void setBuyCard(boolean buyCard) {
        isBuyCard = buyCard;
    }

    public String getPoster_image() {
        return poster_image;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }

    public String getWx_share_title() {
        return wx_share_title;
    }

    public void setWx_share_title(String wx_share_title) {
        this.wx_share_title = wx_share_title;
    }

    public String getWx_share_content() {
        return wx_share_content;
    }

    public void setWx_share_content(String wx_share_content) {
        this.wx_share_content = wx_share_content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCollege_id() {
        return college_id;
    }

    public void setCollege_id(String college_id) {
        this.college_id = college_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
