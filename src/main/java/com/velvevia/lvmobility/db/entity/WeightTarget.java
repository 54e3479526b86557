/*
 * Holds one weight target of suggested or self-entered type, with its weight, an optional lowest
 * target, an optional id of an achieving weight and a timestamp. WeightTargetType.toString returns
 * its stored string, which here matches the constant name.
 */
package com.velvevia.lvmobility.db.entity;

import java.util.Objects;

import org.joda.time.DateTime;

public class WeightTarget {

    public long id = 0;

    public WeightTargetType type;

    public int weight;

    public Integer lowestTarget;

    public Long achievedWeightId;

    public DateTime timestamp;

    public enum WeightTargetType {
        suggestedTarget("suggestedTarget"),
        selfEnteredTarget("selfEnteredTarget"),
        ;
        private String weightTargetType;
        private WeightTargetType(String weightTargetType) {
            this.weightTargetType = weightTargetType;
        }

        @Override
        public String toString() {
            return weightTargetType;
        }
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (!(object instanceof WeightTarget)) {
            return false;
        }

        WeightTarget weightTarget = (WeightTarget) object;

        // Compares id, type, lowestTarget, achievedWeightId and timestamp; weight takes no part,
        // so targets differing only in weight are equal, and hashCode uses the same five fields.
        return (weightTarget.id == id) && (weightTarget.type== type) && Objects.equals(lowestTarget, weightTarget.lowestTarget)
                && Objects.equals(this.achievedWeightId, weightTarget.achievedWeightId)
                && Objects.equals(this.timestamp, weightTarget.timestamp);

    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, lowestTarget, achievedWeightId, timestamp);
    }
}
