/*
 * Lists two server environments, each exposing its base URL through the public url field.
 */
package com.fenvetix.advsdk.enums;

/**
 * @Filename: Environment
 * @Description:
 */
public enum Environment {
    TEST("http://203.0.113.61:8181/"),
    PRODUCT("https://prod.example/");
    public String url;

    Environment(String url) {
        this.url = url;
    }
}
