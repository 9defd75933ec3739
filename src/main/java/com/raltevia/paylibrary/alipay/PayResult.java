/*
 * Reduces Alipay's raw result map to SUCCESS or FAIL by its resultStatus entry.
 */
package com.raltevia.paylibrary.alipay;

import java.util.Map;

/**
 * 支付宝PayTask.payV2的结果：resultStatus为9000时支付成功
 */
public class PayResult {

    public enum Result {
        SUCCESS, FAIL
    }

    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map or a missing key leaves the status null, which reads as FAIL.
        resultStatus = rawResult != null ? rawResult.get("resultStatus") : null;
    }

    public Result getResultType() {
        return "9000".equals(resultStatus) ? Result.SUCCESS : Result.FAIL;
    }
}
