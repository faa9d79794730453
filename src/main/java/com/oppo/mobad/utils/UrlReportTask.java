package com.oppo.mobad.utils;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.cmn.an.net.NetManager;

/**
 * URL上报任务
 */
final class UrlReportTask implements Runnable {
    final Context context;
    final String url;
    final int[] coordinate;
    final long currentPosition;

    UrlReportTask(Context context, String url, int[] coordinate, long currentPosition) {
        this.context = context;
        this.url = url;
        this.coordinate = coordinate;
        this.currentPosition = currentPosition;
    }

    @Override
    public final void run() {
        try {
            long netId = NetManager.createSession();
            final String newUrl = AdUtils.replacePlaceholders(context, url, coordinate, currentPosition);
            NetRequest request = new NetRequest.Builder().setUrl(newUrl).setProtocol(1).setHttpMethod(XorCodec.decode("", "")).build();

            try {
                NetResponse nrps = NetManager.execute(context, netId, request);
                if (null != nrps) {
                    if (200 == nrps.code) {
                        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(newUrl).append(XorCodec.decode("", "")).toString());
                    } else if (302 == nrps.code) {
                        LogTool.debug(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(newUrl).append(XorCodec.decode("", "")).toString());
                        //302，重定向
                        AdUtils.requestWithRedirect(context, newUrl, nrps, 2);
                    }
                } else {
                    LogTool.info(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(url).append(XorCodec.decode("", "")).append(null != nrps ? nrps.toString() : XorCodec.decode("", "")).toString());
                }
            } finally {
                NetManager.release(netId);
            }
        } catch (Exception e) {
            LogTool.debugException(XorCodec.decode("", ""), "", e);
        }
    }
}
