package com.velvevia.lvmobility.db.entity;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.velvevia.lvmobility.dbModels.FeedItem;
import com.velvevia.lvmobility.network.auth.AuthHeader;
import com.velvevia.lvmobility.user.User;
import com.velvevia.lvmobility.utils.StringUtils;

import common.util.DateFormatter;

import api.grpc.health.food.log.model.FoodLogProtos;

import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Food log entry. It converts to and from the gRPC FoodLog message and builds an authorized Glide
 * URL for its image.
 */
public class FoodEntry extends FeedItem {
    /**
     * Defaults for a new, unsaved entry: id 0, empty text, and null server times until set. Only
     * imageCaptureTime starts at the current time.
     */
    public FoodEntry() {
        this.id = 0;
        this.note = "";

        this.imageUrl = "";

        // Default values
        this.mealTag = MealTag.UNSET;
        this.uploadTime = null; // date set when uploading
        this.updateTime = null; // date set when updating
        this.deleteTime = null; // date set when deleting
        this.createTime = null; // date set when creating food entry
        this.imageCaptureTime = DateTime.now();
        this.imageFormat = ImageFormat.INVALID;
    }

    /**
     * This entity's unique identifier, or 0 for a new object
     */
    public int id;

    /**
     * Optional user-provided note
     */
    public String note;

    /**
     * URI for user's foodlog image
     */
    public String imageUrl;

    /**
     * Meal tags for food log, specifying which meal this food entry belongs to
     */
    public MealTag mealTag;

    /**
     * Marks the date this food entry was uploaded
     */
    public DateTime uploadTime;

    /**
     * Marks the date this food entry was updated/edited
     */
    public DateTime updateTime;

    /**
     * Marks the date this food entry was deleted
     */
    public DateTime deleteTime;

    /**
     * Marks the date this food entry was created
     */
    public DateTime createTime;

    /**
     * Marks the date this food entry's photo was taken
     */
    public DateTime imageCaptureTime;

    /**
     * Marks what image format this Foodlog entry is
     */
    public ImageFormat imageFormat;

