package com.jalnotec.injection.qualifiers

import javax.inject.Qualifier

// 限定符，用于区分注入的协程调度器
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
