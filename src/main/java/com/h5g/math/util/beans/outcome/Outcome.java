/*
 * Holds one win or award: the symbol, how many showed, the amount and any bonus spins. Win and
 * spins stay settable so that multipliers and spin caps can change them after evaluation.
 */
package com.h5g.math.util.beans.outcome;

public class Outcome {
	private int winningType;									// winning symbol ID
	private int ofAKindCount;									// number of winning symbols
	private int win;											// amount won
	private int spinsWon;										// bonus spins awarded

	public Outcome (int winningType, int ofAKindCount, int win, int spinsWon) {
		this.winningType = winningType;
		this.ofAKindCount = ofAKindCount;
		this.win = win;
		this.spinsWon = spinsWon;
	}

	public int getWinningType() {
		return winningType;
	}
	public int getOfAKindCount() {
		return ofAKindCount;
	}
	public int getWin() {
		return win;
	}
	public int getSpinsWon() {
		return spinsWon;
	}
	public void setWin(int win) {
		this.win = win;
	}
	public void setSpinsWon(int spinsWon) {
		this.spinsWon = spinsWon;
	}
}
