/*
 * Serializable permission item with a mutable selected flag. Equality and hash depend only on
 * auth_id, so a copy with a different name, description or selection still matches in lists and
 * hash sets.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth;

import java.io.Serializable;
import java.util.Objects;

/**
 * 管理员权限项；按 auth_id 判断是否同一权限
 */
public class HttpAdminAuth implements Serializable {
    private String auth_id;
    private String auth_name;
    private String description;
    private boolean selected;

    public String getAuth_id() {
        return auth_id;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HttpAdminAuth)) return false;
        // Objects.equals treats two null ids as equal, so two items that both lack an id count as
        // the same permission.
        return Objects.equals(auth_id, ((HttpAdminAuth) o).auth_id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(auth_id);
    }
}
