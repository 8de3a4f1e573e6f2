// Library internals (OkHttp host parsing, coroutine context operations, WorkManager set-up,
// parcel helpers) that the release build had merged into AppUtils. No job reaches them; they stay
// here, out of the build (build/excludes-lib.txt).
package app.core.utils

import com.zenneza.funnyemoji.sticker.mixer.R
import app.core.utils.a_2
import app.core.utils.c_2
import app.core.utils.e_2
import app.core.utils.f_2
import app.core.utils.p_2
import app.core.utils.w_2
import app.core.utils.x_2
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Q_2
import androidx.work.impl.WorkDatabase
import com.google.android.gms.ads.AdError
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutorService

internal object AppUtilsLib {
        /**
         * Parses an IPv6 address from [input] between [pos] and [limit], allowing a single "::" and a
         * dotted IPv4 suffix. Returns null if the address is malformed.
         */
        @JvmStatic
        fun parseIpv6(
            input: String,
            pos: Int,
            limit: Int,
        ): InetAddress? {
            // pos is shadowed as a mutable cursor, and limit is exclusive, so the range parsed
            // runs from pos up to limit - 1.
            var pos = pos
            // Hold the consecutive bytes we have parsed so far.
            val address = ByteArray(16)
            var addressByteCount = 0
            // newPos stays -1 until a "::" is read; after the loop it decides whether an address
            // shorter than 16 bytes may be padded with zeros.
            var newPos = -1
            // insaneNewPos is the input index where the current group's digits begin; the
            // dotted-suffix branch reads it before it is updated, so there it still points at the
            // previous group.
            var insaneNewPos = -1

            while (pos < limit) {
                // A ninth group, or any group after eight, makes the address invalid.
                if (addressByteCount == address.size) {
                    return null
                }

                // The bound check stops a "::" from matching when its second colon lies at or past
                // limit, outside the range being parsed.
                if (pos + 2 <= limit && input.startsWith("::", pos)) {
                    // Found a double colon.
                    if (newPos != -1) {
                        // There is only one place to insert the zero fill after the loop, so a
                        // second "::", as in "1::2::3", makes the address invalid.
                        return null
                    }
                    // The "::" itself takes one zero group, and newPos marks where the groups
                    // after it start.
                    addressByteCount += 2
                    newPos = addressByteCount
                    // A trailing "::" ends the address, and the zero fill below supplies the rest.
                    if (pos + 2 == limit) break
                    // The next group's digits start right after both colons, and no single-colon
                    // check applies to them.
                    insaneNewPos = pos + 2
                } else {
                    // Every group after the first must follow a single colon.
                    if (addressByteCount != 0) {
                        // Check for a colon.
                        if (input.startsWith(":", pos)) {
                            pos++
                        } else if (input.startsWith(".", pos)) {
                            // Re-read the previous group as the start of a dotted IPv4 suffix.
                            val ipv4Start = addressByteCount - 2
                            var ipv4ByteCount = ipv4Start
                            // Parsing restarts at the input position where the previous hex group
                            // began, so that group is read again as the first octet.
                            var ipv4Pos = insaneNewPos
                            // The dotted suffix is read up to limit, so it must end the address;
                            // the break after this loop also leaves the outer loop.
                            while (ipv4Pos < limit) {
                                if (ipv4ByteCount == 16) {
                                    return null
                                }
                                // Only the first octet, which is the re-read group, has no dot
                                // before it; every later octet must begin with '.'.
                                if (ipv4ByteCount != ipv4Start) {
                                    if (input[ipv4Pos] != '.') {
                                        return null
                                    }
                                    ipv4Pos++
                                }
                                var octet = 0
                                var digitPos = ipv4Pos
                                while (digitPos < limit) {
                                    val c = input[digitPos]
                                    if (c < '0' || c > '9') break
                                    // Leading zeros are not allowed.
                                    if (octet == 0 && ipv4Pos != digitPos) {
                                        return null
                                    }
                                    octet = octet * 10 + (c - '0')
                                    // Checked after each digit, so "256" fails on its last digit
                                    // and no value over 255 is ever stored.
                                    if (octet > 255) {
                                        return null
                                    }
                                    digitPos++
                                }
                                // An empty octet returns null here, as in "1..2", and so does a
                                // hex group such as "ff" before the dot, whose first character is
                                // not a decimal digit.
                                if (digitPos - ipv4Pos == 0) {
                                    return null
                                }
                                address[ipv4ByteCount] = octet.toByte()
                                ipv4ByteCount++
                                ipv4Pos = digitPos
                            }
                            // The suffix must be exactly four octets: two replace the re-read
                            // group's bytes and two are added.
                            if (ipv4ByteCount == addressByteCount + 2) {
                                addressByteCount += 2
                                break
                            }
                            return null
                        } else {
                            return null
                        }
                    }
                    // For the first group nothing is consumed before this, so an input starting
                    // with a single colon, as in ":1::2", reads no digits and fails the length
                    // check below.
                    insaneNewPos = pos
                }

                // Read a group of hex digits.
                var groupValue = 0
                // This assignment is what moves pos past a "::", since that branch advanced only
                // insaneNewPos.
                pos = insaneNewPos
                while (pos < limit) {
                    val hexDigit = N8.b_2.o(input[pos])
                    if (hexDigit == -1) break
                    // Each digit shifts the value four bits left, so "db8" builds 0xd, then 0xdb,
                    // then 0xdb8.
                    groupValue = (groupValue shl 4) + hexDigit
                    pos++
                }
                val groupLength = pos - insaneNewPos
                // A group has one to four hex digits; this check also discards any overflow of
                // groupValue from a longer run.
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                // Each group is stored big-endian: 0xdb8 becomes byte 0x0d, then byte 0xb8.
                address[addressByteCount++] = ((groupValue ushr 8) and 0xff).toByte()
                address[addressByteCount++] = (groupValue and 0xff).toByte()
            }

            // An address shorter than 16 bytes is valid only with a "::" to pad it, so "1:2:3" on
            // its own returns null.
            if (addressByteCount != 16) {
                if (newPos == -1) {
                    return null
                }
                // Groups parsed after "::" are shifted to the end of the array and the gap is
                // zeroed. Example: "1::2" parses to bytes 0,1,0,0,0,2 with newPos 4. The last two
                // bytes move to 14, and bytes 4..13 are zeroed, giving 1:0:0:0:0:0:0:2.
                System.arraycopy(
                    address,
                    newPos,
                    address,
                    address.size - (addressByteCount - newPos),
                    addressByteCount - newPos,
                )
                Arrays.fill(address, newPos, newPos + (address.size - addressByteCount), 0.toByte())
            }
            // For an IPv4-mapped address this returns an Inet4Address with 4 bytes, which
            // toCanonicalHost handles separately.
            return InetAddress.getByAddress(address)
        }

