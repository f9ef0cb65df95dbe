/*
 * Gathers stateless helpers in a companion object: string resource lookup, view visibility and
 * enabled styling, XML pull-parser checks, JSON diffing, ad size conversion and argument checks.
 * The JSON path starts at mergeJson, which recurses into nested objects and passes arrays to
 * putArrayDiff, which uses arrayToString for quoted membership tests. buildAdSizes and toSizeInfo
 * convert in opposite directions between size entries and AdSizeParcel. The four interface
 * overrides on the instance do not use the companion helpers.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Binder
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.chip.ChipGroup
import com.sollevel.tvradio_gr.R
import java.util.concurrent.ConcurrentSkipListMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Implements ValueListener, FlagValueSupplier, TaskHandler and MapFactory; the helpers in the companion need no instance and hold no
 * state.
 */
class AppUtils : ValueListener, FlagValueSupplier, TaskHandler, MapFactory {

    /**
     * Both instances are built when the companion initializes; they are separate objects, so an
     * identity check between them is false.
     */
    companion object {
        val defaultInstance = AppUtils()
        val sharedInstance = AppUtils()

        fun getGoogleAppId(
            context: Context?,
            googleAppId: String?,
        ): String? {
            // A null context fails at once with a NullPointerException carrying this fixed
            // message, before any resource lookup.
            if (context == null) {
                throw NullPointerException("null reference")
            }
            val resources = context.resources
            // The third argument of getIdentifier is the package searched. When googleAppId is
            // null or empty, ResourcePackage.a(context) supplies it. A result of 0 means no such string
            // resource.
            val resourceId =
                resources.getIdentifier(
                    "google_app_id",
                    "string",
                    if (TextUtils.isEmpty(googleAppId)) {
                        ResourcePackage.a(context)
                    } else {
                        googleAppId
                    },
                )
            if (resourceId != 0) {
                var possibleId: String? = null
                // An id can be found yet fail to resolve; the catch turns that into the same null
                // result as a missing id.
                try {
                    possibleId = resources.getString(resourceId)
                } catch (e: Resources.NotFoundException) {
                    // Return null
                }
                return possibleId
            } else {
                // Google app id resource was not found.
                return null
            }
        }

        /**
         * Recurses through types and records each constructor from o0 in visited, so meeting a
         * constructor a second time ends that path with null and cyclic chains stop. Three cases:
         * when x gives a value, recurse on t of it and possibly pass the result through f0; else
         * when N holds, recurse on u of superType, or return null if u gives none; otherwise
         * superType itself is the result.
         */
        fun resolveOverridden(
            superType: gx1,
            visited: HashSet<i54>,
        ): gx1? {
            with(q41.B) {
                val constructor = gv.a.o0(this, superType)
                if (!visited.add(constructor)) return null // cycle detection

                val nullableSuper = gv.a.x(this, constructor)
                if (nullableSuper != null) {
                    // A null from the recursive call passes through let unchanged.
                    return resolveOverridden(
                        gv.a.t(this, nullableSuper),
                        visited
                    )?.let { resolved ->
                        if (gv.a.U(this, resolved) || !gv.a.Q(this, superType)) {
                            resolved
                        } else {
                            gv.a.f0(this, resolved)
                        }
                    }
                } else if (gv.a.N(this, constructor)) {
                    val nextType = gv.a.u(this, superType) ?: return null

                    // superType itself is returned when U holds for both types, or when U holds
                    // for superType and resolved is a tk3 for which V holds.
                    return resolveOverridden(nextType, visited)?.let { resolved ->
                        if (gv.a.U(this, superType))
                            if (gv.a.U(
                                    this,
                                    resolved
                                ) || resolved is tk3 && gv.a.V(this, resolved)
                            ) superType else gv.a.f0(
                                this,
                                resolved
                            )
                        else
                            resolved
                    }
                } else {
                    return superType
                }
            }
        }

        /**
         * Pairs entries by position with zip, so the result has the length of the shorter
         * collection; e.g. three types and two parameters give two za4 values. Each copy takes its
         * type fields from typeInfo and the rest from the old parameter, under newOwner.
         */
        fun copyValueParameters(
            superValueWithTypes: Collection<xa4>,
            oldValueParameters: Collection<ya4>,
            newOwner: yp,
        ): List<za4> {
            return superValueWithTypes.zip(oldValueParameters)
                .map { (typeInfo, oldParameter) ->
                    za4(
                        newOwner, null,
                        oldParameter.j(),
                        oldParameter.n(),
                        oldParameter.getName(),
                        typeInfo.a, typeInfo.b,
                        oldParameter.l0(),
                        oldParameter.i0(),
                        if (oldParameter.t0() != null) xh0.j(newOwner).v().g(typeInfo.a) else null,
                        oldParameter.o()
                    )
                }
        }

        /**
         * Takes the first supertype, skipping those for which hw1.z holds, whose classifier passes
         * wh0.q with 1 or 3. It returns that classifier's b0() if it is a wy1, and otherwise
         * repeats the search from that classifier. The search ends with null once a class has no
         * qualifying supertype.
         */
        fun findEnclosingClass(classDescriptor: nu): wy1? {
            xh0.a_4
            val anyClassifier =
                classDescriptor.z().V0().d().firstNotNullOfOrNull { superType: ReflectKotlinType ->
                    if (hw1.z(superType)) null else {
                        val classifier = superType.V0().a()
                        if (wh0.q(classifier, 1) || wh0.q(classifier, 3)) classifier as nu else null
                    }
                } ?: return null

            return (anyClassifier.b0() as? wy1) ?: findEnclosingClass(anyClassifier)
        }

        /**
         * Builds cd4 parameters from the class, the name and the two values of the store provider.
         * It picks pp3 when both f and d are set and lf0 otherwise, then asks the result of
         * androidx.lifecycle.n for the value keyed by er2.g(parameters.a).
         */
        fun getViewModel(
            component: yv1,
            owner: Function0<Any?>,
            clazz: vt1,
            name: Function0<Any?>,
        ): ClearableViewModel {
            val base: hg3 = component.a.a()
            // owner must return a bd4; anything else fails here with ClassCastException.
            val viewmodelStoreProvider = owner.invoke() as bd4
            val parameters = cd4(
                clazz,
                name,
                null,
                viewmodelStoreProvider.a,
                viewmodelStoreProvider.b,
            )

            return androidx.lifecycle.n(
                parameters.e,
                if (parameters.f != null && parameters.d != null) {
                    pp3(
                        base,
                        parameters,
                    )
                } else {
                    lf0(
                        base,
                        parameters,
                    )
                },
            ).a(
                er2.g(parameters.a),
            )
        }

        /**
         * Reads only the parser's current event and does not advance it; a start tag with the same
         * name gives false.
         */
        @Throws(XmlPullParserException::class)
        fun isEndTagNamed(
            parser: XmlPullParser,
            tag: String,
        ): Boolean {
            return parser.eventType == XmlPullParser.END_TAG && parser.name == tag
        }

        /**
         * Writes into the definition's map under the isViewModel key; repeated calls leave it
         * true.
         */
        fun markAsViewModel(beanDefinition: el) {
            beanDefinition.h.a["isViewModel"] = true
        }

        /**
         * Weight is the length of the entry's time slot, end minus start; e.g. start 100 and end
         * 160 give weight 60, and a missing slot gives 0. A null entry leaves the view untouched.
         */
        fun setLayoutWeight(
            view: View,
            teamDetails: ScheduleEntry?,
        ) {
            if (teamDetails == null) return
            val colors = teamDetails.timeSlot()
            val primary = (colors?.end ?: 0L) - (colors?.start ?: 0L)
            // Params of any other type carry no weight, so the view is then left unchanged.
            val layoutParams = view.layoutParams as? LinearLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.weight = primary.toFloat()
                // Assigning the params back makes the view request a new layout, so the new weight
                // takes effect.
                view.layoutParams = layoutParams
            }
        }

