// Stand-in for the Sigmob (WindMill) ad SDK's ad info value.
package com.windmill.sdk.models

class AdInfo(val placementId: String) {
    override fun toString() = "AdInfo($placementId)"
}
