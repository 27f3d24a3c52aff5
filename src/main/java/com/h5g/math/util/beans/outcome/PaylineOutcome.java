/*
 * A payline win remembers which payline paid, so that multipliers can re-read that line's symbols;
 * it never awards spins.
 */
package com.h5g.math.util.beans.outcome;

public class PaylineOutcome extends Outcome {
	private int payline;										// index of the winning payline

	public PaylineOutcome (int payline, int winningType, int ofAKindCount, int win) {
		super(winningType, ofAKindCount, win, 0);
		this.payline = payline;
	}

	public int getPayline() {
		return payline;
	}
}
