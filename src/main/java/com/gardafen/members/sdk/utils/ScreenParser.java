/*
 * Turns bundled screen JSON into trees of Screen objects and hands them to ApiInstance.data for
 * saving. loadInitialScreens finds every .json file under the Screens asset folder.
 * loadScreensFromAssets picks which files to parse: outside the SDK build it checks the database
 * for a Screen row with the same name and app version, and inside the SDK build it takes them all.
 * parseScreenJson then builds each screen. Parsing goes from the screen down to its fields,
 * options, rules, links, layouts, conditionals, dialogs and child screens, and each object gets a
 * back-reference to its owner as it is built. Malformed pieces are mostly skipped or logged rather
 * than thrown, so a bad entry usually drops only itself.
 */
package com.gardafen.members.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.DatabaseHelper;
import com.activeandroid.query.Select;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.GardafenSdkPreferences;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Conditional;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldLayout;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.Layout;
import com.gardafen.members.sdk.data.Link;
import com.gardafen.members.sdk.data.Rule;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.ScreenLayout;
import com.gardafen.members.sdk.data.Section;
import com.gardafen.members.sdk.data.TDDialog;
import com.gardafen.members.sdk.startup.background.DownloadFrequency;
import com.gardafen.members.sdk.ui.AlignXParent;
import com.gardafen.members.sdk.ui.AlignYParent;
import com.gardafen.members.sdk.ui.AnchorXAlign;
import com.gardafen.members.sdk.ui.AnchorYAlign;
import com.gardafen.members.sdk.ui.BackgroundStyle;
import com.gardafen.members.sdk.ui.EnterAnimationStyle;
import com.gardafen.members.sdk.ui.ExitAnimationStyle;
import com.gardafen.members.sdk.ui.Font;
import com.gardafen.members.sdk.ui.Size;
import com.gardafen.members.sdk.ui.TextAlign;
import com.gardafen.members.sdk.ui.TransitionStyle;
import com.gardafen.members.sdk.utils.deserializers.ScreenNavConfigKt;
import com.gardafen.members.sdk.utils.extensions.JSONUtils;
import com.gardafen.members.sdk.views.Padding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and keep no state of their own. The shared state they read or change
 * lives in the ActiveAndroid database, the SDK preferences and ApiInstance.
 */
public final class ScreenParser {

    /**
     * Get a list of all screen asset paths.
     * @param context   ApplicationContext
     * @return          List of screen asset file paths
     */
    public static String[] findScreenAssetPaths(Context context) {
        // The recursive walk fills this same list, so paths found before an IOException are still
        // returned.
        ArrayList<String> assetPaths = new ArrayList<>();
        try {
            // An IOException anywhere in the walk stops it. The exception is dropped and the
            // caller gets whatever was collected up to that point, which may be an empty array.
            collectAssetPaths(context, "Screens", assetPaths);
        } catch (IOException ignored) {

        }

        return assetPaths.toArray(new String[0]);
    }

    /**
     * Returns null for a null object, so callers can pass optJSONObject results straight in.
     * Missing string keys become empty strings and needsValidation defaults to false. field and
     * screen are the owner back-references: field-level actions pass a field and a null screen,
     * the screen action passes the reverse, and parseAction passes neither.
     */
    public static Action buildAction(JSONObject jsonObject, Field field, Screen screen) {
        if (null == jsonObject) {
            return null;
        }

        Action action = new Action();
        action.type = jsonObject.optString("type");
        action.value = jsonObject.optString("value");
        action.needsValidation = jsonObject.optBoolean("needsValidation", false);
        action.field = field;
        action.data = jsonObject.optJSONObject("data");
        action.method = jsonObject.optString("method");
        action.screen = screen;
        action.trackingKey = jsonObject.optString("trackingKey");

        // preNavigation and postNavigation are single strings split on "|" and appended to the
        // action's lists, so "a|b" adds two entries and an absent key adds none.
        String preNavigation = jsonObject.optString("preNavigation");
        addPipeSeparatedValues(preNavigation, action.preNavigation);

        String postNavigation = jsonObject.optString("postNavigation");
        addPipeSeparatedValues(postNavigation, action.postNavigation);

        return action;
    }

    /**
     * Each conditional becomes a Conditional linked to the screen and is added to
     * screen.conditionals in array order; entries that are not objects are skipped.
     */
    public static void parseConditionals(Screen screen, JSONArray conditionals) {
        if(null == conditionals || 0 == conditionals.length()) {
            return;
        }

        for (int index = 0; index < conditionals.length(); index++) {
            JSONObject jsonConditional = conditionals.optJSONObject(index);

            if(null == jsonConditional) {
                continue;
            }

            Conditional conditional = new Conditional();
            conditional.screen = screen;
            conditional.fieldName = jsonConditional.optString("fieldName");
            conditional.type = jsonConditional.optString("type");
            conditional.value = jsonConditional.optString("value");
            conditional.insertAfter = jsonConditional.optString("insertAfter");
            // The nested fields get both the screen and this conditional as owners, so a field
            // inside a conditional can be reached from either one.
            parseFields(conditional.fields, jsonConditional.optJSONArray("fields"), false, screen, conditional);
            screen.conditionals.add(conditional);
        }
    }

