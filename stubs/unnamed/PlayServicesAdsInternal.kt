/*
 * Stand-in for the Google Mobile Ads SDK's ad-size types under their short names, which are not
 * served here (kept in Kotlin so that the Kotlin library files see them too).
 */
package unnamed

import android.content.Context

/**
 * An ad size: width (E), height (B), whether it fits the container (N) and whether it is the
 * fluid size (I); made from several sizes, the first gives the width and height.
 */
class AdSizeParcel() {
    @JvmField var N = false
    @JvmField var I = false
    @JvmField var E = 0
    @JvmField var B = 0

    constructor(context: Context, options: InternalAdSize) : this() {
        E = options.a
        B = options.b
    }

    constructor(context: Context, sizes: Array<InternalAdSize>) : this(context, sizes[0]) {
        I = sizes[0] === InternalAdSize.p
    }
}

/** Ad size options: a width and height, and the inline (e, f) or interscroller (g, h) heights. */
class InternalAdSize(@JvmField val a: Int, @JvmField val b: Int) {
    @JvmField var e = false
    @JvmField var f = 0
    @JvmField var g = false
    @JvmField var h = 0

    companion object {
        /** The fluid size. */
        @JvmField val p = InternalAdSize(-3, -4)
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
