/*
 * A Retrofit service with one suspending GET of epg.json, resolved against the client's base URL.
 */
package unnamed

import com.sollevel.network.model.EpgCategoryNetworkModel
import retrofit2.http.GET

/**
 * The EPG document, under NativeLib's EPG URL: a bare array of categories.
 */
interface EpgApi {

    @GET("epg.json")
    suspend fun getAll(): List<EpgCategoryNetworkModel>
}
