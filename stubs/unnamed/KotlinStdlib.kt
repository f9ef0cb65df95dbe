/*
 * Stand-in for Kotlin standard-library internals the Kotlin library files use: the array
 * iterator.
 */
package unnamed

/** An iterator over an array's elements. */
class jc(private val array: Array<Any>) : Iterator<Any> {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): Any {
        if (index >= array.size) throw NoSuchElementException()
        return array[index++]
    }
}
