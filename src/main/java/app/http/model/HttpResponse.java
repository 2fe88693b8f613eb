/*
 * Plain holder for an HTTP status code, a status message and the body text, filled in by
 * ModelCallback.
 */
package app.http.model;

import app.common.presenter.StringUtil2;

public class HttpResponse {
    public int code;
    public String body;
    public String message;

    @Override
    public String toString() {
        // Appends the fields after the prefix from StringUtil2. A null body or message is appended
        // as the text null.
        StringBuilder sb = StringUtil2.newStringBuilderStr("HttpResponse{code=");
        sb.append(code);
        sb.append(", body='");
        sb.append(body);
        sb.append('\'');
        sb.append(", message='");
        sb.append(message);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
