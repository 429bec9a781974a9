package app.net.http

import app.net.http.b_2

/**
 * Encodes one byte per call into builder. A space becomes '+' or "%20". Bytes in b_2.a stay
 * literal. Bytes in b_2.c stay literal only when keepReserved is false. Everything else goes
 * through b_2.a(value).
 */
public class FormEncodingAppender(
    private val spaceAsPlus: Boolean,
    private val builder: StringBuilder,
    private val keepReserved: Boolean
) : Function1<Byte, Unit> {
    //    we  are overriding invoke method from interface
    override fun invoke(value: Byte) {
        when {
            value == 0x20.toByte() -> {
                if (spaceAsPlus) builder.append('+') else builder.append(
                    "%20")
            }

            value in b_2.a || !keepReserved && value in b_2.c -> {
                builder.append(value.toInt().toChar())
            }

            else -> builder.append(b_2.a(value))
        }
    }
}
