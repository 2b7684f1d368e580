/*
 * Wraps the standard framework SQLite helper factory. It rewrites the database name in each helper
 * configuration to an absolute path inside a per-system-code folder and passes every other setting
 * through unchanged.
 */
package com.lzx.base.database.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;

/**
 * 按系统码分开存放的数据库：每个系统码的数据库文件在 databases/&lt;系统码&gt;/ 下，由 Android 的 SQLite 打开。
 */
public class CustomDatabaseFactory implements SupportSQLiteOpenHelper.Factory {
    private final File directory;
    private final FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();

    public CustomDatabaseFactory(Context context, String sysCode) {
        // getDatabasePath(sysCode) yields databases/sysCode, which is used here as a folder; e.g.
        // sysCode abc and name app.db end up as databases/abc/app.db.
        directory = context.getDatabasePath(sysCode);
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        String name = configuration.name;
        // A null name means an in-memory database, so no folder is created and the name stays
        // null.
        if (name != null) {
            // The folder must exist before the helper opens the file, because SQLite does not
            // create missing parent folders.
            directory.mkdirs();
            name = new File(directory, name).getAbsolutePath();
        }
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(name)
                .callback(configuration.callback)
                .noBackupDirectory(configuration.useNoBackupDirectory)
                .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
                .build());
    }
}
