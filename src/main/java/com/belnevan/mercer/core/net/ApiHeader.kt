/*
 * Content-type value for requests that send form-encoded bodies.
 */
package com.belnevan.mercer.core.net

object ApiHeader {

    const val URLENCODED = "application/x-www-form-urlencoded"

}
