/*
 * native-lib: the app's settings getters (TonicApplication's `native` methods and
 * TonicPreferences' `external` ones). Each returns a setting of this machine: the JVM system
 * property named below if set, else the environment variable, else a neutral local default.
 * No value is kept here; README "native-lib settings" lists the names.
 */
#include <jni.h>
#include <stdlib.h>

/* System.getProperty(prop), or NULL when the property is unset */
static jstring property(JNIEnv *env, const char *prop) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, prop));
}

static jstring setting(JNIEnv *env, const char *prop, const char *var, const char *fallback) {
    jstring value = property(env, prop);
    if (value != NULL) return value;
    const char *fromEnv = getenv(var);
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : fallback);
}

#define HOST setting(env, "lannozo.api.host", "LANNOZO_API_HOST", "localhost")
#define PORT setting(env, "lannozo.api.port", "LANNOZO_API_PORT", "8443")
#define TWT setting(env, "lannozo.api.twt", "LANNOZO_API_TWT", "TWT local")
#define MIXPANEL setting(env, "lannozo.mixpanel.token", "LANNOZO_MIXPANEL_TOKEN", "local")
#define NEWRELIC setting(env, "lannozo.newrelic.token", "LANNOZO_NEWRELIC_TOKEN", "local")
#define SENDBIRD setting(env, "lannozo.sendbird.appid", "LANNOZO_SENDBIRD_APP_ID", "local")
#define ABOUT setting(env, "lannozo.about.url", "LANNOZO_ABOUT_URL", "https://localhost:8443/about")
#define JOBS setting(env, "lannozo.jobs.url", "LANNOZO_JOBS_URL", "https://localhost:8443/jobs")

/* static methods of com.lannozo.main.TonicApplication: every build mode reads the same setting */
#define APP(name, value) \
    JNIEXPORT jstring JNICALL Java_com_lannozo_main_TonicApplication_##name(JNIEnv *env, jclass cls) { \
        return value; }
APP(prodHostFromJNI, HOST)
APP(stagingHostFromJNI, HOST)
APP(devHostFromJNI, HOST)
APP(betaHostFromJNI, HOST)
APP(prodPortFromJNI, PORT)
APP(stagingPortFromJNI, PORT)
APP(devPortFromJNI, PORT)
APP(betaPortFromJNI, PORT)
APP(twtProdFromJNI, TWT)
APP(twtStagingFromJNI, TWT)
APP(twtBetaFromJNI, TWT)
APP(mixPanelTokenProdFromJNI, MIXPANEL)
APP(mixPanelTokenStagingFromJNI, MIXPANEL)
APP(mixPanelTokenBetaFromJNI, MIXPANEL)
APP(newRelicTokenProdFromJNI, NEWRELIC)
APP(newRelicTokenStagingFromJNI, NEWRELIC)
APP(newRelicTokenBetaFromJNI, NEWRELIC)
APP(sendbirdProdAppId, SENDBIRD)
APP(sendbirdStagingAppId, SENDBIRD)
APP(sendbirdBetaAppId, SENDBIRD)
APP(prodAboutUrlKeyFromJNI, ABOUT)
APP(betaAboutUrlKeyFromJNI, ABOUT)

/* instance methods of the Kotlin object com.lannozo.manager.TonicPreferences */
#define PREFS(name, value) \
    JNIEXPORT jstring JNICALL Java_com_lannozo_manager_TonicPreferences_##name(JNIEnv *env, jobject self) { \
        return value; }
PREFS(jobsNavigatorUrlStaging, JOBS)
PREFS(jobsNavigatorUrlProd, JOBS)
PREFS(jobsNavigatorUrlBeta, JOBS)
