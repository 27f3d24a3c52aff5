package com.h5g.math.util.logic;

import java.util.Random;

public class ReelStops {
	// one stop a reel, uniform over its strip
	public static int[] randomStops (Random rng, int reels, byte[][] strips) {
		int[] stops = new int[reels];
		for (int reel = 0; reel < reels; reel++) {
			stops[reel] = rng.nextInt(strips[reel].length);
		}
		return stops;
	}

	// the base spin's stops, the gaffe's first row
	public static int[] gaffeBaseStops (int[][] gaffe, byte[][] strips) {
		return gaffeBonusStops(gaffe, strips, -1, null, 0);
	}

	// the stops forced for bonus spin i, each modulo its strip's length; random past the gaffe's end
	public static int[] gaffeBonusStops (int[][] gaffe, byte[][] strips, int i, Random rng, int reels) {
		if (i + 1 >= gaffe.length) {
			return randomStops(rng, reels, strips);
		}
		int[] stops = new int[strips.length];
		for (int reel = 0; reel < strips.length; reel++) {
			stops[reel] = gaffe[i + 1][reel] % strips[reel].length;
		}
		return stops;
	}
}
