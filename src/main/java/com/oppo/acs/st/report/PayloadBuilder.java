package com.oppo.acs.st.report;

import com.elnorel.spycatsquad.XorCodec;

import java.util.Map;

import org.json.JSONObject;

public class PayloadBuilder {

    public static JSONObject buildPayload(Map dataMap) {
        if (null == dataMap) {
            return null;
        }
        JSONObject deviceinfo = new JSONObject();
        JSONObject dataJson = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            deviceinfo.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            deviceinfo.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            deviceinfo.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            deviceinfo.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            deviceinfo.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            deviceinfo.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            deviceinfo.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));

            extra.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            extra.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            extra.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            extra.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            extra.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));
            extra.put(XorCodec.decode("", ""), dataMap.get(XorCodec.decode("", "")));

            dataJson.put(XorCodec.decode("", ""), deviceinfo);
            dataJson.put(XorCodec.decode("", ""), extra);
            return dataJson;
        } catch (Exception e) {
            return null;
        }
    }

}
