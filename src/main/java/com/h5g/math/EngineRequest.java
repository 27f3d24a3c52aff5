package com.h5g.math;

public class EngineRequest {
	private int bet;											// every pay is multiplied by it
	private int[][] gaffe;										// forced stops: [0] base, [1 + i] bonus spin i; null for random

	public int getBet() {
		return bet;
	}
	public int[][] getGaffe() {
		return gaffe;
	}
	public void setBet(int bet) {
		this.bet = bet;
	}
	public void setGaffe(int[][] gaffe) {
		this.gaffe = gaffe;
	}
}
