/*
 * Keeps samples in insertion order; getBerryBeans hands out the live list, so a caller's edits
 * change the cache itself.
 */
package com.lzx.berry.utils;

import com.lzx.berry.bean.BerryBean;

import java.util.ArrayList;
import java.util.List;

public class DataCacheUtils {
    private List<BerryBean> berryBeans=new ArrayList<>();

    public void clear() {
        berryBeans.clear();
    }

    public List<BerryBean> getBerryBeans() {
        return berryBeans;
    }

    public void addBerryBean(BerryBean berryBean) {
        berryBeans.add(berryBean);
    }
}
