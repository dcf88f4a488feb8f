// Stand-in for the OBD library com.github.eltonvs:kotlin-obd-api (no registry here serves it):
// only the member that obd/CustomCommand reads.
package com.github.eltonvs.obd.command

/** The text an OBD adapter answered. */
class ObdRawResponse(val value: String) {
    /** The answer without white space and the adapter's ">" prompt. */
    val processedValue: String
        get() = value.replace(Regex("[\\s>]"), "")
}