        /**
         * Wraps each element, read as a string, in double quotes inside brackets, the form that
         * putArrayDiff searches; an empty array gives []. If getString fails partway, the elements
         * read so far stay and the closing bracket is still added.
         */
        fun arrayToString(dotNotation: JSONArray): String {
            var returnValue = "["
            try {
                for (i in 0..< dotNotation.length()) {
                    returnValue += "\"" + dotNotation.getString(i) + "\""
                }
            } catch (e: JSONException) {
            }
            returnValue += "]"
            return returnValue
        }

        /**
         * Runs the call once as it is. Only a SecurityException leads to a second call, made with
         * the Binder calling identity cleared so that it runs under this process's own identity.
         * The finally restores the saved token even if the retry throws, and any exception from
         * the retry reaches the caller.
         */
        fun callWithClearedIdentity(callable: IdentityCall): Any? {
            val ret: Any?
            ret = try {
                callable.zza()
            } catch (e: SecurityException) {
                val token = Binder.clearCallingIdentity()
                try {
                    callable.zza()
                } finally {
                    Binder.restoreCallingIdentity(token)
                }
            }
            return ret
        }


        /**
         * Creates an [AdSizeParcel] from a list of [ResponseAdSize] size entries.
         */
        fun buildAdSizes(
            context: Context, list: List<ResponseAdSize>,
        ): AdSizeParcel {
            // The result keeps the order of the input list; an empty list gives an empty size
            // array.
            val listSizes = mutableListOf<InternalAdSize>()

            for (qt in list) {
                // Entries with c set map to InternalAdSize.FLUID, and their a and b are ignored.
                if (qt.c) {
                    listSizes.add(InternalAdSize.FLUID)
                } else {
                    listSizes.add(InternalAdSize(qt.a, qt.b))
                }
            }
            val arraySizes = listSizes.toTypedArray()
            val adSize = AdSizeParcel(context, arraySizes)
            return adSize
        }

