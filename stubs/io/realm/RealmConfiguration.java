// Stands in for Realm's RealmConfiguration: where a realm lives and how it may be used.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    public final String path;
    public final long schemaVersion;
    public final boolean allowWritesOnUiThread;

    private RealmConfiguration(String path, long schemaVersion, boolean allowWritesOnUiThread) {
        this.path = path;
        this.schemaVersion = schemaVersion;
        this.allowWritesOnUiThread = allowWritesOnUiThread;
    }

    public static class Builder {
        private final File directory;
        private String fileName = "default.realm";
        private long schemaVersion;
        private boolean allowWritesOnUiThread;

        /**
         * Realm.init must have run: the realm lives in the application's files directory.
         */
        public Builder() {
            this.directory = Realm.applicationContext.getFilesDir();
        }

        /**
         * No check on the name here, unlike Realm, which throws IllegalArgumentException for a
         * null or empty file name.
         */
        public Builder name(String filename) {
            this.fileName = filename;
            return this;
        }

        /**
         * A negative version is accepted here, unlike Realm, which throws IllegalArgumentException
         * for it.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, fileName).getAbsolutePath(), schemaVersion, allowWritesOnUiThread);
        }
    }
}
