/*
 * Holds progress for the challenge with challengeId: state, start, end and grace-end times as
 * strings, and completed counts.
 */
package com.velvevia.lvmobility.db.entity;

public class ChallengeStat {
    public long challengeId;
	public String state;
	public String timeStart;
	public String timeEnd;
	public String timeGraceEnd;

	public int stepsCompleted;
	public int substepsCompleted;
	public String progressMsg;
}
