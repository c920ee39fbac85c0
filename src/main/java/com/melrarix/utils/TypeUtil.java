package com.melrarix.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the object named by a generic type argument of an object's superclass.
 */
public class TypeUtil {

    /**
     * For {@code class X extends Base<FooPresenter, ...>}, getObject(x, 0) returns a new FooPresenter.
     * Returns null when the superclass is raw, the argument is not a concrete class, or it cannot
     * be built with its no-argument constructor.
     */
    public static <T> T getObject(Object o, int i) {
        Class<?> cls = o.getClass();
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length && args[i] instanceof Class) {
                    try {
                        return (T) ((Class<?>) args[i]).newInstance();
                    } catch (Exception e) {
                        return null;
                    }
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