    /**
     * jsonDialog must not be null; parseScreenJson passes only objects taken from the dialogs
     * array after a null check. The dialog is appended to screen.dialogs only after its fields and
     * layout are attached.
     */
    public static void parseDialog(JSONObject jsonDialog, Screen screen) {
        TDDialog dialog = new TDDialog();
        dialog.setScreen(screen);
        dialog.setName(jsonDialog.optString("name"));

        //noinspection ConstantConditions
        String textTransition = jsonDialog.optString("transition");

        // fromStringOrNull gives null for an absent or unknown name, and the setter is then
        // skipped, so the dialog keeps the transition it had from construction. The two animation
        // styles below follow the same rule.
        TransitionStyle transitionStyle = TransitionStyle.Factory.fromStringOrNull(textTransition);

        if(null != transitionStyle) {
            dialog.setTransition(transitionStyle);
        }

        //noinspection ConstantConditions
        String textAnimateIn = jsonDialog.optString("enterAnimation");

        EnterAnimationStyle enterAnimationStyle = EnterAnimationStyle.Factory.fromStringOrNull(textAnimateIn);

        if(null != enterAnimationStyle) {
            dialog.setEnterAnimation(enterAnimationStyle);
        }

        //noinspection ConstantConditions
        String textAnimateOut = jsonDialog.optString("exitAnimation");

        ExitAnimationStyle exitAnimationStyle = ExitAnimationStyle.Factory.fromStringOrNull(textAnimateOut);

        if(null != exitAnimationStyle) {
            dialog.setExitAnimation(exitAnimationStyle);
        }

        // The shade color is set only when the string is non-empty, so an absent key leaves the
        // dialog's own default in place.
        String shadeColorValue = jsonDialog.optString("shadeColor");
        if(!TextUtils.isEmpty(shadeColorValue)) {
            dialog.setShadeColor(shadeColorValue);
        }

        // The raw padding text is kept next to the parsed Padding, and a Padding is built only
        // from a non-empty string.
        dialog.setDbPadding(jsonDialog.optString("padding"));
        if(dialog.getDbPadding() != null && !dialog.getDbPadding().isEmpty()) {
            dialog.setPadding(new Padding(dialog.getDbPadding()));
        }

        // Final Dialog Properties
        dialog.setDuration(jsonDialog.optInt("duration"));
        dialog.setData(jsonDialog.optJSONObject("data"));

        // Parse Fields
        parseFields(dialog.getFields(), jsonDialog.optJSONArray("fields"), false, null,null);
        // Dialog fields are parsed with no screen and no conditional, so their owner link is set
        // here instead, by pointing each one at this dialog.
        for(Field field : dialog.getFields()) {
            field.dialog = dialog;
        }

        // Parse Layout
        parseLayout(jsonDialog.optJSONObject("layout"),null, dialog);

        // With a null field, parseLayout attached the layout only to the dialog; the finished
        // dialog now joins the screen.
        screen.dialogs.add(dialog);
    }


    /**
     * values must not be null; every caller passes optString output, which is an empty string for
     * a missing key. String.split drops trailing empty pieces but keeps inner ones, so "a||b" adds
     * "a", "", "b", while "a|b|" adds only "a" and "b".
     */
    public static void addPipeSeparatedValues(String values, ArrayList<String> arrayList) {
        if (values.isEmpty()) { return; }
        arrayList.addAll(Arrays.asList(values.split("\\|")));
    }

    /**
     * Each rule object becomes one Rule appended to field.rules in array order. Entries that are
     * not objects are skipped, and a null array adds nothing.
     */
    public static void parseRules(Field field, JSONArray rules) {
        if (null == rules) return;

        int rulesCount = rules.length();

        for (int index = 0; index < rulesCount; index++) {
            JSONObject jsonRule = rules.optJSONObject(index);
            if (null == jsonRule) continue;

            // Build list of questions
            ArrayList<String> ruleQuestions = new ArrayList<>();
            JSONArray jsonQuestions = jsonRule.optJSONArray("questions");
            if (null != jsonQuestions) {
                int jsonQuestionCount = jsonQuestions.length();
                for (int questionIndex = 0; questionIndex < jsonQuestionCount; questionIndex++) {
                    try {
                        // Questions are stored through toString, so [3, "q7"] becomes "3" and
                        // "q7". A failing entry is logged and the remaining questions are still
                        // read.
                        String question = jsonQuestions.get(questionIndex).toString();
                        ruleQuestions.add(question);
                    } catch (JSONException e) {
                        Logger.TDLogE(ScreenParser.class, "parseRules, questions parsing error: " + e.getMessage());
                    }
                }
            }

            // Create the rule with parsed data
            Rule rule = new Rule(jsonRule.optString("type"), jsonRule.optInt("score"), jsonRule.optString("comparator"), ruleQuestions, field);
            // A missing type or comparator becomes an empty string and a missing score becomes 0.
            field.rules.add(rule);
        }
    }

