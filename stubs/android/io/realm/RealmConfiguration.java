/*
 * Stand-in for Realm 0.8x (io.realm), which no registry serves: where a Realm lives (its name in
 * the app's files folder), its schema version, and whether a version change drops the stored data.
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    final String path;
    final long schemaVersion;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.folder, builder.name).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private final File folder;
        private String name = Realm.DEFAULT_REALM_NAME;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder(Context context) {
            this.folder = context.getFilesDir();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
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
