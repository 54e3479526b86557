/*
 * Room entity storing one weight target: a required weight and type, plus an optional lowest
 * target, achieved-reading id and timestamp. Equality and hashing use the same five fields.
 */
package com.velvevia.ccm.db.entity;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

import org.joda.time.DateTime;

@Entity
public class WeightTarget {
    /**
     * Defaults to 0; autoGenerate is not enabled, so the stored key is whatever value this field
     * holds when the row is written.
     */
    @PrimaryKey
    public long id = 0;

    @Nullable
    public Integer lowestTarget;
    
    @Nullable
    public Long achievedWeightId;

    @Nullable
    public DateTime timestamp;

    public int weight;

    public WeightTargetType type;

    public enum WeightTargetType {
        suggestedTarget("suggestedTarget"),
        selfEnteredTarget("selfEnteredTarget");

        private String weightTargetType;

        WeightTargetType(String sampleType) {
            this.weightTargetType = sampleType;
        }

        /**
         * Returns the label given to the constructor, which here matches each constant's own name.
         */
        @Override
        public String toString() {
            return weightTargetType;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightTarget)) {
            return false;
        }
        WeightTarget weightTarget = (WeightTarget) obj;
        // The nullable fields are compared through Objects.equals, so two nulls count as equal and
        // no null check is needed.
        if (weightTarget.id != id || weightTarget.type != type ||
                !Objects.equals(lowestTarget, weightTarget.lowestTarget) ||
                !Objects.equals(achievedWeightId, weightTarget.achievedWeightId) ||
                !Objects.equals(timestamp, weightTarget.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, lowestTarget, achievedWeightId, timestamp);
    }

}
