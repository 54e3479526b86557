/*
 * Holds a list of BGReading objects alongside paging metadata (offset, total and count) kept in a
 * nested Meta, plus a transient initialized flag. The list getter and setter are synchronized on
 * the instance. The paging getters pass through to Meta and return null while no Meta is set.
 */
package com.velvevia.lvmobility.dbModels;

import com.velvevia.lvmobility.db.entity.BGReading;

import java.util.ArrayList;
import java.util.List;

public class BGReadings {
    private Meta meta;
    private List<BGReading> bgReadings;
    /**
     * Being transient keeps this flag out of serialization, so any deserialized copy starts again
     * at false.
     */
    private transient boolean isInitialized = false;

    public synchronized List<BGReading> getBgReadings() {
        // When no list is set, this returns a fresh empty list so callers can iterate without a
        // null check. Anything added to that list is not kept.
        return bgReadings == null ? new ArrayList<>() : bgReadings;
    }

    public Integer getCount() {
        return meta != null ? meta.getCount() : null;
    }

    public Meta getMeta() {
        return meta;
    }

    public Integer getOffset() {
        return meta != null ? meta.getOffset() : null;
    }

    public Integer getTotal() {
        return meta != null ? meta.getTotal() : null;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public synchronized void setBgReadings(List<BGReading> bgReadings) {
        this.bgReadings = bgReadings;
    }

    public void setInitialized(boolean initialized) {
        isInitialized = initialized;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Meta has only getters, so nothing in this class assigns its offset, total or count.
     */
    class Meta {
        private Integer offset;
        private Integer total;
        private Integer count;

        public Integer getCount() {
            return count;
        }

        public Integer getOffset() {
            return offset;
        }

        public Integer getTotal() {
            return total;
        }
    }
}