        /**
         * Returns true if `this` equals norm, or if it is wrapped in one balanced pair of parentheses
         * and its trimmed inner text equals norm.
         */
        @JvmStatic
        fun String.matchesParenthesized(norm: String?): Boolean {
            if (this == norm) return true
            // An empty string matches only an empty norm, which the check above already caught.
            if (isEmpty()) return false

            // These two count the '(' and ')' seen so far, and lastLeft below is the index of each
            // character.
            var rightmostLeft = 0
            var rightmostRight = 0
            // forEachIndexed is inline, so each return false in the lambda leaves the whole
            // function; the scan fails at once when the first character is not '('.
            this.forEachIndexed { lastLeft, char ->
                if (lastLeft == 0 && char != '(') return false
                if (char == '(') {
                    rightmostLeft++
                } else if (char == ')') {
                    // Counts that balance before the last character mean the first '(' closed
                    // early: "(a)(b)" fails at index 2, since stripping its ends would leave
                    // "a)(b".
                    rightmostRight++
                    if (rightmostRight == rightmostLeft && lastLeft != lastIndex) {
                        return false
                    }
                }
            }

            // An unclosed string such as "(a" ends with one '(' and no ')' and fails here.
            if (rightmostRight != rightmostLeft) return false

            // Only one outer pair is removed. "((a))" compared with "a" is false, since the inner
            // text is "(a)".
            return substring(1, length - 1).trim() == norm
        }

