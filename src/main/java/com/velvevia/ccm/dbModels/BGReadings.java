/*
 * Holds one page of blood-glucose readings together with paging metadata. Count, offset and total
 * are read through meta and come back null when meta is unset.
 */
package com.velvevia.ccm.dbModels;

import com.velvevia.ccm.db.entity.BGReading;

import java.util.ArrayList;
import java.util.List;

public class BGReadings {
    private Meta meta;
    private List<BGReading> bgReadings;

    /**
     * Marked transient, so Java serialization skips it and it comes back false.
     */
    private transient boolean isInitialized = false;


    /**
     * A null list yields a fresh empty list that is not stored, so adding to the returned list
     * does not change this object.
     */
    public synchronized List<BGReading> getBgReadings() {
        return bgReadings == null ? new ArrayList<>() : bgReadings;
    }

    public Integer getCount() {
        return (meta != null) ? meta.getCount() : null;
    }

    public Integer getOffset() {
        return (meta != null) ? meta.getOffset() : null;
    }

    public Integer getTotal() {
        return (meta != null) ? meta.getTotal() : null;
    }

    public synchronized void setBgReadings(List<BGReading> bgReadings) {
        this.bgReadings = bgReadings;
    }

    public Meta getMeta() {
        return meta;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setInitialized(boolean initialized) {
        isInitialized = initialized;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Inner non-static class, so each instance is bound to an enclosing BGReadings.
     */
    public class Meta {
        private Integer count;
        private Integer total;
        private Integer offset;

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
