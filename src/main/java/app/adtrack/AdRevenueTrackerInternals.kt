/*
 * Gathers unrelated static helpers in a companion object, alongside instance overrides that return
 * fixed values or always throw. selectWriteMode resolves a map's key descriptor through
 * resolveContextual before choosing a mode, while classOfType and serializerNotFound report types
 * that cannot be resolved. parseHeaderValue splits a header into items and parameters, taking
 * every slice through trimmedSubstring and dropping blank names in addParameter. The coroutine
 * helpers build, intercept and describe continuations, and debugString relies on hexAddress. The
 * companion also holds constant arrays of event names and attribute ids, plus one mutable field,
 * lastClickRequestId.
 */
package app.adtrack

import ads.isAdMobTestId
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.webkit.WebView
import app.device.DeviceInfo
import app.discover.PrefsStore
import app.media.ext.DateChecks
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.startup.AppState
import app.startup.AppState.application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.pulsemusicplayer.app.R
import io.ktor.utils.io.ByteReadChannel
import java.io.EOFException
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigDecimal
import java.util.Collections
import java.util.Currency
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface


/**
 * The library internals that R8 merged into AdRevenueTracker (kotlinx.serialization, Lottie, material
 * shape, WebView boundary and coroutine helpers, and the interfaces they implement). The revenue
 * tracking part builds in AdRevenueTracker.kt; these are kept here as the first commit had them and
 * stay out of the build (see README).
 */
class AdRevenueTrackerInternals() : g5.n_2, hc.q2_2, of.n_2<Any>, vb.x1_2 {

    companion object {
        /**
         * It starts at 0 and is one value shared by every caller of the class.
         */
        @JvmField
        var lastClickRequestId: Long = 0

        /**
         * toDescriptorArray returns this shared zero-length array for null or empty input, so
         * those cases allocate nothing.
         */
        @JvmField
        val EMPTY_DESCRIPTORS = emptyArray<ak.e_2>()

        /**
         * a() returns this same instance on every call.
         */
        @JvmField
        val EMPTY_STRING_ARRAY = emptyArray<String>()

        /**
         * INSTANCE and SHARED each construct their own AdRevenueTracker, so they are two distinct
         * objects and are never identical.
         */
        @JvmField
        val INSTANCE = AdRevenueTracker()

        /**
         * Holds 33 event names, the same count as RESERVED_EVENT_SHORT_NAMES. The four app_store_
         * entries sit at indexes 9 to 12 in both arrays.
         */
        @JvmField
        val RESERVED_EVENT_NAMES = arrayOf("ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update",
            "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view",
            "ga_extra_parameter", "app_background", "firebase_campaign")

        /**
         * A one-element array holding only ad_impression, which also appears in
         * RESERVED_EVENT_NAMES.
         */
        @JvmField
        val AD_IMPRESSION_EVENTS = arrayOf("ad_impression")

        /**
         * Also holds 33 entries. Every entry begins with an underscore except indexes 9 to 12,
         * which keep the full app_store_ names.
         */
        @JvmField
        val RESERVED_EVENT_SHORT_NAMES = arrayOf("_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui",
            "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
            "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no",
            "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_ab", "_cmp")

        /**
         * Twenty entries, in which purchase and ecommerce_purchase, and refund and
         * purchase_refund, appear as separate names.
         */
        @JvmField
        val ECOMMERCE_EVENTS = arrayOf("purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
            "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results")

        /**
         * The attribute ids are in alphabetical order of name. Anything that reads attributes by
         * position in this array depends on that order, so inserting an entry shifts every later
         * index.
         */
        @JvmField
        val LOTTIE_ATTRS = intArrayOf(R.attr.lottie_asyncUpdates, R.attr.lottie_autoPlay,
            R.attr.lottie_cacheComposition, R.attr.lottie_clipTextToBoundingBox,
            R.attr.lottie_clipToCompositionBounds, R.attr.lottie_colorFilter,
            R.attr.lottie_defaultFontFileExtension, R.attr.lottie_enableMergePathsForKitKatAndAbove,
            R.attr.lottie_fallbackRes, R.attr.lottie_fileName, R.attr.lottie_ignoreDisabledSystemAnimations,
            R.attr.lottie_imageAssetsFolder, R.attr.lottie_loop, R.attr.lottie_progress, R.attr.lottie_rawRes,
            R.attr.lottie_renderMode, R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_speed,
            R.attr.lottie_url, R.attr.lottie_useCompositionFrameRate)

        @JvmField
        val CONDITION_FALSE = za.c_2("CONDITION_FALSE", 11)

        @JvmField
        val SHARED = AdRevenueTracker()

        @JvmField
        val ADS_DEFAULT = vb.xd0(0)
        /**
         * The Nothing return type lets a caller write this after ?: where a serializer is
         * expected. The message uses simpleName, which is null for anonymous classes and then
         * prints as null.
         */
        fun serializerNotFound(klass: KClass<*>): Nothing {
            throw zj.o_2(
                "Serializer for class '" + klass.simpleName +
                    "' is not found.\nMark the class as @Serializable or provide the serializer explicitly."
            )
        }

        /** Stores the summed elevation of all parent views on the drawable. */
        @JvmStatic
        fun applyParentElevation(view: View, drawable: kd.f_2) {
            // Nothing changes unless drawable.b.b is non-null and its flag a is set.
            val overlayProvider = drawable.b.b
            if (overlayProvider != null && overlayProvider.a) {
                var parent: ViewParent? = view.parent
                // A view whose parent is null or not a View keeps elevation 0. For example, two
                // View ancestors with elevations 2 and 4 give 6.
                var elevation = 0.0f
                // The loop sums elevation over every View ancestor and stops at the first parent
                // that is not a View.
                while (parent is View) {
                    elevation += q0.d0.d_2.i(parent)
                    parent = parent.parent
                }
                val state = drawable.b
                // n() is called only when the stored elevation actually changes.
                if (state.m != elevation) {
                    state.m = elevation
                    drawable.n()
                }
            }
        }

        /**
         * printStackTrace writes the trace together with its causes and suppressed exceptions, so
         * the string holds the same text the no-argument printStackTrace sends to standard error.
         */
        @JvmStatic
        fun stackTraceString(throwable: Throwable): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            throwable.printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }

