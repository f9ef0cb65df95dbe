/*
 * Registers the HTTP stack in Koin as lazily created singletons. ClientFactory makes three named
 * Retrofit clients from base URLs that NativeLib returns. The radio and EPG APIs are created from
 * their own clients, while the TV channel API comes from TvChannelsApiFactory instead.
 */
package unnamed

import com.sollevel.library_native.NativeLib
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The API clients: OkHttp, Moshi (the models' generated adapters) and one Retrofit per base URL
 * NativeLib gives.
 */
val networkModule = module {
    single { OkHttpClient.Builder().build() }
    single { Moshi.Builder().build() }
    single(named("retrofit-radios")) { ClientFactory(NativeLib().getRadiosUrl()).invoke(this, it) as Retrofit }
    single(named("retrofit-tv-channels")) { ClientFactory(NativeLib().getChannelsUrl()).invoke(this, it) as Retrofit }
    single(named("retrofit-epg")) { ClientFactory(NativeLib().getEpgUrl()).invoke(this, it) as Retrofit }
    single { get<Retrofit>(named("retrofit-radios")).create(RadioStationApi::class.java) }
    single { TvChannelsApiFactory.INSTANCE.invoke(this, it) as TvChannelsApi }
    single { get<Retrofit>(named("retrofit-epg")).create(EpgApi::class.java) }
}
