/*
 * Holds one decoded pulse frame: length, bar, rate, spo and the device signal, widened from bytes
 * to shorts. PulseHelper.transfer builds normal readings. Status frames come back as shared empty
 * instances, one per signal, created once when the class loads. isEmpty, verifyLength and the
 * other checks let PulseHolder decide whether a reading reaches the analyser and the wave list.
 */
package com.mitalio.pulse.data;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EnumMap;

public class Pulse implements Externalizable {

	/**
	 * One shared empty Pulse per signal, with every number zero and the flag set. empty(signal)
	 * returns these same objects, so a setEmpty call on one is seen by every later caller.
	 */
	private static final EnumMap<PulseSignal, Pulse> EMPTY_MAPS = new EnumMap<PulseSignal, Pulse>(PulseSignal.class);

	static {
		for (PulseSignal s : PulseSignal.values()) {
			EMPTY_MAPS.put(s, new Pulse(0, 0, 0, 0, s, true));
		}
	}
	
	private final short length; // 脉搏长度
	private final short bar; // 脉率条(Pulse bar)
	private final short rate; // 脉搏(Pulse rate)
	private final short spo; // 血氧饱和度(oxygen density)
	private final PulseSignal signal;
	/**
	 * The only mutable field; equals and hashCode leave it out.
	 */
	private boolean empty; // 空，无效的

	public short getLength() {
		return length;
	}

	public short getBar() {
		return bar;
	}

	public short getRate() {
		return rate;
	}

	public short getSpo() {
		return spo;
	}

	public PulseSignal getSignal() {
		return signal;
	}

	public Pulse(byte length, byte bar, byte rate, byte spo, PulseSignal signal) {
		super();
		// length, bar and spo keep the byte's sign, so 0x80 becomes -128; only rate is masked.
		this.length = length;
		this.bar = bar;
		// Rates reach up to 255 (PulseHelper takes bit 7 from data[1]), so the rate byte is read unsigned.
		this.rate = (short) (rate & 0xFF);
		this.spo = spo;
		this.signal = signal;
	}

	public Pulse(int length, int bar, int rate, int spo, PulseSignal signal) {
		// Ints are cast to byte first, so values above 127 wrap, e.g. a length of 200 is stored as
		// -56; the rate alone is read back unsigned, so a rate of 200 stays 200.
		this((byte) length, (byte) bar, (byte) rate, (byte) spo, signal, false);
	}

	public Pulse(int length, int bar, int rate, int spo, PulseSignal signal, boolean empty) {
		this((byte) length, (byte) bar, (byte) rate, (byte) spo, signal);
		this.empty = empty;
	}

	public String spo() {
		return String.valueOf(this.spo);
	}

	public String rate() {
		return String.valueOf(this.rate);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bar;
		result = prime * result + length;
		result = prime * result + rate;
		result = prime * result + ((signal == null) ? 0 : signal.hashCode());
		result = prime * result + spo;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Pulse other = (Pulse) obj;
		if (bar != other.bar)
			return false;
		if (length != other.length)
			return false;
		if (rate != other.rate)
			return false;
		if (signal != other.signal)
			return false;
		if (spo != other.spo)
			return false;
		return true;
	}

	/**
	 * 获得一个空的无效脉搏数据
	 */
	public static Pulse empty() {
		return empty(PulseSignal.None);
	}

	/**
	 * Looks the instance up in EMPTY_MAPS; a null signal yields null.
	 */
	public static Pulse empty(PulseSignal signal) {
		return EMPTY_MAPS.get(signal);
	}

	/**
	 * A zero in bar, spo or rate makes a reading empty even when the flag is false. A zero length
	 * alone does not, so such a pulse still reaches the analyser but not the wave list.
	 */
	public boolean isEmpty() {
		return this.empty || this.bar == 0 || this.spo == 0 || this.rate == 0;
	}

	/**
	 * Strict bounds: spo 51 passes and 50 fails; rate 41 passes and 40 fails; length must be at
	 * least 1.
	 */
	public boolean verifySpo() {
		return spo > 50;
	}

	public boolean verifyRate() {
		return rate > 40;
	}

	public boolean verifyLength() {
		return length > 0;
	}

	/**
	 * Only flagged pulses can be noise. The shared empty instances, built with length 0, fail
	 * verify and so count as noise.
	 */
	public boolean isNoise() {
		return this.empty && !verify();
	}

	public boolean verify() {
		return verifyLength() && verifyRate() && verifySpo();
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	@Override
	public String toString() {
		return "Pulse [length=" + length + ", bar=" + bar + ", rate=" + rate + ", spo=" + spo + ", signal=" + signal + ", empty=" + empty + "]";
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
	}

}
