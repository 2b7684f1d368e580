/*
 * Holds one real-time blood-oxygen sample as plain getter/setter pairs: raw and processed pulse
 * rate, SpO2 and perfusion index, plus infrared intensity, one pleth waveform point, battery,
 * packet frequency and RR interval. Every field is a boxed Integer with no default, so any value
 * never set reads back as null, and no setter checks a range.
 */
package com.lzx.berry.bean;

/**
 * 血氧实时数据
 */
public class BerryBean {
    /**
     * 设备状态
     */
    private Integer status;
    /**
     * 脉率。也叫心率，是以次/minppg的速率来衡量的，可以使用心电和脉冲信号来评估。
     */
    private Integer pulseRate;
    /**
     * 处理后的脉率
     */
    private Integer pulseRateReal;
    //血氧饱和度，血液中氧的百分比含量，一般以百分比来表示。
    private Integer spO2Sat;
    //血氧饱和度修复后
    private Integer spO2SatReal;
    //红外信号强度，表征脉搏信号的强弱程度，可物理粗略表征氧气吸收量
    private Integer intensity;
    //脉冲幅度指数，用来反映脉搏波动的强度，基于相对脉冲幅度的方式计算得到的
    private Integer perfuIndex;
    //处理后的脉冲幅度指数
    private Integer perfuIndexReal;
    /**
     * 波形数据，可用于画红外光的脉冲波形*/
    private Integer plethWave;
    /**
     * 电池信息
     */
    private Integer battery;
    //包频率，是个设备内部参数，可以不用管
    private Integer packetFreq;
    /**
     * RR间期
     */
    private Integer rrInterval;

    /**
     * Null until setStatus runs; assigning it straight to an int before that throws
     * NullPointerException on unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(Integer pulseRate) {
        this.pulseRate = pulseRate;
    }

    /**
     * The processed value sits beside getPulseRate instead of replacing it, so one bean carries
     * both readings and callers choose which to show.
     */
    public Integer getPulseRateReal() {
        return pulseRateReal;
    }

    public void setPulseRateReal(Integer pulseRateReal) {
        this.pulseRateReal = pulseRateReal;
    }

    public Integer getSpO2Sat() {
        return spO2Sat;
    }

    public void setSpO2Sat(Integer spO2Sat) {
        this.spO2Sat = spO2Sat;
    }

    public Integer getSpO2SatReal() {
        return spO2SatReal;
    }

    public void setSpO2SatReal(Integer spO2SatReal) {
        this.spO2SatReal = spO2SatReal;
    }

    public Integer getIntensity() {
        return intensity;
    }

    public void setIntensity(Integer intensity) {
        this.intensity = intensity;
    }

    public Integer getPerfuIndex() {
        return perfuIndex;
    }

    public void setPerfuIndex(Integer perfuIndex) {
        this.perfuIndex = perfuIndex;
    }

    public Integer getPerfuIndexReal() {
        return perfuIndexReal;
    }

    public void setPerfuIndexReal(Integer perfuIndexReal) {
        this.perfuIndexReal = perfuIndexReal;
    }

    /**
     * A single waveform point per sample; a drawn pulse curve needs a sequence of beans, such as
     * the list DataCacheUtils collects in arrival order.
     */
    public Integer getPlethWave() {
        return plethWave;
    }

    public void setPlethWave(Integer plethWave) {
        this.plethWave = plethWave;
    }

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public Integer getPacketFreq() {
        return packetFreq;
    }

    public void setPacketFreq(Integer packetFreq) {
        this.packetFreq = packetFreq;
    }

    public Integer getRrInterval() {
        return rrInterval;
    }

    /**
     * Like every setter here, it stores the reference as given, null included.
     */
    public void setRrInterval(Integer rrInterval) {
        this.rrInterval = rrInterval;
    }
}
