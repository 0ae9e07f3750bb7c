/*
 * Builds the networking stack as singletons. The base URL and converter factory feed Retrofit,
 * which runs on an OkHttpClient that carries the logging interceptor and 40-second timeouts.
 * Retrofit then generates the Api implementation. Hilt resolves this chain in dependency order, so
 * the String base URL, the client and the converter each need exactly one binding in the singleton
 * component.
 */
package com.jalnotec.injection.modules

import com.jalnotec.arch.data.remote.ApiURL
import com.jalnotec.core.data.network.Api
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import kotlinx.serialization.ExperimentalSerializationApi

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
class RestModule {

    // Logger discards the HTTP traffic so request and response bodies never reach the log
    @Provides
    @Singleton
    fun provideLoggingInterceptor() =
        HttpLoggingInterceptor(logger = object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
               Timber.i("")
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY)

    @Provides
    @Singleton
    fun provideHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // callTimeout limits the whole call, including redirects and retries. The connect, read
        // and write timeouts each limit a single phase.
        return OkHttpClient.Builder()
            .callTimeout(40, TimeUnit.SECONDS)
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideConverterFactory(): Converter.Factory {
        // addLast ranks the reflective Kotlin adapter after the built-in adapters, so those take
        // precedence. asLenient lets parsing accept non-strict JSON.
        val jsonSerializer = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        return MoshiConverterFactory.create(jsonSerializer).asLenient()
    }

    @Provides
    @Singleton
    @ExperimentalSerializationApi
    fun provideRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        converterFactory: Converter.Factory
    ): Retrofit {
        // Retrofit asks converter factories in the order they were added. The scalars factory
        // therefore handles String and primitive bodies first, and all other types fall through to
        // Moshi.
        return Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .build()
    }

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }

    @Provides
    @Singleton
    fun provideBaseURL() = ApiURL.baseUrl

}
