/*
 * Reads and writes EnterSpotOrderModelResponseItem as a JSON object for Moshi. fromJson matches
 * each name against a fixed options table and reads the value through a delegate adapter for its
 * type. It clears one bit of a mask for each property it sees. The mask then picks between the
 * plain constructor and a reflective constructor that fills unseen properties with their Kotlin
 * defaults. toJson always writes all eight properties in declaration order.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class EnterSpotOrderModelResponseItemJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<EnterSpotOrderModelResponseItem>() {
	/**
	 * The position of each name here is the index that selectName returns. It must line up with
	 * the when branches and with the bit each branch clears.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("svcTranKey",
        "svcId",
        "svcErrYn",
        "svcRspnCd",
        "svcRspnMsg",
        "svcRspnPageSize",
        "svcNextPageSn",
        "svcRspnData")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svcTranKey")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "svcErrYn")

	/**
	 * This property gets no non-null check, so a JSON null is stored as null.
	 */
	private val nullableListOfEnterSpotOrderModelAdapter: JsonAdapter<List<EnterSpotOrderModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EnterSpotOrderModel::class.java),
      emptySet(), "svcRspnData")

	@Volatile
	private var constructorRef: Constructor<EnterSpotOrderModelResponseItem>? = null

	override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("EnterSpotOrderModelResponseItem").append(')')
    }

	override fun fromJson(reader: JsonReader): EnterSpotOrderModelResponseItem {
		// Each bit that stays set marks a property left to its default value
		var mask0 = -1
		var svcTranKey: String? = null
		var svcId: String? = null
		// The starting value is only a placeholder. If svcErrYn never appears, its mask bit stays
		// set and the constructor uses the default true instead.
		var svcErrYn: Boolean = false
		var svcRspnCd: String? = null
		var svcRspnMsg: String? = null
		var svcRspnPageSize: String? = null
		var svcNextPageSn: String? = null
		var svcRspnData: List<EnterSpotOrderModel>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null for a non-nullable String throws here rather than
					// falling back to the default.
					svcTranKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcTranKey",
						"svcTranKey", reader)
					// Property n clears bit n. For example, 0xfffffffb clears bit 2 for svcErrYn,
					// and 0xffffff7f clears bit 7 for svcRspnData.
					mask0 = mask0 and 0xfffffffe.toInt()
				}

				1 -> {
					svcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcId", "svcId",
						reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}

				2 -> {
					svcErrYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcErrYn",
						"svcErrYn", reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}

				3 -> {
					svcRspnCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnCd",
						"svcRspnCd", reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}

				4 -> {
					svcRspnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnMsg",
						"svcRspnMsg", reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}

				5 -> {
					svcRspnPageSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcRspnPageSize",
						"svcRspnPageSize", reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}

				6 -> {
					svcNextPageSn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svcNextPageSn",
						"svcNextPageSn", reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}

				7 -> {
					svcRspnData = nullableListOfEnterSpotOrderModelAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}

				-1 -> {
					// Names not in options come back as -1. They are skipped together with their
					// values, so extra fields don't stop parsing.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If all eight low bits are cleared, every property was read and the plain constructor can
		// take the values as they are.
		if (mask0 == 0xffffff00.toInt()) {
			return EnterSpotOrderModelResponseItem(
				svcTranKey = svcTranKey as String,
				svcId = svcId as String,
				svcErrYn = svcErrYn,
				svcRspnCd = svcRspnCd as String,
				svcRspnMsg = svcRspnMsg as String,
				svcRspnPageSize = svcRspnPageSize as String,
				svcNextPageSn = svcNextPageSn as String,
				svcRspnData = svcRspnData,
			)
		} else {
			// Otherwise, use the constructor that takes the extra Int mask and marker argument.
			// For example, if only svcId was present, mask0 is 0xfffffffd and every other property
			// gets its default.
			val localConstructor: Constructor<EnterSpotOrderModelResponseItem> = this.constructorRef ?:
					EnterSpotOrderModelResponseItem::class.java.getDeclaredConstructor(
        	  String::class.java,
				String::class.java,
				Boolean::class.javaPrimitiveType,
				String::class.java,
				String::class.java,
				String::class.java,
				String::class.java,
				List::class.java,
				Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        	  ).also { this.constructorRef = it }
			// mask0 tells the constructor which arguments to replace with defaults, and the
			// trailing null fills the marker parameter.
			return localConstructor.newInstance(
      	  	svcTranKey,
      	  	svcId,
      	  	svcErrYn,
      	  	svcRspnCd,
      	  	svcRspnMsg,
      	  	svcRspnPageSize,
      	  	svcNextPageSn,
      	  	svcRspnData,
      	  	mask0,
      	  	null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: EnterSpotOrderModelResponseItem?) {
		if (value == null) {
			// Callers that need to write nulls must wrap this adapter with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// svcRspnData is written even when it is null, so the output always has all eight names.
		writer.beginObject()
		writer.name("svcTranKey")
		this.stringAdapter.toJson(writer, value.svcTranKey)
		writer.name("svcId")
		this.stringAdapter.toJson(writer, value.svcId)
		writer.name("svcErrYn")
		this.booleanAdapter.toJson(writer, value.svcErrYn)
		writer.name("svcRspnCd")
		this.stringAdapter.toJson(writer, value.svcRspnCd)
		writer.name("svcRspnMsg")
		this.stringAdapter.toJson(writer, value.svcRspnMsg)
		writer.name("svcRspnPageSize")
		this.stringAdapter.toJson(writer, value.svcRspnPageSize)
		writer.name("svcNextPageSn")
		this.stringAdapter.toJson(writer, value.svcNextPageSn)
		writer.name("svcRspnData")
		this.nullableListOfEnterSpotOrderModelAdapter.toJson(writer, value.svcRspnData)
		writer.endObject()
	}
}