        /**
         * Treats keys and values as parallel arrays and returns the value at the first index whose
         * key equals value; e.g. value "b" with keys [a,b,b] and values [1,2,3] gives 2. Only
         * indices below the shorter length are checked, and no match gives null.
         */
        fun findPairedValue(
            value: String?,
            keys: Array<String>,
            values: Array<String>,
        ): String? {
            val minSize = minOf(keys.size, values.size)
            for (i in 0..< minSize) {
                val key = keys[i]

                // Safe equality check (handles null)
                if ((value == null && key == null) || (value != null && value == key)) {
                    return values[i]
                }
            }
            return null
        }

        /**
         * Works in the opposite direction to buildAdSizes: a fluid parcel becomes a fixed entry
         * with its flag argument true, and any other parcel keeps its width and height.
         */
        fun toSizeInfo(tb: AdSizeParcel): ResponseAdSize {
            return if (tb.isFluid) {
                ResponseAdSize(-3, 0, true)
            } else {
                ResponseAdSize(tb.width, tb.height, false)
            }
        }

        /**
         * Throws a [NullPointerException] with [message] when [obj] is null.
         */
        fun requireNonNull(obj: Any?, message: Any?): Any {
            if (obj == null) {
                throw NullPointerException(message.toString())
            }
            return obj
        }

        /**
         * Null and empty strings both fail; the message goes through toString, so a null message
         * gives the text null.
         */
        fun requireNonEmpty(str: String?, message: Any?): String {
            if (TextUtils.isEmpty(str)) {
                throw IllegalArgumentException(message.toString())
            }
            return str!! // Safe due to the check above
        }

        @JvmStatic
        fun setViewEnabledAlpha(
            view: View,
            enabled: Boolean,
        ) {
            // Only the alpha changes: the view is dimmed to 0.38 but stays enabled and clickable,
            // unlike with setButtonEnabled.
            view.alpha = if (enabled) 1.0f else 0.38f
        }

        fun setButtonEnabled(
            button: Button,
            enabled: Boolean,
        ) {
            // Clearing enabled, clickable and focusable together means a disabled button can
            // neither be tapped nor reached by focus navigation, and it is dimmed with the same
            // alpha as setViewEnabledAlpha.
            button.isEnabled = enabled
            button.isClickable = enabled
            button.isFocusable = enabled
            button.alpha = if (enabled) 1.0f else 0.38f
        }

        @JvmStatic
        fun selectNetworkChip(
            chipGroupBroadcasters: ChipGroup,
            networkName: String?,
        ) {

            // A null name leaves the group's current selection unchanged.
            if (networkName != null) {
                // Two names map to their own chips, and any other non-null name selects bGreek.
                val chipId = when (networkName) {
                    "Nova" -> R.id.bNova
                    "Cosmote TV" -> R.id.bCosmote
                    else -> R.id.bGreek
                }

                chipGroupBroadcasters.check(chipId)
            }
        }

