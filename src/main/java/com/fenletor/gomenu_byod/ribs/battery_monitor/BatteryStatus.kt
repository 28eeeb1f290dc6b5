/*
 * Holds one decoded battery reading: charge state, percentage level and power source. Each is
 * mapped from the integer extras of a battery broadcast.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor

import android.os.BatteryManager

data class BatteryStatus (
    val state: State,
    val level: Int,
    val powerSource: PowerSource?
) {
    enum class State {
        /**
         * Order matters: init maps ordinal plus one, so these entries line up with BatteryManager
         * status codes 1 to 5, and any other code maps to Unknown.
         */
        Unknown, Charging, Discharging, NotCharging, Full;

        /**
         * Full counts as charging, since the device is still plugged in.
         */
        fun isCharging(): Boolean = when(this) {
            Charging, Full -> true
            else -> false
        }

        companion object {
            private val byCode = values().associateBy { it.ordinal + 1 }
            fun init(value: Int): State = byCode[value] ?: Unknown
        }
    }

    enum class PowerSource (private val value: Int) {
        AC(BatteryManager.BATTERY_PLUGGED_AC),
        USB(BatteryManager.BATTERY_PLUGGED_USB),
        Wireless(BatteryManager.BATTERY_PLUGGED_WIRELESS);

        companion object {
            private val byValue = values().associateBy(PowerSource::value)
            /**
             * Returns null for values not listed, such as 0 when the device runs on battery or the
             * -1 default.
             */
            fun init(value: Int): PowerSource? = byValue[value]
        }
    }
}
