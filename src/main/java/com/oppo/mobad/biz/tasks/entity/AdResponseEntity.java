package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.biz.proto.AdInfo;
import com.oppo.mobad.biz.proto.AdResponse;
import com.oppo.mobad.biz.proto.InstantIds;

import java.util.ArrayList;
import java.util.List;

public class AdResponseEntity extends BaseEntity {
    private int                     code;
    private String                  msg;
    private String                  adSource;
    private List<AdEntity>          adList;
    private long                    expTime;
    private String                  respId;
    private com.oppo.mobad.biz.tasks.entity.ExtraParams instantIds;

    public AdResponseEntity() {
    }

    public AdResponseEntity(AdResponse response) {
        if (null == response) {
            return;
        }
        code = null == response.code ? -1 : response.code;
        msg = null == response.msg ? "" : response.msg;
        adSource = null == response.adSource ? "" : response.adSource;
        expTime = null == response.expTime ? AdResponse.DEFAULT_EXPTIME : response.expTime;
        List<AdInfo> createSource = response.adList;
        if (null != createSource && createSource.size() > 0) {
            List<AdEntity> adList = new ArrayList<AdEntity>();
            for (AdInfo adInfo : createSource) {
                if (null != adInfo) {
                    adList.add(new AdEntity(adInfo));
                }
            }
            this.adList = adList;
        }
        respId = null == response.respId ? "" : response.respId;
        InstantIds instantIds = response.instantIds;
        if (null != instantIds) {
            this.instantIds = new com.oppo.mobad.biz.tasks.entity.ExtraParams(instantIds);
        }
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getAdSource() {
        return adSource;
    }

    public final List<AdEntity> getAdList() {
        return adList;
    }

    public final long getExpTime() {
        return expTime;
    }

    public final String getRespId() {
        return respId;
    }

    public final com.oppo.mobad.biz.tasks.entity.ExtraParams getInstantIds() {
        return instantIds;
    }

    @Override
    public String toString() {
        return XorCodec.decode("", "") + code +
        		XorCodec.decode("", "") + msg + '\'' +
        		XorCodec.decode("", "") + adSource + '\'' +
        		XorCodec.decode("", "") + adList +
        		XorCodec.decode("", "") + expTime +
        		XorCodec.decode("", "") + respId + '\'' +
        		XorCodec.decode("", "") + instantIds +
        		'}';
    }

}
