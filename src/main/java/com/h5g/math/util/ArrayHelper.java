package com.h5g.math.util;

public class ArrayHelper {
	// one line a symbol: its ID, then the probability for each count
	public static String prettyPrintHitsTable (double[][] hits) {
		StringBuilder table = new StringBuilder();
		for (int symbol = 0; symbol < hits.length; symbol++) {
			table.append(symbol);
			for (double hit : hits[symbol]) {
				table.append('\t').append(hit);
			}
			table.append('\n');
		}
		return table.toString();
	}
}
