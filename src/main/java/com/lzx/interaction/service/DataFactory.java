/*
 * Keeps one process-wide rolling buffer of blood-oxygen and pulse-rate readings, gated by a
 * collection flag. Readings are kept only while collection is switched on, and each list holds at
 * most the newest 100 values. The game service turns collection on and off and reads both lists
 * into its report.
 */
package com.lzx.interaction.service;

import java.util.ArrayList;
import java.util.List;

public class DataFactory {


    //单列
    private static volatile DataFactory instance;

    /**
     * The outer null check skips locking once the instance exists; the inner check under the class
     * lock stops two threads that both saw null from each building an instance.
     */
    public static DataFactory getInstance() {
        if (instance == null) {
            synchronized (DataFactory.class) {
                if (instance == null) {
                    instance = new DataFactory();
                }
            }
        }
        return instance;
    }

    // 血氧数据
    private List<Integer> spo2List;
    // 脉率数据
    private List<Integer> pulseRateList;
    // 最大数据量
    private int maxDataNumber = 100;

    // 是否采集数据
    private Boolean isCollection = false;


    /**
     * Returns the live list itself, which stays null until addDataSpo2 first runs with collection
     * on.
     */
    public List<Integer> getSpo2List() {
        return spo2List;
    }

    public List<Integer> getPulseRateList() {
        return pulseRateList;
    }

    public void setCollection(Boolean collection) {
        isCollection = collection;
    }

    /**
     * Does nothing unless collection is on; the list is created on the first such call, even if
     * that value is then rejected.
     */
    public void addDataSpo2(int spo2) {
        if (!isCollection)
            return;
        if (spo2List == null)
            spo2List = new ArrayList<>();
        // Only 1 to 254 is kept, so 0 or 255 is dropped.
        if (spo2 > 0 && spo2 < 255)
            spo2List.add(spo2);
        // Each call adds at most one value, so dropping the oldest once keeps the cap: the 101st
        // value evicts the first.
        if (spo2List.size() > maxDataNumber)
            spo2List.remove(0);
    }

    public void addDataPulseRate(int pulseRate) {
        if (!isCollection)
            return;
        if (pulseRateList == null)
            pulseRateList = new ArrayList<>();
        if (pulseRate > 0 && pulseRate < 255)
            pulseRateList.add(pulseRate);
        if (pulseRateList.size() > maxDataNumber)
            pulseRateList.remove(0);
    }


    /**
     * Empties both lists but keeps them and leaves the collection flag unchanged.
     */
    public void clear() {
        if (spo2List != null)
            spo2List.clear();
        if (pulseRateList != null)
            pulseRateList.clear();
    }

}
