/*
 * Receives a JSON result, possibly null, tagged with the task type the request used.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import org.json.JSONObject;

public interface KiwoomHttpReceiver {
    public void onReceive(JSONObject param, int nTaskType);
}
