// Stand-in for Apache Weex's org.apache.weex.ui.SimpleComponentHolder (the Weex engine can't be had): makes a
// component with its creator, or by its constructor (instance, parent, data) or (instance, parent, lazy, data).
package org.apache.weex.ui;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXVContainer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class SimpleComponentHolder implements IFComponentHolder {
    private final Class<? extends WXComponent> mClz;
    private final ComponentCreator mCreator;

    public SimpleComponentHolder(Class<? extends WXComponent> clz) {
        this(clz, new ClazzComponentCreator(clz));
    }

    public SimpleComponentHolder(Class<? extends WXComponent> clz, ComponentCreator customCreator) {
        mClz = clz;
        mCreator = customCreator;
    }

    @Override
    public Class<?> getComponentClass() {
        return mClz;
    }

    @Override
    public WXComponent createInstance(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData)
            throws IllegalAccessException, InvocationTargetException, InstantiationException {
        return mCreator.createInstance(instance, parent, basicComponentData);
    }

    public static class ClazzComponentCreator implements ComponentCreator {
        private final Class<? extends WXComponent> mCompClz;

        public ClazzComponentCreator(Class<? extends WXComponent> c) {
            mCompClz = c;
        }

        @Override
        public WXComponent createInstance(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData)
                throws IllegalAccessException, InvocationTargetException, InstantiationException {
            try {
                Constructor<? extends WXComponent> c = mCompClz.getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class);
                return c.newInstance(instance, parent, basicComponentData);
            } catch (NoSuchMethodException e) {
                try {
                    Constructor<? extends WXComponent> c = mCompClz.getConstructor(WXSDKInstance.class, WXVContainer.class, boolean.class, BasicComponentData.class);
                    return c.newInstance(instance, parent, false, basicComponentData);
                } catch (NoSuchMethodException e2) {
                    throw new InstantiationException("no component constructor in " + mCompClz.getName());
                }
            }
        }
    }
}
