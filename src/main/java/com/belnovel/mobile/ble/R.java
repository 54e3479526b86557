package com.belnovel.mobile.ble;

public final class R {
    private R() {
    }

    public static final class bool {
        private bool() {
        }

        public static final int enable_system_alarm_service_default = 2131034117;

        public static final int enable_system_foreground_service_default = 2131034118;

        public static final int enable_system_job_service_default = 2131034119;

        public static final int workmanager_test_configuration = 2131034125;
    }

    public static final class string {
        private string() {
        }

        public static final int APIErrorCodeInvalidRecordType = 2132017152;
        public static final int APIErrorCodeInvalidRecords = 2132017153;
        public static final int APIErrorCodeMismatchedRecordTypes = 2132017154;
        public static final int APIErrorCodeMissingRecord = 2132017155;
        public static final int APIErrorCodeMissingRecordID = 2132017156;
        public static final int AuthorizationNewUserUrl = 2132017158;
        public static final int BluetoothTurnedOff = 2132017159;
        public static final int CommunicationFailure = 2132017160;
        public static final int ConnectionFailure = 2132017161;
        public static final int ConnectionTimeout = 2132017162;
        public static final int Duplicate = 2132017166;
        public static final int InvalidPermissions = 2132017171;
        public static final int NoReading = 2132017179;
        public static final int NoUser = 2132017181;
        public static final int PairingFailure = 2132017184;
        public static final int ReadingTimeout = 2132017185;
        public static final int BelnovelErrorInvalidPin = 2132017188;
        public static final int BelnovelErrorNone = 2132017189;
        public static final int BelnovelErrorUnknown = 2132017190;
        public static final int androidx_startup = 2132017347;
        public static final int app_name = 2132017349;
        public static final int error_code_cancelled = 2132017883;
        public static final int invalid_license = 2132018382;
        public static final int location_off = 2132018442;
    }
}
