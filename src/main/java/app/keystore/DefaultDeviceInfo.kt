/*
 * Subclasses TrustAllManager without adding or overriding any members.
 */
package app.keystore

import app.common.TrustAllManager

class DefaultDeviceInfo: TrustAllManager()