        /**
         * Returns only what newJson changes relative to oldJson, written into parentObject when
         * one is given (which changes that object) or into a new object. Keys present only in
         * oldJson are not reported. Example: old {a:1,b:{c:2}} and new {a:1.0,b:{c:3},d:4} give
         * {b:{c:3},d:4}, because 1 and 1.0 are equal as doubles.
         */
        fun mergeJson(
            oldJson: JSONObject?,
            newJson: JSONObject?,
            parentObject: JSONObject?,
            specialKeys: Set<*>?,
        ): JSONObject? {
            // A null old object gives null rather than the whole new object, and a null new object
            // returns parentObject as it was passed in.
            if (oldJson == null) return null
            else if (newJson == null) return parentObject

            val iterator: Iterator<String?> = newJson.keys() as Iterator<String?>
            val childObject = parentObject ?: JSONObject()
            while (iterator.hasNext()) {
                try {
                    val key = iterator.next()!!
                    val newValue = newJson.get(key)
                    if (oldJson.has(key)) {
                        // has data on old object
                        if (newValue is JSONObject) {
                            // The matching child of parentObject, if there is one, becomes the
                            // target of the nested merge, so an existing nested diff is extended.
                            var parentObject1 = if (parentObject == null || !parentObject.has(key)) {
                                null
                            } else {
                                parentObject.getJSONObject(key)
                            }
                            val childValue: String =
                                mergeJson(oldJson.getJSONObject(key), newValue, parentObject1, specialKeys).toString()
                            // An empty nested diff is dropped, so an unchanged subobject leaves no
                            // key; a non-empty one is stored as a copy parsed from its string
                            // form.
                            if (childValue != "{}") {
                                childObject.put(key, JSONObject(childValue))
                            }
                        } else if (newValue is JSONArray) {
                            // store the added and removed elements
                            putArrayDiff(key, newValue, oldJson.getJSONArray(key), childObject)
                        } else {
                            // Keys in specialKeys are always written, even when their value is
                            // unchanged.
                            if (specialKeys != null && specialKeys.contains(key)) {
                                childObject.put(key, newValue)
                            } else {
                                val oldVal = oldJson[key]
                                if (oldVal != newValue) {
                                    // if numbers are same in value, skip
                                    if (oldVal is Number && newValue is Number) {
                                        if ((oldVal as Number).toDouble() != (newValue as Number).toDouble()) {
                                            childObject.put(key, newValue)
                                        }
                                    } else {
                                        childObject.put(key, newValue)
                                    }
                                }
                            }
                        }
                    } else {
                        // add to the root obj
                        if (newValue is JSONObject) {
                            // Reparsing the string form stores a separate copy, so later changes
                            // to newJson do not reach the result.
                            childObject.put(key, JSONObject(newValue.toString()))
                        } else if (newValue is JSONArray) {
                            // With no old array, every element counts as added.
                            putArrayDiff(key, newValue, null, childObject)
                        } else {
                            childObject.put(key, newValue)
                        }
                    }
                } catch (e: JSONException) {
                    // A JSONException affects only the current key, and the loop goes on with the
                    // next one.
                    e.printStackTrace()
                }
            }
            return childObject
        }

