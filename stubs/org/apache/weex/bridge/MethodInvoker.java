// Stand-in for Apache Weex's org.apache.weex.bridge.MethodInvoker (the Weex engine can't be had): calls a module's or
// component's @JSMethod by name, converting the page's arguments (JSON values) to the parameter types with fastjson;
// a JSCallback argument is handed through. uiThread methods run on the main thread.
package org.apache.weex.bridge;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import org.apache.weex.WXSDKManager;
import org.apache.weex.annotation.JSMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class MethodInvoker {

    public static Method find(Class<?> clz, String name) {
        for (Method m : clz.getMethods()) {
            JSMethod js = m.getAnnotation(JSMethod.class);
            if (js == null) continue;
            String alias = JSMethod.NOT_SET.equals(js.alias()) ? m.getName() : js.alias();
            if (alias.equals(name)) return m;
        }
        return null;
    }

    public static Object invoke(final Object target, String name, final Object[] args) {
        final Method m = find(target.getClass(), name);
        if (m == null) throw new IllegalArgumentException("no JS method " + name + " in " + target.getClass().getName());
        if (m.getAnnotation(JSMethod.class).uiThread() && Looper.myLooper() != Looper.getMainLooper()) {
            WXSDKManager.getInstance().postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    invokeNow(target, m, args);
                }
            }, 0);
            return null;
        }
        return invokeNow(target, m, args);
    }

    public static Object invokeNow(Object target, Method m, Object[] args) {
        Type[] types = m.getGenericParameterTypes();
        Class<?>[] classes = m.getParameterTypes();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object arg = args != null && i < args.length ? args[i] : null;
            params[i] = convert(arg, classes[i], types[i]);
        }
        try {
            return m.invoke(target, params);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        }
    }

    private static Object convert(Object arg, Class<?> clz, Type type) {
        if (arg == null) return clz.isPrimitive() ? TypeUtils.cast(0, clz, ParserConfig.getGlobalInstance()) : null;
        if (clz.isInstance(arg) && type == clz) return arg;
        if (clz == String.class && !(arg instanceof String)) {
            return arg instanceof Number || arg instanceof Boolean ? arg.toString() : JSON.toJSONString(arg);
        }
        if (arg instanceof String && clz != String.class) {
            String s = ((String) arg).trim();
            if (s.startsWith("{") || s.startsWith("[")) return JSON.parseObject(s, type);
        }
        return TypeUtils.cast(arg, type, ParserConfig.getGlobalInstance());
    }
}
