/*
 * Stand-in for the game-centre proxy service. On a phone it hosts a plugin that talks to the
 * game-centre app; here it answers each request of GameCenterClient over its Messenger with a
 * result computed from that request: same code and seq, 1001 for an init (7001) carrying
 * GameCenterSettings and for the resume/pause notices (7016/7017), a failure for anything else.
 * It never answers 2001 (the client takes that as "exit the game").
 */
package com.nearme.game.sdk.component.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.nearme.game.sdk.common.model.ApiRequest;
import com.nearme.game.sdk.common.model.ApiResult;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

public class ProxyApiService extends Service {
    private static final int RESULT_OK = 1001;
    private static final int RESULT_UNSUPPORTED = 1002;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.replyTo != null && msg.obj instanceof Bundle) {
                answer((Bundle) msg.obj, msg.replyTo);
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void answer(Bundle request, Messenger replyTo) {
        request.setClassLoader(getClassLoader());
        for (String key : request.keySet()) {
            Object value = request.getSerializable(key);
            if (value instanceof ApiRequest) {
                Bundle reply = new Bundle();
                reply.putSerializable(key, resultFor((ApiRequest) value));
                Message msg = Message.obtain();
                msg.obj = reply;
                try {
                    replyTo.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    private static ApiResult resultFor(ApiRequest req) {
        ApiResult result = new ApiResult();
        result.requestCode = req.requestCode;
        result.seq = req.seq;
        boolean ok = req.requestCode == 7016 || req.requestCode == 7017
                || (req.requestCode == 7001 && readParams(req.params) instanceof GameCenterSettings);
        result.resultCode = ok ? RESULT_OK : RESULT_UNSUPPORTED;
        result.resultMsg = ok ? null : "unsupported request " + req.requestCode;
        return result;
    }

    private static Object readParams(byte[] params) {
        if (params == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(params))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
