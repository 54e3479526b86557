/*
 * Collects records into one request body that Gson turns into JSON, keeping one list per record
 * type. Each list stays null until a record of its type arrives, so Gson, which skips null fields
 * by default, leaves out types the batch does not contain. Callers add records through addRecord
 * or addRecords and then read the lists back through the getters. The access token goes to the
 * AuthorizedRequest superclass.
 */
package com.belnovel.mobile;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Biometrics;
import com.belnovel.mobile.record.Diabetes;
import com.belnovel.mobile.record.Fitness;
import com.belnovel.mobile.record.Intraday;
import com.belnovel.mobile.record.Nutrition;
import com.belnovel.mobile.record.Record;
import com.belnovel.mobile.record.Routine;
import com.belnovel.mobile.record.Sleep;
import com.belnovel.mobile.record.Weight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The eight list fields below are only created inside addRecord, which runs under the instance
 * lock. The getters read them without that lock.
 */
class MultiRecordRequest extends AuthorizedRequest {
    @Expose
    @SerializedName("biometrics")
    private List<Biometrics> biometrics;
    @Expose
    @SerializedName("diabetes")
    private List<Diabetes> diabetes;
    @Expose
    @SerializedName("fitness")
    private List<Fitness> fitness;
    @Expose
    @SerializedName("intraday")
    private List<Intraday> intraday;
    @Expose
    @SerializedName("nutrition")
    private List<Nutrition> nutrition;
    @Expose
    @SerializedName("routine")
    private List<Routine> routine;
    @Expose
    @SerializedName("sleep")
    private List<Sleep> sleep;
    @Expose
    @SerializedName("weight")
    private List<Weight> weight;

    /**
     * Sorts one record into the list for its type, using the type the record reports about itself.
     * For eight types it casts the record to that type's class, creates the list on first use and
     * returns the list's add result. THIRD_PARTY records and unrecognised types are logged and
     * return false, so they never reach the request. For example, a Sleep record added to a fresh
     * request creates the sleep list, which then holds one element.
     */
    public boolean addRecord(Record record) {
        // Two threads adding records at once could each see a null list and create their own, and
        // one record would be lost. Locking on this makes the create-and-add step one unit.
        synchronized (this) {
            switch (record.getRecordType()) {
                case Biometrics:
                    if (this.biometrics == null) {
                        this.biometrics = new ArrayList<>();
                    }
                    return this.biometrics.add((Biometrics) record);
                case Diabetes:
                    if (this.diabetes == null) {
                        this.diabetes = new ArrayList<>();
                    }
                    return this.diabetes.add((Diabetes) record);
                case Weight:
                    if (this.weight == null) {
                        this.weight = new ArrayList<>();
                    }
                    return this.weight.add((Weight) record);
                case Routine:
                    if (this.routine == null) {
                        this.routine = new ArrayList<>();
                    }
                    return this.routine.add((Routine) record);
                case Nutrition:
                    if (this.nutrition == null) {
                        this.nutrition = new ArrayList<>();
                    }
                    return this.nutrition.add((Nutrition) record);
                case Fitness:
                    if (this.fitness == null) {
                        this.fitness = new ArrayList<>();
                    }
                    return this.fitness.add((Fitness) record);
                case Sleep:
                    if (this.sleep == null) {
                        this.sleep = new ArrayList<>();
                    }
                    return this.sleep.add((Sleep) record);
                case Intraday:
                    if (this.intraday == null) {
                        this.intraday = new ArrayList<>();
                    }
                    return this.intraday.add((Intraday) record);
                case THIRD_PARTY:
                    BelnovelLog.d("Record is a third party type and will not be sent to the inform api");
                    break;
                default:
                    BelnovelLog.w("Record does not have a record type");
                    break;
            }
        }
        // Reached only after the THIRD_PARTY and default branches, because every other branch
        // returns from inside the switch.
        return false;
    }

    /**
     * Each record takes the lock separately, so another thread may add records between two of
     * these. The boolean from addRecord is ignored, so rejected records are left out without any
     * signal to the caller.
     */
    public void addRecords(Collection<Record> records) {
        for (Record record : records) {
            addRecord(record);
        }
    }

    public MultiRecordRequest(String accessToken) {
        super(accessToken);
    }

    /**
     * Returns the live list, not a copy. It is null if no Biometrics record has been added.
     */
    public List<Biometrics> getBiometrics() {
        return biometrics;
    }

    public List<Diabetes> getDiabetes() {
        return diabetes;
    }

    public List<Fitness> getFitness() {
        return fitness;
    }

    public List<Intraday> getIntraday() {
        return intraday;
    }

    public List<Nutrition> getNutrition() {
        return nutrition;
    }

    public List<Routine> getRoutine() {
        return routine;
    }

    public List<Sleep> getSleep() {
        return sleep;
    }

    public List<Weight> getWeight() {
        return weight;
    }

    @Override
    @NonNull
    public String toString() {
        // Only the lists that are non-null are printed, in this fixed order, which differs from
        // the order of the fields.
        StringBuilder sb = new StringBuilder("MultiRecordRequest{");

        if (biometrics != null) {
            sb.append(", biometrics=").append(Arrays.toString(biometrics.toArray()));
        }
        if (routine != null) {
            sb.append(", routine=").append(Arrays.toString(routine.toArray()));
        }
        if (fitness != null) {
            sb.append(", fitness=").append(Arrays.toString(fitness.toArray()));
        }
        if (diabetes != null) {
            sb.append(", diabetes=").append(Arrays.toString(diabetes.toArray()));
        }
        if (nutrition != null) {
            sb.append(", nutrition=").append(Arrays.toString(nutrition.toArray()));
        }
        if (sleep != null) {
            sb.append(", sleep=").append(Arrays.toString(sleep.toArray()));
        }
        if (weight != null) {
            sb.append(", weight=").append(Arrays.toString(weight.toArray()));
        }
        if (intraday != null) {
            sb.append(", intraday=").append(Arrays.toString(intraday.toArray()));
        }
        sb.append('}');

        return sb.toString();
    }
}
