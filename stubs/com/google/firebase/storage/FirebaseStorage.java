// Stand-in for Firebase Storage: gs://bucket/path objects are local files under the directory
// named by the system property "lindo.storage.dir" (see FileDownloadTask).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** Accepts only gs://bucket/path with a non-empty bucket and path. */
    public StorageReference getReferenceFromUrl(String url) {
        if (url == null || !url.startsWith("gs://")) {
            throw new IllegalArgumentException("Not a gs:// URL: " + url);
        }
        String rest = url.substring(5);
        int slash = rest.indexOf('/');
        String bucket = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "" : rest.substring(slash + 1).replaceAll("^/+", "");
        if (bucket.isEmpty() || path.isEmpty()) {
            throw new IllegalArgumentException("gs:// URL needs a bucket and a path: " + url);
        }
        return new StorageReference(bucket, path);
    }
}
