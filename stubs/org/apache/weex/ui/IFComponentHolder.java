// Stand-in for Apache Weex's org.apache.weex.ui.IFComponentHolder (the Weex engine can't be had).
package org.apache.weex.ui;

public interface IFComponentHolder extends ComponentCreator {
    Class<?> getComponentClass();
}
