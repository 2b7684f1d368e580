/*
 * Decodes a device frame: a start byte with bit 7 set, other than 0xFF, then four data bytes whose
 * low seven bits carry length, bar, rate and spo.
 */
package com.mitalio.pulse.data;

public class PulseHelper {

	public static final int BIT0 = 0x1;
	public static final int BIT1 = 0x2;
	public static final int BIT2 = 0x4;
	public static final int BIT3 = 0x8;
	public static final int BIT4 = 0x10;
	public static final int BIT5 = 0x20;
	public static final int BIT6 = 0x40;
	public static final int BIT7 = 0x80;

	
	/**
	 * data must hold at least the four bytes that follow the start byte.
	 */
	public static Pulse transfer(byte startByte, byte[] data) {
		byte len = (byte) (data[0] & 0x7F); // 脉搏长度，宽度，时间，从脉头到脉尾的时间间隔
		byte bar = (byte) (data[1] & 0x0F); // 脉搏波高，宽度
		
		// The bar nibble is scaled by the start byte's low nibble and divided by 8, e.g. 4 * 6 =
		// 24, >> 3 gives 3.
		bar = (byte) (((bar & 0x0F) * (startByte & 0x0F)) >> 3);
		
		// data[1] 的第6位是脉率的最高位
		byte rate = (byte) (((data[1] & 0x40) << 1) | (data[2] & 0x7F));
		byte oxy = (byte) (data[3] & 0x7F); // 血氧饱和度

		// Checked in this order, so a frame with several status bits reports the first match as a
		// shared empty Pulse.
		if ((startByte & BIT5) == BIT5) {
			return Pulse.empty(PulseSignal.ProbeOff);
		}
		if ((data[1] & BIT4) == BIT4) {
			return Pulse.empty(PulseSignal.FingerDetached);
		}
		if ((data[1] & BIT5) == BIT5) {
			return Pulse.empty(PulseSignal.SearchingPulse);
		}
		if ((startByte & BIT4) == BIT4) {
			return Pulse.empty(PulseSignal.PulseMissing);
		}
		return new Pulse(len, bar, rate, oxy, PulseSignal.Normal);
	}

	public static boolean isPulseStartByte(byte c) {
		return (c != (byte) 0xFF && (c & BIT7) == BIT7);
	}


}
