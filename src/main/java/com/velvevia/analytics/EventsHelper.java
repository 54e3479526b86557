/*
 * Maps named constants to fixed strings across seven nested enums: attribute values, attribute
 * names, event names, a second event-name set, super properties, user properties and non-fatal
 * event names. All seven share one shape: each constant hands a string literal to the enum's
 * constructor, which stores it in a private field, and a single getter reads it back. The field is
 * set only in the constructor, so the strings do not change after class initialisation and no call
 * order matters. Several strings recur across enums or inside one enum, so the enum a constant
 * belongs to, not its text, tells which role the string plays.
 */
package com.velvevia.analytics;

/***
 *  Helper class holding the names and values used for analytics events.
 *
 *  This contains enums for event names, event attribute names, event attribute values,
 *  super properties, user properties and non-fatal event names.
 */

public class EventsHelper {
    /* Attribute Values */
    public enum EventAttributeValues {
        /**
         * The strings mix snake_case, camelCase and spaced phrases, and the getter returns each
         * exactly as written. Enum.valueOf matches the constant identifier, not this string:
         * EventAttributeValues.valueOf("value_on") works, while valueOf("on") throws
         * IllegalArgumentException. Finding a constant from its string means scanning values() and
         * comparing getAttributeName().
         */
        value_on("on"),
        value_off("off"),
        granted("granted"),
        denied("denied"),
        controlled("controlled"),
        uncontrolled("uncontrolled"),
        background("background"),
        /**
         * Unlike most neighbours this value starts with a capital letter, and the getter does not
         * normalise case, so "Android" and "android" count as different strings to anything
         * comparing them exactly.
         */
        android("Android"),
        foreground("foreground"),
        /**
         * The identifier and the string differ, so renaming the constant leaves the emitted text
         * unchanged, and changing the text leaves Java references compiling. The same text
         * "one_on_one" appears inside EventNames.chatSelection1on1Clicked, and the next constant's
         * "food_logging" appears inside chatSelectionFoodLoggingClicked.
         */
        channel_1on1("one_on_one"),
        /**
         * This string holds a space and capitals, which reach the caller unchanged through
         * getAttributeName, even though it sits among values rather than among the attribute names
         * in the next enum.
         */
        responseCode("Response Code"),
        channel_foodlogging("food_logging"),
        /**
         * From here through moveFromLogoutScreen the strings are longer snake_case phrases that do
         * not match their identifiers word for word; mainBioSessionExpired, for instance, yields
         * "main_screen_bio_session_expired". Searching stored data needs the string, not the
         * constant name.
         */
        mainBioSessionExpired("main_screen_bio_session_expired"),
        foregroundBioSessionExpired("bio_session_expired_foreground"),
        refreshTokenUnauthorized("refresh_token_unauthorized"),
        loginCertError("login_cert_pinning_error"),
        refreshTokenCertError("refresh_token_cert_pinning_error"),
        userBioSupportRefreshToken("refresh_token_bio_support"),
        loginFromOnCreate("fresh_login_from_oncreate"),
        backFromMFAError("back_from_mfa_error"),
        backFromMFAPinScreen("back_from_mfa_pinscreen"),
        moveFromSecurityDialog("move_from_security_dialog"),
        moveFromLogoutScreen("logout_success_back_to_login"),
        /**
         * These two, and loginSMS further down, read as a set of alternatives; note that "regular"
         * and "mfa" are lowercase while loginSMS returns "SMS" in capitals.
         */
        loginRegular("regular"),
        loginMFA("mfa"),
        /**
         * This constant and the next six return plain phrases with spaces rather than identifiers,
         * such as "login failure" and "error to refresh token".
         */
        loginErrorMessage("login failure"),
        mfaErrorMessage("mfa response error"),
        mfaChallengeForbidden("mfa challenge forbidden"),
        mfaChallengeError("mfa challenge error"),
        unAuthorized("unauthorized"),
        bioErrorMessage("fail to get bio info"),
        refreshApiError("error to refresh token"),
        emptyPayload("empty_payload"),
        forcedUpgrade("forced_upgrade"),
        loginSMS("SMS"),
        ckdOnboardingWelcome("ckd_onboarding_welcome"),
        ckdOnboardingGuide("ckd_onboarding_guide"),
        ckdOnboardingCoaching("ckd_onboarding_coaching"),
        ckdOnboardingTools("ckd_onboarding_tools"),
        /**
         * "welcome" here is the same text as ccmOnBoardingScreenWelcome, and "coaching" three
         * lines down equals ccmOnBoardingScreenCoaching. A scan of values() for "welcome" meets
         * this constant first, because values() returns declaration order, so the later constant
         * is never found that way.
         */
        hfOnboardingWelcome("welcome"),
        hfOnboardingStayOnTrack("stay_on_track"),
        hfOnboardingAlerts("alerts"),
        hfOnboardingCoaching("coaching"),
        hfOnboardingReminders("reminders"),
        hfOnboardingTurnOnRemindersDialog("notifications_prompt"),
        editReminder("edit_reminder"),
        coachCarouselWhatIsCoaching("what_is_coaching"),
        coachCarouselHowToPrepare("how_to_prepare"),
        coachCarouselWhatToExpect("what_to_expect"),
        coachCarouselReviewAfterSession("review_after_session"),
        /**
         * These five use camelCase screen ids, while the screen ids from weightMetricsScreen
         * onward use snake_case; a consumer matching screen values must accept both styles.
         */
        medOptDetailsScreen("medOptDetailsScreen"),
        cancelVisitModalScreen("cancelVisitModal"),
        messagesScreen("messagesScreen"),
        menuScreen("menuScreen"),
        actionPlanScreen("actionPlanScreen"),
        weightMetricsScreen("weight_metrics"),
        bpMetricsScreen("bp_metrics"),
        /**
         * This value begins with a digit, "5_day_check_report", and differs in form from the event
         * string "bp.5daycheck.report.viewed" in EventNames, so the two cannot be matched by
         * simple text comparison.
         */
        fiveDayCheckReportScreen("5_day_check_report"),
        bgMetricsScreen("bg_metrics"),
        profileScreen("profile"),
        idCkdOnboarding("ckd_program"),
        idHfProgram("hf_program"),
        idEmphasizedCoaching("emphasized_coaching"),
        multiconditionHsr("multicondition_hsr"),
        /**
         * Unlike its neighbours this value begins with an underscore, so joined after another
         * string it reads as a suffix; appended to 30 it would give "30_days".
         */
        daysPostFix("_days"),
        idDeviceFlexOnbording("device_flex"),
        deviceFlexWelcome("device_flex_onboarding_welcome"),
        deviceFlexProgramOffers("device_flex_onboarding_offered_programs"),
        selected("selected"),
        unSelected("unselected"),
        primaryCard("primaryCard"),
        secondaryCard("secondaryCard"),
        homescreen("homescreen"),
        apOnboardingScreen("apOnboardingIntro"),
        apEditGoalScreen("apEditGoals"),
        apActivityListScreen("apActivityList"),
        apActivityDetailScreen("apActivityDetail"),
        apActivitySummaryScreen("apActivitySummary"),
        apReminderScreen("apReminders"),
        apRecapScreen("apRecap"),
        /**
         * These three start the spaced, title-like phrases; "Legacy Telemedicine" and "Chronic
         * Condition Management" keep capitals while "account migration" is lowercase.
         */
        cmLegacy("Legacy Telemedicine"),
        cmCCM("Chronic Condition Management"),
        cmAccountMigration("account migration"),
        /**
         * Six onboarding screen ids follow; "welcome" and "coaching" repeat values declared above,
         * so a reverse lookup by string cannot tell these from hfOnboardingWelcome and
         * hfOnboardingCoaching.
         */
        ccmOnBoardingScreenWelcome("welcome"),
        ccmOnBoardingScreenDevices("devices"),
        ccmOnBoardingScreenLessons("lessons"),
        ccmOnBoardingScreenCoaching("coaching"),
        ccmOnBoardingScreenGoals("goals"),
        ccmOnBoardingScreenWhatIsNext("whatisnext"),
        /**
         * The program strings through ccmOnboardingHTNandDPPProgram are lowercase phrases joined
         * with "and"; each combination is its own constant, so a new combination needs a new
         * constant rather than joining existing strings.
         */
        ccmOnBoardingCKDProgram("chronic kidney disease management program"),
        ccmOnBoardingHFProgram("heart failure program"),
        ccmOnBoardingECProgram("emphasized coaching program"),
        ccmOnBoardingDDFProgram("diabetes device flex program"),
        ccmOnBoardingWMProgram("weight management program"),
        ccmOnBoardingDPPProgram("diabetes prevention program"),
        ccmOnboardingDMProgram("diabetes management"),
        ccmOnboardingHTNProgram("hypertension program"),
        ccmOnboardingDMandWMProgram("diabetes management and weight management program"),
        ccmOnboardingDMandHTNandWMProgram("diabetes management and hypertension and weight management program"),
        ccmOnboardingDMandHTNProgram("diabetes management and hypertension program"),
        ccmOnboardingHTNandWMProgram("hypertension and weight management program"),
        ccmOnboardingHTNandDPPProgram("hypertension and diabetes prevention program"),
        /**
         * The location values are "card" and "pop up", the second containing a space.
         */
        ccmOnBoardingLocationCard("card"),
        ccmOnBoardingLocationPopUp("pop up"),
        /**
         * Launchpad state values; "na" here also belongs to myDeviceNA below, so the string alone
         * does not say which group it came from.
         */
        launchpadTaskComplete("complete"),
        launchpadTaskIncomplete("incomplete"),
        launchpadTaskNA("na"),
        launchpadExtended("expanded"),
        launchpadMinimized("minimized"),
        /**
         * These five task strings match EventAttributesNames launchpadTaskActionPlan through
         * launchpadTaskConnectCoach character for character, so the same text can serve as an
         * attribute value in one place and an attribute key in another.
         */
        taskNameActionPlan("action_plan"),
        taskNameActivateDevices("activate_devices"),
        taskNameLesson("first_lesson"),
        taskNameFoodInsights("food_insights"),
        taskNameConnectCoach("connect_coach"),
        /**
         * Device state values; "activated" and "inactivated" differ by a prefix only, so a
         * substring test for "activated" matches both.
         */
        myDeviceActivated("activated"),
        myDeviceInactivated("inactivated"),
        myDeviceNA("na"),
        /**
         * These four device names are identical to EventAttributesNames myDeviceWeightScale
         * through myDeviceSmartDevice. The semicolon after the last one ends the constant list,
         * which Java requires before the field and constructor.
         */
        myDeviceNameWeightScale("weight_scale"),
        myDeviceNameBGMeter("bg_meter"),
        myDeviceNameBPMonitor("bp_monitor"),
        myDeviceNameSmartDevice("smart_device");
        /**
         * Holds the value string despite its name; private, and assigned only in the constructor,
         * so each constant keeps the literal it was declared with.
         */
        private String attributeName;

