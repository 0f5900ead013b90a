// Stand-in for Realm (io.realm:realm-android-library), whose native library cannot load in a JVM:
// the configuration a Realm is opened with.
package io.realm;

public class RealmConfiguration {

    private final String realmFileName;
    private final boolean deleteRealmIfMigrationNeeded;
    private final boolean allowQueriesOnUiThread;
    private final boolean allowWritesOnUiThread;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.name;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.allowQueriesOnUiThread = builder.allowQueriesOnUiThread;
        this.allowWritesOnUiThread = builder.allowWritesOnUiThread;
    }

    /**
     * Unlike Realm, whose Builder throws IllegalStateException when Realm.init has not run, this
     * builder needs no init; the stub's Realm.getInstance makes that check instead.
     */
    public static class Builder {
        private String name = "default.realm";
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allowQueriesOnUiThread = true;
        private boolean allowWritesOnUiThread;

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
