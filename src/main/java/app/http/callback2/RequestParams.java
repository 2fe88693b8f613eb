/*
 * Collects request parameters in four concurrent maps (strings, objects, files and streams) and
 * turns them into name/value pairs or a JSON text. listAllParams gives the query pairs: every
 * string parameter, then object parameters flattened by flattenParam into bracketed names.
 * toString writes strings as they are, streams and files as marker words, and flattened objects by
 * name. putString and putObject ignore a null name or value.
 */
package app.http.callback2;

import java.util.concurrent.ConcurrentHashMap;

public class RequestParams {
    public String charset = "UTF-8";
    /**
     * ConcurrentHashMap rejects null keys and values, so the null checks in the put methods keep
     * these calls from throwing; iteration order follows the map, not insertion.
     */
    public final ConcurrentHashMap<String, FilePart> fileParams = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, Object> objectParams = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, String> stringParams = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, StreamPart> streamParams = new ConcurrentHashMap();

    public static class FilePart {
        public final java.io.File file;

        /**
         * Only the file is kept; the string argument is not stored.
         */
        public FilePart(java.io.File file, java.lang.String str) {
            this.file = file;
        }
    }

    public static class StreamPart {
        public final java.io.InputStream stream;

        public StreamPart(java.io.InputStream inputStream, java.lang.String str, java.lang.String str2, boolean z) {
            this.stream = inputStream;
        }
    }

    // string parameters without empty or "null" values
    public java.util.List<FormParam> listStringParams() {
        java.util.ArrayList<FormParam> arrayList = new java.util.ArrayList<>();
        for (java.lang.String key : this.stringParams.keySet()) {
            java.lang.String value = this.stringParams.get(key);
            if (value != null && !"".equals(value) && !"null".equals(value)) {
                arrayList.add(new FormParam(key, value));
            }
        }
        return arrayList;
    }

    public java.util.List<FormParam> listAllParams() {
        java.util.LinkedList linkedList = new java.util.LinkedList();
        for (java.util.Map.Entry next : this.stringParams.entrySet()) {
            // String parameters are copied here without the empty or "null" filtering that
            // listStringParams applies.
            linkedList.add(new FormParam((java.lang.String) next.getKey(), (java.lang.String) next.getValue()));
        }
        // Called with a null name, so each top-level object key becomes the bare parameter name.
        linkedList.addAll(flattenParam(null, this.objectParams));
        return linkedList;
    }

    public java.util.List<FormParam> flattenParam(java.lang.String name, java.lang.Object value) {
        java.util.LinkedList linkedList = new java.util.LinkedList();
        // Maps are walked by key, sorted when the first key is Comparable. Only String keys with
        // non-null values are kept, each named name[key], or just key at the top level.
        if (value instanceof java.util.Map) {
            java.util.Map map = (java.util.Map) value;
            java.util.ArrayList arrayList = new java.util.ArrayList(map.keySet());
            java.lang.Object firstKey;
            if (arrayList.size() <= 0) {
                firstKey = null;
            } else {
                firstKey = arrayList.get(0);
            }
            if (firstKey instanceof java.lang.Comparable) {
                java.util.Collections.sort(arrayList);
            }
            for (java.lang.Object next : arrayList) {
                if (next instanceof java.lang.String) {
                    java.lang.Object entryValue = map.get(next);
                    if (entryValue != null) {
                        linkedList.addAll(flattenParam(name == null ? (java.lang.String) next : java.lang.String.format("%s[%s]", new java.lang.Object[]{name, next}), entryValue));
                    }
                }
            }
        } else {
            int index = 0;
            // Lists and arrays index each element. For example, "ids" holding [7, 9] yields ids[0]
            // and ids[1] with objects 7 and 9.
            if (value instanceof java.util.List) {
                java.util.List list = (java.util.List) value;
                int size = list.size();
                while (index < size) {
                    linkedList.addAll(flattenParam(java.lang.String.format("%s[%d]", new java.lang.Object[]{name, java.lang.Integer.valueOf(index)}), list.get(index)));
                    index++;
                }
            } else if (value instanceof java.lang.Object[]) {
                java.lang.Object[] array = (java.lang.Object[]) value;
                int length = array.length;
                while (index < length) {
                    linkedList.addAll(flattenParam(java.lang.String.format("%s[%d]", new java.lang.Object[]{name, java.lang.Integer.valueOf(index)}), array[index]));
                    index++;
                }
            } else if (value instanceof java.util.Set) {
                // Set elements have no position, so each is flattened under the same name, giving
                // repeated keys.
                java.util.Iterator it = ((java.util.Set) value).iterator();
                while (it.hasNext()) {
                    linkedList.addAll(flattenParam(name, it.next()));
                }
            } else {
                // A leaf becomes a FormParam with a null string value and the object kept, so
                // readers take it from getObject.
                linkedList.add(new FormParam(name, null, value));
            }
        }
        return linkedList;
    }

    public void putFile(java.lang.String name, java.io.File file) throws java.io.FileNotFoundException {
        // A missing file throws even when the name is null; an existing file with a null name is
        // skipped.
        if (!file.exists()) {
            throw new java.io.FileNotFoundException();
        } else if (name != null) {
            // A later putFile with the same name replaces the earlier part.
            this.fileParams.put(name, new FilePart(file, null));
        }
    }

    public void putObject(java.lang.String name, java.lang.Object value) {
        if (name != null && value != null) {
            this.objectParams.put(name, value);
        }
    }

    public void putString(java.lang.String name, java.lang.String value) {
        // A repeated name overwrites the earlier value; the last put wins.
        if (name != null && value != null) {
            this.stringParams.put(name, value);
        }
    }

    @Override
    public java.lang.String toString() {
        // Stream and file parameters add only the words STREAM and FILE, not their content.
        org.json.JSONObject jSONObject = new org.json.JSONObject();
        for (java.util.Map.Entry next : this.stringParams.entrySet()) {
            try {
                jSONObject.put((java.lang.String) next.getKey(), (java.lang.String) next.getValue());
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
        for (java.util.Map.Entry next2 : this.streamParams.entrySet()) {
            try {
                jSONObject.put((java.lang.String) next2.getKey(), "STREAM");
            } catch (org.json.JSONException e2) {
                e2.printStackTrace();
            }
        }
        for (java.util.Map.Entry next3 : this.fileParams.entrySet()) {
            try {
                jSONObject.put((java.lang.String) next3.getKey(), "FILE");
            } catch (org.json.JSONException e3) {
                e3.printStackTrace();
            }
        }
        for (FormParam next4 : flattenParam(null, this.objectParams)) {
            try {
                jSONObject.put(next4.getName(), next4.getValue());
            } catch (org.json.JSONException e4) {
                e4.printStackTrace();
            }
        }
        return jSONObject.toString();
    }
}
