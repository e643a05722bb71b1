// Stand-in for Firebase Storage's object reference: names one gs://bucket/path object.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    final String bucket;
    final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    /** Starts copying the object into dest; callbacks arrive later on the main thread. */
    public FileDownloadTask getFile(File dest) {
        return new FileDownloadTask(this, dest);
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
