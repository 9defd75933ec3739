/*
 * Lazily builds one static list of three enrollment-option labels and shares it with every caller.
 */
package com.raltevia.weixue_rn.vp.base.model;

import com.raltevia.common.base.Pub;

import java.util.ArrayList;
import java.util.List;

public class WxPools {
    static List<String> interEnrollType;

    /**
     * 获取选项
      */
    public static List<String> getInterEnrollType(){
        // The list is rebuilt only when Pub.isListExists rejects it; otherwise later calls return
        // the same instance.
        if (!Pub.isListExists(interEnrollType)){
            interEnrollType = new ArrayList<>();
            interEnrollType.add("不开放报名");
            interEnrollType.add("仅限企业内部报名");
            interEnrollType.add("支持企业外部报名");
        }
        return interEnrollType;
    }
}
