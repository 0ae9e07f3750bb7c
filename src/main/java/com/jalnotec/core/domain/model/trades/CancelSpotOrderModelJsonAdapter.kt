/*
 * Reads and writes CancelSpotOrderModel as a JSON object with four string fields, F01 to F04.
 * fromJson matches each name against options, decodes the value with the shared string adapter and
 * clears that field's bit in a mask. After the loop, the mask picks between the plain constructor
 * and a reflective constructor that takes the mask. toJson always writes all four fields in the
 * same order. The only mutable state is the cached reflective constructor.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelSpotOrderModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelSpotOrderModel>() {

    /**
     * selectName returns the position in this list, so position 0 must stay F01 and match bit 0x01
     * in fromJson, and likewise for the other three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "F01",
        "F02",
        "F03",
        "F04"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "F01")

    @Volatile
    private var constructorRef: Constructor<CancelSpotOrderModel>? = null

    override fun fromJson(reader: JsonReader): CancelSpotOrderModel {
        reader.beginObject()

        var f01: String? = null
        var f02: String? = null
        var f03: String? = null
        var f04: String? = null

        // Starts with every bit set, and each field read clears its own bit, so after the loop a
        // set bit marks an absent field.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of leaving the field null.
                    f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    f02 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F02", "F02", reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    f03 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F03", "F03", reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    f04 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F04", "F04", reader)
                    mask = mask and 0x08.inv()
                }
                -1 -> {
                    // Names not in options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 이미 값이 다 들어있으면 생성자 바로 호출 (가장 빠른 경로)
        if (mask == -16) {
            // With bits 0x01 through 0x08 cleared, -1 becomes 0xFFFFFFF0, which is -16, so all
            // four fields were read and the casts cannot fail.
            return CancelSpotOrderModel(
                f01 = f01 as String,
                f02 = f02 as String,
                f03 = f03 as String,
                f04 = f04 as String
            )
        }

        // 그렇지 않으면 기본값 + mask를 붙여 생성 (generated adapter 패턴)
        val ctor = constructorRef
            ?: CancelSpotOrderModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // mask 비트가 세팅된 필드는 "기본값"이 들어가므로 여기서는 그냥 전달만 하면 됨.
        return ctor.newInstance(
            f01,
            f02,
            f03,
            f04,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancelSpotOrderModel?) {
        // Null input is refused, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("F01")
        stringAdapter.toJson(writer, value_.f01)

        writer.name("F02")
        stringAdapter.toJson(writer, value_.f02)

        writer.name("F03")
        stringAdapter.toJson(writer, value_.f03)

        writer.name("F04")
        stringAdapter.toJson(writer, value_.f04)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelSpotOrderModel)"
}
