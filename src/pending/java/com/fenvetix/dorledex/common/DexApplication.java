/*
 * Application subclass that adds nothing, inheriting all behavior from ClientApplication.
 */
package com.fenvetix.dorledex.common;

public class DexApplication extends ClientApplication {

}
