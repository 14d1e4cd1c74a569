/*
 * The item texts CommandCenter joins with joinToString, picked by kind: kind 8 writes a handled-id
 * map entry as "id:time", the form IntKeyedMap.loadEntries reads back; kind 7 writes a command
 * briefly for the log, as "#id kind/sound".
 */
package app.background

import app.driver.DriverCommand

class ScreenLambda(val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (kind) {
        8 -> (item as Map.Entry<*, *>).let { "${it.key}:${it.value}" }
        else -> (item as DriverCommand).let { "#${it.commandId} ${it.kind}/${it.sound}" }
    }
}
