/*
 * The nativelib library behind com.sollevel.library_native.NativeLib: each function returns one
 * of the API's URLs. The base address is read from the system property "tvradio.api.url", else
 * from the environment variable TVRADIO_API_URL (it must end in "/"); each URL is that base and
 * its own path.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define BASE_PROPERTY "tvradio.api.url"
#define BASE_VARIABLE "TVRADIO_API_URL"

static jstring url_for(JNIEnv *env, const char *path) {
    char url[2048];
    const char *base = NULL;
    jstring property = NULL;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    property = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property,
            (*env)->NewStringUTF(env, BASE_PROPERTY));
    if (property != NULL) {
        base = (*env)->GetStringUTFChars(env, property, NULL);
    } else {
        base = getenv(BASE_VARIABLE);
    }
    if (base == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"),
                "Neither " BASE_PROPERTY " nor " BASE_VARIABLE " is set");
        return NULL;
    }
    snprintf(url, sizeof(url), "%s%s", base, path);
    if (property != NULL) {
        (*env)->ReleaseStringUTFChars(env, property, base);
    }
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL
Java_com_sollevel_library_1native_NativeLib_getRadiosUrl(JNIEnv *env, jobject self) {
    return url_for(env, "radios/");
}

JNIEXPORT jstring JNICALL
Java_com_sollevel_library_1native_NativeLib_getChannelsUrl(JNIEnv *env, jobject self) {
    return url_for(env, "tv/");
}

JNIEXPORT jstring JNICALL
Java_com_sollevel_library_1native_NativeLib_getEpgUrl(JNIEnv *env, jobject self) {
    return url_for(env, "epg/");
}

JNIEXPORT jstring JNICALL
Java_com_sollevel_library_1native_NativeLib_getTvChannelIconsBaseUrl(JNIEnv *env, jobject self) {
    return url_for(env, "tv/icons/");
}

JNIEXPORT jstring JNICALL
Java_com_sollevel_library_1native_NativeLib_getRadioIconsBaseUrl(JNIEnv *env, jobject self) {
    return url_for(env, "radios/icons/");
}

JNIEXPORT jstring JNICALL
Java_com_sollevel_library_1native_NativeLib_getEpgChannelIconsBaseUrl(JNIEnv *env, jobject self) {
    return url_for(env, "epg/icons/");
}
