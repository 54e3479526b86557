/*
 * Stand-in for the app's missing native key bridges: liblv-c-lib.so
 * (com.velvevia.lvmobility.utils.CBridging) and libccm-c-lib.so
 * (com.velvevia.ccm.utils.CBridging). The same source builds both libraries, and also the
 * meter-photo reader's libandroid-jni.so (ANDROID_JNI, at the end of this file).
 *
 * It decodes nothing and holds no key. Each native method returns the value that a plain
 * key=value settings file gives for this machine, looked up as "<method>.<argument>" for methods
 * taking an argument (falling back to "<method>"), and "<method>" for methods without one.
 * No entry gives an empty string.
 *
 * The settings file is found through, in order: the system property "stubs.keys", the
 * environment variable STUBS_KEYS, then the relative path "stubs/native/keys.properties".
 *
 * cLibGetCertPinning returns one CertPinningInfo(host, pin) per entry
 * "cLibGetCertPinning.<n>=<host> <pin>", n counting up from 0; none gives an empty array,
 * which leaves OkHttp without pins.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_SETTINGS "stubs/native/keys.properties"
#define MAX_LINE 4096

/* Path of the settings file; the caller frees it. */
static char *settings_path(JNIEnv *env) {
    char *path = NULL;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system != NULL) {
        jmethodID getProperty = (*env)->GetStaticMethodID(
            env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
        if (getProperty != NULL) {
            jstring name = (*env)->NewStringUTF(env, "stubs.keys");
            jstring value = (jstring)(*env)->CallStaticObjectMethod(env, system, getProperty, name);
            if (value != NULL) {
                const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
                if (chars != NULL) {
                    if (chars[0] != '\0') path = strdup(chars);
                    (*env)->ReleaseStringUTFChars(env, value, chars);
                }
                (*env)->DeleteLocalRef(env, value);
            }
            (*env)->DeleteLocalRef(env, name);
        }
        (*env)->DeleteLocalRef(env, system);
    }
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    if (path == NULL) {
        const char *fromEnv = getenv("STUBS_KEYS");
        path = strdup(fromEnv != NULL && fromEnv[0] != '\0' ? fromEnv : DEFAULT_SETTINGS);
    }
    return path;
}

static char *trim(char *s) {
    char *end;
    while (*s == ' ' || *s == '\t') s++;
    end = s + strlen(s);
    while (end > s && (end[-1] == ' ' || end[-1] == '\t' || end[-1] == '\r' || end[-1] == '\n')) end--;
    *end = '\0';
    return s;
}

/* The value for key in the settings file, or NULL; the caller frees it. Read anew on each call. */
static char *lookup(JNIEnv *env, const char *key) {
    char line[MAX_LINE];
    char *found = NULL;
    char *path = settings_path(env);
    FILE *file = fopen(path, "r");
    free(path);
    if (file == NULL) return NULL;
    while (found == NULL && fgets(line, sizeof line, file) != NULL) {
        char *entry = trim(line);
        char *eq;
        if (entry[0] == '#' || entry[0] == '!' || entry[0] == '\0') continue;
        eq = strchr(entry, '=');
        if (eq == NULL) continue;
        *eq = '\0';
        if (strcmp(trim(entry), key) == 0) found = strdup(trim(eq + 1));
    }
    fclose(file);
    return found;
}

/* "<method>.<argument>" if the argument is given and has an entry, else "<method>". */
static jstring setting(JNIEnv *env, const char *method, jstring argument) {
    char *value = NULL;
    jstring result;
    if (argument != NULL) {
        const char *arg = (*env)->GetStringUTFChars(env, argument, NULL);
        if (arg != NULL) {
            size_t size = strlen(method) + strlen(arg) + 2;
            char *key = malloc(size);
            snprintf(key, size, "%s.%s", method, arg);
            value = lookup(env, key);
            free(key);
            (*env)->ReleaseStringUTFChars(env, argument, arg);
        }
    }
    if (value == NULL) value = lookup(env, method);
    result = (*env)->NewStringUTF(env, value != NULL ? value : "");
    free(value);
    return result;
}

