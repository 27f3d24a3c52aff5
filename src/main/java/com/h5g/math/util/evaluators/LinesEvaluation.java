package com.h5g.math.util.evaluators;

import java.util.ArrayList;
import java.util.List;

import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.outcome.PaylineOutcome;
import com.h5g.math.util.calculators.LinesCalculation;

public class LinesEvaluation {
	// builds the best left-to-right win of every symbol combination, one dimension a reel
	public static EvalStruct[][][][][][] generatePaytable (int[] symbols, short[][] pays, int reels, int maxOfAKind) {
		int n = symbols.length;
		EvalStruct[][][][][][] paytable = new EvalStruct[n][reels > 1 ? n : 1][reels > 2 ? n : 1][reels > 3 ? n : 1][reels > 4 ? n : 1][reels > 5 ? n : 1];
		int runMax = Math.min(reels, maxOfAKind);

		// walks every combination; reels past the last stay at index 0
		byte[] line = new byte[6];
		do {
			// run of leading wilds, paying as the wild
			int wildRun = 0;
			while (wildRun < runMax && line[wildRun] == 0) {
				wildRun++;
			}
			// run of the first non-wild symbol, wilds standing in for it
			int symbol = wildRun < runMax ? line[wildRun] : 0;
			int run = wildRun;
			while (run < runMax && (line[run] == 0 || line[run] == symbol)) {
				run++;
			}
			int pay = symbol == 0 ? 0 : pays[symbol][run - 1];
			int wildPay = wildRun == 0 ? 0 : pays[0][wildRun - 1];

			// whichever pays more; a combination that pays nothing has count 0
			paytable[line[0]][line[1]][line[2]][line[3]][line[4]][line[5]] = wildPay > pay ? new EvalStruct(0, wildRun) : new EvalStruct(symbol, pay > 0 ? run : 0);
		} while (LinesCalculation.symbolIncr(line, reels, n));

		return paytable;
	}

	// looks up the win of one line of symbols
	public static PaylineOutcome evaluateOneLine (byte[] line, EvalStruct[][][][][][] paytable) {
		byte[] index = new byte[6];
		System.arraycopy(line, 0, index, 0, line.length);
		EvalStruct win = paytable[index[0]][index[1]][index[2]][index[3]][index[4]][index[5]];
		return new PaylineOutcome(0, win.getWinningType(), win.getOfAKindCount(), 0);
	}

	// one outcome for each paying line of the window
	public static List<PaylineOutcome> evaluate (byte[][] window, int bet, int[][] paylines, EvalStruct[][][][][][] paytable, short[][] pays) {
		List<PaylineOutcome> outcomes = new ArrayList<>();
		for (int payline = 0; payline < paylines.length; payline++) {
			byte[] line = new byte[window.length];
			for (int reel = 0; reel < window.length; reel++) {
				line[reel] = window[reel][paylines[payline][reel]];
			}
			PaylineOutcome win = evaluateOneLine(line, paytable);
			if (win.getOfAKindCount() > 0) {
				outcomes.add(new PaylineOutcome(payline, win.getWinningType(), win.getOfAKindCount(), pays[win.getWinningType()][win.getOfAKindCount() - 1] * bet));
			}
		}
		return outcomes;
	}
}
