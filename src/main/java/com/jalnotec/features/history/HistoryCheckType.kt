package com.jalnotec.features.history

/**
 * Index and name are not stored as properties, so name still returns the constant's own name, such
 * as INIT.
 */
enum class HistoryCheckType(index: Int, name: String) {
    // При первоначальной инициализации
    INIT(0, "init"),

    // При применении фильтра
    FILTER(1, "filter"),

    // При перезагрузке
    RELOAD(2, "reload")
}
