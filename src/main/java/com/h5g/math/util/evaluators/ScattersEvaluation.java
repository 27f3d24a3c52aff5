package com.h5g.math.util.evaluators;

import java.util.ArrayList;
import java.util.List;

import com.h5g.math.util.beans.outcome.Outcome;

public class ScattersEvaluation {
	// the scatter pay for the scatters shown anywhere in the window
	public static List<Outcome> evaluate (byte[][] window, int bet, int[] symbols, int bonusSymbolType, short[][] scatterPays) {
		List<Outcome> outcomes = new ArrayList<>();
		int count = countScatters(window, bonusSymbolType);
		int win = count == 0 ? 0 : scatterPays[bonusSymbolType][count - 1] * bet;
		if (win > 0) {
			outcomes.add(new Outcome(bonusSymbolType, count, win, 0));
		}
		return outcomes;
	}

	// the bonus spins awarded for the scatters shown
	public static List<Outcome> evaluateBonus (byte[][] window, int[] symbols, int bonusSymbolType, int[] bonusSpinAwards) {
		List<Outcome> outcomes = new ArrayList<>();
		int count = countScatters(window, bonusSymbolType);
		if (bonusSpinAwards[count] > 0) {
			outcomes.add(new Outcome(bonusSymbolType, count, 0, bonusSpinAwards[count]));
		}
		return outcomes;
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
