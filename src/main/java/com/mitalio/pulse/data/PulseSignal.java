/*
 * States a pulse frame can carry. PulseHelper maps status bits to the first four, Normal marks a
 * decoded reading, and None is the default for Pulse.empty().
 */
package com.mitalio.pulse.data;

import java.util.Random;

public enum PulseSignal {

	ProbeOff,						// 探头脱落
	FingerDetached,					// 手指脱落
	SearchingPulse,					// 搜索脉搏
	PulseMissing,					// 脉搏微弱
	LosingSingal,					// 信号弱
	Normal,							// 正常监测
							
	None,							// 非信号序列
	;
	
	/**
	 * random picks each constant with equal chance from one shared Random.
	 */
	private static Random RANDOM_SEED = new Random();

	public static PulseSignal random() {
		return PulseSignal.values()[RANDOM_SEED.nextInt(PulseSignal.values().length)];
	}
	
}
