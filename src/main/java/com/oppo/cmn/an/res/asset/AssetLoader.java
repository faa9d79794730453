package com.oppo.cmn.an.res.asset;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.log.LogTool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads images from the app's assets. Each method returns null when the context is null, the path
 * is empty, or loading fails. Failures are logged instead of thrown, and the path is logged with
 * its result either way.
 */
public final class AssetLoader {
    /**
     * Null when the asset cannot be opened or BitmapFactory cannot decode it.
     */
    public static Bitmap loadBitmap(Context context, String s) {
        Object result = null;
        if(context != null && !StringUtils.isEmpty(s))
            try {
                InputStream inputstream = openAssetStream(context, s);
                if(inputstream != null)
                    result = BitmapFactory.decodeStream(inputstream);
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), exception);
            }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(s != null ? s : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(result != null ? result : XorCodec.decode("", "")).toString());
        return ((Bitmap) (result));
    }

    /**
     * A bitmap with a nine-patch chunk becomes a NinePatchDrawable so it stretches along its
     * patches. Any other bitmap becomes a plain BitmapDrawable.
     */
    public static Drawable loadDrawable(Context context, String s) {
        Object result = null;
        if(context != null && !StringUtils.isEmpty(s))
            try {
                Bitmap bitmap = loadBitmap(context, s);
                if(bitmap != null) {
                    byte chunk[] = bitmap.getNinePatchChunk();
                    LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(chunk != null ? Integer.valueOf(chunk.length) : ((Object) (XorCodec.decode("", "")))).toString());
                    // An empty chunk counts as none. The empty Rect gives the nine-patch zero
                    // padding.
                    if(chunk != null && chunk.length > 0)
                        result = new NinePatchDrawable(bitmap, chunk, new Rect(), null);
                    else
                        result = new BitmapDrawable(bitmap);
                }
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), exception);
            }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(s != null ? s : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(result != null ? result : XorCodec.decode("", "")).toString());
        return ((Drawable) (result));
    }

    /**
     * Returns the opened stream, or null when the asset is missing or cannot be opened.
     */
    private static InputStream openAssetStream(Context context, String s) {
        Object result = null;
        if(context != null && !StringUtils.isEmpty(s))
            try {
                // Taken once from the application context, so later calls reuse it whatever
                // context they pass.
                if(assets == null && context != null)
                    assets = context.getApplicationContext().getAssets();
                result = assets.open(s);
            } catch(IOException ioexception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), ioexception);
            } catch(Exception exception) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), exception);
            }
        LogTool.log(XorCodec.decode("", ""), (new StringBuilder()).append(XorCodec.decode("", "")).append(s != null ? s : XorCodec.decode("", "")).append(XorCodec.decode("", "")).append(result != null ? result : XorCodec.decode("", "")).toString());
        return ((InputStream) (result));
    }

    /**
     * Set on first use by openAssetStream and shared by every caller.
     */
    private static AssetManager assets = null;

}
