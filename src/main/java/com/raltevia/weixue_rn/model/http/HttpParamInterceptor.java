/*
 * Builds the common parameters the base interceptor adds on each call. Config is read afresh every
 * time, so a changed token or organization id shows up on the next call.
 */
package com.raltevia.weixue_rn.model.http;

import com.raltevia.weixue_rn.model.common.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个请求都带上 token、platform 和 organization_id（与 BaseReqModel 相同）；
 * 没有的值不加；有值时替换请求里同名的参数。
 */
public class HttpParamInterceptor extends BaseHttpParamInterceptor {

    @Override
    protected Map<String, String> changedParams() {
        // A new map is built on each call, so a value that Config has since dropped cannot carry
        // over from an earlier call.
        Map<String, String> params = new HashMap<>();
        String token = Config.getToken();
        if (token != null) {
            params.put("token", token);
        }
        // platform is the one entry that is always present, unlike the two values read from
        // Config.
        params.put("platform", "android");
        String organizationId = Config.getOrganization_id();
        if (organizationId != null) {
            params.put("organization_id", organizationId);
        }
        return params;
    }
}
