package com.oppo.cmn.module.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.module.ui.toast.callback.ToastCallback;
import com.oppo.cmn.module.ui.window.toast.WindowToast;

import java.lang.reflect.Field;

public final class ToastWrapper implements WindowToast {
    private Context context;
    private Toast toast;
    private ToastCallback listener;

    /**
     * 构造方法
     */
    public ToastWrapper(Context context) {
        this.context = context.getApplicationContext();
        listener = null;
        toast = new Toast(this.context);
    }


    private static Object getFieldValue(Object object, String fieldName) {
        if (object != null && !StringUtils.isEmpty(fieldName)) {
            try {
                final Field field = object.getClass().getDeclaredField(fieldName);
                if (field != null) {
                    field.setAccessible(true);
                    final Object value = field.get(object);
                    return value;
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
        return null;
    }

    /**
     * 标识延迟Toast
     */
    public final void setLongDuration() {
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", ""));
        toast.setDuration(Toast.LENGTH_LONG);
    }

    /**
     * 功能简述:  设置view
     *
     * @param view View
     */
    public final void setView(View view) {
        LogTool.debug(XorCodec.decode("", ""),
            new StringBuilder(XorCodec.decode("", ""))
                .append(view != null ? (Object) view : (Object) XorCodec.decode("", ""))
                .toString());
        if (view != null) {
            toast.setView(view);
        }
    }

    /**
     * 功能简述:  获取LayoutParams
     *
     * @return LayoutParams
     */
    public final WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams wl = null;
        try {
            final Object toastObj = getFieldValue(toast, XorCodec.decode("", ""));
            if (toastObj != null) {
                final Object paramsObj = getFieldValue(toastObj, XorCodec.decode("", ""));
                if (paramsObj != null && paramsObj instanceof WindowManager.LayoutParams) {
                    wl = (WindowManager.LayoutParams) paramsObj;
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""),
            new StringBuilder(XorCodec.decode("", ""))
                .append(wl != null ? (Object) wl : (Object) XorCodec.decode("", ""))
                .toString());
        return wl;
    }

    /**
     * 功能简述:   设置Toast位置为顶部水平居中
     */
    public final void setCenterGravity() {
        LogTool
            .debug(XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
    }

    /**
     * 功能简述:  显示Toast
     */
    public final void show() {
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", ""));
        toast.show();
    }

    /**
     * 功能简述:  取消提示
     */
    public final void cancel() {
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", ""));
        toast.cancel();
    }

    @Override
    public final void prepare() {
        setLongDuration();
        setCenterGravity();
    }

    @Override
    public final void reset() {
        cancel();
    }

    @Override
    public final void destroy() {
        cancel();
        toast.setView(null);
    }
}
