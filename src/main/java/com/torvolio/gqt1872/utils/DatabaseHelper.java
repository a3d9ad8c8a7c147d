/*
 * Defines the SQLite database through ORMLite. getHelper returns the helper bound to the
 * application, onCreate builds the User table, and onUpgrade drops and rebuilds that table.
 */
package com.torvolio.gqt1872.utils;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.User;

import java.sql.SQLException;

/** The app's SQLite database; its one table holds User rows. */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "gqt.db";
    /**
     * Raising this runs onUpgrade on existing databases, which drops the User table and its rows
     * before recreating it.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(android.content.Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static DatabaseHelper getHelper() {
        // OpenHelperManager keeps one helper per process and counts its users, so each getHelper
        // is paired with a release.
        return OpenHelperManager.getHelper(MyApplication.getInstance(), DatabaseHelper.class);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // A failure is only logged, so the database opens without the table.
            TableUtils.createTable(connectionSource, User.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so a missing table does not stop the rebuild.
            TableUtils.dropTable(connectionSource, User.class, true);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't drop table", e);
        }
        // Runs even if the drop failed, and onCreate logs rather than throws, so an upgrade never
        // aborts the open.
        onCreate(database, connectionSource);
    }
}
