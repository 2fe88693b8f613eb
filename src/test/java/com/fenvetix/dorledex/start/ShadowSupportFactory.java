package com.fenvetix.dorledex.start;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import net.sqlcipher.database.SupportFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * SQLCipher's native library does not load in Robolectric's JVM. At this one seam, the factory
 * Room gets from AppDataBase opens the database with the platform SQLite instead (no encryption).
 * Set for every test in robolectric.properties (with instrumentedPackages=net.sqlcipher.database).
 */
@Implements(SupportFactory.class)
public class ShadowSupportFactory {
    @Implementation
    protected SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
