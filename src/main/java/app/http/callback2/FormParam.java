package app.http.callback2;

/**
 * Name and value pair for one request parameter.
 */
public class FormParam implements NamedValue {
    public String name;
    public String value;
    public Object object = null;

    public FormParam(String str, String str2) {
        this.name = str;
        this.value = str2;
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

    /**
     * Object form: the value stays null, and readers fall back to the object's toString.
     */
    public FormParam(String str, String str2, Object obj) {
        this.name = str;
        this.value = null;
        this.object = obj;
    }
}
