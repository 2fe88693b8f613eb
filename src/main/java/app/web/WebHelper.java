/*
 * Declares a class in app.web that has no members.
 */
package app.web;

public class WebHelper {
}
