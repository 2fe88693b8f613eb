/*
 * Contract for a business flow whose work begins when start is called.
 */
package com.fenvetix.dorledex.business

interface Business {

    fun start()

}
