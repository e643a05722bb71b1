// Stand-in for Firebase Storage's download task: copies <lindo.storage.dir>/<bucket>/<path> to the destination
// in 8 KB steps, each a message on the main looper, with progress after each step, then success or failure.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileDownloadTask {
    private static final String DIR_PROPERTY = "lindo.storage.dir";

    public static class TaskSnapshot {
        private final long transferred;
        private final long total;

        TaskSnapshot(long transferred, long total) {
            this.transferred = transferred;
            this.total = total;
        }

        public long getBytesTransferred() { return transferred; }
        public long getTotalByteCount() { return total; }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TaskSnapshot>> successes = new ArrayList<>();
    private final List<OnFailureListener> failures = new ArrayList<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progresses = new ArrayList<>();
    private final byte[] buf = new byte[8 * 1024];
    private final StorageReference ref;
    private final File dest;
    private final String dir = System.getProperty(DIR_PROPERTY); // read when getFile is called
    private FileInputStream in;
    private FileOutputStream out;
    private long done;
    private long total;

    FileDownloadTask(StorageReference ref, File dest) {
        this.ref = ref;
        this.dest = dest;
        main.post(this::step);
    }

    /** One main-looper message: opens the files on the first call, then copies one chunk. */
    private void step() {
        try {
            if (in == null) {
                if (dir == null) throw new IllegalStateException("System property " + DIR_PROPERTY + " is not set");
                File src = new File(new File(dir, ref.bucket), ref.path);
                if (!src.isFile()) throw new FileNotFoundException("Object " + ref + " does not exist: no file " + src);
                total = src.length();
                in = new FileInputStream(src);
                File parent = dest.getAbsoluteFile().getParentFile();
                if (parent != null) parent.mkdirs();
                out = new FileOutputStream(dest);
            }
            int n = in.read(buf);
            if (n > 0) out.write(buf, 0, n);
            done += Math.max(n, 0);
            if (n > 0 || done == 0) progress(new TaskSnapshot(done, Math.max(total, done)));
            if (n > 0) {
                main.post(this::step);
                return;
            }
            close();
            finish(new TaskSnapshot(done, done), null);
        } catch (Exception e) {
            close();
            // Failure listeners get the raw exception here, whereas Firebase Storage passes a
            // StorageException.
            finish(null, e);
        }
    }

    private void progress(TaskSnapshot s) {
        for (OnProgressListener<? super TaskSnapshot> l : progresses) l.onProgress(s);
    }

    private void finish(TaskSnapshot ok, Exception e) {
        if (ok != null) for (OnSuccessListener<? super TaskSnapshot> l : successes) l.onSuccess(ok);
        else for (OnFailureListener l : failures) l.onFailure(e);
    }

    private void close() {
        try {
            if (in != null) in.close();
            if (out != null) out.close();
        } catch (Exception ignored) {
            // nothing more to release
        }
    }

    // Listeners are added on the main thread right after getFile, before the first step runs.
    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) {
        // A listener added after the task has finished is never called here, unlike a Firebase
        // task, which calls it at once.
        successes.add(l);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener l) {
        failures.add(l);
        return this;
    }

    /** Called after every copied chunk (once, with 0 of 0, for an empty file). */
    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> l) {
        progresses.add(l);
        return this;
    }
}
