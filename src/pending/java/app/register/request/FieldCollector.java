/*
 * Gathers the declared fields of a class and then of each superclass in turn, recursing until the
 * next superclass is Object, whose fields are never added. For B extends A, B's fields come first
 * and A's follow.
 */
package app.register.request;

import android.text.TextUtils;

import com.ralbevex.register.request.CommonBaseRequest;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class FieldCollector<T extends CommonBaseRequest> {

    /**
     * 解析所有字段
     *
     * @param originClass 原始class类型
     * @param fieldList   字段存储集合
     */
    public static final void collectDeclaredFields(Class originClass, List<Field> fieldList) {
        Field[] declaredFields = originClass.getDeclaredFields();
        fieldList.addAll(Arrays.asList(declaredFields));
        // 终止条件
        Class superclass = originClass.getSuperclass();
        if (TextUtils.equals(Object.class.getName(), superclass.getName())) {
            return;
        }
        collectDeclaredFields(superclass, fieldList);
    }
}
