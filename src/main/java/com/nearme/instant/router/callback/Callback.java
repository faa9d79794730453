package com.nearme.instant.router.callback;

import android.database.Cursor;

import com.elnorel.spycatsquad.XorCodec;

import java.util.Map;

/**
 * Subclasses receive results through onResponse(Response). The (Map, Cursor) overload turns a
 * cursor into exactly one such call.
 */
public abstract class Callback {

    public abstract void onResponse(Response response);

    /**
     * 由Host写回的结果游标构造响应；游标为空或无结果时返回错误码-1
     * @param params 请求参数
     * @param cursor 查询结果，可为null
     */
    public void onResponse(Map params, Cursor cursor) {
        Response response = new Response();
        // The code stays -1 when the cursor is null, has no first row, lacks the code column, or
        // throws while being read.
        response.setCode(-1);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int codeIndex = cursor.getColumnIndex(XorCodec.decode("", ""));
                    int msgIndex = cursor.getColumnIndex(XorCodec.decode("", ""));
                    if (codeIndex >= 0) {
                        response.setCode(cursor.getInt(codeIndex));
                    }
                    if (msgIndex >= 0) {
                        response.setMsg(cursor.getString(msgIndex));
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                // The cursor is closed here on every path, so callers must not reuse it.
                // onResponse below still runs once.
                cursor.close();
            }
        }
        onResponse(response);
    }

    public static class Response {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
