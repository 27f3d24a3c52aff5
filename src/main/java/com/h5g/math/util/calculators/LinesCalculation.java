package com.h5g.math.util.calculators;

import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.outcome.PaylineOutcome;
import com.h5g.math.util.evaluators.LinesEvaluation;

public class LinesCalculation {
	// how often the symbol stands on the strip
	public static int countSymbolAppearances (int symbol, byte[] strip) {
		int count = 0;
		for (byte stripSymbol : strip) {
			if (stripSymbol == symbol) {
				count++;
			}
		}
		return count;
	}

	// steps the indices to the next combination like an odometer, false after the last one
	public static boolean symbolIncr (byte[] indices, int reels, int numberOfSymbols) {
		for (int reel = 0; reel < reels; reel++) {
			if (++indices[reel] < numberOfSymbols) {
				return true;
			}
			indices[reel] = 0;
		}
		return false;
	}

	// hits[symbol][ofAKind - 1]: the probability that one line shows that win
	public static double[][] calculate (int numberOfSymbols, int maxOfAKind, byte[][] strips, EvalStruct[][][][][][] paytable) {
		double[][] hits = new double[numberOfSymbols][maxOfAKind];
		byte[] line = new byte[strips.length];
		do {
			// reels are independent, each symbol weighted by its share of the strip
			double probability = 1.0;
			for (int reel = 0; reel < strips.length; reel++) {
				probability *= (double) countSymbolAppearances(line[reel], strips[reel]) / strips[reel].length;
			}
			PaylineOutcome win = LinesEvaluation.evaluateOneLine(line, paytable);
			if (win.getOfAKindCount() > 0) {
				hits[win.getWinningType()][win.getOfAKindCount() - 1] += probability;
			}
		} while (symbolIncr(line, strips.length, numberOfSymbols));
		return hits;
	}
}
