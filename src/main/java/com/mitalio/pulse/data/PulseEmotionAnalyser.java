/*
 * Tracks pulse rates in two sliding windows, an older one of up to 200 and a recent one of up to
 * 50. addRate drops rates outside 30..150, fills the older window, then the recent one. After
 * that, each new rate pushes the recent window's oldest rate into the older window.
 */
package com.mitalio.pulse.data;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 情绪分析器
 * 
 */
public class PulseEmotionAnalyser {

	/**
	 * Both windows keep arrival order, oldest at the head.
	 */
	LinkedBlockingDeque<Double> lastPartRates;
	LinkedBlockingDeque<Double> currentPartRates;

	// 默认值，可以调节2个值，一个是上一段，一个是最近一段，粒度越小，上一段特征在进行比较的时候区分度越小
	private int lastRateSize = 200; // 上一段脉搏容量
	private int currentRateSize = 50; // 最近一段脉搏容量
	


	/**
	 * Counts rates moved into the older window since the last detectEmotion call.
	 */
	private AtomicInteger rateFluentCount = new AtomicInteger(0);

	public PulseEmotionAnalyser() {
		if (lastPartRates == null) {
			lastPartRates = new LinkedBlockingDeque<Double>(lastRateSize);
		}
		if (currentPartRates == null) {
			currentPartRates = new LinkedBlockingDeque<Double>(currentRateSize);
		}
	}

	/**
	 * Changes only the limit addRate compares against; the deques keep the capacities given in the
	 * constructor.
	 */
	public void setLastRateSize(int lastRateSize) {
		this.lastRateSize = lastRateSize;
	}

	public void setCurrentRateSize(int currentRateSize) {
		this.currentRateSize = currentRateSize;
	}



	/**
	 * 添加脉率，每个人的脉率在某个时间段总是相对稳定的，所以，每当新的脉率加入，我们计算当前最近一段时间的平均脉率，再与最近一段时间内的脉率进行对比。
	 * 脉率为实时1s1个数值，我们通过一段平均数对比另一端平均数，来做成大概就知道是往哪个方向走，做几个级别的变化，这就足够了，追求不了那么精确的
	 */
	public void addRate(double rate) {
		// 如果不是人的心跳频率，直接过滤
		if (!checkHumanHeartBeat(rate)) {
			return;
		}

		// 最近一段时间的数据容量小于设定值，不做情绪分析
		if (this.lastPartRates.size() < lastRateSize) {
			this.lastPartRates.offerLast(rate);
			return;
		}
		// 最近一段时间的容量够了，每次放置一个数据，都把最远一个数据移动到上一次环中，自身环中看做时间再流逝
		else {
			// With the defaults, accepted rates 1..200 fill the older window and 201..250 the
			// recent one; moves start with rate 251.
			if (this.currentPartRates.size() >= this.currentRateSize) {
				// The older window drops its oldest rate first, so it stays full and slides as well.
				this.lastPartRates.pollFirst();
				// Each move counts toward the next detectEmotion call, which with the defaults
				// comes after 50 + 200 / 2 = 150 moves.
				this.lastPartRates.offerLast(currentPartRates.pop());
				// 当最近一段不断流失到上一段的一半大小或者超过以后，做一次情绪预估
				if (rateFluentCount.incrementAndGet() >= currentRateSize + lastRateSize / 2) {
					detectEmotion();
					rateFluentCount.set(0);
				}

			}
			currentPartRates.offerLast(rate);
		}
	};
	
	public void detectEmotion() {
			// 根据不断变化的上一段和当前的特征值来判断当前是平静还是紧张，是紧张程度的大小，这将是一个渐变的结果
			
	}
	
	/**
	 * A recent mean above the older mean gives high, equal gives normal, below gives calm; e.g.
	 * means 80 against 75 give high. An empty window has a NaN mean, no comparison holds, and the
	 * result is calm.
	 */
	public EmotionTag currentEmotion() {
		double lastMean = mean(this.lastPartRates);
		double currentMean = mean(this.currentPartRates);
		// 这里如果为负数则不用管，如果为正，后面一段数据比前一段大，脉搏会逐渐逐渐变得紧张
		double differ = currentMean - lastMean;
		if (differ > 0) {
			return EmotionTag.high;
		} else if (differ == 0) {
			return EmotionTag.normal;
		} else {
			return EmotionTag.calm;
		}
	} 

	/**
	 * 计算平均数
	 */
	public static double mean(Queue<Double> pulseRates) {
		double sum = 0;
		for (double r : pulseRates) {
			sum += r;
		}
		return sum / pulseRates.size();
	}

	/**
	 * 清除记录
	 */
	public void clear() {
		this.currentPartRates.clear();
		this.lastPartRates.clear();
	}

	/**
	 * 判断是否是人的病理特征心跳，即脉搏率，不一定是真实值，仅可以作为数字信号传送功能进行验证
	 */
	protected boolean checkHumanHeartBeat(double rate) {
		// Both ends count as human: 30 and 150 pass, 29.9 fails.
		return rate >= 30 && rate <= 150;
	}

}
