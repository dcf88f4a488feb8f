// Stand-in for the OBD library com.github.eltonvs:kotlin-obd-api (no registry here serves it):
// only the members that obd/CustomCommand overrides.
package com.github.eltonvs.obd.command

/** One OBD-II request (mode and PID) and how its answer is turned into text. */
abstract class ObdCommand {
    abstract val tag: String
    abstract val name: String
    abstract val mode: String
    abstract val pid: String
    abstract val defaultUnit: String
    abstract val handler: (ObdRawResponse) -> String
}
