/*
 * Lazily created singleton that holds the app's DatabaseHelper and reads the stored user profile
 * from it.
 */
package com.torvolio.gqt1872.utils;

import android.util.Log;

import com.torvolio.gqt1872.model.User;

import java.sql.SQLException;
import java.util.List;

public class QueryManager {
    private static QueryManager INSTANCE;

    private DatabaseHelper databaseHelper;

    private QueryManager() {

    }

    public static QueryManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QueryManager();
            INSTANCE.databaseHelper = DatabaseHelper.getHelper();
        }

        return INSTANCE;
    }


    public User currentProfile() {
        List<User> result;
        try {
            result = databaseHelper.getDao(User.class).queryForAll();
        } catch (SQLException e) {
            Log.e(this.getClass().getName(), "Query database error!", e);
            return null;
        }

        if (result.size() > 1)
            Log.w(this.getClass().getName(), "BUG!!! MORE THAN ONE PROFILE: " + result.size());

        // All User rows are loaded. If there is more than one, a warning is logged but the first
        // is still returned; an empty table or a SQLException gives null.
        return result.size() == 0 ? null : result.get(0);
    }

}
