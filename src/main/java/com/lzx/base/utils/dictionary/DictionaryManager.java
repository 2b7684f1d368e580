/*
 * Lazily created singleton whose one query fetches the sys_user_sex dictionary entries from the
 * server as an Observable list.
 */
package com.lzx.base.utils.dictionary;

import com.lzx.base.utils.dictionary.bean.DictDataBean;

import java.util.List;

import io.reactivex.Observable;
import rxhttp.wrapper.param.RxHttp;

/**
 * 字典数据
 */
public class DictionaryManager {
    private static volatile DictionaryManager instance;

    public static DictionaryManager getInstance() {
        if (instance == null) {
            synchronized (DictionaryManager.class) {
                if (instance == null) {
                    instance = new DictionaryManager();
                }
            }
        }
        return instance;
    }

    /**
     * 性别字典 sys_user_sex
     */
    public Observable<List<DictDataBean>> querySysUserSexByDictType() {
        // Each element of the response list is parsed as a DictDataBean, the same type that the
        // dict_data table stores.
        return RxHttp.get("/system/dict/data/type/sys_user_sex")
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponseList(DictDataBean.class);
    }
}
