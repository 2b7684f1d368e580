/*
 * Opens the Room database through its singleton and reads sqlite_master directly. It checks the
 * number of app tables and that the file lives in a folder named after the system code.
 */
package com.lzx.base.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.lzx.base.conifg.AppConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void opensWithEveryTableUnderTheSystemCode() {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        Set<String> tables = new HashSet<>();
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // Drops the tables that Android, Room and AUTOINCREMENT create for themselves, leaving
        // only the app's own entities.
        tables.removeAll(Set.of("android_metadata", "room_master_table", "sqlite_sequence"));
        // Adding or removing an entity changes this count.
        assertEquals(15, tables.size());
        // The Application's start opened it under the app's system code.
        assertTrue(database.getOpenHelper().getDatabaseName().endsWith(File.separator + AppConfigManager.getInstance().getSysCode() + File.separator + "app_database"));
    }
}
