/*
 * A parameter's name with either its string value or an object.
 */
package app.http.callback2;

public interface NamedValue {
    String getName();

    Object getObject();

    String getValue();
}
