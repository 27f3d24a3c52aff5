package com.h5g.math.util.logic;

import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.PaylineOutcome;

public class Multiplier {
	// multiplies each non-wild payline win whose winning run shows a wild
	public static void multiplyNonWildLineWinsContainingWilds (SpinRecord spin, byte[][] window, int[][] paylines, int multiplier) {
		for (Outcome outcome : spin.getOutcomes()) {
			if (outcome instanceof PaylineOutcome && outcome.getWinningType() != 0) {
				int[] payline = paylines[((PaylineOutcome) outcome).getPayline()];
				for (int reel = 0; reel < outcome.getOfAKindCount(); reel++) {
					if (window[reel][payline[reel]] == 0) {
						outcome.setWin(outcome.getWin() * multiplier);
						break;
					}
				}
			}
		}
	}

	// multiplies every win except a wild win across all reels
	public static void multiplyAllWinsExceptAllWilds (SpinRecord spin, int reels, int multiplier) {
		for (Outcome outcome : spin.getOutcomes()) {
			if (outcome.getWinningType() != 0 || outcome.getOfAKindCount() != reels) {
				outcome.setWin(outcome.getWin() * multiplier);
			}
		}
	}
}
