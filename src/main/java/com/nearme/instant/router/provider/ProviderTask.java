package com.nearme.instant.router.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.instant.router.callback.Callback;
import com.nearme.instant.router.callback.SafeCallback;
import com.nearme.instant.router.observer.ResultObserver;
import com.nearme.instant.router.sign.RequestSigner;

import java.util.Map;

final class ProviderTask implements Runnable {
    private Callback callback;
    private String url;
    private Context context;
    private Map params;
    private Map headerParams;
    private Map metaParams;
    private Map extraParams;

    ProviderTask(Callback callback, String url, Context context, Map params, Map headerParams, Map metaParams, Map extraParams) {
        super();
        this.callback = callback;
        this.url = url;
        this.context = context;
        this.params = params;
        this.headerParams = headerParams;
        this.metaParams = metaParams;
        this.extraParams = extraParams;
    }

    @Override
    public final void run() {
        SafeCallback safeCallback = new SafeCallback(callback);
        RuntimeException throwable;
        try {
            String appId = "";
            if ((this.url != null) && (this.url.contains(XorCodec.decode("", "")))) {
                try {
                    appId = Uri.parse(this.url).getQueryParameter(XorCodec.decode("", ""));
                } catch (Exception e) {
                    // appId stays empty
                }
            }
            ProviderBridge.checkHostInstalled(this.context, appId);
            ProviderBridge.checkRequiredParams(this.params, appId);
            Map params = ProviderBridge.prepareParams(this.params);
            String secret = (String) params.get(XorCodec.decode("", ""));
            String sign = (String) params.get(XorCodec.decode("", ""));
            String signature = RequestSigner.sign(secret, ProviderBridge.buildQuery(params));
            Uri providerUri = ProviderBridge.buildProviderUri(url, signature);
            ContentValues contentValues = new ContentValues();
            ProviderBridge.putIfNotEmpty(contentValues, XorCodec.decode("", ""),
                    (String) this.params.get(XorCodec.decode("", "")));
            ProviderBridge.putIfNotEmpty(contentValues, XorCodec.decode("", ""), RequestSigner.sign(secret, url));
            ProviderBridge.putIfNotEmpty(contentValues, XorCodec.decode("", ""), XorCodec.decode("", ""));
            ProviderBridge.putIfNotEmpty(contentValues, XorCodec.decode("", ""), sign);
            ProviderBridge.putMapIfNotEmpty(contentValues, XorCodec.decode("", ""), headerParams);
            ProviderBridge.putMapIfNotEmpty(contentValues, XorCodec.decode("", ""), metaParams);
            ProviderBridge.putMapIfNotEmpty(contentValues, XorCodec.decode("", ""), extraParams);
            ResultObserver contentObserver = new ResultObserver(this.context, params, safeCallback, providerUri);
            context.getContentResolver().registerContentObserver(providerUri, false, contentObserver);
            try {
                context.getContentResolver().insert(providerUri, contentValues);
            } catch (RuntimeException insertError) {
                context.getContentResolver().unregisterContentObserver(contentObserver);
                throw insertError;
            }
            return;
        } catch (IllegalArgumentException e) {
            throwable = e;
            if (!((e.getMessage().contains(XorCodec.decode("", ""))) && (url.startsWith(XorCodec.decode("", ""))))) {
                ProviderBridge.reportError(safeCallback, throwable);
                return;
            }
        } catch (SecurityException e) {
            throwable = e;
            if (!((e.getMessage().contains(XorCodec.decode("", ""))) && (url.startsWith(XorCodec.decode("", ""))))) {
                ProviderBridge.reportError(safeCallback, throwable);
                return;
            }
        } catch (Throwable th) {
            ProviderBridge.reportError(safeCallback, th);
            return;
        }
        // the provider could not be used; try opening the URL directly
        ProviderBridge.fallbackToIntent(throwable, context, url, safeCallback);
    }
}
