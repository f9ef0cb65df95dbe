/*
 * Names the stream player's button actions and turns each one into an analytics event, with the
 * screen name as a prefix.
 */
package unnamed

const val SCREEN_NAME_STREAM_PLAYER = "stream_player"

/** Player button actions logged as app actions, named after their screen. */
enum class EventAction(val action: String) {
    ACTION_STREAM_PLAYER_EQUALIZER("equalizer"),
    ACTION_STREAM_PLAYER_FULLSCREEN("fullscreen"),
    ACTION_STREAM_PLAYER_CLOSE("close"),
    /**
     * With SCREEN_NAME_STREAM_PLAYER, MUTE gives event app_actions, key action_type and value
     * stream_player_mute.
     */
    ACTION_STREAM_PLAYER_MUTE("mute");

    /** For example "stream_player_close", as the player's share logs "stream_player_share". */
    fun toEventParams(screenName: String) = EventParams("app_actions", "action_type", "${screenName}_$action")
}
