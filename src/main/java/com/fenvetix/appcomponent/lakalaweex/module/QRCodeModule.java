package com.fenvetix.appcomponent.lakalaweex.module;

import org.apache.weex.common.WXModule;

/**
 * The module WeexManager registers as "QRCodeModule". Its class is missing from the tree and no native caller shows its
 * methods, so it is registered with none: a page's call to it fails by name.
 */
public class QRCodeModule extends WXModule {
}
