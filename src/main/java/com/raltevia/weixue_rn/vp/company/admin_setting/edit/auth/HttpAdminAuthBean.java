/*
 * Serializable wrapper that lets the authorization list travel as an Intent extra into and out of
 * the select screen.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth;

import java.io.Serializable;
import java.util.List;

public class HttpAdminAuthBean implements Serializable{
    List<HttpAdminAuth> list;

    public List<HttpAdminAuth> getList() {
        return list;
    }

    public void setList(List<HttpAdminAuth> list) {
        this.list = list;
    }
}
