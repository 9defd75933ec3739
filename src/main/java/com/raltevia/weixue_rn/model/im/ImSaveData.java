/*
 * Extends BaseReqModel with a single ImData held in meta, next to whatever fields BaseReqModel
 * defines.
 */
package com.raltevia.weixue_rn.model.im;

import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;

public class ImSaveData extends BaseReqModel{
    ImData meta;

    public ImData getMeta() {
        return meta;
    }

    public void setMeta(ImData meta) {
        this.meta = meta;
    }
}