#define KEY_NOARG(cls, name) \
    JNIEXPORT jstring JNICALL Java_##cls##_##name(JNIEnv *env, jobject self) { \
        (void)self; return setting(env, #name, NULL); }
#define KEY_ARG(cls, name) \
    JNIEXPORT jstring JNICALL Java_##cls##_##name(JNIEnv *env, jobject self, jstring arg) { \
        (void)self; return setting(env, #name, arg); }

#ifdef LV_C_LIB
/* com.velvevia.lvmobility.utils.CBridging: instance natives (jobject is the INSTANCE). */
#define LV_NOARG(name) KEY_NOARG(com_velvevia_lvmobility_utils_CBridging, name)
#define LV_ARG(name) KEY_ARG(com_velvevia_lvmobility_utils_CBridging, name)
LV_ARG(cLibGetDexcomClientKey)
LV_NOARG(cLibGetFitbitClientId)
LV_NOARG(cLibGetFitbitClientSecret)
LV_ARG(cLibGetApptentiveKey)
LV_ARG(cLibGetApptentiveSignature)
LV_ARG(cLibGetSendBirdAPIKey)
LV_ARG(cLibGetBugfenderAPIKey)
LV_ARG(cLibGetMixPanelToken)
#endif

#ifdef CCM_C_LIB
/* com.velvevia.ccm.utils.CBridging: static natives (the second parameter is the jclass). */
#define CCM_NOARG(name) KEY_NOARG(com_velvevia_ccm_utils_CBridging, name)
#define CCM_ARG(name) KEY_ARG(com_velvevia_ccm_utils_CBridging, name)
CCM_NOARG(cLibGetAPIKey)
CCM_NOARG(cLibGetEncryptionKey)
CCM_NOARG(cLibGetPrevEncryptionKey)
CCM_NOARG(cLibGetClientSecret)
CCM_ARG(cLibGetVitalSnapOrgId)
CCM_ARG(cLibGetTdocSDKAPIKey)
CCM_ARG(cLibGetOneAppLogLevel)

/* CertPinningInfo[] from entries "cLibGetCertPinning.0", ".1", ... each "<host> <pin>". */
JNIEXPORT jobjectArray JNICALL Java_com_velvevia_ccm_utils_CBridging_cLibGetCertPinning(
        JNIEnv *env, jclass self) {
    char key[64];
    char *values[256];
    jsize count = 0, i;
    jobjectArray result;
    jmethodID init;
    jclass info = (*env)->FindClass(env, "com/velvevia/ccm/security/model/CertPinningInfo");
    (void)self;
    if (info == NULL) return NULL; /* NoClassDefFoundError pending */
    init = (*env)->GetMethodID(env, info, "<init>", "(Ljava/lang/String;Ljava/lang/String;)V");
    if (init == NULL) return NULL;
    while (count < 256) {
        snprintf(key, sizeof key, "cLibGetCertPinning.%d", (int)count);
        values[count] = lookup(env, key);
        if (values[count] == NULL) break;
        count++;
    }
    result = (*env)->NewObjectArray(env, count, info, NULL);
    for (i = 0; i < count; i++) {
        char *host = values[i];
        char *pin = host + strcspn(host, " \t");
        jobject element;
        jstring jhost, jpin;
        if (*pin != '\0') *pin++ = '\0';
        pin = trim(pin);
        if (result != NULL && !(*env)->ExceptionCheck(env)) {
            jhost = (*env)->NewStringUTF(env, host);
            jpin = (*env)->NewStringUTF(env, pin);
            element = (*env)->NewObject(env, info, init, jhost, jpin);
            (*env)->SetObjectArrayElement(env, result, i, element);
            (*env)->DeleteLocalRef(env, element);
            (*env)->DeleteLocalRef(env, jhost);
            (*env)->DeleteLocalRef(env, jpin);
        }
        free(values[i]);
    }
    return result;
}
#endif

#ifdef ANDROID_JNI
/*
 * libandroid-jni.so (com.belnovel.mobile.ocr.Module7Interface), the meter-photo reader: a plain
 * stand-in that reads nothing from the camera's frames. Its parameters put an empty viewfinder in
 * the middle of the preview, and no frame ever gives a result, so the photo screen waits until the
 * member goes back (and enters the reading by hand).
 */
static jobject new_params(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "com/belnovel/mobile/ocr/OCRPeripheralParams");
    if (cls == NULL) return NULL;
    jobject params = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    if (params == NULL) return NULL;
    (*env)->SetIntField(env, params, (*env)->GetFieldID(env, cls, "inputImageWidth", "I"), 640);
    (*env)->SetIntField(env, params, (*env)->GetFieldID(env, cls, "inputImageHeight", "I"), 480);
    (*env)->SetDoubleField(env, params, (*env)->GetFieldID(env, cls, "widthOfViewfinderVsInputImage", "D"), 0.5);
    (*env)->SetDoubleField(env, params, (*env)->GetFieldID(env, cls, "widthOfViewfinderVsScreen", "D"), 0.8);
    (*env)->SetDoubleField(env, params, (*env)->GetFieldID(env, cls, "viewfinderAspectRatio", "D"), 2.0);
    (*env)->SetDoubleField(env, params, (*env)->GetFieldID(env, cls, "viewfinderTopEdgeAsPercentOfWindow", "D"), 0.25);
    return params;
}

#define M7(name) Java_com_belnovel_mobile_ocr_Module7Interface_##name

JNIEXPORT jobject JNICALL M7(doOCR)(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jboolean JNICALL M7(shouldContinueVitalSnapResultJNI)(JNIEnv *env, jclass cls, jobject result) { return JNI_TRUE; }
JNIEXPORT jint JNICALL M7(getMaxResultLines)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jobject JNICALL M7(setParametersWithUnits)(JNIEnv *env, jclass cls, jint id, jintArray units) { return new_params(env); }
JNIEXPORT jobject JNICALL M7(setDefaultParameters)(JNIEnv *env, jclass cls, jint id) { return new_params(env); }
JNIEXPORT jboolean JNICALL M7(getDecoratedImage)(JNIEnv *env, jclass cls, jobject bitmap) { return JNI_FALSE; }
JNIEXPORT jobject JNICALL M7(getSteganographyBytes)(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT void JNICALL M7(disableConvergenceTimeout)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL M7(enableConvergenceTimeout)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL M7(loadBitmapArrays)(JNIEnv *env, jclass cls, jobject bitmap) {}
JNIEXPORT void JNICALL M7(setNativeModuleDebugModeOn)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL M7(setNativeModuleDebugModeOff)(JNIEnv *env, jclass cls) {}
#endif
