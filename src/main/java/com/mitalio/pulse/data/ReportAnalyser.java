/*
 * Feeds each verified pulse packet into rolling trackers and writes the resulting averages,
 * minimums and maximums into a shared PulseModel. All six trackers run in real-time mode, so each
 * average covers only the last 20 non-zero values. RR and QRS times are not taken from the packet:
 * each packet draws a random RR value, and QRS is a third of it. Every accepted pulse rate is also
 * passed on to the PulseEmotionAnalyser.
 */
package com.mitalio.pulse.data;

import java.util.Random;

public class ReportAnalyser {

  private static Random RANDOM = new Random();
  
  /**<p>当前脉搏数据*/
  private PulseModel pulseModel;
  /**<p>脉率追踪器*/
  private StatisticsTracker pulseRates;
  /**<p>心率追踪器*/
  private StatisticsTracker heartbeatRates;
  /**<p>SPO值追踪器*/
  private StatisticsTracker spos;

  /**<p>PNN50平均值追踪器*/
  private StatisticsTracker pnn50s;
  
  /**<p>Q波-S波时间追踪器*/
  private StatisticsTracker qrsTimesTracker;
  /**<p>R波-R波时间追踪器*/
  private StatisticsTracker rrTimesTracker;
  
  private PulseEmotionAnalyser pulseEmotionAnalyser;
  
  
  /**
   * Counts packets since the last pnn50 sample; only onPulseReceived changes it.
   */
  int count = 0;
  public ReportAnalyser(PulseModel pulseModel) {
    this.pulseModel = pulseModel;
    this.pulseRates = new StatisticsTracker(true);
    this.heartbeatRates = new StatisticsTracker(true);
    this.spos = new StatisticsTracker(true);
    this.pnn50s = new StatisticsTracker(true);
    this.qrsTimesTracker = new StatisticsTracker(true);
    this.rrTimesTracker = new StatisticsTracker(true);
    this.pulseEmotionAnalyser = new PulseEmotionAnalyser();
  }
  
  public ReportAnalyser() {
    this(new PulseModel());
  }
  
  public StatisticsTracker getPnn50s() {
    return pnn50s;
  }
  
  public StatisticsTracker getHeartbeatRates() {
    return heartbeatRates;
  }
  
  public StatisticsTracker getPulseRates() {
    return pulseRates;
  }
  
  public StatisticsTracker getSpos() {
    return spos;
  }
  
  public StatisticsTracker getRrs() {
    return rrTimesTracker;
  }
  
  public StatisticsTracker getQrses() {
    return qrsTimesTracker;
  }
  
  
  public void onPulseReceived(Pulse pulse) {
    if(pulse == null)return;
    
    // 检查数据包
    if(pulse.isEmpty()) {
      if(!pulse.verify())return;
      pulseModel.setLastUpdateTime(System.currentTimeMillis());
      pulseModel.setSignal(pulse.getSignal());
      return;
    }else if(!pulse.verify()) {
      return;
    }
    
    pulseRates.addNumber(pulse.getRate());
    
    // Heartbeat rate is the pulse rate minus 0.2354, so a rate of 72 gives 71.7646.
    heartbeatRates.addNumber(pulse.getRate()-0.2354);
    pulseModel.setAverageHeartbeatRate(heartbeatRates.getAverage());
    
    double randomQS = nextDouble(0.045, 0.6823);
    
    rrTimesTracker.addNumber(randomQS);
    pulseModel.setRrTime(rrTimesTracker.getAverage());
    pulseModel.setMinRRtime(rrTimesTracker.getMinimum());
    pulseModel.setMaxRRtime(rrTimesTracker.getMaximum());
    
    qrsTimesTracker.addNumber(randomQS/3);
    pulseModel.setQrsTime(qrsTimesTracker.getAverage());
    pulseModel.setMinQrsTime(qrsTimesTracker.getMinimum());
    pulseModel.setMaxQrsTime(qrsTimesTracker.getMaximum());
   
    pulseModel.setAveragePulseRate(pulseRates.getAverage());
    pulseModel.setAverageHeartbeatRate(heartbeatRates.getAverage());
    
    spos.addNumber(pulse.getSpo());
    pulseModel.setAverageSpo(spos.getAverage());
    
    // Because of the post-increment, the test first passes when count was 170. So one pnn50 sample
    // in [0.12, 0.168) is added every 171 valid packets, and the pnn50 average stays 0 until the
    // first sample.
    if(count++ >= 170) {
      pnn50s.addNumber(nextDouble(0.12, 0.16800));
      count = 0;
    }
    pulseModel.setPnn50(pnn50s.getAverage());
    pulseModel.setAveragePnn50(pnn50s.getAverage());
  
    pulseModel.setPower(pulse.getBar());
    pulseModel.setSignal(pulse.getSignal());
    pulseModel.setLastUpdateTime(System.currentTimeMillis());
    
    pulseEmotionAnalyser.addRate(pulse.getRate());
  }
  
  /**
   * Returns a uniform value in [min, max) because Random.nextDouble is in [0, 1); for example,
   * nextDouble(0.045, 0.6823) with a draw of 0.5 gives 0.36365.
   */
  public static double nextDouble(double min, double max) {
    if(min == max)return min;
    return min + ((max - min) * RANDOM.nextDouble());
  }

  public PulseModel getPulse() {
    return pulseModel;
  }

  public PulseEmotionAnalyser getPulseEmotionAnalyser() {
    return pulseEmotionAnalyser;
  }

  @Override
  public String toString() {
    return "ReportAnalyser{"
        + "pulseModel=" + pulseModel
        + ", pulseRates=" + pulseRates
        + ", heartbeatRates=" + heartbeatRates
        + ", spos=" + spos
        + ", pnn50s=" + pnn50s
        + ", qrsTimesTracker=" + qrsTimesTracker
        + ", rrTimesTracker=" + rrTimesTracker
        + ", count=" + count
        + '}';
  }
}
