package com.h5g.math.games.witchesriches;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.PaylineOutcome;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.Multiplier;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.VisibleWindow;

public class WitchesRiches extends SlotEngine {
	private short[][] pays;										// regular symbol paytable
	private short[][] scatterPays;								// scatter paytable
	private EvalStruct[][][][][][] paytable;					// full paytable generated from pays
	private int bonusSymbolType;								// ID of the scatter symbol
	private int bonusWinMultiplier;								// multiplier on bonus spin wins, except all-wild wins
	private int wildWinMultiplier;								// multiplier on non-wild line wins containing wilds
	private int maxBonusSpins;									// maximum number of bonus spins to give (bonus spins max out here)
	private int[] bonusSpinAwards;								// symbol count ==>  number of spins awarded


	// sets up the proper paytable
	public void initializeEngine () {
	// converts the short-format pays into the full EvalStruct paytable format
		paytable = LinesEvaluation.generatePaytable(getSymbols(), getPays(), getNumberOfReels(), getMaxOfAKind());
	}

	public EngineResponse doSpin (EngineRequest request) {
		// main response structure
		EngineResponse response = new EngineResponse();

		// tracks whether the cap on bonus spins has been reached, while
		// the remaining awarded spins are still played
		boolean maxFreeSpinsAwarded = false;

		// generate reel stops
		int[] stops;
		// A non-null gaffe forces the base stops in place of RNG stops.
		if (request.getGaffe() != null) {
			stops = ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips());
		} else {
			stops = ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
		}

