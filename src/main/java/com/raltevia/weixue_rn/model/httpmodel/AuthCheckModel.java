/*
 * Holds one auth_check string, set and read through a plain setter and getter.
 */
package com.raltevia.weixue_rn.model.httpmodel;

public class AuthCheckModel {
    private String         auth_check;

    public String getAuth_check() {
        return auth_check;
    }

    public void setAuth_check(String auth_check) {
        this.auth_check = auth_check;
    }
}
