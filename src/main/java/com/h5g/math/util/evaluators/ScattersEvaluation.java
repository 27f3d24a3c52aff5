/*
 * Counts the scatter symbol anywhere in the window, regardless of reel or row. That count becomes
 * either a pay scaled by the bet or a number of bonus spins. Each method returns an empty list
 * when nothing is won.
 */
package com.h5g.math.util.evaluators;

import java.util.List;

import com.h5g.math.util.beans.outcome.Outcome;

public class ScattersEvaluation {
	// the scatter pay for the scatters shown anywhere in the window
	public static List<Outcome> evaluate (byte[][] window, int bet, int[] symbols, int bonusSymbolType, short[][] scatterPays) {
		int count = countScatters(window, bonusSymbolType);
		// The pay row is indexed by count minus one: with Example's table, three scatters at bet 2
		// read scatterPays[5][2] = 2 and win 4.
		int win = count == 0 ? 0 : scatterPays[bonusSymbolType][count - 1] * bet;
		return win > 0 ? List.of(new Outcome(bonusSymbolType, count, win, 0)) : List.of();
	}

	// the bonus spins awarded for the scatters shown
	public static List<Outcome> evaluateBonus (byte[][] window, int[] symbols, int bonusSymbolType, int[] bonusSpinAwards) {
		int count = countScatters(window, bonusSymbolType);
		// Unlike the pay, the award table is indexed by the count itself, so three scatters read
		// bonusSpinAwards[3] = 10.
		return bonusSpinAwards[count] > 0 ? List.of(new Outcome(bonusSymbolType, count, 0, bonusSpinAwards[count])) : List.of();
	}

	private static int countScatters (byte[][] window, int bonusSymbolType) {
		int count = 0;
		for (byte[] reel : window) {
			for (byte symbol : reel) {
				if (symbol == bonusSymbolType) {
					count++;
				}
			}
		}
		return count;
	}
}
