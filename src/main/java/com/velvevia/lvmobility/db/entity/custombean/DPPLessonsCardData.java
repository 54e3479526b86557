/*
 * Holds the state of a lesson feed card, namely whether onboarding is finished and which message
 * index to show. The equals method compares both fields, so two cards with the same state are
 * equal.
 */
package com.velvevia.lvmobility.db.entity.custombean;

public class DPPLessonsCardData extends com.velvevia.lvmobility.dbModels.FeedItem {
    private boolean isFinishedOnboarding;
    /**
     * Stored exactly as given, since this class applies no bounds to the index.
     */
    private int cardMessageIndex;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DPPLessonsCardData)) return false;
        DPPLessonsCardData data = (DPPLessonsCardData) object;
        return isFinishedOnboarding == data.isFinishedOnboarding &&
            cardMessageIndex == data.cardMessageIndex;
    }

    public int getCardMessageIndex() {
        return cardMessageIndex;
    }

    public boolean getFinishedOnboarding() {
        return isFinishedOnboarding;
    }

    public void setCardMessageIndex(int index) {
        this.cardMessageIndex = index;
    }

    public void setFinishedOnboarding(boolean isFinishedOnboarding) {
        this.isFinishedOnboarding = isFinishedOnboarding;
    }
}