        /**
         * For a non-negative oldCapacity the result is at least ensureCapacity unless it saturates
         * at Int.MAX_VALUE; with oldCapacity 0 and ensureCapacity 1, the result is 1.
         */
        @JvmStatic
        fun newCapacity(
            oldCapacity: Int,
            ensureCapacity: Int,
        ): Int {
            // A negative requirement means the needed size itself overflowed Int.
            if (ensureCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            // Grow by half, or to the next power of two that fits; an overflow saturates.
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            // Example: oldCapacity 10 gives 16. If 40 are needed, highestOneBit(39) is 32, so the
            // result is 64.
            if (newCapacity < ensureCapacity) {
                newCapacity = Integer.highestOneBit(-1 + ensureCapacity) shl 1
            }
            // Example: ensureCapacity 0x50000000 gives highestOneBit 0x40000000, which shifts to a
            // negative value, so Int.MAX_VALUE is returned.
            return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
        }

        /**
         * Calls operation once, with initial first and element second, and returns its result
         * unchanged; nothing is iterated.
         */
        @JvmStatic
        fun foldContext(element: Z7.h_2, initial: Any?, operation: j8.p_2<Any?, Z7.h_2, Any?>): Any? =
            operation.invoke(
                initial,
                element,
            )

        /**
         * Example: ["a", "b"] joins to "\na,\nb\n", which goes to s8.i_2.z before "}," is
         * appended; an empty collection gives " }" without that call.
         */
        @JvmStatic
        fun Collection<*>.joinCollection(): String =
            if (this.isNotEmpty()) {
                s8.i_2.z(this.joinToString(separator = ",\n", prefix = "\n", postfix = "\n")) + "},"
            } else {
                " }"
            }

        @JvmStatic
        fun h1.o_2.toSnapshot(): h1.j_2 {
            return h1.j_2(this.a, this.t)
        }

        /**
         * The key comparison uses ==, which calls equals, so a different key object that is equal
         * still matches.
         */
        @JvmStatic
        fun elementForKey(element: Z7.h_2, key: Z7.i_2<*>): Z7.h_2? =
            if (element.key == key) {
                element
            } else {
                null
            }

        /**
         * Removing the element's own key yields Z7.k.a; any other key returns element as it was.
         */
        @JvmStatic
        fun minusElementKey(element: Z7.h_2, key: Z7.i_2<*>): Z7.j_2 =
            if (element.key == key) {
                Z7.k.a
            } else {
                element
            }

        /**
         * When context is identical to Z7.k.a, element alone is returned; otherwise context is
         * folded starting from element with I2.g_2(3), and the cast throws ClassCastException if
         * the fold returns something else.
         */
        @JvmStatic
        fun plusContext(element: Z7.h_2, context: Z7.j_2): Z7.j_2 =
            if (context === Z7.k.a) {
                element
            } else {
                context.fold(element, I2.g_2(3)) as Z7.j_2
            }


        /**
         * Example: with size 5, toIndex 5 passes and 6 throws; a negative toIndex also passes.
         */
        @JvmStatic
        fun checkIndexOrder(
            toIndex: Int,
            size: Int,
        ) {
            // toIndex is exclusive, so a toIndex equal to size passes. Only the upper bound is
            // checked.
            if (toIndex > size) {
                throw IndexOutOfBoundsException(
                    "toIndex ($toIndex) is greater than size ($size).",
                )
            }
        }

        /**
         * The third argument is the AdError domain.
         */
        @JvmStatic
        fun mintegralError(
            code: Int,
            message: String,
        ) = AdError(code, message, "com.google.ads.mediation.mintegral")

        /**
         * Differs from mintegralError only in the domain string passed as the third argument.
         */
        @JvmStatic
        fun mbridgeError(
            code: Int,
            message: String,
        ) = AdError(code, message, "com.mbridge.msdk")

        /**
         * Returns the canonical form of a host: IPv6 and IPv4 literals in their standard notation,
         * other hosts transcoded to lowercase ASCII. Returns null if the host is not valid.
         */
        @JvmStatic
        fun String.toCanonicalHost(): String? {
            // Any colon marks an IPv6 literal; the enclosing brackets are optional.
            if (":" in this) {
                // Brackets are stripped only as a pair; limit is exclusive, so length - 1 leaves
                // out the closing one.
                val address =
                    if (startsWith("[") && endsWith("]")) {
                        parseIpv6(this, 1, length - 1)
                    } else {
                        parseIpv6(this, 0, length)
                    }
                // Any parse failure makes the whole host invalid.
                val byteArray = address?.address ?: return null
                // An IPv4-mapped IPv6 literal comes back as 4 bytes and is printed in dotted IPv4
                // form.
                if (byteArray.size == 16) return byteArray.inet6AddressToAscii()
                if (byteArray.size == 4) return address.hostAddress
                // InetAddress.getByAddress yields only 4-byte or 16-byte addresses, so this throw
                // is not reached for any input parseIpv6 accepts.
                throw AssertionError("Invalid IPv6 address: '$this'")
            }

            val result =
                try {
                    // Locale.US keeps lowercasing independent of the default locale, such as the
                    // Turkish dotted I. IDN.toASCII throws IllegalArgumentException for invalid
                    // labels.
                    IDN.toASCII(this).lowercase(Locale.US)
                } catch (_: IllegalArgumentException) {
                    return null
                }

            // An empty host is rejected.
            if (result.isEmpty()) {
                return null
            }

            // Reject control characters, non-ASCII characters and characters not allowed in a host.
            for (c in result) {
                // The checks run on the converted, lowercased text, so "Example.COM" passes as
                // "example.com", while a '@' or a space still present fails.
                if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) return null
            }

            return result
        }

