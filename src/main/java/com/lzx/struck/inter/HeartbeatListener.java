package com.lzx.struck.inter;

/**
 * 心跳信息监听
 */
public interface HeartbeatListener {
    /**
     * 电量
     *
     * @param electricityLevel 电量
     */
    void onElectricityLevel(Integer electricityLevel);

    /**
     * 待机倒计时
     *
     * @param standbyCountdown 待机倒计时
     */
    void onStandbyCountdown(Integer standbyCountdown);
}
