/*
 * Defines a Room table of challenge definitions keyed by a caller-assigned id. Each row holds
 * category and rank, step and substep counts, text content, the duration and grace period as
 * strings, a badge image URL, a data type and flags for archiving and reassignment.
 */
package com.velvevia.ccm.db.entity;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@SuppressWarnings( "EqualsWhichDoesntCheckClass" )
@Entity
public class Challenge {
    @PrimaryKey
    public long id;
    public int categoryId;
    public int rankInCategory;
    public int steps;
    public int substeps;
    public String name;
    public String description;
    public String introduction;
    public String welcomeMsg;
    public String duration;
    public String gracePeriod;
    public String badgeImgUrl;
    public String challengeDataType;
    public boolean archived;
    public boolean reassignAfterExpire;


    /**
     * A public no-argument constructor lets Room create an instance and then fill the public
     * fields.
     */
    public Challenge() {
    }

    /**
     * Compares all fifteen fields, strings through Objects.equals so two nulls match; for example,
     * two challenges that differ only in archived are unequal.
     */
    @Override public boolean equals( @Nullable Object o ){
        if( this == o ) {
            return true;
        }
        if( !( o instanceof Challenge ) ) {
            return false;
        }
        Challenge challenge = (Challenge) o;
        return !( challenge.id != id
                || challenge.categoryId != categoryId
                || challenge.rankInCategory != rankInCategory
                || challenge.steps != steps
                || challenge.substeps != substeps
                || !Objects.equals( name, challenge.name )
                || !Objects.equals( challenge.description, description )
                || !Objects.equals( introduction, challenge.introduction )
                || !Objects.equals( welcomeMsg, challenge.welcomeMsg )
                || !Objects.equals( duration, challenge.duration )
                || !Objects.equals( gracePeriod, challenge.gracePeriod )
                || !Objects.equals( badgeImgUrl, challenge.badgeImgUrl )
                || !Objects.equals( challengeDataType, challenge.challengeDataType )
                || archived != challenge.archived
                || reassignAfterExpire != challenge.reassignAfterExpire );
    }
}
