package com.lzx.struck.inter;

/**
 * 撞冰机数据监听
 */
public interface StruckListener {
    /**
     * 收集撞冰机数据
     *
     * @param struckData 撞冰机数据
     */
    void onData(Integer struckData);
}
