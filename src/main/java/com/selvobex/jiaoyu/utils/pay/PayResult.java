/*
 * Wraps Alipay's result map in typed getters and a loggable string.
 */
package com.selvobex.jiaoyu.utils.pay;

import java.util.Map;

/**
 * The answer map of Alipay's payV2: resultStatus ("9000" paid, "6001" cancelled), result, memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> raw) {
        // A null map leaves all three fields null rather than throwing.
        if (raw == null) return;
        resultStatus = raw.get("resultStatus");
        result = raw.get("result");
        memo = raw.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Prints each field inside braces, with null shown as "null", for logging.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
