/*
 * Supplies Retrofit with a response-body converter for methods declared to return
 * ApiResult<SuccessType, ErrorType>. It checks both type arguments of the declared type. If the
 * first is an ApiException subtype or the second is not, it logs an error and returns null.
 * Otherwise it asks Retrofit for the next converter that can read the success type. It wraps that
 * converter's output in ApiResult.Success with status 200.
 */
package valvovia

import com.belroro.core.network.api.exceptions.ApiException

import java.lang.reflect.ParameterizedType
import java.net.HttpURLConnection
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class ApiResultConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // Returning null for any other raw type lets Retrofit try the factories registered after
        // this one.
        if (Converter.Factory.getRawType(type) != ApiResult::class.java) return null
        // A raw ApiResult with no type arguments has no positions to read, so the factory declines
        // it.
        if (type !is ParameterizedType) return null

        // Index 0 is the success position; the upper bound resolves a wildcard such as `out T` to
        // T.
        val successType = Converter.Factory.getParameterUpperBound(0, type)

        if (
            ApiException::class.java.isAssignableFrom(Converter.Factory.getRawType(successType))
        ) {
            val rawSuccessType = Converter.Factory.getRawType(successType)
            val message = "${rawSuccessType.simpleName} found in success type position." +
                " Expected ApiResult<SuccessType, ErrorType>." +
                " Check the ApiResult declaration in your API interface."
            LoggerHolder.log(LogLevel.ERROR, LogScope.Network, null, message)
            return null
        }

        // Index 1 is the error position, and it must be ApiException or a subclass of it.
        val errorType = Converter.Factory.getParameterUpperBound(1, type)
        if (!ApiException::class.java.isAssignableFrom(Converter.Factory.getRawType(errorType))) {
            val rawErrorType = Converter.Factory.getRawType(errorType)
            val message = "${rawErrorType.simpleName} not found in error type position." +
                " Error type in declaration ApiResult<SuccessType, ErrorType>." +
                " must inherit ApiException." +
                " Check the ApiResult declaration in your API interface."
            LoggerHolder.log(LogLevel.ERROR, LogScope.Network, null, message)
            return null
        }

        // Passing this factory as the skip point makes Retrofit search only the factories after
        // it, for example a JSON converter for successType.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, successType, annotations)
        // The call adapter puts the response's own status code on the Success.
        val converter = delegate!!
        // Retrofit converts a body only for successful responses, so every value produced here is
        // wrapped as Success.
        return Converter<ResponseBody, ApiResult<*, *>> { body ->
            ApiResult.Success(HttpURLConnection.HTTP_OK, converter.convert(body))
        }
    }
}
