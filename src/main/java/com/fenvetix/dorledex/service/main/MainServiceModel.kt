/*
 * Exposes suspend calls, each forwarding to one GlobalRepository method and returning its result
 * untyped. Most calls wrap that method in repository.request; getScanPayStatus, getScore and
 * openScanPay instead use the inherited request with two Boolean flags. Nullable text arguments
 * become empty strings before they reach the repository. A single shared instance is created
 * lazily.
 */
package com.fenvetix.dorledex.service.main

import com.fenvetix.dorledex.model.BaseServiceModel
import com.fenvetix.dorledex.repository.GlobalRepository

class MainServiceModel : BaseServiceModel() {
    /**
     * Defaults to the shared repository, but as a var it can be replaced, and every later call
     * uses whichever repository is assigned at that moment.
     */
    var repository: GlobalRepository = GlobalRepository.INSTANCE
    suspend fun getServiceUrl(): Any? {
        return repository.request { repository.getServiceUrl() }
    }

    suspend fun refreshToken(refreshToken: String?): Any? {
        // orEmpty turns a null token into an empty string, so the repository always gets a
        // non-null String.
        return repository.request { repository.refreshToken(refreshToken.orEmpty()) }
    }

    suspend fun getCreateOrder(subject: String?, body: String?, totalFee: String?): Any? {
        return repository.request { repository.getCreateOrder(subject.orEmpty(), body.orEmpty(), totalFee.orEmpty()) }
    }

    suspend fun getConfigQuery(): Any? {
        return repository.request { repository.getConfigQuery() }
    }

    suspend fun getProtocolInfo(classifyName: String?): Any? {
        return repository.request { repository.getProtocolInfo(classifyName.orEmpty()) }
    }

    /**
     * Unlike the other wrappers, the agreement code is already non-null and is passed on
     * unchanged.
     */
    suspend fun getIsAgree(agreementCode:String):Any?{
        return repository.request { repository.getPrivacyAgreementInfo(agreementCode) }
    }

    suspend fun getUpgradeInfo(): Any? {
        return repository.request { repository.getUpgradeInfo() }
    }

    suspend fun getD0Status(): Any? {
        return repository.request { repository.getD0Status() }
    }

    suspend fun getMerchantInfo(): Any? {
        return repository.request { repository.getMerchantInfo() }
    }
    /**
     * Passes true for both flags, while getScore passes false for both.
     */
    suspend fun getScanPayStatus() = request(true, true) { repository.getScanPayStatus() }
    suspend fun getScore() = request(false, false) { repository.getScore() }


    suspend fun refreshLocation(): Any? {
        return repository.request { repository.refreshLocation() }
    }

    suspend fun openScanPay() = request(true, true) { repository.openScanPay() }

    suspend fun urlTransform(url: String): Any? {
        return repository.request { repository.urlTransform(url) }
    }

    companion object {
        /**
         * SYNCHRONIZED makes threads that read INSTANCE at the same moment all receive the one
         * instance that gets built.
         */
        val INSTANCE: MainServiceModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MainServiceModel() }
    }
}
