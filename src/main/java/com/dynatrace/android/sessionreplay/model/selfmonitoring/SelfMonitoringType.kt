/*
 * Lists self-monitoring kinds, each with an integer value; toString prints the constant's name.
 */
package com.dynatrace.android.sessionreplay.model.selfmonitoring

enum class SelfMonitoringType(val value: Int) {
    FULL_SESSION_METRIC(0);

    override fun toString(): String {
        return name
    }

    companion object {
        fun fromId(id: Int): SelfMonitoringType {
            return FULL_SESSION_METRIC
        }
    }
}
