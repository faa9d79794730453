package com.oppo.mobad.interapi.ad;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.instant.router.callback.Callback;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.utils.AdReporter;

import java.util.Map;

class ResponseCallback extends Callback {
    final AbstractAdController controller;
    final Map tempMap;
    final MaterialData materialData;
    final AdItemData adItemData;
    final boolean isValid;
    final int[] coordinate;

    ResponseCallback(AbstractAdController controller, Map tempMap, MaterialData materialData, AdItemData adItemData, boolean isValid, int[] coordinate) {
        this.controller = controller;
        this.tempMap = tempMap;
        this.materialData = materialData;
        this.adItemData = adItemData;
        this.isValid = isValid;
        this.coordinate = coordinate;
    }

    @Override
    public void onResponse(Response response) {
        if (response != null) {
            LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(response.getCode()).append(XorCodec.decode("", "")).append(response.getMsg() != null ? response.getMsg() : XorCodec.decode("", "")).toString());
            String str;
            if (1 == response.getCode()) {
                this.tempMap.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
                str = XorCodec.decode("", "");
                LogTool.debug(str, XorCodec.decode("", ""));
            } else {
                String str2 = XorCodec.decode("", "");
                AbstractAdController.openTargetUrl(this.controller, this.materialData.getTargetUrl(), this.adItemData, this.isValid, this.coordinate);
                this.tempMap.put(XorCodec.decode("", ""), response.getCode() + "");
                str = "DwkKAh4BPB0YXlkJHCUIFjchNh1PVhNICxYXClUaBVlMBgYQRhQFHB9FRUgCBkQRFwY=";
                LogTool.debug(str2, XorCodec.decode(str, ""));
            }
            AdReporter.reportAdClickPosition(this.controller.context, this.controller.slotId, this.adItemData, this.materialData, this.isValid, this.coordinate, this.tempMap);
        }
    }
}
