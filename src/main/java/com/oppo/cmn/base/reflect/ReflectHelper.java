package com.oppo.cmn.base.reflect;

import com.oppo.cmn.an.text.StringUtils;

import java.lang.reflect.Field;

/**
 * 功能描述:  反射读写某个类(含父类)的字段
 */
public final class ReflectHelper {
    private final Class<?> clazz;

    public ReflectHelper(Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * 功能简述: 从本类到父类查找字段并设为可访问; 名字为空、找不到或被系统拦截时返回null
     */
    public final Field getField(String name) {
        if (StringUtils.isEmpty(name)) {
            return null;
        }
        // Walks up the class hierarchy so fields declared in a superclass are found. A field in a
        // subclass hides one of the same name higher up.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // 继续查父类
            } catch (Throwable e) {
                // Any other failure, such as a refused setAccessible, ends the search instead of
                // trying superclasses.
                return null;
            }
        }
        return null;
    }

    /**
     * 功能简述: 设置字段值; field为空时不做处理
     */
    public final void setField(Field field, Object target, Object value) {
        if (field == null) {
            return;
        }
        // Failures, such as a wrong-typed value or a null target for an instance field, are
        // swallowed. The caller cannot tell that the write was skipped.
        try {
            field.set(target, value);
        } catch (Throwable e) {
            // 字段不可写时保持原值
        }
    }
}
