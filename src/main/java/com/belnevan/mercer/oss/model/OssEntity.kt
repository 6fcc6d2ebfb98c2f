package com.belnevan.mercer.oss.model

/**
 * OSS credentials.
 *
 * @property host upload endpoint
 * @property replacement host the stored objects are read from
 * @property bucket bucket holding the objects
 * @property aliId STS access key id
 * @property aliSecret STS access key secret
 * @property token STS security token
 * @property expiration when the credentials stop working, as the token service sends it (an ISO-8601
 * instant or epoch milliseconds)
 * @property timestamp when the credentials were fetched, epoch milliseconds
 */
data class OssEntity(
    val host: String,
    val replacement: String,
    val bucket: String,
    val aliId: String,
    val aliSecret: String,
    val token: String,
    val expiration: String,
    val timestamp: Long,
)
