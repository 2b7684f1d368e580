/*
 * Room database holding fifteen entity types, from UserBean to ScaleReportAdviceBean, at schema
 * version 1. getInstance builds one instance per process with a custom open-helper factory keyed
 * by the sys code, a query logger and destructive migration. getAppDatabase then hands out that
 * instance, and the abstract DAO methods give access to the tables.
 */
package com.lzx.base.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.database.utils.CustomDatabaseFactory;
import com.lzx.base.module.evaluation.bean.ScaleBean;
import com.lzx.base.module.evaluation.bean.ScaleReportAdviceBean;
import com.lzx.base.module.evaluation.bean.ScaleReportBean;
import com.lzx.base.module.evaluation.dao.ScaleDao;
import com.lzx.base.module.evaluation.dao.ScaleReportAdviceDao;
import com.lzx.base.module.evaluation.dao.ScaleReportDao;
import com.lzx.base.module.tool.version.bean.AppVersionBean;
import com.lzx.base.module.tool.version.dao.VersionDao;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.dao.UserDao;
import com.lzx.base.utils.activation.bean.ActivationBean;
import com.lzx.base.utils.activation.dao.ActivationDao;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;
import com.lzx.base.utils.classify.dao.ClassifyTreeDao;
import com.lzx.base.utils.config.bean.AppConfigBean;
import com.lzx.base.utils.config.dao.AppConfigDao;
import com.lzx.base.utils.dictionary.bean.DictDataBean;
import com.lzx.base.utils.dictionary.bean.DictionaryBean;
import com.lzx.base.utils.dictionary.dao.DictDataDao;
import com.lzx.base.utils.dictionary.dao.DictionaryDao;
import com.lzx.base.utils.file.bean.FileBean;
import com.lzx.base.utils.file.dao.FileDao;
import com.lzx.base.utils.log.bean.LogBean;
import com.lzx.base.utils.log.dao.LogDao;
import com.lzx.base.utils.resources.bean.ResourceBean;
import com.lzx.base.utils.resources.bean.ResourceBindingBean;
import com.lzx.base.utils.resources.dao.ResourceBindingDao;
import com.lzx.base.utils.resources.dao.ResourceDao;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * 数据库工具接口
 */
@Database(entities = {
        UserBean.class,
        ActivationBean.class,
        ClassifyTreeBean.class,
        FileBean.class,
        AppConfigBean.class,
        LogBean.class,
        CollectDataBean.class,
        AppVersionBean.class,
        ResourceBindingBean.class,
        ResourceBean.class,
        DictionaryBean.class,
        DictDataBean.class,
        ScaleBean.class,
        ScaleReportBean.class,
        ScaleReportAdviceBean.class,
}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Set once by getInstance and kept for the life of the process.
    private static AppDatabase instance;

    // Returns the cached instance without creating it, so it is null until getInstance has run;
    // BaseApplication.onCreate calls getInstance.
    public static AppDatabase getAppDatabase() {
        return instance;
    }

    // Synchronized so only one instance is built; the context and sys code of the first call are
    // used, and later calls' context is ignored.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The database file is app_database. The open-helper factory receives the sys code, so
            // setSysCode must run first, as BaseApplication.onCreate does. Destructive migration
            // means a version bump without a migration makes Room drop and recreate the tables,
            // losing stored rows.
            instance = Room.databaseBuilder(context, AppDatabase.class, "app_database")
                    .openHelperFactory(new CustomDatabaseFactory(context, AppConfigManager.getInstance().getSysCode()))
                    .setQueryCallback(new QueryCallback() {
                        @Override
                        public void onQuery(String sqlQuery, List<?> bindArgs) {
                            // Runs on its own single-thread executor, so logging stays off the
                            // query thread and keeps query order; the second line prints the count
                            // of bind arguments.
                            System.out.println("数据库执行语句: " + sqlQuery);
                            System.out.println("数据库执行返回: " + bindArgs.size());
                        }
                    }, Executors.newSingleThreadExecutor())
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    // Room's generated subclass implements these accessors; each returns the DAO for its entities
    // on this database.
    public abstract UserDao daoUser();

    public abstract ActivationDao daoActivation();

    public abstract ClassifyTreeDao daoClassifyTree();

    public abstract AppConfigDao daoAppConfig();

    public abstract FileDao daoFile();

    public abstract LogDao daoLog();

    public abstract VersionDao daoVersion();

    public abstract ResourceDao daoResource();

    public abstract ResourceBindingDao daoResourceBinding();

    public abstract DictionaryDao daoDictionary();

    public abstract DictDataDao daoDictData();

    public abstract ScaleDao daoScale();

    public abstract ScaleReportDao daoScaleReport();

    public abstract ScaleReportAdviceDao daoScaleReportAdvice();
}