        /**
         * Runs once per constant when the enum class initialises; enum constructors are implicitly
         * private, so no other code can create values.
         */
        EventAttributeValues(String attributeName) {
            this.attributeName = attributeName;
        }

        /**
         * Returns the stored literal; since every constant passes a non-null literal, the result
         * is never null.
         */
        public String getAttributeName() {
            return attributeName;
        }
    }

    /* Attribute Names */
    public enum EventAttributesNames {
        /**
         * Keys that pair with values such as those in EventAttributeValues. Most keys equal their
         * identifiers, but several do not, so code or data that reads these keys must use
         * getAttributeName, not name().
         */
        isFromNotification("isFromNotification"),
        isRemoteNotification("isRemoteNotification"),
        notificationType("notificationType"),
        parameters("parameters"),
        value("value"),
        mode("mode"),
        permission("permission"),
        bpMode("bpMode"),
        reportType("reportType"),
        contentURL("contentURL"),
        condition("condition"),
        channel("channel"),
        nudgeId("nudgeId"),
        loginSource("loginSource"),
        code("code"),
        requestId("requestId"),
        bioLoginRequired("bioLoginRequired"),
        authType("authType"),
        /**
         * The key text is the short "rc" here and "ac" on the next line, not the identifier, so a
         * search for "refreshToken" in stored keys finds nothing.
         */
        refreshToken("rc"),
        authToken("ac"),
        expiration("expiration"),
        authenticated("authenticated"),
        errorMessage("errorMessage"),
        type("type"),
        inactivityMinutes("inactivityMinutes"),
        email("email"),
        /**
         * This key holds a space and capitals, and the next one maps networkStatus to "isOnline";
         * both show the identifier is no guide to the key text.
         */
        deviceFamily("Device Family"),
        networkStatus("isOnline"),
        channelState("channelState"),
        localTime("localTime"),
        context("context"),
        time("time"),
        mealTag("mealTag"),
        title("title"),
        screen("screen"),
        location("location"),
        id("id"),
        /**
         * The snake_case keys ("page_index" here, then "selected_state", "is_changed",
         * "product_line") sit among camelCase keys, so the two styles coexist within the same
         * enum.
         */
        pageIndex("page_index"),
        text("text"),
        origin("origin"),
        range("range"),
        placement("placement"),
        count("count"),
        /**
         * Keys end in a capital "ID" here and for apActivityId, differing from the identifiers,
         * which use "Id" and carry an "ap" prefix the key lacks.
         */
        apGoalId("goalID"),
        state("state"),
        apActivityId("activityID"),
        apFilterName("filterName"),
        apRecommendedActivity("apRecommendedActivity"),
        hour("hour"),
        minute("minute"),
        days("days"),
        message("message"),
        selectedState("selected_state"),
        section("section"),
        /**
         * sdkversion yields "version" and buildNumber yields "build"; the key is shorter than the
         * identifier in both.
         */
        sdkversion("version"),
        buildNumber("build"),
        appId("appId"),
        environment("environment"),
        isChanged("is_changed"),
        language("language"),
        dfMeterName("meterName"),
        application("application"),
        productLine("product_line"),
        category("category"),
        /**
         * From here on the launchpad and device keys reuse the same text as the
         * EventAttributeValues task and device values, for example "action_plan" and
         * "weight_scale".
         */
        launchpadTaskSize("size"),
        launchpadTaskActionPlan("action_plan"),
        launchpadTaskActivateDevices("activate_devices"),
        launchpadTaskLesson("first_lesson"),
        launchpadTaskFoodInsights("food_insights"),
        launchpadTaskConnectCoach("connect_coach"),
        /**
         * "task" and, at the end of the list, "device" are the generic keys beside the specific
         * ones above.
         */
        launchpadTask("task"),
        myDeviceWeightScale("weight_scale"),
        myDeviceBGMeter("bg_meter"),
        myDeviceBPMonitor("bp_monitor"),
        myDeviceSmartDevice("smart_device"),
        myDevice("device");

