/*
 * Retrofit resolves the relative path tv_channels.json against the client's base URL, and the call
 * suspends until the response arrives.
 */
package unnamed

import com.sollevel.network.model.ApiResponse
import com.sollevel.network.model.NetworkListData
import com.sollevel.network.model.TvChannelNetworkModel
import retrofit2.http.GET

/**
 * The TV channels document, under NativeLib's channels URL.
 */
interface TvChannelsApi {

    @GET("tv_channels.json")
    suspend fun getChannels(): ApiResponse<NetworkListData<TvChannelNetworkModel>>
}
