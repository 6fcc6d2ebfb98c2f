/*
 * Each invoke fetches a JPushApi from Peach: the default lookup when url is null or empty,
 * otherwise one bound to url.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.jpush.api.JPushApi
import com.belnevan.mercer.core.Peach

class PushApiProvider(private val url: String?): () -> JPushApi {
    override fun invoke(): JPushApi  {
        return if(url.isNullOrEmpty()){
            Peach[JPushApi::class.java]
        }else{
            Peach.get(JPushApi::class.java, url)
        }
    }
}
