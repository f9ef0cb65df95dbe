/*
 * Stand-in for the Google Mobile Ads SDK's ad-size types, which are not served here (kept in
 * Kotlin so that the Kotlin library files see them too).
 */
package unnamed

import android.content.Context

/**
 * An ad size: width, height, whether it fits the container and whether it is the fluid size;
 * made from several sizes, the first gives the width and height.
 */
class AdSizeParcel() {
    @JvmField var fitsContainer = false
    @JvmField var isFluid = false
    @JvmField var width = 0
    @JvmField var height = 0

    /**
     * The context goes unused here, so width and height are copied as given. The SDK's own ad-size
     * parcel uses the context's display metrics to work out pixel sizes.
     */
    constructor(context: Context, options: InternalAdSize) : this() {
        width = options.width
        height = options.height
    }

    constructor(context: Context, sizes: Array<InternalAdSize>) : this(context, sizes[0]) {
        isFluid = sizes[0] === InternalAdSize.FLUID
    }
}

/** Ad size options: a width and height, and the inline or interscroller heights. */
class InternalAdSize(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField var inline = false
    @JvmField var inlineHeight = 0
    @JvmField var interscroller = false
    @JvmField var interscrollerHeight = 0

    companion object {
        /** The fluid size. */
        @JvmField val FLUID = InternalAdSize(-3, -4)
    }
}

/** One ad size of a response: width, height (also a, b) and whether it is fluid (c). */
class ResponseAdSize() {
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = false

    constructor(width: Int, height: Int, fluid: Boolean) : this() {
        this.width = width
        this.height = height
        a = width
        b = height
        c = fluid
    }
}