        /**
         * Private and written only by the constructor, so each key string is fixed once the enum
         * is initialised.
         */
        private String attributeName;

        EventAttributesNames(String attributeName) {
            this.attributeName = attributeName;
        }

        /**
         * Returns the key literal, never null because every constant passes a literal.
         */
        public String getAttributeName() {
            return attributeName;
        }
    }

    /* Event Names */
    public enum EventNames {
        /**
         * Event names are dot-separated, mostly lowercase segments ordered roughly area, screen or
         * element, then an action such as clicked, tapped, viewed, shown, success or failed. The
         * grouping comments only organise the source: declaration order changes ordinal() and
         * values() order but never the string returned.
         */
        appBecomeActive("app.become.active"),
        homescreenLoadCompleted("homescreen.load.completed"),
        bghomescreenCardClicked("bg.homescreen.card.clicked"),
        bpHomescreenCardClicked("bp.homescreen.card.clicked"),
        bpHomescreenChecknowClicked("bp.homescreen.checknow.clicked"),
        bpHomescreenStepByStepClicked("bp.homescreen.stepbystepguide.clicked"),
        bpHomescreenBPbasicsClicked("bp.homescreen.bpbasics.clicked"),
        bpHomescreenSeereportHTNClicked("bp.homescreen.seereport.htn.clicked"),
        /**
         * HTN and HT900 constants come in parallel pairs that differ only in that segment of the
         * string, as with getstarted.htn against getstarted.ht900 two lines down.
         */
        bpHomescreenSeereportHT900Clicked("bp.homescreen.seereport.ht900.clicked"),
        bpHomescreenRegisterClicked("bp.homescreen.register.clicked"),
        bpHomescreenGetStartedHTNClicked("bp.homescreen.getstarted.htn.clicked"),
        bpHomescreenGetStartedHT900Clicked("bp.homescreen.getstarted.ht900.clicked"),
        stepsHomescreenCardClicked("steps.homescreen.card.clicked"),
        stepsHomescreenSetupClicked("steps.homescreen.setup.clicked"),
        weightHomescreenCardClicked("weight.homescreen.card.clicked"),
        weightHomescreenSetNewGoalButtonClicked("weight.homescreen.setanewgoalweightcardbutton.clicked"),
        weightHomescreenWeighInNowButtonClicked("weight.homescreen.weighinnowbutton.clicked"),
        weightHomescreenCongratsScreenViewed("weight.homescreen.congratsscreen.viewed"),
        dppCurriculumViewLessonsClicked("dpp.curriculum.viewlessons.clicked"),
        chatHomescreenIconClicked("chat.homescreen.icon.clicked"),
        foodHomescreenCardClicked("food.homescreen.card.clicked"),
        dppIntroCardClicked("dpp.introcard.tapped"),
        dppIntroVideoScreenCloseButtonClicked("dpp.introvideoscreen.close.tapped"),

        //ADD EVENTS
        bgAddbuttonClicked("bg.addbutton.clicked"),
        bpAddbuttonClicked("bp.addbutton.clicked"),
        weightAddButtonClicked("weight.addbutton.clicked"),
        foodAddButtonClicked("food.addbutton.clicked"),

        //PROFILE EVENTS
        profileScreenViewed("profile.screen.viewed"),
        profileMemberSupportClicked("profile.member.support.clicked"),
        profileHealthsummaryreportClicked("profile.healthsummaryreport.clicked"),
        profileDevicesBGClicked("profile.devices.bg.clicked"),
        profileDevicesHTNClicked("profile.devices.htn.clicked"),
        profileDevicesHT900Clicked("profile.devices.ht900.clicked"),
        profileDevicesWeightClicked("profile.devices.weight.clicked"),
        profileOrderTeststripsClicked("profile.order.teststrips.clicked"),
        profileScheduleCoachingClicked("profile.schedule.coaching.clicked"),
        profileHealthInfoClicked("profile.health.info.clicked"),
        profileRemindersTapped("profile.reminder.tapped"),
        profileRemindersAddClicked("profile.reminders.add.clicked"),
        profileRemindersEditClicked("profile.reminders.edit.clicked"),


        //BG EVENTS
        bgMetricsChartClicked4weeks("bg.metrics.chart.clicked.4weeks"),
        bgMetricsChartClicked7days("bg.metrics.chart.clicked.7days"),
        bgMetricsLogsClicked("bg.metrics.logs.clicked"),
        bgMetricsSummaryReportClicked("bg.metrics.summary.report.clicked"),

        bgMetricsDevicesClicked("bg.metrics.devices.clicked"),
        bgMetricsMembersupportClicked("bg.metrics.membersupport.clicked"),
        bgMetricsScheduleCoachingClicked("bg.metrics.schedule.coaching.clicked"),
        bgMetricsOrderTeststripsClicked("bg.metrics.order.teststrips.clicked"),
        bgMetricsInfobuttonClicked("bg.metrics.infobutton.clicked"),