        /**
         * The arguments are start, then end (exclusive), then text. For example, 0 and 10 on
         * "text/html ; q" take "text/html " and return "text/html". Indexes outside the text
         * throw.
         */
        @JvmStatic
        fun trimmedSubstring(start: Int, end: Int, text: String): String {
            return text.substring(start, end).trim()
        }

        /** Returns 4 for polymorphic, 2 for list and structured map, 3 for map with primitive keys, else 1. */
        @JvmStatic
        fun selectWriteMode(desc: ak.e_2, json: dk.a_2): Int {
            val kind = desc.e()
            // The kinds are checked in order: polymorphic gives 4, list gives 2, and any non-map
            // kind gives 1.
            if (kind is ak.c_2) return 4
            if (kind == ak.l_2.b_2.a) return 2
            if (kind != ak.l_2.c_2.a) return 1
            // The map key's descriptor is resolved through contextual and h() wrappers first, so
            // the mode depends on the actual key kind.
            val keyDescriptor = resolveContextual(desc.j(0), json.b)
            val keyKind = keyDescriptor.e()
            if (keyKind is ak.d_2 || keyKind == ak.k_2.b_2.a) {
                return 3
            }
            // Structured (non-primitive) map keys throw unless json.a.d is set, in which case the
            // map is written in mode 2.
            if (!json.a.d) {
                throw dk.n_2.c(keyDescriptor)
            }
            return 2
        }

