/*
 * Wraps a single error string for Gson, which maps the private field to the JSON key "error".
 * Equality and the hash code depend on that string alone.
 */
package valvovia

import com.google.gson.annotations.SerializedName

public class ErrorPayload(error: String) {
    @field:SerializedName(value = "error")
    private val error: String
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorPayload) return false
        if (error != other.error) return false
        return true
    }
    public override fun hashCode(): Int {
        val errorValue: String = this.error
        return errorValue.hashCode()
    }
    public override fun toString(): String {
        return "ErrorPayload(error=${error})"
    }
    init {
        this.error = error
    }
}