        //BP EVENTS
        bpMetricsReportsClicked("bp.metrics.summary.report.clicked"),
        /**
         * In this group the identifier and string diverge in places; bpMetricsReportsClicked on
         * the line above yields "bp.metrics.summary.report.clicked".
         */
        bpMetricsLogsClicked("bp.metrics.logs.clicked"),
        bpMetricsScheduleCoachingClicked("bp.metrics.schedule.coaching.clicked"),
        bpMetricsGetStartedHTNClicked("bp.metrics.getstarted.htn.clicked"),
        bpMetricsGetStartedHT900Clicked("bp.metrics.getstarted.ht900.clicked"),
        bpMetricsStepByStepClicked("bp.metrics.stepbystepguide.clicked"),
        bpPopupHTNDeliveredViewed("bp.popup.htn.delivered.viewed"),
        bpPopupHT900DeliveredViewed("bp.popup.ht900.delivered.viewed"),
        bpPopupHT900TakeReadingViewed("bp.popup.ht900.takereading.viewed"),
        bpWelcome1HTNViewed("bp.welcome1.htn.viewed"),
        bpWelcome1HT900Viewed("bp.welcome1.ht900.viewed"),
        bpWelcome2HTNViewed("bp.welcome2.htn.viewed"),
        bpWelcome2HT900Viewed("bp.welcome2.ht900.viewed"),
        bpSetup1HTNViewed("bp.setup1batteries.htn.viewed"),
        bpSetup1HT900Viewed("bp.setup1batteries.ht900.viewed"),
        bpSetup2HTNViewed("bp.setup2hose.htn.viewed"),
        bpSetup2HT900Viewed("bp.setup2tube.ht900.viewed"),
        bpSetup3HTNViewed("bp.setup3connect.htn.viewed"),
        bp5DayIntroHTNViewed("bp.5dayintro.htn.viewed"),
        bp5DayIntroHT900Viewed("bp.5dayintro.ht900.viewed"),
        bp5DayReminderHTNViewed("bp.5dayreminder.htn.viewed"),
        bp5DayReminderHT900Viewed("bp.5dayreminder.ht900.viewed"),
        bpCheck1HTNViewed("bp.check1.htn.viewed"),
        bpCheck1HT900Viewed("bp.check1.ht900.viewed"),
        bpCheck2HTNViewed("bp.check2.htn.viewed"),
        bpCheck2HT900Viewed("bp.check2.ht900.viewed"),
        bpCheck3HTNViewed("bp.check3.htn.viewed"),
        bpCheck3HT900Viewed("bp.check3.ht900.viewed"),
        /**
         * The ordinal check is written as the single segment "ncheck", after the numbered check1
         * to check3 pairs.
         */
        bpNthCheckHTNViewed("bp.ncheck.htn.viewed"),
        bpCheckErrorTryAgainViewed("bp.checkerror.tryagain.viewed"),
        bpCheckErrorPowerCycleViewed("bp.checkerror.powercycle.viewed"),
        bpCheckErrorSupportViewed("bp.checkerror.support.viewed"),
        bpCheckErrorSupportClicked("bp.checkerror.support.clicked"),
        /**
         * The login and API-response strings that follow use verbs such as completed, fail and
         * response; the get prefix in getLoginApiResponse and its siblings belongs to the
         * identifier only, not to "auth.api.response" and the rest.
         */
        loginButtonClicked("login.button.clicked"),
        loginCompleted("login.completed"),
        loginFail("login.fail"),
        loginForgotPasswordClicked("login.forgot.password.clicked"),
        gardafenLoginTapped("gardafen.login.button.tapped"),
        forgotPasswordRequestButtonClicked("forgot.password.request.button.clicked"),
        loginPasswordDisabled("login.passworddisabled"),
        loginScreenDisplayed("login.screen.shown"),
        getLoginApiResponse("auth.api.response"),
        getMFAContactPointResponse("mfa.contactpoint.api.response"),
        getMFAChallengeDataResponse("mfa.challengedata.api.response"),
        getLogoutApiResponse("logout.api.response"),
        getBioApiResponse("bio.api.response"),
        getRefreshTokenApiResponse("refresh.token.api.response"),
        getProfileApiResponse("profile.data.api.response"),
        fetchFirebaseRemoteConfigFailed("fetch.firebase.remote.config.failed"),
        fetchFirebaseTokenFailed("fetch.firebase.token.failed"),
        /**
         * These use a singular "click" ending and shortened segments such as "enablebio" and
         * "biometricterms", unlike the "clicked" form elsewhere, so a filter on ".clicked" skips
         * them.
         */
        bioEnableTurnOnClick("enablebio.turnon.click"),
        bioEnableLaterClick("enablebio.dothislater.click"),
        bioNotSetupHowToEnableClick("bionotsetup.howtoenable.click"),
        bioNotSetupLaterClick("bionotsetup.dothislater.click"),
        bioTOCAcceptClick("biometricterms.accept.click"),
        bioTOCDeclineClick("biometricterms.decline.click"),
        bioSetupSuccess("biometricsystem.success"),
        bioSetupRetry("biometricsystem.tryagain"),
        bioSetupFail("biometricsystem.unabletosetup"),
        bioInfoClick("biometricnowenabledok.click"),
        bioLoginSuccess("auth.biometric.success"),
        bioLoginRetry("auth.biometric.tryagain"),
        bioLoginFail("auth.biometric.fail"),
        authNotyouClicked("auth.notyou.click"),
        authLogoutSuccess("auth.logout.success"),
        authLogoutFail("auth.logout.fail"),
        authBioLoginClick("auth.signinbio.click"),
        authBioChecked("auth.biocheckbox.click"),
        authBioChanged("auth.biochanged"),
        /**
         * Four parallel "hard.refreshed" events for the home screen and the three metrics screens
         * share the same last two segments.
         */
        homescreenHardRefreshed("homescreen.hard.refreshed"),
        bgMetricsHardRefreshed("bg.metrics.hard.refreshed"),
        bpMetricsHardRefreshed("bp.metrics.hard.refreshed"),
        weightMetricsHardRefreshed("weight.metrics.hard.refreshed"),
        bgAddNoteClicked("bg.add.note.clicked"),
        bgAddNoteStarted("bg.add.note.started"),
        bgAddNoteFinished("bg.add.note.finished"),
        tabHomeClicked("tab.home.clicked"),
        tabAddClicked("tab.add.clicked"),
        tabProfileClicked("tab.profile.clicked"),
        remindersDoneButtonClicked("reminders.done.button.clicked"),
        remindersTimepickerClicked("reminders.timepicker.clicked"),
        remindersDatepickerClicked("reminders.datepicker.clicked"),
        remindersToggleButtonClicked("reminders.toggle.button.clicked"),
        remindersManagementScreenViewed("reminders.management.screen.viewed"),
        remindersManagementButtonTapped("reminders.management.button.tapped"),
        reminderEditScreenViewed("reminder.edit.screen.viewed"),
        reminderManagementToggleTapped("reminder.management.toggle.tapped"),
        reminderEditSaveButtonTapped("reminder.edit.save.button.tapped"),

        // BP HTN events
        bpUploadCompleted("bp.upload.completed"),
        /**
         * The send-report and check events below mostly end in success, failed, completed or
         * timedout rather than a UI verb.
         */
        bpUploadFailed("bp.upload.failed"),
        bpRegistrationBrowserLoaded("bp.registration.browser.loaded"),
        bpRegistrationBrowserClosed("bp.registration.browser.closed"),
        bpLocationServicesPermission("bp.location.services.permission"),
        bpSendReportSuccess("bp.send.report.success"),
        bpSendReportFailed("bp.send.report.failed"),
        bpCheckCompleted("bp.check.completed"),
        bpCheckTimedOut("bp.check.timedout"),
        bpMetricsChecknowClicked("bp.metrics.checknow.clicked"),
        bpBasicsLessonViewed("bp.basics.lesson.viewed"),
        bpBasicsListViewed("bp.basics.list.viewed"),
        /**
         * Compare EventAttributeValues.fiveDayCheckReportScreen, whose string "5_day_check_report"
         * uses underscores while this one uses "5daycheck".
         */
        bp5DayCheckReportViewed("bp.5daycheck.report.viewed"),
        bpBaselineChallengeCompleted("bp.baseline.challenge.completed"),
        bpHomescreenHT900upgradeViewed("bp.homescreen.ht900upgrade.viewed"),
        bp5daycheckSendtodocClicked("bp.5daycheck.sendtodoc.clicked"),
        bp5daycheckCoachdiscussClicked("bp.5daycheck.coachdiscuss.clicked"),
        bp5daycheckResultsClicked("bp.5daycheck.results.clicked"),

        memberSupportCallSelected("member.support.call.selected"),
        memberSupportEmailSelected("member.support.email.selected"),

        /**
         * These three strings start directly with the option text,
         * "schedule.coaching.option.clicked" and the like, without an area prefix shared by the
         * identifiers.
         */
        coachingScheculeCoachingOptionClicked("schedule.coaching.option.clicked"),
        coachingQuickQuestionOptionClicked("quick.question.option.clicked"),
        coachingSpecificTopicOptionClicked("specific.topic.option.clicked"),

        chatCoachingScreenChatClicked("chat.coachingscreen.chat.clicked"),
        logoutButtonClicked("logout.button.clicked"),
        /**
         * The first of these begins "strip." and the next two "strips.", so a prefix match on
         * either spelling catches only part of the reorder events.
         */
        stripReorderAddressInvalid("strip.reorder.address.invalid"),
        stripReorderSuccess("strips.reorder.success"),
        stripReorderFailed("strips.reorder.failed"),
        memberInfoReceived("member.info.received"),
        stepsGooglefitSyncClicked("steps.googlefit.sync.clicked"),
        stepsMetricsGooglefitSyncClicked("steps.metrics.googlefit.sync.clicked"),
        stepsMetricsLogsClicked("steps.metrics.logs.clicked"),
        stepsMetricsInfobuttonClicked("steps.metrics.infobutton.clicked"),