        /**
         * This always throws. The Nothing return type lets a call stand in any expression, such as
         * the else branch of a counter check.
         */
        @JvmStatic
        fun throwCountOverflow(): Nothing {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        suspend fun readRemainingBytes(channel: ByteReadChannel) = e.c0_2.H0(channel.o(Long.MAX_VALUE))

        @JvmStatic
        fun debugString(continuation: Continuation<*>): String {
            // tj.g_2 supplies its own text. Other continuations get "@" plus their identity hash,
            // with the class name used if toString throws.
            if (continuation is tj.g_2) return continuation.toString()
            return runCatching { continuation.toString() + "@" + hexAddress(continuation) }
                .getOrElse { continuation.javaClass.name + "@" + hexAddress(continuation) }
        }

        @JvmStatic
        fun addSuppressedIfDistinct(throwable: Throwable, exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so the
            // same instance is skipped.
            if (throwable !== exception) {
                zi.b_2.a.a(throwable, exception)
            }
        }

        @JvmStatic
        fun finishListBuild(builder: ti.b_2<*>): ti.b_2<*> {
            // This throws if g is set. Otherwise the builder is frozen, and a builder with no
            // elements is swapped for the shared empty instance.
            if (builder.g != null) {
                throw IllegalStateException()
            }
            builder.h()
            builder.f = true
            return if (builder.d <= 0) ti.b_2.i_3 else builder
        }

        /**
         * Because the result is a HashSet, repeated element names collapse into one entry and
         * element order is not kept. A descriptor with no elements gives an empty set.
         */
        @JvmStatic
        fun elementNames(descriptor: ak.e_2): Set<String> {
            if (descriptor is ck.m_2) {
                return descriptor.b()
            }
            // The set is presized to the element count. Descriptors of type ck.m_2 supply their
            // own name set.
            val names = HashSet<String>(descriptor.f())
            val count = descriptor.f()
            for (index in 0 until count) {
                names.add(descriptor.g(index))
            }
            return names
        }

        @JvmStatic
        fun resolveContextual(descriptor: ak.e_2, module: android.support.v4.media.a_2): ak.e_2 {
            // Contextual descriptors are replaced by the module's registered serializer
            // descriptor, repeatedly, until a non-contextual one is found. If none is registered,
            // the original descriptor is returned.
            if (descriptor.e() == ak.k_2.a_2.a) {
                val klass = sb.a_2.F0(descriptor)
                var contextual: ak.e_2? = null
                if (klass != null) {
                    val serializer = module.t0(klass, emptyList())
                    if (serializer != null) {
                        contextual = serializer.a()
                    }
                }
                return contextual?.let { resolveContextual(it, module) } ?: descriptor
            } else if (descriptor.h()) {
                // A descriptor for which h() is true is unwrapped to its element 0 and resolved
                // again, so nested wrappers are peeled off one per call.
                return resolveContextual(descriptor.j(0), module)
            }
            return descriptor
        }

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // Zero and negative values are rejected. 1 is the smallest allowed value.
            if (parallelism < 1) {
                throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
            }
        }

