/*
 * Wraps an XML resource parser and keeps one bitmask of the configuration changes that each
 * TypedArray read through it depends on. readFloatAttribute returns the array's value only when
 * the current XML element declares the named attribute, and the default otherwise. Either way it
 * merges the array's mask through addChangingConfigurations. equals and hashCode include that
 * mask, so their results change as attributes are read.
 */
package valvovia

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

internal class AndroidVectorParser(xmlParser: XmlResourceParser) {
  val xmlParser: XmlPullParser = xmlParser

  var changingConfigurations: Int = 0

  /** The path parser this one reuses; its node buffer starts at 64 floats. */
  val buffer: PathParser = PathParser()

  fun readFloatAttribute(array: TypedArray, name: String?, index: Int, defaultValue: Float): Float {
    val float: Float =
      if (name != null && TypedArrayUtils.hasAttribute(xmlParser, name)) array.getFloat(index, defaultValue) else defaultValue
    // The mask is merged even when the default is returned, so absent attributes still contribute
    // their array's configurations.
    addChangingConfigurations(array.changingConfigurations)
    return float
  }

  fun addChangingConfigurations(configuration: Int) {
    changingConfigurations = changingConfigurations or configuration
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidVectorParser) return false
    if (xmlParser != other.xmlParser) return false
    return changingConfigurations == other.changingConfigurations
  }

  override fun hashCode(): Int {
    return xmlParser.hashCode() * 31 + changingConfigurations.hashCode()
  }

  override fun toString(): String {
    return "AndroidVectorParser(xmlParser=$xmlParser, config=$changingConfigurations)"
  }
}
