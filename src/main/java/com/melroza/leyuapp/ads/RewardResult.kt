/*
 * Reads the reward outcome out of a Bundle once, at construction; a missing int or float key reads
 * as 0, and a missing string as null.
 */
package com.melroza.leyuapp.ads

import android.os.Bundle

class RewardResult(extraInfo: Bundle) {
    val errorCode: Int = extraInfo.getInt("reward_extra_key_error_code")
    val errorMsg = extraInfo.getString("reward_extra_key_error_msg")
    val rewardName = extraInfo.getString("reward_extra_key_reward_name")
    val rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount")
    val rewardPropose = extraInfo.getFloat("reward_extra_key_reward_propose")

}
