/*
 * Stand-in for the pieces of bundled libraries that the merged parser base (ParserBase) names: the
 * metadata-style parse request and result, Joda-style time and period fields, parser factories,
 * members, inputs and options, Kotlin type nodes, and the nodes built on the base. A node supports
 * none of the base's members (each throws UnsupportedOperationException); a wrapper keeps the input
 * it wraps and the input's state when wrapped. Also the supplier and fallback-provider interfaces
 * of the merged StringUtils.
 */
package unnamed

import android.content.Intent
import android.graphics.Path
import android.graphics.Typeface
import android.view.View
import java.io.PrintWriter
import java.nio.ByteBuffer

interface FormatParser {
    fun parse(ec: ParseRequest): ParseResult?
}

/** A parse request over a buffer; empty when the buffer has nothing left to read. */
class ParseRequest(@JvmField var buffer: ByteBuffer?) {
    fun isEmpty() = buffer?.hasRemaining() != true
}

class ParseResult
abstract class PeriodField
abstract class TimeField
interface ParserFactory
interface ParseFilter
interface ParseSettings
interface ParseOption
interface TypeNode
interface LengthSpec
interface Transform
interface SelectionItem

interface ParserMember {
    fun addAll(collection: Collection<*>)
}

class FactoryRegistry {
    class Entry
}

interface ParserInput

class ParserInputImpl(private val state: Any?) : ParserInput {
    fun currentState() = state
}

/** A one-argument function. */
interface SingleArgFunction {
    fun invoke(obj: Any?): Any?
}

/** The no-value result. */
object UnitValue

interface InstanceSupplier

interface FallbackProvider {
    fun initFallback(): Any
}

abstract class Node : ParserBase() {
    abstract fun withTransform(transform: Transform): ParserBase
    abstract fun transform(): Transform?
    abstract fun self(): ParserBase

    private fun no(): Nothing = throw UnsupportedOperationException()

    override fun alphaPeriodField(): PeriodField = no()
    override fun betaPeriodField(): PeriodField = no()
    override fun gammaPeriodField(): PeriodField = no()
    override fun deltaPeriodField(): PeriodField = no()
    override fun epsilonPeriodField(): PeriodField = no()
    override fun zetaPeriodField(): PeriodField = no()
    override fun etaPeriodField(): PeriodField = no()
    override fun thetaPeriodField(): PeriodField = no()
    override fun iotaPeriodField(): PeriodField = no()
    override fun kappaPeriodField(): PeriodField = no()
    override fun lambdaPeriodField(): PeriodField = no()
    override fun muPeriodField(): PeriodField = no()
    override fun alphaTimeField(): TimeField = no()
    override fun betaTimeField(): TimeField = no()
    override fun gammaTimeField(): TimeField = no()
    override fun deltaTimeField(): TimeField = no()
    override fun epsilonTimeField(): TimeField = no()
    override fun zetaTimeField(): TimeField = no()
    override fun etaTimeField(): TimeField = no()
    override fun thetaTimeField(): TimeField = no()
    override fun iotaTimeField(): TimeField = no()
    override fun kappaTimeField(): TimeField = no()
    override fun lambdaTimeField(): TimeField = no()
    override fun muTimeField(): TimeField = no()
    override fun nuTimeField(): TimeField = no()
    override fun xiTimeField(): TimeField = no()
    override fun omicronTimeField(): TimeField = no()
    override fun piTimeField(): TimeField = no()
    override fun rhoTimeField(): TimeField = no()
    override fun sigmaTimeField(): TimeField = no()
    override fun tauTimeField(): TimeField = no()
    override fun upsilonTimeField(): TimeField = no()
    override fun phiTimeField(): TimeField = no()
    override fun chiTimeField(): TimeField = no()
    override fun psiTimeField(): TimeField = no()
    override fun withFactory(factory: ParserFactory): ParserBase = no()
    override fun readBytes(`is`: ByteArray, offset: Int, len: Int): Unit = no()
    override fun decodeBuffer(ec: ParseRequest, buf: ByteBuffer): ParseResult? = no()
    @Deprecated("Deprecated")
    override fun printState(s: String?, writer: PrintWriter): Unit = no()
    override fun clearCurrentToken(): Unit = no()
    override fun computeMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, millis: Int): Long = no()
    override fun getPath(startX: Float, startY: Float, endX: Float, endY: Float): Path? = no()
    override fun getWidth(arg: Any): Float = no()
    override fun currentFactory(): ParserFactory = no()
    override fun resolveConflict(first: ParserMember, second: ParserMember): Unit = no()
    override fun currentValue(): Any? = no()
    override fun newInstance(type: Class<*>): Any? = no()
    override fun setFilter(parseFilter: ParseFilter?): Unit = no()
    override fun setCurrentValue(v: Any?): Unit = no()
    override fun addMember(member: ParserMember): Unit = no()
    override fun overrideCurrentName(name: String): Unit = no()
    override fun hasCapability(capability: ParseOption): Boolean = no()
    override fun findView(id: Int): View? = no()
    override fun hasToken(): Boolean = no()
    override fun setFlags(flags: Int): Unit = no()
    override fun setTypeface(typeface: Typeface?, isBold: Boolean): Unit = no()
    override fun isClosed(): Boolean = no()
    override fun applySettings(settings: ParseSettings?): Unit = no()
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = no()
    override fun getKotlinType(type: TypeNode): TypeNode = no()
    override fun getLastKotlinType(type: TypeNode): TypeNode = no()
    override fun filterByName(items: List<*>, name: String?): List<*> = no()
    override fun resolveLength(spec: LengthSpec): Long = no()
    override fun setWidth(target: Any, value: Float): Unit = no()
    override fun skipChildren(): ParserBase = no()
    override fun select(item: SelectionItem, selected: SelectionItem): Unit = no()
}

class ParserWrapper(@JvmField val input: ParserInput, @JvmField val state: Any?) : Node() {
    override fun withTransform(transform: Transform): ParserBase = this
    override fun transform(): Transform? = null
    override fun self(): ParserBase = this
}
