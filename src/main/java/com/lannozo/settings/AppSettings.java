/*
 * Holds one shared constant: the file name given to the app's database.
 */
package com.lannozo.settings;

public class AppSettings {
    public static final String DATABASE_NAME = "tonicdb.realm";
}
