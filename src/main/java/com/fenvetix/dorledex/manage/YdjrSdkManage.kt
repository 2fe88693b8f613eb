/*
 * Holds the application context and the FenvetixWeex environment chosen from a fixed name string,
 * both resolved lazily on first use.
 */
package com.fenvetix.dorledex.manage

import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.lklbase.utils.AppContextUtil

object YdjrSdkManage {
    val application by lazy {
        AppContextUtil.context
    }

    val environment by lazy {
        // The matched string is the literal "Produce", so this always resolves to PRODUCT;
        // unlisted names would also fall back to PRODUCT.
        when ("Produce") {
            "TestInSit" -> {
                FenvetixWeex.Environment.IN_SIT
            }
            "TestInUat" -> {
                FenvetixWeex.Environment.IN_UAT
            }
            "TestOutSit" -> {
                FenvetixWeex.Environment.OUT_SIT
            }
            "TestOutUat" -> {
                FenvetixWeex.Environment.OUT_UAT
            }
            "Produce" -> {
                FenvetixWeex.Environment.PRODUCT
            }
            "Spare" -> {
                FenvetixWeex.Environment.PRE_RELEASE
            }
            else -> {
                FenvetixWeex.Environment.PRODUCT
            }
        }
    }

}
