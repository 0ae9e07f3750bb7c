/*
 * Reads and writes UserFillerModel as a JSON object with a single F01 key, skipping any other
 * keys. fromJson clears bit 0 of a mask when F01 is read and calls the constructor directly in
 * that case. Otherwise it uses a cached reflective constructor that takes the mask, so f01 keeps
 * its empty default.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserFillerModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserFillerModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("F01")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "F01")

  @Volatile
  private var constructorRef: Constructor<UserFillerModel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserFillerModel").append(')') }

  override fun fromJson(reader: JsonReader): UserFillerModel {
    var mask0 = -1
    var f01: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for F01 fails here rather than falling back to the default.
          f01 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("F01", "F01", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves mask0 at -1, which differs from 0xfffffffe, so the else branch runs with
    // bit 0 still set and f01 takes its default.
    if (mask0 == 0xfffffffe.toInt()) {
      return UserFillerModel(
        f01!!
      )
    } else {
      val localConstructor: Constructor<UserFillerModel> = this.constructorRef ?:
          UserFillerModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          f01,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserFillerModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("F01")
    stringAdapter.toJson(writer, value_.f01)
    writer.endObject()
  }
}
