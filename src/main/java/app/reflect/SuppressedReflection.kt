/*
 * Finds Throwable's public addSuppressed(Throwable) by reflection once, when the companion is
 * first initialized, and publishes it as a static field that stays null if no matching method is
 * found.
 */
package app.reflect

import java.lang.reflect.Method

/**
 * Looks up [Throwable.addSuppressed] by reflection.
 */
abstract class SuppressedReflection {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwablecls = Throwable::class.java

            var addSuppressedMethod: Method? = null
            val _methods = throwablecls.getMethods()
            var m: Method
            var parameters: Array<Class<*>>
            for (md in _methods) {
                m = md
                if (m.getName().equals("addSuppressed")) {
                    parameters = m.getParameterTypes()
                    // Checking both the name and a single Throwable parameter selects that exact
                    // overload, and the first match ends the search.
                    if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
                        addSuppressedMethod = md
                        break
                    }
                }
            }
            // The field is assigned from the local after the loop, so it is set even when nothing
            // matched.
            this.addSuppressedMethod = addSuppressedMethod

            var getSuppresedMethod: Method
            for (item in _methods) {
                getSuppresedMethod = item
                if (getSuppresedMethod.getName().equals("getSuppressed")) {
                    break
                }
            }
        }
    }

}