        shealthConnectButtonClicked("shealth.connect.button.clicked"),
        shealthConnectPermissionGranted("shealth.connect.permission.granted"),
        shealthDisconnected("shealth.disconnected"),
        fitbitConnectButtonClicked("fitbit.connect.button.clicked"),
        fitbitConnectPermissionGranted("fitbit.connect.permission.granted"),
        fitbitDisconnected("fitbit.disconnected"),
        googlefitConnectButtonClicked("googlefit.connect.button.clicked"),
        googlefitConnectPermissionGranted("googlefit.connect.permission.granted"),

        /**
         * Each root check has its own string ending in "detected"; rootDetected uses
         * "root.device.detected" as the overall result beside them.
         */
        rootDetectRootManagementApps("root.management.apps.detected"),
        rootDetectPotentiallyDangerousApps("root.potentially.dangerous.apps.detected"),
        rootCheckForBinarySU("root.binary.su.detected"),
        rootCheckForDangerousProps("root.dangerous.props.detected"),
        rootCheckForRWPaths("root.rw.paths.detected"),
        rootDetectTestKeys("root.test.keys.detected"),
        rootCheckSuExists("root.su.detected"),
        rootCheckForRootNative("root.root.native.detected"),
        rootCheckForMagiskBinary("root.magisk.detected"),
        rootDetected("root.device.detected"),

        /**
         * MFA strings all begin with "mfa." and name the screen before the action, for example
         * "mfa.pinscreen.back.clicked".
         */
        mfaResendcodeClicked("mfa.resendcode.clicked"),
        mfaPinscreenLoaded("mfa.pinscreen.loaded"),
        mfaAuthSuccess("mfa.auth.success"),
        mfaAuthFailed("mfa.auth.failed"),
        mfaNocontactsscreenLoaded("mfa.nocontactsscreen.loaded"),
        mfaNocontactsscreenBackClicked("mfa.nocontactsscreen.back.clicked"),
        mfaNocontactsscreenMembersupportClicked("mfa.nocontactsscreen.membersupport.clicked"),
        mfaPinentryCompleted("mfa.pinentry.completed"),
        mfaPinscreenIncorrectCodeLoaded("mfa.pinscreen.incorrect.code.loaded"),
        mfaAccountlockedscreenLoaded("mfa.accountlockedscreen.loaded"),
        mfaAccountlockedscreenBackClicked("mfa.accountlockedscreen.back.clicked"),
        mfaAccountlockedscreenMembersupportClicked("mfa.accountlockedscreen.membersupport.clicked"),
        mfaResendcodeContactClicked("mfa.resendcode.contact.clicked"),
        mfaResendcodeCancelClicked("mfa.resendcode.cancel.clicked"),
        mfaPinscreenBackClicked("mfa.pinscreen.back.clicked"),

        /**
         * These strings begin "root.detection." and are distinct from the "root.*.detected" check
         * strings above, so a "root." prefix matches both groups.
         */
        rootLoginModalLoaded("root.detection.login.modal.loaded"),
        rootLoginAcknowledgeClicked("root.detection.login.acknowledge.clicked"),
        rootHomescreenSecuritycardLoaded("root.detection.homescreen.securitycard.loaded"),
        rootHomescreenSecuritycardClicked("root.detection.homescreen.securitycard.clicked"),
        rootHomescreenModalLoaded("root.detection.homescreen.modal.loaded"),
        rootHomescreenAcknowledgeClicked("root.detection.homescreen.modal.acknowledge.clicked"),
        rootHomescreenLogoutClicked("root.detection.homescreen.modal.logout.clicked"),

        // Weight Management Events
        weightMetricsLogsClicked("weight.metrics.logs.clicked"),
        /**
         * Weight strings carry the "weight." prefix, but getDeviceApiResponse at the end of this
         * group returns "refresh.api.device.response" instead.
         */
        weightMetricsDevicesClicked("weight.metrics.devices.clicked"),
        weightMetricsMemberSupportClicked("weight.metrics.membersupport.clicked"),
        weightMetricsScheduleCoachingClicked("weight.metrics.schedule.coaching.clicked"),
        weightMetricsReportsClicked("weight.metrics.summary.report.clicked"),
        weightMetricsInfoButtonClicked("weight.metrics.infobutton.clicked"),
        weightMetricsGoalWeightClicked("weight.metrics.goalweight.clicked"),
        weightManagementGetStartedClicked("weight.management.getstartedweightcard.clicked"),
        weightMetricEditGoalClicked("weight.metrics.editgoal.clicked"),
        weightOnBoardingEditGoalClicked("weight.onboarding.editgoal.clicked"),
        weightOnBoardingResetGoalClicked("weight.onboarding.resetgoal.clicked"),
        weightOnBoardingWeighInErrorViewed("weight.onboarding.weighinerror.viewed"),
        weightOnBoardingSetGoalErrorViewed("weight.onboarding.setgoalerror.viewed"),
        weightOnBoardingWeighIn1NextClicked("weight.onboarding.weighin1next.clicked"),
        weightOnBoardingWeighInRetryClicked("weight.onboarding.weighinretry.clicked"),
        weightOnBoardingWeighIn1CloseButtonClicked("weight.onboarding.weighin1closed.clicked"),
        weightOnBoardingWeighIn1BackClicked("weight.onboarding.weignin1back.clicked"),
        weightOnBoardingHowToUseScaleClicked("weight.onboarding.howtousescalelink.clicked"),
        /**
         * This string keeps the capitals "WM1500", and the getter returns them unchanged.
         */
        weightHomescreenWM1500UpgradeViewed("weight.homescreen.WM1500upgrade.viewed"),
        weightMetricsRangeTapped("weight.metrics.range.tapped"),
        getDeviceApiResponse("refresh.api.device.response"),

        // Food Logging Events
        foodPhotoCaptured("food.photo.new.clicked"),
        /**
         * The identifier and string differ here and on the line above, whose foodPhotoCaptured
         * maps to "food.photo.new.clicked".
         */
        foodPhotoLibrary("food.photo.library.clicked"),
        foodLogCreateClicked("food.log.create.clicked"),
        foodLogCreateSuccess("food.log.create.success"),
        foodLogCreateFailed("food.log.create.failed"),
        foodLogUpdateClicked("food.log.update.clicked"),
        foodLogUpdateSuccess("food.log.update.success"),
        foodLogUpdateFailed("food.log.update.failed"),
        foodLogCreateLabelSelected("food.log.create.label.selected"),
        foodLogEditTimeClicked("food.log.edittime.clicked"),
        foodLogEditTimeSuccess("food.log.edittime.success"),
        /**
         * Photo time edits have three outcomes, success, failed and ignored, while the log time
         * edit above has a success event only.
         */
        foodPhotoEditTimeSuccess("food.photo.edittime.success"),
        foodPhotoEditTimeFailed("food.photo.edittime.failed"),
        foodPhotoEditTimeIgnored("food.photo.edittime.ignored"),
        foodLogAutocompleteTapped("food.log.autocomplete.tapped"),
        foodLogAutocompleteEdit("food.log.autocomplete.edit"),
        foodLogAutocompleteFailure("food.log.autocomplete.failure"),
        foodLogRecentlyLoggedTapped("food.log.recent.tapped"),
        foodLogRecentlyLoggedScroll("food.log.recent.scroll"),
        foodLogPortionUnitTapped("food.log.portion.unit.tapped"),
        foodLogPortionQuantityTapped("food.log.portion.quantity.tapped"),
        foodLogFoodInsightsTabTapped("food.log.foodinsightstab.tapped"),
        foodLogCalorieSeeMoreDetailsTapped("food.log.calorie.seemoredetails.tapped"),