        @JvmStatic
        fun toDescriptorArray(descriptors: List<ak.e_2>?): Array<ak.e_2> {
            // Null and empty input both return the shared EMPTY_DESCRIPTORS array.
            val list = if (descriptors == null || descriptors.isEmpty()) null else descriptors
            return list?.toTypedArray() ?: EMPTY_DESCRIPTORS
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): e.c0_2 {
            // Only 1 selects kd.d_2. Zero and any other value fall back to kd.h_2.
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return kd.h_2()
                }
                return kd.d_2()
            }
            return kd.h_2()
        }

        @JvmStatic
        fun createCoroutine(
            receiver: Any?,
            completion: Continuation<Any?>,
            block: (Any?, Continuation<Any?>) -> Any?
        ): Continuation<*> {
            // An xi.a_2 block creates its own continuation. Otherwise the wrapper type depends on
            // whether the completion has an empty context.
            if (block is xi.a_2) {
                // This path hands receiver and completion to the block's own d, so neither wrapper
                // class below is created.
                return block.d(receiver, completion)
            }
            // The === test matches only the EmptyCoroutineContext singleton. Any other context
            // takes the wi.d_2 branch, which also receives that context.
            val context = completion.context
            return if (context === EmptyCoroutineContext) {
                wi.c_2(receiver, completion, block)
            } else {
                wi.d_2(completion, context, block, receiver)
            }
        }

        /**
         * element::class is the runtime class, so the message names the actual element subtype
         * rather than JsonElement. The Nothing return type lets asJsonArray use this after ?:.
         */
        @JvmStatic
        fun throwElementTypeError(element: JsonElement, type: String): Nothing {
            throw IllegalArgumentException("Element " + element::class + " is not a " + type)
        }

        /** Escapes bytes as a C-style string literal, with octal escapes for non-printable bytes. */
        @JvmStatic
        fun escapeBytes(bytes: g1.h_2): String {
            // The capacity is only the byte count. Named escapes take two chars and octal escapes
            // take four, so the builder grows past this capacity when needed.
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                val value = bytes.a(index).toInt()
                when (value) {
                    // Each named case writes a two-character escape. For example, the bytes for a,
                    // 10 and 0 give the text a\n\000.
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Printable ASCII from space to '~' is copied as is. The quote,
                        // apostrophe, backslash and control escapes are handled by the cases
                        // above.
                        if (value in 32..126) {
                            builder.append(value.toChar())
                        } else {
                            builder.append('\\')
                            // The masks make negative (signed) bytes come out as three octal
                            // digits. For example, byte 0xC8 (-56) becomes "\310", and 0 becomes
                            // "\000".
                            builder.append(((value ushr 6 and 3) + 48).toChar())
                            builder.append(((value ushr 3 and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun booleanOrNull(primitive: JsonPrimitive): Boolean? {
            val content = primitive.content
            return when {
                // The match ignores case, so "TRUE" gives true. Anything else, such as "1" or
                // "yes", gives null.
                content.equals("true", ignoreCase = true) -> true
                content.equals("false", ignoreCase = true) -> false
                else -> null
            }
        }

        /**
         * A null value has identity hash 0, so it prints as "0".
         */
        @JvmStatic
        fun hexAddress(value: Any?): String {
            // This uses the identity hash, so an overridden hashCode does not change the printed
            // address.
            return Integer.toHexString(System.identityHashCode(value))
        }

        @JvmStatic
        fun indicesOf(collection: Collection<*>): IntRange {
            // An empty collection gives 0..-1, which is an empty range.
            return IntRange(0, collection.size - 1)
        }

        /**
         * A JsonArray is returned as is. Any other element, including JsonNull, throws
         * IllegalArgumentException naming its runtime class.
         */
        @JvmStatic
        fun asJsonArray(element: JsonElement): JsonArray {
            return element as? JsonArray ?: throwElementTypeError(element, "JsonArray")
        }

        /**
         * An empty list gives -1, which matches the upper bound that indicesOf returns for the
         * same size.
         */
        @JvmStatic
        fun lastIndexIn(list: List<*>): Int {
            return list.size - 1
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            // The intercepted continuation is cached in d, so the interceptor is asked only once.
            // Continuations that are not xi.c_2 are returned unchanged.
            val impl = continuation as? xi.c_2 ?: return continuation
            var result = impl.d
            if (result == null) {
                // With no interceptor in the context, impl itself is cached in d, so later calls
                // also skip the context lookup.
                result = impl.context[ContinuationInterceptor]?.interceptContinuation(impl) ?: impl
                impl.d = result
            }
            return result
        }

        @JvmStatic
        fun classOfType(type: KType): KClass<*> {
            val classifier = type.classifier
            // Only a concrete class can be resolved. An erased type parameter throws with
            // guidance, and any other classifier throws too.
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier is KTypeParameter) {
                throw IllegalStateException(
                    "Captured type paramerer " + classifier +
                        " from generic non-reified function. Such functionality cannot be supported as " + classifier +
                        " is erased, either specify serializer explicitly or make calling function inline with reified " +
                        classifier
                )
            }
            throw IllegalStateException("Only KClass supported as classifier, got $classifier")
        }

        /**
         * Collections.singletonList is immutable, so add, remove or set on the result throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> {
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun <T> listOfArgs(vararg elements: T): List<T> {
            // asList wraps the vararg array without copying it.
            return if (elements.isNotEmpty()) elements.asList() else emptyList()
        }

        @JvmStatic
        fun <T> compactList(list: List<T>): List<T> {
            // Lists of size 0 or 1 are replaced by compact immutable lists. Larger lists are
            // returned as is.
            return when (list.size) {
                0 -> emptyList()
                1 -> singletonListOf(list[0])
                else -> list
            }
        }

        /** Parses a header value of comma-separated items, each with optional `;name=value` parameters. */
        @JvmStatic
        fun parseHeaderValue(text: String?): List<xh.h_2> {
            // For example, "text/html; q=0.8, a" gives two items, "text/html" with parameter
            // q=0.8, and "a" with no parameters. Null or empty text gives an empty list.
            if (text == null) {
                return emptyList()
            }
            // The lists are created lazily, so text with no items or no parameters returns the
            // shared empty list instead of allocating.
            val items = lazy(LazyThreadSafetyMode.NONE) { ArrayList<xh.h_2>() }
            // itemStart marks where the current item begins. It moves only after a whole item has
            // been added.
            var itemStart = 0
            // Each pass of this loop reads one item. The loop stops once itemStart passes the last
            // index, so text ending in a comma adds no empty trailing item, and empty text adds
            // nothing.
            while (itemStart <= text.lastIndex) {
                // Each item gets its own parameter list. valueEnd records where the first ';' cut
                // off the item value.
                val params = lazy(LazyThreadSafetyMode.NONE) { ArrayList<xh.i>() }
                var valueEnd: Int? = null
                var position = itemStart
                // This labeled loop scans the characters of one item. For example, "a;b=1, c" adds
                // "a" with b=1 at the comma, then adds "c" with no parameters at the end of the
                // text.
                item@ while (true) {
                    if (position <= text.lastIndex) {
                        val ch = text[position]
                        if (ch != ',') {
                            if (ch == ';') {
                                // Only the first ';' ends the item value, so everything after it
                                // is read as parameters.
                                if (valueEnd == null) {
                                    valueEnd = position
                                }
                                position++
                                var nameEnd = position
                                // The name is scanned up to '=', ';', ',' or the end. A name with
                                // no '=', such as flag in "a;flag", gets an empty value.
                                while (true) {
                                    if (nameEnd > text.lastIndex) {
                                        addParameter(params, text, position, nameEnd, "")
                                        break
                                    }
                                    val nameChar = text[nameEnd]
                                    if (nameChar == '=') {
                                        val parsed: Pair<Int, String> = run parse@{
                                            var valuePos = nameEnd + 1
                                            // An '=' that is the last character gives an empty
                                            // value.
                                            if (text.length == valuePos) {
                                                return@parse Pair(valuePos, "")
                                            }
                                            // An unquoted value runs to the next ';' or ',' or to
                                            // the end, and is trimmed. The returned position is
                                            // that delimiter, so the item loop reads it next.
                                            if (text[valuePos] != '"') {
                                                var valueStop = valuePos
                                                while (valueStop <= text.lastIndex) {
                                                    val valueChar = text[valueStop]
                                                    if (valueChar == ';' || valueChar == ',') {
                                                        return@parse Pair(valueStop, trimmedSubstring(valuePos, valueStop, text))
                                                    }
                                                    valueStop++
                                                }
                                                return@parse Pair(valueStop, trimmedSubstring(valuePos, valueStop, text))
                                            }
                                            // The opening quote is skipped. Inside quotes, ';' and
                                            // ',' are copied into the value, so a;b="x;y" gives b
                                            // the value x;y.
                                            valuePos++
                                            val builder = StringBuilder()
                                            while (valuePos <= text.lastIndex) {
                                                val valueChar = text[valuePos]
                                                if (valueChar == '"') {
                                                    val afterQuote = valuePos + 1
                                                    var next = afterQuote
                                                    while (next < text.length && text[next] == ' ') {
                                                        next++
                                                    }
                                                    // A quote ends the value only if it is followed by
                                                    // optional spaces and then ';' or the end of the
                                                    // text. Otherwise the quote is kept as part of the
                                                    // value.
                                                    if (next == text.length || text[next] == ';') {
                                                        return@parse Pair(afterQuote, builder.toString())
                                                    }
                                                }
                                                // A backslash takes the next character literally
                                                // only when at least three characters follow it.
                                                // Nearer the end it is copied as is.
                                                if (valueChar == '\\' && valuePos < text.lastIndex - 2) {
                                                    builder.append(text[valuePos + 1])
                                                    valuePos += 2
                                                    continue
                                                }
                                                builder.append(valueChar)
                                                valuePos++
                                            }
                                            // With no closing quote, the value keeps a leading
                                            // quote and parsing resumes at the end of the text.
                                            Pair(valuePos, "\"" + builder.toString())
                                        }
                                        addParameter(params, text, position, nameEnd, parsed.second)
                                        // Parsing resumes at the position the value parse
                                        // returned, and continue@item lets the item loop handle
                                        // the ';', ',' or end found there.
                                        position = parsed.first
                                        continue@item
                                    }
                                    if (nameChar == ';' || nameChar == ',') {
                                        addParameter(params, text, position, nameEnd, "")
                                        break
                                    }
                                    nameEnd++
                                }
                                // A name ended by ';', ',' or the end resumes the item loop at
                                // that character.
                                position = nameEnd
                                continue
                            }
                            position++
                            continue
                        }
                        // A comma closes the item. Its value ends at the first ';' if one was
                        // seen, or else at the comma, and the position then moves past the comma.
                        items.value.add(
                            xh.h_2(
                                trimmedSubstring(itemStart, valueEnd ?: position, text),
                                if (params.isInitialized()) params.value else emptyList()
                            )
                        )
                        position++
                    } else {
                        // At the end of the text the last item is added the same way. The position
                        // stays past the last index, which ends the outer loop.
                        items.value.add(
                            xh.h_2(
                                trimmedSubstring(itemStart, valueEnd ?: position, text),
                                if (params.isInitialized()) params.value else emptyList()
                            )
                        )
                    }
                    itemStart = position
                    break
                }
            }
            return if (items.isInitialized()) items.value else emptyList()
        }

        @JvmStatic
        fun addParameter(params: Lazy<ArrayList<xh.i>>, text: String, start: Int, end: Int, value: String) {
            val name = trimmedSubstring(start, end, text)
            // A blank parameter name, as in ";;" or "; =x", is dropped.
            if (name.isEmpty()) {
                return
            }
            // params.value creates the list only here, so an item whose parameter names are all
            // blank still gets the shared empty list.
            params.value.add(xh.i(name, value))
        }

        @JvmStatic
        fun readShort(packet: li.d_2): Short {
            val limit = packet.g
            val position = packet.f
            val result: Short
            // The fast path needs more than 2 bytes left. With exactly 2 left, the read goes
            // through the chunk path.
            if (limit - position > 2) {
                packet.f = position + 2
                result = packet.d.getShort(position)
            } else {
                val chunk = e.c0_2.D0(packet, 2) ?: e.c0_2.C0(2)
                val buffer = chunk.a
                val readPosition = chunk.b
                // If fewer than 2 bytes are available even after fetching the chunk, this throws
                // EOFException.
                if (chunk.c - readPosition < 2) {
                    throw EOFException("Not enough bytes to read a short integer of size 2.")
                }
                val value = buffer.getShort(readPosition)
                chunk.c(2)
                result = value
                e.c0_2.q0(packet, chunk)
            }
            return result
        }
    }

    override fun J(): Any {
        return cc.ra_2.c.J().P1()
    }

    override fun a(): Array<String> {
        return EMPTY_STRING_ARRAY
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        // This throws on every call, so no WebView provider is ever returned.
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    /**
     * Each call builds a new of.m_2, so no two callers share an instance.
     */
    override fun g0(): Any {
        return of.m_2<Any, Any>()
    }

    override fun getStatics(): StaticsBoundaryInterface {
        // This always throws, just like createWebView.
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }
}
