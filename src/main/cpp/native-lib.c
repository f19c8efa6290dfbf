/* The app's own native library: the settings that MainActivity reads.
 * Every address getter returns the one address setting, the Java system property
 * "quizcraft.server" (default http://127.0.0.1:8089/): the game server of this machine.
 * Every other getter returns its own name. */
#include <jni.h>

static jstring server(JNIEnv *env) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "quizcraft.server"),
            (*env)->NewStringUTF(env, "http://127.0.0.1:8089/"));
}

#define ADDRESS(name) JNIEXPORT jstring JNICALL \
    Java_elsavia_brain_game_com_quizcraft_activity_MainActivity_##name(JNIEnv *env, jobject self) { return server(env); }
#define NAMED(name) JNIEXPORT jstring JNICALL \
    Java_elsavia_brain_game_com_quizcraft_activity_MainActivity_##name(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, #name); }

ADDRESS(getPhpApiUrl) ADDRESS(getBaseUrl) ADDRESS(getBaseUrlGET) ADDRESS(getBaseUrlPOST) ADDRESS(getTaskUrl)
ADDRESS(getPurchaseUrl) ADDRESS(getP) ADDRESS(getUrlRaw) ADDRESS(getUrlDB)

NAMED(getBase64EncodedPublicKeybazaar) NAMED(getBase64EncodedPublicKeymyket) NAMED(getBase64EncodedPublicKeycharkhone)
NAMED(getBase64EncodedPublicIranApps) NAMED(getSCRT)
NAMED(getTapZonId) NAMED(getTapZonIdForContinueTamrin) NAMED(getTapZonIdForTicketPrize) NAMED(getTapZonIdForGTicketPrize)
NAMED(getTapAppKey) NAMED(getTapZonIdForExtraTamrin)
NAMED(urlBirthsByToken) NAMED(urlupdateRewardByToken) NAMED(urlgetClientByToken) NAMED(urlpostBirth) NAMED(urldeletBirthById)
NAMED(urlgetTime) NAMED(urlVersion) NAMED(urlNewToken) NAMED(urlgetQuestion)
NAMED(getMsg1) NAMED(getMsg2) NAMED(getMsg3) NAMED(getMsg4) NAMED(getMsg5) NAMED(getMsg6) NAMED(getMsg7)
NAMED(getMsg8) NAMED(getMsg9) NAMED(getMsg10) NAMED(getMsg11) NAMED(getMsg12) NAMED(getMsg13) NAMED(getMsg14)
NAMED(getMsg15) NAMED(getMsg16) NAMED(getMsg17) NAMED(getMsg18) NAMED(getMsg19) NAMED(getMsg20) NAMED(getMsg21)
NAMED(getMsg22) NAMED(getMsg23) NAMED(getMsg24) NAMED(getMsg25) NAMED(getMsg26) NAMED(getMsg27) NAMED(getMsg28)
NAMED(getMsg29) NAMED(getMsg30) NAMED(getMsg31) NAMED(getMsg32) NAMED(getMsg33) NAMED(getMsg34) NAMED(getMsg35)