        // Food Insights Events
        foodInsightsTrackPotassiumOn("food.manage.insights.trackpotassium.on"),
        /**
         * Each tracked nutrient has paired on and off strings; foodInsightDailyCalorieTargetValue
         * differs only by its ".value" ending.
         */
        foodInsightsTrackPotassiumOff("food.manage.insights.trackpotassium.off"),
        foodInsightsTrackSodiumOn("food.manage.insights.tracksodium.on"),
        foodInsightsTrackSodiumOff("food.manage.insights.tracksodium.off"),
        foodInsightsTrackCaloriesOn("food.manage.insights.trackcalories.on"),
        foodInsightsTrackCaloriesOff("food.manage.insights.trackcalories.off"),
        foodInsightsDailyCalorieTargetOn("food.manage.insights.dailycalorietarget.on"),
        foodInsightsDailyCalorieTargetOff("food.manage.insights.dailycalorietarget.off"),
        foodInsightDailyCalorieTargetValue("food.manage.insights.dailycalorietarget.value"),
        foodInsightsHelpSetTargetTapped("food.manage.insights.helpsettarget.tapped"),
        foodInsightsHelpSetTargetClosed("food.manage.insights.helpsettarget.closed"),
        foodDiarySetupInsightsTapped("food.diary.setup.insights.tapped"),
        /**
         * Its string starts "food.log.foodinsights." rather than "food.manage.insights.", so it
         * falls outside a prefix match on the latter.
         */
        foodInsightsTabManageFoodInsightsTapped("food.log.foodinsights.manage.food.insights.tapped"),

        // Watch App Food Logging Events
        watchAppFoodLogCreateSuccess("watchapp.food.log.create.success"),
        /**
         * Both watch strings use the "watchapp." prefix.
         */
        watchAppFoodLogCreateFailed("watchapp.food.log.create.failed"),

        //Chat events
        chatSelection1on1Clicked("chat.selection.one_on_one.clicked"),
        /**
         * The "food_logging" segment here, like "one_on_one" in the line above, matches an
         * EventAttributeValues channel string.
         */
        chatSelectionFoodLoggingClicked("chat.selection.food_logging.clicked"),
        chatScreenSendSuccess("chat.chatscreen.send.success"),
        chatScreenSendFailed("chat.chatscreen.send.failed"),
        chatScreenAwayMessageShown("chat.chatscreen.awaymessage.shown"),
        chatScreenAwayMessageYesClicked("chat.chatscreen.awaymessage.yes.clicked"),
        chatScreenAwayMessageNoClicked("chat.chatscreen.awaymessage.no.clicked"),
        chatScreenAddCoachToConversationYesClicked("chat.chatscreen.addcoachtoconversation.yes.clicked"),
        chatScreenAddCoachToConversationCancelClicked("chat.chatscreen.addcoachtoconversation.cancel.clicked"),
        chatScreenDiscardMessageShown("chat.chatscreen.discardmessage.shown"),
        chatScreenDiscardMessageDiscardClicked("chat.chatscreen.discardmessage.discard.clicked"),
        chatScreenDiscardMessageCancelClicked("chat.chatscreen.discardmessage.cancel.clicked"),
        /**
         * Unlike its group, this string starts with "medopt.", not "chat.".
         */
        chatScreenMessagesTapped("medopt.careteammessages.tapped"),

        // Fitbit Events
        fitbitLightlyMinuteDownloadSuccess("fitbit.activeminutes.lightly.downloadfromfitbit.success"),
        /**
         * Download outcomes come in success and failed pairs for three intensity levels; the two
         * upload events that follow keep the same prefix but a different middle segment.
         */
        fitbitLightlyMinuteDownloadFail("fitbit.activeminutes.lightly.downloadfromfitbit.failed"),
        fitbitFairlyMinuteDownloadSuccess("fitbit.activeminutes.fairly.downloadfromfitbit.success"),
        fitbitFairlyMinuteDownloadFail("fitbit.activeminutes.fairly.downloadfromfitbit.failed"),
        fitbitVeryMinuteDownloadSuccess("fitbit.activeminutes.very.downloadfromfitbit.success"),
        fitbitVeryMinuteDownloadFail("fitbit.activeminutes.very.downloadfromfitbit.failed"),
        activeMinuteUploadSuccess("fitbit.activeminutes.uploadtobackend.success"),
        activeMinuteUploadFail("fitbit.activeminutes.uploadtobackend.failed"),

        // Event Driven Nudges Events
        nudgeAnswerRightClicked("nudge.answer.right.clicked"),
        /**
         * Nudge strings end in "clicked", with "nudgeDismissClicked" adding a "followup" segment.
         */
        nudgeAnswerLeftClicked("nudge.answer.left.clicked"),
        nudgeAnswerClicked("nudge.answer.clicked"),
        nudgeDismissClicked("nudge.followup.dismiss.clicked"),

        // App Event
        appBackground("app.background"),
        appForeground("app.foreground"),
        /**
         * "cert.pinning.failed" is also the string of NonFatalEventNames.certPinningFailed, so the
         * text alone does not say which enum produced it.
         */
        certPinningFailed("cert.pinning.failed"),

        // Force upgrade events
        forceUpgradeShown("forced.upgrade.shown"),
        /**
         * Note "forced.upgrade.*" in the strings while two of the identifiers say forceUpgrade.
         */
        forceUpgradeNotAvailable("forced.upgrade.not.available"),
        forcedUpgradeCancelled("forced.upgrade.cancelled"),

        // Dexcom events
        dexcomCardFirstTimeClicked("dexcomcard.firsttime.clicked"),
        /**
         * Dexcom-card strings use "dexcomcard." as one segment, while the connect and modal events
         * below use "dexcom.".
         */
        dexcomCardDeAuthClicked("dexcomcard.deauth.clicked"),
        dexcomCardAuthorizedClicked("dexcomcard.authorized.clicked"),
        dexcomConnectClicked("dexcom.connect.clicked"),
        dexcomReConnectClicked("dexcom.reconnect.clicked"),
        dexcomDeclineModal("dexcom.decline.modal.shown"),
        dexcomErrorModal("dexcom.error.modal.shown"),
        dexcomAuthSuccess("dexcom.auth.success"),


        // General Onboarding Events
        onboardingViewed("onboarding.viewed"),
        /**
         * General onboarding strings all begin "onboarding." and end in "viewed" or "tapped".
         */
        onboardingButtonTapped("onboarding.button.tapped"),
        onboardingCloseButtonTapped("onboarding.close.button.tapped"),
        onboardingCancelReminderButtonTapped("onboarding.reminder.cancel.button.tapped"),
        onboardingPhysicalBackButtonTappedOnFirstScreen("onboarding.firstscreen.back.button.tapped"),

        // HSR Events
        hsrSendTapped("hsr.send.tapped"),

