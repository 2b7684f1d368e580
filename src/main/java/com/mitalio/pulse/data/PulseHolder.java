/*
 * Buffers raw bytes from the device, decodes them on one daemon worker thread and fans the pulses
 * out. onPulseBytes appends to a bounded byte deque, dropping the oldest byte when full. The
 * worker started by start blocks on that deque and decodes each start byte with the next four
 * bytes. Non-empty pulses go to ReportAnalyser and the listeners, positive lengths go to the wave
 * list, and every pulse goes to the object deque. stopCase ends the worker, clears the buffers and
 * notifies listeners.
 */
package com.mitalio.pulse.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 脉搏数据读取人员
 * 
 */
public class PulseHolder {

	private static final Logger logger = LoggerFactory.getLogger("PulseHolder");
	/**
	 * 用以显示脉络波形图的数据量大小
	 */
	public static final int RAW_DATA_COUNT = 3000;

	// 接受到的原始数据
	private LinkedBlockingDeque<Byte> pulseRawDeque = new LinkedBlockingDeque<Byte>(RAW_DATA_COUNT * 40);
	// 维护一个脉搏对象队列
	private LinkedBlockingDeque<Pulse> pulseObjectDeque = new LinkedBlockingDeque<Pulse>(RAW_DATA_COUNT * 10);
	// 脉搏报告分析
	private ReportAnalyser reportAnalyser = new ReportAnalyser();

	/**
	 * Holds up to RAW_DATA_COUNT * 10 = 30000 lengths, as pulseObjectDeque holds 30000 pulses; the
	 * raw byte deque holds 120000.
	 */
	private LinkedBlockingDeque<Short> pulseWaveList = new LinkedBlockingDeque<Short>(RAW_DATA_COUNT * 10);

	/**
	 * -1 means no model has been handed out, so the first getLastModel call returns the model
	 * whatever its time.
	 */
	private long lastModelUpdated = -1; // 记录上次的model时间

	/**
	 * Listeners are told in the order they were added, and a listener equal to one already present
	 * is kept only once. The worker thread iterates the set while other threads change it, so each
	 * iteration runs over a snapshot.
	 */
	private Set<PulseCaseLifecycle> pulseCaseLifecycles = new CopyOnWriteArraySet<>();
	private String userId;
	private String caseId;
	
