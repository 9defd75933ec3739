/*
 * Holds one company, either as returned by the server or as built after registration. It is used
 * both as a list row and as the selected company in Config. The name getters put a fixed
 * placeholder in place of an empty name. update copies the name and logo from a RegisterModel
 * after an edit.
 */
package com.raltevia.weixue_rn.vp.company.home;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.HttpClick;
import com.raltevia.weixue_rn.vp.company.register.RegisterModel;

public class HttpCompany extends HttpClick {
    private String organization_id;
    private String organization_name;
    private String logo;
    private String fullname;
    private String is_admin;
    private String is_emba;
    private String host;

    private String current;

    private String app_cover; //机构主页封面

    public String getApp_cover() {
        return app_cover;
    }

    public void setApp_cover(String app_cover) {
        this.app_cover = app_cover;
    }

    public HttpCompany() {

    }

    /**
     * Builds a company from registration data plus a separately supplied id, with is_admin fixed
     * to Y; host, is_emba, current and app_cover stay null.
     */
    public HttpCompany(RegisterModel data, String id) {
        setOrganization_id(id);
        setLogo(data.getLogo());
        setFullname(data.getFullname());
        setIs_admin("Y");
        setOrganization_name(data.getName());
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    /**
     * When Pub.isStringEmpty reports the name empty, the placeholder text is returned instead, so
     * the list row always has something to show.
     */
    public String getOrganization_name() {
        return Pub.isStringEmpty(organization_name) ? "未填写" : organization_name;
    }

    /**
     * Names longer than 7 characters are cut to their first 7 characters plus "...": a
     * 10-character name becomes 7 characters and three dots. Names of 7 or fewer characters come
     * back unchanged.
     */
    public String getOrganizationShortName() {
        if (Pub.isStringEmpty(organization_name)) {
            return "未填写";
        }
        if (organization_name.length() > 7) {
            return organization_name.substring(0, 7) + "...";
        }
        return organization_name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getFullname() {
        return fullname;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public String getIs_emba() {
        return is_emba;
    }

    public void setIs_emba(String is_emba) {
        this.is_emba = is_emba;
    }

    /**
     * Only the name and logo are refreshed; the id, fullname and admin flag keep their values.
     */
    public void update(RegisterModel data) {
        setOrganization_name(data.getName());
        setLogo(data.getLogo());
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    /**
     * app_cover and current are not included in this text.
     */
    @Override
    public String toString() {
        return "HttpCompany{" +
                "organization_id='" + organization_id + '\'' +
                ", organization_name='" + organization_name + '\'' +
                ", logo='" + logo + '\'' +
                ", fullname='" + fullname + '\'' +
                ", is_admin='" + is_admin + '\'' +
                ", is_emba='" + is_emba + '\'' +
                ", host='" + host + '\'' +
                '}';
    }
}
