/*
 * Three mood levels; PulseEmotionAnalyser.currentEmotion picks one by comparing the means of two
 * rate windows.
 */
package com.mitalio.pulse.data;

public enum EmotionTag {
	high, calm, normal
}
