/*
 * Defines a Room table of progress for one challenge per row, keyed by its id. It holds completed
 * steps and substeps, with the state and all times kept as raw strings.
 */
package com.velvevia.ccm.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ChallengeStat {
    @PrimaryKey
    public long challengeId;

    public int stepsCompleted;
    public int substepsCompleted;
    public String state;
    public String timeStart;
    public String timeEnd;
    public String timeGraceEnd;
    public String progressMsg;

}
