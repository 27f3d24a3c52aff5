/*
 * Checks the engine against Example's configuration: the paytable it builds, the window it shows,
 * gaffed wins with both multipliers, free-spin retriggers under the spin cap, and the hit report.
 * Expected wins are written as type x count = win + spins, in outcome order.
 */
package com.h5g.math.games.witchesriches;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.PaylineOutcome;
import com.h5g.math.util.logic.Multiplier;

public class WitchesRichesTest {
	/**
	 * JUnit builds a new instance for each test, so the setters called in one test do not leak
	 * into another.
	 */
	private WitchesRiches game = Example.engine();
	// base stops showing 1 0 1 on the middle line, 2 2 2 on the bottom one and three scatters
	private int[] stops = {0, 4, 2, 9, 0};

	private List<SpinRecord> play (int[][] gaffe) {
		game.initializeEngine();
		EngineRequest request = new EngineRequest();
		// Bet 2 doubles every line and scatter pay in the expected strings.
		request.setBet(2);
		request.setGaffe(gaffe);
		return game.doSpin(request).getSpins();
	}

	private static String wins (SpinRecord spin) {
		String wins = "";
		for (Outcome outcome : spin.getOutcomes()) {
			wins += outcome.getWinningType() + "x" + outcome.getOfAKindCount() + "=" + outcome.getWin() + "+" + outcome.getSpinsWon() + " ";
		}
		return wins;
	}

	private static int spinsWon (List<SpinRecord> spins) {
		int spinsWon = 0;
		for (SpinRecord spin : spins) {
			spinsWon += spin.getSpinsWon();
		}
		return spinsWon;
	}

	private static String pay (EvalStruct entry) {
		return entry.getWinningType() + "x" + entry.getOfAKindCount();
	}

	@Test
	public void setUpBuildsPaytable () {
		game.initializeEngine();
		EvalStruct[][][][][][] paytable = game.getPaytable();
		// The wild on reel two extends the run of 1 to three, which pays 20.
		assertEquals("1x3", pay(paytable[1][0][1][2][3][0]));
		// wild x3 pays 100, more than 4 x4
		assertEquals("0x3", pay(paytable[0][0][0][4][2][0]));
		// 1 x4 pays 50, more than wild x2
		assertEquals("1x4", pay(paytable[0][0][1][1][2][0]));
		// The run of 1 breaks at reel two, and one of a kind pays 0, so the count is 0.
		assertEquals(0, paytable[1][2][1][1][1][0].getOfAKindCount());
	}

	@Test
	public void baseSpinShowsStripsAtRandomStops () {
		List<SpinRecord> spins = play(null);
		SpinRecord base = spins.get(0);
		assertFalse(base.isBonus());
		for (int reel = 0; reel < 5; reel++) {
			for (int row = 0; row < 3; row++) {
				assertEquals(game.getReelStrips()[reel][(base.getStops()[reel] + row) % 10], base.getVisibleWindow()[reel][row]);
			}
		}
		// Every awarded spin is played, so the list holds the base spin plus the sum of all
		// awards.
		assertEquals(1 + spinsWon(spins), spins.size());
	}

	@Test
	public void forcedSpinPlaysGaffeStops () {
		// Gaffe stops 10 and 12 are expected back as 0 and 2, taken modulo the strip length of 10.
		SpinRecord base = play(new int[][] {{10, 4, 12, 9, 0}}).get(0);
		assertArrayEquals(stops, base.getStops());
		// the wild doubles the middle line only
		assertEquals("1x3=80+0 2x3=20+0 5x3=4+0 5x3=0+10 ", wins(base));
	}

	@Test
	public void freeSpinRoundPlaysAwardsAndRetriggers () {
		List<SpinRecord> spins = play(new int[][] {stops, stops});
		assertTrue(spins.get(1).isBonus());
		// The bonus spin triples each win, 80 becoming 240, and retriggers 10 more spins.
		assertEquals("1x3=240+0 2x3=60+0 5x3=12+0 5x3=0+10 ", wins(spins.get(1)));
		assertEquals(1 + spinsWon(spins), spins.size());
	}

	@Test
	public void capTrimsRetriggerAndZeroesLaterAwards () {
		game.setMaxBonusSpins(12);
		// the gaffe ends before the round does
		List<SpinRecord> spins = play(new int[][] {stops, stops, stops});
		// The base spin awards 10 and the first bonus spin's 10 is cut to 2, reaching the cap of
		// 12; base plus 12 gives 13.
		assertEquals(13, spins.size());
		assertEquals(2, spins.get(1).getSpinsWon());
		assertEquals(0, spins.get(2).getSpinsWon());
		assertEquals(12, spinsWon(spins));
	}

	@Test
	public void multipliersSkipWildWins () {
		byte[][] window = {{0, 1}, {1, 1}, {1, 1}, {2, 2}, {0, 0}};
		SpinRecord spin = new SpinRecord(null);
		spin.addOutcomes(List.of(new PaylineOutcome(0, 1, 3, 10), new PaylineOutcome(1, 1, 3, 10), new PaylineOutcome(0, 0, 3, 100), new PaylineOutcome(0, 0, 5, 100)));
		// a wild past the run of line 1 leaves it alone
		Multiplier.multiplyNonWildLineWinsContainingWilds(spin, window, new int[][] {{0, 0, 0, 0, 0}, {1, 1, 1, 1, 1}}, 2);
		Multiplier.multiplyAllWinsExceptAllWilds(spin, 5, 3);
		assertEquals("1x3=60+0 1x3=30+0 0x3=300+0 0x5=100+0 ", wins(spin));
	}

	@Test
	public void reportCountsBaseAndFeatureHits () {
		game.setSymbols(new int[] {0, 1, 2});
		game.setReelStrips(new byte[][] {{0, 1}, {1, 2}, {1, 1, 1, 0}});
		game.setMaxOfAKind(3);
		game.setPays(new short[][] {{0, 0, 100}, {0, 0, 10}, {0, 0, 5}});
		// Each reel is weighted by its share: 1 1 1 is 1/2·1/2·3/4 = 3/16, and dropping it from
		// the base 0.5 leaves the feature's 0.3125.
		game.initializeEngine();
		// 1 1 1 counts in the base table alone, 0 1 1, 0 1 0 and 1 1 0 in both
		assertEquals("BASE HIT PROBABILITIES:\n0\t0.0\t0.0\t0.0\n1\t0.0\t0.0\t0.5\n2\t0.0\t0.0\t0.0625\n"
				+ "\nFEATURE-ONLY HIT PROBABILITIES:\n0\t0.0\t0.0\t0.0\n1\t0.0\t0.0\t0.3125\n2\t0.0\t0.0\t0.0625\n", game.calculate());
	}
}