        // AP Events
        apOnboardingButtonTapped("ap.onboarding.button.tapped"),
        /**
         * AP strings begin "ap." and end in "tapped", "viewed", "error" or "offline".
         */
        apCloseButtonTapped("ap.close.button.tapped"),
        apIntroStartButtonTapped("ap.intro.start.button.tapped"),
        apGoalsNextButtonTapped("ap.goals.next.button.tapped"),
        apActivityListSaveButtonTapped("ap.activitylist.save.button.tapped"),
        apReminderNextButtonTapped("ap.reminders.next.button.tapped"),
        apRecapStartPlanButtonTapped("ap.recap.startplan.button.tapped"),
        apGoalsNotNowButtonTapped("ap.goals.notnow.button.tapped"),
        apError("ap.error"),
        apOffline("ap.offline"),
        apGoalButtonTapped("ap.goal.button.tapped"),
        apSaveGoalsTapped("ap.save.goals.tapped"),
        apActivityListTapped("ap.activitylist.tapped"),
        apActivityFilterButtonTapped("ap.activity.filter.button.tapped"),
        apActivityStopButtonTapped("ap.activity.stopactivity.button.tapped"),
        apActivityRetryButtonTapped("ap.activity.retryactivity.button.tapped"),
        apActivityLearnMoreButtonTapped("ap.activity.learnmore.button.tapped"),
        apActivityResourcesTapped("ap.activity.resources.tapped"),
        apIntroScreenViewed("ap.intro.screen.viewed"),
        apEditGoalsScreenViewed("ap.editgoals.screen.viewed"),
        apActivityListScreenViewed("ap.activitylist.screen.viewed"),
        apActivityListPreviewScreenViewed("ap.activitylist.preview.screen.viewed"),
        apFreeTextScreenViewed("ap.activity.freetextinput.screen.viewed"),
        apSummaryScreenViewed("ap.activity.summary.screen.viewed"),
        apRememberYScreenViewed("ap.activity.rememberwhy.screen.viewed"),
        apActivityDetailsScreenViewed("ap.activity.details.screen.viewed"),

        // Coaching Events
        coachCardTapped("coach.card.tapped"),
        /**
         * Coaching strings begin "coach." and end in "tapped" or "viewed".
         */
        coachCardViewed("coach.card.viewed"),
        coachPastSessionViewed("coach.past.session.viewed"),
        coachLearningButtonTapped("coach.learning.button.tapped"),
        coachGoalsButtonTapped("coach.goals.button.tapped"),
        coachMessageButtonTapped("coach.message.button.tapped"),
        coachScheduleButtonTapped("coach.schedule.button.tapped"),
        coachCarouselButtonTapped("coach.carousel.button.tapped"),

        // CCM SDK events
        ccmSdkInitilized("ccm.sdk.initialized"),
        /**
         * SDK strings begin "ccm.sdk." and describe an action rather than a UI element.
         */
        ccmSdkSetLanguage("ccm.sdk.set.language"),
        ccmSdkLogout("ccm.sdk.logout"),
        ccmSdkHandleUrl("ccm.sdk.handle.url"),
        ccmSDKTokenRefresh("ccm.sdk.token.refresh"),
        ccmSDKFirebaseToken("ccm.sdk.set.firebase.token"),
        ccmSdkSetAuthToken("ccm.sdk.set.auth.token"),

        // MedOpt events
        medOptEnrollmentGetStartedTapped("medopt.enrollment.get.started.tapped"),
        /**
         * MedOpt strings begin "medopt."; messagesTapped after them returns "messages.tapped" with
         * no such prefix.
         */
        medOptStartVisitTapped("medopt.startvisit.tapped"),
        medOptCancelVisitTapped("medopt.cancelvisit.tapped"),
        medOptRescheduleVisitTapped("medopt.reschedulevisit.tapped"),
        medOptMedicalInformationTapped("medopt.medicalinformation.tapped"),
        messagesTapped("messages.tapped"),


        // DF events
        dfHomescreenCardGetStartedTapped("df.homescreen.card.getstarted.tapped"),
        /**
         * DF strings begin "df." and name screen, element and action in order.
         */
        dfHomescreenCardAddReadingTapped("df.homescreen.card.addreading.tapped"),
        dfMeterListMeterNameTapped("df.meterlist.metername.tapped"),
        dfMeterListDontSeeMeterTapped("df.meterlist.dontseemeter.tapped"),
        dfMeterListPageViewed("df.meterlist.page.viewed"),
        dfSelectedMeterScanReadingTapped("df.selectedmeter.scanreading.tapped"),
        dfSelectedMeterAddReadingManuallyTapped("df.selectedmeter.addreadingmanually.tapped"),
        dfVerifyReadingBackTapped("df.verifyreading.back.tapped"),
        dfVerifyReadingTryAgainTapped("df.verifyreading.tryagain.tapped"),
        dfVerifyReadingNextTapped("df.verifyreading.next.tapped"),
        dfVerifyReadingAddReadingManuallyTapped("df.verifyreading.addreadingmanually.tapped"),
        dfManualEntryCancelTapped("df.manualreading.cancel.tapped"),
        dfManualEntrySaveTapped("df.manualreading.save.tapped"),
        dfCheckMeterModalYesTapped("df.checkmeter.modal.yes.tapped"),
        dfCheckMeterModalNoTapped("df.checkmeter.modal.no.tapped"),
        dfConfirmMeterModalUseMeterTapped("df.confirmmeter.modal.usemeter.tapped"),
        dfConfirmMeterModalCancelTapped("df.confirmmeter.modal.cancel.tapped"),
        dfUploadBGSuccess("df.upload.bg.success"),
        dfBelnovelCameraViewed("df.belnovel.camera.viewed"),
        dfManualReadingErrorModalViewed("df.manualreading.error.modal.viewed"),
        dfSelectedMeterErrorMessageViewed("df.selectedmeter.errormessage.viewed"),
        dfContactCoachModelYesTapped("df.contactcoach.modal.yes.tapped"),
        dfContactCoachModelNoTapped("df.contactcoach.modal.no.tapped"),

        /**
         * The Bluetooth strings repeat the same set of actions for access errors, pairing failures
         * and Bluetooth being off; each combination is its own constant.
         */
        dfBluetoothPairingGotItTapped("df.bluetooth.pairing.got.it.tapped"),
        dfBluetoothPairingConnectDeviceTapped("df.bluetooth.pairing.connect.device.tapped"),
        dfBluetoothAccessErrorEnableBluetoothTapped("df.bluetooth.access.error.enable.bluetooth.tapped"),
        dfBluetoothAccessErrorContactSupportTapped("df.bluetooth.access.error.contact.support.tapped"),
        dfBluetoothAccessErrorContactSupportEmailTapped("df.bluetooth.access.error.contact.support.email.tapped"),
        dfBluetoothAccessErrorContactSupportCallTapped("df.bluetooth.access.error.contact.support.call.tapped"),
        dfBluetoothPairingFailedEnableBluetoothTapped("df.bluetooth.pairing.failed.enable.bluetooth.tapped"),
        dfBluetoothPairingFailedContactSupportTapped("df.bluetooth.pairing.failed.contact.support.tapped"),
        dfBluetoothPairingFailedContactSupportEmailTapped("df.bluetooth.pairing.failed.contact.support.email.tapped"),
        dfBluetoothPairingFailedContactSupportCallTapped("df.bluetooth.pairing.failed.contact.support.call.tapped"),
        dfBluetoothOffEnableBluetoothTapped("df.bluetooth.off.enable.bluetooth.tapped"),
        dfBluetoothOffContactSupportTapped("df.bluetooth.off.contact.support.tapped"),
        dfBluetoothOffContactSupportEmailTapped("df.bluetooth.off.contact.support.email.tapped"),
        dfBluetoothOffContactSupportCallTapped("df.bluetooth.off.contact.support.call.tapped"),
        dfBluetoothOffHomeScreenCardViewed("df.bluetooth.off.home.screen.card.viewed"),
        dfEnableBluetoothHomeScreenCardTapped("df.bluetooth.enable.home.screen.card.tapped"),
        dfBluetoothAccessErrorHomeScreenCardViewed("df.bluetooth.access.error.home.screen.card.viewed"),
        /**
         * Its string is "df.bluetooth.enable.access.error.home.screen.card.tapped", with an
         * "enable" segment absent from the identifier.
         */
        dfBluetoothAccessErrorHomeScreenCardTapped("df.bluetooth.enable.access.error.home.screen.card.tapped"),
        dfLocationOffHomeScreenCardViewed("df.location.off.home.screen.card.viewed"),
        dfEnableLocationHomeScreenCardTapped("df.location.enable.home.screen.card.tapped"),
        dfLocationAccessErrorHomeScreenCardViewed("df.location.access.error.home.screen.card.viewed"),
        dfLocationAccessErrorHomeScreenCardTapped("df.location.enable.access.error.home.screen.card.tapped"),

