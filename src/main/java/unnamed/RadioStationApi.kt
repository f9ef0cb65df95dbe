/*
 * Declares one Retrofit GET endpoint, relative to the client's base URL, that loads the radio
 * station list.
 */
package unnamed

import com.sollevel.network.model.ApiResponse
import com.sollevel.network.model.NetworkListData
import com.sollevel.network.model.RadioNetworkModel
import retrofit2.http.GET

interface RadioStationApi {

    @GET("radio_stations.json")
    suspend fun fetchRadioStations(): ApiResponse<NetworkListData<RadioNetworkModel>>

}
