package com.oppo.mobad.interapi.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.biz.ui.data.AdData;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class g extends b implements com.oppo.cmn.module.ui.webview.a.c, com.oppo.mobad.biz.ui.listener.f {
    // Shared by all instances: guard the cached ad item and material file.
    private static final ReadWriteLock k = new ReentrantReadWriteLock();
    private static final ReadWriteLock l = new ReentrantReadWriteLock();
    private AdItemData n;
    private IRewardVideoAdListener m_3;
    private MaterialFileData o;
    protected Handler j = new Handler(Looper.getMainLooper());
    protected int i = 0;
    protected com.oppo.mobad.tasks.e h;

    public g(Context context, String posId, IRewardVideoAdListener listener) {
        super(context, posId);
        this.m_3 = listener;
        this.h = new com.oppo.mobad.tasks.b(this.b_3);
    }

    protected final void a(final int errorNo, final String msg) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg != null ? msg : XorCodec.decode("", "")));
            // Report and notify the listener on the main thread.
            this.j.post(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> data = new HashMap<>();
                    data.put(XorCodec.decode("", ""), errorNo + "");
                    com.oppo.mobad.utils.c.a(g.this.b_3, "", g.this.c_3, XorCodec.decode("", ""), "", data);
                    g.this.e().onAdFailed(XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg == null ? "" : msg));
                }
            });
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final void a(AdItemData item) {
        try {
            k.writeLock().lock();
            this.n = item;
        } finally {
            k.writeLock().unlock();
        }
    }

    protected final void a(MaterialFileData file) {
        try {
            l.writeLock().lock();
            this.o = file;
        } finally {
            l.writeLock().unlock();
        }
    }

    protected final IRewardVideoAdListener e() {
        return this.m_3 != null ? this.m_3 : IRewardVideoAdListener.NONE;
    }

    protected final void b(final int errorNo, final String msg) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg != null ? msg : XorCodec.decode("", "")));
            this.j.post(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> data = new HashMap<>();
                    data.put(XorCodec.decode("", ""), errorNo + "");
                    com.oppo.mobad.utils.c.a(g.this.b_3, "", g.this.c_3, XorCodec.decode("", ""), "", data);
                    g.this.e().onVideoPlayError(XorCodec.decode("", "") + errorNo + XorCodec.decode("", "") + (msg == null ? "" : msg));
                }
            });
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final void c(final AdData ad) {
        try {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            this.j.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        com.oppo.mobad.utils.c.a(g.this.b_3, g.a(ad), g.this.c_3, XorCodec.decode("", ""), g.b(ad), null);
                        g.this.e().onAdSuccess();
                    }
                }
            });
        } catch (Exception e) {
            com.oppo.cmn.an.log.LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    protected final AdItemData j() {
        try {
            k.readLock().lock();
            return this.n;
        } finally {
            k.readLock().unlock();
        }
    }

    protected final MaterialFileData k() {
        try {
            l.readLock().lock();
            return this.o;
        } finally {
            l.readLock().unlock();
        }
    }
}
