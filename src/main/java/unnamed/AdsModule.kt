/*
 * Registers the ad, consent and update dependencies with Koin. Remote config, AdSettings and
 * UpdateConfig are single shared instances, while each lookup of AdsManager, ConsentManager or
 * UpdateChecker builds a new one from the context passed in. A new AdsManager therefore starts
 * with a click count of zero and no loaded ad.
 */
package unnamed

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Ads, consent and the update prompt: remote config with the app's defaults, the ad settings, the
 * ads manager, the consent manager and the update checker (the last three take the screen's
 * context as parameter).
 */
val adsModule = module {
    single {
        FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(AdSettings.DEFAULTS)
        }
    }
    single { AdSettings(androidContext(), get()) }
    factory { (context: Context) -> AdsManager(context) }
    factory { (context: Context) -> ConsentManager(context) }
    single { UpdateConfig(get(), UpdateValues(get())) }
    factory { (context: Context) -> UpdateChecker(context, get(), get()) }
}
