package com.h5g.math.util.beans;

import java.util.ArrayList;
import java.util.List;

import com.h5g.math.util.beans.outcome.Outcome;

public class SpinRecord {
	private int[] stops;										// reel stops
	private byte[][] visibleWindow;								// visibleWindow[reel][row] = symbol ID
	private List<Outcome> outcomes = new ArrayList<>();		// wins and spin awards
	private boolean isBonus;									// true for a bonus spin

	public SpinRecord (int[] stops) {
		this.stops = stops;
	}

	public void addOutcomes(List<? extends Outcome> outcomes) {
		this.outcomes.addAll(outcomes);
	}

	// sums the spins won by the outcomes
	public int getSpinsWon() {
		int spinsWon = 0;
		for (Outcome outcome : outcomes) {
			spinsWon += outcome.getSpinsWon();
		}
		return spinsWon;
	}

	public boolean bonusTriggered() {
		return getSpinsWon() > 0;
	}

	// makes each outcome that awards spins award the given number
	public void setSpinsForAllWins(int spins) {
		for (Outcome outcome : outcomes) {
			if (outcome.getSpinsWon() > 0) {
				outcome.setSpinsWon(spins);
			}
		}
	}

	public int[] getStops() {
		return stops;
	}
	public byte[][] getVisibleWindow() {
		return visibleWindow;
	}
	public List<Outcome> getOutcomes() {
		return outcomes;
	}
	public boolean isBonus() {
		return isBonus;
	}
	public void setVisibleWindow(byte[][] visibleWindow) {
		this.visibleWindow = visibleWindow;
	}
	public void setIsBonus() {
		this.isBonus = true;
	}
}
