package com.oppo.url;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.error.MissingParamException;
import com.oppo.url.record.ParamBag;

import java.util.Map;

public class RequestParams extends ParamBag {
    protected RequestParams(Map<String, Object> map) {
        super(map);
    }

    public static RequestParams create(Map<String, Object> map) {
        return new RequestParams(map);
    }

    public final RequestParams setHost(String val) {
        return (RequestParams)super.put(XorCodec.decode("",""), val);
    }

    public final String getHost() {
        try {
            return (String)super.get(XorCodec.decode("",""));
        } catch (MissingParamException e) {
            return "";
        }
    }
	
	public final RequestParams setPath(String val) {
        return (RequestParams)super.put(XorCodec.decode("",""), val);
    }

    public final String getPath() {
        try {
            return (String)super.get(XorCodec.decode("",""));
        } catch (MissingParamException e) {
            return "";
        }
    }
	
	public final RequestParams setAction(String val) {
        return (RequestParams)super.put(XorCodec.decode("",""), val);
    }

    public final String getAction() {
        try {
            return (String)super.get(XorCodec.decode("",""));
        } catch (MissingParamException e) {
            return "";
        }
    }
}
