/*
 * Callbacks PulseHolder fires at case start, for each non-empty pulse, and at case stop.
 */
package com.mitalio.pulse.data;

public interface PulseCaseLifecycle {

	void onStart(String userId, String caseId);
	
	void onStop(String userId, String caseId, boolean accidented);
	
	void onPulse(Pulse pulse);
	
}
