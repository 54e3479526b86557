/*
 * Supplies Room with static type converters that turn entity field types into column values and
 * back. Enums are stored as their constant names, Joda times as ISO strings, and lists and maps of
 * strings, goals, task properties, calls to action and day metrics as Gson JSON. Category lists
 * are stored as comma-separated ids, and food-entry enums as integer ids. Each pair is meant to be
 * read together: the writing side turns null into a sentinel or an empty string, and most reading
 * sides turn empty or unrecognized text into a fallback instead of throwing. The fallback differs
 * by type; weight target type, provider, goal status and session status read back as null. The
 * methods share no state, and each call builds its own Gson.
 */
package com.velvevia.ccm.db;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.db.entity.DeviceCategory;
import com.velvevia.ccm.db.entity.DeviceFamily;
import com.velvevia.ccm.db.entity.FeatureName;
import com.velvevia.ccm.db.entity.FeatureState;
import com.velvevia.ccm.db.entity.FoodEntry;
import com.velvevia.ccm.db.entity.Mode;
import com.velvevia.ccm.db.entity.ProgramStatus;
import com.velvevia.ccm.db.entity.Provider;
import com.velvevia.ccm.db.entity.StepRecordDay;
import com.velvevia.ccm.db.entity.WeightTarget;
import com.velvevia.ccm.db.entity.actionplan.ActionPlanAction;
import com.velvevia.ccm.db.entity.actionplan.CallToAction;
import com.velvevia.ccm.db.entity.actionplan.Category;
import com.velvevia.ccm.db.entity.actionplan.DayMetrics;
import com.velvevia.ccm.db.entity.actionplan.Goal;
import com.velvevia.ccm.db.entity.actionplan.TaskProperty;
import com.velvevia.ccm.db.entity.emphasizedcoaching.GoalStatus;
import com.velvevia.ccm.db.entity.emphasizedcoaching.SessionStatus;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.network.DateTimeForDateConverter;
import com.velvevia.lvmobilitycommons.utils.Logger;
import com.velvevia.protobuf.common.user.diagnosis.Diagnosis;
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class Converters {
    /**
     * Log tag used whenever a conversion failure is logged; it holds the fully qualified class
     * name.
     */
    public static final String TAG = Converters.class.getName();

    @TypeConverter
    public static List<Category> toCategories(String value) {
        // Null and empty text both read back as null, never as an empty list, which matches
        // fromCategories writing null for an empty list.
        if (value == null || value.isEmpty()) return null;
        String[] ids = value.split(",");
        List<Category> models = new ArrayList<>();
        for (String id : ids) {
            // Only the id is kept in the column, so each Category is rebuilt with an empty second
            // field and nothing else the original held is restored.
            models.add(new Category(id, ""));
        }
        return models;
    }

    @TypeConverter
    public static String fromCategories(List<Category> models) {
        if (models == null || models.isEmpty()) return null;
        StringBuilder builder = new StringBuilder();
        for (Category model : models) {
            builder.append(model.getCategoryId());
            builder.append(",");
        }
        // Drops the trailing separator; the non-empty check above guarantees there is one.
        // Example: ids a and b build "a,b," and leave "a,b".
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    @TypeConverter
    public static FeatureName toFeatureName(String name) {
        // Null and empty names map to INVALID without logging; only a non-empty name that valueOf
        // rejects is logged.
        if (TextUtils.isEmpty(name)) {
            return FeatureName.INVALID;
        }
        try {
            // valueOf needs the exact constant name that fromFeatureName wrote, so a renamed or
            // removed constant falls through to INVALID.
            return FeatureName.valueOf(name);
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "fail to convert FeatureName (" + name + ") to enum", e);
        }
        return FeatureName.INVALID;
    }

    @TypeConverter
    public static String fromFeatureName(FeatureName featureName) {
        // Null is written as INVALID, so a null field reads back as INVALID rather than null.
        if (featureName == null) {
            featureName = FeatureName.INVALID;
        }
        return featureName.name();
    }

    @TypeConverter
    public static FeatureState toFeatureState(String name) {
        // Same contract as toFeatureName: empty text gives INVALID silently, and an unknown name
        // is logged and gives INVALID.
        if (TextUtils.isEmpty(name)) {
            return FeatureState.INVALID;
        }
        try {
            return FeatureState.valueOf(name);
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "fail to convert FeatureState (" + name + ") to enum", e);
        }
        return FeatureState.INVALID;
    }

    @TypeConverter
    public static String fromFeatureState(FeatureState state) {
        if (state == null) {
            state = FeatureState.INVALID;
        }
        return state.name();
    }

    @TypeConverter
    public static ActionPlanAction toActionPlanAction(String name) {
        if (TextUtils.isEmpty(name)) {
            return ActionPlanAction.INVALID;
        }
        try {
            return ActionPlanAction.valueOf(name);
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "fail to convert FeatureState (" + name + ") to enum", e);
        }
        return ActionPlanAction.INVALID;
    }

    @TypeConverter
    public static String fromActionPlanAction(ActionPlanAction action) {
        // Null is stored as INVALID; toCallToActions applies the same INVALID fallback to actions
        // parsed from JSON.
        if (action == null) {
            action = ActionPlanAction.INVALID;
        }
        return action.name();
    }

    @TypeConverter
    public static ActionPlan.ActivityStatus.Values toActivityStatus(String activityStatus) {
        // Unknown names give INVALID without a log entry. An empty string also makes valueOf throw
        // IllegalArgumentException, so it too lands on INVALID.
        try {
            return ActionPlan.ActivityStatus.Values.valueOf(activityStatus);
        } catch (IllegalArgumentException e) {
            // Do nothing
        }
        return ActionPlan.ActivityStatus.Values.INVALID;
    }

    @TypeConverter
    public static String fromActivityStatus(ActionPlan.ActivityStatus.Values activityStatus) {
        if (activityStatus == null) {
            // Null is written as UNRECOGNIZED, not INVALID; since that is itself a constant,
            // toActivityStatus reads it back as UNRECOGNIZED.
            activityStatus = ActionPlan.ActivityStatus.Values.UNRECOGNIZED;
        }
        return activityStatus.name();
    }

    @TypeConverter
    public static DeviceCategory toDeviceCategory(String category) {
        // Starts at INVALID so a failed valueOf leaves the fallback in place; bundle, family and
        // mode use the same pre-assignment.
        DeviceCategory deviceCategory = DeviceCategory.INVALID;
        try {
            deviceCategory = DeviceCategory.valueOf(category);
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "fail to convert device category (" + category + ") to enum", e);
        }
        return deviceCategory;
    }

    @TypeConverter
    public static String fromDeviceCategory(DeviceCategory deviceCategory) {
        // Null is stored as INVALID, which reads back unchanged.
        if (deviceCategory == null) deviceCategory = DeviceCategory.INVALID;
        return deviceCategory.name();
    }

    @TypeConverter
    public static DeviceBundle toDeviceBundle(String bundle) {
        DeviceBundle deviceBundle = DeviceBundle.INVALID;
        try {
            deviceBundle = DeviceBundle.valueOf(bundle);
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "fail to convert device bundle (" + bundle + ") to enum", e);
        }
        return deviceBundle;
    }

    @TypeConverter
    public static String fromDeviceBundle(DeviceBundle deviceBundle) {
        if (deviceBundle == null) deviceBundle = DeviceBundle.INVALID;
        return deviceBundle.name();
    }

    @TypeConverter
    public static DeviceFamily toDeviceFamily(String family) {
        DeviceFamily deviceFamily = DeviceFamily.INVALID;
        try {
            deviceFamily = DeviceFamily.valueOf(family);
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "fail to convert device family (" + family + ") to enum", e);
        }
        return deviceFamily;
    }

    @TypeConverter
    public static String fromDeviceFamily(DeviceFamily deviceFamily) {
        if (deviceFamily == null) deviceFamily = DeviceFamily.INVALID;
        return deviceFamily.name();
    }

    @TypeConverter
    public static Diagnosis.DiagnosisType.Value toDiagnosisType(String diagnosisType) {
        try {
            // Unknown names fall back silently to UNKNOWN, and writing null also gives UNKNOWN, so
            // the two directions agree.
            return Diagnosis.DiagnosisType.Value.valueOf(diagnosisType);
        } catch (IllegalArgumentException e) {
            // Do nothing
        }
        return Diagnosis.DiagnosisType.Value.UNKNOWN;
    }

    @TypeConverter
    public static String fromDiagnosisType(Diagnosis.DiagnosisType.Value diagnosisType) {
        if (diagnosisType == null) {
            diagnosisType = Diagnosis.DiagnosisType.Value.UNKNOWN;
        }
        return diagnosisType.name();
    }

    @TypeConverter
    public static Diagnosis.DiagnosisVariant.Value toDiagnosisVariant(String diagnosisVariant) {
        try {
            // Mirrors toDiagnosisType: unknown names give UNKNOWN without logging.
            return Diagnosis.DiagnosisVariant.Value.valueOf(diagnosisVariant);
        } catch (IllegalArgumentException e) {
            // Do nothing
        }
        return Diagnosis.DiagnosisVariant.Value.UNKNOWN;
    }

    @TypeConverter
    public static String fromDiagnosisVariant(Diagnosis.DiagnosisVariant.Value diagnosisVariant) {
        if (diagnosisVariant == null) {
            diagnosisVariant = Diagnosis.DiagnosisVariant.Value.UNKNOWN;
        }
        return diagnosisVariant.name();
    }

    @TypeConverter
    public static Mode toMode(String mode) {
        Mode deviceMode = Mode.INVALID;
        try {
            deviceMode = Mode.valueOf(mode);
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "fail to convert mode (" + mode + ") to enum", e);
        }
        return deviceMode;
    }

    @TypeConverter
    public static String fromMode(Mode mode) {
        if (mode == null) mode = Mode.INVALID;
        return mode.name();
    }

    @TypeConverter
    public static DateTime fromDatetime(String value) {
        // Reads the ISO-8601 text written by toDatetime, which keeps the UTC offset, so the
        // instant survives the round trip. Empty or null text gives null; malformed text is not
        // caught here.
        return TextUtils.isEmpty(value) ? null : DateTime.parse(value);
    }

    @TypeConverter
    public static String toDatetime(DateTime dateTime) {
        return dateTime == null ? null : dateTime.toString();
    }

    @TypeConverter
    public static LocalDateTime fromTimestamp(String value) {
        // LocalDateTime has no zone, so the stored ISO text carries no offset; empty text reads
        // back as null.
        return TextUtils.isEmpty(value) ? null : new LocalDateTime(value);
    }

    @TypeConverter
    public static String toTimestamp(LocalDateTime date) {
        return date == null ? null : date.toString();
    }

    @TypeConverter
    public static StepRecordDay.DataSource dataSourceFromString(String dataSourceName) {
        // Empty, null or unknown names give UNKNOWN; only a non-empty name that valueOf rejects is
        // logged. The catch takes any Exception, not just IllegalArgumentException.
        StepRecordDay.DataSource dataSource = StepRecordDay.DataSource.UNKNOWN;
        if (!TextUtils.isEmpty(dataSourceName)) {
            try {
                dataSource = StepRecordDay.DataSource.valueOf(dataSourceName);
            } catch (Exception e) {
                Logger.e(TAG, "step reading failed", e);
            }
        }
        return dataSource;
    }


    @TypeConverter
    public static String toString(StepRecordDay.DataSource dataSource) {
        if (dataSource == null) {
            // Null is written as an empty string, which dataSourceFromString reads back as
            // UNKNOWN.
            return "";
        }
        return dataSource.toString();
    }

    @TypeConverter
    public static StepRecordDay.StepDeviceType deviceTypeFromString(String deviceTypeName) {
        // Empty or unrecognized text defaults to PHONE rather than a sentinel, so a stored empty
        // value becomes PHONE on read.
        StepRecordDay.StepDeviceType deviceType = StepRecordDay.StepDeviceType.PHONE;
        if (!TextUtils.isEmpty(deviceTypeName)) {
            try {
                deviceType = StepRecordDay.StepDeviceType.valueOf(deviceTypeName);
            } catch (Exception e) {
                Logger.e(TAG, "device type reading failed", e);
            }
        }
        return deviceType;
    }

    @TypeConverter
    public static String toString(StepRecordDay.StepDeviceType dataSource) {
        if (dataSource == null) {
            return "";
        }
        return dataSource.toString();
    }

    @TypeConverter
    public static WeightTarget.WeightTargetType targetTypeFromString(String targetTypeName) {
        // There is no empty check: null or "" makes valueOf throw, which is logged and leaves
        // null. Example: a null type is written as "" by toString and reads back as null with an
        // error logged.
        WeightTarget.WeightTargetType targetType = null;
        try {
            targetType = WeightTarget.WeightTargetType.valueOf(targetTypeName);
        } catch (Exception e) {
            Logger.e(TAG, "weight target type reading failed", e);
        }

        return targetType;
    }

    @TypeConverter
    public static String toString(WeightTarget.WeightTargetType targetType) {
        if (targetType == null) {
            return "";
        }
        return targetType.toString();
    }

    @TypeConverter
    public static Provider providerFromString(String providerName) {
        // Same fallback as targetTypeFromString: a stored empty string reads back as null, with an
        // error logged.
        Provider provider = null;
        try {
            provider = Provider.valueOf(providerName);
        } catch (Exception e) {
            Logger.e(TAG, "weight reading failed", e);
        }

        return provider;
    }

    @TypeConverter
    public static String toString(Provider provider) {
        if (provider == null) {
            return "";
        }
        return provider.toString();
    }

    @TypeConverter
    public static GoalStatus toGoalStatus(String name) {
        // A stored empty string, written for a null status by fromGoalStatus, reads back as null
        // after a logged error.
        GoalStatus goalStatus = null;
        try {
            goalStatus = GoalStatus.valueOf(name);
        } catch (Exception e) {
            Logger.e(TAG, "goal status name reading failed", e);
        }

        return goalStatus;
    }

    @TypeConverter
    public static String fromGoalStatus(GoalStatus state) {
        if (state == null) {
            return "";
        }
        return state.toString();
    }

    @TypeConverter
    public static ProgramStatus toProgramStatus(String name) {
        // Empty text gives UNKNOWN without logging; a non-empty unknown name is logged and also
        // gives UNKNOWN.
        ProgramStatus programStatus = ProgramStatus.UNKNOWN;
        if (!TextUtils.isEmpty(name)) {
            try {
                programStatus = ProgramStatus.valueOf(name);
            } catch (Exception e) {
                Logger.e(TAG, "program status name reading failed", e);
            }
        }
        return programStatus;
    }

    @TypeConverter
    public static String fromProgramStatus(ProgramStatus state) {
        if (state == null) {
            return "";
        }
        return state.toString();
    }

    @TypeConverter
    public static SessionStatus toSessionStatus(String name) {
        // Same null fallback as toGoalStatus; fromSessionStatus writes null as an empty string.
        SessionStatus sessionStatus = null;
        try {
            sessionStatus = SessionStatus.valueOf(name);
        } catch (Exception e) {
            Logger.e(TAG, "session status name reading failed", e);
        }
        return sessionStatus;
    }

    @TypeConverter
    public static String fromSessionStatus(SessionStatus state) {
        if (state == null) {
            return "";
        }
        return state.toString();
    }

    @TypeConverter
    public static List<String> fromString(String value) {
        // The TypeToken keeps the element type that erasure would drop, so Gson builds an
        // ArrayList of String from a JSON array.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromList(List<String> list) {
        // Unlike fromGoals, an empty list is not turned into NULL: it is stored as [] and reads
        // back as an empty list. A null list is stored as the JSON literal null.
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static ProgramName toMetricType(String value) {
        // Lookup goes by the name field that fromMetricType writes, not by Enum.name().
        return ProgramName.fromName(value);
    }

    @TypeConverter
    public static String fromMetricType(ProgramName programName) {
        // Null is written as the INVALID program's name field.
        return (programName == null ? ProgramName.INVALID : programName).name;
    }

    @TypeConverter
    public static List<Goal> toGoals(String goalData) {
        // Empty text and an empty list both map to null, so an empty goal list does not survive a
        // round trip.
        if (TextUtils.isEmpty(goalData)) return null;
        Type listType = new TypeToken<List<Goal>>() {
        }.getType();
        return new Gson().fromJson(goalData, listType);
    }

    @TypeConverter
    public static String fromGoals(List<Goal> goals) {
        if (goals == null || goals.isEmpty()) return null;
        Type listType = new TypeToken<List<Goal>>() {
        }.getType();
        return new Gson().toJson(goals, listType);
    }

    @TypeConverter
    public static String fromStringMap(Map<String, String> map) {
        // There is no null guard: a null map is written as the JSON literal null, and toStringMap
        // turns that back into null.
        Type mapType = new TypeToken<Map<String, String>>() {
        }.getType();
        return new Gson().toJson(map, mapType);
    }

    @TypeConverter
    public static Map<String, String> toStringMap(String metaData) {
        Type mapType = new TypeToken<Map<String, String>>() {
        }.getType();
        return new Gson().fromJson(metaData, mapType);
    }

    @TypeConverter
    public static List<TaskProperty> toTaskProperty(String properties) {
        // Empty text reads as null, mirroring fromTaskProperty, which stores an empty or null list
        // as NULL.
        if (TextUtils.isEmpty(properties)) return null;
        Type listType = new TypeToken<List<TaskProperty>>() {
        }.getType();
        return new Gson().fromJson(properties, listType);
    }

    @TypeConverter
    public static String fromTaskProperty(List<TaskProperty> properties) {
        Type listType = new TypeToken<List<TaskProperty>>() {
        }.getType();
        return properties == null || properties.isEmpty() ? null :
                new Gson().toJson(properties, listType);
    }

    @TypeConverter
    public static List<CallToAction> toCallToActions(String calltoactions) {
        if (TextUtils.isEmpty(calltoactions)) return null;
        Type listType = new TypeToken<List<CallToAction>>() {
        }.getType();
        // Gson leaves action null when the JSON omits it or names no known constant; the loop
        // below replaces those nulls with INVALID, the sentinel toActionPlanAction also uses.
        List<CallToAction> ctaList = new Gson().fromJson(calltoactions, listType);
        for (CallToAction cta : ctaList) {
            if (cta.getAction() == null) {
                cta.setAction(ActionPlanAction.INVALID);
            }
        }

        return ctaList;
    }

    @TypeConverter
    public static String fromCallToActions(List<CallToAction> calltoactions) {
        Type listType = new TypeToken<List<CallToAction>>() {
        }.getType();
        return calltoactions == null || calltoactions.isEmpty() ? null :
                new Gson().toJson(calltoactions, listType);
    }

    @TypeConverter
    public static List<DayMetrics> toDayMetrics(String dayMetrics) {
        if (TextUtils.isEmpty(dayMetrics)) return null;
        Type listType = new TypeToken<List<DayMetrics>>() {
        }.getType();
        // Registers DateTimeForDateConverter for DateTime fields inside DayMetrics. fromDayMetrics
        // builds Gson with the same adapter, and both must keep doing so for stored dates to stay
        // readable.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeForDateConverter())
                .create();
        return gson.fromJson(dayMetrics, listType);
    }

    @TypeConverter
    public static ActionPlan.TaskStatus.Values toTaskStatus(String taskStatus) {
        try {
            // Unknown or empty names give INVALID silently; fromTaskStatus writes null as INVALID,
            // so the two agree.
            return ActionPlan.TaskStatus.Values.valueOf(taskStatus);
        } catch (IllegalArgumentException e) {
            // Do nothing
        }
        return ActionPlan.TaskStatus.Values.INVALID;
    }

    @TypeConverter
    public static String fromDayMetrics(List<DayMetrics> dayMetrics) {
        Type listType = new TypeToken<List<DayMetrics>>() {
        }.getType();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeForDateConverter())
                .create();
        // Empty and null lists are stored as NULL, and toDayMetrics returns null for them.
        return dayMetrics == null || dayMetrics.isEmpty() ? null :
                gson.toJson(dayMetrics, listType);
    }

    @TypeConverter
    public static String fromTaskStatus(ActionPlan.TaskStatus.Values taskStatus) {
        if (taskStatus == null) {
            taskStatus = ActionPlan.TaskStatus.Values.INVALID;
        }
        return taskStatus.name();
    }

    @TypeConverter
    public static Integer fromMealTag(FoodEntry.MealTag mealTag) {
        // Stored as the integer id from getId rather than the name; null is written as UNSET's id.
        mealTag = mealTag == null ? FoodEntry.MealTag.UNSET : mealTag;
        return mealTag.getId();
    }

    @TypeConverter
    public static FoodEntry.MealTag toMealTag(Integer mealTagId) {
        // Maps the stored id back through fromInt, the inverse of the getId used when writing.
        return FoodEntry.MealTag.fromInt(mealTagId);
    }

    @TypeConverter
    public static Integer fromFoodType(FoodEntry.FoodType foodType) {
        // Null is written as INVALID's id, which toFoodType maps back through fromInt.
        foodType = foodType == null ? FoodEntry.FoodType.INVALID : foodType;
        return foodType.getId();
    }

    @TypeConverter
    public static FoodEntry.FoodType toFoodType(Integer foodTypeId) {
        return FoodEntry.FoodType.fromInt(foodTypeId);
    }

    @TypeConverter
    public static Integer fromImageFormat(FoodEntry.ImageFormat imageFormat) {
        // Null is written as INVALID's id, which toImageFormat maps back through fromInt.
        imageFormat = imageFormat == null ? FoodEntry.ImageFormat.INVALID : imageFormat;
        return imageFormat.getId();
    }

    @TypeConverter
    public static FoodEntry.ImageFormat toImageFormat(Integer imageFormatId) {
        return FoodEntry.ImageFormat.fromInt(imageFormatId);
    }
}
