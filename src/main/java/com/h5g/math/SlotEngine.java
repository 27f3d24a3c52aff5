package com.h5g.math;

import java.util.Random;

public abstract class SlotEngine {
	private int[] symbols;										// symbol IDs 0..n-1, 0 is the wild
	private byte[][] reelStrips;								// reelStrips[reel][position] = symbol ID
	private int numberOfStops;									// rows shown on each reel
	private int[][] paylines;									// paylines[line][reel] = row
	private int maxOfAKind;										// longest paying run
	private Random rng = new Random();							// source of random stops


	// sets up the engine once its settings are in place
	public abstract void initializeEngine ();

	// plays one request: a base spin and the bonus spins it wins
	public abstract EngineResponse doSpin (EngineRequest request);

	// builds the hit probability report
	public abstract String calculate ();

	public int getNumberOfReels() {
		return reelStrips.length;
	}
	public int getNumberOfSymbols() {
		return symbols.length;
	}
	public Random getRng() {
		return rng;
	}
	public int[] getSymbols() {
		return symbols;
	}
	public byte[][] getReelStrips() {
		return reelStrips;
	}
	public int getNumberOfStops() {
		return numberOfStops;
	}
	public int[][] getPaylines() {
		return paylines;
	}
	public int getMaxOfAKind() {
		return maxOfAKind;
	}
	public void setSymbols(int[] symbols) {
		this.symbols = symbols;
	}
	public void setReelStrips(byte[][] reelStrips) {
		this.reelStrips = reelStrips;
	}
	public void setNumberOfStops(int numberOfStops) {
		this.numberOfStops = numberOfStops;
	}
	public void setPaylines(int[][] paylines) {
		this.paylines = paylines;
	}
	public void setMaxOfAKind(int maxOfAKind) {
		this.maxOfAKind = maxOfAKind;
	}
}