    /**
     * A missing layout-id gives an empty string and a missing min-width gives 0. Sections are
     * parsed in order and added to the layout before the layout is appended to
     * screen.screenLayouts.
     */
    public static void parseScreenLayout(JSONObject jsonScreenLayout, Screen screen) {
        ScreenLayout screenLayout = new ScreenLayout();
        screenLayout.screen = screen;

        // The unique identifier
        screenLayout.layoutId = jsonScreenLayout.optString("layout-id");
        screenLayout.minWidth = jsonScreenLayout.optInt("min-width");

        JSONArray jsonSections = jsonScreenLayout.optJSONArray("sections");
        if (null != jsonSections) {
            for (int sectionIndex = 0; sectionIndex < jsonSections.length(); sectionIndex ++) {
                JSONObject jsonSection = jsonSections.optJSONObject(sectionIndex);
                if (null == jsonSection) continue;

                parseSection(jsonSection, screenLayout);
            }
        }

        screen.screenLayouts.add(screenLayout);
    }

    /**
     * The section's field names are converted by JSON.toList. If that throws, the section keeps
     * its initial field list and is still added to the layout.
     */
    public static void parseSection(JSONObject jsonSection, ScreenLayout screenLayout) {
        Section section = new Section();
        section.screenLayout = screenLayout;

        section.name = jsonSection.optString("name");

        JSONArray sectionFields = jsonSection.optJSONArray("fields");
        if (null != sectionFields) {
            try {
                section.fields = JSON.toList(sectionFields);
            } catch (JSONException ignored) {

            }
        }

        screenLayout.sections.add(section);
    }

    /**
     * Walks the asset tree depth first. Any entry ending in .json is recorded with its full path,
     * such as "Screens/onboarding/welcome.json"; every other entry is treated as a folder and
     * listed in turn.
     */
    public static void collectAssetPaths(Context context, String path, ArrayList<String> assetPaths) throws IOException {
        String[] list = context.getAssets().list(path);
        for (int index = 0; index < list.length; index++) {
            String file = list[index];
            if (file.endsWith(".json")) {
                assetPaths.add(path + "/" + file);
            } else {
                collectAssetPaths(context, path + "/" + file, assetPaths);
            }
        }
    }

    /**
     * Static synchronized, so concurrent calls run one at a time on the class lock, and the
     * existence checks and final save of one call cannot interleave with another's. The version
     * read here is stored in each parsed screen's appVersion and is the value checked against the
     * database.
     */
    public static synchronized void loadInitialScreens(Context context) {
        String[] screenAssetPaths = findScreenAssetPaths(context);
        int appVersion = Misc.getBuildVersionCode(context);
        List<Screen> screenList =  loadScreensFromAssets(screenAssetPaths, context, appVersion);
        ApiInstance.data.saveScreens(screenList);
    }