        /** Converts a 16-byte IPv6 address to its canonical string form. */
        private fun ByteArray.inet6AddressToAscii(): String {
            // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
            // A run must be longer than one group.
            // If there are multiple equal runs, the first one is used.
            var longestRunOffset = -1
            var longestRunLength = 0
            run {
                var i = 0
                // Example: for 2001:db8:0:0:0:0:0:1 the scan finds a run at offset 4 of length 10,
                // covering bytes 4 to 13.
                while (i < this.size) {
                    val currentRunOffset = i
                    // The i < 16 check stops at the end before this[i + 1] is read.
                    while (i < 16 && this[i].toInt() == 0 && this[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val currentRunLength = i - currentRunOffset
                    // A run must be at least four bytes, which is two groups. The ">" keeps the
                    // first of equal runs, so 2001:db8:0:0:1:0:0:1 becomes 2001:db8::1:0:0:1.
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = currentRunOffset
                        longestRunLength = currentRunLength
                    }
                    // This steps over the non-zero group that ended the run.
                    i += 2
                }
            }

            // Emit each 2-byte group in hex, separated by ':'. Abbreviate the longest run of 0s.
            val result = b9.g_2()
            var i = 0
            while (i < this.size) {
                // This ':' and the ':' the next group writes before itself form "::". A leading
                // run gives "::1", and an all-zero address gives "::".
                if (i == longestRunOffset) {
                    result.W(':'.code)
                    // In that example i jumps from 4 to 14, so the text is "2001:db8", then "::",
                    // then "1", giving "2001:db8::1".
                    i += longestRunLength
                    // A run of 0s at the end needs the terminating ':' as well.
                    if (i == 16) result.W(':'.code)
                } else {
                    if (i > 0) result.W(':'.code)
                    val group = getInt(this, i)
                    result.Z(group)
                    i += 2
                }
            }
            return result.readUtf8()
        }

        /**
         * This is a big-endian 16-bit read. Masking stops sign extension, so bytes 0xFF,0x01 give
         * 0xFF01 rather than a negative value.
         */
        private fun getInt(
            bytes: ByteArray,
            i: Int,
        ): Int = (bytes[i].toInt() and 0xff) shl 8 or (bytes[i + 1].toInt() and 0xff)

        /**
         * Builds the WorkDatabase from configuration's executor and clock, then the trackers,
         * processor and schedulers that take it, and passes all of them to the w_2 constructor.
         */
        @JvmStatic
        fun createWorkManager(context: Context, configuration: Z0.b_2): w_2 {
            val executorService: ExecutorService = configuration.c
            // taskExecutor wraps configuration.c; the same instance goes to the trackers, the
            // processor, the schedulers and the result, while its field a is given to the builder.
            val taskExecutor = j1.b_2(executorService)
            val applicationContext = context.applicationContext
            val serialExecutor: Q_2 = taskExecutor.a
            val clock: Z0.w_2 = configuration.d
            // Boolean resource that selects an in-memory database.
            val useInMemoryDatabase = context.resources.getBoolean(R.bool.workmanager_test_configuration)
            val builder: androidx.room.B_2<WorkDatabase>
            // Both branches give a builder for the same WorkDatabase class; they differ only in
            // the name argument and the one field each sets.
            if (useInMemoryDatabase) {
                // A null name selects an in-memory database; the other branch uses the file name
                // "androidx.work.workdb".
                builder = androidx.room.B_2(applicationContext, WorkDatabase::class.java, null)
                builder.i = true
            } else {
                builder = androidx.room.y_2.a(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.h = p_2(applicationContext)
            }
            builder.f = serialExecutor
            builder.d.add(a_2(clock))
            builder.a(c_2.h)
            builder.a(f_2(applicationContext, 2, 3))
            builder.a(c_2.i)
            builder.a(c_2.j)
            builder.a(f_2(applicationContext, 5, 6))
            builder.a(c_2.k)
            builder.a(c_2.l)
            builder.a(c_2.m)
            builder.a(f_2(applicationContext))
            builder.a(f_2(applicationContext, 10, 11))
            builder.a(c_2.d)
            builder.a(c_2.e)
            builder.a(c_2.f)
            builder.a(c_2.g)
            builder.a(f_2(applicationContext, 21, 22))
            builder.p = false
            builder.q_3 = true
            builder.r = true
            // The database is built before the trackers, processor and schedulers, which all take
            // it.
            val workDatabase = builder.b() as WorkDatabase
            val trackers = f1.l_2(context.applicationContext, taskExecutor)
            val processor = e_2(context.applicationContext, configuration, taskExecutor, workDatabase)
            // The schedulers come last because their call takes both trackers and processor, and
            // it is the only call here given context itself rather than its application context;
            // the cast throws ClassCastException if it returns something other than a List.
            val schedulers =
                x_2.b.invoke(context, configuration, taskExecutor, workDatabase, trackers, processor) as List<*>
            return w_2(
                context.applicationContext,
                configuration,
                taskExecutor,
                workDatabase,
                schedulers,
                processor,
                trackers,
            )
        }

        @JvmStatic
        fun runBlockingCall(channel: w8.w_2<Any?>, element: Any?) {
            // The immediate attempt's result decides the path: anything but a w8.k ends the call,
            // so the slower path below runs only after that attempt.
            val result = channel.d(element)
            // Any result other than a w8.k returns without blocking.
            if (result !is w8.k) {
                return
            }
            // The immediate send failed, so block until the element is sent.
            u8.B_2.B(Z7.k.a, E0.o_2(channel, element, null, 16))
        }

        /**
         * Writes 1 followed by the Parcelable to the parcel, or 0 if there is none.
         *
         * @param parcel    [Parcel] to write to
         * @param value     [Parcelable] to write, may be null
         */
        @JvmStatic
        fun writeOptionalParcelable(parcel: Parcel, value: Parcelable?) {
            // The reader must read the int flag first and read a Parcelable only when the flag is
            // 1; a 0 is followed by nothing.
            when (value) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // Flags 0 is passed, so the value is written without the
                    // PARCELABLE_WRITE_RETURN_VALUE flag.
                    value.writeToParcel(parcel, 0)
                }
            }
        }
}
