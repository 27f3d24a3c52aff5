package com.h5g.math.util.beans;

public class EvalStruct {
	private int winningType;									// winning symbol ID
	private int ofAKindCount;									// length of the winning run, 0 for no win

	public EvalStruct (int winningType, int ofAKindCount) {
		this.winningType = winningType;
		this.ofAKindCount = ofAKindCount;
	}

	public int getWinningType() {
		return winningType;
	}
	public int getOfAKindCount() {
		return ofAKindCount;
	}
}
