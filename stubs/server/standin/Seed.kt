// Stand-in for the exchange server, which can't be had here: reads seed.json (users, coins, pairs,
// balances, resting orders, banks, networks, app version) into plain objects.
package standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.math.BigDecimal

internal class Network(
    val id: String, val coin: String, val name: String, val format: String, val fee: BigDecimal,
    val internalFee: BigDecimal, val min: BigDecimal, val tag: Boolean, val hotAddress: String,
    val feeToken: String, val dailyLimitUsd: BigDecimal,
)

internal class Coin(val code: String, val name: String, val decimals: Int, val networks: List<Network>)

/** A spot pair ("BTC/USDT") or a perpetual futures instrument ("BTCUSDT"). */
internal class Inst(
    val code: String, val base: String, val quote: String, val market: String, val futures: Boolean,
    val priceDec: Int, val qtyDec: Int, val orderDec: Int, val minAmount: BigDecimal, val refPrice: BigDecimal,
    val maxLeverage: Int,
) {
    /** STOMP topic suffix: "BTC/USDT" -> "BTC_USDT", futures "BTCUSDT" as it is. */
    val topic: String get() = code.uppercase().replace("/", "_")
}

internal class Bank(
    val code: String, val name: String, val bin: String, val depositFeeRate: BigDecimal, val depositMin: BigDecimal,
    val withdrawFeeRate: BigDecimal, val withdrawFixedFee: BigDecimal, val withdrawMin: BigDecimal,
    val holder: String, val account: String,
)

internal class SeedUser(val o: JsonObject)
internal class SeedOrder(val user: String, val inst: String, val buy: Boolean, val price: BigDecimal, val qty: BigDecimal, val leverage: Int)
internal class SeedTrade(val inst: String, val price: BigDecimal, val qty: BigDecimal, val buy: Boolean, val minutesAgo: Long)

internal class Seed(
    val appVersion: String, val sessionIdleMinutes: Long, val codeTtlMinutes: Long,
    val buyFee: BigDecimal, val sellFee: BigDecimal, val futuresFee: BigDecimal,
    val users: List<SeedUser>, val coins: List<Coin>, val insts: List<Inst>, val banks: List<Bank>,
    val orders: List<SeedOrder>, val trades: List<SeedTrade>,
) {
    companion object {
        fun load(file: File): Seed {
            require(file.isFile) { "seed file not found: ${file.absolutePath}" }
            val r = JsonParser.parseString(file.readText()).asJsonObject
            val coins = r.arr("coins").map { c ->
                val code = c.s("code")
                Coin(code, c.s("name", code), c.i("decimals", 8), c.arr("networks").map { n ->
                    Network(n.s("id"), code, n.s("name"), n.s("format", "evm"), n.d("fee"), n.d("internalFee"),
                        n.d("min"), n.b("tag"), n.s("hotAddress"), n.s("feeToken", code), n.d("dailyLimitUsd", "1000000"))
                })
            }
            fun inst(p: JsonObject, futures: Boolean): Inst {
                val code = p.s("code")
                return Inst(code, p.s("base", code.substringBefore("/")), p.s("quote", code.substringAfter("/")),
                    p.s("market"), futures, p.i("priceDecimals", 2), p.i("qtyDecimals", 4), p.i("orderDecimals", 2),
                    p.d("minAmount"), p.d("refPrice"), p.i("maxLeverage", 1))
            }
            val insts = r.arr("pairs").map { inst(it, false) } + r.arr("futures").map { inst(it, true) }
            val banks = r.arr("banks").map { b ->
                Bank(b.s("code"), b.s("name"), b.s("bin"), b.d("depositFeeRate"), b.d("depositMin"), b.d("withdrawFeeRate"),
                    b.d("withdrawFixedFee"), b.d("withdrawMin"), b.s("holder"), b.s("account"))
            }
            val fee = r.getAsJsonObject("spotFee") ?: JsonObject()
            return Seed(
                r.s("appVersion", "1.44.40"), r.i("sessionIdleMinutes", 240).toLong(), r.i("codeTtlMinutes", 10).toLong(),
                fee.d("buy", "0.1"), fee.d("sell", "0.1"), r.d("futuresFee", "0.05"),
                r.arr("users").map { SeedUser(it) }, coins, insts, banks,
                r.arr("orders").map {
                    SeedOrder(it.s("user"), it.s("pair"), it.s("side").uppercase() == "B", it.d("price"), it.d("qty"), it.i("leverage", 10))
                },
                r.arr("trades").map {
                    SeedTrade(it.s("pair"), it.d("price"), it.d("qty"), it.s("side").uppercase() == "B", it.i("minutesAgo", 60).toLong())
                },
            )
        }
    }
}

internal fun JsonObject.s(k: String, def: String = ""): String =
    get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: def

internal fun JsonObject.i(k: String, def: Int): Int = s(k).toIntOrNull() ?: def
internal fun JsonObject.d(k: String, def: String = "0"): BigDecimal = s(k).toBigDecimalOrNull() ?: BigDecimal(def)
internal fun JsonObject.b(k: String): Boolean = s(k).lowercase().let { it == "true" || it == "y" }
internal fun JsonObject.arr(k: String): List<JsonObject> =
    get(k)?.takeIf(JsonElement::isJsonArray)?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()
internal fun JsonObject.map(k: String): Map<String, String> =
    get(k)?.takeIf(JsonElement::isJsonObject)?.asJsonObject?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