    /**
     * Parse the bundled screen JSON files that are not yet stored for this app version.
     */
    public static List<Screen> loadScreensFromAssets(String[] screenPaths, Context context, int appVersion) {
        // Holds only screens that parse without an exception; failures are logged and left out.
        List<Screen> parsedScreens = new ArrayList<>();
        ArrayList<String> screensToBeLoaded = new ArrayList<>();

        // Outside the SDK build, a bundled screen is loaded only when no stored Screen has the
        // same name and appVersion, or when the forceLoadBundledScreens resource is true. Inside
        // the SDK build every bundled path is loaded.
        if(!Misc.isSdk()) {
            // All existence queries run in one database transaction. The finally block ends it
            // even if a query or resource lookup throws, and that exception then propagates to the
            // caller.
            ActiveAndroid.beginTransaction();
            try {
                for (String screenPath : screenPaths) {
                    String tempName = screenPath.replace(".json", "");
                    int tempIndex = tempName.lastIndexOf("/");
                    // The screen name is the file name without ".json" or folders.
                    // "Screens/onboarding/welcome.json" becomes "Screens/onboarding/welcome", the
                    // last "/" is at index 18, and the substring from 19 gives "welcome". A path
                    // with no "/" keeps its whole name, because lastIndexOf returns -1.
                    String screenName = tempName.substring(tempIndex + 1, tempName.length());
                    boolean forceLoadBundledScreens = context.getResources().getBoolean(R.bool.forceLoadBundledScreens);
                    boolean shouldLoad = !new Select().from(Screen.class).where("name = ? AND appVersion = ?", screenName, appVersion).exists() || forceLoadBundledScreens;
                    Logger.TDLogI(ScreenParser.class, "loadScreensFromAssets, screenName: " + screenName + " shouldLoad: " + shouldLoad);
                    if (shouldLoad) {
                        // screen not loaded or forceLoadBundledScreens flag is on
                        screensToBeLoaded.add(screenPath);

                        // reset download check when a new screen is loaded
                        GardafenSdkPreferences instance = GardafenSdkPreferences.Companion.getInstance();
                        // Only the first screen to load while the inited flag is true triggers the
                        // reset, because the flag is cleared right after; later screens see it
                        // false and skip the reset.
                        if(instance.isAppInited()) {
                            DownloadFrequency.reset();
                            instance.setAppInited(false);
                        }
                    }
                }
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        } else {
            // add all screens in case of SDK environment
            screensToBeLoaded.addAll(Arrays.asList(screenPaths));
        }

        // Runs whichever screens were chosen, and before any parsing. An upgradedFrom of -1, or of
        // 4 or more, leaves users untouched.
        if (DatabaseHelper.upgradedFrom != -1 && DatabaseHelper.upgradedFrom < 4) {
            ApiInstance.data.deleteUsers();
        }

        // parse screens
        for (String screenPath : screensToBeLoaded) {
            Screen parsedScreen = null;
            try {
                // Each screen is read and parsed in its own try, so a missing file or bad JSON
                // skips only that screen and the rest are still parsed. Top-level screens have no
                // parent.
                JSONObject jsonScreen = new JSONObject(Misc.loadFileFromAssets(context, screenPath));
                parsedScreen = parseScreenJson(jsonScreen, null, appVersion);
            } catch (Exception e) {
                Logger.TDLogE(ScreenParser.class, "exception: " + e.getMessage());
            }
            if (parsedScreen != null) {
                parsedScreens.add(parsedScreen);
            }
        }

        return parsedScreens;
    }

    /**
     * This method is called to parse every single field, it is also called recursively to parse fields contained inside other fields.
     *
     * @param jsonField     JSONObject containing single field.
     * @param fields        List of fields inside the same container field.
     * @param footer        True if we're parsing a footer field.
     * @param screen        If is a regular field, this parameter happens to be the screen.
     * @return              Parsed Field object.
     */
    public static Field parseField(JSONObject jsonField, List<Field> fields, boolean footer, Screen screen, Conditional conditional) {
        // fields is the list the caller is filling, so field.fields points at the sibling list
        // that this field itself joins once it is returned. conditional is null except for fields
        // that sit under a conditional.
        Field field = new Field();
        field.conditional = conditional;

        // A footer field records the screen as screenFooter and leaves screen unset, so a field
        // gets at most one of the two owner links.
        if(footer) {
            field.screenFooter = screen;
        } else {

            field.screen = screen;
        }
        field.fields = fields;
        field.name = jsonField.optString("name");
        field.type = jsonField.optString("type");

        // Only the "iOS" entry of osController is read; when the object is absent, osController
        // keeps its initial value.
        JSONObject osController = jsonField.optJSONObject("osController");
        if (null != osController) {
            field.osController = osController.optString("iOS");
        }

        field.requestKey = jsonField.optString("requestKey");
        field.title = jsonField.optString("title");
        field.color = jsonField.optString("color");
        field.textColor = jsonField.optString("textColor");
        field.image = jsonField.optString("image");
        // The action is linked to this field with no screen; a missing action object leaves it
        // null.
        field.action = buildAction(jsonField.optJSONObject("action"), field, null);
        field.text = jsonField.optString("text");

        JSONObject accessibilityJson = jsonField.optJSONObject("accessibility");
        if(null != accessibilityJson) {
            field.accessibilityLabel = accessibilityJson.optString("label");
            field.accessibilityHint = accessibilityJson.optString("hint");
        }

        addPipeSeparatedValues(jsonField.optString("params"), field.params);

        // dbPadding keeps the raw string, and Padding is parsed only when that string is
        // non-empty, so an absent key leaves padding unset.
        field.dbPadding = jsonField.optString("padding");
        if(!field.dbPadding.isEmpty()) {
            field.padding = new Padding(field.dbPadding);
        }

        field.placeholder = jsonField.optString("placeholder");

        JSONArray jsonFieldArray = jsonField.optJSONArray("links");
        if(null != jsonFieldArray) {
            // Field links are created with this field as owner and no option; parseOptions does
            // the reverse for option links.
            List<JSONObject> jsonObjects = JSONUtils.asJsonObjectList(jsonFieldArray);

            //noinspection ConstantConditions
            List<Link> links = parseLinks(jsonObjects, null,field);
            field.links.addAll(links);
        }

        JSONArray jsonOptions = jsonField.optJSONArray("options");
        parseOptions(field, jsonOptions);

        JSONArray rules = jsonField.optJSONArray("rules");
        parseRules(field, rules);

        // opt returns the raw value of any type, and it is stored unchanged under "field_data";
        // absent data adds no entry.
        Object data = jsonField.opt("data");
        if (data != null) {
            field.data.put("field_data", data);
        }

        // Each layout object produces a FieldLayout with its own container fields, and building
        // them recurses back into parseFields.
        JSONArray fieldLayouts = jsonField.optJSONArray("fieldLayouts");
        if (null != fieldLayouts) {
            for (int fieldLayoutIndex = 0; fieldLayoutIndex < fieldLayouts.length(); fieldLayoutIndex ++) {
                JSONObject jsonFieldLayout = fieldLayouts.optJSONObject(fieldLayoutIndex);
                if (null == jsonFieldLayout) continue;

                parseFieldLayout(jsonFieldLayout, field);
            }
        }

        // The layout is parsed last. parseLayout sets field.layout itself, so its return value is
        // not needed here.
        parseLayout(jsonField.optJSONObject("layout"), field, null);

        return field;
    }

    /**
     * Container fields get no screen and no conditional. Their owner link is this FieldLayout, set
     * after they are parsed, and the FieldLayout is then added to field.fieldLayouts.
     */
    public static void parseFieldLayout(JSONObject jsonFieldLayout, Field field) {
        FieldLayout fieldLayout = new FieldLayout();
        fieldLayout.field = field;

        // The unique identifier
        fieldLayout.layoutId = jsonFieldLayout.optString("layout-id");
        fieldLayout.minWidth = jsonFieldLayout.optInt("min-width");

        JSONArray jsonContainerFields = jsonFieldLayout.optJSONArray("containerFields");
        parseFields(fieldLayout.containerFields, jsonContainerFields, false, null, null);
        for(Field currentField : fieldLayout.containerFields) {
            currentField.fieldLayout = fieldLayout;
        }

        field.fieldLayouts.add(fieldLayout);
    }

    public static void parseFields(List<Field> fieldsList, JSONArray jsonFields, boolean footer, Screen screen, Conditional conditional) {
        // Null or empty arrays add nothing, and entries that are not objects are skipped, so
        // positions in fieldsList can differ from those in the JSON. Each parsed field is appended
        // in array order and receives fieldsList as its sibling list.
        if(null == jsonFields || 0 == jsonFields.length()) {
            return;
        }

        for(int index = 0; index < jsonFields.length(); index++) {
            JSONObject jsonObject = jsonFields.optJSONObject(index);
            if(null == jsonObject) {
                continue;
            }

            fieldsList.add(parseField(jsonObject, fieldsList, footer, screen, conditional));
        }
    }

    @Nullable
    public static Layout parseLayout(@Nullable JSONObject jsonObject, @Nullable Field field, @Nullable TDDialog dialog) {
        // Returns null for a null object without touching field or dialog. Otherwise the new
        // Layout is linked both ways to whichever of field and dialog is non-null.
        if (null == jsonObject) {
            return null;
        }

        Layout layout = new Layout();

        if(field != null) {
            field.layout = layout;
        }

        if(dialog != null) {
            dialog.setLayout(layout);
        }

        layout.field = field;
        layout.dialog = dialog;

        layout.font = Font.fromValue(jsonObject.optString("font"));
        layout.textAlign = TextAlign.fromValue(jsonObject.optString("text-align"));

        // optDouble returns NaN for a missing or non-numeric value. Each numeric property is
        // therefore set only when present and otherwise keeps the Layout's initial value, and a
        // present value such as 14.5 is narrowed to 14.5f. Every numeric key below uses the same
        // pattern.
        double fontSize = jsonObject.optDouble("font-size");
        if (!Double.isNaN(fontSize)) {
            layout.fontSize = (float) fontSize;
        }

        double fontSizeMax = jsonObject.optDouble("font-size-max");
        if (!Double.isNaN(fontSizeMax)) {
            layout.fontSizeMax = (float) fontSizeMax;
        }

        layout.backgroundStyle = BackgroundStyle.fromValue(jsonObject.optString("background-style"));

        double cornerRadius = jsonObject.optDouble("corner-radius");
        if (!Double.isNaN(cornerRadius)) {
            layout.cornerRadius = (float) cornerRadius;
        }

        double borderThickness = jsonObject.optDouble("border-thickness");
        if (!Double.isNaN(borderThickness)) {
            layout.borderThickness = (float) borderThickness;
        }

        // The color string is resolved through ColorUtils with the app context; an empty or
        // missing value leaves borderColor untouched.
        String borderColor = jsonObject.optString("border-color");
        if (!borderColor.isEmpty()) {
            layout.borderColor = ColorUtils.colorForColorString(ApiInstance.appContext, borderColor);
        }

        layout.alignXParent = AlignXParent.fromValue(jsonObject.optString("align-x-parent"));
        layout.alignYParent = AlignYParent.fromValue(jsonObject.optString("align-y-parent"));

        String anchorXTo = jsonObject.optString("anchor-x-to");
        // Anchor names map an empty string to null, so an absent anchor is stored as null rather
        // than "". The eight edge anchors below follow the same rule.
        layout.anchorXTo = anchorXTo.isEmpty() ? null : anchorXTo;

        layout.anchorXAlign = AnchorXAlign.fromValue(jsonObject.optString("anchor-x-align"));

        String anchorYTo = jsonObject.optString("anchor-y-to");
        layout.anchorYTo = anchorYTo.isEmpty() ? null : anchorYTo;

        layout.anchorYAlign = AnchorYAlign.fromValue(jsonObject.optString("anchor-y-align"));

        String anchorLeftToLeft = jsonObject.optString("anchor-left-to-left");
        layout.anchorLeftToLeft = anchorLeftToLeft.isEmpty() ? null : anchorLeftToLeft;

        String anchorLeftToRight = jsonObject.optString("anchor-left-to-right");
        layout.anchorLeftToRight = anchorLeftToRight.isEmpty() ? null : anchorLeftToRight;

        String anchorRightToRight = jsonObject.optString("anchor-right-to-right");
        layout.anchorRightToRight = anchorRightToRight.isEmpty() ? null : anchorRightToRight;

        String anchorRightToLeft = jsonObject.optString("anchor-right-to-left");
        layout.anchorRightToLeft = anchorRightToLeft.isEmpty() ? null : anchorRightToLeft;

        String anchorTopToTop = jsonObject.optString("anchor-top-to-top");
        layout.anchorTopToTop = anchorTopToTop.isEmpty() ? null : anchorTopToTop;

        String anchorTopToBottom = jsonObject.optString("anchor-top-to-bottom");
        layout.anchorTopToBottom = anchorTopToBottom.isEmpty() ? null : anchorTopToBottom;

        String anchorBottomToBottom = jsonObject.optString("anchor-bottom-to-bottom");
        layout.anchorBottomToBottom = anchorBottomToBottom.isEmpty() ? null : anchorBottomToBottom;

        String anchorBottomToTop = jsonObject.optString("anchor-bottom-to-top");
        layout.anchorBottomToTop = anchorBottomToTop.isEmpty() ? null : anchorBottomToTop;

        // visible defaults to true when the key is absent, unlike most booleans in this parser.
        layout.visible = jsonObject.optBoolean("visible", true);

        layout.width = Size.fromValue(jsonObject.optString("width"));
        layout.height = Size.fromValue(jsonObject.optString("height"));

        double aspectRatio = jsonObject.optDouble("aspect-ratio");
        if (!Double.isNaN(aspectRatio)) {
            layout.aspectRatio = (float) aspectRatio;
        }

        String backgroundColor = jsonObject.optString("background-color");
        layout.backgroundColor = backgroundColor.isEmpty() ? null : backgroundColor;

        // below-multiple is converted to a list. If the conversion throws, the error is logged and
        // the property stays unset.
        JSONArray belowMultiple = jsonObject.optJSONArray("below-multiple");
        if (null != belowMultiple) {
            try {
                layout.belowMultiple = JSON.toList(belowMultiple);
            } catch (JSONException e) {
                Logger.TDLogE(ScreenParser.class, "error: " + e.getMessage());
            }
        }

        String innerPadding = "";
        // inner-padding wins over image-padding. With both keys present only inner-padding is
        // read, and image-padding is used only when inner-padding is absent. A present but empty
        // value leaves innerPadding unset.
        if (jsonObject.has("inner-padding")) {
            innerPadding = jsonObject.optString("inner-padding");
        } else if(jsonObject.has("image-padding")) {
            innerPadding = jsonObject.optString("image-padding");
        }
        if (!innerPadding.isEmpty()) {
            layout.innerPadding = new Padding(innerPadding);
        }

        String wireframe = jsonObject.optString("wireframe");
        layout.wireframe = wireframe.isEmpty() ? null : wireframe;

        double letterSpacing = jsonObject.optDouble("letter-spacing");
        if (!Double.isNaN(letterSpacing)) {
            layout.letterSpacing = (float) letterSpacing;
        }

        double lineHeight = jsonObject.optDouble("line-height");
        if (!Double.isNaN(lineHeight)) {
            layout.lineHeight = (float) lineHeight;
        }

        double elevation = jsonObject.optDouble("elevation");
        if (!Double.isNaN(elevation)) {
            layout.elevation = (float) elevation;
        }

        return layout;
    }

    @SuppressWarnings("Duplicates")
    public static List<Link> parseLinks(List<JSONObject> linkObjects, FieldOption fieldOption,Field field) {
        // A null input list returns null rather than an empty list, and null entries are skipped.
        // Missing range, string or url keys become empty strings.
        if(null == linkObjects) { return null; }
        List<Link> links = new ArrayList<>();
        for(JSONObject obj : linkObjects) {
            if(null == obj) { continue; }
            Link link = new Link();
            // Callers pass one owner and null for the other: field links pass the field, and
            // option links pass the option.
            link.fieldOption = fieldOption;
            link.field = field;
            link.range = obj.optString("range");
            link.string = obj.optString("string");
            link.url = obj.optString("url");
            links.add(link);
        }
        return links;
    }
    /**
     * Add the options listed in the array to the list of field option.
     *
     * @param field         Field being set.
     * @param fieldOptions  Options array to parse.
     */
    public static void parseOptions(Field field, JSONArray fieldOptions) {
        if(null == fieldOptions) {
            return;
        }

        // Each entry is handled inside its own try, so an entry whose parsing throws is dropped
        // and the loop moves on to the next index.
        for (int index = 0; index < fieldOptions.length(); index ++) {
            try {
                Object optionObject = fieldOptions.get(index);

                if (null == optionObject) {
                    continue;
                }

                FieldOption fieldOption = new FieldOption();
                fieldOption.field = field;

                // A plain string entry becomes an option whose only content is its text, so
                // ["Yes","No"] gives two options with those texts. An entry of any other
                // non-object type still yields an option, with only its field link set.
                if (optionObject instanceof String) {
                    fieldOption.text = (String) optionObject;
                } else if (optionObject instanceof JSONObject){
                    JSONObject optionJSONObject = (JSONObject) optionObject;
                    fieldOption.text = optionJSONObject.optString("text");
                    fieldOption.value = optionJSONObject.optString("value");
                    fieldOption.description = optionJSONObject.optString("description");
                    fieldOption.name = optionJSONObject.optString("name");
                    // selected defaults to false and score to 0 when absent.
                    fieldOption.selected = optionJSONObject.optBoolean("selected", false);
                    fieldOption.score = optionJSONObject.optInt("score");

                    JSONObject accessibilityJsonObject = optionJSONObject.optJSONObject("accessibility");
                    if(null != accessibilityJsonObject) {
                        fieldOption.accessibilityLabel = accessibilityJsonObject.optString("label");
                    }

                    // Option actions are linked to the field, not to the option, and carry no
                    // screen.
                    fieldOption.action = buildAction(optionJSONObject.optJSONObject("action"), field, null);

                    // Option Links
                    JSONArray jsonArray = optionJSONObject.optJSONArray("links");
                    if(null != jsonArray) {
                        List<JSONObject> jsonObjects = JSONUtils.asJsonObjectList(jsonArray);
                        List<Link> links = parseLinks(jsonObjects, fieldOption,null);
                        fieldOption.links.addAll(links);
                    }
                }

                // Options are appended in array order after their links are attached, so
                // field.options follows the JSON order minus any dropped entries.
                field.options.add(fieldOption);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Parse screen
     *
     * @param jsonScreen        JSONObject containing the whole screen.
     * @param parentScreen      If this screen has no parent, the field will be NULL.
     * @param appVersion        App version the screen is stored for.
     * @return                  Parsed Screen object.
     */
    public static Screen parseScreenJson (JSONObject jsonScreen, Screen parentScreen, int appVersion) {
        // Screen
        Screen screen = new Screen();

        // Set if is a child screen
        screen.parentScreen = parentScreen;

        screen.name = jsonScreen.optString("name");

        screen.appVersion = appVersion;

        // Misc computes the hash from this screen's entire JSON object, and the timestamp records
        // when it was parsed. A child screen gets its own values in the recursive call below.
        screen.hashCode = Misc.getScreenHash(jsonScreen);

        screen.timestamp = System.currentTimeMillis();

        // Fall back to the name when no identifier is given
        screen.identifier = jsonScreen.optString("identifier");
        // An identifier of "" is treated like a missing one, so {"name":"home"} ends up with
        // identifier "home".
        if (screen.identifier.isEmpty()) {
            screen.identifier = screen.name;
        }

        // saveScreen defaults to false when absent.
        screen.saveScreen = jsonScreen.optBoolean("saveScreen");

        // Basic properties
        screen.title = jsonScreen.optString("title");

        // osController falls back to "BaseViewController" both when the object is missing and when
        // it has no "iOS" key.
        JSONObject osController = jsonScreen.optJSONObject("osController");
        if (null != osController) {
            screen.osController = osController.optString("iOS", "BaseViewController");
        } else {
            screen.osController = "BaseViewController";
        }

        screen.progress = jsonScreen.optInt("progress", 0);

        // Like field data, any value type is kept unchanged, here under "screen_data".
        Object data = jsonScreen.opt("data");
        if (data != null) {
            screen.data.put("screen_data", data);
        }

        // The fallback covers a missing key, and the isEmpty check also turns an explicit "" into
        // "white".
        screen.backgroundColor = jsonScreen.optString("backgroundColor", "white");
        if (screen.backgroundColor.isEmpty()) {
            screen.backgroundColor = "white";
        }
        addPipeSeparatedValues(jsonScreen.optString("params"), screen.params);
        screen.backgroundImage = jsonScreen.optString("backgroundImage");
        screen.barColor = jsonScreen.optString("barColor");

        // Fields
        parseFields(screen.fields, jsonScreen.optJSONArray("fields"), false, screen, null);
        parseFields(screen.footerFields, jsonScreen.optJSONArray("footerFields"), true, screen, null);
        screen.action = buildAction(jsonScreen.optJSONObject("action"), null, screen);
        parseConditionals(screen, jsonScreen.optJSONArray("conditionals"));

        // Hidden Fields
        JSONObject hiddenFields = jsonScreen.optJSONObject("hiddenFields");
        if(null != hiddenFields) {
            try {
                //noinspection unchecked
                for (Iterator<String> hiddenFieldKeysIter = hiddenFields.keys(); hiddenFieldKeysIter.hasNext(); ) {
                    String keyIter = hiddenFieldKeysIter.next();
                    Field field = new Field();
                    field.name = keyIter;
                    // Each hidden-field key becomes a Field named by the key, with the value as
                    // its text. A number or boolean value is stored as its string form. Any other
                    // value that is not a String throws, which ends the loop. Hidden fields added
                    // before that point stay on the screen.
                    Object hiddenValue = JSON.fromJson(hiddenFields.get(keyIter));
                    field.text = (hiddenValue instanceof Number || hiddenValue instanceof Boolean) ? hiddenValue.toString() : (String) hiddenValue;
                    field.screenHiddenFields = screen;
                    screen.hiddenFields.add(field);
                }
            } catch (Exception ignored) {

            }
        }

        // Child screen
        JSONArray childScreens = jsonScreen.optJSONArray("childScreens");
        // Child screens are parsed recursively with this screen as parent and the same appVersion.
        // Entries that are not objects are skipped, and order is kept.
        if (null != childScreens) {
            for (int childScreenIndex = 0; childScreenIndex < childScreens.length(); childScreenIndex ++) {
                JSONObject jsonChildScreen = childScreens.optJSONObject(childScreenIndex);
                if (null == jsonChildScreen) continue;

                Screen childScreen = parseScreenJson(jsonChildScreen, screen, appVersion);
                screen.childScreens.add(childScreen);
            }
        }

        JSONArray dialogs = jsonScreen.optJSONArray("dialogs");
        // Each dialog object is handed to parseDialog, which appends the finished dialog to
        // screen.dialogs itself.
        if (null != dialogs) {
            for(int dialogIndex = 0; dialogIndex < dialogs.length(); dialogIndex++) {
                JSONObject jsonDialog = dialogs.optJSONObject(dialogIndex);
                if (null == jsonDialog) continue;

                parseDialog(jsonDialog, screen);
            }
        }

        // Screen Layout
        JSONArray screenLayouts = jsonScreen.optJSONArray("screenLayouts");
        // Each layout object is handed to parseScreenLayout, which appends to
        // screen.screenLayouts, so the order matches the JSON minus skipped entries.
        if (null != screenLayouts) {
            for (int screenLayoutsIndex = 0; screenLayoutsIndex < screenLayouts.length(); screenLayoutsIndex ++) {
                JSONObject jsonScreenLayout = screenLayouts.optJSONObject(screenLayoutsIndex);
                if (null == jsonScreenLayout) continue;

                parseScreenLayout(jsonScreenLayout, screen);
            }
        }

        // The navigation config is filled last, into the screen's existing navConfig object, from
        // a navConfig object that may be null.
        ScreenNavConfigKt.from(screen.navConfig, jsonScreen.optJSONObject("navConfig"), screen);

        return screen;
    }

    /**
     * Parse a nullable Action JSONObject.
     *
     * @param jsonObject    Nullable JSON Action Object.
     * @return              Parser Action Object or NULL.
     */
    @Nullable public static Action parseAction(@Nullable JSONObject jsonObject) {
        // Builds an Action with no field and no screen owner; null input gives null.
        return buildAction(jsonObject, null, null);
    }

}
