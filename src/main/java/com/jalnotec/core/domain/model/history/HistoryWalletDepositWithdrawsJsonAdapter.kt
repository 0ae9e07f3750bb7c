/*
 * Reads and writes HistoryWalletDepositWithdraws as a JSON object with one required walletHistorys
 * array, and a list adapter from Moshi handles the elements. Unknown keys are skipped, and
 * walletHistorys must be present and non-null.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HistoryWalletDepositWithdrawsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoryWalletDepositWithdraws>() {
    /**
     * Index 0 from selectName means walletHistorys; -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("walletHistorys")

    private val listOfHistoryWalletDepositWithdrawAdapter: JsonAdapter<List<HistoryWalletDepositWithdraw>> = moshi.adapter(Types.newParameterizedType(List::class.java, HistoryWalletDepositWithdraw::class.java), emptySet(), "walletHistorys")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("HistoryWalletDepositWithdraws").append(')')
    }

    /**
     * If walletHistorys holds null, the read fails at once with unexpectedNull. If the key is
     * absent, missingProperty is thrown after endObject. If the key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): HistoryWalletDepositWithdraws {
        var walletHistorys: List<HistoryWalletDepositWithdraw>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> walletHistorys = listOfHistoryWalletDepositWithdrawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletHistorys", "walletHistorys", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HistoryWalletDepositWithdraws(
            walletHistorys = walletHistorys ?: throw Util.missingProperty("walletHistorys", "walletHistorys", reader)
        )
    }

    /**
     * Emits exactly one key, so the output always carries the walletHistorys array.
     */
    override fun toJson(writer: JsonWriter, value_: HistoryWalletDepositWithdraws?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("walletHistorys")
        listOfHistoryWalletDepositWithdrawAdapter.toJson(writer, value_.walletHistorys)
        writer.endObject()
    }
}
