// Stand-in for Realm's io.realm.RealmConfiguration (Realm Java is not served here): the file name,
// schema version and delete-if-migration-needed flag the app sets; the file is put in the app's
// files folder.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final File file;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.file = new File(Realm.applicationContext.getFilesDir(), builder.name);
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public File getFile() {
        return file;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            // This stub takes any name, null or empty included, while Realm's Builder.name throws
            // IllegalArgumentException for those.
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            // Negative versions are kept here, while Realm's builder throws
            // IllegalArgumentException for them.
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
