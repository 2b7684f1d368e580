/*
 * Accumulates the count, total, minimum and maximum of every non-zero value added. In real-time
 * mode it also keeps the newest values in a bounded deque, and getAverage() then returns their
 * mean instead of the all-time mean.
 */
package com.mitalio.pulse.data;

import java.util.concurrent.LinkedBlockingDeque;

public class StatisticsTracker {
  private double count;
  private double total;
  private double minimum;
  private double maximum;
  
  private boolean enableRealTime;
  /**实时数据队列*/
  private LinkedBlockingDeque<Double> series;
  
  public StatisticsTracker() {
    this(false);
  }
  
  public StatisticsTracker(boolean enableRealTime) {
    this(enableRealTime, 20);
  }
  
  public StatisticsTracker(boolean enableRealTime, int realTimeDataQuerySize) {
    this.enableRealTime = enableRealTime;
    if(enableRealTime) {
      series = new LinkedBlockingDeque<Double>(realTimeDataQuerySize);
    }
  }
  
  public void addNumber(Number num) {
    addNumber(num.doubleValue());
  }

  public void addNumber(double num) {
    // Zeros are ignored entirely, so they change neither the count nor the window.
    if(num == 0)return;
    count++;
    total+=num;
    adjustMinimumAndMaximum(num);
    if(enableRealTime) {
      // With the default size of 20, adding a 21st value drops the first, so the window holds the
      // newest 20.
      if(series.remainingCapacity() == 0 && !series.isEmpty()) {
        series.removeFirst();
      }
      series.offerLast(num);
    }
  }


  private void adjustMinimumAndMaximum(double num) {
    // The first value sets both bounds; each later value moves at most one of them.
    if(containsSingleNumber()) {
      minimum = num;
      maximum = num;
    }else if(num < minimum) {
      minimum = num;
    }else if (num > maximum){
      maximum = num;
    }
  }

  private boolean containsSingleNumber() {
    return count == 1;
  }

  public double getCount() {
    return count;
  }

  public double getTotal() {
    return total;
  }

  public double getMinimum() {
    return minimum;
  }

  public double getMaximum() {
    return maximum;
  }
  
  public void setEnableRealTime(boolean enableRealTime) {
    this.enableRealTime = enableRealTime;
  }
  
  public double getRealTimeAverage() {
    if(!enableRealTime)return 0;
    double total = 0;
    long count = series.size();
    if(count == 0)return 0;
    
    for (Double num : series) {
      total+=num;
    }
    return total/count;
  }
  
  public double getAverage() {
    if(enableRealTime)return getRealTimeAverage();
    // A non-real-time tracker with no values averages to 0 rather than dividing by zero.
    if(count <=0)return 0;
    return total/count;
  }

  @Override
  public String toString() {
    return "StatisticsTracker{"
        + "count=" + count
        + ", total=" + total
        + ", minimum=" + minimum
        + ", maximum=" + maximum
        + '}';
  }
}
