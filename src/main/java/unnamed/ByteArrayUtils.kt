/*
 * Static helpers for byte and collection work: bounds checks on offset and count, byte range
 * comparison, collection-to-array copying and formatting a byte as two hex digits. The object also
 * carries shared attribute arrays and numeric lookup tables. Both toArray methods grow the result
 * by about half when the collection yields more elements than its size reported. They trim it when
 * fewer elements arrive.
 */
package unnamed

import com.sollevel.tvradio_gr.R
import java.util.Arrays

class StringUtils : InstanceSupplier, FallbackProvider {

    /**
     * Returns whatever the default ConfigHolder's provider yields.
     */
    override fun initFallback(): Any {
        val flag = FlagRegistry.CURRENT
        return ConfigHolder.DEFAULT.provider().get()
    }

    companion object {
        /**
         * Shared zero-length result that toArray returns for an empty collection.
         */
        @JvmField val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        // Attributes read by the coordinator layout.
        @JvmField val COORDINATOR_LAYOUT_ATTRS = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

        // Attributes read by the coordinator layout's child layout params.
        @JvmField val COORDINATOR_LAYOUT_PARAMS_ATTRS = intArrayOf(
            android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
            R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline
        )

        @JvmField val PRIMARY = StringUtils()
        @JvmField val SECONDARY = StringUtils()
        @JvmField val SHARED_HOLDER = IntHolder()

        @JvmField val CHANNEL_COUNTS = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

        // -1 marks an invalid entry.
        @JvmField val SAMPLE_RATES = intArrayOf(
            -1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1
        )

        @JvmField val BITRATES = intArrayOf(
            64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536,
            1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680
        )

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // offset or byteCount is negative whenever either one is, because the sign bit
            // survives the bitwise or. Example: size=10, offset=4, byteCount=7 fails, since 10-4=6
            // is below 7.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            // Compares byteCount bytes starting at each offset. A count of zero returns true, and
            // a range past either array's end throws ArrayIndexOutOfBoundsException.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        // -1234567890 is the sentinel for "use the whole size".
        @JvmStatic
        fun ByteBlock.resolveDefaultParameter(position: Int): Int {
            if (position == -1234567890) {
                return size()
            }
            return position
        }

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any?>(size)
                    var i = 0
                    while (true) {
                        result[i++] = iterator.next()
                        if (i >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // ushr binds looser than the arithmetic, so this is (i*3+1)/2; at i=4
                            // the array grows to 6. If i*3+1 overflows, the result can fall to i
                            // or below. The size is then capped at 2147483645, or OutOfMemoryError
                            // is thrown when i is already that large.
                            var newSize = i * 3 + 1 ushr 1
                            if (newSize <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements arrived than size reported, so the result is trimmed
                            // to the i slots actually filled.
                            return Arrays.copyOf(result, i)
                        }
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
            if (array == null) {
                throw NullPointerException()
            }
            val size = collection.size
            var i = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // The caller's array is reused when it can hold size elements; otherwise a new
                    // array of the same component type is created by reflection.
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        result[i++] = iterator.next()
                        if (i >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = i * 3 + 1 ushr 1
                            if (newSize <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // When the caller's array has room left, the slot after the last
                                // element is set to null to mark the end.
                                array[i] = null
                                return array
                            }
                            return Arrays.copyOf(result, i)
                        }
                    }
                }
                // Reached when the collection reports elements but its iterator yields none;
                // handled like the empty case.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun toHexString(b: Byte): String {
            val result = CharArray(2)
            val digits = HexDigits.CHARS
            // shr then and 0xf picks the high nibble even for negative bytes: 0x3C gives indices 3
            // and 12, and -1 gives 15 and 15.
            result[0] = digits[b.toInt() shr 4 and 0xf]
            result[1] = digits[b.toInt() and 0xf]
            return String(result)
        }
    }
}