    /**
     * Returns null when imageUrl is null or empty, so callers must handle a missing image.
     * Otherwise the access token goes in a Cookie header as "access_token=" plus the bearer header
     * value. That string is built when this method runs, and the returned GlideUrl keeps it.
     */
    public GlideUrl getAuthorizedImageUrl() {
        if (StringUtils.isEmpty(imageUrl)) {
            return null;
        }

        String cookie = String.format(Locale.US, "%s=%s", AUTH_COOKIE_HEADER_NAME, new AuthHeader(User.INSTANCE.getAccessToken(), AuthHeader.TokenType.BEARER).toHeaderValue());
        return new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("Cookie", cookie).build());
    }

    /**
     * Creation time if set, else upload time, else the current time
     */
    public DateTime getDisplayTime() {
        // With both times null a new current time is made on each call, so two calls can return
        // different values.
        if (createTime == null && uploadTime == null) {
            return new DateTime();
        }
        return createTime == null ? uploadTime : createTime;
    }

    /**
     * Compares id and every text, tag, time and format field; fields inherited from FeedItem are
     * not compared.
     */
    @Override
    public boolean equals( Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof FoodEntry)) {
            return false;
        }

        FoodEntry foodEntry = (FoodEntry) object;

        return (id == foodEntry.id)
                && Objects.equals(imageCaptureTime, foodEntry.imageCaptureTime)
                && Objects.equals(mealTag, foodEntry.mealTag)
                && Objects.equals(imageUrl, foodEntry.imageUrl)
                && Objects.equals(note, foodEntry.note)
                && Objects.equals(uploadTime, foodEntry.uploadTime)
                && Objects.equals(updateTime, foodEntry.updateTime)
                && Objects.equals(deleteTime, foodEntry.deleteTime)
                && Objects.equals(imageCaptureTime, foodEntry.imageCaptureTime)
                && Objects.equals(createTime, foodEntry.createTime)
                && Objects.equals(imageFormat, foodEntry.imageFormat);
    }

    public enum ImageFormat {
        INVALID(0),
        JPEG(1),
        PNG(2);

        /**
         * Looks up values() by position, so each id must equal its ordinal (INVALID 0, JPEG 1, PNG
         * 2). Out-of-range input gives INVALID, and a null Integer throws on unboxing.
         */
        public static ImageFormat fromInt(Integer value) {
            ImageFormat[] imageFormatListValues = ImageFormat.values();
            if (value >= 0 && value < imageFormatListValues.length) {
                return imageFormatListValues[value];
            } else {
                return INVALID;
            }
        }

        private int id;
        ImageFormat(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MealTag {
        INVALID(0, "Invalid"),
        UNSET(1, "Unset"),
        BREAKFAST(2, "Breakfast"),
        LUNCH(3, "Lunch"),
        DINNER(4, "Dinner"),
        SNACK(5, "Snack");

        /**
         * Same positional lookup as ImageFormat.fromInt: 2 gives BREAKFAST, while 6 or -1 gives
         * INVALID. Ids must stay equal to ordinals.
         */
        public static MealTag fromInt(Integer value) {
            MealTag[] mealTagListValues = MealTag.values();
            if (value >= 0 && value < mealTagListValues.length) {
                return mealTagListValues[value];
            } else {
                return INVALID;
            }
        }

        private int id;
        private String displayName;

        MealTag(int id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Helpers for gRPC
     */
    private static final String AUTH_COOKIE_HEADER_NAME = "access_token";

    /**
     * @return The resource name of this food log entry used in gRPC requests.
     */
    public String getName() {
        // Locale.US keeps %d in ASCII digits on any device locale; id 42 gives
        // "user/liv/me/foodlog/42".
        return String.format(Locale.US,"%s/%d","user/liv/me/foodlog",id);
    }

    public void setFoodEntryCreateTime(DateTime creationTime) {
        this.createTime = creationTime;
    }

    /**
     * The update payload carries only id, name, note and createTime. The note passes through
     * nullToEmpty first because protobuf setters reject null.
     */
    public FoodLogProtos.FoodLog toGRPCFoodLogUpdate() {
        FoodLogProtos.FoodLog.Builder mealBuilder = FoodLogProtos.FoodLog.newBuilder();
        mealBuilder.setId(id);
        mealBuilder.setName(getName());
        mealBuilder.setNote(DateFormatter.nullToEmpty(note));
        mealBuilder.setCreateTime(DateFormatter.toTimestamp(createTime));
        return mealBuilder.build();
    }

    /**
     * Every field is set from the message here, so the no-argument defaults do not apply.
     */
    public FoodEntry(FoodLogProtos.FoodLog foodLogEntry) {
        this.id = foodLogEntry.getId();
        this.note = lib.text.common.string.util.StringConverter.convert(foodLogEntry.getNote());
        this.imageUrl = foodLogEntry.getImageUrl();
        // Matches by constant name, so each proto meal tag needs a MealTag of the same name, or
        // valueOf throws IllegalArgumentException.
        this.mealTag = MealTag.valueOf(foodLogEntry.getMealTag().name());
        this.uploadTime = DateFormatter.toDateTime(foodLogEntry.getUploadTime());
        this.updateTime = DateFormatter.toDateTime(foodLogEntry.getUpdateTime());
        this.createTime = DateFormatter.toDateTime(foodLogEntry.getCreateTime());
        this.deleteTime = DateFormatter.toDateTime(foodLogEntry.getDeleteTime());
        this.imageCaptureTime = DateFormatter.toDateTime(foodLogEntry.getImage().getCaptureTime());
        // The proto format number goes through fromInt, so an unknown value becomes INVALID rather
        // than throwing.
        this.imageFormat = FoodEntry.ImageFormat.fromInt(foodLogEntry.getImage().getFormat());
    }
}