		// set visible window
		byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(), getNumberOfStops());

		// generate individual spin record
		SpinRecord baseSpin = new SpinRecord(stops);
		baseSpin.setVisibleWindow(visibleWindow);

		// generate combination wins
		baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), getPaytable(), getPays()));
		baseSpin.addOutcomes(ScattersEvaluation.evaluate(visibleWindow, request.getBet(), getSymbols(), getBonusSymbolType(), getScatterPays()));

		// generate scatter spin awards
		baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));

		// evaluate multipliers
		Multiplier.multiplyNonWildLineWinsContainingWilds(baseSpin, visibleWindow, getPaylines(), getWildWinMultiplier());

		// add spin to response
		response.addSpin(baseSpin);

		// if there are bonus spins to win, play them
		if (baseSpin.bonusTriggered()) {
			// Spins won here include only the base spin's scatter award. Bonus-spin retriggers are
			// added inside the loop.
			int totalFreeSpinsAwarded = baseSpin.getSpinsWon();

			// totalFreeSpinsAwarded grows inside the loop when bonus spins retrigger, so the bound
			// is re-read each pass. Only the break below stops the loop at maxBonusSpins.
			for (int i=0; i<totalFreeSpinsAwarded; i++) {
				// don't win more than cap
				if (i >= getMaxBonusSpins()) {
					break;
				}

				// generate reel stops
				if (request.getGaffe() != null) {
					// Gaffed bonus stops are chosen per bonus spin index i, so each forced spin
					// can differ.
					stops = ReelStops.gaffeBonusStops(request.getGaffe(), getReelStrips(), i, getRng(), getNumberOfReels());
				} else {
					stops = ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
				}

				// set visible window
				visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(), getNumberOfStops());

				// generate individual spin record
				SpinRecord bonusSpin = new SpinRecord(stops);
				bonusSpin.setVisibleWindow(visibleWindow);
				bonusSpin.setIsBonus();

				// generate combination wins in a spin
				bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), getPaytable(), getPays()));
				bonusSpin.addOutcomes(ScattersEvaluation.evaluate(visibleWindow, request.getBet(), getSymbols(), getBonusSymbolType(), getScatterPays()));

				// generate scatter spin awards in a spin
				bonusSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));

				// evaluate multipliers
				Multiplier.multiplyNonWildLineWinsContainingWilds(bonusSpin, visibleWindow, getPaylines(), getWildWinMultiplier());
				// The wild multiplier is applied first, then the bonus multiplier, on bonus spins
				// only.
				Multiplier.multiplyAllWinsExceptAllWilds(bonusSpin, getNumberOfReels(), getBonusWinMultiplier());

				// accumulate free spins won
				totalFreeSpinsAwarded += bonusSpin.getSpinsWon();

				// zero out free spin awards if we're past the max
				if (maxFreeSpinsAwarded) {
					// Once the cap is reached, later spins report zero spins won, while
					// totalFreeSpinsAwarded keeps counting.
					bonusSpin.setSpinsForAllWins(0);
				} 
				// otherwise, subtract out any extra we won
				else if (getMaxBonusSpins() < totalFreeSpinsAwarded) {
					// This trims the award to what fits under the cap. For example, with a max of
					// 10, 8 spins already awarded and 5 won here, the total is 13 and this spin
					// keeps 10 - (13 - 5) = 2.
					bonusSpin.setSpinsForAllWins(getMaxBonusSpins() - (totalFreeSpinsAwarded - bonusSpin.getSpinsWon()));
				}

				// set flag if we've hit the cap
				if (getMaxBonusSpins() <= totalFreeSpinsAwarded) {
					maxFreeSpinsAwarded = true;
				}

				// add spin to the list
				response.addSpin(bonusSpin);
			}
		}

		return response;
	}


	// Builds a report of the base game and feature-only line hit probabilities
	public String calculate () {
		StringBuilder report = new StringBuilder();

		// hit probability object for base game
		report.append("BASE HIT PROBABILITIES:\n")
			.append(ArrayHelper.prettyPrintHitsTable(LinesCalculation.calculate(getNumberOfSymbols(), getMaxOfAKind(), getReelStrips(), getPaytable())));


		// hit probabilities of line wins that contain wilds
		report.append("\nFEATURE-ONLY HIT PROBABILITIES:\n").append(ArrayHelper.prettyPrintHitsTable(calculateWRFeature(getNumberOfSymbols(), getMaxOfAKind(), getReelStrips(), getPaytable())));

		return report.toString();
	}

	// Enumerates every symbol combination across the reels and sums the probability
	// of each line win that includes at least one wild (symbol 0), by symbol and count
	private static double[][] calculateWRFeature (int numberOfSymbols, int maxOfAKind, byte[][] strips, EvalStruct[][][][][][] paytable) {
		// constructing the symbol set
		int[] symbols = new int[numberOfSymbols];

		for (int i=0; i<numberOfSymbols; i++) {
			symbols[i] = i;
		}

		// With symbols 0..n-1 this ends as n-1, and it stays 0 when numberOfSymbols is 0.
		int maxSymbolIndex = 0;

		for (final int symbol : symbols) {
			if (symbol > maxSymbolIndex) {
				maxSymbolIndex = symbol;
			}
		}

		// symbolFreqs[symbol][reel]
		double[][] symbolFreqs = new double[maxSymbolIndex + 1][strips.length];

		// hitFreqs[symbol][ofAKind - 1]
		double hitFreqs[][] = new double[maxSymbolIndex + 1][maxOfAKind];

		for (int symbol = 0; symbol < symbolFreqs.length; symbol++) {
			for (int reel = 0; reel < symbolFreqs[symbol].length; reel++) {
				// probability of the symbol appearing on this reel
				symbolFreqs[symbol][reel] = (double) LinesCalculation.countSymbolAppearances(symbol, strips[reel])
						/ strips[reel].length;
			}
		}

		// symbol index per reel for the current combination
		byte[] symbolIndices = new byte[strips.length];

		// This steps through every reel combination of symbol indices, numberOfSymbols^reels in
		// all. For example, 10 symbols on 5 reels gives 100000 combinations. symbolIncr returns
		// false after the last one.
		do {
			// For the current set of indices, create an array from the relevant symbols.
			byte[] symbolCombo = new byte[symbolIndices.length];

			// Fill the array with relevant symbols from this current step.
			for (int reel = 0; reel < symbolCombo.length; reel++) {
				// symbols[i] equals i, so the index is the symbol ID.
				symbolCombo[reel] = (byte) symbols[symbolIndices[reel]];
			}

			double currentProbability = 1.0;

			for (int reel = 0; reel < strips.length; reel++) {
				// Reels are treated as independent, so the combination probability is the product
				// of the per-reel frequencies.
				currentProbability *= symbolFreqs[symbolCombo[reel]][reel];
			}

			PaylineOutcome thisWin = LinesEvaluation.evaluateOneLine(symbolCombo, paytable);

			// This skips non-wins and wins whose winning type is 0 (the wild itself). Only
			// non-wild line wins are counted.
			if ((thisWin.getOfAKindCount() > 0) && (thisWin.getWinningType() != 0)) {
				int wildCount = 0;

				// Only reels inside the winning run are checked for wilds. A wild after the run
				// does not qualify the win.
				for (int reel = 0; reel < thisWin.getOfAKindCount(); reel++) {
					if (symbolCombo[reel] == 0) {
						wildCount++;
					}
				}

				if (wildCount > 0) {
					// Counts are 1-based, so a 3-of-a-kind win goes to column 2.
					hitFreqs[thisWin.getWinningType()][thisWin.getOfAKindCount() - 1] += currentProbability;
				}
			}			
		} while (LinesCalculation.symbolIncr(symbolIndices, strips.length, symbols.length));

		return hitFreqs;
	}

	public short[][] getPays() {
		return pays;
	}
	public EvalStruct[][][][][][] getPaytable() {
		return paytable;
	}
	public int getBonusSymbolType() {
		return bonusSymbolType;
	}
	public int getBonusWinMultiplier() {
		return bonusWinMultiplier;
	}
	public int getWildWinMultiplier() {
		return wildWinMultiplier;
	}
	public int[] getBonusSpinAwards() {
		return bonusSpinAwards;
	}
	public short[][] getScatterPays() {
		return scatterPays;
	}
	public int getMaxBonusSpins() {
		return maxBonusSpins;
	}
	public void setPays(short[][] pays) {
		this.pays = pays;
	}
	public void setBonusSymbolType(int bonusSymbolType) {
		this.bonusSymbolType = bonusSymbolType;
	}
	public void setBonusWinMultiplier(int bonusWinMultiplier) {
		this.bonusWinMultiplier = bonusWinMultiplier;
	}
	public void setWildWinMultiplier(int wildWinMultiplier) {
		this.wildWinMultiplier = wildWinMultiplier;
	}
	public void setBonusSpinAwards(int[] bonusSpinAwards) {
		this.bonusSpinAwards = bonusSpinAwards;
	}
	public void setScatterPays(short[][] scatterPays) {
		this.scatterPays = scatterPays;
	}
	public void setMaxBonusSpins(int maxBonusSpins) {
		this.maxBonusSpins = maxBonusSpins;
	}
}
