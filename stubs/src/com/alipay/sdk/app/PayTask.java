// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (a billing service that can't be reached
// here). payV2 answers as Alipay does when the payer backs out: resultStatus "6001", nothing paid.
// Only test code may make it answer otherwise, by setting the private field resultStatus through
// reflection (e.g. to "9000", paid); app code never changes it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK does; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        String status = resultStatus;
        answer.put("resultStatus", status);
        answer.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        answer.put("result", "9000".equals(status) ? orderInfo : "");
        return answer;
    }
}