        /**
         * Returns the value of the current element's attribute with the provided name, or null.
         */
        fun findAttributeValue(parser: XmlPullParser, attributeName: String): String? {
            // Returns the value of the first attribute whose name matches exactly. attributeCount
            // is -1 when the current event is not a start tag, so the loop then does not run and
            // the result is null.
            for (i in 0..< parser.attributeCount) {
                if (parser.getAttributeName(i) == attributeName) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        /**
         * Shows the view if [shouldBeVisible] is true, or hides it if [shouldBeVisible] is false.
         * @param view The view to set the visibility for.
         * @param shouldBeVisible Whether the view should be shown or hidden.
         */
        @JvmStatic
        fun setVisibleOrGone(view: View, shouldBeVisible: Boolean) {
            when {
                shouldBeVisible -> view.show()
                !shouldBeVisible -> view.gone()
            }
        }

        @Throws(JSONException::class)
        fun putArrayDiff(
            key: String, newArray: JSONArray,
            incomingOldArray: JSONArray?,
            childObject: JSONObject,
        ) {
            // are diff special array (_a, _d)?
            if (key.endsWith("_a") || key.endsWith("_d")) {
                // A name ending in _a or _d is already a diff array and is copied as it is, so
                // merging an earlier diff does not create keys such as x_a_a.
                childObject.put(key, newArray)
                return
            }
            // Example: new ["a","b"] and old ["b","c"] write key_a ["a"] and key_d ["c"].
            // Membership is tested on the quoted element in the arrayToString form, so "a" is not
            // found inside "ab".
            val oldArray = arrayToString(newArray)
            val onlyInOldArray = JSONArray()
            val onlyInNewArray = JSONArray()
            // Without an old array, every new element counts as added and no _d key is written.
            val oikString = if (incomingOldArray == null) null else arrayToString(incomingOldArray)
            // elements added
            var m = 0
            while (m < newArray.length()) {
                val oldElement = newArray.get(m)
                if (incomingOldArray == null || !oikString!!.contains("\"" + oldElement + "\"")) {
                    onlyInOldArray.put(oldElement)
                }
                m++
            }
            // elements removed
            if (incomingOldArray != null) {
                for (j in 0..< incomingOldArray.length()) {
                    // Old elements are read with getString, so non-string values are compared in
                    // their string form.
                    val newElem = incomingOldArray.getString(j)
                    if (!oldArray.contains("\"" + newElem + "\"")) {
                        onlyInNewArray.put(newElem)
                    }
                }
            }
            // add the arrays to the childObject
            if (onlyInOldArray.toString() != "[]") {
                childObject.put(key + "_a", onlyInOldArray)
            }
            if (onlyInNewArray.toString() != "[]") {
                childObject.put(key + "_d", onlyInNewArray)
            }
        }

        @Throws(XmlPullParserException::class)
        fun isStartTag(parser: XmlPullParser): Boolean {
            return parser.eventType == XmlPullParser.START_TAG
        }

        @Throws(XmlPullParserException::class)
        fun isStartTagNamed(
            parser: XmlPullParser,
            tag: String,
        ): Boolean {
            return isStartTag(parser) && parser.name == tag
        }

        fun arrayOf(array: Array<Any>): Iterator<Any> {
            return jc(array)
        }

        fun logError(
            logcat: CoilLogger,
            message: String,
            cause: Throwable,
        ) {
            // b() is called only when a() returns 6 or less.
            if (logcat.a() <= 6) {
                logcat.b()
            }
        }

        /**
         * Widens Int to Long and Float to Double; e.g. 5 becomes 5L, while Long, Double and
         * non-numbers pass through unchanged.
         */
        fun normalizeNumber(value: Any): Any {
            if (value is Int) {
                return value.toLong()
            }
            if (value is Float) {
                return value.toDouble()
            }
            return value
        }

        /**
         * INVISIBLE keeps the view's layout space, unlike setVisibleOrGone, and visibility is
         * written only when it is not already INVISIBLE.
         */
        fun setVisibleOrInvisible(view: View, shouldBeVisible: Boolean) {
            when {
                shouldBeVisible -> view.show()
                !shouldBeVisible && view.visibility != View.INVISIBLE -> view.visibility =
                    View.INVISIBLE

            }
        }
    }

    /**
     * Ignores every value, so this callback has no effect.
     */
    override fun a(value: ListenedValue) {

    }

    override fun zza_2(): Any? {
        DefaultFlag.b
        // Returns J() of the flag that MeasurementFlagSupplier.B gives through zza().
        return MeasurementFlagSupplier.B.zza().J()
    }

    /**
     * An argument that is not a HandledTask fails with ClassCastException, and a null one with
     * NullPointerException.
     */
    override fun d(o: Any?) {
        (o as HandledTask).s()
    }

    override fun e(): Any {
        // Each call returns a new map kept in natural key order and usable from several threads;
        // keys must be mutually comparable and non-null.
        return ConcurrentSkipListMap<Any, Any>()
    }

}
