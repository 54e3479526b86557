/*
 * Describes one challenge: its category and rank in it, step and substep counts, text for display,
 * a duration and grace period kept as strings, a badge image URL, a data type and flags for
 * archiving and reassigning after expiry.
 */
package com.velvevia.lvmobility.db.entity;

import java.util.Objects;

public class Challenge{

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
	
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof Challenge)) {
			return false;
		}

		Challenge challenge = (Challenge) object;

		// Compares all fifteen fields, with the string fields through Objects.equals so null
		// matches null; a field added to the class must be added here too, or objects differing
		// only in it will compare equal.
		return (challenge.id == id) && (challenge.categoryId == categoryId) && (challenge.rankInCategory == rankInCategory)
				&& (challenge.steps == steps) && (challenge.substeps == substeps) && Objects.equals(name, challenge.name)
				&& Objects.equals(challenge.description, description)  && Objects.equals(introduction, challenge.introduction)
				&& Objects.equals(welcomeMsg, challenge.welcomeMsg) && Objects.equals(duration, challenge.duration)
				&& Objects.equals(gracePeriod, challenge.gracePeriod) && Objects.equals(badgeImgUrl, challenge.badgeImgUrl)
				&& Objects.equals(challengeDataType, challenge.challengeDataType) && (archived == challenge.archived)
				&& (reassignAfterExpire == challenge.reassignAfterExpire);
	}
}
