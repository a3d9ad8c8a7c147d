/*
 * Loads a ResourceBundle named after the application's package plus ".api.configs" once, when the
 * class initialises, so MyApplication.getInstance() must already be set.
 */
package com.torvolio.gqt1872.api;

import com.torvolio.gqt1872.app.MyApplication;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Configs {
    public static final String BASE_URL = "APIService.restBaseUrl";
    private static final String BUNDLE_NAME = MyApplication.getInstance().getPackageName()+".api.configs";
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
    private Configs() {
    }
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // Missing keys do not throw: key "x" comes back as "!x!".
            return '!' + key + '!';
        }
    }
}
