/*
 * Declares an interface in app.web that has no members.
 */
package app.web;

public interface WebCallback {
}
