/*
 * Declares OrderApi as an interface with no members, so it adds no endpoints.
 */
package com.belnevan.mercer.core.net

interface OrderApi
