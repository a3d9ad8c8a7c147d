/*
 * Holds the signed-in user for the whole app. One instance, built from the application context,
 * keeps the user in memory and mirrors it as JSON in a private preferences file. getCurrentUser
 * falls back to that file only while the memory copy is null. So setCurrentUser changes memory
 * alone and saveCurrentUser changes the file alone, and callers wanting both call both. loginOut
 * clears both copies, while the register and channel ids in the same file are left as they are.
 */
package com.torvolio.gqt1872.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvolio.gqt1872.model.User;

import java.io.IOException;

/**
 * The signed-in user, kept in memory and as JSON in the "user" preferences file, plus the push
 * ids. A null current user means nobody is signed in.
 */
public class UserServiceImpl {
    private static final String PREFS = "user";
    private static final String KEY_USER = "current_user";
    private static final String KEY_REGISTER_ID = "register_id";
    private static final String KEY_CHANNEL_ID = "channel_id";

    /**
     * volatile so that the double-checked getInstance never hands a partly built instance to
     * another thread.
     */
    private static volatile UserServiceImpl service;

    private final SharedPreferences mPrefs;
    private final ObjectMapper mMapper = new ObjectMapper();
    private User currentUser;

    private UserServiceImpl(Context context) {
        // The application context is kept rather than the caller's, so the single instance does
        // not hold an activity alive.
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Lets stored JSON that carries fields User does not declare still load instead of failing
        // the read.
        mMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static UserServiceImpl getInstance(Context context) {
        if (service == null) {
            synchronized (UserServiceImpl.class) {
                if (service == null) {
                    service = new UserServiceImpl(context);
                }
            }
        }
        return service;
    }

    /** The user in memory, else the one saved by saveCurrentUser. */
    public User getCurrentUser() {
        if (currentUser == null) {
            String json = mPrefs.getString(KEY_USER, null);
            if (json != null) {
                try {
                    // An unreadable entry leaves currentUser null, so the call reports nobody
                    // signed in and the parse is tried again on the next call.
                    currentUser = mMapper.readValue(json, User.class);
                } catch (IOException e) {
                    Log.e("UserServiceImpl", "Stored user unreadable", e);
                }
            }
        }
        return currentUser;
    }

    public void setCurrentUser(User user) {
        currentUser = user;
    }

    public void saveCurrentUser(User user) {
        try {
            // commit writes synchronously, so a getCurrentUser after setCurrentUser(null) reads
            // the new JSON straight away.
            mPrefs.edit().putString(KEY_USER, mMapper.writeValueAsString(user)).commit();
        } catch (IOException e) {
            Log.e("UserServiceImpl", "User not saved", e);
        }
    }

    public void loginOut() {
        currentUser = null;
        // The memory copy is cleared first, so a following getCurrentUser cannot reload the
        // removed entry.
        mPrefs.edit().remove(KEY_USER).commit();
    }

    public void setRegisterId(String registerId) {
        mPrefs.edit().putString(KEY_REGISTER_ID, registerId).commit();
    }

    public String getRegisterId() {
        return mPrefs.getString(KEY_REGISTER_ID, null);
    }

    public void setChannelId(String channelId) {
        mPrefs.edit().putString(KEY_CHANNEL_ID, channelId).commit();
    }

    public String getChannelId() {
        return mPrefs.getString(KEY_CHANNEL_ID, null);
    }
}