        // CCM onboarding, launchpad and device events
        ccmOnBoardingViewed("ccm.onboarding.viewed"),
        /**
         * CCM onboarding strings begin "ccm.onboarding."; the launchpad and device strings below
         * have no "ccm" prefix.
         */
        ccmOnBoardingExploreProgramHighlightsViewed("ccm.onboarding.explore.program.highlights.viewed"),
        ccmOnBoardingContinueTapped("ccm.onboarding.continue.tapped"),
        ccmOnBoardingBackTapped("ccm.onboarding.back.tapped"),
        ccmOnBoardingSkipTapped("ccm.onboarding.skip.tapped"),
        ccmOnBoardingWelcomeVideoTapped("ccm.onboarding.welcome.video.tapped"),
        ccmOnBoardingWelcomeSupportTapped("ccm.onboarding.welcome.support.tapped"),
        ccmOnBoardingDevicesPrivacyTapped("ccm.onboarding.devices.privacy.tapped"),
        ccmOnBoardingExploreProgramHighlightsClosed("ccm.onboarding.explore.program.highlights.closed"),
        ccmOnBoardingExploreProgramHighlightsTapped("ccm.onboarding.explore.program.highlights.tapped"),
        ccmLaunchpadViewed("launchpad.viewed"),
        ccmLaunchpadTaskTapped("launchpad.task.tapped"),
        /**
         * These two use "my_devices", an underscore inside the first segment.
         */
        myDevicesViewed("my_devices.viewed"),
        myDevicesDeviceTapped("my_devices.device.tapped"),

        //Account transition
        cmAccountTransitionView("account_transition_view"),
        /**
         * Both account-transition strings are single snake_case words with no dots, so splitting
         * on dots yields just one segment.
         */
        cmAccountMovedView("account_moved_view");

        /**
         * Private and written only by the constructor, so the string cannot change after
         * initialisation.
         */
        private String eventName;

        /**
         * Called once per constant during class initialisation with that constant's literal.
         */
        EventNames(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Returns the dotted string for the constant, never null since every constant passes a
         * literal.
         */
        public String getEventName() {
            return eventName;
        }
    }


    /**
     * Seven of these nine strings equal EventNames strings; "bp.check.detail.screen.loaded" and
     * "weightmonitoring.metrics.screen.loaded" appear only here. The identifiers do not always
     * match: EventNames.valueOf(bgHomeScreenCardClicked.name()) throws IllegalArgumentException
     * because EventNames spells it bghomescreenCardClicked, so map between the two by string.
     */
    public enum ApptentiveEventNames {
        profileOrderTestStripsClicked("profile.order.teststrips.clicked"),
        profileScheduleCoachingClicked("profile.schedule.coaching.clicked"),
        bgMetricsScheduleCoachingClicked("bg.metrics.schedule.coaching.clicked"),
        bpHomescreenCardClicked("bp.homescreen.card.clicked"),
        bpCheckDetailScreenLoaded("bp.check.detail.screen.loaded"),
        bgHomeScreenCardClicked("bg.homescreen.card.clicked"),
        bgMetricsOrderTeststripsClicked("bg.metrics.order.teststrips.clicked"),
        weightMonitoringMetricsScreenLoaded("weightmonitoring.metrics.screen.loaded"),
        homescreenLoadCompleted("homescreen.load.completed");

        /**
         * Private and set only by the constructor.
         */
        private String eventName;

        /**
         * The parameter is named attributeName but is stored in eventName.
         */
        ApptentiveEventNames(String attributeName) {
            this.eventName = attributeName;
        }

        /**
         * Returns the stored event string.
         */
        public String getEventName() {
            return eventName;
        }
    }

    /**
     * Two constants; "email" is also the text of UserProperties.email and
     * EventAttributesNames.email.
     */
    public enum SuperProperties {
        email("email"),
        locale("locale");
        /**
         * Unlike the other enums' fields this one is final, which the compiler enforces.
         */
        private final String superPropertyName;

        SuperProperties(String superPropertyName) {
            this.superPropertyName = superPropertyName;
        }

        /**
         * Returns the property name, never null.
         */
        public String getSuperPropertyName() {
            return superPropertyName;
        }
    }

    /**
     * Multiword property names use snake_case, such as "is_notifications_enabled"; single words
     * are unchanged.
     */
    public enum UserProperties {
        name("name"),
        email("email"),
        isNotificationsEnabled("is_notifications_enabled"),
        programs("programs"),
        diagnoses("diagnoses"),
        hasWatch("has_watch"),
        hasWatchApp("has_watch_app");
        /**
         * Private and assigned only in the constructor.
         */
        private String userPropertyName;

        UserProperties(String userPropertyName) {
            this.userPropertyName = userPropertyName;
        }

        /**
         * Returns the property name string.
         */
        public String getUserPropertyName() {
            return userPropertyName;
        }
    }

    /**
     * Names end mostly in "failed"; dfUploadBGFailure ends in "failure" instead.
     * "bp.upload.failed" and "cert.pinning.failed" equal EventNames strings, so the enum used, not
     * the text, separates them.
     */
    public enum NonFatalEventNames {
        getProgramsFailed("get.programs.failed"),
        getBPBaselineChallengesFailed("get.bp.baseline.challenges.failed"),
        getBGReadingsFailed("get.bg.readings.failed"),
        getBGStatsFailed("get.bg.stats.failed"),
        getBPStatsFailed("get.bp.stats.failed"),
        getWeightReadingsFailed("get.weight.readings.failed"),
        getWeightStatsFailed("get.weight.stats.failed"),
        getHealthProfileDataFailed("get.health.profile.data.failed"),
        forgotPasswordFailed("forgot.password.failed"),
        /**
         * Its string is "access.token.null", ending in neither "failed" nor "failure".
         */
        accessTokenNullEvent("access.token.null"),
        bpUploadFailed("bp.upload.failed"),
        getDevicesFailed("get.devices.failed"),
        certPinningFailed("cert.pinning.failed"),
        loginForbiddenFailed("login.forbidden.failed"),
        eventLoggingFailed("event.logging.failed"),
        dfUploadBGFailure("df.upload.bg.failure");
        /**
         * Private and written only by the constructor.
         */
        private String nonFatalEventName;

        NonFatalEventNames(String nonFatalEventName) {
            this.nonFatalEventName = nonFatalEventName;
        }

        /**
         * Returns the non-fatal event string, never null.
         */
        public String getNonFatalEventName() {
            return nonFatalEventName;
        }
    }
}
