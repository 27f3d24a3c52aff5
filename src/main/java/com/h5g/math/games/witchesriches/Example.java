package com.h5g.math.games.witchesriches;

import java.util.Arrays;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;

// Does the game server's part: configures the engine, plays a random and a gaffed spin, prints the report
public class Example {
	// the game configured through its setters: symbol 0 the wild, symbol 5 the scatter
	public static WitchesRiches engine () {
		WitchesRiches game = new WitchesRiches();
		game.setSymbols(new int[] {0, 1, 2, 3, 4, 5});
		game.setReelStrips(new byte[][] {
			{5, 1, 2, 3, 0, 4, 1, 2, 3, 4},
			{5, 2, 1, 4, 3, 0, 2, 1, 4, 3},
			{5, 3, 4, 1, 2, 1, 0, 3, 2, 4},
			{5, 4, 3, 2, 1, 3, 4, 0, 1, 2},
			{5, 1, 3, 2, 4, 2, 1, 3, 0, 4}});
		game.setNumberOfStops(3);
		game.setPaylines(new int[][] {{1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2}, {0, 1, 2, 1, 0}, {2, 1, 0, 1, 2}});
		game.setMaxOfAKind(5);
		game.setPays(new short[][] {
			{0, 0, 100, 500, 2500},
			{0, 0, 20, 50, 200},
			{0, 0, 10, 30, 100},
			{0, 0, 5, 20, 50},
			{0, 0, 5, 10, 30},
			{0, 0, 0, 0, 0}});
		game.setScatterPays(new short[][] {{}, {}, {}, {}, {}, {0, 0, 2, 10, 50}});
		game.setBonusSymbolType(5);
		game.setBonusSpinAwards(new int[] {0, 0, 0, 10, 15, 20});
		game.setWildWinMultiplier(2);
		game.setBonusWinMultiplier(3);
		game.setMaxBonusSpins(30);
		return game;
	}

	public static void main (String[] args) {
		WitchesRiches game = engine();
		game.initializeEngine();

		// one spin with random stops
		EngineRequest request = new EngineRequest();
		request.setBet(1);
		print(game, request);

		// one gaffed spin showing three scatters, so the free-spin round is played
		request.setGaffe(new int[][] {{0, 0, 0, 1, 1}});
		print(game, request);

		System.out.print(game.calculate());
	}

	// prints every spin of the response
	private static void print (WitchesRiches game, EngineRequest request) {
		for (SpinRecord spin : game.doSpin(request).getSpins()) {
			System.out.println((spin.isBonus() ? "bonus " : "base ") + Arrays.toString(spin.getStops()));
			for (Outcome outcome : spin.getOutcomes()) {
				System.out.println("\tsymbol " + outcome.getWinningType() + " x" + outcome.getOfAKindCount() + " win " + outcome.getWin() + " spins " + outcome.getSpinsWon());
			}
		}
	}
}
