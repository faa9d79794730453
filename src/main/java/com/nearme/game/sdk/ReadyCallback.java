package com.nearme.game.sdk;

import android.widget.Toast;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.plugin.framework.LogUtils;

final class ReadyCallback implements ApiCallback {
    final GameCenterClient client;

    ReadyCallback(GameCenterClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(String errorMsg, int errorCode) {
        synchronized (client.readyLock) {
            client.readyLock.notifyAll();
        }
        Toast.makeText(client.mContext, new StringBuilder(XorCodec.decode("", ""))
                .append(errorMsg).toString(), 0).show();
    }

    @Override
    public void onSuccess(String resultMsg) {
        synchronized (client.readyLock) {
            client.ready = true;
            client.readyLock.notifyAll();
        }
        LogUtils.log(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        if(Integer.MIN_VALUE != client.pendingRequestCode) {
            client.doApiRequest(client.pendingRequestCode);
            client.pendingRequestCode = Integer.MIN_VALUE;
        }
    }

}
