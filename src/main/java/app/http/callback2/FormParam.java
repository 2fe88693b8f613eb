/*
 * One name and value pair used by RequestParams and the query builder. It holds either a string
 * value or, when built with an object, a null value plus that object.
 */
package app.http.callback2;

public class FormParam implements NamedValue {
    public String name;
    public String value;
    public Object object = null;

    public FormParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Object getObject() {
        return this.object;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    public FormParam(String name, String value, Object object) {
        this.name = name;
        this.value = null;
        this.object = object;
    }
}
