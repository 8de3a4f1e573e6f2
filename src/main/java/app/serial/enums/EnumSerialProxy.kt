/*
 * Serializes an enum array as only its element class; on deserialization, readResolve replaces
 * this object with an EnumValues built from all of that class's constants.
 */
package app.serial.enums

import java.io.Serializable

class EnumSerialProxy<E : Enum<E>>(entries: Array<E>) : Serializable {
  @Suppress("UNCHECKED_CAST")
  val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

  private fun readResolve(): Any {
    return EnumValues(enumClass.enumConstants as Array<E>)
  }

  companion object {
    private const val serialVersionUID = 0L
  }
}
