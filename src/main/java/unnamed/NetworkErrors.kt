/*
 * Defines the app's error types and maps any Throwable into a failed Result that carries one of
 * them. Branch order matters in toErrorResult: SocketTimeoutException and JsonEncodingException
 * are both IOExceptions, so they are tested before the general IOException branch. Other helpers
 * wrap values as successes, pass throwables through unchanged, or make empty-response failures.
 */
package unnamed

import com.sollevel.network.model.NetworkErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/** Retrofit's exception for a non-2xx answer. */
typealias HttpError = HttpException

class RequestTimeoutException : Exception()
class ResponseParseException : Exception()
class NoNetworkException : Exception()
class ApiErrorException(val error: String) : Exception(error)
class UnexpectedErrorException(message: String?) : Exception(message)
class EmptyResponseException : Exception()
class NoCurrentShowException : Exception()

object ErrorResponseParser {
    /**
     * Built once with a Moshi instance of its own, separate from the one the network module
     * registers.
     */
    @JvmField
    val ADAPTER: JsonAdapter<NetworkErrorResponse> = Moshi.Builder().build().adapter(NetworkErrorResponse::class.java)
}

/**
 * AppUtils2.toErrorResult as the extension its callers use: a timeout, a JSON error, another
 * IOException, an HTTP error (with the body's error text) or anything else, as a failed Result.
 */
fun <T> Throwable.toErrorResult(): Result<T> = Result.failure(
    when (this) {
        is SocketTimeoutException -> RequestTimeoutException()
        is JsonDataException, is JsonEncodingException -> ResponseParseException()
        is IOException -> NoNetworkException()
        is HttpError -> ApiErrorException(
            try {
                // Reads the error text out of the HTTP error body. A body that is missing, or
                // whose parsed error is null, falls back to Unknown Server Error.
                response()?.errorBody()?.source()?.let { ErrorResponseParser.ADAPTER.fromJson(it) }?.error
            } catch (e: Exception) {
                // Any parse failure is swallowed here, so a bad error body never replaces the HTTP
                // error with a parse error.
                null
            } ?: "Unknown Server Error"
        )
        else -> UnexpectedErrorException(message)
    }
)

/**
 * Wraps the throwable as it is, with no mapping into the app's error types.
 */
fun <T> Throwable.toError(): Result<T> = Result.failure(this)

val <T> T.success: Result<T> get() = Result.success(this)

fun <T> emptyResult(): Result<T> = Result.failure(EmptyResponseException())
