/*
 * Defines an OBD-II request for mode 01, PID FF, whose handler returns a fixed sentence with the
 * response's processed value inserted, and no unit.
 */
package com.lanvetra.odometer.obd

import com.github.eltonvs.obd.command.ObdCommand
import com.github.eltonvs.obd.command.ObdRawResponse

class CustomCommand : ObdCommand() {
    override val tag = "CUSTOM_COMMAND"
    override val name = "Custom Command"
    override val mode = "01"
    override val pid = "FF"
    override val defaultUnit = ""
    override val handler: (ObdRawResponse) -> String = { rawData ->
        "Calculations to parse value from ${rawData.processedValue}"
    }
}
