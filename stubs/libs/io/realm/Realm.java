// Stand-in for Realm (io.realm:realm-android-library). Realm is served, but its native library is
// built for Android's C library and cannot load in a JVM, so the build uses this instead. The app
// keeps its data in SharedPref and only opens and closes a Realm and runs transactions on live
// objects, so a transaction here runs its body at once on the calling thread.
package io.realm;

import android.content.Context;

public class Realm {

    private static Context applicationContext;

    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    /**
     * Runs the transaction's body at once on this thread.
     */
    public void executeTransaction(Transaction transaction) {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
        transaction.execute(this);
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