	private ExecutorService service = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r);
			thread.setDaemon(true);
			thread.setName("PulseHolder-" + thread.getId());
			thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread t, Throwable e) {
					logger.error("线程: " + t.getName() +" 有异常发生: " + e.getMessage(), e);
				}
			});
			return thread;
		}
	});
	/**
	 * started makes start run once per holder; stopService ends the worker loop and makes stopCase
	 * run once.
	 */
	private boolean started;
	private boolean stopService;

	public void addPulseLifecycle(PulseCaseLifecycle l) {
		if (l == null) {
			throw new IllegalArgumentException("add 生命周期反馈监听器不能为空");
		}
		
		pulseCaseLifecycles.add(l);
	}
	
	public void removePulseLifecycle(PulseCaseLifecycle l) {
		if (l == null) {
			throw new IllegalArgumentException("remove 生命周期反馈监听器不能为空");
		}
		
		pulseCaseLifecycles.remove(l);
	}
	
	/**
	 * Must come before stopCase, which shuts the executor down. A second call is ignored even with
	 * other ids, and listeners hear onStart only after the worker is queued.
	 */
	public void start(final String userId, final String caseId) {
		if (started) {
			return;
		}
		
		this.userId = userId;
		this.caseId = caseId;
		
		logger.debug(String.format("启动方案: %s, 案例ID: %s", userId, caseId));
		
		service.execute(new Runnable() {
			
			@Override
			public void run() {
				// stopCase sets stopService before shutdownNow interrupts the blocked takeFirst,
				// so after the catch the loop test ends the worker.
				while (!stopService) {
					try {
						transfer();
					} catch (InterruptedException e) {
						logger.info("监听线程被终止: " + e.getMessage());
						Thread.currentThread().interrupt();
					}
				}
			}
		});
		
		started = true;
		
		if (!pulseCaseLifecycles.isEmpty()) {
			for (PulseCaseLifecycle l : pulseCaseLifecycles) {
				l.onStart(userId, caseId);
			}
		}
		
	}

	public void onPulseBytes(byte[] bytes) {
		if (bytes == null) {
			return;
		}
		for (byte b : bytes) {
			onPulseBytes(b);
		}
	}

	public void onPulseBytes(byte data) {
		if (pulseRawDeque.remainingCapacity() == 0) {
			pulseRawDeque.pollFirst();
		}
		pulseRawDeque.offerLast(data);
	}

	/**
	 * 脉搏的波形列表
	 */
	public Short[] getPulseWaveList(boolean clear) {
		// Returns a copy; with clear set, the entries are taken out in one step, so lengths the
		// worker appends meanwhile stay for the next call.
		Short[] shorts = pulseWaveList.toArray(new Short[0]);
		if (clear) {
			List<Short> taken = new ArrayList<>();
			this.pulseWaveList.drainTo(taken);
			shorts = taken.toArray(new Short[0]);
		}
		return shorts;
	}

	// 从原始字节队列中找到起始字节，再读取其后的4个字节解析成一个脉搏数据
	private void transfer() throws InterruptedException {
		Byte value = (byte) 0x7F;
		byte[] values = new byte[4];
		// takeFirst blocks and never returns null, so this loop ends only through
		// InterruptedException. values is reused for each frame because PulseHelper.transfer reads
		// it before returning.
		while ((value = pulseRawDeque.takeFirst()) != null) {
			// Bytes before a start byte are dropped; the next four bytes are taken as data
			// whatever they hold.
			if (PulseHelper.isPulseStartByte(value)) {
				int i = 0;
				while (i < 4) {
					values[i++] = pulseRawDeque.takeFirst();
				}
				// Empty pulses, including every status frame, skip the analyser and listeners but
				// still reach pulseObjectDeque below.
				Pulse pulse = PulseHelper.transfer(value, values);
				// 交给分析器
				if (!pulse.isEmpty()) {
					// 处理 分析器
					reportAnalyser.onPulseReceived(pulse);
					if (!pulseCaseLifecycles.isEmpty()) {
						for (PulseCaseLifecycle l : pulseCaseLifecycles) {
							l.onPulse(pulse);
						}
					}
				}
				if (!pulse.isEmpty() && pulse.verifyLength()) {
					if (pulseWaveList.remainingCapacity() == 0) {
						pulseWaveList.removeFirst();
					}
					pulseWaveList.offerLast(pulse.getLength());
				}
				if (pulseObjectDeque.remainingCapacity() == 0) {
					pulseObjectDeque.removeFirst();
				}
				pulseObjectDeque.offerLast(pulse);
			}
		}
	}

	/**
	 * 获取上次获取之后更新的分析结果，没有更新时返回 null
	 */
	public PulseModel getLastModel() {
		// E.g. the first call returns the model and records its time, say 1000; later calls return
		// null until that time grows past 1000.
		long pollUpdateTime = reportAnalyser.getPulse().getLastUpdateTime();
		if (lastModelUpdated >= 0 && pollUpdateTime <= lastModelUpdated) {
			return null;
		}
		lastModelUpdated = pollUpdateTime;
		return reportAnalyser.getPulse();
	}

	/**
	 * Returns the live deque the worker reads from, not a copy.
	 */
	public LinkedBlockingDeque<Byte> getPulseRawDeque() {
		return pulseRawDeque;
	}

	public LinkedBlockingDeque<Pulse> getPulseObjectDeque() {
		return pulseObjectDeque;
	}

	public ReportAnalyser getReportAnalyser() {
		return reportAnalyser;
	}
	
	public EmotionTag currentEmotion() {
		return reportAnalyser.getPulseEmotionAnalyser().currentEmotion();
	}
	
	/**
	 * Only the first call acts. Buffers are cleared and the analyser dropped, so getReportAnalyser
	 * then returns null and currentEmotion and getLastModel have none to read. Listeners get
	 * onStop with the ids from start, and then the set is emptied.
	 */
	public void stopCase(boolean accidented) {
		if (stopService) {
			return;
		}
		
		stopService = true;
		service.shutdownNow();
		this.pulseWaveList.clear();
		this.pulseObjectDeque.clear();
		this.pulseRawDeque.clear();
		reportAnalyser = null;
		
		if (!pulseCaseLifecycles.isEmpty()) {
			for (PulseCaseLifecycle l : pulseCaseLifecycles) {
				l.onStop(userId, caseId, accidented);
			}
		}
		
		pulseCaseLifecycles.clear();		
	}
	

}
