package com.sollevel.library_native

class NativeLib {

    /**
     * Native methods implemented by the 'nativelib' native library,
     * which is packaged with this application.
     */
    external fun getRadiosUrl(): String
    external fun getChannelsUrl(): String
    external fun getEpgUrl(): String
    external fun getTvChannelIconsBaseUrl(): String
    external fun getRadioIconsBaseUrl(): String
    external fun getEpgChannelIconsBaseUrl(): String

    companion object {

        /**
         * Runs in the class's static initializer, so the library is loaded before any external
         * method runs.
         */
        init {
            System.loadLibrary("nativelib")
        }
    }
}
