/*
 * Shared constants for the Weex page layer: development server addresses, the index page path, and
 * the intent extra keys that FenvetixWeex.startBusiness writes.
 */
package com.fenvetix.appcomponent.lakalaweex;

public class Constant {
    public static final String WeexServerIp = "10.177.93.120";
    public static final String WeexServer = "http://" + WeexServerIp + ":38888/mfbp-web/dist";
    public static final String HotRefreshWebSocketUrl = "ws://10.177.93.120:8082/";
    /**
     * 首页路径
     */
    public static final String WeexIndexPage = "/business/index.js?fullscreen=true";

    /**
     * 环境配置
     */
    public static boolean isProc = true;
    /**
     * IS_PRESENT through PAGE_PARAM are extra names put on the WxPageActivity intent.
     */
    public static final String IS_PRESENT = "is_present";

    public static final String PAGE_IMAGE_PATH_KEY = "path_key";
    /**
     * 远程加载url
     */
    public static final String PAGE_REMOTE_DIST_PATH = "page_remote_dist_path";

    public static final String PAGE_URL = "url";
    public static final String PAGE_PARAM = "param";
}
