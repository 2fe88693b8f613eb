package app.http.callback2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds request parameters by kind. ConcurrentHashMap rejects null keys and values, and iteration
 * order is unspecified.
 */
public class RequestParams {
    public String charset = "UTF-8";
    public final ConcurrentHashMap<String, FilePart> fileParams = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, Object> objectParams = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, String> stringParams = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, StreamPart> streamParams = new ConcurrentHashMap();

    public static class FilePart {
        public final java.io.File file;

        /**
         * The string argument is not stored.
         */
        public FilePart(java.io.File file, java.lang.String str) {
            this.file = file;
        }
    }

    public static class StreamPart {
        public final java.io.InputStream stream;

        /**
         * Only the stream is kept. The other arguments are dropped.
         */
        public StreamPart(java.io.InputStream inputStream, java.lang.String str, java.lang.String str2, boolean z) {
            this.stream = inputStream;
        }
    }

    // string parameters without empty or "null" values
    public java.util.List<FormParam> listStringParams() {
        java.util.ArrayList<FormParam> arrayList = new java.util.ArrayList<>();
        for (java.lang.String key : ((java.util.AbstractMap<java.lang.String, java.lang.String>) this.stringParams).keySet()) {
            java.lang.String value = this.stringParams.get(key);
            if (value != null && !"".equals(value) && !"null".equals(value)) {
                arrayList.add(new FormParam(key, value));
            }
        }
        return arrayList;
    }

    /**
     * Unlike listStringParams, this keeps empty and "null" strings. String parameters come first,
     * then the flattened object parameters.
     */
    public java.util.List<FormParam> listAllParams() {
        java.util.LinkedList linkedList = new java.util.LinkedList();
        for (java.util.Map.Entry next : this.stringParams.entrySet()) {
            linkedList.add(new FormParam((java.lang.String) next.getKey(), (java.lang.String) next.getValue()));
        }
        linkedList.addAll(flattenParam((java.lang.String) null, this.objectParams));
        return linkedList;
    }

    /**
     * Flattens maps, lists, arrays and sets into bracketed names. {"a":{"b":1}} gives "a[b]", and
     * a list under "c" gives "c[0]", "c[1]". A set repeats one name for each element.
     */
    public java.util.List<FormParam> flattenParam(java.lang.String str, java.lang.Object obj) {
        java.util.LinkedList linkedList = new java.util.LinkedList();
        if (obj instanceof java.util.Map) {
            java.util.Map map = (java.util.Map) obj;
            java.util.ArrayList arrayList = new java.util.ArrayList(map.keySet());
            java.lang.Object firstKey;
            if (arrayList.size() <= 0) {
                firstKey = null;
            } else {
                firstKey = arrayList.get(0);
            }
            // Keys are sorted only when the first key is Comparable, and then all keys must be
            // mutually comparable.
            if (firstKey instanceof java.lang.Comparable) {
                java.util.Collections.sort(arrayList);
            }
            for (java.lang.Object next : arrayList) {
                // Keys that are not strings and values that are null are skipped.
                if (next instanceof java.lang.String) {
                    java.lang.Object obj2 = map.get((java.lang.String) next);
                    if (obj2 != null) {
                        linkedList.addAll(flattenParam(str == null ? (java.lang.String) next : java.lang.String.format("%s[%s]", new java.lang.Object[]{str, (java.lang.String) next}), obj2));
                    }
                }
            }
        } else {
            int length = 0;
            if (obj instanceof java.util.List) {
                java.util.List list2 = (java.util.List) obj;
                int size = list2.size();
                while (length < size) {
                    linkedList.addAll(flattenParam(java.lang.String.format("%s[%d]", new java.lang.Object[]{str, java.lang.Integer.valueOf(length)}), list2.get(length)));
                    length++;
                }
            } else if (obj instanceof java.lang.Object[]) {
                java.lang.Object[] objArr = (java.lang.Object[]) obj;
                int length2 = objArr.length;
                while (length < length2) {
                    linkedList.addAll(flattenParam(java.lang.String.format("%s[%d]", new java.lang.Object[]{str, java.lang.Integer.valueOf(length)}), objArr[length]));
                    length++;
                }
            } else if (obj instanceof java.util.Set) {
                java.util.Iterator it = ((java.util.Set) obj).iterator();
                while (it.hasNext()) {
                    linkedList.addAll(flattenParam(str, it.next()));
                }
            } else {
                linkedList.add(new FormParam(str, null, obj));
            }
        }
        return linkedList;
    }

    /**
     * A missing file throws even when the name is null. Otherwise a null name is ignored.
     */
    public void putFile(java.lang.String str, java.io.File file) throws java.io.FileNotFoundException {
        if (!file.exists()) {
            throw new java.io.FileNotFoundException();
        } else if (str != null) {
            this.fileParams.put(str, new FilePart(file, null));
        }
    }

    /**
     * A null name or object is ignored rather than stored.
     */
    public void putObject(java.lang.String str, java.lang.Object obj) {
        if (str != null && obj != null) {
            this.objectParams.put(str, obj);
        }
    }

    public void putString(java.lang.String str, java.lang.String str2) {
        if (str != null && str2 != null) {
            this.stringParams.put(str, str2);
        }
    }

    /**
     * Streams and files appear only as "STREAM" and "FILE" markers.
     */
    @Override
    public java.lang.String toString() {
        org.json.JSONObject jSONObject = new org.json.JSONObject();
        for (java.util.Map.Entry next : this.stringParams.entrySet()) {
            try {
                jSONObject.put((java.lang.String) next.getKey(), (java.lang.Object) (java.lang.String) next.getValue());
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
        for (java.util.Map.Entry next2 : this.streamParams.entrySet()) {
            try {
                jSONObject.put((java.lang.String) next2.getKey(), (java.lang.Object) "STREAM");
            } catch (org.json.JSONException e2) {
                e2.printStackTrace();
            }
        }
        for (java.util.Map.Entry next3 : this.fileParams.entrySet()) {
            try {
                jSONObject.put((java.lang.String) next3.getKey(), (java.lang.Object) "FILE");
            } catch (org.json.JSONException e3) {
                e3.printStackTrace();
            }
        }
        // Flattened entries always have a null getValue, and JSONObject.put with null removes the
        // key, so object parameters never appear here.
        for (FormParam next4 : flattenParam((java.lang.String) null, this.objectParams)) {
            try {
                jSONObject.put(next4.getName(), (java.lang.Object) next4.getValue());
            } catch (org.json.JSONException e4) {
                e4.printStackTrace();
            }
        }
        return jSONObject.toString();
    }
}
