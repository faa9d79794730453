package com.oppo.cmn.an.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;

import java.util.Map;
import java.util.Set;

/**
 * 默认提供各基本类型数据的存取接口方法，存取无异常，值为有效数据（不合法情况下，返回默认值）。<br/>
 * 提供所有键值对的获取方法，返回所有键值对（可能返回 null）。<br/>
 * 提供删除单条记录的方法，删除无异常返回，指定的键值不存在不影响结果 。
 */
public final class PrefsStore {

    /**
     * 首选项存储对象
     */
    private SharedPreferences prefs = null;

    /**
     * 构造方法
     *
     * @param context     上下文
     * @param prefsXmlStr 首选项的字符串标识
     */
    public PrefsStore(Context context, String prefsXmlStr) {
        if (null != context && !StringUtils.isEmpty(prefsXmlStr)) {
            prefs = context.getSharedPreferences(prefsXmlStr,
                    // Context.MODE_PRIVATE
                    0);

            LogTool.debug(XorCodec.decode("", ""),
                    XorCodec.decode("", "")
                            + prefsXmlStr + XorCodec.decode("", ""));
        }
    }

    /**
     * 添加键值对对象
     *
     * @param editor 编辑器
     * @param key    键
     * @param value  值
     * @return 添加成功返回为true,失败则为false
     */
    private boolean putValue(SharedPreferences.Editor editor, String key, Object value) {
        boolean success = true;
        do {
            if (null == editor || StringUtils.isEmpty(key) || null == value || null == prefs) {
                success = false;
                break;
            }

            try {
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Set) {
                    editor.putStringSet(key, (Set<String>) value);
                } else {
                    success = false;
                    break;
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""), e);
                success = false;
            }

        } while (false);

        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                        + (null == key ? XorCodec.decode("", "") : key)
                        + XorCodec.decode("", "")
                        + (null == value ? XorCodec.decode("", "") : value)
                        + XorCodec.decode("", "") + success);

        return success;
    }

    /**
     * 获取首选项中所有键值对，返回结果集合
     *
     * @return 首选项中所有键值对key值集合，类型为Map
     */
    public final Map<String, ?> getAll() {

        Map<String, ?> map = null;
        do {
            if (null == prefs) {
                break;
            }
            map = prefs.getAll();
        } while (false);

        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                        + (null == map ? XorCodec.decode("", "") : Integer.valueOf(map.size())));
        return map;
    }

    /**
     * 删除指定key值的键值对
     *
     * @param key 指定key值，类型为String
     */
    public final void remove(String key) {
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                        + (null == key ? XorCodec.decode("", "") : key));
        do {
            if (StringUtils.isEmpty(key)) {
                break;
            }

            if (null != prefs) {
                try {
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.remove(key);
                    editor.commit();
                } catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""),
                            XorCodec.decode("", ""), e);
                }
            }
        } while (false);
    }

    /**
     * 存储首选项,所有数据类型
     *
     * @param key   首选项的key值
     * @param value 首选项的value值
     */
    public final void put(String key, Object value) {
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                        + (null == key ? XorCodec.decode("", "") : key)
                        + XorCodec.decode("", "")
                        + (null == value ? XorCodec.decode("", "") : value));

        do {
            if (StringUtils.isEmpty(key) || null == value) {
                break;
            }

            if (null != prefs) {
                try {
                    final SharedPreferences.Editor editor = prefs.edit();
                    if (putValue(editor, key, value)) {
                        editor.apply();
                    }

                } catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""),
                            XorCodec.decode("", ""), e);
                }
            }
        } while (false);
    }

    /**
     * 获得指定Key对应的值
     *
     * @param key 指定key，类型为String
     * @return 读取的指定key的值，类型为boolean。如果key不合法则返回值为false
     */
    public final boolean getBoolean(String key) {
        boolean value = false;

        do {
            if (StringUtils.isEmpty(key)) {
                break;
            }

            if (null != prefs) {
                try {
                    value = prefs.getBoolean(key, false);
                } catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""),
                            XorCodec.decode("", ""), e);
                }
            }
        } while (false);

        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                        + (null == key ? XorCodec.decode("", "") : key)
                        + XorCodec.decode("", "") + value);

        return value;
    }

    /**
     * 获得指定Key对应的值
     *
     * @param key 指定key，类型为String
     * @return 读取指定key的值，类型为long。如果key不合法则返回值为0
     */
    public final long getLong(String key) {
        long value = 0;

        do {
            if (StringUtils.isEmpty(key)) {
                break;
            }

            if (null != prefs) {
                try {
                    value = prefs.getLong(key, 0);
                } catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""),
                            XorCodec.decode("", ""), e);
                }
            }
        } while (false);

        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "")
                        + (null == key ? XorCodec.decode("", "") : key)
                        + XorCodec.decode("", "") + value);
        return value;
    }
}
