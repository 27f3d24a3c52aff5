/*
 * Collects the spin records produced for one request, in the order they are added, for the caller
 * to read back.
 */
package com.h5g.math;

import java.util.ArrayList;
import java.util.List;

import com.h5g.math.util.beans.SpinRecord;

public class EngineResponse {
	private List<SpinRecord> spins = new ArrayList<>();		// spins in play order

	public void addSpin(SpinRecord spin) {
		spins.add(spin);
	}
	public List<SpinRecord> getSpins() {
		return spins;
	}
}
