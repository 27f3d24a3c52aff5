package com.h5g.math.util.logic;

public class VisibleWindow {
	// window[reel][row] = symbol shown at that row below the stop
	public static byte[][] generateVisibleWindow (int[] stops, byte[][] strips, int reels, int rows) {
		byte[][] window = new byte[reels][rows];
		for (int reel = 0; reel < reels; reel++) {
			for (int row = 0; row < rows; row++) {
				window[reel][row] = strips[reel][(stops[reel] + row) % strips[reel].length];
			}
		}
		return window;
	}
}
