/*
 * Stamps creation and destruction times, plus the starting intent's extras as JSON, onto the
 * configured CollectDataBean entries for the activities they name. init stores the list and
 * registers a listener with ActivityLifecycleManager, which forwards created and destroyed events
 * here; other events are ignored. Activities are matched to beans by exact class name.
 */
package com.lzx.base.collect_data;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.lzx.base.base.ActivityLifecycleManager;
import com.lzx.base.collect_data.bean.CollectDataBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectDataManager {
    private static volatile CollectDataManager singleton = null;
    /**
     * Held by reference, so the beans the subclass supplied are updated in place.
     */
    private List<CollectDataBean> collectDataBeans;

    public static CollectDataManager getInstance() {
        if (singleton == null) {
            synchronized (CollectDataManager.class) {
                if (singleton == null) {
                    singleton = new CollectDataManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Each call registers a new listener instance, so calling init twice would record every event
     * twice.
     */
    public void init(List<CollectDataBean> collectDataBeans) {
        this.collectDataBeans = collectDataBeans;
        ActivityLifecycleManager.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                CollectDataBean collectDataBean = findClass(activity);
                if (collectDataBean != null) {
                    // Overwritten each time the activity is created again.
                    collectDataBean.setCreatedTime(TimeUtils.getNowString());
                    // Null when the starting intent has no extras; otherInfo then keeps its
                    // previous value.
                    Bundle bundle = activity.getIntent().getExtras();
                    if (bundle != null) {
                        // Every extra is copied into a map and serialized with Gson; extras id=5
                        // and name=a give a JSON object such as {"id":5,"name":"a"}, with key
                        // order following the HashMap.
                        Map<String, Object> map = new HashMap<>();
                        for (String key : bundle.keySet()) {
                            map.put(key, bundle.get(key));
                        }
                        collectDataBean.setOtherInfo(new Gson().toJson(map));
                    }
                }

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                CollectDataBean collectDataBean = findClass(activity);
                if (collectDataBean != null) {
                    collectDataBean.setDestroyedTime(TimeUtils.getNowString());
                }
            }
        });
    }

    /**
     * Returns the first bean whose className equals the activity's fully qualified name exactly; a
     * null or empty list gives null, so unconfigured activities are ignored.
     */
    private CollectDataBean findClass(Activity activity) {
        if (collectDataBeans == null || collectDataBeans.size() == 0) {
            return null;
        }
        for (CollectDataBean collectDataBean : collectDataBeans) {
            if (collectDataBean.getClassName().equals(activity.getClass().getName())) {
                return collectDataBean;
            }
        }
        return null;
    }

}
