/*
 * Snapshot of pulse analysis results, filled through setters and handed out by
 * PulseHolder.getLastModel. Some getters return a field other than their name suggests.
 * verifyValuesSame compares every value except lastUpdateTime.
 */
package com.mitalio.pulse.data;

/**
 * 
 * 脉络分析结果
 * 
 */
public class PulseModel {

	private double averageHeartbeatRate; // 平均心率
	private double minRRtime; // 最小RR间期
	private double maxRRtime; // 最大RR间期
	private double rrTime; // RR间期
	private double qrsTime; // QRS波宽
	private double minQrsTime; // 最小QRS时间
	private double maxQrsTime; // 最大QRS时间
	private double averagePulseRate; // 平均脉率
	private double averageSpo; // 平均供氧指数
	private double pnn50; // pnn50
	private double averagePnn50; // 平均pnn50
	private short power; // 综合功率
	private PulseSignal signal; // 模型信号
	/**
	 * PulseHolder.getLastModel hands the model out again only when this value has grown since its
	 * last call.
	 */
	private long lastUpdateTime; // 上一次数据更新时间


	public void setAverageHeartbeatRate(double averageHeartbeatRate) {
		this.averageHeartbeatRate = averageHeartbeatRate;
	}

	/**
	 * Returns averageHeartbeatRate; averagePulseRate is read through getAveragePulseRate.
	 */
	public double getRate() {
		return averageHeartbeatRate;
	}

	public void setMinRRtime(double minRRtime) {
		this.minRRtime = minRRtime;
	}

	public double getMinRRtime() {
		return minRRtime;
	}

	public void setMaxRRtime(double maxRRtime) {
		this.maxRRtime = maxRRtime;
	}

	public double getMaxRRtime() {
		return maxRRtime;
	}

	public void setRrTime(double rrTime) {
		this.rrTime = rrTime;
	}

	/**
	 * Returns rrTime, beside the min and max getters.
	 */
	public double getRr() {
		return rrTime;
	}

	public void setQrsTime(double qrsTime) {
		this.qrsTime = qrsTime;
	}

	public double getQrs() {
		return qrsTime;
	}

	public void setMinQrsTime(double minQrsTime) {
		this.minQrsTime = minQrsTime;
	}

	public double getMinQrsTime() {
		return minQrsTime;
	}

	public void setMaxQrsTime(double maxQrsTime) {
		this.maxQrsTime = maxQrsTime;
	}

	public double getMaxQrsTime() {
		return maxQrsTime;
	}

	public void setAveragePulseRate(double averagePulseRate) {
		this.averagePulseRate = averagePulseRate;
	}

	public double getAveragePulseRate() {
		return averagePulseRate;
	}

	public void setAverageSpo(double averageSpo) {
		this.averageSpo = averageSpo;
	}

	/**
	 * Returns averageSpo.
	 */
	public double getSpo() {
		return averageSpo;
	}

	/**
	 * pnn50 has no getter; only verifyValuesSame reads it.
	 */
	public void setPnn50(double pnn50) {
		this.pnn50 = pnn50;
	}

	public void setAveragePnn50(double averagePnn50) {
		this.averagePnn50 = averagePnn50;
	}

	/**
	 * Returns averagePnn50, not pnn50.
	 */
	public double getPnn50() {
		return averagePnn50;
	}

	public void setPower(short power) {
		this.power = power;
	}

	public short getPower() {
		return power;
	}

	public void setSignal(PulseSignal signal) {
		this.signal = signal;
	}

	public PulseSignal getSignal() {
		return signal;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * 验证另外一个模型数据是否相同
	 */
	public boolean verifyValuesSame(PulseModel model) {
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. A null model
		// throws NullPointerException here.
		if (Double.compare(model.averageHeartbeatRate, averageHeartbeatRate) != 0)
			return false;
		if (Double.compare(model.minRRtime, minRRtime) != 0)
			return false;
		if (Double.compare(model.maxRRtime, maxRRtime) != 0)
			return false;
		if (Double.compare(model.rrTime, rrTime) != 0)
			return false;
		if (Double.compare(model.qrsTime, qrsTime) != 0)
			return false;
		if (Double.compare(model.minQrsTime, minQrsTime) != 0)
			return false;
		if (Double.compare(model.maxQrsTime, maxQrsTime) != 0)
			return false;
		if (Double.compare(model.averagePulseRate, averagePulseRate) != 0)
			return false;
		if (Double.compare(model.averageSpo, averageSpo) != 0)
			return false;
		if (Double.compare(model.pnn50, pnn50) != 0)
			return false;
		if (Double.compare(model.averagePnn50, averagePnn50) != 0)
			return false;
		// power and the enum signal are compared with ==. Leaving out lastUpdateTime means
		// snapshots taken at different times with the same values match.
		if (power != model.power)
			return false;
		if (signal != model.signal)
			return false;
		return true;
	}
}
