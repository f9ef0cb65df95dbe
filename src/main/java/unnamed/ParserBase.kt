/*
 * Declares the base contract for a parser with many abstract hooks, which cover time and period
 * fields, members, tokens, views, reflection and settings. Only parse, addAllMembers and the
 * companion helpers have code. parse validates the request's buffer and delegates to decodeBuffer,
 * so subclasses supply all the decoding. The companion holds a settable default factory entry, an
 * instantiability check and a wrapping factory.
 */
package unnamed

import android.content.Intent
import android.graphics.Path
import android.graphics.Typeface
import android.view.View
import java.io.IOException
import java.io.PrintWriter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.nio.ByteBuffer

abstract class ParserBase : FormatParser {

    override fun parse(ec: ParseRequest): ParseResult? {
        // The non-null assertion means a request without a buffer fails with a
        // NullPointerException before any check.
        val byteBuffer = ec.buffer!!
        // The buffer must start at position 0 and be backed by an array with offset 0, so buffer
        // index i equals array index i; any other buffer throws IllegalArgumentException.
        require(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        // An empty request yields null without decoding, so decodeBuffer only receives non-empty
        // requests.
        return if (ec.isEmpty()) null else decodeBuffer(ec, byteBuffer)
    }

    /**
     * Subclasses supply one TimeField or PeriodField for each of these accessors; the code shown
     * here never calls them.
     */
    abstract fun alphaPeriodField(): PeriodField

    abstract fun withFactory(factory: ParserFactory): ParserBase

    @Throws(IOException::class)
    abstract fun readBytes(`is`: ByteArray, offset: Int, len: Int)

    abstract fun alphaTimeField(): TimeField

    /**
     * Called only from parse after its checks, so implementations may index the backing array from
     * zero.
     */
    abstract fun decodeBuffer(ec: ParseRequest, buf: ByteBuffer): ParseResult?

    abstract fun betaTimeField(): TimeField

    @Deprecated("Deprecated")
    abstract fun printState(s: String?, writer: PrintWriter)

    abstract fun gammaTimeField(): TimeField

    abstract fun deltaTimeField(): TimeField

    abstract fun betaPeriodField(): PeriodField

    abstract fun gammaPeriodField(): PeriodField

    abstract fun clearCurrentToken()

    abstract fun computeMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, millis: Int): Long

    abstract fun getPath(startX: Float, startY: Float, endX: Float, endY: Float): Path?

    abstract fun getWidth(arg: Any): Float

    abstract fun currentFactory(): ParserFactory

    abstract fun epsilonTimeField(): TimeField

    abstract fun deltaPeriodField(): PeriodField

    abstract fun zetaTimeField(): TimeField

    abstract fun etaTimeField(): TimeField

    abstract fun epsilonPeriodField(): PeriodField

    abstract fun resolveConflict(first: ParserMember, second: ParserMember)

    abstract fun zetaPeriodField(): PeriodField

    abstract fun thetaTimeField(): TimeField

    abstract fun iotaTimeField(): TimeField

    abstract fun kappaTimeField(): TimeField

    abstract fun lambdaTimeField(): TimeField

    abstract fun etaPeriodField(): PeriodField

    abstract fun muTimeField(): TimeField

    abstract fun thetaPeriodField(): PeriodField

    abstract fun currentValue(): Any?

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun newInstance(type: Class<*>): Any?

    abstract fun setFilter(parseFilter: ParseFilter?)

    abstract fun setCurrentValue(v: Any?)

    abstract fun addMember(member: ParserMember)

    abstract fun overrideCurrentName(name: String)

    abstract fun hasCapability(capability: ParseOption): Boolean

    abstract fun findView(id: Int): View?

    abstract fun hasToken(): Boolean

    abstract fun setFlags(flags: Int)

    abstract fun setTypeface(typeface: Typeface?, isBold: Boolean)

    abstract fun isClosed(): Boolean

    abstract fun applySettings(settings: ParseSettings?)

    abstract fun iotaPeriodField(): PeriodField

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    abstract fun getKotlinType(type: TypeNode): TypeNode

    abstract fun nuTimeField(): TimeField

    abstract fun getLastKotlinType(type: TypeNode): TypeNode

    abstract fun xiTimeField(): TimeField

    abstract fun omicronTimeField(): TimeField

    abstract fun kappaPeriodField(): PeriodField

    abstract fun filterByName(items: List<*>, name: String?): List<*>

    abstract fun resolveLength(spec: LengthSpec): Long

    abstract fun piTimeField(): TimeField

    /**
     * The default just delegates to the member's addAll; subclasses may override it.
     */
    open fun addAllMembers(member: ParserMember, collection: Collection<*>) {
        member.addAll(collection)
    }

    abstract fun rhoTimeField(): TimeField

    abstract fun setWidth(target: Any, value: Float)

    abstract fun sigmaTimeField(): TimeField

    abstract fun tauTimeField(): TimeField

    abstract fun lambdaPeriodField(): PeriodField

    abstract fun upsilonTimeField(): TimeField

    abstract fun phiTimeField(): TimeField

    abstract fun chiTimeField(): TimeField

    abstract fun muPeriodField(): PeriodField

    abstract fun psiTimeField(): TimeField

    abstract fun skipChildren(): ParserBase

    abstract fun select(item: SelectionItem, selected: SelectionItem)

    companion object {
        // Mutable static slot that starts null until code assigns an entry.
        @JvmField
        var DEFAULT_FACTORY: FactoryRegistry.Entry? = null

        @JvmStatic
        fun checkInstantiable(c: Class<*>) {
            val cModifiers: Int = c.modifiers
            if (Modifier.isInterface(cModifiers)) {
                throw UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.name)
            }
            if (Modifier.isAbstract(cModifiers)) {
                throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.name)
            }
        }

        @JvmStatic
        fun wrap(n: ParserInput): ParserBase {
            // The cast throws ClassCastException for any ParserInput that is not a
            // ParserInputImpl; the wrapper receives the input and its current state.
            return ParserWrapper(n, (n as ParserInputImpl).currentState())
        }
    }
}
