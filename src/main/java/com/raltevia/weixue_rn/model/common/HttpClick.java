/*
 * Serializable base holding one checked flag that starts false. toggle flips it, so two toggles
 * bring back the original state.
 */
package com.raltevia.weixue_rn.model.common;

import java.io.Serializable;

public class HttpClick implements Serializable {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void toggle() {
        checked = !checked;
    }
}
