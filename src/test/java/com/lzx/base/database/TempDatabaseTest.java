package com.lzx.base.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import org.robolectric.RuntimeEnvironment;

import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.database.utils.CustomDatabaseFactory;
import com.lzx.base.module.evaluation.bean.*;
import com.lzx.base.module.evaluation.dao.*;
import com.lzx.base.module.tool.version.bean.AppVersionBean;
import com.lzx.base.module.tool.version.dao.VersionDao;
import com.lzx.base.utils.activation.bean.ActivationBean;
import com.lzx.base.utils.activation.dao.ActivationDao;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;
import com.lzx.base.utils.classify.dao.ClassifyTreeDao;
import com.lzx.base.utils.file.bean.FileBean;
import com.lzx.base.utils.file.dao.FileDao;
import com.lzx.base.utils.log.bean.LogBean;
import com.lzx.base.utils.log.dao.LogDao;
import com.lzx.base.utils.resources.bean.*;
import com.lzx.base.utils.resources.dao.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TempDatabaseTest {
    @Database(entities = {ActivationBean.class, ClassifyTreeBean.class, FileBean.class, LogBean.class, CollectDataBean.class,
            AppVersionBean.class, ResourceBindingBean.class, ResourceBean.class, ScaleBean.class, ScaleReportBean.class,
            ScaleReportAdviceBean.class}, version = 1, exportSchema = false)
    public abstract static class Db extends RoomDatabase {
        public abstract ActivationDao a();
        public abstract ClassifyTreeDao b();
        public abstract FileDao c();
        public abstract LogDao d();
        public abstract VersionDao e();
        public abstract ResourceDao f();
        public abstract ResourceBindingDao g();
        public abstract ScaleDao h();
        public abstract ScaleReportDao i();
        public abstract ScaleReportAdviceDao j();
    }

    @Test
    public void opens() {
        Context context = RuntimeEnvironment.getApplication();
        Db db = Room.databaseBuilder(context, Db.class, "app_database").allowMainThreadQueries()
                .openHelperFactory(new CustomDatabaseFactory(context, "dwhdjy")).build();
        ScaleBean s = new ScaleBean();
        s.setScaleId("1");
        s.setScaleName("n");
        db.h().insert(s);
        assertEquals("n", db.h().queryAll().get(0).getScaleName());
        LogBean l = new LogBean();
        l.setContent("c");
        db.d().insert(l, new LogBean());
        assertEquals(2, db.d().queryAll().size());
        assertEquals(0, db.a().queryAll().size() + db.b().queryAll().size() + db.c().queryAll().size() + db.e().queryAll().size()
                + db.f().queryAll().size() + db.g().queryAll().size() + db.i().queryAll().size() + db.j().queryAll().size());
        assertEquals(true, new File(context.getDatabasePath("dwhdjy"), "app_database").exists());
    }
}
