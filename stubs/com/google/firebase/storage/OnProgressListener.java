// Stand-in for Firebase Storage's progress callback interface.
package com.google.firebase.storage;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
